/*
 * Embeddable composite key of OPCAO and FACULDADE for OpcoesFinanUnid. OpcoesFinanCurso refers to
 * these same two columns when it links to a unit.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class OpcoesFinanUnidId implements Serializable {
	private static final long serialVersionUID = 1L;
	private long opcao;
	private String faculdade;

	public OpcoesFinanUnidId() {
	}

	public OpcoesFinanUnidId(long opcao, String faculdade) {
		this.opcao = opcao;
		this.faculdade = faculdade;
	}

	@Column(name = "OPCAO", nullable = false, precision = 10, scale = 0)
	public long getOpcao() {
		return this.opcao;
	}

	public void setOpcao(long opcao) {
		this.opcao = opcao;
	}

	@Column(name = "FACULDADE", nullable = false, length = 20)
	public String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	/**
	 * Equal when opcao matches and faculdade is equal by value or null on both sides.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof OpcoesFinanUnidId))
			return false;
		OpcoesFinanUnidId castOther = (OpcoesFinanUnidId) other;

		return (this.getOpcao() == castOther.getOpcao())
				&& ((this.getFaculdade() == castOther.getFaculdade()) || (this
						.getFaculdade() != null
						&& castOther.getFaculdade() != null && this
						.getFaculdade().equals(castOther.getFaculdade())));
	}

	public int hashCode() {
		int result = 17;

		// opcao is narrowed to its low 32 bits before mixing, and a null faculdade adds 0.
		result = 37 * result + (int) this.getOpcao();
		result = 37
				* result
				+ (getFaculdade() == null ? 0 : this.getFaculdade().hashCode());
		return result;
	}

}
