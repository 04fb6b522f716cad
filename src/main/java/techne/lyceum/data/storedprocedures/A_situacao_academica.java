/*
 * Passes a student code to one database procedure and stores the text returned in the second
 * parameter into the caller's Params. SQL failures become TechneApplicationException carrying the
 * SQLException's message.
 */
package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Calls the EP A_SITUACAO_ACADEMICA, which may return in p_msg_aca a message about the student's
 * academic situation.
 */
public class A_situacao_academica {

	/**
	 * One object serves as input and output. execute reads p_aluno and p_msg_aca, then replaces
	 * p_msg_aca with the procedure's result.
	 */
	public static class Params {

		private String p_aluno;
		private String p_msg_aca;

		public String getP_aluno() {
			return p_aluno;
		}

		public void setP_aluno(String p_aluno) {
			this.p_aluno = p_aluno;
		}

		public String getP_msg_aca() {
			return p_msg_aca;
		}

		public void setP_msg_aca(String p_msg_aca) {
			this.p_msg_aca = p_msg_aca;
		}
	}

	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			stmt = rep.createStoredProcedure("{call A_SITUACAO_ACADEMICA(?,?)}");
			stmt.setString(1, pars.getP_aluno());
			stmt.setString(2, pars.getP_msg_aca());
			// Registering position 2 after binding it makes it inout. A message left from an
			// earlier call is therefore sent again, and a null result clears the field.
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.execute();
			pars.setP_msg_aca(stmt.getString(2));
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
