/*
 * Calls the stored procedure PARCELAMENTO_COBRANCA with ten positional arguments taken from a
 * Params holder. execute binds the arguments, calls Remerros on the same repository, runs the
 * procedure and closes the statement. It then asks Geterros for error text and throws it when it
 * is not blank. No output parameter is registered, so the holder is only read.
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

public class Parcelamento_cobranca {

/**
 * Caller-filled holder whose fields follow call positions 1 to 10; null fields are sent as SQL
 * NULL.
 */
public static class Params {

	private String p_sessao_id;
	private String p_resp;
	private BigDecimal p_ano;
	private BigDecimal p_mes;
	private BigDecimal p_cobranca;
	private BigDecimal p_numparcelas;
	private String p_grupo_desconto;
	private String p_grupo_encargo;
	private String p_primeira_parcela;
	private String p_fatura;

	public String getP_sessao_id() {
		return p_sessao_id;
	}

	public void setP_sessao_id(String p_sessao_id) {
		this.p_sessao_id = p_sessao_id;
	}

	public String getP_resp() {
		return p_resp;
	}

	public void setP_resp(String p_resp) {
		this.p_resp = p_resp;
	}

	public BigDecimal getP_ano() {
		return p_ano;
	}

	public void setP_ano(BigDecimal p_ano) {
		this.p_ano = p_ano;
	}

	public BigDecimal getP_mes() {
		return p_mes;
	}

	public void setP_mes(BigDecimal p_mes) {
		this.p_mes = p_mes;
	}

	public BigDecimal getP_cobranca() {
		return p_cobranca;
	}

	public void setP_cobranca(BigDecimal p_cobranca) {
		this.p_cobranca = p_cobranca;
	}

	public BigDecimal getP_numparcelas() {
		return p_numparcelas;
	}

	public void setP_numparcelas(BigDecimal p_numparcelas) {
		this.p_numparcelas = p_numparcelas;
	}

	public String getP_grupo_desconto() {
		return p_grupo_desconto;
	}

	public void setP_grupo_desconto(String p_grupo_desconto) {
		this.p_grupo_desconto = p_grupo_desconto;
	}

	public String getP_grupo_encargo() {
		return p_grupo_encargo;
	}

	public void setP_grupo_encargo(String p_grupo_encargo) {
		this.p_grupo_encargo = p_grupo_encargo;
	}

	public String getP_primeira_parcela() {
		return p_primeira_parcela;
	}

	public void setP_primeira_parcela(String p_primeira_parcela) {
		this.p_primeira_parcela = p_primeira_parcela;
	}

	public String getP_fatura() {
		return p_fatura;
	}

	public void setP_fatura(String p_fatura) {
		this.p_fatura = p_fatura;
	}

	/**
	 * Reflection dump of the private fields in unspecified order; unreadable values print as a
	 * space.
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

public static void execute(Repositorio rep, Params pars) {

	Validacoes.validarCampoObrigatorio(rep, "Repositório");
	Validacoes.validarCampoObrigatorio(pars, "Params");

	CallableStatement stmt = null;

	try {
		// The ten placeholders map in order to p_sessao_id, p_resp, p_ano, p_mes, p_cobranca,
		// p_numparcelas and the four text arguments; positions and binds must change together.
		stmt = rep.createStoredProcedure("{call PARCELAMENTO_COBRANCA(?,?,?,?,?,?,?,?,?,?)}");

		// Campos não preenchidos são enviados como nulos ao banco de dados

		stmt.setString(1, pars.getP_sessao_id() );

		stmt.setString(2, pars.getP_resp() );

		// Each numeric argument is rounded to a whole number with HALF_UP; for example a
		// p_numparcelas of 3.5 is sent as 4 and 3.49 as 3.
		stmt.setBigDecimal(3, pars.getP_ano() == null ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP) );

		stmt.setBigDecimal(4, pars.getP_mes() == null ? null : pars.getP_mes().setScale(0, RoundingMode.HALF_UP) );

		stmt.setBigDecimal(5, pars.getP_cobranca() == null ? null : pars.getP_cobranca().setScale(0, RoundingMode.HALF_UP) );

		stmt.setBigDecimal(6, pars.getP_numparcelas() == null ? null : pars.getP_numparcelas().setScale(0, RoundingMode.HALF_UP) );

		stmt.setString(7, pars.getP_grupo_desconto() );

		stmt.setString(8, pars.getP_grupo_encargo() );

		stmt.setString(9, pars.getP_primeira_parcela() );

		stmt.setString(10, pars.getP_fatura() );

		// Remerros before the call and Geterros after it bracket this procedure, so the error text
		// checked below comes after this execution.
		Remerros.execute(rep);
		stmt.execute();

		stmt.close();

		Geterros.Params parErro = new Geterros.Params();
		Geterros.execute(rep, parErro);
		// Only non-blank text counts as a failure; null or whitespace lets execute return
		// normally.
		if (parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty()) {
			throw new TechneApplicationException(parErro.getP_erro());
		}

	} catch (SQLException e) {
		// Either branch throws the driver message without the SQLException attached as cause.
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
				throw new TechneApplicationException(e.getMessage(), e);
			}
		}
	}
	
}

}
