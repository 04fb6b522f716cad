/*
 * Contract for teacher leave services: the generic DAO operations plus listing leaves by teacher.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_licenca_docente;

public interface ServicoLicencaDocenteDAO extends IServicoDAO<Ly_licenca_docente> {

	List<Ly_licenca_docente> listar(String docente);

}
