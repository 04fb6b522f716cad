/*
 * Contract for Ly_auxturma_unidade records with only the generic IServicoDAO operations.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_auxturma_unidade;

public interface ServicoAuxturmaUnidadeDAO extends
		IServicoDAO<Ly_auxturma_unidade> {

}
