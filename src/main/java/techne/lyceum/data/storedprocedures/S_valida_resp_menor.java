/*
 * Calls the procedure s_VALIDA_RESP_MENOR with three values, and only the first of them comes
 * back. execute binds p_valida as an in/out CHAR slot and binds p_resp and p_pessoa as inputs
 * only. After the call it copies slot 1 back into the same Params, so p_resp and p_pessoa keep
 * what the caller set. Params.toString lists every declared field for logging.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class S_valida_resp_menor{
	
	public static class Params{
		
		private String p_valida;
		private String p_resp;
		private String p_pessoa;

		public String getP_valida() {
			return this.p_valida;
		}

		public void setP_valida(String p_valida) {
			this.p_valida = p_valida;
		}

		public String getP_resp() {
			return this.p_resp;
		}

		public void setP_resp(String p_resp) {
			this.p_resp = p_resp;
		}

		public String getP_pessoa() {
			return this.p_pessoa;
		}

		public void setP_pessoa(String p_pessoa) {
			this.p_pessoa = p_pessoa;
		}

		@Override
		public String toString() {
			// Reflection walks the declared fields, so each one prints as "name = value" per line;
			// a field whose value cannot be read prints as a single space.
			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------")
					.append(this.getClass())
					.append("---------|")
					.append(lineSeparator);
			
			this.getClass().getMethods();
			Field[] fields = this.getClass().getDeclaredFields();
			
			if(fields != null && fields.length > 0){
				Field field = null;
				for(int i = 0 ; i < fields.length; i++){
					field = fields[i];
					field.setAccessible(true);
					
					buffer.append(field.getName());
					buffer.append(" = ");
					try{
						buffer.append(field.get(this));
					}
					catch(Exception e){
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
		
		CallableStatement stmt = null;
		try{
			stmt = rep.createStoredProcedure("{call s_VALIDA_RESP_MENOR(?,?,?)}");
			// Slot 1 is set and then registered, making it in/out; slots 2 and 3 are never
			// registered, so nothing is read back from them.
			stmt.setString(1, pars.getP_valida());
			stmt.registerOutParameter(1, Types.CHAR);
			stmt.setString(2, pars.getP_resp());
			stmt.setString(3, pars.getP_pessoa());
			
			stmt.execute();
			// Overwrites whatever p_valida held before the call, and becomes null if the procedure
			// returns SQL NULL.
			pars.setP_valida(stmt.getString(1));
			
			stmt.close();
		}
		catch (SQLException e){
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
			else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		finally{
			// Also closes the statement when execute or getString throws before the explicit
			// close.
			if (stmt != null)
			{
				try{
					stmt.close();
				} catch (SQLException e){
					throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	}
}
