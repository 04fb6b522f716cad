/*
 * JPA entity for table LY_UNIDADE_FISICA_EDIFICACAO, identified by a three-part composite key
 * (physical unit, building, floor) with optional display names for the building and floor. The
 * UNIDADE_FIS key column is also the join column to UnidadeFisica, and that join is read-only, so
 * the value written always comes from the id. Callers must keep id.unidadeFis and unidadeFisica
 * consistent. The dependencias collection is the inverse side of Dependencia's
 * unidadeFisicaEdificacao mapping, so the Dependencia side controls what is stored.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_UNIDADE_FISICA_EDIFICACAO")
public class UnidadeFisicaEdificacao implements Serializable {

	private static final long serialVersionUID = 1L;
	private UnidadeFisicaEdificacaoId id;
	private UnidadeFisica unidadeFisica;
	private String nomeEdificacao;
	private String nomePavimento;
	/**
	 * Starts empty so a new instance's getter returns a non-null set; the full constructor
	 * replaces it with whatever reference it is given, null included.
	 */
	private Set<Dependencia> dependencias = new HashSet<Dependencia>(0);

	public UnidadeFisicaEdificacao() {
	}

	/**
	 * Sets only the key and parent; both names stay null (their columns are nullable) and
	 * dependencias keeps its empty set.
	 */
	public UnidadeFisicaEdificacao(UnidadeFisicaEdificacaoId id,
			UnidadeFisica unidadeFisica) {
		this.id = id;
		this.unidadeFisica = unidadeFisica;
	}

	public UnidadeFisicaEdificacao(UnidadeFisicaEdificacaoId id,
			UnidadeFisica unidadeFisica, String nomeEdificacao,
			String nomePavimento, Set<Dependencia> dependencias) {
		this.id = id;
		this.unidadeFisica = unidadeFisica;
		this.nomeEdificacao = nomeEdificacao;
		this.nomePavimento = nomePavimento;
		this.dependencias = dependencias;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "unidadeFis", column = @Column(name = "UNIDADE_FIS", nullable = false, length = 20)),
			@AttributeOverride(name = "edificacao", column = @Column(name = "EDIFICACAO", nullable = false, length = 20)),
			@AttributeOverride(name = "pavimento", column = @Column(name = "PAVIMENTO", nullable = false, length = 20)) })
	public UnidadeFisicaEdificacaoId getId() {
		return this.id;
	}

	public void setId(UnidadeFisicaEdificacaoId id) {
		this.id = id;
	}

	/**
	 * Lazily loaded, and insertable/updatable false because UNIDADE_FIS is already written through
	 * the id; assigning a different UnidadeFisica here does not change the stored column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_FIS", nullable = false, insertable = false, updatable = false)
	public UnidadeFisica getUnidadeFisica() {
		return this.unidadeFisica;
	}

	public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	@Column(name = "NOME_EDIFICACAO", length = 100)
	public String getNomeEdificacao() {
		return this.nomeEdificacao;
	}

	public void setNomeEdificacao(String nomeEdificacao) {
		this.nomeEdificacao = nomeEdificacao;
	}

	@Column(name = "NOME_PAVIMENTO", length = 100)
	public String getNomePavimento() {
		return this.nomePavimento;
	}

	public void setNomePavimento(String nomePavimento) {
		this.nomePavimento = nomePavimento;
	}

	/**
	 * Inverse side: adding to or removing from this set alone does not change any row; the owning
	 * property on Dependencia must be set.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisicaEdificacao")
	public Set<Dependencia> getDependencias() {
		return this.dependencias;
	}

	public void setDependencias(Set<Dependencia> dependencias) {
		this.dependencias = dependencias;
	}

}
