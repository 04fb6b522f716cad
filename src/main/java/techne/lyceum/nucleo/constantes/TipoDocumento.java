package techne.lyceum.nucleo.constantes;

/*
 * @name TipoDocumento
 * Representa os possíveis tipos de documentos
 */
public enum TipoDocumento {
	RequerimentoMatricula("REQUERIMENTO_MATRICULA"), BoletoPadrao("BOLETO_PADRAO"), AtaDaAvaliacao("AtaDaAvaliacao");

	private String representacao;

	private TipoDocumento(String representacao) {
		this.representacao = representacao;
	}

	@Override
	public String toString() {
		return this.representacao;
	}

	public static TipoDocumento fromString(String valor) {

		if (valor == null) {
			return null;
		}

		// Looks up by constant name, not by toString text: "BoletoPadrao" works, while
		// "BOLETO_PADRAO" throws IllegalArgumentException.
		return TipoDocumento.valueOf(valor);
	}
}
