/*
 * Embeddable composite key of four values (year, semester, the disciplina string and the optional
 * turma string) that serves as the whole identity of EntVagasOcupAux. Its columns come from the
 * getter annotations. equals and hashCode use the same four properties in the same order, so equal
 * keys hash alike.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class EntVagasOcupAuxId implements Serializable {

    private static final long serialVersionUID = 1L;
    private short ano;
    private byte semestre;
    private String disciplina;
    private String turma;

    /**
     * Needed by the provider, which fills the fields through the setters afterwards.
     */
    public EntVagasOcupAuxId() {
    }

    /**
     * Sets the three non-null columns and leaves turma null.
     */
    public EntVagasOcupAuxId(short ano, byte semestre, String disciplina) {
        this.ano = ano;
        this.semestre = semestre;
        this.disciplina = disciplina;
    }

    public EntVagasOcupAuxId(short ano, byte semestre, String disciplina,
            String turma) {
        this.ano = ano;
        this.semestre = semestre;
        this.disciplina = disciplina;
        this.turma = turma;
    }

    @Column(name = "ano", nullable = false, precision = 4, scale = 0)
    public short getAno() {
        return this.ano;
    }

    public void setAno(short ano) {
        this.ano = ano;
    }

    @Column(name = "semestre", nullable = false, precision = 2, scale = 0)
    public byte getSemestre() {
        return this.semestre;
    }

    public void setSemestre(byte semestre) {
        this.semestre = semestre;
    }

    @Column(name = "disciplina", nullable = false, length = 20)
    public String getDisciplina() {
        return this.disciplina;
    }

    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }

    @Column(name = "turma", length = 20)
    public String getTurma() {
        return this.turma;
    }

    public void setTurma(String turma) {
        this.turma = turma;
    }

    /**
     * Primitives compare with ==. Each string matches when both are null or when both are non-null
     * and equal, so a null turma never matches a present one.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof EntVagasOcupAuxId)) {
            return false;
        }
        EntVagasOcupAuxId castOther = (EntVagasOcupAuxId) other;

        return (this.getAno() == castOther.getAno())
                && (this.getSemestre() == castOther.getSemestre())
                && ((this.getDisciplina() == castOther.getDisciplina())
                || (this.getDisciplina() != null
                && castOther.getDisciplina() != null
                && this.getDisciplina().equals(castOther.getDisciplina())))
                && ((this.getTurma() == castOther.getTurma())
                || (this.getTurma() != null
                && castOther.getTurma() != null
                && this.getTurma().equals(castOther.getTurma())));
    }

    /**
     * Starts at 17 and, for each property, multiplies by 37 and adds its hash, with null adding 0.
     * For example, ano 2010, semestre 2 and both strings null give 2639, then 97645, then 3612865,
     * and finally 133676005.
     */
    @Override
    public int hashCode() {
        int result = 17;

        result = 37 * result + (int) this.getAno();
        result = 37 * result + (int) this.getSemestre();
        result = 37 * result + (getDisciplina() == null ? 0
                : this.getDisciplina().hashCode());
        result = 37 * result + (getTurma() == null ? 0 : this.getTurma().hashCode());
        return result;
    }
}
