/*
 * Uses one INOUT parameter. The value in p_unidade_fisica is sent in, and the procedure's reply
 * replaces it in the same field after execute.
 */
package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Calls S_BOLETO_UNIDADE_FISICA, which says in p_unidade_fisica ("S"/"N") whether boletos are
 * configured by physical unit.
 */
public class S_boleto_unidade_fisica {

	/**
	 * Params holds a single field that serves as both input and output.
	 */
	public static class Params {

		private String p_unidade_fisica;

		public String getP_unidade_fisica() {
			return p_unidade_fisica;
		}

		public void setP_unidade_fisica(String p_unidade_fisica) {
			this.p_unidade_fisica = p_unidade_fisica;
		}
	}

	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			stmt = rep.createStoredProcedure("{call S_BOLETO_UNIDADE_FISICA(?)}");
			stmt.setString(1, pars.getP_unidade_fisica());
			// Registering index 1 after setting it makes the parameter INOUT, so the reply read at
			// index 1 overwrites the caller's value; getString gives null for SQL NULL.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			pars.setP_unidade_fisica(stmt.getString(1));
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
