/*
 * JPA entity for LY_FIDELIDADE_PARAM_CURSO, keyed by FidelidadeParamCursoId (fidelidade,
 * faculdade, curso). Curso, UnidadeEnsino and FidelidadeParamGeral are lazy views over those key
 * columns and are marked not insertable and not updatable. This means only the id writes them.
 * FidelidadeParamGeral lists these rows through its inverse set.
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
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_FIDELIDADE_PARAM_CURSO")
public class FidelidadeParamCurso implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Holds the key values actually stored; the associations must agree with it but are not
	 * checked.
	 */
	private FidelidadeParamCursoId id;
	private Curso curso;
	private UnidadeEnsino unidadeEnsino;
	private FidelidadeParamGeral fidelidadeParamGeral;

	public FidelidadeParamCurso() {
	}

	public FidelidadeParamCurso(FidelidadeParamCursoId id, Curso curso,
			UnidadeEnsino unidadeEnsino, FidelidadeParamGeral fidelidadeParamGeral) {
		this.id = id;
		this.curso = curso;
		this.unidadeEnsino = unidadeEnsino;
		this.fidelidadeParamGeral = fidelidadeParamGeral;
	}

	/**
	 * Column names here are shared with the three join columns below and must stay identical.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "fidelidade", column = @Column(name = "FIDELIDADE", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "faculdade", column = @Column(name = "FACULDADE", nullable = false, length = 20)),
			@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)) })
	public FidelidadeParamCursoId getId() {
		return this.id;
	}

	public void setId(FidelidadeParamCursoId id) {
		this.id = id;
	}

	/**
	 * CURSO alone joins to the primary key of Curso.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURSO", nullable = false, insertable = false, updatable = false)
	public Curso getCurso() {
		return this.curso;
	}

	/**
	 * Changes no stored column; to move the row to another course, change id.
	 */
	public void setCurso(Curso curso) {
		this.curso = curso;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FACULDADE", nullable = false, insertable = false, updatable = false)
	public UnidadeEnsino getUnidadeEnsino() {
		return this.unidadeEnsino;
	}

	public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino) {
		this.unidadeEnsino = unidadeEnsino;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FIDELIDADE", nullable = false, insertable = false, updatable = false)
	public FidelidadeParamGeral getFidelidadeParamGeral() {
		return this.fidelidadeParamGeral;
	}

	public void setFidelidadeParamGeral(
			FidelidadeParamGeral fidelidadeParamGeral) {
		this.fidelidadeParamGeral = fidelidadeParamGeral;
	}

}
