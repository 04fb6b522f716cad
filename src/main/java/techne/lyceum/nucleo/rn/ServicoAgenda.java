/*
 * Declares the class-agenda service: reading and listing Ly_agenda records, checking teacher and
 * timetable conflicts, and creating, changing or removing agendas one at a time or in bulk, plus
 * make-up class requests. Most queries return DataMap rows, while single-record operations take or
 * return Ly_agenda. listarAgendas is overloaded with three parameter lists, so the argument types
 * pick the variant. Only DesfazendoInsercoesPreviasReposicaoAula carries a transaction annotation
 * at this level.
 */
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

public interface ServicoAgenda {

	public DataMap obterAgenda(Long agenda);
	
	/**
	 * Paged by page number and rows per page. The interface fixes neither the first page index nor
	 * a default when either argument is null.
	 */
	public List<DataMap> listarListaFrequencia(Long agenda, Integer pagina, Integer qtdRegistroPagina);
	
	public void confirmarPresenca(DataMap presencas);
	
	public List<DataMap> listarLicencaDocente(Long docente, Date data);
	
	public List<DataMap> verificarPossibilidadeConflitoAgendaDoDocente(Long docente, Date data, Date horaInicio, Date horaFim, Short ano, Byte semestre);

	/**
	 * Takes a PaginacaoTD and a contarRegistros flag alongside its filters. Every parameter is an
	 * object type, so the signature permits null for each.
	 */
	public List<DataMap> listarCodigosTurmasDasAgendas(String curso, Short ano, Byte semestre, String semana, Date dataInicial, Date dataFinal, Long docente, Boolean agendaAtiva, Boolean somenteDestaSemana, Boolean comAulasDesteDiaSemana, String codUnidade, String codDisciplina, String codSerie, Boolean estagio, Long grupoDisciplina, String ordem, PaginacaoTD paginacaoTD, Boolean contarRegistros, Boolean enviarEmail, String periodo);
	
	/**
	 * In this listarAgendas overload turma is the first parameter. In the four-argument overload,
	 * curso comes first.
	 */
	public List<DataMap> listarAgendas(String turma, Short ano, Byte semestre, String dependencia, Date dataInicial, Date dataFinal, String faculdade, Long docente, String turno, Byte diaSemana, Short aula, Boolean agendaAtiva, Boolean somenteDestaSemana, Boolean comAulasDesteDiaSemana, Date diaDesejado, String disciplina);
	
	public boolean existemAgendasNaTurma(String turma,String disciplina, Short ano, Byte semestre);

	public DataMap buscaOpcoesAgenda(String disciplina, String turma, Short ano, Byte semestre, Date dataInicial, Date dataFinal);
	
	public void removerAgendamento(Long agendamento);
	
	public  BigDecimal obterQtdeAgendas(String disciplina, String turma, Short ano, Byte semestre, String turno);
	
	/**
	 * validar is a primitive flag the caller must always supply. cadastrarAgenda below returns a
	 * Long, the same type that obterAgendaPorId takes.
	 */
	public void alterarAgenda(Ly_agenda agenda, boolean validar);

	public Long cadastrarAgenda(Ly_agenda agenda, boolean validar);
	
	public Ly_agenda obterAgendaPorId(Long isnAgenda);

	public List<DataMap> listarAulasAgenda(Long agenda);
	
	public List<DataMap> listVerificaChoqueHorarioReposicao(Date data, Date horaInicio, Date horaFim, Long docente, String disciplina, String turma, Short ano, Byte semestre);

	/**
	 * Takes the agenda data as a DataMap and returns a String. The undo method below takes the
	 * same kind of DataMap.
	 */
	public String inserirReposicaoAula(DataMap agenda);
	
	@Transactional
	public void DesfazendoInsercoesPreviasReposicaoAula(DataMap agenda);
	
	public Boolean verificarExistePlanoDidaticoPedagogicoTurma(String curso, String turma, Short ano, Byte semestre);
	
	public DataMap obterConflitoAgendaParaNovasDatasInicioFimGradeSerie(Long gradeSerie, Date inicio, Date fim);
	
	public List<DataMap> obterPedidosReposicaoJaSolicitados(String curso, String turma, String disciplina, Short ano, Byte semestre);
	
	public List<DataMap> listarDatasReposicao(String curso, String turma, String disciplina, Short ano, Byte semestre);
	
	public List<DataMap> listarAulasReposicao(String curso, String turma, String disciplina, Short ano, Byte semestre, Date data);
		
	public boolean existeListaComBaixa(String turma, String disciplina, Short ano, Byte semestre, String faculdade, Date data, String turno, Long isnLista);

	/**
	 * docentes arrives as a single String and operacao as a free String, so the accepted values
	 * are defined by the implementation, not by this signature.
	 */
	public void cadastarAgendaData (Short ano, Byte semestre, String disciplina, String turma, Short aula, Byte diaSemana, String docentes, Date dataInicial, Date dataFinal, String operacao, String usuario);
	
	public List<DataMap> listarAgendasDaAulaDocenteNaData (Short ano, Byte semestre, String disciplina, String turma, String faculdade, String turno, Short aula, Byte diaSemana, Long docente, Date data);
	
	public void removePeriodo(DataMap periodo, Long horario, Date data, Date horaAulaData, Short dia);
	
	public void inserePeriodo(DataMap aulaDocente, Long docente, String dependencia, Date dataInicio, Date dataFim, Boolean criarAgendaAulaData);
	
	/**
	 * This listarAgendas overload is keyed only by curso, turma, year and semester.
	 */
	public List<DataMap> listarAgendas(String curso, String turma, Short ano, Byte semestre);
	
	public Integer obterTotalAulasPrevistas(String curso, String turma, Short ano, Byte semestre);
	
	public void insereAgendasApartirDeHorarios (String curso, String turma, String sala, String disciplina, Short ano, Byte semestre, Date dataInicio, Date dataFim);
	
	public List<DataMap> listarTiposAtividade();
	
	public List<DataMap> geraDatasAgenda(Byte[] diasSemana, String curso, String turma, Short ano, Byte semestre, String serie, String turno, String disciplina, Date dataInicial, Date dataFinal, String gradeSerie);
	
	/**
	 * Takes thirty-one parameters, six of them arrays, plus a List of Ly_docente. Nothing in the
	 * signature ties the array lengths together. gerarRepeticao is a String, and only
	 * aulaComDocenteTitularizado is a primitive, so it alone cannot be null.
	 */
	public void gerarAgenda(String codigoCurso, String codigoTurma, Short anoLetivo, Byte semLetivo, String codigoDisciplina, String codigoSerie, String turnoAula, String codigoAreaOfertaAtividade, Date[] datasAgenda, Byte[] periodos, Byte[] diasSemana, Short[] series, Date[] horarios, Date[] horasAula, Long aula, List<Ly_docente> listaDocente, String observacao ,String gerarRepeticao, String situacaoAula, String sala, String grupoAtividade, String tipoAtividade,String modaliAtividade, Date dataInicialGradeSerie, Date dataFinalGradeSerie,  Short anoLetivoGradeSerie, Short anoFinalGradeSerie, Byte semLetivoGradeSerie, Date dataInicialVig, Date dataFinalVig, boolean aulaComDocenteTitularizado);
	
	public void insereAgendaTurmaAssociada(Ly_aula_docente aulaDoc, Long chaveMestre);
	
	/**
	 * This listarAgendas overload adds a QueryAttributes argument and takes cancelada as a String
	 * filter.
	 */
	public List<DataMap> listarAgendas(String turma, String disciplina, Short ano , Byte semestre, Long docente, String faculdade, Date dtInicio,Date dtFim, Byte diaSemana, String dependencia, String cancelada, QueryAttributes attributes);
	
	public void validarCamposAgenda(Ly_agenda agenda);
	
	/**
	 * Mixes a boxed editando with a primitive validar. The Boolean result may be null by type.
	 */
	public Boolean verificarDocenteOcupado(Ly_agenda agenda, Boolean editando, boolean validar);
	
	/**
	 * Here docente is a String, while every other method with a parameter named docente takes a
	 * Long.
	 */
	public boolean gerarAgendaAulaDocenteEP(String curso, String turma, String docente, String disciplina, Short ano, Byte semLetivo, Short dia, Byte periodo, Long aula, Date dataInicio, Date dataFim, String situacaoAula);
	
	/**
	 * The first fifteen parameters match removerAgendasMultiplas in type and order. Each alterar
	 * flag is a primitive boolean listed near new-value parameters such as docenteNovo, salaNova
	 * and serieGCNova.
	 */
	public void alterarAgendasMultiplas(Short ano, Byte semestre, String curso, String turma, String turno, String disciplina,  Long docente, Date dtInicio,Date dtFim, String semana, Byte diaSemana, Date horaInicio, Date horaFim, Short serieGradeCurso, String situacaoAgenda,  Long aula,  String sala,  boolean alterarDocente, String docenteNovo, String salaNova, Short serieGCNova, boolean alterarHorario, boolean alterarSala, boolean alterarDisciplinaNova, boolean alterarSituacaoAula, boolean alterarLaboratorio, String descricao, boolean ehPraticoLaboratorio);
	
	/**
	 * Receives both the existing Ly_agenda and the new one, so callers pass the state before and
	 * after a change.
	 */
	public void inserirHistoricoAtividadeDocenteAgenda(Ly_agenda agenda, Ly_agenda novaAgenda);

	/**
	 * Takes the same fifteen leading parameters, in the same order, as alterarAgendasMultiplas.
	 */
	public void removerAgendasMultiplas(Short ano, Byte semestre, String curso, String turma, String turno, String disciplina,  Long docente, Date dataInicial, Date dataFinal, String semana, Byte diaSemana, Date horaInicio, Date horaFinal, Short serieGradeCurso, String situacaoAgenda);
}
