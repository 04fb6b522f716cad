/*
 * Runs SITUACAOFINANOK with the values in Params and returns a status and a message through that
 * same object. Slots 1 to 4 are inputs, with p_ano and p_periodo rounded to whole numbers. Slots 5
 * and 6 are in/out, and after the call they overwrite p_sitfinanok and p_msg_erro. execute raises
 * nothing based on p_msg_erro, so the caller has to read both output fields to learn the outcome.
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

public class Situacaofinanok{
	
	public static class Params{
		
		private String p_aluno;
		private String pverificasoprimparcprematr;
		private BigDecimal p_ano;
		private BigDecimal p_periodo;
		private String p_sitfinanok;
		private String p_msg_erro;

		public String getP_aluno() {
			return this.p_aluno;
		}

		public void setP_aluno(String p_aluno) {
			this.p_aluno = p_aluno;
		}

		public String getPverificasoprimparcprematr() {
			return this.pverificasoprimparcprematr;
		}

		public void setPverificasoprimparcprematr(String pverificasoprimparcprematr) {
			this.pverificasoprimparcprematr = pverificasoprimparcprematr;
		}

		public BigDecimal getP_ano() {
			return this.p_ano;
		}

		public void setP_ano(BigDecimal p_ano) {
			this.p_ano = p_ano;
		}

		public BigDecimal getP_periodo() {
			return this.p_periodo;
		}

		public void setP_periodo(BigDecimal p_periodo) {
			this.p_periodo = p_periodo;
		}

		public String getP_sitfinanok() {
			return this.p_sitfinanok;
		}

		public void setP_sitfinanok(String p_sitfinanok) {
			this.p_sitfinanok = p_sitfinanok;
		}

		public String getP_msg_erro() {
			return this.p_msg_erro;
		}

		public void setP_msg_erro(String p_msg_erro) {
			this.p_msg_erro = p_msg_erro;
		}

		@Override
		public String toString() {
			// Lists each declared field as "name = value" through reflection, with a single space
			// for values that cannot be read.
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
			stmt = rep.createStoredProcedure("{call SITUACAOFINANOK(?,?,?,?,?,?)}");
			stmt.setString(1, pars.getP_aluno());
			stmt.setString(2, pars.getPverificasoprimparcprematr());
			// Year and period are rounded with HALF_UP to whole numbers, e.g. 1.5 becomes 2 and
			// 1.4 becomes 1; null is bound as null rather than failing on setScale.
			stmt.setBigDecimal(3, pars.getP_ano() == null ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(4, pars.getP_periodo() == null ? null : pars.getP_periodo().setScale(0, RoundingMode.HALF_UP));
			// Set and then registered as CHAR, so the caller's value goes in and the procedure's
			// value replaces it; a CHAR result may come back blank-padded to the column width.
			stmt.setString(5, pars.getP_sitfinanok());
			stmt.registerOutParameter(5, Types.CHAR);
			// Registered as VARCHAR, so the message comes back at its own length.
			stmt.setString(6, pars.getP_msg_erro());
			stmt.registerOutParameter(6, Types.VARCHAR);
			
			stmt.execute();
			// Both outputs overwrite the caller's fields, and become null when the procedure
			// returns SQL NULL.
			pars.setP_sitfinanok(stmt.getString(5));
			pars.setP_msg_erro(stmt.getString(6));
			
			stmt.close();
		}
		catch (SQLException e){
			// Both branches raise the same TechneApplicationException built from the message only.
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
			else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		finally{
			// Closes the statement on every exit, including when execute or a getter throws.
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
