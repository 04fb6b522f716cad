/*
 * Data access contract for service workflow steps: lists every step of a service and loads one
 * step by number.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_fluxo_de_andamento;

public interface ServicoFluxoDeAndamentoDAO extends IServicoDAO<Ly_fluxo_de_andamento> {

	List<Ly_fluxo_de_andamento> listarFluxoAndamento(String codServico);

	Ly_fluxo_de_andamento obter(String codServico, Short passo);

}
