/*
 * Maps one row of LY_PLANOS_OFERTADOS, a payment plan offered for an OfertaCurso, keyed by the
 * composite PlanosOfertadosId. Every annotation sits on a getter, so the persistence provider uses
 * property access: it reads and writes state through these getters and setters, and any logic
 * added to them runs on every load and flush. Both associations are lazy. The OFERTA_DE_CURSO
 * column is shared between the key and the ofertaCurso link.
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
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Planos Ofertados de um {@link OfertaCurso}. 
 * <ul>
 * <li>Um {@link PlanosOfertados} possui referências à 1 {@link OfertaCurso} e à 01 {@link PlanoPgtoPadrao}</li>
 * </ul>
 * @see {@link techne.lyceum.nucleo.modelo.OfertaCurso}
 * @see {@link techne.lyceum.nucleo.modelo.PlanosOfertadosId}
 * @see {@link techne.lyceum.nucleo.modelo.PlanoPgtoPadrao}
 */
@Entity
@Table(name = "LY_PLANOS_OFERTADOS")
public class PlanosOfertados implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Composite key. Its ofertaDeCurso part is the only value written to the OFERTA_DE_CURSO
	 * column, so it must agree with the ofertaCurso association.
	 */
	private PlanosOfertadosId id;
	private OfertaCurso ofertaCurso;
	private PlanoPgtoPadrao planoPgtoPadrao;
	private String descricao;
	private Short mesInicial;
	private Short numParcelas;
	private String tipoDesc;
	private BigDecimal desconto;
	private Date dataDeVencimento;
	private String formaPagamento;
	private Short numParcelasInscr;
	private Long NDiasVencBol;

	public PlanosOfertados() {
	}

	/**
	 * Fills only the key, the course offer link and the description, which together cover every
	 * column this class maps as non-null; all other properties stay null.
	 */
	public PlanosOfertados(PlanosOfertadosId id, OfertaCurso ofertaCurso,
			String descricao) {
		this.id = id;
		this.ofertaCurso = ofertaCurso;
		this.descricao = descricao;
	}

	/**
	 * Sets every mapped property exactly as given, with no checks on ranges or nulls.
	 */
	public PlanosOfertados(PlanosOfertadosId id, OfertaCurso ofertaCurso,
			PlanoPgtoPadrao planoPgtoPadrao, String descricao,
			Short mesInicial, Short numParcelas, String tipoDesc,
			BigDecimal desconto, Date dataDeVencimento, String formaPagamento,
			Short numParcelasInscr, Long NDiasVencBol) {
		this.id = id;
		this.ofertaCurso = ofertaCurso;
		this.planoPgtoPadrao = planoPgtoPadrao;
		this.descricao = descricao;
		this.mesInicial = mesInicial;
		this.numParcelas = numParcelas;
		this.tipoDesc = tipoDesc;
		this.desconto = desconto;
		this.dataDeVencimento = dataDeVencimento;
		this.formaPagamento = formaPagamento;
		this.numParcelasInscr = numParcelasInscr;
		this.NDiasVencBol = NDiasVencBol;
	}

	@EmbeddedId
	@AttributeOverrides( { 
		@AttributeOverride(name = "ofertaDeCurso", column = @Column(name = "OFERTA_DE_CURSO", nullable = false, precision = 10, scale = 0)), 
		@AttributeOverride(name = "plano", column = @Column(name = "PLANO", nullable = false, length = 20)) 
	})
	public PlanosOfertadosId getId() {
		return this.id;
	}

	public void setId(PlanosOfertadosId id) {
		this.id = id;
	}

	/**
	 * This is a read-only view of the key's offer column, because insertable and updatable are
	 * false. Setting a different OfertaCurso here does not change the stored value, so change
	 * id.ofertaDeCurso instead. The lazy fetch loads the OfertaCurso on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "OFERTA_DE_CURSO", nullable = false, insertable = false, updatable = false)
	public OfertaCurso getOfertaCurso() {
		return this.ofertaCurso;
	}

	public void setOfertaCurso(OfertaCurso ofertaCurso) {
		this.ofertaCurso = ofertaCurso;
	}

	/**
	 * PLANOPAG is not declared non-null, so a plan can exist without a PlanoPgtoPadrao and this
	 * getter can return null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PLANOPAG")
	public PlanoPgtoPadrao getPlanoPgtoPadrao() {
		return this.planoPgtoPadrao;
	}

	public void setPlanoPgtoPadrao(PlanoPgtoPadrao planoPgtoPadrao) {
		this.planoPgtoPadrao = planoPgtoPadrao;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 2000)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "MES_INICIAL", precision = 3, scale = 0)
	public Short getMesInicial() {
		return this.mesInicial;
	}

	public void setMesInicial(Short mesInicial) {
		this.mesInicial = mesInicial;
	}

	@Column(name = "NUM_PARCELAS", precision = 3, scale = 0)
	public Short getNumParcelas() {
		return this.numParcelas;
	}

	public void setNumParcelas(Short numParcelas) {
		this.numParcelas = numParcelas;
	}

	@Column(name = "TIPO_DESC", length = 15)
	public String getTipoDesc() {
		return this.tipoDesc;
	}

	public void setTipoDesc(String tipoDesc) {
		this.tipoDesc = tipoDesc;
	}

	/**
	 * BigDecimal keeps the amount exact, and precision 10 limits how many digits the column
	 * accepts.
	 */
	@Column(name = "DESCONTO", precision = 10)
	public BigDecimal getDesconto() {
		return this.desconto;
	}

	public void setDesconto(BigDecimal desconto) {
		this.desconto = desconto;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day of the due date, not just the day.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_DE_VENCIMENTO", length = 23)
	public Date getDataDeVencimento() {
		return this.dataDeVencimento;
	}

	public void setDataDeVencimento(Date dataDeVencimento) {
		this.dataDeVencimento = dataDeVencimento;
	}

	@Column(name = "FORMA_PAGAMENTO", length = 100)
	public String getFormaPagamento() {
		return this.formaPagamento;
	}

	public void setFormaPagamento(String formaPagamento) {
		this.formaPagamento = formaPagamento;
	}

	@Column(name = "NUM_PARCELAS_INSCR", precision = 3, scale = 0)
	public Short getNumParcelasInscr() {
		return this.numParcelasInscr;
	}

	public void setNumParcelasInscr(Short numParcelasInscr) {
		this.numParcelasInscr = numParcelasInscr;
	}

	@Column(name = "N_DIAS_VENC_BOL", precision = 10, scale = 0)
	public Long getNDiasVencBol() {
		return this.NDiasVencBol;
	}

	public void setNDiasVencBol(Long NDiasVencBol) {
		this.NDiasVencBol = NDiasVencBol;
	}
	
}
