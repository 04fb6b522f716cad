/*
 * Declares the service contract for internship (estágio) records: the inherited generic DAO
 * operations for Ly_estagio, a per-student listing, lookups of the student's enrolled internship
 * classes and disciplines, and two bulk operations that move an internship to another class or
 * copy it to another student.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_estagio;

public interface ServicoEstagioDAO extends IServicoDAO<Ly_estagio> {
	
	List<Ly_estagio> listar(final String aluno);

	List<DataMap> listarTurmasEstagioMatricula(final String aluno);

	List<DataMap> listarDisciplinasEstagioMatricula(final String aluno);

	void acertaEstagioNovaTurma(final String aluno, final String disciplina, final String  turmaAnterior, final String turmaNova, final Short anoAnterior,
			final Short anoNovo, final Byte periodoAnterior, final Byte periodoNovo);

	void transfereEstagioNovoAlunoTurma(final String alunoAnterior, final String  alunoNovo, final String disciplina, final String  turmaAnterior, final String turmaNova,
				final Short anoAnterior, final Short anoNovo, final Byte periodoAnterior, final Byte periodoNovo);
}
