/*
 * Calls procedure s_Altera_Config_Cartao with p_aluno and an amount, and exchanges four further
 * values with it as in-out parameters. Params carries data both ways. execute binds every field,
 * runs the call, then copies parameters 3 to 6 back into Params, replacing what the caller put
 * there. An SQL failure surfaces as an unchecked TechneApplicationException holding only the
 * message.
 */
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

public class S_altera_config_cartao
{
	/**
	 * p_id, p_chave_id, p_adquirente and p_substitui are inputs before execute and hold the
	 * procedure's returned values after it; p_aluno and p_valor are only sent.
	 */
	public static class Params
	{

		private String p_aluno;

		private BigDecimal p_valor;

		private String p_id;

		private String p_chave_id;

		private String p_adquirente;

		private String p_substitui;

		public String getP_aluno()
		{
			return p_aluno;
		}

		public void setP_aluno(String p_aluno)
		{
			this.p_aluno = p_aluno;
		}

		public BigDecimal getP_valor()
		{
			return p_valor;
		}

		public void setP_valor(BigDecimal p_valor)
		{
			this.p_valor = p_valor;
		}

		public String getP_id()
		{
			return p_id;
		}

		public void setP_id(String p_id)
		{
			this.p_id = p_id;
		}

		public String getP_chave_id()
		{
			return p_chave_id;
		}

		public void setP_chave_id(String p_chave_id)
		{
			this.p_chave_id = p_chave_id;
		}

		public String getP_adquirente()
		{
			return p_adquirente;
		}

		public void setP_adquirente(String p_adquirente)
		{
			this.p_adquirente = p_adquirente;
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
			// Same reflective dump as the other Params classes: a header with the class, then
			// "name = value" per declared field, with "null" for unset ones and a space where a
			// read fails.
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
	  * Execução da procedure s_Altera_Config_Cartao.
	  **/
	public static void execute(Repositorio _repositorio, Params _params)
	{
		Validacoes.validarCampoObrigatorio(_repositorio, "Repositório");
		Validacoes.validarCampoObrigatorio(_params, "Params");

		CallableStatement proc = null;
		try {
			proc = _repositorio.createStoredProcedure("{call s_Altera_Config_Cartao(?,?,?,?,?,?)}");

			proc.setString(1, _params.getP_aluno());
			// The amount is rounded to two decimals half-up before binding, so 10.005 becomes
			// 10.01 and 10.004 becomes 10.00; null is bound as SQL NULL.
			proc.setBigDecimal(2, _params.getP_valor() == null ? null : _params.getP_valor().setScale(2, RoundingMode.HALF_UP));
			proc.setString(3, _params.getP_id());
			// Setting a value and then registering the same index makes it an in-out parameter:
			// the caller's value is sent, and the registration lets getString read the returned
			// value after execute.
			proc.registerOutParameter(3, Types.VARCHAR);
			proc.setString(4, _params.getP_chave_id());
			proc.registerOutParameter(4, Types.VARCHAR);
			proc.setString(5, _params.getP_adquirente());
			proc.registerOutParameter(5, Types.VARCHAR);
			proc.setString(6, _params.getP_substitui());
			// Parameter 6 is the only one registered as CHAR rather than VARCHAR, yet it is still
			// read back with getString.
			proc.registerOutParameter(6, Types.CHAR);

			proc.execute();
			// Out values can only be read after execute. Each read overwrites the caller's input,
			// so a null returned by the procedure clears that field.
			_params.setP_id(proc.getString(3));
			_params.setP_chave_id(proc.getString(4));
			_params.setP_adquirente(proc.getString(5));
			_params.setP_substitui(proc.getString(6));
			proc.close();

		} catch (SQLException e) {
			// Any SQLException, whatever its error code, is rethrown as a
			// TechneApplicationException with only its message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		} finally {
			// Closes the statement if an exception skipped the earlier close; a close failure is
			// rethrown with its cause attached.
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
