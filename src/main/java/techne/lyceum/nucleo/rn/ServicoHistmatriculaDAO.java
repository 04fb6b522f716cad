/*
 * Data-access contract for student enrolment history rows. It covers listing by student,
 * optionally narrowed by institution, year and period, and fetching one row by student, ordem,
 * year, period and discipline. It also checks curriculum use.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_histmatricula;

public interface ServicoHistmatriculaDAO extends IServicoDAO<Ly_histmatricula> {
	
	List<Ly_histmatricula> listar(String aluno, String codInstituicao, Short ano, Byte periodo);

	List<Ly_histmatricula> listar(String aluno);

	boolean existeCurriculoHistorico(String curso, String turno, String curriculo, String disciplina);
	
	Ly_histmatricula obter(String aluno, Short ordem, Short ano, Byte periodo, String disciplina);
}
