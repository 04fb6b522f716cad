// Stand-in for the Hades module interface techne.hades.nucleo.rn.ServicoPadraoDeAcesso (not served
// by any registry): checks a user's access patterns (HD_PADUSUARIO) against a transaction
// (HD_PADTRANS), a report (HD_PADREL) or a process (HD_PADPROC) of a system.
package techne.hades.nucleo.rn;

public interface ServicoPadraoDeAcesso {

	/**
	 * Returns when the user is privileged or reaches every item given (null items are not checked);
	 * else throws HadesException. A public transaction (HD_TRANSACAO.PUBLICA = 'S') is open to all.
	 * operacao "I", "A" or "R" also demands PODECAD, PODEALT or PODEREM = 'S' on the transaction.
	 */
	void verificaPadraoDeAcesso(String sistema, String usuario, Boolean privilegiado, String transacao,
			String grupoRelatorio, String relatorio, String processo, String operacao);
}
