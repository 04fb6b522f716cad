/*
 * Maps LY_ORIGEM_EMENTA, a lookup of origins keyed by the ORIGEM string, each with a description
 * and the set of Ementa rows that point to it.
 */
package techne.lyceum.nucleo.modelo;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_ORIGEM_EMENTA")
public class OrigemEmenta implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	private String origem;
	private String descricao;
	/**
	 * Starts empty, so an object built by the first two constructors has an empty set rather than
	 * null; the three-argument constructor and setEmentas replace it with whatever is passed, null
	 * included.
	 */
	private Set<Ementa> ementas = new HashSet<Ementa>(0);

	public OrigemEmenta() {
	}

	public OrigemEmenta(String origem) {
		this.origem = origem;
	}

	public OrigemEmenta(String origem, String descricao, Set<Ementa> ementas) {
		this.origem = origem;
		this.descricao = descricao;
		this.ementas = ementas;
	}

	@Id
	@Column(name = "ORIGEM", unique = true, nullable = false, length = 20)
	public String getOrigem() {
		return this.origem;
	}

	public void setOrigem(String origem) {
		this.origem = origem;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * mappedBy makes the origemEmenta property on Ementa own the link, so adding to this set alone
	 * stores nothing; the Ementa side must be set.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "origemEmenta")
	public Set<Ementa> getEmentas() {
		return this.ementas;
	}

	public void setEmentas(Set<Ementa> ementas) {
		this.ementas = ementas;
	}

}
