/*
 * Runs the database procedure RESTITUICAO_COBRANCA_PGTOMAIOR with a session id, p_resp and two
 * date ranges, then checks for an error message reported after the call. The nested Params only
 * carries the six inputs. execute binds them by position, calls Remerros before the procedure and
 * Geterros after it, and turns either a non-blank p_erro from Geterros or any SQLException into an
 * unchecked TechneApplicationException. Nothing is written back into Params.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.Date;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Restituicao_cobranca_pgtomaior
{
	/**
	 * Holds the six procedure inputs. None is registered as an output, so the values are the same
	 * after execute as before.
	 */
	public static class Params
	{

		private String p_sessao_id;

		private String p_resp;

		private Date p_dt_ini_cobr;

		private Date p_dt_fim_cobr;

		private Date p_dt_ini_rest;

		private Date p_dt_fim_rest;

		public String getP_sessao_id()
		{
			return p_sessao_id;
		}

		public void setP_sessao_id(String p_sessao_id)
		{
			this.p_sessao_id = p_sessao_id;
		}

		public String getP_resp()
		{
			return p_resp;
		}

		public void setP_resp(String p_resp)
		{
			this.p_resp = p_resp;
		}

		public Date getP_dt_ini_cobr()
		{
			return p_dt_ini_cobr;
		}

		public void setP_dt_ini_cobr(Date p_dt_ini_cobr)
		{
			this.p_dt_ini_cobr = p_dt_ini_cobr;
		}

		public Date getP_dt_fim_cobr()
		{
			return p_dt_fim_cobr;
		}

		public void setP_dt_fim_cobr(Date p_dt_fim_cobr)
		{
			this.p_dt_fim_cobr = p_dt_fim_cobr;
		}

		public Date getP_dt_ini_rest()
		{
			return p_dt_ini_rest;
		}

		public void setP_dt_ini_rest(Date p_dt_ini_rest)
		{
			this.p_dt_ini_rest = p_dt_ini_rest;
		}

		public Date getP_dt_fim_rest()
		{
			return p_dt_fim_rest;
		}

		public void setP_dt_fim_rest(Date p_dt_fim_rest)
		{
			this.p_dt_fim_rest = p_dt_fim_rest;
		}

		@Override
		public String toString()
		{
			// Builds a debug dump by reflection: a header holding the class text, for example
			// "class techne.lyceum.data.storedprocedures.Restituicao_cobranca_pgtomaior$Params",
			// then one "name = value" line per declared field, so a field added to Params shows up
			// here without edits.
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
					// setAccessible is required because the fields are private; if a read still
					// throws, a single space is written in place of the value and the loop goes
					// on.
					f.setAccessible(true);
					buffer.append(f.getName());
					buffer.append(" = ");
					try {
						// An unset field appears as "null", since StringBuffer.append(Object)
						// prints that text for a null reference.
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
	  * Execução da procedure RESTITUICAO_COBRANCA_PGTOMAIOR.
	  **/
	public static void execute(Repositorio _repositorio, Params _params)
	{
		Validacoes.validarCampoObrigatorio(_repositorio, "Repositório");
		Validacoes.validarCampoObrigatorio(_params, "Params");

		CallableStatement proc = null;
		try {
			// The six placeholders are filled by position, so the index in each set call below
			// must match the procedure's parameter order.
			proc = _repositorio.createStoredProcedure("{call RESTITUICAO_COBRANCA_PGTOMAIOR(?,?,?,?,?,?)}");

			proc.setString(1, _params.getP_sessao_id());
			proc.setString(2, _params.getP_resp());
			// A Date is passed as a Timestamp built from its millisecond value, so the time of day
			// is kept rather than cut to midnight; a null date is bound as SQL NULL.
			proc.setTimestamp(3, _params.getP_dt_ini_cobr() == null ? null : new java.sql.Timestamp(_params.getP_dt_ini_cobr().getTime()));
			proc.setTimestamp(4, _params.getP_dt_fim_cobr() == null ? null : new java.sql.Timestamp(_params.getP_dt_fim_cobr().getTime()));
			proc.setTimestamp(5, _params.getP_dt_ini_rest() == null ? null : new java.sql.Timestamp(_params.getP_dt_ini_rest().getTime()));
			proc.setTimestamp(6, _params.getP_dt_fim_rest() == null ? null : new java.sql.Timestamp(_params.getP_dt_fim_rest().getTime()));

			// The sequence is Remerros, then the procedure, then Geterros, and the check below
			// reads only what Geterros returns once the procedure has run.
			Remerros.execute(_repositorio);
			proc.execute();
			proc.close();

			Geterros.Params geterros = new Geterros.Params();
			techne.lyceum.data.storedprocedures.Geterros.execute(_repositorio, geterros);
			// A null, empty or whitespace-only p_erro counts as success because of trim(); any
			// other text is thrown as the exception message.
			if (geterros.getP_erro() != null && !geterros.getP_erro().trim().isEmpty()) {
				throw new TechneApplicationException(geterros.getP_erro());
			}

		} catch (SQLException e) {
			// Whatever the error code, the SQLException becomes a TechneApplicationException
			// carrying only its message; the original exception is not attached as the cause.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		} finally {
			// Closes the statement when an exception skipped the close in the try block; a failure
			// here is rethrown with its cause and replaces any exception already being thrown.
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
