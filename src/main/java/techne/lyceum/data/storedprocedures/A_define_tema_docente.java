/*
 * Sends a teacher number and a current theme text to one database procedure, then copies the text
 * it returns back into the same Params object, so the caller reads the result from the object it
 * passed in. Every SQLException raised while binding, running or reading is rethrown as
 * TechneApplicationException.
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
 * Calls A_DEFINE_TEMA_DOCENTE, which may return in tema the visual theme for the teacher logging in.
 */
public class A_define_tema_docente {

	/**
	 * Holds both input and output. execute only reads docente, but it reads tema before the call
	 * and overwrites it afterwards.
	 */
	public static class Params {

		private BigDecimal docente;
		private String tema;

		public BigDecimal getDocente() {
			return docente;
		}

		public void setDocente(BigDecimal docente) {
			this.docente = docente;
		}

		public String getTema() {
			return tema;
		}

		public void setTema(String tema) {
			this.tema = tema;
		}
	}

	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			stmt = rep.createStoredProcedure("{call A_DEFINE_TEMA_DOCENTE(?,?)}");
			stmt.setBigDecimal(1, pars.getDocente());
			stmt.setString(2, pars.getTema());
			// Position 2 is bound and also registered as output, which makes it inout: the tema
			// set by the caller goes in, and the returned value replaces it in pars, even when
			// that value is null.
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.execute();
			pars.setTema(stmt.getString(2));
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
