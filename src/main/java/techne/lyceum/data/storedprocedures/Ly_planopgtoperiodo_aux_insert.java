/*
 * Collects the values of one row in a Params bean and sends them, in a fixed order, as the 29
 * input arguments of the database procedure LY_PLANOPGTOPERIODO_AUX_INSERT. The caller fills
 * Params through its setters and then passes it with a Repositorio to execute. execute checks that
 * both are present, asks the repository for a callable statement, binds each getter's value to its
 * placeholder and runs the statement. No value is read back, so the only outcomes a caller sees
 * are a normal return or a TechneApplicationException carrying the driver's message.
 * Params.toString gives a reflective dump of the bean for logging.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Ly_planopgtoperiodo_aux_insert {

	/**
	 * Plain holder of the procedure arguments; each field reaches the database only through its
	 * own set call in execute, so a new field is not sent until a matching bind and an extra
	 * question mark are added there.
	 */
	public static class Params{
		private String sessao_id;
		private String resp;
		/**
		 * Numbers are kept as BigDecimal so execute can fix their scale before binding; a null
		 * here is sent to the procedure as SQL NULL.
		 */
		private java.math.BigDecimal ano;
		private java.math.BigDecimal periodo;
		private String aluno;
		private String planopag;
		private java.math.BigDecimal ano_inicial;
		private java.math.BigDecimal mes_inicial;
		private java.math.BigDecimal dia_vencimento;
		private String desc_perc_valor;
		/**
		 * Unlike the other numbers, this one is bound with 11 decimal places rather than 10.
		 */
		private java.math.BigDecimal desconto;
		private java.math.BigDecimal percententrada;
		private java.math.BigDecimal num_parcelas;
		private java.math.BigDecimal percent_divida_aluno;
		/**
		 * Only the millisecond instant matters: execute rebuilds it as a java.sql.Timestamp
		 * through getTime.
		 */
		private java.util.Date dt_ult_alt;
		private String aplicabolsa;
		private String aparece_extrato_aluno;
		private String outras_dividas;
		private String impr_bol_matr_web;
		private java.math.BigDecimal serie;
		private java.math.BigDecimal num_parcelas_insc;
		private String fiador;
		private java.math.BigDecimal banco;
		private String agencia;
		private String conta_banco;
		private String dv_agencia;
		private String dv_conta;
		private String dv_agencia_conta;
		private java.math.BigDecimal operacao;
		
		public String getSessao_id() {
			return sessao_id;
		}
		public void setSessao_id(String sessao_id) {
			this.sessao_id = sessao_id;
		}
		public String getResp() {
			return resp;
		}
		public void setResp(String resp) {
			this.resp = resp;
		}
		public java.math.BigDecimal getAno() {
			return ano;
		}
		public void setAno(java.math.BigDecimal ano) {
			this.ano = ano;
		}
		public java.math.BigDecimal getPeriodo() {
			return periodo;
		}
		public void setPeriodo(java.math.BigDecimal periodo) {
			this.periodo = periodo;
		}
		public String getAluno() {
			return aluno;
		}
		public void setAluno(String aluno) {
			this.aluno = aluno;
		}
		public String getPlanopag() {
			return planopag;
		}
		public void setPlanopag(String planopag) {
			this.planopag = planopag;
		}
		public java.math.BigDecimal getAno_inicial() {
			return ano_inicial;
		}
		public void setAno_inicial(java.math.BigDecimal ano_inicial) {
			this.ano_inicial = ano_inicial;
		}
		public java.math.BigDecimal getMes_inicial() {
			return mes_inicial;
		}
		public void setMes_inicial(java.math.BigDecimal mes_inicial) {
			this.mes_inicial = mes_inicial;
		}
		public java.math.BigDecimal getDia_vencimento() {
			return dia_vencimento;
		}
		public void setDia_vencimento(java.math.BigDecimal dia_vencimento) {
			this.dia_vencimento = dia_vencimento;
		}
		public String getDesc_perc_valor() {
			return desc_perc_valor;
		}
		public void setDesc_perc_valor(String desc_perc_valor) {
			this.desc_perc_valor = desc_perc_valor;
		}
		public java.math.BigDecimal getDesconto() {
			return desconto;
		}
		public void setDesconto(java.math.BigDecimal desconto) {
			this.desconto = desconto;
		}
		public java.math.BigDecimal getPercententrada() {
			return percententrada;
		}
		public void setPercententrada(java.math.BigDecimal percententrada) {
			this.percententrada = percententrada;
		}
		public java.math.BigDecimal getNum_parcelas() {
			return num_parcelas;
		}
		public void setNum_parcelas(java.math.BigDecimal num_parcelas) {
			this.num_parcelas = num_parcelas;
		}
		public java.math.BigDecimal getPercent_divida_aluno() {
			return percent_divida_aluno;
		}
		public void setPercent_divida_aluno(java.math.BigDecimal percent_divida_aluno) {
			this.percent_divida_aluno = percent_divida_aluno;
		}
		public java.util.Date getDt_ult_alt() {
			return dt_ult_alt;
		}
		public void setDt_ult_alt(java.util.Date dt_ult_alt) {
			this.dt_ult_alt = dt_ult_alt;
		}
		public String getAplicabolsa() {
			return aplicabolsa;
		}
		public void setAplicabolsa(String aplicabolsa) {
			this.aplicabolsa = aplicabolsa;
		}
		public String getAparece_extrato_aluno() {
			return aparece_extrato_aluno;
		}
		public void setAparece_extrato_aluno(String aparece_extrato_aluno) {
			this.aparece_extrato_aluno = aparece_extrato_aluno;
		}
		public String getOutras_dividas() {
			return outras_dividas;
		}
		public void setOutras_dividas(String outras_dividas) {
			this.outras_dividas = outras_dividas;
		}
		public String getImpr_bol_matr_web() {
			return impr_bol_matr_web;
		}
		public void setImpr_bol_matr_web(String impr_bol_matr_web) {
			this.impr_bol_matr_web = impr_bol_matr_web;
		}
		public java.math.BigDecimal getSerie() {
			return serie;
		}
		public void setSerie(java.math.BigDecimal serie) {
			this.serie = serie;
		}
		public java.math.BigDecimal getNum_parcelas_insc() {
			return num_parcelas_insc;
		}
		public void setNum_parcelas_insc(java.math.BigDecimal num_parcelas_insc) {
			this.num_parcelas_insc = num_parcelas_insc;
		}
		public String getFiador() {
			return fiador;
		}
		public void setFiador(String fiador) {
			this.fiador = fiador;
		}
		public java.math.BigDecimal getBanco() {
			return banco;
		}
		public void setBanco(java.math.BigDecimal banco) {
			this.banco = banco;
		}
		public String getAgencia() {
			return agencia;
		}
		public void setAgencia(String agencia) {
			this.agencia = agencia;
		}
		public String getConta_banco() {
			return conta_banco;
		}
		public void setConta_banco(String conta_banco) {
			this.conta_banco = conta_banco;
		}
		public String getDv_agencia() {
			return dv_agencia;
		}
		public void setDv_agencia(String dv_agencia) {
			this.dv_agencia = dv_agencia;
		}
		public String getDv_conta() {
			return dv_conta;
		}
		public void setDv_conta(String dv_conta) {
			this.dv_conta = dv_conta;
		}
		public String getDv_agencia_conta() {
			return dv_agencia_conta;
		}
		public void setDv_agencia_conta(String dv_agencia_conta) {
			this.dv_agencia_conta = dv_agencia_conta;
		}
		public java.math.BigDecimal getOperacao() {
			return operacao;
		}
		public void setOperacao(java.math.BigDecimal operacao) {
			this.operacao = operacao;
		}
		
		/**
		 * Lists every declared field as "name = value" on its own line under a header naming the
		 * class, reading the private fields by reflection instead of through the getters.
		 */
		@Override
		public String toString() {
			String lineSeparator = System.getProperty("line.separator");
			// The buffer starts with a line separator, so the dump always begins on a fresh line
			// when it is concatenated into a log message.
			StringBuffer buffer = new StringBuffer (lineSeparator);
			
			buffer.append("|---------");
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			
			this.getClass().getMethods();
			
			// getDeclaredFields returns fields in no guaranteed order, so the listing may not
			// follow declaration order.
			Field fld [] = this.getClass ().getDeclaredFields ();
			if (fld != null && fld.length > 0) {
				Field f = null;
				for (int iCont = 0; iCont < fld.length; iCont++) {				
					f = fld[iCont];
					f.setAccessible(true);
					buffer.append(f.getName());
					buffer.append(" = ");
					
					try {
					  // StringBuffer.append(Object) writes a null field as the text "null"; a
					  // reflective failure is replaced by a single space, so the dump never
					  // throws.
					  buffer.append(f.get(this));
					} catch(Exception e) {
						buffer.append(" ");
					}
					
					buffer.append(lineSeparator);
				}
			}
			
			return buffer.toString();
		}
	}
		
	/**
	 * Validates the inputs, binds the 29 arguments in placeholder order and runs the procedure;
	 * the finally block closes the statement whether the call succeeds or fails.
	 */
	public static void execute(Repositorio rep, Params pars) {

		// Both checks run before any database work, so a missing repository or bean fails before
		// any statement is created.
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");

		CallableStatement stmt = null;
		try {

			// The count of question marks must match the 29 set calls below; positions are 1-based
			// and follow the procedure's parameter order.
			stmt = rep.createStoredProcedure("{call LY_PLANOPGTOPERIODO_AUX_INSERT(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");

			// Strings are passed unchanged, so null becomes SQL NULL and an empty string stays
			// empty.
			stmt.setString(1, pars.getSessao_id());
			stmt.setString(2, pars.getResp());
			// Each number is rescaled to 10 decimal places with half-up rounding, e.g. 2.5 becomes
			// 2.5000000000 and 0.12345678905 becomes 0.1234567891; a null is bound directly, since
			// calling setScale on it would throw NullPointerException.
			stmt.setBigDecimal(3, pars.getAno() == null ? null : pars.getAno().setScale(10, RoundingMode.HALF_UP));
			stmt.setBigDecimal(4, pars.getPeriodo() == null ? null : pars.getPeriodo().setScale(10, RoundingMode.HALF_UP));
			stmt.setString(5, pars.getAluno());
			stmt.setString(6, pars.getPlanopag());
			stmt.setBigDecimal(7, pars.getAno_inicial() == null ? null : pars.getAno_inicial().setScale(10, RoundingMode.HALF_UP));
			stmt.setBigDecimal(8, pars.getMes_inicial() == null ? null : pars.getMes_inicial().setScale(10, RoundingMode.HALF_UP));
			stmt.setBigDecimal(9, pars.getDia_vencimento() == null ? null : pars.getDia_vencimento().setScale(10, RoundingMode.HALF_UP));
			stmt.setString(10, pars.getDesc_perc_valor());
			// Desconto keeps 11 decimal places: 12.3456789012345 becomes 12.34567890123 because
			// the twelfth digit, 4, rounds down.
			stmt.setBigDecimal(11, pars.getDesconto() == null ? null : pars.getDesconto().setScale(11, RoundingMode.HALF_UP));
			stmt.setBigDecimal(12, pars.getPercententrada() == null ? null : pars.getPercententrada().setScale(10, RoundingMode.HALF_UP));
			stmt.setBigDecimal(13, pars.getNum_parcelas() == null ? null : pars.getNum_parcelas().setScale(10, RoundingMode.HALF_UP));
			stmt.setBigDecimal(14, pars.getPercent_divida_aluno() == null ? null : pars.getPercent_divida_aluno().setScale(10, RoundingMode.HALF_UP));
			// The date is rebuilt as a Timestamp from its epoch milliseconds, so the time of day
			// is sent along with the date.
			stmt.setTimestamp(15, pars.getDt_ult_alt()== null ? null : new java.sql.Timestamp(pars.getDt_ult_alt().getTime()));
			stmt.setString(16, pars.getAplicabolsa());
			stmt.setString(17, pars.getAparece_extrato_aluno());
			stmt.setString(18, pars.getOutras_dividas());
			stmt.setString(19, pars.getImpr_bol_matr_web());
			stmt.setBigDecimal(20, pars.getSerie() == null ? null : pars.getSerie().setScale(10, RoundingMode.HALF_UP));
			stmt.setBigDecimal(21, pars.getNum_parcelas_insc() == null ? null : pars.getNum_parcelas_insc().setScale(10, RoundingMode.HALF_UP));
			stmt.setString(22, pars.getFiador());
			stmt.setBigDecimal(23, pars.getBanco() == null ? null : pars.getBanco().setScale(10, RoundingMode.HALF_UP));
			stmt.setString(24, pars.getAgencia());
			stmt.setString(25, pars.getConta_banco());
			stmt.setString(26, pars.getDv_agencia());
			stmt.setString(27, pars.getDv_conta());
			stmt.setString(28, pars.getDv_agencia_conta());
			stmt.setBigDecimal(29, pars.getOperacao() == null ? null : pars.getOperacao().setScale(10, RoundingMode.HALF_UP));

			// The procedure has no registered output parameters, so nothing is copied back into
			// pars.
			stmt.execute();	
			stmt.close();
			
		}catch (SQLException e) {
			// Both branches wrap only the driver's message in TechneApplicationException, which is
			// unchecked because execute declares no throws clause.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		finally {
			// This close covers the paths where a bind or execute threw before the close above; a
			// failing close is rethrown with its SQLException as the cause.
			if (stmt != null ) {
				try {
					stmt.close();
				} catch (SQLException e) {
					throw new TechneApplicationException(e.getMessage(),e);
				}
			}
		}
		
	}	
	
}
