/*
 * Calls the stored procedure A_ADICIONA_INSTRUCAO with a session id, a boleto number and an
 * instruction text, then copies the procedure's output for the third parameter back into the same
 * Params object. Any SQLException is rethrown as a TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_adiciona_instrucao {

	public static class Params {
		private String p_sessao_id;

		private BigDecimal p_boleto;

		private String p_instrucoes;

		public String getP_sessao_id() {
			return p_sessao_id;
		}

		public void setP_sessao_id(String p_sessao_id) {
			this.p_sessao_id = p_sessao_id;
		}

		public BigDecimal getP_boleto() {
			return p_boleto;
		}

		public void setP_boleto(BigDecimal p_boleto) {
			this.p_boleto = p_boleto;
		}

		public String getP_instrucoes() {
			return p_instrucoes;
		}

		public void setP_instrucoes(String p_instrucoes) {
			this.p_instrucoes = p_instrucoes;
		}

		@Override
		public String toString() {
			// Lists each field declared in this class by reflection, private ones included through
			// setAccessible; a value that cannot be read prints as a blank.
			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			Method[] metodos = this.getClass().getMethods();
			Field[] fields = this.getClass().getDeclaredFields();

			if (fields != null && fields.length > 0) {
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

		CallableStatement stmt = null;
		try {
			stmt = rep.createStoredProcedure("{call A_ADICIONA_INSTRUCAO(?,?,?)}");

			stmt.setString(1, (pars.getP_sessao_id()) == null ? null : pars.getP_sessao_id());

			// Rounded to a whole number with HALF_UP before binding: 12.5 becomes 13, and 12.4
			// becomes 12.
			stmt.setBigDecimal(2, (pars.getP_boleto()) == null ? null
					: pars.getP_boleto().setScale(0, RoundingMode.HALF_UP));

			// Position 3 is in/out: the current text is sent, and after execute the procedure's
			// value replaces p_instrucoes, or null if it returns NULL.
			stmt.setString(3, (pars.getP_instrucoes()) == null ? null : pars.getP_instrucoes());
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);			
			stmt.execute();
			pars.setP_instrucoes(stmt.getString(3));
				
			// The finally block closes it again; closing an already closed JDBC statement has no
			// effect.
			stmt.close();

		} catch (SQLException e) { 			 
			// Both branches keep only the message, not the SQLException as cause.
			if(e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
			else throw  new TechneApplicationException(e.getMessage());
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
