/*
 * Calls procedure s_COBRANCAS_USUARIO inside a new Spring transaction of its own, with a session
 * number, p_aluno, p_resp_finan, a date range and p_somente_vencidas, and receives p_substitui
 * back. execute starts the transaction, binds the Params fields by position, runs the call, stores
 * the returned p_substitui, closes the statement and commits. On an SQLException it rolls back and
 * rethrows the message as an unchecked TechneApplicationException. Callers must pass a
 * HibernateTransactionManager besides the repository and Params.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Date;

import org.springframework.orm.hibernate3.HibernateTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class S_cobrancas_usuario
{
	/**
	 * p_substitui is the only field changed by execute; the others are sent as given, with
	 * p_sessao rounded to an integer and the dates converted to timestamps.
	 */
	public static class Params
	{

		private BigDecimal p_sessao;

		private String p_aluno;

		private String p_resp_finan;

		private Date p_data_ini;

		private Date p_data_fim;

		private String p_somente_vencidas;

		private String p_substitui;

		public BigDecimal getP_sessao()
		{
			return p_sessao;
		}

		public void setP_sessao(BigDecimal p_sessao)
		{
			this.p_sessao = p_sessao;
		}

		public String getP_aluno()
		{
			return p_aluno;
		}

		public void setP_aluno(String p_aluno)
		{
			this.p_aluno = p_aluno;
		}

		public String getP_resp_finan()
		{
			return p_resp_finan;
		}

		public void setP_resp_finan(String p_resp_finan)
		{
			this.p_resp_finan = p_resp_finan;
		}

		public Date getP_data_ini()
		{
			return p_data_ini;
		}

		public void setP_data_ini(Date p_data_ini)
		{
			this.p_data_ini = p_data_ini;
		}

		public Date getP_data_fim()
		{
			return p_data_fim;
		}

		public void setP_data_fim(Date p_data_fim)
		{
			this.p_data_fim = p_data_fim;
		}

		public String getP_somente_vencidas()
		{
			return p_somente_vencidas;
		}

		public void setP_somente_vencidas(String p_somente_vencidas)
		{
			this.p_somente_vencidas = p_somente_vencidas;
		}

		public String getP_substitui()
		{
			return p_substitui;
		}

		public void setP_substitui(String p_substitui)
		{
			this.p_substitui = p_substitui;
		}

		@Override
		public String toString()
		{
			// Reflective dump: a header with the class, then "name = value" per declared field,
			// "null" for unset ones and a space where a read throws.
			final String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			this.getClass().getMethods();
			Field[] fields = this.getClass().getDeclaredFields();
			if (fields != null && fields.length > 0) {
				Field f = null;
				for (int i = 0; i < fields.length; i++) {
					f = fields[i];
					f.setAccessible(true);
					buffer.append(f.getName());
					buffer.append(" = ");
					try {
						buffer.append(f.get(this));
					} catch (Exception e) {
						buffer.append(" ");
					}
					buffer.append(lineSeparator);
				}
			}
			return buffer.toString();
		}
	}

	/**
	  * Execução da procedure s_COBRANCAS_USUARIO em uma transação própria.
	  **/
	public static void execute(Repositorio _repositorio, Params _params, HibernateTransactionManager _hibernateTransactionManager)
	{
		Validacoes.validarCampoObrigatorio(_repositorio, "Repositório");
		Validacoes.validarCampoObrigatorio(_params, "Params");
		Validacoes.validarCampoObrigatorio(_hibernateTransactionManager, "HibernateTransactionManager");

		CallableStatement proc = null;
		DefaultTransactionDefinition transactionDefinition = new DefaultTransactionDefinition();
		transactionDefinition.setName("transaction_s_COBRANCAS_USUARIO");
		// PROPAGATION_REQUIRES_NEW makes Spring suspend any transaction already bound to the
		// thread and begin a separate one, so this commit or rollback is independent of the
		// caller's transaction.
		transactionDefinition.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		// The transaction is begun before the try block, so an exception thrown here propagates
		// unchanged and there is no statement to close.
		TransactionStatus txStatus = _hibernateTransactionManager.getTransaction(transactionDefinition);
		try {
			// Seven placeholders, filled by position in the calls below.
			proc = _repositorio.createStoredProcedure("{call s_COBRANCAS_USUARIO(?,?,?,?,?,?,?)}");

			// p_sessao is rounded to an integer half-up, so 15.5 is sent as 16; null is bound as
			// SQL NULL.
			proc.setBigDecimal(1, _params.getP_sessao() == null ? null : _params.getP_sessao().setScale(0, RoundingMode.HALF_UP));
			proc.setString(2, _params.getP_aluno());
			proc.setString(3, _params.getP_resp_finan());
			// Dates are passed as Timestamps built from their millisecond values, keeping the time
			// of day; null binds SQL NULL.
			proc.setTimestamp(4, _params.getP_data_ini() == null ? null : new java.sql.Timestamp(_params.getP_data_ini().getTime()));
			proc.setTimestamp(5, _params.getP_data_fim() == null ? null : new java.sql.Timestamp(_params.getP_data_fim().getTime()));
			proc.setString(6, _params.getP_somente_vencidas());
			proc.setString(7, _params.getP_substitui());
			// Index 7 is in-out: the caller's p_substitui is sent and the procedure's value can be
			// read back after execute.
			proc.registerOutParameter(7, Types.VARCHAR);

			proc.execute();
			// The returned value overwrites the caller's p_substitui; a null result clears it.
			_params.setP_substitui(proc.getString(7));
			proc.close();
			// Commit comes only after the output is read and the statement is closed; the finally
			// block still runs if the commit throws.
			_hibernateTransactionManager.commit(txStatus);

		} catch (SQLException e) {
			// Rolls back the new transaction before translating the error, so it is ended before
			// control returns to the caller.
			_hibernateTransactionManager.rollback(txStatus);
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		} finally {
			// Closes the statement if an exception skipped the close in the try block; a close
			// failure is rethrown with its cause attached.
			if (proc != null) {
				try {
					proc.close();
				} catch (SQLException e) {
					throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	}

}
