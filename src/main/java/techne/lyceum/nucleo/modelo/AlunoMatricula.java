/*
 * A JPA entity for a student's debit entry in a term, keyed by year, term and student. The key
 * columns are shared with two lazy read-only associations, so the stored values always come from
 * the embedded id, and the associations only let code navigate to Aluno and PeriodoLetivo. lancDeb
 * is required and boletoCumulativo is optional.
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

/** Lancamento de debito da matricula do aluno no periodo (LY_ALUNO_MATRICULA). */
@Entity
@Table(name = "LY_ALUNO_MATRICULA")
public class AlunoMatricula implements Serializable {

	private static final long serialVersionUID = 1L;
	private AlunoMatriculaId id;
	private Aluno aluno;
	private PeriodoLetivo periodoLetivo;
	private Long lancDeb;
	private String boletoCumulativo;

	public AlunoMatricula() {
	}

	/**
	 * The key maps ANO to precision 4 and PERIODO to precision 2, and the associations below reuse
	 * these same columns.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)) })
	public AlunoMatriculaId getId() {
		return this.id;
	}

	public void setId(AlunoMatriculaId id) {
		this.id = id;
	}

	/**
	 * This join is read-only because ALUNO is already written through the key. Setting another
	 * Aluno here changes nothing stored, so to change the student you change the id.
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
	 * Joins on two columns, ANO and PERIODO, both taken from the key and never written through
	 * this association.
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

	/**
	 * Required, up to 10 digits with no fraction, so inserting with this left null fails at the
	 * database.
	 */
	@Column(name = "LANC_DEB", nullable = false, precision = 10, scale = 0)
	public Long getLancDeb() {
		return this.lancDeb;
	}

	public void setLancDeb(Long lancDeb) {
		this.lancDeb = lancDeb;
	}

	/**
	 * Nullable and at most one character wide.
	 */
	@Column(name = "BOLETO_CUMULATIVO", length = 1)
	public String getBoletoCumulativo() {
		return this.boletoCumulativo;
	}

	public void setBoletoCumulativo(String boletoCumulativo) {
		this.boletoCumulativo = boletoCumulativo;
	}
}
