/*
 * Runs a procedure that takes no inputs and has one output text parameter, then stores that text
 * into the caller's Params.
 */
package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Calls the EP A_VALIDATIPOCRED, which says in valida ("S"/"N") whether the payment detail is
 * mandatory.
 */
public class A_validatipocred {

	/**
	 * Only valida is used. A value set before execute is not sent and is replaced by the
	 * procedure's result, null included.
	 */
	public static class Params {

		private String valida;

		public String getValida() {
			return valida;
		}

		public void setValida(String valida) {
			this.valida = valida;
		}
	}

	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			stmt = rep.createStoredProcedure("{call A_VALIDATIPOCRED(?)}");
			// The call has a single marker and nothing is bound, so registering it as VARCHAR
			// output is the only setup needed before execute.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			pars.setValida(stmt.getString(1));
			stmt.close();
		} catch (SQLException e) {
			throw new TechneApplicationException(e.getMessage());
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	}
}
