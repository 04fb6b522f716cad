/*
 * Calls the database procedure Ins_Grupos_Disc_Opcoes_Oferta for one p_oferta_de_curso inside a
 * new Spring transaction and returns the procedure's message in p_msg. execute begins the
 * transaction with PROPAGATION_REQUIRES_NEW before creating the statement, commits after a
 * successful call and rolls back when an SQLException is caught. It also takes a
 * HibernateTransactionManager, checked along with rep and pars before anything else.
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

	/*-< Ins_grupos_disc_opcoes_oferta >------------------------------------------*/
public class Ins_grupos_disc_opcoes_oferta 
{
    /*-< Params >------------------------------------------------------------*/
    public static class Params {

    	private BigDecimal p_oferta_de_curso;
        /**
         * In-out: bound as parameter 2 and replaced by the VARCHAR output after the call.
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
			// Lists p_oferta_de_curso and p_msg as "name = value" lines under a class-name header,
			// e.g. "p_msg = null" before the first call.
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
		def.setName("transaction_Ins_Grupos_Disc_Opcoes_Oferta");
		// REQUIRES_NEW suspends any transaction already active and starts a separate one, so this
		// commit or rollback does not decide the outer outcome; the outer one resumes afterwards.
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);

		// Begun before the try block, so a failure here throws before any statement exists and
		// there is nothing to roll back.
		TransactionStatus status = tm.getTransaction(def);
		/*****************************************************/
		
        try {
            statement = 
                rep.createStoredProcedure("{call Ins_Grupos_Disc_Opcoes_Oferta(?,?)}");

            // A p_oferta_de_curso of 15.5 is sent as 16; fractional values are rounded HALF_UP to
            // a whole number.
            statement.setBigDecimal(1, 
				pars.getP_oferta_de_curso() == null ? null :
				pars.getP_oferta_de_curso().
					setScale(0, RoundingMode.HALF_UP));

            statement.setString(2, pars.getP_msg());

            statement.registerOutParameter(2, Types.VARCHAR);

            statement.execute();

            pars.setP_msg(statement.getString(2));

            statement.close();
            
            // Commit comes only after the output is copied and the statement closed, so p_msg is
            // already set when the transaction ends.
            tm.commit(status);

        } catch (SQLException e) {

        	// Rollback runs before the exception is rethrown, so the transaction is finished
        	// before the caller sees the error.
        	tm.rollback(status);
            
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        } finally {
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
