/*
 * Calls the database procedure REMOVE_DEVOLUCAO with two numeric values from a Params holder.
 * execute binds both values as whole numbers and calls Remerros before running the procedure.
 * Afterwards it reads error text through Geterros. An error reported that way, or an SQLException
 * raised by the driver, reaches the caller as a TechneApplicationException, and the statement is
 * closed on every path.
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

public class Remove_devolucao {


	// MAPEAMENTO DOS PARAMETROS
	public static class Params
	{
		/**
		 * Sent as parameter 1, with p_item_cobranca as parameter 2; each is rounded to scale 0
		 * before binding, and a null stays SQL NULL.
		 */
		private BigDecimal p_cobranca;
		private BigDecimal p_item_cobranca;

		public BigDecimal getP_cobranca(){ return p_cobranca; }
		public void setP_cobranca(BigDecimal p_cobranca){ this.p_cobranca = p_cobranca; }

		public BigDecimal getP_item_cobranca(){ return p_item_cobranca; }
		public void setP_item_cobranca(BigDecimal p_item_cobranca){ this.p_item_cobranca = p_item_cobranca; }

		@Override
		public String toString() {
			String lineSeparator = System.getProperty("line.separator");

			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);

			this.getClass().getMethods();
			// Declared fields are listed one per line as name = value; the order is whatever
			// reflection returns, null prints as null, and a read failure prints a space.
			Field[] atributos = this.getClass().getDeclaredFields();

			if(atributos != null && atributos.length > 0)
			{
				Field atributo = null;

				for(int i = 0; i < atributos.length; i++)
				{
					atributo = atributos[i];
					atributo.setAccessible(true);

					buffer.append(atributo.getName());
					buffer.append(" = ");

					try{
						buffer.append(atributo.get(this));
					}catch(Exception e){
						buffer.append(" ");
					}

					buffer.append(lineSeparator);
				}
			}

			return buffer.toString();
		}

	}// Fim--> Classe Params.


	public static void execute(Repositorio rep,
	            		Params pars)
	{

		// VALIDACOES
		// Valida o repositorio (banco de dados)
		Validacoes.validarCampoObrigatorio( rep, "Repositório" );

		// Valida os parametros
		Validacoes.validarCampoObrigatorio(pars, "Params");

		// Declared before the try so the finally block can close whatever statement was created;
		// it remains null if createStoredProcedure fails.
		CallableStatement stmt = null;

		// HALF_UP at scale 0 turns 40.5 into 41 and 40.4 into 40 before the values reach the
		// procedure.
		try {
			
			// Cria a chamada para a procedure
			stmt = rep.createStoredProcedure("{call REMOVE_DEVOLUCAO(?,?)}");

			// Entradas
			stmt.setBigDecimal(1,
					 pars.getP_cobranca() == null ? null : pars.getP_cobranca().setScale(0, RoundingMode.HALF_UP));

			stmt.setBigDecimal(2,
					 pars.getP_item_cobranca() == null ? null : pars.getP_item_cobranca().setScale(0, RoundingMode.HALF_UP));

			// Prepara o ambiente para tratar os erros
			techne.lyceum.data.storedprocedures.Remerros.execute(rep);

			// Executa a chamada para a procedure
			stmt.execute();
			
			// Close
			stmt.close();

			// Recuperar dados de erro no ambiente
			techne.lyceum.data.storedprocedures.Geterros.Params parErro = new techne.lyceum.data.storedprocedures.Geterros.Params();
			
			// This runs only after execute returned normally; the procedure's own error text is
			// read back here instead of arriving as an SQLException.
			techne.lyceum.data.storedprocedures.Geterros.execute(rep, parErro);
			
			// Tratar erros
			if(!(parErro.getP_erro() == null || parErro.getP_erro().trim().isEmpty()))
			{
				// Whitespace-only text is treated as no error; other text becomes the exception
				// message while finally still closes the statement.
				throw new TechneApplicationException(parErro.getP_erro());
			}

		} catch (SQLException ex) {
			// SQLExceptions from any step inside the try are rethrown as
			// TechneApplicationException with the same message and without the SQLException as
			// cause.
			if( ex.getErrorCode() > 50000 ) {
				TechneApplicationException exception = new TechneApplicationException( ex.getMessage() );
				throw exception;
			}
			else {
				throw new TechneApplicationException( ex.getMessage() );
			}
		} finally {
			// After a normal run this is a second close, which has no effect under JDBC; an
			// exception thrown here would replace any exception in flight.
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

}// Fim--> Classe Remove_devolucao.
