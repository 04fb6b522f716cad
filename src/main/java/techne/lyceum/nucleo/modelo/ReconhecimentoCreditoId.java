/*
 * Composite key that matches the five key columns declared for LY_RECONHECIMENTO_CREDITO: student,
 * year, period, group and a number. All five fields take part in both equals and hashCode, so
 * equal keys always hash alike.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ReconhecimentoCreditoId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String aluno;
    private short ano;
    private byte periodo;
    private String grupo;
    /**
     * Unlike ReconhecimentoCreditoAuxId, the fifth part is a primitive number rather than a
     * nullable description, so only the two strings can be null.
     */
    private long chave;

    public ReconhecimentoCreditoId() {
    }

    public ReconhecimentoCreditoId(String aluno, short ano, byte periodo,
            String grupo, long chave) {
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
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof ReconhecimentoCreditoId)) {
            return false;
        }
        ReconhecimentoCreditoId castOther = (ReconhecimentoCreditoId) other;

        // The strings are compared null-safely, so two nulls match and a single null does not;
        // ano, periodo and chave compare as primitives.
        return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno()))) && (this.getAno() == castOther.getAno()) && (this.getPeriodo() == castOther.getPeriodo()) && ((this.getGrupo() == castOther.getGrupo()) || (this.getGrupo() != null && castOther.getGrupo() != null && this.getGrupo().equals(castOther.getGrupo()))) && (this.getChave() == castOther.getChave());
    }

    @Override
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
        result = 37 * result + this.getAno();
        result = 37 * result + this.getPeriodo();
        result = 37 * result + (getGrupo() == null ? 0 : this.getGrupo().hashCode());
        // The cast keeps the low 32 bits, so chave 1 and chave 4294967297 add the same amount.
        // equals still tells such keys apart because it compares the full long.
        result = 37 * result + (int) this.getChave();
        return result;
    }
}
