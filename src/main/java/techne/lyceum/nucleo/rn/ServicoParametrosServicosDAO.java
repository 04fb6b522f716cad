package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_parametros_servicos;

public interface ServicoParametrosServicosDAO extends IServicoDAO<Ly_parametros_servicos>
{
	/**
	 * Returns the parameters of a service; the service code is required.
	 */
	public List<DataMap> listarParametrosServico(String p_codServico);
	
	/**Retorna a quantidade de parâmetros que um serviço possui**/
	public int contadorParametrosServico(String p_codServico);
}
