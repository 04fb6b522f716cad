/*
 * Wraps one call to the database procedure DISCIPLINA_EQUIVAL_REPROVADA. The caller fills a Params
 * bean, and execute binds its nine strings by position, runs the call and copies the ninth
 * parameter back into the same bean. Remerros.execute runs on the same repository just before the
 * call, and Geterros.execute runs just after it. Any non-blank p_erro from Geterros is raised as a
 * TechneApplicationException, and the finally block closes the statement on every path.
 */
package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Disciplina_equival_reprovada {

	/**
	 * Serves as both request and response: execute reads every field to bind the inputs, then
	 * overwrites p_return, so the caller reads the result from the same instance it passed in.
	 */
	public static class Params {
		private String p_sessao_id;
		private String p_aluno;
		private String p_curso;
		private String p_turno;
		private String p_curriculo;
		private String p_disciplina;
		private String p_vermatricula;
		private String p_verprematr;
		/**
		 * Sent as input at position 9, then replaced after execute by the value read back from
		 * that position.
		 */
		private String p_return;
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
		public String getP_curso() {
			return p_curso;
		}
		public void setP_curso(String p_curso) {
			this.p_curso = p_curso;
		}
		public String getP_turno() {
			return p_turno;
		}
		public void setP_turno(String p_turno) {
			this.p_turno = p_turno;
		}
		public String getP_curriculo() {
			return p_curriculo;
		}
		public void setP_curriculo(String p_curriculo) {
			this.p_curriculo = p_curriculo;
		}
		public String getP_disciplina() {
			return p_disciplina;
		}
		public void setP_disciplina(String p_disciplina) {
			this.p_disciplina = p_disciplina;
		}
		public String getP_vermatricula() {
			return p_vermatricula;
		}
		public void setP_vermatricula(String p_vermatricula) {
			this.p_vermatricula = p_vermatricula;
		}
		public String getP_verprematr() {
			return p_verprematr;
		}
		public void setP_verprematr(String p_verprematr) {
			this.p_verprematr = p_verprematr;
		}
		public String getP_return() {
			return p_return;
		}
		public void setP_return(String p_return) {
			this.p_return = p_return;
		}

		/**
		 * Builds a debug dump by reflection: a header with the class, then one "name = value" line
		 * per declared field. A null field prints as null and a field that cannot be read prints a
		 * blank; getDeclaredFields returns fields in no guaranteed order.
		 */
		@Override
		public String toString() {
			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);

			// Printar nome da classe
			buffer.append("|---------");
			buffer.append(getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);

			java.lang.reflect.Method[] methodos = this.getClass().getMethods();
			methodos = null;

			// Printar os atributos
			java.lang.reflect.Field[] fields = this.getClass().getDeclaredFields();
			if (fields != null && fields.length > 0) {
				java.lang.reflect.Field field = null;
				for (int i = 0; i < fields.length; i++) {
					field = fields[i];
					field.setAccessible(true); // Evitar erros de acesso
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

	/**
	 * Order matters here: the result is read from stmt only after execute, and Geterros runs after
	 * the statement is closed, so errors reported that way surface even when the call itself
	 * returned normally.
	 */
	public static void execute(Repositorio rep, Params pars) {

		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");

		CallableStatement stmt = null;

		try{
			// The placeholder order must match the procedure's parameter list, since every value
			// is bound by index, 1 to 9.
			stmt = rep.createStoredProcedure("{call DISCIPLINA_EQUIVAL_REPROVADA(?,?,?,?,?,?,?,?,?)}");

			
			stmt.setString(1, pars.getP_sessao_id() );
			stmt.setString(2, pars.getP_aluno() );
			stmt.setString(3, pars.getP_curso() );
			stmt.setString(4, pars.getP_turno() );
			stmt.setString(5, pars.getP_curriculo() );
			stmt.setString(6, pars.getP_disciplina() );
			stmt.setString(7, pars.getP_vermatricula() );
			stmt.setString(8, pars.getP_verprematr() );
			stmt.setString(9, pars.getP_return() );
			// Parameter 9 is bound as input and also registered as VARCHAR output, which makes it
			// in-out; the registration is what lets getString(9) read it after execute.
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);

			Remerros.execute(rep);
			stmt.execute();
			
			pars.setP_return( stmt.getString(9) );
			

			// Closing here frees the statement before Geterros runs; the second close in finally
			// has no effect, since closing an already closed JDBC statement does nothing.
			stmt.close();
			
			Geterros.Params parErro = new Geterros.Params();
			Geterros.execute(rep, parErro);
			if (parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty()) {
				// TechneApplicationException must be unchecked, because execute declares no
				// throws, so the SQLException handler below does not catch it; it leaves the
				// method after finally runs.
				throw new TechneApplicationException(parErro.getP_erro());
			}

			
			
		} catch (java.sql.SQLException e) {
			// Every SQLException, whatever its error code, becomes a TechneApplicationException
			// carrying only the message, without the original as its cause.
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			} else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		} finally {
			// Garantir o fechamento do statement
			try {
				if (stmt != null)
					stmt.close();
			} catch (java.sql.SQLException e) {
				// A failure to close is wrapped with its cause, and it replaces any exception
				// already leaving the try block.
				throw new techne.TechneApplicationException(e.getMessage(), e);
			}
		}		
	}
	
}
