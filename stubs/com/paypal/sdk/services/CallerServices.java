// Stand-in for the legacy PayPal Java SDK class com.paypal.sdk.services.CallerServices (not served by any
// registry). No PayPal server is reached: Express Checkout tokens are kept in memory. No buyer ever
// approves a checkout here, so GetExpressCheckoutDetails reports no payer and DoExpressCheckoutPayment
// answers with no payment details (not paid), unless a test calls setAprovarParaTestes(true), in which case
// the payer is present and the payment is Completed.
package com.paypal.sdk.services;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.paypal.sdk.exceptions.PayPalException;
import com.paypal.sdk.profiles.APIProfile;
import com.paypal.soap.api.AbstractRequestType;
import com.paypal.soap.api.AbstractResponseType;
import com.paypal.soap.api.DoExpressCheckoutPaymentRequestDetailsType;
import com.paypal.soap.api.DoExpressCheckoutPaymentRequestType;
import com.paypal.soap.api.DoExpressCheckoutPaymentResponseDetailsType;
import com.paypal.soap.api.DoExpressCheckoutPaymentResponseType;
import com.paypal.soap.api.GetExpressCheckoutDetailsRequestType;
import com.paypal.soap.api.GetExpressCheckoutDetailsResponseDetailsType;
import com.paypal.soap.api.GetExpressCheckoutDetailsResponseType;
import com.paypal.soap.api.PayerInfoType;
import com.paypal.soap.api.PaymentDetailsType;
import com.paypal.soap.api.PaymentInfoType;
import com.paypal.soap.api.PaymentStatusCodeType;
import com.paypal.soap.api.SetExpressCheckoutRequestDetailsType;
import com.paypal.soap.api.SetExpressCheckoutRequestType;
import com.paypal.soap.api.SetExpressCheckoutResponseType;

public class CallerServices {
	/**
	 * Checkouts live as long as the class, are shared by every instance and never expire, while
	 * PayPal's Express Checkout tokens expire after three hours.
	 */
	private static final Map<String, PaymentDetailsType[]> CHECKOUTS = new ConcurrentHashMap<String, PaymentDetailsType[]>();
	private static volatile boolean aprovar;
	private APIProfile profile;

	/** For tests only: makes every open checkout count as approved by the buyer. */
	public static void setAprovarParaTestes(boolean aprova) { aprovar = aprova; }

	public void setAPIProfile(APIProfile profile) { this.profile = profile; }

	public AbstractResponseType call(String operation, AbstractRequestType request) throws PayPalException {
		if (profile == null || vazio(profile.getAPIUsername()) || vazio(profile.getAPIPassword()) || vazio(profile.getSignature()))
			throw new PayPalException("10002: Security header is not valid");
		if (vazio(request.getVersion())) throw new PayPalException("10004: Version is not supported");
		if ("SetExpressCheckout".equals(operation) && request instanceof SetExpressCheckoutRequestType) {
			SetExpressCheckoutRequestDetailsType d = ((SetExpressCheckoutRequestType) request).getSetExpressCheckoutRequestDetails();
			if (d == null || vazio(d.getReturnURL()) || vazio(d.getCancelURL())) throw new PayPalException("10471: ReturnURL and CancelURL are required");
			if (d.getPaymentDetails() == null || d.getPaymentDetails().length == 0 || d.getPaymentDetails()[0].getOrderTotal() == null)
				throw new PayPalException("10400: Order total is missing");
			String token = "EC-" + UUID.randomUUID().toString().replace("-", "").substring(0, 17).toUpperCase();
			CHECKOUTS.put(token, d.getPaymentDetails());
			return new SetExpressCheckoutResponseType(token);
		}
		if ("GetExpressCheckoutDetails".equals(operation) && request instanceof GetExpressCheckoutDetailsRequestType) {
			String token = ((GetExpressCheckoutDetailsRequestType) request).getToken();
			PaymentDetailsType[] det = token == null ? null : CHECKOUTS.get(token);
			if (det == null) throw new PayPalException("10410: Invalid token");
			// Returns the very array given to SetExpressCheckout, so changes made to it since then
			// show here; PayPal returns the details it stored.
			return new GetExpressCheckoutDetailsResponseType(new GetExpressCheckoutDetailsResponseDetailsType(token, new PayerInfoType(pagador(token)), det));
		}
		if ("DoExpressCheckoutPayment".equals(operation) && request instanceof DoExpressCheckoutPaymentRequestType) {
			DoExpressCheckoutPaymentRequestDetailsType d = ((DoExpressCheckoutPaymentRequestType) request).getDoExpressCheckoutPaymentRequestDetails();
			if (d == null || d.getToken() == null || !CHECKOUTS.containsKey(d.getToken())) throw new PayPalException("10410: Invalid token");
			String payer = pagador(d.getToken());
			if (payer == null || !payer.equals(d.getPayerID())) return new DoExpressCheckoutPaymentResponseType(); // 10419: payer has not approved
			CHECKOUTS.remove(d.getToken());
			return new DoExpressCheckoutPaymentResponseType(new DoExpressCheckoutPaymentResponseDetailsType(
					new PaymentInfoType[] { new PaymentInfoType(PaymentStatusCodeType.Completed) }));
		}
		throw new PayPalException("81002: Unspecified method " + operation);
	}

	private static String pagador(String token) {
		// The payer ID is made from the token, so every call on one token gives the same ID;
		// PayPal gives the buyer's own account ID.
		return aprovar ? UUID.nameUUIDFromBytes(token.getBytes()).toString().replace("-", "").substring(0, 13).toUpperCase() : null;
	}

	private static boolean vazio(String s) { return s == null || s.trim().isEmpty(); }
}
