/*
 * Composite primary key for Aspecto, pairing an object-type code with an aspect code, each not
 * null and at most 20 characters. equals and hashCode both compare the two parts, so hash-based
 * collections and the persistence context treat keys with the same codes as one.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AspectoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String tipoObjeto;
	private String aspecto;

	public AspectoId() {}

	public AspectoId(String tipoObjeto, String aspecto) {
		this.tipoObjeto = tipoObjeto;
		this.aspecto = aspecto;
	}

	@Column(name = "TIPO_OBJETO", nullable = false, length = 20)
	public String getTipoObjeto() {
		return this.tipoObjeto;
	}

	public void setTipoObjeto(String tipoObjeto) {
		this.tipoObjeto = tipoObjeto;
	}

	@Column(name = "ASPECTO", nullable = false, length = 20)
	public String getAspecto() {
		return this.aspecto;
	}

	public void setAspecto(String aspecto) {
		this.aspecto = aspecto;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other)) return true;
		if ((other == null)) return false;
		if (!(other instanceof AspectoId)) return false;
		AspectoId castOther = (AspectoId) other;

		// Each part matches when both sides are null or both are non-null and equal, so ("X",
		// null) equals ("X", null) but not ("X", "Y").
		return ((this.getTipoObjeto() == castOther.getTipoObjeto()) || (this.getTipoObjeto() != null && castOther.getTipoObjeto() != null && this
				.getTipoObjeto().equals(castOther.getTipoObjeto())))
				&& ((this.getAspecto() == castOther.getAspecto()) || (this.getAspecto() != null && castOther.getAspecto() != null && this.getAspecto()
						.equals(castOther.getAspecto())));
	}

	@Override
	public int hashCode() {
		// Folds each part in with multiplier 37 and counts a null part as 0, in step with equals;
		// with both parts null the result is 17*37*37 = 23273. Changing a part after the key is
		// stored in a HashSet leaves it in the wrong bucket.
		int result = 17;

		result = 37 * result + (getTipoObjeto() == null ? 0 : this.getTipoObjeto().hashCode());
		result = 37 * result + (getAspecto() == null ? 0 : this.getAspecto().hashCode());
		return result;
	}

}
