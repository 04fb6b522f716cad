/*
 * Holds a five-part key of disciplina, turma, ano, semestre and ordem in plain fields, with
 * value-based equals and hashCode. Unlike the other key classes here, it carries only column
 * mappings and no validation constraints. Its numeric parts use narrow wrapper types: Short for
 * ano and ordem, and Byte for semestre.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class Ly_alt_docente_turmaId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String disciplina;
    private String turma;
    private Short ano;
    private Byte semestre;
    private Short ordem;

    public Ly_alt_docente_turmaId() {
    }

    public Ly_alt_docente_turmaId(String disciplina, String turma, Short ano, Byte semestre, Short ordem) {
        this.disciplina = disciplina;
        this.turma = turma;
        this.ano = ano;
        this.semestre = semestre;
        this.ordem = ordem;
    }

    @Column(name = "DISCIPLINA", nullable = false, length = 20)
    public String getDisciplina() {
        return disciplina;
    }

    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }

    @Column(name = "TURMA", nullable = false, length = 20)
    public String getTurma() {
        return turma;
    }

    public void setTurma(String turma) {
        this.turma = turma;
    }

    /**
     * Precision 4 allows values up to 9999, well inside the Short limit of 32767.
     */
    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    public Short getAno() {
        return ano;
    }

    public void setAno(Short ano) {
        this.ano = ano;
    }

    /**
     * A Byte reaches 127, which is above the 99 that precision 2 allows.
     */
    @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
    public Byte getSemestre() {
        return semestre;
    }

    public void setSemestre(Byte semestre) {
        this.semestre = semestre;
    }

    @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
    public Short getOrdem() {
        return ordem;
    }

    public void setOrdem(Short ordem) {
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
        if (!(other instanceof Ly_alt_docente_turmaId)) {
            return false;
        }
        Ly_alt_docente_turmaId castOther = (Ly_alt_docente_turmaId) other;

        // A string part counts as equal when both sides are the same reference, including both
        // null; otherwise both must be non-null and equal. For example, disciplina null on both
        // sides passes, but null against "MAT" fails. The numeric parts use Objects.equals, which
        // follows the same null rules.
        return (!(this.getDisciplina() != castOther.getDisciplina() && (this.getDisciplina() == null || castOther.getDisciplina() == null || !this.getDisciplina().equals(castOther.getDisciplina()))) && (!(this.getTurma() != castOther.getTurma() && (this.getTurma() == null || castOther.getTurma() == null || !this.getTurma().equals(castOther.getTurma()))) && (Objects.equals(this.getAno(), castOther.getAno()) && Objects.equals(this.getSemestre(), castOther.getSemestre()) && Objects.equals(this.getOrdem(), castOther.getOrdem()))));
    }

    @Override
    public int hashCode() {
        int result = 17;

        // A null string part contributes 0. ano, semestre and ordem are unboxed, though, so all
        // three must be set before hashing, and a null one throws NullPointerException.
        result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
        result = 37 * result + (getTurma() == null ? 0 : this.getTurma().hashCode());
        result = 37 * result + this.getAno();
        result = 37 * result + this.getSemestre();
        result = 37 * result + this.getOrdem();
        return result;
    }
}
