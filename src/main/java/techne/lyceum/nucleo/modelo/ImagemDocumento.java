/*
 * Maps LY_IMAGEM_DOC, storing one DOCUMENTO string per ItemSolicitacaoServico. The table shares
 * its primary key with the item: the key reuses ItemSolicitacaoServicoId over SOLICITACAO and
 * ITEM_SOLICITACAO, and the one-to-one association joins on that key, so an item has at most one
 * such row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

@Entity
@Table(name = "LY_IMAGEM_DOC")
public class ImagemDocumento implements Serializable {

	private static final long serialVersionUID = 1L;

	private ItemSolicitacaoServicoId id;
	private ItemSolicitacaoServico itemSolicitacaoServico;
	private String documento;

	public ImagemDocumento() {
	}

	/**
	 * Fills the association and the text but not id; the key comes through setId and has to equal
	 * the item's own key for the join to find it.
	 */
	public ImagemDocumento(ItemSolicitacaoServico itemSolicitacaoServico,
			String documento) {
		this.itemSolicitacaoServico = itemSolicitacaoServico;
		this.documento = documento;
	}

	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "solicitacao", column = @Column(name = "SOLICITACAO", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "itemSolicitacao", column = @Column(name = "ITEM_SOLICITACAO", nullable = false, precision = 10, scale = 0)) })
	public ItemSolicitacaoServicoId getId() {
		return this.id;
	}

	public void setId(ItemSolicitacaoServicoId id) {
		this.id = id;
	}

	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public ItemSolicitacaoServico getItemSolicitacaoServico() {
		return this.itemSolicitacaoServico;
	}

	public void setItemSolicitacaoServico(ItemSolicitacaoServico itemSolicitacaoServico) {
		this.itemSolicitacaoServico = itemSolicitacaoServico;
	}

	/**
	 * Non-null column with a declared length of 1,000,000 characters.
	 */
	@Column(name = "DOCUMENTO", nullable = false, length = 1000000)
	public String getDocumento() {
		return this.documento;
	}

	public void setDocumento(String documento) {
		this.documento = documento;
	}

}
