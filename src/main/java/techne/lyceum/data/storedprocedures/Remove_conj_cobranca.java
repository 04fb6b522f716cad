/*
 * Runs the procedure for one session id and reports failure in two ways: a SQLException from the
 * driver, or a non-blank message read through Geterros afterwards. Either one ends as a
 * TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Calls REMOVE_CONJ_COBRANCA, which removes the set of charges recorded for the session.
 */
public class Remove_conj_cobranca {

	public static class Params {

		private String p_sessao_id;

		public String getP_sessao_id() {
			return p_sessao_id;
		}

		public void setP_sessao_id(String p_sessao_id) {
			this.p_sessao_id = p_sessao_id;
		}
	}

	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			stmt = rep.createStoredProcedure("{call REMOVE_CONJ_COBRANCA(?)}");
			stmt.setString(1, pars.getP_sessao_id());
			Remerros.execute(rep);
			stmt.execute();
			// The statement is closed before Geterros runs; finally closes it again, which JDBC
			// treats as having no effect on a closed statement.
			stmt.close();
			Geterros.Params parErro = new Geterros.Params();
			Geterros.execute(rep, parErro);
			// trim() makes a message made only of spaces count as no error: "  " passes, while "x"
			// throws with that text.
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
