package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Rows are keyed by grupo and chave together.
 */
@Entity
@IdClass(Ly_agrega_item_cobrancaId.class)
@Table(name = "LY_AGREGA_ITEM_COBRANCA")
public class Ly_agrega_item_cobranca extends Entidade implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "GRUPO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getGrupo() {
        return super.getString("grupo");
    }

    public void setGrupo(String grupo) {
        super.put("grupo", grupo);
    }

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
    public Long getChave() {
        return super.getLong("chave");
    }

    public void setChave(Long chave) {
        super.put("chave", chave);
    }

    /**
     * Precision 3 allows at most 999, which fits a Short.
     */
    @Column(name = "BANCO", precision = 3, scale = 0)
    @Digits(integer = 3, fraction = 0)
    public Short getBanco() {
        return super.getShort("banco");
    }

    public void setBanco(Short banco) {
        super.put("banco", banco);
    }

    @Column(name = "AGENCIA", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getAgencia() {
        return super.getString("agencia");
    }

    public void setAgencia(String agencia) {
        super.put("agencia", agencia);
    }

    @Column(name = "CONTA_BANCO", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getConta_banco() {
        return super.getString("conta_banco");
    }

    public void setConta_banco(String conta_banco) {
        super.put("conta_banco", conta_banco);
    }

    @Column(name = "CONVENIO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getConvenio() {
        return super.getString("convenio");
    }

    public void setConvenio(String convenio) {
        super.put("convenio", convenio);
    }

    @Column(name = "PADRAO", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getPadrao() {
        return super.getString("padrao");
    }

    public void setPadrao(String padrao) {
        super.put("padrao", padrao);
    }

    @Column(name = "EMPRESA", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getEmpresa() {
        return super.getString("empresa");
    }

    public void setEmpresa(String empresa) {
        super.put("empresa", empresa);
    }

    @Column(name = "CARTEIRA", length = 10)
    @Size(max = 10, message = "deve ter no máximo {max} caracteres")
    public String getCarteira() {
        return super.getString("carteira");
    }

    public void setCarteira(String carteira) {
        super.put("carteira", carteira);
    }

    @Transient
    public Serializable getPK() {
        Ly_agrega_item_cobrancaId pk = new Ly_agrega_item_cobrancaId();
        pk.setGrupo(getGrupo());
        pk.setChave(getChave());
        return pk;
    }
}
