/*
 * A JPA entity for LY_GRUPO_UNID_ENS, keyed by a GRUPO code with an optional description. It also
 * holds the inverse side of a lazy one-to-many to UnidadeEnsino.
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
@Table(name = "LY_GRUPO_UNID_ENS")
public class GrupoUnidEns implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	private String grupo;
	private String descricao;
	/**
	 * Starts as an empty set, so the first two constructors give a non-null collection. The
	 * three-argument constructor and the setter replace it with whatever is passed, null included.
	 */
	private Set<UnidadeEnsino> unidadeEnsinos = new HashSet<UnidadeEnsino>(0);

	public GrupoUnidEns() {
	}

	public GrupoUnidEns(String grupo) {
		this.grupo = grupo;
	}

	public GrupoUnidEns(String grupo, String descricao,
			Set<UnidadeEnsino> unidadeEnsinos) {
		this.grupo = grupo;
		this.descricao = descricao;
		this.unidadeEnsinos = unidadeEnsinos;
	}

	/**
	 * No generator is declared, so the caller must assign GRUPO before persisting.
	 */
	@Id
	@Column(name = "GRUPO", unique = true, nullable = false, length = 20)
	public String getGrupo() {
		return this.grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Because of mappedBy, the link is owned by the grupoUnidEns property of UnidadeEnsino. Adding
	 * to this set alone stores nothing. The lazy set needs an open persistence context the first
	 * time it is read.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoUnidEns")
	public Set<UnidadeEnsino> getUnidadeEnsinos() {
		return this.unidadeEnsinos;
	}

	public void setUnidadeEnsinos(Set<UnidadeEnsino> unidadeEnsinos) {
		this.unidadeEnsinos = unidadeEnsinos;
	}

}
