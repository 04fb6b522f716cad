package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_tipo_nivel_idioma;

/**
 * Interface que declara as validacoes e logicas necessarias na manipulacao de objetos de Ly_tipo_nivel_idioma.
 */
public interface ServicoTipoNivelIdiomaDAO extends IServicoDAO<Ly_tipo_nivel_idioma>
{
	List<Ly_tipo_nivel_idioma> listar ();

	/**
	 * Returns the description for the code, or null when the code is empty or unknown.
	 */
	String obtemTipoNivelIdiomaPorID(String codTipoNivelIdioma);
}
