/*
 * Sends the SQL text in p_sql to the procedure and stores its VARCHAR answer in p_msg. The verdict
 * comes back as text rather than as an exception, so callers must compare p_msg themselves after
 * execute.
 */
package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Calls ISVALIDSQL, which checks the SQL text in p_sql and returns the result in p_msg ("0" when
 * the SQL is valid).
 */
public class Isvalidsql {

	public static class Params {

		private String p_sql;
		private String p_msg;

		public String getP_sql() {
			return p_sql;
		}

		public void setP_sql(String p_sql) {
			this.p_sql = p_sql;
		}

		public String getP_msg() {
			return p_msg;
		}

		public void setP_msg(String p_msg) {
			this.p_msg = p_msg;
		}
	}

	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			stmt = rep.createStoredProcedure("{call ISVALIDSQL(?,?)}");
			stmt.setString(1, pars.getP_sql());
			// Index 1 is IN and index 2 is OUT, so the two fields never share a slot, and p_sql
			// stays as the caller set it after execute.
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.execute();
			pars.setP_msg(stmt.getString(2));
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
