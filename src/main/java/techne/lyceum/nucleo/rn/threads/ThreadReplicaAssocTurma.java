/*
 * Runs CurriculoON.executaProcessoReplicaAssocTurma on a separate thread. The constructor captures
 * every argument once, and run forwards them all unchanged in a single call.
 */
package techne.lyceum.nucleo.rn.threads;

import org.springframework.transaction.annotation.Transactional;

import techne.lyceum.nucleo.rn.servicos.CurriculoON;

public class ThreadReplicaAssocTurma extends Thread {

	private CurriculoON curriculoON;
	private String codUsuario;
	private Long idProcesso;
	private String curso;
	private String unidadeFisica;
	private Short ano;
	private Byte periodo;
	private String turmaPrincipal;
	private String turmaFilha;
	private String turno;
	private String removeFilha;
	private String atualizaDocente;
	
	public ThreadReplicaAssocTurma() {
	}
	
	/**
	 * Parameter order differs from field order: turno follows curso here, and run passes the
	 * values in this same constructor order.
	 */
	public ThreadReplicaAssocTurma(CurriculoON curriculoON, String codUsuario, Long idProcesso, 
		String curso, String turno, String unidadeFisica, Short ano, Byte periodo,
		String turmaPrincipal, String turmaFilha, String removeFilha, String atualizaDocente) {
		this.curriculoON = curriculoON;
		this.codUsuario = codUsuario;
		this.idProcesso = idProcesso;
		this.curso = curso;
		this.unidadeFisica = unidadeFisica;
		this.turmaPrincipal = turmaPrincipal;
		this.turmaFilha = turmaFilha;
		this.ano = ano;
		this.periodo = periodo;
		this.turno = turno;
		this.removeFilha = removeFilha;
		this.atualizaDocente = atualizaDocente;
	}	
	
	@Override
	@Transactional
	public void run() {
		// Only Exception is caught, unlike the Throwable catch in the other threads here, so an
		// Error still propagates out of run to the thread's uncaught-exception handler.
		try {
			curriculoON.executaProcessoReplicaAssocTurma(
				codUsuario, idProcesso, curso, turno, unidadeFisica, ano, periodo, turmaPrincipal,
				turmaFilha, removeFilha, atualizaDocente);
		} catch (Exception t) {
			//Ignora erro e deixa o processo ser encerrado
		}
	}
	
}
