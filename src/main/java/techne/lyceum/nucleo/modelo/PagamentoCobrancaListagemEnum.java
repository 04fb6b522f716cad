/*
 * Three listing choices whose labels equal their constant names, so fromString(toString()) returns
 * the same constant.
 */
package techne.lyceum.nucleo.modelo;

public enum PagamentoCobrancaListagemEnum {

	TodasAsCobrancas("TodasAsCobrancas"),
	Pagas("Pagas"),
	NaoPagas("NaoPagas")
    ;

	private String listagem;
	
	PagamentoCobrancaListagemEnum(String listagem) {
		this.listagem = listagem;
	}
	
	@Override
	public String toString() {
		return this.listagem;
	}
	
	/**
	 * valueOf throws IllegalArgumentException for unknown text and NullPointerException for null.
	 */
	public static PagamentoCobrancaListagemEnum fromString(String valor) {
		return PagamentoCobrancaListagemEnum.valueOf(valor);
	}
}
