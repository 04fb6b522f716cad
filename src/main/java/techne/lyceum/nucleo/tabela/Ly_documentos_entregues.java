/*
 * Entity for LY_DOCUMENTOS_ENTREGUES that, unlike the Entidade-based tables, keeps its values in
 * plain private fields. Four columns together form the key, declared through
 * Ly_documentos_entreguesId. DATA_ENTREGA is the only non-key column.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@IdClass(Ly_documentos_entreguesId.class)
@Table(name = "LY_DOCUMENTOS_ENTREGUES")
public class Ly_documentos_entregues implements Serializable {

	private String servico;
	private String documento;
	private Long solicitacao;
	private Long item_solicitacao;
	private Date data_entrega;

	// Campo 20
	@Id
	@Column(name = "SERVICO", nullable = false, length = 20)
	public String getServico() {
		return this.servico;
	}

	public void setServico(String servico) {
		this.servico = servico;
	}

	// Campo 20
	@Id
	@Column(name = "DOCUMENTO", nullable = false, length = 20)
	public String getDocumento() {
		return this.documento;
	}

	public void setDocumento(String documento) {
		this.documento = documento;
	}

	// Campo 10
	@Id
	@Column(name = "SOLICITACAO", nullable = false, precision = 10, scale = 0)
	public Long getSolicitacao() {
		return this.solicitacao;
	}

	public void setSolicitacao(Long solicitacao) {
		this.solicitacao = solicitacao;
	}

	// Campo 10
	@Id
	@Column(name = "ITEM_SOLICITACAO", nullable = false, precision = 10, scale = 0)
	public Long getItem_solicitacao() {
		return this.item_solicitacao;
	}

	public void setItem_solicitacao(Long item_solicitacao) {
		this.item_solicitacao = item_solicitacao;
	}

	// Campo 23
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_ENTREGA", length = 23)
	public Date getData_entrega() {
		return this.data_entrega;
	}

	public void setData_entrega(Date data_entrega) {
		this.data_entrega = data_entrega;
	}
}
