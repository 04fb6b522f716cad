/*
 * Persists one named range of employee counts in LY_FAIXA_EMPREGADOS, keyed by a code of up to 20
 * characters and bounded by two required whole-number limits, and exposes the Trabalho rows that
 * point back at it. The mapping annotations sit on the getters, so JPA reads and writes state
 * through these accessors rather than through the fields.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_FAIXA_EMPREGADOS")
public class FaixaEmpregados implements Serializable {

	private static final long serialVersionUID = 1L;
	private String faixaEmpregados;
	private Long inicioFaixa;
	private Long fimFaixa;
	/**
	 * Starts as an empty set, so a range built with the no-argument or three-argument constructor
	 * returns an empty collection rather than null.
	 */
	private Set<Trabalho> trabalhos = new HashSet<>(0);

	public FaixaEmpregados() {
	}

	public FaixaEmpregados(String faixaEmpregados, Long inicioFaixa, Long fimFaixa) {
		this.faixaEmpregados = faixaEmpregados;
		this.inicioFaixa = inicioFaixa;
		this.fimFaixa = fimFaixa;
	}

	public FaixaEmpregados(String faixaEmpregados, Long inicioFaixa, Long fimFaixa, Set<Trabalho> trabalhos) {
		this.faixaEmpregados = faixaEmpregados;
		this.inicioFaixa = inicioFaixa;
		this.fimFaixa = fimFaixa;
		// Keeps the caller's set itself, so later changes to that set show here; passing null
		// replaces the empty default.
		this.trabalhos = trabalhos;
	}

	@Id
	@Column(name = "FAIXA_EMPREGADOS", unique = true, nullable = false, length = 20)
	public String getFaixaEmpregados() {
		return this.faixaEmpregados;
	}

	public void setFaixaEmpregados(String faixaEmpregados) {
		this.faixaEmpregados = faixaEmpregados;
	}

	@Column(name = "INICIO_FAIXA", nullable = false, precision = 10, scale = 0)
	public Long getInicioFaixa() {
		return this.inicioFaixa;
	}

	public void setInicioFaixa(Long inicioFaixa) {
		this.inicioFaixa = inicioFaixa;
	}

	@Column(name = "FIM_FAIXA", nullable = false, precision = 10, scale = 0)
	public Long getFimFaixa() {
		return this.fimFaixa;
	}

	public void setFimFaixa(Long fimFaixa) {
		this.fimFaixa = fimFaixa;
	}

	/**
	 * Inverse side of the link, which Trabalho's faixaEmpregados property stores, so adding to
	 * this set alone writes nothing to the database.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "faixaEmpregados")
	public Set<Trabalho> getTrabalhos() {
		return this.trabalhos;
	}

	public void setTrabalhos(Set<Trabalho> trabalhos) {
		this.trabalhos = trabalhos;
	}

}
