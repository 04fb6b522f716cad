/*
 * Composite key holding the PADACES and TIPO_OCORRENCIA values of a PadacesTipoOcorrencia row. The
 * constructor and setters store the strings as given. Both strings take part, null-safely, in
 * equals and hashCode. The key is mutable, so changing either value while the key sits in a
 * hash-based collection leaves it under the wrong hash.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PadacesTipoOcorrenciaId implements Serializable
{

	private static final long serialVersionUID = 1L;
	private String padaces;
	private String tipoOcorrencia;

	public PadacesTipoOcorrenciaId()
	{
	}

	public PadacesTipoOcorrenciaId(String padaces, String tipoOcorrencia)
	{
		this.padaces = padaces;
		this.tipoOcorrencia = tipoOcorrencia;
	}

	@Column(name = "PADACES", nullable = false, length = 14)
	public String getPadaces()
	{
		return this.padaces;
	}

	public void setPadaces(String padaces)
	{
		this.padaces = padaces;
	}

	/**
	 * The 40-character limit matches the override in PadacesTipoOcorrencia. The limit shapes
	 * schema only; no check is made in this class.
	 */
	@Column(name = "TIPO_OCORRENCIA", nullable = false, length = 40)
	public String getTipoOcorrencia()
	{
		return this.tipoOcorrencia;
	}

	public void setTipoOcorrencia(String tipoOcorrencia)
	{
		this.tipoOcorrencia = tipoOcorrencia;
	}

	/**
	 * Both properties must match. Two nulls count as equal, while a null against a value makes the
	 * result false.
	 */
	@Override
	public boolean equals(Object other)
	{
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof PadacesTipoOcorrenciaId))
			return false;
		PadacesTipoOcorrenciaId castOther = (PadacesTipoOcorrenciaId) other;

		return ((this.getPadaces() == castOther.getPadaces()) || (this
				.getPadaces() != null && castOther.getPadaces() != null && this
				.getPadaces().equals(castOther.getPadaces())))
				&& ((this.getTipoOcorrencia() == castOther.getTipoOcorrencia()) || (this
						.getTipoOcorrencia() != null
						&& castOther.getTipoOcorrencia() != null && this
						.getTipoOcorrencia().equals(
								castOther.getTipoOcorrencia())));
	}

	/**
	 * Seed 17, then multiply by 37 and add each property's hash, with null adding 0. For example,
	 * both null give 17*37 = 629 and then 629*37 = 23273.
	 */
	@Override
	public int hashCode()
	{
		int result = 17;

		result = 37 * result
				+ (getPadaces() == null ? 0 : this.getPadaces().hashCode());
		result = 37
				* result
				+ (getTipoOcorrencia() == null ? 0 : this.getTipoOcorrencia()
						.hashCode());
		return result;
	}

}
