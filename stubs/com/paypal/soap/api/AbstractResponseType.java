// Stand-in for the PayPal SOAP API type com.paypal.soap.api.AbstractResponseType (not served by any registry).
package com.paypal.soap.api;

/**
 * PayPal's response types carry Ack and Errors, but these carry none, so no failure is reported in
 * a response.
 */
public abstract class AbstractResponseType {
}
