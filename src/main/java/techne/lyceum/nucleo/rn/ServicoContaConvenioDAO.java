/*
 * DAO contract for Ly_conta_convenio that adds a listing filtered by bank, agency and account.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_conta_convenio;

public interface ServicoContaConvenioDAO extends IServicoDAO<Ly_conta_convenio>{

	public List<Ly_conta_convenio> listar(String banco, String agencia, String contaBanco);
	
}
