/*
 * Declares Ly_sala_vest operations beyond IServicoDAO, most keyed by a concurso code: an entity
 * list with ten flex-field filters, DataMap rows for drop-downs and units, a replicarSala action
 * between two concurso codes, and an Integer count per sala and unidade.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_sala_vest;

/** Serviço implementado por ServicoSalaVestDAOImpl. */
public interface ServicoSalaVestDAO extends IServicoDAO<Ly_sala_vest> {

	List<Ly_sala_vest> listarSalaVest(String concurso, String flexField01, String flexField02, String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10);
	List<DataMap> listarSalasDropDown(String concurso, String unidade);
	List<DataMap> buscaUnidadeVest();
	void replicarSala(String concurso, String concursoParcial);
	Integer obterNumeroAlunoSala(String concurso, String sala, String unidade);
}
