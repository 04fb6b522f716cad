// Stand-in for the Software Express CliSiTef card-terminal library softwareexpress.sitef.jCliSiTefI (native,
// not served by any registry). It answers as a terminal whose pinpad is present but gets no card: after
// configuration it shows one "insert card" message and then ends the transaction as not done (-6, as when
// the card is not presented), or -2 when the operator stops navigation. Nothing is ever approved.
package softwareexpress.sitef;

public class jCliSiTefI {
	private String enderecoSiTef, codigoLoja, numeroTerminal, buffer = "";
	private int continuaNavegacao, proximoComando, tipoCampo = -1, passo;
	private boolean configurado, emTransacao;

	public void SetEnderecoSiTef(String v) { enderecoSiTef = v; }
	public void SetCodigoLoja(String v) { codigoLoja = v; }
	public void SetNumeroTerminal(String v) { numeroTerminal = v; }
	public void SetConfiguraResultado(int v) { }
	public void SetBuffer(String v) { buffer = v; }
	public void SetContinuaNavegacao(int v) { continuaNavegacao = v; }
	public String GetBuffer() { return buffer; }
	public int GetProximoComando() { return proximoComando; }
	public int GetTipoCampo() { return tipoCampo; }

	/** 0 when configured; 1 invalid SiTef address, 2 invalid store code, 3 invalid terminal number. */
	public int ConfiguraIntSiTefInterativo() {
		if (vazio(enderecoSiTef)) return 1;
		if (vazio(codigoLoja)) return 2;
		if (vazio(numeroTerminal)) return 3;
		configurado = true;
		return 0;
	}

	/**
	 * A pinpad is reported whenever the terminal is configured, while CliSiTef asks the device.
	 */
	public int VerificaPresencaPinPad() { return configurado ? 1 : -1; }

	public int IniciaFuncaoSiTefInterativo(int funcao, String valor, String cupomFiscal, String dataFiscal, String horario, String operador, String restricoes) {
		if (!configurado) return -1;
		emTransacao = true;
		passo = 0;
		continuaNavegacao = 0;
		return 10000;
	}

	public int ContinuaFuncaoSiTefInterativo() {
		if (!emTransacao) return -1;
		if (continuaNavegacao == -1) return fim(-2);
		if (passo++ == 0) {
			proximoComando = 0;
			tipoCampo = -1;
			buffer = "Insira ou passe o cartao";
			return 10000;
		}
		return fim(-6);
	}

	/**
	 * confirma is ignored and 0 is returned, while CliSiTef confirms or undoes the pending
	 * transaction by it.
	 */
	public int FinalizaTransacaoSiTefInterativo(short confirma, String cupomFiscal, String dataFiscal, String horario) {
		emTransacao = false;
		return 0;
	}

	private int fim(int codigo) {
		emTransacao = false;
		buffer = "";
		return codigo;
	}

	private static boolean vazio(String s) { return s == null || s.trim().isEmpty(); }
}
