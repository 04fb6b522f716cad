// Stand-in for the PayPal SOAP API type com.paypal.soap.api.BasicAmountType (not served by any registry).
package com.paypal.soap.api;

public class BasicAmountType {
	private final String value;
	private CurrencyCodeType currencyID;

	public BasicAmountType(String value) { this.value = value; }

	public void setCurrencyID(CurrencyCodeType currencyID) { this.currencyID = currencyID; }
}
