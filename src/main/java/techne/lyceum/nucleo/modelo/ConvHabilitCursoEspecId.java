/*
 * Two-column composite key for ConvHabilitCursoEspec. It pairs a FACULDADE string with a
 * TIPO_CURSO_ESPEC string, both non-null and at most 20 characters. equals and hashCode both work
 * by value over the two fields.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ConvHabilitCursoEspecId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String faculdade;
	private String tipoCursoEspec;

	/**
	 * The provider needs a no-argument constructor to create the key before it fills it through
	 * the setters.
	 */
	public ConvHabilitCursoEspecId() {
	}

	public ConvHabilitCursoEspecId(String faculdade, String tipoCursoEspec) {
		this.faculdade = faculdade;
		this.tipoCursoEspec = tipoCursoEspec;
	}

	@Column(name = "FACULDADE", nullable = false, length = 20)
	public String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	@Column(name = "TIPO_CURSO_ESPEC", nullable = false, length = 20)
	public String getTipoCursoEspec() {
		return this.tipoCursoEspec;
	}

	public void setTipoCursoEspec(String tipoCursoEspec) {
		this.tipoCursoEspec = tipoCursoEspec;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ConvHabilitCursoEspecId))
			return false;
		ConvHabilitCursoEspecId castOther = (ConvHabilitCursoEspecId) other;

		// Both fields must match. Each one counts as equal when both sides are null or the same
		// instance, or when String.equals agrees on two non-null values.
		return ((this.getFaculdade() == castOther.getFaculdade()) || (this.getFaculdade() != null
				&& castOther.getFaculdade() != null && this.getFaculdade().equals(castOther.getFaculdade())))
				&& ((this.getTipoCursoEspec() == castOther.getTipoCursoEspec())
						|| (this.getTipoCursoEspec() != null && castOther.getTipoCursoEspec() != null && this
								.getTipoCursoEspec().equals(castOther.getTipoCursoEspec())));
	}

	/**
	 * Each step multiplies the running value by 37 and adds the field's hash, or 0 for null. With
	 * both fields null this gives 17 times 37, which is 629, and then 629 times 37, which is
	 * 23273.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getFaculdade() == null ? 0 : this.getFaculdade().hashCode());
		result = 37 * result + (getTipoCursoEspec() == null ? 0 : this.getTipoCursoEspec().hashCode());
		return result;
	}

}
