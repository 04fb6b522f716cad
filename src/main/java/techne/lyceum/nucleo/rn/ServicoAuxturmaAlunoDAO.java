/*
 * Declares data access for Ly_auxturma_aluno rows, adding a listing filtered by assistant, year,
 * term, discipline and class, with QueryAttributes.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_auxturma_aluno;

public interface ServicoAuxturmaAlunoDAO extends IServicoDAO<Ly_auxturma_aluno> {

	public List<Ly_auxturma_aluno> listarAlunosAux( String auxiliar, Short ano, Byte semestre, String disciplina, String turma, QueryAttributes queryAttributes );

}
