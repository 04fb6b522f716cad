// Stand-in for the PayPal SOAP API type com.paypal.soap.api.DoExpressCheckoutPaymentRequestDetailsType (not served by any registry).
package com.paypal.soap.api;

public class DoExpressCheckoutPaymentRequestDetailsType {
	private String token, payerID;
	private PaymentActionCodeType paymentAction;
	private PaymentDetailsType[] paymentDetails;

	public void setToken(String v) { token = v; }
	public void setPayerID(String v) { payerID = v; }
	public void setPaymentAction(PaymentActionCodeType v) { paymentAction = v; }
	public void setPaymentDetails(PaymentDetailsType[] v) { paymentDetails = v; }
	public String getToken() { return token; }
	public String getPayerID() { return payerID; }
	public PaymentActionCodeType getPaymentAction() { return paymentAction; }
	public PaymentDetailsType[] getPaymentDetails() { return paymentDetails; }
}
