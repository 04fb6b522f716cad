package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Chamada ao procedimento armazenado
 * <b>a_Responder_Questionario</b>.
 */
public class A_responder_questionario {

	/**
	 * Parâmetros do procedimento armazenado.
	 */
	public static class Params {
		/**
		 * Parâmetro VARCHAR2 <b>tipoquestionario</b>.
		 */
		private String tipoquestionario;
		/**
		 * Parâmetro VARCHAR2 <b>questionario</b>.
		 */
		private String questionario;
		/**
		 * Parâmetro VARCHAR2 <b>tipoobjetoavaliado</b>.
		 */
		private String tipoobjetoavaliado;
		/**
		 * Parâmetro VARCHAR2 <b>codigoavaliado</b>.
		 */
		private String codigoavaliado;
		/**
		 * Parâmetro VARCHAR2 <b>tipoobjetoavaliador</b>.
		 */
		private String tipoobjetoavaliador;
		/**
		 * Parâmetro VARCHAR2 <b>codavaliador</b>.
		 */
		private String codavaliador;
		/**
		 * Parâmetro VARCHAR2 <b>aplicacao</b>.
		 */
		private String aplicacao;

		/**
		 * Retorna valor de <b>tipoquestionario</b>.
		 * Este parâmetro é (<b>INPUT</b>)
		 *
		 * @return String
		 */
		public String getTipoquestionario() {
			return this.tipoquestionario;
		}

		/**
		 * Atribui valor a <b>tipoquestionario</b>.
		 * Este parâmetro é (<b>INPUT</b>).
		 *
		 * @param tipoquestionario
		 */
		public void setTipoquestionario(String tipoquestionario) {
			this.tipoquestionario = tipoquestionario;
		}

		/**
		 * Retorna valor de <b>questionario</b>.
		 * Este parâmetro é (<b>INPUT</b>)
		 *
		 * @return String
		 */
		public String getQuestionario() {
			return this.questionario;
		}

		/**
		 * Atribui valor a <b>questionario</b>.
		 * Este parâmetro é (<b>INPUT</b>).
		 *
		 * @param questionario
		 */
		public void setQuestionario(String questionario) {
			this.questionario = questionario;
		}

		/**
		 * Retorna valor de <b>tipoobjetoavaliado</b>.
		 * Este parâmetro é (<b>INPUT</b>)
		 *
		 * @return String
		 */
		public String getTipoobjetoavaliado() {
			return this.tipoobjetoavaliado;
		}

		/**
		 * Atribui valor a <b>tipoobjetoavaliado</b>.
		 * Este parâmetro é (<b>INPUT</b>).
		 *
		 * @param tipoobjetoavaliado
		 */
		public void setTipoobjetoavaliado(String tipoobjetoavaliado) {
			this.tipoobjetoavaliado = tipoobjetoavaliado;
		}

		/**
		 * Retorna valor de <b>codigoavaliado</b>.
		 * Este parâmetro é (<b>INPUT</b>)
		 *
		 * @return String
		 */
		public String getCodigoavaliado() {
			return this.codigoavaliado;
		}

		/**
		 * Atribui valor a <b>codigoavaliado</b>.
		 * Este parâmetro é (<b>INPUT</b>).
		 *
		 * @param codigoavaliado
		 */
		public void setCodigoavaliado(String codigoavaliado) {
			this.codigoavaliado = codigoavaliado;
		}

		/**
		 * Retorna valor de <b>tipoobjetoavaliador</b>.
		 * Este parâmetro é (<b>INPUT</b>)
		 *
		 * @return String
		 */
		public String getTipoobjetoavaliador() {
			return this.tipoobjetoavaliador;
		}

		/**
		 * Atribui valor a <b>tipoobjetoavaliador</b>.
		 * Este parâmetro é (<b>INPUT</b>).
		 *
		 * @param tipoobjetoavaliador
		 */
		public void setTipoobjetoavaliador(String tipoobjetoavaliador) {
			this.tipoobjetoavaliador = tipoobjetoavaliador;
		}

		/**
		 * Retorna valor de <b>codavaliador</b>.
		 * Este parâmetro é (<b>INPUT</b>)
		 *
		 * @return String
		 */
		public String getCodavaliador() {
			return this.codavaliador;
		}

		/**
		 * Atribui valor a <b>codavaliador</b>.
		 * Este parâmetro é (<b>INPUT</b>).
		 *
		 * @param codavaliador
		 */
		public void setCodavaliador(String codavaliador) {
			this.codavaliador = codavaliador;
		}

		/**
		 * Retorna valor de <b>aplicacao</b>.
		 * Este parâmetro é (<b>INPUT</b>)
		 *
		 * @return String
		 */
		public String getAplicacao() {
			return this.aplicacao;
		}

		/**
		 * Atribui valor a <b>aplicacao</b>.
		 * Este parâmetro é (<b>INPUT</b>).
		 *
		 * @param aplicacao
		 */
		public void setAplicacao(String aplicacao) {
			this.aplicacao = aplicacao;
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
			// Reflection gives the seven fields in no guaranteed order.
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
			// All seven parameters are input only and bound by position in the order below, with
			// null values passed as given. Nothing is registered as output, so this call never
			// changes pars and returns no result.
			stmt = rep.createStoredProcedure("{call a_Responder_Questionario(?,?,?,?,?,?,?)}");

			/* tipoquestionario (INPUT) */
			stmt.setString(1,pars.getTipoquestionario());

			/* questionario (INPUT) */
			stmt.setString(2,pars.getQuestionario());

			/* tipoobjetoavaliado (INPUT) */
			stmt.setString(3,pars.getTipoobjetoavaliado());

			/* codigoavaliado (INPUT) */
			stmt.setString(4,pars.getCodigoavaliado());

			/* tipoobjetoavaliador (INPUT) */
			stmt.setString(5,pars.getTipoobjetoavaliador());

			/* codavaliador (INPUT) */
			stmt.setString(6,pars.getCodavaliador());

			/* aplicacao (INPUT) */
			stmt.setString(7,pars.getAplicacao());

			/* Executa procedimento armazenado. */
			stmt.execute();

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
