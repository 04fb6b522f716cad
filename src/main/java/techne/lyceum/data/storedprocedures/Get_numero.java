/*
 * Runs the database procedure GET_NUMERO with two text inputs and one in-out number, writing the
 * returned number back into p_lastnum. The sequence is fixed: bind parameters 1 to 3 by position,
 * register 3 as output, execute, then copy the output into Params. Params must be filled before
 * execute and read after it, since execute returns nothing.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/*-< GET_NUMERO >-----------------------------------------------------------*/
public class Get_numero 
{
    /*-< Params >------------------------------------------------------------*/
    public static class Params {
	
	private String p_tipo;
	private String p_base;
	/**
	 * Holds the value sent as parameter 3 before the call and the procedure's output after it,
	 * which may be null.
	 */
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


	@Override
	public String toString() {
		// One header line, then a line per field, such as "p_tipo = null" for a field never set.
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
    public static void execute(Repositorio rep, Params pars) {

		Validacoes.validarCampoObrigatorio( rep, "Repositório" );
		Validacoes.validarCampoObrigatorio( pars, "Params" );

        CallableStatement statement = null;

        try {
            statement = 
                rep.createStoredProcedure("{call GET_NUMERO(?,?,?)}");

            statement.setString(1, pars.getP_tipo());

            statement.setString(2, pars.getP_base());

            // A p_lastnum of 41.5 is sent as 42 after HALF_UP rounding to scale 0; a null stays
            // SQL NULL.
            statement.setBigDecimal(3, 
				pars.getP_lastnum() == null ? null :
				pars.getP_lastnum().
					setScale(0, RoundingMode.HALF_UP));

            statement.registerOutParameter(3, Types.NUMERIC);

            statement.execute();

            // Overwrites the caller's input value, so the number sent in is not kept after the
            // call.
            pars.setP_lastnum(statement.getBigDecimal(3));

            statement.close();

        } catch (SQLException e) {
            
            // Error codes above 50000 and all others take the same path: a
            // TechneApplicationException holding the driver's message.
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
