/*
 * Embeddable five-part composite key for TurmaCurso, made of subject, class code, year, semester
 * and course. equals and hashCode walk the fields in the same order with matching null rules, so
 * equal keys always hash alike. The fields are mutable through setters, so a key should not change
 * while it sits in a hash-based collection.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class TurmaCursoId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String disciplina;
    private String turma;
    /**
     * Primitive year and semester can never be null, so a key built with the no-argument
     * constructor holds 0 for both.
     */
    private short ano;
    private byte semestre;
    private String curso;

    public TurmaCursoId() {
    }

    public TurmaCursoId(String disciplina, String turma, short ano, byte semestre, String curso) {
        this.disciplina = disciplina;
        this.turma = turma;
        this.ano = ano;
        this.semestre = semestre;
        this.curso = curso;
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

    @Column(name = "CURSO", nullable = false, length = 20)
    public String getCurso() {
        return this.curso;
    }

    public void setCurso(String curso) {
        this.curso = curso;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof TurmaCursoId)) {
            return false;
        }
        TurmaCursoId castOther = (TurmaCursoId) other;

        // The three strings are compared null-safely (same reference, or both non-null and equal),
        // and year and semester with ==. Every field must match.
        return ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null &&
                castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
                && ((this.getTurma() == castOther.getTurma()) || (this.getTurma() != null &&
                castOther.getTurma() != null && this.getTurma().equals(castOther.getTurma())))
                && (this.getAno() == castOther.getAno())
                && (this.getSemestre() == castOther.getSemestre())
                && ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null &&
                castOther.getCurso() != null && this.getCurso().equals(castOther.getCurso())));
    }

    @Override
    public int hashCode() {
        int result = 17;

        // Example trace with all strings null, ano 2021 and semestre 2: 17, then 629, then 23273,
        // then 23273*37+2021=863122, then 863122*37+2=31935516, then 31935516*37+0=1181614092.
        // With real string hashes the int arithmetic can overflow and wrap, which is still
        // consistent.
        result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
        result = 37 * result + (getTurma() == null ? 0 : this.getTurma().hashCode());
        result = 37 * result + this.getAno();
        result = 37 * result + this.getSemestre();
        result = 37 * result + (getCurso() == null ? 0 : this.getCurso().hashCode());
        return result;
    }
}
