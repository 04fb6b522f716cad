/*
 * Maps one row of LY_ITEM_LANC as a JPA entity whose annotations sit on the getters, so Hibernate
 * reads and writes state through the accessor pairs and takes property names from the getter
 * names. Each row is identified by the embedded ItemLancamentoId (COBRANCA plus ITEMCOBRANCA) and
 * links lazily to EventoFinanceiro, Cobranca, Acordo, Bolsa, Curriculo, LancamentoDebito,
 * CodigoLancamento, DescontoDebito, Boleto and Devolucao. Rows also link to each other: a row may
 * point to another row of the same table through COBRANCA_ORIG and ITEMCOBRANCA_ORIG, and that row
 * lists it in its inverse itemLancamentos set. Some associations reuse columns that another
 * mapping already writes, so they are read-only.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_ITEM_LANC")
public class ItemLancamento implements Serializable {

	private static final long serialVersionUID = 1L;
	private ItemLancamentoId id;
	private EventoFinanceiro eventoFinanceiro;
	private Cobranca cobranca;
	private Acordo acordo;
	private Bolsa bolsa;
	private Curriculo curriculo;
	private LancamentoDebito lancamentoDebito;
	private CodigoLancamento codigoLancamento;
	private DescontoDebito descontoDebito;
	private Boleto boleto;
	private ItemLancamento itemLancamento;
	private Devolucao devolucao;
	private Long parcela;
	private Date data;
	private BigDecimal valor;
	private String descricao;
	private String centroDeCusto;
	private String natureza;
	private Short anoRefBolsa;
	private Byte mesRefBolsa;
	private Long numFinanciamento;
	private Boolean encerrProcessado;
	private String eventoCompl;
	private Date dataContabil;
	private Date dtEnvioContab;
	private String unidFisica;
	private Date dataDisputa;
	private Date dataDecisaoDisputa;
	private Boolean disputaAceita;
	private Boolean disputaAjustada;
	private String motivoDecisao;
	/**
	 * Starts as an empty set so a new instance can be iterated without a null check; the full
	 * constructor and setItemLancamentos replace it by reference, so passing null leaves it null.
	 */
	private Set<ItemLancamento> itemLancamentos = new HashSet<ItemLancamento>(0);

	public ItemLancamento() {
	}

	/**
	 * Takes the values behind the columns declared non-null: the key columns through id, plus
	 * CODIGO_LANC, DATA, VALOR and ENCERR_PROCESSADO. The cobranca argument only fills a read-only
	 * association, so the COBRANCA value actually written comes from id, and both should name the
	 * same charge.
	 */
	public ItemLancamento(ItemLancamentoId id, Cobranca cobranca, CodigoLancamento codigoLancamento, Date data,
			BigDecimal valor, Boolean encerrProcessado) {
		this.id = id;
		this.cobranca = cobranca;
		this.codigoLancamento = codigoLancamento;
		this.data = data;
		this.valor = valor;
		this.encerrProcessado = encerrProcessado;
	}

	/**
	 * Assigns every mapped property in one call with no checks, and keeps the caller's
	 * itemLancamentos set itself, so later changes to that set are seen here.
	 */
	public ItemLancamento(ItemLancamentoId id, EventoFinanceiro eventoFinanceiro, Cobranca cobranca, Acordo acordo, Bolsa bolsa,
			Curriculo curriculo, LancamentoDebito lancamentoDebito, CodigoLancamento codigoLancamento, DescontoDebito descontoDebito,
			Boleto boleto, ItemLancamento itemLancamento, Devolucao devolucao, Long parcela, Date data, BigDecimal valor,
			String descricao, String centroDeCusto, String natureza, Short anoRefBolsa, Byte mesRefBolsa, Long numFinanciamento,
			Boolean encerrProcessado, String eventoCompl, Date dataContabil, Date dtEnvioContab, String unidFisica, Date dataDisputa,
			Date dataDecisaoDisputa, Boolean disputaAceita, Boolean disputaAjustada, String motivoDecisao,
			Set<ItemLancamento> itemLancamentos) {
		this.id = id;
		this.eventoFinanceiro = eventoFinanceiro;
		this.cobranca = cobranca;
		this.acordo = acordo;
		this.bolsa = bolsa;
		this.curriculo = curriculo;
		this.lancamentoDebito = lancamentoDebito;
		this.codigoLancamento = codigoLancamento;
		this.descontoDebito = descontoDebito;
		this.boleto = boleto;
		this.itemLancamento = itemLancamento;
		this.devolucao = devolucao;
		this.parcela = parcela;
		this.data = data;
		this.valor = valor;
		this.descricao = descricao;
		this.centroDeCusto = centroDeCusto;
		this.natureza = natureza;
		this.anoRefBolsa = anoRefBolsa;
		this.mesRefBolsa = mesRefBolsa;
		this.numFinanciamento = numFinanciamento;
		this.encerrProcessado = encerrProcessado;
		this.eventoCompl = eventoCompl;
		this.dataContabil = dataContabil;
		this.dtEnvioContab = dtEnvioContab;
		this.unidFisica = unidFisica;
		this.dataDisputa = dataDisputa;
		this.dataDecisaoDisputa = dataDecisaoDisputa;
		this.disputaAceita = disputaAceita;
		this.disputaAjustada = disputaAjustada;
		this.motivoDecisao = motivoDecisao;
		this.itemLancamentos = itemLancamentos;
	}

	/**
	 * The overrides name the same COBRANCA and ITEMCOBRANCA columns that ItemLancamentoId declares
	 * on its own getters; the names cobranca and itemcobranca must match that class's property
	 * names.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "cobranca", column = @Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "itemcobranca", column = @Column(name = "ITEMCOBRANCA", nullable = false, precision = 3, scale = 0)) })
	public ItemLancamentoId getId() {
		return this.id;
	}

	/**
	 * Hibernate rejects a changed identifier on a managed instance at flush, so set the key before
	 * the first persist.
	 */
	public void setId(ItemLancamentoId id) {
		this.id = id;
	}

	/**
	 * Every many-to-one in this class is lazy: the related row is loaded on first access, which
	 * needs the persistence session still open. EVENTO may be null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "EVENTO")
	public EventoFinanceiro getEventoFinanceiro() {
		return this.eventoFinanceiro;
	}

	public void setEventoFinanceiro(EventoFinanceiro eventoFinanceiro) {
		this.eventoFinanceiro = eventoFinanceiro;
	}

	/**
	 * COBRANCA is also a key column, so this mapping is neither insertable nor updatable;
	 * setCobranca changes only the in-memory object, and the stored value always follows
	 * id.getCobranca().
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "COBRANCA", nullable = false, insertable = false, updatable = false)
	public Cobranca getCobranca() {
		return this.cobranca;
	}

	public void setCobranca(Cobranca cobranca) {
		this.cobranca = cobranca;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ACORDO")
	public Acordo getAcordo() {
		return this.acordo;
	}

	public void setAcordo(Acordo acordo) {
		this.acordo = acordo;
	}

	/**
	 * Bolsa is joined on two columns, ALUNO and NUM_BOLSA; both are written as null when no Bolsa
	 * is set.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns(value = { @JoinColumn(name = "ALUNO", referencedColumnName = "ALUNO"),
			@JoinColumn(name = "NUM_BOLSA", referencedColumnName = "NUM_BOLSA") })
	public Bolsa getBolsa() {
		return this.bolsa;
	}

	public void setBolsa(Bolsa bolsa) {
		this.bolsa = bolsa;
	}

	/**
	 * Curriculo is matched on CURSO, TURNO and CURRICULO together; all three must match one
	 * Curriculo row for the link to resolve.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns(value = { @JoinColumn(name = "CURSO", referencedColumnName = "CURSO"),
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO"),
			@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO") })
	public Curriculo getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(Curriculo curriculo) {
		this.curriculo = curriculo;
	}

	/**
	 * The persistent property is named lancDebito after this getter, not after the field, so
	 * queries must use lancDebito. This is the writable mapping of LANC_DEB, which descontoDebito
	 * also reads.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "LANC_DEB")
	public LancamentoDebito getLancDebito() {
		return this.lancamentoDebito;
	}

	public void setLancDebito(LancamentoDebito lancamentoDebito) {
		this.lancamentoDebito = lancamentoDebito;
	}

	/**
	 * Same naming rule as lancDebito: the property is codLanc. CODIGO_LANC is non-null, so a row
	 * cannot be inserted without a CodigoLancamento.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODIGO_LANC", nullable = false)
	public CodigoLancamento getCodLanc() {
		return this.codigoLancamento;
	}

	public void setCodLanc(CodigoLancamento codigoLancamento) {
		this.codigoLancamento = codigoLancamento;
	}

	/**
	 * Read-only view joined on LANC_DEB, RESP and MOTIVO_DESCONTO: LANC_DEB is written through
	 * lancDebito, and assigning a DescontoDebito here writes none of the three columns.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns(value = {
			@JoinColumn(name = "LANC_DEB", referencedColumnName = "LANC_DEB", insertable = false, updatable = false),
			@JoinColumn(name = "RESP", referencedColumnName = "RESP", insertable = false, updatable = false),
			@JoinColumn(name = "MOTIVO_DESCONTO", referencedColumnName = "MOTIVO_DESCONTO", insertable = false, updatable = false) })
	public DescontoDebito getDescontoDebito() {
		return this.descontoDebito;
	}

	public void setDescontoDebito(DescontoDebito descontoDebito) {
		this.descontoDebito = descontoDebito;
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
	 * Link to another row of this same table, joined on COBRANCA_ORIG and ITEMCOBRANCA_ORIG
	 * against its key columns. This side owns the link, so setting it here is what gets saved.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns(value = { @JoinColumn(name = "COBRANCA_ORIG", referencedColumnName = "COBRANCA"),
			@JoinColumn(name = "ITEMCOBRANCA_ORIG", referencedColumnName = "ITEMCOBRANCA") })
	public ItemLancamento getItemLancamento() {
		return this.itemLancamento;
	}

	public void setItemLancamento(ItemLancamento itemLancamento) {
		this.itemLancamento = itemLancamento;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DEVOLUCAO")
	public Devolucao getDevolucao() {
		return this.devolucao;
	}

	public void setDevolucao(Devolucao devolucao) {
		this.devolucao = devolucao;
	}

	/**
	 * Precision 10 lets the column hold up to 9999999999, well inside the range of Long.
	 */
	@Column(name = "PARCELA", precision = 10, scale = 0)
	public Long getParcela() {
		return this.parcela;
	}

	public void setParcela(Long parcela) {
		this.parcela = parcela;
	}

	/**
	 * Stored as a full timestamp with date and time; length 23 matches a yyyy-MM-dd HH:mm:ss.SSS
	 * layout.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA", nullable = false, length = 23)
	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	/**
	 * Precision 10 with scale 2 leaves eight digits before the point, so the largest amount the
	 * column holds is 99999999.99.
	 */
	@Column(name = "VALOR", nullable = false, precision = 10, scale = 2)
	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "CENTRO_DE_CUSTO", length = 50)
	public String getCentroDeCusto() {
		return this.centroDeCusto;
	}

	public void setCentroDeCusto(String centroDeCusto) {
		this.centroDeCusto = centroDeCusto;
	}

	@Column(name = "NATUREZA", length = 50)
	public String getNatureza() {
		return this.natureza;
	}

	public void setNatureza(String natureza) {
		this.natureza = natureza;
	}

	@Column(name = "ANO_REF_BOLSA", precision = 4, scale = 0)
	public Short getAnoRefBolsa() {
		return this.anoRefBolsa;
	}

	public void setAnoRefBolsa(Short anoRefBolsa) {
		this.anoRefBolsa = anoRefBolsa;
	}

	/**
	 * Two digits fit the Byte range of -128 to 127.
	 */
	@Column(name = "MES_REF_BOLSA", precision = 2, scale = 0)
	public Byte getMesRefBolsa() {
		return this.mesRefBolsa;
	}

	public void setMesRefBolsa(Byte mesRefBolsa) {
		this.mesRefBolsa = mesRefBolsa;
	}

	@Column(name = "NUM_FINANCIAMENTO", precision = 10, scale = 0)
	public Long getNumFinanciamento() {
		return this.numFinanciamento;
	}

	public void setNumFinanciamento(Long numFinanciamento) {
		this.numFinanciamento = numFinanciamento;
	}

	/**
	 * The Boolean goes through the Hibernate type registered as sim_nao into a one-character
	 * column, and that type name must be registered for the mapping to load. This flag is
	 * non-null, unlike DISPUTA_ACEITA and DISPUTA_AJUSTADA, which share the type.
	 */
	@Column(name = "ENCERR_PROCESSADO", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getEncerrProcessado() {
		return this.encerrProcessado;
	}

	public void setEncerrProcessado(Boolean encerrProcessado) {
		this.encerrProcessado = encerrProcessado;
	}

	@Column(name = "EVENTO_COMPL", length = 50)
	public String getEventoCompl() {
		return this.eventoCompl;
	}

	public void setEventoCompl(String eventoCompl) {
		this.eventoCompl = eventoCompl;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_CONTABIL", length = 23)
	public Date getDataContabil() {
		return this.dataContabil;
	}

	public void setDataContabil(Date dataContabil) {
		this.dataContabil = dataContabil;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_ENVIO_CONTAB", length = 23)
	public Date getDtEnvioContab() {
		return this.dtEnvioContab;
	}

	public void setDtEnvioContab(Date dtEnvioContab) {
		this.dtEnvioContab = dtEnvioContab;
	}

	@Column(name = "UNID_FISICA", length = 20)
	public String getUnidFisica() {
		return this.unidFisica;
	}

	public void setUnidFisica(String unidFisica) {
		this.unidFisica = unidFisica;
	}

	/**
	 * This and DATA_DECISAO_DISPUTA are optional timestamps, both stored with time of day like
	 * DATA.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_DISPUTA", length = 23)
	public Date getDataDisputa() {
		return this.dataDisputa;
	}

	public void setDataDisputa(Date dataDisputa) {
		this.dataDisputa = dataDisputa;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_DECISAO_DISPUTA", length = 23)
	public Date getDataDecisaoDisputa() {
		return this.dataDecisaoDisputa;
	}

	public void setDataDecisaoDisputa(Date dataDecisaoDisputa) {
		this.dataDecisaoDisputa = dataDecisaoDisputa;
	}

	@Column(name = "DISPUTA_ACEITA", length = 1)
	@Type(type = "sim_nao")
	public Boolean getDisputaAceita() {
		return this.disputaAceita;
	}

	public void setDisputaAceita(Boolean disputaAceita) {
		this.disputaAceita = disputaAceita;
	}

	@Column(name = "DISPUTA_AJUSTADA", length = 1)
	@Type(type = "sim_nao")
	public Boolean getDisputaAjustada() {
		return this.disputaAjustada;
	}

	public void setDisputaAjustada(Boolean disputaAjustada) {
		this.disputaAjustada = disputaAjustada;
	}

	/**
	 * No length is given, so the column length follows the JPA default of 255.
	 */
	@Column(name = "MOTIVO_DECISAO")
	public String getMotivoDecisao() {
		return this.motivoDecisao;
	}

	public void setMotivoDecisao(String motivoDecisao) {
		this.motivoDecisao = motivoDecisao;
	}

	/**
	 * Inverse side of getItemLancamento: Hibernate saves the link only from each child's
	 * itemLancamento, so adding a row to this set without setting that child's reference stores
	 * nothing.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "itemLancamento")
	public Set<ItemLancamento> getItemLancamentos() {
		return this.itemLancamentos;
	}

	public void setItemLancamentos(Set<ItemLancamento> itemLancamentos) {
		this.itemLancamentos = itemLancamentos;
	}

}
