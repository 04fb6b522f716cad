/*
 * Country data-access contract: a list filtered by code and name, and a list of full rows by
 * optional code.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.hades.nucleo.tabela.Hd_pais;

public interface ServicoPaisDAO extends IServicoDAO<Hd_pais>{

	List<DataMap> listarPais(String pais, String nome);

	List<DataMap> listarPaises(String pais);

}
