/*
 * Wraps procedure VER_PRIMEIRA_PARCELA_MATRICULA, whose second parameter is both input and output.
 * execute sends the rounded p_cobranca and the current p_matricula, runs the call, then writes the
 * procedure's value for the second parameter back into the same Params object. Callers therefore
 * read the result from pars after execute returns, and the value they set beforehand is
 * overwritten, with null if the procedure returns SQL NULL.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Ver_primeira_parcela_matricula {

	public static class Params {

		private BigDecimal p_cobranca;

		private String p_matricula;

		public BigDecimal getP_cobranca() {
			return p_cobranca;
		}
		public void setP_cobranca(BigDecimal p_cobranca) {
			this.p_cobranca = p_cobranca;
		}

		public String getP_matricula() {
			return p_matricula;
		}
		public void setP_matricula(String p_matricula) {
			this.p_matricula = p_matricula;
		}

		/**
		 * Reflective debug dump: a header naming the class, then a "name = value" line per
		 * declared field, with a blank where reading the field fails.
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

			stmt = rep.createStoredProcedure("{call VER_PRIMEIRA_PARCELA_MATRICULA(?,?)}");

			// Rounds to scale 0 with HALF_UP, so 10.5 is sent as 11; a null p_cobranca is sent as
			// SQL NULL.
			stmt.setBigDecimal(1, pars.getP_cobranca() == null ? null : pars.getP_cobranca().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(2, pars.getP_matricula());

			// Registering index 2 as CHAR after setting it makes it an INOUT parameter; the
			// registration has to happen before execute for getString(2) to return the output.
			stmt.registerOutParameter(2, Types.CHAR);
			
			stmt.execute();

			pars.setP_matricula(stmt.getString(2));

			stmt.close();

		} catch(SQLException e) {
			// Any SQLException becomes a TechneApplicationException with the driver message,
			// whichever branch the error code selects.
			if (e.getErrorCode()>50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		} finally { if (stmt != null) { try { stmt.close(); } catch (SQLException e) { throw new TechneApplicationException(e.getMessage(), e); } } }
	}
}
