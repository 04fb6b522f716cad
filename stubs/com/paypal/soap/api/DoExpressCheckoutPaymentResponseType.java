// Stand-in for the PayPal SOAP API type com.paypal.soap.api.DoExpressCheckoutPaymentResponseType (not served by any registry).
package com.paypal.soap.api;

public class DoExpressCheckoutPaymentResponseType extends AbstractResponseType {
	private DoExpressCheckoutPaymentResponseDetailsType details;

	public DoExpressCheckoutPaymentResponseType() { }

	public DoExpressCheckoutPaymentResponseType(DoExpressCheckoutPaymentResponseDetailsType details) { this.details = details; }

	public DoExpressCheckoutPaymentResponseDetailsType getDoExpressCheckoutPaymentResponseDetails() { return details; }
}
