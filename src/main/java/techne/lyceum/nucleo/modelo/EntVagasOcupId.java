/*
 * Embeddable composite key of year, semester, disciplina, optional turma and an optional Integer
 * quantity, used as the sole identity of EntVagasOcup. Because quant is part of the key, two rows
 * that differ only in quantity are different keys. equals and hashCode cover the same five
 * properties in the same order, so equal keys hash alike.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class EntVagasOcupId implements Serializable {

    private static final long serialVersionUID = 1L;
    private short ano;
    private byte semestre;
    private String disciplina;
    private String turma;
    private Integer quant;

    /**
     * Used by the provider to create the key before filling it through the setters.
     */
    public EntVagasOcupId() {
    }

    /**
     * Sets the three non-null columns. Both turma and quant remain null, which is a valid key
     * value here.
     */
    public EntVagasOcupId(short ano, byte semestre, String disciplina) {
        this.ano = ano;
        this.semestre = semestre;
        this.disciplina = disciplina;
    }

    /**
     * Takes all five values. A null turma or quant is stored as given.
     */
    public EntVagasOcupId(short ano, byte semestre, String disciplina,
            String turma, Integer quant) {
        this.ano = ano;
        this.semestre = semestre;
        this.disciplina = disciplina;
        this.turma = turma;
        this.quant = quant;
    }

    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    public short getAno() {
        return this.ano;
    }

    public void setAno(short ano) {
        this.ano = ano;
    }

    @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
    public byte getSemestre() {
        return this.semestre;
    }

    public void setSemestre(byte semestre) {
        this.semestre = semestre;
    }

    @Column(name = "DISCIPLINA", nullable = false, length = 20)
    public String getDisciplina() {
        return this.disciplina;
    }

    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }

    @Column(name = "TURMA", length = 20)
    public String getTurma() {
        return this.turma;
    }

    public void setTurma(String turma) {
        this.turma = turma;
    }

    /**
     * A plain column with no constraints, mapped to an Integer so that NULL is possible.
     */
    @Column(name = "QUANT")
    public Integer getQuant() {
        return this.quant;
    }

    public void setQuant(Integer quant) {
        this.quant = quant;
    }

    /**
     * Any instance of this class or a subclass can match. Primitives compare with ==, and the
     * object properties use the null-aware pattern below.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof EntVagasOcupId)) {
            return false;
        }
        EntVagasOcupId castOther = (EntVagasOcupId) other;

        // For quant, == only shortcuts the case of the same reference or two nulls. Boxed values
        // outside the Integer cache are distinct objects, so equals is what makes two quantities
        // of 500 match.
        return (this.getAno() == castOther.getAno())
                && (this.getSemestre() == castOther.getSemestre())
                && ((this.getDisciplina() == castOther.getDisciplina())
                || (this.getDisciplina() != null
                && castOther.getDisciplina() != null
                && this.getDisciplina().equals(castOther.getDisciplina())))
                && ((this.getTurma() == castOther.getTurma())
                || (this.getTurma() != null
                && castOther.getTurma() != null
                && this.getTurma().equals(castOther.getTurma())))
                && ((this.getQuant() == castOther.getQuant())
                || (this.getQuant() != null
                && castOther.getQuant() != null
                && this.getQuant().equals(castOther.getQuant())));
    }

    /**
     * Multiplies by 37 and adds each property's hash, starting from 17. A null adds 0, and an
     * Integer adds its own value. With ano 2010, semestre 1, both strings null and quant 5, the
     * result runs 2639, 97644, 3612828, 133674636 and then overflows on the last step, wrapping
     * within int range, which is harmless for hashing.
     */
    @Override
    public int hashCode() {
        int result = 17;

        result = 37 * result + (int) this.getAno();
        result = 37 * result + (int) this.getSemestre();
        result = 37 * result + (getDisciplina() == null ? 0
                : this.getDisciplina().hashCode());
        result = 37 * result + (getTurma() == null ? 0 : this.getTurma().hashCode());
        result = 37 * result + (getQuant() == null ? 0 : this.getQuant().hashCode());
        return result;
    }
}
