/*
 * Named constants for the two-character return codes a card transaction can carry, one constant
 * per code; unlike most classes in this package, it has no ehValido check of its own.
 */
package techne.lyceum.nucleo.constantes;

public class CartaoCieloCodigoRetorno {

	/**
	 * "00" is the only code here whose name marks the transaction as authorised.
	 */
	public final static String TRANSACAO_AUTORIZADA = "00";
	public final static String TRANSACAO_REFERIDA_PELO_EMISSOR = "01";
	/**
	 * Several codes share a meaning (restriction, retry, invalid, not permitted), so those
	 * constants carry a suffix that keeps their names distinct.
	 */
	public final static String CARTAO_COM_RESTRICAO_04 = "04";
	public final static String TRANSACAO_NAO_AUTORIZADA = "05";
	public final static String TENTE_NOVAMENTE_06 = "06";
	public final static String CARTAO_COM_RESTRICAO_07 = "07";
	public final static String TRANSACAO_INVALIDA_12 = "12";
	public final static String VALOR_INVALIDO = "13";
	public final static String CARTAO_INVALIDO = "14";
	public final static String EMISSOR_INVALIDO = "15";
	public final static String CARTAO_COM_RESTRICAO_41 = "41";
	public final static String SALDO_INSUFICIENTE = "51";
	public final static String CARTAO_VENCIDO = "54";
	public final static String TRANSACAO_NAO_PERMITIDA_57 = "57";
	public final static String TRANSACAO_NAO_PERMITIDA_58 = "58";
	public final static String CARTAO_COM_RESTRICAO_62 = "62";
	public final static String CARTAO_COM_RESTRICAO_63 = "63";
	public final static String TENTE_NOVAMENTE_76 = "76";
	public final static String CARTAO_NAO_FOI_DESBLOQUEADO_PELO_PORTADOR = "78";
	public final static String TRANSACAO_INVALIDA_82 = "82";
	public final static String BANCO_INDISPONIVEL = "91";
	public final static String TENTE_NOVAMENTE_66 = "96";
	/**
	 * Not every code is numeric: "AA", "AC", "GA" and "N7" mix letters and digits, so these values
	 * must stay strings.
	 */
	public final static String TENTE_NOVAMENTE_AA = "AA";
	public final static String CARTAO_DEBITO_TENTANDO_UTILIZAR_PRODUTO_CREDITO = "AC";
	public final static String TRANSACAO_REFERIDA_PELA_CIELO = "GA";
	public final static String CODIGO_SEGURANCA_INVALIDO_VISA = "N7";
}
