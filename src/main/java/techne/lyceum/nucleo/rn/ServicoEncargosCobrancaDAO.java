/*
 * Contract for persisting encargos de cobrança: the generic DAO operations from IServicoDAO, plus
 * a listing by code and the list of tipo encargo choices.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_encargos_cobranca;
import techne.lyceum.nucleo.tabela.Ly_tipo_encargos;

public interface ServicoEncargosCobrancaDAO extends IServicoDAO<Ly_encargos_cobranca> {

	List<Ly_encargos_cobranca> listar(String codigo);

	List<Ly_tipo_encargos> dropTipoEncargos();

}
