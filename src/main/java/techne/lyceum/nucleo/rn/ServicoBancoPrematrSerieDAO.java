/*
 * Declares the data-access operations for Ly_banco_prematr_serie records, adding two list queries
 * keyed by chave to the inherited IServicoDAO operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_banco_prematr_serie;

public interface ServicoBancoPrematrSerieDAO extends IServicoDAO<Ly_banco_prematr_serie>{
	
	List<Ly_banco_prematr_serie> listar(Long chave);

	List<Ly_banco_prematr_serie> listarSeriesBancoPreMatr(Long chave, String curso, String turno, String curriculo);

}
