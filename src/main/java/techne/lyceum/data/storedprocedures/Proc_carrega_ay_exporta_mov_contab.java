/*
 * Runs the database procedure PROC_CARREGA_AY_EXPORTA_MOV_CONTAB with no arguments through the
 * given Repositorio, and turns any SQL failure into a TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Proc_carrega_ay_exporta_mov_contab {

	public static class Params {
	}

	public static void execute(Repositorio rep) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		CallableStatement stmt = null;
		try{
			StringBuilder sb = new StringBuilder();
			sb.append("{call PROC_CARREGA_AY_EXPORTA_MOV_CONTAB(");
			// Empty parentheses in the escape call pass no arguments. The finally block closes the
			// statement even when execute throws.
			sb.append(")}");
			stmt = rep.createStoredProcedure(sb.toString());
			stmt.execute();
			stmt.close();
		}catch(SQLException e){
			if(e.getErrorCode()>50000){
				// Only the SQLException message is carried over, not the exception as cause.
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}finally{
			if(stmt!=null){
				try{
					stmt.close();
				}catch(SQLException e){
					throw new TechneApplicationException(e.getMessage(),e);
				}
			}
		}
	}
}
