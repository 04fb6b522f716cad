/*
 * Enumerates seven student situations whose text equals the constant name; toString returns that
 * text and two parsers read it back ignoring case. fromString and converteParaSituacaoAluno run
 * the same checks and differ only in failure: one ends in Enum.valueOf, the other in a
 * LyceumException with a localized message.
 */
package techne.lyceum.nucleo.constantes;

import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;

public enum SituacaoAluno {

	Ativo("Ativo"),
	Transferido("Transferido"),
	Evadido("Evadido"),
	Jubilado("Jubilado"),
	Concluido("Concluido"),
	Cancelado("Cancelado"),
	Inconcluido("Inconcluido");

	private String representacao;

	SituacaoAluno(String representacao) {
		this.representacao = representacao;
	}

	public String toString() {
		return representacao;
	}

	public static SituacaoAluno fromString(String valor) {

		if (valor == null) return null;
		if (valor.equalsIgnoreCase("Ativo")) return SituacaoAluno.Ativo;
		if (valor.equalsIgnoreCase("Transferido")) return SituacaoAluno.Transferido;
		if (valor.equalsIgnoreCase("Evadido")) return SituacaoAluno.Evadido;
		if (valor.equalsIgnoreCase("Jubilado")) return SituacaoAluno.Jubilado;
		if (valor.equalsIgnoreCase("Cancelado")) return SituacaoAluno.Cancelado;
		if (valor.equalsIgnoreCase("Concluido")) return SituacaoAluno.Concluido;
		if (valor.equalsIgnoreCase("Inconcluido")) return SituacaoAluno.Inconcluido;
		// Every constant name equals its text, so nothing that reaches here matches exactly and
		// valueOf throws IllegalArgumentException; for example ATIVO returned Ativo above, while
		// Ativa lands here.
		return SituacaoAluno.valueOf(valor);
	}

	public static SituacaoAluno converteParaSituacaoAluno(String valor) {
	
		if (valor == null) return null;
		if (valor.equalsIgnoreCase("Ativo")) return SituacaoAluno.Ativo;
		if (valor.equalsIgnoreCase("Transferido")) return SituacaoAluno.Transferido;
		if (valor.equalsIgnoreCase("Evadido")) return SituacaoAluno.Evadido;
		if (valor.equalsIgnoreCase("Jubilado")) return SituacaoAluno.Jubilado;
		if (valor.equalsIgnoreCase("Cancelado")) return SituacaoAluno.Cancelado;
		if (valor.equalsIgnoreCase("Concluido")) return SituacaoAluno.Concluido;
		if (valor.equalsIgnoreCase("Inconcluido")) return SituacaoAluno.Inconcluido;
		// Null input returns null rather than throwing; only unmatched non-null text reaches this
		// exception.
		throw new LyceumException(Mensagem.get("aonline.infoPessoais.aluno.situacao.aluno.invalida"));
	}

}
