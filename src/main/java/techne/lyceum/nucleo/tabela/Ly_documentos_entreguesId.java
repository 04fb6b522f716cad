/*
 * Key value for LY_DOCUMENTOS_ENTREGUES made of two strings and two numbers. It is built empty for
 * JPA or filled through the four-argument constructor. equals and hashCode read all four parts
 * through the getters, so instances with equal parts match both in hash-based collections and in
 * entity lookups.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class Ly_documentos_entreguesId implements Serializable {
	private String servico;

	private String documento;

	/**
	 * This is a primitive long, so an unset number part is 0 and can never be null.
	 */
	private long solicitacao;

	private long item_solicitacao;

	public Ly_documentos_entreguesId() {
		super();
	}

	public Ly_documentos_entreguesId(String servico, String documento, long solicitacao, long item_solicitacao) {
		super();
		this.servico = servico;
		this.documento = documento;
		this.solicitacao = solicitacao;
		this.item_solicitacao = item_solicitacao;
	}

	@Column(name = "SERVICO", nullable = false, length = 20)
	public String getServico() {
		return servico;
	}

	public void setServico(String servico) {
		this.servico = servico;
	}

	@Column(name = "DOCUMENTO", nullable = false, length = 20)
	public String getDocumento() {
		return documento;
	}

	public void setDocumento(String documento) {
		this.documento = documento;
	}

	@Column(name = "SOLICITACAO", nullable = false, precision = 10, scale = 0)
	public long getSolicitacao() {
		return solicitacao;
	}

	public void setSolicitacao(long solicitacao) {
		this.solicitacao = solicitacao;
	}

	@Column(name = "ITEM_SOLICITACAO", nullable = false, precision = 10, scale = 0)
	public long getItem_solicitacao() {
		return item_solicitacao;
	}

	public void setItem_solicitacao(long item_solicitacao) {
		this.item_solicitacao = item_solicitacao;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof Ly_documentos_entreguesId))
			return false;
		Ly_documentos_entreguesId castOther = (Ly_documentos_entreguesId) other;

		// Each string part matches when both sides are the same reference, which includes both
		// being null, or when both are non-null and equal. A null on only one side makes the keys
		// unequal.
		return ((this.getServico() == castOther.getServico())
				|| (this.getServico() != null && castOther.getServico() != null
						&& this.getServico().equals(castOther.getServico())))
				&& ((this.getDocumento() == castOther.getDocumento())
						|| (this.getDocumento() != null && castOther.getDocumento() != null
								&& this.getDocumento().equals(castOther.getDocumento())))
				&& (this.getSolicitacao() == castOther.getSolicitacao())
				&& (this.getItem_solicitacao() == castOther.getItem_solicitacao());
	}

	@Override
	public int hashCode() {
		// With both strings null, solicitacao 1 and item 2, the steps give 17, 629, 23273, 861102
		// and finally 31860776.
		int result = 17;

		result = 37 * result + (getServico() == null ? 0 : this.getServico().hashCode());
		result = 37 * result + (getDocumento() == null ? 0 : this.getDocumento().hashCode());
		// The cast keeps only the low 32 bits, so 4294967297 and 1 add the same amount. This
		// affects only hash collisions, not equality.
		result = 37 * result + (int) this.getSolicitacao();
		result = 37 * result + (int) this.getItem_solicitacao();
		return result;
	}

}
