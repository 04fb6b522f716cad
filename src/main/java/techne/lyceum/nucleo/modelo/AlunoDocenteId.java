/*
 * Embeddable key of AlunoDocente made of two non-null strings, disciplina and tipo, and a
 * primitive short ordem. Equality and hashing use all three by value, so separately built keys
 * with the same values identify the same row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * AlunoDocenteId embeddable id.
 *
 */
@Embeddable
public class AlunoDocenteId implements Serializable {
    private static final long serialVersionUID = 1L;
    private String disciplina;
    private String tipo;
    /**
     * Primitive, so a key built with the no-argument constructor has ordem 0 until it is set.
     */
    private short ordem;


    /**
     * No-argument constructor required by JPA for embeddables.
     */
    public AlunoDocenteId() {
    }

    public AlunoDocenteId(String disciplina, String tipo, short ordem) {
        this.disciplina = disciplina;
        this.tipo = tipo;
        this.ordem = ordem;

    }



    @Column(name = "DISCIPLINA", nullable = false, length = 20)
    public String getDisciplina() {
        return this.disciplina;
    }

    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }

    @Column(name = "TIPO", nullable = false, length = 20)
    public String getTipo() {
        return this.tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
    public short getOrdem() {
        return this.ordem;
    }

    public void setOrdem(short ordem) {
        this.ordem = ordem;
    }

    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof AlunoDocenteId))
            return false;
        AlunoDocenteId castOther = (AlunoDocenteId) other;

        // The strings match when both are the same reference or both are non-null and
        // String.equals holds; ordem, being primitive, is compared directly with ==.
        return ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null
                && castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
                && ((this.getTipo() == castOther.getTipo()) || (this.getTipo() != null
                        && castOther.getTipo() != null && this.getTipo().equals(castOther.getTipo())))
                && (this.getOrdem() == castOther.getOrdem());
    }

	public int hashCode() {
        // Starts at 17 and applies result = 37·result + partHash for disciplina, tipo, then ordem,
        // with null strings contributing 0. With both strings null and ordem 2: 629, then 23273,
        // then 861101 + 2 = 861103.
        int result = 17;

        result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
        result = 37 * result + (getTipo() == null ? 0 : this.getTipo().hashCode());
        // The short is widened to int and added directly, so a negative ordem simply lowers the
        // sum.
        result = 37 * result + this.getOrdem();
        return result;
    }

}
