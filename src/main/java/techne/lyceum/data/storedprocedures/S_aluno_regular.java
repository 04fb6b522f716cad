/*
 * Calls procedure S_ALUNO_REGULAR with aluno, ano, periodo and tipo_matricula, and gets regular
 * and substitui back as in-out parameters. execute binds the Params fields by position, rounding
 * the two numbers to integers, runs the call, then stores parameters 5 and 6 back into Params. Any
 * SQLException surfaces as an unchecked TechneApplicationException with its message.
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

public class S_aluno_regular
{
	/**
	 * ano and periodo are BigDecimal but are always sent with scale 0; regular and substitui are
	 * sent as input and replaced by the procedure's results.
	 */
	public static class Params
	{

		private String aluno;

		private BigDecimal ano;

		private BigDecimal periodo;

		private String tipo_matricula;

		private String regular;

		private String substitui;

		public String getAluno()
		{
			return aluno;
		}

		public void setAluno(String aluno)
		{
			this.aluno = aluno;
		}

		public BigDecimal getAno()
		{
			return ano;
		}

		public void setAno(BigDecimal ano)
		{
			this.ano = ano;
		}

		public BigDecimal getPeriodo()
		{
			return periodo;
		}

		public void setPeriodo(BigDecimal periodo)
		{
			this.periodo = periodo;
		}

		public String getTipo_matricula()
		{
			return tipo_matricula;
		}

		public void setTipo_matricula(String tipo_matricula)
		{
			this.tipo_matricula = tipo_matricula;
		}

		public String getRegular()
		{
			return regular;
		}

		public void setRegular(String regular)
		{
			this.regular = regular;
		}

		public String getSubstitui()
		{
			return substitui;
		}

		public void setSubstitui(String substitui)
		{
			this.substitui = substitui;
		}

		@Override
		public String toString()
		{
			// Reflective dump: a header with the class, then "name = value" per declared field,
			// "null" for unset ones and a space if a read throws.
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
	  * Execução da procedure S_ALUNO_REGULAR.
	  **/
	public static void execute(Repositorio _repositorio, Params _params)
	{
		Validacoes.validarCampoObrigatorio(_repositorio, "Repositório");
		Validacoes.validarCampoObrigatorio(_params, "Params");

		CallableStatement proc = null;
		try {
			proc = _repositorio.createStoredProcedure("{call S_ALUNO_REGULAR(?,?,?,?,?,?)}");

			proc.setString(1, _params.getAluno());
			// ano and periodo are rounded to whole numbers half-up before binding, so 2.5 becomes
			// 3 and 2.4 becomes 2; null is bound as SQL NULL.
			proc.setBigDecimal(2, _params.getAno() == null ? null : _params.getAno().setScale(0, RoundingMode.HALF_UP));
			proc.setBigDecimal(3, _params.getPeriodo() == null ? null : _params.getPeriodo().setScale(0, RoundingMode.HALF_UP));
			proc.setString(4, _params.getTipo_matricula());
			proc.setString(5, _params.getRegular());
			// Registering index 5 after setting it makes regular an in-out parameter whose
			// returned value getString can read after execute.
			proc.registerOutParameter(5, Types.VARCHAR);
			proc.setString(6, _params.getSubstitui());
			proc.registerOutParameter(6, Types.VARCHAR);

			proc.execute();
			// Both returned values overwrite the caller's inputs; a null from the procedure clears
			// the field.
			_params.setRegular(proc.getString(5));
			_params.setSubstitui(proc.getString(6));
			proc.close();

		} catch (SQLException e) {
			// Any SQLException, whatever its code, becomes a TechneApplicationException with only
			// its message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		} finally {
			// Closes the statement when an exception skipped the close in the try block; a close
			// failure is rethrown with its cause.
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
