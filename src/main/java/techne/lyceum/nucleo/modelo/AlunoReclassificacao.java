/*
 * Maps each row of LY_ALUNO_RECLASSIFICACAO to a JPA entity that records one reclassification of
 * an Aluno, with an optional date and note. The entity holds two references to Serie rows: one
 * through the *_ORIGINAL columns and one through CURSO, TURNO, CURRICULO and SERIE. All three
 * associations are lazy many-to-one links mapped on the getters, and the id is assigned by the
 * application rather than generated.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_ALUNO_RECLASSIFICACAO")
public class AlunoReclassificacao implements Serializable {

	private static final long serialVersionUID = 1L;
	private long idAlunoReclassificacao;
	/**
	 * Filled from the CURSO_ORIGINAL, TURNO_ORIGINAL, CURRICULO_ORIGINAL and SERIE_ORIGINAL
	 * columns.
	 */
	private Serie serieByFkAlunoReclassCursoOrig;
	private Aluno aluno;
	/**
	 * Filled from the CURSO, TURNO, CURRICULO and SERIE columns. Both Serie fields have the same
	 * type, so which one is which is fixed only by its join columns and its accessor name.
	 */
	private Serie serieByFkAlunoReclassCurso;
	private Date dtReclassificacao;
	private String observacao;

	public AlunoReclassificacao() {
	}

	/**
	 * Takes the id and exactly the three not-null associations, leaving dtReclassificacao and
	 * observacao null, which their columns allow.
	 */
	public AlunoReclassificacao(long idAlunoReclassificacao, Serie serieByFkAlunoReclassCursoOrig, Aluno aluno,
			Serie serieByFkAlunoReclassCurso) {
		this.idAlunoReclassificacao = idAlunoReclassificacao;
		this.serieByFkAlunoReclassCursoOrig = serieByFkAlunoReclassCursoOrig;
		this.aluno = aluno;
		this.serieByFkAlunoReclassCurso = serieByFkAlunoReclassCurso;
	}

	/**
	 * Full constructor: it also sets the optional date and note, assigning each argument as given.
	 */
	public AlunoReclassificacao(long idAlunoReclassificacao, Serie serieByFkAlunoReclassCursoOrig, Aluno aluno,
			Serie serieByFkAlunoReclassCurso, Date dtReclassificacao, String observacao) {
		this.idAlunoReclassificacao = idAlunoReclassificacao;
		this.serieByFkAlunoReclassCursoOrig = serieByFkAlunoReclassCursoOrig;
		this.aluno = aluno;
		this.serieByFkAlunoReclassCurso = serieByFkAlunoReclassCurso;
		this.dtReclassificacao = dtReclassificacao;
		this.observacao = observacao;
	}

	@Id
	@Column(name = "ID_ALUNO_RECLASSIFICACAO", unique = true, nullable = false, precision = 10, scale = 0)
	public long getIdAlunoReclassificacao() {
		return this.idAlunoReclassificacao;
	}

	public void setIdAlunoReclassificacao(long idAlunoReclassificacao) {
		this.idAlunoReclassificacao = idAlunoReclassificacao;
	}

	/**
	 * Both Serie links repeat the same four referenced columns, CURSO, TURNO, CURRICULO and SERIE.
	 * If the key of Serie changes, both join lists must be updated together or one of the links
	 * will stop resolving.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "CURSO_ORIGINAL", referencedColumnName = "CURSO", nullable = false),
			@JoinColumn(name = "TURNO_ORIGINAL", referencedColumnName = "TURNO", nullable = false),
			@JoinColumn(name = "CURRICULO_ORIGINAL", referencedColumnName = "CURRICULO", nullable = false),
			@JoinColumn(name = "SERIE_ORIGINAL", referencedColumnName = "SERIE", nullable = false) })
	public Serie getSerieByFkAlunoReclassCursoOrig() {
		return this.serieByFkAlunoReclassCursoOrig;
	}

	public void setSerieByFkAlunoReclassCursoOrig(Serie serieByFkAlunoReclassCursoOrig) {
		this.serieByFkAlunoReclassCursoOrig = serieByFkAlunoReclassCursoOrig;
	}

	/**
	 * ALUNO is declared not null, so every reclassification must name a student before it is
	 * persisted.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO", nullable = false)
	public Aluno getAluno() {
		return this.aluno;
	}

	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}

	/**
	 * The lazy fetch means reading these four key columns does not load the Serie row. The row
	 * itself is only loaded when a property of the returned proxy is used.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false),
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false),
			@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false),
			@JoinColumn(name = "SERIE", referencedColumnName = "SERIE", nullable = false) })
	public Serie getSerieByFkAlunoReclassCurso() {
		return this.serieByFkAlunoReclassCurso;
	}

	public void setSerieByFkAlunoReclassCurso(Serie serieByFkAlunoReclassCurso) {
		this.serieByFkAlunoReclassCurso = serieByFkAlunoReclassCurso;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_RECLASSIFICACAO", length = 23)
	public Date getDtReclassificacao() {
		return this.dtReclassificacao;
	}

	public void setDtReclassificacao(Date dtReclassificacao) {
		this.dtReclassificacao = dtReclassificacao;
	}

	/**
	 * OBSERVACAO is mapped with a limit of 2000 characters.
	 */
	@Column(name = "OBSERVACAO", length = 2000)
	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

}
