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
 * <b>A_REGRAS_ACORDO</b>.
 */
public class A_regras_acordo {

	/**
	 * Parâmetros do procedimento armazenado.
	 */
	public static class Params {
		/**
		 * Parâmetro VARCHAR2 <b>p_usuario</b>.
		 */
		private String p_usuario;
		/**
		 * Parâmetro VARCHAR2 <b>p_restricao</b>.
		 */
		private String p_restricao;
		/**
		 * Parâmetro NUMBER <b>p_entrada</b>.
		 */
		private BigDecimal p_entrada;
		/**
		 * Parâmetro VARCHAR2 <b>p_desconto</b>.
		 */
		private String p_desconto;
		/**
		 * Parâmetro NUMBER <b>p_dias_validade</b>.
		 */
		private BigDecimal p_dias_validade;
		/**
		 * Parâmetro NUMBER <b>p_dias_acerto</b>.
		 */
		private BigDecimal p_dias_acerto;
		/**
		 * Parâmetro NUMBER <b>p_parcela</b>.
		 */
		private BigDecimal p_parcela;
		/**
		 * Parâmetro VARCHAR2 <b>p_classe</b>.
		 */
		private String p_classe;
		/**
		 * Parâmetro VARCHAR2 <b>p_erro</b>.
		 */
		private String p_erro;

		/**
		 * Retorna valor de <b>p_usuario</b>.
		 * Este parâmetro é (<b>INPUT</b>)
		 *
		 * @return String
		 */
		public String getP_usuario() {
			return this.p_usuario;
		}

		/**
		 * Atribui valor a <b>p_usuario</b>.
		 * Este parâmetro é (<b>INPUT</b>).
		 *
		 * @param p_usuario
		 */
		public void setP_usuario(String p_usuario) {
			this.p_usuario = p_usuario;
		}

		/**
		 * Retorna valor de <b>p_restricao</b>.
		 * Este parâmetro é (<b>OUTPUT</b>)
		 *
		 * @return String
		 */
		public String getP_restricao() {
			return this.p_restricao;
		}

		/**
		 * Atribui valor a <b>p_restricao</b>.
		 * Este parâmetro é (<b>OUTPUT</b>).
		 *
		 * @param p_restricao
		 */
		public void setP_restricao(String p_restricao) {
			this.p_restricao = p_restricao;
		}

		/**
		 * Retorna valor de <b>p_entrada</b>.
		 * Este parâmetro é (<b>OUTPUT</b>)
		 *
		 * @return BigDecimal
		 */
		public BigDecimal getP_entrada() {
			return this.p_entrada;
		}

		/**
		 * Atribui valor a <b>p_entrada</b>.
		 * Este parâmetro é (<b>OUTPUT</b>).
		 *
		 * @param p_entrada
		 */
		public void setP_entrada(BigDecimal p_entrada) {
			this.p_entrada = p_entrada;
		}

		/**
		 * Retorna valor de <b>p_desconto</b>.
		 * Este parâmetro é (<b>OUTPUT</b>)
		 *
		 * @return String
		 */
		public String getP_desconto() {
			return this.p_desconto;
		}

		/**
		 * Atribui valor a <b>p_desconto</b>.
		 * Este parâmetro é (<b>OUTPUT</b>).
		 *
		 * @param p_desconto
		 */
		public void setP_desconto(String p_desconto) {
			this.p_desconto = p_desconto;
		}

		/**
		 * Retorna valor de <b>p_dias_validade</b>.
		 * Este parâmetro é (<b>OUTPUT</b>)
		 *
		 * @return BigDecimal
		 */
		public BigDecimal getP_dias_validade() {
			return this.p_dias_validade;
		}

		/**
		 * Atribui valor a <b>p_dias_validade</b>.
		 * Este parâmetro é (<b>OUTPUT</b>).
		 *
		 * @param p_dias_validade
		 */
		public void setP_dias_validade(BigDecimal p_dias_validade) {
			this.p_dias_validade = p_dias_validade;
		}

		/**
		 * Retorna valor de <b>p_dias_acerto</b>.
		 * Este parâmetro é (<b>OUTPUT</b>)
		 *
		 * @return BigDecimal
		 */
		public BigDecimal getP_dias_acerto() {
			return this.p_dias_acerto;
		}

		/**
		 * Atribui valor a <b>p_dias_acerto</b>.
		 * Este parâmetro é (<b>OUTPUT</b>).
		 *
		 * @param p_dias_acerto
		 */
		public void setP_dias_acerto(BigDecimal p_dias_acerto) {
			this.p_dias_acerto = p_dias_acerto;
		}

		/**
		 * Retorna valor de <b>p_parcela</b>.
		 * Este parâmetro é (<b>OUTPUT</b>)
		 *
		 * @return BigDecimal
		 */
		public BigDecimal getP_parcela() {
			return this.p_parcela;
		}

		/**
		 * Atribui valor a <b>p_parcela</b>.
		 * Este parâmetro é (<b>OUTPUT</b>).
		 *
		 * @param p_parcela
		 */
		public void setP_parcela(BigDecimal p_parcela) {
			this.p_parcela = p_parcela;
		}

		/**
		 * Retorna valor de <b>p_classe</b>.
		 * Este parâmetro é (<b>OUTPUT</b>)
		 *
		 * @return String
		 */
		public String getP_classe() {
			return this.p_classe;
		}

		/**
		 * Atribui valor a <b>p_classe</b>.
		 * Este parâmetro é (<b>OUTPUT</b>).
		 *
		 * @param p_classe
		 */
		public void setP_classe(String p_classe) {
			this.p_classe = p_classe;
		}

		/**
		 * Retorna valor de <b>p_erro</b>.
		 * Este parâmetro é (<b>OUTPUT</b>)
		 *
		 * @return String
		 */
		public String getP_erro() {
			return this.p_erro;
		}

		/**
		 * Atribui valor a <b>p_erro</b>.
		 * Este parâmetro é (<b>OUTPUT</b>).
		 *
		 * @param p_erro
		 */
		public void setP_erro(String p_erro) {
			this.p_erro = p_erro;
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
			// Reflection returns the fields in no guaranteed order.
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
						// A null field prints as null. Output fields show the values from the last
						// call.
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
			// Only position 1 is input. Positions 2 to 9 are outputs, and each is first bound with
			// the current value from pars before being registered.
			stmt = rep.createStoredProcedure("{call A_REGRAS_ACORDO(?,?,?,?,?,?,?,?,?)}");

			/* p_usuario (INPUT) */
			stmt.setString(1,pars.getP_usuario());

			/* p_restricao (OUTPUT) */
			stmt.setString(2,pars.getP_restricao());
			// Each output index must be registered before execute. Its value is read back with the
			// getter that matches the registered type.
			stmt.registerOutParameter(2,Types.VARCHAR);

			/* p_entrada (OUTPUT) */
			stmt.setBigDecimal(3,(pars.getP_entrada() == null) ? null : pars.getP_entrada().setScale(2, RoundingMode.HALF_UP));
			// p_entrada goes in rounded HALF_UP to two decimals, so 12.345 becomes 12.35, and is
			// registered as DECIMAL. The value read back is stored as the procedure returns it.
			stmt.registerOutParameter(3,Types.DECIMAL);

			/* p_desconto (OUTPUT) */
			stmt.setString(4,pars.getP_desconto());
			stmt.registerOutParameter(4,Types.VARCHAR);

			/* p_dias_validade (OUTPUT) */
			stmt.setBigDecimal(5,(pars.getP_dias_validade() == null) ? null : pars.getP_dias_validade().setScale(0, RoundingMode.HALF_UP));
			// The day counts and p_parcela go in rounded HALF_UP to whole numbers, so 29.5 becomes
			// 30, and are registered as NUMERIC.
			stmt.registerOutParameter(5,Types.NUMERIC);

			/* p_dias_acerto (OUTPUT) */
			stmt.setBigDecimal(6,(pars.getP_dias_acerto() == null) ? null : pars.getP_dias_acerto().setScale(0, RoundingMode.HALF_UP));
			stmt.registerOutParameter(6,Types.NUMERIC);

			/* p_parcela (OUTPUT) */
			stmt.setBigDecimal(7,(pars.getP_parcela() == null) ? null : pars.getP_parcela().setScale(0, RoundingMode.HALF_UP));
			stmt.registerOutParameter(7,Types.NUMERIC);

			/* p_classe (OUTPUT) */
			stmt.setString(8,pars.getP_classe());
			stmt.registerOutParameter(8,Types.VARCHAR);

			/* p_erro (OUTPUT) */
			stmt.setString(9,pars.getP_erro());
			// p_erro is only copied into pars. Execute does not inspect it, so the caller has to
			// check it after the call.
			stmt.registerOutParameter(9,Types.VARCHAR);

			/* Executa procedimento armazenado. */
			stmt.execute();
			/* p_restricao (OUTPUT) */
			pars.setP_restricao(stmt.getString(2));

			/* p_entrada (OUTPUT) */
			pars.setP_entrada(stmt.getBigDecimal(3));

			/* p_desconto (OUTPUT) */
			pars.setP_desconto(stmt.getString(4));

			/* p_dias_validade (OUTPUT) */
			pars.setP_dias_validade(stmt.getBigDecimal(5));

			/* p_dias_acerto (OUTPUT) */
			pars.setP_dias_acerto(stmt.getBigDecimal(6));

			/* p_parcela (OUTPUT) */
			pars.setP_parcela(stmt.getBigDecimal(7));

			/* p_classe (OUTPUT) */
			pars.setP_classe(stmt.getString(8));

			/* p_erro (OUTPUT) */
			pars.setP_erro(stmt.getString(9));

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
