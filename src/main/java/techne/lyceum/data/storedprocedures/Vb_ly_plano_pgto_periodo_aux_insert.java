/*
 * Sends twenty-one values to the database procedure VB_LY_PLANO_PGTO_PERIODO_AUX_INSERT: nine
 * strings, eleven decimals and one date. The caller fills a Params object and passes it to
 * execute. execute first hands the repository and Params to Validacoes.validarCampoObrigatorio,
 * then builds the call and binds every field to its positional placeholder. It then runs the call
 * and closes the statement. No value comes back from the procedure, and Params is left as the
 * caller set it.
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

public class Vb_ly_plano_pgto_periodo_aux_insert {
	
	/**
	 * Fields are declared in the same order as the procedure's arguments, sessao_id at 1 through
	 * num_parcelas_insc at 21, so the field list and the bind list in execute can be checked side
	 * by side.
	 */
	public static class Params {
		private String sessao_id;
		private String resp;
		private BigDecimal ano;
		private BigDecimal periodo;
		private String aluno;
		private String planopag;
		private BigDecimal ano_inicial;
		private BigDecimal mes_inicial;
		private BigDecimal dia_vencimento;
		private String desc_perc_valor;
		private BigDecimal desconto;
		private BigDecimal percententrada;
		private BigDecimal num_parcelas;
		private BigDecimal percent_divida_aluno;
		/**
		 * A java.util.Date carries both date and time; execute passes both on as a Timestamp.
		 */
		private Date dt_ult_alt;
		private String aplicabolsa;
		private String aparece_extrato_aluno;
		private String outras_dividas;
		private String impr_bol_matr_web;
		private BigDecimal serie;
		private BigDecimal num_parcelas_insc;
		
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
		public BigDecimal getAno() {
			return ano;
		}
		public void setAno(BigDecimal ano) {
			this.ano = ano;
		}
		public BigDecimal getPeriodo() {
			return periodo;
		}
		public void setPeriodo(BigDecimal periodo) {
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
		public BigDecimal getAno_inicial() {
			return ano_inicial;
		}
		public void setAno_inicial(BigDecimal ano_inicial) {
			this.ano_inicial = ano_inicial;
		}
		public BigDecimal getMes_inicial() {
			return mes_inicial;
		}
		public void setMes_inicial(BigDecimal mes_inicial) {
			this.mes_inicial = mes_inicial;
		}
		public BigDecimal getDia_vencimento() {
			return dia_vencimento;
		}
		public void setDia_vencimento(BigDecimal dia_vencimento) {
			this.dia_vencimento = dia_vencimento;
		}
		public String getDesc_perc_valor() {
			return desc_perc_valor;
		}
		public void setDesc_perc_valor(String desc_perc_valor) {
			this.desc_perc_valor = desc_perc_valor;
		}
		public BigDecimal getDesconto() {
			return desconto;
		}
		public void setDesconto(BigDecimal desconto) {
			this.desconto = desconto;
		}
		public BigDecimal getPercententrada() {
			return percententrada;
		}
		public void setPercententrada(BigDecimal percententrada) {
			this.percententrada = percententrada;
		}
		public BigDecimal getNum_parcelas() {
			return num_parcelas;
		}
		public void setNum_parcelas(BigDecimal num_parcelas) {
			this.num_parcelas = num_parcelas;
		}
		public BigDecimal getPercent_divida_aluno() {
			return percent_divida_aluno;
		}
		public void setPercent_divida_aluno(BigDecimal percent_divida_aluno) {
			this.percent_divida_aluno = percent_divida_aluno;
		}
		public Date getDt_ult_alt() {
			return dt_ult_alt;
		}
		public void setDt_ult_alt(Date dt_ult_alt) {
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
		public BigDecimal getSerie() {
			return serie;
		}
		public void setSerie(BigDecimal serie) {
			this.serie = serie;
		}
		public BigDecimal getNum_parcelas_insc() {
			return num_parcelas_insc;
		}
		public void setNum_parcelas_insc(BigDecimal num_parcelas_insc) {
			this.num_parcelas_insc = num_parcelas_insc;
		}
		
		@Override
		public String toString() {
			String lineSeparator = System.getProperty("line.separator");

			// The buffer starts with a line separator, so the dump begins on its own line,
			// followed by a header naming the class.
			StringBuffer buffer = new StringBuffer(lineSeparator);

			buffer.append("|---------");
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append( lineSeparator );

			this.getClass().getMethods();

			// All twenty-one private fields are read here, including those the caller never set,
			// which show as null.
			Field[] fields = this.getClass().getDeclaredFields();

			if (fields != null && fields.length > 0) {
				Field field = null;

				for(int i = 0; i < fields.length; i++) {
					field = fields[i];

					field.setAccessible(true);

					buffer.append(field.getName());
					buffer.append(" = ");

					try {

						buffer.append(field.get(this));

					} catch (Exception e) {

						// When a field cannot be read, a single space replaces its value, so each
						// field still gets exactly one line.
						buffer.append(" ");
					}

					buffer.append( lineSeparator );
				}
			}

			return buffer.toString();
		}

	}

	/**
	 * Requires a repository and a filled Params. The result is only the procedure's side effect,
	 * since nothing is registered as output.
	 */
	public static void execute(
			Repositorio rep,
			Params pars) {
		
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		
		CallableStatement stmt = null;

		try {
			// Twenty-one placeholders, one per Params field. Inserting or removing an argument
			// shifts every later index below, and values could then reach the wrong argument
			// wherever the types happen to be compatible.
			stmt = rep.createStoredProcedure( "{call VB_LY_PLANO_PGTO_PERIODO_AUX_INSERT(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" );
		
			stmt.setString(1, pars.getSessao_id());
			stmt.setString(2, pars.getResp());
			// Every decimal is set to scale 10 with HALF_UP, unlike the whole-number rounding in
			// the other procedures here. For example, 2024 is sent as 2024.0000000000, and
			// 0.123456789051 rounds to 0.1234567891.
			stmt.setBigDecimal(3, pars.getAno() == null ? null : pars.getAno().setScale(10, RoundingMode.HALF_UP));
			stmt.setBigDecimal(4, pars.getPeriodo() == null ? null : pars.getPeriodo().setScale(10, RoundingMode.HALF_UP));
			stmt.setString(5, pars.getAluno());
			stmt.setString(6, pars.getPlanopag());
			stmt.setBigDecimal(7, pars.getAno_inicial() == null ? null : pars.getAno_inicial().setScale(10, RoundingMode.HALF_UP));
			stmt.setBigDecimal(8, pars.getMes_inicial() == null ? null : pars.getMes_inicial().setScale(10, RoundingMode.HALF_UP));
			stmt.setBigDecimal(9, pars.getDia_vencimento() == null ? null : pars.getDia_vencimento().setScale(10, RoundingMode.HALF_UP));
			stmt.setString(10, pars.getDesc_perc_valor());
			stmt.setBigDecimal(11, pars.getDesconto() == null ? null : pars.getDesconto().setScale(10, RoundingMode.HALF_UP));
			stmt.setBigDecimal(12, pars.getPercententrada() == null ? null : pars.getPercententrada().setScale(10, RoundingMode.HALF_UP));
			stmt.setBigDecimal(13, pars.getNum_parcelas() == null ? null : pars.getNum_parcelas().setScale(10, RoundingMode.HALF_UP));
			stmt.setBigDecimal(14, pars.getPercent_divida_aluno() == null ? null : pars.getPercent_divida_aluno().setScale(10, RoundingMode.HALF_UP));
			// The conversion goes through epoch milliseconds, so the time of day is kept. A null
			// date is bound as SQL NULL.
			stmt.setTimestamp(15, pars.getDt_ult_alt() == null ? null : new java.sql.Timestamp(pars.getDt_ult_alt().getTime()) );
			stmt.setString(16, pars.getAplicabolsa());
			stmt.setString(17, pars.getAparece_extrato_aluno());
			stmt.setString(18, pars.getOutras_dividas());
			stmt.setString(19, pars.getImpr_bol_matr_web());
			stmt.setBigDecimal(20, pars.getSerie() == null ? null : pars.getSerie().setScale(10, RoundingMode.HALF_UP));
			stmt.setBigDecimal(21, pars.getNum_parcelas_insc() == null ? null : pars.getNum_parcelas_insc().setScale(10, RoundingMode.HALF_UP));

			// execucao
			stmt.execute();

			// fecha o statement
			stmt.close();

		} catch (SQLException e) {
			// Any SQLException raised while creating, binding or running the call reaches the
			// caller as TechneApplicationException carrying only the driver's message.
			if ( e.getErrorCode() > 50000 ){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
			
		} finally {
			// This block runs on every exit once the statement was created. A failure while
			// closing is also rethrown as TechneApplicationException, with the SQLException kept
			// as the cause.
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	}
}
