/*
 * Data-access contract for Ly_autorizacao_aluno with no operations beyond IServicoDAO.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_autorizacao_aluno;

public interface ServicoAutorizacaoAlunoDAO extends IServicoDAO<Ly_autorizacao_aluno> {
   
}
