// Stand-in for the PayPal SOAP API type com.paypal.soap.api.PaymentActionCodeType (not served by any registry).
package com.paypal.soap.api;

/**
 * PayPal's enum also has Authorization, Order and None, but only Sale exists here.
 */
public enum PaymentActionCodeType { Sale }
