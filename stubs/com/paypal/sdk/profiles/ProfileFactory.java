// Stand-in for the legacy PayPal Java SDK class com.paypal.sdk.profiles.ProfileFactory (not served by any registry).
package com.paypal.sdk.profiles;

public class ProfileFactory {
	public static APIProfile createSignatureAPIProfile() { return new APIProfile(); }
}
