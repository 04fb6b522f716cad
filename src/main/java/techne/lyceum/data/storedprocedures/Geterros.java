/*
 * Reads a single VARCHAR OUT parameter into Params.p_erro. The Remove_* and Sp_exporta_multa
 * wrappers create a fresh Params and call execute right after their own procedure runs, on the
 * same Repositorio. They raise TechneApplicationException when the text is neither null nor blank.
 */
package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Calls GETERROS, which returns in p_erro the message the last procedure left in the error buffer
 * (emptied beforehand by Remerros); the other wrappers raise it when not blank.
 */
public class Geterros {

	public static class Params {

		private String p_erro;

		public String getP_erro() {
			return p_erro;
		}

		public void setP_erro(String p_erro) {
			this.p_erro = p_erro;
		}
	}

	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			stmt = rep.createStoredProcedure("{call GETERROS(?)}");
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			// A null p_erro comes from SQL NULL, and callers treat it the same as an empty text.
			pars.setP_erro(stmt.getString(1));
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
