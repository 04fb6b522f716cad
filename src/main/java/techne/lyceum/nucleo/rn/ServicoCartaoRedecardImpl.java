/*
 * Turns the card operator's two return codes, a general code and an authorization code, into a
 * Portuguese message for the user. A payment counts as done in one step only when both codes are
 * "0". Otherwise the authorization code is mapped when the general code is "0" and an
 * authorization code is present, and in every other case the general code is mapped. The private
 * mapper tests single literal codes before the code groups in CartaoRedecardCodigoAutorizacao, and
 * any code that matches nothing gets the "not authorized" message.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.lyceum.nucleo.constantes.CartaoRedecardCodigoAutorizacao;
import techne.lyceum.util.Validacoes;

@Service("servicoCartaoRedecard")
public class ServicoCartaoRedecardImpl implements ServicoCartaoRedecard {

	@Override
	public boolean verificarSituacaoTransacaoParaPagamentoUnicoPasso(String codRetorno, String codRetornoAutorizacao) {
		// The null checks run before equals, so a null code never throws and simply means the
		// payment was not confirmed.
		if (codRetorno != null && codRetornoAutorizacao != null && codRetorno.equals("0") && codRetornoAutorizacao.equals("0")) {
			return true;
		}
		return false;
	}

	@Override
	public String mapearMensagemRetornoOperadoraParaMensagemRetornoLyceum(String codRetorno, String codRetornoAutorizacao) {
		// A null or empty general code is reported as no connection to the operator, before either
		// code is examined further.
		if (Validacoes.ehNullOuVazio(codRetorno)) {
			return "Não foi possível estabelecer conexão com a operadora de cartão de crédito.";
		}

		if (verificarSituacaoTransacaoParaPagamentoUnicoPasso(codRetorno, codRetornoAutorizacao)) {
			return "A transação foi autorizada e confirmada.<br />O pagamento foi realizado com sucesso!";
		} else {
			// Example: general "0" with authorization "5" maps by "5"; general "0" with a null
			// authorization, or any non-zero general code such as "3", maps by the general code.
			if (codRetorno.equals("0") && codRetornoAutorizacao != null) {
				return retornarMensagemPadronizadaParaResultadoPagamento(codRetornoAutorizacao);
			} else {
				return retornarMensagemPadronizadaParaResultadoPagamento(codRetorno);
			}
		}
	}

	/**
	 * Checks run top to bottom and the first match wins, so a code listed literally here gets its
	 * literal message even if it also belongs to one of the groups below.
	 */
	private String retornarMensagemPadronizadaParaResultadoPagamento(String codRetornoRedecard) {
		if (codRetornoRedecard == null)
			return "Não foi possível estabelecer conexão com a operadora de cartão de crédito.";
		if (codRetornoRedecard.equals("88"))
			return "Não foi possível estabelecer conexão com a operadora de cartão de crédito.";
		if (codRetornoRedecard.equals("8"))
			return "Não foi possível estabelecer conexão com a operadora de cartão de crédito.";
		if (codRetornoRedecard.equals("1"))
			return "A transação não foi autorizada pela operadora de cartão de crédito.";
		if (codRetornoRedecard.equals("3"))
			return "A transação não pode ser concluída.<br />Por favor, tente novamente.";
		if (codRetornoRedecard.equals("4"))
			return "A transação não foi autorizada pela operadora de cartão de crédito.";
		if (codRetornoRedecard.equals("9"))
			return "A transação não foi autorizada pela operadora de cartão de crédito.";
		if (codRetornoRedecard.equals("2"))
			return "A transação não foi autorizada pela operadora de cartão de crédito.";

		// The group constants are tested with contains, in this fixed order; a code found in two
		// groups gets the message of the first one.
		if (CartaoRedecardCodigoAutorizacao.BANCO_NAO_PERTENCE_A_REDE.contains(codRetornoRedecard))
			return "Não foi possível estabelecer conexão com a operadora de cartão de crédito.";
		if (CartaoRedecardCodigoAutorizacao.ESTABELECIMENTO_INVALIDO.contains(codRetornoRedecard))
			return "Não foi possível estabelecer conexão com a operadora de cartão de crédito.";
		if (CartaoRedecardCodigoAutorizacao.INSTITUICAO_SEM_COMUNICACAO_RESPOSTA_AVS.contains(codRetornoRedecard))
			return "Não foi possível estabelecer conexão com a operadora de cartão de crédito.";
		if (CartaoRedecardCodigoAutorizacao.PROBLEMAS_COM_CARTAO.contains(codRetornoRedecard))
			return "Por favor, verifique os dados de seu cartão.<br>Caso o erro persista, entre em contato com a central de atendimento de seu cartão.";
		if (CartaoRedecardCodigoAutorizacao.REFACA_TRANSACAO.contains(codRetornoRedecard))
			return "A transação não pode ser concluída.<br />Por favor, tente novamente.";
		if (CartaoRedecardCodigoAutorizacao.TRANSACAO_INVALIDA.contains(codRetornoRedecard))
			return "Não foi possível estabelecer conexão com a operadora de cartão de crédito.";
		if (CartaoRedecardCodigoAutorizacao.TRANSACAO_NAO_AUTORIZADA.contains(codRetornoRedecard))
			return "A transação não foi autorizada pela operadora de cartão de crédito.";
		if (CartaoRedecardCodigoAutorizacao.VALOR_INVALIDO.contains(codRetornoRedecard))
			return "Não foi possível estabelecer conexão com a operadora de cartão de crédito.";
		// Codes that match no literal and no group fall back to "not authorized".
		return "A transação não foi autorizada pela operadora de cartão de crédito.";
	}

}
