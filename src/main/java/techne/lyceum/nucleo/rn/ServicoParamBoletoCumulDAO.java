package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_param_boleto_cumul;

/** Interface para o serviço de Ly_param_boleto_cumul. */
public interface ServicoParamBoletoCumulDAO extends IServicoDAO<Ly_param_boleto_cumul> {

	/**
	 * Lista os param boleto cumul
	 * 
	 * @param ano
	 *            ano a ser buscado
	 * @param semestre
	 *            semestre a ser buscado
	 * @return param boleto cumul
	 */
	List<Ly_param_boleto_cumul> listar(Short ano, Byte semestre);

}
