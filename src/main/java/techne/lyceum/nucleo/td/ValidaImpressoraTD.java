/*
 * Pairs a Boolean validity flag with a Short copy count; both stay null until their setters run.
 */
package techne.lyceum.nucleo.td;

public class ValidaImpressoraTD {
	private Boolean valida;
	private Short vias;

	public Boolean getValida() {
		return this.valida;
	}

	public Short getVias() {
		return this.vias;
	}

	// setters
	public void setValida(Boolean valida) {
		this.valida = valida;
	}

	public void setVias(Short vias) {
		this.vias = vias;
	}
}
