/*
 * Data access contract for transactions attached to workflow steps: lists them by service and
 * step, and lists transactions as generic rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_fluxo_de_andamento_transacoes;

public interface ServicoFluxoDeAndamentoTransacoesDAO extends IServicoDAO<Ly_fluxo_de_andamento_transacoes> {

	List<Ly_fluxo_de_andamento_transacoes> listar(String servico, Short passo);
	List<DataMap> listarTransacoes();

}
