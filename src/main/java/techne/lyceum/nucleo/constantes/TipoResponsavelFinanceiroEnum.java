/*
 * Lists who can be financially responsible for an enrolment. Each constant carries a short label
 * that toString returns and fromString reads back.
 */
package techne.lyceum.nucleo.constantes;

/*
 * TipoResponsavelFinanceiro
 * Representa os possíveis tipos de responsáveis financeiros por uma inscrição de concurso
 */
public enum TipoResponsavelFinanceiroEnum {
	PropriaPessoa("Pessoa"), OutraPessoaFisica("OutraPessoa"), Empresa("Empresa");

	private String representacao;

	private TipoResponsavelFinanceiroEnum(String representacao) {
		this.representacao = representacao;
	}

	@Override
	public String toString() {
		return this.representacao;
	}

	/**
	 * Labels are matched first, ignoring case, so "empresa" gives Empresa. Any other text goes to
	 * valueOf, which needs the exact constant name: "OutraPessoaFisica" works, while unknown text
	 * like "Outra" throws IllegalArgumentException. Null input returns null.
	 */
	public static TipoResponsavelFinanceiroEnum fromString(String valor) {

		if (valor == null) {
			return null;
		}

		if (valor.equalsIgnoreCase("Pessoa")) {
			return TipoResponsavelFinanceiroEnum.PropriaPessoa;

		} else if (valor.equalsIgnoreCase("OutraPessoa")) {
			return TipoResponsavelFinanceiroEnum.OutraPessoaFisica;

		} else if (valor.equalsIgnoreCase("Empresa")) {
			return TipoResponsavelFinanceiroEnum.Empresa;
		}

		return TipoResponsavelFinanceiroEnum.valueOf(valor);
	}
}
