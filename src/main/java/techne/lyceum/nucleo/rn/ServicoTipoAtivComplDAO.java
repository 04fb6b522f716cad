package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_tipo_ativ_compl;

/**
 * 
 * Interface de acesso ao serviço de Tipo de Ativ Compl
 * 
 */

public interface ServicoTipoAtivComplDAO extends IServicoDAO<Ly_tipo_ativ_compl> {
	
	/**
	 * Lists every complementary activity type.
	 */
	List<Ly_tipo_ativ_compl> listar();

}
