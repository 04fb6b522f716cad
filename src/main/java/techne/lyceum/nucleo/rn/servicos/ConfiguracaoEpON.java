/*
 * Declares operations to list tables that have a DAO and to list, insert, update and remove EP
 * table rows.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_ep_tabela;

public interface ConfiguracaoEpON {

	List<String> listarTabelasComDao();

	List<DataMap> listarEPs();

	void inserirEp(Ly_ep_tabela novo);

	void alterarEp(Ly_ep_tabela velho, Ly_ep_tabela novo);

	void removerEp(Ly_ep_tabela velho);

}
