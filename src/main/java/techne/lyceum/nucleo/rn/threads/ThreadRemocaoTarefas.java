/*
 * Runs PessoaON.executarProcessoRemocaoTarefas on its own thread for the process id and Ly_tarefa
 * list passed in at construction.
 */
package techne.lyceum.nucleo.rn.threads;

import java.util.List;

import techne.lyceum.nucleo.rn.servicos.PessoaON;
import techne.lyceum.nucleo.tabela.Ly_tarefa;

public class ThreadRemocaoTarefas extends Thread {
	
	private PessoaON pessoaON;
	private List<Ly_tarefa> listaTarefas;
	private Long idProcesso;
	
	public ThreadRemocaoTarefas() {
	}
	
	public ThreadRemocaoTarefas(Long idProcesso,PessoaON pessoaON,List<Ly_tarefa> listaTarefas) {
		this.pessoaON=pessoaON;
		this.listaTarefas=listaTarefas;
		this.idProcesso=idProcesso;
	}
	
	@Override
	public void run() {
		// Catching Throwable means no failure leaves this thread; it just ends.
		try {
			pessoaON.executarProcessoRemocaoTarefas(idProcesso, listaTarefas);
		} catch (Throwable e) {
			//Ignora erro e deixa processo ser encerrado
		}
	}

}
