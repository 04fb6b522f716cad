/*
 * Extends the generic IServicoDAO for Ly_coord_turma with a listing filtered by course, grade,
 * employee, year and semester.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_coord_turma;

public interface ServicoCoordTurmaDAO extends IServicoDAO< Ly_coord_turma > {
	
	public List<DataMap> listar(String curso, Long gradeID, String grade, String numeroFuncionario, Short ano, Byte semestre);
	
}
