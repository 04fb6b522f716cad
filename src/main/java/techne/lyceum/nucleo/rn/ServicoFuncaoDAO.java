/*
 * DAO contract for Ly_funcao entities that adds a listing of all rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_funcao;

public interface ServicoFuncaoDAO extends IServicoDAO<Ly_funcao>{
	
	public List<Ly_funcao> listar();

}
