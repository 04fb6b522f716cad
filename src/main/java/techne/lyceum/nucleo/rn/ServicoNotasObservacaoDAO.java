/*
 * Declares the Ly_nota_observacao service with only the generic IServicoDAO operations.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_nota_observacao;

public interface ServicoNotasObservacaoDAO extends IServicoDAO<Ly_nota_observacao> {
	
}
