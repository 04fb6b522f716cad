package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_tipo_questionario;

/**
 * Interface for question-type lookups. A null or empty filter argument is ignored, and
 * descriptions match anywhere in the text.
 */
public interface ServicoTipoQuestionarioDAO extends IServicoDAO<Ly_tipo_questionario> {

	/*
	 * Lista tipos de questionario filtrando por codigo e descricao
	 */
	List<Ly_tipo_questionario> listarTiposQuestionariosSearch(
			String codTipoQuestionario,String ldDescricao);

	/*
	 * Lista tipos de questionario filtrando pela descricao
	 */
	List<Ly_tipo_questionario> listarTiposQuestionariosSearch(
			String ldDescricao);
	
	/**
	 * Returns the single type with this code as a map. Returns an empty map, never null, when no
	 * row or several rows match.
	 */
	DataMap getTipoQuestionarioSearch(String codTipoQuestionario);
	
	/**
	 * Only applications flagged socio_economico = 'S' are listed. Each non-empty filter is a
	 * partial match.
	 */
	List<DataMap> listarQuestionarios(String tipoQuestionario, String questionario, String aplicacao);

}
