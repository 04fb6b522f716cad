/*
 * Composite key of two Long columns, SOLICITACAO and ITEM_SOLICITACAO, for a JPA mapping. The
 * getters carry the column, non-null and ten-digit rules, and equals and hashCode let two
 * separately built instances stand for the same row.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable
public class Ly_itens_solicit_servId implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long solicitacao;
	private Long item_solicitacao;

	public Ly_itens_solicit_servId(Long solicitacao, Long item_solicitacao) {
		this.solicitacao = solicitacao;
		this.item_solicitacao = item_solicitacao;
	}

	/**
	 * No-argument constructor used by JPA to create the key before filling it through the setters.
	 */
	public Ly_itens_solicit_servId() {
	}

	@Column(name = "SOLICITACAO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getSolicitacao() {
		return solicitacao;
	}

	public void setSolicitacao(Long solicitacao) {
		this.solicitacao = solicitacao;
	}

	@Column(name = "ITEM_SOLICITACAO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getItem_solicitacao() {
		return item_solicitacao;
	}

	public void setItem_solicitacao(Long item_solicitacao) {
		this.item_solicitacao = item_solicitacao;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_itens_solicit_servId)) {
			return false;
		}
		Ly_itens_solicit_servId castOther = (Ly_itens_solicit_servId) other;
		// Objects.equals is null-safe, so two keys whose fields are both null compare equal
		// instead of throwing.
		return Objects.equals(solicitacao, castOther.solicitacao)
				&& Objects.equals(item_solicitacao, castOther.item_solicitacao);
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, so equal keys land in the same hash
		// bucket.
		return Objects.hash(solicitacao, item_solicitacao);
	}
}
