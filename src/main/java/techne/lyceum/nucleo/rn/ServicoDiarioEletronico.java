/*
 * Declares the electronic class-diary service. Its queries return rows as DataMap lists,
 * identified by discipline, class, year and period, with an optional subperiod, agenda or date. It
 * also declares checks on agenda ownership and propagation, and operations that alter, propagate
 * or copy diary entries between agendas.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.td.PapelUsuario;

public interface ServicoDiarioEletronico {
	List<DataMap> listarDiarioEletronico(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte periodo, Byte subperiodo, QueryAttributes queryAttributes);
	List<DataMap> listarPlanoDidaticoPedagogicoTurma(String codDisciplina, String codTurma, Short ano, Byte periodo);
	List<DataMap> listarDiarioEletronicoPorAgenda(String codDisciplina, String codTurma, Short ano, Byte periodo, Long codAgenda);
	List<DataMap> listarAgendasNaData(Short ano, Byte periodo, String codDisciplina, String codTurma, Date dataAgenda);
	String alterarDiarioEletronico(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte periodo, Long codAgenda, List<DataMap> listaDiarioEletronico);
	Boolean verificaAgendaPertenceDocente(Long codDocente, Long codAgenda);
	Boolean verificaAgendaEPropagavel(Long docente, String disciplina, String turma, Short ano, Byte semestre, Date data);
	String propagarDiarioEletronico(Long idAgendaCopiada, String turma, String unidade, Short anoLetivo, Byte semestreLetivo, Long idAgenda);

	List<DataMap> listarPlanoDidaticoComDiarioDocente(String codDisciplina, String codTurma, Short ano, Byte periodo, Long codAgenda);	
	List<DataMap> listarItensDiarioEletronico(String disciplina, String turma, Short ano, Byte semestre, Long agenda);
	List<DataMap> listarItensDiarioEletronicoAgendaGrade(String disciplina, String turma, Short ano, Byte periodo, Byte subperiodo, Date data_inicio, Date data_fim, String turmaDestino);
	Boolean verificarExistenciaDiarioEletronico(String disciplina, String turma, Short ano, Byte periodo, String item, Long agenda);
	
	/**
	 * Unlike listarDiarioEletronico, this variant also takes the caller's PapelUsuario, alongside
	 * the same docent, discipline, class, year, period, subperiod and QueryAttributes arguments.
	 */
	List<DataMap> listarDiarioEletronicoComItens(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte periodo, Byte subperiodo, PapelUsuario papelUsuario, QueryAttributes queryAttributes);
	List<DataMap> obtemAgendas(String disciplina, String turma, Short ano, Byte semestre, Long agenda);
	/**
	 * copiaAnexos and substituir are primitive booleans, so callers must choose both explicitly;
	 * the source agenda is identified by class, unit, year and semester plus its id.
	 */
	void copiarItensDiarioEletronico(String turmaOrigem, String unidadeOrigem, Short anoLetivoOrigem, Byte semestreLetivoOrigem, Long idAgendaOrigem, Long idAgendaDestino,
	    boolean copiaAnexos, boolean substituir);
	
	/**
	 * The two String flags are passed as text rather than as booleans or enums, so this signature
	 * does not limit which values callers can pass.
	 */
	void executaEpValidaMovTopicos(String disciplina, String turma, Short ano, Byte semestre, Long agendaOrigem, Long agendaDestino, String sobrescreveOuMesclaAssunto, String acumulaOuDescartaAssuntos);
	

}
