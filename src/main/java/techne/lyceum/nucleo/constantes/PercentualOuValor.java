/*
 * Maps the two text codes Percentual and Valor to their enum constants and back. toString returns
 * the stored text, and two parsers read it ignoring case. The parsers differ only in how they
 * reject unknown text.
 */
package techne.lyceum.nucleo.constantes;

import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;

public enum PercentualOuValor {

	Percentual("Percentual"),
	Valor("Valor");

	private String representacao;

	PercentualOuValor(String representacao) {
		this.representacao = representacao;
	}

	public String toString() {
		return representacao;
	}

	public static PercentualOuValor fromString(String valor) {

		if (valor == null) return null;
		if (valor.equalsIgnoreCase("Percentual")) return PercentualOuValor.Percentual;
		if (valor.equalsIgnoreCase("Valor")) return PercentualOuValor.Valor;
		// Any text that reaches this line matched neither name ignoring case, so Enum.valueOf
		// finds no constant and throws IllegalArgumentException.
		return PercentualOuValor.valueOf(valor);
	}

	public static PercentualOuValor converteParaPercentualOuValor(String valor) {

		if (valor == null) return null;
		if (valor.equalsIgnoreCase("Percentual")) return PercentualOuValor.Percentual;
		if (valor.equalsIgnoreCase("Valor")) return PercentualOuValor.Valor;
		throw new LyceumException(Mensagem.get("aonline.infoPessoais.bolsa.percentualOuValor.invalido"));
	}

}
