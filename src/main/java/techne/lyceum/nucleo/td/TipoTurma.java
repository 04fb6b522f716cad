/*
 * Lists class kinds whose toString equals the constant name, and fromString maps text back to a
 * constant.
 */
package techne.lyceum.nucleo.td;

/**
 * Classe usada para armazenar o tipo da turma.
 */
public enum TipoTurma {

	TODAS("TODAS"),
	MATRICULADA("MATRICULADA"),
	HISTORICO("HISTORICO"),
	GRUPOS_AVALIACAO("GRUPOS_AVALIACAO"),
	ORIENTADA("ORIENTADA"),
	CUSTOM("CUSTOM");
	
	private String representacao;
	
	TipoTurma(String representacao) {
		this.representacao = representacao == null ? "" : representacao.toUpperCase();
	}
	
	@Override
	public String toString() {
		return this.representacao;
	}
	
	public static TipoTurma fromString(String valor) {
		if (valor == null) {
			return null;
		}
		// Upper-casing first lets "historico" match HISTORICO; unknown text makes valueOf throw
		// IllegalArgumentException.
		return TipoTurma.valueOf(valor.toUpperCase());
	}
}
