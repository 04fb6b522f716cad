/*
 * DAO contract for Ly_falta records. It extends IServicoDAO with lookups filtered by aluno,
 * disciplina, turma, ano and periodo, and an insert-or-update that takes the old and new record.
 * It also has operations that move, remove or copy records between aluno, turma, ano and periodo
 * combinations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_falta;

public interface ServicoFaltaDAO extends IServicoDAO<Ly_falta> {

	List<Ly_falta> listar(String aluno, String disciplina, String turma, Short ano, Byte periodo);

	List<Ly_falta> listarFaltasPorAlunoTurmaAnoPeriodo(String codAluno, String turma, Short ano, Byte periodo);

	void incluirOuAlterarFalta(Ly_falta faltaAntiga, Ly_falta faltaNova);

	void acertaFaltasNovaTurma(String aluno, String disciplina, String turmaAnterior, String turmaNova, Short anoAnterior, Short anoNovo, Byte periodoAnterior, Byte periodoNovo);

	void removeFaltas(String aluno, String disciplina, String turma, Short ano, Byte periodo, String freq);

	/**
	 * Source values come first, except codDisciplina, which follows codDisciplinaNova; no new
	 * periodo is taken, only anoNovo.
	 */
	void copiaFaltasAlunoTurmaAnteriorParaNovoAlunoTurma(String codAluno, String codTurma, Short ano, Byte periodo, String codAlunoNovo,
			String codTurmaNova, String codDisciplinaNova, String codDisciplina, String codOrigem, Short anoNovo);
}
