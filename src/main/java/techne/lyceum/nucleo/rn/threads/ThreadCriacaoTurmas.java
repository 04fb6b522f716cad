/*
 * Runs class creation on its own thread. The constructor stores an assistant type, a list of
 * auxiliary ids, the user and the process id. run() hands them to the enrollment service's
 * class-creation routine.
 */
package techne.lyceum.nucleo.rn.threads;

import java.util.List;

import techne.lyceum.nucleo.constantes.TipoAssistenteCriacaoTurmas;
import techne.lyceum.nucleo.rn.servicos.MatriculaON;

public class ThreadCriacaoTurmas extends Thread
{
	private MatriculaON matriculaON;
	private TipoAssistenteCriacaoTurmas tipo;
	private List<Long> listaIDsAux;
	private String codUsuario;
	private Long idProcesso;
	
	public ThreadCriacaoTurmas()
	{
		
	}
	
	public ThreadCriacaoTurmas(MatriculaON matriculaON, TipoAssistenteCriacaoTurmas tipo, List<Long> listaIDsAux, String codUsuario, Long idProcesso)
	{
		this.matriculaON = matriculaON;
		this.tipo = tipo;
		// The id list is shared with the caller, not copied, so it should stay unchanged while the
		// thread may still be reading it.
		this.listaIDsAux = listaIDsAux;
		this.codUsuario = codUsuario;
		this.idProcesso = idProcesso;
	}
	
	public void run()
	{
		// Any Throwable is caught and only its message is read, so run() never ends with an
		// exception.
		try
		{
			matriculaON.executarProcessoCriacaoTurmas(this.tipo, this.listaIDsAux, this.codUsuario, this.idProcesso);
		}
		catch(Throwable t)
		{
			t.getMessage();
		}
	}
}
