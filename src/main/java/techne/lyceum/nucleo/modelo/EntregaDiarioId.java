package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key value for a delivery row. equals and hashCode cover the two strings, the two small
 * numbers and the staff number, so all five parts must match for two keys to be equal.
 */
@Embeddable
public class EntregaDiarioId implements Serializable {
    private static final long serialVersionUID = 1L;
    private String disciplina;
    private String turma;
    private short ano;
    private byte periodo;
    /**
     * Primitive long, so numFunc cannot be null. It maps to a precision 15 column.
     */
    private long numFunc;

    public EntregaDiarioId() {
    }

    /**
     * The only constructor apart from the no-argument one, and it sets every key part. Code that
     * uses the no-argument constructor relies on the setters to fill the values.
     */
    public EntregaDiarioId(String disciplina, String turma, short ano, byte periodo, long numFunc) {
        this.disciplina = disciplina;
        this.turma = turma;
        this.ano = ano;
        this.periodo = periodo;
        this.numFunc = numFunc;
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
    @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
    public byte getPeriodo() {
        return this.periodo;
    }

    public void setPeriodo(byte periodo) {
        this.periodo = periodo;
    }
    @Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
    public long getNumFunc() {
        return this.numFunc;
    }

    public void setNumFunc(long numFunc) {
        this.numFunc = numFunc;
    }

    /**
     * Strings match when both are null or when equals says they are equal. The primitives are
     * compared with ==.
     */
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof EntregaDiarioId))
            return false;
        EntregaDiarioId castOther = (EntregaDiarioId) other;

        return ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null
                && castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
                && ((this.getTurma() == castOther.getTurma()) || (this.getTurma() != null
                        && castOther.getTurma() != null && this.getTurma().equals(castOther.getTurma())))
                && (this.getAno() == castOther.getAno()) && (this.getPeriodo() == castOther.getPeriodo())
                && (this.getNumFunc() == castOther.getNumFunc());
    }

    /**
     * Hashes the strings first and the numbers after, with multiplier 37 starting from 17. The
     * (int) cast keeps only the low 32 bits of numFunc, so 4294967297 contributes 1, the same as
     * numFunc 1. Those two keys can share a hash code, yet they still differ under equals.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
        result = 37 * result + (getTurma() == null ? 0 : this.getTurma().hashCode());
        result = 37 * result + (int) this.getAno();
        result = 37 * result + (int) this.getPeriodo();
        result = 37 * result + (int) this.getNumFunc();
        return result;
    }

}
