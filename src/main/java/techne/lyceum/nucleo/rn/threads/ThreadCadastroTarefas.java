/*
 * Registers a list of task records on a background thread; run() passes the list, user and process
 * id to the person service. The fields can come from the four-argument constructor or from the
 * no-argument constructor followed by the setters. Either way they must be set before start(),
 * because run() reads them on the new thread.
 */
package techne.lyceum.nucleo.rn.threads;

import java.util.List;

import techne.lyceum.nucleo.rn.servicos.PessoaON;
import techne.lyceum.nucleo.tabela.Ly_tarefa;

public class ThreadCadastroTarefas extends Thread {
	private PessoaON pessoaON;
	private List<Ly_tarefa> listaTarefas;
	private String usuario;
	private Long idProcesso;
	
	public PessoaON getPessoaON() {
		return pessoaON;
	}

	public void setPessoaON(PessoaON pessoaON) {
		this.pessoaON = pessoaON;
	}

	public List<Ly_tarefa> getListaTarefas() {
		return listaTarefas;
	}

	public void setListaTarefas(List<Ly_tarefa> listaTarefas) {
		this.listaTarefas = listaTarefas;
	}
	
	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}
	
	public Long getIdProcesso() {
		return idProcesso;
	}

	public void setIdProcesso(Long idProcesso) {
		this.idProcesso = idProcesso;
	}

	public ThreadCadastroTarefas()
	{
		
	}
	
	public ThreadCadastroTarefas(PessoaON pessoaON, List<Ly_tarefa> listaTarefas, String usuario, Long idProcesso)
	{
		this.pessoaON = pessoaON;
		// The list is kept by reference rather than copied, so changes the caller makes after
		// start() are visible to the running service.
		this.listaTarefas = listaTarefas;
		this.usuario = usuario;
		this.idProcesso = idProcesso;
	}
	
	public void run()
	{
		// A Throwable from the service is caught and dropped, so the thread ends without reporting
		// it.
		try
		{
			pessoaON.executarProcessoCadastroTarefas(listaTarefas, usuario, idProcesso);
		}
		catch(Throwable e)
		{
			
		}
	}
}
