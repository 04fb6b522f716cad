package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_bolsa;
import techne.lyceum.nucleo.td.DisciplinaMatriculaTD;

/**
 * Covers the Ensino Básico admission steps: eligibility and waiting-list checks, saving the chosen
 * or changed configuration, the admission itself, its financial entries and contract, and adding
 * or removing pre-enrolment subjects. Year is passed as Short and semester as Byte, as in
 * ServicoIndiceAlunoDAO.
 */
public interface ServicoIngressoEnsinoBasico { 
	
	/**
	 * Efetiva as informações de vencimento para o recebimento 
	 * de um aluno que teve o ingresso efetivado.
	 * 
	 * Deve-se passar o valor do Ingresso que foi 
	 * definido para o aluno bem como o curso escolhido. 
	 * Este servirá para encontrar o desconto padrão da faculdade.
	 * 
	 * @param codAluno código do aluno que gerará os vencimentos.
	 * @param codIngresso código do tipo de ingresso realizado pelo aluno
	 * @param codCurso código do curso para o aluno para encontrar a desc 
	 * padrão da faculdade
	 * @param bolsa bolsa que foi atribuida ao aluno. Esta informação servirá para
	 * definir o valor da bolsa
	 * 
	 * @return <b>Long</b>
	 */
	public Long efetivaFinanceiroIngresso(String codAluno, Long codIngresso, String codCurso, Ly_bolsa bolsa);


	/**
	 * Método utilizado na RN IngressarAluno para
	 * gerar o contrato de aluno.
	 * 
	 * @param codAluno
	 * @return DataMap
	 */
	public DataMap geraContratoIngresso(String codAluno);
	
	/**
	 * Fluxo de exclusão de disciplinas do Ensino Básico: a cada exclusão deve ser 
	 * submetida à avaliação de conteúdo, antes de executar. Caso seja retornado erro, 
	 * a exclusão não será possível. Somente existirá a operação do tipo EXCLUIR.
	 * 
	 * @param codAluno
	 * @param codCurso
	 * @param ano
	 * @param semestre
	 * @param codPreMatricula
	 */
	void removerPreMatriculaEnsinoBasico(String codAluno, String codCurso, Short ano, Byte semestre, Long codPreMatricula);
	
	
	/**
	 * Método que apoia a confirmação das disciplinas do curso e execução
	 * do fluxo de confirmação de disciplinas extras.
	 * 
	 * Fluxo de inclusão de disciplinas do Ensino Básico: permitido a inclusão sem restrições. O primeiro 
	 * check deve ser contra a tabela de disciplinas extraordinárias do curso ou entre as 
	 * turmas do período de inscrições. Caso 
	 * seja necessário confirmar como disc. extraordinária, deverá ser executado o fluxo 
	 * de confirmar disc. Extras (nem dar cancelamento nem efetivar recibo). Após a confirmação, 
	 * ou caso não seja necessário, devem ser submetidas à avaliação de conteúdo (conforme fluxo acima) 
	 * e executada a inclusão. 
	 * 
	 * 
	 * @param codAluno
	 * @param disciplinas
	 * @param codCurso
	 * @param ano
	 * @param semestre
	 * @param confirmarDiscExtras
	 */
	public void confirmarDisciplinasExtras(String codAluno, List<DisciplinaMatriculaTD> disciplinas, String codCurso, Short ano, Byte semestre, boolean confirmarDiscExtras);
	
	/**
	 * método que efetiva o ingresso de um aluno do Ensino Básico.
	 * 
	 * @param aluno
	 * @param gerarFinanceiro
	 * @param escolherIngresso
	 * @return String
	 */
	public String ingressaAluno(Ly_aluno aluno, boolean gerarFinanceiro, Boolean escolherIngresso);
	

	/**
	 * Verifica as condições de validação para um aluno entrar. Será executado ao mudar o curso,
	 * turno, currículo e série.
	 * 
	 * @param dados map com os parâmetros códCurso, códTurno, códCurrículo, códSérie, códProcSeletivo e códAluno
	 * @return map com um boolean e uma  msg
	 */
	public DataMap checaSePodeIngressar(DataMap dados);
	

	/**
	 * Verifica se o aluno será colocado na lista de espera.
	 * @param dados map com códCurso, códTurno, códCurrículo, códSerie e códAluno
	 * @return boolean
	 */
	public boolean estaNaListaDeEspera(DataMap dados);
	

	/**
	 * Utilizado na TELA "Responsáveis Financeiros" - lista de candidatos
	 * Lista os candidatos de um responsável financeiro de acordo com o
	 * código do responsável de um candidato
	 * @param codResp
	 * @return lista de candidatos
	 */
	List<DataMap> listarCandidatosResponsavelFinanceiro(Long codResp);
	
	
	/**
	 * Salva a configuração pré selecionada no processo seletivo
	 * ou alterda em tempo de ingresso.
	 * @param dados
	 */
	public void salvarConfiguracaoIngresso(DataMap dados);
	
	/**
	 * Verifica as configurações que serão usadas na hora do ingresso.
	 * @param codCursoNovo
	 * @param codTurnoNovo
	 * @param curriculoNovo
	 * @param serieNovo
	 * @param listaEspera
	 * @param podeIngressar verifica todas as condições para se inscrever
	 */
	public void checarConfiguracoesIngresso(String codCursoNovo, String codTurnoNovo, String curriculoNovo, 
											Short serieNovo, String listaEspera, boolean podeIngressar);
}
