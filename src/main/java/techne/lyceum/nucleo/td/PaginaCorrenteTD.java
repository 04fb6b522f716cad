/*
 * Records the page being shown: module, transaction, the current TipoTurma value, and an optional
 * module and transaction to redirect to. All of these are fixed in the constructor, since the
 * class has no setters.
 */
package techne.lyceum.nucleo.td;

import java.io.Serializable;

public class PaginaCorrenteTD implements Serializable {

	private String modulo;
	private String transacao;
	private TipoTurma tipoTurmaCorrente;
	/**
	 * These null initializers are overwritten by the constructor, so the redirect targets are null
	 * only when the caller passes null.
	 */
	private String moduloRedirect = null;
	private String transacaoRedirect = null;

	public PaginaCorrenteTD(String modulo, String transacao, TipoTurma tipoTurmaCorrente, String moduloRedirect, String transacaoRedirect) {
		this.modulo = modulo;
		this.transacao = transacao;
		this.tipoTurmaCorrente = tipoTurmaCorrente;
		this.moduloRedirect = moduloRedirect;
		this.transacaoRedirect = transacaoRedirect;
	}

	public String getModuloRedirect() {
		return moduloRedirect;
	}

	public String getTransacaoRedirect() {
		return transacaoRedirect;
	}

	public String getModulo() {
		return modulo;
	}

	public String getTransacao() {
		return transacao;
	}

	public TipoTurma getTipoTurmaCorrente() {
		return tipoTurmaCorrente;
	}

}
