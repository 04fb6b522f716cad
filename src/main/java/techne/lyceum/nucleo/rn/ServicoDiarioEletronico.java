package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.td.PapelUsuario;

/**
 * Most methods identify a class term by unidade, turma, anoLetivo and semestreLetivo.
 */
public interface ServicoDiarioEletronico {
	List<DataMap> listarDiarioEletronico(Long idSerie, String unidade, String turma, Short anoLetivo, Byte semestreLetivo, Byte periodo, QueryAttributes queryAttributes);
	List<DataMap> listarPlanoDidaticoPedagogicoTurma(String unidade, String turma, Short anoLetivo, Byte semestreLetivo);
	List<DataMap> listarDiarioEletronicoPorAgenda(String unidade, String turma, Short anoLetivo, Byte semestreLetivo, Long idAgenda);
	List<DataMap> listarAgendasNaData(Short anoLetivo, Byte semestreLetivo, String unidade, String turma, Date data);
	String alterarDiarioEletronico(Long idSerie, String unidade, String turma, Short anoLetivo, Byte semestreLetivo, Long idAgenda, List<DataMap> itensDiario);
	Boolean verificaAgendaPertenceDocente(Long idAgenda, Long idSerie);
	Boolean verificaAgendaEPropagavel(Long idAgenda, String turma, String unidade, Short anoLetivo, Byte semestreLetivo, Date dataPropagacaoDocente);
	/**
	 * Here, and in the next three methods, turma comes before unidade. Elsewhere the order is
	 * unidade, turma, and both are String, so swapped arguments compile without error.
	 */
	String propagarDiarioEletronico(Long idAgendaCopiada, String turma, String unidade, Short anoLetivo, Byte semestreLetivo, Long idAgenda);

	List<DataMap> listarPlanoDidaticoComDiarioDocente(String turma, String unidade, Short anoLetivo, Byte semestreLetivo, Long idAgenda);	
	List<DataMap> listarItensDiarioEletronico(String turma, String unidade, Short anoLetivo, Byte semestreLetivo, Long idAgenda);
	List<DataMap> listarItensDiarioEletronicoAgendaGrade(String turma, String unidade, Short anoLetivo, Byte semestreLetivo, Byte periodo, Date dataInicial, Date dataFinal, String codigo);
	Boolean verificarExistenciaDiarioEletronico(String unidade, String turma, Short anoLetivo, Byte semestreLetivo, String codigo, Long codigoAgenda);
	
	List<DataMap> listarDiarioEletronicoComItens(Long idSerie, String unidade, String turma, Short anoLetivo, Byte semestreLetivo, Byte periodo, PapelUsuario papelUsuario, QueryAttributes queryAttributes);
	List<DataMap> obtemAgendas(String unidade, String turma, Short anoLetivo, Byte semestreLetivo, Long idSerie);
	/**
	 * The source is fully identified by the Origem parameters; the destination is given only by
	 * idAgendaDestino.
	 */
	void copiarItensDiarioEletronico(String turmaOrigem, String unidadeOrigem, Short anoLetivoOrigem, Byte semestreLetivoOrigem, Long idAgendaOrigem, Long idAgendaDestino,
	    boolean copiaAnexos, boolean substituir);
	
	void executaEpValidaMovTopicos(String unidade, String turma, Short anoLetivo, Byte semestreLetivo, Long usuario, Long agenda, String tipo, String movimento);
	

}
