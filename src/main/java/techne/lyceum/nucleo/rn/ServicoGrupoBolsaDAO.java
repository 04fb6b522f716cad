/*
 * Service contract for LY_GRUPO_BOLSA rows; it adds a full listing to the generic DAO operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_grupo_bolsa;

public interface ServicoGrupoBolsaDAO extends IServicoDAO<Ly_grupo_bolsa> {
	
	List<Ly_grupo_bolsa> listar();

}
