// Stand-in for the PagSeguro Java library class br.com.uol.pagseguro.domain.AccountCredentials (not served
// by any registry).
package br.com.uol.pagseguro.domain;

public class AccountCredentials {
	private final String email, token;

	public AccountCredentials(String email, String token) {
		this.email = email;
		this.token = token;
	}

	public String getEmail() { return email; }
	public String getToken() { return token; }
}
