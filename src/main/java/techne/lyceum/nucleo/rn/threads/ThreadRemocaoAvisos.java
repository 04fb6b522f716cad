/*
 * Removes a batch of notices on a background thread by calling the person service with the process
 * id and the batch number.
 */
package techne.lyceum.nucleo.rn.threads;

import techne.lyceum.nucleo.rn.servicos.PessoaON;

public class ThreadRemocaoAvisos extends Thread
{
	private PessoaON pessoaON;
	private Long lote;
	private Long idProcesso;
	
	public PessoaON getPessoaON() {
		return pessoaON;
	}

	public void setPessoaON(PessoaON pessoaON) {
		this.pessoaON = pessoaON;
	}
	
	public ThreadRemocaoAvisos()
	{
		
	}
	
	/**
	 * The process id comes first, before the service and the batch number. Only the service has a
	 * setter, so the id and batch can be supplied only through this constructor.
	 */
	public ThreadRemocaoAvisos(Long idProcesso, PessoaON pessoaON, Long lote)
	{
		this.pessoaON = pessoaON;
		this.lote = lote;
		this.idProcesso = idProcesso;
	}
	
	public void run()
	{
		// Any Throwable is caught and dropped, so the thread ends quietly.
		try
		{
			pessoaON.executarProcessoRemocaoAvisos(this.idProcesso, this.lote);
		}
		catch(Throwable e)
		{
			
		}
	}
}
