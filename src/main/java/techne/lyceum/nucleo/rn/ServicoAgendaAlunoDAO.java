package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_agenda_aluno;

/**
 * DAO for Ly_agenda_aluno. listar takes curso, turma and disciplina as three Strings in a row, so
 * swapping any of them compiles.
 */
public interface ServicoAgendaAlunoDAO extends IServicoDAO<Ly_agenda_aluno> {
	
	/**
	 * Obtém os dados filtrados
	 * 
	 * @param curso código do curso
	 * @param turma código da turma
	 * @param disciplina código da disciplina
	 * @param ano Ano de Letivo
	 * @param codSemestre Semestre Letivo
	 * @param aluno código do aluno
	 * @return lista de situação dos alunos no controle de frequência/notas
	 */
	public List<Ly_agenda_aluno> listar(String curso, String turma, String disciplina, Short ano, Byte codSemestre, String aluno);
}
