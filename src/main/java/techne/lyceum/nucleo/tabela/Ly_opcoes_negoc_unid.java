/*
 * Persistent row of LY_OPCOES_NEGOC_UNID that only links an option number to a unidade_ens code;
 * both columns are key parts, so the row carries no other data. Values are kept in the inherited
 * Entidade store under lowercase column names, and getPK copies them into a
 * Ly_opcoes_negoc_unidId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_opcoes_negoc_unidId.class)
@Table(name = "LY_OPCOES_NEGOC_UNID")
public class Ly_opcoes_negoc_unid extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "OPCAO_NEGOCIACAO", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getOpcao_negociacao() {
        return super.getLong("opcao_negociacao");
    }

    public void setOpcao_negociacao(Long opcaoNegociacao) {
        super.put("opcao_negociacao", opcaoNegociacao);
    }

    @Id
    @Column(name = "UNIDADE_ENS", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getUnidade_ens() {
        return super.getString("unidade_ens");
    }

    public void setUnidade_ens(String unidadeEns) {
        super.put("unidade_ens", unidadeEns);
    }

    /**
     * Returns a new key on each call, built from the current values.
     */
    @Transient
    public Serializable getPK() {
        Ly_opcoes_negoc_unidId pk = new Ly_opcoes_negoc_unidId();
        pk.setOpcao_negociacao(getOpcao_negociacao());
        pk.setUnidade_ens(getUnidade_ens());
        return pk;
    }
}
