/*
 * Composite key holding the PADACES and FUNCAO values of a PadacesFuncao row. The constructor and
 * setters store the strings as given. equals and hashCode both use the two strings, null-safely,
 * so two keys with the same pair behave as one key in hash-based collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PadacesFuncaoId implements Serializable
{

	private static final long serialVersionUID = 1L;
	private String padaces;
	private String funcao;

	public PadacesFuncaoId()
	{
	}

	public PadacesFuncaoId(String padaces, String funcao)
	{
		this.padaces = padaces;
		this.funcao = funcao;
	}

	/**
	 * Declares the same column name, length and nullability as the override in PadacesFuncao.
	 */
	@Column(name = "PADACES", nullable = false, length = 14)
	public String getPadaces()
	{
		return this.padaces;
	}

	public void setPadaces(String padaces)
	{
		this.padaces = padaces;
	}

	@Column(name = "FUNCAO", nullable = false, length = 20)
	public String getFuncao()
	{
		return this.funcao;
	}

	public void setFuncao(String funcao)
	{
		this.funcao = funcao;
	}

	/**
	 * Both properties must match. Two nulls count as a match; a null on one side only does not.
	 */
	@Override
	public boolean equals(Object other)
	{
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof PadacesFuncaoId))
			return false;
		PadacesFuncaoId castOther = (PadacesFuncaoId) other;

		return ((this.getPadaces() == castOther.getPadaces()) || (this
				.getPadaces() != null && castOther.getPadaces() != null && this
				.getPadaces().equals(castOther.getPadaces())))
				&& ((this.getFuncao() == castOther.getFuncao()) || (this
						.getFuncao() != null && castOther.getFuncao() != null && this
						.getFuncao().equals(castOther.getFuncao())));
	}

	/**
	 * Seed 17, then multiply by 37 and add each hash, with null adding 0. For example, padaces and
	 * funcao both null give 17*37 = 629, then 629*37 = 23273.
	 */
	@Override
	public int hashCode()
	{
		int result = 17;

		result = 37 * result
				+ (getPadaces() == null ? 0 : this.getPadaces().hashCode());
		result = 37 * result
				+ (getFuncao() == null ? 0 : this.getFuncao().hashCode());
		return result;
	}

}
