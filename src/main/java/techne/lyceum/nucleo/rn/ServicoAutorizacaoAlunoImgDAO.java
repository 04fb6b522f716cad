/*
 * Data-access contract for Ly_autorizacao_aluno_img with no operations beyond IServicoDAO.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_autorizacao_aluno_img;

public interface ServicoAutorizacaoAlunoImgDAO extends IServicoDAO<Ly_autorizacao_aluno_img> {

}
