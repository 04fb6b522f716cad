/*
 * Embeddable composite key for AproveitamentoCredito, made of aluno, ano, periodo, grupo and the
 * numeric chave. equals compares all five values, and null-safely for the two strings. hashCode
 * folds the same five into a 17/37 polynomial, so equal ids hash alike.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AproveitamentoCreditoId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String aluno;
    private short ano;
    private byte periodo;
    private String grupo;
    /**
     * Uses a long because CHAVE has precision 10 and can reach 9,999,999,999, which exceeds int's
     * maximum of 2,147,483,647.
     */
    private long chave;

    public AproveitamentoCreditoId() {
    }

    public AproveitamentoCreditoId(String aluno, short ano, byte periodo, String grupo, long chave) {
        this.aluno = aluno;
        this.ano = ano;
        this.periodo = periodo;
        this.grupo = grupo;
        this.chave = chave;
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

    @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
    public long getChave() {
        return this.chave;
    }

    public void setChave(long chave) {
        this.chave = chave;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof AproveitamentoCreditoId)) {
            return false;
        }
        AproveitamentoCreditoId castOther = (AproveitamentoCreditoId) other;

        // Both strings are compared null-safely: two nulls match and a single null does not. The
        // primitive fields are compared with ==.
        return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
                && (this.getAno() == castOther.getAno())
                && (this.getPeriodo() == castOther.getPeriodo())
                && ((this.getGrupo() == castOther.getGrupo()) || (this.getGrupo() != null && castOther.getGrupo() != null && this.getGrupo().equals(castOther.getGrupo())))
                && (this.getChave() == castOther.getChave());
    }

    @Override
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
        result = 37 * result + this.getAno();
        result = 37 * result + this.getPeriodo();
        result = 37 * result + (getGrupo() == null ? 0 : this.getGrupo().hashCode());
        // The cast keeps only the low 32 bits of chave. For example, chave 4294967297 (2^32+1)
        // casts to 1, the same as chave 1. Those two keys collide in the hash while equals still
        // tells them apart.
        result = 37 * result + (int) this.getChave();
        return result;
    }

}
