/*
 * Maps rows of table LY_PLANOPGTOESPEC_AUX to a JPA entity whose persistent state is read and
 * written through its getters and setters, because the mapping annotations sit on the getters. The
 * row key is a PlanopgtoespecAuxId embedded as the id, made of sessaoId, resp and lancDeb. Every
 * other column is a nullable wrapper-typed property, so an absent value stays null rather than
 * defaulting to zero. Callers either build an instance with only the key and fill properties
 * through setters, or pass every value at once to the full constructor.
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
 * PlanopgtoespecAux entity.
 */
@Entity
@Table(name = "LY_PLANOPGTOESPEC_AUX")
public class PlanopgtoespecAux implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	/**
	 * Composite key that identifies the row; JPA compares two entities by this object's equals and
	 * hashCode.
	 */
	private PlanopgtoespecAuxId id;
	private Short anoInicial;
	private Short mesInicial;
	private Short diaVencimento;
	private String descPercValor;
	private BigDecimal desconto;
	private BigDecimal percententrada;
	private Short numParcelas;
	private BigDecimal percentDividaAluno;
	/**
	 * Holds both date and time of day, as mapped on getDtUltAlt.
	 */
	private Date dtUltAlt;
	/**
	 * Single-character flag columns are typed as Character so a NULL column reads back as null and
	 * not as a default character.
	 */
	private Character aplicabolsa;
	private Short numParcelasInsc;
	private String fiador;
	private Character rateiaRestanteDivida;
	private String fiador2;
	private Character aplicabolsaRfprinc;
	private Character rfPrincipal;

	// Constructors

	/** default constructor */
	public PlanopgtoespecAux() {
	}

	/** minimal constructor */
	public PlanopgtoespecAux(PlanopgtoespecAuxId id) {
		// Every non-key property stays null until its setter is called, and each is written as
		// NULL if persisted that way.
		this.id = id;
	}

	/** full constructor */
	public PlanopgtoespecAux(PlanopgtoespecAuxId id, Short anoInicial,
					Short mesInicial, Short diaVencimento, String descPercValor,
					BigDecimal desconto, BigDecimal percententrada,
					Short numParcelas, BigDecimal percentDividaAluno,
					Date dtUltAlt,
					Character aplicabolsa, Short numParcelasInsc,
					String fiador,
					Character rateiaRestanteDivida, String fiador2,
					Character aplicabolsaRfprinc, Character rfPrincipal) {

		// Arguments are assigned in declaration order; swapping two arguments of the same type,
		// such as fiador and fiador2 or anoInicial and mesInicial, compiles but stores values in
		// the wrong columns.
		this.id = id;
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
		this.numParcelasInsc = numParcelasInsc;
		this.fiador = fiador;
		this.rateiaRestanteDivida = rateiaRestanteDivida;
		this.fiador2 = fiador2;
		this.aplicabolsaRfprinc = aplicabolsaRfprinc;
		this.rfPrincipal = rfPrincipal;

	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides( {
			// These overrides repeat the column definitions declared on PlanopgtoespecAuxId's
			// getters; if a key column changes, both places must agree or the entity's mapping
			// wins.
			@AttributeOverride(name = "sessaoId", column = @Column(name = "SESSAO_ID", nullable = false, length = 40)),
			@AttributeOverride(name = "resp", column = @Column(name = "RESP", nullable = false, length = 20)),
			@AttributeOverride(name = "lancDeb", column = @Column(name = "LANC_DEB", nullable = false, precision = 10, scale = 0)) })
	public PlanopgtoespecAuxId getId() {
		return this.id;
	}

	public void setId(PlanopgtoespecAuxId id) {
		this.id = id;
	}

	/**
	 * Numeric precision 4 with scale 0 allows at most four digits, which fits in a Short whose
	 * maximum is 32767.
	 */
	@Column(name = "ANO_INICIAL", precision = 4, scale = 0)
	public Short getAnoInicial() {
		return this.anoInicial;
	}

	public void setAnoInicial(Short anoInicial) {
		this.anoInicial = anoInicial;
	}

	/**
	 * Precision 3 allows values up to 999, well inside the Short range.
	 */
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

	/**
	 * Text of at most 15 characters; longer values are rejected or truncated by the database, not
	 * checked here.
	 */
	@Column(name = "DESC_PERC_VALOR", length = 15)
	public String getDescPercValor() {
		return this.descPercValor;
	}

	public void setDescPercValor(String descPercValor) {
		this.descPercValor = descPercValor;
	}

	/**
	 * Precision 14 with scale 6 leaves eight digits before the decimal point and six after, for
	 * example 12345678.123456.
	 */
	@Column(name = "DESCONTO", precision = 14, scale = 6)
	public BigDecimal getDesconto() {
		return this.desconto;
	}

	public void setDesconto(BigDecimal desconto) {
		this.desconto = desconto;
	}

	/**
	 * Precision 7 with scale 4 gives three integer digits and four decimals, so the largest value
	 * is 999.9999.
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
	 * JPA requires a temporal type for java.util.Date properties; TIMESTAMP keeps the time of day
	 * as well as the date.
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

	/**
	 * Held separately from numParcelas, with the same three-digit limit.
	 */
	@Column(name = "NUM_PARCELAS_INSC", precision = 3, scale = 0)
	public Short getNumParcelasInsc() {
		return this.numParcelasInsc;
	}

	public void setNumParcelasInsc(Short numParcelasInsc) {
		this.numParcelasInsc = numParcelasInsc;
	}

	/**
	 * FIADOR and FIADOR2 are independent 20-character columns with no link enforced between them
	 * here.
	 */
	@Column(name = "FIADOR", length = 20)
	public String getFiador() {
		return this.fiador;
	}

	public void setFiador(String fiador) {
		this.fiador = fiador;
	}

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
	 * One-character nullable flag mapped the same way as APLICABOLSA but to its own column.
	 */
	@Column(name = "APLICABOLSA_RFPRINC", length = 1)
	public Character getAplicabolsaRfprinc() {
		return this.aplicabolsaRfprinc;
	}

	public void setAplicabolsaRfprinc(Character aplicabolsaRfprinc) {
		this.aplicabolsaRfprinc = aplicabolsaRfprinc;
	}

	@Column(name = "RF_PRINCIPAL", length = 1)
	public Character getRfPrincipal() {
		return this.rfPrincipal;
	}

	public void setRfPrincipal(Character rfPrincipal) {
		this.rfPrincipal = rfPrincipal;
	}

}
