package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_kit_servicos;

/**
 * Passing a null or empty codKit lists the services of every kit.
 */
public interface ServicoKitServicosDAO extends IServicoDAO<Ly_kit_servicos> {
	
	/**
	 * 
	 * Lista os serviços de um kit
	 * 
	 * @param codKit
	 * @return
	 */
	public List<Ly_kit_servicos> listarServicosKit(String codKit);

}
