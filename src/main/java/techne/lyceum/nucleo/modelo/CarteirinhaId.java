/*
 * Composite key for Carteirinha: a person number, a copy number (viaCarteirinha) and a student
 * code. Value equality over all three fields lets the persistence context and hash-based
 * collections treat instances with the same values as one key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CarteirinhaId implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Column precision 10 allows at most ten decimal digits, a narrower range than long.
     */
    private long pessoa;
    private short viaCarteirinha;
    private String aluno;

    /**
     * No-argument constructor that JPA needs to instantiate the embeddable.
     */
    public CarteirinhaId() {
    }

    public CarteirinhaId(long pessoa, short viaCarteirinha, String aluno) {
        this.pessoa = pessoa;
        this.viaCarteirinha = viaCarteirinha;
        this.aluno = aluno;
    }

    @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
    public long getPessoa() {
        return this.pessoa;
    }

    public void setPessoa(long pessoa) {
        this.pessoa = pessoa;
    }

    @Column(name = "VIA_CARTEIRINHA", nullable = false, precision = 3, scale = 0)
    public short getViaCarteirinha() {
        return this.viaCarteirinha;
    }

    public void setViaCarteirinha(short viaCarteirinha) {
        this.viaCarteirinha = viaCarteirinha;
    }

    @Column(name = "ALUNO", nullable = false, length = 20)
    public String getAluno() {
        return this.aluno;
    }

    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof CarteirinhaId)) return false;
        CarteirinhaId castOther = (CarteirinhaId) other;

        // The primitives are compared with ==. aluno matches when both values are null, or when
        // both are non-null and equal by String.equals.
        return (this.getPessoa() == castOther.getPessoa())
               && (this.getViaCarteirinha() == castOther.getViaCarteirinha())
               && ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null
                                                                 && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())));
    }

    @Override
    public int hashCode() {
        int result = 17;

        // The int cast keeps only the low 32 bits of pessoa, so hashes can collide for persons
        // that differ only above bit 31, while equals still tells them apart. Example: pessoa 5,
        // via 1 and aluno null give 17*37+5=634, then 634*37+1=23459, then 23459*37+0=867983.
        result = 37 * result + (int)this.getPessoa();
        result = 37 * result + this.getViaCarteirinha();
        result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
        return result;
    }
}
