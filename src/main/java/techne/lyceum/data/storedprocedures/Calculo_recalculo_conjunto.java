/*
 * Binds a year, a period, two dates and three strings to the CALCULO_RECALCULO_CONJUNTO stored
 * procedure and runs it through the given Repositorio. Callers fill Params with setters, and
 * execute reads it through the getters, rounding the numbers to whole values and turning the dates
 * into timestamps before binding all seven positions. Remerros runs on the same repository before
 * the call and Geterros after it. A non-blank text from Geterros, or any SQLException, reaches the
 * caller as a TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.util.Date;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Calculo_recalculo_conjunto {

	public static class Params {

		private BigDecimal p_ano;
		private BigDecimal p_periodo;
		private Date p_dt_inicio;
		private Date p_dt_fim;
		private String p_aluno;
		private String p_resp;
		private String p_proxima_serie;

		public BigDecimal getP_ano() {
			return p_ano;
		}

		public void setP_ano(BigDecimal p_ano) {
			this.p_ano = p_ano;
		}

		public BigDecimal getP_periodo() {
			return p_periodo;
		}

		public void setP_periodo(BigDecimal p_periodo) {
			this.p_periodo = p_periodo;
		}

		public Date getP_dt_inicio() {
			return p_dt_inicio;
		}

		public void setP_dt_inicio(Date p_dt_inicio) {
			this.p_dt_inicio = p_dt_inicio;
		}

		public Date getP_dt_fim() {
			return p_dt_fim;
		}

		public void setP_dt_fim(Date p_dt_fim) {
			this.p_dt_fim = p_dt_fim;
		}

		public String getP_aluno() {
			return p_aluno;
		}

		public void setP_aluno(String p_aluno) {
			this.p_aluno = p_aluno;
		}

		public String getP_resp() {
			return p_resp;
		}

		public void setP_resp(String p_resp) {
			this.p_resp = p_resp;
		}

		public String getP_proxima_serie() {
			return p_proxima_serie;
		}

		public void setP_proxima_serie(String p_proxima_serie) {
			this.p_proxima_serie = p_proxima_serie;
		}

		/**
		 * Builds a debug dump that starts with a header holding the runtime class, then one "name
		 * = value" line per declared field, such as "p_ano = 2024", with unset fields shown as
		 * "null". Field order follows getDeclaredFields, which the JDK leaves unsorted.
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

	/**
	 * Parameters are bound by position, so indexes 1 to 7 must keep the placeholder order of the
	 * call string.
	 */
	public static void execute(Repositorio rep, Params pars) {

		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");

		java.sql.CallableStatement stmt = null;

		try {
			stmt = rep.createStoredProcedure(
				"{call CALCULO_RECALCULO_CONJUNTO(?,?,?,?,?,?,?)}");

			// Half-up rounding to scale 0 turns 2024.5 into 2025 and 1.4 into 1; a null skips the
			// rounding and is bound as null.
			stmt.setBigDecimal(
				1,
				(pars.getP_ano() == null) ? null : pars.getP_ano()
					.setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(
				2,
				(pars.getP_periodo() == null) ? null : pars.getP_periodo()
					.setScale(0, RoundingMode.HALF_UP));
			stmt.setTimestamp(
				3, (pars.getP_dt_inicio() == null) ? null : new java.sql.Timestamp(
					pars.getP_dt_inicio().getTime()));
			stmt.setTimestamp(
				4, (pars.getP_dt_fim() == null) ? null : new java.sql.Timestamp(
					pars.getP_dt_fim().getTime()));
			stmt.setString(5, pars.getP_aluno());
			stmt.setString(6, pars.getP_resp());
			stmt.setString(7, pars.getP_proxima_serie());

			// Remerros runs before the procedure and Geterros after it, both on the same
			// repository.
			Remerros.execute(rep);

			stmt.execute();
			stmt.close();

			Geterros.Params parErro = new Geterros.Params();
			Geterros.execute(rep, parErro);
			// Blank text such as "  " is not treated as an error. This exception is not an
			// SQLException, so the catch below leaves it alone.
			if ((parErro.getP_erro() != null)
				&& (!parErro.getP_erro().trim().isEmpty())) {
				throw new TechneApplicationException(
					parErro.getP_erro());
			}

		} catch (SQLException e) {
			// Whatever the vendor error code, the caller receives only the SQLException message.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		} finally {
			// Repeating close after the normal path has no effect under JDBC. A failure here is
			// rethrown with its cause attached.
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					throw new TechneApplicationException(
						e.getMessage(), e);
				}
			}
		}
	}
}
