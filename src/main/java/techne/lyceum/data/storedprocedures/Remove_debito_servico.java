/*
 * Calls the database procedure REMOVE_DEBITO_SERVICO with two numeric inputs from a Params holder.
 * execute checks its arguments, rounds and binds both values, runs the call and closes the
 * statement. Any SQLException reaches the caller as a TechneApplicationException. No Remerros or
 * Geterros calls are made here, so only errors raised through the driver stop the call.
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

public class Remove_debito_servico {


	// MAPEAMENTO DOS PARAMETROS
	public static class Params
	{
		/**
		 * Bound as parameter 1 and the next field as parameter 2; both are rounded to whole
		 * numbers first and null is passed through as SQL NULL.
		 */
		private BigDecimal p_solicitacao;
		private BigDecimal p_item_solicit_serv;

		public BigDecimal getP_solicitacao(){ return p_solicitacao; }
		public void setP_solicitacao(BigDecimal p_solicitacao){ this.p_solicitacao = p_solicitacao; }

		public BigDecimal getP_item_solicit_serv(){ return p_item_solicit_serv; }
		public void setP_item_solicit_serv(BigDecimal p_item_solicit_serv){ this.p_item_solicit_serv = p_item_solicit_serv; }

		@Override
		public String toString() {
			String lineSeparator = System.getProperty("line.separator");

			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);

			this.getClass().getMethods();
			// Reflection lists the fields in no fixed order; a null value appears as null, and an
			// unreadable one as a single space.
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

		// Kept outside the try so the finally block can close it even when binding or execution
		// fails.
		CallableStatement stmt = null;

		// Rounding uses scale 0 with HALF_UP, so 7.5 becomes 8 and 7.49 becomes 7 before binding.
		try {
			
			// Cria a chamada para a procedure
			stmt = rep.createStoredProcedure("{call REMOVE_DEBITO_SERVICO(?,?)}");

			// Entradas
			stmt.setBigDecimal(1,
					 pars.getP_solicitacao() == null ? null : pars.getP_solicitacao().setScale(0, RoundingMode.HALF_UP));

			stmt.setBigDecimal(2,
					 pars.getP_item_solicit_serv() == null ? null : pars.getP_item_solicit_serv().setScale(0, RoundingMode.HALF_UP));

			// Executa a chamada para a procedure
			stmt.execute();
			
			// Close
			stmt.close();

		} catch (SQLException ex) {
			// The driver's message text is kept and wrapped in a TechneApplicationException; the
			// SQLException itself is not passed on as the cause.
			if( ex.getErrorCode() > 50000 ) {
				TechneApplicationException exception = new TechneApplicationException( ex.getMessage() );
				throw exception;
			}
			else {
				throw new TechneApplicationException( ex.getMessage() );
			}
		} finally {
			// Also reached after a successful close in the try, where closing again has no effect
			// under JDBC; an exception thrown here replaces one already propagating.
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

}// Fim--> Classe Remove_debito_servico.
