/*
 * Declares the DAO contract for card option rows: a full listing, a lookup by key, an existence
 * check and a check for a gateway-specific table.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_cartao_opcoes;

public interface ServicoCartaoOpcoesDAO extends IServicoDAO<Ly_cartao_opcoes> {

	public List<Ly_cartao_opcoes> listar();

	public List<Ly_cartao_opcoes> obterCartaoPagamento(String chave);

	public boolean existeCartaoOpcaoCadastrada();

	List<DataMap> obterGatewayInsper();
}
