/*
 * Composite key of a pre-enrolment record: year (ano), period (periodo) and the student's
 * enrolment code (aluno). Prematgrade embeds it as its @EmbeddedId and restates the same three
 * column names in its own @AttributeOverrides. Value equality and hashing over all three fields
 * let JPA and hash-based collections treat two instances with the same key as one.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Identificador da pré-matrícula, ou seja, ano, período e matrícula do aluno.
 */
@Embeddable
public class PrematgradeId implements Serializable {

    /**
     * JPA needs this no-argument constructor to create the embeddable and then fill it through the
     * setters.
     */
    public PrematgradeId() {
    }

    /**
     * Construtor.
     */
    public PrematgradeId(short ano, byte periodo, String aluno) {
        this.ano = ano;
        this.periodo = periodo;
        this.aluno = aluno;
    }

    @Column(name="ANO", nullable=false, precision=4, scale=0)
    public short getAno() {
        return this.ano;
    }

    public void setAno(short ano) {
        this.ano = ano;
    }

    @Column(name="PERIODO", nullable=false, precision=2, scale=0)
    public byte getPeriodo() {
        return this.periodo;
    }

    public void setPeriodo(byte periodo) {
        this.periodo = periodo;
    }

    @Column(name="ALUNO", nullable=false, length=20)
    public String getAluno() {
        return this.aluno;
    }

    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    /**
     * equals and hashCode cover the same three fields, so a field added to the key must go into
     * both or hashed lookups will miss.
     */
    public boolean equals(Object other) {
        if((this == other)) {
            return true;
        }
        if((other == null)) {
            return false;
        }
        if(!(other instanceof PrematgradeId)) {
            return false;
        }
        PrematgradeId castOther = (PrematgradeId) other;
        // ano and periodo are primitives compared by value; aluno matches when both are the same
        // reference, which includes both null, or when String.equals holds.
        return (this.getAno() == castOther.getAno()) &&
            (this.getPeriodo() == castOther.getPeriodo()) &&
            ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(
                castOther.getAluno())));
    }

    /**
     * Example: ano 2020, periodo 1 and aluno null give 17*37+2020 = 2649, then 2649*37+1 = 98014,
     * then 98014*37+0 = 3626518.
     */
    public int hashCode() {
        int result = 17;
        result = 37 * result + this.getAno();
        result = 37 * result + this.getPeriodo();
        result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
        return result;
    }

    private short ano;

    private byte periodo;

    private String aluno;

    /**
     * Versão da classe para efeito de serialização.
     */
    private static final long serialVersionUID = 1L;

}
