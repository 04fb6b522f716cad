/*
 * Calls the database procedure GET_NUMERO_fgv with the same parameter shape as GET_NUMERO: two
 * text inputs and an in-out number returned in p_lastnum. Params here has no toString of its own,
 * so it prints in the default Object form.
 */
package techne.lyceum.data.storedprocedures;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Get_numero_fgv 
{
    /*-< Params >------------------------------------------------------------*/
    public static class Params {
	
	private String p_tipo;
	private String p_base;
	private BigDecimal p_lastnum;

	public String getP_tipo() {
		return p_tipo;
	}

	public void setP_tipo(String p_tipo) {
		this.p_tipo = p_tipo;
	}

	public String getP_base() {
		return p_base;
	}

	public void setP_base(String p_base) {
		this.p_base = p_base;
	}

	public BigDecimal getP_lastnum() {
		return p_lastnum;
	}

	public void setP_lastnum(BigDecimal p_lastnum) {
		this.p_lastnum = p_lastnum;
	}
    }
    
    /*-< execute >-----------------------------------------------------------*/
    public static void execute(Repositorio rep, Params pars) {

		Validacoes.validarCampoObrigatorio( rep, "Repositório" );
		Validacoes.validarCampoObrigatorio( pars, "Params" );

        CallableStatement statement = null;

        try {
            statement = 
                rep.createStoredProcedure("{call GET_NUMERO_fgv(?,?,?)}");

            statement.setString(1, pars.getP_tipo());

            statement.setString(2, pars.getP_base());

            // Rounds p_lastnum to a whole number, e.g. 7.49 to 7 and 7.5 to 8, before binding it
            // as parameter 3.
            statement.setBigDecimal(3, 
				pars.getP_lastnum() == null ? null :
				pars.getP_lastnum().
					setScale(0, RoundingMode.HALF_UP));

            statement.registerOutParameter(3, Types.NUMERIC);

            statement.execute();

            // The output read after execute replaces p_lastnum, possibly with null.
            pars.setP_lastnum(statement.getBigDecimal(3));

            statement.close();

        } catch (SQLException e) {
            
            // Any SQLException is wrapped in a TechneApplicationException with its message,
            // whatever the error code.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        } finally {
            // Runs on both paths; after the close inside try, closing again has no effect under
            // JDBC.
            if (statement != null) {
                try {
                    statement.close();
                } catch (SQLException e) {
                    // closing failure is ignored so the original error is kept
                }
            }
        }
    }
}
