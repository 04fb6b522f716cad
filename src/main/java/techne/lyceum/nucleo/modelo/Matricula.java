/*
 * Maps one row of LY_MATRICULA, keyed by ALUNO, DISCIPLINA, TURMA, ANO and SEMESTRE, to a
 * JPA/Hibernate entity. Property access is in force because the mapping annotations sit on the
 * getters, so the provider reads and writes state through the getter/setter pairs and takes
 * property names from the getters, not the fields. The key columns also drive the read-only
 * many-to-one links to the student and the three class rows, which share DISCIPLINA, ANO and
 * SEMESTRE with the key. LANC_DEB is the only link column written through its reference. Five lazy
 * inverse collections expose child rows that point back through their own matricula property.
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

import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_MATRICULA")
public class Matricula implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable across rebuilds as long as the fields
	 * remain compatible.
	 */
	private static final long serialVersionUID = 1L;
	private MatriculaId id;
	private Turma subturma2;
	private Aluno aluno;
	private Turma subturma1;
	private Turma turma;
	private LancamentoDebito lancamentoDebito;
	private String situacaoMatricula;
	private String conceitoFinal;
	private BigDecimal conceitoFinalNumerico;
	private Integer totalAulas;
	private String observacoes;
	private BigDecimal percentualPresenca;
	private Date dataUltimaAltualizacao;
	private Boolean cobrancaSeparada;
	private String situacaoDetalhe;
	private Short serieCalculo;
	private Date dataInsercao;
	private Date dataMatricula;
	private Long numeroChamada;
	private String grupoDisciplinasEletivas;
	private Date dataReabertura;
	private Date stampAtualizacao;
	private String tipoAprovacao;
	/**
	 * The collections start empty rather than null, so an instance built with the no-arg or short
	 * constructor can be iterated at once. Hibernate puts its own lazy collection in place when
	 * the entity is loaded or persisted.
	 */
	private Set<Falta> faltas = new HashSet<Falta>(0);
	private Set<Estagio> estagios = new HashSet<Estagio>(0);
	private Set<PalmFaltadiaria> faltasDiariasPalm = new HashSet<PalmFaltadiaria>(0);
	private Set<Nota> notas = new HashSet<Nota>(0);
	private Set<AlunoLicenca> licencasAluno = new HashSet<AlunoLicenca>(0);

	/**
	 * JPA needs this no-arg constructor to instantiate rows on load. Every field stays null except
	 * the five empty sets.
	 */
	public Matricula() {
	}

	/**
	 * Fills the key, the four read-only links and exactly the three columns declared nullable =
	 * false (SIT_MATRICULA, DT_ULTALT, COBRANCA_SEP), which is the minimum an insert needs to meet
	 * the mapped constraints. The debit link, the optional columns and the collections keep their
	 * defaults.
	 */
	public Matricula(MatriculaId id, Turma subturma2, Aluno aluno, Turma subturma1, Turma turma, String sitMatricula,
			Date dtUltalt, Boolean cobrancaSeparada) {
		this.id = id;
		this.subturma2 = subturma2;
		this.aluno = aluno;
		this.subturma1 = subturma1;
		this.turma = turma;
		this.situacaoMatricula = sitMatricula;
		this.dataUltimaAltualizacao = dtUltalt;
		this.cobrancaSeparada = cobrancaSeparada;
	}

	/**
	 * Assigns every field, including the five collections as given. Passing null for a collection
	 * replaces the empty default, so the matching getter then returns null.
	 */
	public Matricula(MatriculaId id, Turma subturma2, Aluno aluno, Turma subturma1, Turma turma,
			LancamentoDebito lancamentoDebito, String sitMatricula, String conceitoFinal,
			BigDecimal conceitoFinalNumerico, Integer totAulas, String obs, BigDecimal percentualPresenca, Date dtUltalt,
			Boolean cobrancaSeparada, String sitDetalhe, Short serieCalculo, Date dtInsercao, Date dtMatricula,
			Long numChamada, String grupoEletiva, Date dtReabertura, Date stampAtualizacao, String tipoAprovacao,
			Set<Falta> faltas, Set<Estagio> estagios, Set<PalmFaltadiaria> faltasDiariasPalm, Set<Nota> notas,
			Set<AlunoLicenca> licencasAluno) {
		this.id = id;
		this.subturma2 = subturma2;
		this.aluno = aluno;
		this.subturma1 = subturma1;
		this.turma = turma;
		this.lancamentoDebito = lancamentoDebito;
		this.situacaoMatricula = sitMatricula;
		this.conceitoFinal = conceitoFinal;
		this.conceitoFinalNumerico = conceitoFinalNumerico;
		this.totalAulas = totAulas;
		this.observacoes = obs;
		this.percentualPresenca = percentualPresenca;
		this.dataUltimaAltualizacao = dtUltalt;
		this.cobrancaSeparada = cobrancaSeparada;
		this.situacaoDetalhe = sitDetalhe;
		this.serieCalculo = serieCalculo;
		this.dataInsercao = dtInsercao;
		this.dataMatricula = dtMatricula;
		this.numeroChamada = numChamada;
		this.grupoDisciplinasEletivas = grupoEletiva;
		this.dataReabertura = dtReabertura;
		this.stampAtualizacao = stampAtualizacao;
		this.tipoAprovacao = tipoAprovacao;
		this.faltas = faltas;
		this.estagios = estagios;
		this.faltasDiariasPalm = faltasDiariasPalm;
		this.notas = notas;
		this.licencasAluno = licencasAluno;
	}

	@EmbeddedId
	@AttributeOverrides({ @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)) })
	public MatriculaId getId() {
		return this.id;
	}

	public void setId(MatriculaId id) {
		this.id = id;
	}

	/**
	 * Joins on four columns, three of which (DISCIPLINA, ANO, SEMESTRE) are also key columns. All
	 * four are insertable = false and updatable = false, so Hibernate writes none of them through
	 * this association. It only reads them to load the Turma whose TURMA equals this row's
	 * SUBTURMA2 within the same discipline, year and semester.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SUBTURMA2", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false) })
	public Turma getSubturma2() {
		return this.subturma2;
	}

	public void setSubturma2(Turma subturma2) {
		this.subturma2 = subturma2;
	}

	/**
	 * ALUNO is written through the embedded key, so pointing the row at another student means
	 * changing the key's aluno value; replacing this reference alone changes nothing that is
	 * stored.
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
	 * Same read-only pattern as subturma2, with SUBTURMA1 supplying the class code.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SUBTURMA1", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false) })
	public Turma getSubturma1() {
		return this.subturma1;
	}

	public void setSubturma1(Turma subturma1) {
		this.subturma1 = subturma1;
	}

	/**
	 * This join reuses the key's own TURMA column, so the primary key alone fixes which class
	 * loads. Changing it requires a different MatriculaId.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false) })
	public Turma getTurma() {
		return this.turma;
	}

	public void setTurma(Turma turma) {
		this.turma = turma;
	}

	/**
	 * The only many-to-one here without insertable/updatable = false and without nullable = false,
	 * so LANC_DEB is written from this reference and may be null. The property name comes from the
	 * getter (lancDebito), and queries must use that name, not the field name.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "LANC_DEB")
	public LancamentoDebito getLancDebito() {
		return this.lancamentoDebito;
	}

	public void setLancDebito(LancamentoDebito lancamentoDebito) {
		this.lancamentoDebito = lancamentoDebito;
	}

	@Column(name = "SIT_MATRICULA", nullable = false, length = 20)
	public String getSituacaoMatricula() {
		return this.situacaoMatricula;
	}

	public void setSituacaoMatricula(String situacaoMatricula) {
		this.situacaoMatricula = situacaoMatricula;
	}

	@Column(name = "CONCEITO_FIM", length = 15)
	public String getConceitoFinal() {
		return this.conceitoFinal;
	}

	public void setConceitoFinal(String conceitoFinal) {
		this.conceitoFinal = conceitoFinal;
	}

	@Column(name = "CONCEITO_FIM_NUM", precision = 10)
	public BigDecimal getConceitoFinalNumerico() {
		return this.conceitoFinalNumerico;
	}

	public void setConceitoFinalNumerico(BigDecimal conceitoFinalNumerico) {
		this.conceitoFinalNumerico = conceitoFinalNumerico;
	}

	/**
	 * Precision 6 with scale 0 caps the column at 999999 classes.
	 */
	@Column(name = "TOT_AULAS", precision = 6, scale = 0)
	public Integer getTotalAulas() {
		return this.totalAulas;
	}

	public void setTotalAulas(Integer totAulas) {
		this.totalAulas = totAulas;
	}

	@Column(name = "OBS", length = 2000)
	public String getObservacoes() {
		return this.observacoes;
	}

	public void setObservacoes(String obs) {
		this.observacoes = obs;
	}

	/**
	 * Precision 5 with scale 4 leaves a single integer digit. For example, 0.8523 and 1.0000 fit,
	 * but 85.23 exceeds the column.
	 */
	@Column(name = "PERC_PRESFIM", precision = 5, scale = 4)
	public BigDecimal getPercentualPresenca() {
		return this.percentualPresenca;
	}

	public void setPercentualPresenca(BigDecimal percentualPresenca) {
		this.percentualPresenca = percentualPresenca;
	}

	/**
	 * Required on every insert, and no code in this class fills it automatically, so callers must
	 * supply it; the short constructor takes it as dtUltalt.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_ULTALT", nullable = false, length = 23)
	public Date getDataUltimaAltualizacao() {
		return this.dataUltimaAltualizacao;
	}

	public void setDataUltimaAltualizacao(Date dtUltalt) {
		this.dataUltimaAltualizacao = dtUltalt;
	}

	/**
	 * Hibernate resolves the type named sim_nao when it builds the mapping and uses it to store
	 * the Boolean in a one-character column. A type under that name must be registered, and the
	 * value must not be null on insert.
	 */
	@Column(name = "COBRANCA_SEP", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getCobrancaSeparada() {
		return this.cobrancaSeparada;
	}

	public void setCobrancaSeparada(Boolean cobrancaSeparada) {
		this.cobrancaSeparada = cobrancaSeparada;
	}

	@Column(name = "SIT_DETALHE", length = 50)
	public String getSituacaoDetalhe() {
		return this.situacaoDetalhe;
	}

	public void setSituacaoDetalhe(String sitDetalhe) {
		this.situacaoDetalhe = sitDetalhe;
	}

	/**
	 * Precision 3 allows up to 999, which fits within Short's range of 32767.
	 */
	@Column(name = "SERIE_CALCULO", precision = 3, scale = 0)
	public Short getSerieCalculo() {
		return this.serieCalculo;
	}

	public void setSerieCalculo(Short serieCalculo) {
		this.serieCalculo = serieCalculo;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_INSERCAO", length = 23)
	public Date getDataInsercao() {
		return this.dataInsercao;
	}

	public void setDataInsercao(Date dtInsercao) {
		this.dataInsercao = dtInsercao;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_MATRICULA", length = 23)
	public Date getDataMatricula() {
		return this.dataMatricula;
	}

	public void setDataMatricula(Date dtMatricula) {
		this.dataMatricula = dtMatricula;
	}

	/**
	 * Ten digits can reach 9999999999, beyond int's maximum of 2147483647, so the value is held as
	 * a Long.
	 */
	@Column(name = "NUM_CHAMADA", precision = 10, scale = 0)
	public Long getNumeroChamada() {
		return this.numeroChamada;
	}

	public void setNumeroChamada(Long numChamada) {
		this.numeroChamada = numChamada;
	}

	/**
	 * The property name comes from the getter (grupoEletivas), while the field is named
	 * grupoDisciplinasEletivas. Queries must use the getter-derived name.
	 */
	@Column(name = "GRUPO_ELETIVA", length = 20)
	public String getGrupoEletivas() {
		return this.grupoDisciplinasEletivas;
	}

	public void setGrupoEletivas(String grupoEletiva) {
		this.grupoDisciplinasEletivas = grupoEletiva;
	}

	/**
	 * The property name is dtReabertura, taken from the getter, even though the field is
	 * dataReabertura.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_REABERTURA", length = 23)
	public Date getDtReabertura() {
		return this.dataReabertura;
	}

	public void setDtReabertura(Date dtReabertura) {
		this.dataReabertura = dtReabertura;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStampAtualizacao() {
		return this.stampAtualizacao;
	}

	public void setStampAtualizacao(Date stampAtualizacao) {
		this.stampAtualizacao = stampAtualizacao;
	}

	@Column(name = "TIPO_APROVACAO", length = 40)
	public String getTipoAprovacao() {
		return this.tipoAprovacao;
	}

	public void setTipoAprovacao(String tipoAprovacao) {
		this.tipoAprovacao = tipoAprovacao;
	}

	/**
	 * Inverse side: each Falta owns the foreign key through its matricula property, so adding to
	 * this set without setting that property persists nothing. The set loads lazily and needs an
	 * open session when it is first touched. The four collections below follow the same rules.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "matricula")
	public Set<Falta> getFaltas() {
		return this.faltas;
	}

	/**
	 * This side is inverse, so replacing the set on a loaded entity writes nothing to the database
	 * by itself.
	 */
	public void setFaltas(Set<Falta> faltas) {
		this.faltas = faltas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "matricula")
	public Set<Estagio> getEstagios() {
		return this.estagios;
	}

	public void setEstagios(Set<Estagio> estagios) {
		this.estagios = estagios;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "matricula")
	public Set<PalmFaltadiaria> getFaltasDiariasPalm() {
		return this.faltasDiariasPalm;
	}

	public void setFaltasDiariasPalm(Set<PalmFaltadiaria> faltasDiariasPalm) {
		this.faltasDiariasPalm = faltasDiariasPalm;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "matricula")
	public Set<Nota> getNotas() {
		return this.notas;
	}

	public void setNotas(Set<Nota> notas) {
		this.notas = notas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "matricula")
	public Set<AlunoLicenca> getLicencasAluno() {
		return this.licencasAluno;
	}

	public void setLicencasAluno(Set<AlunoLicenca> licencasAluno) {
		this.licencasAluno = licencasAluno;
	}

}
