/*
 * Wraps one call of the stored procedure PAGAMENTO_COBRANCA_ACORDO. execute binds the eight Params
 * values to placeholders in field order, runs the call, and copies the in/out p_lanc_cred back
 * into the same Params. No Remerros or Geterros step runs around this call, so only a SQLException
 * signals failure, and it is rethrown as TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Pagamento_cobranca_acordo {
	
	/**
	 * Mutable argument holder; fields map in order to placeholders 1 through 8, and a null field
	 * is bound as null.
	 */
	public static class Params {
		
		private java.lang.String p_sessao_id;
		private java.lang.String p_resp;
		private java.math.BigDecimal p_cobranca;
		private java.math.BigDecimal p_valor_pagamento;
		private java.util.Date p_data_pagamento;
		private java.lang.String p_tipo_pagamento;
		private java.lang.String p_descricao_pagamento;
		/**
		 * Sent in at position 8 and replaced by execute with the procedure's returned value.
		 */
		private java.math.BigDecimal p_lanc_cred;
		
		public java.lang.String getP_sessao_id() {
			return p_sessao_id;
		}
		public void setP_sessao_id(java.lang.String p_sessao_id) {
			this.p_sessao_id = p_sessao_id;
		}
		public java.lang.String getP_resp() {
			return p_resp;
		}
		public void setP_resp(java.lang.String p_resp) {
			this.p_resp = p_resp;
		}
		public java.math.BigDecimal getP_cobranca() {
			return p_cobranca;
		}
		public void setP_cobranca(java.math.BigDecimal p_cobranca) {
			this.p_cobranca = p_cobranca;
		}
		public java.math.BigDecimal getP_valor_pagamento() {
			return p_valor_pagamento;
		}
		public void setP_valor_pagamento(java.math.BigDecimal p_valor_pagamento) {
			this.p_valor_pagamento = p_valor_pagamento;
		}
		public java.util.Date getP_data_pagamento() {
			return p_data_pagamento;
		}
		public void setP_data_pagamento(java.util.Date p_data_pagamento) {
			this.p_data_pagamento = p_data_pagamento;
		}
		public java.lang.String getP_tipo_pagamento() {
			return p_tipo_pagamento;
		}
		public void setP_tipo_pagamento(java.lang.String p_tipo_pagamento) {
			this.p_tipo_pagamento = p_tipo_pagamento;
		}
		public java.lang.String getP_descricao_pagamento() {
			return p_descricao_pagamento;
		}
		public void setP_descricao_pagamento(java.lang.String p_descricao_pagamento) {
			this.p_descricao_pagamento = p_descricao_pagamento;
		}
		public java.math.BigDecimal getP_lanc_cred() {
			return p_lanc_cred;
		}
		public void setP_lanc_cred(java.math.BigDecimal p_lanc_cred) {
			this.p_lanc_cred = p_lanc_cred;
		}

		/**
		 * Same reflective dump as the other Params: a class header, then one "name = value" line
		 * per declared field, with a space when a value cannot be read.
		 */
		public java.lang.String toString() {
			java.lang.String lineSeparator = System.getProperty("line.separator");
			
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			
			this.getClass().getMethods();
			java.lang.reflect.Field[] fields = this.getClass().getDeclaredFields();
			if(fields != null && fields.length > 0) {
				Field field = null;
				for(int i = 0; i < fields.length; i++) {
					field = fields[i];
					field.setAccessible(true);
					buffer.append(field.getName());
					buffer.append(" = ");
					try {
						buffer.append(field.get(this));
					} catch(Exception e) {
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
			
			// Eight placeholders, one per Params field; the indexes below must stay in step with
			// this list.
			stmt = rep.createStoredProcedure("{call PAGAMENTO_COBRANCA_ACORDO(" +
						"?,?,?,?,?,?,?,?" +
					")}");
			
			stmt.setString(1, pars.getP_sessao_id());
			stmt.setString(2, pars.getP_resp());
			// Rounded to a whole number with HALF_UP, e.g. 77.5 becomes 78; amounts at the next
			// position keep six decimals instead.
			stmt.setBigDecimal(3, pars.getP_cobranca() == null ? null : pars.getP_cobranca().setScale(0, java.math.RoundingMode.HALF_UP));
			stmt.setBigDecimal(4, pars.getP_valor_pagamento() == null ? null : pars.getP_valor_pagamento().setScale(6, java.math.RoundingMode.HALF_UP));
			// Converted through milliseconds so the time of day is kept in the Timestamp.
			stmt.setTimestamp(5, pars.getP_data_pagamento() == null ? null : new java.sql.Timestamp(pars.getP_data_pagamento().getTime()));
			stmt.setString(6, pars.getP_tipo_pagamento());
			stmt.setString(7, pars.getP_descricao_pagamento());
			// p_lanc_cred is an in/out parameter
			stmt.setBigDecimal(8, pars.getP_lanc_cred() == null ? null : pars.getP_lanc_cred().setScale(0, java.math.RoundingMode.HALF_UP));
			// Registering the out type after binding the input makes position 8 both sent and
			// readable after execute.
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);

			stmt.execute();
			
			// Replaces the caller's value even when the procedure returns null.
			pars.setP_lanc_cred(stmt.getBigDecimal(8));
			
			// Early close on success; the finally block's second close has no effect on an already
			// closed statement.
			stmt.close();
			
		} catch(java.sql.SQLException e) {
			
			String mensagem;
			// Both branches throw a TechneApplicationException with only the driver message; the
			// error code does not change the outcome.
			if(e.getErrorCode() > 50000) {
				mensagem = e.getMessage();
				throw new TechneApplicationException(mensagem);
			}
			throw new TechneApplicationException(e.getMessage());
			
		} finally {
			// A failing close here throws from the finally block and replaces any exception
			// already on its way out.
			if(stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	}
}
