package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

/**
 * {@link Entity} PreMatricula.
 * 
 */
@Entity
@Table(name = "LY_PRE_MATRICULA")
public class PreMatricula implements Serializable {

	/**
	 * No constructor is declared, so only the implicit no-arg one exists. aluno, disciplina, ano,
	 * semestre and cobrancaSep are non-null columns and must be set through setters before insert.
	 * equals is not overridden, so instances compare by identity.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the database (IDENTITY). It is null before persist, and Hibernate runs the
	 * insert at persist time to obtain it.
	 */
	private Long chave;
	private Disciplina disciplinaMatriculada;
	private String aluno;
	private String disciplina;
	private Short ano;
	private Byte semestre;
	private Aluno alunoMatriculado;
	private PeriodoLetivo periodoLetivo;
	private LancamentoDebito lancamentoDebito;
	private SitDetalheMatricula sitDetalheMatricula;
	private String turma;
	private String subturma1;
	private String subturma2;
	private Short serieIdeal;
	private String mensErro;
	private Boolean confirmada;
	private Boolean dispensada;
	private Boolean manual;
	private Date dtUltalt;
	private Boolean cobrancaSep;
	private Short serieCalculo;
	private Date dtInsercao;
	private Date dtConfirmacao;
	private String grupoEletiva;
	private Long numChamada;
	private Boolean confirmacaoLider;
	private Short opcao;
	private String disciplinaSubst;
	private String turmaSubst;
	private Boolean alocado;
	private String obs;
	private Boolean aceiteOnline;

	/**
	 * Set-do: Chave para {@link Id} : LY_PRE_MATRICULA.
	 * 
	 * @return Long.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	public Long getChave() {
		return this.chave;
	}

	/**
	 * Altera o campo: chave.
	 * 
	 * @param Long.
	 */
	public void setChave(Long chave) {
		this.chave = chave;
	}

	/**
	 * Set-do: Aluno para {@link Table} : LY_PRE_MATRICULA.
	 * 
	 * @return String.
	 */
	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		// Only this field writes ALUNO; alunoMatriculado maps the same column read-only. After a
		// change, the association keeps its old target until the row is reloaded.
		return this.aluno;
	}

	/**
	 * Altera o campo: aluno.
	 * 
	 * @param String.
	 */
	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	/**
	 * Set-do: Disciplina para {@link Table} : LY_PRE_MATRICULA.
	 * 
	 * @return String.
	 */
	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public String getDisciplina() {
		// Only this field writes DISCIPLINA; disciplinaMatriculada maps the same column read-only
		// and is not updated by this setter.
		return this.disciplina;
	}

	/**
	 * Altera o campo: disciplina.
	 * 
	 * @param String.
	 */
	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	/**
	 * Set-do: Ano para {@link Table} : LY_PRE_MATRICULA.
	 * 
	 * @return Short.
	 */
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public Short getAno() {
		// Together with semestre, this is the only writable source of the periodoLetivo join. A
		// Short reaches 32767, enough for precision 4.
		return this.ano;
	}

	/**
	 * Altera o campo: ano.
	 * 
	 * @param Short.
	 */
	public void setAno(Short ano) {
		this.ano = ano;
	}

	/**
	 * Set-do: Semestre para {@link Table} : LY_PRE_MATRICULA.
	 * 
	 * @return Byte.
	 */
	@Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
	public Byte getSemestre() {
		// A Byte reaches 127, enough for precision 2. This value is matched against
		// PeriodoLetivo's PERIODO column, not a column named SEMESTRE.
		return this.semestre;
	}

	/**
	 * Altera o campo: semestre.
	 * 
	 * @param Byte.
	 */
	public void setSemestre(Byte semestre) {
		this.semestre = semestre;
	}

	/**
	 * {@link ManyToOne} Disciplina.
	 * 
	 * @return {@link Disciplina} disciplinaMatriculada.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DISCIPLINA", nullable = false, insertable = false, updatable = false)
	public Disciplina getDisciplinaMatriculada() {
		// Read-only view of DISCIPLINA. setDisciplinaMatriculada does not change the stored
		// column; set disciplina instead.
		return this.disciplinaMatriculada;
	}

	/**
	 * Altera o campo: disciplinaMatriculada.
	 * 
	 * @param {@link Disciplina} disciplinaMatriculada.
	 */
	public void setDisciplinaMatriculada(Disciplina disciplinaMatriculada) {
		this.disciplinaMatriculada = disciplinaMatriculada;
	}

	/**
	 * {@link ManyToOne} Aluno.
	 * 
	 * @return {@link Aluno} alunoMatriculado.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
	public Aluno getAlunoMatriculado() {
		// Read-only view of ALUNO. setAlunoMatriculado does not change the stored column; set
		// aluno instead.
		return this.alunoMatriculado;
	}

	/**
	 * Altera o campo: alunoMatriculado.
	 * 
	 * @param {@link Aluno} alunoMatriculado.
	 */
	public void setAlunoMatriculado(Aluno alunoMatriculado) {
		this.alunoMatriculado = alunoMatriculado;
	}

	/**
	 * {@link ManyToOne} PeriodoLetivo.
	 * 
	 * @return {@link PeriodoLetivo} periodoLetivo.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			// Two-column join: local ANO to ANO, and local SEMESTRE to PERIODO. Both are
			// read-only, so setPeriodoLetivo leaves ano and semestre, and therefore the row,
			// unchanged.
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SEMESTRE", referencedColumnName = "PERIODO", nullable = false, insertable = false, updatable = false) })
	public PeriodoLetivo getPeriodoLetivo() {
		return this.periodoLetivo;
	}

	/**
	 * Altera o campo: periodoLetivo.
	 * 
	 * @param {@link PeriodoLetivo} periodoLetivo.
	 */
	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		this.periodoLetivo = periodoLetivo;
	}

	/**
	 * {@link ManyToOne} LancamentoDebito.
	 * 
	 * @return {@link LancamentoDebito} lancamentoDebito.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "LANC_DEB")
	public LancamentoDebito getLancDebito() {
		// With property access the property name comes from this getter, so queries must use
		// lancDebito, not lancamentoDebito. LANC_DEB is nullable, so the result may be null.
		return this.lancamentoDebito;
	}

	/**
	 * Altera o campo: lancamentoDebito.
	 * 
	 * @param {@link LancamentoDebito}
	 *            lancamentoDebito.
	 */
	public void setLancDebito(LancamentoDebito lancamentoDebito) {
		this.lancamentoDebito = lancamentoDebito;
	}

	/**
	 * {@link ManyToOne} SitDetalheMatricula.
	 * 
	 * @return {@link SitDetalheMatricula} sitDetalheMatricula.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SIT_DETALHE")
	public SitDetalheMatricula getSitDetalheMatricula() {
		// Optional lazy association on SIT_DETALHE. It may be null or an uninitialized proxy.
		return sitDetalheMatricula;
	}

	/**
	 * Altera o campo: sitDetalheMatricula.
	 * 
	 * @param {@link SitDetalheMatricula}
	 *            sitDetalheMatricula.
	 */
	public void setSitDetalheMatricula(SitDetalheMatricula sitDetalheMatricula) {
		this.sitDetalheMatricula = sitDetalheMatricula;
	}

	/**
	 * Set-do: Turma para {@link Table} : LY_PRE_MATRICULA.
	 * 
	 * @return String.
	 */
	@Column(name = "TURMA", length = 20)
	public String getTurma() {
		return this.turma;
	}

	/**
	 * Altera o campo: turma.
	 * 
	 * @param String.
	 */
	public void setTurma(String turma) {
		this.turma = turma;
	}

	/**
	 * Set-do: Subturma1 para {@link Table} : LY_PRE_MATRICULA.
	 * 
	 * @return String.
	 */
	@Column(name = "SUBTURMA1", length = 20)
	public String getSubturma1() {
		return this.subturma1;
	}

	/**
	 * Altera o campo: subturma1.
	 * 
	 * @param String.
	 */
	public void setSubturma1(String subturma1) {
		this.subturma1 = subturma1;
	}

	/**
	 * Set-do: Subturma2 para {@link Table} : LY_PRE_MATRICULA.
	 * 
	 * @return String.
	 */
	@Column(name = "SUBTURMA2", length = 20)
	public String getSubturma2() {
		return this.subturma2;
	}

	/**
	 * Altera o campo: subturma2.
	 * 
	 * @param String.
	 */
	public void setSubturma2(String subturma2) {
		this.subturma2 = subturma2;
	}

	/**
	 * Set-do: SerieIdeal para {@link Table} : LY_PRE_MATRICULA.
	 * 
	 * @return Short.
	 */
	@Column(name = "SERIE_IDEAL", precision = 3, scale = 0)
	public Short getSerieIdeal() {
		// A Short covers precision 3 (up to 999), as for serieCalculo and opcao.
		return this.serieIdeal;
	}

	/**
	 * Altera o campo: serieIdeal.
	 * 
	 * @param Short.
	 */
	public void setSerieIdeal(Short serieIdeal) {
		this.serieIdeal = serieIdeal;
	}

	/**
	 * Set-do: MensErro para {@link Table} : LY_PRE_MATRICULA.
	 * 
	 * @return String.
	 */
	@Column(name = "MENS_ERRO", length = 2000)
	public String getMensErro() {
		// Up to 2000 characters. The length only shapes generated DDL and is not checked here.
		return this.mensErro;
	}

	/**
	 * Altera o campo: mensErro.
	 * 
	 * @param String.
	 */
	public void setMensErro(String mensErro) {
		this.mensErro = mensErro;
	}

	/**
	 * Set-do: Confirmada para {@link Table} : LY_PRE_MATRICULA.
	 * 
	 * @return Boolean.
	 */
	@Column(name = "CONFIRMADA", length = 1)
	@Type(type = "sim_nao")
	public Boolean getConfirmada() {
		// This Boolean is stored in a one-character column through the Hibernate type registered
		// as "sim_nao". Null is allowed because the column is nullable. dispensada, manual,
		// confirmacaoLider, alocado and aceiteOnline use the same mapping.
		return this.confirmada;
	}

	/**
	 * Altera o campo: confirmada.
	 * 
	 * @param Boolean.
	 */
	public void setConfirmada(Boolean confirmada) {
		this.confirmada = confirmada;
	}

	/**
	 * Set-do: Dispensada para {@link Table} : LY_PRE_MATRICULA.
	 * 
	 * @return Boolean.
	 */
	@Column(name = "DISPENSADA", length = 1)
	@Type(type = "sim_nao")
	public Boolean getDispensada() {
		return this.dispensada;
	}

	/**
	 * Altera o campo: dispensada.
	 * 
	 * @param Boolean.
	 */
	public void setDispensada(Boolean dispensada) {
		this.dispensada = dispensada;
	}

	/**
	 * Set-do: Manual para {@link Table} : LY_PRE_MATRICULA.
	 * 
	 * @return Boolean.
	 */
	@Column(name = "MANUAL", length = 1)
	@Type(type = "sim_nao")
	public Boolean getManual() {
		return this.manual;
	}

	/**
	 * Altera o campo: manual.
	 * 
	 * @param Boolean.
	 */
	public void setManual(Boolean manual) {
		this.manual = manual;
	}

	/**
	 * Set-do: DtUltalt para {@link Table} : LY_PRE_MATRICULA.
	 * 
	 * @return Date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_ULTALT", length = 23)
	public Date getDtUltalt() {
		// The getter returns the stored Date itself. Mutating the result changes the entity
		// without going through a setter.
		return this.dtUltalt;
	}

	/**
	 * Altera o campo: dtUltalt.
	 * 
	 * @param Date.
	 */
	public void setDtUltalt(Date dtUltalt) {
		this.dtUltalt = dtUltalt;
	}

	/**
	 * Set-do: CobrancaSep para {@link Table} : LY_PRE_MATRICULA.
	 * 
	 * @return Boolean.
	 */
	@Column(name = "COBRANCA_SEP", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getCobrancaSep() {
		// Unlike the other sim_nao flags, this one is non-null. This class gives it no default, so
		// it must be set before insert.
		return this.cobrancaSep;
	}

	/**
	 * Altera o campo: cobrancaSep.
	 * 
	 * @param Boolean.
	 */
	public void setCobrancaSep(Boolean cobrancaSep) {
		this.cobrancaSep = cobrancaSep;
	}

	/**
	 * Set-do: SerieCalculo para {@link Table} : LY_PRE_MATRICULA.
	 * 
	 * @return Short.
	 */
	@Column(name = "SERIE_CALCULO", precision = 3, scale = 0)
	public Short getSerieCalculo() {
		return this.serieCalculo;
	}

	/**
	 * Altera o campo: serieCalculo.
	 * 
	 * @param Short.
	 */
	public void setSerieCalculo(Short serieCalculo) {
		this.serieCalculo = serieCalculo;
	}

	/**
	 * Set-do: DtInsercao para {@link Table} : LY_PRE_MATRICULA.
	 * 
	 * @return Date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_INSERCAO", length = 23)
	public Date getDtInsercao() {
		return this.dtInsercao;
	}

	/**
	 * Altera o campo: dtInsercao.
	 * 
	 * @param Date.
	 */
	public void setDtInsercao(Date dtInsercao) {
		this.dtInsercao = dtInsercao;
	}

	/**
	 * Set-do: DtConfirmacao para {@link Table} : LY_PRE_MATRICULA.
	 * 
	 * @return Date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_CONFIRMACAO", length = 23)
	public Date getDtConfirmacao() {
		return this.dtConfirmacao;
	}

	/**
	 * Altera o campo: dtConfirmacao.
	 * 
	 * @param Date.
	 */
	public void setDtConfirmacao(Date dtConfirmacao) {
		this.dtConfirmacao = dtConfirmacao;
	}

	/**
	 * Set-do: GrupoEletiva para {@link Table} : LY_PRE_MATRICULA.
	 * 
	 * @return String.
	 */
	@Column(name = "GRUPO_ELETIVA", length = 20)
	public String getGrupoEletiva() {
		return this.grupoEletiva;
	}

	/**
	 * Altera o campo: grupoEletiva.
	 * 
	 * @param String.
	 */
	public void setGrupoEletiva(String grupoEletiva) {
		this.grupoEletiva = grupoEletiva;
	}

	/**
	 * Set-do: NumChamada para {@link Table} : LY_PRE_MATRICULA.
	 * 
	 * @return Long.
	 */
	@Column(name = "NUM_CHAMADA", precision = 10, scale = 0)
	public Long getNumChamada() {
		// Long because precision 10 allows up to 9,999,999,999, beyond int's maximum of
		// 2,147,483,647.
		return this.numChamada;
	}

	/**
	 * Altera o campo: numChamada.
	 * 
	 * @param Long.
	 */
	public void setNumChamada(Long numChamada) {
		this.numChamada = numChamada;
	}

	/**
	 * Set-do: ConfirmacaoLider para {@link Table} : LY_PRE_MATRICULA.
	 * 
	 * @return Boolean.
	 */
	@Column(name = "CONFIRMACAO_LIDER", length = 1)
	@Type(type = "sim_nao")
	public Boolean getConfirmacaoLider() {
		return this.confirmacaoLider;
	}

	/**
	 * Altera o campo: confirmacaoLider.
	 * 
	 * @param Boolean.
	 */
	public void setConfirmacaoLider(Boolean confirmacaoLider) {
		this.confirmacaoLider = confirmacaoLider;
	}

	/**
	 * Set-do: Opcao para {@link Table} : LY_PRE_MATRICULA.
	 * 
	 * @return Short.
	 */
	@Column(name = "OPCAO", precision = 3, scale = 0)
	public Short getOpcao() {
		return this.opcao;
	}

	/**
	 * Altera o campo: opcao.
	 * 
	 * @param Short.
	 */
	public void setOpcao(Short opcao) {
		this.opcao = opcao;
	}

	/**
	 * Set-do: DisciplinaSubst para {@link Table} : LY_PRE_MATRICULA.
	 * 
	 * @return String.
	 */
	@Column(name = "DISCIPLINA_SUBST", length = 20)
	public String getDisciplinaSubst() {
		return this.disciplinaSubst;
	}

	/**
	 * Altera o campo: disciplinaSubst.
	 * 
	 * @param String.
	 */
	public void setDisciplinaSubst(String disciplinaSubst) {
		this.disciplinaSubst = disciplinaSubst;
	}

	/**
	 * Set-do: TurmaSubst para {@link Table} : LY_PRE_MATRICULA.
	 * 
	 * @return String.
	 */
	@Column(name = "TURMA_SUBST", length = 20)
	public String getTurmaSubst() {
		return this.turmaSubst;
	}

	/**
	 * Altera o campo: turmaSubst.
	 * 
	 * @param String.
	 */
	public void setTurmaSubst(String turmaSubst) {
		this.turmaSubst = turmaSubst;
	}

	/**
	 * Set-do: Alocado para {@link Table} : LY_PRE_MATRICULA.
	 * 
	 * @return Boolean.
	 */
	@Column(name = "ALOCADO", length = 1)
	@Type(type = "sim_nao")
	public Boolean getAlocado() {
		return this.alocado;
	}

	/**
	 * Altera o campo: alocado.
	 * 
	 * @param Boolean.
	 */
	public void setAlocado(Boolean alocado) {
		this.alocado = alocado;
	}

	/**
	 * Set-do: Obs para {@link Table} : LY_PRE_MATRICULA.
	 * 
	 * @return String.
	 */
	@Column(name = "OBS", length = 2000)
	public String getObs() {
		return this.obs;
	}

	/**
	 * Altera o campo: obs.
	 * 
	 * @param String.
	 */
	public void setObs(String obs) {
		this.obs = obs;
	}

	/**
	 * Set-do: AceiteOnline para {@link Table} : LY_PRE_MATRICULA.
	 * 
	 * @return Boolean.
	 */
	@Column(name = "ACEITE_ONLINE", length = 1)
	@Type(type = "sim_nao")
	public Boolean getAceiteOnline() {
		return this.aceiteOnline;
	}

	/**
	 * Altera o campo: aceiteOnline.
	 * 
	 * @param Boolean.
	 */
	public void setAceiteOnline(Boolean aceiteOnline) {
		this.aceiteOnline = aceiteOnline;
	}

}
