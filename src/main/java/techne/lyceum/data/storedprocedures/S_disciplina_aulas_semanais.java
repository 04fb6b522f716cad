/*
 * Calls the procedure S_DISCIPLINA_AULAS_SEMANAIS with year, semester, discipline, class, shift
 * and frequency as inputs and the lesson quantity as an in/out decimal. execute binds the Params
 * fields in placeholder order, runs the call and writes only the returned quantity back into the
 * same object, leaving the six inputs as they were. SQL failures reach the caller as
 * TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class S_disciplina_aulas_semanais {

	/**
	 * Fields mirror the seven placeholders in order; p_qtde_aula is the only one execute changes.
	 */
	public static class Params {

		private BigDecimal		p_ano;
		private BigDecimal		p_semestre;
		private String			p_disciplina;
		private String			p_turma;
		private String			p_turno;
		private String			p_frequencia;
		private BigDecimal		p_qtde_aula;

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

		public String getP_disciplina() {
			return p_disciplina;
		}

		public void setP_disciplina(String p_disciplina) {
			this.p_disciplina = p_disciplina;
		}

		public String getP_turma() {
			return p_turma;
		}

		public void setP_turma(String p_turma) {
			this.p_turma = p_turma;
		}

		public String getP_turno() {
			return p_turno;
		}

		public void setP_turno(String p_turno) {
			this.p_turno = p_turno;
		}

		public String getP_frequencia() {
			return p_frequencia;
		}

		public void setP_frequencia(String p_frequencia) {
			this.p_frequencia = p_frequencia;
		}

		public BigDecimal getP_qtde_aula() {
			return p_qtde_aula;
		}

		public void setP_qtde_aula(BigDecimal p_qtde_aula) {
			this.p_qtde_aula = p_qtde_aula;
		}

		/**
		 * Reflective dump: a header with the runtime class, then "name = value" per declared
		 * field; unreadable fields show a blank.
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
					"{call S_DISCIPLINA_AULAS_SEMANAIS(?,?,?,?,?,?,?)}");

			// Year and semester are rounded to whole numbers with HALF_UP before binding, so 1.5
			// is sent as 2; nulls are bound as SQL null.
			stmt.setBigDecimal(1, (pars.getP_ano() == null) ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(2, (pars.getP_semestre() == null) ? null : pars.getP_semestre().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(3, pars.getP_disciplina());
			stmt.setString(4, pars.getP_turma());
			stmt.setString(5, pars.getP_turno());
			stmt.setString(6, pars.getP_frequencia());
			// The quantity is kept to two decimals, so 3.455 is sent as 3.46. Registering index 7
			// as DECIMAL after the bind makes it in/out, which is what allows it to be read after
			// execute.
			stmt.setBigDecimal(7, (pars.getP_qtde_aula() == null) ? null : pars.getP_qtde_aula().setScale(2, RoundingMode.HALF_UP));
			stmt.registerOutParameter(7, java.sql.Types.DECIMAL);

			stmt.execute();

			// Replaces the caller's quantity with the returned value, including an SQL null.
			pars.setP_qtde_aula(stmt.getBigDecimal(7));

			stmt.close();
		} catch (SQLException ex) {
			if (ex.getErrorCode() > 50000)
				throw new TechneApplicationException(ex.getMessage());
			throw new TechneApplicationException(ex.getMessage());
		} finally {
			// Runs on every path; a close repeated after the one in the try has no effect under
			// JDBC, and a close failure is rethrown with its cause.
			try {
				if (stmt != null)
					stmt.close();
			} catch (SQLException ex) {
				throw new TechneApplicationException(ex.getMessage(), ex);
			}
		}
	}
}
