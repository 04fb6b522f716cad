package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_hist_ativ_docente;

/**
 * Service for Ly_hist_ativ_docente history entries, with the activity agenda, groups and classes
 * used alongside them.
 */
public interface ServicoHistAtivDocenteDAO extends IServicoDAO<Ly_hist_ativ_docente> {

	List<Ly_hist_ativ_docente> listarHistoricoAtivDocentes(String num, String ctrlid, String entidadeNegocio, String requisicao, String remetente, String destinatario, String identificador, String tipoAtiv, Date dataHoraIni, Date dataHoraFim, QueryAttributes attrs);

	List<DataMap> listarTurmas(Short anoLetivo, String semestreLetivo, String faculdade);

	Ly_hist_ativ_docente obterHistóricoPorSeqHist(Long seqHist);

	List<Ly_hist_ativ_docente> listarAgendaAtividades(String agibaBopflag, String ano, String semestre, String disciplina, String ctrlid, String entidadeNegocio, String agibaStatusFlag, Date dataHoraCriacaoIni, Date dataHoraCriacaoFim, QueryAttributes attrs);

	List<DataMap> listarAtividades(String entidadeNegocio);

	List<DataMap> listarGrupos();

	/**
	 * Builds agenda entries from the history entry seqHistorico, using the group and activity
	 * given, and records requeridoPor and descricao.
	 */
	void gerarAgendaAtividades(Long seqHistorico, Long grupoAtividade, Long atividadeId, String nota, String orFlag, String rateioFlag, String linkedSeqHist, Long grupoExecucao, String requeridoPor, String descricao);

}
