/*
 * Delegates to the shared lock routine in Bloqueia_prova, supplying its own procedure name.
 */
package techne.lyceum.data.storedprocedures;

import techne.data.Repositorio;

/** Static wrapper for the BLOQUEIA_LANC_FREQUENCIA stored procedure: sets BLOQUEAR on the LY_VALIDA_FREQUENCIA rows staged for the session. */
public class Bloqueia_lanc_frequencia {

	/**
	 * Extends Bloqueia_prova.Params so the same session-id holder can be passed to
	 * Bloqueia_prova.executar.
	 */
	public static class Params extends Bloqueia_prova.Params {
	}

	public static void execute(Repositorio rep, Params pars) {
		Bloqueia_prova.executar(rep, pars, "BLOQUEIA_LANC_FREQUENCIA");
	}
}
