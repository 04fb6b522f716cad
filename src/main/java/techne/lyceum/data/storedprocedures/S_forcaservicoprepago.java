/*
 * Calls the procedure s_forcaServicoPrePago with a student code and a service code, and passes
 * p_forcaservicoprepago as an in/out CHAR parameter. execute binds the three Params fields by
 * position, runs the call and replaces p_forcaservicoprepago in the same object with the value the
 * procedure returns. SQL errors surface as TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class S_forcaservicoprepago {

	/**
	 * Placeholders 1 to 3 map to these fields in order; only the third is written back.
	 */
	public static class Params {

		private String			p_aluno;
		private String			p_servico;
		private String			p_forcaservicoprepago;

		public String getP_aluno() {
			return p_aluno;
		}

		public void setP_aluno(String p_aluno) {
			this.p_aluno = p_aluno;
		}

		public String getP_servico() {
			return p_servico;
		}

		public void setP_servico(String p_servico) {
			this.p_servico = p_servico;
		}

		public String getP_forcaservicoprepago() {
			return p_forcaservicoprepago;
		}

		public void setP_forcaservicoprepago(String p_forcaservicoprepago) {
			this.p_forcaservicoprepago = p_forcaservicoprepago;
		}

		/**
		 * Dumps each declared field as "name = value" under a header with the runtime class,
		 * printing a blank for any field it cannot read.
		 */
		@Override
		public String toString() {

			String lineSeparator = System.getProperty("line.separator");
			StringBuffer out = new StringBuffer(lineSeparator);
			out.append("|---------");
			out.append(getClass());
			out.append("---------|");
			out.append(lineSeparator);
			getClass().getMethods();
			Field[] fields = getClass().getDeclaredFields();

			if (fields != null && fields.length > 0) {
				Field field = null;
				for (int i = 0; i < fields.length; i++) {
					field = fields[i];
					field.setAccessible(true);
					out.append(field.getName());
					out.append(" = ");

					try {
						out.append(field.get(this));
					} catch (Exception e) {
						out.append(" ");
					}

					out.append(lineSeparator);
				}
			}
			return out.toString();
		}
	}

	public static void execute(Repositorio rep, Params pars) {

		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");

		java.sql.CallableStatement stmt = null;

		try {

			stmt = rep.createStoredProcedure(
					"{call s_forcaServicoPrePago(?,?,?)}");

			stmt.setString(1, pars.getP_aluno());
			stmt.setString(2, pars.getP_servico());
			// Binding a value and then registering it as CHAR makes index 3 in/out; the caller's
			// value is sent and later replaced.
			stmt.setString(3, pars.getP_forcaservicoprepago());
			stmt.registerOutParameter(3, java.sql.Types.CHAR);

			stmt.execute();

			// Only valid after execute; an SQL null result sets the field to null.
			pars.setP_forcaservicoprepago(stmt.getString(3));

			stmt.close();
		} catch (SQLException ex) {
			if (ex.getErrorCode() > 50000)
				throw new TechneApplicationException(ex.getMessage());
			throw new TechneApplicationException(ex.getMessage());
		} finally {
			// Closes after failures too; a close after the normal one has no effect under JDBC.
			try {
				if (stmt != null)
					stmt.close();
			} catch (SQLException ex) {
				throw new TechneApplicationException(ex.getMessage(), ex);
			}
		}
	}
}
