/*
 * Binds twelve inputs, registers three outputs, runs one procedure and copies the outputs into the
 * caller's Params. Two sibling wrappers surround the call. Remerros.execute runs after binding and
 * just before the procedure. Geterros.execute runs after the statement is closed, and a non-blank
 * p_erro from it is thrown as TechneApplicationException. Because the outputs are stored before
 * that check, pars already holds them even when the error is thrown.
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
 * Calls GERA_DEBITO_SERVICO, which creates the debit of a requested service and returns the
 * financial responsible, the debit and the charge it created.
 */
public class Gera_debito_servico {

	/**
	 * Fields p_sessao_id through p_mes_ini_pre are inputs at call positions 1 to 12. p_resp_finan,
	 * p_lanc_deb and p_cobranca_serv are filled only by execute, and any values set in them
	 * beforehand are not sent.
	 */
	public static class Params {

		private String p_sessao_id;
		private String p_codigo_lanc;
		private String p_aluno;
		private BigDecimal p_ano_letivo;
		private BigDecimal p_periodo_letivo;
		private BigDecimal p_valor_debito;
		private String p_descricao;
		private Date p_data_vencimento;
		private BigDecimal p_numero_parcelas;
		private BigDecimal p_solicitacao;
		private BigDecimal p_item_solicitacao;
		private BigDecimal p_mes_ini_pre;
		private String p_resp_finan;
		private BigDecimal p_lanc_deb;
		private BigDecimal p_cobranca_serv;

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

		public BigDecimal getP_numero_parcelas() {
			return p_numero_parcelas;
		}

		public void setP_numero_parcelas(BigDecimal p_numero_parcelas) {
			this.p_numero_parcelas = p_numero_parcelas;
		}

		public BigDecimal getP_solicitacao() {
			return p_solicitacao;
		}

		public void setP_solicitacao(BigDecimal p_solicitacao) {
			this.p_solicitacao = p_solicitacao;
		}

		public BigDecimal getP_item_solicitacao() {
			return p_item_solicitacao;
		}

		public void setP_item_solicitacao(BigDecimal p_item_solicitacao) {
			this.p_item_solicitacao = p_item_solicitacao;
		}

		public BigDecimal getP_mes_ini_pre() {
			return p_mes_ini_pre;
		}

		public void setP_mes_ini_pre(BigDecimal p_mes_ini_pre) {
			this.p_mes_ini_pre = p_mes_ini_pre;
		}

		public String getP_resp_finan() {
			return p_resp_finan;
		}

		public void setP_resp_finan(String p_resp_finan) {
			this.p_resp_finan = p_resp_finan;
		}

		public BigDecimal getP_lanc_deb() {
			return p_lanc_deb;
		}

		public void setP_lanc_deb(BigDecimal p_lanc_deb) {
			this.p_lanc_deb = p_lanc_deb;
		}

		public BigDecimal getP_cobranca_serv() {
			return p_cobranca_serv;
		}

		public void setP_cobranca_serv(BigDecimal p_cobranca_serv) {
			this.p_cobranca_serv = p_cobranca_serv;
		}
	}

	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			// Fifteen markers: positions 1 to 12 are bound inputs, and 13 to 15 are output-only.
			stmt = rep.createStoredProcedure("{call GERA_DEBITO_SERVICO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			stmt.setString(1, pars.getP_sessao_id());
			stmt.setString(2, pars.getP_codigo_lanc());
			stmt.setString(3, pars.getP_aluno());
			stmt.setBigDecimal(4, pars.getP_ano_letivo());
			stmt.setBigDecimal(5, pars.getP_periodo_letivo());
			stmt.setBigDecimal(6, pars.getP_valor_debito());
			stmt.setString(7, pars.getP_descricao());
			// A null date is passed as SQL NULL; otherwise the Timestamp keeps the Date's
			// milliseconds, time of day included.
			stmt.setTimestamp(8, pars.getP_data_vencimento() == null ? null : new Timestamp(pars.getP_data_vencimento().getTime()));
			stmt.setBigDecimal(9, pars.getP_numero_parcelas());
			stmt.setBigDecimal(10, pars.getP_solicitacao());
			stmt.setBigDecimal(11, pars.getP_item_solicitacao());
			stmt.setBigDecimal(12, pars.getP_mes_ini_pre());
			// Position 13 is text and positions 14 and 15 are numeric; they are read back below
			// with getString and getBigDecimal at the same positions.
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.NUMERIC);
			stmt.registerOutParameter(15, Types.NUMERIC);
			// Runs on the same repository after all inputs and outputs are set up and before the
			// procedure executes.
			Remerros.execute(rep);
			stmt.execute();
			pars.setP_resp_finan(stmt.getString(13));
			pars.setP_lanc_deb(stmt.getBigDecimal(14));
			pars.setP_cobranca_serv(stmt.getBigDecimal(15));
			// The statement is closed before Geterros uses the same repository. The close in
			// finally then has no further effect, since closing a closed JDBC statement does
			// nothing.
			stmt.close();
			Geterros.Params parErro = new Geterros.Params();
			Geterros.execute(rep, parErro);
			// A null or whitespace-only p_erro counts as no error: "  " trims to empty and nothing
			// is thrown, while any other text becomes the exception message. That exception is not
			// an SQLException, so it bypasses the catch below and leaves after finally has run.
			if (parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty()) {
				throw new TechneApplicationException(parErro.getP_erro());
			}
		} catch (SQLException e) {
			// Only the message is carried here, whereas a close failure in finally also keeps the
			// cause.
			throw new TechneApplicationException(e.getMessage());
		} finally {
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
