/*
 * Runs CurriculoON.executaProcessoVerificaAssocTurma on its own thread, forwarding the seven
 * values captured by the constructor in a single call.
 */
package techne.lyceum.nucleo.rn.threads;

import org.springframework.transaction.annotation.Transactional;

import techne.lyceum.nucleo.rn.servicos.CurriculoON;

public class ThreadVerificaAssocTurma extends Thread {

	private CurriculoON curriculoON;
	private String codUsuario;
	private Long idProcesso;
	private String curso;
	private String unidadeFisica;
	private Short ano;
	private Byte periodo;
	private String turmaPrincipal;

	public ThreadVerificaAssocTurma() {
	}
	
	/**
	 * The no-argument constructor leaves every field null; run relies on this constructor having
	 * set them.
	 */
	public ThreadVerificaAssocTurma(CurriculoON curriculoON, String codUsuario, Long idProcesso, 
		String curso, String unidadeFisica, Short ano, Byte periodo, String turmaPrincipal) {
		this.curriculoON = curriculoON;
		this.codUsuario = codUsuario;
		this.idProcesso = idProcesso;
		this.curso = curso;
		this.unidadeFisica = unidadeFisica;
		this.turmaPrincipal = turmaPrincipal;
		this.ano = ano;
		this.periodo = periodo;
	}	
	
	@Transactional
	@Override
	public void run() {
		// Any Throwable is swallowed, so the thread ends without passing the failure on.
		try {
			curriculoON.executaProcessoVerificaAssocTurma(
				codUsuario, idProcesso, curso, unidadeFisica, ano, periodo, turmaPrincipal);
		} catch (Throwable t) {
			//Ignora erro e deixa o processo ser encerrado
			t.getMessage();
		}
	}
	
}
