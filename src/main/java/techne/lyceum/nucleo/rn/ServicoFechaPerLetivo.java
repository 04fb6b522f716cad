/*
 * Declares the operations for closing and reopening an academic period, either for a whole class
 * identified by ano, semestre, disciplina and turma or for one aluno. The transfere methods take
 * their keys either as explicit arguments or packed in a DataMap. The two listing methods return
 * their rows as DataMap.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

/**
 * Interface do serviço de fechamento de período letivo.
 */
public interface ServicoFechaPerLetivo {

	public List<DataMap> listarAlunosTurmaHistorico(Short ano, Byte semestre, String disciplina, String turma,
			String aluno);

	/**
	 * Class-level closing returns a boolean. The per-student form below takes the same
	 * ignoraInconcluido flag and utilizaUnidadeNoHistorico string but returns nothing.
	 */
	public boolean fechamentoPeriodoLetivoTurma(Short ano, Byte semestre, String disciplina, String turma, Boolean ignoraInconcluido,
			String utilizaUnidadeNoHistorico);

	public boolean desfazFechamentoPeriodoLetivoTurma(Short ano, Byte semestre, String disciplina, String turma);

	public void fechamentoPeriodoLetivoAluno(String aluno, Boolean ignoraInconcluido,
			String utilizaUnidadeNoHistorico);

	/**
	 * Here the term argument is named periodo; the grade-related variant further down takes the
	 * same keys with it named semestre.
	 */
	public void transfereMatriculasParaHistorico(String aluno, String faculdade, String curso, Short ano, Byte periodo, String turma);

	public void transfereNotasParaHistorico(String aluno, String disciplina,
			String turma, Short ano, Byte semestre, String utilizaUnidadeNoHistorico);

	public void transfereFaltasParaHistorico(String aluno, String disciplina,
			String turma, Short ano, Byte semestre, String utilizaUnidadeNoHistorico);

	/**
	 * From here each method receives all of its input in one DataMap, so the keys it reads are set
	 * by the implementation, not by the signature.
	 */
	public void desfazFechamentoPeriodoLetivoAluno(DataMap alunoMap);

	public void transfereHistoricoParaMatricula(DataMap alunoMap);

	public void transfereEstagioParaHistorico(DataMap alunoMap);
	
	public void transfereDocsEstagiosHistorico(DataMap alunoMap);

	public void transfereHistoricoEstagios(DataMap alunoMap);

	public void transfereHistoricoAtivEstagios(DataMap alunoMap);

	public void transfereHistoricoEmpresasEstagios(DataMap alunoMap);
	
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

	public void transfereHistoricoNotas(DataMap alunoMap);

	public void transfereHistoricoFaltas(DataMap alunoMap);

	public void transfereHistoricoDocsEstagios(DataMap alunoMap);

	public void transfereMatriculasGradeParaHistorico(String aluno, String faculdade, String curso, Short ano, Byte semestre,
			String turma);

	/**
	 * Besides the class key, this also takes unidadeEnsino, unidadeFisica and curso.
	 */
	public void limpaDadosTurma(String unidadeEnsino, String unidadeFisica, String curso, String disciplina, Short ano,
			Byte semestre, String turma);

	/**
	 * Transfere as Sub-disciplinas do aluno para o Histórico
	 * @param dados
	 */
	public void transfereSubDisciplinaParaHistorico(DataMap dados);
	
	/**
	 * Takes the class key plus one aluno, the same five arguments as the listing methods.
	 */
	public void desfazFechamentoPeriodoLetivoAlunoDisciplinas(Short ano, Byte semestre, String disciplina, String turma, String aluno);

	public List<DataMap> listarDisciplinaAlunoReabertura(Short ano, Byte semestre,
			String disciplina, String turma, String aluno);
	

}
