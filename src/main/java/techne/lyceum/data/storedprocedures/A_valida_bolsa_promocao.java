/*
 * Runs the database procedure a_Valida_Bolsa_Promocao for one id and one student code held in
 * Params. execute binds those two inputs and sends p_valido and p_msg as in/out positions 3 and 4.
 * After the call it writes the procedure's outputs back into the same Params, so the caller keeps
 * one instance for both the input and the result.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_valida_bolsa_promocao
{
	public static class Params
	{		
		private BigDecimal  p_id_bolsa_promocao;
		private String p_aluno;
		/**
		 * In/out field: whatever is set before execute is sent, then overwritten by the
		 * procedure's result.
		 */
		private String p_valido;
		private String p_msg;
		
		public BigDecimal getP_id_bolsa_promocao() {
			return p_id_bolsa_promocao;
		}
		public void setP_id_bolsa_promocao(BigDecimal inP_id_bolsa_promocao) {
			this.p_id_bolsa_promocao = inP_id_bolsa_promocao;
		}
		public String getP_aluno() {
			return p_aluno;
		}
		public void setP_aluno(String inP_aluno) {
			this.p_aluno = inP_aluno;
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
		 * Lists each declared field by reflection as name = value, one per line, and prints a
		 * space for any value that cannot be read.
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
			stmt = rep.createStoredProcedure("{call a_Valida_Bolsa_Promocao(?,?,?,?)}");
			// The id is rounded to a whole number with HALF_UP, so 7.5 becomes 8; a null stays
			// null instead of reaching setScale.
			stmt.setBigDecimal(1,(pars.getP_id_bolsa_promocao() == null ? null : pars.getP_id_bolsa_promocao().setScale(0,RoundingMode.HALF_UP)));
			stmt.setString(2,pars.getP_aluno());
			stmt.setString(3,pars.getP_valido());
			// Registered after the input value is set and before execute, because the procedure
			// returns its verdict in this position.
			stmt.registerOutParameter(3,java.sql.Types.CHAR);
			stmt.setString(4,pars.getP_msg());
			stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
			stmt.execute();
			// Read back only after execute returns, overwriting whatever the caller had placed in
			// these fields.
			pars.setP_valido(stmt.getString(3));
			pars.setP_msg(stmt.getString(4));
		
			stmt.close();
		}
		catch(SQLException e)
		{
			// Both branches wrap just the driver message, so the original SQLException is not kept
			// as the cause.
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
					// Closing again after the explicit close is harmless, since JDBC ignores a
					// second close. A close failure thrown here replaces any exception already
					// leaving the catch block.
					throw new TechneApplicationException(e.getMessage(),e);
				}
			}
		}
	}
}
