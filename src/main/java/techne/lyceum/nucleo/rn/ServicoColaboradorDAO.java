/*
 * Declares data access for Ly_colaborador: the inherited IServicoDAO operations, a filtered list
 * and a search pair that returns DataMap rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_colaborador;

/** Serviço implementado por ServicoColaboradorDAOImpl. */
public interface ServicoColaboradorDAO extends IServicoDAO<Ly_colaborador> {

	/**
	 * colaborador, codMunicipio and ativo come before the ten flex fields; all are positional
	 * Strings.
	 */
	List<Ly_colaborador> listarColaboradores(String colaborador, String codMunicipio, String ativo, String flexField01, String flexField02, String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10);
	List<DataMap> listarColaboradorSeach(String nomeColaborador);
	DataMap getColaboradorSearch(String colaborador);
}
