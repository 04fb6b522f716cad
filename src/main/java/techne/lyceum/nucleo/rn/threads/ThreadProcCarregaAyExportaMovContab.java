/*
 * Runs the Argyros integration routine that loads and exports accounting movements on a background
 * thread. The integration service comes from the one-argument constructor.
 */
package techne.lyceum.nucleo.rn.threads;

import techne.lyceum.nucleo.rn.servicos.IntegracaoArgyrosON;

public class ThreadProcCarregaAyExportaMovContab extends Thread {
	private IntegracaoArgyrosON integracaoArgyrosON;
	
	public ThreadProcCarregaAyExportaMovContab()
	{
		
	}
	
	public ThreadProcCarregaAyExportaMovContab(IntegracaoArgyrosON integracaoArgyrosON)
	{
		this.integracaoArgyrosON = integracaoArgyrosON;
	}
	
	public void run()
	{
		// Any Throwable from the routine is caught and dropped.
		try
		{
			integracaoArgyrosON.executaProcCarregaAyExportaMovContab();
		}
		catch(Throwable e)
		{
			
		}
	}
}
