// Stand-in for the PayPal SOAP API type com.paypal.soap.api.GetExpressCheckoutDetailsResponseType (not served by any registry).
package com.paypal.soap.api;

public class GetExpressCheckoutDetailsResponseType extends AbstractResponseType {
	private final GetExpressCheckoutDetailsResponseDetailsType details;

	public GetExpressCheckoutDetailsResponseType(GetExpressCheckoutDetailsResponseDetailsType details) { this.details = details; }

	public GetExpressCheckoutDetailsResponseDetailsType getGetExpressCheckoutDetailsResponseDetails() { return details; }
}
