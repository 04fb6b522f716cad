/*
 * Runs the database procedure PROC_GERA_RPS with thirteen positional arguments taken from a Params
 * bean. The caller sets the fields it needs, and any it leaves null go to the procedure as SQL
 * NULL. execute binds dates as Timestamps and rounds each BigDecimal to a whole number before
 * binding. It then runs the call and closes the statement, wrapping any SQLException in a
 * TechneApplicationException. Params.toString dumps all thirteen fields by reflection.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Proc_gera_rps {
	
	/**
	 * Argument holder whose field order matches the procedure's placeholder order; the numeric
	 * fields are BigDecimal but are sent as whole numbers.
	 */
	public static class Params {
		private String p_tipo;
		private String p_unidade;
		private Date p_dtvenc_ini;
		private Date p_dtvenc_fim;
		private String p_tipo_data;
		private BigDecimal p_sit_boletos;
		private BigDecimal p_op_emissao;
		private Date p_dtemissao;
		private BigDecimal p_boleto;
		private String p_serie;
		private String p_tipovalor;
		private BigDecimal p_cobranca;
		private String p_conjrespfinan;
		
		
		public String getP_tipo() {
			return p_tipo;
		}
		public void setP_tipo(String p_tipo) {
			this.p_tipo = p_tipo;
		}
		
		public String getP_unidade() {
			return p_unidade;
		}
		public void setP_unidade(String p_unidade) {
			this.p_unidade = p_unidade;
		}
		
		public Date getP_dtvenc_ini() {
			return p_dtvenc_ini;
		}
		public void setP_dtvenc_ini(Date p_dtvenc_ini) {
			this.p_dtvenc_ini = p_dtvenc_ini;
		}
		
		public Date getP_dtvenc_fim() {
			return p_dtvenc_fim;
		}
		public void setP_dtvenc_fim(Date p_dtvenc_fim) {
			this.p_dtvenc_fim = p_dtvenc_fim;
		}
		
		public String getP_tipo_data() {
			return p_tipo_data;
		}
		public void setP_tipo_data(String p_tipo_data) {
			this.p_tipo_data = p_tipo_data;
		}
		
		public BigDecimal getP_sit_boletos() {
			return p_sit_boletos;
		}
		public void setP_sit_boletos(BigDecimal p_sit_boletos) {
			this.p_sit_boletos = p_sit_boletos;
		}
		
		public BigDecimal getP_op_emissao() {
			return p_op_emissao;
		}
		public void setP_op_emissao(BigDecimal p_op_emissao) {
			this.p_op_emissao = p_op_emissao;
		}
		
		public Date getP_dtemissao() {
			return p_dtemissao;
		}
		public void setP_dtemissao(Date p_dtemissao) {
			this.p_dtemissao = p_dtemissao;
		}
		
		public BigDecimal getP_boleto() {
			return p_boleto;
		}
		public void setP_boleto(BigDecimal p_boleto) {
			this.p_boleto = p_boleto;
		}
		
		public String getP_serie() {
			return p_serie;
		}
		public void setP_serie(String p_serie) {
			this.p_serie = p_serie;
		}
		
		public String getP_tipovalor() {
			return p_tipovalor;
		}
		public void setP_tipovalor(String p_tipovalor) {
			this.p_tipovalor = p_tipovalor;
		}
		
		public BigDecimal getP_cobranca() {
			return p_cobranca;
		}
		public void setP_cobranca(BigDecimal p_cobranca) {
			this.p_cobranca = p_cobranca;
		}
		
		public String getP_conjrespfinan() {
			return p_conjrespfinan;
		}
		public void setP_conjrespfinan(String p_conjrespfinan) {
			this.p_conjrespfinan = p_conjrespfinan;
		}
		
		@Override
		public String toString() {		
			String lineSeparator = System.getProperty("line.separator");		
			StringBuffer buffer = new StringBuffer(lineSeparator);				
			buffer.append("|---------");
			buffer.append(getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			getClass().getMethods(); //Methods
			Field[] fields = getClass().getDeclaredFields(); // Fields			
			if(fields != null && fields.length > 0){
				Field field = null;
				for(int i=0; i < fields.length; i++ ){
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
	
	public static void execute(Repositorio rep, Params pars){
		// validando parametros
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		
		CallableStatement stmt = null;
		try{	
			// Thirteen placeholders, bound below by index 1 to 13; the index order has to match
			// the procedure's parameter list, because JDBC binds by position and not by name.
			stmt = rep.createStoredProcedure("{call PROC_GERA_RPS(?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			
			stmt.setString(1, pars.getP_tipo());
			stmt.setString(2, pars.getP_unidade());
			// Each date is turned into a Timestamp from its millisecond value, keeping the time of
			// day; a null date is bound as SQL NULL.
			stmt.setTimestamp(3,pars.getP_dtvenc_ini() == null ? null :new Timestamp(pars.getP_dtvenc_ini().getTime()));
			stmt.setTimestamp(4,pars.getP_dtvenc_fim() == null ? null :new Timestamp(pars.getP_dtvenc_fim().getTime()));
			stmt.setString(5, pars.getP_tipo_data());
			// setScale(0, HALF_UP) drops the fraction with halves rounded away from zero, so 3.5
			// is sent as 4, 3.4 as 3 and -2.5 as -3; a null value skips the rounding and is bound
			// as NULL.
			stmt.setBigDecimal(6,pars.getP_sit_boletos() == null ? null : pars.getP_sit_boletos().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(7,pars.getP_op_emissao() == null ? null : pars.getP_op_emissao().setScale(0, RoundingMode.HALF_UP));
			stmt.setTimestamp(8,pars.getP_dtemissao() == null ? null :new Timestamp(pars.getP_dtemissao().getTime()));
			stmt.setBigDecimal(9,pars.getP_boleto() == null ? null : pars.getP_boleto().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(10, pars.getP_serie());
			stmt.setString(11, pars.getP_tipovalor());
			stmt.setBigDecimal(12,pars.getP_cobranca() == null ? null : pars.getP_cobranca().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(13, pars.getP_conjrespfinan());
			
			stmt.execute();
			stmt.close();
		}catch(SQLException e){
			// Both branches wrap just the message, so the driver's error code is not carried into
			// the thrown exception.
			if(e.getErrorCode() > 50000) {//Erro da Aplicação								
				throw new TechneApplicationException(e.getMessage());
			} else {				
				throw new TechneApplicationException(e.getMessage());					
			}
		}finally{
			// Closes the statement even when binding or execute threw; under JDBC a second close
			// on a closed statement has no effect.
			if(stmt != null){
				try{
					stmt.close();
				}catch(SQLException e){
					throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	
	}
	
}
