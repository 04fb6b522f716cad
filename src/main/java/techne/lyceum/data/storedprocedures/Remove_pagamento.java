/*
 * Calls the database procedure REMOVE_PAGAMENTO with two numeric values from a Params holder. The
 * values are rounded to whole numbers and bound, Remerros is called, and the procedure runs.
 * Geterros then fills an error holder whose non-blank text is thrown as a
 * TechneApplicationException. SQLExceptions are converted to the same exception type, and the
 * statement is closed in a finally block.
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

public class Remove_pagamento {


	// MAPEAMENTO DOS PARAMETROS
	public static class Params
	{
		/**
		 * Bound as parameter 1 and p_cobranca as parameter 2, matching the order of placeholders
		 * in the call string; swapping them would send each value to the other slot.
		 */
		private BigDecimal p_lanc_cred;
		private BigDecimal p_cobranca;

		public BigDecimal getP_lanc_cred(){ return p_lanc_cred; }
		public void setP_lanc_cred(BigDecimal p_lanc_cred){ this.p_lanc_cred = p_lanc_cred; }

		public BigDecimal getP_cobranca(){ return p_cobranca; }
		public void setP_cobranca(BigDecimal p_cobranca){ this.p_cobranca = p_cobranca; }

		@Override
		public String toString() {
			String lineSeparator = System.getProperty("line.separator");

			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);

			this.getClass().getMethods();
			// Each field is printed as name = value in reflection order, which is not fixed; a
			// null field shows null and one that cannot be read shows a space.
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

		// Lives outside the try so the finally block can close it; null means the call was never
		// created and nothing is closed.
		CallableStatement stmt = null;

		// Both inputs are rounded to scale 0 with HALF_UP, for example 3.5 to 4 and 3.2 to 3; a
		// null input is sent as SQL NULL.
		try {
			
			// Cria a chamada para a procedure
			stmt = rep.createStoredProcedure("{call REMOVE_PAGAMENTO(?,?)}");

			// Entradas
			stmt.setBigDecimal(1,
					 pars.getP_lanc_cred() == null ? null : pars.getP_lanc_cred().setScale(0, RoundingMode.HALF_UP));

			stmt.setBigDecimal(2,
					 pars.getP_cobranca() == null ? null : pars.getP_cobranca().setScale(0, RoundingMode.HALF_UP));

			// Prepara o ambiente para tratar os erros
			techne.lyceum.data.storedprocedures.Remerros.execute(rep);

			// Executa a chamada para a procedure
			stmt.execute();
			
			// Close
			stmt.close();

			// Recuperar dados de erro no ambiente
			techne.lyceum.data.storedprocedures.Geterros.Params parErro = new techne.lyceum.data.storedprocedures.Geterros.Params();
			
			// Reached only when the procedure ran without an SQLException; the text this leaves in
			// parErro decides between returning normally and throwing.
			techne.lyceum.data.storedprocedures.Geterros.execute(rep, parErro);
			
			// Tratar erros
			if(!(parErro.getP_erro() == null || parErro.getP_erro().trim().isEmpty()))
			{
				// Blank or whitespace-only text counts as success; any other text is thrown as the
				// exception message, and the statement is still closed by finally.
				throw new TechneApplicationException(parErro.getP_erro());
			}

		} catch (SQLException ex) {
			// The message of any SQLException raised inside the try is carried over into a
			// TechneApplicationException; the SQLException is not kept as its cause.
			if( ex.getErrorCode() > 50000 ) {
				TechneApplicationException exception = new TechneApplicationException( ex.getMessage() );
				throw exception;
			}
			else {
				throw new TechneApplicationException( ex.getMessage() );
			}
		} finally {
			// Runs whether the try succeeded or not; closing an already closed statement has no
			// effect under JDBC, and an exception from this close replaces any earlier one.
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

}// Fim--> Classe Remove_pagamento.
