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

		// Takes the toString text ("BOLETO_PADRAO") or the constant name ("BoletoPadrao").
		for (TipoDocumento tipo : values()) {
			if (tipo.representacao.equals(valor)) {
				return tipo;
			}
		}
		return TipoDocumento.valueOf(valor);
	}
}
