/*
 * Contract for the default-assistant rows tied to a grade id, adding two DataMap queries keyed by
 * that grade id.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_auxturmaserie;

public interface ServicoAuxturmaserieDAO extends IServicoDAO<Ly_auxturmaserie> {
	List<DataMap> listarAssistenteEnsinoPadrao(Long gradeId);
	List<DataMap> listarGradeId(Long gradeId);
}
