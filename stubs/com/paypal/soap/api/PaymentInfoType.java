// Stand-in for the PayPal SOAP API type com.paypal.soap.api.PaymentInfoType (not served by any registry).
package com.paypal.soap.api;

public class PaymentInfoType {
	private final PaymentStatusCodeType paymentStatus;

	public PaymentInfoType(PaymentStatusCodeType paymentStatus) { this.paymentStatus = paymentStatus; }

	public PaymentStatusCodeType getPaymentStatus() { return paymentStatus; }
}
