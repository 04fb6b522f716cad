/*
 * Maps one row of LY_OPCOES_FINAN to a JPA entity that holds financial option settings under a
 * numeric option code. The mapping annotations sit on the getters, so Hibernate uses property
 * access and reads and writes state only through these getter and setter pairs; renaming a getter
 * therefore renames the mapped property. Each row belongs to one PeriodoLetivo through a
 * two-column foreign key and may point at two CodigoLancamento rows. It is also referenced by a
 * set of OpcoesFinanUnid rows, which own that link. The other members are independent settings,
 * and their setters only store values.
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
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

/**
 * Mapped to table LY_OPCOES_FINAN. JPA needs the public no-arg constructor below so it can
 * instantiate rows before filling them.
 */
@Entity
@Table(name = "LY_OPCOES_FINAN")
public class OpcaoFinanceira implements Serializable {

	/**
	 * Fixed at 1, so Java serialisation treats every layout of this class as compatible and falls
	 * back on its default rules for added or removed fields.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Primary key. As a primitive long it holds 0 on a fresh instance, and no code here generates
	 * it, so callers must assign a unique code before persisting.
	 */
	private long opcao;
	/**
	 * Required owning period, joined on both ANO and PERIODO. Both join columns are non-null, so
	 * an instance without a period cannot be stored.
	 */
	private PeriodoLetivo periodoLetivo;
	/**
	 * Two separate, optional, lazily loaded references to CodigoLancamento, through the
	 * CODIGO_LANC_FINANC and CODIGO_LANC columns respectively.
	 */
	private CodigoLancamento codLancByCodigoLancFinanc;
	private CodigoLancamento codLancByCodigoLanc;
	/**
	 * Trancamento, cancelamento and dispensa each repeat the same five settings: an on/off flag,
	 * an integral flag, a proportional flag, a limit date and a limit day. Nothing here relates
	 * them, so any combination, nulls included, can be stored.
	 */
	private Boolean trancamentoCob;
	private Boolean trancCobIntegral;
	private Date dataLimiteTranc;
	private Boolean trancCobProporci;
	private Short diaLimiteTranc;
	private Boolean cancelamentoCob;
	private Boolean cancCobIntegral;
	private Date dataLimiteCanc;
	private Boolean cancCobProporci;
	private Short diaLimiteCanc;
	private Boolean dispensaCob;
	private Boolean dispCobIntegral;
	private Date dataLimiteDisp;
	private Boolean dispCobProporci;
	private Short diaLimiteDisp;
	private Boolean serieIncompl;
	private Boolean restituicao;
	private Boolean dividasParceladas;
	/**
	 * Start year and month used with the parcelas settings. The month fits a Byte because its
	 * column allows at most two digits.
	 */
	private Short anoInicial;
	private Byte mesInicial;
	private Short parcelas;
	private Short diaLimiteParcMes;
	/**
	 * Boxed Booleans allow null as a third state besides true and false. This flag,
	 * perdeBolsaParcatual and removeDivMatrAvulsa are the only ones mapped to non-null columns.
	 */
	private Boolean geraDividaCheque;
	private Boolean matriculaAvulsa;
	private Boolean descRestituicao;
	private Boolean ajustaDescDivparc;
	private Boolean tipoEvento;
	private Boolean perdeBolsaParcatual;
	private Boolean removeDivMatrAvulsa;
	private Short diaLimiteCred;
	private Date dataLimiteCred;
	private Short prazoPreAcordo;
	/**
	 * Starts as an empty set, so a new instance never returns null here. The full constructor and
	 * the setter replace it with whatever reference they receive, null included.
	 */
	private Set<OpcoesFinanUnid> opcoesFinanUnids = new HashSet<OpcoesFinanUnid>(
			0);

	public OpcaoFinanceira() {
	}

	/**
	 * Sets only the key, the period and the three flags whose columns are non-null, which is the
	 * minimum a row needs. Every other field stays null, and the collection stays empty.
	 */
	public OpcaoFinanceira(long opcao, PeriodoLetivo periodoLetivo,
			Boolean geraDividaCheque, Boolean perdeBolsaParcatual,
			Boolean removeDivMatrAvulsa) {
		this.opcao = opcao;
		this.periodoLetivo = periodoLetivo;
		this.geraDividaCheque = geraDividaCheque;
		this.perdeBolsaParcatual = perdeBolsaParcatual;
		this.removeDivMatrAvulsa = removeDivMatrAvulsa;
	}

	/**
	 * Assigns every field directly, with no copying or validation. The passed set becomes the live
	 * collection, so later changes the caller makes to it show up in this entity.
	 */
	public OpcaoFinanceira(long opcao, PeriodoLetivo periodoLetivo,
			CodigoLancamento codLancByCodigoLancFinanc,
			CodigoLancamento codLancByCodigoLanc, Boolean trancamentoCob,
			Boolean trancCobIntegral, Date dataLimiteTranc,
			Boolean trancCobProporci, Short diaLimiteTranc,
			Boolean cancelamentoCob, Boolean cancCobIntegral,
			Date dataLimiteCanc, Boolean cancCobProporci, Short diaLimiteCanc,
			Boolean dispensaCob, Boolean dispCobIntegral, Date dataLimiteDisp,
			Boolean dispCobProporci, Short diaLimiteDisp, Boolean serieIncompl,
			Boolean restituicao, Boolean dividasParceladas, Short anoInicial,
			Byte mesInicial, Short parcelas, Short diaLimiteParcMes,
			Boolean geraDividaCheque, Boolean matriculaAvulsa,
			Boolean descRestituicao, Boolean ajustaDescDivparc,
			Boolean tipoEvento, Boolean perdeBolsaParcatual,
			Boolean removeDivMatrAvulsa, Short diaLimiteCred,
			Date dataLimiteCred, Short prazoPreAcordo,
			Set<OpcoesFinanUnid> opcoesFinanUnids) {
		this.opcao = opcao;
		this.periodoLetivo = periodoLetivo;
		this.codLancByCodigoLancFinanc = codLancByCodigoLancFinanc;
		this.codLancByCodigoLanc = codLancByCodigoLanc;
		this.trancamentoCob = trancamentoCob;
		this.trancCobIntegral = trancCobIntegral;
		this.dataLimiteTranc = dataLimiteTranc;
		this.trancCobProporci = trancCobProporci;
		this.diaLimiteTranc = diaLimiteTranc;
		this.cancelamentoCob = cancelamentoCob;
		this.cancCobIntegral = cancCobIntegral;
		this.dataLimiteCanc = dataLimiteCanc;
		this.cancCobProporci = cancCobProporci;
		this.diaLimiteCanc = diaLimiteCanc;
		this.dispensaCob = dispensaCob;
		this.dispCobIntegral = dispCobIntegral;
		this.dataLimiteDisp = dataLimiteDisp;
		this.dispCobProporci = dispCobProporci;
		this.diaLimiteDisp = diaLimiteDisp;
		this.serieIncompl = serieIncompl;
		this.restituicao = restituicao;
		this.dividasParceladas = dividasParceladas;
		this.anoInicial = anoInicial;
		this.mesInicial = mesInicial;
		this.parcelas = parcelas;
		this.diaLimiteParcMes = diaLimiteParcMes;
		this.geraDividaCheque = geraDividaCheque;
		this.matriculaAvulsa = matriculaAvulsa;
		this.descRestituicao = descRestituicao;
		this.ajustaDescDivparc = ajustaDescDivparc;
		this.tipoEvento = tipoEvento;
		this.perdeBolsaParcatual = perdeBolsaParcatual;
		this.removeDivMatrAvulsa = removeDivMatrAvulsa;
		this.diaLimiteCred = diaLimiteCred;
		this.dataLimiteCred = dataLimiteCred;
		this.prazoPreAcordo = prazoPreAcordo;
		this.opcoesFinanUnids = opcoesFinanUnids;
	}

	/**
	 * Precision 10 with scale 0 limits the column to ten digits, so long values above
	 * 9,999,999,999 do not fit it.
	 */
	@Id
	@Column(name = "OPCAO", unique = true, nullable = false, precision = 10, scale = 0)
	public long getOpcao() {
		return this.opcao;
	}

	public void setOpcao(long opcao) {
		this.opcao = opcao;
	}

	/**
	 * Lazy loading lets Hibernate return an uninitialised proxy here. Reading its state after the
	 * session closes fails with Hibernate's lazy-initialisation error.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false),
			@JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO", nullable = false) })
	public PeriodoLetivo getPeriodoLetivo() {
		return this.periodoLetivo;
	}

	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		this.periodoLetivo = periodoLetivo;
	}

	/**
	 * No nullable = false is declared, so the association is optional, and setting null leaves
	 * CODIGO_LANC_FINANC empty.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODIGO_LANC_FINANC")
	public CodigoLancamento getCodLancByCodigoLancFinanc() {
		return this.codLancByCodigoLancFinanc;
	}

	public void setCodLancByCodigoLancFinanc(
			CodigoLancamento codLancByCodigoLancFinanc) {
		this.codLancByCodigoLancFinanc = codLancByCodigoLancFinanc;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODIGO_LANC")
	public CodigoLancamento getCodLancByCodigoLanc() {
		return this.codLancByCodigoLanc;
	}

	public void setCodLancByCodigoLanc(CodigoLancamento codLancByCodigoLanc) {
		this.codLancByCodigoLanc = codLancByCodigoLanc;
	}

	/**
	 * Stored in a one-character column through the Hibernate type registered as sim_nao. Every
	 * Boolean mapping in this class uses the same type name, so they all depend on it.
	 */
	@Column(name = "TRANCAMENTO_COB", length = 1)
	@Type(type = "sim_nao")
	public Boolean getTrancamentoCob() {
		return this.trancamentoCob;
	}

	public void setTrancamentoCob(Boolean trancamentoCob) {
		this.trancamentoCob = trancamentoCob;
	}

	@Column(name = "TRANC_COB_INTEGRAL", length = 1)
	@Type(type = "sim_nao")
	public Boolean getTrancCobIntegral() {
		return this.trancCobIntegral;
	}

	public void setTrancCobIntegral(Boolean trancCobIntegral) {
		this.trancCobIntegral = trancCobIntegral;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day of the java.util.Date. The other three
	 * limit dates are mapped the same way.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_LIMITE_TRANC", length = 23)
	public Date getDataLimiteTranc() {
		return this.dataLimiteTranc;
	}

	public void setDataLimiteTranc(Date dataLimiteTranc) {
		this.dataLimiteTranc = dataLimiteTranc;
	}

	@Column(name = "TRANC_COB_PROPORCI", length = 1)
	@Type(type = "sim_nao")
	public Boolean getTrancCobProporci() {
		return this.trancCobProporci;
	}

	public void setTrancCobProporci(Boolean trancCobProporci) {
		this.trancCobProporci = trancCobProporci;
	}

	/**
	 * Precision 3 lets the column hold values up to 999, and the Short field adds no range check
	 * of its own. The other limit-day and count columns follow the same pattern.
	 */
	@Column(name = "DIA_LIMITE_TRANC", precision = 3, scale = 0)
	public Short getDiaLimiteTranc() {
		return this.diaLimiteTranc;
	}

	public void setDiaLimiteTranc(Short diaLimiteTranc) {
		this.diaLimiteTranc = diaLimiteTranc;
	}

	@Column(name = "CANCELAMENTO_COB", length = 1)
	@Type(type = "sim_nao")
	public Boolean getCancelamentoCob() {
		return this.cancelamentoCob;
	}

	public void setCancelamentoCob(Boolean cancelamentoCob) {
		this.cancelamentoCob = cancelamentoCob;
	}

	@Column(name = "CANC_COB_INTEGRAL", length = 1)
	@Type(type = "sim_nao")
	public Boolean getCancCobIntegral() {
		return this.cancCobIntegral;
	}

	public void setCancCobIntegral(Boolean cancCobIntegral) {
		this.cancCobIntegral = cancCobIntegral;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_LIMITE_CANC", length = 23)
	public Date getDataLimiteCanc() {
		return this.dataLimiteCanc;
	}

	public void setDataLimiteCanc(Date dataLimiteCanc) {
		this.dataLimiteCanc = dataLimiteCanc;
	}

	@Column(name = "CANC_COB_PROPORCI", length = 1)
	@Type(type = "sim_nao")
	public Boolean getCancCobProporci() {
		return this.cancCobProporci;
	}

	public void setCancCobProporci(Boolean cancCobProporci) {
		this.cancCobProporci = cancCobProporci;
	}

	@Column(name = "DIA_LIMITE_CANC", precision = 3, scale = 0)
	public Short getDiaLimiteCanc() {
		return this.diaLimiteCanc;
	}

	public void setDiaLimiteCanc(Short diaLimiteCanc) {
		this.diaLimiteCanc = diaLimiteCanc;
	}

	@Column(name = "DISPENSA_COB", length = 1)
	@Type(type = "sim_nao")
	public Boolean getDispensaCob() {
		return this.dispensaCob;
	}

	public void setDispensaCob(Boolean dispensaCob) {
		this.dispensaCob = dispensaCob;
	}

	@Column(name = "DISP_COB_INTEGRAL", length = 1)
	@Type(type = "sim_nao")
	public Boolean getDispCobIntegral() {
		return this.dispCobIntegral;
	}

	public void setDispCobIntegral(Boolean dispCobIntegral) {
		this.dispCobIntegral = dispCobIntegral;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_LIMITE_DISP", length = 23)
	public Date getDataLimiteDisp() {
		return this.dataLimiteDisp;
	}

	public void setDataLimiteDisp(Date dataLimiteDisp) {
		this.dataLimiteDisp = dataLimiteDisp;
	}

	@Column(name = "DISP_COB_PROPORCI", length = 1)
	@Type(type = "sim_nao")
	public Boolean getDispCobProporci() {
		return this.dispCobProporci;
	}

	public void setDispCobProporci(Boolean dispCobProporci) {
		this.dispCobProporci = dispCobProporci;
	}

	@Column(name = "DIA_LIMITE_DISP", precision = 3, scale = 0)
	public Short getDiaLimiteDisp() {
		return this.diaLimiteDisp;
	}

	public void setDiaLimiteDisp(Short diaLimiteDisp) {
		this.diaLimiteDisp = diaLimiteDisp;
	}

	@Column(name = "SERIE_INCOMPL", length = 1)
	@Type(type = "sim_nao")
	public Boolean getSerieIncompl() {
		return this.serieIncompl;
	}

	public void setSerieIncompl(Boolean serieIncompl) {
		this.serieIncompl = serieIncompl;
	}

	@Column(name = "RESTITUICAO", length = 1)
	@Type(type = "sim_nao")
	public Boolean getRestituicao() {
		return this.restituicao;
	}

	public void setRestituicao(Boolean restituicao) {
		this.restituicao = restituicao;
	}

	@Column(name = "DIVIDAS_PARCELADAS", length = 1)
	@Type(type = "sim_nao")
	public Boolean getDividasParceladas() {
		return this.dividasParceladas;
	}

	public void setDividasParceladas(Boolean dividasParceladas) {
		this.dividasParceladas = dividasParceladas;
	}

	@Column(name = "ANO_INICIAL", precision = 4, scale = 0)
	public Short getAnoInicial() {
		return this.anoInicial;
	}

	public void setAnoInicial(Short anoInicial) {
		this.anoInicial = anoInicial;
	}

	@Column(name = "MES_INICIAL", precision = 2, scale = 0)
	public Byte getMesInicial() {
		return this.mesInicial;
	}

	public void setMesInicial(Byte mesInicial) {
		this.mesInicial = mesInicial;
	}

	@Column(name = "PARCELAS", precision = 3, scale = 0)
	public Short getParcelas() {
		return this.parcelas;
	}

	public void setParcelas(Short parcelas) {
		this.parcelas = parcelas;
	}

	@Column(name = "DIA_LIMITE_PARC_MES", precision = 3, scale = 0)
	public Short getDiaLimiteParcMes() {
		return this.diaLimiteParcMes;
	}

	public void setDiaLimiteParcMes(Short diaLimiteParcMes) {
		this.diaLimiteParcMes = diaLimiteParcMes;
	}

	/**
	 * The column is non-null, so code that builds an instance with the no-arg constructor must set
	 * this before persisting.
	 */
	@Column(name = "GERA_DIVIDA_CHEQUE", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getGeraDividaCheque() {
		return this.geraDividaCheque;
	}

	public void setGeraDividaCheque(Boolean geraDividaCheque) {
		this.geraDividaCheque = geraDividaCheque;
	}

	@Column(name = "MATRICULA_AVULSA", length = 1)
	@Type(type = "sim_nao")
	public Boolean getMatriculaAvulsa() {
		return this.matriculaAvulsa;
	}

	public void setMatriculaAvulsa(Boolean matriculaAvulsa) {
		this.matriculaAvulsa = matriculaAvulsa;
	}

	@Column(name = "DESC_RESTITUICAO", length = 1)
	@Type(type = "sim_nao")
	public Boolean getDescRestituicao() {
		return this.descRestituicao;
	}

	public void setDescRestituicao(Boolean descRestituicao) {
		this.descRestituicao = descRestituicao;
	}

	@Column(name = "AJUSTA_DESC_DIVPARC", length = 1)
	@Type(type = "sim_nao")
	public Boolean getAjustaDescDivparc() {
		return this.ajustaDescDivparc;
	}

	public void setAjustaDescDivparc(Boolean ajustaDescDivparc) {
		this.ajustaDescDivparc = ajustaDescDivparc;
	}

	@Column(name = "TIPO_EVENTO", length = 1)
	@Type(type = "sim_nao")
	public Boolean getTipoEvento() {
		return this.tipoEvento;
	}

	public void setTipoEvento(Boolean tipoEvento) {
		this.tipoEvento = tipoEvento;
	}

	/**
	 * Also a non-null column, like GERA_DIVIDA_CHEQUE and REMOVE_DIV_MATR_AVULSA.
	 */
	@Column(name = "PERDE_BOLSA_PARCATUAL", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getPerdeBolsaParcatual() {
		return this.perdeBolsaParcatual;
	}

	public void setPerdeBolsaParcatual(Boolean perdeBolsaParcatual) {
		this.perdeBolsaParcatual = perdeBolsaParcatual;
	}

	@Column(name = "REMOVE_DIV_MATR_AVULSA", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getRemoveDivMatrAvulsa() {
		return this.removeDivMatrAvulsa;
	}

	public void setRemoveDivMatrAvulsa(Boolean removeDivMatrAvulsa) {
		this.removeDivMatrAvulsa = removeDivMatrAvulsa;
	}

	@Column(name = "DIA_LIMITE_CRED", precision = 3, scale = 0)
	public Short getDiaLimiteCred() {
		return this.diaLimiteCred;
	}

	public void setDiaLimiteCred(Short diaLimiteCred) {
		this.diaLimiteCred = diaLimiteCred;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_LIMITE_CRED", length = 23)
	public Date getDataLimiteCred() {
		return this.dataLimiteCred;
	}

	public void setDataLimiteCred(Date dataLimiteCred) {
		this.dataLimiteCred = dataLimiteCred;
	}

	@Column(name = "PRAZO_PRE_ACORDO", precision = 3, scale = 0)
	public Short getPrazoPreAcordo() {
		return this.prazoPreAcordo;
	}

	public void setPrazoPreAcordo(Short prazoPreAcordo) {
		this.prazoPreAcordo = prazoPreAcordo;
	}

	/**
	 * Inverse side of the association: mappedBy names the opcoesFinan property of OpcoesFinanUnid,
	 * so only that side writes the foreign key. Adding an element to this set alone does not link
	 * it in the database.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "opcoesFinan")
	public Set<OpcoesFinanUnid> getOpcoesFinanUnids() {
		return this.opcoesFinanUnids;
	}

	/**
	 * Replaces the collection reference as a whole rather than changing its contents. On a
	 * Hibernate-loaded entity this swaps out the managed collection.
	 */
	public void setOpcoesFinanUnids(Set<OpcoesFinanUnid> opcoesFinanUnids) {
		this.opcoesFinanUnids = opcoesFinanUnids;
	}

}
