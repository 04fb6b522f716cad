/*
 * Maps LY_OPCOES_ARRASTO_UNID, where each row joins an OpcoesArrasto option to a UnidadeEnsino
 * under a two-column key held in OpcoesArrastoUnidId. As in OpcoesArrastoCurso, its many-to-one
 * fields reuse the key columns read-only, so what is stored comes from the id. It is also the
 * parent of OpcoesArrastoCurso rows, which point back here through the same OPCAO_ARRASTO and
 * FACULDADE columns; this class exposes them as a lazily loaded set.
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
@Table(name = "LY_OPCOES_ARRASTO_UNID")
public class OpcoesArrastoUnid implements Serializable {

	private static final long serialVersionUID = 1L;
	private OpcoesArrastoUnidId id;
	private OpcoesArrasto opcoesArrasto;
	private UnidadeEnsino unidadeEnsino;
	/**
	 * Starts as an empty set, so the getter returns a non-null set for objects built with the
	 * no-argument or three-argument constructor.
	 */
	private Set<OpcoesArrastoCurso> opcoesArrastoCursos = new HashSet<OpcoesArrastoCurso>(0);

	public OpcoesArrastoUnid() {
	}

	public OpcoesArrastoUnid(OpcoesArrastoUnidId id,
			OpcoesArrasto opcoesArrasto, UnidadeEnsino unidadeEnsino) {
		this.id = id;
		this.opcoesArrasto = opcoesArrasto;
		this.unidadeEnsino = unidadeEnsino;
	}

	/**
	 * Stores the given set as passed, so a null argument leaves the collection null.
	 */
	public OpcoesArrastoUnid(OpcoesArrastoUnidId id,
			OpcoesArrasto opcoesArrasto, UnidadeEnsino unidadeEnsino,
			Set<OpcoesArrastoCurso> opcoesArrastoCursos) {
		this.id = id;
		this.opcoesArrasto = opcoesArrasto;
		this.unidadeEnsino = unidadeEnsino;
		this.opcoesArrastoCursos = opcoesArrastoCursos;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(column = @Column(name = "OPCAO_ARRASTO", nullable = false, precision = 10, scale = 0), name = "opcaoArrasto"),
			@AttributeOverride(column = @Column(name = "FACULDADE", nullable = false, length = 20), name = "faculdade") })
	public OpcoesArrastoUnidId getId() {
		return this.id;
	}

	public void setId(OpcoesArrastoUnidId id) {
		this.id = id;
	}

	/**
	 * OPCAO_ARRASTO is also a key column, so setOpcoesArrasto alone never changes it; the same
	 * holds for FACULDADE and setUnidadeEnsino.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "OPCAO_ARRASTO", nullable = false, insertable = false, updatable = false)
	public OpcoesArrasto getOpcoesArrasto() {
		return this.opcoesArrasto;
	}

	public void setOpcoesArrasto(OpcoesArrasto opcoesArrasto) {
		this.opcoesArrasto = opcoesArrasto;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FACULDADE", nullable = false, insertable = false, updatable = false)
	public UnidadeEnsino getUnidadeEnsino() {
		return this.unidadeEnsino;
	}

	public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino) {
		this.unidadeEnsino = unidadeEnsino;
	}

	/**
	 * This is the inverse side, owned by OpcoesArrastoCurso.opcoesArrastoUnid, so adding or
	 * removing elements here writes nothing. OpcoesArrastoCurso defines no equals or hashCode, so
	 * the set compares its members by identity.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "opcoesArrastoUnid")
	public Set<OpcoesArrastoCurso> getOpcoesArrastoCursos() {
		return this.opcoesArrastoCursos;
	}

	public void setOpcoesArrastoCursos(
			Set<OpcoesArrastoCurso> opcoesArrastoCursos) {
		this.opcoesArrastoCursos = opcoesArrastoCursos;
	}


}
