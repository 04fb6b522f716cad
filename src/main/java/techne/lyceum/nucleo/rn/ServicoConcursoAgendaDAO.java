/*
 * Declares data access for Ly_concurso_agenda: the inherited IServicoDAO operations, a filtered
 * list, a list for one concurso and a single agendamento lookup.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_concurso_agenda;

/** Serviço implementado por ServicoConcursoAgendaDAOImpl. */
public interface ServicoConcursoAgendaDAO extends IServicoDAO<Ly_concurso_agenda> {

	/**
	 * Sixteen positional parameters: concurso, ten flex fields, unidade, data, then three boolean
	 * switches whose order the compiler cannot check.
	 */
	List<Ly_concurso_agenda> listarConcursoAgenda(String concurso, String flexField01, String flexField02, String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10, String unidade, java.util.Date data, boolean verificaVagas, boolean maiorDataCorrente, boolean permiteAgendamentoMesmoDia);
	List<Ly_concurso_agenda> listarConcursoAgendaComVagas(String concurso);
	Ly_concurso_agenda obterAgendamento(String concurso, String candidato, Long horarioProva);
}
