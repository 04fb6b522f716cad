/*
 * Triggers CALCULO_RECALCULO_ALUNO for one student, year and period, passing the values of Params
 * as ten input parameters. Nothing is read back from the statement. Success means that no
 * SQLException occurred and that the error text fetched through Geterros after the statement
 * closes is blank. Remerros runs first, so the procedure executes after that clearing step. Params
 * is a plain holder whose toString dumps every field by reflection.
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

public class Calculo_recalculo_aluno {
	
	/**
	 * Every field is input only, because execute never writes back into this object and its values
	 * are unchanged after the call.
	 */
	public static class Params {
		private String		p_sessao_id;
		private String		p_aluno;
		private BigDecimal		p_ano;
		private BigDecimal		p_periodo;
		private String		p_matricula;
		private String		p_pre_matricula;
		private String		p_prematrconfirmada;
		private BigDecimal		p_lote;
		private String		p_idioma;
		private String		p_proxima_serie;

		public String getP_sessao_id() {
			return this.p_sessao_id;
		}

		public void setP_sessao_id(String p_sessao_id) {
			this.p_sessao_id = p_sessao_id;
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

		public String getP_matricula() {
			return this.p_matricula;
		}

		public void setP_matricula(String p_matricula) {
			this.p_matricula = p_matricula;
		}

		public String getP_pre_matricula() {
			return this.p_pre_matricula;
		}

		public void setP_pre_matricula(String p_pre_matricula) {
			this.p_pre_matricula = p_pre_matricula;
		}

		public String getP_prematrconfirmada() {
			return this.p_prematrconfirmada;
		}

		public void setP_prematrconfirmada(String p_prematrconfirmada) {
			this.p_prematrconfirmada = p_prematrconfirmada;
		}

		public BigDecimal getP_lote() {
			return this.p_lote;
		}

		public void setP_lote(BigDecimal p_lote) {
			this.p_lote = p_lote;
		}

		public String getP_idioma() {
			return this.p_idioma;
		}

		public void setP_idioma(String p_idioma) {
			this.p_idioma = p_idioma;
		}

		public String getP_proxima_serie() {
			return this.p_proxima_serie;
		}

		public void setP_proxima_serie(String p_proxima_serie) {
			this.p_proxima_serie = p_proxima_serie;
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
			// Lists the ten declared fields as name = value lines. setAccessible opens the private
			// fields, and a read failure prints a blank.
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
			stmt = rep.createStoredProcedure("{call CALCULO_RECALCULO_ALUNO(?,?,?,?,?,?,?,?,?,?)}");
			
			// Execução da stored procedure
	        stmt.setString(1, pars.getP_sessao_id());
	        stmt.setString(2, pars.getP_aluno());
	        // Year, period and p_lote are rounded to whole numbers with HALF_UP, so 1.5 is sent as
	        // 2, while null becomes SQL NULL.
	        stmt.setBigDecimal(3, pars.getP_ano() == null ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));
	        stmt.setBigDecimal(4, pars.getP_periodo() == null ? null : pars.getP_periodo().setScale(0, RoundingMode.HALF_UP));
	        stmt.setString(5, pars.getP_matricula());
	        stmt.setString(6, pars.getP_pre_matricula());
	        stmt.setString(7, pars.getP_prematrconfirmada());
	        stmt.setBigDecimal(8, pars.getP_lote() == null ? null : pars.getP_lote().setScale(0, RoundingMode.HALF_UP));
	        stmt.setString(9, pars.getP_idioma());
	        // All ten placeholders are now bound. No out parameter is registered, so nothing is
	        // read from the statement after execute.
	        stmt.setString(10, pars.getP_proxima_serie());
	        
	        // Limpar erros da exceção antes de executar a função
			Remerros.execute(rep);
	        
	        // Runs between the Remerros call and the Geterros query, the same order the other
	        // error-table wrappers use.
	        stmt.execute();
    		
	        // Fechar stored procedure
	        stmt.close();
	        
	        // Verificar se ocorreu erro na stored procedure
	        Geterros.Params parErro = new Geterros.Params();
	        // Apart from an SQLException, this error text is the only signal the wrapper gets from
	        // the procedure.
	        Geterros.execute(rep, parErro);
	        
			String p_erro = parErro.getP_erro();
			// Whitespace-only text is treated as no error; any other text becomes the exception
			// message.
			if (p_erro != null && !p_erro.trim().isEmpty()) {
				throw new TechneApplicationException(p_erro); 
			}
        
		// Iniciar bloco catch
		} catch (java.sql.SQLException e) {
    		
			// Verificar se o erro é uma exceção já tratada na stored procedure
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} 
			// Only the message survives, without the SQLException as cause, regardless of the
			// error code.
			throw new TechneApplicationException(e.getMessage());
    		
		// Iniciar bloco finally
		} finally {
    		
    		// Encerrar stored procedure, caso tenho sido instanciada
    		if (stmt != null) {
    			try {
    				// Catches exits that bypassed the close in the try block. A failure here
    				// overrides any exception already thrown.
    				stmt.close();
    			} catch(SQLException e) {
    	    		throw new TechneApplicationException(e.getMessage(), e);
    			}
    		}
		}
	}
}
