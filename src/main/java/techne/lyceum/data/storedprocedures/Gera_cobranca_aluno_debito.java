/*
 * Calls the database procedure GERA_COBRANCA_ALUNO_DEBITO with 21 positional arguments taken from
 * a Params bean, and writes its one output value back into that bean. A caller fills Params
 * through its setters and passes it to execute with a Repositorio. execute checks both arguments,
 * then builds the call and binds every field by index. Numbers are rounded to whole values, except
 * the last one, which keeps two decimals. Dates are sent as timestamps. Around the call it runs
 * Remerros before and Geterros after, and it throws when Geterros reports a non-blank message.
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

/**
 * Keeps no state of its own: each execute call creates and closes its own statement, so all call
 * data travels in the Params instance passed in.
 */
public class Gera_cobranca_aluno_debito {

	/**
	 * Mutable holder with one field per procedure placeholder, in the same order as the call; a
	 * null field is bound as null instead of being rounded or converted.
	 */
	public static class Params {
		private String p_sessao_id;       
		private String p_aluno;           
		private String p_resp;            
		/**
		 * Rounded to scale 0 with HALF_UP before binding, as are the year, month, charge number
		 * and batch below; 12.5 is sent as 13 and 12.4 as 12.
		 */
		private BigDecimal p_lanc_deb;        
		private BigDecimal p_ano;             
		private BigDecimal p_mes;             
		/**
		 * This and the two dates below keep their time of day: execute converts each one through
		 * getTime() into a java.sql.Timestamp with the same milliseconds.
		 */
		private Date p_data_venc;         
		private BigDecimal p_num_cobranca;    
		private BigDecimal p_lote;            
		private String p_gera_arrasto;    
		private Date p_dtbasearrasto;     
		private Date p_dtlimitearrasto;   
		private String p_utiliza_vencimento_pref; 
		private String p_grupo_desconto;  
		private String p_grupo_encargo;   
		private String p_acerto;          
		private String p_tipo_arrasto;    
		private String p_nverif_valor_a_lanc; 
		/**
		 * The only field execute writes back: it is sent as parameter 19 and then overwritten with
		 * whatever the procedure returns in that position.
		 */
		private String p_alterou_ou_gerou_cobranca;
		private String p_cod_lanc_arrasto;
		/**
		 * Bound with scale 2 and HALF_UP, so 150.005 goes out as 150.01 and 150.004 as 150.00.
		 */
		private BigDecimal p_vr_limite_arrasto;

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
		public String getP_resp() {
			return p_resp;
		}
		public void setP_resp(String p_resp) {
			this.p_resp = p_resp;
		}
		public BigDecimal getP_lanc_deb() {
			return p_lanc_deb;
		}
		public void setP_lanc_deb(BigDecimal p_lanc_deb) {
			this.p_lanc_deb = p_lanc_deb;
		}
		public BigDecimal getP_ano() {
			return p_ano;
		}
		public void setP_ano(BigDecimal p_ano) {
			this.p_ano = p_ano;
		}
		public BigDecimal getP_mes() {
			return p_mes;
		}
		public void setP_mes(BigDecimal p_mes) {
			this.p_mes = p_mes;
		}
		public Date getP_data_venc() {
			return p_data_venc;
		}
		public void setP_data_venc(Date p_data_venc) {
			this.p_data_venc = p_data_venc;
		}
		public BigDecimal getP_num_cobranca() {
			return p_num_cobranca;
		}
		public void setP_num_cobranca(BigDecimal p_num_cobranca) {
			this.p_num_cobranca = p_num_cobranca;
		}
		public BigDecimal getP_lote() {
			return p_lote;
		}
		public void setP_lote(BigDecimal p_lote) {
			this.p_lote = p_lote;
		}
		public String getP_gera_arrasto() {
			return p_gera_arrasto;
		}
		public void setP_gera_arrasto(String p_gera_arrasto) {
			this.p_gera_arrasto = p_gera_arrasto;
		}
		public Date getP_dtbasearrasto() {
			return p_dtbasearrasto;
		}
		public void setP_dtbasearrasto(Date p_dtbasearrasto) {
			this.p_dtbasearrasto = p_dtbasearrasto;
		}
		public Date getP_dtlimitearrasto() {
			return p_dtlimitearrasto;
		}
		public void setP_dtlimitearrasto(Date p_dtlimitearrasto) {
			this.p_dtlimitearrasto = p_dtlimitearrasto;
		}
		public String getP_utiliza_vencimento_pref() {
			return p_utiliza_vencimento_pref;
		}
		public void setP_utiliza_vencimento_pref(String p_utiliza_vencimento_pref) {
			this.p_utiliza_vencimento_pref = p_utiliza_vencimento_pref;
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
		public String getP_acerto() {
			return p_acerto;
		}
		public void setP_acerto(String p_acerto) {
			this.p_acerto = p_acerto;
		}
		public String getP_tipo_arrasto() {
			return p_tipo_arrasto;
		}
		public void setP_tipo_arrasto(String p_tipo_arrasto) {
			this.p_tipo_arrasto = p_tipo_arrasto;
		}
		public String getP_nverif_valor_a_lanc() {
			return p_nverif_valor_a_lanc;
		}
		public void setP_nverif_valor_a_lanc(String p_nverif_valor_a_lanc) {
			this.p_nverif_valor_a_lanc = p_nverif_valor_a_lanc;
		}
		public String getP_alterou_ou_gerou_cobranca() {
			return p_alterou_ou_gerou_cobranca;
		}
		public void setP_alterou_ou_gerou_cobranca(String p_alterou_ou_gerou_cobranca) {
			this.p_alterou_ou_gerou_cobranca = p_alterou_ou_gerou_cobranca;
		}
		public String getP_cod_lanc_arrasto() {
			return p_cod_lanc_arrasto;
		}
		public void setP_cod_lanc_arrasto(String p_cod_lanc_arrasto) {
			this.p_cod_lanc_arrasto = p_cod_lanc_arrasto;
		}
		public BigDecimal getP_vr_limite_arrasto() {
			return p_vr_limite_arrasto;
		}
		public void setP_vr_limite_arrasto(BigDecimal p_vr_limite_arrasto) {
			this.p_vr_limite_arrasto = p_vr_limite_arrasto;
		}
		
		

		/**
		 * Builds a debug dump by reflection: a header with the runtime class, then one "name =
		 * value" line for each declared field, with private fields read through
		 * setAccessible(true).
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
			// The field order comes from getDeclaredFields, which Java does not promise will match
			// the order of declaration.
			Field[] fields = this.getClass().getDeclaredFields();
			if (fields != null && fields.length > 0) {
				Field field = null;
				for (int i = 0; i < fields.length; i++) {
					field = fields[i];
					field.setAccessible(true);
					
					buffer.append(field.getName());
				    buffer.append(" = ");
				    try {
						// A null field prints as "null". If reading a field throws, a single space
						// is written in its place and the loop moves on to the next field.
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
	 * Runs the procedure once with the values in pars and changes pars only through parameter 19.
	 * Database failures reach the caller as TechneApplicationException.
	 */
	public static void execute(Repositorio rep, Params pars) {
		// Both checks run before any statement is created, so a rejected argument leaves nothing
		// open to close.
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			// There are twenty-one placeholders, and binding is by index, so the set calls below
			// must match the procedure's parameter order exactly.
			stmt = rep.createStoredProcedure("{call GERA_COBRANCA_ALUNO_DEBITO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			stmt.setString(1, pars.getP_sessao_id());       
			stmt.setString(2, pars.getP_aluno());           
			stmt.setString(3, pars.getP_resp());            
			stmt.setBigDecimal(4, pars.getP_lanc_deb()  == null ? null : pars.getP_lanc_deb().setScale(0, RoundingMode.HALF_UP));        
			stmt.setBigDecimal(5, pars.getP_ano()  == null ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));             
			stmt.setBigDecimal(6, pars.getP_mes() == null ? null : pars.getP_mes().setScale(0, RoundingMode.HALF_UP));             
			stmt.setTimestamp(7, pars.getP_data_venc() == null ? null : new java.sql.Timestamp(pars.getP_data_venc().getTime()));     
			stmt.setBigDecimal(8, pars.getP_num_cobranca() == null ? null : pars.getP_num_cobranca().setScale(0, RoundingMode.HALF_UP));    
			stmt.setBigDecimal(9, pars.getP_lote() == null ? null : pars.getP_lote().setScale(0, RoundingMode.HALF_UP));            
			stmt.setString(10, pars.getP_gera_arrasto());    
			stmt.setTimestamp(11, pars.getP_dtbasearrasto() == null ? null : new java.sql.Timestamp(pars.getP_dtbasearrasto().getTime()));     
			stmt.setTimestamp(12, pars.getP_dtlimitearrasto() == null ? null : new java.sql.Timestamp(pars.getP_dtlimitearrasto().getTime()));   
			stmt.setString(13, pars.getP_utiliza_vencimento_pref()); 
			stmt.setString(14, pars.getP_grupo_desconto());  
			stmt.setString(15, pars.getP_grupo_encargo());   
			stmt.setString(16, pars.getP_acerto());          
			stmt.setString(17, pars.getP_tipo_arrasto());    
			stmt.setString(18, pars.getP_nverif_valor_a_lanc()); 
			stmt.setString(19, pars.getP_alterou_ou_gerou_cobranca());  
			// Setting index 19 and also registering it as VARCHAR makes it an in-out parameter:
			// the value just bound is sent, and the procedure's value is read back after
			// execution.
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.setString(20, pars.getP_cod_lanc_arrasto()); 
			stmt.setBigDecimal(21, pars.getP_vr_limite_arrasto() == null ? null : pars.getP_vr_limite_arrasto().setScale(2, RoundingMode.HALF_UP));        
			// Remerros runs on the same repository right before the procedure, and Geterros is
			// queried right after it; the two calls bracket stmt.execute() and should stay in that
			// order.
			Remerros.execute(rep);
			stmt.execute();
			// The output has to be read before close(), because JDBC getters on a closed statement
			// throw SQLException.
			pars.setP_alterou_ou_gerou_cobranca(stmt.getString(19));
			
			stmt.close();
			Geterros.Params parErro = new Geterros.Params();
			Geterros.execute(rep, parErro);
			// A message that is null, empty or only whitespace is ignored. Any other text becomes
			// the exception message, even though the procedure call itself returned normally.
			if(parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty()) {
				throw new TechneApplicationException(parErro.getP_erro());
			}
		} catch (SQLException e) {
			// Both branches turn the SQLException into a TechneApplicationException that carries
			// only the driver's message text.
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		} finally {
			// Runs on every path. Closing an already-closed JDBC statement has no effect, so the
			// normal path's earlier close does no harm here. An exception thrown from this block
			// replaces any exception already on its way out.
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
