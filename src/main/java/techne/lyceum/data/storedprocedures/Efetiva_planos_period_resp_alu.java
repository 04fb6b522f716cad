/*
 * Runs the database procedure EFETIVA_PLANOS_PERIOD_RESP_ALU with four inputs from Params: the
 * session id, year and period rounded to whole numbers, and p_aluno. Remerros.execute on the same
 * repository runs before the call and Geterros.execute after it. Non-blank p_erro is thrown as
 * TechneApplicationException, nothing is read back, and the statement is closed in finally.
 */
package techne.lyceum.data.storedprocedures;

import java.math.BigDecimal;
import java.sql.CallableStatement;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Efetiva_planos_period_resp_alu {

	/**
	 * Input-only bean: execute reads these four fields and never writes to them.
	 */
	public static class Params {
		private String p_sessao_id;
		private java.math.BigDecimal p_ano;
		private java.math.BigDecimal p_periodo;
		private String p_aluno;
		public String getP_sessao_id() {
			return p_sessao_id;
		}
		public void setP_sessao_id(String p_sessao_id) {
			this.p_sessao_id = p_sessao_id;
		}
		public java.math.BigDecimal getP_ano() {
			return p_ano;
		}
		public void setP_ano(java.math.BigDecimal p_ano) {
			this.p_ano = p_ano;
		}
		public java.math.BigDecimal getP_periodo() {
			return p_periodo;
		}
		public void setP_periodo(java.math.BigDecimal p_periodo) {
			this.p_periodo = p_periodo;
		}
		public String getP_aluno() {
			return p_aluno;
		}
		public void setP_aluno(String p_aluno) {
			this.p_aluno = p_aluno;
		}

		/**
		 * Reflective dump of the declared fields, one "name = value" line each in no guaranteed
		 * order; year and period appear unrounded.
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
			// The four placeholders are bound by index in this order: session, year, period,
			// p_aluno.
			stmt = rep.createStoredProcedure("{call EFETIVA_PLANOS_PERIOD_RESP_ALU(?,?,?,?)}");

			
			stmt.setString(1, pars.getP_sessao_id() );
			// Year and period are rounded half up to scale 0, so a period of 1.5 is sent as 2 and
			// 1.2 as 1; null reaches setBigDecimal unchanged.
			stmt.setBigDecimal(2, (pars.getP_ano() == null) ? null : pars.getP_ano().setScale(0, BigDecimal.ROUND_HALF_UP));			
			stmt.setBigDecimal(3, (pars.getP_periodo() == null) ? null : pars.getP_periodo().setScale(0, BigDecimal.ROUND_HALF_UP));			
			stmt.setString(4, pars.getP_aluno() );

			// Runs on the same repository immediately before the procedure, with Geterros read
			// right after, so the two bracket this single call.
			Remerros.execute(rep);
			stmt.execute();
			

			stmt.close();
			
			Geterros.Params parErro = new Geterros.Params();
			Geterros.execute(rep, parErro);
			// trim() makes whitespace-only error text count as no error, so "  " does not throw.
			if (parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty()) {
				throw new TechneApplicationException(parErro.getP_erro());
			}

			
			
		} catch (java.sql.SQLException e) {
			// Every SQLException, whatever its error code, becomes a TechneApplicationException
			// carrying only the message.
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			} else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		} finally {
			// Garantir o fechamento do statement
			try {
				// A second close after the one in the try; it has no effect on a closed JDBC
				// statement, and a failure here is wrapped with its cause.
				if (stmt != null)
					stmt.close();
			} catch (java.sql.SQLException e) {
				throw new techne.TechneApplicationException(e.getMessage(), e);
			}
		}		
	}
	
}
