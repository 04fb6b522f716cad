/*
 * Maps one row of LY_DOCENTE_ATIVIDADES_HORARIOS to an object keyed by an eight-column embedded
 * id, with the other columns as plain values or lazy many-to-one links. The mapping annotations
 * sit on the getters, so the persistence provider reads and writes state through the getter/setter
 * pairs rather than the fields. Two links, the activity type and the Docente, reuse key columns
 * and are read-only, so the stored CODATIV_DOCEN and NUM_FUNC always come from the id. The
 * remaining links and scalar columns are written from their own properties.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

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
@Table(name = "LY_DOCENTE_ATIVIDADES_HORARIOS")
public class DocenteAtividadesHorarios implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Composite key, and the only source of the stored CODATIV_DOCEN and NUM_FUNC values, because
	 * the matching associations below are neither insertable nor updatable.
	 */
	private DocenteAtividadesHorariosId id;
	private DocenteTiposAtividades docenteTiposAtividades;
	private UnidadeEnsino unidadeEnsino;
	private Curso curso;
	private PeriodoLetivo periodoLetivo;
	private Docente docente;
	private UnidadeFisica unidadeFisica;
	private CentrocustoNatureza centrocustoNatureza;
	private String comentario;
	private BigDecimal qtde;
	private String tipoQtde;
	private String motivo;
	private String disciplina;
	private String turma;

	public DocenteAtividadesHorarios() {
	}

	/**
	 * Sets only the key and the two links whose join columns are declared not null; every other
	 * property stays null and is written as NULL.
	 */
	public DocenteAtividadesHorarios(
			DocenteAtividadesHorariosId id,
			DocenteTiposAtividades docenteTiposAtividades, Docente docente) {
		this.id = id;
		this.docenteTiposAtividades = docenteTiposAtividades;
		this.docente = docente;
	}

	/**
	 * Full constructor. The same rule holds here: the passed docenteTiposAtividades and docente
	 * are not what fills their columns, so they should agree with the values inside id.
	 */
	public DocenteAtividadesHorarios(
			DocenteAtividadesHorariosId id,
			DocenteTiposAtividades docenteTiposAtividades,
			UnidadeEnsino unidadeEnsino, Curso curso,
			PeriodoLetivo periodoLetivo, Docente docente,
			UnidadeFisica unidadeFisica,
			CentrocustoNatureza centrocustoNatureza, String comentario,
			BigDecimal qtde, String tipoQtde, String motivo, String disciplina,
			String turma) {
		this.id = id;
		this.docenteTiposAtividades = docenteTiposAtividades;
		this.unidadeEnsino = unidadeEnsino;
		this.curso = curso;
		this.periodoLetivo = periodoLetivo;
		this.docente = docente;
		this.unidadeFisica = unidadeFisica;
		this.centrocustoNatureza = centrocustoNatureza;
		this.comentario = comentario;
		this.qtde = qtde;
		this.tipoQtde = tipoQtde;
		this.motivo = motivo;
		this.disciplina = disciplina;
		this.turma = turma;
	}

	/**
	 * Each override pins one id property to its column; the precision and length values shape
	 * generated DDL and do not check values at runtime.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "atvDocente", column = @Column(name = "ATV_DOCENTE", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "numFunc", column = @Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)),
			@AttributeOverride(name = "codativDocen", column = @Column(name = "CODATIV_DOCEN", nullable = false, precision = 3, scale = 0)),
			@AttributeOverride(name = "dataIni", column = @Column(name = "DATA_INI", nullable = false, length = 23)),
			@AttributeOverride(name = "dataFim", column = @Column(name = "DATA_FIM", nullable = false, length = 23)),
			@AttributeOverride(name = "diaSemana", column = @Column(name = "DIA_SEMANA", nullable = false, precision = 1, scale = 0)),
			@AttributeOverride(name = "horaInicio", column = @Column(name = "HORA_INICIO", nullable = false, length = 23)),
			@AttributeOverride(name = "horaFim", column = @Column(name = "HORA_FIM", nullable = false, length = 23)) })
	public DocenteAtividadesHorariosId getId() {
		return this.id;
	}

	public void setId(DocenteAtividadesHorariosId id) {
		this.id = id;
	}

	/**
	 * CODATIV_DOCEN is also an id column, so this link is read-only. A value given to the setter
	 * changes only the in-memory object, and the stored code changes through
	 * getId().setCodativDocen. Lazy fetch means the target is loaded on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODATIV_DOCEN", nullable = false, insertable = false, updatable = false)
	public DocenteTiposAtividades getDocenteTiposAtividades() {
		return this.docenteTiposAtividades;
	}

	public void setDocenteTiposAtividades(
			DocenteTiposAtividades docenteTiposAtividades) {
		this.docenteTiposAtividades = docenteTiposAtividades;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE")
	public UnidadeEnsino getUnidadeEnsino() {
		return this.unidadeEnsino;
	}

	public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino) {
		this.unidadeEnsino = unidadeEnsino;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURSO")
	public Curso getCurso() {
		return this.curso;
	}

	public void setCurso(Curso curso) {
		this.curso = curso;
	}

	/**
	 * The two columns are joined together, so ANO and PERIODO are both written from the referenced
	 * PeriodoLetivo, or both as NULL when it is null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "ANO", referencedColumnName = "ANO"),
			@JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO") })
	public PeriodoLetivo getPeriodoLetivo() {
		return this.periodoLetivo;
	}

	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		this.periodoLetivo = periodoLetivo;
	}

	/**
	 * Same read-only pattern as the activity type: NUM_FUNC is written from id.numFunc. A Docente
	 * set here that differs from getId().getNumFunc() leaves the object and the stored row
	 * pointing at different people until it is reloaded.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "NUM_FUNC", nullable = false, insertable = false, updatable = false)
	public Docente getDocente() {
		return this.docente;
	}

	public void setDocente(Docente docente) {
		this.docente = docente;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FACULDADE")
	public UnidadeFisica getUnidadeFisica() {
		return this.unidadeFisica;
	}

	public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	/**
	 * Composite link whose CENTRO_DE_CUSTO and NATUREZA are written together from the referenced
	 * CentrocustoNatureza, or both as NULL when it is null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "CENTRO_DE_CUSTO", referencedColumnName = "CENTRO_DE_CUSTO"),
			@JoinColumn(name = "NATUREZA", referencedColumnName = "NATUREZA") })
	public CentrocustoNatureza getCentrocustoNatureza() {
		return this.centrocustoNatureza;
	}

	public void setCentrocustoNatureza(
			CentrocustoNatureza centrocustoNatureza) {
		this.centrocustoNatureza = centrocustoNatureza;
	}

	@Column(name = "COMENTARIO")
	public String getComentario() {
		return this.comentario;
	}

	public void setComentario(String comentario) {
		this.comentario = comentario;
	}

	/**
	 * BigDecimal keeps the numeric column's value exact instead of passing it through a binary
	 * floating type.
	 */
	@Column(name = "QTDE", precision = 10)
	public BigDecimal getQtde() {
		return this.qtde;
	}

	public void setQtde(BigDecimal qtde) {
		this.qtde = qtde;
	}

	@Column(name = "TIPO_QTDE", length = 10)
	public String getTipoQtde() {
		return this.tipoQtde;
	}

	public void setTipoQtde(String tipoQtde) {
		this.tipoQtde = tipoQtde;
	}

	@Column(name = "MOTIVO", length = 40)
	public String getMotivo() {
		return this.motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	@Column(name = "DISCIPLINA", length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name = "TURMA", length = 20)
	public String getTurma() {
		return this.turma;
	}

	public void setTurma(String turma) {
		this.turma = turma;
	}

}
