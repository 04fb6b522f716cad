/*
 * Defines the embeddable two-part key of a service observation: the SERVICO code together with the
 * OBSERVACAO text. Its equals and hashCode compare both parts by value, so two separately built
 * keys with the same strings match in persistence caches and in hash-based collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of ServicoObservacao. */
@Embeddable
public class ServicoObservacaoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String servico;
	private String observacao;

	public ServicoObservacaoId() {
	}

	@Column(name = "SERVICO", nullable = false, length = 20)
	public String getServico() {
		return this.servico;
	}

	public void setServico(String servico) {
		this.servico = servico;
	}

	@Column(name = "OBSERVACAO", nullable = false, length = 2000)
	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	/**
	 * Two keys are equal only when both servico and observacao match. A key with both parts null
	 * equals another key with both parts null.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof ServicoObservacaoId))
			return false;
		ServicoObservacaoId castOther = (ServicoObservacaoId) other;
		return eq(this.servico, castOther.servico)
				&& eq(this.observacao, castOther.observacao);
	}

	/**
	 * Compares two values so that null is equal only to null, and any other value is compared with
	 * equals.
	 */
	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * Combines the parts the usual way, with null counting as 0. With both parts null the result
	 * is 37*(37*17+0)+0 = 23273.
	 */
	@Override
	public int hashCode() {
		int result = 17;
		result = 37 * result + (servico == null ? 0 : servico.hashCode());
		result = 37 * result + (observacao == null ? 0 : observacao.hashCode());
		return result;
	}
}
