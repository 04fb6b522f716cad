/*
 * Exposes the agenda operations as one Spring bean named agendaON. Each method passes its
 * arguments, unchanged and in the same order, to one injected collaborator and returns that
 * collaborator's result as is. The calls go to eight collaborators: the agenda service handles
 * listings, schedule generation and class replacements; the agenda, student-agenda,
 * assistant-agenda and replacement DAOs handle mostly entity reads and writes; and the attendance,
 * electronic-diary and class-assistant services handle their own areas. Class-level @Transactional
 * wraps each public method in a Spring transaction, which is opened when the caller has none and
 * joined otherwise, so all the work done in one call commits or rolls back together. The class
 * keeps no state beyond the injected references.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.rn.ServicoAgenda;
import techne.lyceum.nucleo.rn.ServicoAgendaAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoAgendaAuxturmaDAO;
import techne.lyceum.nucleo.rn.ServicoAgendaDAO;
import techne.lyceum.nucleo.rn.ServicoAuxiliarTurma;
import techne.lyceum.nucleo.rn.ServicoDiarioEletronico;
import techne.lyceum.nucleo.rn.ServicoDocenteReposicaoAulaDAO;
import techne.lyceum.nucleo.rn.ServicoFrequencia;
import techne.lyceum.nucleo.tabela.Ly_agenda;
import techne.lyceum.nucleo.tabela.Ly_agenda_aluno;
import techne.lyceum.nucleo.tabela.Ly_agenda_auxturma;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_docente_reposicao_aula;

/**
 * Facade of the agenda: each operation is passed, arguments in the same order, to the agenda
 * service, the agenda DAOs, the attendance, electronic diary and class-assistant services.
 */
@Service("agendaON")
@Transactional
public class AgendaONImpl implements AgendaON {

	/**
	 * Collaborators are injected by type into the fields, so the bean only works inside a Spring
	 * context that can resolve a single candidate for each interface. An instance made with new
	 * AgendaONImpl() leaves them null, and every method then throws NullPointerException.
	 */
	@Autowired
	private ServicoAgenda servicoAgenda;
	@Autowired
	private ServicoAgendaDAO servicoAgendaDAO;
	@Autowired
	private ServicoAgendaAlunoDAO servicoAgendaAlunoDAO;
	@Autowired
	private ServicoAgendaAuxturmaDAO servicoAgendaAuxturmaDAO;
	@Autowired
	private ServicoAuxiliarTurma servicoAuxiliarTurma;
	@Autowired
	private ServicoDiarioEletronico servicoDiarioEletronico;
	@Autowired
	private ServicoFrequencia servicoFrequencia;
	@Autowired
	private ServicoDocenteReposicaoAulaDAO servicoDocenteReposicaoAulaDAO;

	/**
	 * Returns the agenda as a generic DataMap from the service. By contrast, obterAgendaPorId
	 * returns the Ly_agenda entity from the service, and obterAgendas reads the entity through the
	 * DAO.
	 */
	@Override
	public DataMap obterAgenda(Long idAgenda) {
		return servicoAgenda.obterAgenda(idAgenda);
	}

	@Override
	public List<DataMap> listarListaFrequencia(Long idTurma, Integer mes, Integer ano) {
		return servicoAgenda.listarListaFrequencia(idTurma, mes, ano);
	}

	/**
	 * Returns nothing, so any failure reaches the caller as an exception; a runtime exception also
	 * marks the surrounding transaction for rollback.
	 */
	@Override
	public void confirmarPresenca(DataMap params) {
		servicoAgenda.confirmarPresenca(params);
	}

	@Override
	public Ly_agenda obterAgendaPorId(Long idAgenda) {
		return servicoAgenda.obterAgendaPorId(idAgenda);
	}

	@Override
	public List<DataMap> listarAulasAgenda(Long idAgenda) {
		return servicoAgenda.listarAulasAgenda(idAgenda);
	}

	/**
	 * Returns a Boolean wrapper, so a null from the service passes straight through to the caller.
	 */
	@Override
	public Boolean verificarExistePlanoDidaticoPedagogicoTurma(String codigoUnidade, String codigoCurso, Short ano, Byte semestre) {
		return servicoAgenda.verificarExistePlanoDidaticoPedagogicoTurma(codigoUnidade, codigoCurso, ano, semestre);
	}

	@Override
	public List<DataMap> obterPedidosReposicaoJaSolicitados(String codigoUnidade, String codigoCurso, String codigoDisciplina,
			Short ano, Byte semestre) {
		return servicoAgenda.obterPedidosReposicaoJaSolicitados(codigoUnidade, codigoCurso, codigoDisciplina, ano, semestre);
	}

	@Override
	public List<DataMap> listarDatasReposicao(String codigoUnidade, String codigoCurso, String codigoDisciplina, Short ano,
			Byte semestre) {
		return servicoAgenda.listarDatasReposicao(codigoUnidade, codigoCurso, codigoDisciplina, ano, semestre);
	}

	@Override
	public List<DataMap> listarAulasReposicao(String codigoUnidade, String codigoCurso, String codigoDisciplina, Short ano,
			Byte semestre, Date dataReposicao) {
		return servicoAgenda.listarAulasReposicao(codigoUnidade, codigoCurso, codigoDisciplina, ano, semestre, dataReposicao);
	}

	@Override
	public List<DataMap> listVerificaChoqueHorarioReposicao(Date dataReposicao, Date horaInicioReposicao, Date horaFimReposicao,
			Long idDocente, String codigoUnidade, String codigoCurso, Short ano, Byte semestre) {
		return servicoAgenda.listVerificaChoqueHorarioReposicao(dataReposicao, horaInicioReposicao, horaFimReposicao, idDocente,
				codigoUnidade, codigoCurso, ano, semestre);
	}

	@Override
	public String inserirReposicaoAula(DataMap params) {
		return servicoAgenda.inserirReposicaoAula(params);
	}

	/**
	 * Like the rest of the facade, this joins a transaction the caller already holds, so its
	 * changes commit or roll back together with the caller's other work.
	 */
	@Override
	public void DesfazendoInsercoesPreviasReposicaoAula(DataMap params) {
		servicoAgenda.DesfazendoInsercoesPreviasReposicaoAula(params);
	}

	/**
	 * This is the first of three listarAgendas overloads. This one and the twelve-argument one
	 * below return DataMap rows from the service; the one that starts with a Long idAgenda returns
	 * Ly_agenda entities from the DAO. A four-argument call with null literals in the first two
	 * positions resolves here by arity.
	 */
	@Override
	public List<DataMap> listarAgendas(String codigoUnidade, String codigoCurso, Short ano, Byte semestre) {
		return servicoAgenda.listarAgendas(codigoUnidade, codigoCurso, ano, semestre);
	}

	/**
	 * The QueryAttributes are passed on for the service to apply; the facade itself neither pages
	 * nor sorts the rows.
	 */
	@Override
	public List<DataMap> listarAgendas(String codigoUnidade, String codigoAgrupamento, Short ano, Byte semestre, Long idDocente,
			String codigoCurso, Date dataInicio, Date dataFim, Byte tipo, String codigoAtividade, String codigoTurma,
			QueryAttributes atributos) {
		return servicoAgenda.listarAgendas(codigoUnidade, codigoAgrupamento, ano, semestre, idDocente, codigoCurso, dataInicio,
				dataFim, tipo, codigoAtividade, codigoTurma, atributos);
	}

	@Override
	public Integer obterTotalAulasPrevistas(String codigoUnidade, String codigoCurso, Short ano, Byte semestre) {
		return servicoAgenda.obterTotalAulasPrevistas(codigoUnidade, codigoCurso, ano, semestre);
	}

	/**
	 * Generation from the class timetable happens entirely in the service. This method returns
	 * nothing, so the caller learns of a failure only through an exception.
	 */
	@Override
	public void insereAgendasApartirDeHorarios(String codigoUnidade, String codigoCurso, String codigoTurma,
			String codigoPrograma, Short anoCurso, Byte semestreCurso, Date dataInicio, Date dataFim) {
		servicoAgenda.insereAgendasApartirDeHorarios(codigoUnidade, codigoCurso, codigoTurma, codigoPrograma, anoCurso,
				semestreCurso, dataInicio, dataFim);
	}

	/**
	 * Both attendance-list builders go to the attendance service rather than the agenda service.
	 * The SemVW variant takes the same thirteen arguments in the same order.
	 */
	@Override
	public DataMap geraListaFrequenciaPeriodo(String codigoUnidade, String codigoCurso, String codigoTurma, String codigoPrograma,
			Long idTurma, Short ano, Byte semestre, Date dataInicio, Date dataFim, String codigoAtividade, String codigoComponente,
			String matricula, String campoOrdenacao) {
		return servicoFrequencia.geraListaFrequenciaPeriodo(codigoUnidade, codigoCurso, codigoTurma, codigoPrograma, idTurma, ano,
				semestre, dataInicio, dataFim, codigoAtividade, codigoComponente, matricula, campoOrdenacao);
	}

	@Override
	public DataMap geraListaFrequenciaPeriodoSemVW(String codigoUnidade, String codigoCurso, String codigoTurma,
			String codigoPrograma, Long idTurma, Short ano, Byte semestre, Date dataInicio, Date dataFim, String codigoAtividade,
			String codigoComponente, String matricula, String campoOrdenacao) {
		return servicoFrequencia.geraListaFrequenciaPeriodoSemVW(codigoUnidade, codigoCurso, codigoTurma, codigoPrograma, idTurma,
				ano, semestre, dataInicio, dataFim, codigoAtividade, codigoComponente, matricula, campoOrdenacao);
	}

	@Override
	public List<DataMap> listarTiposAtividade() {
		return servicoAgenda.listarTiposAtividade();
	}

	/**
	 * diasSemana is passed on as the same array reference, so any change the service makes to its
	 * elements is visible to the caller.
	 */
	@Override
	public List<DataMap> geraDatasAgenda(Byte[] diasSemana, String codigoUnidade, String codigoCurso, Short ano, Byte semestre,
			String codigoTurma, String codigoPrograma, String idProcessoSeletivo, Date dataInicio, Date dataFim, String periodo) {
		return servicoAgenda.geraDatasAgenda(diasSemana, codigoUnidade, codigoCurso, ano, semestre, codigoTurma, codigoPrograma,
				idProcessoSeletivo, dataInicio, dataFim, periodo);
	}

	/**
	 * Forwards all thirty-one arguments by position. The Date, Byte and Short arrays and the
	 * docentes list reach the service as the same references, and this method checks none of their
	 * lengths or contents.
	 */
	@Override
	public void gerarAgenda(String codigoUnidade, String codigoCurso, Short ano, Byte semestre, String codigoTurma,
			String codigoPrograma, String codigoAtividade, String codigoComponente, Date[] datas, Byte[] diasSemana, Byte[] tipos,
				Short[] qtdAulas, Date[] horariosInicio, Date[] horariosFim, Long idAgenda, List<Ly_docente> docentes,
				String auxCodigoUnidade, String auxCodigoCurso, String auxCodigoTurma, String auxCodigoPrograma,
				String auxIdProcessoSeletivo, String campoDocente, String identificadorTurma, Date inicialPeriodo, Date finalPeriodo,
			Short ano2, Short semestre2, Byte tipo, Date inicio, Date fim, boolean eliminarExistentes) {
		servicoAgenda.gerarAgenda(codigoUnidade, codigoCurso, ano, semestre, codigoTurma, codigoPrograma, codigoAtividade,
				codigoComponente, datas, diasSemana, tipos, qtdAulas, horariosInicio, horariosFim, idAgenda, docentes, auxCodigoUnidade,
				auxCodigoCurso, auxCodigoTurma, auxCodigoPrograma, auxIdProcessoSeletivo, campoDocente, identificadorTurma, inicialPeriodo,
				finalPeriodo, ano2, semestre2, tipo, inicio, fim, eliminarExistentes);
	}

	/**
	 * Removes by id through the agenda service, whereas removerAgenda below deletes a given entity
	 * through the DAO.
	 */
	@Override
	public void removerAgendamento(Long idAgenda) {
		servicoAgenda.removerAgendamento(idAgenda);
	}

	/**
	 * Student-agenda reads and writes go straight to the student-agenda DAO; alterarAgendaAluno
	 * passes the old entity first and the new one second.
	 */
	@Override
	public List<Ly_agenda_aluno> listarAgendaAluno(String matricula, String codigoDisciplina, String codigoTurma, Short ano,
			Byte semestre, String estagio) {
		return servicoAgendaAlunoDAO.listar(matricula, codigoDisciplina, codigoTurma, ano, semestre, estagio);
	}

	@Override
	public Ly_agenda_aluno incluirAgendaAluno(Ly_agenda_aluno agendaAluno) {
		return servicoAgendaAlunoDAO.incluir(agendaAluno);
	}

	@Override
	public Ly_agenda_aluno alterarAgendaAluno(Ly_agenda_aluno agendaAlunoAntiga, Ly_agenda_aluno agendaAluno) {
		return servicoAgendaAlunoDAO.alterar(agendaAlunoAntiga, agendaAluno);
	}

	@Override
	public void removerAgendaAluno(Ly_agenda_aluno agendaAluno) {
		servicoAgendaAlunoDAO.remover(agendaAluno);
	}

	/**
	 * incluirAgenda, alterarAgenda(old, new) and removerAgenda use the DAO directly.
	 * cadastrarAgenda and alterarAgenda(agenda, validar), further down, go through the agenda
	 * service with a validation flag instead.
	 */
	@Override
	public Ly_agenda incluirAgenda(Ly_agenda agenda) {
		return servicoAgendaDAO.incluir(agenda);
	}

	@Override
	public Ly_agenda alterarAgenda(Ly_agenda agendaAntiga, Ly_agenda agenda) {
		return servicoAgendaDAO.alterar(agendaAntiga, agenda);
	}

	@Override
	public void removerAgenda(Ly_agenda agenda) {
		servicoAgendaDAO.remover(agenda);
	}

	@Override
	public List<Ly_disciplina> listarDisciplinasAgendaDocente(String codigoDocente, String codigoUnidadeFiltro,
			String codigoCursoFiltro) {
		return servicoAgendaDAO.listarDisciplinasAgendaDocente(codigoDocente, codigoUnidadeFiltro, codigoCursoFiltro);
	}

	/**
	 * Both diary operations go to the electronic-diary service. The two booleans are passed in the
	 * order manterDocenteTurmaDestino, then manterAuxiliresTurmaDestino, so swapping them at a
	 * call site still compiles but swaps their effect.
	 */
	@Override
	public void copiarItensDiarioEletronico(String codigoUnidade, String codigoCurso, Short ano, Byte semestre,
			Long idTurmaOrigem, Long idTurmaDestino, boolean manterDocenteTurmaDestino, boolean manterAuxiliresTurmaDestino) {
		servicoDiarioEletronico.copiarItensDiarioEletronico(codigoUnidade, codigoCurso, ano, semestre, idTurmaOrigem, idTurmaDestino,
				manterDocenteTurmaDestino, manterAuxiliresTurmaDestino);
	}

	@Override
	public void executaEpValidaMovTopicos(String codigoUnidade, String codigoCurso, Short ano, Byte semestre, Long idTurmaOrigem,
			Long idTurmaDestino, String codigoDocenteOrigem, String codigoDocenteDestino) {
		servicoDiarioEletronico.executaEpValidaMovTopicos(codigoUnidade, codigoCurso, ano, semestre, idTurmaOrigem, idTurmaDestino,
				codigoDocenteOrigem, codigoDocenteDestino);
	}

	/**
	 * Assistant agendas are listed through the assistant-agenda DAO, but included, changed and
	 * removed through the class-assistant service.
	 */
	@Override
	public List<DataMap> listarAgendaAssistente(String codigoDocente, String codigoUnidade, Short ano, Byte semestre,
			String matricula) {
		return servicoAgendaAuxturmaDAO.listarAgendaAssistente(codigoDocente, codigoUnidade, ano, semestre, matricula);
	}

	@Override
	public void alterarAgendaAssistTurma(Ly_agenda_auxturma agendaAuxTurmaAntiga, Ly_agenda_auxturma agendaAuxTurma) {
		servicoAuxiliarTurma.alterarAgendaAssistTurma(agendaAuxTurmaAntiga, agendaAuxTurma);
	}

	@Override
	public void removerAgendaAssistTurma(Ly_agenda_auxturma agendaAuxTurma) {
		servicoAuxiliarTurma.removerAgendaAssistTurma(agendaAuxTurma);
	}

	@Override
	public void incluirAgendaAssistTurma(Ly_agenda_auxturma agendaAuxTurma) {
		servicoAuxiliarTurma.incluirAgendaAssistTurma(agendaAuxTurma);
	}

	@Override
	public Ly_agenda obterAgendas(Long idAgenda) {
		return servicoAgendaDAO.obter(idAgenda);
	}

	/**
	 * This is the third listarAgendas overload, told apart by its leading Long; it returns
	 * Ly_agenda entities from the DAO rather than DataMap rows.
	 */
	@Override
	public List<Ly_agenda> listarAgendas(Long idAgenda, String codigoUnidade, String codigoCurso, String codigoTurma,
			String codigoProgramacao, String codigoAtividade, Short ano, Byte semestre, Long idDocente, Date dataInicio, Date dataFim,
			QueryAttributes atributos) {
		return servicoAgendaDAO.listarAgendas(idAgenda, codigoUnidade, codigoCurso, codigoTurma, codigoProgramacao, codigoAtividade,
				ano, semestre, idDocente, dataInicio, dataFim, atributos);
	}

	@Override
	public List<DataMap> listarAuxiliares(Long idAgenda) {
		return servicoAuxiliarTurma.listarAuxiliares(idAgenda);
	}

	/**
	 * ids and marcar go to the DAO unchanged; the facade does not check for a null or empty array.
	 */
	@Override
	public void marcarDesmarcarAgendasCumpridas(Long[] ids, boolean marcar) {
		servicoAgendaDAO.marcarDesmarcarAgendasCumpridas(ids, marcar);
	}

	@Override
	public String obterDescricaoReposicao(Long id) {
		return servicoAgendaDAO.obterDescricaoReposicao(id);
	}

	/**
	 * Returns the new agenda's id from the service; the test reads the same id back as the AGENDA
	 * column from listarAgendas.
	 */
	@Override
	public Long cadastrarAgenda(Ly_agenda agenda, boolean validar) {
		return servicoAgenda.cadastrarAgenda(agenda, validar);
	}

	@Override
	public void alterarAgenda(Ly_agenda agenda, boolean validar) {
		servicoAgenda.alterarAgenda(agenda, validar);
	}

	/**
	 * Forwards nine arguments to the DAO by position. The test calls it with flag false and with
	 * only the course and class positions filled.
	 */
	@Override
	public List<Ly_docente> listarDocentesAgendaMultipla(boolean flag, String codigoUnidade, String codigoCurso,
			String codigoTurma, String codigoProgramacao, String codigoAtividade, Short ano, Byte semestre,
			QueryAttributes atributos) {
		return servicoAgendaDAO.listarDocentesAgendaMultipla(flag, codigoUnidade, codigoCurso, codigoTurma, codigoProgramacao,
				codigoAtividade, ano, semestre, atributos);
	}

	@Override
	public Boolean verificarDocenteOcupado(Ly_agenda agenda, Boolean flag, boolean validar) {
		return servicoAgenda.verificarDocenteOcupado(agenda, flag, validar);
	}

	/**
	 * The replacement reads and reporAula go to the replacement DAO, while inserirReposicaoAula
	 * above goes through the agenda service.
	 */
	@Override
	public List<Ly_docente_reposicao_aula> listarReposicaoesDocente(Long idDocente, Date inicio, Date fim, String unidade,
			boolean removerRealizadas) {
		return servicoDocenteReposicaoAulaDAO.listarReposicaoesDocente(idDocente, inicio, fim, unidade, removerRealizadas);
	}

	@Override
	public void reporAula(boolean existentes, Ly_docente_reposicao_aula docenteReposicao, String codigoUnidade,
			String codigoCurso, String codigoTurma, String codigoProgramacao, Short ano, Long idDocente, String codigoAtividade) {
		servicoDocenteReposicaoAulaDAO.reporAula(existentes, docenteReposicao, codigoUnidade, codigoCurso, codigoTurma,
				codigoProgramacao, ano, idDocente, codigoAtividade);
	}

	@Override
	public Ly_docente_reposicao_aula obterDocenteReposicaoAula(Long idDocenteReposicao) {
		return servicoDocenteReposicaoAulaDAO.obter(idDocenteReposicao);
	}

	/**
	 * Returns the service's boolean as is; the facade gives no meaning to true or false.
	 */
	@Override
	public boolean gerarAgendaAulaDocenteEP(String codigoUnidade, String codigoCurso, String codigoTurma, String codigoPrograma,
			Short ano, Byte semestre, Short anoBase, Byte semestreBase, Long idDocente, Date dataInicial, Date dataFinal,
			String codigoAtividade) {
		return servicoAgenda.gerarAgendaAulaDocenteEP(codigoUnidade, codigoCurso, codigoTurma, codigoPrograma, ano, semestre,
				anoBase, semestreBase, idDocente, dataInicial, dataFinal, codigoAtividade);
	}

	/**
	 * Passes twenty-eight arguments by position. Several neighbours share a type (ano2 and
	 * anoDestino, and several Date and boolean parameters), so a swap at a call site still
	 * compiles; the order must match the service signature.
	 */
	@Override
	public void alterarAgendasMultiplas(Short ano, Byte semestre, String codigoUnidade, String codigoCurso, String codigoTurma,
			String codigoAtividade, Long idDocente, Date inicio, Date fim, String identificadorProgramacao, Byte tipo, Date horaInicio,
				Date horaFim, Short ano2, String periodo, Long idDocenteNovo, String reposicao, boolean sincronizarCodigoDocente,
				String observacao, String campoDocente, Short anoDestino, boolean createProgramacao, boolean validarChoqueHorario,
				boolean validarMudancaMovimentoTopicos, boolean alterarComponente, boolean alterarTurma, String codigoAtividadeNova,
			boolean baseadaTurma) {
		servicoAgenda.alterarAgendasMultiplas(ano, semestre, codigoUnidade, codigoCurso, codigoTurma, codigoAtividade, idDocente,
				inicio, fim, identificadorProgramacao, tipo, horaInicio, horaFim, ano2, periodo, idDocenteNovo, reposicao,
				sincronizarCodigoDocente, observacao, campoDocente, anoDestino, createProgramacao, validarChoqueHorario,
				validarMudancaMovimentoTopicos, alterarComponente, alterarTurma, codigoAtividadeNova, baseadaTurma);
	}

	/**
	 * Passes fifteen arguments to the service in declared order; the first thirteen follow the
	 * same order as in alterarAgendasMultiplas.
	 */
	@Override
	public void removerAgendasMultiplas(Short ano, Byte semestre, String codigoUnidade, String codigoCurso, String codigoTurma,
			String codigoAtividade, Long idDocente, Date inicio, Date fim, String identificadorProgramacao, Byte tipo, Date horaInicio,
			Date horaFim, Short anoDestino, String periodo) {
		servicoAgenda.removerAgendasMultiplas(ano, semestre, codigoUnidade, codigoCurso, codigoTurma, codigoAtividade, idDocente,
				inicio, fim, identificadorProgramacao, tipo, horaInicio, horaFim, anoDestino, periodo);
	}
}
