/*
 * Sends the student code and p_substitui, then reads p_substitui back. After execute, that field
 * holds the procedure's reply rather than the value the caller passed. p_aluno is input only.
 */
package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Calls S_BOLETOS_ALUNO_IMPRIMIR; p_substitui "S" back means the procedure provides the list of
 * boletos to print for the student.
 */
public class S_boletos_aluno_imprimir {

	public static class Params {

		private String p_aluno;
		private String p_substitui;

		public String getP_aluno() {
			return p_aluno;
		}

		public void setP_aluno(String p_aluno) {
			this.p_aluno = p_aluno;
		}

		public String getP_substitui() {
			return p_substitui;
		}

		public void setP_substitui(String p_substitui) {
			this.p_substitui = p_substitui;
		}
	}

	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			stmt = rep.createStoredProcedure("{call S_BOLETOS_ALUNO_IMPRIMIR(?,?)}");
			stmt.setString(1, pars.getP_aluno());
			stmt.setString(2, pars.getP_substitui());
			// Index 2 is set and then registered, which makes it INOUT. Index 1 is never
			// registered, so only p_substitui changes.
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.execute();
			// Callers that test the reply must read getP_substitui after execute; read before it,
			// the field still shows their own input.
			pars.setP_substitui(stmt.getString(2));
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
