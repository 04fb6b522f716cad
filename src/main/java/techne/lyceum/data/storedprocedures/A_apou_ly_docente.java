/*
 * Runs stored procedure A_APOU_LY_DOCENTE by passing its name to A_apri_ly_docente.executar,
 * reusing that class's Params through an empty subclass.
 */
package techne.lyceum.data.storedprocedures;

import techne.data.Repositorio;

/**
 * Wrapper for the EP A_APOU_LY_DOCENTE, run after a teacher is updated: same in/out parameters as A_apri_ly_docente.
 */
public class A_apou_ly_docente {

	public static class Params extends A_apri_ly_docente.Params {
	}

	public static void execute(Repositorio rep, Params pars) {
		A_apri_ly_docente.executar(rep, pars, "A_APOU_LY_DOCENTE");
	}
}
