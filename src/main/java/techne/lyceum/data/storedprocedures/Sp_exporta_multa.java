/*
 * Runs the export procedure for one session id under the same error protocol as the Remove_*
 * wrappers: Remerros before, Geterros after, and any non-blank message raised as a
 * TechneApplicationException. No result comes back through Params.
 */
package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Calls SP_EXPORTA_MULTA, which exports the library fines of the session (sessao_id) to the
 * library system.
 */
public class Sp_exporta_multa {

	public static class Params {

		private String sessao_id;

		public String getSessao_id() {
			return sessao_id;
		}

		public void setSessao_id(String sessao_id) {
			this.sessao_id = sessao_id;
		}
	}

	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			stmt = rep.createStoredProcedure("{call SP_EXPORTA_MULTA(?)}");
			stmt.setString(1, pars.getSessao_id());
			// Remerros runs on the same Repositorio after the statement is created and before it
			// executes, so only errors from this export reach the check below.
			Remerros.execute(rep);
			stmt.execute();
			// Closing here releases this statement before the next call made on rep.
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
