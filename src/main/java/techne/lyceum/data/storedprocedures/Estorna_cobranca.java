/*
 * Runs the ESTORNA_COBRANCA database procedure with the single numeric value held in Params.
 * execute validates both arguments, binds the value, calls Remerros before the procedure and
 * Geterros after it, and raises a TechneApplicationException when Geterros reports a non-blank
 * p_erro or when JDBC throws. No value is read back into Params.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Estorna_cobranca {

	public static class Params {
		
		private java.math.BigDecimal p_cobranca;
		

		public java.math.BigDecimal getP_cobranca() {
			return p_cobranca;
		}
	
		public void setP_cobranca(java.math.BigDecimal p_cobranca) {
			this.p_cobranca = p_cobranca;
		}
		
		/**
		 * Lists each declared field as "name = value" by reflection; a null value prints as null,
		 * and a field that cannot be read prints a single space.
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
	
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		
		Validacoes.validarCampoObrigatorio(pars, "Params");
		
		CallableStatement stmt = null;
		
		try {

			stmt = rep.createStoredProcedure("{call ESTORNA_COBRANCA(?)}");
			
			// Rounds to a whole number first, e.g. 7.5 binds as 8 and 7.4 as 7; a null value binds
			// SQL NULL instead of being dereferenced.
			stmt.setBigDecimal(1,  pars.getP_cobranca() == null ? null : pars.getP_cobranca().setScale(0, RoundingMode.HALF_UP));
				
			Remerros.execute( rep );
			
			stmt.execute();
			
			stmt.close();
			
			Geterros.Params parErro = new Geterros.Params();
			Geterros.execute( rep, parErro );
			
			// A blank or whitespace-only message counts as success.
			if( parErro.getP_erro() != null && ! parErro.getP_erro().trim().isEmpty() ) {
				
				throw new TechneApplicationException( parErro.getP_erro() );
				
			}
		
		} catch( java.sql.SQLException e ) {
			
			if( e.getErrorCode() > 50000 ) {
				
				throw new TechneApplicationException( e.getMessage() );
				
			} else {
				
				throw new TechneApplicationException( e.getMessage() );
				
			}
		
		} finally {
			
			// Releases the statement when binding or execution throws; after a normal run this
			// second close has no effect under JDBC.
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
