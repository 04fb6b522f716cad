// Stand-in for the PayPal SOAP API type com.paypal.soap.api.DoExpressCheckoutPaymentRequestType (not served by any registry).
package com.paypal.soap.api;

public class DoExpressCheckoutPaymentRequestType extends AbstractRequestType {
	private DoExpressCheckoutPaymentRequestDetailsType details;

	public void setDoExpressCheckoutPaymentRequestDetails(DoExpressCheckoutPaymentRequestDetailsType v) { details = v; }
	public DoExpressCheckoutPaymentRequestDetailsType getDoExpressCheckoutPaymentRequestDetails() { return details; }
}
