/*
 * Wraps the database procedure VB_REMOVE_DEBITO_SERVICO. A caller fills a Params holder with two
 * numeric identifiers, and execute validates its arguments, rounds both values to whole numbers,
 * binds them as the procedure's two inputs and runs it. Nothing is read back, and an SQL failure
 * reaches the caller as a TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Vb_remove_debito_servico {

	/**
	 * Mutable holder for the procedure inputs; either field may stay null, which is then bound as
	 * SQL NULL.
	 */
	public static class Params {

		private BigDecimal p_solicitacao;

		private BigDecimal p_item_solicit_serv;

		public BigDecimal getP_solicitacao() {
			return p_solicitacao;
		}
		public void setP_solicitacao(BigDecimal p_solicitacao) {
			this.p_solicitacao = p_solicitacao;
		}

		public BigDecimal getP_item_solicit_serv() {
			return p_item_solicit_serv;
		}
		public void setP_item_solicit_serv(BigDecimal p_item_solicit_serv) {
			this.p_item_solicit_serv = p_item_solicit_serv;
		}

		/**
		 * Builds a debug dump by reflection over the declared fields, writing one "name = value"
		 * line per field, e.g. "p_solicitacao = 15"; a field that cannot be read prints a blank
		 * instead of failing the whole call.
		 */
		public String toString() {

			final String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);

			buffer.append("|---------");
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);

			this.getClass().getMethods();
			Field[] fields = this.getClass().getDeclaredFields();

			if(fields != null && fields.length > 0) {

				Field field = null;

				for(int i = 0; i < fields.length; i++) {

					field = fields[i];
					field.setAccessible(true);
					buffer.append(field.getName());
					buffer.append(" = ");
					try {
						buffer.append(field.get(this));
					}catch(Exception e) {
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

		CallableStatement stmt = null;

		try {

			stmt = rep.createStoredProcedure("{call VB_REMOVE_DEBITO_SERVICO(?,?)}");

			// Scale 0 with HALF_UP turns 4.5 into 5 and 4.49 into 4, so the procedure receives
			// integers whatever scale the caller used.
			stmt.setBigDecimal(1, pars.getP_solicitacao() == null ? null : pars.getP_solicitacao().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(2, pars.getP_item_solicit_serv() == null ? null : pars.getP_item_solicit_serv().setScale(0, RoundingMode.HALF_UP));

			stmt.execute();

			stmt.close();

		} catch(SQLException e) {
			// Whatever the error code, the caller gets a TechneApplicationException carrying the
			// driver message.
			if (e.getErrorCode()>50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		} finally { if (stmt != null) { try { stmt.close(); } catch (SQLException e) { throw new TechneApplicationException(e.getMessage(), e); } } }
	}
}
