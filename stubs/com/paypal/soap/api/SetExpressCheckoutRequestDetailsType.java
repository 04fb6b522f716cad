// Stand-in for the PayPal SOAP API type com.paypal.soap.api.SetExpressCheckoutRequestDetailsType (not served by any registry).
package com.paypal.soap.api;

public class SetExpressCheckoutRequestDetailsType {
	private PaymentDetailsType[] paymentDetails;
	private String returnURL, cancelURL, custom;

	public void setPaymentDetails(PaymentDetailsType[] v) { paymentDetails = v; }
	public void setReturnURL(String v) { returnURL = v; }
	public void setCancelURL(String v) { cancelURL = v; }
	/**
	 * The SDK bean has a getter for custom, but this stub has none.
	 */
	public void setCustom(String v) { custom = v; }
	public PaymentDetailsType[] getPaymentDetails() { return paymentDetails; }
	public String getReturnURL() { return returnURL; }
	public String getCancelURL() { return cancelURL; }
}
