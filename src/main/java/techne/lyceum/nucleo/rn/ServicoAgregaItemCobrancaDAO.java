/*
 * Declares the service contract for Ly_agrega_item_cobranca records: a full listing, a hand-built
 * insert, and a company search by code and name.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_agrega_item_cobranca;

public interface ServicoAgregaItemCobrancaDAO extends IServicoDAO<Ly_agrega_item_cobranca> {
	
	public List<Ly_agrega_item_cobranca> listar();
	public Ly_agrega_item_cobranca incluirNaMao(Ly_agrega_item_cobranca novo);
	public List<DataMap> listarEmpresas(String empresa, String nome);
}
