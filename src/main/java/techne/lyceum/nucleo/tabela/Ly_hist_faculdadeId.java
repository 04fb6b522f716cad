/*
 * The id class for Ly_hist_faculdade, holding the aluno and ordem pair in its own private fields.
 * Its equals and hashCode compare both parts by value, so keys built separately, as getPK does,
 * match whenever they hold the same pair.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_hist_faculdadeId implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Convenience constructor for building a lookup key in one step.
     */
    public Ly_hist_faculdadeId(String aluno, Short ordem) {
        this.aluno=aluno;
        this.ordem=ordem;
    }

	/**
	 * JPA needs a no-argument constructor so the provider can create the key and fill it through
	 * the setters.
	 */
	public Ly_hist_faculdadeId() {
    }

    private String aluno;
    @Column(name="ALUNO", nullable=false, length=20)
	@NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
    public String getAluno() {
	    return this.aluno;
    }
    public void setAluno(String aluno) {
        this.aluno=aluno;
    }

    private Short ordem;
    @Column(name="ORDEM", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3,fraction=0)
    public Short getOrdem() {
	    return this.ordem;
    }
    public void setOrdem(Short ordem) {
        this.ordem=ordem;
    }

    /**
     * Compares both parts null-safely: two nulls in the same position count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Ly_hist_faculdadeId)) return false;
        Ly_hist_faculdadeId other = (Ly_hist_faculdadeId) o;
        return (aluno == null ? other.aluno == null : aluno.equals(other.aluno))
            && (ordem == null ? other.ordem == null : ordem.equals(other.ordem));
    }

    /**
     * Mixes the two parts as 31 times the aluno hash plus the ordem hash, with null counted as 0.
     * For example, a null aluno with ordem 2 gives 31 * 0 + 2 = 2, because a Short's hash is its
     * own value.
     */
    @Override
    public int hashCode() {
        return 31 * (aluno == null ? 0 : aluno.hashCode()) + (ordem == null ? 0 : ordem.hashCode());
    }
}
