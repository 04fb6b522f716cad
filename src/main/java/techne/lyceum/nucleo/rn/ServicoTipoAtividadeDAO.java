package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_tipo_atividade;

/**
 * 
 * Interface de acesso ao serviço de Tipo de Atividade
 * 
 */

public interface ServicoTipoAtividadeDAO extends IServicoDAO<Ly_tipo_atividade> {
	
	/**
	 * All activity types, with no filter.
	 */
	List<Ly_tipo_atividade> lista();
	
	/**
	 * Either filter may be null or empty to skip it.
	 */
	List<Ly_tipo_atividade> lista(String tipoAtividade, String descricao);

}
