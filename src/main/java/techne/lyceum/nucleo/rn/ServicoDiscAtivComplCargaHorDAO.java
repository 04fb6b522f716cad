/*
 * DAO contract for rows linking disciplines to complementary activity workload, with a listing
 * filtered by period, offering, course, shift, curriculum and activity type.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_disc_ativ_compl_carga_hor;

public interface ServicoDiscAtivComplCargaHorDAO extends IServicoDAO<Ly_disc_ativ_compl_carga_hor> {

	List<Ly_disc_ativ_compl_carga_hor> listar(Short ano, Byte semestre, String codDisciplina, String codTurma,
			String codCurso, String codTurno, String codCurriculo, String tipoAtivCompl);

}
