// Stand-in for the legacy PayPal Java SDK class com.paypal.sdk.profiles.APIProfile (not served by any registry).
package com.paypal.sdk.profiles;

public class APIProfile {
	private String apiUsername, apiPassword, signature, environment;

	public void setAPIUsername(String v) { apiUsername = v; }
	public void setAPIPassword(String v) { apiPassword = v; }
	public void setSignature(String v) { signature = v; }
	public void setEnvironment(String v) { environment = v; }
	public String getAPIUsername() { return apiUsername; }
	public String getAPIPassword() { return apiPassword; }
	public String getSignature() { return signature; }
	public String getEnvironment() { return environment; }
}
