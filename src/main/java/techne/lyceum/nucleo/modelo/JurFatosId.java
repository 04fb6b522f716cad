/*
 * Embeddable two-part key of a PROTOCOLO string and a numeric PESSOA, with equals and hashCode
 * over both parts; JurFatos uses it as its id.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class JurFatosId implements Serializable
{

	private static final long serialVersionUID = 1L;
	private String protocolo;
	private long pessoa;

	public JurFatosId()
	{
	}

	public JurFatosId(String protocolo, long pessoa)
	{
		this.protocolo = protocolo;
		this.pessoa = pessoa;
	}

	@Column(name = "PROTOCOLO", nullable = false, length = 20)
	public String getProtocolo()
	{
		return this.protocolo;
	}

	public void setProtocolo(String protocolo)
	{
		this.protocolo = protocolo;
	}

	@Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
	public long getPessoa()
	{
		return this.pessoa;
	}

	public void setPessoa(long pessoa)
	{
		this.pessoa = pessoa;
	}

	@Override
	public boolean equals(Object other)
	{
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof JurFatosId))
			return false;
		JurFatosId castOther = (JurFatosId) other;

		// protocolo compares by value, and null matches only null; pessoa compares with ==.
		return ((this.getProtocolo() == castOther.getProtocolo()) || (this
				.getProtocolo() != null && castOther.getProtocolo() != null && this
				.getProtocolo().equals(castOther.getProtocolo())))
				&& (this.getPessoa() == castOther.getPessoa());
	}

	@Override
	public int hashCode()
	{
		int result = 17;

		result = 37 * result
				+ (getProtocolo() == null ? 0 : this.getProtocolo().hashCode());
		// The cast keeps only the low 32 bits of pessoa. With a null protocolo, pessoa 5 and
		// pessoa 4294967301 both hash to 17 * 37 + 5 = 634, and equals still tells them apart.
		result = 37 * result + (int) this.getPessoa();
		return result;
	}

}
