// Stand-in for the PayPal SOAP API type com.paypal.soap.api.SetExpressCheckoutResponseType (not served by any registry).
package com.paypal.soap.api;

public class SetExpressCheckoutResponseType extends AbstractResponseType {
	private final String token;

	public SetExpressCheckoutResponseType(String token) { this.token = token; }

	public String getToken() { return token; }
}
