/*
 * Declares data access for Ly_agendamento_prova_candidato: the generic IServicoDAO operations plus
 * two list queries.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_agendamento_prova_candidato;

/** Serviço implementado por ServicoAgendamentoProvaCandidatoDAOImpl. */
public interface ServicoAgendamentoProvaCandidatoDAO extends IServicoDAO<Ly_agendamento_prova_candidato> {

	/**
	 * Every argument is a positional String, so a swapped pair still compiles; keep concurso,
	 * avaliacao, then flexField01 to flexField10.
	 */
	List<Ly_agendamento_prova_candidato> listarAgendamentoAval(String concurso, String avaliacao, String flexField01, String flexField02, String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10);
	List<Ly_agendamento_prova_candidato> listarAgendamentoProvaCandidato(String concurso, String candidato);
}
