/*
 * Composite primary key embedded in AltDocenteTurma, made of disciplina, turma, ano, semestre and
 * ordem. equals and hashCode cover all five fields with the same null handling, so two ids built
 * from equal values match in hash-based collections and in the persistence context's identity
 * lookups.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AltDocenteTurmaId implements Serializable {

    private static final long serialVersionUID = 1L;

    private String disciplina;
    private String turma;
    /**
     * The numeric columns fit the narrow Java types: ANO with precision 4 reaches at most 9999,
     * under the short limit of 32767; SEMESTRE with precision 2 reaches 99, under the byte limit
     * of 127; ORDEM with precision 3 reaches 999.
     */
    private short ano;
    private byte semestre;
    private short ordem;

    public AltDocenteTurmaId() {
    }

    public AltDocenteTurmaId(String disciplina, String turma, short ano, byte semestre, short ordem) {
        this.disciplina = disciplina;
        this.turma = turma;
        this.ano = ano;
        this.semestre = semestre;
        this.ordem = ordem;
    }

    /**
     * @return the disciplina
     */
    @Column(name = "DISCIPLINA", nullable = false, length = 20)
    public String getDisciplina() {
        return disciplina;
    }

    /**
     * @param disciplina the disciplina to set
     */
    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }

    /**
     * @return the turma
     */
    @Column(name = "TURMA", nullable = false, length = 20)
    public String getTurma() {
        return turma;
    }

    /**
     * @param turma the turma to set
     */
    public void setTurma(String turma) {
        this.turma = turma;
    }

    /**
     * @return the ano
     */
    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    public short getAno() {
        return ano;
    }

    /**
     * @param ano the ano to set
     */
    public void setAno(short ano) {
        this.ano = ano;
    }

    /**
     * @return the semestre
     */
    @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
    public byte getSemestre() {
        return semestre;
    }

    /**
     * @param semestre the semestre to set
     */
    public void setSemestre(byte semestre) {
        this.semestre = semestre;
    }

    /**
     * @return the ordem
     */
    @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
    public short getOrdem() {
        return ordem;
    }

    /**
     * @param ordem the ordem to set
     */
    public void setOrdem(short ordem) {
        this.ordem = ordem;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof AltDocenteTurmaId)) {
            return false;
        }
        AltDocenteTurmaId castOther = (AltDocenteTurmaId) other;

        // Each string field matches when both sides are null or both are non-null and equal, and
        // fails when only one side is null; the three primitive fields are compared with ==.
        return ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null && castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
                && ((this.getTurma() == castOther.getTurma()) || (this.getTurma() != null && castOther.getTurma() != null && this.getTurma().equals(castOther.getTurma())))
                && (this.getAno() == castOther.getAno())
                && (this.getSemestre() == castOther.getSemestre())
                && (this.getOrdem() == castOther.getOrdem());
    }

    @Override
    public int hashCode() {
        // Seed 17 and multiplier 37 fold the fields in order, a null string counting as 0 to agree
        // with equals treating two nulls as equal; with both strings null and all numbers 0 the
        // steps give 629, 23273, 861101, 31860737 and 1178847269.
        int result = 17;

        result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
        result = 37 * result + (getTurma() == null ? 0 : this.getTurma().hashCode());
        result = 37 * result + this.getAno();
        result = 37 * result + this.getSemestre();
        result = 37 * result + this.getOrdem();
        return result;
    }

}
