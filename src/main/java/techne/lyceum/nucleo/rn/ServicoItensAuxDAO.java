package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_itens_aux;

/**
 * Auxiliary item rows are grouped by session id.
 */
public interface ServicoItensAuxDAO extends IServicoDAO<Ly_itens_aux> {

	/**
	 * Remove os itens auxiliares de uma sessao.
	 * 
	 * @param sessao
	 *        Id de Sessao.
	 */
	public void removerItensAuxSessao(String sessao);
	
}
