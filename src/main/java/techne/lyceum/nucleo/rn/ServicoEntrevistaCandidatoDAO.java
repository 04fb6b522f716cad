/*
 * Declares data access for Ly_entrevista_candidato records on top of the generic IServicoDAO
 * operations. It adds a listing by concurso and ten flex fields, plus two interviewer lookups: one
 * returns a list by name and the other a single DataMap.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_entrevista_candidato;

/** Serviço implementado por ServicoEntrevistaCandidatoDAOImpl. */
public interface ServicoEntrevistaCandidatoDAO extends IServicoDAO<Ly_entrevista_candidato> {

	List<Ly_entrevista_candidato> listarEntrevistaCandidato(String concurso, String flexField01, String flexField02, String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10);
	List<DataMap> listarEntrevistadorSeach(String nomeEntrevistador);
	DataMap getEntrevistadorSearch(String entrevistador);
}
