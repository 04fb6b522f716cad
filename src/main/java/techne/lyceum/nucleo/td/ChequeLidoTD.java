/*
 * Plain holder for five values read from a cheque line. All are Strings, so leading zeros in bank,
 * agency or account numbers, such as 0012, survive unchanged. Nothing here parses or validates
 * them.
 */
package techne.lyceum.nucleo.td;

/**
 * Campos do código CMC7 de um cheque lido pela leitora (AppletPchek).
 */
public class ChequeLidoTD {

	private String banco;
	private String agencia;
	private String conta;
	private String chequeNumero;
	private String compensacao;

	public String getBanco() {
		return banco;
	}

	public void setBanco(String banco) {
		this.banco = banco;
	}

	public String getAgencia() {
		return agencia;
	}

	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}

	public String getConta() {
		return conta;
	}

	public void setConta(String conta) {
		this.conta = conta;
	}

	public String getChequeNumero() {
		return chequeNumero;
	}

	public void setChequeNumero(String chequeNumero) {
		this.chequeNumero = chequeNumero;
	}

	public String getCompensacao() {
		return compensacao;
	}

	public void setCompensacao(String compensacao) {
		this.compensacao = compensacao;
	}

}
