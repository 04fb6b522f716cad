/*
 * Maps LY_ITEM_SESSAO_AONLINE, where each row holds one object value as raw bytes under the code
 * in CODIGO_OBJ and belongs to a SessaoAonline through the non-null ID_SESSAO.
 */
package techne.lyceum.nucleo.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_ITEM_SESSAO_AONLINE")
public class ItemSessaoAonline {
	
	private long codItemSessao;
	private SessaoAonline sessao;
	private String codObjeto;
	private byte[] valorObjeto;
	
	/**
	 * The database fills ID from an identity column on insert, so a new instance reads 0 until it
	 * has been persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID", unique = true, nullable = false, length = 18)
	public long getCodItemSessao() {
		return codItemSessao;
	}
	public void setCodItemSessao(long codItemSessao) {
		this.codItemSessao = codItemSessao;
	}
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_SESSAO", nullable = false)
	public SessaoAonline getSessao() {
		return sessao;
	}
	public void setSessao(SessaoAonline sessao) {
		this.sessao = sessao;
	}
	
	@Column(name = "CODIGO_OBJ", nullable = false)
	public String getCodObjeto() {
		return codObjeto;
	}
	public void setCodObjeto(String codObjeto) {
		this.codObjeto = codObjeto;
	}
	
	@Column(name = "VALOR_OBJ")
	public byte[] getValorObjeto() {
		return valorObjeto;
	}
	public void setValorObjeto(byte[] valorObjeto) {
		this.valorObjeto = valorObjeto;
	}
}
