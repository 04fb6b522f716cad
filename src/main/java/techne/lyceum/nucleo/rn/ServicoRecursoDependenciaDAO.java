/*
 * DAO contract for resource-per-dependencia records, adding a listing by faculdade and
 * dependencia.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_recurso_dependencia;

public interface ServicoRecursoDependenciaDAO extends IServicoDAO<Ly_recurso_dependencia> {

	public List<Ly_recurso_dependencia> listar(String sFaculdade, String sDependencia);
}
