/*
 * Principal whose audit user equals its name. Audit records therefore show the logged-in code
 * itself, with no separate account.
 */
package techne.lyceum.security;

import techne.cronos.PadTela;

/**
 * The principal of a portal logon (student or teacher portal), named by the code of the logged
 * user (student, guardian person or docente), which is also the user registered for auditing.
 */
public class LogonPrincipal extends LyceumPrincipal {
	private static final long serialVersionUID = 1L;

	public LogonPrincipal(String usuario, PadTela padraoDeTela) {
		super(usuario, padraoDeTela);
	}

	@Override
	public String getUsuarioAuditoria() {
		return getName();
	}
}
