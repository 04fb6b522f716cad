package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_agenda_aluno;

/**
 * DAO for Ly_agenda_aluno. listar takes aluno, disciplina and turma as three Strings in a row, so
 * swapping any of them compiles.
 */
public interface ServicoAgendaAlunoDAO extends IServicoDAO<Ly_agenda_aluno> {
	
	/**
	 * Obtém os dados filtrados
	 * 
	 * @param aluno código do aluno
	 * @param disciplina código da disciplina
	 * @param turma código da turma
	 * @param ano Ano de Letivo
	 * @param periodo Semestre Letivo
	 * @param estagio código do estágio / trabalho
	 * @return lista de situação dos alunos no controle de frequência/notas
	 */
	public List<Ly_agenda_aluno> listar(String aluno, String disciplina, String turma, Short ano, Byte periodo, String estagio);
}
