/*
 * Maps one row of the LY_OPCOES table to a JPA entity that holds configuration settings. Most
 * settings are yes/no flags; the rest are short text codes, numeric limits and deadlines, four
 * many-to-one links to other entities and a one-to-many set of OpcoesUnid rows. Mapping
 * annotations sit on the getters, so Hibernate reads and writes every column through the getter
 * and setter pairs rather than through the fields. Each Boolean property is converted by a custom
 * Hibernate type named sim_nao into a one-character column. The class holds no logic: both
 * constructors only copy their arguments, and Hibernate builds loaded instances through the
 * no-argument one.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

/**
 * No entity name is given, so it defaults to the class name. HQL or JPQL queries therefore refer
 * to Opcoes, while the SQL table is LY_OPCOES.
 */
@Entity
@Table(name = "LY_OPCOES")
public class Opcoes implements Serializable {

	/**
	 * The stream identifier is fixed at 1 rather than computed, so adding or removing properties
	 * does not change it. When Java serialization reads older data, fields it does not find keep
	 * their default values.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The primary key is mapped through getChave. No generator is declared, so the caller must
	 * assign it before the entity is persisted.
	 */
	private int chave;
	/**
	 * These four many-to-one links are all lazily fetched. Until first accessed inside an open
	 * session, each may hold a Hibernate proxy rather than a loaded object.
	 */
	private TipoAtividade tipoAtividade;
	private Instituicao instituicao;
	private PeriodoLetivo periodoLetivo;
	private DetalhamentoCred detalhamentoCred;
	/**
	 * PRAZO_REVISAO and PRAZO_DIVULGACAO have precision 3, so the database holds values between
	 * -999 and 999. That sits well inside Short's range of -32768 to 32767, and null means the
	 * column is empty.
	 */
	private Short prazoRevisao;
	private Boolean geraCodAluno;
	private Boolean usaErgon;
	private String dirPublicacao;
	private Boolean geraAgenda;
	private Boolean geraprematrInadimpl;
	/**
	 * These are free-form codes of up to 15 characters. This class places no restriction on which
	 * values are stored, so their meaning lies with the code that reads them.
	 */
	private String geraNotaHist;
	private String tipoDtIniAgenda;
	private Boolean criticaHabilitacoes;
	private Boolean bloqDivBiblio;
	private Boolean matriculaForagrade;
	private Boolean docAlteraFormula;
	private Boolean confirmarPrematr;
	private Boolean concluirComCredPend;
	private Boolean foragradeEhForacurso;
	private Short prazoDivulgacao;
	private Boolean exigeCadFormAnt;
	private Boolean preMatrSemLimCred;
	private Boolean progressaojarealizada;
	private Boolean comparecimentoProva;
	private Boolean trocaDisciplina;
	private Boolean restricaoUnidFis;
	private Boolean permiteBusca;
	private Boolean turmaPreferencial;
	private Boolean restricaoCurso;
	private Boolean imprFiscalTermserver;
	private Boolean bloquearAluno;
	private Boolean exibirAulasDadas;
	private Boolean codigoResp;
	private Boolean bloquearPessoa;
	private Boolean horLivreTurma;
	private Boolean automTransfCurso;
	private Boolean exigeCadCursoInst;
	private Boolean restringeDiscip;
	private String tipoDtLimiteAgenda;
	private Boolean exigeEmail;
	private Boolean unidFisObrig;
	/**
	 * The five mail settings are plain strings of up to 50 characters. Nothing in this class
	 * validates their format.
	 */
	private String emailServer;
	private String instituicaoEmail;
	private String dominioOrigem;
	private String emailLogin;
	private String emailSenha;
	private Boolean utilizaLeitora;
	private Boolean inadimplAcordo;
	private Boolean verificaPlanoEstudo;
	private Boolean replicaSitExtensiva;
	private Boolean agendaAulaCumprida;
	private Boolean utilizaProvaGrupo;
	private Boolean priorizacao;
	/**
	 * The pre-enrolment option bounds are independent nullable Shorts. This class never compares
	 * one with the other.
	 */
	private Short minOpcoesPreMatr;
	private Short maxOpcoesPreMatr;
	private Boolean atualizaCompImagem;
	private Boolean permiteModPos;
	private Boolean verIngrMatr;
	private Boolean permiteAltOcorr;
	private Boolean permitirMatrDupl;
	private Boolean turmaHorario;
	private Boolean finalizaCancelado;
	private Boolean permChoqueHorDocente;
	private Boolean permiteModOcorr;
	private Boolean imprimeImagensCarteirinha;
	private Boolean preMatriculaPreferencial;
	private Boolean preMatriculaPrefDependencia;
	private Boolean restringeOfertaCurso;
	private Boolean prematrVerDtiniTurma;
	/**
	 * Long is used because DOCENTE_A_DEFINIR allows 15 digits, up to 999,999,999,999,999, far past
	 * int's maximum of 2,147,483,647.
	 */
	private Long docenteADefinir;
	private Boolean restringeSerie;
	/**
	 * Long is used for the same reason: ten digits reach 9,999,999,999, which is above the int
	 * maximum of 2,147,483,647.
	 */
	private Long minDiasAntecipPrematr;
	private Boolean telaTurmaSerieGraduacao;
	/**
	 * Starts as an empty HashSet with initial capacity 0, so a newly built entity returns an empty
	 * set rather than null. Hibernate substitutes its own collection when it loads a row.
	 */
	private Set<OpcoesUnid> opcoesUnids = new HashSet<OpcoesUnid>(0);

	/**
	 * JPA requires this constructor. Hibernate instantiates the entity through it and then fills
	 * each column by calling the matching setter, because access is property-based.
	 */
	public Opcoes() {
	}

	/**
	 * Sets the key, the period and each property whose column is declared nullable = false, except
	 * telaTurmaSerieGraduacao. Every other property keeps its default: null for the wrappers and
	 * an empty set for opcoesUnids.
	 */
	public Opcoes(int chave, PeriodoLetivo periodoLetivo,
			Boolean geraCodAluno, Boolean usaErgon, Boolean geraprematrInadimpl,
			String geraNotaHist, String tipoDtIniAgenda, Boolean bloqDivBiblio,
			Boolean docAlteraFormula, Boolean confirmarPrematr, Boolean foragradeEhForacurso,
			Boolean exigeCadFormAnt, Boolean preMatrSemLimCred, Boolean progressaojarealizada,
			Boolean comparecimentoProva, Boolean trocaDisciplina, 
			Boolean restricaoUnidFis, Boolean permiteBusca, Boolean turmaPreferencial, 
			Boolean restricaoCurso, Boolean imprFiscalTermserver, Boolean bloquearAluno, 
			Boolean exibirAulasDadas, Boolean codigoResp, Boolean bloquearPessoa, 
			Boolean inadimplAcordo, Boolean verificaPlanoEstudo, Boolean permiteModPos,
			Boolean permiteAltOcorr, Boolean imprimeImagensCarteirinha, Boolean preMatriculaPreferencial,
			Boolean preMatriculaPrefDependencia, Boolean restringeOfertaCurso, Boolean prematrVerDtiniTurma,
			Boolean restringeSerie) {
		this.chave = chave;
		this.periodoLetivo = periodoLetivo;
		this.geraCodAluno = geraCodAluno;
		this.usaErgon = usaErgon;
		this.geraprematrInadimpl = geraprematrInadimpl;
		this.geraNotaHist = geraNotaHist;
		this.tipoDtIniAgenda = tipoDtIniAgenda;
		this.bloqDivBiblio = bloqDivBiblio;
		this.docAlteraFormula = docAlteraFormula;
		this.confirmarPrematr = confirmarPrematr;
		this.foragradeEhForacurso = foragradeEhForacurso;
		this.exigeCadFormAnt = exigeCadFormAnt;
		this.preMatrSemLimCred = preMatrSemLimCred;
		this.progressaojarealizada = progressaojarealizada;
		this.comparecimentoProva = comparecimentoProva;
		this.trocaDisciplina = trocaDisciplina;
		this.restricaoUnidFis = restricaoUnidFis;
		this.permiteBusca = permiteBusca;
		this.turmaPreferencial = turmaPreferencial;
		this.restricaoCurso = restricaoCurso;
		this.imprFiscalTermserver = imprFiscalTermserver;
		this.bloquearAluno = bloquearAluno;
		this.exibirAulasDadas = exibirAulasDadas;
		this.codigoResp = codigoResp;
		this.bloquearPessoa = bloquearPessoa;
		this.inadimplAcordo = inadimplAcordo;
		this.verificaPlanoEstudo = verificaPlanoEstudo;
		this.permiteModPos = permiteModPos;
		this.permiteAltOcorr = permiteAltOcorr;
		this.imprimeImagensCarteirinha = imprimeImagensCarteirinha;
		this.preMatriculaPreferencial = preMatriculaPreferencial;
		this.preMatriculaPrefDependencia = preMatriculaPrefDependencia;
		this.restringeOfertaCurso = restringeOfertaCurso;
		this.prematrVerDtiniTurma = prematrVerDtiniTurma;
		this.restringeSerie = restringeSerie;
	}

	/**
	 * Assigns every property except telaTurmaSerieGraduacao, in field order. Many parameters share
	 * the type Boolean, so two swapped arguments still compile and land in each other's columns;
	 * match positions against the field list when calling it.
	 */
	public Opcoes(int chave,
			TipoAtividade tipoAtividade, Instituicao instituicao,
			PeriodoLetivo periodoLetivo, DetalhamentoCred detalhamentoCred,
			Short prazoRevisao, Boolean geraCodAluno, Boolean usaErgon,
			String dirPublicacao, Boolean geraAgenda, Boolean geraprematrInadimpl,
			String geraNotaHist, String tipoDtIniAgenda, Boolean criticaHabilitacoes,
			Boolean bloqDivBiblio, Boolean matriculaForagrade, Boolean docAlteraFormula, 
			Boolean confirmarPrematr, Boolean concluirComCredPend, Boolean foragradeEhForacurso, 
			Short prazoDivulgacao, Boolean exigeCadFormAnt, Boolean preMatrSemLimCred,
			Boolean progressaojarealizada, Boolean comparecimentoProva, Boolean trocaDisciplina,
			Boolean restricaoUnidFis, Boolean permiteBusca, Boolean turmaPreferencial,
			Boolean restricaoCurso, Boolean imprFiscalTermserver, Boolean bloquearAluno,
			Boolean exibirAulasDadas, Boolean codigoResp, Boolean bloquearPessoa,
			Boolean horLivreTurma, Boolean automTransfCurso, Boolean exigeCadCursoInst,
			Boolean restringeDiscip, String tipoDtLimiteAgenda, Boolean exigeEmail,
			Boolean unidFisObrig, String emailServer, String instituicaoEmail,
			String dominioOrigem, String emailLogin, String emailSenha,
			Boolean utilizaLeitora, Boolean inadimplAcordo, Boolean verificaPlanoEstudo,
			Boolean replicaSitExtensiva, Boolean agendaAulaCumprida, Boolean utilizaProvaGrupo,
			Boolean priorizacao, Short minOpcoesPreMatr, Short maxOpcoesPreMatr,
			Boolean atualizaCompImagem, Boolean permiteModPos, Boolean verIngrMatr,
			Boolean permiteAltOcorr, Boolean permitirMatrDupl, Boolean turmaHorario,
			Boolean finalizaCancelado, Boolean permChoqueHorDocente, Boolean permiteModOcorr,
			Boolean imprimeImagensCarteirinha, Boolean preMatriculaPreferencial, 
			Boolean preMatriculaPrefDependencia, Boolean restringeOfertaCurso, 
			Boolean prematrVerDtiniTurma, Long docenteADefinir, Boolean restringeSerie,
			Long minDiasAntecipPrematr, Set<OpcoesUnid> opcoesUnids) {
		this.chave = chave;
		this.tipoAtividade = tipoAtividade;
		this.instituicao = instituicao;
		this.periodoLetivo = periodoLetivo;
		this.detalhamentoCred = detalhamentoCred;
		this.prazoRevisao = prazoRevisao;
		this.geraCodAluno = geraCodAluno;
		this.usaErgon = usaErgon;
		this.dirPublicacao = dirPublicacao;
		this.geraAgenda = geraAgenda;
		this.geraprematrInadimpl = geraprematrInadimpl;
		this.geraNotaHist = geraNotaHist;
		this.tipoDtIniAgenda = tipoDtIniAgenda;
		this.criticaHabilitacoes = criticaHabilitacoes;
		this.bloqDivBiblio = bloqDivBiblio;
		this.matriculaForagrade = matriculaForagrade;
		this.docAlteraFormula = docAlteraFormula;
		this.confirmarPrematr = confirmarPrematr;
		this.concluirComCredPend = concluirComCredPend;
		this.foragradeEhForacurso = foragradeEhForacurso;
		this.prazoDivulgacao = prazoDivulgacao;
		this.exigeCadFormAnt = exigeCadFormAnt;
		this.preMatrSemLimCred = preMatrSemLimCred;
		this.progressaojarealizada = progressaojarealizada;
		this.comparecimentoProva = comparecimentoProva;
		this.trocaDisciplina = trocaDisciplina;
		this.restricaoUnidFis = restricaoUnidFis;
		this.permiteBusca = permiteBusca;
		this.turmaPreferencial = turmaPreferencial;
		this.restricaoCurso = restricaoCurso;
		this.imprFiscalTermserver = imprFiscalTermserver;
		this.bloquearAluno = bloquearAluno;
		this.exibirAulasDadas = exibirAulasDadas;
		this.codigoResp = codigoResp;
		this.bloquearPessoa = bloquearPessoa;
		this.horLivreTurma = horLivreTurma;
		this.automTransfCurso = automTransfCurso;
		this.exigeCadCursoInst = exigeCadCursoInst;
		this.restringeDiscip = restringeDiscip;
		this.tipoDtLimiteAgenda = tipoDtLimiteAgenda;
		this.exigeEmail = exigeEmail;
		this.unidFisObrig = unidFisObrig;
		this.emailServer = emailServer;
		this.instituicaoEmail = instituicaoEmail;
		this.dominioOrigem = dominioOrigem;
		this.emailLogin = emailLogin;
		this.emailSenha = emailSenha;
		this.utilizaLeitora = utilizaLeitora;
		this.inadimplAcordo = inadimplAcordo;
		this.verificaPlanoEstudo = verificaPlanoEstudo;
		this.replicaSitExtensiva = replicaSitExtensiva;
		this.agendaAulaCumprida = agendaAulaCumprida;
		this.utilizaProvaGrupo = utilizaProvaGrupo;
		this.priorizacao = priorizacao;
		this.minOpcoesPreMatr = minOpcoesPreMatr;
		this.maxOpcoesPreMatr = maxOpcoesPreMatr;
		this.atualizaCompImagem = atualizaCompImagem;
		this.permiteModPos = permiteModPos;
		this.verIngrMatr = verIngrMatr;
		this.permiteAltOcorr = permiteAltOcorr;
		this.permitirMatrDupl = permitirMatrDupl;
		this.turmaHorario = turmaHorario;
		this.finalizaCancelado = finalizaCancelado;
		this.permChoqueHorDocente = permChoqueHorDocente;
		this.permiteModOcorr = permiteModOcorr;
		this.imprimeImagensCarteirinha = imprimeImagensCarteirinha;
		this.preMatriculaPreferencial = preMatriculaPreferencial;
		this.preMatriculaPrefDependencia = preMatriculaPrefDependencia;
		this.restringeOfertaCurso = restringeOfertaCurso;
		this.prematrVerDtiniTurma = prematrVerDtiniTurma;
		this.docenteADefinir = docenteADefinir;
		this.restringeSerie = restringeSerie;
		this.minDiasAntecipPrematr = minDiasAntecipPrematr;
		// Keeps the caller's set reference exactly as passed. Later changes to that set are seen
		// through this entity, and a null argument leaves the collection null.
		this.opcoesUnids = opcoesUnids;
	}

	/**
	 * CHAVE is the identifier, with precision 6 (at most 999999), which an int holds easily. As a
	 * primitive it can never be null, so a new instance reports 0 until setChave is called.
	 */
	@Id
	@Column(name = "CHAVE", unique = true, nullable = false, precision = 6, scale = 0)
	public int getChave() {
		return this.chave;
	}

	public void setChave(int chave) {
		this.chave = chave;
	}

	/**
	 * TIPO_ATIV_HORARIO is optional, since JoinColumn defaults to nullable. With lazy fetch, the
	 * related TipoAtividade is read from the database only on first access, and that access needs
	 * an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIPO_ATIV_HORARIO")
	public TipoAtividade getTipoAtividade() {
		return this.tipoAtividade;
	}

	public void setTipoAtividade(TipoAtividade tipoAtividade) {
		this.tipoAtividade = tipoAtividade;
	}

	/**
	 * The Instituicao link is stored in the OUTRA_FACULDADE column. It is optional and lazily
	 * loaded, like the other single-column links.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "OUTRA_FACULDADE")
	public Instituicao getInstituicao() {
		return this.instituicao;
	}

	public void setInstituicao(Instituicao instituicao) {
		this.instituicao = instituicao;
	}

	/**
	 * Composite foreign key: ANO_LETIVO matches the ANO column and SEM_LETIVO matches the PERIODO
	 * column of the PeriodoLetivo mapping. Both are declared non-null, so a row without a period
	 * is refused when flushed. This is why both constructors take the period.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
		@JoinColumn(name = "ANO_LETIVO", referencedColumnName = "ANO", nullable = false),
    	@JoinColumn(name = "SEM_LETIVO", referencedColumnName = "PERIODO", nullable = false)})
	public PeriodoLetivo getPeriodoLetivo() {
		return this.periodoLetivo;
	}

	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		this.periodoLetivo = periodoLetivo;
	}

	/**
	 * DetalhamentoCred is joined through TIPO_CRED. The link is optional and lazy, so this getter
	 * may return null or an uninitialised proxy.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIPO_CRED")
	public DetalhamentoCred getDetalhamentoCred() {
		return this.detalhamentoCred;
	}

	public void setDetalhamentoCred(DetalhamentoCred detalhamentoCred) {
		this.detalhamentoCred = detalhamentoCred;
	}

	/**
	 * Nullable wrapper, so callers must check for null before unboxing to short.
	 */
	@Column(name = "PRAZO_REVISAO", precision = 3, scale = 0)
	public Short getPrazoRevisao() {
		return this.prazoRevisao;
	}

	public void setPrazoRevisao(Short prazoRevisao) {
		this.prazoRevisao = prazoRevisao;
	}

	/**
	 * Non-null one-character column. The stored character is whatever the sim_nao type produces
	 * for true or false. A null value is rejected when the entity is flushed, either by Hibernate
	 * or by the database.
	 */
	@Column(name = "GERA_COD_ALUNO", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getGeraCodAluno() {
		return this.geraCodAluno;
	}

	public void setGeraCodAluno(Boolean geraCodAluno) {
		this.geraCodAluno = geraCodAluno;
	}

	@Column(name = "USA_ERGON", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getUsaErgon() {
		return this.usaErgon;
	}

	public void setUsaErgon(Boolean usaErgon) {
		this.usaErgon = usaErgon;
	}

	/**
	 * Optional text of up to 100 characters. The length is used for schema generation and is not
	 * checked by the setter.
	 */
	@Column(name = "DIR_PUBLICACAO", length = 100)
	public String getDirPublicacao() {
		return this.dirPublicacao;
	}

	public void setDirPublicacao(String dirPublicacao) {
		this.dirPublicacao = dirPublicacao;
	}

	/**
	 * Optional flag: unlike the non-null ones, it can come back null, and unboxing null in a
	 * condition throws NullPointerException. Boolean.TRUE.equals treats null as false.
	 */
	@Column(name = "GERA_AGENDA", length = 1)
	@Type(type = "sim_nao")
	public Boolean getGeraAgenda() {
		return this.geraAgenda;
	}

	public void setGeraAgenda(Boolean geraAgenda) {
		this.geraAgenda = geraAgenda;
	}

	@Column(name = "GERAPREMATR_INADIMPL", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getGeraprematrInadimpl() {
		return this.geraprematrInadimpl;
	}

	public void setGeraprematrInadimpl(Boolean geraprematrInadimpl) {
		this.geraprematrInadimpl = geraprematrInadimpl;
	}

	/**
	 * Required code of up to 15 characters. Both constructors set it, because its column is
	 * non-null.
	 */
	@Column(name = "GERA_NOTA_HIST", nullable = false, length = 15)
	public String getGeraNotaHist() {
		return this.geraNotaHist;
	}

	public void setGeraNotaHist(String geraNotaHist) {
		this.geraNotaHist = geraNotaHist;
	}

	/**
	 * Has the same column shape as GERA_NOTA_HIST: non-null and up to 15 characters. Its optional
	 * counterpart for the agenda limit is tipoDtLimiteAgenda.
	 */
	@Column(name = "TIPO_DT_INI_AGENDA", nullable = false, length = 15)
	public String getTipoDtIniAgenda() {
		return this.tipoDtIniAgenda;
	}

	public void setTipoDtIniAgenda(String tipoDtIniAgenda) {
		this.tipoDtIniAgenda = tipoDtIniAgenda;
	}

	/**
	 * Uses the same sim_nao type as the other flags; the different spacing inside the annotation
	 * has no effect.
	 */
	@Column(name = "CRITICA_HABILITACOES", length = 1)
	@Type(type="sim_nao")
	public Boolean getCriticaHabilitacoes() {
		return this.criticaHabilitacoes;
	}

	public void setCriticaHabilitacoes(Boolean criticaHabilitacoes) {
		this.criticaHabilitacoes = criticaHabilitacoes;
	}

	@Column(name = "BLOQ_DIV_BIBLIO", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getBloqDivBiblio() {
		return this.bloqDivBiblio;
	}

	public void setBloqDivBiblio(Boolean bloqDivBiblio) {
		this.bloqDivBiblio = bloqDivBiblio;
	}

	/**
	 * Optional flag set only by the full constructor. Instances built with the short constructor
	 * leave it null.
	 */
	@Column(name = "MATRICULA_FORAGRADE", length = 1)
	@Type(type = "sim_nao")
	public Boolean getMatriculaForagrade() {
		return this.matriculaForagrade;
	}

	public void setMatriculaForagrade(Boolean matriculaForagrade) {
		this.matriculaForagrade = matriculaForagrade;
	}

	@Column(name = "DOC_ALTERA_FORMULA", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getDocAlteraFormula() {
		return this.docAlteraFormula;
	}

	public void setDocAlteraFormula(Boolean docAlteraFormula) {
		this.docAlteraFormula = docAlteraFormula;
	}

	@Column(name = "CONFIRMAR_PREMATR", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getConfirmarPrematr() {
		return this.confirmarPrematr;
	}

	public void setConfirmarPrematr(Boolean confirmarPrematr) {
		this.confirmarPrematr = confirmarPrematr;
	}

	@Column(name = "CONCLUIR_COM_CRED_PEND", length = 1)
	@Type(type = "sim_nao")
	public Boolean getConcluirComCredPend() {
		return this.concluirComCredPend;
	}

	public void setConcluirComCredPend(Boolean concluirComCredPend) {
		this.concluirComCredPend = concluirComCredPend;
	}

	@Column(name = "FORAGRADE_EH_FORACURSO", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getForagradeEhForacurso() {
		return this.foragradeEhForacurso;
	}

	public void setForagradeEhForacurso(Boolean foragradeEhForacurso) {
		this.foragradeEhForacurso = foragradeEhForacurso;
	}

	/**
	 * Nullable Short with the same precision as PRAZO_REVISAO, so the database range is -999 to
	 * 999.
	 */
	@Column(name = "PRAZO_DIVULGACAO", precision = 3, scale = 0)
	public Short getPrazoDivulgacao() {
		return this.prazoDivulgacao;
	}

	public void setPrazoDivulgacao(Short prazoDivulgacao) {
		this.prazoDivulgacao = prazoDivulgacao;
	}
	
	@Column(name = "EXIGE_CAD_FORM_ANT", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getExigeCadFormAnt() {
		return this.exigeCadFormAnt;
	}

	public void setExigeCadFormAnt(Boolean exigeCadFormAnt) {
		this.exigeCadFormAnt = exigeCadFormAnt;
	}

	@Column(name = "PRE_MATR_SEM_LIM_CRED", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getPreMatrSemLimCred() {
		return this.preMatrSemLimCred;
	}

	public void setPreMatrSemLimCred(Boolean preMatrSemLimCred) {
		this.preMatrSemLimCred = preMatrSemLimCred;
	}

	@Column(name = "PROGRESSAOJAREALIZADA", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getProgressaojarealizada() {
		return this.progressaojarealizada;
	}

	public void setProgressaojarealizada(Boolean progressaojarealizada) {
		this.progressaojarealizada = progressaojarealizada;
	}
	
	@Column(name = "COMPARECIMENTO_PROVA", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getComparecimentoProva() {
		return this.comparecimentoProva;
	}

	public void setComparecimentoProva(Boolean comparecimentoProva) {
		this.comparecimentoProva = comparecimentoProva;
	}
	
	@Column(name = "TROCA_DISCIPLINA", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getTrocaDisciplina() {
		return this.trocaDisciplina;
	}

	public void setTrocaDisciplina(Boolean trocaDisciplina) {
		this.trocaDisciplina = trocaDisciplina;
	}

	@Column(name = "RESTRICAO_UNID_FIS", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getRestricaoUnidFis() {
		return this.restricaoUnidFis;
	}

	public void setRestricaoUnidFis(Boolean restricaoUnidFis) {
		this.restricaoUnidFis = restricaoUnidFis;
	}
	
	@Column(name = "PERMITE_BUSCA", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getPermiteBusca() {
		return this.permiteBusca;
	}

	public void setPermiteBusca(Boolean permiteBusca) {
		this.permiteBusca = permiteBusca;
	}
	
	@Column(name = "TURMA_PREFERENCIAL", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getTurmaPreferencial() {
		return this.turmaPreferencial;
	}

	public void setTurmaPreferencial(Boolean turmaPreferencial) {
		this.turmaPreferencial = turmaPreferencial;
	}
	
	@Column(name = "RESTRICAO_CURSO", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getRestricaoCurso() {
		return this.restricaoCurso;
	}

	public void setRestricaoCurso(Boolean restricaoCurso) {
		this.restricaoCurso = restricaoCurso;
	}
	
	@Column(name = "IMPR_FISCAL_TERMSERVER", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getImprFiscalTermserver() {
		return this.imprFiscalTermserver;
	}

	public void setImprFiscalTermserver(Boolean imprFiscalTermserver) {
		this.imprFiscalTermserver = imprFiscalTermserver;
	}
	
	@Column(name = "BLOQUEAR_ALUNO", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getBloquearAluno() {
		return this.bloquearAluno;
	}

	public void setBloquearAluno(Boolean bloquearAluno) {
		this.bloquearAluno = bloquearAluno;
	}
	
	@Column(name = "EXIBIR_AULAS_DADAS", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getExibirAulasDadas() {
		return this.exibirAulasDadas;
	}

	public void setExibirAulasDadas(Boolean exibirAulasDadas) {
		this.exibirAulasDadas = exibirAulasDadas;
	}
	
	@Column(name = "CODIGO_RESP", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getCodigoResp() {
		return this.codigoResp;
	}

	public void setCodigoResp(Boolean codigoResp) {
		this.codigoResp = codigoResp;
	}
	
	@Column(name = "BLOQUEAR_PESSOA", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getBloquearPessoa() {
		return this.bloquearPessoa;
	}

	public void setBloquearPessoa(Boolean bloquearPessoa) {
		this.bloquearPessoa = bloquearPessoa;
	}
	
	/**
	 * The columns from HOR_LIVRE_TURMA through UNID_FIS_OBRIG declare no nullable = false. A
	 * loaded entity can therefore return null for any of them when the column is empty.
	 */
	@Column(name = "HOR_LIVRE_TURMA", length = 1)
	@Type(type = "sim_nao")
	public Boolean getHorLivreTurma() {
		return this.horLivreTurma;
	}

	public void setHorLivreTurma(Boolean horLivreTurma) {
		this.horLivreTurma = horLivreTurma;
	}
	
	@Column(name = "AUTOM_TRANSF_CURSO", length = 1)
	@Type(type = "sim_nao")
	public Boolean getAutomTransfCurso() {
		return this.automTransfCurso;
	}

	public void setAutomTransfCurso(Boolean automTransfCurso) {
		this.automTransfCurso = automTransfCurso;
	}
	
	@Column(name = "EXIGE_CAD_CURSO_INST", length = 1)
	@Type(type = "sim_nao")
	public Boolean getExigeCadCursoInst() {
		return this.exigeCadCursoInst;
	}

	public void setExigeCadCursoInst(Boolean exigeCadCursoInst) {
		this.exigeCadCursoInst = exigeCadCursoInst;
	}
	
	@Column(name = "RESTRINGE_DISCIP", length = 1)
	@Type(type = "sim_nao")
	public Boolean getRestringeDiscip() {
		return this.restringeDiscip;
	}

	public void setRestringeDiscip(Boolean restringeDiscip) {
		this.restringeDiscip = restringeDiscip;
	}
	
	/**
	 * Optional code of up to 15 characters, unlike the required tipoDtIniAgenda.
	 */
	@Column(name = "TIPO_DT_LIMITE_AGENDA", length = 15)
	public String getTipoDtLimiteAgenda() {
		return this.tipoDtLimiteAgenda;
	}

	public void setTipoDtLimiteAgenda(String tipoDtLimiteAgenda) {
		this.tipoDtLimiteAgenda = tipoDtLimiteAgenda;
	}
	
	@Column(name = "EXIGE_EMAIL", length = 1)
	@Type(type = "sim_nao")
	public Boolean getExigeEmail() {
		return this.exigeEmail;
	}

	public void setExigeEmail(Boolean exigeEmail) {
		this.exigeEmail = exigeEmail;
	}
	
	@Column(name = "UNID_FIS_OBRIG", length = 1)
	@Type(type = "sim_nao")
	public Boolean getUnidFisObrig() {
		return this.unidFisObrig;
	}

	public void setUnidFisObrig(Boolean unidFisObrig) {
		this.unidFisObrig = unidFisObrig;
	}
	
	/**
	 * The column names in this mail group are mixed case and unquoted. How the database matches
	 * them therefore depends on its identifier case rules.
	 */
	@Column(name = "EMailServer", length = 50)
	public String getEmailServer() {
		return this.emailServer;
	}

	public void setEmailServer(String emailServer) {
		this.emailServer = emailServer;
	}
	
	@Column(name = "InstituicaoEmail", length = 50)
	public String getInstituicaoEmail() {
		return this.instituicaoEmail;
	}

	public void setInstituicaoEmail(String instituicaoEmail) {
		this.instituicaoEmail = instituicaoEmail;
	}
	
	@Column(name = "DominioOrigem", length = 50)
	public String getDominioOrigem() {
		return this.dominioOrigem;
	}

	public void setDominioOrigem(String dominioOrigem) {
		this.dominioOrigem = dominioOrigem;
	}
	
	@Column(name = "EmailLogin", length = 50)
	public String getEmailLogin() {
		return this.emailLogin;
	}

	public void setEmailLogin(String emailLogin) {
		this.emailLogin = emailLogin;
	}
	
	@Column(name = "EmailSenha", length = 50)
	public String getEmailSenha() {
		return this.emailSenha;
	}

	public void setEmailSenha(String emailSenha) {
		this.emailSenha = emailSenha;
	}
	
	@Column(name = "UTILIZA_LEITORA", length = 1)
	@Type(type = "sim_nao")
	public Boolean getUtilizaLeitora() {
		return this.utilizaLeitora;
	}

	public void setUtilizaLeitora(Boolean utilizaLeitora) {
		this.utilizaLeitora = utilizaLeitora;
	}
	
	/**
	 * INADIMPL_ACORDO and VERIFICA_PLANO_ESTUDO are non-null, and both are among the flags the
	 * short constructor sets.
	 */
	@Column(name = "INADIMPL_ACORDO", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getInadimplAcordo() {
		return this.inadimplAcordo;
	}

	public void setInadimplAcordo(Boolean inadimplAcordo) {
		this.inadimplAcordo = inadimplAcordo;
	}
	
	@Column(name = "VERIFICA_PLANO_ESTUDO", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getVerificaPlanoEstudo() {
		return this.verificaPlanoEstudo;
	}

	public void setVerificaPlanoEstudo(Boolean verificaPlanoEstudo) {
		this.verificaPlanoEstudo = verificaPlanoEstudo;
	}
	
	/**
	 * REPLICA_SIT_EXTENSIVA through PRIORIZACAO declare no nullable = false, and none of them is a
	 * parameter of the short constructor.
	 */
	@Column(name = "REPLICA_SIT_EXTENSIVA", length = 1)
	@Type(type = "sim_nao")
	public Boolean getReplicaSitExtensiva() {
		return this.replicaSitExtensiva;
	}

	public void setReplicaSitExtensiva(Boolean replicaSitExtensiva) {
		this.replicaSitExtensiva = replicaSitExtensiva;
	}
	
	@Column(name = "AGENDA_AULA_CUMPRIDA", length = 1)
	@Type(type = "sim_nao")
	public Boolean getAgendaAulaCumprida() {
		return this.agendaAulaCumprida;
	}

	public void setAgendaAulaCumprida(Boolean agendaAulaCumprida) {
		this.agendaAulaCumprida = agendaAulaCumprida;
	}
	
	@Column(name = "UTILIZA_PROVA_GRUPO", length = 1)
	@Type(type = "sim_nao")
	public Boolean getUtilizaProvaGrupo() {
		return this.utilizaProvaGrupo;
	}

	public void setUtilizaProvaGrupo(Boolean utilizaProvaGrupo) {
		this.utilizaProvaGrupo = utilizaProvaGrupo;
	}
	
	@Column(name = "PRIORIZACAO", length = 1)
	@Type(type = "sim_nao")
	public Boolean getPriorizacao() {
		return this.priorizacao;
	}

	public void setPriorizacao(Boolean priorizacao) {
		this.priorizacao = priorizacao;
	}
	
	/**
	 * Nullable lower bound. Null and zero are distinct states here, because no default value is
	 * applied.
	 */
	@Column(name = "MIN_OPCOES_PRE_MATR", precision = 3, scale = 0)
	public Short getMinOpcoesPreMatr() {
		return this.minOpcoesPreMatr;
	}

	public void setMinOpcoesPreMatr(Short minOpcoesPreMatr) {
		this.minOpcoesPreMatr = minOpcoesPreMatr;
	}
	
	/**
	 * Upper bound, stored independently of the minimum. The setter accepts any Short, including
	 * negative values; only the column's precision of 3 digits limits what the database accepts.
	 */
	@Column(name = "MAX_OPCOES_PRE_MATR", precision = 3, scale = 0)
	public Short getMaxOpcoesPreMatr() {
		return this.maxOpcoesPreMatr;
	}

	public void setMaxOpcoesPreMatr(Short maxOpcoesPreMatr) {
		this.maxOpcoesPreMatr = maxOpcoesPreMatr;
	}
	
	@Column(name = "ATUALIZA_COMP_IMAGEM", length = 1)
	@Type(type = "sim_nao")
	public Boolean getAtualizaCompImagem() {
		return this.atualizaCompImagem;
	}

	public void setAtualizaCompImagem(Boolean atualizaCompImagem) {
		this.atualizaCompImagem = atualizaCompImagem;
	}
	
	@Column(name = "PERMITE_MOD_POS", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getPermiteModPos() {
		return this.permiteModPos;
	}

	public void setPermiteModPos(Boolean permiteModPos) {
		this.permiteModPos = permiteModPos;
	}
	
	@Column(name = "VER_INGR_MATR", length = 1)
	@Type(type = "sim_nao")
	public Boolean getVerIngrMatr() {
		return this.verIngrMatr;
	}

	public void setVerIngrMatr(Boolean verIngrMatr) {
		this.verIngrMatr = verIngrMatr;
	}
	
	@Column(name = "PERMITE_ALT_OCORR", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getPermiteAltOcorr() {
		return this.permiteAltOcorr;
	}

	public void setPermiteAltOcorr(Boolean permiteAltOcorr) {
		this.permiteAltOcorr = permiteAltOcorr;
	}
	
	/**
	 * PERMITIR_MATR_DUPL through PERMITE_MOD_OCORR are optional one-character columns, set only by
	 * the full constructor or the setters.
	 */
	@Column(name = "PERMITIR_MATR_DUPL", length = 1)
	@Type(type = "sim_nao")
	public Boolean getPermitirMatrDupl() {
		return this.permitirMatrDupl;
	}

	public void setPermitirMatrDupl(Boolean permitirMatrDupl) {
		this.permitirMatrDupl = permitirMatrDupl;
	}
	
	@Column(name = "TURMA_HORARIO", length = 1)
	@Type(type = "sim_nao")
	public Boolean getTurmaHorario() {
		return this.turmaHorario;
	}

	public void setTurmaHorario(Boolean turmaHorario) {
		this.turmaHorario = turmaHorario;
	}
	
	@Column(name = "FINALIZA_CANCELADO", length = 1)
	@Type(type = "sim_nao")
	public Boolean getFinalizaCancelado() {
		return this.finalizaCancelado;
	}

	public void setFinalizaCancelado(Boolean finalizaCancelado) {
		this.finalizaCancelado = finalizaCancelado;
	}
	
	@Column(name = "PERM_CHOQUE_HOR_DOCENTE", length = 1)
	@Type(type = "sim_nao")
	public Boolean getPermChoqueHorDocente() {
		return this.permChoqueHorDocente;
	}

	public void setPermChoqueHorDocente(Boolean permChoqueHorDocente) {
		this.permChoqueHorDocente = permChoqueHorDocente;
	}
	
	@Column(name = "PERMITE_MOD_OCORR", length = 1)
	@Type(type = "sim_nao")
	public Boolean getPermiteModOcorr() {
		return this.permiteModOcorr;
	}

	public void setPermiteModOcorr(Boolean permiteModOcorr) {
		this.permiteModOcorr = permiteModOcorr;
	}
	
	@Column(name = "IMPRIME_IMAGENS_CARTEIRINHA", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getImprimeImagensCarteirinha() {
		return this.imprimeImagensCarteirinha;
	}

	public void setImprimeImagensCarteirinha(Boolean imprimeImagensCarteirinha) {
		this.imprimeImagensCarteirinha = imprimeImagensCarteirinha;
	}
	
	/**
	 * The two pre-enrolment preference flags are separate non-null columns. This class does not
	 * tie the value of one to the other.
	 */
	@Column(name = "PRE_MATRICULA_PREFERENCIAL", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getPreMatriculaPreferencial() {
		return this.preMatriculaPreferencial;
	}

	public void setPreMatriculaPreferencial(Boolean preMatriculaPreferencial) {
		this.preMatriculaPreferencial = preMatriculaPreferencial;
	}
	
	@Column(name = "PRE_MATRICULA_PREF_DEPENDENCIA", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getPreMatriculaPrefDependencia() {
		return this.preMatriculaPrefDependencia;
	}

	public void setPreMatriculaPrefDependencia(Boolean preMatriculaPrefDependencia) {
		this.preMatriculaPrefDependencia = preMatriculaPrefDependencia;
	}
	
	@Column(name = "RESTRINGE_OFERTA_CURSO", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getRestringeOfertaCurso() {
		return this.restringeOfertaCurso;
	}

	public void setRestringeOfertaCurso(Boolean restringeOfertaCurso) {
		this.restringeOfertaCurso = restringeOfertaCurso;
	}
	
	@Column(name = "PREMATR_VER_DTINI_TURMA", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getPrematrVerDtiniTurma() {
		return this.prematrVerDtiniTurma;
	}

	public void setPrematrVerDtiniTurma(Boolean prematrVerDtiniTurma) {
		this.prematrVerDtiniTurma = prematrVerDtiniTurma;
	}
	
	/**
	 * Stored as a plain number rather than an association, so this mapping declares no foreign key
	 * from it to any entity.
	 */
	@Column(name = "DOCENTE_A_DEFINIR", precision = 15, scale = 0)
	public Long getDocenteADefinir() {
		return this.docenteADefinir;
	}

	public void setDocenteADefinir(Long docenteADefinir) {
		this.docenteADefinir = docenteADefinir;
	}
	
	@Column(name = "RESTRINGE_SERIE", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getRestringeSerie() {
		return this.restringeSerie;
	}

	public void setRestringeSerie(Boolean restringeSerie) {
		this.restringeSerie = restringeSerie;
	}
	
	/**
	 * Null is returned when the column is empty, so callers unboxing to long must check for null
	 * first.
	 */
	@Column(name = "MIN_DIAS_ANTECIP_PREMATR", precision = 10, scale = 0)
	public Long getMinDiasAntecipPrematr() {
		return this.minDiasAntecipPrematr;
	}

	public void setMinDiasAntecipPrematr(Long minDiasAntecipPrematr) {
		this.minDiasAntecipPrematr = minDiasAntecipPrematr;
	}

		/**
		 * Inverse side of the relationship: OpcoesUnid owns the foreign key through its opcoes
		 * property, so adding an element to this set alone writes nothing; the element's opcoes
		 * must be set. No cascade is declared, so persisting or deleting this entity does not
		 * persist or delete the OpcoesUnid rows.
		 */
		@OneToMany(fetch = FetchType.LAZY, mappedBy = "opcoes")
	public Set<OpcoesUnid> getOpcoesUnids() {
		return this.opcoesUnids;
	}

	/**
	 * Replacing the set on a loaded entity drops the collection Hibernate was tracking. Because
	 * this side is inverse, the change does not alter any OpcoesUnid row in the database.
	 */
	public void setOpcoesUnids(Set<OpcoesUnid> opcoesUnids) {
		this.opcoesUnids = opcoesUnids;
	}

	/**
	 * The column is non-null, yet neither constructor sets this property. The getter returns null
	 * on a new instance until setTelaTurmaSerieGraduacao is called, and a null value is rejected
	 * at flush.
	 */
	@Column(name = "TELA_TURMASERIE_GRADUACAO", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getTelaTurmaSerieGraduacao() {
		return this.telaTurmaSerieGraduacao;
	}

	public void setTelaTurmaSerieGraduacao(Boolean telaTurmaSerieGraduacao) {
		this.telaTurmaSerieGraduacao = telaTurmaSerieGraduacao;
	}

}
