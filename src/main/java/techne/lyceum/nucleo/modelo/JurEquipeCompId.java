/*
 * Embeddable composite key of four non-null columns, EQUIPE, ANO, PERIODO and USUARIO, which JPA
 * maps through the annotated getters. The persistence provider uses the no-argument constructor
 * and fills the fields through the setters; the four-argument constructor builds a key in one
 * step. equals and hashCode both use all four values. Two keys therefore match only when every
 * part matches, as entity identity and hash-based collections require.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class JurEquipeCompId implements Serializable
{

	private static final long serialVersionUID = 1L;
	private String equipe;
	private short ano;
	private byte periodo;
	private String usuario;

	public JurEquipeCompId()
	{
	}

	public JurEquipeCompId(String equipe, short ano, byte periodo, String usuario)
	{
		this.equipe = equipe;
		this.ano = ano;
		this.periodo = periodo;
		this.usuario = usuario;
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

	@Column(name = "USUARIO", nullable = false, length = 20)
	public String getUsuario()
	{
		return this.usuario;
	}

	public void setUsuario(String usuario)
	{
		this.usuario = usuario;
	}

	@Override
	public boolean equals(Object other)
	{
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof JurEquipeCompId))
			return false;
		JurEquipeCompId castOther = (JurEquipeCompId) other;

		// Strings match when both are null or when they are equal by value; ano and periodo are
		// primitives and compare with ==.
		return ((this.getEquipe() == castOther.getEquipe()) || (this
				.getEquipe() != null && castOther.getEquipe() != null && this
				.getEquipe().equals(castOther.getEquipe())))
				&& (this.getAno() == castOther.getAno())
				&& (this.getPeriodo() == castOther.getPeriodo())
				&& ((this.getUsuario() == castOther.getUsuario()) || (this
						.getUsuario() != null
						&& castOther.getUsuario() != null && this.getUsuario()
						.equals(castOther.getUsuario())));
	}

	@Override
	public int hashCode()
	{
		// Each part is folded in as 37 * result + part; int overflow wraps silently, which does no
		// harm because equal keys still give equal codes.
		int result = 17;

		result = 37 * result
				+ (getEquipe() == null ? 0 : this.getEquipe().hashCode());
		result = 37 * result + this.getAno();
		result = 37 * result + this.getPeriodo();
		result = 37 * result
				+ (getUsuario() == null ? 0 : this.getUsuario().hashCode());
		return result;
	}

}
