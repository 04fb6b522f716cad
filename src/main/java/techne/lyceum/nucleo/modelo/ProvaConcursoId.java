/*
 * Serves as the embeddable composite key of ProvaConcurso, made of four strings that map to NOT
 * NULL columns of up to 20 characters each. Its equals and hashCode both cover all four fields and
 * treat null consistently, which lets the persistence context and hash-based collections treat two
 * separately built ids with the same values as the same key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable

public class ProvaConcursoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String area;
	private String concurso;
	private String etapa;
	private String provavest;

	public ProvaConcursoId() {
	}

	public ProvaConcursoId(String area, String concurso, String etapa,
			String provavest) {
		this.area = area;
		this.concurso = concurso;
		this.etapa = etapa;
		this.provavest = provavest;
	}

	@Column(name = "AREA", nullable = false, length = 20)
	public String getArea() {
		return this.area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	@Column(name = "CONCURSO", nullable = false, length = 20)
	public String getConcurso() {
		return this.concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	@Column(name = "ETAPA", nullable = false, length = 20)
	public String getEtapa() {
		return this.etapa;
	}

	public void setEtapa(String etapa) {
		this.etapa = etapa;
	}

	@Column(name = "PROVAVEST", nullable = false, length = 20)
	public String getProvavest() {
		return this.provavest;
	}

	public void setProvavest(String provavest) {
		this.provavest = provavest;
	}

	/**
	 * Two fields match when they are the same reference (both null included) or both non-null and
	 * equal, so a null paired with a value is a mismatch; the instanceof check also accepts
	 * subclasses.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ProvaConcursoId))
			return false;
		ProvaConcursoId castOther = (ProvaConcursoId) other;

		return ((this.getArea() == castOther.getArea()) || (this.getArea() != null
				&& castOther.getArea() != null && this.getArea().equals(
				castOther.getArea())))
				&& ((this.getConcurso() == castOther.getConcurso()) || (this
						.getConcurso() != null
						&& castOther.getConcurso() != null && this
						.getConcurso().equals(castOther.getConcurso())))
				&& ((this.getEtapa() == castOther.getEtapa()) || (this
						.getEtapa() != null && castOther.getEtapa() != null && this
						.getEtapa().equals(castOther.getEtapa())))
				&& ((this.getProvavest() == castOther.getProvavest()) || (this
						.getProvavest() != null
						&& castOther.getProvavest() != null && this
						.getProvavest().equals(castOther.getProvavest())));
	}

	/**
	 * Starts at 17 and, for each field in key order, multiplies by 37 and adds the field's hash,
	 * with null adding 0; with all four fields null the result is 17 × 37⁴ = 31860737.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getArea() == null ? 0 : this.getArea().hashCode());
		result = 37 * result
				+ (getConcurso() == null ? 0 : this.getConcurso().hashCode());
		result = 37 * result
				+ (getEtapa() == null ? 0 : this.getEtapa().hashCode());
		result = 37
				* result
				+ (getProvavest() == null ? 0 : this.getProvavest().hashCode());
		return result;
	}

}
