/*
 * Declares the data-access contract for Ly_avaliacao_concurso, adding a listing by concurso and a
 * hand-written insert.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_avaliacao_concurso;

public interface ServicoAvaliacaoConcursoDAO
		extends
		IServicoDAO<Ly_avaliacao_concurso> {

	List<Ly_avaliacao_concurso> listarAvaliacoesConcurso(String concurso);

	Ly_avaliacao_concurso inserirNaMao(Ly_avaliacao_concurso entidadeNova);
}
