/*
 * Runs the database procedure MATRICULA_EXCLUSAO with six arguments taken from Params. execute
 * calls Remerros.execute on the same repository just before the procedure and Geterros just after
 * it. Any non-blank error text that Geterros returns is thrown as a TechneApplicationException, so
 * an error reported this way surfaces as an exception even when the procedure itself returns
 * normally.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Matricula_exclusao {

	/**
	 * Holds the six procedure arguments; each field binds to one placeholder, in the same order as
	 * declared here.
	 */
	public static class Params{
		private String p_sessao_id;
		private String p_aluno;
		private java.math.BigDecimal p_uid;
		private String p_checa_limites_creditos;
		private String p_plano_estudo;
		private String p_checa_coreq;
		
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
		public java.math.BigDecimal getP_uid() {
			return p_uid;
		}
		public void setP_uid(java.math.BigDecimal p_uid) {
			this.p_uid = p_uid;
		}
		public String getP_checa_limites_creditos() {
			return p_checa_limites_creditos;
		}
		public void setP_checa_limites_creditos(String p_checa_limites_creditos) {
			this.p_checa_limites_creditos = p_checa_limites_creditos;
		}
		public String getP_plano_estudo() {
			return p_plano_estudo;
		}
		public void setP_plano_estudo(String p_plano_estudo) {
			this.p_plano_estudo = p_plano_estudo;
		}
		public String getP_checa_coreq() {
			return p_checa_coreq;
		}
		public void setP_checa_coreq(String p_checa_coreq) {
			this.p_checa_coreq = p_checa_coreq;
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

			stmt = rep.createStoredProcedure("{call MATRICULA_EXCLUSAO(?,?,?,?,?,?)}");

			stmt.setString(1, pars.getP_sessao_id());
			stmt.setString(2, pars.getP_aluno());
			// p_uid is rounded to a whole number before binding, e.g. 12.5 becomes 13 and 12.4
			// becomes 12.
			stmt.setBigDecimal(3, pars.getP_uid() == null ? null : pars.getP_uid().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(4, pars.getP_checa_limites_creditos());
			stmt.setString(5, pars.getP_plano_estudo());
			stmt.setString(6, pars.getP_checa_coreq());

			// Order matters: Remerros runs before the procedure and Geterros after it, so the
			// error check below is made only once the procedure has finished.
			Remerros.execute(rep);
			
			stmt.execute();	
			stmt.close();
			
			Geterros.Params parErro = new Geterros.Params();
			Geterros.execute(rep, parErro);
			
			// Null, empty or whitespace-only text counts as no error; anything else is thrown as
			// the message. This exception is not a SQLException, so it skips the catch below while
			// finally still runs.
			if (parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty()) {
				throw new TechneApplicationException(parErro.getP_erro());
			}
			
		}catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		finally {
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
