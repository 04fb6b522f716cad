/*
 * Street-synonym data-access contract: list synonyms, search streets by code, name and
 * municipality, and generate a new synonym code.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.hades.nucleo.tabela.Hd_sinonimo_logradouro;

public interface ServicoSinonimoLogradouroDAO extends IServicoDAO<Hd_sinonimo_logradouro>{

	List<DataMap> listarSinonimos();
	
	List<DataMap> listarLogradouros(String logradouro, String nomeLogradouro, String municipio);
	
	Long gerarCodigoSinonimo();
	
}
