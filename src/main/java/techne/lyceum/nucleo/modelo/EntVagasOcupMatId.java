/*
 * Composite key value that maps the year, semester, discipline, class and quantity columns.
 * Because it implements equals and hashCode over all five fields, two keys are the same identity
 * only when every value matches, quant included. The no-argument constructor lets a persistence
 * provider build the value and then fill it through the setters.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class EntVagasOcupMatId implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Primitive, so it can never be null; an instance built with the no-argument constructor holds
     * 0 here until setAno is called.
     */
    private short ano;
    private byte semestre;
    private String disciplina;
    private String turma;
    private Integer quant;

    public EntVagasOcupMatId() {
    }

    /**
     * Leaves turma and quant null, and equals counts null against null as a match, so two keys
     * built this way with the same three values are equal.
     */
    public EntVagasOcupMatId(short ano, byte semestre, String disciplina) {
        this.ano = ano;
        this.semestre = semestre;
        this.disciplina = disciplina;
    }

    public EntVagasOcupMatId(short ano, byte semestre, String disciplina, String turma, Integer quant) {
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
     * No nullable flag is set here, unlike ANO, SEMESTRE and DISCIPLINA, so a null quant is a
     * valid key part.
     */
    @Column(name = "QUANT")
    public Integer getQuant() {
        return this.quant;
    }

    public void setQuant(Integer quant) {
        this.quant = quant;
    }

    /**
     * The instanceof test lets a subclass instance match. Each field is read through its getter
     * rather than directly.
     */
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof EntVagasOcupMatId))
            return false;
        EntVagasOcupMatId castOther = (EntVagasOcupMatId) other;

        // For the reference fields, == is true when both are null or both are the same object, and
        // equals handles the rest. Two Integer objects that hold the same value therefore match
        // even when they are distinct objects.
        return (this.getAno() == castOther.getAno())
                && (this.getSemestre() == castOther.getSemestre())
                && ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null && castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
                && ((this.getTurma() == castOther.getTurma()) || (this.getTurma() != null && castOther.getTurma() != null && this.getTurma().equals(castOther.getTurma())))
                && ((this.getQuant() == castOther.getQuant()) || (this.getQuant() != null && castOther.getQuant() != null && this.getQuant().equals(castOther.getQuant())));
    }

    /**
     * Folds the fields into 17 with multiplier 37, in the same order as equals and over the same
     * fields. With ano=2010 and semestre=1, the steps are 37*17+2010=2639 and then
     * 37*2639+1=97644. Each null field then only multiplies by 37, and int overflow wraps
     * silently.
     */
    public int hashCode() {
    	int result = 17;

    	result = 37 * result + (int) this.getAno();
    	result = 37 * result + (int) this.getSemestre();
    	result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
    	result = 37 * result + (getTurma() == null ? 0 : this.getTurma().hashCode());
    	result = 37 * result + (getQuant() == null ? 0 : this.getQuant().hashCode());
    	return result;
    }

}
