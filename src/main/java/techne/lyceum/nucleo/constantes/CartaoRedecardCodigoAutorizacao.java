/*
 * Groups authorisation return codes by meaning: one string for approval and a list of two-digit
 * codes for each failure category. Each list is built once, during class initialisation, by a
 * private builder called from its field initialiser, so a code's category is found by the list
 * that holds it. The lists are plain ArrayLists behind public final fields; final fixes the
 * reference, not the contents.
 */
package techne.lyceum.nucleo.constantes;

import java.util.ArrayList;
import java.util.List;

public class CartaoRedecardCodigoAutorizacao {

	/**
	 * Transação aprovada.
	 */
	public final static String TRANSACAO_APROVADA = "0";

	/**
	 * Banco não pertence à Rede.
	 */
	public static final List<String> BANCO_NAO_PERTENCE_A_REDE = obterCodigosBancoNaoPertenceRede();

	/**
	 * Estabelecimento inválido.
	 */
	public static final List<String> ESTABELECIMENTO_INVALIDO = obterCodigosEstabelecimentoInvalido();

	/**
	 * Instituição sem comunicação para enviar resposta de AVS.
	 */
	public static final List<String> INSTITUICAO_SEM_COMUNICACAO_RESPOSTA_AVS = obterCodigosInstituicaoSemComunicacaoRespostaAVS();

	/**
	 * Problemas com o cartão.
	 */
	public static final List<String> PROBLEMAS_COM_CARTAO = obterCodigosProblemasComCartao();

	/**
	 * Refaça a transação.
	 */
	public static final List<String> REFACA_TRANSACAO = obterCodigosRefacaTransaca();

	/**
	 * Transação inválida.
	 */
	public static final List<String> TRANSACAO_INVALIDA = obterCodigosTransacaoInvalida();

	/**
	 * Transação não autorizada.
	 */
	public static final List<String> TRANSACAO_NAO_AUTORIZADA = obterCodigosTransacaoNaoAutorizada();

	/**
	 * Valor inválido.
	 */
	public static final List<String> VALOR_INVALIDO = obterCodigosValorInvalido();

	/**
	 * Each builder returns a fresh list. Together the eight lists hold every code from "50" to
	 * "99" except "88", and each code appears in exactly one list.
	 */
	private static List<String> obterCodigosBancoNaoPertenceRede() {
		List<String> lista = new ArrayList<String>();
		lista.add("81");
		return lista;
	}

	/**
	 * Single-code categories still use a list, so every failure category has the same type.
	 */
	private static List<String> obterCodigosEstabelecimentoInvalido() {
		List<String> lista = new ArrayList<String>();
		lista.add("51");
		lista.add("92");
		lista.add("98");
		return lista;
	}

	private static List<String> obterCodigosInstituicaoSemComunicacaoRespostaAVS() {
		List<String> lista = new ArrayList<String>();
		lista.add("74");
		return lista;
	}

	private static List<String> obterCodigosProblemasComCartao() {
		List<String> lista = new ArrayList<String>();
		lista.add("58");
		lista.add("63");
		lista.add("65");
		lista.add("69");
		lista.add("72");
		lista.add("77");
		lista.add("96");
		return lista;
	}

	private static List<String> obterCodigosRefacaTransaca() {
		List<String> lista = new ArrayList<String>();
		lista.add("56");
		lista.add("76");
		lista.add("86");
		return lista;
	}

	private static List<String> obterCodigosTransacaoInvalida() {
		List<String> lista = new ArrayList<String>();
		lista.add("53");
		return lista;
	}

	/**
	 * The largest category, with 32 codes; "88" appears in none of the lists, so it falls into no
	 * category here.
	 */
	private static List<String> obterCodigosTransacaoNaoAutorizada() {
		List<String> lista = new ArrayList<String>();
		lista.add("50");
		lista.add("52");
		lista.add("54");
		lista.add("55");
		lista.add("57");
		lista.add("59");
		lista.add("61");
		lista.add("62");
		lista.add("64");
		lista.add("66");
		lista.add("67");
		lista.add("68");
		lista.add("70");
		lista.add("71");
		lista.add("73");
		lista.add("75");
		lista.add("78");
		lista.add("79");
		lista.add("80");
		lista.add("82");
		lista.add("83");
		lista.add("84");
		lista.add("85");
		lista.add("87");
		lista.add("89");
		lista.add("90");
		lista.add("91");
		lista.add("93");
		lista.add("94");
		lista.add("95");
		lista.add("97");
		lista.add("99");
		return lista;
	}

	private static List<String> obterCodigosValorInvalido() {
		List<String> lista = new ArrayList<String>();
		lista.add("60");
		return lista;
	}
}
