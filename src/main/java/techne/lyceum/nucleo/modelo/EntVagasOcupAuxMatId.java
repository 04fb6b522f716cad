/*
 * Embeddable composite key of year, semester, disciplina and an optional turma, used as the sole
 * identity of EntVagasOcupAuxMat and mapped to upper-case column names. equals and hashCode walk
 * the same four properties in the same order, which keeps equal keys in the same hash bucket.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class EntVagasOcupAuxMatId implements Serializable {

    private static final long serialVersionUID = 1L;
    private short ano;
    private byte semestre;
    private String disciplina;
    private String turma;

    /**
     * Required by the provider, which instantiates the key first and fills it through the setters.
     */
    public EntVagasOcupAuxMatId() {
    }

    /**
     * Covers the three columns declared non-null. turma stays null and then counts as a distinct
     * key value.
     */
    public EntVagasOcupAuxMatId(short ano, byte semestre, String disciplina) {
        this.ano = ano;
        this.semestre = semestre;
        this.disciplina = disciplina;
    }

    public EntVagasOcupAuxMatId(short ano, byte semestre, String disciplina,
            String turma) {
        this.ano = ano;
        this.semestre = semestre;
        this.disciplina = disciplina;
        this.turma = turma;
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
     * Primitives compare with ==. Strings match only when both are null or both are non-null and
     * equal, so the three-argument and four-argument forms with the same first values are
     * different keys.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof EntVagasOcupAuxMatId)) {
            return false;
        }
        EntVagasOcupAuxMatId castOther = (EntVagasOcupAuxMatId) other;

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
     * Seeded with 17 and multiplied by 37 before each property is added, with a null string adding
     * 0. With ano 2011, semestre 1 and both strings null, the steps are 2640, 97681, 3614197 and
     * 133725289.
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
