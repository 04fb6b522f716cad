/*
 * Maps one row of LY_GRADE, keyed by an embedded GradeId, to its Disciplina, Curriculo and Serie
 * entities and to scalar settings. The annotations sit on the getters, so the persistence provider
 * reads and writes through the accessors rather than the fields. Each column has only one writable
 * mapping. The id writes the key columns that the many-to-one joins reuse. Two computed getters
 * write the series columns, so those associations are read-only. The setters do not check the id
 * and the associated entities against each other, so callers keep them consistent before
 * persisting.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

/**
 * Grade entity.
 * 
 */
@Entity
@Table(name = "LY_GRADE")
public class Grade implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * CURSO, TURNO, CURRICULO and DISCIPLINA in this key also drive the read-only joins below, so
	 * the key decides which Curriculo, Disciplina and Serie rows those joins find.
	 */
	private GradeId id;
	private Disciplina disciplinaByDisciplina;
	private Disciplina disciplinaByDisciplinaExtensiva;
	private Curriculo curriculo;
	/**
	 * Only the Serie objects are held; their code columns are derived from them each time the row
	 * is written.
	 */
	private Serie serieIdeal;
	private Serie serieByFkLyGradeReqSerieLySerie;
	/**
	 * Primitive char and short back the not-null columns OBRIGATORIA and MAX_MATR_APROV; nullable
	 * columns use wrapper types so that a database null stays null.
	 */
	private char obrigatoria;
	private String formulaPrereq;
	private String formulaEquiv;
	private Character retemSerie;
	private short maxMatrAprov;
	private Short maxReprov;
	private String nomeExibicao;
	private String complemento;
	private BigDecimal aulasSemanais;
	private BigDecimal aulasSemAula;
	private BigDecimal aulasSemLab;
	private BigDecimal aulasSemAtiv;
	private Boolean teseDissertacao;
	private Character permiteGlp;
	private Date stampAtualizacao;
	private Character especial;

	// Constructors

	/** default constructor */
	public Grade() {
	}

	/** minimal constructor */
	public Grade(GradeId id, Disciplina disciplinaByDisciplina,
			Curriculo curriculo, Serie serieIdeal,
			Serie serieByFkLyGradeReqSerieLySerie, char obrigatoria,
			short maxMatrAprov) {
		// Sets the id, the associations and the two primitive not-null values;
		// disciplinaByDisciplinaExtensiva and every nullable scalar stay null.
		this.id = id;
		this.disciplinaByDisciplina = disciplinaByDisciplina;
		this.curriculo = curriculo;
		this.serieIdeal = serieIdeal;
		this.serieByFkLyGradeReqSerieLySerie = serieByFkLyGradeReqSerieLySerie;
		this.obrigatoria = obrigatoria;
		this.maxMatrAprov = maxMatrAprov;
	}

	/** full constructor */
	public Grade(GradeId id, Disciplina disciplinaByDisciplina,
			Disciplina disciplinaByDisciplinaExtensiva, Curriculo curriculo,
			Serie serieIdeal, Serie serieByFkLyGradeReqSerieLySerie,
			char obrigatoria, String formulaPrereq, String formulaEquiv,
			Character retemSerie, short maxMatrAprov, Short maxReprov,
			String nomeExibicao, String complemento, BigDecimal aulasSemanais,
			BigDecimal aulasSemAula, BigDecimal aulasSemLab,
			BigDecimal aulasSemAtiv, Boolean teseDissertacao,
			Character permiteGlp, Date stampAtualizacao, Character especial) {
		// Assigns every argument as passed, without checks, so an id whose columns disagree with
		// the given Curriculo or Disciplina is accepted as is.
		this.id = id;
		this.disciplinaByDisciplina = disciplinaByDisciplina;
		this.disciplinaByDisciplinaExtensiva = disciplinaByDisciplinaExtensiva;
		this.curriculo = curriculo;
		this.serieIdeal = serieIdeal;
		this.serieByFkLyGradeReqSerieLySerie = serieByFkLyGradeReqSerieLySerie;
		this.obrigatoria = obrigatoria;
		this.formulaPrereq = formulaPrereq;
		this.formulaEquiv = formulaEquiv;
		this.retemSerie = retemSerie;
		this.maxMatrAprov = maxMatrAprov;
		this.maxReprov = maxReprov;
		this.nomeExibicao = nomeExibicao;
		this.complemento = complemento;
		this.aulasSemanais = aulasSemanais;
		this.aulasSemAula = aulasSemAula;
		this.aulasSemLab = aulasSemLab;
		this.aulasSemAtiv = aulasSemAtiv;
		this.teseDissertacao = teseDissertacao;
		this.permiteGlp = permiteGlp;
		this.stampAtualizacao = stampAtualizacao;
		this.especial = especial;
	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides({
			// Overrides only these four attributes of the key, with the same column names and
			// sizes that the joins below reuse.
			@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
			@AttributeOverride(name = "curriculo", column = @Column(name = "CURRICULO", nullable = false, length = 20)),
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)) })
	public GradeId getId() {
		return this.id;
	}

	public void setId(GradeId id) {
		this.id = id;
	}

	/**
	 * DISCIPLINA is written through the id, so this join is read-only, and setting a different
	 * Disciplina here does not change that column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DISCIPLINA", nullable = false, insertable = false, updatable = false)
	public Disciplina getDisciplinaByDisciplina() {
		return this.disciplinaByDisciplina;
	}

	public void setDisciplinaByDisciplina(Disciplina disciplinaByDisciplina) {
		this.disciplinaByDisciplina = disciplinaByDisciplina;
	}

	/**
	 * This is the only writable association: setting it writes the referenced Disciplina's key
	 * into DISCIPLINA_EXTENSIVA, and null writes null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DISCIPLINA_EXTENSIVA")
	public Disciplina getDisciplinaByDisciplinaExtensiva() {
		return this.disciplinaByDisciplinaExtensiva;
	}

	public void setDisciplinaByDisciplinaExtensiva(
			Disciplina disciplinaByDisciplinaExtensiva) {
		this.disciplinaByDisciplinaExtensiva = disciplinaByDisciplinaExtensiva;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			// The Curriculo is found through the three leading key columns, all written by the id,
			// so this join cannot write them.
			@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, updatable = false) })
	public Curriculo getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(Curriculo curriculo) {
		this.curriculo = curriculo;
	}

	/**
	 * Joins SERIE_IDEAL to the SERIE column of Serie together with the three key columns. The join
	 * is read-only; SERIE_IDEAL is written by getCodigoSerieIdeal below, from the Serie set here.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SERIE_IDEAL", referencedColumnName = "SERIE", nullable = false, insertable = false, updatable = false) })
	public Serie getSerieIdeal() {
		return this.serieIdeal;
	}

	public void setSerieIdeal(Serie serieIdeal) {
		this.serieIdeal = serieIdeal;
	}

	// SERIE_IDEAL is written here, from the series set above, because a join may not mix writable
	// and read-only columns.
	@Column(name = "SERIE_IDEAL", nullable = false, precision = 3, scale = 0)
	public Short getCodigoSerieIdeal() {
		// Returns the code of the set Serie, or null when none is set; because SERIE_IDEAL is
		// mapped not null, serieIdeal must be set before the row is written.
		return this.serieIdeal == null ? null : this.serieIdeal.getId().getCodSerie();
	}

	/**
	 * The body is empty, so a value loaded from SERIE_IDEAL is dropped and the getter keeps
	 * deriving the column from serieIdeal.
	 */
	public void setCodigoSerieIdeal(Short codigoSerieIdeal) {
	}

	/**
	 * Same shape as serieIdeal but through SERIE_PREREQ. It is also read-only here; SERIE_PREREQ is
	 * written by getCodigoSeriePrereq below, from the Serie set here.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SERIE_PREREQ", referencedColumnName = "SERIE", nullable = false, insertable = false, updatable = false) })
	public Serie getSerieByFkLyGradeReqSerieLySerie() {
		return this.serieByFkLyGradeReqSerieLySerie;
	}

	public void setSerieByFkLyGradeReqSerieLySerie(
			Serie serieByFkLyGradeReqSerieLySerie) {
		this.serieByFkLyGradeReqSerieLySerie = serieByFkLyGradeReqSerieLySerie;
	}

	// SERIE_PREREQ is written here, from the series set above, because a join may not mix writable
	// and read-only columns.
	@Column(name = "SERIE_PREREQ", precision = 3, scale = 0)
	public Short getCodigoSeriePrereq() {
		// SERIE_PREREQ is nullable, so when no prerequisite Serie is set the column is written as
		// null.
		return this.serieByFkLyGradeReqSerieLySerie == null ? null : this.serieByFkLyGradeReqSerieLySerie.getId().getCodSerie();
	}

	/**
	 * As with setCodigoSerieIdeal, the loaded value is dropped.
	 */
	public void setCodigoSeriePrereq(Short codigoSeriePrereq) {
	}

	@Column(name = "OBRIGATORIA", nullable = false, length = 1)
	public char getObrigatoria() {
		return this.obrigatoria;
	}

	public void setObrigatoria(char obrigatoria) {
		this.obrigatoria = obrigatoria;
	}

	/**
	 * Stored as plain text of up to 2000 characters; this class neither parses nor checks it.
	 */
	@Column(name = "FORMULA_PREREQ", length = 2000)
	public String getFormulaPrereq() {
		return this.formulaPrereq;
	}

	public void setFormulaPrereq(String formulaPrereq) {
		this.formulaPrereq = formulaPrereq;
	}

	@Column(name = "FORMULA_EQUIV", length = 2000)
	public String getFormulaEquiv() {
		return this.formulaEquiv;
	}

	public void setFormulaEquiv(String formulaEquiv) {
		this.formulaEquiv = formulaEquiv;
	}

	/**
	 * Like permiteGlp and especial, this one-character flag is kept as a raw Character, so callers
	 * compare the stored character themselves, unlike teseDissertacao.
	 */
	@Column(name = "RETEM_SERIE", length = 1)
	public Character getRetemSerie() {
		return this.retemSerie;
	}

	public void setRetemSerie(Character retemSerie) {
		this.retemSerie = retemSerie;
	}

	@Column(name = "MAX_MATR_APROV", nullable = false, precision = 3, scale = 0)
	public short getMaxMatrAprov() {
		return this.maxMatrAprov;
	}

	public void setMaxMatrAprov(short maxMatrAprov) {
		this.maxMatrAprov = maxMatrAprov;
	}

	@Column(name = "MAX_REPROV", precision = 3, scale = 0)
	public Short getMaxReprov() {
		return this.maxReprov;
	}

	public void setMaxReprov(Short maxReprov) {
		this.maxReprov = maxReprov;
	}

	@Column(name = "NOME_EXIBICAO", length = 100)
	public String getNomeExibicao() {
		return this.nomeExibicao;
	}

	public void setNomeExibicao(String nomeExibicao) {
		this.nomeExibicao = nomeExibicao;
	}

	@Column(name = "COMPLEMENTO", length = 50)
	public String getComplemento() {
		return this.complemento;
	}

	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}

	/**
	 * Precision 7 and scale 4 allow values up to 999.9999, with four decimal places; the three
	 * AULAS_SEM columns below share this range.
	 */
	@Column(name = "AULAS_SEMANAIS", precision = 7, scale = 4)
	public BigDecimal getAulasSemanais() {
		return this.aulasSemanais;
	}

	public void setAulasSemanais(BigDecimal aulasSemanais) {
		this.aulasSemanais = aulasSemanais;
	}

	@Column(name = "AULAS_SEM_AULA", precision = 7, scale = 4)
	public BigDecimal getAulasSemAula() {
		return this.aulasSemAula;
	}

	public void setAulasSemAula(BigDecimal aulasSemAula) {
		this.aulasSemAula = aulasSemAula;
	}

	@Column(name = "AULAS_SEM_LAB", precision = 7, scale = 4)
	public BigDecimal getAulasSemLab() {
		return this.aulasSemLab;
	}

	public void setAulasSemLab(BigDecimal aulasSemLab) {
		this.aulasSemLab = aulasSemLab;
	}

	@Column(name = "AULAS_SEM_ATIV", precision = 7, scale = 4)
	public BigDecimal getAulasSemAtiv() {
		return this.aulasSemAtiv;
	}

	public void setAulasSemAtiv(BigDecimal aulasSemAtiv) {
		this.aulasSemAtiv = aulasSemAtiv;
	}

	/**
	 * The Hibernate type registered as sim_nao converts this one-character column to Boolean
	 * instead of the default mapping.
	 */
	@Column(name = "TESE_DISSERTACAO", length = 1)
	@Type(type = "sim_nao")
	public Boolean getTeseDissertacao() {
		return this.teseDissertacao;
	}

	public void setTeseDissertacao(Boolean teseDissertacao) {
		this.teseDissertacao = teseDissertacao;
	}

	@Column(name = "PERMITE_GLP", length = 1)
	public Character getPermiteGlp() {
		return this.permiteGlp;
	}

	public void setPermiteGlp(Character permiteGlp) {
		this.permiteGlp = permiteGlp;
	}

	/**
	 * TIMESTAMP keeps both the date and the time; this class never sets the value itself, so
	 * callers update it.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStampAtualizacao() {
		return this.stampAtualizacao;
	}

	public void setStampAtualizacao(Date stampAtualizacao) {
		this.stampAtualizacao = stampAtualizacao;
	}

	@Column(name = "ESPECIAL", length = 1)
	public Character getEspecial() {
		return this.especial;
	}

	public void setEspecial(Character especial) {
		this.especial = especial;
	}

}
