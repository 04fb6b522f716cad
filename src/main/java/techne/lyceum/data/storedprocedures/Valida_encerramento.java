/*
 * Calls VALIDA_ENCERRAMENTO with p_aluno, the p_dt_encerramento date, the p_motivo and
 * p_outra_faculdade texts, and the p_dt_colacao and p_dt_diploma dates. It also passes the
 * p_ano_encerramento and p_sem_encerramento numbers and p_causa_encerr, and receives a message
 * back in p_mensagem. The caller fills Params, and execute binds the ten fields to the ten
 * placeholders in declaration order. It runs the call and copies the output back into the same
 * object. Any SQLException surfaces as a TechneApplicationException holding the driver message.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/*
 * VALIDA_ENCERRAMENTO
 */
public class Valida_encerramento {
	
	/**
	 * The ten fields map one to one, in this order, onto the procedure's ten positional
	 * parameters; p_mensagem is the only one written back.
	 */
	public static class Params {
		private String p_aluno;
		public String getP_aluno() {
			return this.p_aluno;
		}
		public void setP_aluno(String o) {
			this.p_aluno = o;
		}

		private java.util.Date p_dt_encerramento;
		public java.util.Date getP_dt_encerramento() {
			return this.p_dt_encerramento;
		}
		public void setP_dt_encerramento(java.util.Date o) {
			this.p_dt_encerramento = o;
		}

		private String p_motivo;
		public String getP_motivo() {
			return this.p_motivo;
		}
		public void setP_motivo(String o) {
			this.p_motivo = o;
		}

		private String p_outra_faculdade;
		public String getP_outra_faculdade() {
			return this.p_outra_faculdade;
		}
		public void setP_outra_faculdade(String o) {
			this.p_outra_faculdade = o;
		}

		private java.util.Date p_dt_colacao;
		public java.util.Date getP_dt_colacao() {
			return this.p_dt_colacao;
		}
		public void setP_dt_colacao(java.util.Date o) {
			this.p_dt_colacao = o;
		}

		private java.util.Date p_dt_diploma;
		public java.util.Date getP_dt_diploma() {
			return this.p_dt_diploma;
		}
		public void setP_dt_diploma(java.util.Date o) {
			this.p_dt_diploma = o;
		}

		private java.math.BigDecimal p_ano_encerramento;
		public java.math.BigDecimal getP_ano_encerramento() {
			return this.p_ano_encerramento;
		}
		public void setP_ano_encerramento(java.math.BigDecimal o) {
			this.p_ano_encerramento = o;
		}

		private java.math.BigDecimal p_sem_encerramento;
		public java.math.BigDecimal getP_sem_encerramento() {
			return this.p_sem_encerramento;
		}
		public void setP_sem_encerramento(java.math.BigDecimal o) {
			this.p_sem_encerramento = o;
		}

		private String p_causa_encerr;
		public String getP_causa_encerr() {
			return this.p_causa_encerr;
		}
		public void setP_causa_encerr(String o) {
			this.p_causa_encerr = o;
		}

		private String p_mensagem;
		public String getP_mensagem() {
			return this.p_mensagem;
		}
		public void setP_mensagem(String o) {
			this.p_mensagem = o;
		}

		@Override
		public String toString() {
			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			getClass().getMethods();
			Field[] campos = getClass().getDeclaredFields();
			if ((campos!=null) && (campos.length>0)) {
				Field campo = null;
				for (int i = 0; i < campos.length; i++) {
					campo = campos[i];
					campo.setAccessible(true);
					buffer.append(campo.getName());
					buffer.append(" = ");
					try {
						buffer.append(campo.get(this));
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
		CallableStatement stmt = null;
		try {
			stmt = rep.createStoredProcedure("{call VALIDA_ENCERRAMENTO(?,?,?,?,?,?,?,?,?,?)}");
			stmt.setString(1,pars.getP_aluno());
			// Each date becomes a Timestamp through its millisecond value, so the time of day is
			// kept; a null date binds SQL NULL.
			stmt.setTimestamp(2,pars.getP_dt_encerramento()!=null ? new java.sql.Timestamp(pars.getP_dt_encerramento().getTime()) : null);
			stmt.setString(3,pars.getP_motivo());
			stmt.setString(4,pars.getP_outra_faculdade());
			stmt.setTimestamp(5,pars.getP_dt_colacao()!=null ? new java.sql.Timestamp(pars.getP_dt_colacao().getTime()) : null);
			stmt.setTimestamp(6,pars.getP_dt_diploma()!=null ? new java.sql.Timestamp(pars.getP_dt_diploma().getTime()) : null);
			// Year and term are rounded to integers with HALF_UP, e.g. 2023.5 becomes 2024 and 1.4
			// becomes 1; nulls stay NULL.
			stmt.setBigDecimal(7,pars.getP_ano_encerramento()!=null ? pars.getP_ano_encerramento().setScale(0,RoundingMode.HALF_UP) : null);
			stmt.setBigDecimal(8,pars.getP_sem_encerramento()!=null ? pars.getP_sem_encerramento().setScale(0,RoundingMode.HALF_UP) : null);
			stmt.setString(9,pars.getP_causa_encerr());
			stmt.setString(10,pars.getP_mensagem());
			// p_mensagem is sent as input and also registered as VARCHAR output, so whatever the
			// caller put there is replaced by the procedure's value.
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.execute();
			// The output is read after execute and before the statement is closed; JDBC getters
			// fail on a closed statement.
			pars.setP_mensagem(stmt.getString(10));
			stmt.close();
		} catch (SQLException e) {
			// Every error code gives the same result: the driver message wrapped in a
			// TechneApplicationException, without the SQLException as cause.
			if (e.getErrorCode()>50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		} finally {
			// Closes again for paths where an exception bypassed the close in the try; closing an
			// already closed JDBC statement does nothing.
			if (stmt!=null){
				try {
					stmt.close();
				} catch (SQLException e1) {
					throw new TechneApplicationException(e1.getMessage(),e1);
				}
			}
		}
	}

}
