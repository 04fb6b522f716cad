/*
 * Read-only entity over VW_CONTA_CONVENIO_GRUPO that lists agreements with their grupo and flags,
 * including whether the agreement is the default for its group. Every column is mapped with
 * insertable and updatable false, so the provider reads rows but never writes these values. The
 * setters only change the object in memory.
 */
package techne.lyceum.nucleo.modelo;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

/**
 * Classe que representa as informações dos convênios também para controle de grupos de convênios.
 * Normalmente serão as contas que a Faculdade recebe os pagamentos.
 * 
 */
@Entity
@Table(name = "VW_CONTA_CONVENIO_GRUPO")
public class ContaConvenioGrupo  {

	private ContaConvenioGrupoId id;
	private String grupo;
	private String carteira;
	private String descricao;
	private Boolean ativo;
	private Boolean nossoNumeroBanco;
	private Boolean padrao;

	public ContaConvenioGrupo() {
	}


	/**
	 * The key covers bank, branch, account and agreement. carteira is read here as a plain column,
	 * not as part of the key.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "banco", column = @Column(name = "BANCO")),
			@AttributeOverride(name = "agencia", column = @Column(name = "AGENCIA")),
			@AttributeOverride(name = "contaBanco", column = @Column(name = "CONTA_BANCO")),
			@AttributeOverride(name = "convenio", column = @Column(name = "CONVENIO")) })
	public ContaConvenioGrupoId getId() {
		return this.id;
	}

	public void setId(ContaConvenioGrupoId id) {
		this.id = id;
	}

	@Column(name = "GRUPO", insertable = false, updatable = false)
	public String getGrupo() {
		return grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	@Column(name = "CARTEIRA", insertable = false, updatable = false)
	public String getCarteira() {
		return carteira;
	}

	public void setCarteira(String carteira) {
		this.carteira = carteira;
	}

	@Column(name = "DESCRICAO", insertable = false, updatable = false)
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * The Hibernate type named "sim_nao" converts the stored column value to and from Boolean.
	 * ContaConvenio maps the same ATIVO column as a Character instead.
	 */
	@Type(type = "sim_nao")
	@Column(name = "ATIVO", insertable = false, updatable = false)
	public Boolean getAtivo() {
		return ativo;
	}


	public void setAtivo(Boolean ativo) {
		this.ativo = ativo;
	}

	@Type(type = "sim_nao")
	@Column(name = "NOSSO_NUMERO_BANCO", insertable = false, updatable = false)
	public Boolean getNossoNumeroBanco() {
		return nossoNumeroBanco;
	}


	public void setNossoNumeroBanco(Boolean nossoNumeroBanco) {
		this.nossoNumeroBanco = nossoNumeroBanco;
	}

	/** Indica se o convênio é o padrão do grupo */
	@Type(type = "sim_nao")
	@Column(name = "PADRAO", insertable = false, updatable = false)
	public Boolean getPadrao() {
		return padrao;
	}


	public void setPadrao(Boolean padrao) {
		this.padrao = padrao;
	}
}
