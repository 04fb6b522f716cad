// Stand-in for the PayPal SOAP API type com.paypal.soap.api.PaymentStatusCodeType (not served by any registry).
package com.paypal.soap.api;

public enum PaymentStatusCodeType {
	Completed;

	/**
	 * Only Completed exists, so other PayPal statuses, such as Pending, throw here.
	 */
	public static PaymentStatusCodeType fromString(String value) { return valueOf(value); }
}
