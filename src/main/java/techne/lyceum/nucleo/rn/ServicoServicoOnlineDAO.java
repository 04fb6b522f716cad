/*
 * Declares lookups of the Ly_servico_online record for a service code, on top of the generic
 * IServicoDAO operations.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_servico_online;

public interface ServicoServicoOnlineDAO extends IServicoDAO<Ly_servico_online> {
	Ly_servico_online buscaAnexo(String codServico);
	Ly_servico_online buscaServicosOnline(String codServico);
}
