/*
 * Maps one row of LY_DEPTO as a JPA entity backed by the inherited Entidade key-value store: each
 * getter reads and each setter writes a lowercase key named after its column. FACULDADE and DEPTO
 * form the composite primary key, mirrored by Ly_deptoId, and getPK copies them into a new key
 * object. Every other column is optional text, with the length limit shown on its getter.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Objeto entidade que representa a tabela LY_DEPTO
 */
@Entity
@IdClass(Ly_deptoId.class)
@Table(name = "LY_DEPTO")
public class Ly_depto extends Entidade implements Serializable {
    private static final long serialVersionUID = 1L;


    @Id
    @Column(name = "FACULDADE", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getFaculdade() {
        return super.getString("faculdade");
    }

    public void setFaculdade(String faculdade) {
        super.put("faculdade", faculdade);
    }

    @Id
    @Column(name = "DEPTO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getDepto() {
        return super.getString("depto");
    }

    public void setDepto(String depto) {
        super.put("depto", depto);
    }

    @Column(name = "NOME", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getNome() {
        return super.getString("nome");
    }

    public void setNome(String nome) {
        super.put("nome", nome);
    }

    /**
     * Stored separately from the FACULDADE key column; this entity sets no rule tying the two
     * values together.
     */
    @Column(name = "OUTRA_FACULDADE", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getOutra_faculdade() {
        return super.getString("outra_faculdade");
    }

    public void setOutra_faculdade(String outra_faculdade) {
        super.put("outra_faculdade", outra_faculdade);
    }

    @Column(name = "OBSERVACAO", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getObservacao() {
        return super.getString("observacao");
    }

    public void setObservacao(String observacao) {
        super.put("observacao", observacao);
    }

    @Column(name = "IMAGEM", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getImagem() {
        return super.getString("imagem");
    }

    public void setImagem(String imagem) {
        super.put("imagem", imagem);
    }

    @Transient
    public Serializable getPK() {
        Ly_deptoId pk = new Ly_deptoId();
        pk.setFaculdade(getFaculdade());
        pk.setDepto(getDepto());
        return pk;
    }

}
