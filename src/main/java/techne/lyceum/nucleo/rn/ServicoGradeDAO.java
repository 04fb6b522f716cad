/*
 * Declares lookups of curriculum grade rows (Ly_grade) alongside the generic IServicoDAO
 * operations. Grades are found by course, shift, curriculum, discipline and ideal series, and
 * obterGrade is overloaded with and without the series. Other methods list grades by discipline
 * with QueryAttributes, or by codAluno and codDisciplina.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_grade;

public interface ServicoGradeDAO extends IServicoDAO<Ly_grade> {
	
	List<Ly_grade> listarGrade(String curso, String turno, String curriculo, String disciplina, Short serie_ideal);
	
	Ly_grade obterGrade(String curso, String turno, String curriculo, String disciplina, Short serieIdeal);
	
	Ly_grade obterGradeCurriculosDisciplina(String disciplina);
	
	List<Ly_grade> listarGradeDisciplinas(String curso, String turno, String curriculo, String serie);

	List<Ly_grade> listarGradesPorDisciplina(String disciplina, QueryAttributes queryAttributes);
	
	Ly_grade obterGrade(String curso, String turno, String curriculo, String disciplina);

	List<Ly_grade> listarGradeAluno(String codAluno, String codDisciplina);
	
}
