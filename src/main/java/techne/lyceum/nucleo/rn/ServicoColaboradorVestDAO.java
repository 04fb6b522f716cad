/*
 * Declares data access for Ly_colaborador_vest: the inherited IServicoDAO operations, two
 * listarColaboradorVest overloads and a single lookup by concurso and colaborador.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_colaborador_vest;

/** Serviço implementado por ServicoColaboradorVestDAOImpl. */
public interface ServicoColaboradorVestDAO extends IServicoDAO<Ly_colaborador_vest> {

	List<Ly_colaborador_vest> listarColaboradorVest(String concurso, String colaborador, String flexField01, String flexField02, String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10);
	/**
	 * This three-String overload differs from the twelve-String one only by arity, so the number
	 * of arguments alone selects the query.
	 */
	List<Ly_colaborador_vest> listarColaboradorVest(String concurso, String colaborador, String nomeColaborador);
	Ly_colaborador_vest obterColaboradorVest(String concurso, String colaborador);
}
