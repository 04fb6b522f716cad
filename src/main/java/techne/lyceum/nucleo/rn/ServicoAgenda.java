package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_agenda;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.td.PaginacaoTD;

/**
 * Operations on Ly_agenda entries, attendance lists, replacements and multi-agenda edits. Year is
 * passed as Short and semester as Byte throughout.
 */
public interface ServicoAgenda {

	public DataMap obterAgenda(Long agenda);
	
	public List<DataMap> listarListaFrequencia(Long agenda, Integer pagina, Integer qtdRegistroPagina);
	
	public void confirmarPresenca(DataMap presencas);
	
	public List<DataMap> listarLicencaDocente(Long docente, Date data);
	
	public List<DataMap> verificarPossibilidadeConflitoAgendaDoDocente(Long docente, Date dataAgenda, Date horaInicio, Date horaFim, Short anoAgenda, Byte semAgenda);

	/**
	 * periodo is a String here but a Byte in listarAgendas. paginacaoTD and contarRegistros sit
	 * among the filters.
	 */
	public List<DataMap> listarCodigosTurmasDasAgendas(String curso, Short ano, Byte semestre, String semana, Date dataInicial, Date dataFinal, Long docente, Boolean agendaAtiva, Boolean somenteDestaSemana, Boolean comAulasDesteDiaSemana, String codUnidade, String codDisciplina, String codSerie, Boolean estagio, Long grupoDisciplina, String ordem, PaginacaoTD paginacaoTD, Boolean contarRegistros, Boolean enviarEmail, String periodo);
	
	/**
	 * One of three listarAgendas overloads, told apart only by parameter count. A new overload
	 * with the same count would make calls with null arguments ambiguous.
	 */
	public List<DataMap> listarAgendas(String curso, Short ano, Byte semestre, String turma, Date dataInicial, Date dataFinal, String descAula, Long docente, String sala, Byte periodo, Short serie, Boolean agendaAtiva, Boolean somenteDestaSemana, Boolean comAulasDesteDiaSemana, Date diaDesejado, String tipoPresenca);
	
	public boolean existemAgendasNaTurma(String codTurma,String codDisciplina, Short anoAgenda, Byte semAgenda);

	public DataMap buscaOpcoesAgenda(String codCurso, String codTurma, Short anoLetivo, Byte semLetivo, Date dataInicial, Date dataFinal);
	
	public void removerAgendamento(Long agendamento);
	
	public  BigDecimal obterQtdeAgendas(String codCurso, String codTurma, Short anoLetivo, Byte semLetivo, String codDisciplina);
	
	/**
	 * Mirrors cadastrarAgenda; only cadastrarAgenda returns a value, a Long.
	 */
	public void alterarAgenda(Ly_agenda agenda, boolean atualizarDisciplina);

	public Long cadastrarAgenda(Ly_agenda agenda, boolean atualizarDisciplina);
	
	public Ly_agenda obterAgendaPorId(Long isnAgenda);

	public List<DataMap> listarAulasAgenda(Long isnAgenda);
	
	public List<DataMap> listVerificaChoqueHorarioReposicao(Date data, Date horaInicio, Date horaFim, Long isnDocente, String codigoCurso, String codigoTurma, Short anoLetivo, Byte semLetivo);

	public String inserirReposicaoAula(DataMap agenda);
	
	@Transactional
	public void DesfazendoInsercoesPreviasReposicaoAula(DataMap agenda);
	
	public Boolean verificarExistePlanoDidaticoPedagogicoTurma(String codCurso, String codTurma, Short anoLetivo, Byte semLetivo);
	
	public DataMap obterConflitoAgendaParaNovasDatasInicioFimGradeSerie(Long isnGradeSerie, Date novaDatainicio, Date novaDataFim);
	
	public List<DataMap> obterPedidosReposicaoJaSolicitados(String codCurso, String codTurma, String codDisciplina, Short anoLetivo, Byte semLetivo);
	
	public List<DataMap> listarDatasReposicao(String curso, String turma, String disciplina, Short ano, Byte semestre);
	
	public List<DataMap> listarAulasReposicao(String curso, String turma, String disciplina, Short ano, Byte semestre, Date dataReposicao);
		
	public boolean existeListaComBaixa(String codCurso, String codTurma, Short anoLetivo, Byte semLetivo, String codDisciplina, Date dataReposicao, String situacaoLista, Long isnLista);

	public void cadastarAgendaData (Short ano, Byte semestre, String curso, String turma, Short serie, Byte periodo, String disciplina, Date dataAula, Date horaAula, String situacaoPresenca, String sala);
	
	public List<DataMap> listarAgendasDaAulaDocenteNaData (Short ano, Byte semestre, String curso, String turma, String disciplina, String sala, Short dia, Byte periodo, Long aula, Date data);
	
	/**
	 * Shares its DataMap, Long horario and Date data parameters with inserePeriodo; the remaining
	 * parameters differ.
	 */
	public void removePeriodo(DataMap periodo, Long horario, Date data, Date horaAulaData, Short dia);
	
	public void inserePeriodo(DataMap periodo, Long horario, String disciplina, Date data, Date horaAulaData, Boolean criarAgendaAulaData);
	
	public List<DataMap> listarAgendas(String codigoCurso, String codigoTurma, Short anoLetivo, Byte semLetivo);
	
	public Integer obterTotalAulasPrevistas(String curso, String turma, Short ano, Byte semestre);
	
	public void insereAgendasApartirDeHorarios (String curso, String turma, String sala, String disciplina, Short ano, Byte semestre, Date dataInicio, Date dataFim);
	
	public List<DataMap> listarTiposAtividade();
	
	public List<DataMap> geraDatasAgenda(Byte[] periodo, String curso, String turma, Short ano, Byte semestre, String serie, String turnoAula, String disciplina, Date dataInicial, Date dataFinal, String gradeSerie);
	
	/**
	 * Long runs of same-typed positional parameters: four Dates for grade series and validity,
	 * Short and Byte periods, and many Strings. A swap among them compiles.
	 */
	public void gerarAgenda(String codigoCurso, String codigoTurma, Short anoLetivo, Byte semLetivo, String codigoDisciplina, String codigoSerie, String turnoAula, String codigoAreaOfertaAtividade, Date[] datasAgenda, Byte[] periodos, Byte[] diasSemana, Short[] series, Date[] horarios, Date[] horasAula, Long aula, List<Ly_docente> listaDocente, String observacao ,String gerarRepeticao, String situacaoAula, String sala, String grupoAtividade, String tipoAtividade,String modaliAtividade, Date dataInicialGradeSerie, Date dataFinalGradeSerie,  Short anoLetivoGradeSerie, Short anoFinalGradeSerie, Byte semLetivoGradeSerie, Date dataInicialVig, Date dataFinalVig, boolean aulaComDocenteTitularizado);
	
	public void insereAgendaTurmaAssociada(Ly_aula_docente aulaDoc, Long isnAgenda);
	
	public List<DataMap> listarAgendas(String codigoCurso, String codigoTurma, Short anoLetivo , Byte semLetivo, Long docente, String disciplina, Date dtInicio,Date dtFim, Byte diaSemana, String sala, String situacao, QueryAttributes attributes);
	
	public void validarCamposAgenda(Ly_agenda agenda);
	
	public Boolean verificarDocenteOcupado(Ly_agenda agenda, Boolean editando, boolean atualizarDisciplina);
	
	/**
	 * docente is a String here but a Long in most other methods.
	 */
	public boolean gerarAgendaAulaDocenteEP(String curso, String turma, String docente, String disciplina, Short ano, Byte semLetivo, Short dia, Byte periodo, Long aula, Date dataInicio, Date dataFim, String situacaoAula);
	
	/**
	 * docenteNovo is a String, while the docente filter is a Long. The alterar flags come after
	 * the new values they govern.
	 */
	public void alterarAgendasMultiplas(Short ano, Byte semestre, String curso, String turma, String turno, String disciplina,  Long docente, Date dtInicio,Date dtFim, String semana, Byte diaSemana, Date horaInicio, Date horaFim, Short serieGradeCurso, String situacaoAgenda,  Long aula,  String sala,  boolean alterarDocente, String docenteNovo, String salaNova, Short serieGCNova, boolean alterarHorario, boolean alterarSala, boolean alterarDisciplinaNova, boolean alterarSituacaoAula, boolean alterarLaboratorio, String descricao, boolean ehPraticoLaboratorio);
	
	public void inserirHistoricoAtividadeDocenteAgenda(Ly_agenda agenda, Ly_agenda novaAgenda);

	/**
	 * Takes the first fifteen parameters of alterarAgendasMultiplas in the same order, with the
	 * dates named differently.
	 */
	public void removerAgendasMultiplas(Short ano, Byte semestre, String curso, String turma, String turno, String disciplina,  Long docente, Date data_inicial, Date data_final, String semana, Byte diaSemana, Date horaInicio, Date horaFinal, Short serieGradeCurso, String situacaoAgenda);
}
