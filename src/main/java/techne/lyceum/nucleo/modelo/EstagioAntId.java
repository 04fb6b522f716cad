/*
 * Composite key for EstagioAnt: five values that together identify one row, embedded into the
 * entity's key columns. equals and hashCode compare exactly the same five values, so two
 * separately built keys with matching values stand for one row in the persistence context and in
 * hash-based collections. The setters make instances mutable, so a key must not change while it
 * sits in a hash set or map, or lookups will miss it.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class EstagioAntId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String aluno;
    private String disciplina;
    private String turma;
    /**
     * Primitive, so a key built with the no-argument constructor has ano 0 and semestre 0, and
     * neither can be null, unlike the three strings.
     */
    private short ano;
    private byte semestre;

    /**
     * JPA needs this no-argument form to create the key when loading rows; the provider then fills
     * it through the setters.
     */
    public EstagioAntId() {
    }

    public EstagioAntId(String aluno, String disciplina, String turma, short ano, byte semestre) {
        this.aluno = aluno;
        this.disciplina = disciplina;
        this.turma = turma;
        this.ano = ano;
        this.semestre = semestre;
    }

    @Column(name = "ALUNO", nullable = false, length = 20)
    public String getAluno() {
        return this.aluno;
    }

    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    @Column(name = "DISCIPLINA", nullable = false, length = 20)
    public String getDisciplina() {
        return this.disciplina;
    }

    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }

    @Column(name = "TURMA", nullable = false, length = 20)
    public String getTurma() {
        return this.turma;
    }

    public void setTurma(String turma) {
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

    /**
     * Strings match when both are null or both are equal by value; ano and semestre match by ==.
     * null, and any object that is not an EstagioAntId, is never equal.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof EstagioAntId)) {
            return false;
        }
        EstagioAntId castOther = (EstagioAntId) other;

        return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
                && ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null && castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
                && ((this.getTurma() == castOther.getTurma()) || (this.getTurma() != null && castOther.getTurma() != null && this.getTurma().equals(castOther.getTurma())))
                && (this.getAno() == castOther.getAno())
                && (this.getSemestre() == castOther.getSemestre());
    }

    /**
     * Starts at 17 and folds each field in with multiplier 37, null strings adding 0, so keys
     * equal under equals always hash alike. With all three strings null, ano 7 and semestre 2 the
     * steps give 17, 629, 23273, 861101, 31860744, then 1178847530. Larger values wrap silently in
     * int arithmetic.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
        result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
        result = 37 * result + (getTurma() == null ? 0 : this.getTurma().hashCode());
        result = 37 * result + (int) this.getAno();
        result = 37 * result + (int) this.getSemestre();
        return result;
    }

}
