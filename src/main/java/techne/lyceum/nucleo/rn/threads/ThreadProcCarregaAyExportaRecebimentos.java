/*
 * Runs the Argyros integration routine that loads and exports receipts on a separate thread. It
 * keeps only the integration service, which is received through the one-argument constructor.
 */
package techne.lyceum.nucleo.rn.threads;

import techne.lyceum.nucleo.rn.servicos.IntegracaoArgyrosON;

public class ThreadProcCarregaAyExportaRecebimentos extends Thread {
	private IntegracaoArgyrosON integracaoArgyrosON;
	
	public ThreadProcCarregaAyExportaRecebimentos()
	{
		
	}
	
	public ThreadProcCarregaAyExportaRecebimentos(IntegracaoArgyrosON integracaoArgyrosON)
	{
		this.integracaoArgyrosON = integracaoArgyrosON;
	}
	
	public void run()
	{
		// Any Throwable from the routine is caught and dropped.
		try
		{
			integracaoArgyrosON.executaProcCarregaAyExportaRecebimentos();
		}
		catch(Throwable e)
		{
			
		}
	}
}
