/*
 * Maps rows of LY_ITEM_CRED through JPA property access, keyed by the embedded LANC_CRED and
 * ITEMCRED pair. Every association is a lazily fetched many-to-one: lancCredito shares the
 * LANC_CRED key column read-only, while cobranca, tipoDesconto, eventoFinanceiro, tipoEncargos,
 * curriculo and boleto each own writable foreign key columns. The remaining properties are plain
 * amount, text and timestamp columns, none of them declared non-nullable.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_ITEM_CRED")
public class ItemCredito implements Serializable {

	private static final long serialVersionUID = 1L;
	private ItemCreditoId id;
	private TipoDesconto tipoDesconto;
	private EventoFinanceiro eventoFinanceiro;
	private Cobranca cobranca;
	private LancamentoCredito lancamentoCredito;
	private TipoEncargos tipoEncargos;
	private Curriculo curriculo;
	private Boleto boleto;
	private BigDecimal valor;
	private String descricao;
	private Date data;
	private String usuario;
	private String eventoCompl;
	private Date dataContabil;
	private Date dtEnvioContab;
	private String unidFisica;

	public ItemCredito() {
	}

	/**
	 * Fills the key and the two associations tied to required columns: cobranca, whose join column
	 * is non-nullable, and lancamentoCredito, whose LANC_CRED value is stored from id.lancCred
	 * rather than from this object.
	 */
	public ItemCredito(ItemCreditoId id, Cobranca cobranca, LancamentoCredito lancamentoCredito) {
		this.id = id;
		this.cobranca = cobranca;
		this.lancamentoCredito = lancamentoCredito;
	}

	public ItemCredito(ItemCreditoId id, TipoDesconto tipoDesconto, EventoFinanceiro eventoFinanceiro,
			Cobranca cobranca, LancamentoCredito lancamentoCredito, TipoEncargos tipoEncargos, Curriculo curriculo,
			Boleto boleto, BigDecimal valor, String descricao, Date data, String usuario, String eventoCompl,
			Date dataContabil, Date dtEnvioContab, String unidFisica) {
		this.id = id;
		this.tipoDesconto = tipoDesconto;
		this.eventoFinanceiro = eventoFinanceiro;
		this.cobranca = cobranca;
		this.lancamentoCredito = lancamentoCredito;
		this.tipoEncargos = tipoEncargos;
		this.curriculo = curriculo;
		this.boleto = boleto;
		this.valor = valor;
		this.descricao = descricao;
		this.data = data;
		this.usuario = usuario;
		this.eventoCompl = eventoCompl;
		this.dataContabil = dataContabil;
		this.dtEnvioContab = dtEnvioContab;
		this.unidFisica = unidFisica;
	}

	/**
	 * Overrides take precedence over ItemCreditoId's own column settings for this entity; both
	 * declare the same LANC_CRED and ITEMCRED columns.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "lancCred", column = @Column(name = "LANC_CRED", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "itemcred", column = @Column(name = "ITEMCRED", nullable = false, precision = 10, scale = 0)) })
	public ItemCreditoId getId() {
		return this.id;
	}

	public void setId(ItemCreditoId id) {
		this.id = id;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIPODESCONTO")
	public TipoDesconto getTipoDesconto() {
		return this.tipoDesconto;
	}

	public void setTipoDesconto(TipoDesconto tipoDesconto) {
		this.tipoDesconto = tipoDesconto;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "EVENTO")
	public EventoFinanceiro getEventoFinanceiro() {
		return this.eventoFinanceiro;
	}

	public void setEventoFinanceiro(EventoFinanceiro eventoFinanceiro) {
		this.eventoFinanceiro = eventoFinanceiro;
	}

	/**
	 * The only writable association declared non-nullable here, so cobranca has to be set before
	 * the entity is inserted or updated.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "COBRANCA", nullable = false)
	public Cobranca getCobranca() {
		return this.cobranca;
	}

	public void setCobranca(Cobranca cobranca) {
		this.cobranca = cobranca;
	}

	/**
	 * Because the getter is named getLancCredito, the mapped property is lancCredito, not the
	 * field name lancamentoCredito, and queries have to use that name. The join column is
	 * read-only, so changing this reference does not change LANC_CRED; only the id does.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "LANC_CRED", nullable = false, insertable = false, updatable = false)
	public LancamentoCredito getLancCredito() {
		return this.lancamentoCredito;
	}

	public void setLancCredito(LancamentoCredito lancamentoCredito) {
		this.lancamentoCredito = lancamentoCredito;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIPO_ENCARGO")
	public TipoEncargos getTipoEncargos() {
		return this.tipoEncargos;
	}

	public void setTipoEncargos(TipoEncargos tipoEncargos) {
		this.tipoEncargos = tipoEncargos;
	}

	/**
	 * Three join columns together identify the curriculum, matched against Curriculo's CURSO,
	 * TURNO and CURRICULO columns, and all three are written from the referenced Curriculo when
	 * this association is set.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "CURSO", referencedColumnName = "CURSO"),
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO"),
			@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO") })
	public Curriculo getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(Curriculo curriculo) {
		this.curriculo = curriculo;
	}

	/**
	 * Unlike the removed-boleto item, BOLETO here is an ordinary writable foreign key, so setting
	 * boleto is what changes the stored column, and it may be left null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "BOLETO")
	public Boleto getBoleto() {
		return this.boleto;
	}

	public void setBoleto(Boleto boleto) {
		this.boleto = boleto;
	}

	/**
	 * VALOR is nullable in this mapping, so callers reading the amount have to allow for null.
	 */
	@Column(name = "VALOR", precision = 10)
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

	/**
	 * DATA, DATA_CONTABIL and DT_ENVIO_CONTAB all use TemporalType.TIMESTAMP, so the time of day
	 * is stored along with the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA", length = 23)
	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	@Column(name = "USUARIO", length = 20)
	public String getUsuario() {
		return this.usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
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

}
