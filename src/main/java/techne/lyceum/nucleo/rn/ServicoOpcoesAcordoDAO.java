/*
 * Extends the generic DAO contract for online agreement options with a listing filtered by year,
 * period, unit and course.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes_acordo;

public interface ServicoOpcoesAcordoDAO extends IServicoDAO<Ly_opcoes_acordo> {

	public List<Ly_opcoes_acordo> listar(Short ano, Byte periodo, String unidade, String curso);
	
}
