/*
 * Maps LY_ASSOC_GRUPO_COBRANCA, where each row, identified by an application-assigned numeric id,
 * ties a CodigoLancamento and an AgregaItemCobranca to a set of optional attributes. The two
 * required links are declared not null. The optional attributes are course, student group,
 * academic period, curriculum, physical and teaching units, series, discipline, document type,
 * class and origin. Every reference loads lazily and is read and written through the annotated
 * getters and setters. The three-argument constructor fills in only the id and the two required
 * links, leaving the rest null.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_ASSOC_GRUPO_COBRANCA")
public class AssocGrupoCobranca implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * No generator is declared, so the id must be set before the entity is persisted; precision 10
	 * with scale 0 limits stored values to ten digits.
	 */
	private Long assocGrupoId;
	private Curso curso;
	private GrupoAluno grupoAluno;
	private PeriodoLetivo periodoLetivo;
	private Curriculo curriculo;
	private UnidadeFisica unidadeFisica;
	private CodigoLancamento codigoLancamento;
	private UnidadeEnsino unidadeEnsino;
	private AgregaItemCobranca agregaItemCobranca;
	private Short serie;
	private String disciplina;
	private String tipoDoc;
	private String turma;
	private String localOrigem;

	public AssocGrupoCobranca() {}

	public AssocGrupoCobranca(Long assocGrupoId, CodigoLancamento codigoLancamento, AgregaItemCobranca agregaItemCobranca) {
		this.assocGrupoId = assocGrupoId;
		this.codigoLancamento = codigoLancamento;
		this.agregaItemCobranca = agregaItemCobranca;
	}

	public AssocGrupoCobranca(Long assocGrupoId, Curso curso, GrupoAluno grupoAluno, PeriodoLetivo periodoLetivo, Curriculo curriculo,
			UnidadeFisica unidadeFisica, CodigoLancamento codigoLancamento, UnidadeEnsino unidadeEnsino, AgregaItemCobranca agregaItemCobranca,
			Short serie, String disciplina, String tipoDoc, String turma, String localOrigem) {
		this.assocGrupoId = assocGrupoId;
		this.curso = curso;
		this.grupoAluno = grupoAluno;
		this.periodoLetivo = periodoLetivo;
		this.curriculo = curriculo;
		this.unidadeFisica = unidadeFisica;
		this.codigoLancamento = codigoLancamento;
		this.unidadeEnsino = unidadeEnsino;
		this.agregaItemCobranca = agregaItemCobranca;
		this.serie = serie;
		this.disciplina = disciplina;
		this.tipoDoc = tipoDoc;
		this.turma = turma;
		this.localOrigem = localOrigem;
	}

	@Id

	@Column(name = "ASSOC_GRUPO_ID", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getAssocGrupoId() {
		return this.assocGrupoId;
	}

	public void setAssocGrupoId(Long assocGrupoId) {
		this.assocGrupoId = assocGrupoId;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURSO")
	public Curso getCurso() {
		return this.curso;
	}

	public void setCurso(Curso curso) {
		this.curso = curso;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRUPO_ALUNO")
	public GrupoAluno getGrupoAluno() {
		return this.grupoAluno;
	}

	public void setGrupoAluno(GrupoAluno grupoAluno) {
		this.grupoAluno = grupoAluno;
	}

	/**
	 * PeriodoLetivo has a two-column key, so the link is stored as the ANO and PERIODO pair, and
	 * both are left nullable.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( { @JoinColumn(name = "ANO", referencedColumnName = "ANO"), @JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO") })
	public PeriodoLetivo getPeriodoLetivo() {
		return this.periodoLetivo;
	}

	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		this.periodoLetivo = periodoLetivo;
	}

	/**
	 * All three columns are marked neither insertable nor updatable, so setCurriculo never changes
	 * the stored row. The curso mapping writes CURSO, and this link only looks up the Curriculo by
	 * the CURSO, TURNO and CURRICULO triple already in the row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( { @JoinColumn(name = "CURSO", referencedColumnName = "CURSO", insertable = false, updatable = false),
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", insertable = false, updatable = false),
			@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", insertable = false, updatable = false) })
	public Curriculo getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(Curriculo curriculo) {
		this.curriculo = curriculo;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_FIS")
	public UnidadeFisica getUnidadeFisica() {
		return this.unidadeFisica;
	}

	public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	/**
	 * Under property access the property takes its name from this getter, codLanc, and queries
	 * must use that name rather than codigoLancamento. Its not-null column makes it one of the two
	 * links every row needs.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODIGO_LANC", nullable = false)
	public CodigoLancamento getCodLanc() {
		return this.codigoLancamento;
	}

	public void setCodLanc(CodigoLancamento codigoLancamento) {
		this.codigoLancamento = codigoLancamento;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_ENS")
	public UnidadeEnsino getUnidadeEnsino() {
		return this.unidadeEnsino;
	}

	public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino) {
		this.unidadeEnsino = unidadeEnsino;
	}

	/**
	 * AgregaItemCobranca is keyed by GRUPO and CHAVE, mirrored here as two not-null columns that
	 * must both be present for a row to be stored.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( { @JoinColumn(name = "GRUPO_AGREGA_ITEM", referencedColumnName = "GRUPO", nullable = false),
			@JoinColumn(name = "CHAVE_AGREGA_ITEM", referencedColumnName = "CHAVE", nullable = false) })
	public AgregaItemCobranca getAgregaItemCobranca() {
		return this.agregaItemCobranca;
	}

	public void setAgregaItemCobranca(AgregaItemCobranca agregaItemCobranca) {
		this.agregaItemCobranca = agregaItemCobranca;
	}

	/**
	 * Precision 3 with scale 0 limits the stored series to three digits even though a Short can
	 * hold values up to 32767.
	 */
	@Column(name = "SERIE", precision = 3, scale = 0)
	public Short getSerie() {
		return this.serie;
	}

	public void setSerie(Short serie) {
		this.serie = serie;
	}

	@Column(name = "DISCIPLINA", length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name = "TIPO_DOC", length = 20)
	public String getTipoDoc() {
		return this.tipoDoc;
	}

	public void setTipoDoc(String tipoDoc) {
		this.tipoDoc = tipoDoc;
	}

	@Column(name = "TURMA", length = 20)
	public String getTurma() {
		return this.turma;
	}

	public void setTurma(String turma) {
		this.turma = turma;
	}

	@Column(name = "LOCAL_ORIGEM", length = 40)
	public String getLocalOrigem() {
		return this.localOrigem;
	}

	public void setLocalOrigem(String localOrigem) {
		this.localOrigem = localOrigem;
	}

}
