/*
 * Binds twenty-two inputs by position and runs one procedure that returns nothing to the caller.
 * Like Gera_debito_servico, it calls Remerros.execute on the repository right before the
 * procedure, then reads Geterros after closing the statement; a non-blank p_erro becomes a
 * TechneApplicationException. execute never writes to Params, so one object can be reused across
 * calls unchanged.
 */
package techne.lyceum.data.storedprocedures;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Calls GERA_PROXIMA_COBRANCA, which generates the next charges of a student or financial responsible
 * for the period (with the optional carry-over "arrasto" settings).
 */
public class Gera_proxima_cobranca {

	/**
	 * Field order matches call positions: p_ano is 1, p_dtvenc 7, p_ano_ini to p_mes_fim 10 to 13,
	 * p_gera_arrasto 17, and p_vr_limite_arrasto 22. Keep this mapping in step with execute.
	 */
	public static class Params {

		private BigDecimal p_ano;
		private BigDecimal p_periodo;
		private String p_grupo_desconto;
		private String p_grupo_encargo;
		private String p_aluno;
		private String p_resp;
		/**
		 * The date fields (p_dtvenc, p_dtbasearrasto, p_dtlimitearrasto) are sent as Timestamps,
		 * so any time of day they carry reaches the procedure.
		 */
		private Date p_dtvenc;
		private String p_utiliza_vencimento_pref;
		private String p_gera_proxima_cobranca;
		/**
		 * The start and end year and month are four independent numbers, and execute passes them
		 * as given, without checking that they form a range.
		 */
		private BigDecimal p_ano_ini;
		private BigDecimal p_mes_ini;
		private BigDecimal p_ano_fim;
		private BigDecimal p_mes_fim;
		private String p_num_cobranca;
		private String p_proxima_serie;
		private String p_nverif_valor_a_lanc;
		/**
		 * The arrasto settings occupy positions 17 to 22 and, like every other field, are sent as
		 * SQL NULL when unset.
		 */
		private String p_gera_arrasto;
		private Date p_dtbasearrasto;
		private Date p_dtlimitearrasto;
		private String p_tipo_arrasto;
		private String p_cod_lanc_arrasto;
		private BigDecimal p_vr_limite_arrasto;

		public BigDecimal getP_ano() {
			return p_ano;
		}

		public void setP_ano(BigDecimal p_ano) {
			this.p_ano = p_ano;
		}

		public BigDecimal getP_periodo() {
			return p_periodo;
		}

		public void setP_periodo(BigDecimal p_periodo) {
			this.p_periodo = p_periodo;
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

		public Date getP_dtvenc() {
			return p_dtvenc;
		}

		public void setP_dtvenc(Date p_dtvenc) {
			this.p_dtvenc = p_dtvenc;
		}

		public String getP_utiliza_vencimento_pref() {
			return p_utiliza_vencimento_pref;
		}

		public void setP_utiliza_vencimento_pref(String p_utiliza_vencimento_pref) {
			this.p_utiliza_vencimento_pref = p_utiliza_vencimento_pref;
		}

		public String getP_gera_proxima_cobranca() {
			return p_gera_proxima_cobranca;
		}

		public void setP_gera_proxima_cobranca(String p_gera_proxima_cobranca) {
			this.p_gera_proxima_cobranca = p_gera_proxima_cobranca;
		}

		public BigDecimal getP_ano_ini() {
			return p_ano_ini;
		}

		public void setP_ano_ini(BigDecimal p_ano_ini) {
			this.p_ano_ini = p_ano_ini;
		}

		public BigDecimal getP_mes_ini() {
			return p_mes_ini;
		}

		public void setP_mes_ini(BigDecimal p_mes_ini) {
			this.p_mes_ini = p_mes_ini;
		}

		public BigDecimal getP_ano_fim() {
			return p_ano_fim;
		}

		public void setP_ano_fim(BigDecimal p_ano_fim) {
			this.p_ano_fim = p_ano_fim;
		}

		public BigDecimal getP_mes_fim() {
			return p_mes_fim;
		}

		public void setP_mes_fim(BigDecimal p_mes_fim) {
			this.p_mes_fim = p_mes_fim;
		}

		public String getP_num_cobranca() {
			return p_num_cobranca;
		}

		public void setP_num_cobranca(String p_num_cobranca) {
			this.p_num_cobranca = p_num_cobranca;
		}

		public String getP_proxima_serie() {
			return p_proxima_serie;
		}

		public void setP_proxima_serie(String p_proxima_serie) {
			this.p_proxima_serie = p_proxima_serie;
		}

		public String getP_nverif_valor_a_lanc() {
			return p_nverif_valor_a_lanc;
		}

		public void setP_nverif_valor_a_lanc(String p_nverif_valor_a_lanc) {
			this.p_nverif_valor_a_lanc = p_nverif_valor_a_lanc;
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

		public String getP_tipo_arrasto() {
			return p_tipo_arrasto;
		}

		public void setP_tipo_arrasto(String p_tipo_arrasto) {
			this.p_tipo_arrasto = p_tipo_arrasto;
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
	}

	/**
	 * Validates both arguments, binds every field, brackets the procedure with Remerros and
	 * Geterros, and converts any SQLException into TechneApplicationException.
	 */
	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			// Twenty-two markers, one per Params field, all of them inputs; no output parameter is
			// registered.
			stmt = rep.createStoredProcedure("{call GERA_PROXIMA_COBRANCA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			stmt.setBigDecimal(1, pars.getP_ano());
			stmt.setBigDecimal(2, pars.getP_periodo());
			stmt.setString(3, pars.getP_grupo_desconto());
			stmt.setString(4, pars.getP_grupo_encargo());
			stmt.setString(5, pars.getP_aluno());
			stmt.setString(6, pars.getP_resp());
			// Each date is null-checked before getTime, so an unset date becomes SQL NULL instead
			// of raising NullPointerException.
			stmt.setTimestamp(7, pars.getP_dtvenc() == null ? null : new Timestamp(pars.getP_dtvenc().getTime()));
			stmt.setString(8, pars.getP_utiliza_vencimento_pref());
			stmt.setString(9, pars.getP_gera_proxima_cobranca());
			stmt.setBigDecimal(10, pars.getP_ano_ini());
			stmt.setBigDecimal(11, pars.getP_mes_ini());
			stmt.setBigDecimal(12, pars.getP_ano_fim());
			stmt.setBigDecimal(13, pars.getP_mes_fim());
			stmt.setString(14, pars.getP_num_cobranca());
			stmt.setString(15, pars.getP_proxima_serie());
			stmt.setString(16, pars.getP_nverif_valor_a_lanc());
			stmt.setString(17, pars.getP_gera_arrasto());
			// The two arrasto dates follow the same null rule and keep their milliseconds when
			// converted.
			stmt.setTimestamp(18, pars.getP_dtbasearrasto() == null ? null : new Timestamp(pars.getP_dtbasearrasto().getTime()));
			stmt.setTimestamp(19, pars.getP_dtlimitearrasto() == null ? null : new Timestamp(pars.getP_dtlimitearrasto().getTime()));
			stmt.setString(20, pars.getP_tipo_arrasto());
			stmt.setString(21, pars.getP_cod_lanc_arrasto());
			stmt.setBigDecimal(22, pars.getP_vr_limite_arrasto());
			// Runs on the same repository after all 22 parameters are bound and before the
			// procedure executes.
			Remerros.execute(rep);
			stmt.execute();
			// Closing here frees the statement before Geterros uses the repository; the later
			// close in finally has no further effect on a closed statement.
			stmt.close();
			Geterros.Params parErro = new Geterros.Params();
			Geterros.execute(rep, parErro);
			// A null or blank p_erro means success: "  " trims to empty and is ignored. The
			// exception thrown here is not an SQLException, so the catch below skips it and
			// finally still runs.
			if (parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty()) {
				throw new TechneApplicationException(parErro.getP_erro());
			}
		} catch (SQLException e) {
			// Carries only the SQLException's message, unlike a close failure below, which also
			// passes the cause.
			throw new TechneApplicationException(e.getMessage());
		} finally {
			if (stmt != null) {
				try {
					// If this close throws, the new exception replaces any exception already
					// leaving the try block, including one raised from the Geterros check.
					stmt.close();
				} catch (SQLException e) {
					throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	}
}
