/*
 * Turns the two return codes of a card payment into an approval decision and a message for the
 * user. mapearMensagemRetornoOperadoraParaMensagemRetornoLyceum first treats an empty capture code
 * as a connection failure. It then reuses verificarSituacaoTransacaoParaPagamentoUnicoPasso to
 * spot approval, and only otherwise looks the capture code up in
 * retornarMensagemPadronizadaParaResultadoPagamento. The authorization code counts only in the
 * approval test. No state is kept, so the methods can be called in any order.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.lyceum.util.Validacoes;

@Service("servicoCartaoCielo")
public class ServicoCartaoCieloImpl implements ServicoCartaoCielo {


	@Override
	public boolean verificarSituacaoTransacaoParaPagamentoUnicoPasso(String codRetorno, String codRetornoAutorizacao){
		// A null in either code means not approved. Approval needs the exact pair capture "00" and
		// authorization "6"; for example "00" with "4", or "05" with "6", gives false.
		if(codRetorno != null && codRetornoAutorizacao != null){
			if(codRetorno.equals("00") && codRetornoAutorizacao.equals("6")){
				return true;
			}
			return false;
		}
		return false;
	}
	
	@Override
	public String mapearMensagemRetornoOperadoraParaMensagemRetornoLyceum(String codRetorno, String codRetornoAutorizacao){
		// Checked before the approval test, so an empty capture code gives the connection message
		// whatever the authorization code holds.
		if(Validacoes.ehNullOuVazio(codRetorno)){
			return "Não foi possível estabelecer conexão com a operadora de cartão de crédito.";
		} else if (verificarSituacaoTransacaoParaPagamentoUnicoPasso(codRetorno, codRetornoAutorizacao)){
			return "A transação foi autorizada e confirmada.<br />O pagamento foi realizado com sucesso!";
		} else {
			// Only the capture code picks the message here, so "00" paired with an authorization
			// code other than "6" matches no listed branch and ends in the default not-authorized
			// text.
			return retornarMensagemPadronizadaParaResultadoPagamento(codRetorno);
		}
	}
	
	/**
	 * Compares the capture code with literal codes from top to bottom and returns the message of
	 * the first branch that matches. Several codes share a message, so to add a code, add its
	 * equals test to the branch with the wanted text.
	 */
	private String retornarMensagemPadronizadaParaResultadoPagamento(String codRetornoCielo) {
		if (codRetornoCielo == null) {
			return "Não foi possível estabelecer conexão com a operadora de cartão de crédito.";
		} else if (codRetornoCielo.equals("01")) {			
			return "Por favor, verifique os dados de seu cartão.<br>Caso o erro persista, entre em contato com a central de atendimento de seu cartão.";			
		} else if (codRetornoCielo.equals("04") || codRetornoCielo.equals("07") || codRetornoCielo.equals("41") || 
				   codRetornoCielo.equals("62")|| codRetornoCielo.equals("63")) {			
			return "Por favor, verifique os dados de seu cartão.<br>Caso o erro persista, entre em contato com a central de atendimento de seu cartão.";				
		
		} else if (codRetornoCielo.equals("78")) {					
			return "O cartão de crédito está bloqueado.<br />Por favor, entre em contato com a central de atendimento de seu cartão para desbloqueá-lo.";
		
		
		} else if (codRetornoCielo.equals("14")) {			
			return "Por favor, verifique os dados de seu cartão.<br>Caso o erro persista, entre em contato com a central de atendimento de seu cartão.";
		

		} else if (codRetornoCielo.equals("N7")) {			  
			return "Por favor, verifique os dados de seu cartão.<br>Caso o erro persista, entre em contato com a central de atendimento de seu cartão.";
			
		} else if (codRetornoCielo.equals("91")) {				
			return "A transação não pode ser concluída.<br />Por favor, tente novamente.";			
		
		} else if (codRetornoCielo.equals("06") || codRetornoCielo.equals("96") || codRetornoCielo.equals("76") || 
				   codRetornoCielo.equals("AA")) {
			return "A transação não pode ser concluída.<br />Por favor, tente novamente.";			
		
		} else if (codRetornoCielo.equals("AC")) {			
			return "A transação não foi autorizada pela operadora de cartão de crédito.";						
		
		} else if (codRetornoCielo.equals("54")) {			
			return "A transação não foi autorizada pela operadora de cartão de crédito.";		
		
		} else if (codRetornoCielo.equals("AC")) {							
			return "A transação não foi autorizada pela operadora de cartão de crédito.";		
			
		} else if (codRetornoCielo.equals("51")) {			
			return "A transação não foi autorizada pela operadora de cartão de crédito.";		
	
		} else if (codRetornoCielo.equals("12") || codRetornoCielo.equals("82")) {			
			return "A transação não foi autorizada pela operadora de cartão de crédito.";		
		
		} else if (codRetornoCielo.equals("05")) {			
			return "A transação não foi autorizada pela operadora de cartão de crédito.";			
		
		} else if (codRetornoCielo.equals("57") || codRetornoCielo.equals("58")) {		
			return "A transação não foi autorizada pela operadora de cartão de crédito.";		
		
		} else if (codRetornoCielo.equals("15")) {		
			return "Não foi possível estabelecer conexão com a operadora de cartão de crédito.";		
		
		} else if (codRetornoCielo.equals("01")) {					
			return "Não foi possível estabelecer conexão com a operadora de cartão de crédito.";		
		
		} else if (codRetornoCielo.equals("13")) {					
			return "O valor mínimo para parcelmento é R$ 5,00.";		
		
		} else {
			// Any code not listed above gets the generic not-authorized message.
			return "A transação não foi autorizada pela operadora de cartão de crédito.";		
		}		
	}
	
}
