package techne.lyceum.nucleo.rn;

import com.paypal.sdk.exceptions.PayPalException;
import com.paypal.sdk.profiles.APIProfile;
import com.paypal.sdk.profiles.ProfileFactory;
import com.paypal.sdk.services.CallerServices;
import com.paypal.soap.api.BasicAmountType;
import com.paypal.soap.api.CurrencyCodeType;
import com.paypal.soap.api.DoExpressCheckoutPaymentRequestDetailsType;
import com.paypal.soap.api.DoExpressCheckoutPaymentRequestType;
import com.paypal.soap.api.DoExpressCheckoutPaymentResponseDetailsType;
import com.paypal.soap.api.DoExpressCheckoutPaymentResponseType;
import com.paypal.soap.api.GetExpressCheckoutDetailsRequestType;
import com.paypal.soap.api.GetExpressCheckoutDetailsResponseDetailsType;
import com.paypal.soap.api.GetExpressCheckoutDetailsResponseType;
import com.paypal.soap.api.PayerInfoType;
import com.paypal.soap.api.PaymentActionCodeType;
import com.paypal.soap.api.PaymentDetailsType;
import com.paypal.soap.api.PaymentInfoType;
import com.paypal.soap.api.PaymentStatusCodeType;
import com.paypal.soap.api.SetExpressCheckoutRequestDetailsType;
import com.paypal.soap.api.SetExpressCheckoutRequestType;
import com.paypal.soap.api.SetExpressCheckoutResponseType;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.lyceum.configuracoes.ConfigCartaoCredito;
import techne.lyceum.nucleo.rn.servicos.ConfiguracaoON;
import techne.lyceum.util.Validacoes;

/**
 * Classe criada para realizar transações com Cartão de Crédito utilizando o Gateway PAYPAL.
 */
@Service("ServicoCartao3D_PayPal")
public class ServicoCartao3D_PayPalImpl implements ServicoCartao3D_PayPal {

	@Autowired
	private ServicoCartao servicoCartao;

	@Autowired
	private ConfiguracaoON configuracaoON;

	private Logger log = Logger.getLogger(this.getClass());
	
	/**
	 * Reads the buyer's checkout details for the token, then confirms the payment. PayPal errors
	 * are only logged, and the method returns nothing either way.
	 */
	@Override
	public void GerarCaptura(String token) {
		try {
			GetExpressCheckoutDetailsResponseDetailsType response = getExpressCheckoutDetails(token);
			doExpressCheckoutService(response);
		} catch (PayPalException e) {

			log.error(e);
		}
	}

	@Override
	public URL iniciarPagamento(List<DataMap> ResultsParametrosFormatados) {
		// Stays null when the PayPal call fails, so callers must handle a null URL.
		URL paymentURL = null;
		ConfigCartaoCredito configCartao = configuracaoON.obterConfigCartaoCredito();
		Validacoes.validarCampoObrigatorio(configCartao, "Configuração do Gateway Cartão");
		Validacoes.validarCampoObrigatorio(configCartao.getGateway(), "Gateway Cartão");
		// UserId is set into the custom field.
		Long userId = 5L;
		// Order amount
		String amount = "25";
		PaymentActionCodeType paymentAction = PaymentActionCodeType.Sale;
		CurrencyCodeType currencyCode = CurrencyCodeType.BRL;
		String token = null;
		try {
			// First call - get the token and redirect to that URL
			token = setExpressCheckout(userId, amount, currencyCode,
					configCartao.getPaypalReturnURL(), configCartao.getPaypalCancelURL(), paymentAction);
			// The URL is the base from getURL with the token appended. When the base is empty (NVP
			// or an unknown technology), the token alone has no protocol, so URL throws
			// MalformedURLException, rethrown unchecked.
			paymentURL = new URL(new StringBuilder(getURL(configCartao.getPaypalTecnologia(),configCartao.getPaypalProducao())).append(token).toString());
		} catch (PayPalException e) {
			log.error(e);
		} catch (MalformedURLException e) {
			throw new RuntimeException(e);
		}
		return paymentURL;
	}

	/**
	 * Obtenha os detalhes após a autorização do cliente
	 * 
	 * @param token
	 * @return
	 * @throws PayPalException
	 */
	private GetExpressCheckoutDetailsResponseDetailsType getExpressCheckoutDetails(String token) throws PayPalException {
		// The configuration is re-read and re-validated on every call, and each PayPal call builds
		// its own signature profile from it.
		ConfigCartaoCredito configCartao = configuracaoON.obterConfigCartaoCredito();
		Validacoes.validarCampoObrigatorio(configCartao, "Configuração do Gateway Cartão");
		Validacoes.validarCampoObrigatorio(configCartao.getGateway(), "Gateway Cartão");
		CallerServices caller = new CallerServices();
		APIProfile profile = ProfileFactory.createSignatureAPIProfile();
		// Set up your API credentials, PayPal end point, API operation and version.
		profile.setAPIUsername(configCartao.getPaypalUsername());
		profile.setAPIPassword(configCartao.getPaypalPassword());
		profile.setSignature(configCartao.getPaypalSignature());
		profile.setEnvironment(configCartao.getPaypalEnvironment());
		caller.setAPIProfile(profile);
		GetExpressCheckoutDetailsRequestType pprequest = new GetExpressCheckoutDetailsRequestType();
		pprequest.setVersion(configCartao.getPaypalVersion());
		pprequest.setToken(token);

		// Execute checkout
		GetExpressCheckoutDetailsResponseType ppresponse = (GetExpressCheckoutDetailsResponseType) caller.call("GetExpressCheckoutDetails", pprequest);

		// A autorização teve êxito; retornar detalhes adicionais
		return ppresponse.getGetExpressCheckoutDetailsResponseDetails();
	}

	/**
	 * Faça a chamada do "CheckoutExpress" cofigurando os parametros do "assistente de compras"
	 * 
	 * @param response
	 *            an implementation of GetExpressCheckoutDetailsResponseDetailsType object to hold response details.
	 * @return
	 * @throws PayPalException
	 */
	private boolean doExpressCheckoutService(GetExpressCheckoutDetailsResponseDetailsType response) throws PayPalException {
		// Confirms the payment using the token, payer ID and payment details returned by
		// GetExpressCheckoutDetails. Payer info and at least one payment details entry must be
		// present. Returns true only when the first payment info is Completed.
		CallerServices caller = new CallerServices();
		ConfigCartaoCredito configCartao = configuracaoON.obterConfigCartaoCredito();
		Validacoes.validarCampoObrigatorio(configCartao, "Configuração do Gateway Cartão");
		Validacoes.validarCampoObrigatorio(configCartao.getGateway(), "Gateway Cartão");
		// Create a signature API profile.
		APIProfile profile = ProfileFactory.createSignatureAPIProfile();
		// Set up your API credentials, PayPal end point, API operation and version.
		profile.setAPIUsername(configCartao.getPaypalUsername());
		profile.setAPIPassword(configCartao.getPaypalPassword());
		profile.setSignature(configCartao.getPaypalSignature());
		profile.setEnvironment(configCartao.getPaypalEnvironment());
		caller.setAPIProfile(profile);

		DoExpressCheckoutPaymentRequestType pprequest = new DoExpressCheckoutPaymentRequestType();
		pprequest.setVersion(configCartao.getPaypalVersion());
		// This instance is replaced by the result of caller.call below.
		DoExpressCheckoutPaymentResponseType ppresponse = new DoExpressCheckoutPaymentResponseType();
		DoExpressCheckoutPaymentRequestDetailsType paymentDetailsRequestType = new DoExpressCheckoutPaymentRequestDetailsType();
		// Give the token returned by SetExpressCheckoutResponse
		paymentDetailsRequestType.setToken(response.getToken());
		// PayerID returned by GetExpressCheckoutDetails call.
		PayerInfoType payerInfo = response.getPayerInfo();
		paymentDetailsRequestType.setPayerID(payerInfo.getPayerID());
		// Give a valid PaymentAction
		PaymentDetailsType paymentDetails = response.getPaymentDetails(0);
		paymentDetailsRequestType.setPaymentAction(paymentDetails.getPaymentAction());
		// Every payment details entry reported for the token is sent back unchanged. The payment
		// action is taken from the first entry only.
		paymentDetailsRequestType.setPaymentDetails(response.getPaymentDetails());
		pprequest.setDoExpressCheckoutPaymentRequestDetails(paymentDetailsRequestType);
		// Execute checkout
		ppresponse = (DoExpressCheckoutPaymentResponseType) caller.call("DoExpressCheckoutPayment", pprequest);
		DoExpressCheckoutPaymentResponseDetailsType type = ppresponse.getDoExpressCheckoutPaymentResponseDetails();

		// A autorização teve êxito; confirme a compra
		if (type != null) {
			// Log the payment status
			PaymentInfoType paymentInfo = type.getPaymentInfo(0);
			// Any other status, for example Pending, returns false. A null status throws
			// NullPointerException here.
			if (paymentInfo.getPaymentStatus().equals(PaymentStatusCodeType.fromString("Completed"))) {
				log.info("Pagamento realizado com sucesso!");
				return true;
			} else {
				log.info("Pagamento não completado.. (" + paymentInfo.getPaymentStatus() + ")");
				return false;
			}
		}else{
			log.info("Ocorreu algum problema ao realizar o pagamento. Favor tente mais tarde!");
			return false;
		}
	}

	/**
	 * Faça a chamada de "SetExpressCheckout" para identificar a transação.
	 * 
	 * @param userId
	 * @param paymentAmount
	 * @param currencyCodeType
	 * @param returnURL
	 * @param cancelURL
	 * @param paymentAction
	 * @return
	 * @throws PayPalException
	 */
	private String setExpressCheckout(Long userId, String paymentAmount, CurrencyCodeType currencyCodeType, String returnURL, String cancelURL, PaymentActionCodeType paymentAction) throws PayPalException {
		// Opens a checkout with a single payment details entry and returns PayPal's token. The
		// token is read straight from the response without checking for errors.
		ConfigCartaoCredito configCartao = configuracaoON.obterConfigCartaoCredito();
		Validacoes.validarCampoObrigatorio(configCartao, "Configuração do Gateway Cartão");
		Validacoes.validarCampoObrigatorio(configCartao.getGateway(), "Gateway Cartão");
		CallerServices caller = new CallerServices();
		// Create a signature API profile. APIUsername is your API user name.
		APIProfile profile = ProfileFactory.createSignatureAPIProfile();
		profile.setAPIUsername(configCartao.getPaypalUsername());
		profile.setAPIPassword(configCartao.getPaypalPassword());
		profile.setSignature(configCartao.getPaypalSignature());
		profile.setEnvironment(configCartao.getPaypalEnvironment());
		caller.setAPIProfile(profile);

		SetExpressCheckoutRequestType pprequest = new SetExpressCheckoutRequestType();
		pprequest.setVersion(configCartao.getPaypalVersion());
		SetExpressCheckoutRequestDetailsType details = new SetExpressCheckoutRequestDetailsType();
		PaymentDetailsType payDet = new PaymentDetailsType();
		payDet.setOrderDescription("Integração de Testes PayPal 3D Soap com Lyceum");
		// A new invoice ID is built per call, e.g. "INVOICE-0.7315...". Repeated calls get
		// different IDs that are not tied to any cart.
		payDet.setInvoiceID(new StringBuilder("INVOICE-").append(Math.random()).toString());
		// Total  deve combinar com a soma dos valores dos itens.
		
		BasicAmountType orderTotal = new BasicAmountType(paymentAmount);
		// The amount string is sent as given, so "25" with BRL means 25 reais.
		orderTotal.setCurrencyID(currencyCodeType);
		payDet.setOrderTotal(orderTotal);
		
		// Ação de pagamento
		payDet.setPaymentAction(paymentAction);

		details.setPaymentDetails(new PaymentDetailsType[] { payDet });

		// Defina as URLs de redirecionamento
		details.setReturnURL(returnURL);
		details.setCancelURL(cancelURL);
		
		// UserId - Será recuperado posteriormente para salvar os dados no banco.
		details.setCustom(userId.toString());
		
		// Definição das configurações
		pprequest.setSetExpressCheckoutRequestDetails(details);
		
		// Executa o checkout
		SetExpressCheckoutResponseType ppresponse = (SetExpressCheckoutResponseType) caller.call("SetExpressCheckout", pprequest);

		// Retorna o token
		return ppresponse.getToken();
	}
	
	/**
	 * Returns the base to which the token is appended. Producao "S" selects the live site and any
	 * other value the sandbox. A tecnologia other than SOAP gives an empty string, and null
	 * arguments throw NullPointerException.
	 */
	private String getURL(String tecnologia, String producao){
		String sURL = "";
		if(tecnologia.equals("SOAP")){
			if(producao.equals("S")){
				sURL = System.getProperty("paypal.checkout.url", "https://www.paypal.com/webscr?cmd=_express-checkout&useraction=commit&token=");
			}else{
				sURL = System.getProperty("paypal.checkout.url.sandbox", "https://www.sandbox.paypal.com/webscr?cmd=_express-checkout&useraction=commit&token=");
			}
		}else if(tecnologia.equals("NVP")){
			if(producao.equals("S")){
				sURL = "";
			}else{
				sURL = "";
			}
		}
		return sURL;
	}
}
