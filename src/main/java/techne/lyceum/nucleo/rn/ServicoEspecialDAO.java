package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_especial;

/**
 * The filtered listar skips null or empty arguments, so passing none returns every row.
 */
public interface ServicoEspecialDAO extends IServicoDAO<Ly_especial> {
	/**
	 * Retorna uma lista de Ly_especial.
	 * 
	 * */
	public List<Ly_especial> listar();
	/**
	 * Retorna uma lista de Ly_especial a ser exibida na tela
	 * @param candidato
	 * @param concurso
	 * @param tipo_func
	 * @param unidade_trab
	 * @return lista filtrada de Ly_especial
	 */
	public List<Ly_especial> listar(String candidato, String concurso, String tipo_func, String unidade_trab);
}
