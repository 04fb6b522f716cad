/*
 * Runs CALCULA_VALOR_SERVICO for a service, a student, a year and a period, and returns a value, a
 * code and a description through Params. The same Params instance carries inputs and results,
 * since positions 5 to 7 are in/out and are overwritten after execution. Remerros runs before the
 * statement and Geterros after it closes, and a non-blank error text becomes a
 * TechneApplicationException.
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

public class Calcula_valor_servico {
	
	public static class Params {
		private String		p_servico;
		private String		p_aluno;
		private BigDecimal		p_ano;
		private BigDecimal		p_periodo;
		/**
		 * In/out, like p_cod_lanc and p_descricao: the caller's value is sent and then replaced
		 * with the procedure's result.
		 */
		private BigDecimal		p_valor;
		private String		p_cod_lanc;
		private String		p_descricao;

		public String getP_servico() {
			return this.p_servico;
		}

		public void setP_servico(String p_servico) {
			this.p_servico = p_servico;
		}

		public String getP_aluno() {
			return this.p_aluno;
		}

		public void setP_aluno(String p_aluno) {
			this.p_aluno = p_aluno;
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

		public BigDecimal getP_valor() {
			return this.p_valor;
		}

		public void setP_valor(BigDecimal p_valor) {
			this.p_valor = p_valor;
		}

		public String getP_cod_lanc() {
			return this.p_cod_lanc;
		}

		public void setP_cod_lanc(String p_cod_lanc) {
			this.p_cod_lanc = p_cod_lanc;
		}

		public String getP_descricao() {
			return this.p_descricao;
		}

		public void setP_descricao(String p_descricao) {
			this.p_descricao = p_descricao;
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
			// Prints each of the seven declared fields as name = value, one per line. A field
			// whose value cannot be read shows a blank.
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
			stmt = rep.createStoredProcedure("{call CALCULA_VALOR_SERVICO(?,?,?,?,?,?,?)}");
			
			// Execução da stored procedure
	        stmt.setString(1, pars.getP_servico());
	        stmt.setString(2, pars.getP_aluno());
	        // Year and period are sent as whole numbers with HALF_UP rounding, so a period of 1.5
	        // is sent as 2 and null as SQL NULL.
	        stmt.setBigDecimal(3, pars.getP_ano() == null ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));
	        stmt.setBigDecimal(4, pars.getP_periodo() == null ? null : pars.getP_periodo().setScale(0, RoundingMode.HALF_UP));
	        // The value is rounded to six decimals, then registered as a DECIMAL output at the
	        // same position.
	        stmt.setBigDecimal(5, pars.getP_valor() == null ? null : pars.getP_valor().setScale(6, RoundingMode.HALF_UP));
	        stmt.registerOutParameter(5, Types.DECIMAL);
	        stmt.setString(6, pars.getP_cod_lanc());
	        // The string in/out positions are registered as VARCHAR, and their results are read
	        // with getString after execute.
	        stmt.registerOutParameter(6, Types.VARCHAR);
	        stmt.setString(7, pars.getP_descricao());
	        stmt.registerOutParameter(7, Types.VARCHAR);
	        
	        // Limpar erros da exceção antes de executar a função
			Remerros.execute(rep);
	        
	        // The order Remerros, then execute, then Geterros brackets this one call between the
	        // two error-table steps.
	        stmt.execute();
	        
	        // Definir resultados finais da stored procedure nas variáveis dos parâmetros
	        pars.setP_valor(stmt.getBigDecimal(5));
	        pars.setP_cod_lanc(stmt.getString(6));
	        pars.setP_descricao(stmt.getString(7));
    		
	        // Fechar stored procedure
	        stmt.close();
	        
	        // Verificar se ocorreu erro na stored procedure
	        Geterros.Params parErro = new Geterros.Params();
	        // A new Geterros.Params receives the error text. This check runs even though execute
	        // completed without an SQLException.
	        Geterros.execute(rep, parErro);
	        
			String p_erro = parErro.getP_erro();
			// Null, empty or whitespace-only text counts as success. Anything else, for example "
			// x ", is thrown with its original spacing.
			if (p_erro != null && !p_erro.trim().isEmpty()) {
				throw new TechneApplicationException(p_erro); 
			}
        
		// Iniciar bloco catch
		} catch (java.sql.SQLException e) {
    		
			// Verificar se o erro é uma exceção já tratada na stored procedure
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} 
			// Either way, only the message is kept and the SQLException is not chained.
			throw new TechneApplicationException(e.getMessage());
    		
		// Iniciar bloco finally
		} finally {
    		
    		// Encerrar stored procedure, caso tenho sido instanciada
    		if (stmt != null) {
    			try {
    				// Closing here handles exits that skipped the close in the try block. An
    				// exception from this close replaces any one already propagating.
    				stmt.close();
    			} catch(SQLException e) {
    	    		throw new TechneApplicationException(e.getMessage(), e);
    			}
    		}
		}
	}
}
