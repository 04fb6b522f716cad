package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_tipo_desconto;

/**
 * Contract for tipos de desconto. Beyond the inherited operations, it adds only the ordered
 * listing.
 */
public interface ServicoTipoDescontoDAO extends IServicoDAO<Ly_tipo_desconto> {

	/**
	 * Retorna a listagem dos tipos de desconto cadastrados no sistema.
	 * Obs.: Esta listagem encontra-se ordenada pelo 'TIPODESCONTO'.
	 * 
	 * @return List<Ly_tipo_desconto> contendo a listagem resultante.
	 * */
	public List<Ly_tipo_desconto> listar();
	
	
}
