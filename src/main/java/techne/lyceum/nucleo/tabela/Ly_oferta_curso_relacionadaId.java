/*
 * Holds the two-column key of LY_OFERTA_CURSO_RELACIONADA as plain fields, compared by value so
 * that keys built separately for the same row match. The public no-argument constructor lets the
 * persistence provider create an instance and fill it through the setters. The two-argument
 * constructor sets both parts at once.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable
public class Ly_oferta_curso_relacionadaId implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private Long oferta_de_curso;
	private Long oferta_de_curso_relacionada;
	
	public Ly_oferta_curso_relacionadaId( Long oferta_de_curso, Long oferta_de_curso_relacionada) {
		this.oferta_de_curso = oferta_de_curso;
		this.oferta_de_curso_relacionada = oferta_de_curso_relacionada;
	}
	
	public Ly_oferta_curso_relacionadaId() {}
	
	@Column(name = "OFERTA_DE_CURSO", precision = 10, scale = 0, nullable=false)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getOferta_de_curso() {
		return oferta_de_curso;
	}
	
	public void setOferta_de_curso(Long oferta_de_curso) {
		this.oferta_de_curso = oferta_de_curso;
	}
	
	@Column(name = "OFERTA_DE_CURSO_RELACIONADA", precision = 10, scale = 0, nullable=false)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getOferta_de_curso_relacionada() {
		return oferta_de_curso_relacionada;
	}
	
	public void setOferta_de_curso_relacionada(Long oferta_de_curso_relacionada) {
		this.oferta_de_curso_relacionada = oferta_de_curso_relacionada;
	}

	@Override
	public boolean equals(Object other) {
		// Both parts are compared with Objects.equals, so two keys whose matching parts are both
		// null count as equal.
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_oferta_curso_relacionadaId)) {
			return false;
		}
		Ly_oferta_curso_relacionadaId castOther = (Ly_oferta_curso_relacionadaId) other;
		return Objects.equals(oferta_de_curso, castOther.oferta_de_curso)
				&& Objects.equals(oferta_de_curso_relacionada, castOther.oferta_de_curso_relacionada);
	}

	@Override
	public int hashCode() {
		// Objects.hash computes 31*(31+h1)+h2, with null counted as 0. For (1L, 2L) that is
		// 31*32+2 = 994. Keys that are equal under equals always get the same hash.
		return Objects.hash(oferta_de_curso, oferta_de_curso_relacionada);
	}
}
