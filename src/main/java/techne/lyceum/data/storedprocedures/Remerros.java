/*
 * Runs the database procedure REMERROS, which takes no arguments; the other procedure wrappers
 * call it before their own call so that error text read afterwards through Geterros comes from
 * that call.
 */
package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Remerros {
	
	/**
	 * Has no fields, and execute takes no Params.
	 */
	public static class Params {
		
	}
	
	public static void execute(Repositorio rep){
		// validando parametros
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		
		CallableStatement stmt = null;
		try{	
			stmt = rep.createStoredProcedure("{call REMERROS()}");
			
			stmt.execute();
			stmt.close();
		}catch(SQLException e){
			// Every SQLException is rethrown as a TechneApplicationException with the driver's
			// message.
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
