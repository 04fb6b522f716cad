/*
 * A JPA entity for an object being evaluated, keyed by object type and code. It carries optional
 * links to a course, subject, subsubject, teacher, selection process and student, plus
 * description, year, term and class fields. Only some mapped columns are writable through this
 * class: TIPO_OBJETO is written by the key, and DISCIPLINA by the disciplina property. The key
 * class is shared with Avaliador.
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

/** Objeto avaliado na avaliacao institucional (LY_AVALIADO). SUBDISCIPLINA is read through subdisciplina only. */
@Entity
@Table(name = "LY_AVALIADO")
public class Avaliado implements Serializable {

	private static final long serialVersionUID = 1L;
	private AvaliadoId id;
	private TipoObjeto tipoObjeto;
	private String unidade;
	private Curso curso;
	private Disciplina disciplina;
	private Subdisciplina subdisciplina;
	private Docente docente;
	private Concurso concurso;
	private Aluno aluno;
	private String descricao;
	private Short ano;
	private Byte periodo;
	private String turma;

	public Avaliado() {
	}

	/**
	 * CODIGO holds up to 80 characters in the key.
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
	 * A read-only mirror of the key's TIPO_OBJETO column, so a type change must go through the id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIPO_OBJETO", nullable = false, insertable = false, updatable = false)
	public TipoObjeto getTipoObjeto() {
		return this.tipoObjeto;
	}

	public void setTipoObjeto(TipoObjeto tipoObjeto) {
		this.tipoObjeto = tipoObjeto;
	}

	@Column(name = "UNIDADE", length = 20)
	public String getUnidade() {
		return this.unidade;
	}

	public void setUnidade(String unidade) {
		this.unidade = unidade;
	}

	/**
	 * Optional: the join column has no nullable = false, so a row may have no course.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURSO")
	public Curso getCurso() {
		return this.curso;
	}

	public void setCurso(Curso curso) {
		this.curso = curso;
	}

	/**
	 * The writable owner of the DISCIPLINA column, which the subdisciplina join below also reads.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DISCIPLINA")
	public Disciplina getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(Disciplina disciplina) {
		this.disciplina = disciplina;
	}

	/**
	 * The DISCIPLINA part of this join comes from the disciplina property, so the pair resolves
	 * only when the stored discipline and subdiscipline match a Subdisciplina row. Setting this
	 * property writes no columns.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", insertable = false, updatable = false),
			@JoinColumn(name = "SUBDISCIPLINA", referencedColumnName = "SUBDISCIPLINA", insertable = false, updatable = false) })
	public Subdisciplina getSubdisciplina() {
		return this.subdisciplina;
	}

	public void setSubdisciplina(Subdisciplina subdisciplina) {
		this.subdisciplina = subdisciplina;
	}

	/**
	 * Like curso, disciplina, concurso and aluno, this is an optional single-column lazy join.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DOCENTE")
	public Docente getDocente() {
		return this.docente;
	}

	public void setDocente(Docente docente) {
		this.docente = docente;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CONCURSO")
	public Concurso getConcurso() {
		return this.concurso;
	}

	public void setConcurso(Concurso concurso) {
		this.concurso = concurso;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO")
	public Aluno getAluno() {
		return this.aluno;
	}

	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}

	@Column(name = "DESCRICAO", length = 500)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Plain columns, not a link to PeriodoLetivo: year up to 4 digits as a Short, term up to 2
	 * digits as a Byte. A Byte's maximum of 127 covers 99.
	 */
	@Column(name = "ANO", precision = 4, scale = 0)
	public Short getAno() {
		return this.ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	@Column(name = "PERIODO", precision = 2, scale = 0)
	public Byte getPeriodo() {
		return this.periodo;
	}

	public void setPeriodo(Byte periodo) {
		this.periodo = periodo;
	}

	/**
	 * Stored as text only, with no association to a class entity.
	 */
	@Column(name = "TURMA", length = 20)
	public String getTurma() {
		return this.turma;
	}

	public void setTurma(String turma) {
		this.turma = turma;
	}
}
