package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_dados_hist;

/**
 * Queries over a student's academic history and maintenance of the records kept when an enrollment
 * is interrupted.
 */
public interface ServicoHistorico {

	/**
	 * Each result row is a DataMap whose keys are the columns selected by the implementing query.
	 */
	public List<DataMap> listarDisciplinasCursadas(Long idPessoa, String idAluno, Short ano, Byte semestre, String idDisciplina);

	public List<DataMap> listarDisciplinasCursadasAluno(String codAluno);

	public List<DataMap> listarAtividadesComplementares(Long idPessoa, String idAluno, Short ano, Byte semestre, String idAtividade, String tipoAtividade);

	public List<DataMap> listarAtividadesComplementaresExigiveis(Long idPessoa, String idAluno, Short ano, Byte semestre, String idAtividade, String tipoAtividade);

	public List<DataMap> listarDisciplinasForaDaGrade(Long idPessoa, String idAluno);

	/**
	 * The boolean filters the returned groups by their active state.
	 */
	public List<DataMap> listarGruposDeDisciplina(Long idPessoa, String idAluno, boolean somentePendentes);

	public List<DataMap> listarDisciplinasCursadasEnsinoBasico(String codAluno);

	public List<DataMap> listarDisciplinasMatriculadasEnsinoBasico(String codAluno);
	
	public List<DataMap> listarAtividadesComplementaresEnsinoBasico(String codAluno);
	
	/**
	 * Método que retorna o código da ementa de uma disciplina, caso exista elas estejam ligadas
	 * 
	 * @param disciplina
	 * @param ano
	 * @param semestre
	 * @return
	 */
	public String consultaCodigoEmenta(String disciplina, Short ano, Byte semestre);
	
	/**
	 * Método que manipula o historico do aluno dependendo do novo estado
	 * 
	 * @param dadosHist
	 * @param historicoEstadoOld
	 */
	public void manipulaDadosHistorico(Ly_dados_hist dadosHist, Ly_dados_hist historicoEstadoOld);
	
	/**
	 * Método responsavel por fazer uma cópia do historico do aluno que está cursando a disciplina para a tabela de interrupção de matricula
	 * 
	 * @param dadosHistorico
	 */
	public void inserirLy_dados_hist(Ly_dados_hist dadosHistorico);

	/**
	 * Método responsavel por alterar uma copia do historico do aluno que está cursando a disciplina para a tabela de interrupção de matricula,
	 * com base nas informações armazenadas quando o aluno iniciou sua disciplina
	 * 
	 * @param velho
	 * @param novo
	 */
	public void alterarLy_dados_hist(Ly_dados_hist velho, Ly_dados_hist novo);
	
	/**
	 * Método responsavel por deletar a depedência criada pela interrupção de matricula de um aluno
	 * 
	 * @param dadosHist
	 */
	public void removerLy_dados_hist(Ly_dados_hist dadosHist);
	
	/**
	 * Método que retorna todos os dados básicos do aluno e os coloca em um
	 * texto padrão para montar a observação do histórico ao qual o aluno pertence
	 * 
	 * @param aluno
	 * @return
	 */
	public DataMap obterDadosObservacaoHistoricoAluno(String aluno);

	/**
	 * Método que calcula Avalições os históricos dos alunos de uma faculdade
	 * para um determinado período letivo e curso.
	 * 
	 * @param ano
	 * @param periodo
	 * @param curso
	 * @param instituicao
	 */
	public void CalcularAvaliacaoHistorico(Short ano, Byte periodo, String curso,
			String instituicao);
	
	/**
	 * Método que calcula Avalições os históricos de um aluno
	 * para um determinado período letivo e curso.
	 * 
	 * @param aluno
	 * @param ano
	 * @param periodo
	 * @param curso
	 * @param instituicao
	 */
	public void CalcularAvaliacaoHistoricoAluno(String aluno, Short ano, Byte periodo, String curso, String instituicao);
	
	/**
	 * Returns the student's daily absences for the code and course between the two dates. The
	 * dates are passed as text, so their format has to match what the implementation expects.
	 */
	public BigDecimal consultarFaltaDiaria(String turma, String disciplina, String ano, String semestre, String aluno);
}
