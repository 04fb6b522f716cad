/*
 * Runs the person service's student-distance calculation on its own thread. It passes a list of
 * student codes, the user, the process id and a student count that is held as text.
 */
package techne.lyceum.nucleo.rn.threads;

import java.util.List;

import techne.lyceum.nucleo.rn.servicos.PessoaON;

public class ThreadCalculoDistanciaAlunos extends Thread 
{
	private PessoaON pessoaON;
	private List<String> listaCodAlunos;
	private String usuario;
	private Long idProcesso;
	private String qtdAlunos;
	
	public ThreadCalculoDistanciaAlunos()
	{
		
	}

	public ThreadCalculoDistanciaAlunos(PessoaON pessoaON, List<String> listaCodAlunos, String usuario, Long idProcesso, String qtdAlunos) 
	{
		this.pessoaON = pessoaON;
		this.listaCodAlunos = listaCodAlunos;
		this.usuario = usuario;
		this.idProcesso = idProcesso;
		this.qtdAlunos = qtdAlunos;
	}
	
	public void run()
	{
		// A Throwable is caught here and only its message is read, so nothing is rethrown from
		// run().
		try
		{
			pessoaON.executarProcessoCalculoDistanciaAlunos(listaCodAlunos, usuario, idProcesso, qtdAlunos);
		}
		catch(Throwable t)
		{
			t.getMessage();
		}
	}
}
