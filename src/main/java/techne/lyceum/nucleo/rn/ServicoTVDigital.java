package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

/**
 * Interface de serviço de TV Digital.
 */
public interface ServicoTVDigital {
    
	/**
	 * Método que valida o login e a senha do aluno.
	 * @param matricula
	 * @param senha
	 * @return
	 */
	public Boolean validaAluno(String matricula, String senha);
	
	/**
	 * Valida se o aluno esta matriculado na disciplina da agenda/turma
	 * @param matricula
	 * @param idAgenda
	 * @return
	 */
	public Boolean alunoMatriculadoAgenda(String matricula, Long idAgenda);
	
	/**
	 * Método que insere a presença do aluno na agenda.
	 * @param matricula
	 * @param idAgenda
	 * @return
	 */
	public String inserePresenca(String matricula, Long idAgenda);
	
	/**
	 * Método que retorna a confirmacao de presenca.
	 * @param matricula
	 * @param token
	 * @param idAplicativo
	 * @return
	 */
	public String confirmaPresenca(String matricula,String token,Long idAplicativo);
	
	
	/**
	 * Método que converte em byte[] um template especifico para aplicativo.
	 * @param idTemplate
	 * @param idAgenda
	 * @return
	 */
	public byte[] customizarAplicativo(final Long idTemplate, final Long idAgenda);
	
	/**
	 * Método que converte em byte[] um template especifico para aplicativo.
	 * @param idTemplate
	 * @param idAgenda
	 * @param corPrimaria
	 * @param corSecundaria
	 * @param corTexto
	 * @param corFundo
	 * @return
	 */
	public byte[] customizarAplicativo(final Long idTemplate, final Long idAgenda,
			final String corPrimaria, final String corSecundaria, final String corTexto, final String corFundo);
	
	/**
	* Método que retorna um template especifico.
	* @param idTemplate
	* @return
	*/
	public byte[] obtemTemplate(final Long idTemplate);
	
	/**
	 * Método que retorna todas as disciplinas filtradas por ano / periodo
	 * @return
	 */
	public List<DataMap> listarDisciplinasFiltro(final Short ano, final Byte periodo);
	
	/**
	 * Método que retorna todas as turmas filtradas por ano / periodo / disciplina
	 * @return
	 */
	public List<DataMap> listarCodTurmasFiltro(final Short ano, final Byte periodo, final String codDisciplina);
	
	/**
	 * Método que retorna todas as agendas por filtros.
	 * @param ano
	 * @param periodo
	 * @param codDisciplina
	 * @param codTurma
	 * @return
	 */
	public List<DataMap> listarAgendas(final Short ano, final Byte periodo, final String codDisciplina, final String codTurma);

	/**
	 * Método que retorna todos os templates.
	 */
	public List<DataMap> listarTemplates();
	
	/**
	 * Metodo que altera a senha do aluno.
	 * @param matricula
	 * @param senhaAtual
	 * @param novaSenha
	 * @return
	 */
	public String alterarSenha(String matricula, String senhaAtual, String novaSenha);
	
	
	/**
	 * Metodo que cadastra um template.
	 * @param template
	 * @param nome
	 */
	public void cadastraTemplate(byte[] template, String nome);

	
	/**
	 * Metodo retorna a configuração de um aplicativo.
	 * @param idAplicativo
	 * @param idAgenda
	 * @return
	 */
	public DataMap obtemAplicativo(Long idAplicativo, Long idAgenda);
	
}
