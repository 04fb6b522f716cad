/*
 * Maps LY_GRADE_TURMA, a link entity whose key is a five-column embedded id that also holds the
 * foreign-key values for one GradeSerie and one Turma. Both many-to-one references reuse those key
 * columns as read-only joins. The stored link is therefore decided by the id alone, and the
 * reference fields only reflect it once loaded.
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

@Entity
@Table(name = "LY_GRADE_TURMA")
public class GradeTurma implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private GradeTurmaId id;
	private GradeSerie gradeSerie;
	private Turma turma;

	public GradeTurma() {
	}

	/**
	 * Stores the id and both references exactly as given. Nothing checks that the id's column
	 * values agree with the referenced entities, and only the id's values are persisted.
	 */
	public GradeTurma(GradeTurmaId id, GradeSerie gradeSerie, Turma turma) {
		this.id = id;
		this.gradeSerie = gradeSerie;
		this.turma = turma;
	}

	/**
	 * Maps the embedded id's five properties onto table columns. All five are required, so a row
	 * cannot be saved without every part of the key.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "gradeId", column = @Column(name = "GRADE_ID", nullable = false, precision = 15, scale = 0)) })
	public GradeTurmaId getId() {
		return this.id;
	}

	public void setId(GradeTurmaId id) {
		this.id = id;
	}

	/**
	 * GRADE_ID is already written through the id, so this join is marked insertable and updatable
	 * false to keep a single writer per column. Changing gradeSerie without also changing the id's
	 * gradeId is not saved.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRADE_ID", nullable = false, insertable = false, updatable = false)
	public GradeSerie getGradeSerie() {
		return this.gradeSerie;
	}

	public void setGradeSerie(GradeSerie gradeSerie) {
		this.gradeSerie = gradeSerie;
	}

	/**
	 * Reuses DISCIPLINA, TURMA, ANO and SEMESTRE from the id, read-only for the same reason. The
	 * target Turma is found only if its key matches those four id values.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false) })
	public Turma getTurma() {
		return this.turma;
	}

	public void setTurma(Turma turma) {
		this.turma = turma;
	}

}
