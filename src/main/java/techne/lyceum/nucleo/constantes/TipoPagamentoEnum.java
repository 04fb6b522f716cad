/*
 * Lists payment methods. toString gives a label instead of the constant name.
 */
package techne.lyceum.nucleo.constantes;

public enum TipoPagamentoEnum {
	/**
	 * MultiCheque prints as "Cheque", the same as Cheque, so its text does not tell the two apart.
	 */
	Dinheiro("Dinheiro"), Banco("Banco"), Cheque("Cheque"), Cartao("Cartao"), Especial("Especial"), MultiCheque("Cheque");

	private String representacao;

	private TipoPagamentoEnum(String representacao) {
		this.representacao = representacao;
	}

	@Override
	public String toString() {
		return this.representacao;
	}
}
