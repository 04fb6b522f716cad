package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_disciplina_turma_dest_aux;
import techne.lyceum.nucleo.tabela.Ly_disciplina_turma_hor_dest_aux;
import techne.lyceum.nucleo.tabela.Ly_grupo_turma_dest_aux;
import techne.lyceum.nucleo.tabela.Ly_grupo_turma_hor_dest_aux;

/**
 * Creates classes (turmas), series grades and schedules from the auxiliary destination rows, and
 * reports on class creation processes. Each step has two overloads: one takes the group rows, the
 * other the per-discipline rows.
 */
public interface ServicoAssistenteCriacaoTurmasAuxiliar {
	/**
	 * Lists class creation processes. A null user code lists them without filtering by user.
	 */
	List<DataMap> listarProcessosCriacaoTurmas(String codUsuario);
	/**
	 * Returns the output file of one class creation process as a DataMap.
	 */
	DataMap obterArquivoSaidaCriacaoTurmas(Long idProcesso);
	
	/**
	 * Cadastra uma turma correspondente ao objeto {@link Ly_grupo_turma_dest_aux}.
	 * 
	 * @param lyGrupoTurmaDestAux objeto da turma a ser cadastrada
	 */
	void cadastrarTurma(Ly_grupo_turma_dest_aux lyGrupoTurmaDestAux);
	
	/**
	 * Cadastra uma turma correspondente ao objeto {@link Ly_disciplina_turma_dest_aux}.
	 * 
	 * @param lyDisciplinaTurmaDestAux objeto da turma a ser cadastrada
	 */
	void cadastrarTurma(Ly_disciplina_turma_dest_aux lyDisciplinaTurmaDestAux);
	
	/**
	 * Cadastra uma turma de grade série correspondente ao objeto {@link Ly_grupo_turma_dest_aux}.
	 * 
	 * @param lyGrupoTurmaDestAux objeto da turma de série a ser cadastrada
	 */
	Long cadastrarTurmaSerie(Ly_grupo_turma_dest_aux lyGrupoTurmaDestAux);
	
	/**
	 * Cadastra uma turma na grade turma da série.
	 * 
	 * @param gradeId
	 * @param ano
	 * @param periodo
	 * @param codDisciplina
	 * @param codTurma
	 */
	void cadastrarGradeTurma(Long gradeId, Short ano, Byte periodo, String codDisciplina, String codTurma);

	/**
	 * Cadastra os horários de uma turma correspondente ao objeto {@link Ly_grupo_turma_hor_dest_aux}.
	 * 
	 * @param lyGrupoTurmaHorDestAux objeto da turma a ter o horário cadastrado
	 * @param codUsuario
	 */
	void cadastrarHorariosDaTurma(Ly_grupo_turma_hor_dest_aux lyGrupoTurmaHorDestAux, String codUsuario);
	
	/**
	 * Cadastra os horários de uma turma correspondente ao objeto {@link Ly_disciplina_turma_hor_dest_aux}.
	 * 
	 * @param lyDisciplinaTurmaHorDestAux objeto da turma a ter o horário cadastrado
	 * @param codUsuario
	 */
	void cadastrarHorariosDaTurma(Ly_disciplina_turma_hor_dest_aux lyDisciplinaTurmaHorDestAux, String codUsuario);
}
