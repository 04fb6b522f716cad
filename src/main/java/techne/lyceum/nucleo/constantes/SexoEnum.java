/*
 * Converts between one-letter sex codes and two enum constants, and toString returns the letter.
 * fromString yields null for unknown text, while converteParaSexo throws instead.
 */
package techne.lyceum.nucleo.constantes;

import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;

public enum SexoEnum {

	Masculino('M'),
	Feminino('F');

	private Character representacao;

	SexoEnum(Character representacao) {
		this.representacao = representacao;
	}

	public String toString() {
		return representacao.toString();
	}

	public static SexoEnum fromString(String valor) {
		
		if (valor == null) return null;
		if (valor.equalsIgnoreCase("M")) return SexoEnum.Masculino;
		if (valor.equalsIgnoreCase("F")) return SexoEnum.Feminino;
		return null;
	}

	public static SexoEnum converteParaSexo(String valor) {
		
		if (valor == null) return null;
		if (valor.equalsIgnoreCase("M")) return SexoEnum.Masculino;
		if (valor.equalsIgnoreCase("F")) return SexoEnum.Feminino;
		// Null input still returns null above, so only non-null text other than M or F, such as X,
		// reaches this LyceumException.
		throw new LyceumException(Mensagem.get("aonline.infoPessoais.sexo.invalido"));
	}

}
