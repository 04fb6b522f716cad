/*
 * Composite key for ImgDepto over FACULDADE and DEPTO, with equals and hashCode built from the
 * same two strings so equal keys always hash alike.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ImgDeptoId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String faculdade;
	private String depto;

	public ImgDeptoId() {
	}

	public ImgDeptoId(String faculdade, String depto) {
		this.faculdade = faculdade;
		this.depto = depto;
	}

	@Column(name = "FACULDADE", nullable = false, length = 20)
	public String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	@Column(name = "DEPTO", nullable = false, length = 20)
	public String getDepto() {
		return this.depto;
	}

	public void setDepto(String depto) {
		this.depto = depto;
	}

	/**
	 * Keys match when each string is null on both sides or equal by String.equals; null or any
	 * other type gives false.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ImgDeptoId))
			return false;
		ImgDeptoId castOther = (ImgDeptoId) other;

		return ((this.getFaculdade() == castOther.getFaculdade()) || (this
				.getFaculdade() != null
				&& castOther.getFaculdade() != null && this.getFaculdade()
				.equals(castOther.getFaculdade())))
				&& ((this.getDepto() == castOther.getDepto()) || (this
						.getDepto() != null
						&& castOther.getDepto() != null && this.getDepto()
						.equals(castOther.getDepto())));
	}

	/**
	 * Starts at 17 and folds each string as 37 * result + hash, using 0 for null; two null parts
	 * give 629 and then 23273.
	 */
	public int hashCode() {
		int result = 17;

		result = 37
				* result
				+ (getFaculdade() == null ? 0 : this.getFaculdade().hashCode());
		result = 37 * result
				+ (getDepto() == null ? 0 : this.getDepto().hashCode());
		return result;
	}

}
