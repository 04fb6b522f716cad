/*
 * Contract for student transfers: listing a student's transfers, carrying them out manually,
 * automatically, on the current system date, or between classes by discipline, preferred physical
 * unit, grade or unit and course, and supplying the lookups those screens need. The lookups cover
 * pending disciplines, class and subclass option lists, discipline situations, transfer reasons
 * and the disciplines and subclasses available in a new grade.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.td.TransferenciaTurmaTD;

public interface ServicoTransferencia {

	public List<DataMap> listarTransferencias(String codAluno);
	/**
	 * One overload takes flags for cancelling enrollments and options plus the list of pending
	 * enrollments; the other takes only a confirmar flag.
	 */
	public void efetivarTransferenciaDeAluno(DataMap dadosTransf, boolean cancelaMatr, boolean cancelaOpt, List<DataMap> matrPendentes);
	public void efetivarTransferenciaDeAluno(DataMap dadosTransf, Boolean confirmar);

	
	public void efetivarTransferenciaAutomaticaDeAluno(DataMap dadosTransf, boolean cancelaMatr, boolean cancelaOpt, List<DataMap> matrPendentes);
	public List<DataMap> listarDisciplinasPendentes(String aluno, String curso, String turno, String curriculo, Short serie, String ano, String periodo, String turmaPref);
	
	public List<DataMap> listarTurmaLov(String disciplina, Short ano, Byte semestre, String tipo, String unidadeFisica, String curso);
	/**
	 * Same as the overload above but also filtered by serie.
	 */
	public List<DataMap> listarTurmaLov(String disciplina, Short ano, Byte semestre, String tipo, String unidadeFisica, String curso, Short serie);
	
	public List<DataMap> listarSubTurma1Lov(String disciplina, Short ano, Byte semestre, String tipo, String unidadeFisica, String curso);
	public List<DataMap> listarSubTurma2Lov(String disciplina, Short ano, Byte semestre, String tipo, String unidadeFisica,String curso);
	
	List<DataMap> listarSituacaoDisciplina();
	
	public void transferirHistoricosAluno(String aluno, String alunoNovo);
	
	List<DataMap> listarMotivosTransferencia();
	
	void efetivarTransferenciaTurmaDisciplina(TransferenciaTurmaTD transferenciaTurma);
	void efetivarTransferenciaTurmaPrefUnidFisica(TransferenciaTurmaTD transferenciaTurma);
	void efetivarTransferenciaTurmaMatGrade(TransferenciaTurmaTD transferenciaTurma);
	/**
	 * Unlike the other class-transfer methods this one returns the resulting Ly_aluno and takes
	 * the chosen subclasses as maps.
	 */
	Ly_aluno efetivarTransferenciaTurmaUnidFisicaCurso(TransferenciaTurmaTD transferenciaTurma, List<DataMap> subturmasSelecionadas);
	
	/**
	 * Metodo para efetivar transferencia de aluno na data atual do sistema.
	 */
	void efetivarTransferenciaDeAlunoDataAtual(DataMap dadosTransf, Boolean confirmar);
	
	/**
	 * Método para listar e montar o combobox de Disciplinas, Subturma 1 e Subturma 2 para a tela de confirmacao.
	 */
	List<DataMap> listarDiscipliasComSubturmasGradeNova(String codCursoNovo, String turnoNovo, String turnoTurmaNovo, String curriculoNovo, Short serieNova);

	/**
	 * Não mostrar turmas da grade atual e nem turmas em que a capacidade dela
	 * esteja excedida.
	 */
	List<Ly_turma> listarSubturmasDiscponiveisGradeNova(String codUnidadeFisicaNovo, String codCursoNovo, String turnoAlunoNovo, String turnoTurmaNovo, String curriculoNovo, Short serieNova, String codTurmaNovo, Short ano, Byte periodo, String disciplina, Integer nivelInt);
}
