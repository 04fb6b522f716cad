/*
 * Calls the stored procedure PRE_MATRICULA_EXCLUSAO with six positional arguments from a Params
 * holder and returns nothing. Unlike the other procedure wrappers here, execute neither calls
 * Remerros nor reads Geterros afterwards. A failure therefore reaches the caller only as an
 * SQLException, rethrown as TechneApplicationException. The statement is closed after the call and
 * again in finally.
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

public class Pre_matricula_exclusao {

/**
 * Holder for the six arguments in call order; unset fields are bound as SQL NULL.
 */
public static class Params {

	private String p_sessao_id;
	private String p_aluno;
	private BigDecimal p_uid;
	private String p_transf_matr;
	private String p_evadido;
	private String p_checa_coreq;

	public String getP_sessao_id() {
		return p_sessao_id;
	}

	public void setP_sessao_id(String p_sessao_id) {
		this.p_sessao_id = p_sessao_id;
	}

	public String getP_aluno() {
		return p_aluno;
	}

	public void setP_aluno(String p_aluno) {
		this.p_aluno = p_aluno;
	}

	public BigDecimal getP_uid() {
		return p_uid;
	}

	public void setP_uid(BigDecimal p_uid) {
		this.p_uid = p_uid;
	}

	public String getP_transf_matr() {
		return p_transf_matr;
	}

	public void setP_transf_matr(String p_transf_matr) {
		this.p_transf_matr = p_transf_matr;
	}

	public String getP_evadido() {
		return p_evadido;
	}

	public void setP_evadido(String p_evadido) {
		this.p_evadido = p_evadido;
	}

	public String getP_checa_coreq() {
		return p_checa_coreq;
	}

	public void setP_checa_coreq(String p_checa_coreq) {
		this.p_checa_coreq = p_checa_coreq;
	}

	/**
	 * Lists each declared field and its value through reflection, in no guaranteed order.
	 */
	@Override
	public String toString() {
		String lineSeparator = System.getProperty("line.separator");
		StringBuffer buffer = new StringBuffer(lineSeparator);
		buffer.append("|---------");
		buffer.append(this.getClass());
		buffer.append("---------|");
		buffer.append(lineSeparator);
		this.getClass().getMethods();
		Field[] fields = this.getClass().getDeclaredFields();
		if (fields != null && fields.length > 0) {
			Field field = null;
			for (int i = 0; i < fields.length; i++) {
				field = fields[i];
				field.setAccessible(true);
				buffer.append(field.getName());
				buffer.append(" = ");
				try {
					buffer.append(field.get(this));
				} catch (Exception e) {
					buffer.append(" ");
				}
				buffer.append(lineSeparator);
			}
		}
		return buffer.toString();
	}

}

/**
 * rep and pars must be non-null; without the Geterros check, errors the procedure records but does
 * not raise as SQLException are not reported here.
 */
public static void execute(Repositorio rep, Params pars) {

	Validacoes.validarCampoObrigatorio(rep, "Repositório");
	Validacoes.validarCampoObrigatorio(pars, "Params");

	CallableStatement stmt = null;

	try {
		stmt = rep.createStoredProcedure("{call PRE_MATRICULA_EXCLUSAO(?,?,?,?,?,?)}");

		// Campos não preenchidos são enviados como nulos ao banco de dados

		stmt.setString(1, pars.getP_sessao_id() );

		stmt.setString(2, pars.getP_aluno() );

		// p_uid is rounded to a whole number with HALF_UP, so 41.5 is sent as 42.
		stmt.setBigDecimal(3, pars.getP_uid() == null ? null : pars.getP_uid().setScale(0, RoundingMode.HALF_UP) );

		stmt.setString(4, pars.getP_transf_matr() );

		stmt.setString(5, pars.getP_evadido() );

		stmt.setString(6, pars.getP_checa_coreq() );

		stmt.execute();

		stmt.close();

	} catch (SQLException e) {
		// The driver message is wrapped as is; the error code does not change which exception is
		// thrown.
		int errorCode = e.getErrorCode(); 
		if (errorCode > 50000) {
			throw new TechneApplicationException(e.getMessage());
		} else {
			throw new TechneApplicationException(e.getMessage());
		}
		
	}finally{
		if(stmt != null){
			try {
				stmt.close();
			} catch (SQLException e) {
				// An exception thrown while closing in finally replaces any exception already
				// propagating from the try block.
				throw new TechneApplicationException(e.getMessage(), e);
			}
		}
	}
	
}

}
