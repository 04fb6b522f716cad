/*
 * Runs CALCULA_ACORDO for a session and a responsible party on a given date, sending four amounts
 * that the procedure rewrites as in/out parameters. Remerros.execute is called on the same
 * repository before the statement runs. After execution and closing, Geterros.execute fetches an
 * error text, and a non-blank text is raised as TechneApplicationException. Params carries both
 * inputs and outputs, and its toString dumps all fields by reflection for logging.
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

public class Calcula_acordo {
	
	public static class Params {
		private String		p_sessao_id;
		private String		p_resp;
		/**
		 * Held as a java.util.Date; execute converts it to a Timestamp that keeps its
		 * milliseconds.
		 */
		private Date 		p_data_acordo;
		/**
		 * This amount and the three below are in/out: a successful execute overwrites them with
		 * the procedure's values.
		 */
		private BigDecimal		p_valor_base;
		private BigDecimal		p_valor_encargo;
		private BigDecimal		p_valor_encargo_bolsa;
		private BigDecimal		p_valor_desconto;

		public String getP_sessao_id() {
			return this.p_sessao_id;
		}

		public void setP_sessao_id(String p_sessao_id) {
			this.p_sessao_id = p_sessao_id;
		}

		public String getP_resp() {
			return this.p_resp;
		}

		public void setP_resp(String p_resp) {
			this.p_resp = p_resp;
		}
		
		public Date getP_data_acordo() {
			return this.p_data_acordo;
		}
		
		public void setP_data_acordo(Date p_data_acordo) {
			this.p_data_acordo = p_data_acordo;
		}

		public BigDecimal getP_valor_base() {
			return this.p_valor_base;
		}

		public void setP_valor_base(BigDecimal p_valor_base) {
			this.p_valor_base = p_valor_base;
		}

		public BigDecimal getP_valor_encargo() {
			return this.p_valor_encargo;
		}

		public void setP_valor_encargo(BigDecimal p_valor_encargo) {
			this.p_valor_encargo = p_valor_encargo;
		}

		public BigDecimal getP_valor_encargo_bolsa() {
			return this.p_valor_encargo_bolsa;
		}

		public void setP_valor_encargo_bolsa(BigDecimal p_valor_encargo_bolsa) {
			this.p_valor_encargo_bolsa = p_valor_encargo_bolsa;
		}

		public BigDecimal getP_valor_desconto() {
			return this.p_valor_desconto;
		}

		public void setP_valor_desconto(BigDecimal p_valor_desconto) {
			this.p_valor_desconto = p_valor_desconto;
		}

		@Override
		public String toString() {
			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			this.getClass().getMethods();
			// Covers all seven private fields. setAccessible lets the private values be read, and
			// a field whose read fails prints as a blank.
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
		
		// Validar parâmetros do método
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
        
		// Definir variáveis de trabalho
		CallableStatement stmt = null;
    	
		// Iniciar bloco try-catch
		try {
    		
			// Criar stored procedure
			stmt = rep.createStoredProcedure("{call CALCULA_ACORDO(?,?,?,?,?,?,?)}");
			
			// Execução da stored procedure
	        stmt.setString(1, pars.getP_sessao_id());
	        stmt.setString(2, pars.getP_resp());
	        // new Timestamp(getTime()) keeps the full date and time down to the millisecond; a
	        // null date is sent as SQL NULL.
	        stmt.setTimestamp(3, pars.getP_data_acordo() == null ? null : new Timestamp(pars.getP_data_acordo().getTime()));
	        // Amounts go out with six decimals, so 1.2345675 becomes 1.234568 under HALF_UP. Each
	        // position is then registered as DECIMAL so that it can be read back.
	        stmt.setBigDecimal(4, pars.getP_valor_base() == null ? null : pars.getP_valor_base().setScale(6, RoundingMode.HALF_UP));
	        stmt.registerOutParameter(4, Types.DECIMAL);
	        stmt.setBigDecimal(5, pars.getP_valor_encargo() == null ? null : pars.getP_valor_encargo().setScale(6, RoundingMode.HALF_UP));
	        stmt.registerOutParameter(5, Types.DECIMAL);
	        stmt.setBigDecimal(6, pars.getP_valor_encargo_bolsa() == null ? null : pars.getP_valor_encargo_bolsa().setScale(6, RoundingMode.HALF_UP));
	        stmt.registerOutParameter(6, Types.DECIMAL);
	        stmt.setBigDecimal(7, pars.getP_valor_desconto() == null ? null : pars.getP_valor_desconto().setScale(6, RoundingMode.HALF_UP));
	        stmt.registerOutParameter(7, Types.DECIMAL);
	        
	        // Limpar erros da exceção antes de executar a função
			Remerros.execute(rep);
	        
	        // Runs after the Remerros call and before the Geterros query, so this execution sits
	        // between the two error-table steps.
	        stmt.execute();
	        
	        // Definir resultados finais da stored procedure nas variáveis dos parâmetros
	        pars.setP_valor_base(stmt.getBigDecimal(4));
	        pars.setP_valor_encargo(stmt.getBigDecimal(5));
	        pars.setP_valor_encargo_bolsa(stmt.getBigDecimal(6));
	        pars.setP_valor_desconto(stmt.getBigDecimal(7));
    		
	        // Fechar stored procedure
	        stmt.close();
	        
	        // Verificar se ocorreu erro na stored procedure
	        Geterros.Params parErro = new Geterros.Params();
	        // Queried after the statement is closed. The code treats a non-blank error text as a
	        // failure even when execute returned normally without an SQLException.
	        Geterros.execute(rep, parErro);
	        
			String p_erro = parErro.getP_erro();
			// Whitespace-only text such as "  " counts as no error; any other content becomes the
			// exception message.
			if (p_erro != null && !p_erro.trim().isEmpty()) {
				throw new TechneApplicationException(p_erro); 
			}
        
		// Iniciar bloco catch
		} catch (java.sql.SQLException e) {
    		
			// Verificar se o erro é uma exceção já tratada na stored procedure
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} 
			// Only the SQL message is carried into the new exception, whatever the error code.
			throw new TechneApplicationException(e.getMessage());
            
		// Iniciar bloco finally
		} finally {
    		
    		// Encerrar stored procedure, caso tenho sido instanciada
    		if (stmt != null) {
    			try {
    				// Covers paths that skipped the close in the try block. A failure here
    				// replaces any exception already on its way out of the method.
    				stmt.close();
    			} catch(SQLException e) {
    	    		throw new TechneApplicationException(e.getMessage(), e);
    			}
    		}
		}
	}
}
