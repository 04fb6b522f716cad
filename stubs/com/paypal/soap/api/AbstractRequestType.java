// Stand-in for the PayPal SOAP API type com.paypal.soap.api.AbstractRequestType (not served by any registry).
package com.paypal.soap.api;

public abstract class AbstractRequestType {
	private String version;

	public void setVersion(String version) { this.version = version; }
	public String getVersion() { return version; }
}
