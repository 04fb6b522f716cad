/*
 * Entity for table LY_CONTA_CONVENIO: an agreement attached to a bank account, keyed by bank,
 * branch, account, agreement and carteira. The first three key columns also act as the foreign key
 * to ContaBanco. That link is read through a lazy many-to-one whose join columns are read-only, so
 * the key alone decides which account a row belongs to. The entity is also the inverse side of
 * agreement options and aggregated charge items, which own their links through their own
 * contaConvenio property.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Classe que representa o convênio existentes para cada conta bancária utilizada pela Faculdade.
 * Normalmente serão as contas que a Faculdade recebe os pagamentos.
 * 
 */
@Entity
@Table(name = "LY_CONTA_CONVENIO")
public class ContaConvenio implements Serializable {

	private static final long serialVersionUID = 1L;
	private ContaConvenioId id;
	private ContaBanco contaBanco;
	private String carteira;
	private String descricao;
	private Character ativo;
	private Character nossoNumeroBanco;
	/**
	 * Both collections start empty, so a new agreement returns usable sets. The full constructor
	 * swaps in the sets it is given.
	 */
	private Set<OpcoesAcordo> opcoesAcordos = new HashSet<OpcoesAcordo>(0);
	private Set<AgregaItemCobranca> agregaItemCobrancas = new HashSet<AgregaItemCobranca>(
			0);

	public ContaConvenio() {
	}

	/**
	 * The account object is passed separately from the key, but the two must name the same bank,
	 * branch and account. Only the key's values are written to those columns.
	 */
	public ContaConvenio(ContaConvenioId id, ContaBanco contaBanco,
			String carteira) {
		this.id = id;
		this.contaBanco = contaBanco;
		this.carteira = carteira;
	}

	public ContaConvenio(ContaConvenioId id, ContaBanco contaBanco,
			String carteira, String descricao, Character ativo,
			Character nossoNumeroBanco, Set<OpcoesAcordo> opcoesAcordos,
			Set<AgregaItemCobranca> agregaItemCobrancas) {
		this.id = id;
		this.contaBanco = contaBanco;
		this.carteira = carteira;
		this.descricao = descricao;
		this.ativo = ativo;
		this.nossoNumeroBanco = nossoNumeroBanco;
		this.opcoesAcordos = opcoesAcordos;
		this.agregaItemCobrancas = agregaItemCobrancas;
	}

	/**
	 * The key's columns BANCO, AGENCIA and CONTA_BANCO also identify the account. CONVENIO holds
	 * up to 20 characters and CARTEIRA up to 10.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "banco", column = @Column(name = "BANCO", nullable = false, precision = 3, scale = 0)),
			@AttributeOverride(name = "agencia", column = @Column(name = "AGENCIA", nullable = false, length = 15)),
			@AttributeOverride(name = "contaBanco", column = @Column(name = "CONTA_BANCO", nullable = false, length = 15)),
			@AttributeOverride(name = "convenio", column = @Column(name = "CONVENIO", nullable = false, length = 20)),
			@AttributeOverride(name = "carteira", column = @Column(name = "CARTEIRA", nullable = false, length = 10)) })
	public ContaConvenioId getId() {
		return this.id;
	}

	public void setId(ContaConvenioId id) {
		this.id = id;
	}

	/**
	 * insertable and updatable are false so this relation does not write BANCO, AGENCIA and
	 * CONTA_BANCO a second time. Those columns are written through the embedded id, so pointing
	 * setContaBanco at another account does not move the row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "BANCO", referencedColumnName = "BANCO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "AGENCIA", referencedColumnName = "AGENCIA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CONTA_BANCO", referencedColumnName = "CONTA_BANCO", nullable = false, insertable = false, updatable = false) })
	public ContaBanco getContaBanco() {
		return this.contaBanco;
	}

	public void setContaBanco(ContaBanco contaBanco) {
		this.contaBanco = contaBanco;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * One-character flag; nothing here restricts which characters it may hold.
	 */
	@Column(name = "ATIVO", length = 1)
	public Character getAtivo() {
		return this.ativo;
	}

	public void setAtivo(Character ativo) {
		this.ativo = ativo;
	}

	@Column(name = "NOSSO_NUMERO_BANCO", length = 1)
	public Character getNossoNumeroBanco() {
		return this.nossoNumeroBanco;
	}

	public void setNossoNumeroBanco(Character nossoNumeroBanco) {
		this.nossoNumeroBanco = nossoNumeroBanco;
	}

	/**
	 * Inverse side: a link is stored only when each OpcoesAcordo's own contaConvenio is set.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "contaConvenio")
	public Set<OpcoesAcordo> getOpcoesAcordos() {
		return this.opcoesAcordos;
	}

	public void setOpcoesAcordos(Set<OpcoesAcordo> opcoesAcordos) {
		this.opcoesAcordos = opcoesAcordos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "contaConvenio")
	public Set<AgregaItemCobranca> getAgregaItemCobrancas() {
		return this.agregaItemCobrancas;
	}

	public void setAgregaItemCobrancas(
			Set<AgregaItemCobranca> agregaItemCobrancas) {
		this.agregaItemCobrancas = agregaItemCobrancas;
	}

}
