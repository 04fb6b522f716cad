/*
 * Passes the contest and candidate codes to the procedure and returns nothing. There is no OUT
 * parameter and, unlike the Remove_* wrappers, no Remerros/Geterros pair, so only a SQLException
 * signals failure.
 */
package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Calls S_PESSOA_CANDIDATO_OBRIG, which makes sure the candidate has its person record.
 */
public class S_pessoa_candidato_obrig {

	public static class Params {

		private String concurso;
		private String candidato;

		public String getConcurso() {
			return concurso;
		}

		public void setConcurso(String concurso) {
			this.concurso = concurso;
		}

		public String getCandidato() {
			return candidato;
		}

		public void setCandidato(String candidato) {
			this.candidato = candidato;
		}
	}

	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			stmt = rep.createStoredProcedure("{call S_PESSOA_CANDIDATO_OBRIG(?,?)}");
			stmt.setString(1, pars.getConcurso());
			stmt.setString(2, pars.getCandidato());
			// A failure raised by the procedure surfaces as a SQLException and is rethrown with
			// the driver's message. A message the procedure leaves in an error buffer instead is
			// not read here.
			stmt.execute();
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
