/*
 * Entity for rows of LY_PLANO_PER_PARC_AUX, keyed by a PlanoPerParcAuxId and holding an optional
 * percentDividaAluno decimal. Its key holds the same parts as the PlanoPerParc key plus sessaoId.
 * Unlike PlanoPerParc, it has no link to PlanoPgtoPeriodo, so every key column is written directly
 * through id.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * PlanoPerParcAux entity.
 */
@Entity
@Table(name = "LY_PLANO_PER_PARC_AUX")
public class PlanoPerParcAux implements Serializable {

	// Fields
	private static final long serialVersionUID = 1L;
	private PlanoPerParcAuxId id;
	private BigDecimal percentDividaAluno;

	// Constructors
	/** default constructor */
	public PlanoPerParcAux() {
	}

	/** minimal constructor */
	public PlanoPerParcAux(PlanoPerParcAuxId id) {
		this.id = id;
	}

	/** full constructor */
	public PlanoPerParcAux(PlanoPerParcAuxId id, BigDecimal percentDividaAluno) {
		this.id = id;
		this.percentDividaAluno = percentDividaAluno;
	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides( {
			// The overrides take precedence over the columns declared on PlanoPerParcAuxId. A
			// column renamed only on that class keeps its name here.
			@AttributeOverride(name = "sessaoId", column = @Column(name = "SESSAO_ID", nullable = false, length = 40) ),
			@AttributeOverride(name = "resp", column = @Column(name = "RESP", nullable = false, length = 20) ),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0) ),
			@AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0) ),
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20) ),
			@AttributeOverride(name = "parcela", column = @Column(name = "PARCELA", nullable = false, precision = 10, scale = 0) ) })
	public PlanoPerParcAuxId getId() {
		return this.id;
	}

	public void setId(PlanoPerParcAuxId id) {
		this.id = id;
	}

	/**
	 * Nullable, and left null by the minimal constructor. Holds up to twelve digits, four of them
	 * after the decimal point.
	 */
	@Column(name = "PERCENT_DIVIDA_ALUNO", precision = 12, scale = 4)
	public BigDecimal getPercentDividaAluno() {
		return this.percentDividaAluno;
	}

	public void setPercentDividaAluno(BigDecimal percentDividaAluno) {
		this.percentDividaAluno = percentDividaAluno;
	}

}
