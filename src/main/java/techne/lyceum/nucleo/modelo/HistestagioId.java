/*
 * Identifies a row by six columns, all declared non-null, as an embeddable serializable value
 * whose column mappings sit on its getters. Equality and hashing walk those same six values in the
 * same order, so two instances match only when all six do.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class HistestagioId
        implements Serializable {

    private static final long serialVersionUID = 1L;
    private String aluno;
    private short ordem;
    private short ano;
    private byte semestre;
    private String disciplina;
    private String estagioTrab;

    /**
     * JPA needs this constructor to build the key empty. The strings start as null and the numeric
     * fields at 0 until the setters run.
     */
    public HistestagioId() {
    }

    /**
     * Stores the six values as given, without checking for nulls or for the column length limit of
     * 20 on the strings.
     */
    public HistestagioId(String aluno, short ordem, short ano, byte semestre, String disciplina, String estagioTrab) {
        this.aluno = aluno;
        this.ordem = ordem;
        this.ano = ano;
        this.semestre = semestre;
        this.disciplina = disciplina;
        this.estagioTrab = estagioTrab;
    }

    @Column(name = "ALUNO", nullable = false, length = 20)
    public String getAluno() {
        return this.aluno;
    }

    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    /**
     * Precision 3 caps ORDEM at 999 and precision 4 caps ANO at 9999, both inside the short range.
     * SEMESTRE's precision 2 fits in a byte.
     */
    @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
    public short getOrdem() {
        return this.ordem;
    }

    public void setOrdem(short ordem) {
        this.ordem = ordem;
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

    @Column(name = "ESTAGIO_TRAB", nullable = false, length = 20)
    public String getEstagioTrab() {
        return this.estagioTrab;
    }

    public void setEstagioTrab(String estagioTrab) {
        this.estagioTrab = estagioTrab;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof HistestagioId)) {
            return false;
        }
        HistestagioId castOther = (HistestagioId) other;

        // A string field matches when both sides hold the same reference, both are null, or the
        // values are equal. One null against a value fails. The three numeric fields are compared
        // with ==.
        return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
               && (this.getOrdem() == castOther.getOrdem())
               && (this.getAno() == castOther.getAno())
               && (this.getSemestre() == castOther.getSemestre())
               && ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null && castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
               && ((this.getEstagioTrab() == castOther.getEstagioTrab()) || (this.getEstagioTrab() != null && castOther.getEstagioTrab() != null && this.getEstagioTrab().equals(castOther.getEstagioTrab())));
    }

    @Override
    public int hashCode() {
        // The 17 seed and the 37 multiplier fold the six fields in the same order equals checks
        // them. A key from the no-argument constructor hashes 17, then 629, 23273, 861101,
        // 31860737 and 1178847269, and the last step wraps past the int range to 667675993.
        int result = 17;

        result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
        result = 37 * result + this.getOrdem();
        result = 37 * result + this.getAno();
        // The byte semestre widens to int before it is added, exactly as ordem and ano do.
        result = 37 * result + this.getSemestre();
        result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
        result = 37 * result + (getEstagioTrab() == null ? 0 : this.getEstagioTrab().hashCode());
        return result;
    }
}
