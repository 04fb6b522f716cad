/*
 * Reads one VARCHAR OUT value into Params.p_valida. No input is sent, so Params only carries the
 * answer, and any earlier value is replaced.
 */
package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Calls S_VALIDA_CPF_DUPLICADO, which says in p_valida ("S"/"N") whether a duplicated CPF is checked.
 */
public class S_valida_cpf_duplicado {

	/**
	 * Params is output only, so calling setP_valida before execute has no effect on the call.
	 */
	public static class Params {

		private String p_valida;

		public String getP_valida() {
			return p_valida;
		}

		public void setP_valida(String p_valida) {
			this.p_valida = p_valida;
		}
	}

	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			stmt = rep.createStoredProcedure("{call S_VALIDA_CPF_DUPLICADO(?)}");
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			// getString gives null on SQL NULL, so callers comparing with "S" should expect null
			// as a third case.
			pars.setP_valida(stmt.getString(1));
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
