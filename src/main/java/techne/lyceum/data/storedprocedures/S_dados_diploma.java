/*
 * Calls the database procedure S_DADOS_DIPLOMA with twelve positional parameters and turns the
 * caller's Params into both the request and the result. The student code is input only. The other
 * eleven values are bound as in/out parameters, and after the call each of them is overwritten in
 * the same Params object with what the procedure returned. Dates and numbers are converted to JDBC
 * types on the way in and back on the way out. Any SQLException reaches the caller as a
 * TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.util.Date;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class S_dados_diploma {

	/**
	 * Holds one field per placeholder, in placeholder order; execute writes every field except
	 * p_aluno, so callers needing their original values must keep them elsewhere.
	 */
	public static class Params {

		private String			p_aluno;
		private Date			p_dt_diploma;
		private String			p_diploma_faculdade;
		private String			p_registro;
		private Date			p_dt_registro;
		private String			p_nome_diploma;
		private String			p_processo;
		private String			p_livro;
		private String			p_folhas;
		private String			p_nome_reitor;
		private BigDecimal		p_num_oficio;
		private Date			p_dt_oficio;

		public String getP_aluno() {
			return p_aluno;
		}

		public void setP_aluno(String p_aluno) {
			this.p_aluno = p_aluno;
		}

		public Date getP_dt_diploma() {
			return p_dt_diploma;
		}

		public void setP_dt_diploma(Date p_dt_diploma) {
			this.p_dt_diploma = p_dt_diploma;
		}

		public String getP_diploma_faculdade() {
			return p_diploma_faculdade;
		}

		public void setP_diploma_faculdade(String p_diploma_faculdade) {
			this.p_diploma_faculdade = p_diploma_faculdade;
		}

		public String getP_registro() {
			return p_registro;
		}

		public void setP_registro(String p_registro) {
			this.p_registro = p_registro;
		}

		public Date getP_dt_registro() {
			return p_dt_registro;
		}

		public void setP_dt_registro(Date p_dt_registro) {
			this.p_dt_registro = p_dt_registro;
		}

		public String getP_nome_diploma() {
			return p_nome_diploma;
		}

		public void setP_nome_diploma(String p_nome_diploma) {
			this.p_nome_diploma = p_nome_diploma;
		}

		public String getP_processo() {
			return p_processo;
		}

		public void setP_processo(String p_processo) {
			this.p_processo = p_processo;
		}

		public String getP_livro() {
			return p_livro;
		}

		public void setP_livro(String p_livro) {
			this.p_livro = p_livro;
		}

		public String getP_folhas() {
			return p_folhas;
		}

		public void setP_folhas(String p_folhas) {
			this.p_folhas = p_folhas;
		}

		public String getP_nome_reitor() {
			return p_nome_reitor;
		}

		public void setP_nome_reitor(String p_nome_reitor) {
			this.p_nome_reitor = p_nome_reitor;
		}

		public BigDecimal getP_num_oficio() {
			return p_num_oficio;
		}

		public void setP_num_oficio(BigDecimal p_num_oficio) {
			this.p_num_oficio = p_num_oficio;
		}

		public Date getP_dt_oficio() {
			return p_dt_oficio;
		}

		public void setP_dt_oficio(Date p_dt_oficio) {
			this.p_dt_oficio = p_dt_oficio;
		}

		/**
		 * Prints a header naming the runtime class, then one "name = value" line per field
		 * declared directly on that class. Fields are read by reflection so private ones appear; a
		 * null prints as "null", and a field that cannot be read prints a single space instead of
		 * ending the dump.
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
					// Without setAccessible, get would refuse the private fields and every value
					// would print as a blank.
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

	/**
	 * Index 1 is p_aluno and indexes 2 to 12 follow the field order; a new procedure parameter
	 * needs a placeholder, a bind, a registration and a read-back, all at the same index.
	 */
	public static void execute(Repositorio rep, Params pars) {

		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");

		java.sql.CallableStatement stmt = null;

		try {

			stmt = rep.createStoredProcedure(
					"{call S_DADOS_DIPLOMA(?,?,?,?,?,?,?,?,?,?,?,?)}");

			stmt.setString(1, pars.getP_aluno());
			// Dates are sent as timestamps built from epoch milliseconds so the time of day
			// survives; a null date is bound as SQL null. Registering the same index right after
			// the bind makes it in/out.
			stmt.setTimestamp(2, (pars.getP_dt_diploma() == null) ? null : new java.sql.Timestamp(pars.getP_dt_diploma().getTime()));
			stmt.registerOutParameter(2, java.sql.Types.TIMESTAMP);
			stmt.setString(3, pars.getP_diploma_faculdade());
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.setString(4, pars.getP_registro());
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.setTimestamp(5, (pars.getP_dt_registro() == null) ? null : new java.sql.Timestamp(pars.getP_dt_registro().getTime()));
			stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
			stmt.setString(6, pars.getP_nome_diploma());
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.setString(7, pars.getP_processo());
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.setString(8, pars.getP_livro());
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.setString(9, pars.getP_folhas());
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.setString(10, pars.getP_nome_reitor());
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			// The office number is rounded to an integer with HALF_UP, so 12.5 is sent as 13 and
			// 12.4 as 12; null stays null.
			stmt.setBigDecimal(11, (pars.getP_num_oficio() == null) ? null : pars.getP_num_oficio().setScale(0, RoundingMode.HALF_UP));
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.setTimestamp(12, (pars.getP_dt_oficio() == null) ? null : new java.sql.Timestamp(pars.getP_dt_oficio().getTime()));
			stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);

			stmt.execute();

			// Outputs can only be read after execute; each returned timestamp becomes a plain
			// java.util.Date, and an SQL null becomes a null field even if the caller had set a
			// value.
			pars.setP_dt_diploma(stmt.getTimestamp(2) == null ? null : new Date(stmt.getTimestamp(2).getTime()));
			pars.setP_diploma_faculdade(stmt.getString(3));
			pars.setP_registro(stmt.getString(4));
			pars.setP_dt_registro(stmt.getTimestamp(5) == null ? null : new Date(stmt.getTimestamp(5).getTime()));
			pars.setP_nome_diploma(stmt.getString(6));
			pars.setP_processo(stmt.getString(7));
			pars.setP_livro(stmt.getString(8));
			pars.setP_folhas(stmt.getString(9));
			pars.setP_nome_reitor(stmt.getString(10));
			// Stored as the driver returns it, without the rounding applied on input.
			pars.setP_num_oficio(stmt.getBigDecimal(11));
			pars.setP_dt_oficio(stmt.getTimestamp(12) == null ? null : new Date(stmt.getTimestamp(12).getTime()));

			stmt.close();
		} catch (SQLException ex) {
			if (ex.getErrorCode() > 50000)
				throw new TechneApplicationException(ex.getMessage());
			throw new TechneApplicationException(ex.getMessage());
		} finally {
			// Closes the statement on failure paths too; after the normal close in the try, a
			// second close has no effect under JDBC. A close failure keeps its cause and, thrown
			// from finally, replaces any exception already leaving the method.
			try {
				if (stmt != null)
					stmt.close();
			} catch (SQLException ex) {
				throw new TechneApplicationException(ex.getMessage(), ex);
			}
		}
	}
}
