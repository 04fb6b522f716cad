/*
 * Calls GERA_DEBITO_ALUNO with 17 positional arguments from a Params bean and hands back the
 * number the procedure returns in the last position. Callers set the fields, then call execute
 * with a Repositorio. execute binds each field by index, rounding whole-number fields to scale 0
 * and the amount to scale 6, and sends the due date as a timestamp. It then runs Remerros, the
 * procedure, and Geterros in that order. Only p_lanc_deb is updated in Params, and a non-blank
 * message from Geterros becomes a TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.Date;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Gera_debito_aluno {

	/**
	 * Fields follow the placeholder order of the call. A field left null is bound as null and
	 * skips the rounding that execute applies.
	 */
	public static class Params {
		private String p_sessao_id;           
		private String p_codigo_lanc;         
		private String p_aluno;               
		private BigDecimal p_ano_letivo;          
		private BigDecimal p_periodo_letivo;      
		/**
		 * The only value bound with six decimal places; 99.1234565 is sent as 99.123457 under
		 * HALF_UP.
		 */
		private BigDecimal p_valor_debito;        
		private BigDecimal p_lote_deb;            
		private BigDecimal p_lote_cobranca;       
		private String p_descricao;           
		/**
		 * Sent with its time of day, through a java.sql.Timestamp built from getTime().
		 */
		private Date p_data_vencimento;       
		private String p_grupo_desconto;      
		private String p_grupo_encargo;       
		/**
		 * Rounded to scale 0 before binding, like the other whole-number fields; 2.5 installments
		 * become 3.
		 */
		private BigDecimal p_num_parcelas;        
		private BigDecimal p_mes_inicial;         
		private String p_resp_finan;          
		private BigDecimal p_num_cobranca;        
		/**
		 * Acts as both input and output: execute sends the current value as parameter 17 and
		 * replaces it with the procedure's NUMERIC result, which may be null.
		 */
		private BigDecimal p_lanc_deb;   
		
		
		public String getP_sessao_id() {
			return p_sessao_id;
		}
		public void setP_sessao_id(String p_sessao_id) {
			this.p_sessao_id = p_sessao_id;
		}
		public String getP_codigo_lanc() {
			return p_codigo_lanc;
		}
		public void setP_codigo_lanc(String p_codigo_lanc) {
			this.p_codigo_lanc = p_codigo_lanc;
		}
		public String getP_aluno() {
			return p_aluno;
		}
		public void setP_aluno(String p_aluno) {
			this.p_aluno = p_aluno;
		}
		public BigDecimal getP_ano_letivo() {
			return p_ano_letivo;
		}
		public void setP_ano_letivo(BigDecimal p_ano_letivo) {
			this.p_ano_letivo = p_ano_letivo;
		}
		public BigDecimal getP_periodo_letivo() {
			return p_periodo_letivo;
		}
		public void setP_periodo_letivo(BigDecimal p_periodo_letivo) {
			this.p_periodo_letivo = p_periodo_letivo;
		}
		public BigDecimal getP_valor_debito() {
			return p_valor_debito;
		}
		public void setP_valor_debito(BigDecimal p_valor_debito) {
			this.p_valor_debito = p_valor_debito;
		}
		public BigDecimal getP_lote_deb() {
			return p_lote_deb;
		}
		public void setP_lote_deb(BigDecimal p_lote_deb) {
			this.p_lote_deb = p_lote_deb;
		}
		public BigDecimal getP_lote_cobranca() {
			return p_lote_cobranca;
		}
		public void setP_lote_cobranca(BigDecimal p_lote_cobranca) {
			this.p_lote_cobranca = p_lote_cobranca;
		}
		public String getP_descricao() {
			return p_descricao;
		}
		public void setP_descricao(String p_descricao) {
			this.p_descricao = p_descricao;
		}
		public Date getP_data_vencimento() {
			return p_data_vencimento;
		}
		public void setP_data_vencimento(Date p_data_vencimento) {
			this.p_data_vencimento = p_data_vencimento;
		}
		public String getP_grupo_desconto() {
			return p_grupo_desconto;
		}
		public void setP_grupo_desconto(String p_grupo_desconto) {
			this.p_grupo_desconto = p_grupo_desconto;
		}
		public String getP_grupo_encargo() {
			return p_grupo_encargo;
		}
		public void setP_grupo_encargo(String p_grupo_encargo) {
			this.p_grupo_encargo = p_grupo_encargo;
		}
		public BigDecimal getP_num_parcelas() {
			return p_num_parcelas;
		}
		public void setP_num_parcelas(BigDecimal p_num_parcelas) {
			this.p_num_parcelas = p_num_parcelas;
		}
		public BigDecimal getP_mes_inicial() {
			return p_mes_inicial;
		}
		public void setP_mes_inicial(BigDecimal p_mes_inicial) {
			this.p_mes_inicial = p_mes_inicial;
		}
		public String getP_resp_finan() {
			return p_resp_finan;
		}
		public void setP_resp_finan(String p_resp_finan) {
			this.p_resp_finan = p_resp_finan;
		}
		public BigDecimal getP_num_cobranca() {
			return p_num_cobranca;
		}
		public void setP_num_cobranca(BigDecimal p_num_cobranca) {
			this.p_num_cobranca = p_num_cobranca;
		}
		public BigDecimal getP_lanc_deb() {
			return p_lanc_deb;
		}
		public void setP_lanc_deb(BigDecimal p_lanc_deb) {
			this.p_lanc_deb = p_lanc_deb;
		}	
		
		/**
		 * Produces a multi-line dump: a separator line with the runtime class, then "name = value"
		 * for each declared field. A field that cannot be read gets a single space as its value.
		 */
		@Override
		public String toString() {
			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			this.getClass().getMethods();
			// Java does not guarantee that getDeclaredFields returns fields in source order, so
			// the line order may differ from the field list above.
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
	
	/**
	 * Runs the procedure once. Apart from p_lanc_deb, pars is left as it was, and all database
	 * failures surface as TechneApplicationException.
	 */
	public static void execute(Repositorio rep, Params pars) {
		// The required-field checks run before the statement is created, so nothing needs closing
		// if they reject an argument.
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			// Seventeen placeholders, bound strictly by index; adding or reordering a procedure
			// parameter means renumbering every set call that follows.
			stmt = rep.createStoredProcedure("{call GERA_DEBITO_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			stmt.setString(1,pars.getP_sessao_id());                                        
			stmt.setString(2,pars.getP_codigo_lanc());        
			stmt.setString(3,pars.getP_aluno());              
			stmt.setBigDecimal(4,pars.getP_ano_letivo() == null ? null : pars.getP_ano_letivo().setScale(0, RoundingMode.HALF_UP));        
			stmt.setBigDecimal(5,pars.getP_periodo_letivo() == null ? null : pars.getP_periodo_letivo().setScale(0, RoundingMode.HALF_UP));     
			stmt.setBigDecimal(6,pars.getP_valor_debito() == null ? null : pars.getP_valor_debito().setScale(6, RoundingMode.HALF_UP));       
			stmt.setBigDecimal(7,pars.getP_lote_deb() == null ? null : pars.getP_lote_deb().setScale(0, RoundingMode.HALF_UP));           
			stmt.setBigDecimal(8,pars.getP_lote_cobranca() == null ? null : pars.getP_lote_cobranca().setScale(0, RoundingMode.HALF_UP));      
			stmt.setString(9, pars.getP_descricao());          
			stmt.setTimestamp(10, pars.getP_data_vencimento() == null ? null : new java.sql.Timestamp(pars.getP_data_vencimento().getTime()));      
			stmt.setString(11, pars.getP_grupo_desconto());     
			stmt.setString(12, pars.getP_grupo_encargo());      
			stmt.setBigDecimal(13,pars.getP_num_parcelas() == null ? null : pars.getP_num_parcelas().setScale(0, RoundingMode.HALF_UP));        
			stmt.setBigDecimal(14,pars.getP_mes_inicial() == null ? null : pars.getP_mes_inicial().setScale(0, RoundingMode.HALF_UP));        
			stmt.setString(15, pars.getP_resp_finan());         
			stmt.setBigDecimal(16,pars.getP_num_cobranca() == null ? null : pars.getP_num_cobranca().setScale(0, RoundingMode.HALF_UP));                                
			stmt.setBigDecimal(17, pars.getP_lanc_deb() == null ? null : pars.getP_lanc_deb().setScale(0, RoundingMode.HALF_UP));
			// Registering index 17 as NUMERIC makes the value just set an in-out parameter, read
			// back with getBigDecimal after execution.
			stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
			// Remerros is called on the same repository right before the procedure, and Geterros
			// is consulted right after it, so the two calls enclose this one execution.
			Remerros.execute(rep);
			stmt.execute();
			// Read before stmt.close(), because a closed statement rejects getter calls with
			// SQLException.
			pars.setP_lanc_deb(stmt.getBigDecimal(17));
			stmt.close();
			Geterros.Params parErro = new Geterros.Params();
			Geterros.execute(rep, parErro);
			// Null, empty and whitespace-only messages pass. Any other text aborts the call as an
			// exception, even though the output has already been copied into pars.
			if(parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty()) {
				throw new TechneApplicationException(parErro.getP_erro());
			}
		} catch (SQLException e) {
			// Both branches rethrow the SQLException as a TechneApplicationException built from
			// its message alone.
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		} finally {
			// Closes the statement on every path, including failures before the first close.
			// Repeating close on a closed statement does nothing, but an exception thrown here
			// replaces any exception already propagating.
			if(stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	}
}
