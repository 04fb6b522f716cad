package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Chamada ao procedimento armazenado
 * <b>A_REPOSICAO_AULA</b>.
 */
public class A_reposicao_aula {

	/**
	 * Parâmetros do procedimento armazenado.
	 */
	public static class Params {
		/**
		 * Parâmetro VARCHAR2 <b>p_turma</b>.
		 */
		private String p_turma;
		/**
		 * Parâmetro VARCHAR2 <b>p_disciplina</b>.
		 */
		private String p_disciplina;
		/**
		 * Parâmetro NUMBER <b>p_ano</b>.
		 */
		private BigDecimal p_ano;
		/**
		 * Parâmetro NUMBER <b>p_periodo</b>.
		 */
		private BigDecimal p_periodo;
		/**
		 * Parâmetro NUMBER <b>p_docente</b>.
		 */
		private BigDecimal p_docente;
		/**
		 * Parâmetro VARCHAR2 <b>p_sql</b>.
		 */
		private String p_sql;
		/**
		 * Parâmetro VARCHAR2 <b>p_sql_retorno</b>.
		 */
		private String p_sql_retorno;

		/**
		 * Retorna valor de <b>p_turma</b>.
		 * Este parâmetro é (<b>INPUT</b>)
		 *
		 * @return String
		 */
		public String getP_turma() {
			return this.p_turma;
		}

		/**
		 * Atribui valor a <b>p_turma</b>.
		 * Este parâmetro é (<b>INPUT</b>).
		 *
		 * @param p_turma
		 */
		public void setP_turma(String p_turma) {
			this.p_turma = p_turma;
		}

		/**
		 * Retorna valor de <b>p_disciplina</b>.
		 * Este parâmetro é (<b>INPUT</b>)
		 *
		 * @return String
		 */
		public String getP_disciplina() {
			return this.p_disciplina;
		}

		/**
		 * Atribui valor a <b>p_disciplina</b>.
		 * Este parâmetro é (<b>INPUT</b>).
		 *
		 * @param p_disciplina
		 */
		public void setP_disciplina(String p_disciplina) {
			this.p_disciplina = p_disciplina;
		}

		/**
		 * Retorna valor de <b>p_ano</b>.
		 * Este parâmetro é (<b>INPUT</b>)
		 *
		 * @return BigDecimal
		 */
		public BigDecimal getP_ano() {
			return this.p_ano;
		}

		/**
		 * Atribui valor a <b>p_ano</b>.
		 * Este parâmetro é (<b>INPUT</b>).
		 *
		 * @param p_ano
		 */
		public void setP_ano(BigDecimal p_ano) {
			this.p_ano = p_ano;
		}

		/**
		 * Retorna valor de <b>p_periodo</b>.
		 * Este parâmetro é (<b>INPUT</b>)
		 *
		 * @return BigDecimal
		 */
		public BigDecimal getP_periodo() {
			return this.p_periodo;
		}

		/**
		 * Atribui valor a <b>p_periodo</b>.
		 * Este parâmetro é (<b>INPUT</b>).
		 *
		 * @param p_periodo
		 */
		public void setP_periodo(BigDecimal p_periodo) {
			this.p_periodo = p_periodo;
		}

		/**
		 * Retorna valor de <b>p_docente</b>.
		 * Este parâmetro é (<b>INPUT</b>)
		 *
		 * @return BigDecimal
		 */
		public BigDecimal getP_docente() {
			return this.p_docente;
		}

		/**
		 * Atribui valor a <b>p_docente</b>.
		 * Este parâmetro é (<b>INPUT</b>).
		 *
		 * @param p_docente
		 */
		public void setP_docente(BigDecimal p_docente) {
			this.p_docente = p_docente;
		}

		/**
		 * Retorna valor de <b>p_sql</b>.
		 * Este parâmetro é (<b>INPUT</b>)
		 *
		 * @return String
		 */
		public String getP_sql() {
			return this.p_sql;
		}

		/**
		 * Atribui valor a <b>p_sql</b>.
		 * Este parâmetro é (<b>INPUT</b>).
		 *
		 * @param p_sql
		 */
		public void setP_sql(String p_sql) {
			this.p_sql = p_sql;
		}

		/**
		 * Retorna valor de <b>p_sql_retorno</b>.
		 * Este parâmetro é (<b>OUTPUT</b>)
		 *
		 * @return String
		 */
		public String getP_sql_retorno() {
			return this.p_sql_retorno;
		}

		/**
		 * Atribui valor a <b>p_sql_retorno</b>.
		 * Este parâmetro é (<b>OUTPUT</b>).
		 *
		 * @param p_sql_retorno
		 */
		public void setP_sql_retorno(String p_sql_retorno) {
			this.p_sql_retorno = p_sql_retorno;
		}

		/**
		 * Sobrescreve o método herdado.
		 *
		 * @return String
		 */
		@Override
		public String toString() {
			// Builds a debug listing with a header line and one "name = value" line per declared
			// field.
			String lineSeparator = System.getProperty("line.separator");

			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);

			getClass().getMethods();
			// Reflection gives the fields in no guaranteed order.
			Field[] fields = getClass().getDeclaredFields();
			if (fields != null && fields.length > 0) {
				Field field = null;
				for (int i = 0; i < fields.length; i++) {
					field = fields[i];
					// The fields are private, so access must be enabled before reading them.
					field.setAccessible(true);
					buffer.append(field.getName());
					buffer.append(" = ");
					try {
						// A null field prints as null.
						buffer.append(field.get(this));
					} catch (Exception e) {
						// A field that cannot be read prints a blank, and the listing continues.
						buffer.append(" ");
					}
					buffer.append(lineSeparator);
				}
			}
			return buffer.toString();
		}
	}

	/**
	 * Executa chamada ao procedimento armazenado.
	 *
	 * @param rep Repositório.
	 * @param pars Params.
	 */
	public static void execute(Repositorio rep, Params pars) {
		// Valida parâmetros recebidos.
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");

		// Declared outside the try so the finally block can close it.
		CallableStatement stmt = null;
		// Tenta executar o procedimento.
		try {
			// Positions 1 to 7 follow the order of the set calls below. p_ano, p_periodo and
			// p_docente are rounded HALF_UP to whole numbers, so 2.5 becomes 3. p_sql is bound as
			// a plain string parameter, and null inputs are passed as null.
			stmt = rep.createStoredProcedure("{call A_REPOSICAO_AULA(?,?,?,?,?,?,?)}");

			/* p_turma (INPUT) */
			stmt.setString(1,pars.getP_turma());

			/* p_disciplina (INPUT) */
			stmt.setString(2,pars.getP_disciplina());

			/* p_ano (INPUT) */
			stmt.setBigDecimal(3,(pars.getP_ano() == null) ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));

			/* p_periodo (INPUT) */
			stmt.setBigDecimal(4,(pars.getP_periodo() == null) ? null : pars.getP_periodo().setScale(0, RoundingMode.HALF_UP));

			/* p_docente (INPUT) */
			stmt.setBigDecimal(5,(pars.getP_docente() == null) ? null : pars.getP_docente().setScale(0, RoundingMode.HALF_UP));

			/* p_sql (INPUT) */
			stmt.setString(6,pars.getP_sql());

			/* p_sql_retorno (OUTPUT) */
			stmt.setString(7,pars.getP_sql_retorno());
			// p_sql_retorno is also sent in with its current value. After execute it is replaced
			// by what the procedure returns, which may be null.
			stmt.registerOutParameter(7,Types.VARCHAR);

			/* Executa procedimento armazenado. */
			stmt.execute();
			/* p_sql_retorno (OUTPUT) */
			pars.setP_sql_retorno(stmt.getString(7));

			// Fecha comando.
			stmt.close();
		}
		catch (SQLException e) {
			// Only the message of the SQL error is passed on.
			throw new TechneApplicationException(e.getMessage());
		}
		finally {
			// stmt stays null when createStoredProcedure throws. Otherwise this is a second close,
			// which JDBC treats as having no effect.
			if (stmt != null)
				try {
					stmt.close();
				}
				catch (SQLException e) {
					// An exception thrown here replaces any exception already leaving the try
					// block.
					throw new TechneApplicationException(e.getMessage(), e);
				}
		}
	}
}
