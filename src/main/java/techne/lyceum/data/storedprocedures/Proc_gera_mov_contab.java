/*
 * Runs the database procedure PROC_GERA_MOV_CONTAB with four arguments held in a Params bean. A
 * caller fills Params through its setters and passes it with a Repositorio to execute, which binds
 * each value by position, runs the call and closes the statement. A SQLException from the call is
 * rethrown as a TechneApplicationException carrying the driver's message. Params.toString lists
 * the bean's fields for logging.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Proc_gera_mov_contab {
	
	/**
	 * Holder for the four procedure arguments; a field left unset is bound as SQL NULL.
	 */
	public static class Params {
		private String p_tipo;
		private String p_continua_com_erro;
		private String p_log_detalhado;
		private Date p_data_limite;
		
		
		public String getP_tipo() {
			return p_tipo;
		}
		public void setP_tipo(String p_tipo) {
			this.p_tipo = p_tipo;
		}
		
		public String getP_continua_com_erro() {
			return p_continua_com_erro;
		}
		public void setP_continua_com_erro(String p_continua_com_erro) {
			this.p_continua_com_erro = p_continua_com_erro;
		}
		
		public String getP_log_detalhado() {
			return p_log_detalhado;
		}
		public void setP_log_detalhado(String p_log_detalhado) {
			this.p_log_detalhado = p_log_detalhado;
		}
		
		public Date getP_data_limite() {
			return p_data_limite;
		}
		public void setP_data_limite(Date p_data_limite) {
			this.p_data_limite = p_data_limite;
		}
		
		@Override
		public String toString() {		
			String lineSeparator = System.getProperty("line.separator");		
			StringBuffer buffer = new StringBuffer(lineSeparator);				
			buffer.append("|---------");
			buffer.append(getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			getClass().getMethods(); //Methods
			Field[] fields = getClass().getDeclaredFields(); // Fields			
			if(fields != null && fields.length > 0){
				Field field = null;
				for(int i=0; i < fields.length; i++ ){
					field = fields[i];
					field.setAccessible(true);
					buffer.append(field.getName());
					buffer.append(" = ");
					try {
						buffer.append(field.get(this));
					} catch (Exception e) {
						buffer.append(" ");
					}
					buffer.append(lineSeparator);
				}
			}
			return buffer.toString();
		}
	}
	
	public static void execute(Repositorio rep, Params pars){
		// validando parametros
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		
		CallableStatement stmt = null;
		try{	
			// The four placeholders are bound below in this order (tipo, continua_com_erro,
			// log_detalhado, data_limite), so a new argument needs a new placeholder and a
			// matching index.
			stmt = rep.createStoredProcedure("{call PROC_GERA_MOV_CONTAB(?,?,?,?)}");
			
			stmt.setString(1, pars.getP_tipo());
			stmt.setString(2, pars.getP_continua_com_erro());
			stmt.setString(3, pars.getP_log_detalhado());
			// The Date becomes a Timestamp built from its millisecond value, so the time of day is
			// kept; null is bound as SQL NULL.
			stmt.setTimestamp(4,pars.getP_data_limite() == null ? null :new Timestamp(pars.getP_data_limite().getTime()));
			
			stmt.execute();
			stmt.close();
		}catch(SQLException e){
			// Codes above 50000 and all other codes produce the same exception, holding only the
			// driver's message.
			if(e.getErrorCode() > 50000) {//Erro da Aplicação								
				throw new TechneApplicationException(e.getMessage());
			} else {				
				throw new TechneApplicationException(e.getMessage());					
			}
		}finally{
			// Runs whether or not execute threw, so the statement is released on failure too;
			// under JDBC, closing an already closed statement has no effect.
			if(stmt != null){
				try{
					stmt.close();
				}catch(SQLException e){
					throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	
	}
	
}
