/*
 * Typed DAO service contract for Ly_cheque_aluno, adding nothing to IServicoDAO.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_cheque_aluno;

public interface ServicoChequeAlunoDAO extends IServicoDAO<Ly_cheque_aluno> {

}
