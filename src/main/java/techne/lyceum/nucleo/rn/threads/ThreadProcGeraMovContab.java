/*
 * Generates accounting movements through the Argyros integration service on a background thread.
 * It passes along the limit date given to the constructor.
 */
package techne.lyceum.nucleo.rn.threads;

import java.util.Date;

import techne.lyceum.nucleo.rn.servicos.IntegracaoArgyrosON;

public class ThreadProcGeraMovContab extends Thread {
	private Date dtLimite;
	private IntegracaoArgyrosON integracaoArgyrosON;
	
	public ThreadProcGeraMovContab()
	{
		
	}
	
	/**
	 * The parameter order (service, then date) differs from the field order, and the date is
	 * stored by reference.
	 */
	public ThreadProcGeraMovContab(IntegracaoArgyrosON integracaoArgyrosON, Date dtLimite)
	{
		this.integracaoArgyrosON = integracaoArgyrosON;
		this.dtLimite = dtLimite;
	}
	
	public void run()
	{
		// Any Throwable from the routine is caught and dropped.
		try
		{
			integracaoArgyrosON.executaProcGeraMovContab(dtLimite);
		}
		catch(Throwable e)
		{
			
		}
	}
}
