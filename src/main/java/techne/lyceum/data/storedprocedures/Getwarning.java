/*
 * Reads one VARCHAR OUT parameter into Params.p_warning. execute only stores the text and never
 * raises it, so acting on a warning is up to the caller.
 */
package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Calls GETWARNING, which returns in p_warning the warning the last procedure left (emptied
 * beforehand by Remwarning).
 */
public class Getwarning {

	public static class Params {

		private String p_warning;

		public String getP_warning() {
			return p_warning;
		}

		public void setP_warning(String p_warning) {
			this.p_warning = p_warning;
		}
	}

	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			stmt = rep.createStoredProcedure("{call GETWARNING(?)}");
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			// p_warning is replaced on every call and becomes null when the procedure returns SQL
			// NULL, so a warning from a previous call is not kept.
			pars.setP_warning(stmt.getString(1));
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
