package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Calls RemWarning with no arguments. Params declares no fields and execute does not take it.
 */
public class Remwarning {


	// MAPEAMENTO DOS PARAMETROS
	public static class Params
	{
	}// Fim--> Classe Params.


	/**
	 * Only the repository is validated. No error environment is read, so failures surface only as
	 * a SQLException converted to TechneApplicationException.
	 */
	public static void execute(Repositorio rep
	            		)
	{

		// VALIDACOES
		// Valida o repositorio (banco de dados)
		Validacoes.validarCampoObrigatorio( rep, "Repositório" );

		CallableStatement stmt = null;

		try {
			
			// Cria a chamada para a procedure
			stmt = rep.createStoredProcedure("{call RemWarning()}");

			// Executa a chamada para a procedure
			stmt.execute();
			
			// Close
			stmt.close();

		} catch (SQLException ex) {
			if( ex.getErrorCode() > 50000 ) {
				TechneApplicationException exception = new TechneApplicationException( ex.getMessage() );
				throw exception;
			}
			else {
				throw new TechneApplicationException( ex.getMessage() );
			}
		} finally {
			if( stmt != null )
			{
				try {
					stmt.close();
				}
				catch (SQLException e) {
					throw new TechneApplicationException( e.getMessage(), e );
				}
			}
		}
	}

}// Fim--> Classe Remwarning.
