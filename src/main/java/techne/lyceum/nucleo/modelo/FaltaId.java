/*
 * Holds a six-part composite key of ALUNO, DISCIPLINA, TURMA, ANO, PERIODO and FREQ as a JPA
 * embeddable. It carries value semantics through equals and hashCode over all six parts, so it can
 * identify a row and serve as a key in hash-based collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * The column names and sizes here apply unless an owning entity overrides them.
 */
@Embeddable
public class FaltaId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String aluno;
    private String disciplina;
    private String turma;
    /**
     * ano and periodo are primitives and so can never be null. They read 0 until they are set.
     */
    private short ano;
    private byte periodo;
    private String freq;

    public FaltaId() {
    }

    public FaltaId(String aluno, String disciplina, String turma, short ano, byte periodo, String freq) {
        this.aluno = aluno;
        this.disciplina = disciplina;
        this.turma = turma;
        this.ano = ano;
        this.periodo = periodo;
        this.freq = freq;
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

    @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
    public byte getPeriodo() {
        return this.periodo;
    }

    public void setPeriodo(byte periodo) {
        this.periodo = periodo;
    }

    @Column(name = "FREQ", nullable = false, length = 4)
    public String getFreq() {
        return this.freq;
    }

    public void setFreq(String freq) {
        this.freq = freq;
    }

    /**
     * Equal only when every part matches. instanceof lets subclass instances compare equal too.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof FaltaId)) {
            return false;
        }
        FaltaId castOther = (FaltaId) other;

        // Checks run in field order and stop at the first mismatch. For each String, two nulls
        // count as equal, but null and a value do not. ano and periodo are compared by value with
        // ==.
        if ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
            if ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null && castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
                if ((this.getTurma() == castOther.getTurma()) || (this.getTurma() != null && castOther.getTurma() != null && this.getTurma().equals(castOther.getTurma())))
                    if (this.getAno() == castOther.getAno())
                        if (this.getPeriodo() == castOther.getPeriodo())
                            if ((this.getFreq() == castOther.getFreq()) || (this.getFreq() != null && castOther.getFreq() != null && this.getFreq().equals(castOther.getFreq())))
                                return true;
        return false;
    }

    /**
     * Built from the same six parts as equals, which keeps the equals/hashCode contract.
     */
    @Override
    public int hashCode() {
        int result = 17;

        // Each step multiplies by 37 and adds the next part's hash, with null adding 0. Example:
        // aluno "A" (hash 65) gives 37*17+65=694 before disciplina is folded in.
        result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
        result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
        result = 37 * result + (getTurma() == null ? 0 : this.getTurma().hashCode());
        result = 37 * result + (int) this.getAno();
        result = 37 * result + (int) this.getPeriodo();
        result = 37 * result + (getFreq() == null ? 0 : this.getFreq().hashCode());
        return result;
    }
}
