/*
 * Declares data access for Ly_fiscal_sala_vest records over the generic IServicoDAO operations,
 * adding one listing filtered by concurso and ten flex fields.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_fiscal_sala_vest;

/** Serviço implementado por ServicoFiscalSalaVestDAOImpl. */
public interface ServicoFiscalSalaVestDAO extends IServicoDAO<Ly_fiscal_sala_vest> {

	List<Ly_fiscal_sala_vest> listarFicalSalaVest(String concurso, String flexField01, String flexField02, String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10);
}
