/*
 * Calls the database procedure MATRICULA_VALID_FIELDS with p_sessao_id, p_aluno, p_disciplina,
 * p_turma, p_ano and p_semestre from Params, plus p_validasit. execute rounds p_ano and p_semestre
 * to whole numbers and sends p_return, p_campo and p_mensagem as in-out values. Once the call
 * returns, it copies the procedure's results into those three fields. The caller reads the outcome
 * from the same Params object, and SQL failures become TechneApplicationException.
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

public class Matricula_valid_fields {
	public static class Params {
		private String p_sessao_id;
		private String p_aluno;
		private String p_disciplina;
		private String p_turma;
		private BigDecimal p_ano;
		private BigDecimal p_semestre;
		/**
		 * p_return, p_campo and p_mensagem sit at positions 7 to 9 and are overwritten by execute.
		 */
		private String p_return;
		private String p_campo;
		private String p_mensagem;
		/**
		 * p_validasit is bound at position 10, after the three outputs, and is input only.
		 */
		private String p_validasit;
		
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
		public String getP_return() {
			return p_return;
		}
		public void setP_return(String p_return) {
			this.p_return = p_return;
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
		public String getP_validasit() {
			return p_validasit;
		}
		public void setP_validasit(String p_validasit) {
			this.p_validasit = p_validasit;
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
			
			// Lists Params' own declared fields, private ones through setAccessible, in whatever
			// order reflection returns them.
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
						// Unreadable fields print a space instead of a value.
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
			// Ten placeholders are bound strictly by index, so this string, the indexes and Params
			// must change together when a parameter is added.
			stmt = rep.createStoredProcedure("{call MATRICULA_VALID_FIELDS(?,?,?,?,?,?,?,?,?,?)}");
			
			stmt.setString(1, pars.getP_sessao_id());
			stmt.setString(2, pars.getP_aluno());
			stmt.setString(3, pars.getP_disciplina());
			stmt.setString(4, pars.getP_turma());
			// HALF_UP to scale 0 sends p_ano 2024.5 as 2025 and p_semestre 2.4 as 2; null is
			// passed without rounding.
			stmt.setBigDecimal(5, pars.getP_ano()==null? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(6, pars.getP_semestre()==null? null : pars.getP_semestre().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(7, pars.getP_return());
			// Position 7 is read back as CHAR, 8 and 9 as VARCHAR; registration has to precede
			// execute.
			stmt.registerOutParameter(7, java.sql.Types.CHAR);
			stmt.setString(8, pars.getP_campo());
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.setString(9, pars.getP_mensagem());
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			// Position 10 is set but not registered, so any value the procedure leaves there is
			// not read back.
			stmt.setString(10, pars.getP_validasit());

			stmt.execute();

			// The three outputs are available only after execute and replace the values that were
			// sent in.
			pars.setP_return(stmt.getString(7));
			pars.setP_campo(stmt.getString(8));
			pars.setP_mensagem(stmt.getString(9));

			stmt.close();
		} catch (SQLException e) {
			// Both branches build the same TechneApplicationException from the message, so the
			// error code does not change the outcome.
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		finally{
			// Runs on every path. A second close is a no-op in JDBC, and an exception thrown here
			// replaces any from the catch.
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
