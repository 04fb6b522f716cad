/*
 * Contract for a DAO service over Ly_mini_curriculo, looked up by person. It covers fetching a
 * person's record, checking whether one exists, returning its document as a DataMap, and listing
 * records under optional filters.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_mini_curriculo;

public interface ServicoMiniCurriculoDAO extends IServicoDAO<Ly_mini_curriculo>
{
	Ly_mini_curriculo buscarMiniCurriculoPorPessoa(Long pessoa);	
	
	DataMap obterDocMiniCurriculo(Long pessoa);
	
	boolean existeMiniCurriculoPorPessoa(Long pessoa);	
		
	List<Ly_mini_curriculo> listarCurriculosPessoas(String pessoa, String oferta, String concurso, String somenteCandidato);
	
	DataMap baixarMiniCurriculo(String pessoa);

}
