// Stand-in for the PayPal SOAP API type com.paypal.soap.api.GetExpressCheckoutDetailsResponseDetailsType (not served by any registry).
package com.paypal.soap.api;

public class GetExpressCheckoutDetailsResponseDetailsType {
	private final String token;
	private final PayerInfoType payerInfo;
	private final PaymentDetailsType[] paymentDetails;

	/**
	 * Values are fixed at construction here, while the SDK bean also has setters.
	 */
	public GetExpressCheckoutDetailsResponseDetailsType(String token, PayerInfoType payerInfo, PaymentDetailsType[] paymentDetails) {
		this.token = token;
		this.payerInfo = payerInfo;
		this.paymentDetails = paymentDetails;
	}

	public String getToken() { return token; }
	public PayerInfoType getPayerInfo() { return payerInfo; }
	public PaymentDetailsType[] getPaymentDetails() { return paymentDetails; }
	public PaymentDetailsType getPaymentDetails(int i) { return paymentDetails[i]; }
}
