/*
 * Service contract for docente activity history (Ly_hist_ativ_docente). It adds filtered listings
 * of the history and of the activity agenda, both taking optional QueryAttributes. It also offers
 * lookups of turmas, activities and groups, a fetch of one record by its sequence number, and
 * gerarAgendaAtividades. gerarAgendaAtividades takes the identifiers, flags and text for
 * generating agenda entries and returns nothing.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_hist_ativ_docente;

public interface ServicoHistAtivDocenteDAO extends IServicoDAO<Ly_hist_ativ_docente> {

	List<Ly_hist_ativ_docente> listarHistoricoAtivDocentes(String ano, String periodo, String mes, String docente, String unidFisica, String disciplina, String turma, String operacao, Date dataini, Date datafim, QueryAttributes queryAttributes);

	List<DataMap> listarTurmas(Short ano, String periodo, String disciplina);

	Ly_hist_ativ_docente obterHistóricoPorSeqHist(Long seqhist);

	List<Ly_hist_ativ_docente> listarAgendaAtividades(String ano, String periodo, String mes, String docente, String grupo, String unidFisica, String codAtivDocente, Date dataini, Date datafim, QueryAttributes queryAttributes);

	List<DataMap> listarAtividades(String grupo);

	List<DataMap> listarGrupos();

	void gerarAgendaAtividades(Long seqHistorico, Long grupoAtividade, Long atividadeId, String nota, String orFlag, String rateioFlag, String linkedSeqHist, Long grupoExecucao, String requeridoPor, String descricao);

}
