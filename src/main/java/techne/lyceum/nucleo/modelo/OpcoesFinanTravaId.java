/*
 * Embeddable composite key of OPCAO and TIPO_PAGAMENTO for OpcoesFinanTrava. equals and hashCode
 * compare field values so separately built keys match.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class OpcoesFinanTravaId implements Serializable {
	private static final long serialVersionUID = 1L;
	private long opcao;
	private String tipoPagamento;

	public OpcoesFinanTravaId() {
	}

	public OpcoesFinanTravaId(long opcao, String tipoPagamento) {
		this.opcao = opcao;
		this.tipoPagamento = tipoPagamento;
	}

	@Column(name = "OPCAO", nullable = false, precision = 10, scale = 0)
	public long getOpcao() {
		return this.opcao;
	}

	public void setOpcao(long opcao) {
		this.opcao = opcao;
	}

	@Column(name = "TIPO_PAGAMENTO", nullable = false, length = 15)
	public String getTipoPagamento() {
		return this.tipoPagamento;
	}

	public void setTipoPagamento(String tipoPagamento) {
		this.tipoPagamento = tipoPagamento;
	}

	/**
	 * Equal when opcao matches and tipoPagamento is equal by value or null on both sides.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof OpcoesFinanTravaId))
			return false;
		OpcoesFinanTravaId castOther = (OpcoesFinanTravaId) other;

		return (this.getOpcao() == castOther.getOpcao())
				&& ((this.getTipoPagamento() == castOther.getTipoPagamento()) || (this
						.getTipoPagamento() != null
						&& castOther.getTipoPagamento() != null && this
						.getTipoPagamento().equals(
								castOther.getTipoPagamento())));
	}

	public int hashCode() {
		int result = 17;

		// The long opcao is cut to its low 32 bits before mixing. Example: opcao 2, tipoPagamento
		// null gives 629 + 2 = 631, then 631*37 + 0 = 23347.
		result = 37 * result + (int) this.getOpcao();
		result = 37
				* result
				+ (getTipoPagamento() == null ? 0 : this.getTipoPagamento()
						.hashCode());
		return result;
	}

}
