/*
 * Contract for encargo options: the generic DAO operations from IServicoDAO, plus listings of
 * options by grupo de encargo and of tipos encargo.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_encargos_opcoes;

public interface ServicoEncargosOpcoesDAO extends IServicoDAO<Ly_encargos_opcoes> {

	public List<Ly_encargos_opcoes> listarEncargosOpcoes(String grupoEncargo);

	public List<DataMap> listarTiposEncargo();

}
