/*
 * Persistent row of LY_OPCOES_NEGOC_CURSO whose values are kept in the inherited Entidade store
 * rather than in fields: each getter reads, and each setter writes, the entry under the lowercase
 * column name. The three @Id getters together form the key, and getPK copies them into a
 * Ly_opcoes_negoc_cursoId, whose property names and types match these so the persistence provider
 * can pair the two classes.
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
@IdClass(Ly_opcoes_negoc_cursoId.class)
@Table(name = "LY_OPCOES_NEGOC_CURSO")
public class Ly_opcoes_negoc_curso extends Entidade implements Serializable {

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

    @Id
    @Column(name = "CURSO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCurso() {
        return super.getString("curso");
    }

    public void setCurso(String curso) {
        super.put("curso", curso);
    }

    @Transient
    public Serializable getPK() {
        Ly_opcoes_negoc_cursoId pk = new Ly_opcoes_negoc_cursoId();
        pk.setOpcao_negociacao(getOpcao_negociacao());
        pk.setUnidade_ens(getUnidade_ens());
        pk.setCurso(getCurso());
        return pk;
    }
}
