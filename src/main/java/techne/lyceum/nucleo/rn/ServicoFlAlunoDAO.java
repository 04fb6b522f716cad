/*
 * DAO contract for Ly_fl_aluno, adding lookup by student and insert-or-update.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_fl_aluno;

public interface ServicoFlAlunoDAO extends IServicoDAO<Ly_fl_aluno> {
	Ly_fl_aluno listar(String aluno);
	void cadastrarOuAlterar(final Ly_fl_aluno flAluno);
}
