/*
 * Maps one row of LY_AUTORIZACAO_ALUNO to a JPA entity that keeps its values in the key-value
 * store inherited from Entidade, not in fields of its own. Each setter calls put with a lowercase
 * key, and the matching getter reads the same key back through a typed accessor such as getString,
 * getLong or getDate. The three @Id getters together form the composite key named by @IdClass.
 * getPK copies their current values into a new Ly_autorizacao_alunoId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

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

/**
 * Persistent class for entity stored in table "LY_AUTORIZACAO_ALUNO"
 */
@Entity
@IdClass(Ly_autorizacao_alunoId.class)
@Table(name = "LY_AUTORIZACAO_ALUNO")
public class Ly_autorizacao_aluno extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    public Ly_autorizacao_aluno() {
    }

    @Id
    @Column(name = "ALUNO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getAluno() {
        // Getter and setter must use the same key string; if they differ, the setter's value is
        // invisible to the getter and to getPK.
        return super.getString("aluno");
    }

    public void setAluno(String aluno) {
        super.put("aluno", aluno);
    }

    @Id
    @Column(name = "SOLICITACAO", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getSolicitacao() {
        return super.getLong("solicitacao");
    }

    public void setSolicitacao(Long solicitacao) {
        super.put("solicitacao", solicitacao);
    }

    @Id
    @Column(name = "ITEM_SOLICITACAO", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getItem_solicitacao() {
        return super.getLong("item_solicitacao");
    }

    public void setItem_solicitacao(Long item_solicitacao) {
        super.put("item_solicitacao", item_solicitacao);
    }

    @Column(name = "AUTORIZACAO_ACEITA", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getAutorizacao_aceita() {
        // AUTORIZACAO_ACEITA is optional and holds at most one character; @Size applies the same
        // limit when the entity is validated.
        return super.getString("autorizacao_aceita");
    }

    public void setAutorizacao_aceita(String autorizacao_aceita) {
        super.put("autorizacao_aceita", autorizacao_aceita);
    }

    @Column(name = "DATA_ACEITE", nullable = false, length = 23)
    @NotNull
    public Date getData_aceite() {
        // DATA_ACEITE is @NotNull, so validation reports a violation until setData_aceite has
        // stored a date, even when AUTORIZACAO_ACEITA is left null.
        return super.getDate("data_aceite");
    }

    public void setData_aceite(Date data_aceite) {
        super.put("data_aceite", data_aceite);
    }

    @Transient
    public Serializable getPK() {
        // Builds a new key object on every call, so a setter called later does not change a key
        // already returned.
        Ly_autorizacao_alunoId pk = new Ly_autorizacao_alunoId();
        pk.setAluno(getAluno());
        pk.setSolicitacao(getSolicitacao());
        pk.setItem_solicitacao(getItem_solicitacao());
        return pk;
    }

}
