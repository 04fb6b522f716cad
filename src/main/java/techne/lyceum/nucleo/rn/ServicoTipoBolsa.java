package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

/**
 * Tipo de bolsa queries returning DataMap rows instead of Ly_tipo_bolsa entities.
 */
public interface ServicoTipoBolsa {

	/**
	 * Método para buscar os Tipos de Bolsa
	 * @param tipoBolsa
	 * @param descricao
	 * @param apenasAtivos
	 * @return
	 */
	public List<DataMap> listarTiposBolsa(String tipoBolsa, String descricao, boolean apenasAtivos);
	/**
	 * Método que devolve a lista de serviços vinculados a um tipo de bolsa
	 * @param codAluno
	 * @param curso
	 * @param turno
	 * @param curriculo
	 * @param serie
	 * @return
	 */
	List<DataMap> listarServicos(String codAluno, String curso, String turno, String curriculo, String serie);
}
