/*
 * Sends a notice to a list of recipient students on a background thread. The constructor captures
 * the recipients, a start and end date, the message text, an attachment record, the user, the
 * process id and a student count held as text. run() forwards them to the person service in that
 * order.
 */
package techne.lyceum.nucleo.rn.threads;

import java.util.Date;
import java.util.List;

import techne.lyceum.nucleo.rn.servicos.PessoaON;
import techne.lyceum.nucleo.tabela.Ly_aviso_anexo;
import techne.lyceum.nucleo.td.AlunosDestinatariosTD;

public class ThreadEnvioAvisos extends Thread
{
	private PessoaON pessoaON;
	private List<AlunosDestinatariosTD> listaAlunosDestinatarios;
	private Date dataInicio;
	private Date dataFim;
	private String mensagem;
	private Ly_aviso_anexo anexoAviso;
	private String usuario;
	private Long idProcesso;
	private String qtdAlunos;
	
	public ThreadEnvioAvisos()
	{
		
	}
	
	public ThreadEnvioAvisos(PessoaON pessoaON, List<AlunosDestinatariosTD> listaAlunosDestinatarios, Date dataInicio, Date dataFim, String mensagem, Ly_aviso_anexo anexoAviso, String usuario, Long idProcesso, String qtdAlunos)
	{
		this.pessoaON = pessoaON;
		// The recipient list and the attachment are kept by reference, so the caller must not
		// alter them after start() while the service may still use them.
		this.listaAlunosDestinatarios = listaAlunosDestinatarios;
		this.dataInicio = dataInicio;
		this.dataFim = dataFim;
		this.mensagem = mensagem;
		this.anexoAviso = anexoAviso;
		this.usuario = usuario;
		this.idProcesso = idProcesso;
		this.qtdAlunos = qtdAlunos;
	}
	
	public void run()
	{
		// A Throwable from the service is caught and dropped, so the thread ends silently on
		// failure.
		try
		{
			pessoaON.executarProcessoEnvioAvisos(this.listaAlunosDestinatarios, this.dataInicio, this.dataFim, this.mensagem, this.anexoAviso, this.usuario, this.idProcesso, this.qtdAlunos);
		}
		catch(Throwable e)
		{
			
		}
	}
}
