/*
 * Runs PessoaON.executarProcessoRemocaoOcorrencias on its own thread for the process id and
 * DataMap list given to the constructor, once the caller starts it with Thread.start.
 */
package techne.lyceum.nucleo.rn.threads;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.rn.servicos.PessoaON;

public class ThreadRemocaoOcorrencias extends Thread {
	
	private PessoaON pessoaON;
	private List<DataMap> listaOcorrencias;
	private Long idProcesso;
	
	public ThreadRemocaoOcorrencias() {
	}
	
	public ThreadRemocaoOcorrencias(Long idProcesso,PessoaON pessoaON,List<DataMap> listaOcorrencias) {
		this.pessoaON=pessoaON;
		this.listaOcorrencias=listaOcorrencias;
		this.idProcesso=idProcesso;
	}
	
	@Override
	public void run() {
		// Any Throwable, Errors included, is discarded, so the thread simply ends.
		try {
			pessoaON.executarProcessoRemocaoOcorrencias(idProcesso, listaOcorrencias);
		} catch (Throwable e) {
			//Ignora erro e deixa processo ser encerrado
		}
	}

}
