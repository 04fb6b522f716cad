/*
 * Maps LY_GRUPO_BOLSA to an entity keyed by a code of up to 20 characters, with a required
 * description and an optional one-character financiamento value. It also has a lazily loaded
 * inverse set of TipoBolsa rows, which refer back through their grupoBolsa property. The mappings
 * sit on the getters, so persistence goes through the accessors.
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

/**
 * Grupos de Bolsa
 */
@Entity
@Table(name = "LY_GRUPO_BOLSA")
public class GrupoBolsa implements Serializable {

	private static final long serialVersionUID = 1L;

	private String grupoBolsa;
	private String descricao;
	private Character financiamento;
	private Set<TipoBolsa> tipoBolsas = new HashSet<TipoBolsa>(0);

	public GrupoBolsa() {
	}

	public GrupoBolsa(String grupoBolsa, String descricao) {
		this.grupoBolsa = grupoBolsa;
		this.descricao = descricao;
	}

	/**
	 * financiamento is a nullable Character, so null leaves the column empty; the set is kept by
	 * reference as passed, without copying.
	 */
	public GrupoBolsa(String grupoBolsa, String descricao,
			Character financiamento, Set<TipoBolsa> tipoBolsas) {
		this.grupoBolsa = grupoBolsa;
		this.descricao = descricao;
		this.financiamento = financiamento;
		this.tipoBolsas = tipoBolsas;
	}

	@Id
	@Column(name = "GRUPO_BOLSA", unique = true, nullable = false, length = 20)
	public String getGrupoBolsa() {
		return this.grupoBolsa;
	}

	public void setGrupoBolsa(String grupoBolsa) {
		this.grupoBolsa = grupoBolsa;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Length 1 holds a single character; the meaning of each value is not defined in this class.
	 */
	@Column(name = "FINANCIAMENTO", length = 1)
	public Character getFinanciamento() {
		return this.financiamento;
	}

	public void setFinanciamento(Character financiamento) {
		this.financiamento = financiamento;
	}

	/**
	 * Filled from TipoBolsa's grupoBolsa property; adding here alone does not link a row.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoBolsa")
	public Set<TipoBolsa> getTipoBolsas() {
		return this.tipoBolsas;
	}

	public void setTipoBolsas(Set<TipoBolsa> tipoBolsas) {
		this.tipoBolsas = tipoBolsas;
	}

}
