/*
 * Maps rows of table LY_PLANOPGTOPERIODO_AUX to a JPA entity with property-based access, keyed by
 * a PlanopgtoperiodoAuxId made of sessaoId, resp, ano, periodo and aluno. Beyond the payment-plan
 * style columns it shares with PlanopgtoespecAux, it also stores planopag, serie, a group of bank
 * fields and several single-character flags. All non-key properties are nullable wrapper types
 * that start as null. An instance is built either from the key alone and filled through setters,
 * or from the full constructor, which takes the key and all 27 other values in field order.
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
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * PlanopgtoperiodoAux entity.
 */
@Entity
@Table(name = "LY_PLANOPGTOPERIODO_AUX")
public class PlanopgtoperiodoAux implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	/**
	 * Five-part key; two instances refer to the same row only when all five parts are equal in
	 * PlanopgtoperiodoAuxId.equals.
	 */
	private PlanopgtoperiodoAuxId id;
	/**
	 * Twenty-character text column, not part of the key, so several rows may share the same value.
	 */
	private String planopag;
	private Short anoInicial;
	private Short mesInicial;
	private Short diaVencimento;
	private String descPercValor;
	private BigDecimal desconto;
	private BigDecimal percententrada;
	private Short numParcelas;
	private BigDecimal percentDividaAluno;
	private Date dtUltAlt;
	private Character aplicabolsa;
	/**
	 * Each of these Character flags maps to a one-character column and reads back as null when the
	 * column is NULL.
	 */
	private Character apareceExtratoAluno;
	private Character outrasDividas;
	private Character imprBolMatrWeb;
	private Short serie;
	private Short numParcelasInsc;
	private String fiador;
	/**
	 * Bank fields are stored as separate columns and are not combined or checked against each
	 * other in this class.
	 */
	private Short banco;
	private String agencia;
	private String contaBanco;
	private String dvAgencia;
	private String dvConta;
	private String dvAgenciaConta;
	private Short operacao;
	private Character rateiaRestanteDivida;
	private String fiador2;
	private Character aplicabolsaRfprinc;

	// Constructors

	/** default constructor */
	public PlanopgtoperiodoAux() {
	}

	/** minimal constructor */
	public PlanopgtoperiodoAux(PlanopgtoperiodoAuxId id) {
		// Leaves all 27 non-key properties null.
		this.id = id;
	}

	/** full constructor */
	public PlanopgtoperiodoAux(PlanopgtoperiodoAuxId id, String planopag,
					Short anoInicial, Short mesInicial, Short diaVencimento,
					String descPercValor, BigDecimal desconto,
					BigDecimal percententrada, Short numParcelas,
					BigDecimal percentDividaAluno, Date dtUltAlt,
					Character aplicabolsa, Character apareceExtratoAluno,
					Character outrasDividas, Character imprBolMatrWeb,
					Short serie, Short numParcelasInsc, String fiador,
					Short banco, String agencia, String contaBanco,
					String dvAgencia, String dvConta, String dvAgenciaConta,
					Short operacao, Character rateiaRestanteDivida, String fiador2,
					Character aplicabolsaRfprinc) {
		// Parameters are positional and many share a type, such as the five bank-related Strings,
		// so a reordering mistake compiles and silently fills the wrong columns.
		this.id = id;
		this.planopag = planopag;
		this.anoInicial = anoInicial;
		this.mesInicial = mesInicial;
		this.diaVencimento = diaVencimento;
		this.descPercValor = descPercValor;
		this.desconto = desconto;
		this.percententrada = percententrada;
		this.numParcelas = numParcelas;
		this.percentDividaAluno = percentDividaAluno;
		this.dtUltAlt = dtUltAlt;
		this.aplicabolsa = aplicabolsa;
		this.apareceExtratoAluno = apareceExtratoAluno;
		this.outrasDividas = outrasDividas;
		this.imprBolMatrWeb = imprBolMatrWeb;
		this.serie = serie;
		this.numParcelasInsc = numParcelasInsc;
		this.fiador = fiador;
		this.banco = banco;
		this.agencia = agencia;
		this.contaBanco = contaBanco;
		this.dvAgencia = dvAgencia;
		this.dvConta = dvConta;
		this.dvAgenciaConta = dvAgenciaConta;
		this.operacao = operacao;
		this.rateiaRestanteDivida = rateiaRestanteDivida;
		this.fiador2 = fiador2;
		this.aplicabolsaRfprinc = aplicabolsaRfprinc;

	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides( {
			// Overrides restate the key columns declared on PlanopgtoperiodoAuxId's getters; both
			// definitions must be kept in step when a column is renamed or resized.
			@AttributeOverride(name = "sessaoId", column = @Column(name = "SESSAO_ID", nullable = false, length = 40)),
			@AttributeOverride(name = "resp", column = @Column(name = "RESP", nullable = false, length = 20)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)) })
	public PlanopgtoperiodoAuxId getId() {
		return this.id;
	}

	public void setId(PlanopgtoperiodoAuxId id) {
		this.id = id;
	}

	/**
	 * Limited to 20 characters by the column length, the same width as the key column ALUNO.
	 */
	@Column(name = "PLANOPAG", length = 20)
	public String getPlanopag() {
		return this.planopag;
	}

	public void setPlanopag(String planopag) {
		this.planopag = planopag;
	}

	/**
	 * Four-digit column held in a Short, whose range reaches 32767.
	 */
	@Column(name = "ANO_INICIAL", precision = 4, scale = 0)
	public Short getAnoInicial() {
		return this.anoInicial;
	}

	public void setAnoInicial(Short anoInicial) {
		this.anoInicial = anoInicial;
	}

	@Column(name = "MES_INICIAL", precision = 3, scale = 0)
	public Short getMesInicial() {
		return this.mesInicial;
	}

	public void setMesInicial(Short mesInicial) {
		this.mesInicial = mesInicial;
	}

	@Column(name = "DIA_VENCIMENTO", precision = 3, scale = 0)
	public Short getDiaVencimento() {
		return this.diaVencimento;
	}

	public void setDiaVencimento(Short diaVencimento) {
		this.diaVencimento = diaVencimento;
	}

	@Column(name = "DESC_PERC_VALOR", length = 15)
	public String getDescPercValor() {
		return this.descPercValor;
	}

	public void setDescPercValor(String descPercValor) {
		this.descPercValor = descPercValor;
	}

	/**
	 * Scale 6 keeps six decimal places; a value with more decimals is rounded or rejected by the
	 * database, not by this class.
	 */
	@Column(name = "DESCONTO", precision = 14, scale = 6)
	public BigDecimal getDesconto() {
		return this.desconto;
	}

	public void setDesconto(BigDecimal desconto) {
		this.desconto = desconto;
	}

	/**
	 * Three integer digits and four decimals, so values run up to 999.9999.
	 */
	@Column(name = "PERCENTENTRADA", precision = 7, scale = 4)
	public BigDecimal getPercententrada() {
		return this.percententrada;
	}

	public void setPercententrada(BigDecimal percententrada) {
		this.percententrada = percententrada;
	}

	@Column(name = "NUM_PARCELAS", precision = 3, scale = 0)
	public Short getNumParcelas() {
		return this.numParcelas;
	}

	public void setNumParcelas(Short numParcelas) {
		this.numParcelas = numParcelas;
	}

	@Column(name = "PERCENT_DIVIDA_ALUNO", precision = 7, scale = 4)
	public BigDecimal getPercentDividaAluno() {
		return this.percentDividaAluno;
	}

	public void setPercentDividaAluno(BigDecimal percentDividaAluno) {
		this.percentDividaAluno = percentDividaAluno;
	}

	/**
	 * The temporal type is required for a java.util.Date property; TIMESTAMP keeps the time of day
	 * along with the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_ULT_ALT", length = 23)
	public Date getDtUltAlt() {
		return this.dtUltAlt;
	}

	public void setDtUltAlt(java.util.Date dtUltAlt) {
		this.dtUltAlt = dtUltAlt;
	}

	@Column(name = "APLICABOLSA", length = 1)
	public Character getAplicabolsa() {
		return this.aplicabolsa;
	}

	public void setAplicabolsa(Character aplicabolsa) {
		this.aplicabolsa = aplicabolsa;
	}

	@Column(name = "APARECE_EXTRATO_ALUNO", length = 1)
	public Character getApareceExtratoAluno() {
		return this.apareceExtratoAluno;
	}

	public void setApareceExtratoAluno(Character apareceExtratoAluno) {
		this.apareceExtratoAluno = apareceExtratoAluno;
	}

	@Column(name = "OUTRAS_DIVIDAS", length = 1)
	public Character getOutrasDividas() {
		return this.outrasDividas;
	}

	public void setOutrasDividas(Character outrasDividas) {
		this.outrasDividas = outrasDividas;
	}

	@Column(name = "IMPR_BOL_MATR_WEB", length = 1)
	public Character getImprBolMatrWeb() {
		return this.imprBolMatrWeb;
	}

	public void setImprBolMatrWeb(Character imprBolMatrWeb) {
		this.imprBolMatrWeb = imprBolMatrWeb;
	}

	/**
	 * Precision 3, so at most 999, comfortably within a Short.
	 */
	@Column(name = "SERIE", precision = 3, scale = 0)
	public Short getSerie() {
		return this.serie;
	}

	public void setSerie(Short serie) {
		this.serie = serie;
	}

	@Column(name = "NUM_PARCELAS_INSC", precision = 3, scale = 0)
	public Short getNumParcelasInsc() {
		return this.numParcelasInsc;
	}

	public void setNumParcelasInsc(Short numParcelasInsc) {
		this.numParcelasInsc = numParcelasInsc;
	}

	@Column(name = "FIADOR", length = 20)
	public String getFiador() {
		return this.fiador;
	}

	public void setFiador(String fiador) {
		this.fiador = fiador;
	}

	/**
	 * Numeric code of up to three digits, kept as a Short instead of text.
	 */
	@Column(name = "BANCO", precision = 3, scale = 0)
	public Short getBanco() {
		return this.banco;
	}

	public void setBanco(Short banco) {
		this.banco = banco;
	}

	/**
	 * AGENCIA, CONTA_BANCO and the three check-digit columns below each allow up to 15 characters
	 * and are stored as text, so leading zeros are kept.
	 */
	@Column(name = "AGENCIA", length = 15)
	public String getAgencia() {
		return this.agencia;
	}

	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}

	@Column(name = "CONTA_BANCO", length = 15)
	public String getContaBanco() {
		return this.contaBanco;
	}

	public void setContaBanco(String contaBanco) {
		this.contaBanco = contaBanco;
	}

	@Column(name = "DV_AGENCIA", length = 15)
	public String getDvAgencia() {
		return this.dvAgencia;
	}

	public void setDvAgencia(String dvAgencia) {
		this.dvAgencia = dvAgencia;
	}

	@Column(name = "DV_CONTA", length = 15)
	public String getDvConta() {
		return this.dvConta;
	}

	public void setDvConta(String dvConta) {
		this.dvConta = dvConta;
	}

	/**
	 * Separate column from DV_AGENCIA and DV_CONTA; nothing here derives it from them.
	 */
	@Column(name = "DV_AGENCIA_CONTA", length = 15)
	public String getDvAgenciaConta() {
		return this.dvAgenciaConta;
	}

	public void setDvAgenciaConta(String dvAgenciaConta) {
		this.dvAgenciaConta = dvAgenciaConta;
	}

	/**
	 * Three-digit numeric column held as a Short and nullable.
	 */
	@Column(name = "OPERACAO", precision = 3, scale = 0)
	public Short getOperacao() {
		return this.operacao;
	}

	public void setOperacao(Short operacao) {
		this.operacao = operacao;
	}

	/**
	 * One-character flag with the same column name as in PlanopgtoespecAux.
	 */
	@Column(name = "RATEIA_RESTANTE_DIVIDA", length = 1)
	public Character getRateiaRestanteDivida() {
		return this.rateiaRestanteDivida;
	}

	public void setRateiaRestanteDivida(Character rateiaRestanteDivida) {
		this.rateiaRestanteDivida = rateiaRestanteDivida;
	}

	@Column(name = "FIADOR2", length = 20)
	public String getFiador2() {
		return this.fiador2;
	}

	public void setFiador2(String fiador2) {
		this.fiador2 = fiador2;
	}

	/**
	 * Nullable one-character flag; unlike PlanopgtoespecAux, this entity has no RF_PRINCIPAL
	 * column.
	 */
	@Column(name = "APLICABOLSA_RFPRINC", length = 1)
	public Character getAplicabolsaRfprinc() {
		return this.aplicabolsaRfprinc;
	}

	public void setAplicabolsaRfprinc(Character aplicabolsaRfprinc) {
		this.aplicabolsaRfprinc = aplicabolsaRfprinc;
	}

}
