/*
 * Composite key for Ly_opcoes_unid that holds chave and faculdade in plain fields, with property
 * names and columns that mirror the entity's @Id getters, as @IdClass requires. Equals and
 * hashCode compare both parts by value, so two instances built from the same row match.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_opcoes_unidId implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The two-argument constructor fills both parts; the no-argument constructor leaves them null,
	 * for JPA and for getPK, which sets them afterwards.
	 */
	public Ly_opcoes_unidId (Integer chave, String faculdade) 
    {
        this.chave = chave;
        this.faculdade = faculdade;
    }

    public Ly_opcoes_unidId () {}

    private Integer chave;

    private String faculdade;

    @Column(name = "CHAVE", nullable = false, precision = 6, scale = 0)
    @NotNull
    @Digits(integer = 6, fraction = 0)
    public Integer getChave () 
    {
        return chave;
    }

    public void setChave (Integer chave) 
    {
        this.chave = chave;
    }

    @Column(name = "FACULDADE", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getFaculdade () 
    {
        return faculdade;
    }

    public void setFaculdade (String faculdade) 
    {
        this.faculdade = faculdade;
    }

	/**
	 * The instanceof check rejects null and unrelated types, and Objects.equals treats two null
	 * parts as equal.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_opcoes_unidId)) {
			return false;
		}
		Ly_opcoes_unidId castOther = (Ly_opcoes_unidId) other;
		return Objects.equals(chave, castOther.chave)
				&& Objects.equals(faculdade, castOther.faculdade);
	}

	/**
	 * Objects.hash computes 31 * (31 + hash(chave)) + hash(faculdade); for a chave of 5 and a null
	 * faculdade, this gives 31 * 36 + 0 = 1116.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(chave, faculdade);
	}
}
