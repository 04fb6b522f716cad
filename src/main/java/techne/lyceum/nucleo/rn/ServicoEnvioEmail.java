package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_emails_batch;
import techne.lyceum.nucleo.td.AlunosDestinatariosTD;
import techne.lyceum.nucleo.td.EmailLoteTD;

/**
 * Queues and sends e-mails to students and teachers.
 */
public interface ServicoEnvioEmail
{
	/**
	 * Insere dados para enviar email ao aluno.
	 * 
	 * @param destinatariosAlunos
	 * @param idUsuario
	 * @param emailBatch
	 */
	void inserirDadosEnvioEmailAluno(AlunosDestinatariosTD destinatariosAlunos, Long idUsuario,
			Ly_emails_batch emailBatch);
	
	/**
	 * Insere dados para enviar email de confirmacao de envio do formulario para o docente.
	 * 
	 * @param idDocente
	 * @param email
	 */
	void inserirDadosEnvioEmailConfirmacaoDocente(Long idDocente, Ly_emails_batch email);
	
	
	/**
	 * Insere dados para enviar email para o docente.
	 *
	 * @param idDocente
	 * @param idConcurso
	 * @param emailBatch
	 */
	void inserirDadosEnvioEmailDocente(Long idDocente, Long idConcurso,
			Ly_emails_batch emailBatch);
	
	/**
	 * Envia email para o aluno com informacoes para redefinicao de senha.
	 * 
	 * @param usuario
	 */
	String enviarEmailEsqueciSenhaAluno(String usuario);
	
	/**
	 * Envia email para o docente com informacoes para redefinicao de senha.
	 * 
	 * @param usuario
	 */
	String enviarEmailEsqueciSenhaDocente(String usuario);

	/**
	 * Overload of the student insertion that takes no user id.
	 */
	void inserirDadosEnvioEmailAluno(AlunosDestinatariosTD alunoDestinatario,
			Ly_emails_batch dadosEnvioEmail);

	/**
	 * Lists e-mail sending processes filtered by message title and send date.
	 */
	List<DataMap> listarProcessosEnvioEmails(String usuario, Date dataEnvio);

	/**
	 * Inserts a batch e-mail and returns a Long.
	 */
	Long inserirEmailLoteTD(EmailLoteTD emailLoteTD);

}
