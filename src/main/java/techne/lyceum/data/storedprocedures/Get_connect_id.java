/*
 * Reads one number, the procedure's single OUT parameter, into Params.p_cid. No value goes in, so
 * Params needs no setup before execute, and any earlier p_cid is replaced.
 */
package techne.lyceum.data.storedprocedures;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Calls GET_CONNECT_ID, which returns the id of the current database connection in p_cid.
 */
public class Get_connect_id {

	public static class Params {

		private BigDecimal p_cid;

		public BigDecimal getP_cid() {
			return p_cid;
		}

		public void setP_cid(BigDecimal p_cid) {
			this.p_cid = p_cid;
		}
	}

	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			stmt = rep.createStoredProcedure("{call GET_CONNECT_ID(?)}");
			// Index 1 is registered as NUMERIC to match the getBigDecimal read below; a SQL NULL
			// result arrives as a null p_cid.
			stmt.registerOutParameter(1, Types.NUMERIC);
			stmt.execute();
			pars.setP_cid(stmt.getBigDecimal(1));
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
