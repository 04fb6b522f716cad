/*
 * Calls the procedure S_disciplinas_matricula with student, year, semester, type, course, a
 * name-or-code fragment and group as inputs, plus p_substitui as an in/out string. The Params
 * object carries both the request and the single result: execute binds its fields by position,
 * runs the procedure and replaces p_substitui with the returned value. The other seven fields are
 * never written by execute. SQL failures surface as TechneApplicationException, and the statement
 * is closed on every path.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class S_disciplinas_matricula {

	/**
	 * Field order matches placeholders 1 to 8, so the eighth field, p_substitui, is both sent and
	 * returned.
	 */
	public static class Params {

		private String			p_aluno;
		private BigDecimal		p_ano;
		private BigDecimal		p_semestre;
		private String			p_tipo;
		private String			p_curso;
		private String			p_parte_nome_codigo_disciplina;
		private String			p_grupo_disc;
		private String			p_substitui;

		public String getP_aluno() {
			return p_aluno;
		}

		public void setP_aluno(String p_aluno) {
			this.p_aluno = p_aluno;
		}

		public BigDecimal getP_ano() {
			return p_ano;
		}

		public void setP_ano(BigDecimal p_ano) {
			this.p_ano = p_ano;
		}

		public BigDecimal getP_semestre() {
			return p_semestre;
		}

		public void setP_semestre(BigDecimal p_semestre) {
			this.p_semestre = p_semestre;
		}

		public String getP_tipo() {
			return p_tipo;
		}

		public void setP_tipo(String p_tipo) {
			this.p_tipo = p_tipo;
		}

		public String getP_curso() {
			return p_curso;
		}

		public void setP_curso(String p_curso) {
			this.p_curso = p_curso;
		}

		public String getP_parte_nome_codigo_disciplina() {
			return p_parte_nome_codigo_disciplina;
		}

		public void setP_parte_nome_codigo_disciplina(String p_parte_nome_codigo_disciplina) {
			this.p_parte_nome_codigo_disciplina = p_parte_nome_codigo_disciplina;
		}

		public String getP_grupo_disc() {
			return p_grupo_disc;
		}

		public void setP_grupo_disc(String p_grupo_disc) {
			this.p_grupo_disc = p_grupo_disc;
		}

		public String getP_substitui() {
			return p_substitui;
		}

		public void setP_substitui(String p_substitui) {
			this.p_substitui = p_substitui;
		}

		/**
		 * Builds a header with the runtime class and one "name = value" line per field declared
		 * directly on that class. Private fields are made accessible first; a null prints as
		 * "null" and an unreadable field as a single space.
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
					"{call S_disciplinas_matricula(?,?,?,?,?,?,?,?)}");

			stmt.setString(1, pars.getP_aluno());
			// Year and semester are rounded to integers with HALF_UP, so 2.5 is sent as 3 and 2.4
			// as 2; a null is bound as SQL null.
			stmt.setBigDecimal(2, (pars.getP_ano() == null) ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(3, (pars.getP_semestre() == null) ? null : pars.getP_semestre().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(4, pars.getP_tipo());
			stmt.setString(5, pars.getP_curso());
			stmt.setString(6, pars.getP_parte_nome_codigo_disciplina());
			stmt.setString(7, pars.getP_grupo_disc());
			// Binding a value and then registering index 8 as VARCHAR makes it in/out, so the
			// caller's value reaches the procedure and the procedure's value comes back.
			stmt.setString(8, pars.getP_substitui());
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);

			stmt.execute();

			// Only valid after execute; a returned SQL null clears whatever the caller had set.
			pars.setP_substitui(stmt.getString(8));

			stmt.close();
		} catch (SQLException ex) {
			if (ex.getErrorCode() > 50000)
				throw new TechneApplicationException(ex.getMessage());
			throw new TechneApplicationException(ex.getMessage());
		} finally {
			// Also closes after failures; a second close after the normal one has no effect under
			// JDBC.
			try {
				if (stmt != null)
					stmt.close();
			} catch (SQLException ex) {
				throw new TechneApplicationException(ex.getMessage(), ex);
			}
		}
	}
}
