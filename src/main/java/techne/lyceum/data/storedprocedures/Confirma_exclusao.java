/*
 * Calls the CONFIRMA_EXCLUSAO stored procedure with nine values held in Params: two strings, a
 * year, a semester and five more strings. execute rounds the year and semester to whole numbers
 * and binds all nine positions. It then runs Remerros, the procedure and Geterros in that order on
 * the same Repositorio. A non-blank text from Geterros, or any SQLException, ends the call with a
 * TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Confirma_exclusao {

	/**
	 * Params has no logic of its own. Callers set each field, and execute reads the fields through
	 * the getters, so any value left unset is handed to the statement setters as null.
	 */
	public static class Params {

		private String p_sessao_id;
		private String p_aluno;
		private BigDecimal p_ano;
		private BigDecimal p_semestre;
		private String p_contexto;
		private String p_pre_matricula;
		private String p_vem_priorizacao_graduacao;
		private String p_troca_turma;
		private String p_plano_estudo;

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

		public BigDecimal getP_ano() {
			return p_ano;
		}

		public void setP_ano(BigDecimal p_ano) {
			this.p_ano = p_ano;
		}

		public BigDecimal getP_semestre() {
			return p_semestre;
		}

		public void setP_semestre(BigDecimal p_semestre) {
			this.p_semestre = p_semestre;
		}

		public String getP_contexto() {
			return p_contexto;
		}

		public void setP_contexto(String p_contexto) {
			this.p_contexto = p_contexto;
		}

		public String getP_pre_matricula() {
			return p_pre_matricula;
		}

		public void setP_pre_matricula(String p_pre_matricula) {
			this.p_pre_matricula = p_pre_matricula;
		}

		public String getP_vem_priorizacao_graduacao() {
			return p_vem_priorizacao_graduacao;
		}

		public void setP_vem_priorizacao_graduacao(
				String p_vem_priorizacao_graduacao) {
			this.p_vem_priorizacao_graduacao = p_vem_priorizacao_graduacao;
		}

		public String getP_troca_turma() {
			return p_troca_turma;
		}

		public void setP_troca_turma(String p_troca_turma) {
			this.p_troca_turma = p_troca_turma;
		}

		public String getP_plano_estudo() {
			return p_plano_estudo;
		}

		public void setP_plano_estudo(String p_plano_estudo) {
			this.p_plano_estudo = p_plano_estudo;
		}

		/**
		 * The header uses getClass(), so it prints the runtime class. Each field then follows on
		 * its own line as "name = value", for example "p_semestre = 2".
		 */
		@SuppressWarnings("rawtypes")
		@Override
		public String toString() {

			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			getClass().getMethods();
			Field[] fields = getClass().getDeclaredFields();

			if ((fields != null) && (fields.length > 0)) {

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

	public static void execute(Repositorio rep, Params pars) {

		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");

		java.sql.CallableStatement stmt = null;

		try {
			stmt = rep.createStoredProcedure(
				"{call CONFIRMA_EXCLUSAO(?,?,?,?,?,?,?,?,?)}");

			stmt.setString(1, pars.getP_sessao_id());
			stmt.setString(2, pars.getP_aluno());
			// The year and semester are rounded half-up to scale 0, so 2.5 becomes 3 and 2.49
			// becomes 2.
			stmt.setBigDecimal(
				3,
				(pars.getP_ano() == null) ? null : pars.getP_ano().setScale(0,
					RoundingMode.HALF_UP));
			stmt.setBigDecimal(
				4,
				(pars.getP_semestre() == null) ? null : pars.getP_semestre()
					.setScale(0, RoundingMode.HALF_UP));
			// The last five arguments are passed exactly as set, with no trimming or defaulting,
			// so an empty string and null stay distinct.
			stmt.setString(5, pars.getP_contexto());
			stmt.setString(6, pars.getP_pre_matricula());
			stmt.setString(7, pars.getP_vem_priorizacao_graduacao());
			stmt.setString(8, pars.getP_troca_turma());
			stmt.setString(9, pars.getP_plano_estudo());

			// The procedure runs only after Remerros has returned. The statement is closed right
			// after execute, so it is not held open while Geterros runs.
			Remerros.execute(rep);
			stmt.execute();
			stmt.close();

			Geterros.Params parErro = new Geterros.Params();
			Geterros.execute(rep, parErro);
			// Whitespace-only text from Geterros is treated as no error.
			if ((parErro.getP_erro() != null)
				&& (!parErro.getP_erro().trim().isEmpty())) {
				throw new TechneApplicationException(
					parErro.getP_erro());
			}

		} catch (SQLException e) {
			// Only the SQLException message is carried into the TechneApplicationException,
			// whichever branch is taken.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		} finally {
			// If the close inside the try block already ran, this second close has no effect under
			// JDBC.
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					throw new TechneApplicationException(
						e.getMessage(), e);
				}
			}
		}
	}
}
