/*
 * Wraps procedure VERIFICA_EXCECAO_TRACAMENTO, which takes three string inputs plus
 * p_permite_excecao as an INOUT character parameter. execute binds all four values from Params in
 * declaration order, registers the fourth for output, runs the call and stores the returned string
 * back into p_permite_excecao, the only result the caller sees. Values pass through unchanged,
 * with no rounding or trimming here.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Verifica_excecao_tracamento {

	/**
	 * Holds the three inputs and the flag field that execute overwrites with the procedure's
	 * answer.
	 */
	public static class Params {

		private String p_curriculo;
		private String p_curso;
		private String p_turno;

		private String p_permite_excecao;

		public String getP_curriculo() {
			return p_curriculo;
		}
		public void setP_curriculo(String p_curriculo) {
			this.p_curriculo = p_curriculo;
		}

		public String getP_curso() {
			return p_curso;
		}
		public void setP_curso(String p_curso) {
			this.p_curso = p_curso;
		}

		public String getP_turno() {
			return p_turno;
		}
		public void setP_turno(String p_turno) {
			this.p_turno = p_turno;
		}

		public String getP_permite_excecao() {
			return p_permite_excecao;
		}
		public void setP_permite_excecao(String p_permite_excecao) {
			this.p_permite_excecao = p_permite_excecao;
		}

		/**
		 * Lists the four declared fields by reflection as "name = value" lines; after execute the
		 * dump also shows the value returned into p_permite_excecao.
		 */
		public String toString() {

			final String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);

			buffer.append("|---------");
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);

			this.getClass().getMethods();
			Field[] fields = this.getClass().getDeclaredFields();

			if(fields != null && fields.length > 0) {

				Field field = null;

				for(int i = 0; i < fields.length; i++) {

					field = fields[i];
					field.setAccessible(true);
					buffer.append(field.getName());
					buffer.append(" = ");
					try {
						buffer.append(field.get(this));
					}catch(Exception e) {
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

			stmt = rep.createStoredProcedure("{call VERIFICA_EXCECAO_TRACAMENTO(?,?,?,?)}");

			stmt.setString(1, pars.getP_curriculo());
			stmt.setString(2, pars.getP_curso());
			stmt.setString(3, pars.getP_turno());
			// The flag's current value is sent as the input half of the INOUT parameter; a null
			// binds SQL NULL.
			stmt.setString(4, pars.getP_permite_excecao());

			stmt.registerOutParameter(4, Types.CHAR);
			
			stmt.execute();

			// The output is read only after execute; if the procedure returns SQL NULL, the flag
			// becomes null.
			pars.setP_permite_excecao(stmt.getString(4));

			stmt.close();

		} catch(SQLException e) {
			// Any SQLException is turned into a TechneApplicationException with the driver
			// message, whatever its error code.
			if (e.getErrorCode()>50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		} finally { if (stmt != null) { try { stmt.close(); } catch (SQLException e) { throw new TechneApplicationException(e.getMessage(), e); } } }
	}
}
