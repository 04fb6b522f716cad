package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;

/**
 * Access to LY_OPCOES_ONLINE rows, listed with setor and conjunto descriptions.
 */
public interface ServicoOpcoesOnlineDAO extends IServicoDAO<Ly_opcoes_online> {

	/**
	 * 
	 * <b>listar</b><br>
	 * <p>Listar as opções online.</p>
	 *
	 * @return Opções online.
	 */
	List<Ly_opcoes_online> listar();
}
