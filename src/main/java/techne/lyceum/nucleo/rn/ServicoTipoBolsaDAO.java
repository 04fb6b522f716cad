package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_tipo_bolsa;

/**
 * 
 * Interface de acesso ao serviço de Tipo de Bolsa
 * 
 */

public interface ServicoTipoBolsaDAO extends IServicoDAO<Ly_tipo_bolsa> {
	
	public List<Ly_tipo_bolsa> listar(String tipoBolsa);	
	
	/**
	 * Takes the code before the description, in the parameter order of
	 * ServicoTipoBolsa.listarTiposBolsa.
	 */
	public List<DataMap> buscarTipoBolsa(String codTipoBolsa, String nomeTipoBolsa);
	
}
