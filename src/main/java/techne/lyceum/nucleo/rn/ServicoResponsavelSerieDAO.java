/*
 * Declares one query beyond IServicoDAO for Ly_responsavel_serie: an entity list filtered by
 * curso, turno and curriculo together with ten flex-field strings.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_responsavel_serie;

/** Serviço implementado por ServicoResponsavelSerieDAOImpl. */
public interface ServicoResponsavelSerieDAO extends IServicoDAO<Ly_responsavel_serie> {

	List<Ly_responsavel_serie> listarResponsavelSerieFlexField(String curso, String turno, String curriculo, String flexField01, String flexField02, String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10);
}
