/*
 * A JPA entity for LY_GRUPO_UNID_FIS, keyed by a GRUPO code with an optional description. It also
 * holds the inverse side of a lazy one-to-many to UnidadeFisica.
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
@Table(name = "LY_GRUPO_UNID_FIS")
public class GrupoUnidFis implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	private String grupo;
	private String descricao;
	/**
	 * Starts as an empty set, so the first two constructors give a non-null collection. The
	 * three-argument constructor and the setter can replace it, null included.
	 */
	private Set<UnidadeFisica> unidadeFisicas = new HashSet<UnidadeFisica>(0);

	public GrupoUnidFis() {
	}

	public GrupoUnidFis(String grupo) {
		this.grupo = grupo;
	}

	public GrupoUnidFis(String grupo, String descricao,
			Set<UnidadeFisica> unidadeFisicas) {
		this.grupo = grupo;
		this.descricao = descricao;
		this.unidadeFisicas = unidadeFisicas;
	}

	/**
	 * No generator is declared, so GRUPO must be set by the caller before the entity is persisted.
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
	 * Because of mappedBy, the grupoUnidFis property of UnidadeFisica owns the foreign key. Only
	 * changes made there reach the database. The lazy set needs an open persistence context the
	 * first time it is read.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoUnidFis")
	public Set<UnidadeFisica> getUnidadeFisicas() {
		return this.unidadeFisicas;
	}

	public void setUnidadeFisicas(Set<UnidadeFisica> unidadeFisicas) {
		this.unidadeFisicas = unidadeFisicas;
	}

}
