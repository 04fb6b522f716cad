/*
 * Enumerates the two contest situations Ativo and Inativo, whose text equals their names.
 * fromString returns null for null and matches either ignoring case. Otherwise Enum.valueOf throws
 * IllegalArgumentException.
 */
package techne.lyceum.nucleo.constantes;

public enum SituacaoConcurso {

	Ativo("Ativo"),
	Inativo("Inativo");

	private String representacao;

	SituacaoConcurso(String representacao) {
		this.representacao = representacao;
	}

	public String toString() {
		return representacao;
	}

	public static SituacaoConcurso fromString(String valor) {

		if (valor == null) return null;
		if (valor.equalsIgnoreCase("Ativo")) return SituacaoConcurso.Ativo;
		if (valor.equalsIgnoreCase("Inativo")) return SituacaoConcurso.Inativo;
		return SituacaoConcurso.valueOf(valor);
	}

}
