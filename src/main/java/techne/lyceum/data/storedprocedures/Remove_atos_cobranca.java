/*
 * Runs the procedure for one charge code and turns an error the procedure leaves behind into a
 * TechneApplicationException. The order is fixed: prepare the statement, run Remerros, execute and
 * close the statement, then read Geterros. Nothing is returned through Params.
 */
package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Calls REMOVE_ATOS_COBRANCA, which undoes the acts (debits, credits, agreements) generated for one
 * charge; the charge code comes as text.
 */
public class Remove_atos_cobranca {

	public static class Params {

		private String p_cobranca;

		public String getP_cobranca() {
			return p_cobranca;
		}

		public void setP_cobranca(String p_cobranca) {
			this.p_cobranca = p_cobranca;
		}
	}

	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			stmt = rep.createStoredProcedure("{call REMOVE_ATOS_COBRANCA(?)}");
			stmt.setString(1, pars.getP_cobranca());
			// Clearing comes before execute so that the Geterros read below sees only what this
			// call left, not a message from an earlier procedure.
			Remerros.execute(rep);
			stmt.execute();
			stmt.close();
			Geterros.Params parErro = new Geterros.Params();
			Geterros.execute(rep, parErro);
			if (parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty()) {
				throw new TechneApplicationException(parErro.getP_erro());
			}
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
