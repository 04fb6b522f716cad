/*
 * Typed DAO contract for Ly_grade_turma, adding nothing beyond IServicoDAO.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_grade_turma;

public interface ServicoGradeTurmaDAO extends IServicoDAO<Ly_grade_turma> {
}
