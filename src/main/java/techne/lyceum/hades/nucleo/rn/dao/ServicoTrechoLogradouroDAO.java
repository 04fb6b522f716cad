/*
 * Street-segment data-access contract that adds a listing filtered by municipality and street,
 * passing query attributes on to the repository.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.hades.nucleo.tabela.Hd_trecho_logradouro;

public interface ServicoTrechoLogradouroDAO extends IServicoDAO<Hd_trecho_logradouro>{

	List<DataMap> listarTrechosLogradouro(String municipio, String logradouro, QueryAttributes queryAttributes);
}
