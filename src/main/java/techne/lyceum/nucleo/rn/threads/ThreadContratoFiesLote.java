/*
 * Starts a batch student-financing contract run on a separate thread. The constructor stores the
 * user, process id, year, period and file code. run() forwards them, in that order, to the finance
 * service.
 */
package techne.lyceum.nucleo.rn.threads;

import org.springframework.transaction.annotation.Transactional;

import techne.lyceum.nucleo.rn.servicos.FinanceiroON;

public class ThreadContratoFiesLote extends Thread
{
	private FinanceiroON financeiroON;
	private String codUsuario;
	private Long idProcesso;
	private Short ano;
	private Byte periodo;
	private String codArquivo;
	
	public ThreadContratoFiesLote()
	{
		
	}
	
	public ThreadContratoFiesLote(FinanceiroON financeiroON, String codUsuario, Long idProcesso, Short ano, Byte periodo, String codArquivo)
	{
		this.financeiroON = financeiroON;
		this.codUsuario = codUsuario;
		this.idProcesso = idProcesso;
		this.ano = ano;
		this.periodo = periodo;
		this.codArquivo = codArquivo;
	}
	
	@Override
	@Transactional
	public void run()
	{
		// Any Throwable from the finance service is caught here and not rethrown, so the thread
		// always finishes without an uncaught exception.
		try
		{
			financeiroON.executaProcessoContratoFiesLote(codUsuario, idProcesso, ano, periodo, codArquivo);
		}
		catch(Throwable t)
		{
			t.getMessage();
		}
	}
}
