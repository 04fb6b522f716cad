/*
 * Thin variant of A_altera_dividas_boleto: same empty Params subclass and the same executar, with
 * only the procedure name changed in the call.
 */
package techne.lyceum.data.storedprocedures;

import techne.data.Repositorio;

/**
 * Calls the EP A_ALTERA_PAG_DESC_BOLETO, which returns in consulta the SQL that lists the credits printed on
 * the boleto.
 */
public class A_altera_pag_desc_boleto {

	public static class Params extends A_altera_dividas_boleto.Params {
	}

	public static void execute(Repositorio rep, Params pars) {
		A_altera_dividas_boleto.executar(rep, pars, "A_ALTERA_PAG_DESC_BOLETO");
	}
}
