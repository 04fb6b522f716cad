// Stand-in for the PayPal SOAP API type com.paypal.soap.api.DoExpressCheckoutPaymentResponseDetailsType (not served by any registry).
package com.paypal.soap.api;

public class DoExpressCheckoutPaymentResponseDetailsType {
	private final PaymentInfoType[] paymentInfo;

	public DoExpressCheckoutPaymentResponseDetailsType(PaymentInfoType[] paymentInfo) { this.paymentInfo = paymentInfo; }

	public PaymentInfoType getPaymentInfo(int i) { return paymentInfo[i]; }
}
