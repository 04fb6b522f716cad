/*
 * Calls the procedure s_EMAIL_ANDAMENTO_SOLICITACAO for one request, item and step, given as
 * integers. The new recipient email, the new recipient name and p_substitui are in/out strings.
 * execute binds all six fields by position, runs the call and overwrites those three string fields
 * in the same Params object with the returned values. SQL failures come back as
 * TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class S_email_andamento_solicitacao {

	/**
	 * Fields follow placeholder order; the first three are inputs only and the last three are
	 * replaced by execute.
	 */
	public static class Params {

		private BigDecimal		p_solicitacao;
		private BigDecimal		p_item_solicitacao;
		private BigDecimal		p_passo;
		private String			p_novo_email_dest;
		private String			p_novo_nome_dest;
		private String			p_substitui;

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

		public BigDecimal getP_passo() {
			return p_passo;
		}

		public void setP_passo(BigDecimal p_passo) {
			this.p_passo = p_passo;
		}

		public String getP_novo_email_dest() {
			return p_novo_email_dest;
		}

		public void setP_novo_email_dest(String p_novo_email_dest) {
			this.p_novo_email_dest = p_novo_email_dest;
		}

		public String getP_novo_nome_dest() {
			return p_novo_nome_dest;
		}

		public void setP_novo_nome_dest(String p_novo_nome_dest) {
			this.p_novo_nome_dest = p_novo_nome_dest;
		}

		public String getP_substitui() {
			return p_substitui;
		}

		public void setP_substitui(String p_substitui) {
			this.p_substitui = p_substitui;
		}
	}

	public static void execute(Repositorio rep, Params pars) {

		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");

		java.sql.CallableStatement stmt = null;

		try {

			stmt = rep.createStoredProcedure(
					"{call s_EMAIL_ANDAMENTO_SOLICITACAO(?,?,?,?,?,?)}");

			// The three identifiers are rounded to integers with HALF_UP, so 7.5 is sent as 8;
			// nulls are bound as SQL null.
			stmt.setBigDecimal(1, (pars.getP_solicitacao() == null) ? null : pars.getP_solicitacao().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(2, (pars.getP_item_solicitacao() == null) ? null : pars.getP_item_solicitacao().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(3, (pars.getP_passo() == null) ? null : pars.getP_passo().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(4, pars.getP_novo_email_dest());
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.setString(5, pars.getP_novo_nome_dest());
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			// Unlike the two VARCHAR outputs, index 6 is registered as CHAR, so its value follows
			// the driver's handling of fixed-length strings.
			stmt.setString(6, pars.getP_substitui());
			stmt.registerOutParameter(6, java.sql.Types.CHAR);

			stmt.execute();

			// Read after execute in index order; an SQL null from the procedure becomes a null
			// field.
			pars.setP_novo_email_dest(stmt.getString(4));
			pars.setP_novo_nome_dest(stmt.getString(5));
			pars.setP_substitui(stmt.getString(6));

			stmt.close();
		} catch (SQLException ex) {
			if (ex.getErrorCode() > 50000)
				throw new TechneApplicationException(ex.getMessage());
			throw new TechneApplicationException(ex.getMessage());
		} finally {
			// Closes on every path; repeating the close has no effect under JDBC, and a close
			// failure is wrapped with its cause.
			try {
				if (stmt != null)
					stmt.close();
			} catch (SQLException ex) {
				throw new TechneApplicationException(ex.getMessage(), ex);
			}
		}
	}
}
