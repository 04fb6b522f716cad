/*
 * Maps LY_PLANO_ESP_PARC, one row per parcela under a PlanoPgtoEspecial, carrying a
 * percentDividaAluno amount. The key (resp, lancDeb, parcela) lives in PlanoEspParcId, and the
 * parent association reads the first two key columns without writing them.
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

@Entity
@Table(name = "LY_PLANO_ESP_PARC")
public class PlanoEspParc implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Its resp and lancDeb parts also select the parent PlanoPgtoEspecial, so they must match that
	 * parent's key.
	 */
	private PlanoEspParcId id;
	private PlanoPgtoEspecial planoPgtoEspecial;
	private BigDecimal percentDividaAluno;

	public PlanoEspParc() {
	}

	public PlanoEspParc(PlanoEspParcId id, PlanoPgtoEspecial planoPgtoEspecial) {
		this.id = id;
		this.planoPgtoEspecial = planoPgtoEspecial;
	}

	public PlanoEspParc(PlanoEspParcId id,
			PlanoPgtoEspecial planoPgtoEspecial, BigDecimal percentDividaAluno) {
		this.id = id;
		this.planoPgtoEspecial = planoPgtoEspecial;
		this.percentDividaAluno = percentDividaAluno;
	}

	/**
	 * RESP, LANC_DEB and PARCELA are all non-null; the two numeric parts take up to 10 digits with
	 * no decimals.
	 */
	@EmbeddedId
	@AttributeOverrides(value = {
			@AttributeOverride(name = "resp", column = @Column(name = "RESP", nullable = false, length = 20)),
			@AttributeOverride(name = "lancDeb", column = @Column(name = "LANC_DEB", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "parcela", column = @Column(name = "PARCELA", nullable = false, precision = 10, scale = 0)) })
	public PlanoEspParcId getId() {
		return this.id;
	}

	public void setId(PlanoEspParcId id) {
		this.id = id;
	}

	/**
	 * Read-only join on RESP and LANC_DEB, which are written through id; setting a different
	 * parent alone leaves the stored columns unchanged.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns(value = {
			@JoinColumn(name = "RESP", referencedColumnName = "RESP", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "LANC_DEB", referencedColumnName = "LANC_DEB", nullable = false, insertable = false, updatable = false) })
	public PlanoPgtoEspecial getPlanoPgtoEspecial() {
		return this.planoPgtoEspecial;
	}

	public void setPlanoPgtoEspecial(PlanoPgtoEspecial planoPgtoEspecial) {
		this.planoPgtoEspecial = planoPgtoEspecial;
	}

	/**
	 * Holds up to 12 digits with 4 after the point, so at most 8 before it, for example
	 * 12345678.1234.
	 */
	@Column(name = "PERCENT_DIVIDA_ALUNO", precision = 12, scale = 4)
	public BigDecimal getPercentDividaAluno() {
		return this.percentDividaAluno;
	}

	public void setPercentDividaAluno(BigDecimal percentDividaAluno) {
		this.percentDividaAluno = percentDividaAluno;
	}

}
