/*
 * Calls the database procedure VALIDA_DATA_PAGAMENTO_TELA with p_usuario, p_cobranca,
 * p_tipo_pagamento and p_data_pagamento, and returns its text result in p_retorno of the same
 * Params. The caller fills Params, calls execute and then reads p_retorno. Any SQLException from
 * creating, binding, running or reading the statement is rethrown as a TechneApplicationException
 * carrying only its message. Whenever the statement was created, it is closed.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/*
 * VALIDA_DATA_PAGAMENTO_TELA
 */
public class Valida_data_pagamento_tela {
	
	/**
	 * Input and output holder for one call; execute overwrites p_retorno with the procedure's
	 * result.
	 */
	public static class Params {
		private String p_usuario;
		public String getP_usuario() {
			return this.p_usuario;
		}
		public void setP_usuario(String o) {
			this.p_usuario = o;
		}

		private java.math.BigDecimal p_cobranca;
		public java.math.BigDecimal getP_cobranca() {
			return this.p_cobranca;
		}
		public void setP_cobranca(java.math.BigDecimal o) {
			this.p_cobranca = o;
		}

		private String p_tipo_pagamento;
		public String getP_tipo_pagamento() {
			return this.p_tipo_pagamento;
		}
		public void setP_tipo_pagamento(String o) {
			this.p_tipo_pagamento = o;
		}

		private java.util.Date p_data_pagamento;
		public java.util.Date getP_data_pagamento() {
			return this.p_data_pagamento;
		}
		public void setP_data_pagamento(java.util.Date o) {
			this.p_data_pagamento = o;
		}

		private String p_retorno;
		public String getP_retorno() {
			return this.p_retorno;
		}
		public void setP_retorno(String o) {
			this.p_retorno = o;
		}

		@Override
		public String toString() {
			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			getClass().getMethods();
			Field[] campos = getClass().getDeclaredFields();
			if ((campos!=null) && (campos.length>0)) {
				Field campo = null;
				for (int i = 0; i < campos.length; i++) {
					campo = campos[i];
					campo.setAccessible(true);
					buffer.append(campo.getName());
					buffer.append(" = ");
					try {
						buffer.append(campo.get(this));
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
			stmt = rep.createStoredProcedure("{call VALIDA_DATA_PAGAMENTO_TELA(?,?,?,?,?)}");
			stmt.setString(1,pars.getP_usuario());
			// Rounded to a whole number with HALF_UP, e.g. 7.5 binds as 8; a null binds SQL NULL.
			stmt.setBigDecimal(2,pars.getP_cobranca()!=null ? pars.getP_cobranca().setScale(0,RoundingMode.HALF_UP) : null);
			stmt.setString(3,pars.getP_tipo_pagamento());
			// The Date's millisecond value is carried over, so both the date and the time of day
			// reach the procedure.
			stmt.setTimestamp(4,pars.getP_data_pagamento()!=null ? new java.sql.Timestamp(pars.getP_data_pagamento().getTime()) : null);
			stmt.setString(5,pars.getP_retorno());
			// Position 5 is both bound and registered as VARCHAR output, which makes it an in/out
			// parameter.
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.execute();
			pars.setP_retorno(stmt.getString(5));
			stmt.close();
		} catch (SQLException e) {
			// Both branches throw the same message, so the error code does not change the outcome;
			// the original SQLException is not attached as cause.
			if (e.getErrorCode()>50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		} finally {
			// A second close of a closed JDBC statement has no effect; this one matters when an
			// exception skipped the close inside the try.
			if (stmt!=null){
				try {
					stmt.close();
				} catch (SQLException e1) {
					throw new TechneApplicationException(e1.getMessage(),e1);
				}
			}
		}
	}

}
