/*
 * Runs the database procedure s_VALIDA_OBRIG_DADOSDOC through a CallableStatement and hands its
 * two results back through the same Params object the caller passed in. execute sends both Params
 * values into the procedure and registers both slots as CHAR out parameters. After the call it
 * overwrites p_valida_cpf and p_valida_dt_admissao with what the procedure returned.
 * Params.toString lists the fields for logging.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class S_valida_obrig_dadosdoc{
	
	public static class Params{
		
		private String p_valida_cpf;
		private String p_valida_dt_admissao;

		public String getP_valida_cpf() {
			return this.p_valida_cpf;
		}

		public void setP_valida_cpf(String p_valida_cpf) {
			this.p_valida_cpf = p_valida_cpf;
		}

		public String getP_valida_dt_admissao() {
			return this.p_valida_dt_admissao;
		}

		public void setP_valida_dt_admissao(String p_valida_dt_admissao) {
			this.p_valida_dt_admissao = p_valida_dt_admissao;
		}

		@Override
		public String toString() {
			// Each declared field is written as "name = value" on its own line through reflection,
			// so a field added to Params shows up here with no change; a value that cannot be read
			// is written as a single space.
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
			stmt = rep.createStoredProcedure("{call s_VALIDA_OBRIG_DADOSDOC(?,?)}");
			// Each slot is set before it is registered, which makes it an in/out parameter: the
			// caller's value goes in and the procedure's value comes back in the same position.
			stmt.setString(1, pars.getP_valida_cpf());
			stmt.registerOutParameter(1, Types.CHAR);
			stmt.setString(2, pars.getP_valida_dt_admissao());
			stmt.registerOutParameter(2, Types.CHAR);
			
			stmt.execute();
			// Both fields are overwritten after the call, with null where the procedure returns
			// SQL NULL, so any value the caller put in them is gone once execute returns.
			pars.setP_valida_cpf(stmt.getString(1));
			pars.setP_valida_dt_admissao(stmt.getString(2));
			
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
			// Runs on every exit, including when execute or a getter throws before the explicit
			// close above, so the statement is not left open on failure.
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
