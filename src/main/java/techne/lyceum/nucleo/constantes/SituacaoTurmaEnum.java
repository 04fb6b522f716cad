/*
 * Enumerates five class situations whose text equals the constant name, and converts text back to
 * them ignoring case. fromString and converteParaSituacaoTurma repeat the same five checks: the
 * first signals unknown text with null, the second with a LyceumException. Both return null for
 * null input, so a null from fromString does not tell failed parsing from absent input.
 */
package techne.lyceum.nucleo.constantes;

import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;

public enum SituacaoTurmaEnum {

	Finalizada("Finalizada"),
	Formula1("Formula1"),
	Formula2("Formula2"),
	Desativada("Desativada"),
	Aberta("Aberta");

	private String representacao;

	SituacaoTurmaEnum(String representacao) {
		this.representacao = representacao;
	}

	public String toString() {
		return representacao.toString();
	}

	public static SituacaoTurmaEnum fromString(String valor) {

		if (valor == null) return null;
		if (valor.equalsIgnoreCase("Finalizada")) return SituacaoTurmaEnum.Finalizada;
		if (valor.equalsIgnoreCase("Formula1")) return SituacaoTurmaEnum.Formula1;
		if (valor.equalsIgnoreCase("Formula2")) return SituacaoTurmaEnum.Formula2;
		if (valor.equalsIgnoreCase("Desativada")) return SituacaoTurmaEnum.Desativada;
		if (valor.equalsIgnoreCase("Aberta")) return SituacaoTurmaEnum.Aberta;
		// Pré-finalizada, which SituacaoTurma.ehValido accepts, has no constant here and returns
		// null.
		return null;
	}

	public static SituacaoTurmaEnum converteParaSituacaoTurma(String valor) {

		if (valor == null) return null;
		if (valor.equalsIgnoreCase("Finalizada")) return SituacaoTurmaEnum.Finalizada;
		if (valor.equalsIgnoreCase("Formula1")) return SituacaoTurmaEnum.Formula1;
		if (valor.equalsIgnoreCase("Formula2")) return SituacaoTurmaEnum.Formula2;
		if (valor.equalsIgnoreCase("Desativada")) return SituacaoTurmaEnum.Desativada;
		if (valor.equalsIgnoreCase("Aberta")) return SituacaoTurmaEnum.Aberta;
		// Reached only for non-null text outside the five names, such as Pré-finalizada.
		throw new LyceumException(Mensagem.get("aonline.infoPessoais.situacao.turma.invalida"));
	}

}
