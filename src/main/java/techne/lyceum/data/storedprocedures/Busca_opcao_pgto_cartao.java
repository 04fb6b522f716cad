/*
 * Runs the database procedure BUSCA_OPCAO_PGTO_CARTAO for one student and charge type, and returns
 * its answer through the same Params object. The caller fills Params and calls execute with a
 * repository. It then reads p_opcao, which the procedure overwrites because it is an in/out
 * parameter.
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

public class Busca_opcao_pgto_cartao {
	
	public static class Params {
		private String		p_aluno;
		private BigDecimal		p_tipocobranca;
		/**
		 * Input and output at once: after a successful execute this field holds the procedure's
		 * value, and whatever the caller set is replaced.
		 */
		private BigDecimal		p_opcao;

		public String getP_aluno() {
			return this.p_aluno;
		}

		public void setP_aluno(String p_aluno) {
			this.p_aluno = p_aluno;
		}

		public BigDecimal getP_tipocobranca() {
			return this.p_tipocobranca;
		}

		public void setP_tipocobranca(BigDecimal p_tipocobranca) {
			this.p_tipocobranca = p_tipocobranca;
		}

		public BigDecimal getP_opcao() {
			return this.p_opcao;
		}

		public void setP_opcao(BigDecimal p_opcao) {
			this.p_opcao = p_opcao;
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
			// getDeclaredFields returns only the three fields of this class, and each is printed
			// as name = value on its own line. setAccessible is required because the fields are
			// private, and a field that cannot be read prints as a blank instead of ending the
			// dump.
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
			stmt = rep.createStoredProcedure("{call BUSCA_OPCAO_PGTO_CARTAO(?,?,?)}");
			
			// Execução da stored procedure
	        stmt.setString(1, pars.getP_aluno());
	        // The charge type is sent as a whole number: setScale(0, HALF_UP) turns 2.5 into 3 and
	        // 2.4 into 2. A null value is passed as SQL NULL.
	        stmt.setBigDecimal(2, pars.getP_tipocobranca() == null ? null : pars.getP_tipocobranca().setScale(0, RoundingMode.HALF_UP));
	        stmt.setBigDecimal(3, pars.getP_opcao() == null ? null : pars.getP_opcao().setScale(0, RoundingMode.HALF_UP));
	        // Position 3 is set first and then registered as NUMERIC, which makes it in/out;
	        // getBigDecimal(3) reads the result after execute.
	        stmt.registerOutParameter(3, Types.NUMERIC);
	        stmt.execute();
	        
	        // Definir resultados finais da stored procedure nas variáveis dos parâmetros
	        pars.setP_opcao(stmt.getBigDecimal(3));
    		
	        // Fechar stored procedure
	        stmt.close();
    		
        
		// Iniciar bloco catch
		} catch (java.sql.SQLException e) {
    		
			// Verificar se o erro é uma exceção já tratada na stored procedure
			if (e.getErrorCode() > 50000) {
				// Both branches rethrow only the SQL message, so the original SQLException is not
				// attached as the cause.
				throw new TechneApplicationException(e.getMessage());
			} 
			throw new TechneApplicationException(e.getMessage());
    		
		// Iniciar bloco finally
		} finally {
    		
    		// Encerrar stored procedure, caso tenho sido instanciada
    		if (stmt != null) {
    			try {
    				// This second close also covers the path where an exception skipped the close
    				// in the try block. A failure here is thrown from finally and replaces any
    				// exception already leaving the method.
    				stmt.close();
    			} catch(SQLException e) {
    	    		throw new TechneApplicationException(e.getMessage(), e);
    			}
    		}
		}
	}
}
