/*
 * Calls the DISCIPLINA_EQUIVAL_CURSADA stored procedure with a session id, seven string inputs and
 * one INOUT string, then stores the procedure's ninth parameter back in Params.p_return. Remerros
 * runs on the repository just before the call and Geterros just after it. A non-blank message from
 * Geterros, or any SQLException, ends in TechneApplicationException. The caller reads the result
 * from the Params object it passed in.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Disciplina_equival_cursada {

	public static class Params {
		
		/**
		 * Bound as parameter 1, so the remaining arguments occupy positions 2 to 9 and the output
		 * is parameter 9.
		 */
		private String p_sessao_id;

		public String getP_sessao_id() {
			return p_sessao_id;
		}

		public void setP_sessao_id(String p_sessao_id) {
			this.p_sessao_id = p_sessao_id;
		}
		
		private String p_aluno;

		public String getP_aluno() {
			return p_aluno;
		}

		public void setP_aluno(String p_aluno) {
			this.p_aluno = p_aluno;
		}
		
		private String p_curso;

		public String getP_curso() {
			return p_curso;
		}

		public void setP_curso(String p_curso) {
			this.p_curso = p_curso;
		}
		
		private String p_turno;

		public String getP_turno() {
			return p_turno;
		}

		public void setP_turno(String p_turno) {
			this.p_turno = p_turno;
		}
		
		private String p_curriculo;

		public String getP_curriculo() {
			return p_curriculo;
		}

		public void setP_curriculo(String p_curriculo) {
			this.p_curriculo = p_curriculo;
		}
		
		private String p_disciplina;

		public String getP_disciplina() {
			return p_disciplina;
		}

		public void setP_disciplina(String p_disciplina) {
			this.p_disciplina = p_disciplina;
		}
		
		private String p_vermatricula;

		public String getP_vermatricula() {
			return p_vermatricula;
		}

		public void setP_vermatricula(String p_vermatricula) {
			this.p_vermatricula = p_vermatricula;
		}
		
		private String p_verprematr;

		public String getP_verprematr() {
			return p_verprematr;
		}

		public void setP_verprematr(String p_verprematr) {
			this.p_verprematr = p_verprematr;
		}
		
		/**
		 * Travels both ways: the caller's value is bound as the input of parameter 9, then
		 * replaced by the procedure's output string.
		 */
		private String p_return;

		public String getP_return() {
			return p_return;
		}

		public void setP_return(String p_return) {
			this.p_return = p_return;
		}
		
		/**
		 * Dumps each declared field by reflection as a name = value line, with a space for any
		 * field that cannot be read.
		 */
		@Override
		public String toString() {
			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			this.getClass().getMethods();
			Field[] fields = this.getClass().getDeclaredFields();
			if (fields != null && fields.length > 0) {
				Field field = null;
				Object entity = this;
				for (int i = 0; i < fields.length; i++) {
					field = fields[i];
					field.setAccessible(true);
					buffer.append(field.getName());
					buffer.append(" = ");
					try {
						buffer.append(field.get(entity));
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
			// The nine placeholders follow the Params fields in declaration order, from
			// p_sessao_id to p_return.
			stmt = rep.createStoredProcedure("{call DISCIPLINA_EQUIVAL_CURSADA(?,?,?,?,?,?,?,?,?)}");
			stmt.setString(1, pars.getP_sessao_id());
			stmt.setString(2, pars.getP_aluno());
			stmt.setString(3, pars.getP_curso());
			stmt.setString(4, pars.getP_turno());
			stmt.setString(5, pars.getP_curriculo());
			stmt.setString(6, pars.getP_disciplina());
			stmt.setString(7, pars.getP_vermatricula());
			stmt.setString(8, pars.getP_verprematr());
			stmt.setString(9, pars.getP_return());
			// Parameter 9 is set before it is registered for output, which makes it INOUT.
			stmt.registerOutParameter(9, Types.VARCHAR);
			Remerros.execute(rep);
			stmt.execute();
			// The output is read before the close; a SQL NULL output leaves p_return null.
			pars.setP_return(stmt.getString(9));
			// Closing early releases the statement before Geterros runs; the second close in
			// finally has no effect on a closed statement.
			stmt.close();
			// Chama Geterros para obter variável de msg de erro
			Geterros.Params parErro = new Geterros.Params();
			Geterros.execute(rep, parErro);
			// Only a non-null message with non-whitespace content aborts, and even then the
			// p_return already stored stays in pars.
			if (parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty()) {
				throw new TechneApplicationException(parErro.getP_erro());
			}
			return;
		} catch (SQLException e) {
			// Both branches keep only the SQLException's message and drop it as the cause.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
                    // A failure while closing keeps the SQLException as cause; because it is
                    // thrown from finally, it replaces any exception already propagating.
                    throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	}

}
