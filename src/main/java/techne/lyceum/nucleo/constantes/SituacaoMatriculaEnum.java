/*
 * Enumerates enrollment situations with their stored text, which toString returns; fromString
 * reads text back.
 */
package techne.lyceum.nucleo.constantes;

public enum SituacaoMatriculaEnum {

	Matriculado("Matriculado"),
	Aprovado("Aprovado"),
	ReprovadoPorFrequencia("Rep Freq"), 
	ReprovadoPorNota("Rep Nota"),
	Cancelado("Cancelado"),
	Trancado("Trancado"), 
	Dispensado("Dispensado"),
	Espera("Espera"),
	Inconcluido("Inconcluido");

	private String representacao;

	SituacaoMatriculaEnum(String representacao) {
		this.representacao = representacao;
	}

	public String toString() {
		return representacao;
	}

	public static SituacaoMatriculaEnum fromString(String valor) {

		if (valor == null) return null;
		if (valor.equalsIgnoreCase("Rep Freq")) return SituacaoMatriculaEnum.ReprovadoPorFrequencia;
		if (valor.equalsIgnoreCase("Rep Nota")) return SituacaoMatriculaEnum.ReprovadoPorNota;
		// Only the two abbreviated texts are matched ignoring case. The rest go to Enum.valueOf,
		// which needs the exact constant name, so Aprovado works but aprovado throws
		// IllegalArgumentException.
		return SituacaoMatriculaEnum.valueOf(valor);
	}
	
}
