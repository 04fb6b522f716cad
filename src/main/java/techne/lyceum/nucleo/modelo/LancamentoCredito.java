/*
 * Maps one row of table LY_LANC_CREDITO, a credit entry, to an object that the persistence
 * provider loads and saves. The @Id sits on a getter, so JPA uses property access: every column
 * and relationship is read and written through the getter/setter pairs, not through the fields
 * directly. Each entry requires a ResponsavelFinanceiro and may point to a Cheque, a deposit
 * ContaBanco, a Boleto and a DetalhamentoCred. ItemCredito rows and a CredCartao point back to the
 * entry. Every association loads lazily, so it must be reached while the persistence context that
 * loaded the entry is still open.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_LANC_CREDITO")
public class LancamentoCredito implements Serializable {

	/**
	 * Fixed serialization version. Instances may be serialized while detached, and a copy written
	 * under one field layout can fail to read under another if this value stays the same.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * This key is a primitive, so an instance built with the no-arg constructor holds 0 here until
	 * it is set, never null.
	 */
	private long lancCred;
	private Cheque cheque;
	private ResponsavelFinanceiro responsavelFinanceiro;
	private ContaBanco contaBanco;
	private Boleto boleto;
	private DetalhamentoCred detalhamentoCred;
	private Date dtCredito;
	private String tipoPagamento;
	private Date data;
	private Long lote;
	private String descricao;
	private Character validoAposComp;
	private String autenticacao;
	private Long nossoNumero;
	private Short bancoCob;
	private String agenciaCob;
	private Short bcoDeb;
	private String agDeb;
	private String contaDeb;
	private String dvContaDeb;
	private Date dtDeposito;
	/**
	 * Starts as an empty set so that a new entry can be given items without a null check. The full
	 * constructor replaces it with whatever it receives, and a null argument leaves this field
	 * null.
	 */
	private Set<ItemCredito> itemCreditos = new HashSet<ItemCredito>(0);
	private CredCartao credCartao;

	/**
	 * JPA needs this constructor to create instances from rows. It leaves every field at its
	 * default value.
	 */
	public LancamentoCredito() {
	}

	/**
	 * Sets exactly the values whose columns are NOT NULL in this mapping (LANC_CRED, RESP and
	 * TIPO_PAGAMENTO). These are the minimum an insert needs to satisfy the column constraints.
	 */
	public LancamentoCredito(long lancCred, ResponsavelFinanceiro responsavelFinanceiro,
			String tipoPagamento) {
		this.lancCred = lancCred;
		this.responsavelFinanceiro = responsavelFinanceiro;
		this.tipoPagamento = tipoPagamento;
	}

	/**
	 * Copies each argument as given. It does no validation and makes no copy of the item set, so
	 * the caller and the entity share that set.
	 */
	public LancamentoCredito(long lancCred, Cheque cheque, ResponsavelFinanceiro responsavelFinanceiro,
			ContaBanco contaBanco, Boleto boleto, DetalhamentoCred detalhamentoCred, Date dtCredito,
			String tipoPagamento, Date data, Long lote, String descricao,
			Character validoAposComp, String autenticacao, Long nossoNumero, Short bancoCob,
			String agenciaCob, Short bcoDeb, String agDeb, String contaDeb, String dvContaDeb,
			Date dtDeposito, Set<ItemCredito> itemCreditos, CredCartao credCartao) {
		this.lancCred = lancCred;
		this.cheque = cheque;
		this.responsavelFinanceiro = responsavelFinanceiro;
		this.contaBanco = contaBanco;
		this.boleto = boleto;
		this.detalhamentoCred = detalhamentoCred;
		this.dtCredito = dtCredito;
		this.tipoPagamento = tipoPagamento;
		this.data = data;
		this.lote = lote;
		this.descricao = descricao;
		this.validoAposComp = validoAposComp;
		this.autenticacao = autenticacao;
		this.nossoNumero = nossoNumero;
		this.bancoCob = bancoCob;
		this.agenciaCob = agenciaCob;
		this.bcoDeb = bcoDeb;
		this.agDeb = agDeb;
		this.contaDeb = contaDeb;
		this.dvContaDeb = dvContaDeb;
		this.dtDeposito = dtDeposito;
		this.itemCreditos = itemCreditos;
		this.credCartao = credCartao;
	}

	/**
	 * No generation strategy is declared, so the caller must assign this key before persisting.
	 * The column holds up to 10 digits, for example 9999999999, which fits in a long.
	 */
	@Id
	@Column(name = "LANC_CRED", unique = true, nullable = false, precision = 10, scale = 0)
	public long getLancCred() {
		return this.lancCred;
	}

	public void setLancCred(long lancCred) {
		this.lancCred = lancCred;
	}

	/**
	 * The cheque is found by a five-column composite key: BANCO, AGENCIA, CONTA_BANCO, SERIE and
	 * NUMERO, each matching the column of the same name on the Cheque side. Under property access
	 * the property takes its name from this accessor pair, cheques, so a query that navigates it
	 * must use that name.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "BANCO", referencedColumnName = "BANCO"),
			@JoinColumn(name = "AGENCIA", referencedColumnName = "AGENCIA"),
			@JoinColumn(name = "CONTA_BANCO", referencedColumnName = "CONTA_BANCO"),
			@JoinColumn(name = "SERIE", referencedColumnName = "SERIE"),
			@JoinColumn(name = "NUMERO", referencedColumnName = "NUMERO") })
	public Cheque getCheques() {
		return this.cheque;
	}

	public void setCheques(Cheque cheque) {
		this.cheque = cheque;
	}

	/**
	 * RESP is NOT NULL, so an entry cannot be saved without a responsible party.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "RESP", nullable = false)
	public ResponsavelFinanceiro getResponsavelFinanceiro() {
		return this.responsavelFinanceiro;
	}

	public void setResponsavelFinanceiro(ResponsavelFinanceiro responsavelFinanceiro) {
		this.responsavelFinanceiro = responsavelFinanceiro;
	}

	/**
	 * The deposit account uses its own three columns, each suffixed _DEPOSITO, which reference
	 * BANCO, AGENCIA and CONTA_BANCO on ContaBanco. This keeps them apart from this table's own
	 * BANCO, AGENCIA and CONTA_BANCO columns, which the cheque join above uses.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "BANCO_DEPOSITO", referencedColumnName = "BANCO"),
			@JoinColumn(name = "AGENCIA_DEPOSITO", referencedColumnName = "AGENCIA"),
			@JoinColumn(name = "CONTA_BANCO_DEPOSITO", referencedColumnName = "CONTA_BANCO") })
	public ContaBanco getContaBanco() {
		return this.contaBanco;
	}

	public void setContaBanco(ContaBanco contaBanco) {
		this.contaBanco = contaBanco;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "BOLETO")
	public Boleto getBoleto() {
		return this.boleto;
	}

	public void setBoleto(Boleto boleto) {
		this.boleto = boleto;
	}

	/**
	 * The join column here is TIPO_CRED, so the linked DetalhamentoCred is found by the code
	 * stored in that column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIPO_CRED")
	public DetalhamentoCred getDetalhamentoCred() {
		return this.detalhamentoCred;
	}

	public void setDetalhamentoCred(DetalhamentoCred detalhamentoCred) {
		this.detalhamentoCred = detalhamentoCred;
	}

	/**
	 * Stored with both date and time. The column is nullable, unlike TIPO_PAGAMENTO.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_CREDITO", length = 23)
	public Date getDtCredito() {
		return this.dtCredito;
	}

	public void setDtCredito(Date dtCredito) {
		this.dtCredito = dtCredito;
	}

	/**
	 * The column is required and holds at most 15 characters. The setter checks neither rule.
	 */
	@Column(name = "TIPO_PAGAMENTO", nullable = false, length = 15)
	public String getTipoPagamento() {
		return this.tipoPagamento;
	}

	public void setTipoPagamento(String tipoPagamento) {
		this.tipoPagamento = tipoPagamento;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA", length = 23)
	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	@Column(name = "LOTE", precision = 10, scale = 0)
	public Long getLote() {
		return this.lote;
	}

	public void setLote(Long lote) {
		this.lote = lote;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * A single-character flag held as a Character, so it can be null when the column is empty.
	 */
	@Column(name = "VALIDO_APOS_COMP", length = 1)
	public Character getValidoAposComp() {
		return this.validoAposComp;
	}

	public void setValidoAposComp(Character validoAposComp) {
		this.validoAposComp = validoAposComp;
	}

	@Column(name = "AUTENTICACAO", length = 100)
	public String getAutenticacao() {
		return this.autenticacao;
	}
	
	public void setAutenticacao(String autenticacao) {
		this.autenticacao = autenticacao;
	}

	/**
	 * A precision of 15 digits fits in a Long, whose maximum is about 9.2 × 10^18.
	 */
	@Column(name = "NOSSO_NUMERO", precision = 15, scale = 0)
	public Long getNossoNumero() {
		return this.nossoNumero;
	}

	public void setNossoNumero(Long nossoNumero) {
		this.nossoNumero = nossoNumero;
	}

	/**
	 * A three-digit code, at most 999, which fits a Short (maximum 32767). The same holds for
	 * BCO_DEB below.
	 */
	@Column(name = "BANCO_COB", precision = 3, scale = 0)
	public Short getBancoCob() {
		return this.bancoCob;
	}

	public void setBancoCob(Short bancoCob) {
		this.bancoCob = bancoCob;
	}

	@Column(name = "AGENCIA_COB", length = 15)
	public String getAgenciaCob() {
		return this.agenciaCob;
	}

	public void setAgenciaCob(String agenciaCob) {
		this.agenciaCob = agenciaCob;
	}

	@Column(name = "BCO_DEB", precision = 3, scale = 0)
	public Short getBcoDeb() {
		return this.bcoDeb;
	}

	public void setBcoDeb(Short bcoDeb) {
		this.bcoDeb = bcoDeb;
	}

	@Column(name = "AG_DEB", length = 7)
	public String getAgDeb() {
		return this.agDeb;
	}

	public void setAgDeb(String agDeb) {
		this.agDeb = agDeb;
	}

	@Column(name = "CONTA_DEB", length = 15)
	public String getContaDeb() {
		return this.contaDeb;
	}

	public void setContaDeb(String contaDeb) {
		this.contaDeb = contaDeb;
	}

	@Column(name = "DV_CONTA_DEB", length = 2)
	public String getDvContaDeb() {
		return this.dvContaDeb;
	}

	public void setDvContaDeb(String dvContaDeb) {
		this.dvContaDeb = dvContaDeb;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_DEPOSITO", length = 23)
	public Date getDtDeposito() {
		return this.dtDeposito;
	}

	public void setDtDeposito(Date dtDeposito) {
		this.dtDeposito = dtDeposito;
	}

	/**
	 * This is the inverse side: ItemCredito owns the link through its lancCredito property. Adding
	 * an item to this set does not write the foreign key; the item itself must reference this
	 * entry. The property is named itemCreds, after this accessor pair.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "lancCredito")
	public Set<ItemCredito> getItemCreds() {
		return this.itemCreditos;
	}

	public void setItemCreds(Set<ItemCredito> itemCreditos) {
		this.itemCreditos = itemCreditos;
	}

	/**
	 * Also an inverse side: CredCartao holds the join column through its lancCredito property, and
	 * this lazy one-to-one is resolved from that side.
	 */
	@OneToOne(fetch = FetchType.LAZY, mappedBy = "lancCredito")
	public CredCartao getCredCartao() {
		return this.credCartao;
	}

	public void setCredCartao(CredCartao credCartao) {
		this.credCartao = credCartao;
	}

}
