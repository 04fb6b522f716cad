/*
 * Calls the database procedure Remove_debito_pre_matricula with four input values read from a
 * Params holder. execute binds the values in the order the call string expects. It calls Remerros
 * before running the statement and Geterros after it. A non-blank error text from Geterros, or any
 * SQLException, is turned into a TechneApplicationException. Nothing is returned, so a call that
 * ends without an exception is the only sign of success.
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

public class Remove_debito_pre_matricula {


	// MAPEAMENTO DOS PARAMETROS
	public static class Params
	{
		/**
		 * Bound as parameter 1 after rounding to a whole number; the three strings below go to
		 * parameters 2 to 4 as they are, null included.
		 */
		private BigDecimal p_lanc_deb;
		private String p_descricao;
		private String p_sessao_id;
		private String p_evadido;

		public BigDecimal getP_lanc_deb(){ return p_lanc_deb; }
		public void setP_lanc_deb(BigDecimal p_lanc_deb){ this.p_lanc_deb = p_lanc_deb; }

		public String getP_descricao(){ return p_descricao; }
		public void setP_descricao(String p_descricao){ this.p_descricao = p_descricao; }

		public String getP_sessao_id(){ return p_sessao_id; }
		public void setP_sessao_id(String p_sessao_id){ this.p_sessao_id = p_sessao_id; }

		public String getP_evadido(){ return p_evadido; }
		public void setP_evadido(String p_evadido){ this.p_evadido = p_evadido; }

		@Override
		public String toString() {
			String lineSeparator = System.getProperty("line.separator");

			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);

			this.getClass().getMethods();
			// Each declared field is written as name = value on its own line, in whatever order
			// reflection returns. A null field prints as null, and a field that cannot be read
			// prints a space instead of failing the whole call.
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

		// Declared outside the try so the finally block can reach it; it stays null if creating
		// the call fails, and the null check below then skips the close.
		CallableStatement stmt = null;

		// Parameter 1 is rounded to scale 0 with HALF_UP, so 12.5 is sent as 13 and 12.4 as 12; a
		// null value is sent as SQL NULL.
		try {
			
			// Cria a chamada para a procedure
			stmt = rep.createStoredProcedure("{call Remove_debito_pre_matricula(?,?,?,?)}");

			// Entradas
			stmt.setBigDecimal(1,
					 pars.getP_lanc_deb() == null ? null : pars.getP_lanc_deb().setScale(0, RoundingMode.HALF_UP));

			stmt.setString(2,
					 pars.getP_descricao());

			stmt.setString(3,
					 pars.getP_sessao_id());

			stmt.setString(4,
					 pars.getP_evadido());

			// Prepara o ambiente para tratar os erros
			techne.lyceum.data.storedprocedures.Remerros.execute(rep);

			// Executa a chamada para a procedure
			stmt.execute();
			
			// Close
			stmt.close();

			// Recuperar dados de erro no ambiente
			techne.lyceum.data.storedprocedures.Geterros.Params parErro = new techne.lyceum.data.storedprocedures.Geterros.Params();
			
			// Geterros runs only when the procedure finished without an SQLException, and the text
			// it leaves in parErro decides whether the call counts as failed.
			techne.lyceum.data.storedprocedures.Geterros.execute(rep, parErro);
			
			// Tratar erros
			if(!(parErro.getP_erro() == null || parErro.getP_erro().trim().isEmpty()))
			{
				// Text that is only whitespace counts as no error; any other text becomes the
				// exception message, and the finally block still closes the statement.
				throw new TechneApplicationException(parErro.getP_erro());
			}

		} catch (SQLException ex) {
			// Any SQLException from creating, binding, running or closing the statement is
			// rethrown as a TechneApplicationException with the same message text; the
			// SQLException is not attached as its cause.
			if( ex.getErrorCode() > 50000 ) {
				TechneApplicationException exception = new TechneApplicationException( ex.getMessage() );
				throw exception;
			}
			else {
				throw new TechneApplicationException( ex.getMessage() );
			}
		} finally {
			// Runs on both paths. After the close inside the try this is a second close, which
			// JDBC defines as having no effect. An exception thrown here replaces any exception
			// already on its way out.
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

}// Fim--> Classe Remove_debito_pre_matricula.
