/*
 * Calls a one-parameter procedure that takes a session id and returns nothing. execute here and in
 * Bloqueia_lanc_frequencia both go through executar, the two differing only in the procedure name
 * placed into the call text.
 */
package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/** Static wrapper for the BLOQUEIA_PROVA stored procedure: sets BLOQUEAR on the LY_VALIDA_PROVA rows staged for the session. */
public class Bloqueia_prova {

	public static class Params {
		private String p_sessao_id;

		public String getP_sessao_id() { return p_sessao_id; }
		public void setP_sessao_id(String p_sessao_id) { this.p_sessao_id = p_sessao_id; }
	}

	public static void execute(Repositorio rep, Params pars) {
		executar(rep, pars, "BLOQUEIA_PROVA");
	}

	/** Calls the lock procedure nome (BLOQUEIA_PROVA, BLOQUEIA_LANC_FREQUENCIA) for the session's staged rows. */
	static void executar(Repositorio rep, Params pars, String nome) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			// The name becomes part of the call text itself, and only the session id is bound to
			// the single marker.
			stmt = rep.createStoredProcedure("{call " + nome + "(?)}");
			stmt.setString(1, pars.getP_sessao_id());
			// No output is read, and the statement is closed only in the finally block.
			stmt.execute();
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
