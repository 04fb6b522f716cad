package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

/**
 * Interface do serviço de fechamento de período letivo.
 */
public interface ServicoFechaPerLetivo {

	public List<DataMap> listarAlunosTurmaHistorico(Short ano, Byte semestre, String faculdade, String curso,
			String turma);

	/**
	 * The period is given as year plus a Byte semestre. The boolean result is defined by the
	 * implementation.
	 */
	public boolean fechamentoPeriodoLetivoTurma(Short ano, Byte semestre, String faculdade, String curso, Boolean matriz,
			String usuario);

	public boolean desfazFechamentoPeriodoLetivoTurma(Short ano, Byte semestre, String faculdade, String curso);

	public void fechamentoPeriodoLetivoAluno(String aluno, Boolean matriz,
			String usuario);

	/**
	 * Per-student transfers into history take the period as ano plus a Byte periodo. This is the
	 * same kind of value the class-level methods call semestre.
	 */
	public void transfereMatriculasParaHistorico(String aluno, String faculdade, String curso, Short ano, Byte periodo, String turma);

	public void transfereNotasParaHistorico(String aluno, String faculdade,
			String curso, Short ano, Byte periodo, String turma);

	public void transfereFaltasParaHistorico(String aluno, String faculdade,
			String curso, Short ano, Byte periodo, String turma);

	/**
	 * The DataMap variants carry their arguments as map entries rather than typed parameters.
	 * Callers must fill the keys the implementation reads.
	 */
	public void desfazFechamentoPeriodoLetivoAluno(DataMap dados);

	public void transfereHistoricoParaMatricula(DataMap dados);

	public void transfereEstagioParaHistorico(DataMap dados);
	
	public void transfereDocsEstagiosHistorico(DataMap dados);

	public void transfereHistoricoEstagios(DataMap dados);

	public void transfereHistoricoAtivEstagios(DataMap dados);

	public void transfereHistoricoEmpresasEstagios(DataMap dados);
	
	/**
	 * Transfere as atividades de estágios do aluno para o Histórico
	 * @param dados
	 */
	public void transfereAtvsEstagioParaHistorico(DataMap dados);
	
	/**
	 * Transfere as empresas de estágio do aluno para o Histórico
	 * @param dados
	 */
	public void transfereEmpresaEstagioParaHistorico(DataMap dados);

	public void transfereHistoricoNotas(DataMap dados);

	public void transfereHistoricoFaltas(DataMap dados);

	public void transfereHistoricoDocsEstagios(DataMap dados);

	/**
	 * Takes the same student, faculdade, curso, period and turma arguments as the other
	 * per-student transfers.
	 */
	public void transfereMatriculasGradeParaHistorico(String aluno, String faculdade, String curso, Short ano, Byte semestre,
			String turma);

	/**
	 * Identifies the class by unidadeEnsino, unidadeFisica, curso and disciplina rather than by
	 * faculdade.
	 */
	public void limpaDadosTurma(String unidadeEnsino, String unidadeFisica, String curso, String disciplina, Short ano,
			Byte semestre, String turma);

	/**
	 * Transfere as Sub-disciplinas do aluno para o Histórico
	 * @param dados
	 */
	public void transfereSubDisciplinaParaHistorico(DataMap dados);
	
	/**
	 * Works on one student's disciplines for a period, alongside listarDisciplinaAlunoReabertura,
	 * which takes the same arguments.
	 */
	public void desfazFechamentoPeriodoLetivoAlunoDisciplinas(Short ano, Byte periodo, String faculdade, String curso, String aluno);

	public List<DataMap> listarDisciplinaAlunoReabertura(Short ano, Byte periodo,
			String faculdade, String curso, String aluno);
	

}
