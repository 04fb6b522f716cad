/*
 * Runs the GERA_ARRASTO_BOLETO database procedure with six arguments taken from Params and copies
 * the procedure's sixth argument back into p_boleto_novo. execute binds the values in field order,
 * calls Remerros, executes, reads the output, then closes the statement and calls Geterros on the
 * same repository. A non-blank p_erro from Geterros, or any SQLException, ends the call with a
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

public class Gera_arrasto_boleto {

	public static class Params {
		
		private String p_sessao_id;
		
		private java.math.BigDecimal p_boleto;
		
		private String p_aluno;
		
		private java.math.BigDecimal p_num_dias_venc;
		
		private java.util.Date p_dtlimitearrasto;
		
		/**
		 * Both input and output: its value is sent as argument 6 and replaced by whatever the
		 * procedure returns there.
		 */
		private java.math.BigDecimal p_boleto_novo;
		

		public String getP_sessao_id() {
			return p_sessao_id;
		}
	
		public void setP_sessao_id(String p_sessao_id) {
			this.p_sessao_id = p_sessao_id;
		}
		public java.math.BigDecimal getP_boleto() {
			return p_boleto;
		}
	
		public void setP_boleto(java.math.BigDecimal p_boleto) {
			this.p_boleto = p_boleto;
		}
		public String getP_aluno() {
			return p_aluno;
		}
	
		public void setP_aluno(String p_aluno) {
			this.p_aluno = p_aluno;
		}
		public java.math.BigDecimal getP_num_dias_venc() {
			return p_num_dias_venc;
		}
	
		public void setP_num_dias_venc(java.math.BigDecimal p_num_dias_venc) {
			this.p_num_dias_venc = p_num_dias_venc;
		}
		public java.util.Date getP_dtlimitearrasto() {
			return p_dtlimitearrasto;
		}
	
		public void setP_dtlimitearrasto(java.util.Date p_dtlimitearrasto) {
			this.p_dtlimitearrasto = p_dtlimitearrasto;
		}
		public java.math.BigDecimal getP_boleto_novo() {
			return p_boleto_novo;
		}
	
		public void setP_boleto_novo(java.math.BigDecimal p_boleto_novo) {
			this.p_boleto_novo = p_boleto_novo;
		}
		
		/**
		 * Field order in the output follows getDeclaredFields, which the JDK does not promise to
		 * match declaration order.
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

			stmt = rep.createStoredProcedure("{call GERA_ARRASTO_BOLETO(?,?,?,?,?,?)}");
			
			// Positions 1 to 6 must match the order of the procedure's parameters; strings are
			// bound as given, including null.
			stmt.setString(1,  pars.getP_sessao_id() );
				
			stmt.setBigDecimal(2,  pars.getP_boleto() == null ? null : pars.getP_boleto().setScale(0, RoundingMode.HALF_UP));
				
			stmt.setString(3,  pars.getP_aluno());
			
			// Rounded to a whole number, e.g. 2.5 binds as 3 and -2.5 as -3, since HALF_UP rounds
			// ties away from zero; null binds SQL NULL.
			stmt.setBigDecimal(4,  pars.getP_num_dias_venc() == null ? null : pars.getP_num_dias_venc().setScale(0, RoundingMode.HALF_UP));
				
			// Converted to a Timestamp so the time of day, down to milliseconds, is sent along
			// with the date.
			stmt.setTimestamp(5,  pars.getP_dtlimitearrasto() == null ? null : new java.sql.Timestamp(pars.getP_dtlimitearrasto().getTime()));
				
			stmt.setBigDecimal(6,  pars.getP_boleto_novo() == null ? null : pars.getP_boleto_novo().setScale(0, RoundingMode.HALF_UP));
			// Registering argument 6 as NUMERIC after setting it makes it an in-out parameter;
			// without the registration getBigDecimal(6) cannot read it.
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);	
			Remerros.execute( rep );
			
			stmt.execute();
			
			// Read before close, because a closed CallableStatement no longer returns output
			// values; a null result clears the field.
			pars.setP_boleto_novo( stmt.getBigDecimal(6) );
			
			stmt.close();
			
			Geterros.Params parErro = new Geterros.Params();
			Geterros.execute( rep, parErro );
			
			// Reached after p_boleto_novo has already been overwritten, so the caller holds the
			// new value even when this throws.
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
