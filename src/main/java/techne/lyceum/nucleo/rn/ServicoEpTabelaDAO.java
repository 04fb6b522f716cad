/*
 * DAO contract for LY_EP_TABELA entities that exposes an EP listing and the validation hook.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.tabela.Ly_ep_tabela;

public interface ServicoEpTabelaDAO extends IServicoDAO<Ly_ep_tabela>
{
	List<DataMap> listarEPs();
	/**
	 * Public, so callers can run the checks directly.
	 */
	void validarOperacao(Ly_ep_tabela entidadeAntiga, Ly_ep_tabela entidadeNova, OperacaoDAO operacao);

}
