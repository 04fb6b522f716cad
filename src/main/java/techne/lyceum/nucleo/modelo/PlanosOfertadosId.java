/*
 * Holds the two-part key of PlanosOfertados, a numeric course offer plus a plan code. It gives the
 * key value equality, so the persistence layer and hash-based collections treat two instances with
 * the same parts as one key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * ID-embutida de um bean {@link PlanosOfertados}.
 * @see {@link techne.lyceum.nucleo.modelo.PlanosOfertados}
 */
@Embeddable
public class PlanosOfertadosId implements Serializable {

	private static final long serialVersionUID = 1L;
	private long ofertaDeCurso;
	private String plano;

	public PlanosOfertadosId() {
	}

	public PlanosOfertadosId(long ofertaDeCurso, String plano) {
		this.ofertaDeCurso = ofertaDeCurso;
		this.plano = plano;
	}

	@Column(name = "OFERTA_DE_CURSO", nullable = false, precision = 10, scale = 0)
	public long getOfertaDeCurso() {
		return this.ofertaDeCurso;
	}

	public void setOfertaDeCurso(long ofertaDeCurso) {
		this.ofertaDeCurso = ofertaDeCurso;
	}

	@Column(name = "PLANO", nullable = false, length = 20)
	public String getPlano() {
		return this.plano;
	}

	public void setPlano(String plano) {
		this.plano = plano;
	}

	@Override
	public boolean equals(Object other) {
		if( this == other ) return true;
		if( other == null ) return false;
		if( !(other instanceof PlanosOfertadosId) ) return false;
		PlanosOfertadosId castOther = (PlanosOfertadosId) other;
		// Plano is compared by reference first, which also makes two null codes equal. Otherwise
		// both codes must be non-null and equal as strings.
		return (this.getOfertaDeCurso() == castOther.getOfertaDeCurso())
				&& ((this.getPlano() == castOther.getPlano()) || (this.getPlano() != null	&& castOther.getPlano() != null && this.getPlano().equals(castOther.getPlano())));
	}

	@Override
	public int hashCode() {
		int result = 17;
		// The long is cast to int, which keeps only its low 32 bits. For ofertaDeCurso 5 and a
		// null plano this gives 37*17+5 = 634, then 37*634+0 = 23458.
		result = 37 * result + (int) this.getOfertaDeCurso();
		result = 37 * result + (getPlano() == null ? 0 : this.getPlano().hashCode());
		return result;
	}
}
