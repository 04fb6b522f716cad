/*
 * Maps LY_PLANO_ESP_PARC_AUX, which stores the same per-parcela percentDividaAluno value as
 * PlanoEspParc. It is additionally keyed by sessaoId and has no association to PlanoPgtoEspecial,
 * so nothing here ties its resp and lancDeb to an existing parent.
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

@Entity
@Table(name = "LY_PLANO_ESP_PARC_AUX")
public class PlanoEspParcAux implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Four-part key assigned by the caller: sessaoId, resp, lancDeb and parcela.
	 */
	private PlanoEspParcAuxId id;
	private BigDecimal percentDividaAluno;

	public PlanoEspParcAux() {
	}

	public PlanoEspParcAux(PlanoEspParcAuxId id) {
		this.id = id;
	}

	public PlanoEspParcAux(PlanoEspParcAuxId id, BigDecimal percentDividaAluno) {
		this.id = id;
		this.percentDividaAluno = percentDividaAluno;
	}

	/**
	 * sessaoId is the extra leading column, a non-null string of up to 40 characters.
	 */
	@EmbeddedId
	@AttributeOverrides(value = {
			@AttributeOverride(name = "sessaoId", column = @Column(name = "SESSAO_ID", nullable = false, length = 40)),
			@AttributeOverride(name = "resp", column = @Column(name = "RESP", nullable = false, length = 20)),
			@AttributeOverride(name = "lancDeb", column = @Column(name = "LANC_DEB", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "parcela", column = @Column(name = "PARCELA", nullable = false, precision = 10, scale = 0)) })
	public PlanoEspParcAuxId getId() {
		return this.id;
	}

	public void setId(PlanoEspParcAuxId id) {
		this.id = id;
	}

	/**
	 * Uses the same precision 12 and scale 4 as PlanoEspParc, allowing at most 8 integer digits.
	 */
	@Column(name = "PERCENT_DIVIDA_ALUNO", precision = 12, scale = 4)
	public BigDecimal getPercentDividaAluno() {
		return this.percentDividaAluno;
	}

	public void setPercentDividaAluno(BigDecimal percentDividaAluno) {
		this.percentDividaAluno = percentDividaAluno;
	}

}
