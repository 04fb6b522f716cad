/*
 * Composite key holding the PADACES and MOTIVO values of a PadacesLicenca row. Both strings are
 * stored as given by the constructor and setters. Both feed equals and hashCode with null-safe
 * checks, so two keys with the same pair are interchangeable in hash-based collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PadacesLicencaId implements Serializable
{

	private static final long serialVersionUID = 1L;
	private String padaces;
	private String motivo;

	public PadacesLicencaId()
	{
	}

	public PadacesLicencaId(String padaces, String motivo)
	{
		this.padaces = padaces;
		this.motivo = motivo;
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
	 * MOTIVO allows up to 100 characters, matching the override in PadacesLicenca. The length
	 * shapes schema only and is not checked here.
	 */
	@Column(name = "MOTIVO", nullable = false, length = 100)
	public String getMotivo()
	{
		return this.motivo;
	}

	public void setMotivo(String motivo)
	{
		this.motivo = motivo;
	}

	/**
	 * Both padaces and motivo must match. Two nulls are treated as equal; one null against a value
	 * is not.
	 */
	@Override
	public boolean equals(Object other)
	{
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof PadacesLicencaId))
			return false;
		PadacesLicencaId castOther = (PadacesLicencaId) other;

		return ((this.getPadaces() == castOther.getPadaces()) || (this
				.getPadaces() != null && castOther.getPadaces() != null && this
				.getPadaces().equals(castOther.getPadaces())))
				&& ((this.getMotivo() == castOther.getMotivo()) || (this
						.getMotivo() != null && castOther.getMotivo() != null && this
						.getMotivo().equals(castOther.getMotivo())));
	}

	/**
	 * Seed 17, then multiply by 37 and add each hash, with null adding 0. For example, padaces and
	 * motivo both null give 629 and then 23273.
	 */
	@Override
	public int hashCode()
	{
		int result = 17;

		result = 37 * result
				+ (getPadaces() == null ? 0 : this.getPadaces().hashCode());
		result = 37 * result
				+ (getMotivo() == null ? 0 : this.getMotivo().hashCode());
		return result;
	}

}
