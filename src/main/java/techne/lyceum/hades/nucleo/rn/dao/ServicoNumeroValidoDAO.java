/*
 * Contract for Hd_numero_valido persistence, adding a lookup of the valid numbers stored for one
 * municipality, street and street segment.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.hades.nucleo.tabela.Hd_numero_valido;

public interface ServicoNumeroValidoDAO extends IServicoDAO<Hd_numero_valido> 
{
	List<DataMap> listarNumerosValidos(String municipio, String logradouro, String trecho);
}
