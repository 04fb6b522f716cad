/*
 * Composite key value of servico, ano and periodo, embedded by ValorServPeriodo. Fields are
 * compared and hashed in declaration order, servico first, so equal keys always hash alike. ano
 * and periodo are primitives that default to 0, while servico may be null.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ValorServPeriodoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String servico;
	private short ano;
	/**
	 * A byte allows -128 to 127, so a two-digit periodo fits.
	 */
	private byte periodo;

	public ValorServPeriodoId() {
	}

	public ValorServPeriodoId(String servico, short ano, byte periodo) {
		this.servico = servico;
		this.ano = ano;
		this.periodo = periodo;
	}

	@Column(name = "SERVICO", nullable = false, length = 20)
	public String getServico() {
		return this.servico;
	}

	public void setServico(String servico) {
		this.servico = servico;
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public short getAno() {
		return this.ano;
	}

	public void setAno(short ano) {
		this.ano = ano;
	}

	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	public byte getPeriodo() {
		return this.periodo;
	}

	public void setPeriodo(byte periodo) {
		this.periodo = periodo;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ValorServPeriodoId))
			return false;
		ValorServPeriodoId castOther = (ValorServPeriodoId) other;

		// servico matches when both values are null or both are equal; the two numbers compare
		// with ==.
		return ((this.getServico() == castOther.getServico()) || (this
				.getServico() != null
				&& castOther.getServico() != null && this.getServico().equals(
						castOther.getServico())))
				&& (this.getAno() == castOther.getAno())
				&& (this.getPeriodo() == castOther.getPeriodo());
	}

	public int hashCode() {
		int result = 17;

		// For servico "A" (hash 65), ano 5 and periodo 1: 37 * 17 + 65 = 694, then 694 * 37 + 5 =
		// 25683, then 25683 * 37 + 1 = 950272.
		result = 37 * result
				+ (getServico() == null ? 0 : this.getServico().hashCode());
		result = 37 * result + this.getAno();
		result = 37 * result + this.getPeriodo();
		return result;
	}

}
