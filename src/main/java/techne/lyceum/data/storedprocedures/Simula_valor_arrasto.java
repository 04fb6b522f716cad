/*
 * Runs SIMULA_VALOR_ARRASTO with the seven values in Params and collects two results back into
 * that same object. execute first turns each value into its JDBC form: BigDecimals are rounded to
 * a fixed scale and java.util.Date becomes Timestamp. It then binds seven slots, where slots 1 to
 * 5 are inputs only and slots 6 and 7 are in/out. After the call, slots 6 and 7 overwrite
 * p_dtvencnova and p_valor_retorno, and the other five fields stay as the caller set them.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Simula_valor_arrasto{
	
	public static class Params{
		
		private String p_sessao_id;
		private BigDecimal p_boleto;
		private String p_aluno;
		private BigDecimal p_num_dias_venc;
		private Date p_dtlimitearrasto;
		private Date p_dtvencnova;
		private BigDecimal p_valor_retorno;

		public String getP_sessao_id() {
			return this.p_sessao_id;
		}

		public void setP_sessao_id(String p_sessao_id) {
			this.p_sessao_id = p_sessao_id;
		}

		public BigDecimal getP_boleto() {
			return this.p_boleto;
		}

		public void setP_boleto(BigDecimal p_boleto) {
			this.p_boleto = p_boleto;
		}

		public String getP_aluno() {
			return this.p_aluno;
		}

		public void setP_aluno(String p_aluno) {
			this.p_aluno = p_aluno;
		}

		public BigDecimal getP_num_dias_venc() {
			return this.p_num_dias_venc;
		}

		public void setP_num_dias_venc(BigDecimal p_num_dias_venc) {
			this.p_num_dias_venc = p_num_dias_venc;
		}

		public Date getP_dtlimitearrasto() {
			return this.p_dtlimitearrasto;
		}

		public void setP_dtlimitearrasto(Date p_dtlimitearrasto) {
			this.p_dtlimitearrasto = p_dtlimitearrasto;
		}

		public Date getP_dtvencnova() {
			return this.p_dtvencnova;
		}

		public void setP_dtvencnova(Date p_dtvencnova) {
			this.p_dtvencnova = p_dtvencnova;
		}

		public BigDecimal getP_valor_retorno() {
			return this.p_valor_retorno;
		}

		public void setP_valor_retorno(BigDecimal p_valor_retorno) {
			this.p_valor_retorno = p_valor_retorno;
		}

		@Override
		public String toString() {
			// Fields print in declared order as "name = value" lines; Date fields use
			// Date.toString and BigDecimals keep whatever scale they hold, since rounding only
			// happens while binding.
			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------")
					.append(this.getClass())
					.append("---------|")
					.append(lineSeparator);
			
			this.getClass().getMethods();
			Field[] fields = this.getClass().getDeclaredFields();
			
			if(fields != null && fields.length > 0){
				Field field = null;
				for(int i = 0 ; i < fields.length; i++){
					field = fields[i];
					field.setAccessible(true);
					
					buffer.append(field.getName());
					buffer.append(" = ");
					try{
						buffer.append(field.get(this));
					}
					catch(Exception e){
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
		try{
			stmt = rep.createStoredProcedure("{call SIMULA_VALOR_ARRASTO(?,?,?,?,?,?,?)}");
			stmt.setString(1, pars.getP_sessao_id());
			// Rounded to a whole number with HALF_UP before binding, e.g. 12.5 becomes 13 and
			// 12.49 becomes 12; a null field is bound as null instead of causing a
			// NullPointerException on setScale.
			stmt.setBigDecimal(2, pars.getP_boleto() == null ? null : pars.getP_boleto().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(3, pars.getP_aluno());
			stmt.setBigDecimal(4, pars.getP_num_dias_venc() == null ? null : pars.getP_num_dias_venc().setScale(0, RoundingMode.HALF_UP));
			// The Timestamp is built from getTime, so the time of day travels along with the date,
			// down to milliseconds.
			stmt.setTimestamp(5, pars.getP_dtlimitearrasto() == null ? null : new java.sql.Timestamp(pars.getP_dtlimitearrasto().getTime()));
			// Slot 6 is sent and then registered as TIMESTAMP, so the caller's date goes in and
			// the procedure's date replaces it afterwards.
			stmt.setTimestamp(6, pars.getP_dtvencnova() == null ? null : new java.sql.Timestamp(pars.getP_dtvencnova().getTime()));
			stmt.registerOutParameter(6, Types.TIMESTAMP);
			// Sent with six decimal places, so 1.2345675 goes in as 1.234568; registering it as
			// DECIMAL lets the procedure's value come back in the same slot.
			stmt.setBigDecimal(7, pars.getP_valor_retorno() == null ? null : pars.getP_valor_retorno().setScale(6, RoundingMode.HALF_UP));
			stmt.registerOutParameter(7, Types.DECIMAL);
			
			stmt.execute();
			// A null Timestamp stays null; otherwise it is turned back into a java.util.Date from
			// its milliseconds, so the field keeps the type its setter takes.
			pars.setP_dtvencnova(stmt.getTimestamp(6) == null ? null : new Date(stmt.getTimestamp(6).getTime()));
			// The returned value is stored as the driver gives it, with no rescaling to six
			// places.
			pars.setP_valor_retorno(stmt.getBigDecimal(7));
			
			stmt.close();
		}
		catch (SQLException e){
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
			else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		finally{
			// Covers the paths where execute or a getter throws before the explicit close.
			if (stmt != null)
			{
				try{
					stmt.close();
				} catch (SQLException e){
					throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	}
}
