/*
 * Contract for the LY_DETALHAMENTO_CRED data service, adding an unfiltered listing and one
 * filtered by credit type, description and active flag.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_detalhamento_cred;

public interface ServicoDetalhamentoCredDAO  extends IServicoDAO<Ly_detalhamento_cred>{
	
	List<Ly_detalhamento_cred> listar();
	List<Ly_detalhamento_cred> listar(String tipoCredito, String descricao, Boolean ativo);

}
