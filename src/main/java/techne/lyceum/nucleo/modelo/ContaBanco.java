/*
 * Bank account entity for table LY_CONTA_BANCO, identified by the three-part ContaBancoId (bank,
 * branch, account) and holding the holder name, notes, origin and classification. It is the
 * inverse side of four one-to-many links: boleto options, boletos, credit postings and agreements.
 * Each of these points back through its own contaBanco property, which owns the foreign key. All
 * four collections load lazily, so they are filled only while a persistence session is open.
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
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Classe que representa uma conta bancária utilizada pela Faculdade.
 * Normalmente serão as contas que a Faculdade recebe os pagamentos.
 * 
 */
@Entity
@Table(name = "LY_CONTA_BANCO")
public class ContaBanco implements Serializable {

	private static final long serialVersionUID = 1L;
	private ContaBancoId id;
	private String titular;
	private String obs;
	private String localOrigem;
	private String classificacao;
	/**
	 * The collections start as empty sets, so a new account, or one built with the two-argument
	 * constructor, returns non-null sets. The full constructor replaces them with whatever sets it
	 * receives, null included.
	 */
	private Set<OpcoesBoleto> opcoesBoletos = new HashSet<OpcoesBoleto>(0);
	private Set<Boleto> boletos = new HashSet<Boleto>(0);
	private Set<LancamentoCredito> lancamentoCreditos = new HashSet<LancamentoCredito>(
			0);
	private Set<ContaConvenio> contaConvenios = new HashSet<ContaConvenio>(0);

	public ContaBanco() {
	}

	/**
	 * Sets only the two values mapped as non-null; the optional columns stay null.
	 */
	public ContaBanco(ContaBancoId id, String titular) {
		this.id = id;
		this.titular = titular;
	}

	public ContaBanco(ContaBancoId id, String titular, String obs,
			String localOrigem, String classificacao,
			Set<OpcoesBoleto> opcoesBoletos, Set<Boleto> boletos,
			Set<LancamentoCredito> lancamentoCreditos,
			Set<ContaConvenio> contaConvenios) {
		this.id = id;
		this.titular = titular;
		this.obs = obs;
		this.localOrigem = localOrigem;
		this.classificacao = classificacao;
		this.opcoesBoletos = opcoesBoletos;
		this.boletos = boletos;
		this.lancamentoCreditos = lancamentoCreditos;
		this.contaConvenios = contaConvenios;
	}

	/**
	 * The overrides fix the column names and limits for the key parts: BANCO is numeric with at
	 * most three digits, and AGENCIA and CONTA_BANCO are text of at most 15 characters.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "banco", column = @Column(name = "BANCO", nullable = false, precision = 3, scale = 0)),
			@AttributeOverride(name = "agencia", column = @Column(name = "AGENCIA", nullable = false, length = 15)),
			@AttributeOverride(name = "contaBanco", column = @Column(name = "CONTA_BANCO", nullable = false, length = 15)) })
	public ContaBancoId getId() {
		return this.id;
	}

	public void setId(ContaBancoId id) {
		this.id = id;
	}

	@Column(name = "TITULAR", nullable = false, length = 100)
	public String getTitular() {
		return this.titular;
	}

	public void setTitular(String titular) {
		this.titular = titular;
	}

	@Column(name = "OBS", length = 2000)
	public String getObs() {
		return this.obs;
	}

	public void setObs(String obs) {
		this.obs = obs;
	}

	@Column(name = "LOCAL_ORIGEM", length = 40)
	public String getLocalOrigem() {
		return this.localOrigem;
	}

	public void setLocalOrigem(String localOrigem) {
		this.localOrigem = localOrigem;
	}

	@Column(name = "CLASSIFICACAO", length = 40)
	public String getClassificacao() {
		return this.classificacao;
	}

	public void setClassificacao(String classificacao) {
		this.classificacao = classificacao;
	}

	/**
	 * Because of mappedBy, adding an option to this set alone does not store the link; the
	 * option's own contaBanco must also be set.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "contaBanco")
	public Set<OpcoesBoleto> getOpcoesBoletos() {
		return this.opcoesBoletos;
	}

	public void setOpcoesBoletos(Set<OpcoesBoleto> opcoesBoletos) {
		this.opcoesBoletos = opcoesBoletos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "contaBanco")
	public Set<Boleto> getBoletos() {
		return this.boletos;
	}

	public void setBoletos(Set<Boleto> boletos) {
		this.boletos = boletos;
	}

	/**
	 * The JPA property name comes from this getter, so queries must call it lancCreditos, not
	 * lancamentoCreditos.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "contaBanco")
	public Set<LancamentoCredito> getLancCreditos() {
		return this.lancamentoCreditos;
	}

	public void setLancCreditos(Set<LancamentoCredito> lancamentoCreditos) {
		this.lancamentoCreditos = lancamentoCreditos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "contaBanco")
	public Set<ContaConvenio> getContaConvenios() {
		return this.contaConvenios;
	}

	public void setContaConvenios(Set<ContaConvenio> contaConvenios) {
		this.contaConvenios = contaConvenios;
	}

}
