/*
 * A JPA entity whose only data is its key of year, term and student: the existence of a row is the
 * whole fact it records. The two lazy associations share the key's columns and are read-only, so
 * creating or deleting a row depends only on the embedded id.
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

/** Aluno dispensado da validacao automatica no periodo (LY_ALUNO_SEM_VALIDA_AUTOM). */
@Entity
@Table(name = "LY_ALUNO_SEM_VALIDA_AUTOM")
public class AlunoSemValidaAutom implements Serializable {

	private static final long serialVersionUID = 1L;
	private AlunoSemValidaAutomId id;
	private Aluno aluno;
	private PeriodoLetivo periodoLetivo;

	public AlunoSemValidaAutom() {
	}

	/**
	 * Overrides the key's columns as ANO (4 digits), PERIODO (2 digits) and ALUNO (20 characters).
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)) })
	public AlunoSemValidaAutomId getId() {
		return this.id;
	}

	public void setId(AlunoSemValidaAutomId id) {
		this.id = id;
	}

	/**
	 * Uses the same ALUNO column as the id, marked insertable = false and updatable = false so
	 * that the column has one writer.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
	public Aluno getAluno() {
		return this.aluno;
	}

	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}

	/**
	 * Resolves PeriodoLetivo through ANO and PERIODO from the key. A matching PeriodoLetivo row
	 * must exist for the lazy proxy to load.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO", nullable = false, insertable = false, updatable = false) })
	public PeriodoLetivo getPeriodoLetivo() {
		return this.periodoLetivo;
	}

	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		this.periodoLetivo = periodoLetivo;
	}
}
