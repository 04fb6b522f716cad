/*
 * Runs the database procedure REMOVE_BOLETO for one number held in a Params bean. execute rounds
 * that number to a whole value, clears the error buffer with Remerros, runs the call and then
 * reads Geterros. A non-blank error text or a SQLException is rethrown as a
 * TechneApplicationException.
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

public class Remove_boleto {
	
	public static class Params {
		private BigDecimal p_boleto;
		
		
		public BigDecimal getP_boleto() {
			return p_boleto;
		}
		public void setP_boleto(BigDecimal p_boleto) {
			this.p_boleto = p_boleto;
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
			stmt = rep.createStoredProcedure("{call REMOVE_BOLETO(?)}");
			
			// HALF_UP at scale 0 sends 42.5 as 43 and 42.4 as 42; a null boleto is bound as SQL
			// NULL.
			stmt.setBigDecimal(1,pars.getP_boleto() == null ? null : pars.getP_boleto().setScale(0, RoundingMode.HALF_UP));
			//limpa o buffer de erros
			Remerros.execute(rep);
			// Must run after Remerros and before Geterros on the same Repositorio, so the error
			// text read below belongs to this removal.
			stmt.execute();
			stmt.close();
			//lista buffer de erros
			Geterros.Params parErro = new Geterros.Params();		   
		    Geterros.execute(rep, parErro);		    
		    // A null or whitespace-only p_erro means the removal succeeded; any other text becomes
		    // the exception message.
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
			// Closes the statement on every path; under JDBC, closing a closed statement has no
			// effect.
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
