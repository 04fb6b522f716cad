/*
 * Declares data access for Ly_detalhes_curriculo: the inherited IServicoDAO operations, an
 * existence check and a filtered list, both keyed by curso, turno and curriculo.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_detalhes_curriculo;

/** Serviço implementado por ServicoDetalhesCurriculoDAOImpl. */
public interface ServicoDetalhesCurriculoDAO extends IServicoDAO<Ly_detalhes_curriculo> {

	/**
	 * The method name is spelled existeRegstro, and implementations and callers must use it
	 * exactly as written.
	 */
	Boolean existeRegstro(String curso, String turno, String curriculo);
	List<Ly_detalhes_curriculo> listarDetalhesCurriculo(String curso, String turno, String curriculo, String flexField01, String flexField02, String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10);
}
