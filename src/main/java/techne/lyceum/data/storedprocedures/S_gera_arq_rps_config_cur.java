/*
 * Runs the database procedure S_gera_arq_rps_config_cur through a JDBC CallableStatement and
 * carries its values in the nested Params bean. A caller fills Params, passes it with a
 * Repositorio to execute, and afterwards reads the same object. The thirteen string fields are
 * sent in and then overwritten with what the procedure returns, while p_cobranca_boleto is only
 * sent. Params holds all the shared state, so the object passed in is changed in place. Any
 * SQLException raised while calling or closing reaches the caller as a TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

@SuppressWarnings("unused")
public class S_gera_arq_rps_config_cur {

	/**
	 * Mutable holder for the procedure's arguments. The fields are declared in the same order as
	 * placeholders 1 to 14 of the call, and execute both reads and writes them.
	 */
	public static class Params {
		private String p_situacao;
		private String p_naturezaoperacao;
		private String p_regimeesptrib;
		private String p_simplesnacional;
		private String p_incentcultural;
		private String p_status;
		private String p_descontoincond;
		private String p_codigocnae;
		private String p_codigotributacaomunicipio;
		private String p_discriminacaoservico;
		private String p_exigibilidadeiss;
		private String p_tipotributacao;
		private String p_codigoitemlistaservico;
		/**
		 * Sent as placeholder 14 after rounding to a whole number. It is never registered as an
		 * output, so execute leaves this field unchanged.
		 */
		private BigDecimal p_cobranca_boleto;
		public String getP_situacao() {
			return p_situacao;
		}
		public void setP_situacao(String p_situacao) {
			this.p_situacao = p_situacao;
		}
		public String getP_naturezaoperacao() {
			return p_naturezaoperacao;
		}
		public void setP_naturezaoperacao(String p_naturezaoperacao) {
			this.p_naturezaoperacao = p_naturezaoperacao;
		}
		public String getP_regimeesptrib() {
			return p_regimeesptrib;
		}
		public void setP_regimeesptrib(String p_regimeesptrib) {
			this.p_regimeesptrib = p_regimeesptrib;
		}
		public String getP_simplesnacional() {
			return p_simplesnacional;
		}
		public void setP_simplesnacional(String p_simplesnacional) {
			this.p_simplesnacional = p_simplesnacional;
		}
		public String getP_incentcultural() {
			return p_incentcultural;
		}
		public void setP_incentcultural(String p_incentcultural) {
			this.p_incentcultural = p_incentcultural;
		}
		public String getP_status() {
			return p_status;
		}
		public void setP_status(String p_status) {
			this.p_status = p_status;
		}
		public String getP_descontoincond() {
			return p_descontoincond;
		}
		public void setP_descontoincond(String p_descontoincond) {
			this.p_descontoincond = p_descontoincond;
		}
		public String getP_codigocnae() {
			return p_codigocnae;
		}
		public void setP_codigocnae(String p_codigocnae) {
			this.p_codigocnae = p_codigocnae;
		}
		public String getP_codigotributacaomunicipio() {
			return p_codigotributacaomunicipio;
		}
		public void setP_codigotributacaomunicipio(String p_codigotributacaomunicipio) {
			this.p_codigotributacaomunicipio = p_codigotributacaomunicipio;
		}
		public String getP_discriminacaoservico() {
			return p_discriminacaoservico;
		}
		public void setP_discriminacaoservico(String p_discriminacaoservico) {
			this.p_discriminacaoservico = p_discriminacaoservico;
		}
		public String getP_exigibilidadeiss() {
			return p_exigibilidadeiss;
		}
		public void setP_exigibilidadeiss(String p_exigibilidadeiss) {
			this.p_exigibilidadeiss = p_exigibilidadeiss;
		}
		public String getP_tipotributacao() {
			return p_tipotributacao;
		}
		public void setP_tipotributacao(String p_tipotributacao) {
			this.p_tipotributacao = p_tipotributacao;
		}
		public String getP_codigoitemlistaservico() {
			return p_codigoitemlistaservico;
		}
		public void setP_codigoitemlistaservico(String p_codigoitemlistaservico) {
			this.p_codigoitemlistaservico = p_codigoitemlistaservico;
		}
		public BigDecimal getP_cobranca_boleto() {
			return p_cobranca_boleto;
		}
		public void setP_cobranca_boleto(BigDecimal p_cobranca_boleto) {
			this.p_cobranca_boleto = p_cobranca_boleto;
		}
		/**
		 * Builds a debug dump: a header with the runtime class, then one "name = value" line per
		 * declared field. The fields are read by reflection, so a new field shows up without
		 * editing this method.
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
		    		// The fields are private, so access must be enabled before get. Reflection
		    		// does not promise any particular field order.
		    		f.setAccessible(true);
		    		buffer.append(f.getName()); buffer.append(" = ");
		    		// A value that cannot be read prints as a blank instead of aborting the whole
		    		// dump. A null value is appended as the text "null".
		    		try {buffer.append(f.get(this));} catch (Exception ex) {buffer.append(" ");}
		    		buffer.append(lineSeparator);
		    	}
		    }
			return buffer.toString();
		}
	}
	
	/**
	 * Binds all fourteen placeholders, runs the call and copies outputs 1 to 13 back into pars.
	 * Nothing is returned, so the caller finds the result in pars.
	 */
	public static void execute(Repositorio rep, Params pars) {
	
		Validacoes.validarCampoObrigatorio(rep,"Repositório");
		Validacoes.validarCampoObrigatorio(pars,"Params");
		
		CallableStatement stmt = null;
		try {
			// Uses JDBC escape syntax. The question marks are filled by index, so adding or
			// reordering a procedure argument means renumbering every set, register and get call
			// below.
			stmt = rep.createStoredProcedure("{call S_gera_arq_rps_config_cur(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			stmt.setString(1, pars.getP_situacao());
			// Setting a value and then registering the same index as an output makes placeholders
			// 1 to 13 INOUT. The current field value goes in, and the procedure's VARCHAR result
			// replaces it after execute.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.setString(2, pars.getP_naturezaoperacao());
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.setString(3, pars.getP_regimeesptrib());
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.setString(4, pars.getP_simplesnacional());
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.setString(5, pars.getP_incentcultural());
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.setString(6, pars.getP_status());
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.setString(7, pars.getP_descontoincond());
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.setString(8, pars.getP_codigocnae());
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.setString(9, pars.getP_codigotributacaomunicipio());
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.setString(10, pars.getP_discriminacaoservico());
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.setString(11, pars.getP_exigibilidadeiss());
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.setString(12, pars.getP_tipotributacao());
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.setString(13, pars.getP_codigoitemlistaservico());
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			// Rounded to scale 0 with HALF_UP before sending, so 2.5 becomes 3 and 2.4 becomes 2.
			// A null field is passed as null instead of calling setScale on it.
			stmt.setBigDecimal(14, pars.getP_cobranca_boleto()==null ? null : pars.getP_cobranca_boleto().setScale(0,RoundingMode.HALF_UP));
			stmt.execute();
			// Outputs can only be read after execute. Each getString overwrites the matching input
			// field, with null when the procedure returns SQL NULL.
			pars.setP_situacao( stmt.getString(1) ); 
			pars.setP_naturezaoperacao( stmt.getString(2) ); 
			pars.setP_regimeesptrib( stmt.getString(3) ); 
			pars.setP_simplesnacional( stmt.getString(4) ); 
			pars.setP_incentcultural( stmt.getString(5) ); 
			pars.setP_status( stmt.getString(6) ); 
			pars.setP_descontoincond( stmt.getString(7) ); 
			pars.setP_codigocnae( stmt.getString(8) ); 
			pars.setP_codigotributacaomunicipio( stmt.getString(9) ); 
			pars.setP_discriminacaoservico( stmt.getString(10) ); 
			pars.setP_exigibilidadeiss( stmt.getString(11) ); 
			pars.setP_tipotributacao( stmt.getString(12) ); 
			pars.setP_codigoitemlistaservico( stmt.getString(13) ); 
			// The finally block closes the statement again. JDBC ignores close on an already
			// closed statement, and that second close covers the paths where execute or a getter
			// throws.
			stmt.close();
		} catch (SQLException ex) {
			// The driver's message is kept, but the SQLException itself is not attached as a
			// cause.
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
					// A failure while closing is also converted, and here the SQLException is kept
					// as the cause. Because it is thrown from finally, it replaces any exception
					// already leaving the try block.
					throw new TechneApplicationException(e.getMessage(),e);
				}
			}
		}	
	}
	
}
