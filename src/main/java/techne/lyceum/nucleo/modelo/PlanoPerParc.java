/*
 * Entity for rows of LY_PLANO_PER_PARC, keyed by a PlanoPerParcId and holding an optional
 * percentDividaAluno decimal. Each row points to one PlanoPgtoPeriodo through four of its own key
 * columns: RESP, ANO, PERIODO and ALUNO. The key therefore both identifies the row and names its
 * parent, and parcela is the only key part outside that link. Mappings are read from the getters,
 * where the annotations sit.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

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

/**
 * PlanoPerParc entity.
 */
@Entity
@Table(name = "LY_PLANO_PER_PARC")
public class PlanoPerParc implements Serializable {

	// Fields
	private static final long serialVersionUID = 1L;
	private PlanoPerParcId id;
	/**
	 * Only read through the mapping. To attach a row to another PlanoPgtoPeriodo, change the
	 * matching parts of id; setting this field alone leaves the stored columns unchanged.
	 */
	private PlanoPgtoPeriodo planoPgtoPeriodo;
	private BigDecimal percentDividaAluno;

	// Constructors
	/** default constructor */
	public PlanoPerParc() {
	}

	/** minimal constructor */
	public PlanoPerParc(PlanoPerParcId id, PlanoPgtoPeriodo planoPgtoPeriodo) {
		this.id = id;
		this.planoPgtoPeriodo = planoPgtoPeriodo;
	}

	/** full constructor */
	public PlanoPerParc(PlanoPerParcId id, PlanoPgtoPeriodo planoPgtoPeriodo,
			BigDecimal percentDividaAluno) {
		this.id = id;
		this.planoPgtoPeriodo = planoPgtoPeriodo;
		this.percentDividaAluno = percentDividaAluno;
	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "resp", column = @Column(name = "RESP", nullable = false, length = 20) ),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0) ),
			@AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0) ),
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20) ),
			@AttributeOverride(name = "parcela", column = @Column(name = "PARCELA", nullable = false, precision = 10, scale = 0) ) })
	public PlanoPerParcId getId() {
		return this.id;
	}

	public void setId(PlanoPerParcId id) {
		this.id = id;
	}

	/**
	 * Fetched lazily rather than with the row. The join columns are the key columns again, so they
	 * are marked not insertable and not updatable. Each column is then written once, through id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "RESP", referencedColumnName = "RESP", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ALUNO", referencedColumnName = "ALUNO", nullable = false, insertable = false, updatable = false) })
	public PlanoPgtoPeriodo getPlanoPgtoPeriodo() {
		return this.planoPgtoPeriodo;
	}

	public void setPlanoPgtoPeriodo(PlanoPgtoPeriodo planoPgtoPeriodo) {
		this.planoPgtoPeriodo = planoPgtoPeriodo;
	}

	/**
	 * No nullable flag, so the column takes null, which is what the minimal constructor leaves.
	 * Precision 12 with scale 4 allows eight integer digits and four decimals.
	 */
	@Column(name = "PERCENT_DIVIDA_ALUNO", precision = 12, scale = 4)
	public BigDecimal getPercentDividaAluno() {
		return this.percentDividaAluno;
	}

	public void setPercentDividaAluno(BigDecimal percentDividaAluno) {
		this.percentDividaAluno = percentDividaAluno;
	}

}
