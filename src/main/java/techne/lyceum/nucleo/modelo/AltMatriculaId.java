/*
 * Composite primary key embedded in AltMatricula, made of aluno, disciplina, turma, ano, semestre
 * and the Date dtAlt. equals and hashCode both cover all six fields with the same null handling,
 * so ids built from equal values find the same entry in hash-based collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable

public class AltMatriculaId implements Serializable {

    private static final long serialVersionUID = 1L;

    private String aluno;
    private String disciplina;
    private String turma;
    /**
     * ANO with precision 4 holds at most 9999, which fits in a short; SEMESTRE with precision 2
     * holds at most 99, which fits in a byte whose limit is 127.
     */
    private short ano;
    private byte semestre;
    /**
     * Its full value counts toward key identity: java.util.Date.equals compares millisecond
     * values, so two ids whose dtAlt differ by a single millisecond are different keys.
     */
    private Date dtAlt;

    /**
     * Create a new, empty AltMatriculaId
     */
    public AltMatriculaId() {
    }

    /**
     * Create a new AltMatriculaId with given data
     */
    public AltMatriculaId(String aluno, String disciplina, String turma, short ano, byte semestre, Date dtAlt) {
        this.aluno = aluno;
        this.disciplina = disciplina;
        this.turma = turma;
        this.ano = ano;
        this.semestre = semestre;
        this.dtAlt = dtAlt;
    }

    /**
     * @return the aluno
     */
    @Column(name = "ALUNO", nullable = false, length = 20)
    public String getAluno() {
        return aluno;
    }

    /**
     * @param aluno the aluno to set
     */
    public void setAluno(String aluno) {
        this.aluno = aluno;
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
     * @return the dtAlt
     */
    @Column(name = "DT_ALT", nullable = false, length = 23)
    public Date getDtAlt() {
        return dtAlt;
    }

    /**
     * @param dtAlt the dtAlt to set
     */
    public void setDtAlt(Date dtAlt) {
        this.dtAlt = dtAlt;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof AltMatriculaId)) {
            return false;
        }
        AltMatriculaId castOther = (AltMatriculaId) other;

        // A reference field matches when both sides are null or both are non-null and equal, and a
        // null on one side only makes the ids differ; ano and semestre are compared with ==.
        return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
                && ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null && castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
                && ((this.getTurma() == castOther.getTurma()) || (this.getTurma() != null && castOther.getTurma() != null && this.getTurma().equals(castOther.getTurma())))
                && (this.getAno() == castOther.getAno())
                && (this.getSemestre() == castOther.getSemestre())
                && ((this.getDtAlt() == castOther.getDtAlt()) || (this.getDtAlt() != null && castOther.getDtAlt() != null && this.getDtAlt().equals(castOther.getDtAlt())));
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 37 and adds the next field's hash, a null
        // counting as 0; int products may wrap past 2147483647, which Java defines as silent
        // overflow. With every field null or 0 the steps give 629, 23273, 861101, 31860737,
        // 1178847269, and then 43617348953 wraps to 667675993.
        int result = 17;

        result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
        result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
        result = 37 * result + (getTurma() == null ? 0 : this.getTurma().hashCode());
        result = 37 * result + this.getAno();
        result = 37 * result + this.getSemestre();
        // Date.hashCode is derived from the millisecond value, so it agrees with the Date
        // comparison in equals.
        result = 37 * result + (getDtAlt() == null ? 0 : this.getDtAlt().hashCode());
        return result;
    }

}
