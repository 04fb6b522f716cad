/*
 * Calls procedure s_boleto_comunicado with p_aluno and p_boleto and receives p_comunicado back as
 * an in-out parameter. execute binds the three Params fields by position, runs the call and copies
 * the returned p_comunicado into Params. Any SQLException surfaces as an unchecked
 * TechneApplicationException with its message.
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

public class S_boleto_comunicado
{
	public static class Params
	{

		private String p_aluno;

		private BigDecimal p_boleto;

		private String p_comunicado;

		public String getP_aluno()
		{
			return p_aluno;
		}

		public void setP_aluno(String p_aluno)
		{
			this.p_aluno = p_aluno;
		}

		public BigDecimal getP_boleto()
		{
			return p_boleto;
		}

		public void setP_boleto(BigDecimal p_boleto)
		{
			this.p_boleto = p_boleto;
		}

		public String getP_comunicado()
		{
			return p_comunicado;
		}

		public void setP_comunicado(String p_comunicado)
		{
			this.p_comunicado = p_comunicado;
		}

		@Override
		public String toString()
		{
			// Reflective dump: a header with the class, then "name = value" per declared field,
			// "null" for unset ones.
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
	  * Execução da procedure s_boleto_comunicado.
	  **/
	public static void execute(Repositorio _repositorio, Params _params)
	{
		Validacoes.validarCampoObrigatorio(_repositorio, "Repositório");
		Validacoes.validarCampoObrigatorio(_params, "Params");

		CallableStatement proc = null;
		try {
			proc = _repositorio.createStoredProcedure("{call s_boleto_comunicado(?,?,?)}");

			proc.setString(1, _params.getP_aluno());
			// p_boleto is rounded to an integer half-up, so 1234.5 is sent as 1235 and 1234.4 as
			// 1234; null is bound as SQL NULL.
			proc.setBigDecimal(2, _params.getP_boleto() == null ? null : _params.getP_boleto().setScale(0, RoundingMode.HALF_UP));
			proc.setString(3, _params.getP_comunicado());
			// p_comunicado is sent as input and, once registered as VARCHAR, can be read back
			// after execute.
			proc.registerOutParameter(3, Types.VARCHAR);

			proc.execute();
			// The returned text replaces the caller's p_comunicado; a null result clears it.
			_params.setP_comunicado(proc.getString(3));
			proc.close();

		} catch (SQLException e) {
			// The SQLException is rethrown as a TechneApplicationException carrying only its
			// message, whatever the error code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		} finally {
			// Closes the statement if the try block was left early; a close failure is rethrown
			// with its cause.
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
