/*
 * Calls the database procedure VB_EFETIVA_PLANOS_PERIOD_RESP_ALU with four input values. The
 * caller fills a Params object through its setters and passes it, with a Repositorio, to execute.
 * execute binds each value in procedure order, runs the call and closes the statement. Nothing is
 * read back.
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

public class Vb_efetiva_planos_period_resp_alu {
	
	public static class Params {
		private String p_sessao_id;
		private BigDecimal p_ano;
		private BigDecimal p_periodo;
		private String p_aluno;
		public String getP_sessao_id() {
			return p_sessao_id;
		}
		public void setP_sessao_id(String p_sessao_id) {
			this.p_sessao_id = p_sessao_id;
		}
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
		public String getP_aluno() {
			return p_aluno;
		}
		public void setP_aluno(String p_aluno) {
			this.p_aluno = p_aluno;
		}
		
		@Override
		public String toString() {
			String lineSeparator = System.getProperty("line.separator");

			StringBuffer buffer = new StringBuffer(lineSeparator);

			buffer.append("|---------");
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append( lineSeparator );

			this.getClass().getMethods();

			// Lists each declared field of Params as a "name = value" line; a null field prints as
			// null through StringBuffer.append.
			Field[] fields = this.getClass().getDeclaredFields();

			if (fields != null && fields.length > 0) {
				Field field = null;

				for(int i = 0; i < fields.length; i++) {
					field = fields[i];

					field.setAccessible(true);

					buffer.append(field.getName());
					buffer.append(" = ");

					try {

						buffer.append(field.get(this));

					} catch (Exception e) {

						buffer.append(" ");
					}

					buffer.append( lineSeparator );
				}
			}

			return buffer.toString();
		}
	}

	public static void execute(
			Repositorio rep,
			Params pars) {
		
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		
		CallableStatement stmt = null;

		try {
			// The four placeholders map one to one onto the four binds below, so a new procedure
			// argument needs both a new ? and a new bind.
			stmt = rep.createStoredProcedure( "{call VB_EFETIVA_PLANOS_PERIOD_RESP_ALU(?,?,?,?)}" );
		
			stmt.setString(1, pars.getP_sessao_id());
			// Year and period are rounded to whole numbers before binding, e.g. 2024.5 becomes
			// 2025 and 1.4 becomes 1; null is sent as SQL NULL.
			stmt.setBigDecimal(2, pars.getP_ano() == null ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(3, pars.getP_periodo() == null ? null : pars.getP_periodo().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(4, pars.getP_aluno());

			// execucao
			stmt.execute();

			// fecha o statement
			stmt.close();

		} catch (SQLException e) {
			// Callers see only TechneApplicationException with the driver's message, never a
			// checked SQLException.
			if ( e.getErrorCode() > 50000 ){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
			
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
