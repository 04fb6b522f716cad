/*
 * Runs the database procedure EFETIVA_PLANO_ESPECIAL with two inputs: a session id string and a
 * number rounded to a whole value. Remerros.execute on the same repository runs first and
 * Geterros.execute runs after. Non-blank p_erro is raised as TechneApplicationException, no output
 * is read back, and the statement is closed in finally.
 */
package techne.lyceum.data.storedprocedures;

import java.math.BigDecimal;
import java.sql.CallableStatement;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Efetiva_plano_especial {

	/**
	 * Input-only bean: execute reads both fields and writes neither.
	 */
	public static class Params {
		private String p_sessao_id;
		private java.math.BigDecimal p_lanc_deb;
		public String getP_sessao_id() {
			return p_sessao_id;
		}
		public void setP_sessao_id(String p_sessao_id) {
			this.p_sessao_id = p_sessao_id;
		}
		public java.math.BigDecimal getP_lanc_deb() {
			return p_lanc_deb;
		}
		public void setP_lanc_deb(java.math.BigDecimal p_lanc_deb) {
			this.p_lanc_deb = p_lanc_deb;
		}

		/**
		 * Reflective dump of the two fields, one "name = value" line each; it shows p_lanc_deb as
		 * stored, before any rounding.
		 */
		@Override
		public String toString() {
			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);

			// Printar nome da classe
			buffer.append("|---------");
			buffer.append(getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);

			java.lang.reflect.Method[] methodos = this.getClass().getMethods();
			methodos = null;

			// Printar os atributos
			java.lang.reflect.Field[] fields = this.getClass().getDeclaredFields();
			if (fields != null && fields.length > 0) {
				java.lang.reflect.Field field = null;
				for (int i = 0; i < fields.length; i++) {
					field = fields[i];
					field.setAccessible(true); // Evitar erros de acesso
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

		try{
			stmt = rep.createStoredProcedure("{call EFETIVA_PLANO_ESPECIAL(?,?)}");

			
			stmt.setString(1, pars.getP_sessao_id() );
			// Rounds halves away from zero, so 10.5 is sent as 11 and 10.4 as 10, while null
			// passes straight through. pars keeps the unrounded value because setScale returns a
			// new BigDecimal.
			stmt.setBigDecimal(2, (pars.getP_lanc_deb() == null) ? null : pars.getP_lanc_deb().setScale(0, BigDecimal.ROUND_HALF_UP));			

			Remerros.execute(rep);
			stmt.execute();
			

			stmt.close();
			
			// Runs after the statement is closed; error text found here ends the method with an
			// exception even though the procedure call returned normally.
			Geterros.Params parErro = new Geterros.Params();
			Geterros.execute(rep, parErro);
			if (parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty()) {
				throw new TechneApplicationException(parErro.getP_erro());
			}

			
			
		} catch (java.sql.SQLException e) {
			// Every SQLException, whatever its code, becomes a TechneApplicationException with the
			// message only.
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			} else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		} finally {
			// Garantir o fechamento do statement
			try {
				if (stmt != null)
					stmt.close();
			} catch (java.sql.SQLException e) {
				throw new techne.TechneApplicationException(e.getMessage(), e);
			}
		}		
	}
	
}
