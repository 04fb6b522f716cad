/*
 * Maps one row of table LY_BOLETO to a JPA entity. Hibernate reads and writes it through the
 * getters and setters, because the mapping annotations sit on the accessors and not on the fields.
 * Each row is keyed by the numeric BOLETO column. It links lazily to a required
 * ResponsavelFinanceiro, an optional Empresa and a required ContaBanco that is joined on three
 * columns. The rest are plain columns: timestamps as Date, amounts as BigDecimal and one-character
 * flags read through the Hibernate type named "sim_nao". Four one-to-many sets hold child rows
 * whose own boleto property owns the foreign key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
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
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

/**
 * Boleto entity.
 */
@Entity
@Table(name = "LY_BOLETO")
public class Boleto implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key value, mapped to column BOLETO; with no generator annotation the caller must
	 * assign it before persisting.
	 */
	private Long boleto;

	/**
	 * Required owner of the row, held in column RESP and loaded lazily on first access.
	 */
	private ResponsavelFinanceiro responsavelFinanceiro;

	/**
	 * Optional link through column EMPRESA; null means the column is left empty.
	 */
	private Empresa empresa;

	/**
	 * Required account, identified by the BANCO, AGENCIA and CONTA_BANCO columns together, so all
	 * three must match a ContaBanco key.
	 */
	private ContaBanco contaBanco;

	private Date dataProc;

	/**
	 * Required number, separate from the primary key, kept in column NOSSO_NUMERO.
	 */
	private Long nossoNumero;

	private String instrucoes;

	private Long lote;

	private String arquivoRetorno;

	/**
	 * The Boolean flags from here on are boxed, so each can hold null in Java even where its
	 * column is declared non-null; the minimal constructor is the place that sets all of those
	 * required ones.
	 */
	private Boolean debitoAutomatico;

	private Boolean debitoAutoCancelado;

	private Boolean removido;

	private Boolean aceito;

	private Boolean impresso;

	private Boolean enviado;

	private String carteira;

	private String obs;

	private Boolean envCancel;

	private Boolean cancelBanco;

	private String convenio;

	private Boolean impressoWeb;

	/**
	 * Short column declared with precision 3, so values above 999 do not fit the declared size.
	 */
	private Short debautBanco;

	private String debautAgencia;

	private String debautContaBanco;

	private String dvAgencia;

	private String dvConta;

	private String dvAgenciaConta;

	private Short operacao;

	private Long identCliente;

	private Date dataRegistro;

	private Date dataCancelamento;

	/**
	 * RPS and NFE numbers are declared with precision 12, which a Long holds without overflow.
	 */
	private Long numeroRps;

	private Date dataEnvioRps;

	private BigDecimal valorServicoRps;

	private BigDecimal valorDeducaoRps;

	private Long numeroNfe;

	private Date dataEmissaoNfe;

	private BigDecimal valorIss;

	private Date dataEmissaoRps;

	private Date dataRemocao;

	private Boolean onLine;

	private BigDecimal valorTarifaBco;

	/**
	 * Each set starts empty so that a newly built entity can be iterated without a null check; the
	 * full constructor and the setters replace these instances.
	 */
	private Set<ItemCredito> itemCreditos = new HashSet<ItemCredito>(0);

	private Set<ItemBoletoRemovido> itemBoletoRemovidos = new HashSet<ItemBoletoRemovido>(
			0);

	private Set<ItemLancamento> itemLancamentos = new HashSet<ItemLancamento>(0);

	private Set<LancamentoCredito> lancamentoCreditos = new HashSet<LancamentoCredito>(0);

	// Constructors

	/** default constructor */
	public Boleto() {
	}

	/** minimal constructor */
	public Boleto(final Long boleto,
			final ResponsavelFinanceiro responsavelFinanceiro,
			final ContaBanco contaBanco, final Date dataProc,
			final Long nossoNumero, final Boolean debitoAutomatico,
			final Boolean debitoAutoCancelado, final Boolean removido,
			final Boolean aceito, final Boolean impresso,
			final Boolean enviado, final Boolean envCancel,
			final Boolean cancelBanco, final Boolean impressoWeb) {
		// Sets exactly the properties whose columns are declared nullable = false, so a row built
		// this way has every required column given, provided no argument is null.
		this.boleto = boleto;
		this.responsavelFinanceiro = responsavelFinanceiro;
		this.contaBanco = contaBanco;
		this.dataProc = dataProc;
		this.nossoNumero = nossoNumero;
		this.debitoAutomatico = debitoAutomatico;
		this.debitoAutoCancelado = debitoAutoCancelado;
		this.removido = removido;
		this.aceito = aceito;
		this.impresso = impresso;
		this.enviado = enviado;
		this.envCancel = envCancel;
		this.cancelBanco = cancelBanco;
		this.impressoWeb = impressoWeb;
	}

	/** full constructor */
	public Boleto(final Long boleto,
			final ResponsavelFinanceiro responsavelFinanceiro,
			final Empresa empresa, final ContaBanco contaBanco,
			final Date dataProc, final Long nossoNumero,
			final String instrucoes, final Long lote,
			final String arquivoRetorno, final Boolean debitoAutomatico,
			final Boolean debitoAutoCancelado, final Boolean removido,
			final Boolean aceito, final Boolean impresso,
			final Boolean enviado, final String carteira, final String obs,
			final Boolean envCancel, final Boolean cancelBanco,
			final String convenio, final Boolean impressoWeb,
			final Short debautBanco, final String debautAgencia,
			final String debautContaBanco, final String dvAgencia,
			final String dvConta, final String dvAgenciaConta,
			final Short operacao, final Long identCliente,
			final Date dataRegistro, final Date dataCancelamento,
			final Long numeroRps, final Date dataEnvioRps,
			final BigDecimal valorServicoRps,
			final BigDecimal valorDeducaoRps, final Long numeroNfe,
			final Date dataEmissaoNfe, final BigDecimal valorIss,
			final Date dataEmissaoRps, final Date dataRemocao,
			final Boolean onLine, final BigDecimal valorTarifaBco,
			final Set<ItemCredito> itemCreditos,
			final Set<ItemBoletoRemovido> itemBoletoRemovidos,
			final Set<ItemLancamento> itemLancamentos,
			final Set<LancamentoCredito> lancamentoCreditos) {
		// Assigns each argument as it stands, with no checks; a null set replaces the empty
		// default and leaves that collection null.
		this.boleto = boleto;
		this.responsavelFinanceiro = responsavelFinanceiro;
		this.empresa = empresa;
		this.contaBanco = contaBanco;
		this.dataProc = dataProc;
		this.nossoNumero = nossoNumero;
		this.instrucoes = instrucoes;
		this.lote = lote;
		this.arquivoRetorno = arquivoRetorno;
		this.debitoAutomatico = debitoAutomatico;
		this.debitoAutoCancelado = debitoAutoCancelado;
		this.removido = removido;
		this.aceito = aceito;
		this.impresso = impresso;
		this.enviado = enviado;
		this.carteira = carteira;
		this.obs = obs;
		this.envCancel = envCancel;
		this.cancelBanco = cancelBanco;
		this.convenio = convenio;
		this.impressoWeb = impressoWeb;
		this.debautBanco = debautBanco;
		this.debautAgencia = debautAgencia;
		this.debautContaBanco = debautContaBanco;
		this.dvAgencia = dvAgencia;
		this.dvConta = dvConta;
		this.dvAgenciaConta = dvAgenciaConta;
		this.operacao = operacao;
		this.identCliente = identCliente;
		this.dataRegistro = dataRegistro;
		this.dataCancelamento = dataCancelamento;
		this.numeroRps = numeroRps;
		this.dataEnvioRps = dataEnvioRps;
		this.valorServicoRps = valorServicoRps;
		this.valorDeducaoRps = valorDeducaoRps;
		this.numeroNfe = numeroNfe;
		this.dataEmissaoNfe = dataEmissaoNfe;
		this.valorIss = valorIss;
		this.dataEmissaoRps = dataEmissaoRps;
		this.dataRemocao = dataRemocao;
		this.onLine = onLine;
		this.valorTarifaBco = valorTarifaBco;
		// The caller's set objects become the entity's collections, so later changes made through
		// either reference affect the same set.
		this.itemCreditos = itemCreditos;
		this.itemBoletoRemovidos = itemBoletoRemovidos;
		this.itemLancamentos = itemLancamentos;
		this.lancamentoCreditos = lancamentoCreditos;
	}

	// Property accessors
	@Id
	@Column(name = "BOLETO", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getBoleto() {
		return this.boleto;
	}

	public void setBoleto(final Long boleto) {
		this.boleto = boleto;
	}

	/**
	 * Lazy fetching means the ResponsavelFinanceiro is read only when first used, which needs the
	 * persistence session still open at that moment.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "RESP", nullable = false)
	public ResponsavelFinanceiro getResponsavelFinanceiro() {
		return this.responsavelFinanceiro;
	}

	public void setResponsavelFinanceiro(
			final ResponsavelFinanceiro responsavelFinanceiro) {
		this.responsavelFinanceiro = responsavelFinanceiro;
	}

	/**
	 * No nullable = false here, unlike RESP, so a Boleto may be saved without an Empresa.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "EMPRESA")
	public Empresa getEmpresa() {
		return this.empresa;
	}

	public void setEmpresa(final Empresa empresa) {
		this.empresa = empresa;
	}

	/**
	 * Composite foreign key: the three join columns must be listed to match the referenced key
	 * columns of ContaBanco, and none of them may be null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "BANCO", referencedColumnName = "BANCO", nullable = false),
			@JoinColumn(name = "AGENCIA", referencedColumnName = "AGENCIA", nullable = false),
			@JoinColumn(name = "CONTA_BANCO", referencedColumnName = "CONTA_BANCO", nullable = false) })
	public ContaBanco getContaBanco() {
		return this.contaBanco;
	}

	public void setContaBanco(final ContaBanco contaBanco) {
		this.contaBanco = contaBanco;
	}

	/**
	 * TIMESTAMP keeps both date and time; length 23 only describes the column for schema
	 * generation.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_PROC", nullable = false, length = 23)
	public Date getDataProc() {
		return this.dataProc;
	}

	public void setDataProc(final Date dataProc) {
		this.dataProc = dataProc;
	}

	/**
	 * Precision 15 with scale 0 sizes the column for whole numbers of up to 15 digits; Java does
	 * not enforce this limit, so a larger Long fails only when the database rejects it.
	 */
	@Column(name = "NOSSO_NUMERO", nullable = false, precision = 15, scale = 0)
	public Long getNossoNumero() {
		return this.nossoNumero;
	}

	public void setNossoNumero(final Long nossoNumero) {
		this.nossoNumero = nossoNumero;
	}

	@Column(name = "INSTRUCOES", length = 500)
	public String getInstrucoes() {
		return this.instrucoes;
	}

	public void setInstrucoes(final String instrucoes) {
		this.instrucoes = instrucoes;
	}

	@Column(name = "LOTE", precision = 10, scale = 0)
	public Long getLote() {
		return this.lote;
	}

	public void setLote(final Long lote) {
		this.lote = lote;
	}

	@Column(name = "ARQUIVO_RETORNO", length = 100)
	public String getArquivoRetorno() {
		return this.arquivoRetorno;
	}

	public void setArquivoRetorno(final String arquivoRetorno) {
		this.arquivoRetorno = arquivoRetorno;
	}

	/**
	 * The "sim_nao" type turns the Boolean into a one-character column value; Hibernate must know
	 * a type of that name, or the mapping fails to load.
	 */
	@Column(name = "DEBITO_AUTOMATICO", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getDebitoAutomatico() {
		return this.debitoAutomatico;
	}

	public void setDebitoAutomatico(final Boolean debitoAutomatico) {
		this.debitoAutomatico = debitoAutomatico;
	}

	@Column(name = "DEBITO_AUTO_CANCELADO", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getDebitoAutoCancelado() {
		return this.debitoAutoCancelado;
	}

	public void setDebitoAutoCancelado(final Boolean debitoAutoCancelado) {
		this.debitoAutoCancelado = debitoAutoCancelado;
	}

	@Column(name = "REMOVIDO", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getRemovido() {
		return this.removido;
	}

	public void setRemovido(final Boolean removido) {
		this.removido = removido;
	}

	@Column(name = "ACEITO", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getAceito() {
		return this.aceito;
	}

	public void setAceito(final Boolean aceito) {
		this.aceito = aceito;
	}

	@Column(name = "IMPRESSO", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getImpresso() {
		return this.impresso;
	}

	public void setImpresso(final Boolean impresso) {
		this.impresso = impresso;
	}

	@Column(name = "ENVIADO", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getEnviado() {
		return this.enviado;
	}

	public void setEnviado(final Boolean enviado) {
		this.enviado = enviado;
	}

	@Column(name = "CARTEIRA", length = 15)
	public String getCarteira() {
		return this.carteira;
	}

	public void setCarteira(final String carteira) {
		this.carteira = carteira;
	}

	@Column(name = "OBS", length = 100)
	public String getObs() {
		return this.obs;
	}

	public void setObs(final String obs) {
		this.obs = obs;
	}

	/**
	 * Same one-character flag mapping as the other required flags.
	 */
	@Column(name = "ENV_CANCEL", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getEnvCancel() {
		return this.envCancel;
	}

	public void setEnvCancel(final Boolean envCancel) {
		this.envCancel = envCancel;
	}

	@Column(name = "CANCEL_BANCO", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getCancelBanco() {
		return this.cancelBanco;
	}

	public void setCancelBanco(final Boolean cancelBanco) {
		this.cancelBanco = cancelBanco;
	}

	@Column(name = "CONVENIO", length = 20)
	public String getConvenio() {
		return this.convenio;
	}

	public void setConvenio(final String convenio) {
		this.convenio = convenio;
	}

	@Column(name = "IMPRESSO_WEB", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getImpressoWeb() {
		return this.impressoWeb;
	}

	public void setImpressoWeb(final Boolean impressoWeb) {
		this.impressoWeb = impressoWeb;
	}

	@Column(name = "DEBAUT_BANCO", precision = 3, scale = 0)
	public Short getDebautBanco() {
		return this.debautBanco;
	}

	public void setDebautBanco(final Short debautBanco) {
		this.debautBanco = debautBanco;
	}

	@Column(name = "DEBAUT_AGENCIA", length = 15)
	public String getDebautAgencia() {
		return this.debautAgencia;
	}

	public void setDebautAgencia(final String debautAgencia) {
		this.debautAgencia = debautAgencia;
	}

	@Column(name = "DEBAUT_CONTA_BANCO", length = 15)
	public String getDebautContaBanco() {
		return this.debautContaBanco;
	}

	public void setDebautContaBanco(final String debautContaBanco) {
		this.debautContaBanco = debautContaBanco;
	}

	@Column(name = "DV_AGENCIA", length = 15)
	public String getDvAgencia() {
		return this.dvAgencia;
	}

	public void setDvAgencia(final String dvAgencia) {
		this.dvAgencia = dvAgencia;
	}

	@Column(name = "DV_CONTA", length = 15)
	public String getDvConta() {
		return this.dvConta;
	}

	public void setDvConta(final String dvConta) {
		this.dvConta = dvConta;
	}

	@Column(name = "DV_AGENCIA_CONTA", length = 15)
	public String getDvAgenciaConta() {
		return this.dvAgenciaConta;
	}

	public void setDvAgenciaConta(final String dvAgenciaConta) {
		this.dvAgenciaConta = dvAgenciaConta;
	}

	@Column(name = "OPERACAO", precision = 3, scale = 0)
	public Short getOperacao() {
		return this.operacao;
	}

	public void setOperacao(final Short operacao) {
		this.operacao = operacao;
	}

	@Column(name = "IDENT_CLIENTE", precision = 10, scale = 0)
	public Long getIdentCliente() {
		return this.identCliente;
	}

	public void setIdentCliente(final Long identCliente) {
		this.identCliente = identCliente;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_REGISTRO", length = 23)
	public Date getDataRegistro() {
		return this.dataRegistro;
	}

	public void setDataRegistro(final Date dataRegistro) {
		this.dataRegistro = dataRegistro;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_CANCELAMENTO", length = 23)
	public Date getDataCancelamento() {
		return this.dataCancelamento;
	}

	public void setDataCancelamento(final Date dataCancelamento) {
		this.dataCancelamento = dataCancelamento;
	}

	@Column(name = "NUMERO_RPS", precision = 12, scale = 0)
	public Long getNumeroRps() {
		return this.numeroRps;
	}

	public void setNumeroRps(final Long numeroRps) {
		this.numeroRps = numeroRps;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_ENVIO_RPS", length = 23)
	public Date getDataEnvioRps() {
		return this.dataEnvioRps;
	}

	public void setDataEnvioRps(final Date dataEnvioRps) {
		this.dataEnvioRps = dataEnvioRps;
	}

	/**
	 * Precision 10 is given without a scale, so the number of decimal places comes from the column
	 * definition in the database, not from this mapping.
	 */
	@Column(name = "VALOR_SERVICO_RPS", precision = 10)
	public BigDecimal getValorServicoRps() {
		return this.valorServicoRps;
	}

	public void setValorServicoRps(final BigDecimal valorServicoRps) {
		this.valorServicoRps = valorServicoRps;
	}

	@Column(name = "VALOR_DEDUCAO_RPS", precision = 10)
	public BigDecimal getValorDeducaoRps() {
		return this.valorDeducaoRps;
	}

	public void setValorDeducaoRps(final BigDecimal valorDeducaoRps) {
		this.valorDeducaoRps = valorDeducaoRps;
	}

	@Column(name = "NUMERO_NFE", precision = 12, scale = 0)
	public Long getNumeroNfe() {
		return this.numeroNfe;
	}

	public void setNumeroNfe(final Long numeroNfe) {
		this.numeroNfe = numeroNfe;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_EMISSAO_NFE", length = 23)
	public Date getDataEmissaoNfe() {
		return this.dataEmissaoNfe;
	}

	public void setDataEmissaoNfe(final Date dataEmissaoNfe) {
		this.dataEmissaoNfe = dataEmissaoNfe;
	}

	/**
	 * Amount column mapped like the other BigDecimal values: precision 10, no scale given.
	 */
	@Column(name = "VALOR_ISS", precision = 10)
	public BigDecimal getValorIss() {
		return this.valorIss;
	}

	public void setValorIss(final BigDecimal valorIss) {
		this.valorIss = valorIss;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_EMISSAO_RPS", length = 23)
	public Date getDataEmissaoRps() {
		return this.dataEmissaoRps;
	}

	public void setDataEmissaoRps(final Date dataEmissaoRps) {
		this.dataEmissaoRps = dataEmissaoRps;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_REMOCAO", length = 23)
	public Date getDataRemocao() {
		return this.dataRemocao;
	}

	public void setDataRemocao(final Date dataRemocao) {
		this.dataRemocao = dataRemocao;
	}

	/**
	 * The only flag whose column may be null, so getOnLine can return null for a stored row as
	 * well as true or false.
	 */
	@Column(name = "ON_LINE", length = 1)
	@Type(type = "sim_nao")
	public Boolean getOnLine() {
		return this.onLine;
	}

	public void setOnLine(final Boolean onLine) {
		this.onLine = onLine;
	}

	@Column(name = "VALOR_TARIFA_BCO", precision = 10)
	public BigDecimal getValorTarifaBco() {
		return this.valorTarifaBco;
	}

	public void setValorTarifaBco(final BigDecimal valorTarifaBco) {
		this.valorTarifaBco = valorTarifaBco;
	}

	/**
	 * With property access the persistent name is itemCreds, taken from the accessor, not
	 * itemCreditos; queries and mappings must use itemCreds. mappedBy makes ItemCredito.boleto the
	 * owning side, so adding to this set alone stores no link.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "boleto")
	public Set<ItemCredito> getItemCreds() {
		return this.itemCreditos;
	}

	public void setItemCreds(final Set<ItemCredito> itemCreds) {
		this.itemCreditos = itemCreds;
	}

	/**
	 * Inverse side owned by ItemBoletoRemovido.boleto; to store a link, set that property on the
	 * child.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "boleto")
	public Set<ItemBoletoRemovido> getItemBoletoRemovidos() {
		return this.itemBoletoRemovidos;
	}

	public void setItemBoletoRemovidos(
			final Set<ItemBoletoRemovido> itemBoletoRemovidos) {
		this.itemBoletoRemovidos = itemBoletoRemovidos;
	}

	/**
	 * Inverse side owned by ItemLancamento.boleto, loaded lazily like the other sets.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "boleto")
	public Set<ItemLancamento> getItemLancamentos() {
		return this.itemLancamentos;
	}

	public void setItemLancamentos(final Set<ItemLancamento> itemLancamentos) {
		this.itemLancamentos = itemLancamentos;
	}

	/**
	 * Persistent property name is lancCreditos, taken from the accessor; LancamentoCredito.boleto
	 * owns the foreign key.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "boleto")
	public Set<LancamentoCredito> getLancCreditos() {
		return this.lancamentoCreditos;
	}

	public void setLancCreditos(final Set<LancamentoCredito> lancCreditos) {
		this.lancamentoCreditos = lancCreditos;
	}

}
