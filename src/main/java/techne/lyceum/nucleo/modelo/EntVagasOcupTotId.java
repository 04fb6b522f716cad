/*
 * Composite key value that maps the year, semester, discipline, class and VGOCUP columns. equals
 * and hashCode cover all five fields, so a key matches another only when every value is the same,
 * nulls included. The no-argument constructor lets the persistence provider create the value and
 * fill it through the setters.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class EntVagasOcupTotId implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * ano and semestre are primitives, so they cannot be null and default to 0 after the
     * no-argument constructor.
     */
    private short ano;
    private byte semestre;
    private String disciplina;
    private String turma;
    private Integer vgocup;

    public EntVagasOcupTotId() {
    }

    /**
     * Leaves turma and vgocup null. Null matches null in equals, so keys built this way compare
     * equal on the three given values alone.
     */
    public EntVagasOcupTotId(short ano, byte semestre, String disciplina) {
        this.ano = ano;
        this.semestre = semestre;
        this.disciplina = disciplina;
    }

    public EntVagasOcupTotId(short ano, byte semestre, String disciplina, String turma, Integer vgocup) {
        this.ano = ano;
        this.semestre = semestre;
        this.disciplina = disciplina;
        this.turma = turma;
        this.vgocup = vgocup;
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
     * No nullable flag is set here, so vgocup may be null as part of the key, like TURMA.
     */
    @Column(name = "VGOCUP")
    public Integer getVgocup() {
        return this.vgocup;
    }

    public void setVgocup(Integer vgocup) {
        this.vgocup = vgocup;
    }

    /**
     * The instanceof test accepts subclasses. All fields are compared through their getters.
     */
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof EntVagasOcupTotId))
            return false;
        EntVagasOcupTotId castOther = (EntVagasOcupTotId) other;

        // For turma, disciplina and vgocup, == covers both-null and same-object cases, and equals
        // covers equal values held in distinct objects. For example, two separately created
        // Integer objects holding the same vgocup value still match.
        return (this.getAno() == castOther.getAno())
                && (this.getSemestre() == castOther.getSemestre())
                && ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null && castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
                && ((this.getTurma() == castOther.getTurma()) || (this.getTurma() != null && castOther.getTurma() != null && this.getTurma().equals(castOther.getTurma())))
                && ((this.getVgocup() == castOther.getVgocup()) || (this.getVgocup() != null && castOther.getVgocup() != null && this.getVgocup().equals(castOther.getVgocup())));
    }

    /**
     * Folds the fields into 17 with multiplier 37, over the same fields that equals compares. With
     * ano=2011 and semestre=2, the steps are 37*17+2011=2640 and then 37*2640+2=97682. Null fields
     * add 0, and overflow wraps silently.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (int) this.getAno();
        result = 37 * result + (int) this.getSemestre();
        result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
        result = 37 * result + (getTurma() == null ? 0 : this.getTurma().hashCode());
        result = 37 * result + (getVgocup() == null ? 0 : this.getVgocup().hashCode());
        return result;
    }

}
