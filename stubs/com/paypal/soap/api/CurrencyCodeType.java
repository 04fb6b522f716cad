// Stand-in for the PayPal SOAP API type com.paypal.soap.api.CurrencyCodeType (not served by any registry).
package com.paypal.soap.api;

/**
 * PayPal's enum lists many currencies, but only BRL exists here.
 */
public enum CurrencyCodeType { BRL }
