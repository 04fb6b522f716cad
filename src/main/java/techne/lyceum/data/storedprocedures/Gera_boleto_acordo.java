/*
 * Runs the GERA_BOLETO_ACORDO database procedure with eight input values from Params and returns
 * nothing to the caller. execute validates rep and pars, binds each field to its position, calls
 * Remerros, executes the procedure, closes the statement and then calls Geterros on the same
 * repository. A non-blank p_erro from Geterros, or any SQLException, is rethrown as a
 * TechneApplicationException carrying only the message text.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Gera_boleto_acordo {

	/**
	 * Plain holder of the eight values; none is checked here, so unset ones reach the procedure as
	 * SQL NULL.
	 */
	public static class Params {
		
		private String p_sessao_id;
		
		private java.math.BigDecimal p_acordo;
		
		private String p_resp;
		
		private java.math.BigDecimal p_banco;
		
		private String p_agencia;
		
		private String p_conta;
		
		private String p_convenio;
		
		private String p_carteira;
		

		public String getP_sessao_id() {
			return p_sessao_id;
		}
	
		public void setP_sessao_id(String p_sessao_id) {
			this.p_sessao_id = p_sessao_id;
		}
		public java.math.BigDecimal getP_acordo() {
			return p_acordo;
		}
	
		public void setP_acordo(java.math.BigDecimal p_acordo) {
			this.p_acordo = p_acordo;
		}
		public String getP_resp() {
			return p_resp;
		}
	
		public void setP_resp(String p_resp) {
			this.p_resp = p_resp;
		}
		public java.math.BigDecimal getP_banco() {
			return p_banco;
		}
	
		public void setP_banco(java.math.BigDecimal p_banco) {
			this.p_banco = p_banco;
		}
		public String getP_agencia() {
			return p_agencia;
		}
	
		public void setP_agencia(String p_agencia) {
			this.p_agencia = p_agencia;
		}
		public String getP_conta() {
			return p_conta;
		}
	
		public void setP_conta(String p_conta) {
			this.p_conta = p_conta;
		}
		public String getP_convenio() {
			return p_convenio;
		}
	
		public void setP_convenio(String p_convenio) {
			this.p_convenio = p_convenio;
		}
		public String getP_carteira() {
			return p_carteira;
		}
	
		public void setP_carteira(String p_carteira) {
			this.p_carteira = p_carteira;
		}
		
		/**
		 * Builds a multi-line dump starting with a line break and a header naming the runtime
		 * class, then one "name = value" line per field; unreadable fields show a blank.
		 */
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
	
		// Checked before the try block, so a failing check leaves no statement to close.
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		
		Validacoes.validarCampoObrigatorio(pars, "Params");
		
		CallableStatement stmt = null;
		
		try {

			// The eight placeholders line up with setter positions 1 to 8 below; adding a
			// parameter means changing both.
			stmt = rep.createStoredProcedure("{call GERA_BOLETO_ACORDO(?,?,?,?,?,?,?,?)}");
			
			stmt.setString(1,  pars.getP_sessao_id() );
				
			// Numeric values are rounded to scale 0 with HALF_UP, e.g. 3.5 binds as 4; null stays
			// SQL NULL.
			stmt.setBigDecimal(2,  pars.getP_acordo() == null ? null : pars.getP_acordo().setScale(0, RoundingMode.HALF_UP));
				
			stmt.setString(3,  pars.getP_resp());
			
			stmt.setBigDecimal(4,  pars.getP_banco() == null ? null : pars.getP_banco().setScale(0, RoundingMode.HALF_UP));
				
			stmt.setString(5,  pars.getP_agencia());
			
			stmt.setString(6,  pars.getP_conta());
			
			stmt.setString(7,  pars.getP_convenio());
			
			stmt.setString(8,  pars.getP_carteira());
			
			// Runs against rep before the procedure executes; Geterros runs after it, once stmt is
			// closed.
			Remerros.execute( rep );
			
			stmt.execute();
			
			stmt.close();
			
			Geterros.Params parErro = new Geterros.Params();
			Geterros.execute( rep, parErro );
			
			if( parErro.getP_erro() != null && ! parErro.getP_erro().trim().isEmpty() ) {
				
				throw new TechneApplicationException( parErro.getP_erro() );
				
			}
		
		} catch( java.sql.SQLException e ) {
			
			// Both branches throw the same way, so error codes above 50000 and all others reach
			// the caller alike.
			if( e.getErrorCode() > 50000 ) {
				
				throw new TechneApplicationException( e.getMessage() );
				
			} else {
				
				throw new TechneApplicationException( e.getMessage() );
				
			}
		
		} finally {
			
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
