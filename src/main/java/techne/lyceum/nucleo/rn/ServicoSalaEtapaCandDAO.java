package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_sala_etapa_cand;

/**
 * Interface de serviço de acesso a dados de Ly_sala_etapa_cand
 * 
 * @see techne.data.IServicoDAO
 *
 */
public interface ServicoSalaEtapaCandDAO extends IServicoDAO<Ly_sala_etapa_cand> {
	
	/**
	 * Lists the Ly_sala_etapa_cand rows for the given concurso and candidato.
	 */
	public List<Ly_sala_etapa_cand> listarSalaEtapaCand(String concurso,String candidato);
}
