/*
 * Calls the database procedure s_PreSituacaoFinanOK through a JDBC CallableStatement, exchanging
 * ten arguments through the nested Params bean. The caller prepares Params, passes it with a
 * Repositorio to execute, and reads back p_sitfinanok and p_msg_erro, which are registered as
 * outputs at indexes 5 and 6. The remaining fields are input only and are not touched. Every
 * SQLException, whether from the call or from closing, is rethrown as TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

@SuppressWarnings("unused")
public class S_presituacaofinanok {

	/**
	 * Holder for the ten arguments, declared in placeholder order. Execute mutates it in place
	 * rather than returning a result.
	 */
	public static class Params {
		private String p_aluno;
		private String pverificasoprimparcprematr;
		private BigDecimal p_ano;
		private BigDecimal p_periodo;
		private String p_sitfinanok;
		private String p_msg_erro;
		private String p_tipodivida;
		private BigDecimal p_anoref;
		private BigDecimal p_mesref;
		/**
		 * Bound as placeholder 10 through a Timestamp, so both the date and the time of day are
		 * passed.
		 */
		private Date p_data_limite;
		public String getP_aluno() {
			return p_aluno;
		}
		public void setP_aluno(String p_aluno) {
			this.p_aluno = p_aluno;
		}
		public String getPverificasoprimparcprematr() {
			return pverificasoprimparcprematr;
		}
		public void setPverificasoprimparcprematr(String pverificasoprimparcprematr) {
			this.pverificasoprimparcprematr = pverificasoprimparcprematr;
		}
		public BigDecimal getP_ano() {
			return p_ano;
		}
		public void setP_ano(BigDecimal p_ano) {
			this.p_ano = p_ano;
		}
		public BigDecimal getP_periodo() {
			return p_periodo;
		}
		public void setP_periodo(BigDecimal p_periodo) {
			this.p_periodo = p_periodo;
		}
		public String getP_sitfinanok() {
			return p_sitfinanok;
		}
		public void setP_sitfinanok(String p_sitfinanok) {
			this.p_sitfinanok = p_sitfinanok;
		}
		public String getP_msg_erro() {
			return p_msg_erro;
		}
		public void setP_msg_erro(String p_msg_erro) {
			this.p_msg_erro = p_msg_erro;
		}
		public String getP_tipodivida() {
			return p_tipodivida;
		}
		public void setP_tipodivida(String p_tipodivida) {
			this.p_tipodivida = p_tipodivida;
		}
		public BigDecimal getP_anoref() {
			return p_anoref;
		}
		public void setP_anoref(BigDecimal p_anoref) {
			this.p_anoref = p_anoref;
		}
		public BigDecimal getP_mesref() {
			return p_mesref;
		}
		public void setP_mesref(BigDecimal p_mesref) {
			this.p_mesref = p_mesref;
		}
		public Date getP_data_limite() {
			return p_data_limite;
		}
		public void setP_data_limite(Date p_data_limite) {
			this.p_data_limite = p_data_limite;
		}
		/**
		 * Lists each declared field as "name = value" by reflection under a class header. A field
		 * that cannot be read shows a blank.
		 */
		@Override
		public String toString() {
			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------"); buffer.append(this.getClass()); buffer.append("---------|"); buffer.append(lineSeparator);
			Method ms[] = this.getClass().getMethods();
		    Field fs[] = this.getClass().getDeclaredFields();
		    if ( fs != null && fs.length > 0 ) {
		    	Field f = null;
		    	for ( int i=0; i<fs.length; i++ ) {
		    		f = fs[i];
		    		f.setAccessible(true);
		    		buffer.append(f.getName()); buffer.append(" = ");
		    		try {buffer.append(f.get(this));} catch (Exception ex) {buffer.append(" ");}
		    		buffer.append(lineSeparator);
		    	}
		    }
			return buffer.toString();
		}
	}
	
	/**
	 * Binds arguments 1 to 10 by position, executes, and copies the two outputs into pars.
	 */
	public static void execute(Repositorio rep, Params pars) {
	
		Validacoes.validarCampoObrigatorio(rep,"Repositório");
		Validacoes.validarCampoObrigatorio(pars,"Params");
		
		CallableStatement stmt = null;
		try {
			// The ten question marks are matched by index to the set and register calls below. Any
			// change to the procedure's argument list must renumber them all.
			stmt = rep.createStoredProcedure("{call s_PreSituacaoFinanOK(?,?,?,?,?,?,?,?,?,?)}");
			stmt.setString(1, pars.getP_aluno());
			stmt.setString(2, pars.getPverificasoprimparcprematr());
			// HALF_UP rounding to scale 0 sends whole numbers only: 3.5 becomes 4 and 3.4 becomes
			// 3. A null is forwarded without calling setScale.
			stmt.setBigDecimal(3, pars.getP_ano()==null ? null : pars.getP_ano().setScale(0,RoundingMode.HALF_UP));
			stmt.setBigDecimal(4, pars.getP_periodo()==null ? null : pars.getP_periodo().setScale(0,RoundingMode.HALF_UP));
			stmt.setString(5, pars.getP_sitfinanok());
			// Binding a value and then registering the same index turns placeholder 5 into INOUT,
			// returned as CHAR. Placeholder 6 is treated the same way as VARCHAR.
			stmt.registerOutParameter(5, java.sql.Types.CHAR);
			stmt.setString(6, pars.getP_msg_erro());
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.setString(7, pars.getP_tipodivida());
			stmt.setBigDecimal(8, pars.getP_anoref()==null ? null : pars.getP_anoref().setScale(0,RoundingMode.HALF_UP));
			stmt.setBigDecimal(9, pars.getP_mesref()==null ? null : pars.getP_mesref().setScale(0,RoundingMode.HALF_UP));
			// Built from getTime, so the Timestamp keeps the Date's exact instant. A null date is
			// sent as null instead of being dereferenced.
			stmt.setTimestamp(10, pars.getP_data_limite()==null ? null : new Timestamp(pars.getP_data_limite().getTime()));
			stmt.execute();
			// Read after execute, replacing what was sent. SQL NULL comes back as a null String.
			pars.setP_sitfinanok( stmt.getString(5) ); 
			pars.setP_msg_erro( stmt.getString(6) ); 
			// The close in finally repeats this one, which JDBC allows as a no-op, and also covers
			// failures before this line.
			stmt.close();
		} catch (SQLException ex) {
			if (ex.getErrorCode() > 50000) {
				throw new TechneApplicationException(ex.getMessage());
			} else {
				throw new TechneApplicationException(ex.getMessage());
			}
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					// Wraps a close failure with its SQLException as the cause. Thrown from
					// finally, it would override an exception already leaving the try block.
					throw new TechneApplicationException(e.getMessage(),e);
				}
			}
		}	
	}
	
}
