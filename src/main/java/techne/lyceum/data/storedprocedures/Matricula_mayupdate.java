/*
 * Calls the database procedure MATRICULA_MAYUPDATE through a JDBC CallableStatement. A caller
 * fills a Params holder and passes it with a Repositorio to execute, which binds the eight fields
 * by position. After the call, execute writes p_sucesso, p_campo and p_mensagem back into the same
 * holder. Those three go in as values and come back as outputs, so the holder is shared state and
 * they should be read only after execute returns.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Matricula_mayupdate {
	public static class Params {
		private String p_aluno;
		private String p_disciplina;
		private String p_sit_matricula_old;
		private String p_sit_matricula_new;
		private String p_total;
		/**
		 * p_sucesso, p_campo and p_mensagem are in-out: whatever the caller sets is sent, then
		 * execute replaces it with the procedure's result.
		 */
		private String p_sucesso;
		private String p_campo;
		private String p_mensagem;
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
		public String getP_sit_matricula_old() {
			return p_sit_matricula_old;
		}
		public void setP_sit_matricula_old(String p_sit_matricula_old) {
			this.p_sit_matricula_old = p_sit_matricula_old;
		}
		public String getP_sit_matricula_new() {
			return p_sit_matricula_new;
		}
		public void setP_sit_matricula_new(String p_sit_matricula_new) {
			this.p_sit_matricula_new = p_sit_matricula_new;
		}
		public String getP_total() {
			return p_total;
		}
		public void setP_total(String p_total) {
			this.p_total = p_total;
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
			// The text opens with a line break, then a header such as |---------class
			// ...Matricula_mayupdate$Params---------|.
			StringBuffer buffer = new StringBuffer(lineSeparator);
			
			buffer.append("|---------");
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			
			this.getClass().getMethods();
			
			// Only fields declared in Params itself are listed, private ones included via
			// setAccessible, and reflection guarantees no order for them.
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
						// An unreadable field shows a single space as its value instead of
						// aborting the dump.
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
			// The placeholder order must match the index numbers below, so a new parameter needs
			// another ? and its own index.
			stmt = rep.createStoredProcedure("{call MATRICULA_MAYUPDATE(?,?,?,?,?,?,?,?)}");
			
			stmt.setString(1, pars.getP_aluno());
			stmt.setString(2, pars.getP_disciplina());
			stmt.setString(3, pars.getP_sit_matricula_old());
			stmt.setString(4, pars.getP_sit_matricula_new());
			stmt.setString(5, pars.getP_total());
			stmt.setString(6, pars.getP_sucesso());
			// Outputs must be registered before execute; 6 comes back as CHAR, 7 and 8 as VARCHAR.
			stmt.registerOutParameter(6, java.sql.Types.CHAR);
			stmt.setString(7, pars.getP_campo());
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.setString(8, pars.getP_mensagem());
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);

			stmt.execute();

			pars.setP_sucesso(stmt.getString(6));
			pars.setP_campo(stmt.getString(7));
			pars.setP_mensagem(stmt.getString(8));

			stmt.close();
		} catch (SQLException e) {
			// Either branch rethrows the SQLException as a TechneApplicationException built from
			// its message alone.
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		finally{
			// Closes on every path, including when execute throws. JDBC makes a repeat close a
			// no-op, and an exception thrown here replaces any from the catch.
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
