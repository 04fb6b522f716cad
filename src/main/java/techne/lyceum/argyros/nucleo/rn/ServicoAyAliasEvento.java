/*
 * Declares lookup of event alias links by year and event number, and insertion of one link.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.argyros.nucleo.tabela.Ay_aliasevento;

public interface ServicoAyAliasEvento {

	List<DataMap> obterAliasEventoPorAnoEvento(Short ano, Integer evento);

	void inserirAliasEvento(Ay_aliasevento aliasEvento);
	
}
