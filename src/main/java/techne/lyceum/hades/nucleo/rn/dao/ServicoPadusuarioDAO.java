/*
 * Contract for Hd_padusuario links between access patterns and users: a filtered listing, the
 * origin pattern's users absent from a destination pattern, and the patterns of one user as maps.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.hades.nucleo.tabela.Hd_padusuario;

public interface ServicoPadusuarioDAO extends IServicoDAO<Hd_padusuario>
{
	List<Hd_padusuario> listar(String padaces, String usuario, 
							   QueryAttributes queryAttributes);
	
	List<Hd_padusuario> listarUsuariosOrigemDestino(String padOrigem, String padDestino);
	
	List<DataMap> listarPadroesAcessoDoUsuario(String usuario);
}
