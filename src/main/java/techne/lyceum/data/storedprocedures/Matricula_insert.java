/*
 * Runs the database procedure MATRICULA_INSERT with thirteen arguments from Params and writes
 * three of its results back into the same bean. Arguments 7, 8 and 11 are in/out: execute sends
 * the caller's current p_campo, p_mensagem and p_sucesso and registers them as outputs. After the
 * call it overwrites those fields with the returned values. Apart from SQL errors nothing is
 * turned into an exception here, so callers must read the outcome from pars after execute returns.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Matricula_insert {

	/**
	 * Doubles as input and output: after execute, p_campo, p_mensagem and p_sucesso hold what the
	 * procedure returned, not what the caller set.
	 */
	public static class Params{
		private String p_sessao_id;
		private String p_aluno;
		private String p_disciplina;
		private String p_turma;
		private java.math.BigDecimal p_ano;
		private java.math.BigDecimal p_semestre;
		private String p_campo;
		private String p_mensagem;
		private String p_ensbas;
		private String p_validextensiva;
		private String p_sucesso;
		private String p_validaturma;
		private String p_validaperiodo;
		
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
		public java.math.BigDecimal getP_ano() {
			return p_ano;
		}
		public void setP_ano(java.math.BigDecimal p_ano) {
			this.p_ano = p_ano;
		}
		public java.math.BigDecimal getP_semestre() {
			return p_semestre;
		}
		public void setP_semestre(java.math.BigDecimal p_semestre) {
			this.p_semestre = p_semestre;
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
		public String getP_ensbas() {
			return p_ensbas;
		}
		public void setP_ensbas(String p_ensbas) {
			this.p_ensbas = p_ensbas;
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
		public String getP_validaturma() {
			return p_validaturma;
		}
		public void setP_validaturma(String p_validaturma) {
			this.p_validaturma = p_validaturma;
		}
		public String getP_validaperiodo() {
			return p_validaperiodo;
		}
		public void setP_validaperiodo(String p_validaperiodo) {
			this.p_validaperiodo = p_validaperiodo;
		}
		
		@Override
		public String toString() {
			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer (lineSeparator);
			
			buffer.append("|---------");
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			
			this.getClass().getMethods();
			
			Field fld [] = this.getClass ().getDeclaredFields ();
			if (fld != null && fld.length > 0) {
				Field f = null;
				for (int iCont = 0; iCont < fld.length; iCont++) {				
					f = fld[iCont];
					f.setAccessible(true);
					buffer.append(f.getName());
					buffer.append(" = ");
					
					try {
					  buffer.append(f.get(this));
					} catch(Exception e) {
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

			stmt = rep.createStoredProcedure("{call MATRICULA_INSERT(?,?,?,?,?,?,?,?,?,?,?,?,?)}");

			stmt.setString(1, pars.getP_sessao_id());
			stmt.setString(2, pars.getP_aluno());
			stmt.setString(3, pars.getP_disciplina());
			stmt.setString(4, pars.getP_turma());
			// Year and semester are rounded to whole numbers with half-up rounding, e.g. 2024.5
			// becomes 2025; a null is bound as SQL NULL.
			stmt.setBigDecimal(5, pars.getP_ano() == null ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(6, pars.getP_semestre() == null ? null : pars.getP_semestre().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(7, pars.getP_campo());
			// Registering an output at a position already given an input makes it in/out: the
			// caller's value goes in and getString(7) later reads the procedure's value.
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.setString(8, pars.getP_mensagem());
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.setString(9, pars.getP_ensbas());
			stmt.setString(10, pars.getP_validextensiva());
			stmt.setString(11, pars.getP_sucesso());
			// The third output is registered as CHAR, unlike the VARCHAR outputs at positions 7
			// and 8.
			stmt.registerOutParameter(11, java.sql.Types.CHAR);
			stmt.setString(12, pars.getP_validaturma());
			stmt.setString(13, pars.getP_validaperiodo());

			// The output values must be read while the statement is still open, so the three
			// getString calls come before close.
			stmt.execute();		
			
			
			// These calls overwrite what the caller set; a null returned by the procedure replaces
			// the input value with null.
			pars.setP_campo(stmt.getString(7));
			pars.setP_mensagem(stmt.getString(8));
			pars.setP_sucesso(stmt.getString(11));

			stmt.close();
			
		}catch (SQLException e) {
			// Driver errors are rethrown with only their message, and in that case no output
			// values are copied into pars.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		finally {
			// Runs on every path, including when execute or a getString call throws; a failing
			// close is rethrown with its SQLException as the cause.
			if (stmt != null ) {
				try {
					stmt.close();
				} catch (SQLException e) {
					throw new TechneApplicationException(e.getMessage(),e);
				}
			}
		}
		
	}	
	
}
