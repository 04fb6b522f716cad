/*
 * Static wrapper that binds the prospect id as the only parameter of A_ALTERA_CANDIDATOS and runs
 * it through a CallableStatement from the Repositorio.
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
 * Calls A_ALTERA_CANDIDATOS after the temporary candidates of a prospect change.
 */
public class A_altera_candidatos {

	public static class Params {

		private BigDecimal id_prospecto_captacao;

		public BigDecimal getId_prospecto_captacao() {
			return id_prospecto_captacao;
		}

		public void setId_prospecto_captacao(BigDecimal id_prospecto_captacao) {
			this.id_prospecto_captacao = id_prospecto_captacao;
		}
	}

	/**
	 * Validacoes checks both arguments first; a null id is bound as given.
	 */
	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			stmt = rep.createStoredProcedure("{call A_ALTERA_CANDIDATOS(?)}");
			stmt.setBigDecimal(1, pars.getId_prospecto_captacao());
			stmt.execute();
			stmt.close();
		} catch (SQLException e) {
			// Only the message is kept; the SQLException is not attached as the cause.
			throw new TechneApplicationException(e.getMessage());
		} finally {
			if (stmt != null) {
				try {
					// Runs even after the close in the try. Closing an already closed statement
					// has no effect in JDBC, so this matters only when an exception skipped that
					// close.
					stmt.close();
				} catch (SQLException e) {
					throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	}
}
