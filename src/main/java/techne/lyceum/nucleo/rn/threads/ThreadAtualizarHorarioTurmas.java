/*
 * Runs a class-timetable change on a background thread. The constructor captures the user, process
 * id, shift, faculty, weekday, lesson slot, start and end times, and change date. run() hands
 * these unchanged to the configuration service's timetable-change routine.
 */
package techne.lyceum.nucleo.rn.threads;

import java.util.Date;

import techne.lyceum.nucleo.rn.servicos.AlunoON;
import techne.lyceum.nucleo.rn.servicos.ConfiguracaoON;

public class ThreadAtualizarHorarioTurmas extends Thread
{
	private ConfiguracaoON configuracaoON;
	private AlunoON alunoON;
	private String codUsuario;
	private Long idProcesso;
	private String turno;
	private String faculdade;
	private String diaSemana;
	private String aula;
	private Date horaInicial;
	private Date horaFinal;
	private Date dataAlteracao;
	
	public ThreadAtualizarHorarioTurmas()
	{
		
	}

	/**
	 * The Byte weekday and Short slot are turned into text here with toString(), so a weekday of 3
	 * is stored as "3". A null for either throws NullPointerException in the caller's thread,
	 * before start() is ever reached.
	 */
	public ThreadAtualizarHorarioTurmas(ConfiguracaoON configuracaoON ,String codUsuario, Long idProcesso, String turno, String faculdade, Byte diaSemana,
			Short aula, Date horaInicial, Date horaFinal, Date dataAlteracao) 
	{
		this.codUsuario = codUsuario;
		this.idProcesso = idProcesso;
		this.configuracaoON = configuracaoON;
		this.turno = turno;
		this.faculdade = faculdade;
		this.diaSemana = diaSemana.toString();
		this.aula = aula.toString();
		this.horaInicial = horaInicial;
		this.horaFinal = horaFinal;
		this.dataAlteracao = dataAlteracao;
	}
	
	public void run()
	{
		// Any Throwable from the service is caught and its stack trace printed, so it never
		// reaches the thread's uncaught-exception handler.
		try
		{
			configuracaoON.executaProcessoAlteracaoHorarios(codUsuario, idProcesso, turno, faculdade, diaSemana, aula, horaInicial, horaFinal, dataAlteracao);
		}
		catch(Throwable t)
		{
			t.printStackTrace();
		}
	}
}
