/*
 * Contract for Ly_codcomposicao_aluno persistence, adding a listing of the rows for one unit.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_codcomposicao_aluno;

public interface ServicoCodComposicaoAlunoDAO extends IServicoDAO<Ly_codcomposicao_aluno> {
	List<Ly_codcomposicao_aluno> listarCodComposicaoAluno(String unidade);
}
