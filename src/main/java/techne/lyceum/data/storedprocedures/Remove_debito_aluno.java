/*
 * Passes a debit number and a description to the procedure, then checks the error buffer through
 * Geterros and raises any non-blank message as a TechneApplicationException. Params is input only,
 * and execute sets nothing back into it.
 */
package techne.lyceum.data.storedprocedures;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Calls REMOVE_DEBITO_ALUNO, which removes a student debit (p_lanc_deb), recording p_descricao.
 */
public class Remove_debito_aluno {

	public static class Params {

		private BigDecimal p_lanc_deb;
		private String p_descricao;

		public BigDecimal getP_lanc_deb() {
			return p_lanc_deb;
		}

		public void setP_lanc_deb(BigDecimal p_lanc_deb) {
			this.p_lanc_deb = p_lanc_deb;
		}

		public String getP_descricao() {
			return p_descricao;
		}

		public void setP_descricao(String p_descricao) {
			this.p_descricao = p_descricao;
		}
	}

	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			stmt = rep.createStoredProcedure("{call REMOVE_DEBITO_ALUNO(?,?)}");
			// p_lanc_deb goes as a BigDecimal, so a value such as 12 is sent as a numeric
			// parameter, not as text like the codes other wrappers here pass.
			stmt.setBigDecimal(1, pars.getP_lanc_deb());
			stmt.setString(2, pars.getP_descricao());
			Remerros.execute(rep);
			stmt.execute();
			stmt.close();
			Geterros.Params parErro = new Geterros.Params();
			Geterros.execute(rep, parErro);
			// A TechneApplicationException thrown here is not a SQLException, so it passes the
			// catch unchanged, and finally still closes the statement.
			if (parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty()) {
				throw new TechneApplicationException(parErro.getP_erro());
			}
		} catch (SQLException e) {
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
