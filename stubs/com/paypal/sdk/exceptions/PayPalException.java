// Stand-in for the legacy PayPal Java SDK class com.paypal.sdk.exceptions.PayPalException (that SDK,
// paypal_base, is not served by any registry; Maven Central's paypal-core lacks com.paypal.sdk.profiles).
package com.paypal.sdk.exceptions;

public class PayPalException extends Exception {
	public PayPalException(String message) { super(message); }
}
