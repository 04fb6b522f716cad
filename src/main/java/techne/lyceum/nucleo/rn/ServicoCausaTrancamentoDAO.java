/*
 * Data-access contract for Ly_causa_trancamento that adds a full listing to the generic
 * IServicoDAO operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_causa_trancamento;

public interface ServicoCausaTrancamentoDAO extends IServicoDAO<Ly_causa_trancamento>
{
	public List<Ly_causa_trancamento> listar();
}
