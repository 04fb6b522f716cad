/*
 * Calls the database procedure a_Valida_CodMantenedora with one code taken from Params. It copies
 * the procedure's two outputs, p_valido and p_msg, back into that same Params. The object is read
 * for input before the call and written after it, so one instance serves both steps.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_valida_codmantenedora
{
	public static class Params
	{		
		private String p_mantenedora;
		/**
		 * In/out field: the current value is sent to the procedure and replaced by its output
		 * after execute.
		 */
		private String p_valido;
		private String p_msg;
		
		public String getP_mantenedora() {
			return p_mantenedora;
		}
		public void setP_mantenedora(String inP_mantenedora) {
			this.p_mantenedora = inP_mantenedora;
		}
		public String getP_valido() {			
			return p_valido;
		
		}
		public void setP_valido(String inP_valido) {
			this.p_valido = inP_valido;
		}
		public String getP_msg() {			
			return p_msg;
		
		}
		public void setP_msg(String inP_msg) {
			this.p_msg = inP_msg;
		}
		
		/**
		 * Reflective dump of every declared field as name = value, one per line; a field that
		 * cannot be read shows a space.
		 */
		@Override
		public String toString()
		{			
			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			getClass().getMethods();
			Field[] fields = getClass().getDeclaredFields();
			if (fields != null && fields.length > 0) 
			{
				Field field = null;
				for (int i = 0; i < fields.length; i++) 
				{
					field = fields[i];
					field.setAccessible(true);
					buffer.append(field.getName());
					buffer.append(" = ");
					try
					{
						buffer.append(field.get(this));
					}
					catch (Exception e) { buffer.append(" "); }
					buffer.append(lineSeparator);
				}
			}
			return buffer.toString();
		}
	}
	
	public static void execute(Repositorio rep,Params pars)
	{
		Validacoes.validarCampoObrigatorio(rep,"Repositório");
		Validacoes.validarCampoObrigatorio(pars,"Params");
		CallableStatement stmt = null;
		try
		{
			stmt = rep.createStoredProcedure("{call a_Valida_CodMantenedora(?,?,?)}");
			// The only pure input, bound as text exactly as given, including null.
			stmt.setString(1,pars.getP_mantenedora());
			stmt.setString(2,pars.getP_valido());
			// Positions 2 and 3 carry the caller's current values in and the results out;
			// registration must happen before execute.
			stmt.registerOutParameter(2,java.sql.Types.CHAR);
			stmt.setString(3,pars.getP_msg());
			stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
			stmt.execute();
			// These setters run only after execute succeeds, and they overwrite the inputs sent in
			// the same fields.
			pars.setP_valido(stmt.getString(2));
			pars.setP_msg(stmt.getString(3));
		
			stmt.close();
		}
		catch(SQLException e)
		{
			// Any SQLException becomes a TechneApplicationException carrying only its message,
			// whatever the error code.
			if( e.getErrorCode() > 50000 )
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		finally
		{
			if( stmt != null)
			{
				try 
				{
					stmt.close();
				} 
				catch (SQLException e) 
				{
					// A close failure in finally is rethrown with its cause and takes the place of
					// any exception already in flight.
					throw new TechneApplicationException(e.getMessage(),e);
				}
			}
		}
	}
}
