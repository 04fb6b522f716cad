/*
 * Data-access contract for Ly_categoria_docente that adds a full listing to the generic
 * IServicoDAO operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_categoria_docente;

public interface ServicoCategoriaDocenteDAO extends IServicoDAO<Ly_categoria_docente>  
{
	public List<Ly_categoria_docente> listar();
}
