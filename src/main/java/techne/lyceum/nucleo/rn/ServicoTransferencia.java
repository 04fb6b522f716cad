package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.td.TransferenciaTurmaTD;

/**
 * Student transfers between courses, grades, units and classes, plus the lookups the transfer
 * screens use.
 */
public interface ServicoTransferencia {

	public List<DataMap> listarTransferencias(String cod_pessoa);
	/**
	 * The grade flag and the selected classes decide where the student lands.
	 */
	public void efetivarTransferenciaDeAluno(DataMap dadosTransferencia, boolean isMesmaGrade, boolean isNetAnhanguera, List<DataMap> turmasSelecionadas);
	/**
	 * The Boolean overload shares its parameters with efetivarTransferenciaDeAlunoDataAtual.
	 */
	public void efetivarTransferenciaDeAluno(DataMap dadosTransferencia, Boolean isDataAtual);

	
	/**
	 * Automatic variant with the same parameters as the manual transfer above.
	 */
	public void efetivarTransferenciaAutomaticaDeAluno(DataMap dadosTransferencia, boolean isMesmaGrade, boolean isNetAnhanguera, List<DataMap> turmasSelecionadas);
	public List<DataMap> listarDisciplinasPendentes(String cod_pessoa, String cod_curso, String cod_grade, String cod_unidade, Short ano, String cod_semestre, String cod_turma, String cod_disciplina_origem);
	
	/**
	 * Lists classes for the given course, year, period, unit, subject and grade.
	 */
	public List<DataMap> listarTurmaLov(String cod_curso, Short ano, Byte periodo_semestre, String cod_unidade, String cod_disciplina, String cod_grade);
	/**
	 * Same as above, further filtered by the class semester.
	 */
	public List<DataMap> listarTurmaLov(String cod_curso, Short ano, Byte periodo_semestre, String cod_unidade, String cod_disciplina, String cod_grade, Short semestre_turma);
	
	/**
	 * Lists first subclasses of the given class. Unlike the class lookups, it takes no grade.
	 */
	public List<DataMap> listarSubTurma1Lov(String cod_curso, Short ano, Byte periodo_semestre, String cod_unidade, String cod_disciplina, String cod_turma);
	/**
	 * Same parameters as listarSubTurma1Lov, for second subclasses.
	 */
	public List<DataMap> listarSubTurma2Lov(String cod_curso, Short ano, Byte periodo_semestre, String cod_unidade, String cod_disciplina,String cod_turma);
	
	List<DataMap> listarSituacaoDisciplina();
	
	public void transferirHistoricosAluno(String cod_pessoa, String cod_curso);
	
	List<DataMap> listarMotivosTransferencia();
	
	void efetivarTransferenciaTurmaDisciplina(TransferenciaTurmaTD transferenciaTurma);
	void efetivarTransferenciaTurmaPrefUnidFisica(TransferenciaTurmaTD transferenciaTurma);
	void efetivarTransferenciaTurmaMatGrade(TransferenciaTurmaTD transferenciaTurma);
	/**
	 * The only class-transfer method that returns something. It takes the student's history rows
	 * and returns the resulting student.
	 */
	Ly_aluno efetivarTransferenciaTurmaUnidFisicaCurso(TransferenciaTurmaTD transferenciaTurma, List<DataMap> lyHistoricos);
	
	/**
	 * Metodo para efetivar transferencia de aluno na data atual do sistema.
	 */
	void efetivarTransferenciaDeAlunoDataAtual(DataMap dadosTransferencia, Boolean isDataAtual);
	
	/**
	 * Método para listar e montar o combobox de Disciplinas, Subturma 1 e Subturma 2 para a tela de confirmacao.
	 */
	List<DataMap> listarDiscipliasComSubturmasGradeNova(String codTransferencia, String codUnidadeEnsinoNova, String codCurso, String codGradeCurricularNova, Short anoSemestre);

	/**
	 * Não mostrar turmas da grade atual e nem turmas em que a capacidade dela
	 * esteja excedida.
	 */
	List<Ly_turma> listarSubturmasDiscponiveisGradeNova(String codAlunoCurso, String codDepartamentoDisc, String codUnidadeNova, String codGradeNova, String codDisciplinaNova, Short ano, String semestre, Short quadrimestre, Byte periodoQuadri, String codTurmaAtual, Integer limiteAtualExtapolado);
}
