/*
 * Runs the GERA_ASSUNTO_MSG_EMAIL_COBRANCA database procedure with one numeric input and two text
 * arguments that the procedure fills, and stores those two results back into p_assunto and
 * p_mensagem. execute calls neither Remerros nor Geterros, so only a SQLException signals failure,
 * and it is rethrown as a TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Gera_assunto_msg_email_cobranca {

	public static class Params {
		
		private java.math.BigDecimal p_cobranca;
		
		/**
		 * Sent as argument 2 and overwritten by the procedure's output there; p_mensagem works the
		 * same way through argument 3.
		 */
		private String p_assunto;
		
		private String p_mensagem;
		

		public java.math.BigDecimal getP_cobranca() {
			return p_cobranca;
		}
	
		public void setP_cobranca(java.math.BigDecimal p_cobranca) {
			this.p_cobranca = p_cobranca;
		}
		public String getP_assunto() {
			return p_assunto;
		}
	
		public void setP_assunto(String p_assunto) {
			this.p_assunto = p_assunto;
		}
		public String getP_mensagem() {
			return p_mensagem;
		}
	
		public void setP_mensagem(String p_mensagem) {
			this.p_mensagem = p_mensagem;
		}
		
		public String toString() {
			String lineSeparator = System.getProperty("line.separator"); //$NON-NLS-1$
			
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------"); //$NON-NLS-1$
			buffer.append(getClass());
			buffer.append("---------|"); //$NON-NLS-1$
			buffer.append(lineSeparator);
			
			getClass().getMethods();
			Field[] fields = getClass().getDeclaredFields();
			Field field = null;
		
			if (fields != null && fields.length > 0) {
				for (int i=0; i<fields.length; i++) {
					field = fields[i];
					field.setAccessible(true);
					buffer.append(field.getName());
					buffer.append(" = "); //$NON-NLS-1$
					try{
						buffer.append(field.get(this));
					}catch(Exception e){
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
		
		try {

			stmt = rep.createStoredProcedure("{call GERA_ASSUNTO_MSG_EMAIL_COBRANCA(?,?,?)}");
			
			// Rounded to a whole number before binding, e.g. 41.6 becomes 42; null binds SQL NULL.
			stmt.setBigDecimal(1,  pars.getP_cobranca() == null ? null : pars.getP_cobranca().setScale(0, RoundingMode.HALF_UP));
				
			stmt.setString(2,  pars.getP_assunto() );
			// The VARCHAR and LONGVARCHAR registrations make arguments 2 and 3 in-out, so their
			// current values are also passed in to the procedure.
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);	
			stmt.setString(3,  pars.getP_mensagem() );
			stmt.registerOutParameter(3, java.sql.Types.LONGVARCHAR);	
			stmt.execute();
			
			// Outputs are copied before the statement is closed; a null output replaces any text
			// already in the field.
			pars.setP_assunto( stmt.getString(2) );
			
			pars.setP_mensagem( stmt.getString(3) );
			
			stmt.close();
			
		} catch( java.sql.SQLException e ) {
			
			if( e.getErrorCode() > 50000 ) {
				
				throw new TechneApplicationException( e.getMessage() );
				
			} else {
				
				throw new TechneApplicationException( e.getMessage() );
				
			}
		
		} finally {
			
			// Also closes the statement when an earlier step throws; the repeat close after
			// success has no effect under JDBC.
			if( stmt != null ) {
				try {
					
					stmt.close();
					
				} catch( SQLException e ) {
				
					throw new TechneApplicationException( e.getMessage(), e );
					
				}
			
			}
			
		}
	
	}

}
