/*
 * Calls the database procedure HORARIO_AULA_VALID with eight inputs and two in-out text values,
 * then copies those outputs into p_return and p_mensagem. execute binds parameters 1 to 10 by
 * position: strings as given, decimals rounded to whole numbers, and slots 9 and 10 registered as
 * CHAR and VARCHAR outputs. Callers fill the inputs, call execute, then inspect p_return and
 * p_mensagem; a driver error arrives as a TechneApplicationException instead.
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

/*-< HORARIO_AULA_VALID >---------------------------------------------------*/
public class Horario_aula_valid 
{
    /*-< Params >------------------------------------------------------------*/
    public static class Params {
	
	private String p_turno;
	private String p_faculdade;
	private BigDecimal p_dia_semana;
	private BigDecimal p_aula;
	private String p_disciplina;
	private String p_turma;
	private BigDecimal p_ano;
	private BigDecimal p_semestre;
	/**
	 * This field and p_mensagem are both overwritten by execute with the procedure's outputs, so
	 * any value set beforehand serves only as input.
	 */
	private String p_return;
	private String p_mensagem;


	public String getP_turno() {
		return p_turno;
	}


	public void setP_turno(String p_turno) {
		this.p_turno = p_turno;
	}


	public String getP_faculdade() {
		return p_faculdade;
	}


	public void setP_faculdade(String p_faculdade) {
		this.p_faculdade = p_faculdade;
	}


	public BigDecimal getP_dia_semana() {
		return p_dia_semana;
	}


	public void setP_dia_semana(BigDecimal p_dia_semana) {
		this.p_dia_semana = p_dia_semana;
	}


	public BigDecimal getP_aula() {
		return p_aula;
	}


	public void setP_aula(BigDecimal p_aula) {
		this.p_aula = p_aula;
	}


	public String getP_disciplina() {
		return p_disciplina;
	}


	public void setP_disciplina(String p_disciplina) {
		this.p_disciplina = p_disciplina;
	}


	public String getP_turma() {
		return p_turma;
	}


	public void setP_turma(String p_turma) {
		this.p_turma = p_turma;
	}


	public BigDecimal getP_ano() {
		return p_ano;
	}


	public void setP_ano(BigDecimal p_ano) {
		this.p_ano = p_ano;
	}


	public BigDecimal getP_semestre() {
		return p_semestre;
	}


	public void setP_semestre(BigDecimal p_semestre) {
		this.p_semestre = p_semestre;
	}


	public String getP_return() {
		return p_return;
	}


	public void setP_return(String p_return) {
		this.p_return = p_return;
	}


	public String getP_mensagem() {
		return p_mensagem;
	}


	public void setP_mensagem(String p_mensagem) {
		this.p_mensagem = p_mensagem;
	}


	@Override
	public String toString() {
		// For a Params with only p_turno set to "M", the output has a header followed by lines
		// such as "p_turno = M" and "p_aula = null".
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
                rep.createStoredProcedure("{call HORARIO_AULA_VALID(?,?,?,?,?,?,?,?,?,?)}");

            statement.setString(1, pars.getP_turno());

            statement.setString(2, pars.getP_faculdade());

            // Each decimal input is rounded to scale 0 with HALF_UP, e.g. a p_dia_semana of 2.5
            // becomes 3 and 2.4 becomes 2; null is bound as SQL NULL.
            statement.setBigDecimal(3, 
				pars.getP_dia_semana() == null ? null :
				pars.getP_dia_semana().
					setScale(0, RoundingMode.HALF_UP));

            statement.setBigDecimal(4, 
				pars.getP_aula() == null ? null :
				pars.getP_aula().
					setScale(0, RoundingMode.HALF_UP));

            statement.setString(5, pars.getP_disciplina());

            statement.setString(6, pars.getP_turma());

            statement.setBigDecimal(7, 
				pars.getP_ano() == null ? null :
				pars.getP_ano().
					setScale(0, RoundingMode.HALF_UP));

            statement.setBigDecimal(8, 
				pars.getP_semestre() == null ? null :
				pars.getP_semestre().
					setScale(0, RoundingMode.HALF_UP));

            // Slots 9 and 10 are set before being registered as CHAR and VARCHAR outputs, making
            // them in-out values that getString(9) and getString(10) read after the call.
            statement.setString(9, pars.getP_return());

            statement.registerOutParameter(9, Types.CHAR);

            statement.setString(10, pars.getP_mensagem());

            statement.registerOutParameter(10, Types.VARCHAR);

            statement.execute();

            // Read only after execute; either result may be null if the procedure leaves it unset.
            pars.setP_return(statement.getString(9));

            pars.setP_mensagem(statement.getString(10));

            // Closed here on success; the finally block closes again, which is a no-op for a
            // closed JDBC statement.
            statement.close();

        } catch (SQLException e) {
            
            // The error code is tested, but both branches throw the same way with the driver
            // message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        } finally {
            // Also runs when execute throws, so the statement is closed on the error path too; a
            // failure here surfaces as a TechneApplicationException with the SQLException as
            // cause.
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
