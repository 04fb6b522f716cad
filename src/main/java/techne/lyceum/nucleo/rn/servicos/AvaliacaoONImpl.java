/*
 * Exposes the AvaliacaoON operations as a Spring service by forwarding every call, with its
 * arguments unchanged, to one of fifteen injected collaborators. Most calls go to servicoAvaliacao
 * or servicoFrequencia, while entity-level list, insert, change and remove calls go straight to
 * the DAO-named services. No method body holds more than one call: it returns that call's result,
 * cast when the DAO returns a wider type, or returns nothing. The class keeps no state beyond
 * these references, and only one method declares a transaction here.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.modelo.TipoEvento;
import techne.lyceum.nucleo.rn.ServicoAvalDescritivaDAO;
import techne.lyceum.nucleo.rn.ServicoAvaliacao;
import techne.lyceum.nucleo.rn.ServicoEvento;
import techne.lyceum.nucleo.rn.ServicoFechaPerLetivo;
import techne.lyceum.nucleo.rn.ServicoFreqDAO;
import techne.lyceum.nucleo.rn.ServicoFrequencia;
import techne.lyceum.nucleo.rn.ServicoGradeFreqDAO;
import techne.lyceum.nucleo.rn.ServicoGradeProvaDAO;
import techne.lyceum.nucleo.rn.ServicoHistoricoMatricula;
import techne.lyceum.nucleo.rn.ServicoMatriculaProvaoDAO;
import techne.lyceum.nucleo.rn.ServicoNotaDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoes;
import techne.lyceum.nucleo.rn.ServicoProvaDAO;
import techne.lyceum.nucleo.rn.ServicoProvaoMecDAO;
import techne.lyceum.nucleo.rn.ServicoTurma;
import techne.lyceum.nucleo.tabela.Ly_aval_descritiva;
import techne.lyceum.nucleo.tabela.Ly_freq;
import techne.lyceum.nucleo.tabela.Ly_grade_freq;
import techne.lyceum.nucleo.tabela.Ly_grade_prova;
import techne.lyceum.nucleo.tabela.Ly_grade_serie;
import techne.lyceum.nucleo.tabela.Ly_matricula_provao;
import techne.lyceum.nucleo.tabela.Ly_nota;
import techne.lyceum.nucleo.tabela.Ly_prova;
import techne.lyceum.nucleo.td.AlunosProvasNotasTD;
import techne.lyceum.nucleo.td.ArquivoUploadTD;
import techne.lyceum.nucleo.td.AulasDadasPorGrupoTD;
import techne.lyceum.nucleo.td.CalculoNotaFinalDisciplinaExtensivaTD;
import techne.lyceum.nucleo.td.ConceitoTD;
import techne.lyceum.nucleo.td.ConfiguracaoNotaDisciplinaTD;
import techne.lyceum.nucleo.td.CriterioAvaliacaoHistoricoTD;
import techne.lyceum.nucleo.td.CriterioAvaliacaoTD;
import techne.lyceum.nucleo.td.FaltasPorGrupoDoAlunoTD;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.nucleo.td.SubdisciplinaTD;
import techne.lyceum.nucleo.td.SubperiodoTD;
import techne.lyceum.nucleo.td.TipoOperacao;

/**
 * Registered under the bean name avaliacaoON, so any lookup by that name rather than by the
 * AvaliacaoON type depends on this string staying the same.
 */
@Service("avaliacaoON")
public class AvaliacaoONImpl implements AvaliacaoON {

	/**
	 * Target of most calls in this class; this field and the seven below it are set once by the
	 * constructor and never reassigned.
	 */
	private ServicoAvaliacao servicoAvaliacao;
	/**
	 * Used only by the frequency, absence, abono and aula-calendar methods.
	 */
	private ServicoFrequencia servicoFrequencia;
	/**
	 * Used only by the three obtemOpcoes overloads.
	 */
	private ServicoOpcoes servicoOpcoes;
	/**
	 * Used only by the five grupo/prova association methods and
	 * verificarSeDocenteEhOrientadorDaTurma.
	 */
	private ServicoTurma servicoTurma;
	/**
	 * Used only by listarAlunosDaTurmaHistoricoMatricula.
	 */
	private ServicoHistoricoMatricula servicoHistoricoMatricula;
	/**
	 * Used only by verValEventoNotas.
	 */
	private ServicoEvento servicoEvento;
	/**
	 * Used only by fechamentoPeriodoLetivoAluno.
	 */
	private ServicoFechaPerLetivo servicoFechaPerLetivo;
	/**
	 * Used for removing, listing, inserting and changing Ly_aval_descritiva entities; reading and
	 * defining through DataMaps goes through servicoAvaliacao instead.
	 */
	private ServicoAvalDescritivaDAO servicoAvalDescritivaDAO;
	
	/**
	 * This field and the six below are injected by Spring into the field after the constructor has
	 * run, so they are still null inside the constructor. This one is used only by the three
	 * provão MEC listing methods.
	 */
	@Autowired
	private ServicoProvaoMecDAO servicoProvaoMecDAO;
	/**
	 * Used only by the matrícula provão entity methods and the two Enade process methods.
	 */
	@Autowired
	private ServicoMatriculaProvaoDAO servicoMatriculaProvaoDAO;
	/**
	 * Used only by the Ly_nota methods, exibeConceitoOuNota, mostraSeCompareceu and the two Pim
	 * note methods.
	 */
	@Autowired
	private ServicoNotaDAO servicoNotaDAO;
	/**
	 * Used only by the Ly_prova entity methods and verificaResultNulo.
	 */
	@Autowired
	private ServicoProvaDAO servicoProvaDAO;
	/**
	 * Used only by the four Ly_freq entity methods.
	 */
	@Autowired
	private ServicoFreqDAO servicoFreqDAO;
	/**
	 * Used only by the four Ly_grade_prova turma-serie methods.
	 */
	@Autowired
	private ServicoGradeProvaDAO servicoGradeProvaDAO;
	/**
	 * Used only by the four Ly_grade_freq turma-serie methods.
	 */
	@Autowired
	private ServicoGradeFreqDAO servicoGradeFreqDAO;
	
	/**
	 * Spring resolves these eight arguments by type. Their order, with servicoHistoricoMatricula
	 * before servicoTurma, differs from the field order and only matters to code that builds the
	 * object by hand.
	 */
	@Autowired
	public AvaliacaoONImpl(
			ServicoAvaliacao servicoAvaliacao,
			ServicoFrequencia servicoFrequencia,
			ServicoOpcoes servicoOpcoes,
			ServicoHistoricoMatricula servicoHistoricoMatricula,
			ServicoTurma servicoTurma,
			ServicoEvento servicoEvento,
			ServicoFechaPerLetivo servicoFechaPerLetivo,
			ServicoAvalDescritivaDAO servicoAvalDescritivaDAO) {
		// Each argument is stored as given with no null check, so a missing collaborator would
		// surface as a NullPointerException in the first method that forwards to it.
		this.servicoAvaliacao = servicoAvaliacao;
		this.servicoFrequencia = servicoFrequencia;
		this.servicoOpcoes = servicoOpcoes;
		this.servicoHistoricoMatricula = servicoHistoricoMatricula;
		this.servicoTurma = servicoTurma;
		this.servicoEvento = servicoEvento;
		this.servicoFechaPerLetivo = servicoFechaPerLetivo;
		this.servicoAvalDescritivaDAO = servicoAvalDescritivaDAO;
	}
	
	/**
	 * Returns the list reference servicoAvaliacao produced itself, so a caller that changes it
	 * changes that same object.
	 */
	@Override
	public List<DataMap> listarAvaliacoesDoDocente(Long codDocente, String codUnidadeEnsino,
			String codDisciplina, String codTurma, Short ano, Byte semestre) {
		return servicoAvaliacao.listarAvaliacoesDoDocente(codDocente, codUnidadeEnsino, codDisciplina, codTurma, ano, semestre);
	}
	
	/**
	 * The onLine flag is a Boolean wrapper, so a null value reaches servicoAvaliacao unchanged;
	 * this layer neither defaults nor unboxes it.
	 */
	@Override
	public List<DataMap> obterCriterioDeAvaliacao(String codDisciplina, String codTurma, Short ano, Byte semestre, Boolean onLine) {
		return servicoAvaliacao.obterCriterioDeAvaliacao(codDisciplina, codTurma, ano, semestre, onLine);
	}
	
	/**
	 * Single-map form of the lookup above: it uses the same disciplina, turma, ano and semestre
	 * keys, but has no onLine flag and returns one DataMap.
	 */
	@Override
	public DataMap obterCriterioDeAvaliacaoTurma(String codDisciplina, String codTurma, Short ano, Byte semestre) {
		return servicoAvaliacao.obterCriterioDeAvaliacaoTurma(codDisciplina, codTurma, ano, semestre);
	}
	
	/**
	 * isAlunoOnline is primitive here, so callers cannot pass null, while the subperiodo Byte may
	 * be null and is forwarded as is.
	 */
	@Override
	public List<DataMap> listarProvasDoAluno(String codAluno, Byte subperiodo, boolean isAlunoOnline) {
		return servicoAvaliacao.listarProvasDoAluno(codAluno, subperiodo, isAlunoOnline);
	}
	
	/**
	 * Key order starts with ano and periodo, unlike most methods here, which start with disciplina
	 * or turma. Positional callers must follow this signature.
	 */
	@Override
	public List<DataMap> listarTrabalhosENotasDoAluno(
			Short ano, Byte periodo, String codDisciplina, String codTurma, String codAluno,
			boolean apenasTrabalhosSubmissaoDisponivel) {
		return servicoAvaliacao.listarTrabalhosENotasDoAluno(ano, periodo, codDisciplina, codTurma, codAluno,
				apenasTrabalhosSubmissaoDisponivel);
	}
	
	/**
	 * Keyed only by codAluno, with no year or period filter applied at this level.
	 */
	@Override
	public List<DataMap> listarHistoricoTrabalhosENotasDoAluno(String codAluno) {
		return servicoAvaliacao.listarHistoricoTrabalhosENotasDoAluno(codAluno);
	}
	
	/**
	 * Returns the delegate's primitive boolean, so this method cannot yield null.
	 */
	@Override
	public boolean existePeloMenosUmTrabalhoNaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma) {
		return servicoAvaliacao.existePeloMenosUmTrabalhoNaTurma(ano, periodo, codDisciplina, codTurma);
	}
	
	/**
	 * turma comes before disciplina here, the reverse of obterCriterioDeAvaliacao. All ten
	 * arguments are forwarded in the order they arrive.
	 */
	@Override
	public List<DataMap> listarAvaliacoesDaTurma(String turma, String disciplina, Short ano, Byte semestre, String papelUsuario,
			Long codDocente, Boolean ehRecuperacao, Boolean excluiFormula, Boolean somenteOnLine, Byte subperiodo) {
		return servicoAvaliacao.listarAvaliacoesDaTurma(turma, disciplina, ano, semestre, papelUsuario, codDocente, ehRecuperacao, excluiFormula, somenteOnLine, subperiodo);
	}
	
	@Override
	@Transactional
	public void cadastrarAvaliacao(DataMap avaliacaoMap, PapelUsuario papelUsuario, Boolean validaDataAvaliacaoComPeriodoVigenciaTurma) {
		servicoAvaliacao.cadastrarAvaliacao(avaliacaoMap, papelUsuario, validaDataAvaliacaoComPeriodoVigenciaTurma);
	}
	
	@Override
	public void cadastrarAvaliacao(DataMap avaliacaoMap, Boolean validaDataAvaliacaoComPeriodoVigenciaTurma) {
		servicoAvaliacao.cadastrarAvaliacao(avaliacaoMap, validaDataAvaliacaoComPeriodoVigenciaTurma);
	}
	
	/**
	 * Returns the DataMap the delegate produces, while the overload below returns nothing. Pick
	 * the one whose result the caller needs.
	 */
	@Override
	public DataMap alterarAvaliacao(DataMap avaliacaoMap, PapelUsuario papelUsuario,
			Boolean validaDataAvaliacaoComPeriodoVigenciaTurma) {
		return servicoAvaliacao.alterarAvaliacao(avaliacaoMap, papelUsuario, validaDataAvaliacaoComPeriodoVigenciaTurma);
	}
	
	/**
	 * No-role overload; like the no-role cadastrarAvaliacao, it declares no transaction at this
	 * level.
	 */
	@Override
	public void alterarAvaliacao(DataMap avaliacaoMap, Boolean validaDataAvaliacaoComPeriodoVigenciaTurma) {
		servicoAvaliacao.alterarAvaliacao(avaliacaoMap, validaDataAvaliacaoComPeriodoVigenciaTurma);
	}
	
	/**
	 * Identifies the prova by its code plus turma, disciplina, ano and semestre. codProva comes
	 * first, ahead of the class keys.
	 */
	@Override
	public void removerAvaliacao(String codProva, String codTurma, String codDisciplina, Short ano, Byte semestre) {
		servicoAvaliacao.removerAvaliacao(codProva, codTurma, codDisciplina, ano, semestre);
	}
	
	@Override
	public List<DataMap> listarOpcoesDeAvalicaoBase(String codTurma, String codDisciplina, Short ano, Byte periodo, String prova) {
		return servicoAvaliacao.listarOpcoesDeAvalicaoBase(codTurma, codDisciplina, ano, periodo, prova);
	}
	
	/**
	 * subperiodo and subdisciplina are Strings here, while several other methods take subperiodo
	 * as a Byte. The text form is passed on unchanged.
	 */
	@Override
	public List<AulasDadasPorGrupoTD> listarAulasDadasPorGrupo(String disciplina, String turma, Short ano, Byte periodo,
			String subperiodo, String subdisciplina, PapelUsuario papelUsuario, boolean secretaria) {
		return servicoFrequencia.listarAulasDadasPorGrupo(disciplina, turma, ano, periodo, subperiodo, subdisciplina, papelUsuario, secretaria);
	}
	
	/**
	 * The TD is passed by reference, so servicoFrequencia receives the caller's own object.
	 */
	@Override
	public void alterarQtdAulasDadasPorGrupoDeFrequencia(AulasDadasPorGrupoTD aulasDadasPorGrupo) {
		servicoFrequencia.alterarQtdAulasDadasPorGrupoDeFrequencia(aulasDadasPorGrupo);
	}
	
	/**
	 * papelUsuario sits before subperiodo and subdisciplina here, whereas listarAulasDadasPorGrupo
	 * puts it after them. Each method forwards in its own signature's order.
	 */
	@Override
	public List<FaltasPorGrupoDoAlunoTD> listarFaltasPorGrupoDeFrequencia(String disciplina, String turma, Short ano, Byte periodo,
			PapelUsuario papelUsuario, String subperiodo, String subdisciplina, boolean secretaria) {
		return servicoFrequencia.listarFaltasPorGrupoDeFrequencia(disciplina, turma, ano, periodo, papelUsuario, subperiodo, subdisciplina, secretaria);
	}
	
	/**
	 * Takes only the four class keys; this call has no subperiodo or subdisciplina filter.
	 */
	@Override
	public List<SubperiodoTD> listarSubperiodosDosGruposDeFrequenciaDaTurma(String disciplina, String turma, Short ano, Byte periodo) {
		return servicoFrequencia.listarSubperiodosDosGruposDeFrequenciaDaTurma(disciplina, turma, ano, periodo);
	}
	
	/**
	 * Companion of the subperiodo listing above, with the same four keys and the same delegate.
	 */
	@Override
	public List<SubdisciplinaTD> listarSubdisciplinasDosGruposDeFrequenciaDaTurma(String disciplina, String turma, Short ano, Byte periodo) {
		return servicoFrequencia.listarSubdisciplinasDosGruposDeFrequenciaDaTurma(disciplina, turma, ano, periodo);
	}

	/**
	 * All thirteen arguments go through in order. foraPeriodo, mapEvento and configsProvas are not
	 * inspected here, and no transaction is declared at this level.
	 */
	@Override
	public void alterarNotasDoAluno(Long codDocente, String codTurma, String codDisciplina, Short ano, Byte periodo,
			PapelUsuario papelUsuario, AlunosProvasNotasTD alunoNotasTD, Boolean foraPeriodo, DataMap mapEvento,
			Boolean turmaOrient, ConfiguracaoNotaDisciplinaTD configDisciplina, DataMap configsProvas,
			boolean secretaria) {
		servicoAvaliacao.alterarNotasDoAluno(codDocente, codTurma, codDisciplina, ano, periodo, papelUsuario, alunoNotasTD, foraPeriodo, mapEvento, turmaOrient, configDisciplina, configsProvas, secretaria);
	}
	
	/**
	 * calculaMediaCa and calculaMediaMf are primitive flags forwarded as such; tipoOperacao is
	 * handed over without any check.
	 */
	@Override
	public List<AlunosProvasNotasTD> listarAlunosENotas(Long codDocente, String codTurma, String codDisciplina, Short ano, Byte periodo,
			PapelUsuario papelUsuario, String subPeriodo, String subDisciplina, TipoOperacao tipoOperacao,
			boolean calculaMediaCa, boolean calculaMediaMf, boolean secretaria) {
		return servicoAvaliacao.listarAlunosENotas(codDocente, codTurma, codDisciplina, ano, periodo, papelUsuario, subPeriodo, subDisciplina, tipoOperacao,
				calculaMediaCa, calculaMediaMf, secretaria);
	}
	
	/**
	 * Looks up by grupoConceito and conceito; a null conceito is forwarded unchanged.
	 */
	@Override
	public List<ConceitoTD> listarDetalhesGrupoConceito(String grupoConceito, String conceito) {
		return servicoAvaliacao.listarDetalhesGrupoConceito(grupoConceito, conceito);
	}
	
	/**
	 * The provas array is passed on as the same array object, not a copy.
	 */
	@Override
	public List<DataMap> listarProvasCabecalhoManterNotas(Long codDocente, String codTurma, String codDisciplina, Short ano, Byte periodo,
			String subPeriodo, String subDisciplina, PapelUsuario papelUsuario, boolean secretaria, String[] provas) {
		return servicoAvaliacao.listarProvasCabecalhoManterNotas(codDocente, codTurma, codDisciplina, ano, periodo, subPeriodo, subDisciplina, papelUsuario, secretaria, provas);
	}

	/**
	 * Overloaded: this form has no subperiodo and the next one adds a Byte subperiodo. Each
	 * reaches the servicoAvaliacao method of matching arity.
	 */
	@Override
	public List<SubdisciplinaTD> listarSubDisciplinasProva(String codTurma, String codDisciplina, Short ano, Byte periodo) {
		return servicoAvaliacao.listarSubDisciplinasProva(codTurma, codDisciplina, ano, periodo);
	}
	
	@Override
	public List<SubdisciplinaTD> listarSubDisciplinasProva(String codTurma, String codDisciplina, Short ano, Byte periodo, Byte subperiodo) {
		return servicoAvaliacao.listarSubDisciplinasProva(codTurma, codDisciplina, ano, periodo, subperiodo);
	}
	
	/**
	 * codProva comes last here, after the class keys, unlike removerAvaliacao, where it comes
	 * first.
	 */
	@Override
	public List<SubperiodoTD> listarSubPeriodosProva(String codTurma, String codDisciplina, Short ano, Byte periodo, String codProva) {
		return servicoAvaliacao.listarSubPeriodosProva(codTurma, codDisciplina, ano, periodo, codProva);
	}
	
	/**
	 * situacaoTurma is a String that this class does not interpret.
	 */
	@Override
	public CriterioAvaliacaoTD obterCriterioDeAvaliacaoManterNotas(String codTurma, String codDisciplina, Short ano, Byte periodo, String situacaoTurma) {
		return servicoAvaliacao.obterCriterioDeAvaliacaoManterNotas(codTurma, codDisciplina, ano, periodo, situacaoTurma);
	}
	
	/**
	 * Per-group absence header. codDocente and papel follow the subperiodo and subdisciplina
	 * Strings, and the primitive secretaria flag comes last.
	 */
	@Override
	public DataMap listarCabecalhoLancarFaltasPorGrupo(String disciplina, String turma, Short ano, Byte periodo,
			String subperiodo, String subdisciplina, Long codDocente, PapelUsuario papel, boolean secretaria) {
		return servicoFrequencia.listarCabecalhoLancarFaltasPorGrupo(disciplina, turma, ano, periodo, subperiodo, subdisciplina, codDocente, papel, secretaria);
	}

	/**
	 * ehMedia, ehConceitual and resultNulo are Boolean wrappers passed as is, so null is possible.
	 * The result is a BigDecimal, unlike calculaMediaCa and calculaMediaMf, which return String.
	 */
	@Override
	public BigDecimal calculaFormula(String formula, String codAluno, String codDisciplina, String codTurma,
			Short ano, Byte periodo, DataMap notasAtualizadas, Boolean ehMedia, Boolean ehConceitual, Boolean resultNulo) {
		return servicoAvaliacao.calculaFormula(formula, codAluno, codDisciplina, codTurma, ano, periodo, notasAtualizadas, ehMedia, ehConceitual, resultNulo);
	}
	
	/**
	 * Single-prova configuration lookup; obterConfigsProvas further down takes a list of provas
	 * instead.
	 */
	@Override
	public DataMap obterConfigsProva(String codTurma, String codDisciplina, String codProva, Short ano, Byte periodo) {
		return servicoAvaliacao.obterConfigsProva(codTurma, codDisciplina, codProva, ano, periodo);
	}
	
	/**
	 * Keyed by codDisciplina alone, with no turma or period.
	 */
	@Override
	public ConfiguracaoNotaDisciplinaTD obterConfigsNotaDisciplina(String codDisciplina) {
		return servicoAvaliacao.obterConfigsNotaDisciplina(codDisciplina);
	}
	
	/**
	 * Returns nothing, so a rejection can only come back as an exception from servicoAvaliacao,
	 * which this method lets propagate.
	 */
	@Override
	public void validaNota(String conceito, String grupoNota, String formula, Short casaDecNota, String notaMax, String notaMaxProva) {
		servicoAvaliacao.validaNota(conceito, grupoNota, formula, casaDecNota, notaMax, notaMaxProva);
	}
	
	/**
	 * somenteOnLine and EPBloqueiaProva are both Boolean wrappers forwarded unchanged, after the
	 * String subPeriodo and subDisciplina.
	 */
	@Override
	public List<DataMap> listarProvasTurma(String codTurma, String codDisciplina, Short ano, Byte periodo, String subPeriodo, String subDisciplina, Boolean somenteOnLine, Boolean EPBloqueiaProva) {
		return servicoAvaliacao.listarProvasTurma(codTurma, codDisciplina, ano, periodo, subPeriodo, subDisciplina, somenteOnLine, EPBloqueiaProva);
	}
	
	/**
	 * Uses the four class keys only; compare obterCriterioDeAvaliacaoManterNotas, which also takes
	 * situacaoTurma.
	 */
	@Override
	public DataMap obterConfiguracaoTurmaManterNotas(String codTurma, String codDisciplina, Short ano, Byte periodo) {
		return servicoAvaliacao.obterConfiguracaoTurmaManterNotas(codTurma, codDisciplina, ano, periodo);
	}
	
	/**
	 * trunca is a Boolean and qtCasasDecMedia a Short, both passed through unmodified, so any
	 * truncation or rounding happens in the delegate.
	 */
	@Override
	public String calculaMediaCa(String formula, String codAluno, String codDisciplina, String codTurma, Short ano, Byte periodo,
			DataMap notasAtualizadas, Boolean ehConceitual, Boolean trunca, Short qtCasasDecMedia) {
		return servicoAvaliacao.calculaMediaCa(formula, codAluno, codDisciplina, codTurma, ano, periodo, notasAtualizadas, ehConceitual, trunca,
				qtCasasDecMedia);
	}
	
	/**
	 * Same argument list and order as calculaMediaCa; only the delegate method differs.
	 */
	@Override
	public String calculaMediaMf(String formula, String codAluno, String codDisciplina, String codTurma, Short ano, Byte periodo,
			DataMap notasAtualizadas, Boolean ehConceitual, Boolean trunca, Short qtCasasDecMedia) {
		return servicoAvaliacao.calculaMediaMf(formula, codAluno, codDisciplina, codTurma, ano, periodo, notasAtualizadas, ehConceitual, trunca,
				qtCasasDecMedia);
	}
	
	/**
	 * Puts codProva in front of the calculaMediaCa argument list and takes qtCasasDecNota in place
	 * of qtCasasDecMedia.
	 */
	@Override
	public String calculaProvaAgregada(String codProva, String formula, String codAluno, String codDisciplina, String codTurma, Short ano, 
			Byte periodo, DataMap notasAtualizadas, Boolean ehConceitual, Boolean trunca, Short qtCasasDecNota) {
		return servicoAvaliacao.calculaProvaAgregada(codProva, formula, codAluno, codDisciplina, codTurma, ano, periodo, notasAtualizadas, 
				ehConceitual, trunca, qtCasasDecNota);
	}
	
	/**
	 * Keyed by codAluno only.
	 */
	@Override
	public List<DataMap> listarRendimentos(String codAluno) {
		return servicoAvaliacao.listarRendimentos(codAluno);
	}
	
	/**
	 * Same six keys as listarAulasDadasPorGrupo, without the role and secretaria arguments.
	 */
	@Override
	public List<DataMap> listarGruposDeFrequenciaDaTurma(String disciplina, String turma, Short ano, Byte periodo,
			String subperiodo, String subdisciplina) {
		return servicoFrequencia.listarGruposDeFrequenciaDaTurma(disciplina, turma, ano, periodo, subperiodo, subdisciplina);
	}
	
	/**
	 * Historical counterpart of listarAlunosENotas, without the operation type, the two média
	 * flags or the secretaria flag.
	 */
	@Override
	public List<AlunosProvasNotasTD> listarAlunosENotasHistorico(
			Long codDocente, String codTurma, String codDisciplina, Short ano, Byte periodo, PapelUsuario papelUsuario, String subPeriodo, String subDisciplina) {
		return servicoAvaliacao.listarAlunosENotasHistorico(codDocente, codTurma, codDisciplina, ano, periodo, papelUsuario, subPeriodo, subDisciplina);
	}

	/**
	 * Historical header listing; its eight arguments are forwarded in order.
	 */
	@Override
	public List<DataMap> listarProvasCabecalhoHistorico(Long codDocente, String codTurma, String codDisciplina, Short ano, Byte periodo,
			String subPeriodo, String subDisciplina, PapelUsuario papelUsuario) {
		return servicoAvaliacao.listarProvasCabecalhoHistorico(
			codDocente, codTurma, codDisciplina, ano, periodo, subPeriodo, subDisciplina, papelUsuario);
	}
	
	@Override
	public void alterarNotasDeAlunoHistorico(Long codDocente, String codTurma, String codDisciplina, Short ano, Byte periodo,
			PapelUsuario papelUsuario, AlunosProvasNotasTD notas) {
		servicoAvaliacao.alterarNotasDeAlunoHistorico(codTurma, codDisciplina, ano, periodo, notas);
	}
	
	/**
	 * Takes semestre where neighbouring methods say periodo; either way it is the same Byte passed
	 * through.
	 */
	@Override
	public List<DataMap> calcularValidarNotasDasProvasHistorico(DataMap notasProvas, String codAluno, String codTurma, String codDisciplina, Short ano, Byte semestre) {
		return servicoAvaliacao.calcularValidarNotasDasProvasHistorico(notasProvas, codAluno, codTurma, codDisciplina, ano, semestre);
	}
	
	/**
	 * Returns a dedicated TD rather than a DataMap; disciplina comes before turma here.
	 */
	@Override
	public CriterioAvaliacaoHistoricoTD consultarCriteriosAvaliacaoHistorico(String codDisciplina, String codTurma, Short ano, Byte semestre) {
		return servicoAvaliacao.consultarCriteriosAvaliacaoHistorico(codDisciplina, codTurma, ano, semestre);
	}
	
	/**
	 * faltasPorGrupo is a single TD passed by reference, with papel and the primitive secretaria
	 * flag after it.
	 */
	@Override
	public void lancarFaltasPorGrupo(String disciplina, String turma, Short ano, Byte periodo,
			FaltasPorGrupoDoAlunoTD faltasPorGrupo, PapelUsuario papel, boolean secretaria) {
		servicoFrequencia.lancarFaltasPorGrupo(disciplina, turma, ano, periodo, faltasPorGrupo, papel, secretaria);
	}
	
	/**
	 * ordemDesc is a String, not a boolean, and its text is passed through without interpretation.
	 */
	@Override
	public List<DataMap> listarDatasLancamentoFrequencia(Long codDocente, String codDisciplina, String codTurma, Short ano,
		Byte semestre, boolean secretaria, String ordemDesc) {
		return servicoFrequencia.listarDatasLancamentoFrequencia(codDocente, codDisciplina, codTurma, ano, 
			semestre, secretaria, ordemDesc);
	}
	
	/**
	 * Takes twelve arguments. codLista comes after dataFim here, whereas listarFaltasPorAula puts
	 * it before dataInicio, so positional callers must check each signature.
	 */
	@Override
	public List<DataMap> listarCabecalhoLancarFaltasPorAula(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre,
			Date dataInicio, Integer diasExibicao, Date dataFim, Long codLista, PapelUsuario papelUsuario, Boolean exibeSomenteLista, boolean secretaria) {
		return servicoFrequencia.listarCabecalhoLancarFaltasPorAula(codDocente, codDisciplina, codTurma, ano, semestre, dataInicio, 
			diasExibicao, dataFim, codLista, papelUsuario, exibeSomenteLista, secretaria);
	}
	
	/**
	 * mes, dataInicio and dataFim are all forwarded. This layer does not choose which of them
	 * bounds the count.
	 */
	@Override
	public BigDecimal obterTotalFaltasAluno(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre, Byte mes, Date dataInicio, Date dataFim) {
		return servicoFrequencia.obterTotalFaltasAluno(codAluno, codDisciplina, codTurma, ano, semestre, mes, dataInicio, dataFim);
	}
	
	/**
	 * Compared with listarCabecalhoLancarFaltasPorAula, this adds the primitive relatorio flag and
	 * has no papelUsuario.
	 */
	@Override
	public List<DataMap> listarFaltasPorAula(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre,
			Long codLista, Date dataInicio, Integer diasExibicao, Date dataFim, Boolean exibeSomenteLista, boolean secretaria, boolean relatorio) {
		return servicoFrequencia.listarFaltasPorAula(codDocente, codDisciplina, codTurma, ano, semestre, codLista, dataInicio, 
			diasExibicao, dataFim, exibeSomenteLista, secretaria, relatorio);
	}
	
	/**
	 * Takes no arguments; the list comes entirely from servicoFrequencia.
	 */
	@Override
	public List<DataMap> listarDiasExibicao() {
		return servicoFrequencia.listarDiasExibicao();
		
	}

	/**
	 * All fourteen arguments go through in order; colAlunosOcorrencias and colAlunosObs are
	 * DataMaps handed over by reference.
	 */
	@Override
	public void lancarFaltasDiarias(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista,
			DataMap colAlunosOcorrencias, DataMap colAlunosObs, Date dataBaixa, Long codDocente,
			Boolean historico, String sistema, Boolean forcaFaltaDiaria, Boolean bloqueiaPropagacao, boolean secretaria) {
		servicoFrequencia.lancarFaltasDiarias(codDisciplina, codTurma, ano, semestre, codLista, colAlunosOcorrencias,
				colAlunosObs, dataBaixa, codDocente, historico, sistema, forcaFaltaDiaria, bloqueiaPropagacao, secretaria);
	}
	
	/**
	 * Returns a Boolean wrapper, so a null from servicoFrequencia reaches the caller;
	 * Boolean.TRUE.equals avoids unboxing it.
	 */
	@Override
	public Boolean verificaBloqueioDataBaixa(PapelUsuario papelUsuario) {
		return servicoFrequencia.verificaBloqueioDataBaixa(papelUsuario);
	}
	
	/**
	 * Keyed by disciplina alone; the Boolean wrapper result is returned as is.
	 */
	@Override
	public Boolean verificarSeDisciplinaEhDeFaltaPorAula(String disciplina) {
		return servicoFrequencia.verificarSeDisciplinaEhDeFaltaPorAula(disciplina);
	}
	
	/**
	 * finalizaAlunosCancelados and ordenaNumeroChamada are Boolean wrappers forwarded as is.
	 */
	@Override
	public List<DataMap> listarAlunosCalculoMedia(String codDisciplina, String codTurma, Short ano, Byte semestre,
		Boolean finalizaAlunosCancelados, Boolean ordenaNumeroChamada) {
		return servicoAvaliacao.listarAlunosCalculoMedia(codDisciplina, codTurma, ano, semestre, finalizaAlunosCancelados, ordenaNumeroChamada);
	}
	
	/**
	 * The Integer chave goes through unchanged, so a null key reaches servicoAvaliacao.
	 */
	@Override
	public DataMap obterOpcaoFinalizaCancelado(Integer chave) {
		return servicoAvaliacao.obterOpcaoFinalizaCancelado(chave);
	}
	
	/**
	 * Takes the same Integer key as obterOpcaoFinalizaCancelado but returns a Boolean instead of
	 * the DataMap.
	 */
	@Override
	public Boolean verificaFinalizaCancelado(Integer chave) {
		return servicoAvaliacao.verificaFinalizaCancelado(chave);
	}
	
	/**
	 * Four-key overload. The two-String overload below takes idFaculdade and idCurso, and the
	 * compiler picks between them by argument count.
	 */
	@Override
	public Opcoes obtemOpcoes(String codDisciplina, String codTurma, Short ano, Byte semestre) {
		return servicoOpcoes.obtemOpcoes(codDisciplina, codTurma, ano, semestre);
	}
	
	/**
	 * Reaches servicoOpcoes with a single aluno id.
	 */
	@Override
	public Opcoes obtemOpcoesAluno(String idAluno) {
		return servicoOpcoes.obtemOpcoesAluno(idAluno);
	}
	
	/**
	 * Two-String overload; each of the three Opcoes lookups goes to servicoOpcoes.
	 */
	@Override
	public Opcoes obtemOpcoes(String idFaculdade, String idCurso) {
		return servicoOpcoes.obtemOpcoes(idFaculdade, idCurso);
	}
	
	/**
	 * DOL variant of listarAvaliacoesDoDocente that adds papelUsuario as a String rather than a
	 * PapelUsuario.
	 */
	@Override
	public List<DataMap> listarAvaliacoesDoDocenteDOL(Long codDocente, String codUnidadeEnsino, String codDisciplina, String codTurma, Short ano,  Byte semestre, String papelUsuario) {
		return servicoAvaliacao.listarAvaliacoesDoDocenteDOL(codDocente, codUnidadeEnsino, codDisciplina, codTurma, ano, semestre, papelUsuario);
	}
	
	/**
	 * Boolean wrapper result over the same five keys that obterHistogramaDeNotas and
	 * obterListaAlunosHistogramaDeNotas take.
	 */
	@Override
	public Boolean verificaSeProvaPossuiHistograma(String codProva, String codTurma, String codDisciplina, Short ano, Byte semestre) {
		return servicoAvaliacao.verificaSeProvaPossuiHistograma(codProva, codTurma, codDisciplina, ano, semestre);
	}
	
	/**
	 * Returns the histogram as one DataMap; the next method takes the same keys and returns a list
	 * of rows.
	 */
	@Override
	public DataMap obterHistogramaDeNotas(String codProva, String codTurma, String codDisciplina, Short ano, Byte semestre) {
		return servicoAvaliacao.obterHistogramaDeNotas(codProva, codTurma, codDisciplina, ano, semestre);
	}
	
	@Override
	public List<DataMap> obterListaAlunosHistogramaDeNotas(String codProva, String codTurma, String codDisciplina, Short ano, Byte semestre) {
		return servicoAvaliacao.obterListaAlunosHistogramaDeNotas(codProva, codTurma, codDisciplina, ano, semestre);
	}
	
	/**
	 * Uses only ano and periodo, with no class keys.
	 */
	@Override
	public List<SubperiodoTD> listarSubPeriodosDoPeriodo(Short ano, Byte periodo) {
		return servicoAvaliacao.listarSubPeriodosDoPeriodo(ano, periodo);
	}
	
	/**
	 * Reads through servicoAvaliacao, while removal, listing, insertion and change of
	 * Ly_aval_descritiva entities further down go straight to servicoAvalDescritivaDAO.
	 */
	@Override
	public DataMap obterAvaliacaoDescritiva(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre, Byte subPeriodo) {
		return servicoAvaliacao.obterAvaliacaoDescritiva(codAluno, codDisciplina, codTurma, ano, semestre, subPeriodo);
	}
	
	/**
	 * Writes from a DataMap through servicoAvaliacao; incluirAvaliacaoDescritiva and
	 * alterarAvaliacaoDescritiva take entities and use the DAO directly.
	 */
	@Override
	public void definirAvaliacaoDescritiva(DataMap avalDescritivaMap) {
		servicoAvaliacao.definirAvaliacaoDescritiva(avalDescritivaMap);
		
	}
	
	/**
	 * mes precedes ano in this signature, and historico is a primitive boolean.
	 */
	@Override
	public List<DataMap> listarAulasCalendarioLancamentoFaltasPorAula(Long codDocente, Short mes, Short ano,
			Date dataInicio, Date dataFim, boolean historico, String disciplina, String turma) {
		return servicoFrequencia.listarAulasCalendarioLancamentoFaltasPorAula(codDocente, mes, ano, dataInicio, dataFim, historico, disciplina, turma);
	}
	
	
	/**
	 * Same arguments as the method above, routed to the coordenador variant in servicoFrequencia.
	 */
	@Override
	public List<DataMap> listarAulasCalendarioLancamentoFaltasPorAulaDoCoordenador(Long codDocente, Short mes, Short ano,
			Date dataInicio, Date dataFim, boolean historico, String disciplina, String turma) {
		return servicoFrequencia.listarAulasCalendarioLancamentoFaltasPorAulaDoCoordenador(codDocente, mes, ano, dataInicio, dataFim, historico, disciplina, turma);
	}
	
	/**
	 * codAgenda identifies the aula; the result is a primitive boolean.
	 */
	@Override
	public boolean verificaSeAulaPossuiDiarioEletronico(String codDisciplina, String codTurma, Short ano, Byte semestre,
			Long codAgenda) {
	
		return servicoFrequencia.verificaSeAulaPossuiDiarioEletronico(codDisciplina, codTurma, ano, semestre, codAgenda);
	}

	/**
	 * codLista is the last key here, after the four class keys.
	 */
	@Override
	public List<DataMap> listarDisciplinaFaltasDiariasMesmoDia(Long 
			codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista){
		return servicoFrequencia.listarDisciplinaFaltasDiariasMesmoDia(codDocente, codDisciplina, codTurma, ano, semestre, codLista);
		
	}
	
	/**
	 * Returns the Long codAgenda that servicoFrequencia yields for a codLista; a null result is
	 * passed on.
	 */
	@Override
	public Long obterCodAgendaPorListaFrequencia(Long codLista) {
		return servicoFrequencia.obterCodAgendaPorListaFrequencia(codLista);
	}
	
	/**
	 * Boolean wrapper result for the four class keys.
	 */
	@Override
	public Boolean verificaSeExibeSomenteListaSelecionada(String codDisciplina, String codTurma, Short ano, Byte semestre) {
		return servicoFrequencia.verificaSeExibeSomenteListaSelecionada(codDisciplina, codTurma, ano, semestre);
	}
	
	/**
	 * dataAula is the only date input; the Date result comes straight from servicoFrequencia.
	 */
	@Override
	public Date obterDataBaixaLancamentoPorAula(String codDisciplina, String codTurma, Short ano, Byte semestre, Date dataAula) {
		return servicoFrequencia.obterDataBaixaLancamentoPorAula(codDisciplina, codTurma, ano, semestre, dataAula);		
	}
	
	@Override
	public List<DataMap> listarMesesAgenda(String codDisciplina, String codTurma, Short ano, Byte semestre) {
		return servicoFrequencia.listarMesesAgenda(codDisciplina, codTurma, ano, semestre);
	}
	
	/**
	 * ehSecretaria is primitive. semestre is written as java.lang.Byte but is the same type as the
	 * Byte elsewhere.
	 */
	@Override
	public void desfazEfetivacaoTurma(String codDisciplina, String codTurma, Short ano, java.lang.Byte semestre, boolean ehSecretaria) {
		servicoAvaliacao.desfazEfetivacaoTurma(codDisciplina, codTurma, ano, semestre, ehSecretaria);
	}

	/**
	 * nivelATentarAprovar is an Integer and the two flags are Boolean wrappers. All seven
	 * arguments go through in order, and no transaction is declared here.
	 */
	@Override
	public void efetivaFinalizaTurma(String codDisciplina, String codTurma, Short ano, java.lang.Byte semestre,
			Integer nivelATentarAprovar, Boolean alteraSituacaoMatricula, Boolean calculaReprovadosPorFreq) {
		
		servicoAvaliacao.efetivaFinalizaTurma(codDisciplina, codTurma, ano, semestre, nivelATentarAprovar, 
				alteraSituacaoMatricula, calculaReprovadosPorFreq);
	}
	
	/**
	 * criterioAvaliacao is the DataMap of values, given after the four class keys.
	 */
	@Override
	public void alterarCriterioDeAvaliacao(String codDisciplina, String codTurma, Short ano, Byte semestre,
			DataMap criterioAvaliacao) {
		servicoAvaliacao.alterarCriterioDeAvaliacao(codDisciplina, codTurma, ano, semestre, criterioAvaliacao);
	}
	
	/**
	 * This method and the four after it go to servicoTurma rather than servicoAvaliacao.
	 */
	@Override
	public List<DataMap> listarAvaliacoesDosGrupos(String codDisciplina, String codTurma, Short ano, Byte periodo) {
		return servicoTurma.listarAvaliacoesDosGrupos(codDisciplina, codTurma, ano, periodo);
	}
	
	/**
	 * Keyed by prova and codDisciplina only, with prova first.
	 */
	@Override
	public List<DataMap> listarGruposDeAvaliacoes(String prova, String codDisciplina) {
		return servicoTurma.listarGruposDeAvaliacoes(prova, codDisciplina);
	}
	
	/**
	 * Takes three String keys: codDisciplina, prova and grupoAvaliacao.
	 */
	@Override
	public List<DataMap> listarProvasNaoOficiaisDoGrupoAvaliacao(String codDisciplina, String prova, String grupoAvaliacao) {
		return servicoTurma.listarProvasNaoOficiaisDoGrupoAvaliacao(codDisciplina, prova, grupoAvaliacao);
	}
	
	/**
	 * grupo and codProva follow the four class keys; nothing is returned.
	 */
	@Override
	public void associarGrupoAAvaliacao(String codDisciplina, String codTurma, Short ano, Byte periodo, String grupo, String codProva) {
		servicoTurma.associarGrupoAAvaliacao(codDisciplina, codTurma, ano, periodo, grupo, codProva);
	}
	
	@Override
	public List<DataMap> listarProvasJaEscolhidasParaTurma(String codDisciplina, String codTurma, Short ano, Byte periodo) {
		return servicoTurma.listarProvasJaEscolhidasParaTurma(codDisciplina, codTurma, ano, periodo);
	}
	
	/**
	 * Goes back to servicoAvaliacao with the four class keys and no flags.
	 */
	@Override
	public void confirmarFinalizacaoTurma(String codDisciplina, String codTurma, Short ano, Byte semestre) {
		servicoAvaliacao.confirmarFinalizacaoTurma(codDisciplina, codTurma, ano, semestre);
	}
	
	@Override
	public Boolean verificaSeDocenteAlteraMediaEFreqCalc(String codDisciplina, String codTurma, Short ano, Byte semestre) {
		return servicoAvaliacao.verificaSeDocenteAlteraMediaEFreqCalc(codDisciplina, codTurma, ano, semestre);
	}
	
	/**
	 * media and frequencia arrive as Strings, while mediaAtual and frequenciaAtual are
	 * BigDecimals. Nothing is returned, so a failed check can only surface as an exception.
	 */
	@Override
	public void validaMediaFreqCalcAlteracaoManual(String codDisciplina, String codTurma, Short ano, Byte semestre, String media,
			String frequencia, BigDecimal mediaAtual, BigDecimal frequenciaAtual) {
		servicoAvaliacao.validaMediaFreqCalcAlteracaoManual(codDisciplina, codTurma, ano, semestre, media, frequencia, mediaAtual,
				frequenciaAtual);
	}
	
	/**
	 * This method does not itself call validaMediaFreqCalcAlteracaoManual, so running that check
	 * first is up to the caller. codAluno comes first, then the same String media and frequencia.
	 */
	@Override
	public void alteraMediaEFreqCalcManualmente(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre, String media,
			String frequencia) {
		servicoAvaliacao.alteraMediaEFreqCalcManualmente(codAluno, codDisciplina, codTurma, ano, semestre, media, frequencia);
	}
	
	/**
	 * ehMedia is a Boolean wrapper; the String result is whatever servicoAvaliacao returns.
	 */
	@Override
	public String converteConceitualParaNumerico(String codDisciplina, String conceito, Boolean ehMedia) {
		return servicoAvaliacao.converteConceitualParaNumerico(codDisciplina, conceito, ehMedia);
	}
	
	/**
	 * The opposite direction of the method above, with the same parameter names, including
	 * conceito, and the same delegate.
	 */
	@Override
	public String converteNumericoParaConceitual(String codDisciplina, String conceito, Boolean ehMedia) {
		return servicoAvaliacao.converteNumericoParaConceitual(codDisciplina, conceito, ehMedia);
	}
	
	/**
	 * Takes ult_num_chamada as a Long and ensinoBasico as a Boolean wrapper, both forwarded
	 * unchanged.
	 */
	@Override
	public List<DataMap> listarAlunosDaTurmaHistoricoMatricula(String disciplina, String turma, Short ano, Byte semestre,Boolean ensinoBasico, Long ult_num_chamada) {
		return servicoHistoricoMatricula.listarAlunosDaTurmaHistoricoMatricula(disciplina, turma, ano, semestre, ensinoBasico,ult_num_chamada);
	}
	
	/**
	 * subdisciplina is the only filter beyond the four class keys.
	 */
	@Override
	public List<DataMap> listarFrequenciaTurma(String disciplina, String turma, Short ano, Byte semestre, String subdisciplina) {
		return servicoFrequencia.listarFrequenciaTurma(disciplina, turma, ano, semestre, subdisciplina);
	}
	
	@Override
	public DataMap obterFaltasFrequenciaHistorico(String disciplina, String turma, Short ano, Byte semestre) {
		return servicoFrequencia.obterFaltasFrequenciaHistorico(disciplina, turma, ano, semestre);
	}
	
	/**
	 * grupoFrequencia is the fifth key; the Integer result is passed on as is, null included.
	 */
	@Override
	public Integer obterTotalAlunosComFaltas(String disciplina, String turma, Short ano, Byte semestre, String grupoFrequencia) {
		return servicoFrequencia.obterTotalAlunosComFaltas(disciplina, turma, ano, semestre, grupoFrequencia);
	}
	/**
	 * Historical header that takes dataAula and dataFim but no diasExibicao and no secretaria
	 * flag.
	 */
	@Override
	public List<DataMap> listarCabecalhoLancarFaltasPorAulaHistorico(Long codDocente, String codDisciplina,
			String codTurma, Short ano, Byte semestre, Long codLista, Date dataAula, Date dataFim,
			PapelUsuario papelUsuario, Boolean exibeSomenteLista) {
		return servicoFrequencia.listarCabecalhoLancarFaltasPorAulaHistorico(codDocente, codDisciplina, codTurma, 
				ano, semestre, codLista, dataAula, dataFim, papelUsuario, exibeSomenteLista);
	}
	
	/**
	 * Same keys as the historical header above, without papelUsuario.
	 */
	@Override
	public List<DataMap> listarFaltasPorAulaHistorico(Long codDocente, String codDisciplina,
			String codTurma, Short ano, Byte semestre, Long codLista, Date dataAula, Date dataFim, Boolean exibeSomenteLista) {
		return servicoFrequencia.listarFaltasPorAulaHistorico(codDocente, codDisciplina, codTurma,
				ano, semestre, codLista, dataAula, dataFim, exibeSomenteLista);
	}
	
	@Override
	public List<DataMap> listarProvasDeRecuperacao(String codTurma, String codDisciplina, Short ano, Byte periodo) {
		return servicoAvaliacao.listarProvasDeRecuperacao(codTurma, codDisciplina, ano, periodo);
	}
	
	/**
	 * The prova String goes last, after papelUsuario.
	 */
	@Override
	public List<DataMap> listarProvasCabecalhoManterNotasRecuperacao(Long codDocente, String codTurma, String codDisciplina, Short ano, Byte periodo, String subPeriodo,
			String subDisciplina, PapelUsuario papelUsuario, String prova) {
		return servicoAvaliacao.listarProvasCabecalhoManterNotasRecuperacao(codDocente, codTurma, codDisciplina, ano, periodo, subPeriodo, subDisciplina, papelUsuario, prova);
	}
	
	/**
	 * provaRec is appended after tipoOperacao; unlike listarAlunosENotas, there are no média flags
	 * and no secretaria flag.
	 */
	@Override
	public List<AlunosProvasNotasTD> listarAlunosENotasRecuperacao(Long codDocente, String codTurma, String codDisciplina, Short ano, Byte periodo,
			PapelUsuario papelUsuario, String subPeriodo, String subDisciplina, TipoOperacao tipoOperacao, String provaRec) {
		return servicoAvaliacao.listarAlunosENotasRecuperacao(codDocente, codTurma, codDisciplina, ano, periodo, papelUsuario, subPeriodo, subDisciplina, tipoOperacao, provaRec);
	}
	
	/**
	 * provaRec is the lookup key alongside the class keys, and one DataMap comes back.
	 */
	@Override
	public DataMap buscarProvaBase(String codTurma, String codDisciplina, Short ano, Byte periodo, String provaRec) {
		return servicoAvaliacao.buscarProvaBase(codTurma, codDisciplina, ano, periodo, provaRec);
	}
	
	@Override
	public DataMap obterTotalDeAlunos(String codTurma, String codDisciplina, Short ano, Byte periodo) {
		return servicoAvaliacao.obterTotalDeAlunos(codTurma, codDisciplina, ano, periodo);
	}

	/**
	 * Takes twelve arguments. listaAlunos, listaFrequenciaTurma and frequenciaHistorico have the
	 * same types as the results of listarAlunosDaTurmaHistoricoMatricula, listarFrequenciaTurma
	 * and obterFaltasFrequenciaHistorico, and they are passed by reference.
	 */
	@Override
	public List<DataMap> carregarLinhasGridFaltasHistorico(List<DataMap> listaAlunos, Boolean ehDocenteTurma,
			Long ultNumChamada, Boolean dolExibeCurso, Boolean dolOrientLancaNotafalta,
			List<DataMap> listaFrequenciaTurma, DataMap frequenciaHistorico, Boolean dolAlteraFrequencia, String disciplina,
			String turma, Short ano, Byte semestre) {
		return servicoFrequencia.carregarLinhasGridFaltasHistorico(listaAlunos, ehDocenteTurma,
				ultNumChamada, dolExibeCurso, dolOrientLancaNotafalta, listaFrequenciaTurma, frequenciaHistorico,
				dolAlteraFrequencia, disciplina, turma, ano, semestre);
	}

	/**
	 * alunoEFaltas is one DataMap; the two permission flags are Boolean wrappers.
	 */
	@Override
	public void lancarFaltasHistorico(DataMap alunoEFaltas, Boolean permiteRemoverPreMatricula, Boolean permiteAlterarDadosHistorico) {
		servicoFrequencia.lancarFaltasHistorico(alunoEFaltas, permiteRemoverPreMatricula, permiteAlterarDadosHistorico);
	}
	
	@Override
	public boolean verificaUsoFaltaDiaria(String codDisciplina, String codTurma, Short ano, Byte semestre) {
		return servicoFrequencia.verificaUsoFaltaDiaria(codDisciplina, codTurma, ano, semestre);
	}

	/**
	 * One-argument overload; the two-argument form further down adds a String subPeriodo.
	 */
	@Override
	public List<DataMap> listarCodigosProvasBoletimAluno(String codAluno) {
		return servicoAvaliacao.listarCodigosProvasBoletimAluno(codAluno);
	}
	
	/**
	 * Boolean wrapper result for the four class keys, with codTurma first.
	 */
	@Override
	public Boolean verificaPeriodoDigitacaoNotasCurso(String codTurma, String codDisciplina, Short ano, Byte periodo) {
		return servicoAvaliacao.verificaPeriodoDigitacaoNotasCurso(codTurma, codDisciplina, ano, periodo);
	}
	
	/**
	 * The TipoEvento, period, class keys and foraPeriodo flag are all passed on unchanged.
	 */
	@Override
	public  DataMap verValEventoNotas(TipoEvento evento, Short ano, Byte periodo, String codTurma, String codDisciplina, Boolean foraPeriodo) {
		return servicoEvento.verValEventoNotas(evento, ano, periodo, codTurma, codDisciplina, foraPeriodo);
	}
	
	/**
	 * Uses codDocente and turma only, with no disciplina or period.
	 */
	@Override
	public boolean verificarSeDocenteEhOrientadorDaTurma(Long codDocente, String turma) {
		return servicoTurma.verificarSeDocenteEhOrientadorDaTurma(codDocente, turma);
	}
	
	/**
	 * The provas list is passed by reference, between codDisciplina and ano.
	 */
	@Override
	public DataMap obterConfigsProvas(String codTurma, String codDisciplina, List<String> listaProvas, Short ano, Byte periodo) {
		return servicoAvaliacao.obterConfigsProvas(codTurma, codDisciplina, listaProvas, ano, periodo);
	}
	
	/**
	 * subturma1 and subturma2 come last as Strings; exibeAulasDadas is a Boolean wrapper.
	 */
	@Override
	public DataMap calcularPresenca(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre, 
			Boolean exibeAulasDadas, String subturma1, String subturma2) {
		return servicoAvaliacao.calcularPresenca(codAluno, codDisciplina, codTurma, ano, semestre, exibeAulasDadas, subturma1, subturma2);
	}
	
	/**
	 * arquivo is the ArquivoUploadTD handed over by reference, after codProva.
	 */
	@Override
	public void cadastrarTrabalhoLocalmente(String codAluno, Short ano, Byte periodo, String codDisciplina,
			String codTurma, String codProva, ArquivoUploadTD arquivo) {
		servicoAvaliacao.cadastrarTrabalhoLocalmente(codAluno, ano, periodo, codDisciplina, codTurma, codProva, arquivo);		
	}
	
	/**
	 * Same keys as existeTrabalhoSubmetidoDoAluno without codAluno; the String result is returned
	 * as is.
	 */
	@Override
	public String obterLocalTrabalhoDaProva(Short ano, Byte periodo, String codDisciplina, String codTurma, String codProva) {
		return servicoAvaliacao.obterLocalTrabalhoDaProva(ano, periodo, codDisciplina, codTurma, codProva);		
	}
	
	@Override
	public DataMap obterArquivoLocalTrabalho(String codAluno, Short ano, Byte periodo, String codDisciplina,
			String codTurma, String codProva) {
		return servicoAvaliacao.obterArquivoLocalTrabalho(codAluno, ano, periodo, codDisciplina, codTurma, codProva);		
	}
	
	/**
	 * Primitive boolean result, so null cannot come out of this method.
	 */
	@Override
	public boolean existeTrabalhoSubmetidoDoAluno(String codAluno, Short ano, Byte periodo, String codDisciplina,
			String codTurma, String codProva) {
		return servicoAvaliacao.existeTrabalhoSubmetidoDoAluno(codAluno, ano, periodo, codDisciplina, codTurma, codProva);		
	}
	
	@Override
	public List<DataMap> listarAvaliacoesGrade(String codDisciplina, String codTurma, Short ano, Byte semestre, Byte subperiodo) {
		return servicoAvaliacao.listarAvaliacoesGrade(codDisciplina, codTurma, ano, semestre, subperiodo);
	}
	
	@Override
	public DataMap obterAvaliacao(String disciplina, String turma, Short ano, Byte semestre, String prova) {
		return servicoAvaliacao.obterAvaliacao(disciplina, turma, ano, semestre, prova);
	}
	
	/**
	 * utilizaUnidadeNoHistorico is a String, not a boolean, while ignoraInconcluido is a Boolean
	 * wrapper.
	 */
	@Override
	public void fechamentoPeriodoLetivoAluno(String aluno, Boolean ignoraInconcluido, String utilizaUnidadeNoHistorico) {
		servicoFechaPerLetivo.fechamentoPeriodoLetivoAluno(aluno, ignoraInconcluido, utilizaUnidadeNoHistorico);
	}
	
	/**
	 * Takes the Ly_aval_descritiva entity itself and hands it to the DAO's remover.
	 */
	@Override
	public void removerAvaliacaoDescritiva(Ly_aval_descritiva avaliacao) {
		servicoAvalDescritivaDAO.remover(avaliacao);
	}
	
	/**
	 * This listing and the insert, change and remove methods right after it work on Ly_freq
	 * through servicoFreqDAO.
	 */
	@Override
	public List<Ly_freq> listarFrequenciasDaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma, Byte subperiodo) {
		return servicoFreqDAO.listarFrequenciasDaTurma(ano, periodo, codDisciplina, codTurma, subperiodo);
	}
	
	@Override
	public void cadastrarFrequencia(Ly_freq entidadeNova) {
		servicoFreqDAO.incluir(entidadeNova);
	}
	
	/**
	 * Needs both the old and the new entity; the DAO receives them in that order, as does every
	 * alterar pair in this class.
	 */
	@Override
	public void alterarFrequencia(Ly_freq entidadeVelha, Ly_freq entidadeNova) {
		servicoFreqDAO.alterar(entidadeVelha, entidadeNova);
	}
	
	@Override
	public void removerFrequencia(Ly_freq entidadeVelha) {
		servicoFreqDAO.remover(entidadeVelha);
	}
	
	@Override
	public List<DataMap> listarAvaliacoesParaSearchBox(String codigo, String descricao) {
		return servicoAvaliacao.listarAvaliacoesParaSearchBox(codigo, descricao);
	}
	
	/**
	 * Turma-serie methods are keyed by a Long gradeId instead of the disciplina and turma keys.
	 */
	@Override
	public List<Ly_grade_prova> listarProvasDaTurmaSerie(Long gradeId, Byte subperiodo) {
		return servicoGradeProvaDAO.listarProvasDaTurmaSerie(gradeId, subperiodo);
	}
	
	@Override
	public void cadastrarProvaDaTurmaSerie(Ly_grade_prova entidadeNova) {
		servicoGradeProvaDAO.incluir(entidadeNova);
	}
	
	/**
	 * Old entity first, then the new entity, matching alterarFrequencia.
	 */
	@Override
	public void alterarProvaDaTurmaSerie(Ly_grade_prova entidadeVelha, Ly_grade_prova entidadeNova) {
		servicoGradeProvaDAO.alterar(entidadeVelha, entidadeNova);
	}
	
	@Override
	public void removerProvaDaTurmaSerie(Ly_grade_prova entidadeVelha) {
		servicoGradeProvaDAO.remover(entidadeVelha);
	}
	
	/**
	 * Mirror of listarProvasDaTurmaSerie for Ly_grade_freq, using the same gradeId and Byte
	 * subperiodo.
	 */
	@Override
	public List<Ly_grade_freq> listarFrequenciasDaTurmaSerie(Long gradeId, Byte subperiodo) {
		return servicoGradeFreqDAO.listarFrequenciasDaTurmaSerie(gradeId, subperiodo);
	}
	
	@Override
	public void cadastrarFrequenciaDaTurmaSerie(Ly_grade_freq entidadeNova) {
		servicoGradeFreqDAO.incluir(entidadeNova);
	}
	
	@Override
	public void alterarFrequenciaDaTurmaSerie(Ly_grade_freq entidadeVelha, Ly_grade_freq entidadeNova) {
		servicoGradeFreqDAO.alterar(entidadeVelha, entidadeNova);
	}
	
	@Override
	public void removerFrequenciaDaTurmaSerie(Ly_grade_freq entidadeVelha) {
		servicoGradeFreqDAO.remover(entidadeVelha);
	}
	
	/**
	 * Keyed by gradeId plus codProva.
	 */
	@Override
	public List<DataMap> listarAvaliacoesBaseDaTurmaSerie(Long gradeId, String codProva) {
		return servicoAvaliacao.listarAvaliacoesBaseDaTurmaSerie(gradeId, codProva);
	}
	
	/**
	 * Goes through servicoAvaliacao rather than a DAO, even though it takes old and new
	 * Ly_grade_serie entities.
	 */
	@Override
	public void alterarCriteriosAvaliacaoDaTurmaSerie(Ly_grade_serie entidadeVelha, Ly_grade_serie entidadeNova) {
		servicoAvaliacao.alterarCriteriosAvaliacaoDaTurmaSerie(entidadeVelha, entidadeNova);
	}
	
	/**
	 * Takes gradeId for the turma-serie side, then ano, periodo, codDisciplina and codTurma for
	 * the turma-disciplina side; no transaction is declared here.
	 */
	@Override
	public void copiarCriteriosAvaliacaoFrequenciasProvasDaTurmaSerieParaTurmaDisciplina(Long gradeId, Short ano, 
			Byte periodo, String codDisciplina, String codTurma) {
		servicoAvaliacao.copiarCriteriosAvaliacaoFrequenciasProvasDaTurmaSerieParaTurmaDisciplina(gradeId, ano, periodo, codDisciplina, codTurma);
	}
	
	/**
	 * Keyed by codDisciplina; primitive boolean result.
	 */
	@Override
	public boolean utilizaGrupoConceito(String codDisciplina) {
		return servicoAvaliacao.utilizaGrupoConceito(codDisciplina);
	}
	
	/**
	 * Two-argument overload, with subPeriodo as a String.
	 */
	@Override
	public List<DataMap> listarCodigosProvasBoletimAluno(String codAluno, String subPeriodo) {
		return servicoAvaliacao.listarCodigosProvasBoletimAluno(codAluno, subPeriodo);
	}
	
	/**
	 * The p-prefixed parameters are forwarded in the order codAluno, disciplina, turma, ano,
	 * semestre.
	 */
	@Override
	public List<DataMap> obterTurmasAlunoAvaliacaoDescritiva(String codAluno, String pDisciplina ,String pTurma ,Short pAno ,Byte pSemestre ) {
		return servicoAvaliacao.obterTurmasAlunoAvaliacaoDescritiva(codAluno,pDisciplina,pTurma,pAno,pSemestre);
	}
	
	/**
	 * prova and descricao are the two filters.
	 */
	@Override
	public List<DataMap> listarProvoesMec(String prova, String descricao) {
		return this.servicoProvaoMecDAO.listarProvoesMec(prova, descricao);
	}
	
	/**
	 * Four String filters forwarded in order.
	 */
	@Override
	public List<DataMap> listarCursosProvoesMec(String curso, String nome, String prova, String area) {
		return this.servicoProvaoMecDAO.listarCursosProvoesMec(curso, nome, prova, area);
	}
	
	/**
	 * Takes no arguments.
	 */
	@Override
	public List<DataMap> listarTiposMatriculaProvao() {
		return this.servicoProvaoMecDAO.listarTiposMatriculaProvao();
	}
	
	/**
	 * The result of the DAO's incluir is cast to Ly_matricula_provao; if that result were of
	 * another type, the cast would throw ClassCastException here.
	 */
	@Override
	public Ly_matricula_provao incluirMatriculaProvao(Ly_matricula_provao novo) {
		return (Ly_matricula_provao)this.servicoMatriculaProvaoDAO.incluir(novo);
	}
	
	/**
	 * Same cast as incluirMatriculaProvao, applied to the result of alterar with the old and new
	 * entities.
	 */
	@Override
	public Ly_matricula_provao alterarMatriculaProvao(Ly_matricula_provao velho, Ly_matricula_provao novo) {
		return (Ly_matricula_provao)this.servicoMatriculaProvaoDAO.alterar(velho, novo);
	}
	
	@Override
	public void removerMatriculaProvao(Ly_matricula_provao velho) {
		this.servicoMatriculaProvaoDAO.remover(velho);
	}
	
	/**
	 * Four String filters: prova, area, curso and tipo.
	 */
	@Override
	public List<Ly_matricula_provao> listarMatriculasProvao(String prova, String area, String curso, String tipo) {
		return this.servicoMatriculaProvaoDAO.listarMatriculasProvao(prova, area, curso, tipo);
	}
	
	/**
	 * Takes eight arguments and returns nothing. listarProcessosMatriculaEnade below filters by
	 * the same codUsuario, prova, area and curso.
	 */
	@Override
	public void executarProcessoMatriculaEnade(String prova, String area, String cursoEnade, String curso, boolean evadidosConcluintes, boolean naoDispensados, String codUsuario, Long idProcesso) {
		this.servicoMatriculaProvaoDAO.executarProcessoMatriculaEnade(prova, area, cursoEnade, curso, evadidosConcluintes, naoDispensados, codUsuario, idProcesso);
	}
	
	@Override
	public List<DataMap> listarProcessosMatriculaEnade(String codUsuario, String prova, String area, String curso) {
		return this.servicoMatriculaProvaoDAO.listarProcessosMatriculaEnade(codUsuario, prova, area, curso);
	}
	
	/**
	 * queryAttributes is handed to servicoNotaDAO.listar untouched; no other method here takes
	 * QueryAttributes.
	 */
	@Override
	public List<Ly_nota> listarNotasAlunoDisciplina(String aluno, String disciplina, String turma,Short ano,Byte periodo,QueryAttributes queryAttributes) {
		return this.servicoNotaDAO.listar(aluno, disciplina, turma,ano,periodo,queryAttributes);
	}
	
	/**
	 * Keyed by disciplina; primitive boolean result.
	 */
	@Override
	public boolean exibeConceitoOuNota(String disciplina) {
		return this.servicoNotaDAO.exibeConceitoOuNota(disciplina);
	}
	
	/**
	 * Keyed by aluno only.
	 */
	@Override
	public boolean mostraSeCompareceu(String aluno) {
		return this.servicoNotaDAO.mostraSeCompareceu(aluno);
	}
	
	/**
	 * A single call receives both the old and the new Ly_nota, in that order.
	 */
	@Override
	public void incluirOuAlterarNota(Ly_nota entidadeVelha, Ly_nota entidadeNova) {
		servicoNotaDAO.incluirOuAlterarNota(entidadeVelha, entidadeNova);
	}
	
	/**
	 * prova is the sixth key, after the five that listarNotasAlunoDisciplina uses.
	 */
	@Override
	public Ly_nota obterNota(String aluno, String disciplina, String turma,Short ano,Byte periodo, String prova) {
		return this.servicoNotaDAO.obter(aluno,disciplina,turma,ano,periodo,prova);
	}
	
	/**
	 * Returns nothing; aluno is the last argument.
	 */
	@Override
	public void calculaNotaFrequenciaAtualPorAluno(String disciplina, String turma, Short ano, Byte semestre, String aluno) {
		servicoAvaliacao.calculaNotaFrequenciaAtualPorAluno(disciplina, turma, ano, semestre, aluno);
	}
	
	@Override
	public List<Ly_aval_descritiva> listarAvaliacaoDescritiva(String aluno) {
		return this.servicoAvalDescritivaDAO.listar(aluno);
	}
	
	/**
	 * Casts the DAO's incluir result to Ly_aval_descritiva, which throws ClassCastException if the
	 * DAO returns another type.
	 */
	@Override
	public Ly_aval_descritiva incluirAvaliacaoDescritiva(Ly_aval_descritiva novo) {
		return (Ly_aval_descritiva)this.servicoAvalDescritivaDAO.incluir(novo);
	}
	
	/**
	 * Same cast, applied to the result of alterar with the old and new entities.
	 */
	@Override
	public Ly_aval_descritiva alterarAvaliacaoDescritiva(Ly_aval_descritiva velho, Ly_aval_descritiva novo) {
		return (Ly_aval_descritiva)this.servicoAvalDescritivaDAO.alterar(velho, novo);
	}
	
	/**
	 * copiaNotaSubTurma is a primitive flag passed last.
	 */
	@Override
	public void copiarNotaSubTurma(Short ano, Byte periodo, String codDisciplina, String codTurma, boolean copiaNotaSubTurma) {
		this.servicoAvaliacao.copiarNotaSubTurma(ano, periodo, codDisciplina, codTurma, copiaNotaSubTurma);
	}
	
	/**
	 * ano and periodo come first here, and aluno last.
	 */
	@Override
	public void calcularNotasAgregadasAluno(Short ano, Byte periodo, String disciplina, String turma, String aluno) {
		this.servicoAvaliacao.calcularNotasAgregadasAluno(ano, periodo, disciplina, turma, aluno);
	}
	
	@Override
	public List<DataMap> listarProvaDisciplina(String codDisciplina) {
		return this.servicoAvaliacao.listarProvaDisciplina(codDisciplina);
	}
	
	/**
	 * Seven arguments forwarded in order; apenasAtivo is a Boolean wrapper.
	 */
	@Override
	public List<DataMap> listarProjInteMultDisc(String disciplina, String prova, Short ano,
			Byte periodo, String turma, String aluno, Boolean apenasAtivo) {
		return this.servicoAvaliacao.listarProjInteMultDisc(disciplina, prova, ano, periodo,
				turma, aluno, apenasAtivo);
	}
	
	/**
	 * updateNotasPim and deleteNotasPim both take the same DataMap and go to servicoNotaDAO, not
	 * servicoAvaliacao.
	 */
	@Override
	public void updateNotasPim(DataMap dadosTela) {
		this.servicoNotaDAO.updateNotasPim(dadosTela);
	}

	@Override
	public void deleteNotasPim(DataMap dadosTela) {
		this.servicoNotaDAO.deleteNotasPim(dadosTela);
	}
	
	/**
	 * All inputs arrive in one CalculoNotaFinalDisciplinaExtensivaTD, and the String result is
	 * returned as is.
	 */
	@Override
	public String calculaNotaFinalDisciplinaExtensivaDasDisciplinasAssociadas(CalculoNotaFinalDisciplinaExtensivaTD params) {
		return this.servicoAvaliacao.calculaNotaFinalDisciplinaExtensivaDasDisciplinasAssociadas(params);
	}
	
	/**
	 * Same TD, routed to the SemTurma variant.
	 */
	@Override
	public String calculaNotaFinalDisciplinaExtensivaDasDisciplinasAssociadasSemTurma(
			CalculoNotaFinalDisciplinaExtensivaTD params) {
		return this.servicoAvaliacao.calculaNotaFinalDisciplinaExtensivaDasDisciplinasAssociadasSemTurma(params);
	}
	
	/**
	 * Uses the four class keys with codTurma first; removerTodasFrequencias below takes the same
	 * order and delegate.
	 */
	@Override
	public void removerTodasAvaliacoes(String codTurma, String codDisciplina, Short ano, Byte semestre) {
		this.servicoAvaliacao.removerTodasAvaliacoes(codTurma, codDisciplina, ano, semestre);
	}
	
	@Override
	public void removerTodasFrequencias(String codTurma, String codDisciplina, Short ano, Byte semestre) {
		this.servicoAvaliacao.removerTodasFrequencias(codTurma, codDisciplina, ano, semestre);
	}
	
	/**
	 * subperiodo is a Byte filter after the four class keys.
	 */
	@Override
	public List<Ly_prova> listarProvas(String disciplina, String turma, Short ano, Byte periodo, Byte subperiodo) {
		return servicoProvaDAO.listar(disciplina, turma, ano, periodo, subperiodo);
	}
	
	/**
	 * Casts the result of incluir to Ly_prova, which throws ClassCastException if the DAO returns
	 * another type.
	 */
	@Override
	public Ly_prova incluirProva(Ly_prova novo) {
		return (Ly_prova)servicoProvaDAO.incluir(novo);
	}
	
	/**
	 * Same cast, applied to the result of alterar with the old and new entities.
	 */
	@Override
	public Ly_prova alterarProva(Ly_prova velho, Ly_prova novo) {
		return (Ly_prova)servicoProvaDAO.alterar(velho, novo);
	}
	
	@Override
	public void removerProva(Ly_prova velho) {
		servicoProvaDAO.remover(velho);
	}
	
	/**
	 * papelDocente is a String here, and unlike lancarFaltasDiarias there is no historico, sistema
	 * or secretaria argument.
	 */
	@Override
	public void lancarFaltasDiariasDOL(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista,
			DataMap colAlunosOcorrencias, DataMap colAlunosObs, Date dataBaixa, Long codDocente,
			String papelDocente, Boolean forcaFaltaDiaria, Boolean bloqueiaPropagacao) {
		servicoFrequencia.lancarFaltasDiariasDOL(codDisciplina, codTurma, ano, semestre, codLista, 
				colAlunosOcorrencias, colAlunosObs, dataBaixa, codDocente, papelDocente, forcaFaltaDiaria, bloqueiaPropagacao);		
	}
	
	/**
	 * Same eleven arguments as listarCabecalhoLancarFaltasPorAula, without the secretaria flag.
	 */
	@Override
	public List<DataMap> listarCabecalhoLancarFaltasPorAulaDOL(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre,
			Date dataInicio, Integer diasExibicao, Date dataFim, Long codLista, PapelUsuario papelUsuario, Boolean exibeSomenteLista) {
		return servicoFrequencia.listarCabecalhoLancarFaltasPorAulaDOL(codDocente, codDisciplina, codTurma, ano, semestre, dataInicio, 
			diasExibicao, dataFim, codLista, papelUsuario, exibeSomenteLista);
	}
	
	/**
	 * papelUsuario comes last here, after exibeSomenteLista.
	 */
	@Override
	public List<DataMap> listarFaltasPorAulaDOL(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre,
			Long codLista, Date dataInicio, Integer diasExibicao, Date dataFim, Boolean exibeSomenteLista, PapelUsuario papelUsuario) {
		return servicoFrequencia.listarFaltasPorAulaDOL(codDocente, codDisciplina, codTurma, ano, semestre, codLista, dataInicio, 
			diasExibicao, dataFim, exibeSomenteLista,papelUsuario);
	}
	
	/**
	 * Abono header with the same argument list as listarCabecalhoLancarFaltasPorAulaDOL.
	 */
	@Override
	public List<DataMap> listarCabecalhoLancarAbonosPorAulaDOL(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre,
			Date dataInicio, Integer diasExibicao, Date dataFim, Long codLista, PapelUsuario papelUsuario, Boolean exibeSomenteLista) {
		return servicoFrequencia.listarCabecalhoLancarAbonosPorAulaDOL(codDocente, codDisciplina, codTurma, ano, semestre, dataInicio, 
			diasExibicao, dataFim, codLista, papelUsuario, exibeSomenteLista);
	}
	
	/**
	 * exibeSomenteLista is a primitive boolean here, unlike the Boolean in the header methods, so
	 * null cannot be passed.
	 */
	@Override
	public List<DataMap> listarFaltasParaAbonoDOL(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre,
			Long codLista, Date dataInicio, boolean exibeSomenteLista) {
		return servicoFrequencia.listarFaltasParaAbonoDOL(codDocente, codDisciplina, codTurma, ano, semestre, codLista, dataInicio, exibeSomenteLista);
	}		
	
	/**
	 * Takes sistema as the last String and, unlike lancarFaltasDiariasDOL, has no dataBaixa.
	 */
	@Override
	public void lancarAbonosDOL(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista,
			DataMap colAlunosOcorrencias, DataMap colAlunosObs, Long codDocente, String sistema) {
		servicoFrequencia.lancarAbonosDOL(codDisciplina, codTurma, ano, semestre, codLista, colAlunosOcorrencias, colAlunosObs, codDocente, sistema);		
	}
	
	/**
	 * Secretaria variant of the abono header, without codDocente or papelUsuario.
	 */
	@Override
	public List<DataMap> listarCabecalhoLancarAbonosPorAulaSecretaria(String codDisciplina, String codTurma, Short ano, Byte semestre,
			Date dataInicio, Integer diasExibicao, Date dataFim, Long codLista, Boolean exibeSomenteLista) {
		return servicoFrequencia.listarCabecalhoLancarAbonosPorAulaSecretaria(codDisciplina, codTurma, ano, semestre, dataInicio, 
			diasExibicao, dataFim, codLista, exibeSomenteLista);
	}
	
	/**
	 * Like listarFaltasParaAbonoDOL without codDocente; exibeSomenteLista is again primitive.
	 */
	@Override
	public List<DataMap> listarFaltasParaAbonoSecretaria(String codDisciplina, String codTurma, Short ano, Byte semestre,
			Long codLista, Date dataInicio, boolean exibeSomenteLista) {
		return servicoFrequencia.listarFaltasParaAbonoSecretaria(codDisciplina, codTurma, ano, semestre, codLista, dataInicio, exibeSomenteLista);
	}	
	
	/**
	 * Secretaria variant of lancarAbonosDOL, without codDocente and sistema.
	 */
	@Override
	public void lancarAbonosSecretaria(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista,
			DataMap colAlunosOcorrencias, DataMap colAlunosObs) {
		servicoFrequencia.lancarAbonosSecretaria(codDisciplina, codTurma, ano, semestre, codLista, colAlunosOcorrencias, colAlunosObs);		
	}	
	
	/**
	 * Goes to servicoProvaDAO, not servicoAvaliacao, and ano and periodo come first.
	 */
	@Override
	public List<DataMap> verificaResultNulo(Short ano, Byte periodo, String codDisciplina, String turma, String prova) {
		return servicoProvaDAO.verificaResultNulo(ano, periodo, codDisciplina, turma, prova);
	}
	
	/**
	 * ordem is a BigDecimal; the variant below adds aluno as the first argument.
	 */
	@Override
	public List<DataMap> buscarOutrasMedias(String codTurma, String codDisciplina, Short ano, Byte periodo, BigDecimal ordem) {
		return servicoAvaliacao.buscarOutrasMedias(codTurma, codDisciplina, ano, periodo, ordem);
	}
	
	@Override
	public List<DataMap> buscarOutrasMediasAnteriores(String aluno, String codTurma, String codDisciplina, Short ano, 
			Byte periodo, BigDecimal ordem) {
		return servicoAvaliacao.buscarOutrasMediasAnteriores(aluno, codTurma, codDisciplina, ano, periodo, ordem);
	}
	
	/**
	 * aluno comes first and prova last, around the class keys.
	 */
	@Override
	public List<DataMap> buscarNotadoAluno(String aluno, String codTurma, String codDisciplina, Short ano, Byte periodo, String prova) {
		return servicoAvaliacao.buscarNotadoAluno(aluno, codTurma, codDisciplina, ano, periodo, prova);
	}
}
