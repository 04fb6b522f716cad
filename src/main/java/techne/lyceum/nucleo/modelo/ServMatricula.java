/*
 * Entity for table LY_SERVICO_MATRICULA, keyed by ano, periodo, curso and chave through
 * ServMatriculaId. Lazy many-to-one links to Curso and PeriodoLetivo read the same columns as the
 * key. Links to GrupoEncargos, PlanoPgtoPadrao and GrupoDescontos each own a nullable foreign-key
 * column. The remaining fields are plain columns, and only servico is required.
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
@Table(name = "LY_SERVICO_MATRICULA")

public class ServMatricula implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private ServMatriculaId id;
	/**
	 * Derived from the CURSO column that the id writes; assigning it does not change the stored
	 * course code.
	 */
	private Curso curso;
	private PeriodoLetivo periodoLetivo;
	private GrupoEncargos grupoEncargos;
	private PlanoPgtoPadrao planoPgtoPadrao;
	private GrupoDescontos grupoDescontos;
	private String unidadeFisica;
	private String servico;
	private String turno;
	private String curriculo;
	/**
	 * Kept as a Short so a missing SERIE value can be held as null.
	 */
	private Short serie;

	public ServMatricula() {
	}

	/**
	 * Sets only what the table requires beyond the key, namely servico. Every optional reference
	 * and column stays null.
	 */
	public ServMatricula(ServMatriculaId id, Curso curso,
			PeriodoLetivo periodoLetivo, String servico) {
		this.id = id;
		this.curso = curso;
		this.periodoLetivo = periodoLetivo;
		this.servico = servico;
	}

	public ServMatricula(ServMatriculaId id, Curso curso,
			PeriodoLetivo periodoLetivo, GrupoEncargos grupoEncargos,
			PlanoPgtoPadrao planoPgtoPadrao, GrupoDescontos grupoDescontos,
			String unidadeFisica, String servico, String turno,
			String curriculo, Short serie) {
		this.id = id;
		this.curso = curso;
		this.periodoLetivo = periodoLetivo;
		this.grupoEncargos = grupoEncargos;
		this.planoPgtoPadrao = planoPgtoPadrao;
		this.grupoDescontos = grupoDescontos;
		this.unidadeFisica = unidadeFisica;
		this.servico = servico;
		this.turno = turno;
		this.curriculo = curriculo;
		this.serie = serie;
	}

	/**
	 * Maps each key property to its column. ANO, PERIODO and CURSO are shared with the read-only
	 * joins below, so they must stay in step with them.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)) })
	public ServMatriculaId getId() {
		return this.id;
	}

	public void setId(ServMatriculaId id) {
		this.id = id;
	}

	/**
	 * The join column names no referencedColumnName, so it joins to Curso's primary key. It is
	 * read-only because the id writes CURSO. Change the course through the id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURSO", nullable = false, insertable = false, updatable = false)
	public Curso getCurso() {
		return this.curso;
	}

	public void setCurso(Curso curso) {
		this.curso = curso;
	}

	/**
	 * Joins PeriodoLetivo on the pair ANO and PERIODO. It is read-only for the same reason as
	 * curso: the id owns both columns.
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
	 * This link, and the plan and discount links after it, are writable and nullable by default.
	 * Assigning an entity stores its key in the column when changes are flushed, and null clears
	 * the column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRUPO_ENCARGO")
	public GrupoEncargos getGrupoEncargos() {
		return this.grupoEncargos;
	}

	public void setGrupoEncargos(GrupoEncargos grupoEncargos) {
		this.grupoEncargos = grupoEncargos;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PLANOPAG")
	public PlanoPgtoPadrao getPlanoPgtoPadrao() {
		return this.planoPgtoPadrao;
	}

	public void setPlanoPgtoPadrao(PlanoPgtoPadrao planoPgtoPadrao) {
		this.planoPgtoPadrao = planoPgtoPadrao;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRUPO_DESCONTO")
	public GrupoDescontos getGrupoDescontos() {
		return this.grupoDescontos;
	}

	public void setGrupoDescontos(GrupoDescontos grupoDescontos) {
		this.grupoDescontos = grupoDescontos;
	}

	@Column(name = "UNIDADE_FISICA", length = 20)
	public String getUnidadeFisica() {
		return this.unidadeFisica;
	}

	public void setUnidadeFisica(String unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	/**
	 * The only non-key column declared not-null, which is why the shorter constructor requires it.
	 */
	@Column(name = "SERVICO", nullable = false, length = 20)
	public String getServico() {
		return this.servico;
	}

	public void setServico(String servico) {
		this.servico = servico;
	}

	/**
	 * TURNO, CURRICULO and SERIE are stored as plain nullable values. No association to another
	 * entity is mapped through them here.
	 */
	@Column(name = "TURNO", length = 20)
	public String getTurno() {
		return this.turno;
	}

	public void setTurno(String turno) {
		this.turno = turno;
	}

	@Column(name = "CURRICULO", length = 20)
	public String getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(String curriculo) {
		this.curriculo = curriculo;
	}

	@Column(name = "SERIE", precision = 3, scale = 0)
	public Short getSerie() {
		return this.serie;
	}

	public void setSerie(Short serie) {
		this.serie = serie;
	}
}
