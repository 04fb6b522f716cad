/*
 * Maps LY_FERIADO_CURSO rows, keyed by FeriadoCursoId's five columns. Two read-only associations
 * reuse key columns: TURNO, DATA and TIPO join to Feriado, and CURSO joins to Curso. Because those
 * join columns are neither insertable nor updatable, the stored values come only from the embedded
 * id, so the id must be filled before persisting.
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

/** Feriado de um curso numa unidade (LY_FERIADO_CURSO). */
@Entity
@Table(name = "LY_FERIADO_CURSO")
public class FeriadoCurso implements Serializable {

	private static final long serialVersionUID = 1L;
	private FeriadoCursoId id;
	private Feriado feriado;
	private Curso curso;

	public FeriadoCurso() {
	}

	@EmbeddedId
	@AttributeOverrides({
			// The override names must match FeriadoCursoId's property names exactly, or the
			// override does not apply.
			@AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
			@AttributeOverride(name = "data", column = @Column(name = "DATA", nullable = false, length = 23)),
			@AttributeOverride(name = "tipo", column = @Column(name = "TIPO", nullable = false, length = 20)),
			@AttributeOverride(name = "faculdade", column = @Column(name = "FACULDADE", nullable = false, length = 20)),
			@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)) })
	public FeriadoCursoId getId() {
		return this.id;
	}

	public void setId(FeriadoCursoId id) {
		this.id = id;
	}

	/**
	 * Setting feriado does not change the row's TURNO, DATA or TIPO; to point at another Feriado,
	 * change those values in the id so that both agree.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "DATA", referencedColumnName = "DATA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TIPO", referencedColumnName = "TIPO", nullable = false, insertable = false, updatable = false) })
	public Feriado getFeriado() {
		return this.feriado;
	}

	public void setFeriado(Feriado feriado) {
		this.feriado = feriado;
	}

	/**
	 * Only CURSO forms this join; FACULDADE stays in the key but takes no part in linking to
	 * Curso.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURSO", nullable = false, insertable = false, updatable = false)
	public Curso getCurso() {
		return this.curso;
	}

	public void setCurso(Curso curso) {
		this.curso = curso;
	}
}
