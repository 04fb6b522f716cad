/*
 * Enrolls students for the Enade exam on a background thread. The constructor captures the exam,
 * area, Enade course, course, two filter flags, the user and the process id. run() hands them to
 * the evaluation service in that order.
 */
package techne.lyceum.nucleo.rn.threads;

import techne.lyceum.nucleo.rn.servicos.AvaliacaoON;

public class ThreadMatriculaAlunosEnade extends Thread
{
	private AvaliacaoON avaliacaoON;
	private String prova;
	private String area;
	private String cursoEnade;
	private String curso;
	/**
	 * These are primitive booleans, so with the no-argument constructor both flags start as false
	 * instead of null.
	 */
	private boolean evadidosConcluintes;
	private boolean naoDispensados;
	private String usuario;
	private Long idProcesso;
	
	public ThreadMatriculaAlunosEnade()
	{
		
	}
	
	public ThreadMatriculaAlunosEnade(AvaliacaoON avaliacaoON, String prova, String area, String cursoEnade, 
									  String curso, boolean evadidosConcluintes, boolean naoDispensados, 
									  String usuario, Long idProcesso)
	{
		this.avaliacaoON = avaliacaoON;
		this.prova = prova;
		this.area = area;
		this.cursoEnade = cursoEnade;
		this.curso = curso;
		this.evadidosConcluintes = evadidosConcluintes;
		this.naoDispensados = naoDispensados;
		this.usuario = usuario;
		this.idProcesso = idProcesso;
	}
	
	public void run()
	{
		// Any Throwable from the evaluation service is caught and only its message is read.
		try
		{
			avaliacaoON.executarProcessoMatriculaEnade(this.prova, this.area, this.cursoEnade, this.curso, this.evadidosConcluintes, this.naoDispensados, this.usuario, this.idProcesso);
		}
		catch(Throwable t)
		{
			t.getMessage();
		}
	}
}
