/*
 * Calls the DIA_UTIL stored procedure with a student code and a due date, passing the date as an
 * INOUT timestamp and writing the procedure's value back into Params.dt_venc. No Remerros or
 * Geterros step surrounds this call, so only a SQLException reports failure.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Dia_util {

	public static class Params {
		private String aluno;

		public String getAluno() {
			return aluno;
		}

		public void setAluno(String aluno) {
			this.aluno = aluno;
		}

		/**
		 * Sent as a Timestamp and replaced after execute by the procedure's result, or by null if
		 * it returns SQL NULL.
		 */
		private Date dt_venc;

		public Date getDt_venc() {
			return dt_venc;
		}

		public void setDt_venc(Date dt_venc) {
			this.dt_venc = dt_venc;
		}
		
		/**
		 * Lists every declared field by reflection as name = value lines, showing a space for any
		 * field that cannot be read.
		 */
		@Override
		public String toString() {
			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			this.getClass().getMethods();
			Field[] fields = this.getClass().getDeclaredFields();
			if (fields != null && fields.length > 0) {
				Field field = null;
				Object entity = this;
				for (int i = 0; i < fields.length; i++) {
					field = fields[i];
					field.setAccessible(true);
					buffer.append(field.getName());
					buffer.append(" = ");
					try {
						buffer.append(field.get(entity));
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
			stmt = rep.createStoredProcedure("{call DIA_UTIL(?,?)}");
			stmt.setString(1, pars.getAluno());
			stmt.setTimestamp(2, pars.getDt_venc() == null ? null : new Timestamp(pars.getDt_venc().getTime()));
			// Registering the already-set parameter 2 for output makes it INOUT.
			stmt.registerOutParameter(2, Types.TIMESTAMP);
			stmt.execute();
			// The returned Timestamp is turned into a plain java.util.Date with the same
			// millisecond value, so callers get back the type they passed in.
			pars.setDt_venc(stmt.getTimestamp(2) == null ? null : new java.util.Date(stmt.getTimestamp(2).getTime()));
			stmt.close();
			return;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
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
