/*
 * Maps rows of LY_INTERCAMBIO to a JPA entity with a composite primary key made of ano, periodo
 * and aluno. @IdClass names Ly_intercambioId as the key type, and its properties match the three
 * @Id getters here by name and type. Values live in the inherited Entidade store under lowercase
 * keys. getPK assembles a key object from them.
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

@Entity
@IdClass(Ly_intercambioId.class)
@Table(name = "LY_INTERCAMBIO")
public class Ly_intercambio extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Precision 4 allows up to 9999, which fits in a Short (maximum 32767).
     */
    @Id
    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    @NotNull
    @Digits(integer = 4, fraction = 0)
    public Short getAno() {
        return super.getShort("ano");
    }

    public void setAno(Short ano) {
        super.put("ano", ano);
    }

    /**
     * Precision 2 allows up to 99, within the range of a Byte (maximum 127).
     */
    @Id
    @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
    @NotNull
    @Digits(integer = 2, fraction = 0)
    public Byte getPeriodo() {
        return super.getByte("periodo");
    }

    public void setPeriodo(Byte periodo) {
        super.put("periodo", periodo);
    }

    @Id
    @Column(name = "ALUNO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getAluno() {
        return super.getString("aluno");
    }

    public void setAluno(String aluno) {
        super.put("aluno", aluno);
    }

    /**
     * data is required, while data_final below may stay null.
     */
    @Column(name = "DATA", nullable = false, length = 23)
    @NotNull
    public Date getData() {
        return super.getDate("data");
    }

    public void setData(Date data) {
        super.put("data", data);
    }

    @Column(name = "DATA_FINAL", length = 23)
    public Date getData_final() {
        return super.getDate("data_final");
    }

    public void setData_final(Date data_final) {
        super.put("data_final", data_final);
    }

    @Column(name = "TIPO", length = 40)
    @Size(max = 40, message = "deve ter no máximo {max} caracteres")
    public String getTipo() {
        return super.getString("tipo");
    }

    public void setTipo(String tipo) {
        super.put("tipo", tipo);
    }

    @Column(name = "OUTRA_FACULDADE", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getOutra_faculdade() {
        return super.getString("outra_faculdade");
    }

    public void setOutra_faculdade(String outra_faculdade) {
        super.put("outra_faculdade", outra_faculdade);
    }

    @Transient
    public Serializable getPK() {
        // A new key object is built on each call from the current values. Changing the entity
        // afterwards does not alter a key already returned.
        Ly_intercambioId pk = new Ly_intercambioId();
        pk.setAno(getAno());
        pk.setPeriodo(getPeriodo());
        pk.setAluno(getAluno());
        return pk;
    }

}
