package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_concurso_continuo;

/**
 * This is the DAO for LY_CONCURSO_CONTINUO, the evaluation stages of continuous selection
 * processes.
 */
public interface ServicoConcursoContinuoDAO extends IServicoDAO<Ly_concurso_continuo> {

	/**
	 * Este método tem por objetivo listar os registros que estão na LY_CONCURSO_CONTINUO (etapas de avaliações) por um determinado concurso.
	 * @return			Uma lista de {@link Ly_concurso_continuo} com as avaliações presentes naquele concurso.
	 * @param concurso	ID do concurso em que se deseja as avaliações.
	 */
	List<Ly_concurso_continuo> listarAvaliacoesPorEtapa(String concurso);
	
	/**
	 * Este método tem por objetivo verificar se as etapas possuem LY_CONCURSO_CONTINUO. Ou seja, se possui processos seletivos continuados.
	 * @return				  TRUE caso exista (FALSO caso contrário).
	 * @param etapa			  ID da etapa em que se deseja verificar.
	 */
	Boolean possuiAvaliacaoPorEtapa(final String etapa);

	/**
	 * Lists LY_CONCURSO_CONTINUO rows for the given etapa.
	 */
	List<Ly_concurso_continuo> listarConcursoContinuo(String etapa);
	

}
