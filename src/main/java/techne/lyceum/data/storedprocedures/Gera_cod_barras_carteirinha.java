/*
 * Calls GERA_COD_BARRAS_CARTEIRINHA with five positional arguments from a Params bean and copies
 * the procedure's two text outputs, parameters 4 and 5, back into that bean. The caller reads
 * p_cod_barras and p_msg_erro from the same Params instance after execute returns. Any error text
 * the procedure returns stays in p_msg_erro and is not raised here.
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

public class Gera_cod_barras_carteirinha {

	/**
	 * One field per placeholder, in call order. The first two numbers are rounded to whole values
	 * before binding, for example 3.5 becomes 4.
	 */
	public static class Params {
		private BigDecimal p_pessoa;           
		private BigDecimal p_via_carteirinha;  
		private String p_aluno;                
		private String p_cod_barras;           
		private String p_msg_erro;             

		public BigDecimal getP_pessoa() {
			return p_pessoa;
		}
		public void setP_pessoa(BigDecimal p_pessoa) {
			this.p_pessoa = p_pessoa;
		}
		public BigDecimal getP_via_carteirinha() {
			return p_via_carteirinha;
		}
		public void setP_via_carteirinha(BigDecimal p_via_carteirinha) {
			this.p_via_carteirinha = p_via_carteirinha;
		}
		public String getP_aluno() {
			return p_aluno;
		}
		public void setP_aluno(String p_aluno) {
			this.p_aluno = p_aluno;
		}
		public String getP_cod_barras() {
			return p_cod_barras;
		}
		public void setP_cod_barras(String p_cod_barras) {
			this.p_cod_barras = p_cod_barras;
		}
		public String getP_msg_erro() {
			return p_msg_erro;
		}
		public void setP_msg_erro(String p_msg_erro) {
			this.p_msg_erro = p_msg_erro;
		}	
		
		/**
		 * Lists every declared field as "name = value" under a header line holding the class, for
		 * example a line reading "p_aluno = null" when that field is unset.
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
	 * Binds pars by position and runs the procedure. Unlike the other procedure wrappers, it does
	 * not call Remerros or Geterros; it only returns the output values.
	 */
	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			stmt = rep.createStoredProcedure("{call GERA_COD_BARRAS_CARTEIRINHA(?,?,?,?,?)}");
			stmt.setBigDecimal(1, pars.getP_pessoa() == null ? null : pars.getP_pessoa().setScale(0, RoundingMode.HALF_UP));           
			stmt.setBigDecimal(2, pars.getP_via_carteirinha() == null ? null : pars.getP_via_carteirinha().setScale(0, RoundingMode.HALF_UP));  
			stmt.setString(3, pars.getP_aluno());                         
			stmt.setString(4, pars.getP_cod_barras());                    
			// Index 4 and index 5 are both set and registered as VARCHAR, so whatever the caller
			// put in them is sent in and then replaced by the procedure's values.
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.setString(5, pars.getP_msg_erro());  
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.execute();
			// Both outputs are read before close(), since reading from a closed statement throws
			// SQLException.
			pars.setP_cod_barras(stmt.getString(4));
			pars.setP_msg_erro(stmt.getString(5));
			stmt.close();
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		} finally {
			// The finally block closes the statement on every path; the second close after a
			// normal run has no effect.
			if(stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	}
}
