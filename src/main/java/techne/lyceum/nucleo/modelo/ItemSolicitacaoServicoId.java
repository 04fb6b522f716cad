/*
 * Composite key of a request item: the request number plus the item number, both non-null 10-digit
 * columns, with value-based equality so the provider can match keys.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ItemSolicitacaoServicoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long solicitacao;
	private Long itemSolicitacao;

	public ItemSolicitacaoServicoId() {
	}

	public ItemSolicitacaoServicoId(Long solicitacao, Long itemSolicitacao) {
		this.solicitacao = solicitacao;
		this.itemSolicitacao = itemSolicitacao;
	}

	@Column(name = "SOLICITACAO", nullable = false, precision = 10, scale = 0)
	public Long getSolicitacao() {
		return this.solicitacao;
	}

	public void setSolicitacao(Long solicitacao) {
		this.solicitacao = solicitacao;
	}

	@Column(name = "ITEM_SOLICITACAO", nullable = false, precision = 10, scale = 0)
	public Long getItemSolicitacao() {
		return this.itemSolicitacao;
	}

	public void setItemSolicitacao(Long itemSolicitacao) {
		this.itemSolicitacao = itemSolicitacao;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ItemSolicitacaoServicoId))
			return false;
		ItemSolicitacaoServicoId castOther = (ItemSolicitacaoServicoId) other;

		// Objects.equals counts two null parts as equal.
		return Objects.equals(this.getSolicitacao(), castOther.getSolicitacao())
				&& Objects.equals(this.getItemSolicitacao(), castOther
						.getItemSolicitacao());
	}

	@Override
	public int hashCode() {
		// Both parts are unboxed with intValue, so they must be set before hashing; for
		// solicitacao 5 and item 2 the result is 37*17+5 = 634, then 37*634+2 = 23460.
		int result = 17;

		result = 37 * result + this.getSolicitacao().intValue();
		result = 37 * result + this.getItemSolicitacao().intValue();

		return result;
	}

}
