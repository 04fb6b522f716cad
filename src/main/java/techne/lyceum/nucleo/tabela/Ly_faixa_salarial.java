/*
 * JPA entity for LY_FAIXA_SALARIAL naming a salary range by its string key, with required lower
 * and upper amounts. The setters round both amounts to two decimals before storing them in the
 * Entidade base, so the getters always return values at scale two.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name="LY_FAIXA_SALARIAL")
public class Ly_faixa_salarial extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="FAIXA_SALARIAL", nullable=false, length=20 )
	@NotNull
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getFaixa_salarial() {
		return super.getString("faixa_salarial");
	}

	public void setFaixa_salarial(String faixa_salarial) {
		super.put("faixa_salarial", faixa_salarial);
	}

	@Column(name="INICIO_FAIXA", nullable=false, precision=10, scale=2 )
	@NotNull
	@Digits(integer=10, fraction=2)
	public BigDecimal getInicio_faixa() {
		// Digits allows at most ten integer digits and two decimals when validation runs.
		return super.getBigDecimal("inicio_faixa");
	}

	public void setInicio_faixa(BigDecimal inicio_faixa) {
		// A null stays null; otherwise HALF_UP rounding to two places turns 1234.565 into 1234.57
		// and 1234.5 into 1234.50.
		super.put("inicio_faixa", inicio_faixa==null?null:inicio_faixa.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name="FIM_FAIXA", nullable=false, precision=10, scale=2 )
	@NotNull
	@Digits(integer=10, fraction=2)
	public BigDecimal getFim_faixa() {
		return super.getBigDecimal("fim_faixa");
	}

	public void setFim_faixa(BigDecimal fim_faixa) {
		// Same rounding as inicio_faixa, and no check compares the two bounds.
		super.put("fim_faixa", fim_faixa==null?null:fim_faixa.setScale(2, RoundingMode.HALF_UP));
	}
	
	@Override
	@Transient
	public Serializable getPK() {
		// The range name is the key handed to the base class.
		return this.getFaixa_salarial();
	}
}
