/*
 * Runs the GERA_BOLETO_MATR_AVULSA database procedure with eighteen input values from Params;
 * nothing is read back. execute validates its arguments, binds every field to its position, calls
 * Remerros, runs the procedure, closes the statement and calls Geterros on the same repository.
 * Geterros is given a fresh Geterros.Params, and a non-blank p_erro read from it becomes a
 * TechneApplicationException, as does any SQLException. Params carries only data and a reflective
 * toString for debugging, with no checks of its own.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Gera_boleto_matr_avulsa {

	public static class Params {
		
		private String p_sessao_id;
		
		private String p_aluno;
		
		/**
		 * Sent as argument 3 and rounded to a whole number; p_periodo_letivo, p_banco_pre and
		 * pqtdparcelamento are handled the same way at positions 4, 5 and 13.
		 */
		private java.math.BigDecimal p_ano_letivo;
		
		private java.math.BigDecimal p_periodo_letivo;
		
		private java.math.BigDecimal p_banco_pre;
		
		private String p_agencia_pre;
		
		private String p_conta_pre;
		
		private String p_carteira_pre;
		
		private String p_convenio_pre;
		
		private String p_curso;
		
		private String p_faculdade;
		
		private String p_ingresso;
		
		/**
		 * The only numeric field in the group sent as arguments 13 to 18; the rest of that group
		 * is passed as plain strings.
		 */
		private java.math.BigDecimal pqtdparcelamento;
		
		private String pparcelamentogd;
		
		private String pparcelamentoge;
		
		private String pparcconsidedaprimeira;
		
		private String pparcelamentofaturacobranca;
		
		private String pparcelamentogeraboleto;
		

		public String getP_sessao_id() {
			return p_sessao_id;
		}
	
		public void setP_sessao_id(String p_sessao_id) {
			this.p_sessao_id = p_sessao_id;
		}
		public String getP_aluno() {
			return p_aluno;
		}
	
		public void setP_aluno(String p_aluno) {
			this.p_aluno = p_aluno;
		}
		public java.math.BigDecimal getP_ano_letivo() {
			return p_ano_letivo;
		}
	
		public void setP_ano_letivo(java.math.BigDecimal p_ano_letivo) {
			this.p_ano_letivo = p_ano_letivo;
		}
		public java.math.BigDecimal getP_periodo_letivo() {
			return p_periodo_letivo;
		}
	
		public void setP_periodo_letivo(java.math.BigDecimal p_periodo_letivo) {
			this.p_periodo_letivo = p_periodo_letivo;
		}
		public java.math.BigDecimal getP_banco_pre() {
			return p_banco_pre;
		}
	
		public void setP_banco_pre(java.math.BigDecimal p_banco_pre) {
			this.p_banco_pre = p_banco_pre;
		}
		public String getP_agencia_pre() {
			return p_agencia_pre;
		}
	
		public void setP_agencia_pre(String p_agencia_pre) {
			this.p_agencia_pre = p_agencia_pre;
		}
		public String getP_conta_pre() {
			return p_conta_pre;
		}
	
		public void setP_conta_pre(String p_conta_pre) {
			this.p_conta_pre = p_conta_pre;
		}
		public String getP_carteira_pre() {
			return p_carteira_pre;
		}
	
		public void setP_carteira_pre(String p_carteira_pre) {
			this.p_carteira_pre = p_carteira_pre;
		}
		public String getP_convenio_pre() {
			return p_convenio_pre;
		}
	
		public void setP_convenio_pre(String p_convenio_pre) {
			this.p_convenio_pre = p_convenio_pre;
		}
		public String getP_curso() {
			return p_curso;
		}
	
		public void setP_curso(String p_curso) {
			this.p_curso = p_curso;
		}
		public String getP_faculdade() {
			return p_faculdade;
		}
	
		public void setP_faculdade(String p_faculdade) {
			this.p_faculdade = p_faculdade;
		}
		public String getP_ingresso() {
			return p_ingresso;
		}
	
		public void setP_ingresso(String p_ingresso) {
			this.p_ingresso = p_ingresso;
		}
		public java.math.BigDecimal getPqtdparcelamento() {
			return pqtdparcelamento;
		}
	
		public void setPqtdparcelamento(java.math.BigDecimal pqtdparcelamento) {
			this.pqtdparcelamento = pqtdparcelamento;
		}
		public String getPparcelamentogd() {
			return pparcelamentogd;
		}
	
		public void setPparcelamentogd(String pparcelamentogd) {
			this.pparcelamentogd = pparcelamentogd;
		}
		public String getPparcelamentoge() {
			return pparcelamentoge;
		}
	
		public void setPparcelamentoge(String pparcelamentoge) {
			this.pparcelamentoge = pparcelamentoge;
		}
		public String getPparcconsidedaprimeira() {
			return pparcconsidedaprimeira;
		}
	
		public void setPparcconsidedaprimeira(String pparcconsidedaprimeira) {
			this.pparcconsidedaprimeira = pparcconsidedaprimeira;
		}
		public String getPparcelamentofaturacobranca() {
			return pparcelamentofaturacobranca;
		}
	
		public void setPparcelamentofaturacobranca(String pparcelamentofaturacobranca) {
			this.pparcelamentofaturacobranca = pparcelamentofaturacobranca;
		}
		public String getPparcelamentogeraboleto() {
			return pparcelamentogeraboleto;
		}
	
		public void setPparcelamentogeraboleto(String pparcelamentogeraboleto) {
			this.pparcelamentogeraboleto = pparcelamentogeraboleto;
		}
		
		/**
		 * Reflection reads fields through setAccessible(true); any exception while reading a
		 * value, not just an access error, leaves a single space instead.
		 */
		public String toString() {
			String lineSeparator = System.getProperty("line.separator"); //$NON-NLS-1$
			
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------"); //$NON-NLS-1$
			buffer.append(getClass());
			buffer.append("---------|"); //$NON-NLS-1$
			buffer.append(lineSeparator);
			
			getClass().getMethods();
			Field[] fields = getClass().getDeclaredFields();
			Field field = null;
		
			// The null and length test only guards the loop; getDeclaredFields returns an empty
			// array, not null, for a class without fields.
			if (fields != null && fields.length > 0) {
				for (int i=0; i<fields.length; i++) {
					field = fields[i];
					field.setAccessible(true);
					buffer.append(field.getName());
					buffer.append(" = "); //$NON-NLS-1$
					try{
						buffer.append(field.get(this));
					}catch(Exception e){
						buffer.append(" ");
					}
					buffer.append(lineSeparator);
				}
			}			
			return buffer.toString();
		}
	}
	
	public static void execute(Repositorio rep, Params pars) {
	
		// If either check throws, it does so before any statement exists.
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		
		Validacoes.validarCampoObrigatorio(pars, "Params");
		
		CallableStatement stmt = null;
		
		try {

			// Eighteen placeholders, one per Params field, in the same order as the setter calls
			// below.
			stmt = rep.createStoredProcedure("{call GERA_BOLETO_MATR_AVULSA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			
			stmt.setString(1,  pars.getP_sessao_id() );
				
			stmt.setString(2,  pars.getP_aluno() );
				
			// HALF_UP at scale 0 turns 3.5 into 4 and 1.4 into 1; null binds SQL NULL rather than
			// throwing.
			stmt.setBigDecimal(3,  pars.getP_ano_letivo() == null ? null : pars.getP_ano_letivo().setScale(0, RoundingMode.HALF_UP));
				
			stmt.setBigDecimal(4,  pars.getP_periodo_letivo() == null ? null : pars.getP_periodo_letivo().setScale(0, RoundingMode.HALF_UP));
				
			stmt.setBigDecimal(5,  pars.getP_banco_pre() == null ? null : pars.getP_banco_pre().setScale(0, RoundingMode.HALF_UP));
				
			// Strings go through unchanged, so empty strings and nulls reach the procedure as
			// given.
			stmt.setString(6,  pars.getP_agencia_pre() );
				
			stmt.setString(7,  pars.getP_conta_pre() );
				
			stmt.setString(8,  pars.getP_carteira_pre() );
				
			stmt.setString(9,  pars.getP_convenio_pre() );
				
			stmt.setString(10,  pars.getP_curso() );
				
			stmt.setString(11,  pars.getP_faculdade() );
				
			stmt.setString(12,  pars.getP_ingresso() );
				
			stmt.setBigDecimal(13,  pars.getPqtdparcelamento() == null ? null : pars.getPqtdparcelamento().setScale(0, RoundingMode.HALF_UP));
				
			stmt.setString(14,  pars.getPparcelamentogd() );
				
			stmt.setString(15,  pars.getPparcelamentoge() );
				
			stmt.setString(16,  pars.getPparcconsidedaprimeira() );
				
			stmt.setString(17,  pars.getPparcelamentofaturacobranca() );
				
			stmt.setString(18,  pars.getPparcelamentogeraboleto() );
				
			// Remerros runs right before the procedure and Geterros reads back after it, both
			// through rep; keep that bracket around stmt.execute().
			Remerros.execute( rep );
			
			stmt.execute();
			
			// Closed before Geterros runs on the same repository; the close in the finally block
			// then has no effect.
			stmt.close();
			
			Geterros.Params parErro = new Geterros.Params();
			Geterros.execute( rep, parErro );
			
			// Whitespace-only text such as "  " is trimmed to empty and treated as no error.
			if( parErro.getP_erro() != null && ! parErro.getP_erro().trim().isEmpty() ) {
				
				throw new TechneApplicationException( parErro.getP_erro() );
				
			}
		
		} catch( java.sql.SQLException e ) {
			
			// Both branches rethrow with the message only, without the original SQLException as
			// cause.
			if( e.getErrorCode() > 50000 ) {
				
				throw new TechneApplicationException( e.getMessage() );
				
			} else {
				
				throw new TechneApplicationException( e.getMessage() );
				
			}
		
		} finally {
			
			// Runs on every exit; if this close itself throws, the resulting
			// TechneApplicationException keeps the SQLException as its cause.
			if( stmt != null ) {
				try {
					
					stmt.close();
					
				} catch( SQLException e ) {
				
					throw new TechneApplicationException( e.getMessage(), e );
					
				}
			
			}
			
		}
	
	}

}
