/*
 * Maps one row of LY_PLANO_PGTO_ESPECIAL to a JPA entity whose key is the embedded
 * PlanoPgtoEspecialId, made of the RESP and LANC_DEB columns. The same two columns also back
 * read-only many-to-one links to ResponsavelFinanceiro and LancamentoDebito, so the key, not those
 * objects, decides what is written. Two more optional ResponsavelFinanceiro links come from FIADOR
 * and FIADOR2, and the installments in PlanoEspParc point back through their own planoPgtoEspecial
 * property. Annotations sit on the getters, so Hibernate reads and writes state through the
 * accessors, and property names come from the getter names.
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
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

/**
 * Classe de Plano de Pagamento Especial
 */
@Entity
@Table(name = "LY_PLANO_PGTO_ESPECIAL")
public class PlanoPgtoEspecial implements Serializable {

	private static final long serialVersionUID = 1L;

	// Fields

	private PlanoPgtoEspecialId id;
	/**
	 * Three links share the ResponsavelFinanceiro type and differ only in join column: FIADOR2
	 * here, RESP and FIADOR below; only RESP is part of the key.
	 */
	private ResponsavelFinanceiro responsavelFinanceiroByFiador2;
	private ResponsavelFinanceiro responsavelFinanceiroByResp;
	private ResponsavelFinanceiro responsavelFinanceiroByFiador;
	private LancamentoDebito lancamentoDebito;
	private Short anoInicial;
	private Short mesInicial;
	private Short diaVencimento;
	private String descPercValor;
	private BigDecimal desconto;
	private BigDecimal percententrada;
	private Short numParcelas;
	private BigDecimal percentDividaAluno;
	private Date dtUltAlt;
	private Boolean aplicabolsa;
	private Short numParcelasInsc;
	private Boolean rateiaRestanteDivida;
	private Boolean aplicabolsaRfprinc;
	private Boolean rfPrincipal;
	private String flField01;
	/**
	 * Starts as an empty set so a new instance can take installments without a null check; the
	 * full constructor and the setter replace it with whatever set they get, null included.
	 */
	private Set<PlanoEspParc> planoEspParcs = new HashSet<PlanoEspParc>(0);

	// Constructors

	/** default constructor */
	public PlanoPgtoEspecial() {
	}

	/** minimal constructor */
	public PlanoPgtoEspecial(PlanoPgtoEspecialId id,
			ResponsavelFinanceiro responsavelFinanceiroByResp,
			LancamentoDebito lancamentoDebito, Short anoInicial,
			Short mesInicial, Date dtUltAlt) {
		// Sets the id, the two associations and the three columns marked non-nullable; the id and
		// the two objects must agree, because on insert RESP and LANC_DEB come from the id while
		// the objects only read those same columns.
		this.id = id;
		this.responsavelFinanceiroByResp = responsavelFinanceiroByResp;
		this.lancamentoDebito = lancamentoDebito;
		this.anoInicial = anoInicial;
		this.mesInicial = mesInicial;
		this.dtUltAlt = dtUltAlt;
	}

	/** full constructor */
	public PlanoPgtoEspecial(PlanoPgtoEspecialId id,
			ResponsavelFinanceiro responsavelFinanceiroByFiador2,
			ResponsavelFinanceiro responsavelFinanceiroByResp,
			ResponsavelFinanceiro responsavelFinanceiroByFiador,
			LancamentoDebito lancamentoDebito, Short anoInicial,
			Short mesInicial, Short diaVencimento, String descPercValor,
			BigDecimal desconto, BigDecimal percententrada, Short numParcelas,
			BigDecimal percentDividaAluno, Date dtUltAlt, Boolean aplicabolsa,
			Short numParcelasInsc, Boolean rateiaRestanteDivida,
			Boolean aplicabolsaRfprinc, Boolean rfPrincipal, String flField01,
			Set<PlanoEspParc> planoEspParcs) {
		this.id = id;
		this.responsavelFinanceiroByFiador2 = responsavelFinanceiroByFiador2;
		this.responsavelFinanceiroByResp = responsavelFinanceiroByResp;
		this.responsavelFinanceiroByFiador = responsavelFinanceiroByFiador;
		this.lancamentoDebito = lancamentoDebito;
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
		this.rateiaRestanteDivida = rateiaRestanteDivida;
		this.aplicabolsaRfprinc = aplicabolsaRfprinc;
		this.rfPrincipal = rfPrincipal;
		this.flField01 = flField01;
		// The set is stored by reference, so later changes to the caller's set are seen here.
		this.planoEspParcs = planoEspParcs;
	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides({
			// Repeats the key class's column mapping so the two key parts land on RESP and
			// LANC_DEB, the very columns the read-only associations join on.
			@AttributeOverride(name = "resp", column = @Column(name = "RESP", nullable = false, length = 20)),
			@AttributeOverride(name = "lancDeb", column = @Column(name = "LANC_DEB", nullable = false, precision = 10, scale = 0)) })
	public PlanoPgtoEspecialId getId() {
		return this.id;
	}

	public void setId(PlanoPgtoEspecialId id) {
		this.id = id;
	}

	/**
	 * Lazy link: the getter can return an uninitialized proxy, so reading its fields needs an open
	 * session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FIADOR2")
	public ResponsavelFinanceiro getResponsavelFinanceiroByFiador2() {
		return this.responsavelFinanceiroByFiador2;
	}

	public void setResponsavelFinanceiroByFiador2(
			ResponsavelFinanceiro responsavelFinanceiroByFiador2) {
		this.responsavelFinanceiroByFiador2 = responsavelFinanceiroByFiador2;
	}

	/**
	 * insertable and updatable are false because RESP is already written through the id; changing
	 * only this reference leaves the stored RESP as it was, so change id.resp as well.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "RESP", nullable = false, insertable = false, updatable = false)
	public ResponsavelFinanceiro getResponsavelFinanceiroByResp() {
		return this.responsavelFinanceiroByResp;
	}

	public void setResponsavelFinanceiroByResp(
			ResponsavelFinanceiro responsavelFinanceiroByResp) {
		this.responsavelFinanceiroByResp = responsavelFinanceiroByResp;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FIADOR")
	public ResponsavelFinanceiro getResponsavelFinanceiroByFiador() {
		return this.responsavelFinanceiroByFiador;
	}

	public void setResponsavelFinanceiroByFiador(
			ResponsavelFinanceiro responsavelFinanceiroByFiador) {
		this.responsavelFinanceiroByFiador = responsavelFinanceiroByFiador;
	}

	/**
	 * The mapped property is lancDebito, taken from the getter name rather than the field
	 * lancamentoDebito, so queries must use lancDebito; like the RESP link, it only reads
	 * LANC_DEB, which the id writes.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "LANC_DEB", nullable = false, insertable = false, updatable = false)
	public LancamentoDebito getLancDebito() {
		return this.lancamentoDebito;
	}

	public void setLancDebito(LancamentoDebito lancamentoDebito) {
		this.lancamentoDebito = lancamentoDebito;
	}

	/**
	 * Required column with precision 4, so at most four digits fit.
	 */
	@Column(name = "ANO_INICIAL", nullable = false, precision = 4, scale = 0)
	public Short getAnoInicial() {
		return this.anoInicial;
	}

	public void setAnoInicial(Short anoInicial) {
		this.anoInicial = anoInicial;
	}

	@Column(name = "MES_INICIAL", nullable = false, precision = 3, scale = 0)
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
	 * Precision 14 with scale 6 leaves eight digits before the point and six after, so
	 * 12345678.123456 is the widest value that fits.
	 */
	@Column(name = "DESCONTO", precision = 14, scale = 6)
	public BigDecimal getDesconto() {
		return this.desconto;
	}

	public void setDesconto(BigDecimal desconto) {
		this.desconto = desconto;
	}

	/**
	 * Precision 7 with scale 4 leaves three integer digits: 100 is stored as 100.0000, while 1000
	 * does not fit.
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
	 * Stored as a full timestamp, so the time of day is kept; the column is required, which is why
	 * the minimal constructor takes it.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_ULT_ALT", nullable = false, length = 23)
	public Date getDtUltAlt() {
		return this.dtUltAlt;
	}

	public void setDtUltAlt(Date dtUltAlt) {
		this.dtUltAlt = dtUltAlt;
	}

	/**
	 * sim_nao is a custom Hibernate type that maps the Boolean to this one-character column and
	 * back; the three flags below use the same type.
	 */
	@Column(name = "APLICABOLSA", length = 1)
	@Type(type="sim_nao")
	public Boolean getAplicabolsa() {
		return this.aplicabolsa;
	}

	public void setAplicabolsa(Boolean aplicabolsa) {
		this.aplicabolsa = aplicabolsa;
	}

	@Column(name = "NUM_PARCELAS_INSC", precision = 3, scale = 0)
	public Short getNumParcelasInsc() {
		return this.numParcelasInsc;
	}

	public void setNumParcelasInsc(Short numParcelasInsc) {
		this.numParcelasInsc = numParcelasInsc;
	}

	@Column(name = "RATEIA_RESTANTE_DIVIDA", length = 1)
	@Type(type="sim_nao")
	public Boolean getRateiaRestanteDivida() {
		return this.rateiaRestanteDivida;
	}

	public void setRateiaRestanteDivida(Boolean rateiaRestanteDivida) {
		this.rateiaRestanteDivida = rateiaRestanteDivida;
	}

	@Column(name = "APLICABOLSA_RFPRINC", length = 1)
	@Type(type="sim_nao")
	public Boolean getAplicabolsaRfprinc() {
		return this.aplicabolsaRfprinc;
	}

	public void setAplicabolsaRfprinc(Boolean aplicabolsaRfprinc) {
		this.aplicabolsaRfprinc = aplicabolsaRfprinc;
	}

	@Column(name = "RF_PRINCIPAL", length = 1)
	@Type(type="sim_nao")
	public Boolean getRfPrincipal() {
		return this.rfPrincipal;
	}

	public void setRfPrincipal(Boolean rfPrincipal) {
		this.rfPrincipal = rfPrincipal;
	}

	@Column(name = "FL_FIELD_01", length = 2000)
	public String getFlField01() {
		return this.flField01;
	}

	public void setFlField01(String flField01) {
		this.flField01 = flField01;
	}

	/**
	 * Inverse side: PlanoEspParc owns the foreign key through its planoPgtoEspecial property, so
	 * adding to this set alone saves no link; set that property on each installment.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "planoPgtoEspecial")
	public Set<PlanoEspParc> getPlanoEspParcs() {
		return this.planoEspParcs;
	}

	public void setPlanoEspParcs(Set<PlanoEspParc> planoEspParcs) {
		this.planoEspParcs = planoEspParcs;
	}

}
