/*
 * Wraps one call of the database stored procedure PAGAMENTO_BOLETO. A caller fills a Params bean,
 * and execute binds its 25 values to the call's placeholders in order, rounding numbers and
 * turning dates into timestamps. It then runs Remerros, the procedure, and Geterros on the same
 * Repositorio, and copies the in/out p_lanc_cred value back into that same bean. A SQLException
 * from the call, or a nonblank message from Geterros, is rethrown as TechneApplicationException,
 * so callers handle one exception type.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Pagamento_boleto {
	
	/**
	 * Mutable argument holder for execute; after execute returns normally, its p_lanc_cred holds
	 * the procedure's output instead of the value the caller set.
	 */
	public static class Params {
		
		/**
		 * Each field feeds the placeholder at the same position in execute, from p_sessao_id at 1
		 * to p_dt_deposito at 25; a null field is bound as null rather than skipped.
		 */
		private java.lang.String p_sessao_id;
		private java.math.BigDecimal p_boleto;
		private java.math.BigDecimal p_valor_pagamento;
		private java.util.Date p_data_pagamento;
		private java.lang.String p_tipo_pagamento;
		private java.lang.String p_tipo_cred;
		private java.lang.String p_descricao_pagamento;
		private java.lang.String p_valido_apos_comp;
		private java.lang.String p_autenticacao;
		private java.lang.String p_usuario_desconto_conc;
		private java.math.BigDecimal p_valor_desconto_concedido;
		private java.lang.String p_descricao_concedido;
		private java.lang.String p_tipo_desconto_concedido;				
		private java.lang.String p_calcula_encargos_desc;
		private java.lang.String p_efetiva_pagamento;
		private java.math.BigDecimal p_banco_cob;
		private java.lang.String p_agencia_cob;
		private java.lang.String p_arquivo_retorno;
		private java.math.BigDecimal p_bco_deb;
		private java.lang.String p_ag_deb;
		private java.lang.String p_conta_deb;
		private java.lang.String p_dv_conta_deb;	
		/**
		 * Both read and written by execute: it is sent in at position 23 and then replaced with
		 * whatever the procedure returns there.
		 */
		private java.math.BigDecimal p_lanc_cred;
		private java.math.BigDecimal p_lote;
		private java.util.Date p_dt_deposito;

		public java.lang.String getP_sessao_id() {
			return p_sessao_id;
		}

		public void setP_sessao_id(java.lang.String p_sessao_id) {
			this.p_sessao_id = p_sessao_id;
		}

		public java.math.BigDecimal getP_boleto() {
			return p_boleto;
		}

		public void setP_boleto(java.math.BigDecimal p_boleto) {
			this.p_boleto = p_boleto;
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

		public java.lang.String getP_tipo_cred() {
			return p_tipo_cred;
		}

		public void setP_tipo_cred(java.lang.String p_tipo_cred) {
			this.p_tipo_cred = p_tipo_cred;
		}

		public java.lang.String getP_descricao_pagamento() {
			return p_descricao_pagamento;
		}

		public void setP_descricao_pagamento(java.lang.String p_descricao_pagamento) {
			this.p_descricao_pagamento = p_descricao_pagamento;
		}

		public java.lang.String getP_valido_apos_comp() {
			return p_valido_apos_comp;
		}

		public void setP_valido_apos_comp(java.lang.String p_valido_apos_comp) {
			this.p_valido_apos_comp = p_valido_apos_comp;
		}

		public java.lang.String getP_autenticacao() {
			return p_autenticacao;
		}

		public void setP_autenticacao(java.lang.String p_autenticacao) {
			this.p_autenticacao = p_autenticacao;
		}

		public java.lang.String getP_usuario_desconto_conc() {
			return p_usuario_desconto_conc;
		}

		public void setP_usuario_desconto_conc(java.lang.String p_usuario_desconto_conc) {
			this.p_usuario_desconto_conc = p_usuario_desconto_conc;
		}

		public java.math.BigDecimal getP_valor_desconto_concedido() {
			return p_valor_desconto_concedido;
		}

		public void setP_valor_desconto_concedido(java.math.BigDecimal p_valor_desconto_concedido) {
			this.p_valor_desconto_concedido = p_valor_desconto_concedido;
		}

		public java.lang.String getP_descricao_concedido() {
			return p_descricao_concedido;
		}

		public void setP_descricao_concedido(java.lang.String p_descricao_concedido) {
			this.p_descricao_concedido = p_descricao_concedido;
		}

		public java.lang.String getP_tipo_desconto_concedido() {
			return p_tipo_desconto_concedido;
		}

		public void setP_tipo_desconto_concedido(java.lang.String p_tipo_desconto_concedido) {
			this.p_tipo_desconto_concedido = p_tipo_desconto_concedido;
		}

		public java.lang.String getP_calcula_encargos_desc() {
			return p_calcula_encargos_desc;
		}

		public void setP_calcula_encargos_desc(java.lang.String p_calcula_encargos_desc) {
			this.p_calcula_encargos_desc = p_calcula_encargos_desc;
		}

		public java.lang.String getP_efetiva_pagamento() {
			return p_efetiva_pagamento;
		}

		public void setP_efetiva_pagamento(java.lang.String p_efetiva_pagamento) {
			this.p_efetiva_pagamento = p_efetiva_pagamento;
		}

		public java.math.BigDecimal getP_banco_cob() {
			return p_banco_cob;
		}

		public void setP_banco_cob(java.math.BigDecimal p_banco_cob) {
			this.p_banco_cob = p_banco_cob;
		}

		public java.lang.String getP_agencia_cob() {
			return p_agencia_cob;
		}

		public void setP_agencia_cob(java.lang.String p_agencia_cob) {
			this.p_agencia_cob = p_agencia_cob;
		}

		public java.lang.String getP_arquivo_retorno() {
			return p_arquivo_retorno;
		}

		public void setP_arquivo_retorno(java.lang.String p_arquivo_retorno) {
			this.p_arquivo_retorno = p_arquivo_retorno;
		}

		public java.math.BigDecimal getP_bco_deb() {
			return p_bco_deb;
		}

		public void setP_bco_deb(java.math.BigDecimal p_bco_deb) {
			this.p_bco_deb = p_bco_deb;
		}

		public java.lang.String getP_ag_deb() {
			return p_ag_deb;
		}

		public void setP_ag_deb(java.lang.String p_ag_deb) {
			this.p_ag_deb = p_ag_deb;
		}

		public java.lang.String getP_conta_deb() {
			return p_conta_deb;
		}

		public void setP_conta_deb(java.lang.String p_conta_deb) {
			this.p_conta_deb = p_conta_deb;
		}

		public java.lang.String getP_dv_conta_deb() {
			return p_dv_conta_deb;
		}

		public void setP_dv_conta_deb(java.lang.String p_dv_conta_deb) {
			this.p_dv_conta_deb = p_dv_conta_deb;
		}

		public java.math.BigDecimal getP_lanc_cred() {
			return p_lanc_cred;
		}

		public void setP_lanc_cred(java.math.BigDecimal p_lanc_cred) {
			this.p_lanc_cred = p_lanc_cred;
		}

		public java.math.BigDecimal getP_lote() {
			return p_lote;
		}

		public void setP_lote(java.math.BigDecimal p_lote) {
			this.p_lote = p_lote;
		}

		public java.util.Date getP_dt_deposito() {
			return p_dt_deposito;
		}

		public void setP_dt_deposito(java.util.Date p_dt_deposito) {
			this.p_dt_deposito = p_dt_deposito;
		}

		/**
		 * Builds a debug dump: a header line with the class, then one "name = value" line per
		 * declared field found by reflection, e.g. "p_boleto = 1234", with null values printed as
		 * "null".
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
					// Needed because the fields are private; if reading a field still fails, a
					// single space is written in place of its value and the loop goes on.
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
	
	/**
	 * Runs the procedure once with pars; the repository supplies the CallableStatement. It returns
	 * normally only when both the call and the Geterros check succeed, and pars then carries the
	 * new p_lanc_cred.
	 */
	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		
		java.sql.CallableStatement stmt = null;
		try {
			
			// Twenty-five placeholders, grouped 8+8+8+1. Adding a parameter means adding a "?"
			// here and a setter with the matching index below; otherwise every later index is out
			// of step with the procedure's signature.
			stmt = rep.createStoredProcedure(
				"{call PAGAMENTO_BOLETO(" +
						"?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?," +
						"?)}");
			
			stmt.setString(1, pars.getP_sessao_id());
			// Identifiers are rounded to whole numbers with HALF_UP, so 1234.5 is sent as 1235 and
			// 1234.4 as 1234; the null check keeps setScale from being called on null.
			stmt.setBigDecimal(2, pars.getP_boleto() == null ? null : pars.getP_boleto().setScale(0, java.math.RoundingMode.HALF_UP));
			// Amounts are rounded to six decimals with HALF_UP, e.g. 10.1234565 becomes 10.123457.
			stmt.setBigDecimal(3, pars.getP_valor_pagamento() == null ? null : pars.getP_valor_pagamento().setScale(6, java.math.RoundingMode.HALF_UP));
			// The Date is rebuilt as a Timestamp from its milliseconds, so the time of day is
			// passed along with the date.
			stmt.setTimestamp(4, pars.getP_data_pagamento() == null ? null : new java.sql.Timestamp(pars.getP_data_pagamento().getTime()));
			stmt.setString(5, pars.getP_tipo_pagamento());
			stmt.setString(6, pars.getP_tipo_cred());
			stmt.setString(7, pars.getP_descricao_pagamento());
			stmt.setString(8, pars.getP_valido_apos_comp());
			stmt.setString(9, pars.getP_autenticacao());
			stmt.setString(10, pars.getP_usuario_desconto_conc());
			stmt.setBigDecimal(11, pars.getP_valor_desconto_concedido() == null ? null : pars.getP_valor_desconto_concedido().setScale(6, java.math.RoundingMode.HALF_UP));
			stmt.setString(12, pars.getP_descricao_concedido());
			stmt.setString(13, pars.getP_tipo_desconto_concedido());
			stmt.setString(14, pars.getP_calcula_encargos_desc());
			stmt.setString(15, pars.getP_efetiva_pagamento());
			stmt.setBigDecimal(16, pars.getP_banco_cob() == null ? null : pars.getP_banco_cob().setScale(0, java.math.RoundingMode.HALF_UP));
			stmt.setString(17, pars.getP_agencia_cob());
			stmt.setString(18, pars.getP_arquivo_retorno());
			stmt.setBigDecimal(19, pars.getP_bco_deb() == null ? null : pars.getP_bco_deb().setScale(0, java.math.RoundingMode.HALF_UP));
			stmt.setString(20, pars.getP_ag_deb());
			stmt.setString(21, pars.getP_conta_deb());
			stmt.setString(22, pars.getP_dv_conta_deb());
			// p_lanc_cred is an in/out parameter
			stmt.setBigDecimal(23, pars.getP_lanc_cred() == null ? null : pars.getP_lanc_cred().setScale(0, java.math.RoundingMode.HALF_UP));
			// Registering position 23 as NUMERIC after binding its input is what lets
			// getBigDecimal(23) read the procedure's value once execute has run.
			stmt.registerOutParameter(23, java.sql.Types.NUMERIC);
			stmt.setBigDecimal(24, pars.getP_lote() == null ? null : pars.getP_lote().setScale(0, java.math.RoundingMode.HALF_UP));
			stmt.setTimestamp(25, pars.getP_dt_deposito() == null ? null : new java.sql.Timestamp(pars.getP_dt_deposito().getTime()));
			
			// Remerros runs on the same repository just before the procedure and Geterros just
			// after it; keep this order around stmt.execute().
			Remerros.execute(rep);
			
			stmt.execute();
			
			// Overwrites the caller's p_lanc_cred with the returned value, which may be null.
			pars.setP_lanc_cred(stmt.getBigDecimal(23));
			
			// Closed here before Geterros runs; the finally block closes it again, which a JDBC
			// statement ignores once it is already closed.
			stmt.close();
			
			Geterros.Params parErro = new Geterros.Params();
			Geterros.execute(rep, parErro);
			
			// Only a non-null message with non-whitespace content counts as failure, so "   " is
			// ignored. This exception is not a SQLException, so the catch below lets it pass.
			if(parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty()) {
				throw new TechneApplicationException(parErro.getP_erro());
			}
		
		} catch(java.sql.SQLException e) {
			// Error codes above 50000 and all other codes end the same way: a
			// TechneApplicationException holding only the driver message, without the SQLException
			// attached as cause.
			String mensagem;
			if(e.getErrorCode() > 50000) {
				mensagem = e.getMessage();
				throw new TechneApplicationException(mensagem);
			}
			throw new TechneApplicationException(e.getMessage());
		} finally {
			// Runs on every path. If close fails, the exception thrown from this finally block
			// replaces any exception that was already propagating.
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
