package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_manual_candidato;

/**
 * Interface do serviço de manual do candidato
 */
public interface ServicoManualCandidatoDAO extends
						IServicoDAO<Ly_manual_candidato> {

	/**
	 * Método que executa consulta de manual do candidato.
	 * 
	 * @param manualCandidato
	 * @return A lista de manuais encontrados.
	 */
	List<Ly_manual_candidato> listarManualCandidato(
						String manualCandidato);

	/**
	 * Verifica se o manual do candidato já foi criado
	 * pelo código passado por parâmetro.
	 * 
	 * @param manualCandidato
	 * @return verdadeiro se existe
	 */
	boolean existeManualCandidato(String manualCandidato);

	/**
	 * Consulta o manual do candidato pelo código passado por parâmetro.
	 * 
	 * @param manualCandidato
	 * @return O manual do candidato
	 */
	DataMap obterManualCandidato(String manualCandidato);

}
