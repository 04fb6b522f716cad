package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import techne.data.DataMap;

/**
 * Operations for the digital TV module: attendance, customising the application, filter lists and
 * templates.
 */
public interface TVDigitalON {

	/**
	 * Registra a presença de um aluno em uma aula a partir da validação do CPF e senha
	 * @param cpf Usuário responsável
	 * @param senha do usuário
	 * @param idTarefa Id da aula em que o usuário está confirmando a presença
	 * @return Mensagem se a confirmação da presença foi executada com sucesso
	 */
	String confirmaPresenca(String cpf, String senha, Long idTarefa);
	
	
	/**
	 * Customiza o aplicativo para que ele seja executado
	 * @param idTarefa
	 * @param idTemplate
	 * @return Array de bytes com o aplicativo pronto para ser utilizado 
	 */
	byte[] customizarAplicativo(Long idTarefa, Long idTemplate);
	
	
	/**
	 * Lista todas as disciplinas de um ano e período específico
	 * @param ano
	 * @param periodoLetivo
	 * @return DataMap com o código e o nome da disciplina
	 */
	List<DataMap> listarDisciplinasFiltro(Short ano, Byte periodoLetivo);
	
	/**
	 * Lista todos os códigos de turmas de uma disciplina de acordo com o ano e período
	 * @param ano
	 * @param periodoLetivo
	 * @param codDisciplina
	 */
	List<DataMap> listarCodTurmasFiltro(Short ano, Byte periodoLetivo, String codDisciplina);
	
	
	/**
	 * Lista as agendas de acordo com o ano, período, disciplina e turma
	 * @param ano
	 * @param periodo
	 * @param codDisciplina
	 * @param codTurma
	 * @return DataMap com informações das tarefas filtradas
	 */
	List<DataMap> listarAgendas(Short ano, Byte periodo, String codDisciplina, String codTurma);
	
	
	/**
	 * Returns every registered template, with no filter.
	 */
	List<DataMap> listarTemplates();
	
	/**
	 * Takes the new password twice, as senha and senhaConfere; the result comes back as a String.
	 */
	String alterarSenha(String cpf, String senha, String senhaConfere);


	/**
	 * The template file arrives as raw HTML bytes, with a text description.
	 */
	void cadastraTemplate(byte[] tmpArqHTML, String descricao);


	/**
	 * Takes an agenda code and a template code. Unlike customizarAplicativo, the result is a
	 * DataMap, not a byte array.
	 */
	DataMap obtemAplicativo(Long codAgenda, Long codTemplate);
}
