/*
 * Runs the database procedure DISCIPLINAS_PENDENTES with fifteen input values taken from a Params
 * bean: twelve strings and three BigDecimal numbers. The numbers are rounded to whole values
 * before binding, and a null number is handed to setBigDecimal unchanged. Nothing is read back,
 * because no output parameter is registered and the bean is left as it was. No Remerros or
 * Geterros call is made here, so failure shows only as a SQLException, which is rethrown as
 * TechneApplicationException; the statement is closed in finally.
 */
package techne.lyceum.data.storedprocedures;

import java.math.BigDecimal;
import java.sql.CallableStatement;

import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Disciplinas_pendentes {

	/**
	 * Input-only bean: execute reads it but never writes to it, so one instance can be reused for
	 * repeated calls with the same values.
	 */
	public static class Params {
		private String p_sessao_id;
		private String p_aluno;
		private String p_curso;
		private String p_turno;
		private String p_curriculo;
		/**
		 * Like p_ano and p_semestre, this is rounded to scale 0 when bound, so only a whole number
		 * reaches the procedure.
		 */
		private java.math.BigDecimal p_serie;
		private String p_vermatricula;
		private String p_verprereq;
		private String p_verformando;
		private String p_retemserie;
		private String p_verprematr;
		private String p_vertodasmatr;
		private java.math.BigDecimal p_ano;
		private java.math.BigDecimal p_semestre;
		private String p_vertodasprematr;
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
		public java.math.BigDecimal getP_serie() {
			return p_serie;
		}
		public void setP_serie(java.math.BigDecimal p_serie) {
			this.p_serie = p_serie;
		}
		public String getP_vermatricula() {
			return p_vermatricula;
		}
		public void setP_vermatricula(String p_vermatricula) {
			this.p_vermatricula = p_vermatricula;
		}
		public String getP_verprereq() {
			return p_verprereq;
		}
		public void setP_verprereq(String p_verprereq) {
			this.p_verprereq = p_verprereq;
		}
		public String getP_verformando() {
			return p_verformando;
		}
		public void setP_verformando(String p_verformando) {
			this.p_verformando = p_verformando;
		}
		public String getP_retemserie() {
			return p_retemserie;
		}
		public void setP_retemserie(String p_retemserie) {
			this.p_retemserie = p_retemserie;
		}
		public String getP_verprematr() {
			return p_verprematr;
		}
		public void setP_verprematr(String p_verprematr) {
			this.p_verprematr = p_verprematr;
		}
		public String getP_vertodasmatr() {
			return p_vertodasmatr;
		}
		public void setP_vertodasmatr(String p_vertodasmatr) {
			this.p_vertodasmatr = p_vertodasmatr;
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
		public String getP_vertodasprematr() {
			return p_vertodasprematr;
		}
		public void setP_vertodasprematr(String p_vertodasprematr) {
			this.p_vertodasprematr = p_vertodasprematr;
		}

		/**
		 * Reflective dump of the fifteen declared fields, one "name = value" line each. It shows
		 * the stored values, not the rounded ones that execute binds: a p_serie of 2.5 prints as
		 * 2.5 though 3 is sent. Field order is not guaranteed, and an unreadable field prints a
		 * blank.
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

	public static void execute(Repositorio rep, Params pars) {

		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");

		CallableStatement stmt = null;

		try{
			// The fifteen placeholders are bound by index, 1 to 15, and must follow the
			// procedure's parameter order.
			stmt = rep.createStoredProcedure("{call DISCIPLINAS_PENDENTES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");

			
			stmt.setString(1, pars.getP_sessao_id() );
			stmt.setString(2, pars.getP_aluno() );
			stmt.setString(3, pars.getP_curso() );
			stmt.setString(4, pars.getP_turno() );
			stmt.setString(5, pars.getP_curriculo() );
			// setScale(0, ROUND_HALF_UP) rounds halves away from zero: 2.5 becomes 3, 2.49 becomes
			// 2 and -2.5 becomes -3. BigDecimal is immutable, so pars keeps its original unrounded
			// value.
			stmt.setBigDecimal(6, (pars.getP_serie() == null) ? null : pars.getP_serie().setScale(0, BigDecimal.ROUND_HALF_UP));			
			stmt.setString(7, pars.getP_vermatricula() );
			stmt.setString(8, pars.getP_verprereq() );
			stmt.setString(9, pars.getP_verformando() );
			stmt.setString(10, pars.getP_retemserie() );
			stmt.setString(11, pars.getP_verprematr() );
			stmt.setString(12, pars.getP_vertodasmatr() );
			// Year and semester get the same rounding; the null test hands a missing value
			// straight to setBigDecimal instead of calling setScale on null, which would throw
			// NullPointerException.
			stmt.setBigDecimal(13, (pars.getP_ano() == null) ? null : pars.getP_ano().setScale(0, BigDecimal.ROUND_HALF_UP));			
			stmt.setBigDecimal(14, (pars.getP_semestre() == null) ? null : pars.getP_semestre().setScale(0, BigDecimal.ROUND_HALF_UP));			
			stmt.setString(15, pars.getP_vertodasprematr() );

			// The boolean returned by execute is ignored and no result set or update count is
			// fetched.
			stmt.execute();
			

			stmt.close();
			
			
		} catch (java.sql.SQLException e) {
			// Every SQLException, at any error code, becomes a TechneApplicationException with
			// only its message.
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			} else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		} finally {
			// Garantir o fechamento do statement
			try {
				// This runs even after the close in the try, and closing a closed JDBC statement
				// has no effect; a failure here is wrapped with its cause.
				if (stmt != null)
					stmt.close();
			} catch (java.sql.SQLException e) {
				throw new techne.TechneApplicationException(e.getMessage(), e);
			}
		}		
	}
	
}
