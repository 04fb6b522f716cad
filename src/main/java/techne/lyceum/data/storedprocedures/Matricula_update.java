/*
 * Calls the database procedure MATRICULA_UPDATE with an _old and a _new value for p_aluno,
 * p_disciplina, p_turma, p_ano and p_semestre, plus p_sessao_id, p_validaperiodo and
 * p_validextensiva. execute binds all sixteen Params fields by position and rounds the numeric
 * ones to whole numbers first. The last three fields are in-out and are overwritten with the
 * procedure's results after the call. Callers fill Params, run execute once, then read p_sucesso,
 * p_campo and p_mensagem from the same object; SQL failures surface as TechneApplicationException.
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

public class Matricula_update {
	public static class Params {
		private String p_sessao_id;
		private String p_aluno_old;
		private String p_disciplina_old;
		private String p_turma_old;
		/**
		 * p_ano_old and p_semestre_old, like their _new pairs, are sent rounded to scale 0, so
		 * fractional parts never reach the procedure.
		 */
		private BigDecimal p_ano_old;
		private BigDecimal p_semestre_old;
		private String p_aluno_new;
		private String p_disciplina_new;
		private String p_turma_new;
		private BigDecimal p_ano_new;
		private BigDecimal p_semestre_new;
		private String p_validaperiodo;
		private String p_validextensiva;
		/**
		 * p_sucesso, p_campo and p_mensagem occupy positions 14 to 16 and are in-out; execute
		 * overwrites them.
		 */
		private String p_sucesso;
		private String p_campo;
		private String p_mensagem;
		public String getP_sessao_id() {
			return p_sessao_id;
		}
		public void setP_sessao_id(String p_sessao_id) {
			this.p_sessao_id = p_sessao_id;
		}
		public String getP_aluno_old() {
			return p_aluno_old;
		}
		public void setP_aluno_old(String p_aluno_old) {
			this.p_aluno_old = p_aluno_old;
		}
		public String getP_disciplina_old() {
			return p_disciplina_old;
		}
		public void setP_disciplina_old(String p_disciplina_old) {
			this.p_disciplina_old = p_disciplina_old;
		}
		public String getP_turma_old() {
			return p_turma_old;
		}
		public void setP_turma_old(String p_turma_old) {
			this.p_turma_old = p_turma_old;
		}
		public BigDecimal getP_ano_old() {
			return p_ano_old;
		}
		public void setP_ano_old(BigDecimal p_ano_old) {
			this.p_ano_old = p_ano_old;
		}
		public BigDecimal getP_semestre_old() {
			return p_semestre_old;
		}
		public void setP_semestre_old(BigDecimal p_semestre_old) {
			this.p_semestre_old = p_semestre_old;
		}
		public String getP_aluno_new() {
			return p_aluno_new;
		}
		public void setP_aluno_new(String p_aluno_new) {
			this.p_aluno_new = p_aluno_new;
		}
		public String getP_disciplina_new() {
			return p_disciplina_new;
		}
		public void setP_disciplina_new(String p_disciplina_new) {
			this.p_disciplina_new = p_disciplina_new;
		}
		public String getP_turma_new() {
			return p_turma_new;
		}
		public void setP_turma_new(String p_turma_new) {
			this.p_turma_new = p_turma_new;
		}
		public BigDecimal getP_ano_new() {
			return p_ano_new;
		}
		public void setP_ano_new(BigDecimal p_ano_new) {
			this.p_ano_new = p_ano_new;
		}
		public BigDecimal getP_semestre_new() {
			return p_semestre_new;
		}
		public void setP_semestre_new(BigDecimal p_semestre_new) {
			this.p_semestre_new = p_semestre_new;
		}
		public String getP_validaperiodo() {
			return p_validaperiodo;
		}
		public void setP_validaperiodo(String p_validaperiodo) {
			this.p_validaperiodo = p_validaperiodo;
		}
		public String getP_validextensiva() {
			return p_validextensiva;
		}
		public void setP_validextensiva(String p_validextensiva) {
			this.p_validextensiva = p_validextensiva;
		}
		public String getP_sucesso() {
			return p_sucesso;
		}
		public void setP_sucesso(String p_sucesso) {
			this.p_sucesso = p_sucesso;
		}
		public String getP_campo() {
			return p_campo;
		}
		public void setP_campo(String p_campo) {
			this.p_campo = p_campo;
		}
		public String getP_mensagem() {
			return p_mensagem;
		}
		public void setP_mensagem(String p_mensagem) {
			this.p_mensagem = p_mensagem;
		}
		
		@Override
		public String toString() {
			
			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			
			buffer.append("|---------");
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			
			this.getClass().getMethods();
			
			// Reflection lists only fields declared in Params, in no guaranteed order, and
			// setAccessible lets the private ones be read.
			Field[] fields = this.getClass().getDeclaredFields();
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
						// A failed read prints a space so the rest of the fields still appear.
						buffer.append(" ");
					}
					
					buffer.append(lineSeparator);
				}
			}
			
			return buffer.toString();
		}
	}

	/**
	 * Runs MATRICULA_UPDATE once, with pars serving as both the input and, for positions 14 to 16,
	 * the result holder.
	 */
	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		
		CallableStatement stmt = null;
		
		try {
			// Sixteen placeholders: 1 is p_sessao_id, 2 to 6 the _old values, 7 to 11 the _new
			// values, 12 and 13 p_validaperiodo and p_validextensiva, and 14 to 16 the outputs.
			stmt = rep.createStoredProcedure("{call MATRICULA_UPDATE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			
			stmt.setString(1, pars.getP_sessao_id());
			stmt.setString(2, pars.getP_aluno_old());
			stmt.setString(3, pars.getP_disciplina_old());
			stmt.setString(4, pars.getP_turma_old());
			// setScale(0, HALF_UP) rounds to a whole number: 2023.5 becomes 2024 and 1.49 becomes
			// 1. The null check passes null on without calling setScale, which would throw on a
			// null reference.
			stmt.setBigDecimal(5, pars.getP_ano_old()==null ? null : pars.getP_ano_old().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(6, pars.getP_semestre_old()==null ? null : pars.getP_semestre_old().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(7, pars.getP_aluno_new());
			stmt.setString(8, pars.getP_disciplina_new());
			stmt.setString(9, pars.getP_turma_new());
			stmt.setBigDecimal(10, pars.getP_ano_new()==null ? null : pars.getP_ano_new().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(11, pars.getP_semestre_new()==null ? null : pars.getP_semestre_new().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(12, pars.getP_validaperiodo());
			stmt.setString(13, pars.getP_validextensiva());
			stmt.setString(14, pars.getP_sucesso());
			// Registration must come before execute; position 14 is read back as CHAR, 15 and 16
			// as VARCHAR.
			stmt.registerOutParameter(14, java.sql.Types.CHAR);
			stmt.setString(15, pars.getP_campo());
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.setString(16, pars.getP_mensagem());
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);

			stmt.execute();

			// Results replace the input values of the three in-out fields and are only valid once
			// execute has returned.
			pars.setP_sucesso(stmt.getString(14));
			pars.setP_campo(stmt.getString(15));
			pars.setP_mensagem(stmt.getString(16));

			stmt.close();
		} catch (SQLException e) {
			// Any SQLException, whatever its error code, is rethrown as a
			// TechneApplicationException carrying just its message.
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		finally{
			// Closing again after the try is a no-op under JDBC. This block matters when binding
			// or execute throws, and an exception here supersedes any thrown by the catch.
			if(stmt!=null){
				try{
					stmt.close();
				}
				catch(SQLException e){
					throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		} 
	}
}
