/*
 * Calls the procedure Calc_Diferenca_Encargo_Extra with three monetary inputs and collects a
 * difference amount and a description back into Params. Positions 4 and 5 are in/out: the values
 * in p_valor_diferenca and p_descricao are sent, then replaced by the procedure's results once
 * execute returns. No separate error-text check runs, so only an SQLException signals a failure.
 */
package techne.lyceum.data.storedprocedures;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Calc_diferenca_encargo_extra {
	
	public static class Params {
		private BigDecimal		p_valor_acordo;
		private BigDecimal		p_valor_enc_extra;
		private BigDecimal		p_valor_acres_desc;
		/**
		 * In/out, like p_descricao below: execute overwrites both with the procedure's results.
		 */
		private BigDecimal		p_valor_diferenca;
		private String		p_descricao;

		public BigDecimal getP_valor_acordo() {
			return this.p_valor_acordo;
		}

		public void setP_valor_acordo(BigDecimal p_valor_acordo) {
			this.p_valor_acordo = p_valor_acordo;
		}

		public BigDecimal getP_valor_enc_extra() {
			return this.p_valor_enc_extra;
		}

		public void setP_valor_enc_extra(BigDecimal p_valor_enc_extra) {
			this.p_valor_enc_extra = p_valor_enc_extra;
		}

		public BigDecimal getP_valor_acres_desc() {
			return this.p_valor_acres_desc;
		}

		public void setP_valor_acres_desc(BigDecimal p_valor_acres_desc) {
			this.p_valor_acres_desc = p_valor_acres_desc;
		}

		public BigDecimal getP_valor_diferenca() {
			return this.p_valor_diferenca;
		}

		public void setP_valor_diferenca(BigDecimal p_valor_diferenca) {
			this.p_valor_diferenca = p_valor_diferenca;
		}

		public String getP_descricao() {
			return this.p_descricao;
		}

		public void setP_descricao(String p_descricao) {
			this.p_descricao = p_descricao;
		}
	}
	
	public static void execute(Repositorio rep, Params pars) {
		
		// Validar parâmetros do método
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
        
		// Definir variáveis de trabalho
		CallableStatement stmt = null;
    	
		// Iniciar bloco try-catch
		try {
    		
			// Criar stored procedure
			stmt = rep.createStoredProcedure("{call Calc_Diferenca_Encargo_Extra(?,?,?,?,?)}");
			
			// Execução da stored procedure
	        stmt.setBigDecimal(1, pars.getP_valor_acordo() == null ? null : pars.getP_valor_acordo().setScale(2, RoundingMode.HALF_UP));
	        // Money values are rounded to two decimals before sending. Under HALF_UP, 10.005
	        // becomes 10.01 and 10.004 becomes 10.00, while null stays SQL NULL.
	        stmt.setBigDecimal(2, pars.getP_valor_enc_extra() == null ? null : pars.getP_valor_enc_extra().setScale(2, RoundingMode.HALF_UP));
	        stmt.setBigDecimal(3, pars.getP_valor_acres_desc() == null ? null : pars.getP_valor_acres_desc().setScale(2, RoundingMode.HALF_UP));
	        stmt.setBigDecimal(4, pars.getP_valor_diferenca() == null ? null : pars.getP_valor_diferenca().setScale(2, RoundingMode.HALF_UP));
	        // Setting the value before registering the position makes position 4 an in/out
	        // DECIMAL, which is read back with getBigDecimal(4).
	        stmt.registerOutParameter(4, Types.DECIMAL);
	        stmt.setString(5, pars.getP_descricao());
	        stmt.registerOutParameter(5, Types.VARCHAR);
	        stmt.execute();
	        
	        // Definir resultados finais da stored procedure nas variáveis dos parâmetros
	        pars.setP_valor_diferenca(stmt.getBigDecimal(4));
	        // Outputs are copied back only after execute succeeds; if it throws, pars keeps the
	        // values the caller supplied.
	        pars.setP_descricao(stmt.getString(5));
    		
	        // Fechar stored procedure
	        stmt.close();
    		
        
		// Iniciar bloco catch
		} catch (java.sql.SQLException e) {
    		
			// Verificar se o erro é uma exceção já tratada na stored procedure
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} 
			// Whatever the error code, only the message is rethrown, without the SQLException as
			// cause.
			throw new TechneApplicationException(e.getMessage());
    		
		// Iniciar bloco finally
		} finally {
    		
    		// Encerrar stored procedure, caso tenho sido instanciada
    		if (stmt != null) {
    			try {
    				// Covers the path where an exception skipped the close inside the try block.
    				// An exception thrown here replaces one that is already propagating.
    				stmt.close();
    			} catch(SQLException e) {
    	    		throw new TechneApplicationException(e.getMessage(), e);
    			}
    		}
		}
	}
}
