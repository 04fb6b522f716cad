/*
 * Lists the user roles. Each carries an upper-cased text form, which toString returns.
 */
package techne.lyceum.nucleo.td;

public enum PapelUsuario {
	DOCENTE("DOCENTE"),
	COORDENADOR("COORDENADOR");

	private String representacao;

	PapelUsuario(String representacao) {
		this.representacao = representacao == null ? "" : representacao.toUpperCase();
	}
	
	@Override
	public String toString() {
		return this.representacao;
	}
	
	/**
	 * Matches constant names after upper-casing, so "docente" gives DOCENTE and null gives null.
	 * An unknown name makes valueOf throw IllegalArgumentException.
	 */
	public static PapelUsuario fromString(String valor) {
		if (valor == null) {
			return null;
		}
		return PapelUsuario.valueOf(valor.toUpperCase());
	}
}
