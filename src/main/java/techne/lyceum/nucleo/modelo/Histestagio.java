/*
 * Maps one row of LY_HISTESTAGIO to a JPA entity keyed by a six-column embedded id. Five of those
 * key columns also serve as the join up to a HistoricoMatriculas. The entity is the inverse side
 * of three child collections, each mapped by a "histestagio" property on the child. The mapping
 * annotations sit on the getters, so the provider reads and writes state through the accessors
 * rather than the fields. Beyond the mapping and constructors the class holds no logic, and both
 * id and DTINI must be set before an insert because their columns are non-null.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_HISTESTAGIO")
public class Histestagio implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Composite key whose six parts fill ALUNO, ORDEM, ANO, SEMESTRE, DISCIPLINA and ESTAGIO_TRAB;
	 * the first five are the same columns the parent join reads.
	 */
	private HistestagioId id;
	/**
	 * Parent reference; its join columns are read-only, so the values written on insert come from
	 * id, and changing this field alone does not move the row under another parent.
	 */
	private HistoricoMatriculas historicoMatriculas;
	private String descricao;
	private Date dtini;
	private Date dtfim;
	private Long numFunc;
	private Long numFunc2;
	private String area;
	private String tema;
	private String observacao;
	private BigDecimal cargaHoraria;
	/**
	 * Starts as an empty set so a freshly built entity can be iterated without a null check; the
	 * two sets below follow the same rule.
	 */
	private Set<HistestagioEmpresa> histestagioEmpresas = new HashSet<HistestagioEmpresa>(
			0);
	private Set<HistestagioAtvs> histestagioAtvses = new HashSet<HistestagioAtvs>(
			0);
	private Set<HistestagioDocs> histestagioDocses = new HashSet<HistestagioDocs>(
			0);

	/**
	 * No-arg constructor the persistence provider uses to create instances before filling them
	 * through the setters.
	 */
	public Histestagio() {
	}

	/**
	 * Takes just the id, the parent and the start timestamp; every other plain column is nullable
	 * and the child sets stay empty.
	 */
	public Histestagio(HistestagioId id,
			HistoricoMatriculas historicoMatriculas, Date dtini) {
		this.id = id;
		this.historicoMatriculas = historicoMatriculas;
		this.dtini = dtini;
	}

	/**
	 * The three given sets replace the empty defaults as they are, so passing null here leaves
	 * that collection null.
	 */
	public Histestagio(HistestagioId id,
			HistoricoMatriculas historicoMatriculas, String descricao,
			Date dtini, Date dtfim, Long numFunc, Long numFunc2, String area,
			String tema, String observacao, BigDecimal cargaHoraria,
			Set<HistestagioEmpresa> histestagioEmpresas,
			Set<HistestagioAtvs> histestagioAtvses,
			Set<HistestagioDocs> histestagioDocses) {
		this.id = id;
		this.historicoMatriculas = historicoMatriculas;
		this.descricao = descricao;
		this.dtini = dtini;
		this.dtfim = dtfim;
		this.numFunc = numFunc;
		this.numFunc2 = numFunc2;
		this.area = area;
		this.tema = tema;
		this.observacao = observacao;
		this.cargaHoraria = cargaHoraria;
		this.histestagioEmpresas = histestagioEmpresas;
		this.histestagioAtvses = histestagioAtvses;
		this.histestagioDocses = histestagioDocses;
	}

	/**
	 * Each override pins a key part to its column; for example ORDEM, with precision 3 and scale
	 * 0, holds whole numbers of up to three digits.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "estagioTrab", column = @Column(name = "ESTAGIO_TRAB", nullable = false, length = 20)) })
	public HistestagioId getId() {
		return this.id;
	}

	public void setId(HistestagioId id) {
		this.id = id;
	}

	/**
	 * Loaded lazily on first access. Marking these five shared columns insertable and updatable
	 * false leaves the embedded id as the only mapping that writes them, so the same column is
	 * never written twice.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "ALUNO", referencedColumnName = "ALUNO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ORDEM", referencedColumnName = "ORDEM", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false) })
	public HistoricoMatriculas getHistoricoMatriculas() {
		return this.historicoMatriculas;
	}

	public void setHistoricoMatriculas(HistoricoMatriculas historicoMatriculas) {
		this.historicoMatriculas = historicoMatriculas;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Stored with date and time; the only plain column declared non-null, so it must be set before
	 * an insert.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DTINI", nullable = false, length = 23)
	public Date getDtini() {
		return this.dtini;
	}

	public void setDtini(Date dtini) {
		this.dtini = dtini;
	}

	/**
	 * Optional end timestamp; nothing here checks that it falls after dtini.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DTFIM", length = 23)
	public Date getDtfim() {
		return this.dtfim;
	}

	public void setDtfim(Date dtfim) {
		this.dtfim = dtfim;
	}

	@Column(name = "NUM_FUNC", precision = 15, scale = 0)
	public Long getNumFunc() {
		return this.numFunc;
	}

	public void setNumFunc(Long numFunc) {
		this.numFunc = numFunc;
	}

	@Column(name = "NUM_FUNC2", precision = 15, scale = 0)
	public Long getNumFunc2() {
		return this.numFunc2;
	}

	public void setNumFunc2(Long numFunc2) {
		this.numFunc2 = numFunc2;
	}

	@Column(name = "AREA", length = 300)
	public String getArea() {
		return this.area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	@Column(name = "TEMA")
	public String getTema() {
		return this.tema;
	}

	public void setTema(String tema) {
		this.tema = tema;
	}

	@Column(name = "OBSERVACAO")
	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	/**
	 * No scale is given, and the annotation's default scale is 0.
	 */
	@Column(name = "CARGA_HORARIA", precision = 10)
	public BigDecimal getCargaHoraria() {
		return this.cargaHoraria;
	}

	public void setCargaHoraria(BigDecimal cargaHoraria) {
		this.cargaHoraria = cargaHoraria;
	}

	/**
	 * Inverse side: the link is stored by the child's own join columns, so adding a child to this
	 * set without setting that child's histestagio does not persist the association.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "histestagio")
	public Set<HistestagioEmpresa> getHistestagioEmpresas() {
		return this.histestagioEmpresas;
	}

	public void setHistestagioEmpresas(
			Set<HistestagioEmpresa> histestagioEmpresas) {
		this.histestagioEmpresas = histestagioEmpresas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "histestagio")
	public Set<HistestagioAtvs> getHistestagioAtvses() {
		return this.histestagioAtvses;
	}

	public void setHistestagioAtvses(Set<HistestagioAtvs> histestagioAtvses) {
		this.histestagioAtvses = histestagioAtvses;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "histestagio")
	public Set<HistestagioDocs> getHistestagioDocses() {
		return this.histestagioDocses;
	}

	public void setHistestagioDocses(Set<HistestagioDocs> histestagioDocses) {
		this.histestagioDocses = histestagioDocses;
	}

}
