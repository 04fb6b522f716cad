/*
 * Enumerates the three attendance levels, each with a display label, and offers two ways to turn a
 * label back into a constant; they differ only in how they handle unknown text.
 */
package techne.lyceum.nucleo.constantes;

import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;

public enum NivelPresenca {

	Presencial("Presencial"),
	Semipresencial("Semipresencial"),
	NaoPresencial("Não Presencial");

	private NivelPresenca(String representacao) {
		this.representacao = representacao;
	}

	private String representacao;

	@Override
	public String toString() {
		return representacao.toString();
	}

	/**
	 * Matches the labels ignoring case and returns null both for null and for unknown text, so
	 * "Nao Presencial" without the accent yields null.
	 */
	public static NivelPresenca fromString(String param) {
		if (param == null) {
			return null;
		}

		if (param.equalsIgnoreCase("Presencial")) {
			return NivelPresenca.Presencial;
		}

		if (param.equalsIgnoreCase("Semipresencial")) {
			return NivelPresenca.Semipresencial;
		}

		if (param.equalsIgnoreCase("Não Presencial")) {
			return NivelPresenca.NaoPresencial;
		}

		return null;
	}

	/**
	 * Matches the same labels as fromString, but unknown text throws a LyceumException with the
	 * message for key aonline.infoPessoais.nivel.presenca.invalido; null still returns null.
	 */
	public static NivelPresenca converteParaNivelPresenca(String nivelPresenca) {
		if (nivelPresenca == null) {
			return null;
		}

		if (nivelPresenca.equalsIgnoreCase("Presencial")) {
			return Presencial;

		} else if (nivelPresenca.equalsIgnoreCase("Semipresencial")) {
			return Semipresencial;

		} else if (nivelPresenca.equalsIgnoreCase("Não Presencial")) {
			return NaoPresencial;

		} else {
			throw new LyceumException(Mensagem.get("aonline.infoPessoais.nivel.presenca.invalido"));
		}
	}
}
