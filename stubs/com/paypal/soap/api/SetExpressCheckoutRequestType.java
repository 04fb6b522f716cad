// Stand-in for the PayPal SOAP API type com.paypal.soap.api.SetExpressCheckoutRequestType (not served by any registry).
package com.paypal.soap.api;

public class SetExpressCheckoutRequestType extends AbstractRequestType {
	private SetExpressCheckoutRequestDetailsType details;

	public void setSetExpressCheckoutRequestDetails(SetExpressCheckoutRequestDetailsType v) { details = v; }
	public SetExpressCheckoutRequestDetailsType getSetExpressCheckoutRequestDetails() { return details; }
}
