/*
 * Service contract for LY_GRUPO_CONCEITO rows; it adds a full listing to the generic DAO
 * operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_grupo_conceito;

public interface ServicoGrupoConceitoDAO extends IServicoDAO<Ly_grupo_conceito> {
	
	List<Ly_grupo_conceito> listar();

}
