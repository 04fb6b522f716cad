/*
 * Wraps the database procedure A_TRANSFERENCIA_ALUNO_UNIDFIS. Callers fill a Params bean, and
 * execute binds its fifteen fields by position, runs the call and copies the three returned values
 * back into the same bean. Remerros runs before the call and Geterros after it. A non-blank
 * Geterros error text, like any SQLException, surfaces as TechneApplicationException.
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

public class A_transferencia_aluno_unidfis {

	// Parâmetros da stored procedure.
	public static class Params {

		// Parâmetros de entrada
		private String p_aluno;
		/**
		 * p_ano, p_sem and p_serie are rounded to scale zero when bound, so 2.5 reaches the
		 * procedure as 3.
		 */
		private BigDecimal p_ano;
		private BigDecimal p_sem;
		private String p_curso;
		private String p_turno_alu;
		private String p_curriculo;
		private String p_unidadefis;
		private String p_turma;
		private String p_turno_turma;
		private BigDecimal p_serie;
		private String p_motivo;
		private String p_usuario;
		
		// Parâmetros de saída		
		private String p_valido;
		/**
		 * The three output fields are bound in-out: the value the caller left is sent in, then
		 * execute overwrites it with the procedure's result.
		 */
		private String p_processa_lyceum;
		private String p_msg;
		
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

		public BigDecimal getP_sem() {
			return p_sem;
		}

		public void setP_sem(BigDecimal p_sem) {
			this.p_sem = p_sem;
		}

		public String getP_curso() {
			return p_curso;
		}

		public void setP_curso(String p_curso) {
			this.p_curso = p_curso;
		}

		public String getP_turno_alu() {
			return p_turno_alu;
		}

		public void setP_turno_alu(String p_turno_alu) {
			this.p_turno_alu = p_turno_alu;
		}

		public String getP_curriculo() {
			return p_curriculo;
		}

		public void setP_curriculo(String p_curriculo) {
			this.p_curriculo = p_curriculo;
		}

		public String getP_unidadefis() {
			return p_unidadefis;
		}

		public void setP_unidadefis(String p_unidadefis) {
			this.p_unidadefis = p_unidadefis;
		}

		public String getP_turma() {
			return p_turma;
		}

		public void setP_turma(String p_turma) {
			this.p_turma = p_turma;
		}

		public String getP_turno_turma() {
			return p_turno_turma;
		}

		public void setP_turno_turma(String p_turno_turma) {
			this.p_turno_turma = p_turno_turma;
		}

		public BigDecimal getP_serie() {
			return p_serie;
		}

		public void setP_serie(BigDecimal p_serie) {
			this.p_serie = p_serie;
		}

		public String getP_motivo() {
			return p_motivo;
		}

		public void setP_motivo(String p_motivo) {
			this.p_motivo = p_motivo;
		}

		public String getP_usuario() {
			return p_usuario;
		}

		public void setP_usuario(String p_usuario) {
			this.p_usuario = p_usuario;
		}

		public String getP_valido() {
			return p_valido;
		}

		public void setP_valido(String p_valido) {
			this.p_valido = p_valido;
		}

		public String getP_processa_lyceum() {
			return p_processa_lyceum;
		}

		public void setP_processa_lyceum(String p_processa_lyceum) {
			this.p_processa_lyceum = p_processa_lyceum;
		}

		public String getP_msg() {
			return p_msg;
		}

		public void setP_msg(String p_msg) {
			this.p_msg = p_msg;
		}

		@Override
		public String toString() {
			// Builds a debug dump by reflection: a header naming the class, then one name = value
			// line per field declared in Params, so a new field shows up with no change here; a
			// field that cannot be read prints a blank.
			String nl = System.getProperty("line.separator");
			StringBuffer sb = new StringBuffer(nl);
			sb.append("|---------");
			sb.append(this.getClass());
			sb.append("---------|");
			sb.append(nl);

			this.getClass().getMethods();
			Field[] fields = this.getClass().getDeclaredFields();

			if (fields != null && fields.length > 0) {
				Field field = null;
				for (int i = 0; i < fields.length; i++) {
					field = fields[i];
					field.setAccessible(true);
					sb.append(field.getName());
					sb.append(" = ");
					try {
						sb.append(field.get(this));
					} catch (Exception e) {
						sb.append(" ");
					}
					sb.append(nl);
				}
			}
			return sb.toString();
		}

	}
	
	
	/**
	 * Mutates pars in place and returns nothing; callers read p_valido, p_processa_lyceum and
	 * p_msg only after it returns without throwing.
	 */
	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		
		CallableStatement stmt = null;

		try {
			// Fifteen placeholders map one-to-one to the setters below, and indexes 13 to 15 are
			// the ones read back, so any reordering must move both sides.
			stmt = rep.createStoredProcedure("{call A_TRANSFERENCIA_ALUNO_UNIDFIS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			stmt.setString(1, pars.getP_aluno());
			// Null is passed through because setScale on null would throw NullPointerException;
			// otherwise HALF_UP gives 2023.6 to 2024 and 1.4 to 1.
			stmt.setBigDecimal(2, pars.getP_ano() == null ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(3, pars.getP_sem() == null ? null : pars.getP_sem().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(4, pars.getP_curso());
			stmt.setString(5, pars.getP_turno_alu());
			stmt.setString(6, pars.getP_curriculo());
			stmt.setString(7, pars.getP_unidadefis());
			stmt.setString(8, pars.getP_turma());
			stmt.setString(9, pars.getP_turno_turma());
			stmt.setBigDecimal(10, pars.getP_serie() == null ? null : pars.getP_serie().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(11, pars.getP_motivo());
			stmt.setString(12, pars.getP_usuario());
			stmt.setString(13, pars.getP_valido());
			stmt.registerOutParameter(13, java.sql.Types.CHAR);
			stmt.setString(14, pars.getP_processa_lyceum());
			stmt.registerOutParameter(14, java.sql.Types.CHAR);
			stmt.setString(15, pars.getP_msg());
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);

			// Remerros runs on the same repository before the procedure, so it precedes both the
			// call and the Geterros check below.
			Remerros.execute(rep);
			stmt.execute();
			
			pars.setP_valido(stmt.getString(13));
			pars.setP_processa_lyceum(stmt.getString(14));
			pars.setP_msg(stmt.getString(15));

			stmt.close();
			
			// An error text that is null or only whitespace counts as none; anything else throws
			// even though the procedure itself returned, and by then pars already holds the
			// outputs.
			Geterros.Params parErro = new Geterros.Params();
			Geterros.execute(rep, parErro);
			
			if (parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty()) {
				throw new TechneApplicationException(parErro.getP_erro());
			}
			

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		} finally {
			// Runs on every exit, including a throw from a setter, execute or the Geterros check;
			// a close failure is wrapped with its cause kept.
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
