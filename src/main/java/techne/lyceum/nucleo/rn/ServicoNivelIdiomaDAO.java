/*
 * Contract for listing Ly_nivel_idioma records and resolving a level code to its description.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_nivel_idioma;

public interface ServicoNivelIdiomaDAO extends IServicoDAO<Ly_nivel_idioma> {

	List<Ly_nivel_idioma> listar();
	
	String obtemNivelIdiomaPorID(String codNivelIdioma);

}
