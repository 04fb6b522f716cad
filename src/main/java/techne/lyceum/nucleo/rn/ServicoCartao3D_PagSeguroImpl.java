/*
 * Connects card payments to PagSeguro. iniciarPagamento registers a cart as a payment request and
 * returns the checkout URL. The two query methods fetch transactions, by code or by date range,
 * and pass each one's reference and mapped status to servicoCartaoAuxiliar.realizaOperacao. Every
 * gateway call gets credentials from createAccountCredentials, which reads email and token from
 * the card configuration once and then reuses the instance fields. Gateway errors are wrapped in
 * LyceumException when starting a payment but only printed to standard error when querying.
 */
package techne.lyceum.nucleo.rn;

import br.com.uol.pagseguro.domain.AccountCredentials;
import br.com.uol.pagseguro.domain.PaymentRequest;
import br.com.uol.pagseguro.domain.Transaction;
import br.com.uol.pagseguro.domain.TransactionSearchResult;
import br.com.uol.pagseguro.domain.TransactionStatus;
import br.com.uol.pagseguro.domain.TransactionSummary;
import br.com.uol.pagseguro.exception.PagSeguroServiceException;
import br.com.uol.pagseguro.service.TransactionSearchService;

import java.net.URL;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.lyceum.LyceumException;
import techne.lyceum.configuracoes.ConfigCartaoCredito;
import techne.lyceum.nucleo.rn.servicos.ConfiguracaoON;
import techne.lyceum.nucleo.td.ItemCarrinhoTD;
import techne.lyceum.util.Validacoes;

@Service("ServicoCartao3D_PagSeguro")
public class ServicoCartao3D_PagSeguroImpl implements ServicoCartao3D_PagSeguro {

	@Autowired
	private ServicoCartao servicoCartao;

	@Autowired
	private ConfiguracaoON configuracaoON;

	@Autowired
	private ServicoCartaoAuxiliar servicoCartaoAuxiliar;

	/**
	 * Filled from the card configuration on the first createAccountCredentials call and kept
	 * afterwards, so this instance does not see later configuration changes.
	 */
	private String email = null;
	/**
	 * Cached like email but separately: each field is read from configuration only while it is
	 * still null.
	 */
	private String token = null;

	/**
	 * Builds the credentials used by every PagSeguro call. The configuration and its gateway are
	 * validated on each call, even once email and token are cached. If the configuration yields
	 * null for either value, that field stays null and is read again next time.
	 */
	private AccountCredentials createAccountCredentials() {
		ConfigCartaoCredito configCartao = configuracaoON.obterConfigCartaoCredito();
		Validacoes.validarCampoObrigatorio(configCartao, "Configuração do Gateway Cartão");
		Validacoes.validarCampoObrigatorio(configCartao.getGateway(), "Gateway Cartão");
		if (email == null) {
			email = configCartao.getPagseguroEmail();
		}
		if (token == null) {
			token = configCartao.getPagseguroToken();
		}
		return new AccountCredentials(
				email,
				token);
	}
	
	/**
	 * Registers the cart with PagSeguro and returns the URL the buyer is sent to. Each cart item
	 * becomes one request item carrying its code, description, quantity and value, with null for
	 * the last two item arguments. An empty list adds no items but the request is still
	 * registered.
	 */
	@Override
	public URL iniciarPagamento(List<ItemCarrinhoTD> itens, String referencia, String nomePessoa,
			String emailPessoa, String ddd, String telefone) {
		PaymentRequest paymentRequest = new PaymentRequest();
		paymentRequest.setCurrency("BRL");

		for (ItemCarrinhoTD item : itens) {
			paymentRequest.addItem(item.getCodigo(), item.getDescricao(), item.getQuantidade(), item.getValor(), null, null);
		}

		paymentRequest.setReference(referencia);
		paymentRequest.setSender(nomePessoa, emailPessoa, ddd, telefone);

		URL paymentURL = null;
		try {
			// A PagSeguroServiceException from register is rethrown wrapped in LyceumException.
			paymentURL = paymentRequest.register(createAccountCredentials());
		} catch (PagSeguroServiceException e) {
			throw new LyceumException(e);
		}
		
		return paymentURL;
	}

	/**
	 * Looks up one transaction by code, prints its details, and passes its reference and mapped
	 * status to realizaOperacao. If the lookup throws, the error goes to standard error,
	 * transaction stays null and no operation runs.
	 */
	@Override
	public void solicitarDadosTransacao(String transactionCode){
		Transaction transaction = null;
		try {
			transaction = TransactionSearchService.searchByCode(createAccountCredentials(), transactionCode);
		} catch (PagSeguroServiceException e) {
			System.err.println(e.toString());
		}
		if (transaction != null) {
			ServicoCartao3D_PagSeguroImpl.gravaLog(transaction);
			String status = verificarStatusRetornado(transaction.getStatus());
			
			servicoCartaoAuxiliar.realizaOperacao(transaction.getReference(), status);
		}
	}
	
	/**
	 * Maps a PagSeguro status to the string given to realizaOperacao. Each of the eight listed
	 * statuses returns an empty string, and any other status reaches the final return and yields
	 * null.
	 */
	private String verificarStatusRetornado(TransactionStatus status){
		String statusLyc = null;
		if(status.equals(TransactionStatus.AVAILABLE)){
			return "";
		}else if(status.equals(TransactionStatus.CANCELLED)){
			return "";
		}else if(status.equals(TransactionStatus.IN_ANALYSIS)){
			return "";
		}else if(status.equals(TransactionStatus.IN_DISPUTE)){
			return "";
		}else if(status.equals(TransactionStatus.INITIATED)){
			return "";
		}else if(status.equals(TransactionStatus.PAID)){
			return "";
		}else if(status.equals(TransactionStatus.REFUNDED)){
			return "";
		}else if(status.equals(TransactionStatus.WAITING_PAYMENT)){
			return "";
		}
		return statusLyc;
	}

	/**
	 * Queries the transactions in the date range and runs realizaOperacao once per summary with
	 * its reference and mapped status. Any exception, including one from building credentials, is
	 * printed and ends the method before anything is processed. Summaries are not printed field by
	 * field as in the lookup by code.
	 */
	@Override
	public void solicitarDadosTransacaoPorData(Date dataInicial, Date dataFinal){
		TransactionSearchResult result = null;
		try {
			AccountCredentials credentials = createAccountCredentials();
			result = TransactionSearchService.searchByDate(credentials, dataInicial, dataFinal, null, null);
		} catch (Exception e) {
			System.err.println(e.toString());
			return;
		}

		if (result != null) {
			System.out.println("Data de realizacao da busca: " + result.getDate());
			
			List<TransactionSummary> listTransactionSummaries = result.getTransactionSummaries();
	        for (Iterator<TransactionSummary> transactionSummariesIterator = listTransactionSummaries.iterator(); transactionSummariesIterator
	                .hasNext();) {
	        	TransactionSummary currentTransactionSummary = transactionSummariesIterator.next();
	        	String status = verificarStatusRetornado(currentTransactionSummary.getStatus());
				servicoCartaoAuxiliar.realizaOperacao(currentTransactionSummary.getReference(), status);
	        }
		}
	}

	/**
	 * Prints the transaction's fields to standard output, one label and value per line. Sender and
	 * shipping lines are skipped when those objects are absent. Address lines print only when
	 * shipping has an address.
	 */
	private static void gravaLog(Transaction transaction) {
		DataMap retorno = new DataMap();

		System.out.println("code: " + transaction.getCode());
		System.out.println("date: " + transaction.getDate());
		System.out.println("discountAmount: " + transaction.getDiscountAmount());
		System.out.println("extraAmount: " + transaction.getExtraAmount());
		System.out.println("feeAmount: " + transaction.getFeeAmount());
		System.out.println("grossAmount: " + transaction.getGrossAmount());
		System.out.println("installmentCount: " + transaction.getInstallmentCount());
		System.out.println("itemCount: " + transaction.getItemCount());
		for (int i = 0; i < transaction.getItems().size(); i++) {
			// Labels count from one, so the element at index 0 prints as item[1].
			System.out.println("item[" + (i + 1) + "]: " + transaction.getItems().get(i));
		}
		System.out.println("lastEventDate: " + transaction.getLastEventDate());
		System.out.println("netAmount: " + transaction.getNetAmount());
		System.out.println("paymentMethodType: " + transaction.getPaymentMethod().getCode().getValue());
		System.out.println("paymentMethodcode: " + transaction.getPaymentMethod().getType().getValue());
		System.out.println("reference: " + transaction.getReference());
		if (transaction.getSender() != null) {
			System.out.println("senderEmail: " + transaction.getSender().getEmail());
			System.out.println("senderPhone: " + transaction.getSender().getPhone());
		}
		if (transaction.getShipping() != null) {
			System.out.println("shippingType: " + transaction.getShipping().getType().getValue());
			System.out.println("shippingCost: " + transaction.getShipping().getCost());
			if (transaction.getShipping().getAddress() != null) {
				System.out.println("shippingAddressCountry: " + transaction.getShipping().getAddress().getCountry());
				System.out.println("shippingAddressState: " + transaction.getShipping().getAddress().getState());
				System.out.println("shippingAddressCity: " + transaction.getShipping().getAddress().getCity());
				System.out.println("shippingAddressPostalCode: " + transaction.getShipping().getAddress().getPostalCode());
				System.out.println("shippingAddressDistrict: " + transaction.getShipping().getAddress().getDistrict());
				System.out.println("shippingAddressStreet: " + transaction.getShipping().getAddress().getStreet());
				System.out.println("shippingAddressNumber: " + transaction.getShipping().getAddress().getNumber());
				System.out.println("shippingAddressComplement: " + transaction.getShipping().getAddress().getComplement());
			}
		}
		System.out.println("status: " + transaction.getStatus().getValue());
		System.out.println("type: " + transaction.getType().getValue());
	}
}
