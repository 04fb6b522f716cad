/*
 * Declares Ly_serie_grp_eletivas queries beyond IServicoDAO: one entity found by curso, turno,
 * curriculo, grupoDisc and a Short serie, and a list filtered by curso, turno, curriculo and ten
 * flex-field strings.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_serie_grp_eletivas;

/** Serviço implementado por ServicoSerieGrpEletivasDAOImpl. */
public interface ServicoSerieGrpEletivasDAO extends IServicoDAO<Ly_serie_grp_eletivas> {

	Ly_serie_grp_eletivas obterGrupoDisciplina(String curso, String turno, String curriculo, String grupoDisc, Short serie);
	List<Ly_serie_grp_eletivas> listarSerieGrpEletivas(String curso, String turno, String curriculo, String flexField01, String flexField02, String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10);
}
