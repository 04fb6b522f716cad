/*
 * Declares neighbourhood data access: the generic IServicoDAO operations for Hd_bairro, two
 * filtered listings returning DataMap rows, code generation, and an explicit insert that returns
 * the stored row.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.hades.nucleo.tabela.Hd_bairro;

public interface ServicoBairroDAO extends IServicoDAO<Hd_bairro> 
{
	List<DataMap> listarVwMunicipioBairro(String codigo, String nome, String municipio);
	
	List<DataMap> listarBairrosPorMunicipio(String municipio, String bairro, QueryAttributes queryAttr);
	
	Long gerarCodigoBairro();
	
	Hd_bairro inserirBairro(Hd_bairro entidadeNova);
}
