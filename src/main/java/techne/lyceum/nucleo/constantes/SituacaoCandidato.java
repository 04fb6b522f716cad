/*
 * Enumerates candidate situations, with toString returning the stored text, and parses that text
 * back ignoring case. fromString falls back to Enum.valueOf for unknown text, while
 * converteParaSituacaoAluno throws a LyceumException. Both return null for null.
 */
package techne.lyceum.nucleo.constantes;

import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;

public enum SituacaoCandidato {

	Prospecto("Prospecto"),
	Prospecto_2("Prospecto_2"),
	Estorno("Estorno"),
	Cancelado("Cancelado"), 
	Inscrito("Inscrito"),
	Confirmado("Confirmado"),
	/**
	 * This constant's text, Prospecto%, differs from its name, so it is the only constant whose
	 * name and toString disagree.
	 */
	ProspectoLike("Prospecto%");

	private String representacao;

	SituacaoCandidato(String representacao) {
		this.representacao = representacao;
	}

	public String toString() {
		return representacao;
	}

	public static SituacaoCandidato fromString(String valor) {

		if (valor == null) return null;
		if (valor.equalsIgnoreCase("Prospecto")) return SituacaoCandidato.Prospecto;
		if (valor.equalsIgnoreCase("Prospecto_2")) return SituacaoCandidato.Prospecto_2;
		if (valor.equalsIgnoreCase("Estorno")) return SituacaoCandidato.Estorno;
		if (valor.equalsIgnoreCase("Cancelado")) return SituacaoCandidato.Cancelado;
		if (valor.equalsIgnoreCase("Inscrito")) return SituacaoCandidato.Inscrito;
		if (valor.equalsIgnoreCase("Confirmado")) return SituacaoCandidato.Confirmado;
		if (valor.equalsIgnoreCase("Prospecto%")) return SituacaoCandidato.ProspectoLike;
		// Only an exact constant name can still match here: ProspectoLike returns ProspectoLike,
		// while any other unmatched text throws IllegalArgumentException.
		return SituacaoCandidato.valueOf(valor);
	}
	
	public static SituacaoCandidato converteParaSituacaoAluno(String valor) {
		
		if (valor == null) return null;
		if (valor.equalsIgnoreCase("Prospecto")) return SituacaoCandidato.Prospecto;
		if (valor.equalsIgnoreCase("Prospecto_2")) return SituacaoCandidato.Prospecto_2;
		if (valor.equalsIgnoreCase("Estorno")) return SituacaoCandidato.Estorno;
		if (valor.equalsIgnoreCase("Cancelado")) return SituacaoCandidato.Cancelado;
		if (valor.equalsIgnoreCase("Inscrito")) return SituacaoCandidato.Inscrito;
		if (valor.equalsIgnoreCase("Confirmado")) return SituacaoCandidato.Confirmado;
		if (valor.equalsIgnoreCase("Prospecto%")) return SituacaoCandidato.ProspectoLike;
		
		// Unlike fromString, the constant name ProspectoLike is not accepted by this method and
		// reaches this exception.
		throw new LyceumException(MensagemLyceum.get("Situação do Candidato Inválida!"));
	}

}
