/*
 * Wraps procedure VERIFICA_VAGA, which has five inputs and no output parameter, so its outcome
 * comes through a separate error channel. execute binds the five Params fields in order and calls
 * Remerros.execute just before running the statement. After closing it, execute calls Geterros and
 * turns any non-blank p_erro into a TechneApplicationException. A normal return therefore means
 * the call raised no SQL error and Geterros reported nothing.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Verifica_vaga {

	/**
	 * Input-only holder; execute never writes back into any of its fields.
	 */
	public static class Params {

		private String p_disciplina;
		private String p_turma;
		private BigDecimal p_ano;
		private BigDecimal p_semestre;
		private String p_aluno;

		public String getP_disciplina() {
			return p_disciplina;
		}
		public void setP_disciplina(String p_disciplina) {
			this.p_disciplina = p_disciplina;
		}

		public String getP_turma() {
			return p_turma;
		}
		public void setP_turma(String p_turma) {
			this.p_turma = p_turma;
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

		public String getP_aluno() {
			return p_aluno;
		}
		public void setP_aluno(String p_aluno) {
			this.p_aluno = p_aluno;
		}

		/**
		 * Reflective dump of the five declared fields as "name = value" lines under a class
		 * header; a field that cannot be read prints a blank.
		 */
		public String toString() {

			final String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);

			buffer.append("|---------");
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);

			this.getClass().getMethods();
			Field[] fields = this.getClass().getDeclaredFields();

			if(fields != null && fields.length > 0) {

				Field field = null;

				for(int i = 0; i < fields.length; i++) {

					field = fields[i];
					field.setAccessible(true);
					buffer.append(field.getName());
					buffer.append(" = ");
					try {
						buffer.append(field.get(this));
					}catch(Exception e) {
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

		CallableStatement stmt = null;

		try {

			stmt = rep.createStoredProcedure("{call VERIFICA_VAGA(?,?,?,?,?)}");

			stmt.setString(1, pars.getP_disciplina());
			stmt.setString(2, pars.getP_turma());
			// Year and semester are rounded to scale 0 with HALF_UP, e.g. 2.5 becomes 3; null
			// stays SQL NULL.
			stmt.setBigDecimal(3, pars.getP_ano() == null ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(4, pars.getP_semestre() == null ? null : pars.getP_semestre().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(5, pars.getP_aluno());

			// Runs on the same repository after binding and immediately before the procedure call,
			// while Geterros runs right after it, so the pair brackets the call.
			Remerros.execute(rep);

			stmt.execute();

			stmt.close();

			Geterros.Params parErro =  new Geterros.Params();
			Geterros.execute(rep, parErro);
			// Whitespace-only text counts as no error: "  " passes, while any other text is thrown
			// as the exception message.
			if(parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty())
				throw new TechneApplicationException(parErro.getP_erro());

		} catch(SQLException e) {
			// An SQLException from binding, Remerros, the call or Geterros is turned into a
			// TechneApplicationException with the driver message.
			if (e.getErrorCode()>50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		} finally { if (stmt != null) { try { stmt.close(); } catch (SQLException e) { throw new TechneApplicationException(e.getMessage(), e); } } }
	}
}
