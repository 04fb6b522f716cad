/*
 * Service contract for a grade's Ly_grade_prova rows: listing them with a subperiod argument, and
 * copying them into a discipline and class.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_grade_prova;

public interface ServicoGradeProvaDAO extends IServicoDAO<Ly_grade_prova> {

	List<Ly_grade_prova> listarProvasDaTurmaSerie(Long gradeId, Byte subperiodo);

	void copiarGradeProvaNaProvaDaTurmaDisciplina(Long gradeId, Short ano, Byte periodo, String codDisciplina, String codTurma);

}
