/*
 * Declares the DAO contract for RPS file variables, adding two list queries to the generic
 * IServicoDAO operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_variaveis_arq_rps;

public interface ServicoVariaveisArqRpsDAO extends IServicoDAO<Ly_variaveis_arq_rps> {
	public List<Ly_variaveis_arq_rps> listarTipoAmbos();

	public List<Ly_variaveis_arq_rps> listar();

}
