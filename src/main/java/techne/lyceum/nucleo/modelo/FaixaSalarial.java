/*
 * Persists one named salary range in LY_FAIXA_SALARIAL, keyed by a code of up to 20 characters
 * with required decimal lower and upper limits, and lists the Trabalho rows that reference it.
 * Because the annotations are on the getters, JPA uses property access for every column.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_FAIXA_SALARIAL")
public class FaixaSalarial implements Serializable {

	private static final long serialVersionUID = 1L;
	private String faixaSalarial;
	private BigDecimal inicioFaixa;
	private BigDecimal fimFaixa;
	/**
	 * Empty by default, so ranges built without a set never return null from getTrabalhos.
	 */
	private Set<Trabalho> trabalhos = new HashSet<>(0);

	public FaixaSalarial() {
	}

	public FaixaSalarial(String faixaSalarial, BigDecimal inicioFaixa, BigDecimal fimFaixa) {
		this.faixaSalarial = faixaSalarial;
		this.inicioFaixa = inicioFaixa;
		this.fimFaixa = fimFaixa;
	}

	public FaixaSalarial(String faixaSalarial, BigDecimal inicioFaixa, BigDecimal fimFaixa, Set<Trabalho> trabalhos) {
		this.faixaSalarial = faixaSalarial;
		this.inicioFaixa = inicioFaixa;
		this.fimFaixa = fimFaixa;
		// Stores the given set reference directly; a null argument discards the empty default.
		this.trabalhos = trabalhos;
	}

	@Id
	@Column(name = "FAIXA_SALARIAL", unique = true, nullable = false, length = 20)
	public String getFaixaSalarial() {
		return this.faixaSalarial;
	}

	public void setFaixaSalarial(String faixaSalarial) {
		this.faixaSalarial = faixaSalarial;
	}

	/**
	 * Precision 10 with scale left at the annotation default of 0, so generated schemas size these
	 * limits as whole numbers even though the type is BigDecimal.
	 */
	@Column(name = "INICIO_FAIXA", nullable = false, precision = 10)
	public BigDecimal getInicioFaixa() {
		return this.inicioFaixa;
	}

	public void setInicioFaixa(BigDecimal inicioFaixa) {
		this.inicioFaixa = inicioFaixa;
	}

	@Column(name = "FIM_FAIXA", nullable = false, precision = 10)
	public BigDecimal getFimFaixa() {
		return this.fimFaixa;
	}

	public void setFimFaixa(BigDecimal fimFaixa) {
		this.fimFaixa = fimFaixa;
	}

	/**
	 * Inverse side owned by Trabalho's faixaSalarial property; changes made only to this set are
	 * not persisted.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "faixaSalarial")
	public Set<Trabalho> getTrabalhos() {
		return this.trabalhos;
	}

	public void setTrabalhos(Set<Trabalho> trabalhos) {
		this.trabalhos = trabalhos;
	}

}
