/*
 * Sends a course code and a faculty code. The course code is INOUT, so after execute curso holds
 * whatever the procedure returned in its place, while faculdade is unchanged.
 */
package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Calls S_CODIGO_CURSO, which may replace the typed course code (curso) for the faculty.
 */
public class S_codigo_curso {

	public static class Params {

		private String curso;
		private String faculdade;

		public String getCurso() {
			return curso;
		}

		public void setCurso(String curso) {
			this.curso = curso;
		}

		public String getFaculdade() {
			return faculdade;
		}

		public void setFaculdade(String faculdade) {
			this.faculdade = faculdade;
		}
	}

	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			stmt = rep.createStoredProcedure("{call S_CODIGO_CURSO(?,?)}");
			stmt.setString(1, pars.getCurso());
			// Registration sits between the two setString calls; JDBC only needs all binds and
			// registrations to come before execute.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.setString(2, pars.getFaculdade());
			stmt.execute();
			// If the procedure returns SQL NULL, curso becomes null and the code the caller set is
			// lost.
			pars.setCurso(stmt.getString(1));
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
