/*
 * Declares foreign-municipality data access: the generic IServicoDAO operations for
 * Hd_municipio_estrangeiro, two filtered listings returning DataMap rows, and generation of a new
 * code.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.hades.nucleo.tabela.Hd_municipio_estrangeiro;

public interface ServicoMunicipioEstrangeiroDAO extends IServicoDAO<Hd_municipio_estrangeiro>
{
	public List<DataMap> listarMunicipioEstrangeiro(String municipio, String nome, String pais);
	
	public List<DataMap> listarMunicipiosEstrangeiros(String municipio, String pais);
	
	public Long gerarCodigoMunicipioEstrangeiro();
}
