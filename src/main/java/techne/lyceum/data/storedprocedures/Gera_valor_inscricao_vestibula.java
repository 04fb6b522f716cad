/*
 * Wraps one stored procedure call. Three text inputs go in from Params, and a numeric fee and an
 * error text come back into the same Params object. The caller fills p_concurso, p_cod_candidato
 * and p_outra_faculdade, calls execute, then reads p_valor_inscricao and p_msg_erro. An error
 * reported through p_msg_erro is not raised here, so checking it is left to the caller.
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
 * Calls GERA_VALOR_INSCRICAO_VESTIBULA, which returns the registration fee of a candidate, or an error
 * text in p_msg_erro.
 */
public class Gera_valor_inscricao_vestibula {

	/**
	 * Params is both input and output, because execute overwrites p_valor_inscricao and p_msg_erro
	 * on every call, so results from an earlier call are not kept.
	 */
	public static class Params {

		private String p_concurso;
		private String p_cod_candidato;
		private String p_outra_faculdade;
		private BigDecimal p_valor_inscricao;
		private String p_msg_erro;

		public String getP_concurso() {
			return p_concurso;
		}

		public void setP_concurso(String p_concurso) {
			this.p_concurso = p_concurso;
		}

		public String getP_cod_candidato() {
			return p_cod_candidato;
		}

		public void setP_cod_candidato(String p_cod_candidato) {
			this.p_cod_candidato = p_cod_candidato;
		}

		public String getP_outra_faculdade() {
			return p_outra_faculdade;
		}

		public void setP_outra_faculdade(String p_outra_faculdade) {
			this.p_outra_faculdade = p_outra_faculdade;
		}

		public BigDecimal getP_valor_inscricao() {
			return p_valor_inscricao;
		}

		public void setP_valor_inscricao(BigDecimal p_valor_inscricao) {
			this.p_valor_inscricao = p_valor_inscricao;
		}

		public String getP_msg_erro() {
			return p_msg_erro;
		}

		public void setP_msg_erro(String p_msg_erro) {
			this.p_msg_erro = p_msg_erro;
		}
	}

	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			stmt = rep.createStoredProcedure("{call GERA_VALOR_INSCRICAO_VESTIBULA(?,?,?,?,?)}");
			stmt.setString(1, pars.getP_concurso());
			stmt.setString(2, pars.getP_cod_candidato());
			stmt.setString(3, pars.getP_outra_faculdade());
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.execute();
			// getBigDecimal yields null when the procedure returns SQL NULL, so p_valor_inscricao
			// may be null as well as a number.
			pars.setP_valor_inscricao(stmt.getBigDecimal(4));
			pars.setP_msg_erro(stmt.getString(5));
			stmt.close();
		} catch (SQLException e) {
			throw new TechneApplicationException(e.getMessage());
		} finally {
			// Closing again in finally covers the paths where execute or a getter throws; under
			// JDBC, closing an already closed statement has no effect.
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
