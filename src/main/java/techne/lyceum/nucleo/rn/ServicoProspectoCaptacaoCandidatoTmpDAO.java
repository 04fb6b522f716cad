/*
 * Adds three prospect-scoped operations to the generic DAO for temporary candidate rows: listing
 * them, removing one and removing all.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_prospecto_captacao_candidato_tmp;

public interface ServicoProspectoCaptacaoCandidatoTmpDAO extends IServicoDAO<Ly_prospecto_captacao_candidato_tmp>{

	List<Ly_prospecto_captacao_candidato_tmp> listar(Long idProspecto);

	void removerUm(Long idProspecto, Long ofertaDeCurso, String nomeCandidato);

	void removerTodos(Long idProspecto);

}
