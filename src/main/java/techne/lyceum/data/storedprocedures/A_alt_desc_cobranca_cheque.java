/*
 * Runs the stored procedure A_ALT_DESC_COBRANCA_CHEQUE with six inputs: cobrança numbers, bank,
 * agency, account, cheque series and cheque number. No parameter is registered for output, so
 * Params is left as passed and execute returns nothing. Errors from the database surface as
 * TechneApplicationException with the SQL message.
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

public class A_alt_desc_cobranca_cheque {

	/**
	 * execute binds these fields in declaration order to positions 1 to 6; adding one needs
	 * another ? in the call string and its own set call.
	 */
	public static class Params {
		/**
		 * Nros de Cobrança 
		 */
		private String p_cobranca;

		/**
		 * Nros de Bancos
		 */
		private BigDecimal p_banco;

		/**
		 * Nro de Agência Bancária 
		 */
		private String p_agencia;

		/**
		 * Nro de Conta Bancária 
		 */
		private String p_conta_banco;

		/**
		 * Nro de Série de Notas/Cheques 
		 */
		private String p_serie;

		/**
		 * Nro de Nota/Cheque 
		 */
		private String p_numero;

		public String getP_cobranca() {
			return p_cobranca;
		}

		public void setP_cobranca(String p_cobranca) {
			this.p_cobranca = p_cobranca;
		}

		public BigDecimal getP_banco() {
			return p_banco;
		}

		public void setP_banco(BigDecimal p_banco) {
			this.p_banco = p_banco;
		}

		public String getP_agencia() {
			return p_agencia;
		}

		public void setP_agencia(String p_agencia) {
			this.p_agencia = p_agencia;
		}

		public String getP_conta_banco() {
			return p_conta_banco;
		}

		public void setP_conta_banco(String p_conta_banco) {
			this.p_conta_banco = p_conta_banco;
		}

		public String getP_serie() {
			return p_serie;
		}

		public void setP_serie(String p_serie) {
			this.p_serie = p_serie;
		}

		public String getP_numero() {
			return p_numero;
		}

		public void setP_numero(String p_numero) {
			this.p_numero = p_numero;
		}

		@Override
		public String toString() {
			// Relies on getDeclaredFields, whose order the JDK does not guarantee, so lines may
			// not follow declaration order; unreadable values print as a blank.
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
			stmt = rep.createStoredProcedure("{call A_ALT_DESC_COBRANCA_CHEQUE(?,?,?,?,?,?)}");

			stmt.setString(1, (pars.getP_cobranca()) == null ? null : pars.getP_cobranca());

			// The bank number is rounded to a whole value with HALF_UP: 7.5 becomes 8, and 7.49
			// becomes 7.
			stmt.setBigDecimal(2, (pars.getP_banco()) == null ? null
					: pars.getP_banco().setScale(0, RoundingMode.HALF_UP));

			stmt.setString(3, (pars.getP_agencia()) == null ? null : pars.getP_agencia());

			stmt.setString(4, (pars.getP_conta_banco()) == null ? null : pars.getP_conta_banco());

			stmt.setString(5, (pars.getP_serie()) == null ? null : pars.getP_serie());

			stmt.setString(6, (pars.getP_numero()) == null ? null : pars.getP_numero());
			

			// The boolean saying whether a result set came back is ignored; nothing is read from
			// the statement afterwards.
			stmt.execute();
			

			stmt.close();

		} catch (SQLException e) { 			 
			// Either branch wraps only the message, dropping the SQLException's error code and
			// cause.
			if(e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
			else throw  new TechneApplicationException(e.getMessage());
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					// A close failure is wrapped with its cause; because it is thrown from
					// finally, it replaces any exception already leaving the try block.
					throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	}
}
