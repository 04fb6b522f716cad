/*
 * Maps a row of LY_OPCOES_ACORDO_UNID keyed by agreement option number and faculty, and links
 * OpcoesAcordo and UnidadeEnsino through those same two key columns. It also lists, as a lazy
 * inverse set, the OpcoesAcordoCurso rows that join to it on both columns. The annotations are on
 * the getters, so JPA uses property access. The join columns are read-only, so only the embedded
 * id writes OPCAO_ACORDO and FACULDADE.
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
@Table(name="LY_OPCOES_ACORDO_UNID")
public class OpcoesAcordoUnidade implements Serializable {

	private static final long serialVersionUID = 1L;

	private OpcoesAcordoUnidadeId id;
	private OpcoesAcordo opcoesAcordo;
	private UnidadeEnsino unidadeEnsino;
	/**
	 * The set starts empty, so the no-argument and three-argument constructors never leave it
	 * null.
	 */
	private Set<OpcoesAcordoCurso> opcoesAcordoCursos = new HashSet<OpcoesAcordoCurso>(0);

	public OpcoesAcordoUnidade () {}

	public OpcoesAcordoUnidade (OpcoesAcordoUnidadeId id, OpcoesAcordo opcoesAcordo, UnidadeEnsino unidadeEnsino) {
		this.id = id;
		this.opcoesAcordo = opcoesAcordo;
		this.unidadeEnsino = unidadeEnsino;
	}

	public OpcoesAcordoUnidade (OpcoesAcordoUnidadeId id, OpcoesAcordo opcoesAcordo, UnidadeEnsino unidadeEnsino, Set<OpcoesAcordoCurso> opcoesAcordoCursos) {
		this.id = id;
		this.opcoesAcordo = opcoesAcordo;
		this.unidadeEnsino = unidadeEnsino;
		// This stores the caller's set itself, so later changes by the caller show through this
		// entity, and passing null replaces the empty default with null.
		this.opcoesAcordoCursos = opcoesAcordoCursos;
	}

	@EmbeddedId

    @AttributeOverrides( {
        @AttributeOverride(name="opcaoAcordo", column=@Column(name="OPCAO_ACORDO", nullable=false, precision=10, scale=0) ), 
        @AttributeOverride(name="faculdade", column=@Column(name="FACULDADE", nullable=false, length=20) ) } )

	public OpcoesAcordoUnidadeId getId() {
		return this.id;
	}

	public void setId(OpcoesAcordoUnidadeId id) {
		this.id = id;
	}

	@ManyToOne(fetch=FetchType.LAZY)

    @JoinColumn(name="OPCAO_ACORDO", nullable=false, insertable=false, updatable=false)

	public OpcoesAcordo getOpcoesAcordo() {
		return this.opcoesAcordo;
	}

	public void setOpcoesAcordo(OpcoesAcordo opcoesAcordo) {
		this.opcoesAcordo = opcoesAcordo;
	}

	@ManyToOne(fetch=FetchType.LAZY)

    @JoinColumn(name="FACULDADE", nullable=false, insertable=false, updatable=false)

	public UnidadeEnsino getUnidadeEnsino() {
		return this.unidadeEnsino;
	}

	public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino) {
		this.unidadeEnsino = unidadeEnsino;
	}

	/**
	 * This is the inverse side: the set is filled from OpcoesAcordoCurso rows whose two join
	 * columns match this id. Adding to it stores nothing, so the link must be set on each
	 * OpcoesAcordoCurso and in its id.
	 */
	@OneToMany(fetch=FetchType.LAZY, mappedBy="opcoesAcordoUnid")

	public Set<OpcoesAcordoCurso> getOpcoesAcordoCursos() {
		return this.opcoesAcordoCursos;
	}

	public void setOpcoesAcordoCursos(Set<OpcoesAcordoCurso> opcoesAcordoCursos) {
		this.opcoesAcordoCursos = opcoesAcordoCursos;
	}
}
