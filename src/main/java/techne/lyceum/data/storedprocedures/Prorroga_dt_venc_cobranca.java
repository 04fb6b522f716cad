/*
 * Moves the due date of one record to a new date by running PRORROGA_DT_VENC_COBRANCA with two
 * arguments. execute binds the rounded cobranca number and the new date, clears the error buffer
 * through Remerros, runs the call and then checks Geterros for recorded error text. Blank error
 * text means success, and anything else, or a SQLException, is thrown as a
 * TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Prorroga_dt_venc_cobranca {
	
	public static class Params {
		private BigDecimal p_cobranca;
		private Date p_nova_data;
		
		
		public BigDecimal getP_cobranca() {
			return p_cobranca;
		}
		public void setP_cobranca(BigDecimal p_cobranca) {
			this.p_cobranca = p_cobranca;
		}
		
		public Date getP_nova_data() {
			return p_nova_data;
		}
		public void setP_nova_data(Date p_nova_data) {
			this.p_nova_data = p_nova_data;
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
			stmt = rep.createStoredProcedure("{call PRORROGA_DT_VENC_COBRANCA(?,?)}");
			
			// The cobranca number is rounded HALF_UP to scale 0, so 1234.5 is sent as 1235; null
			// is bound as SQL NULL.
			stmt.setBigDecimal(1,pars.getP_cobranca() == null ? null : pars.getP_cobranca().setScale(0, RoundingMode.HALF_UP));
			// The new date keeps its time of day, because the Timestamp is built from the Date's
			// milliseconds.
			stmt.setTimestamp(2,pars.getP_nova_data() == null ? null :new Timestamp(pars.getP_nova_data().getTime()));
			//limpa o buffer de erros
			Remerros.execute(rep);
			// The Remerros call just before and the Geterros check just after both use the same
			// Repositorio, which is how errors recorded by this call are read back.
			stmt.execute();
			stmt.close();
			//lista buffer de erros
			Geterros.Params parErro = new Geterros.Params();		   
		    Geterros.execute(rep, parErro);		    
		    // Text of only spaces is trimmed to empty and treated as no error.
		    if (parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty()){
		    	throw new TechneApplicationException(parErro.getP_erro());
		    }
		}catch(SQLException e){
			if(e.getErrorCode() > 50000) {//Erro da Aplicação								
				throw new TechneApplicationException(e.getMessage());
			} else {				
				throw new TechneApplicationException(e.getMessage());					
			}
		}finally{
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
