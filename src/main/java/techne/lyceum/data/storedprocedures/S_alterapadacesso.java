/*
 * Calls procedure s_AlteraPadAcesso with seven string parameters. Only the sixth,
 * p_padacessoalterado, comes back from the procedure. execute binds all Params fields by position,
 * runs the call and writes that sixth value back into Params, leaving the other fields as the
 * caller set them. Any SQLException becomes an unchecked TechneApplicationException carrying only
 * the message.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class S_alterapadacesso
{
	/**
	 * All seven values are Strings, the p_is* fields included, so the caller must supply them as
	 * text in whatever form the procedure accepts; p_padacessoalterado is the one field changed by
	 * execute.
	 */
	public static class Params
	{

		private String p_codpessoa;

		private String p_moduloaluno;

		private String p_modulodocente;

		private String p_isdocente;

		private String p_iscoordenador;

		private String p_padacessoalterado;

		private String p_codaluno;

		public String getP_codpessoa()
		{
			return p_codpessoa;
		}

		public void setP_codpessoa(String p_codpessoa)
		{
			this.p_codpessoa = p_codpessoa;
		}

		public String getP_moduloaluno()
		{
			return p_moduloaluno;
		}

		public void setP_moduloaluno(String p_moduloaluno)
		{
			this.p_moduloaluno = p_moduloaluno;
		}

		public String getP_modulodocente()
		{
			return p_modulodocente;
		}

		public void setP_modulodocente(String p_modulodocente)
		{
			this.p_modulodocente = p_modulodocente;
		}

		public String getP_isdocente()
		{
			return p_isdocente;
		}

		public void setP_isdocente(String p_isdocente)
		{
			this.p_isdocente = p_isdocente;
		}

		public String getP_iscoordenador()
		{
			return p_iscoordenador;
		}

		public void setP_iscoordenador(String p_iscoordenador)
		{
			this.p_iscoordenador = p_iscoordenador;
		}

		public String getP_padacessoalterado()
		{
			return p_padacessoalterado;
		}

		public void setP_padacessoalterado(String p_padacessoalterado)
		{
			this.p_padacessoalterado = p_padacessoalterado;
		}

		public String getP_codaluno()
		{
			return p_codaluno;
		}

		public void setP_codaluno(String p_codaluno)
		{
			this.p_codaluno = p_codaluno;
		}

		@Override
		public String toString()
		{
			// Reflective dump: a header with the class, then one "name = value" line per declared
			// field, "null" for unset ones and a space where a read throws.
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
	  * Execução da procedure s_AlteraPadAcesso.
	  **/
	public static void execute(Repositorio _repositorio, Params _params)
	{
		Validacoes.validarCampoObrigatorio(_repositorio, "Repositório");
		Validacoes.validarCampoObrigatorio(_params, "Params");

		CallableStatement proc = null;
		try {
			// Seven placeholders bound by position. p_codaluno is bound last, after the in-out
			// parameter, so adding a parameter means renumbering the set calls below.
			proc = _repositorio.createStoredProcedure("{call s_AlteraPadAcesso(?,?,?,?,?,?,?)}");

			proc.setString(1, _params.getP_codpessoa());
			proc.setString(2, _params.getP_moduloaluno());
			proc.setString(3, _params.getP_modulodocente());
			proc.setString(4, _params.getP_isdocente());
			proc.setString(5, _params.getP_iscoordenador());
			proc.setString(6, _params.getP_padacessoalterado());
			// Index 6 is in-out: the caller's p_padacessoalterado is sent, and the procedure's
			// value replaces it after execute.
			proc.registerOutParameter(6, Types.VARCHAR);
			proc.setString(7, _params.getP_codaluno());

			proc.execute();
			// Read only after execute. A null from the procedure sets the field to null,
			// overwriting whatever the caller sent.
			_params.setP_padacessoalterado(proc.getString(6));
			proc.close();

		} catch (SQLException e) {
			// The SQLException is rethrown as a TechneApplicationException with only its message,
			// whatever the error code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		} finally {
			// Closes the statement when the try block was left before its own close; a close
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
