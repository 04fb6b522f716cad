/*
 * Calls the database procedure GET_NUM_COBRANCA and hands its result back inside the Params object
 * it was given. execute binds two inputs and one in-out number by position, runs the call, then
 * overwrites p_num_cobranca with the procedure's output. Callers fill Params first and read
 * p_num_cobranca afterwards, and any SQLException reaches them as a TechneApplicationException.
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

/*-< GET_NUM_COBRANCA >-----------------------------------------------------*/
public class Get_num_cobranca 
{
    /*-< Params >------------------------------------------------------------*/
    public static class Params {
	
	private BigDecimal p_lanc_deb;
	private String p_codigo_lanc;
	/**
	 * In-out value: sent as parameter 3 and replaced by the procedure's output once execute
	 * returns.
	 */
	private BigDecimal p_num_cobranca;


	public BigDecimal getP_lanc_deb() {
		return p_lanc_deb;
	}


	public void setP_lanc_deb(BigDecimal p_lanc_deb) {
		this.p_lanc_deb = p_lanc_deb;
	}


	public String getP_codigo_lanc() {
		return p_codigo_lanc;
	}


	public void setP_codigo_lanc(String p_codigo_lanc) {
		this.p_codigo_lanc = p_codigo_lanc;
	}


	public BigDecimal getP_num_cobranca() {
		return p_num_cobranca;
	}


	public void setP_num_cobranca(BigDecimal p_num_cobranca) {
		this.p_num_cobranca = p_num_cobranca;
	}


	@Override
	public String toString() {
		// Builds a header with the class name, then one "name = value" line per declared field,
		// using a single space when a field cannot be read; getDeclaredFields promises no field
		// order.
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
                rep.createStoredProcedure("{call GET_NUM_COBRANCA(?,?,?)}");

            // Decimals are rounded to whole numbers before binding: HALF_UP turns 12.5 into 13,
            // 12.4 into 12 and -2.5 into -3, while null is bound as SQL NULL.
            statement.setBigDecimal(1, 
				pars.getP_lanc_deb() == null ? null :
				pars.getP_lanc_deb().
					setScale(0, RoundingMode.HALF_UP));

            statement.setString(2, pars.getP_codigo_lanc());

            statement.setBigDecimal(3, 
				pars.getP_num_cobranca() == null ? null :
				pars.getP_num_cobranca().
					setScale(0, RoundingMode.HALF_UP));

            // Registering the already set parameter 3 as NUMERIC output makes it in-out, and
            // getBigDecimal(3) depends on this registration.
            statement.registerOutParameter(3, Types.NUMERIC);

            statement.execute();

            pars.setP_num_cobranca(statement.getBigDecimal(3));

            // The finally block closes again, which JDBC defines as having no effect on a closed
            // statement.
            statement.close();

        } catch (SQLException e) {
            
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
