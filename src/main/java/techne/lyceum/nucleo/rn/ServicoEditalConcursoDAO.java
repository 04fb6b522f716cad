/*
 * Declares the edital lookups for a concurso: listing, existence test, and a download map of one
 * document.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_edital_concurso;

public interface ServicoEditalConcursoDAO extends IServicoDAO<Ly_edital_concurso> {
	
	List<Ly_edital_concurso> listarEditarConcurso(String pConcurso);
	
	boolean existeEditalConcurso(String pConcurso);

	DataMap obterEditalConcurso(String pConcurso);
}
