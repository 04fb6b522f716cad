/*
 * Runs the procedure Replica_Plano_Pag_Ofertado inside a new Spring transaction and returns its
 * message through the Params holder. execute opens the transaction, binds the rounded input as
 * parameter 1, and binds p_msg as parameter 2, which it also registers as a VARCHAR output. It
 * reads parameter 2 back into p_msg after execution and commits. On an SQLException it rolls back
 * and throws a TechneApplicationException, and the statement is closed in a finally block.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import org.springframework.orm.hibernate3.HibernateTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Replica_plano_pag_ofertado {


	// MAPEAMENTO DOS PARAMETROS
	public static class Params
	{
		/**
		 * Sent as parameter 1 after rounding to a whole number; null is sent as SQL NULL.
		 */
		private BigDecimal p_oferta_origem;
		/**
		 * Both input and output: its value is bound to parameter 2 before the call and overwritten
		 * with the value the procedure returns in that parameter.
		 */
		private String p_msg;

		public BigDecimal getP_oferta_origem(){ return p_oferta_origem; }
		public void setP_oferta_origem(BigDecimal p_oferta_origem){ this.p_oferta_origem = p_oferta_origem; }

		public String getP_msg(){ return p_msg; }
		public void setP_msg(String p_msg){ this.p_msg = p_msg; }

		@Override
		public String toString() {
			String lineSeparator = System.getProperty("line.separator");

			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);

			this.getClass().getMethods();
			Field[] atributos = this.getClass().getDeclaredFields();

			// Name = value lines in reflection order; after a call, p_msg here shows the text
			// returned by the procedure.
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


	/**
	 * All three arguments are checked before the transaction is opened, so a failed check never
	 * starts a transaction that would need to be ended.
	 */
	public static void execute(Repositorio rep,
	            		Params pars,
	            		HibernateTransactionManager tm)
	{

		// VALIDACOES
		// Valida o repositorio (banco de dados)
		Validacoes.validarCampoObrigatorio( rep, "Repositório" );

		// Valida os parametros
		Validacoes.validarCampoObrigatorio(pars, "Params");

		// Valida o gerenciador de transaçoes
		Validacoes.validarCampoObrigatorio(tm, "HibernateTransactionManager");

		// Declared before the transaction begins so the finally block can close it; it is null if
		// creating the call fails.
		CallableStatement stmt = null;

		// Executa a procedure em uma transacao propria
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		
		// The name only labels the transaction; the propagation setting on the next line decides
		// how it relates to a transaction already in progress.
		def.setName("transaction_Replica_Plano_Pag_Ofertado");
		
		// REQUIRES_NEW makes Spring suspend any current transaction and start a separate one, so
		// the commit or rollback below affects only this call.
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		
		// The status returned here must be handed to exactly one commit or rollback on tm; both
		// calls below use it.
		TransactionStatus status = tm.getTransaction(def);

		try {
			
			// Cria a chamada para a procedure
			stmt = rep.createStoredProcedure("{call Replica_Plano_Pag_Ofertado(?,?)}");

			// Entradas
			stmt.setBigDecimal(1,
					 pars.getP_oferta_origem() == null ? null : pars.getP_oferta_origem().setScale(0, RoundingMode.HALF_UP));

			// Saídas
			stmt.setString(2,
					 pars.getP_msg());
			
			// The output registration is done on the same index that was just bound as input,
			// which makes parameter 2 an in/out parameter.
			stmt.registerOutParameter(2, Types.VARCHAR);

			// Executa a chamada para a procedure
			stmt.execute();
			
			// The output value can only be read after execute; this overwrites whatever message
			// the caller supplied, possibly with null.
			pars.setP_msg(stmt.getString(2));

			// Close
			stmt.close();

			// Commit nas operações do procedimento
			tm.commit(status);

		} catch (SQLException ex) {
			
			// Rollback em caso de erro da transaçao
			tm.rollback(status);
			
			// The rollback above runs before the exception is rethrown, so the transaction opened
			// here is ended before control leaves; the message is carried over without the
			// SQLException as cause.
			if( ex.getErrorCode() > 50000 ) {
				TechneApplicationException exception = new TechneApplicationException( ex.getMessage() );
				throw exception;
			}
			else {
				throw new TechneApplicationException( ex.getMessage() );
			}
		} finally {
			// On success this is a second close, which has no effect under JDBC; an exception
			// thrown here replaces any exception already propagating.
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

}// Fim--> Classe Replica_plano_pag_ofertado.
