/*
 * Calls the database procedure Insere_Grade_Opcoes_Oferta for one p_oferta_de_curso value inside
 * its own Spring transaction, returning the procedure's text output in p_msg. execute follows a
 * fixed order: check arguments, begin a REQUIRES_NEW transaction, bind and run the call, copy the
 * output, close the statement, then commit. On SQLException it rolls back and throws
 * TechneApplicationException; the caller reads p_msg only after a normal return.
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

	/*-< INSERE_GRADE_OPCOES_OFERTA >------------------------------------------*/
public class Insere_grade_opcoes_oferta 
{
    /*-< Params >------------------------------------------------------------*/
    public static class Params {
    	
    	private BigDecimal p_oferta_de_curso;
        /**
         * Sent as parameter 2 and overwritten by the procedure's VARCHAR output, possibly with
         * null.
         */
        private String p_msg;

		public BigDecimal getP_oferta_de_curso() {
			return p_oferta_de_curso;
		}

		public void setP_oferta_de_curso(BigDecimal p_oferta_de_curso) {
			this.p_oferta_de_curso = p_oferta_de_curso;
		}

		public String getP_msg() {
			return p_msg;
		}

		public void setP_msg(String p_msg) {
			this.p_msg = p_msg;
		}

		@Override
		public String toString() {
			// Prints each declared field through reflection; the empty-array check returns just
			// the header when no fields are declared.
			String br = System.getProperty("line.separator");

			StringBuffer sb = new StringBuffer(br);

			sb.append("|---------");	
			sb.append(getClass());
			sb.append("---------|");
			sb.append(br);

			//Método que retorna todos os métodos do objeto.
			getClass().getMethods();

			//Retorna os campos do objeto
			Field campos[] = getClass().getDeclaredFields();

			if ( campos == null || campos.length <= 0 ) {
				return sb.toString();
			}

			Field campo = null;

			for ( int i = 0; i < campos.length; i++ ) {
				campo = campos[i];
				campo.setAccessible(true);

				sb.append(campo.getName());
				sb.append(" = ");

				try {
					sb.append(campo.get(this));
				} catch (Exception e) {
					sb.append(" ");
				}

				sb.append( br );
			}

			return sb.toString();
		}

			
    	
    }
    
    /*-< execute >-----------------------------------------------------------*/
    public static void execute(Repositorio rep, Params pars, HibernateTransactionManager tm) {

		Validacoes.validarCampoObrigatorio( rep, "Repositório" );
		Validacoes.validarCampoObrigatorio( pars, "Params" );
		Validacoes.validarCampoObrigatorio( tm, "HibernateTransactionManager" );
		
		CallableStatement statement = null;
		
		/*****************************************************/
		/***************** TRANSACTION BEGIN *****************/
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("transaction_Insere_Grade_Opcoes_Oferta");
		// With REQUIRES_NEW, a caller's active transaction is suspended during this call and
		// resumed after commit or rollback, keeping the two outcomes independent.
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);

		TransactionStatus status = tm.getTransaction(def);
		/*****************************************************/

        try {
            statement = 
                rep.createStoredProcedure("{call Insere_Grade_Opcoes_Oferta(?,?)}");

            // Rounds to scale 0: 3.49 goes as 3, 3.5 as 4 and -3.5 as -4; null becomes SQL NULL.
            statement.setBigDecimal(1, 
				pars.getP_oferta_de_curso() == null ? null :
				pars.getP_oferta_de_curso().
					setScale(0, RoundingMode.HALF_UP));

            statement.setString(2, pars.getP_msg());

            // Without this registration, getString(2) would throw after execute.
            statement.registerOutParameter(2, Types.VARCHAR);

            statement.execute();

            pars.setP_msg(statement.getString(2));

            statement.close();
            
            // Commit follows close, so the statement is released before the transaction ends.
            tm.commit(status);

        } catch (SQLException e) {
        	
        	// Rolls back before translating the error, so the caller receives
        	// TechneApplicationException only after the transaction has ended.
        	tm.rollback(status);
        	
            // The same exception is thrown for error codes above 50000 and for all others.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        } finally {
            // Also closes on the error path; a close failure becomes a TechneApplicationException
            // with the SQLException as cause.
            if (statement != null) {
                try {
                    statement.close();
                } catch (SQLException e) {
                    throw new TechneApplicationException(e.getMessage(), e);
                }
            }
        }
    }
}
