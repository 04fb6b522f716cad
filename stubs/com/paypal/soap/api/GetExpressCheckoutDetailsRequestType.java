// Stand-in for the PayPal SOAP API type com.paypal.soap.api.GetExpressCheckoutDetailsRequestType (not served by any registry).
package com.paypal.soap.api;

public class GetExpressCheckoutDetailsRequestType extends AbstractRequestType {
	private String token;

	public void setToken(String v) { token = v; }
	public String getToken() { return token; }
}
