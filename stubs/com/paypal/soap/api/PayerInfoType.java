// Stand-in for the PayPal SOAP API type com.paypal.soap.api.PayerInfoType (not served by any registry).
package com.paypal.soap.api;

public class PayerInfoType {
	private final String payerID;

	public PayerInfoType(String payerID) { this.payerID = payerID; }

	public String getPayerID() { return payerID; }
}
