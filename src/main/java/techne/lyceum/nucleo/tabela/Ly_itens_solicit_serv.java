/*
 * Maps a row of LY_ITENS_SOLICIT_SERV as a JPA entity with property access. Each value is kept in
 * the Entidade superclass under a lowercase key that its getter and setter share. The row is
 * identified by solicitacao plus item_solicitacao, both Long. @IdClass ties that pair to
 * Ly_itens_solicit_servId, and getPK copies it into a new instance of that class. Besides the key,
 * servico and qtd are the only required fields, and no setter here rounds or alters its value.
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

/**
 * The persistent class for the ly_itens_solicit_serv database table.
 * 
 */
@Entity
@IdClass(Ly_itens_solicit_servId.class)
@Table(name="LY_ITENS_SOLICIT_SERV")
public class Ly_itens_solicit_serv extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;
	@Id
	@Column(name="SOLICITACAO", nullable=false, precision=10, scale = 0)
	@NotNull
	@Digits(integer=10, fraction = 0)
	public Long getSolicitacao() { return super.getLong("solicitacao");   
	}
	public void setSolicitacao(Long solicitacao) { super.put("solicitacao", solicitacao); 
	}
	@Id
	@Column(name="ITEM_SOLICITACAO", nullable=false, precision=10, scale = 0)
	@NotNull
	@Digits(integer=10, fraction = 0)
	public Long getItem_solicitacao() { return super.getLong("item_solicitacao");   
	}
	public void setItem_solicitacao(Long item_solicitacao) { super.put("item_solicitacao", item_solicitacao); 
	}
	@Column(name="SERVICO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getServico() { return super.getString("servico");   
	}
	public void setServico(String servico) { super.put("servico", servico); 
	}
	@Column(name="LANC_DEB", precision=10, scale = 0)
	@Digits(integer=10, fraction = 0)
	public Long getLanc_deb() { return super.getLong("lanc_deb");   
	}
	public void setLanc_deb(Long lanc_deb) { super.put("lanc_deb", lanc_deb); 
	}
	@Column(name="QTD", nullable=false, precision=10, scale = 0)
	@NotNull
	@Digits(integer=10, fraction = 0)
	public Long getQtd() { return super.getLong("qtd");   
	}
	public void setQtd(Long qtd) { super.put("qtd", qtd); 
	}
	@Column(name="OBS", length=7000)
	@Size(max=7000, message="deve ter no máximo {max} caracteres")
	public String getObs() { return super.getString("obs");   
	}
	public void setObs(String obs) { super.put("obs", obs); 
	}
	@Column(name="PROVA_REVISAO", length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getProva_revisao() { return super.getString("prova_revisao");   
	}
	public void setProva_revisao(String prova_revisao) { super.put("prova_revisao", prova_revisao); 
	}
	@Column(name="DEFERIDO", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getDeferido() { return super.getString("deferido");   
	}
	public void setDeferido(String deferido) { super.put("deferido", deferido); 
	}
	@Transient
	public Serializable getPK() {
		Ly_itens_solicit_servId pk = new Ly_itens_solicit_servId();
		pk.setSolicitacao(getSolicitacao());
		pk.setItem_solicitacao(getItem_solicitacao());
		return pk;
	}
}
