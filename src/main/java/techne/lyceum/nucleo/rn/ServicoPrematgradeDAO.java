/*
 * Declares data access for Ly_prematgrade records by student and period, plus bulk removal, a
 * single-record lookup and the pre-enrollments tied to a student's record.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;
import techne.lyceum.nucleo.tabela.Ly_prematgrade;

public interface ServicoPrematgradeDAO extends IServicoDAO<Ly_prematgrade> {

    List<Ly_prematgrade> listar(String codAluno);

    List<Ly_prematgrade> listar(String codAluno, Short anoLetivo, Byte semestreLetivo);

    void removerPreMatGradesAluno(String codAluno);

    Ly_prematgrade obtemPreMatGradeMaisRecente(String aluno, Short ano, Byte periodo);

    List<Ly_pre_matricula> listarPreMatriculasPreMatgrade(String aluno, Short ano, Byte periodo);
}
