package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Chamada ao procedimento armazenado
 * <b>a_Processa_Tags_Html_Historico</b>.
 */
public class A_processa_tags_html_historico {

	/**
	 * Parâmetros do procedimento armazenado.
	 */
	public static class Params {
		/**
		 * Parâmetro String <b>p_processatagshtmlhistorico</b>.
		 */
		private String p_processatagshtmlhistorico;

		/**
		 * Retorna valor de <b>p_processatagshtmlhistorico</b>.
		 * Este parâmetro é (<b>INPUT/OUTPUT</b>)
		 *
		 * @return String
		 */
		public String getP_processatagshtmlhistorico() {
			return this.p_processatagshtmlhistorico;
		}

		/**
		 * Atribui valor a <b>p_processatagshtmlhistorico</b>.
		 * Este parâmetro é (<b>INPUT/OUTPUT</b>).
		 *
		 * @param p_processatagshtmlhistorico
		 */
		public void setP_processatagshtmlhistorico(String p_processatagshtmlhistorico) {
			this.p_processatagshtmlhistorico = p_processatagshtmlhistorico;
		}
	}

	/**
	 * Executa chamada ao procedimento armazenado.
	 *
	 * @param rep Repositório.
	 * @param pars Params.
	 */
	public static void execute(Repositorio rep, Params pars) {
		// Valida parâmetros recebidos.
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");

		CallableStatement stmt = null;
		// Tenta executar o procedimento.
		try {
			// The single placeholder is both input and output, so index 1 is bound, registered and
			// read back.
			stmt = rep.createStoredProcedure("{call a_Processa_Tags_Html_Historico(?)}");

			/* p_processatagshtmlhistorico (INPUT/OUTPUT) */
			stmt.setString(1,pars.getP_processatagshtmlhistorico());
			// After execute, the value returned at index 1 overwrites the one the caller set in
			// pars.
			stmt.registerOutParameter(1,Types.CHAR);

			/* Executa procedimento armazenado. */
			stmt.execute();
			/* p_processatagshtmlhistorico (INPUT/OUTPUT) */
			pars.setP_processatagshtmlhistorico(stmt.getString(1));

			// Fecha comando.
			stmt.close();
		}
		catch (SQLException e) {
			throw new TechneApplicationException(e.getMessage());
		}
		finally {
			// stmt stays null when createStoredProcedure throws. Otherwise this is a second close,
			// which JDBC treats as having no effect.
			if (stmt != null)
				try {
					stmt.close();
				}
				catch (SQLException e) {
					// An exception thrown here replaces any exception already leaving the try
					// block.
					throw new TechneApplicationException(e.getMessage(), e);
				}
		}
	}
}
