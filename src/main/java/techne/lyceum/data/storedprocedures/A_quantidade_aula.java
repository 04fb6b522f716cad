package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Chamada ao procedimento armazenado
 * <b>A_QUANTIDADE_AULA</b>.
 */
public class A_quantidade_aula {

	/**
	 * Parâmetros do procedimento armazenado.
	 */
	public static class Params {
		/**
		 * Parâmetro NUMBER <b>p_ano</b>.
		 */
		private BigDecimal p_ano;
		/**
		 * Parâmetro NUMBER <b>p_semestre</b>.
		 */
		private BigDecimal p_semestre;
		/**
		 * Parâmetro VARCHAR2 <b>p_disciplina</b>.
		 */
		private String p_disciplina;
		/**
		 * Parâmetro VARCHAR2 <b>p_turma</b>.
		 */
		private String p_turma;
		/**
		 * Parâmetro DATE <b>p_horaini_aula</b>.
		 */
		private Date p_horaini_aula;
		/**
		 * Parâmetro DATE <b>p_horafim_aula</b>.
		 */
		private Date p_horafim_aula;
		/**
		 * Parâmetro NUMBER <b>p_num_func</b>.
		 */
		private BigDecimal p_num_func;
		/**
		 * Parâmetro NUMBER <b>p_qtde_aula</b>.
		 */
		private BigDecimal p_qtde_aula;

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
		 * Retorna valor de <b>p_semestre</b>.
		 * Este parâmetro é (<b>INPUT</b>)
		 *
		 * @return BigDecimal
		 */
		public BigDecimal getP_semestre() {
			return this.p_semestre;
		}

		/**
		 * Atribui valor a <b>p_semestre</b>.
		 * Este parâmetro é (<b>INPUT</b>).
		 *
		 * @param p_semestre
		 */
		public void setP_semestre(BigDecimal p_semestre) {
			this.p_semestre = p_semestre;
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
		 * Retorna valor de <b>p_horaini_aula</b>.
		 * Este parâmetro é (<b>INPUT</b>)
		 *
		 * @return Date
		 */
		public Date getP_horaini_aula() {
			return this.p_horaini_aula;
		}

		/**
		 * Atribui valor a <b>p_horaini_aula</b>.
		 * Este parâmetro é (<b>INPUT</b>).
		 *
		 * @param p_horaini_aula
		 */
		public void setP_horaini_aula(Date p_horaini_aula) {
			this.p_horaini_aula = p_horaini_aula;
		}

		/**
		 * Retorna valor de <b>p_horafim_aula</b>.
		 * Este parâmetro é (<b>INPUT</b>)
		 *
		 * @return Date
		 */
		public Date getP_horafim_aula() {
			return this.p_horafim_aula;
		}

		/**
		 * Atribui valor a <b>p_horafim_aula</b>.
		 * Este parâmetro é (<b>INPUT</b>).
		 *
		 * @param p_horafim_aula
		 */
		public void setP_horafim_aula(Date p_horafim_aula) {
			this.p_horafim_aula = p_horafim_aula;
		}

		/**
		 * Retorna valor de <b>p_num_func</b>.
		 * Este parâmetro é (<b>INPUT</b>)
		 *
		 * @return BigDecimal
		 */
		public BigDecimal getP_num_func() {
			return this.p_num_func;
		}

		/**
		 * Atribui valor a <b>p_num_func</b>.
		 * Este parâmetro é (<b>INPUT</b>).
		 *
		 * @param p_num_func
		 */
		public void setP_num_func(BigDecimal p_num_func) {
			this.p_num_func = p_num_func;
		}

		/**
		 * Retorna valor de <b>p_qtde_aula</b>.
		 * Este parâmetro é (<b>OUTPUT</b>)
		 *
		 * @return BigDecimal
		 */
		public BigDecimal getP_qtde_aula() {
			return this.p_qtde_aula;
		}

		/**
		 * Atribui valor a <b>p_qtde_aula</b>.
		 * Este parâmetro é (<b>OUTPUT</b>).
		 *
		 * @param p_qtde_aula
		 */
		public void setP_qtde_aula(BigDecimal p_qtde_aula) {
			this.p_qtde_aula = p_qtde_aula;
		}

		/**
		 * Sobrescreve o método herdado.
		 *
		 * @return String
		 */
		@Override
		public String toString() {
			// Builds a debug listing: a header with the class name, then one "name = value" line
			// per field.
			String lineSeparator = System.getProperty("line.separator");

			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);

			getClass().getMethods();
			// Only fields declared in Params are listed, and reflection gives them in no
			// guaranteed order.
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
						// A null field is printed as the text null.
						buffer.append(field.get(this));
					} catch (Exception e) {
						// A field that cannot be read prints a blank, and the listing goes on.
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
			// Positions 1 to 8 follow the order of the set calls below and must match the
			// procedure's parameter list. Numeric inputs are rounded HALF_UP to whole numbers, so
			// 2023.5 becomes 2024. The dates are sent as Timestamp, so the time of day is kept.
			// Null inputs are passed as null.
			stmt = rep.createStoredProcedure("{call A_QUANTIDADE_AULA(?,?,?,?,?,?,?,?)}");

			/* p_ano (INPUT) */
			stmt.setBigDecimal(1,(pars.getP_ano() == null) ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));

			/* p_semestre (INPUT) */
			stmt.setBigDecimal(2,(pars.getP_semestre() == null) ? null : pars.getP_semestre().setScale(0, RoundingMode.HALF_UP));

			/* p_disciplina (INPUT) */
			stmt.setString(3,pars.getP_disciplina());

			/* p_turma (INPUT) */
			stmt.setString(4,pars.getP_turma());

			/* p_horaini_aula (INPUT) */
			stmt.setTimestamp(5,(pars.getP_horaini_aula() == null) ? null : new java.sql.Timestamp(pars.getP_horaini_aula().getTime()));

			/* p_horafim_aula (INPUT) */
			stmt.setTimestamp(6,(pars.getP_horafim_aula() == null) ? null : new java.sql.Timestamp(pars.getP_horafim_aula().getTime()));

			/* p_num_func (INPUT) */
			stmt.setBigDecimal(7,(pars.getP_num_func() == null) ? null : pars.getP_num_func().setScale(0, RoundingMode.HALF_UP));

			/* p_qtde_aula (OUTPUT) */
			stmt.setBigDecimal(8,(pars.getP_qtde_aula() == null) ? null : pars.getP_qtde_aula().setScale(2, RoundingMode.HALF_UP));
			// p_qtde_aula is also sent in, rounded to two decimals, so 1.005 becomes 1.01. After
			// execute, the returned value replaces it without rescaling.
			stmt.registerOutParameter(8,Types.DECIMAL);

			/* Executa procedimento armazenado. */
			stmt.execute();
			/* p_qtde_aula (OUTPUT) */
			pars.setP_qtde_aula(stmt.getBigDecimal(8));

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
