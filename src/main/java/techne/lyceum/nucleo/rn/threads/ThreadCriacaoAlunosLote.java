/*
 * Creates students in batch on a background thread. The constructor captures the course, shift,
 * curriculum, series, year, period, group, class and source file code. It also takes whether to
 * insert enrollments and of which type, whether to create a financial guardian, that guardian's
 * type and data, and a flag about extra debts. run() passes all of these, together with the user
 * and process id, to the student service in the same order.
 */
package techne.lyceum.nucleo.rn.threads;

import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.lyceum.nucleo.constantes.TipoMatricula;
import techne.lyceum.nucleo.constantes.TipoResponsavelFinanceiroEnum;
import techne.lyceum.nucleo.rn.servicos.AlunoON;

public class ThreadCriacaoAlunosLote extends Thread
{
	private AlunoON alunoON;
	private String codUsuario;
	private Long idProcesso;
	private String curso;
	private String turno;
	private String curriculo;
	private Short serie;
	private Short ano;
	private Byte periodo;
	private String grupo;
	private String turma;
	private String codArquivo;
	private Boolean insereMatriculas;
	private TipoMatricula tipoMatricula;
	private Boolean criaRespFinan;
	private TipoResponsavelFinanceiroEnum tipoRespFinan;
	private DataMap dadosRespFinan;
	private Boolean alunoRespDividasExtras;
	
	public ThreadCriacaoAlunosLote()
	{
		
	}
	
	/**
	 * Every argument is stored as given. The Boolean flags can therefore be null, and the DataMap
	 * is the caller's own object, so edits made to it before run() executes are seen by the
	 * service.
	 */
	public ThreadCriacaoAlunosLote(AlunoON alunoON, String codUsuario, Long idProcesso, String curso, String turno, String curriculo, Short serie, Short ano, Byte periodo, String grupo, String turma, String codArquivo, Boolean insereMatriculas, TipoMatricula tipoMatricula, Boolean criaRespFinan, TipoResponsavelFinanceiroEnum tipoRespFinan, DataMap dadosRespFinan, Boolean alunoRespDividasExtras)
	{
		this.alunoON = alunoON;
		this.codUsuario = codUsuario;
		this.idProcesso = idProcesso;
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
		this.serie = serie;
		this.ano = ano;
		this.periodo = periodo;
		this.grupo = grupo;
		this.turma = turma;
		this.codArquivo = codArquivo;
		this.insereMatriculas = insereMatriculas;
		this.tipoMatricula = tipoMatricula;
		this.criaRespFinan = criaRespFinan;
		this.tipoRespFinan = tipoRespFinan;
		this.dadosRespFinan = dadosRespFinan;
		this.alunoRespDividasExtras = alunoRespDividasExtras;
	}
	
	@Override
	@Transactional
	public void run()
	{
		// The service receives the stored values in exactly the constructor's order. Several
		// neighbouring parameters share a type (curso/turno/curriculo, serie/ano), so a swapped
		// argument would still compile.
		try
		{
			alunoON.executaProcessoCriacaoAlunosLote(codUsuario, idProcesso, curso, turno, curriculo, serie, ano, periodo, grupo, turma, codArquivo, insereMatriculas, tipoMatricula, criaRespFinan, tipoRespFinan, dadosRespFinan, alunoRespDividasExtras);
		}
		catch(Throwable t)
		{
			// A Throwable is caught and only its message is read; nothing propagates out of the
			// thread.
			t.getMessage();
		}
	}
}
