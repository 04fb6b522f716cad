/*
 * A JPA entity for an evaluator, keyed like Avaliado by object type and code. It links optionally
 * to a teacher, a candidate or a student, and holds a short description. The type association is
 * read-only over the key column, while the other joins are writable.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/** Avaliador na avaliacao institucional (LY_AVALIADOR); same key shape as Avaliado. */
@Entity
@Table(name = "LY_AVALIADOR")
public class Avaliador implements Serializable {

	private static final long serialVersionUID = 1L;
	private AvaliadoId id;
	private TipoObjeto tipoObjeto;
	private Docente docente;
	private Candidato candidato;
	private Aluno aluno;
	private String descricao;

	public Avaliador() {
	}

	/**
	 * Uses the same AvaliadoId class and column sizes as Avaliado.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "tipoObjeto", column = @Column(name = "TIPO_OBJETO", nullable = false, length = 20)),
			@AttributeOverride(name = "codigo", column = @Column(name = "CODIGO", nullable = false, length = 80)) })
	public AvaliadoId getId() {
		return this.id;
	}

	public void setId(AvaliadoId id) {
		this.id = id;
	}

	/**
	 * Read-only because TIPO_OBJETO is written through the embedded id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIPO_OBJETO", nullable = false, insertable = false, updatable = false)
	public TipoObjeto getTipoObjeto() {
		return this.tipoObjeto;
	}

	public void setTipoObjeto(TipoObjeto tipoObjeto) {
		this.tipoObjeto = tipoObjeto;
	}

	/**
	 * Optional and lazy, written from this property.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DOCENTE")
	public Docente getDocente() {
		return this.docente;
	}

	public void setDocente(Docente docente) {
		this.docente = docente;
	}

	/**
	 * A two-column join on CONCURSO and CANDIDATO, and writable, unlike the key-sharing joins.
	 * Both columns are set from the Candidato's key, and with a null candidato both are written as
	 * null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "CONCURSO", referencedColumnName = "CONCURSO"),
			@JoinColumn(name = "CANDIDATO", referencedColumnName = "CANDIDATO") })
	public Candidato getCandidato() {
		return this.candidato;
	}

	public void setCandidato(Candidato candidato) {
		this.candidato = candidato;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO")
	public Aluno getAluno() {
		return this.aluno;
	}

	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}

	/**
	 * At most 50 characters, narrower than Avaliado's 500.
	 */
	@Column(name = "DESCRICAO", length = 50)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
