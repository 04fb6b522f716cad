/*
 * Maps LY_IMAGEM_DOC rows, keyed by a request number and an item within that request, to a
 * required text document. Values live in the inherited Entidade store under lowercase keys. getPK
 * copies both key properties into a Ly_imagem_docId, the type named by @IdClass.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_imagem_docId.class)
@Table(name = "LY_IMAGEM_DOC")
public class Ly_imagem_doc extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

    /**
	 * Default constructor. 
	 */
    public Ly_imagem_doc() {
		super();
	}
    
	@Id
	@Column(name="SOLICITACAO", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getSolicitacao() {
		return super.getLong("solicitacao");
	}
	public void setSolicitacao(Long solicitacao) {
		super.put("solicitacao",solicitacao);
	}
	
	@Id
	@Column(name="ITEM_SOLICITACAO", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getItem_solicitacao() {
		return super.getLong("item_solicitacao");
	}
	public void setItem_solicitacao(Long item_solicitacao) {
		super.put("item_solicitacao",item_solicitacao);
	}
	
	@Column(name="DOCUMENTO", nullable=false, length=2147483647)
	@NotNull
	@Size(max=2147483647, message="deve ter no máximo {max} caracteres")
	public String getDocumento() {
		return super.getString("documento");
	}
	public void setDocumento(String documento) {
		super.put("documento",documento);
	}
	
	@Transient
    public Serializable getPK() {
		// A fresh key object is built on each call and both parts are copied, since an item number
		// alone does not identify a row.
		Ly_imagem_docId pk = new Ly_imagem_docId();
		pk.setSolicitacao(this.getSolicitacao());
		pk.setItem_solicitacao(this.getItem_solicitacao());
		return pk;
	}

}
