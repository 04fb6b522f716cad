/*
 * Calls the CANCELAMENTO_ACORDO stored procedure with a session id and a number, both taken from
 * Params. execute binds both values, then runs Remerros, the procedure and Geterros in that order
 * on the same Repositorio. It raises a TechneApplicationException when Geterros reports non-blank
 * text or a JDBC call throws.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Cancelamento_acordo {

	public static class Params {

		private String p_sessao_id;
		private BigDecimal p_acordo;

		public String getP_sessao_id() {
			return p_sessao_id;
		}

		public void setP_sessao_id(String p_sessao_id) {
			this.p_sessao_id = p_sessao_id;
		}

		public BigDecimal getP_acordo() {
			return p_acordo;
		}

		public void setP_acordo(BigDecimal p_acordo) {
			this.p_acordo = p_acordo;
		}

		/**
		 * Each declared field is read by reflection after setAccessible, so the private values
		 * appear. A field whose read fails shows a single space instead of a value.
		 */
		@SuppressWarnings("rawtypes")
		@Override
		public String toString() {

			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			getClass().getMethods();
			Field[] fields = getClass().getDeclaredFields();

			if ((fields != null) && (fields.length > 0)) {

				Field field = null;

				for (int i = 0; i < fields.length; i++) {

					field = fields[i];
					field.setAccessible(true);
					buffer.append(field.getName());
					buffer.append(" = ");

					try {
						buffer.append(field.get(this));
					} catch (Exception e) {
						buffer.append(" ");
					}

					buffer.append(lineSeparator);
				}

			}

			return buffer.toString();
		}

	}

	public static void execute(Repositorio rep, Params pars) {

		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");

		java.sql.CallableStatement stmt = null;

		try {
			stmt = rep.createStoredProcedure("{call CANCELAMENTO_ACORDO(?,?)}");

			stmt.setString(1, pars.getP_sessao_id());
			// The number is rounded half-up to a whole value before binding, so 17.5 becomes 18.
			stmt.setBigDecimal(
				2,
				(pars.getP_acordo() == null) ? null : pars.getP_acordo()
					.setScale(0, RoundingMode.HALF_UP));

			Remerros.execute(rep);

			stmt.execute();
			stmt.close();

			Geterros.Params parErro = new Geterros.Params();
			Geterros.execute(rep, parErro);
			// Because the text is trimmed first, whitespace-only error text counts as no error.
			if ((parErro.getP_erro() != null)
				&& (!parErro.getP_erro().trim().isEmpty())) {
				throw new TechneApplicationException(parErro.getP_erro());
			}
		} catch (SQLException e) {
			// Callers see only the message, not the error code or SQL state.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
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
