/*
 * Runs the stored procedure A_APOU_LY_TRANSF_TURMA with 14 positional parameters taken from
 * Params, where positions 1 and 2 are in/out and the rest are input only. execute binds all
 * parameters, calls Remerros.execute on the same repository, runs the procedure and copies the two
 * outputs into p_mens and p_processado. After closing the statement it calls Geterros and throws a
 * TechneApplicationException if that reports a non-blank p_erro. The Remerros-before and
 * Geterros-after order around the procedure call is fixed in the code.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Date;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_apou_ly_transf_turma {

	public static class Params {
		/**
		 * p_mens (position 1) and p_processado (position 2) are overwritten with the procedure's
		 * outputs after the call.
		 */
		private String p_mens;
		private String p_processado;
		/**
		 * From here on the fields are input only and map to positions 3 through 14 in declaration
		 * order.
		 */
		private String p_aluno;
		private String p_disciplina;
		private BigDecimal p_ano;
		private BigDecimal p_semestre;
		private String p_oldturma;
		private String p_oldsubturma1;
		private String p_oldsubturma2;
		private String p_turma;
		private String p_subturma1;
		private String p_subturma2;
		private String p_usuario;
		private Date p_dtalteracao;
		
		public String getP_mens() {
			return p_mens;
		}
		
		public void setP_mens(String p_mens) {
			this.p_mens = p_mens;
		}
	
		public String getP_processado() {
			return p_processado;
		}
		
		public void setP_processado(String p_processado) {
			this.p_processado = p_processado;
		}
	
		public String getP_aluno() {
			return p_aluno;
		}
		
		public void setP_aluno(String p_aluno) {
			this.p_aluno = p_aluno;
		}
		
		public String getP_disciplina() {
			return p_disciplina;
		}
		
		public void setP_disciplina(String p_disciplina) {
			this.p_disciplina = p_disciplina;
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
		
		public String getP_oldturma() {
			return p_oldturma;
		}
		
		public void setP_oldturma(String p_oldturma) {
			this.p_oldturma = p_oldturma;
		}
		
		public String getP_oldsubturma1() {
			return p_oldsubturma1;
		}
		
		public void setP_oldsubturma1(String p_oldsubturma1) {
			this.p_oldsubturma1 = p_oldsubturma1;
		}
		
		public String getP_oldsubturma2() {
			return p_oldsubturma2;
		}
		
		public void setP_oldsubturma2(String p_oldsubturma2) {
			this.p_oldsubturma2 = p_oldsubturma2;
		}
		
		public String getP_turma() {
			return p_turma;
		}
		
		public void setP_turma(String p_turma) {
			this.p_turma = p_turma;
		}
		
		public String getP_subturma1() {
			return p_subturma1;
		}
		
		public void setP_subturma1(String p_subturma1) {
			this.p_subturma1 = p_subturma1;
		}
		
		public String getP_subturma2() {
			return p_subturma2;
		}
		
		public void setP_subturma2(String p_subturma2) {
			this.p_subturma2 = p_subturma2;
		}
		
		public String getP_usuario() {
			return p_usuario;
		}
		
		public void setP_usuario(String p_usuario) {
			this.p_usuario = p_usuario;
		}
		
		public Date getP_dtalteracao() {
			return p_dtalteracao;
		}
		
		public void setP_dtalteracao(Date p_dtalteracao) {
			this.p_dtalteracao = p_dtalteracao;
		}

		/**
		 * The same reflective dump as in the other Params classes, one "name = value" line per
		 * declared field, in whatever order reflection returns.
		 */
		@Override
		public String toString() {
			
			final String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			
			this.getClass().getMethods();
			
			final Field[] fields = this.getClass().getDeclaredFields();
			if (fields != null && fields.length > 0) {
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

	public static void execute(final Repositorio rep, final Params pars) {

		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			stmt = rep.createStoredProcedure("{call A_APOU_LY_TRANSF_TURMA(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");

			stmt.setString(1, pars.getP_mens());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.setString(2, pars.getP_processado());
			// Registered as CHAR, unlike the VARCHAR at position 1; the value is still read back
			// with getString.
			stmt.registerOutParameter(2, Types.CHAR);
			stmt.setString(3, pars.getP_aluno());
			stmt.setString(4, pars.getP_disciplina());
			// Year and semester are rounded to whole numbers with HALF_UP, so 1.5 becomes 2.
			stmt.setBigDecimal(5, pars.getP_ano() == null ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(6, pars.getP_semestre() == null ? null : pars.getP_semestre().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(7, pars.getP_oldturma());
			stmt.setString(8, pars.getP_oldsubturma1());
			stmt.setString(9, pars.getP_oldsubturma2());
			stmt.setString(10, pars.getP_turma());
			stmt.setString(11, pars.getP_subturma1());
			stmt.setString(12, pars.getP_subturma2());
			stmt.setString(13, pars.getP_usuario());
			stmt.setTimestamp(14, pars.getP_dtalteracao() == null ? null : new java.sql.Timestamp(pars.getP_dtalteracao().getTime()));
			
			// Runs on the same repository after binding but before the procedure executes, so
			// anything it does there happens ahead of the call.
			Remerros.execute(rep);
			
			stmt.execute();
			
			pars.setP_mens(stmt.getString(1));
			// Both outputs are stored before the Geterros check, so pars holds them even when that
			// check then throws.
			pars.setP_processado(stmt.getString(2));

			stmt.close();
			
			Geterros.Params parErro = new Geterros.Params();
			// Uses a fresh Params, so p_erro reflects only what Geterros returns for this call.
			Geterros.execute(rep, parErro);
			
			// Whitespace-only text such as "   " trims to empty and does not throw; any other
			// non-null text becomes the exception message.
			if (parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty()) {
				throw new TechneApplicationException(parErro.getP_erro());
			}			
		} catch (SQLException e) {

			// Both branches throw the same exception with only the message; codes above 50000 take
			// the first branch.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			
			throw new TechneApplicationException(e.getMessage());

		} finally {
			// Closes the statement again whatever the outcome, and a close failure surfaces as a
			// TechneApplicationException with the cause attached.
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
