/*
 * Data-access contract for Ly_avaliacao_gabarito: a listing filtered by concurso, chave,
 * avaliacao, lingua and area, and a hand-written insert returning the stored entity.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_avaliacao_gabarito;

public interface ServicoAvaliacaoGabaritoDAO extends IServicoDAO<Ly_avaliacao_gabarito> {
	
	List<Ly_avaliacao_gabarito> listarAvaliacaoGabarito(String concurso, Long chave, String avaliacao, String lingua, String area);
	Ly_avaliacao_gabarito inserirNaMao(Ly_avaliacao_gabarito entidadeNova);
}
