/*
 * Embeddable composite key for AproveitamentoCreditoAux, holding all six columns of that table.
 * Two ids are equal only when all six values match, and a pair of nulls counts as a match.
 * hashCode mixes the same six fields, so it stays consistent with equals. The four-argument
 * constructor leaves creditos and observacao null.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable

public class AproveitamentoCreditoAuxId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String aluno;
    /**
     * A short is enough for the four-digit ANO column. periodo is a byte, which covers the
     * two-digit PERIODO up to 99 within byte's maximum of 127.
     */
    private short ano;
    private byte periodo;
    private String grupo;
    /**
     * Uses the Short wrapper rather than short so a null CREDITOS can be represented. Precision 3
     * fits easily in a short.
     */
    private Short creditos;
    private String observacao;

    public AproveitamentoCreditoAuxId() {
    }

    /**
     * Leaves creditos and observacao null. An id built this way equals another one only if that id
     * also has both of these values null.
     */
    public AproveitamentoCreditoAuxId(String aluno, short ano, byte periodo, String grupo) {
        this.aluno = aluno;
        this.ano = ano;
        this.periodo = periodo;
        this.grupo = grupo;
    }

    public AproveitamentoCreditoAuxId(String aluno, short ano, byte periodo, String grupo, Short creditos, String observacao) {
        this.aluno = aluno;
        this.ano = ano;
        this.periodo = periodo;
        this.grupo = grupo;
        this.creditos = creditos;
        this.observacao = observacao;
    }

    @Column(name = "ALUNO", nullable = false, length = 20)
    public String getAluno() {
        return this.aluno;
    }

    public void setAluno(String aluno) {
        this.aluno = aluno;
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

    @Column(name = "GRUPO", nullable = false, length = 20)
    public String getGrupo() {
        return this.grupo;
    }

    public void setGrupo(String grupo) {
        this.grupo = grupo;
    }

    @Column(name = "CREDITOS", precision = 3, scale = 0)
    public Short getCreditos() {
        return this.creditos;
    }

    public void setCreditos(Short creditos) {
        this.creditos = creditos;
    }

    @Column(name = "OBSERVACAO", length = 100)
    public String getObservacao() {
        return this.observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof AproveitamentoCreditoAuxId)) {
            return false;
        }
        AproveitamentoCreditoAuxId castOther = (AproveitamentoCreditoAuxId) other;

        // Each object field is compared null-safely. Two nulls match through ==, and a single null
        // fails both branches. creditos is compared by Short.equals, so two distinct Short objects
        // holding 5 still match.
        return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
                && (this.getAno() == castOther.getAno())
                && (this.getPeriodo() == castOther.getPeriodo())
                && ((this.getGrupo() == castOther.getGrupo()) || (this.getGrupo() != null && castOther.getGrupo() != null && this.getGrupo().equals(castOther.getGrupo())))
                && ((this.getCreditos() == castOther.getCreditos()) || (this.getCreditos() != null && castOther.getCreditos() != null && this.getCreditos().equals(castOther.getCreditos())))
                && ((this.getObservacao() == castOther.getObservacao()) || (this.getObservacao() != null && castOther.getObservacao() != null && this.getObservacao().equals(castOther.getObservacao())));
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal ids always hash alike. int multiplication
        // wraps silently on overflow, which only alters the hash value.
        int result = 17;

        result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
        result = 37 * result + this.getAno();
        result = 37 * result + this.getPeriodo();
        result = 37 * result + (getGrupo() == null ? 0 : this.getGrupo().hashCode());
        result = 37 * result + (getCreditos() == null ? 0 : this.getCreditos().hashCode());
        result = 37 * result + (getObservacao() == null ? 0 : this.getObservacao().hashCode());
        return result;
    }

}
