/*
 * Calls the database procedure VALIDA_CPF_RESP_LEGAL with a person number and a CPF string, and
 * returns its text result in the same Params object. The caller fills a Params, calls execute,
 * then reads p_retorno. Remerros is run on the repository before the call and Geterros after it.
 * Any non-blank error text from Geterros becomes a TechneApplicationException. SQLException
 * messages, including those carrying the #LYCERROR# marker, are turned into the same exception
 * type.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/*
 * VALIDA_CPF_RESP_LEGAL
 */
public class Valida_cpf_resp_legal {
	/**
	 * Marker looked for in SQLException messages; only the text after its first occurrence is
	 * passed on.
	 */
	private static String LYCERROR = "#LYCERROR#";	

	/**
	 * Holds both the inputs and the output of one call; execute writes p_retorno back into this
	 * same instance.
	 */
	public static class Params {
		private java.math.BigDecimal p_pessoa;
		public java.math.BigDecimal getP_pessoa() {
			return this.p_pessoa;
		}
		public void setP_pessoa(java.math.BigDecimal o) {
			this.p_pessoa = o;
		}

		private String p_resp_cpf;
		public String getP_resp_cpf() {
			return this.p_resp_cpf;
		}
		public void setP_resp_cpf(String o) {
			this.p_resp_cpf = o;
		}

		private String p_retorno;
		public String getP_retorno() {
			return this.p_retorno;
		}
		public void setP_retorno(String o) {
			this.p_retorno = o;
		}

		@Override
		public String toString() {
			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			getClass().getMethods();
			Field[] campos = getClass().getDeclaredFields();
			if ((campos!=null) && (campos.length>0)) {
				Field campo = null;
				for (int i = 0; i < campos.length; i++) {
					campo = campos[i];
					campo.setAccessible(true);
					buffer.append(campo.getName());
					buffer.append(" = ");
					try {
						buffer.append(campo.get(this));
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
			stmt = rep.createStoredProcedure("{call VALIDA_CPF_RESP_LEGAL(?,?,?)}");
			// Rounded to a whole number before binding, e.g. 12.5 becomes 13; a null binds SQL
			// NULL.
			stmt.setBigDecimal(1,pars.getP_pessoa()!=null ? pars.getP_pessoa().setScale(0,RoundingMode.HALF_UP) : null);
			stmt.setString(2,pars.getP_resp_cpf());
			stmt.setString(3,pars.getP_retorno());
			// Parameter 3 is bound as input and also registered as output, so it acts as in/out
			// and is read back after execute.
			stmt.registerOutParameter(3, Types.VARCHAR);
			// Runs before the procedure; Geterros is consulted only after the procedure has run
			// and its output has been copied.
			Remerros.execute(rep);
			stmt.execute();
			pars.setP_retorno(stmt.getString(3));
			stmt.close();
			Geterros.Params parErro = new Geterros.Params();
			Geterros.execute(rep, parErro);
			// A null, empty or whitespace-only p_erro counts as no error; anything else aborts
			// with that text, even though p_retorno has already been set.
			if( parErro.getP_erro()!=null && !parErro.getP_erro().trim().isEmpty() )
				throw new TechneApplicationException(parErro.getP_erro());
		} catch (SQLException e) {
			// Codes above 50000 pass the driver message through unchanged.
			if (e.getErrorCode()>50000)
				throw new TechneApplicationException(e.getMessage());
			else {
				// Example: "abc#LYCERROR#xyz" yields "xyz". If the message is exactly the marker,
				// or nothing follows it, nothing is thrown and execute returns normally.
				if (e.getMessage().contains(LYCERROR)) {
					if (!e.getMessage().equals(LYCERROR)) {
						String msg = e.getMessage().substring(e.getMessage().indexOf(LYCERROR)+LYCERROR.length());
						if (msg!=null && msg.length()>0)
							throw new TechneApplicationException(msg);
					}
				}else
					throw new TechneApplicationException(e.getMessage());
			}
		} finally {
			// The try may already have closed the statement; this close covers paths where an
			// exception skipped that line.
			if (stmt!=null){
				try {
					stmt.close();
				} catch (SQLException e1) {
					throw new TechneApplicationException(e1.getMessage(),e1);
				}
			}
		}
	}

}
