package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_conj_resp_finan;
import techne.lyceum.nucleo.tabela.Ly_def_conj_resp_finan;

/**
 * Interface para os todos os serviços relacionados à tabela {@link Ly_conj_resp_finan}.
 */
public interface ServicoConjRespFinanDAO extends IServicoDAO<Ly_conj_resp_finan> {	
	
	/**
	 * Lista os responsáveis associados a um conjunto.
	 * @param conjunto O conjunto de responsáveis.
	 * @return A lista de responsáveis para o conjunto informado.
	 */
	public List<Ly_conj_resp_finan> listar(String conjunto);	
	
	/**
	 * Obtém os conjuntos de responsáveis.
	 * @return A lista de definições dos conjuntos de responsáveis.
	 */
	public List<Ly_def_conj_resp_finan> obterConjRespFinan();
	
}
