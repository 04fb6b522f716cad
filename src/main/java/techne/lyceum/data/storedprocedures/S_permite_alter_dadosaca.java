/*
 * Runs the database procedure s_PERMITE_ALTER_DADOSACA through a JDBC CallableStatement, with six
 * arguments held in the nested Params bean. The caller sets p_origem and p_aluno as plain inputs
 * and calls execute with a Repositorio. Afterwards the caller reads the four p_podealt_ fields,
 * which are INOUT and overwritten with the procedure's CHAR results. SQL errors reach the caller
 * as TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

@SuppressWarnings("unused")
public class S_permite_alter_dadosaca {

	/**
	 * Mutable argument holder whose fields follow the order of the call's placeholders 1 to 6.
	 * Execute updates the four p_podealt_ fields in place.
	 */
	public static class Params {
		private String p_origem;
		private String p_podealt_curso;
		private String p_podealt_curriculo;
		private String p_podealt_turno;
		private String p_podealt_serie;
		/**
		 * Bound last, as placeholder 6, and input only, so execute never changes it.
		 */
		private String p_aluno;
		public String getP_origem() {
			return p_origem;
		}
		public void setP_origem(String p_origem) {
			this.p_origem = p_origem;
		}
		public String getP_podealt_curso() {
			return p_podealt_curso;
		}
		public void setP_podealt_curso(String p_podealt_curso) {
			this.p_podealt_curso = p_podealt_curso;
		}
		public String getP_podealt_curriculo() {
			return p_podealt_curriculo;
		}
		public void setP_podealt_curriculo(String p_podealt_curriculo) {
			this.p_podealt_curriculo = p_podealt_curriculo;
		}
		public String getP_podealt_turno() {
			return p_podealt_turno;
		}
		public void setP_podealt_turno(String p_podealt_turno) {
			this.p_podealt_turno = p_podealt_turno;
		}
		public String getP_podealt_serie() {
			return p_podealt_serie;
		}
		public void setP_podealt_serie(String p_podealt_serie) {
			this.p_podealt_serie = p_podealt_serie;
		}
		public String getP_aluno() {
			return p_aluno;
		}
		public void setP_aluno(String p_aluno) {
			this.p_aluno = p_aluno;
		}
		/**
		 * Debug dump via reflection: one "name = value" line per declared field, with a blank for
		 * any value that cannot be read.
		 */
		@Override
		public String toString() {
			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------"); buffer.append(this.getClass()); buffer.append("---------|"); buffer.append(lineSeparator);
			Method ms[] = this.getClass().getMethods();
		    Field fs[] = this.getClass().getDeclaredFields();
		    if ( fs != null && fs.length > 0 ) {
		    	Field f = null;
		    	for ( int i=0; i<fs.length; i++ ) {
		    		f = fs[i];
		    		f.setAccessible(true);
		    		buffer.append(f.getName()); buffer.append(" = ");
		    		try {buffer.append(f.get(this));} catch (Exception ex) {buffer.append(" ");}
		    		buffer.append(lineSeparator);
		    	}
		    }
			return buffer.toString();
		}
	}
	
	public static void execute(Repositorio rep, Params pars) {
	
		Validacoes.validarCampoObrigatorio(rep,"Repositório");
		Validacoes.validarCampoObrigatorio(pars,"Params");
		
		CallableStatement stmt = null;
		try {
			// Placeholders are bound by index, so adding or moving an argument means renumbering
			// every set, register and get call that follows.
			stmt = rep.createStoredProcedure("{call s_PERMITE_ALTER_DADOSACA(?,?,?,?,?,?)}");
			stmt.setString(1, pars.getP_origem());
			stmt.setString(2, pars.getP_podealt_curso());
			// Setting a value and then registering the same index makes placeholders 2 to 5 INOUT,
			// each returned as CHAR after execute.
			stmt.registerOutParameter(2, java.sql.Types.CHAR);
			stmt.setString(3, pars.getP_podealt_curriculo());
			stmt.registerOutParameter(3, java.sql.Types.CHAR);
			stmt.setString(4, pars.getP_podealt_turno());
			stmt.registerOutParameter(4, java.sql.Types.CHAR);
			stmt.setString(5, pars.getP_podealt_serie());
			stmt.registerOutParameter(5, java.sql.Types.CHAR);
			stmt.setString(6, pars.getP_aluno());
			stmt.execute();
			// Outputs exist only after execute. getString yields null when the procedure returns
			// SQL NULL, and that null overwrites the field.
			pars.setP_podealt_curso( stmt.getString(2) ); 
			pars.setP_podealt_curriculo( stmt.getString(3) ); 
			pars.setP_podealt_turno( stmt.getString(4) ); 
			pars.setP_podealt_serie( stmt.getString(5) ); 
			stmt.close();
		} catch (SQLException ex) {
			if (ex.getErrorCode() > 50000) {
				throw new TechneApplicationException(ex.getMessage());
			} else {
				throw new TechneApplicationException(ex.getMessage());
			}
		} finally {
			if (stmt != null) {
				try {
					// This second close is needed when execute or a getter throws before the close
					// above. JDBC treats closing an already closed statement as a no-op.
					stmt.close();
				} catch (SQLException e) {
					// Close failures keep the SQLException as the cause. Because this is thrown
					// from finally, it replaces any exception already propagating.
					throw new TechneApplicationException(e.getMessage(),e);
				}
			}
		}	
	}
	
}
