/*
 * Calls the nine-argument CANCELAMENTO_DE_CHEQUE stored procedure with values gathered in Params:
 * a bank number, seven strings and a date. execute rounds the bank number, converts the date and
 * binds all nine positions. It then runs Remerros, the procedure and Geterros in sequence on one
 * Repositorio. An error text reported by Geterros and an SQLException from the JDBC calls both
 * reach the caller as TechneApplicationException.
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

public class Cancelamento_de_cheque {

	public static class Params {

		private BigDecimal p_banco;
		private String p_agencia;
		private String p_conta_banco;
		private String p_serie;
		private String p_numero;
		private String p_motivo_cancelam_cheque;
		private Date p_dtcancel;
		private String p_tem_obs;
		private String p_observacao;

		public BigDecimal getP_banco() {
			return p_banco;
		}

		public void setP_banco(BigDecimal p_banco) {
			this.p_banco = p_banco;
		}

		public String getP_agencia() {
			return p_agencia;
		}

		public void setP_agencia(String p_agencia) {
			this.p_agencia = p_agencia;
		}

		public String getP_conta_banco() {
			return p_conta_banco;
		}

		public void setP_conta_banco(String p_conta_banco) {
			this.p_conta_banco = p_conta_banco;
		}

		public String getP_serie() {
			return p_serie;
		}

		public void setP_serie(String p_serie) {
			this.p_serie = p_serie;
		}

		public String getP_numero() {
			return p_numero;
		}

		public void setP_numero(String p_numero) {
			this.p_numero = p_numero;
		}

		public String getP_motivo_cancelam_cheque() {
			return p_motivo_cancelam_cheque;
		}

		public void setP_motivo_cancelam_cheque(String p_motivo_cancelam_cheque) {
			this.p_motivo_cancelam_cheque = p_motivo_cancelam_cheque;
		}

		public Date getP_dtcancel() {
			return p_dtcancel;
		}

		public void setP_dtcancel(Date p_dtcancel) {
			this.p_dtcancel = p_dtcancel;
		}

		public String getP_tem_obs() {
			return p_tem_obs;
		}

		public void setP_tem_obs(String p_tem_obs) {
			this.p_tem_obs = p_tem_obs;
		}

		public String getP_observacao() {
			return p_observacao;
		}

		public void setP_observacao(String p_observacao) {
			this.p_observacao = p_observacao;
		}

		/**
		 * Values are read straight from the private fields via setAccessible, not through the
		 * getters. The text opens with a line separator, so the header starts on its own line.
		 */
		@SuppressWarnings("rawtypes")
		@Override
		public String toString() {

			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			getClass().getMethods();
			Field[] fields = getClass().getDeclaredFields();

			if ((fields != null) && (fields.length > 0)) {

				Field field = null;

				for (int i = 0; i < fields.length; i++) {

					field = fields[i];
					field.setAccessible(true);
					buffer.append(field.getName());
					buffer.append(" = ");

					try {
						buffer.append(field.get(this));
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

		java.sql.CallableStatement stmt = null;

		try {
			// The string holds nine placeholders, and each set call below targets one of them by
			// index. So the indexes, not the field order in Params, decide which value reaches
			// which argument.
			stmt = rep
				.createStoredProcedure("{call CANCELAMENTO_DE_CHEQUE(?,?,?,?,?,?,?,?,?)}");

			// The bank number is rounded half-up to an integer, so 341.6 is bound as 342. A null
			// is passed through without rounding.
			stmt.setBigDecimal(
				1,
				(pars.getP_banco() == null) ? null : pars.getP_banco()
					.setScale(0, RoundingMode.HALF_UP));
			stmt.setString(2, pars.getP_agencia());
			stmt.setString(3, pars.getP_conta_banco());
			stmt.setString(4, pars.getP_serie());
			stmt.setString(5, pars.getP_numero());
			stmt.setString(6, pars.getP_motivo_cancelam_cheque());
			// The cancellation date keeps its time part, because the Timestamp is built from the
			// Date's epoch milliseconds.
			stmt.setTimestamp(
				7, (pars.getP_dtcancel() == null) ? null : new java.sql.Timestamp(
					pars.getP_dtcancel().getTime()));
			stmt.setString(8, pars.getP_tem_obs());
			stmt.setString(9, pars.getP_observacao());

			// Remerros is invoked before the procedure, and Geterros only after the procedure
			// returns normally. If execute throws, Geterros is never reached.
			Remerros.execute(rep);

			stmt.execute();
			stmt.close();

			Geterros.Params parErro = new Geterros.Params();
			Geterros.execute(rep, parErro);
			if ((parErro.getP_erro() != null)
				&& (!parErro.getP_erro().trim().isEmpty())) {
				throw new TechneApplicationException(
					parErro.getP_erro());
			}

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		} finally {
			// stmt stays null if createStoredProcedure threw, so only a statement that was
			// actually created gets closed.
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					throw new TechneApplicationException(
						e.getMessage(), e);
				}
			}
		}
	}
}
