/*
 * Logon object for SECLogonMethod; it adds only codAtendente to LogonTD, and getTD there leaves it
 * unset.
 */
package techne.lyceum.security;

import techne.lyceum.nucleo.td.LogonTD;

public class SECLogonTD extends LogonTD {
	private Long codAtendente;

	public Long getCodAtendente() {
		return codAtendente;
	}

	public void setCodAtendente(Long codAtendente) {
		this.codAtendente = codAtendente;
	}
}
