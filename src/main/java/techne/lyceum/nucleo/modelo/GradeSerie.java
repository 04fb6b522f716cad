/*
 * Maps one row of the LY_GRADE_SERIE table to a JPA entity with a database-generated key, plain
 * scalar columns, several lazily loaded many-to-one links and eight lazily loaded one-to-many
 * collections. The mapping annotations sit on the getters, so the persistence provider uses
 * property access: it reads and writes state through each getter and setter pair rather than
 * through the fields. The one-to-many sets are the inverse side of a gradeSerie property on each
 * child type. The stored links therefore come from what each child row holds, not from what is put
 * into these sets. New instances start with empty collections, and the full constructor replaces
 * them with whatever sets the caller passes.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * References to other entities are mapped only by column names. Each composite foreign key lists
 * every column of the target's key, and each referencedColumnName must name a column the target
 * entity maps as part of its identifier.
 */
@Entity
@Table(name = "LY_GRADE_SERIE")
public class GradeSerie implements Serializable {

	/**
	 * Kept fixed at 1L, so adding or removing fields does not by itself stop older serialized
	 * instances from being read back. Standard Java serialization then drops unknown fields and
	 * leaves new ones at their defaults.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Stays null on a new instance until the database assigns the identity value on insert, unless
	 * a caller sets it directly.
	 */
	private Long gradeId;
	private Dependencia dependencia;
	private Docente docente;
	private PeriodoLetivo periodoLetivo;
	private Serie serie;
	/**
	 * Required column of up to 20 characters, and one of the values the short constructor fills.
	 */
	private String grade;
	/**
	 * Kept as a Long rather than a long so that a null column stays null instead of turning into
	 * 0.
	 */
	private Long capacidade;
	private Date dtInicio;
	private Date dtFim;
	private String formulaMf1;
	private String formulaMf3;
	private String formulaMf2;
	private String formulaCa1;
	private String formulaCa2;
	private String formulaCa3;
	private String conceitoMin1;
	private String conceitoMin2;
	private String conceitoMin3;
	private String conceitoMinEx;
	private String conceitoMinEx2;
	/**
	 * Nullable whole number of up to 10 digits. This class never reads or changes it, so any
	 * numbering logic lives in the callers.
	 */
	private Long ultNumChamada;
	private UnidadeEnsino unidadeResponsavel;
	private Date dataNumeracao;
	private String flexField01;
	private String obsFormulaMf1;
	private String obsFormulaMf2;
	private String obsFormulaMf3;
	private Date stampAtualizacao;
	private String flexField02;
	private String flexField03;
	private String flexField04;
	private String flexField05;
	private String flexField06;
	private String flexField07;
	private String flexField08;
	private String flexField09;
	private String flexField10;
	/**
	 * Each collection starts as an empty HashSet with initial capacity 0, so a freshly built
	 * entity returns an empty set rather than null. When an entity is loaded, the provider may
	 * install its own set implementation in place of this one.
	 */
	private Set<GradeTurma> gradeTurmas = new HashSet<GradeTurma>(0);
	private Set<MatriculaGrade> matriculaGrades = new HashSet<MatriculaGrade>(0);
	private Set<GradeFreq> gradeFreqs = new HashSet<GradeFreq>(0);
	private Set<CoordTurma> coordTurmas = new HashSet<CoordTurma>(0);
	private Set<GradeProva> gradeProvas = new HashSet<GradeProva>(0);
	private Set<Auxturmaserie> auxturmaseries = new HashSet<Auxturmaserie>(0);
	private Set<AvaliacaoDescritiva> avaliacaoDescritivas = new HashSet<AvaliacaoDescritiva>(0);
	private Set<Prematgrade> prematgrades = new HashSet<Prematgrade>(0);

	/**
	 * JPA needs a no-argument constructor to build instances when loading rows. It leaves every
	 * column null and every collection empty.
	 */
	public GradeSerie() {
	}

	/**
	 * Fills the id plus the three values the mapping marks as non-nullable: periodoLetivo, serie
	 * and grade. All other columns stay null and the collections keep their empty defaults, which
	 * is the minimum needed for an insert to satisfy the NOT NULL columns.
	 */
	public GradeSerie(Long gradeId, PeriodoLetivo periodoLetivo, Serie serie,
			String grade) {
		this.gradeId = gradeId;
		this.periodoLetivo = periodoLetivo;
		this.serie = serie;
		this.grade = grade;
	}

	/**
	 * Assigns every field from its argument. The arguments take formulaMf3 before formulaMf2, so
	 * positional callers must follow that order or the two formulas end up swapped. Each
	 * collection argument replaces the empty default outright, so passing null makes that getter
	 * return null.
	 */
	public GradeSerie(Long gradeId, Dependencia dependencia, Docente docente,
			PeriodoLetivo periodoLetivo, Serie serie, String grade,
			Long capacidade, Date dtInicio, Date dtFim, String formulaMf1,
			String formulaMf3, String formulaMf2, String formulaCa1,
			String formulaCa2, String formulaCa3, String conceitoMin1,
			String conceitoMin2, String conceitoMin3, String conceitoMinEx,
			String conceitoMinEx2, Long ultNumChamada, UnidadeEnsino unidadeResponsavel,
			Date dataNumeracao, String flexField01, String obsFormulaMf1,
			String obsFormulaMf2, String obsFormulaMf3, Date stampAtualizacao,
			String flexField02, String flexField03, String flexField04,
			String flexField05, String flexField06, String flexField07,
			String flexField08, String flexField09, String flexField10,
			Set<GradeTurma> gradeTurmas, Set<MatriculaGrade> matriculaGrades,
			Set<GradeFreq> gradeFreqs, Set<CoordTurma> coordTurmas,
			Set<GradeProva> gradeProvas, Set<Auxturmaserie> auxturmaseries,
			Set<AvaliacaoDescritiva> avaliacaoDescritivas, Set<Prematgrade> prematgrades) {
		this.gradeId = gradeId;
		this.dependencia = dependencia;
		this.docente = docente;
		this.periodoLetivo = periodoLetivo;
		this.serie = serie;
		this.grade = grade;
		this.capacidade = capacidade;
		this.dtInicio = dtInicio;
		this.dtFim = dtFim;
		this.formulaMf1 = formulaMf1;
		this.formulaMf3 = formulaMf3;
		this.formulaMf2 = formulaMf2;
		this.formulaCa1 = formulaCa1;
		this.formulaCa2 = formulaCa2;
		this.formulaCa3 = formulaCa3;
		this.conceitoMin1 = conceitoMin1;
		this.conceitoMin2 = conceitoMin2;
		this.conceitoMin3 = conceitoMin3;
		this.conceitoMinEx = conceitoMinEx;
		this.conceitoMinEx2 = conceitoMinEx2;
		this.ultNumChamada = ultNumChamada;
		this.unidadeResponsavel = unidadeResponsavel;
		this.dataNumeracao = dataNumeracao;
		this.flexField01 = flexField01;
		this.obsFormulaMf1 = obsFormulaMf1;
		this.obsFormulaMf2 = obsFormulaMf2;
		this.obsFormulaMf3 = obsFormulaMf3;
		this.stampAtualizacao = stampAtualizacao;
		this.flexField02 = flexField02;
		this.flexField03 = flexField03;
		this.flexField04 = flexField04;
		this.flexField05 = flexField05;
		this.flexField06 = flexField06;
		this.flexField07 = flexField07;
		this.flexField08 = flexField08;
		this.flexField09 = flexField09;
		this.flexField10 = flexField10;
		this.gradeTurmas = gradeTurmas;
		this.matriculaGrades = matriculaGrades;
		this.gradeFreqs = gradeFreqs;
		this.coordTurmas = coordTurmas;
		this.gradeProvas = gradeProvas;
		this.auxturmaseries = auxturmaseries;
		this.avaliacaoDescritivas = avaliacaoDescritivas;
		this.prematgrades = prematgrades;
	}

	/**
	 * With IDENTITY the key is produced by the database during the insert, so it is only known
	 * after the insert runs. Precision 15 with scale 0 allows up to 15 whole digits.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "GRADE_ID", unique = true, nullable = false, precision = 15, scale = 0)
	public Long getGradeId() {
		return this.gradeId;
	}

	public void setGradeId(Long gradeId) {
		this.gradeId = gradeId;
	}

	/**
	 * Optional link through the composite pair FACULDADE and DEPENDENCIA; both columns are needed
	 * to find the target row. Lazy fetch means the target is loaded only when first accessed.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "FACULDADE", referencedColumnName = "FACULDADE"),
			@JoinColumn(name = "DEPENDENCIA", referencedColumnName = "DEPENDENCIA") })
	public Dependencia getDependencia() {
		return this.dependencia;
	}

	public void setDependencia(Dependencia dependencia) {
		this.dependencia = dependencia;
	}

	/**
	 * Optional single-column link through NUM_FUNC, loaded lazily like the other references.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "NUM_FUNC")
	public Docente getDocente() {
		return this.docente;
	}

	public void setDocente(Docente docente) {
		this.docente = docente;
	}

	/**
	 * Required link using two columns. This table's SEMESTRE column is matched against the
	 * target's PERIODO column, while ANO is matched against ANO, so the local and remote column
	 * names differ for the second part.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false),
			@JoinColumn(name = "SEMESTRE", referencedColumnName = "PERIODO", nullable = false) })
	public PeriodoLetivo getPeriodoLetivo() {
		return this.periodoLetivo;
	}

	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		this.periodoLetivo = periodoLetivo;
	}

	/**
	 * Required link through a four-column composite key: CURSO, TURNO, CURRICULO and SERIE. All
	 * four columns must be non-null when the row is written.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false),
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false),
			@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false),
			@JoinColumn(name = "SERIE", referencedColumnName = "SERIE", nullable = false) })
	public Serie getSerie() {
		return this.serie;
	}

	public void setSerie(Serie serie) {
		this.serie = serie;
	}

	@Column(name = "GRADE", nullable = false, length = 20)
	public String getGrade() {
		return this.grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	@Column(name = "CAPACIDADE", scale = 0, precision = 10)
	public Long getCapacidade() {
		return this.capacidade;
	}

	public void setCapacidade(Long capacidade) {
		this.capacidade = capacidade;
	}

	/**
	 * Stored as a full timestamp and optional. Nothing in this class checks that dtInicio comes
	 * before dtFim.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_INICIO", length = 23)
	public Date getDtInicio() {
		return this.dtInicio;
	}

	public void setDtInicio(Date dtInicio) {
		this.dtInicio = dtInicio;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_FIM", length = 23)
	public Date getDtFim() {
		return this.dtFim;
	}

	public void setDtFim(Date dtFim) {
		this.dtFim = dtFim;
	}

	/**
	 * The formulas are kept as text of up to 500 characters each. This class only stores them;
	 * nothing here parses or evaluates them.
	 */
	@Column(name = "FORMULA_MF1", length = 500)
	public String getFormulaMf1() {
		return this.formulaMf1;
	}

	public void setFormulaMf1(String formulaMf1) {
		this.formulaMf1 = formulaMf1;
	}

	@Column(name = "FORMULA_MF3", length = 500)
	public String getFormulaMf3() {
		return this.formulaMf3;
	}

	public void setFormulaMf3(String formulaMf3) {
		this.formulaMf3 = formulaMf3;
	}

	@Column(name = "FORMULA_MF2", length = 500)
	public String getFormulaMf2() {
		return this.formulaMf2;
	}

	public void setFormulaMf2(String formulaMf2) {
		this.formulaMf2 = formulaMf2;
	}

	@Column(name = "FORMULA_CA1", length = 500)
	public String getFormulaCa1() {
		return this.formulaCa1;
	}

	public void setFormulaCa1(String formulaCa1) {
		this.formulaCa1 = formulaCa1;
	}

	@Column(name = "FORMULA_CA2", length = 500)
	public String getFormulaCa2() {
		return this.formulaCa2;
	}

	public void setFormulaCa2(String formulaCa2) {
		this.formulaCa2 = formulaCa2;
	}

	@Column(name = "FORMULA_CA3", length = 500)
	public String getFormulaCa3() {
		return this.formulaCa3;
	}

	public void setFormulaCa3(String formulaCa3) {
		this.formulaCa3 = formulaCa3;
	}

	/**
	 * Each concept value is a string of up to 15 characters. It is stored as given, with no check
	 * against the formula fields.
	 */
	@Column(name = "CONCEITO_MIN_1", length = 15)
	public String getConceitoMin1() {
		return this.conceitoMin1;
	}

	public void setConceitoMin1(String conceitoMin1) {
		this.conceitoMin1 = conceitoMin1;
	}

	@Column(name = "CONCEITO_MIN_2", length = 15)
	public String getConceitoMin2() {
		return this.conceitoMin2;
	}

	public void setConceitoMin2(String conceitoMin2) {
		this.conceitoMin2 = conceitoMin2;
	}

	@Column(name = "CONCEITO_MIN_3", length = 15)
	public String getConceitoMin3() {
		return this.conceitoMin3;
	}

	public void setConceitoMin3(String conceitoMin3) {
		this.conceitoMin3 = conceitoMin3;
	}

	@Column(name = "CONCEITO_MIN_EX", length = 15)
	public String getConceitoMinEx() {
		return this.conceitoMinEx;
	}

	public void setConceitoMinEx(String conceitoMinEx) {
		this.conceitoMinEx = conceitoMinEx;
	}

	@Column(name = "CONCEITO_MIN_EX_2", length = 15)
	public String getConceitoMinEx2() {
		return this.conceitoMinEx2;
	}

	public void setConceitoMinEx2(String conceitoMinEx2) {
		this.conceitoMinEx2 = conceitoMinEx2;
	}

	@Column(name = "ULT_NUM_CHAMADA", scale = 0, precision = 10)
	public Long getUltNumChamada() {
		return this.ultNumChamada;
	}

	public void setUltNumChamada(Long ultNumChamada) {
		this.ultNumChamada = ultNumChamada;
	}

	/**
	 * Explicitly nullable link in which this table's UNIDADE_RESPONSAVEL column refers to the
	 * target's UNIDADE_ENS column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_RESPONSAVEL", referencedColumnName = "UNIDADE_ENS", nullable = true)
	public UnidadeEnsino getUnidadeResponsavel() {
		return this.unidadeResponsavel;
	}

	public void setUnidadeResponsavel(UnidadeEnsino unidadeResponsavel) {
		this.unidadeResponsavel = unidadeResponsavel;
	}

	/**
	 * Optional timestamp stored alongside ultNumChamada; this class sets neither value on its own.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_NUMERACAO", length = 23)
	public Date getDataNumeracao() {
		return this.dataNumeracao;
	}

	public void setDataNumeracao(Date dataNumeracao) {
		this.dataNumeracao = dataNumeracao;
	}

	/**
	 * Flexible text column of up to 2000 characters. The same mapping repeats for FL_FIELD_02
	 * through FL_FIELD_10.
	 */
	@Column(name = "FL_FIELD_01", length = 2000)
	public String getFlexField01() {
		return this.flexField01;
	}

	public void setFlexField01(String flexField01) {
		this.flexField01 = flexField01;
	}

	/**
	 * Free text of up to 2000 characters that pairs with formulaMf1. The MF2 and MF3 variants
	 * below follow the same mapping.
	 */
	@Column(name = "OBS_FORMULA_MF1", length = 2000)
	public String getObsFormulaMf1() {
		return this.obsFormulaMf1;
	}

	public void setObsFormulaMf1(String obsFormulaMf1) {
		this.obsFormulaMf1 = obsFormulaMf1;
	}

	@Column(name = "OBS_FORMULA_MF2", length = 2000)
	public String getObsFormulaMf2() {
		return this.obsFormulaMf2;
	}

	public void setObsFormulaMf2(String obsFormulaMf2) {
		this.obsFormulaMf2 = obsFormulaMf2;
	}

	@Column(name = "OBS_FORMULA_MF3", length = 2000)
	public String getObsFormulaMf3() {
		return this.obsFormulaMf3;
	}

	public void setObsFormulaMf3(String obsFormulaMf3) {
		this.obsFormulaMf3 = obsFormulaMf3;
	}

	@Column(name = "STAMP_ATUALIZACAO", length = 2000)
	public Date getStampAtualizacao() {
		return this.stampAtualizacao;
	}

	public void setStampAtualizacao(Date stampAtualizacao) {
		this.stampAtualizacao = stampAtualizacao;
	}

	@Column(name = "FL_FIELD_02", length = 2000)
	public String getFlexField02() {
		return this.flexField02;
	}

	public void setFlexField02(String flexField02) {
		this.flexField02 = flexField02;
	}

	@Column(name = "FL_FIELD_03", length = 2000)
	public String getFlexField03() {
		return this.flexField03;
	}

	public void setFlexField03(String flexField03) {
		this.flexField03 = flexField03;
	}

	@Column(name = "FL_FIELD_04", length = 2000)
	public String getFlexField04() {
		return this.flexField04;
	}

	public void setFlexField04(String flexField04) {
		this.flexField04 = flexField04;
	}

	@Column(name = "FL_FIELD_05", length = 2000)
	public String getFlexField05() {
		return this.flexField05;
	}

	public void setFlexField05(String flexField05) {
		this.flexField05 = flexField05;
	}

	@Column(name = "FL_FIELD_06", length = 2000)
	public String getFlexField06() {
		return this.flexField06;
	}

	public void setFlexField06(String flexField06) {
		this.flexField06 = flexField06;
	}

	@Column(name = "FL_FIELD_07", length = 2000)
	public String getFlexField07() {
		return this.flexField07;
	}

	public void setFlexField07(String flexField07) {
		this.flexField07 = flexField07;
	}

	@Column(name = "FL_FIELD_08", length = 2000)
	public String getFlexField08() {
		return this.flexField08;
	}

	public void setFlexField08(String flexField08) {
		this.flexField08 = flexField08;
	}

	@Column(name = "FL_FIELD_09", length = 2000)
	public String getFlexField09() {
		return this.flexField09;
	}

	public void setFlexField09(String flexField09) {
		this.flexField09 = flexField09;
	}

	@Column(name = "FL_FIELD_10", length = 2000)
	public String getFlexField10() {
		return this.flexField10;
	}

	public void setFlexField10(String flexField10) {
		this.flexField10 = flexField10;
	}

	/**
	 * Inverse side: mappedBy names the gradeSerie property of GradeTurma. Adding to or removing
	 * from this set alone therefore writes nothing; the child's own mapping decides the stored
	 * link.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "gradeSerie")
	public Set<GradeTurma> getGradeTurmas() {
		return this.gradeTurmas;
	}

	public void setGradeTurmas(Set<GradeTurma> gradeTurmas) {
		this.gradeTurmas = gradeTurmas;
	}

	/**
	 * Same inverse pattern as gradeTurmas. The set is loaded on first access, which needs an open
	 * persistence context.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "gradeSerie")
	public Set<MatriculaGrade> getMatriculaGrades() {
		return this.matriculaGrades;
	}

	public void setMatriculaGrades(Set<MatriculaGrade> matriculaGrades) {
		this.matriculaGrades = matriculaGrades;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "gradeSerie")
	public Set<GradeFreq> getGradeFreqs() {
		return this.gradeFreqs;
	}

	public void setGradeFreqs(Set<GradeFreq> gradeFreqs) {
		this.gradeFreqs = gradeFreqs;
	}

	/**
	 * Inverse side keyed by each CoordTurma's gradeSerie property; changes made only to this set
	 * are not persisted.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "gradeSerie")
	public Set<CoordTurma> getCoordTurmas() {
		return this.coordTurmas;
	}

	public void setCoordTurmas(Set<CoordTurma> coordTurmas) {
		this.coordTurmas = coordTurmas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "gradeSerie")
	public Set<GradeProva> getGradeProvas() {
		return this.gradeProvas;
	}

	public void setGradeProvas(Set<GradeProva> gradeProvas) {
		this.gradeProvas = gradeProvas;
	}

	/**
	 * Inverse side keyed by each Auxturmaserie's gradeSerie property, loaded lazily like the other
	 * collections.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "gradeSerie")
	public Set<Auxturmaserie> getAuxturmaseries() {
		return this.auxturmaseries;
	}

	public void setAuxturmaseries(Set<Auxturmaserie> auxturmaseries) {
		this.auxturmaseries = auxturmaseries;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "gradeSerie")
	public Set<AvaliacaoDescritiva> getAvaliacaoDescritivas() {
		return this.avaliacaoDescritivas;
	}

	public void setAvaliacaoDescritivas(
			Set<AvaliacaoDescritiva> avaliacaoDescritivas) {
		this.avaliacaoDescritivas = avaliacaoDescritivas;
	}

	/**
	 * Last of the inverse collections. As with the others, keep both sides consistent in memory,
	 * because only the child side is written.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "gradeSerie")
	public Set<Prematgrade> getPrematgrades() {
		return this.prematgrades;
	}

	public void setPrematgrades(Set<Prematgrade> prematgrades) {
		this.prematgrades = prematgrades;
	}

}
