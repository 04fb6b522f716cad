/*
 * Embeddable three-part key of EQUIPE, ANO and PERIODO, with value-based equals and hashCode over
 * all three parts. JurEquipeHor joins its rows to JurEquipe on these same columns.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class JurEquipeId implements Serializable
{

	private static final long serialVersionUID = 1L;
	private String equipe;
	private short ano;
	private byte periodo;

	public JurEquipeId()
	{

	}

	public JurEquipeId(String equipe, short ano, byte periodo)
	{
		this.equipe = equipe;
		this.ano = ano;
		this.periodo = periodo;
	}

	@Column(name = "EQUIPE", nullable = false, length = 20)
	public String getEquipe()
	{
		return this.equipe;
	}

	public void setEquipe(String equipe)
	{
		this.equipe = equipe;
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public short getAno()
	{
		return this.ano;
	}

	public void setAno(short ano)
	{
		this.ano = ano;
	}

	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	public byte getPeriodo()
	{
		return this.periodo;
	}

	public void setPeriodo(byte periodo)
	{
		this.periodo = periodo;
	}

	@Override
	public boolean equals(Object other)
	{
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof JurEquipeId))
			return false;
		JurEquipeId castOther = (JurEquipeId) other;

		// equipe compares by value, and null matches only null; ano and periodo compare with ==.
		return ((this.getEquipe() == castOther.getEquipe()) || (this
				.getEquipe() != null && castOther.getEquipe() != null && this
				.getEquipe().equals(castOther.getEquipe())))
				&& (this.getAno() == castOther.getAno())
				&& (this.getPeriodo() == castOther.getPeriodo());
	}

	@Override
	public int hashCode()
	{
		// Uses the same 17 and 37 fold as the other key classes; for example, equipe null, ano 2
		// and periodo 1 give ((17 * 37 + 0) * 37 + 2) * 37 + 1 = 861176.
		int result = 17;

		result = 37 * result
				+ (getEquipe() == null ? 0 : this.getEquipe().hashCode());
		result = 37 * result + this.getAno();
		result = 37 * result + this.getPeriodo();
		return result;
	}

}
