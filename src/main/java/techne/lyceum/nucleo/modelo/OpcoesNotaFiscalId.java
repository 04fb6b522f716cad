/*
 * Holds a composite key of three strings (faculdade, tipo and nota fiscal série) that
 * OpcoesNotaFiscal embeds as its id. equals and hashCode compare all three by content, so JPA can
 * recognise the same key across separate instances.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class OpcoesNotaFiscalId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String faculdade;
	private String tipo;
	private String notaFiscalSerie;

	public OpcoesNotaFiscalId() {
	}

	public OpcoesNotaFiscalId(String faculdade, String tipo, String notaFiscalSerie) {
		this.faculdade = faculdade;
		this.tipo = tipo;
		this.notaFiscalSerie = notaFiscalSerie;
	}

	@Column(name = "FACULDADE", nullable = false, length = 20)
	public String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	@Column(name = "TIPO", nullable = false, length = 1)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	@Column(name = "NOTA_FISCAL_SERIE", nullable = false, length = 5)
	public String getNotaFiscalSerie() {
		return this.notaFiscalSerie;
	}

	public void setNotaFiscalSerie(String notaFiscalSerie) {
		this.notaFiscalSerie = notaFiscalSerie;
	}

	/**
	 * Equal only when each of the three strings matches, meaning both are null or both are
	 * non-null and equal by content. A null against a value is unequal. The instanceof check means
	 * a subclass instance can compare equal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof OpcoesNotaFiscalId))
			return false;
		OpcoesNotaFiscalId castOther = (OpcoesNotaFiscalId) other;

		return ((this.getFaculdade() == castOther.getFaculdade())
				|| (this.getFaculdade() != null && castOther.getFaculdade() != null
						&& this.getFaculdade().equals(castOther.getFaculdade())))
				&& ((this.getTipo() == castOther.getTipo())
						|| (this.getTipo() != null && castOther.getTipo() != null
								&& this.getTipo().equals(castOther.getTipo())))
				&& ((this.getNotaFiscalSerie() == castOther.getNotaFiscalSerie())
						|| (this.getNotaFiscalSerie() != null && castOther.getNotaFiscalSerie() != null
								&& this.getNotaFiscalSerie().equals(castOther.getNotaFiscalSerie())));
	}

	/**
	 * A null field adds 0 to the 17/37 fold. A key with all three fields null therefore hashes to
	 * 37 * (37 * (37 * 17)) = 861101.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getFaculdade() == null ? 0 : this.getFaculdade().hashCode());
		result = 37 * result + (getTipo() == null ? 0 : this.getTipo().hashCode());
		result = 37 * result + (getNotaFiscalSerie() == null ? 0 : this.getNotaFiscalSerie().hashCode());
		return result;
	}

}
