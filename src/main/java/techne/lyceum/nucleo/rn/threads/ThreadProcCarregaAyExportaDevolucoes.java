/*
 * Runs the Argyros integration routine that loads and exports refunds on its own thread. It holds
 * only the integration service, which is set by the one-argument constructor.
 */
package techne.lyceum.nucleo.rn.threads;

import techne.lyceum.nucleo.rn.servicos.IntegracaoArgyrosON;

public class ThreadProcCarregaAyExportaDevolucoes extends Thread {
	private IntegracaoArgyrosON integracaoArgyrosON;
	
	public ThreadProcCarregaAyExportaDevolucoes()
	{
		
	}
	
	public ThreadProcCarregaAyExportaDevolucoes(IntegracaoArgyrosON integracaoArgyrosON)
	{
		this.integracaoArgyrosON = integracaoArgyrosON;
	}
	
	public void run()
	{
		// Any Throwable from the routine is caught and dropped.
		try
		{
			integracaoArgyrosON.executaProcCarregaAyExportaDevolucoes();
		}
		catch(Throwable e)
		{
			
		}
	}
}
