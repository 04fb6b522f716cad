package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_tipo_conveniado;

/**
 * Contrato de serviço de controle de tipos de conveniado do sistema.
 */
public interface ServicoTipoConveniadoDAO extends IServicoDAO<Ly_tipo_conveniado> {

	public List<Ly_tipo_conveniado> listar();

	/**
	 * Both arguments are optional. A null or empty one is ignored by the implementation.
	 */
	List<Ly_tipo_conveniado> listar(String tipo, String descricao);

}
