/*
 * Wraps the database procedure A_VALIDA_ALUNOFORMANDO. execute binds the fourteen Params fields by
 * position, runs the procedure and copies back only p_valido and p_msg, the two slots registered
 * as outputs. Every other field is input only, so the call leaves its value in pars unchanged. SQL
 * failures surface as TechneApplicationException carrying the driver message, and no Geterros
 * check follows the call.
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

public class A_valida_alunoformando {

	/**
	 * Holds both the inputs and the two results; the declaration order here also sets the line
	 * order of toString.
	 */
	public static class Params {
		
		private String p_aluno;
		private String p_curso;
		private String p_turno;
		private String p_curriculo;
		private String p_verprematr;
		private String p_veratvcompl;
		private String p_vereletiva;
		/**
		 * Sent in with their current values and overwritten after execute, p_valido read as CHAR
		 * and p_msg as VARCHAR.
		 */
		private String p_valido;
		private String p_msg;
		private String p_contexto;
		private String p_alunoformado;
		/**
		 * These three numbers are rounded to whole values when bound, so 3.5 becomes 4; a null is
		 * sent as null.
		 */
		private BigDecimal p_discip_pendente;
		private BigDecimal p_discip_pendente_serie;
		private BigDecimal p_serie;
		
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
		public String getP_verprematr() {
			return p_verprematr;
		}
		public void setP_verprematr(String p_verprematr) {
			this.p_verprematr = p_verprematr;
		}
		public String getP_veratvcompl() {
			return p_veratvcompl;
		}
		public void setP_veratvcompl(String p_veratvcompl) {
			this.p_veratvcompl = p_veratvcompl;
		}
		public String getP_vereletiva() {
			return p_vereletiva;
		}
		public void setP_vereletiva(String p_vereletiva) {
			this.p_vereletiva = p_vereletiva;
		}
		public String getP_valido() {
			return p_valido;
		}
		public void setP_valido(String p_valido) {
			this.p_valido = p_valido;
		}
		public String getP_msg() {
			return p_msg;
		}
		public void setP_msg(String p_msg) {
			this.p_msg = p_msg;
		}
		public String getP_contexto() {
			return p_contexto;
		}
		public void setP_contexto(String p_contexto) {
			this.p_contexto = p_contexto;
		}
		public String getP_alunoformado() {
			return p_alunoformado;
		}
		public void setP_alunoformado(String p_alunoformado) {
			this.p_alunoformado = p_alunoformado;
		}
		public BigDecimal getP_discip_pendente() {
			return p_discip_pendente;
		}
		public void setP_discip_pendente(BigDecimal p_discip_pendente) {
			this.p_discip_pendente = p_discip_pendente;
		}
		public BigDecimal getP_discip_pendente_serie() {
			return p_discip_pendente_serie;
		}
		public void setP_discip_pendente_serie(BigDecimal p_discip_pendente_serie) {
			this.p_discip_pendente_serie = p_discip_pendente_serie;
		}
		public BigDecimal getP_serie() {
			return p_serie;
		}
		public void setP_serie(BigDecimal p_serie) {
			this.p_serie = p_serie;
		}
		@Override
		public String toString() {

			// Lists every field declared in Params as name = value after a header naming the
			// class, using reflection so the dump follows the field list; an unreadable field
			// prints a blank.
			String nl = System.getProperty("line.separator");
			StringBuffer sb = new StringBuffer(nl);
			sb.append("|---------");
			sb.append(this.getClass());
			sb.append("---------|");
			sb.append(nl);

			this.getClass().getMethods();
			Field[] fields = this.getClass().getDeclaredFields();

			if (fields != null && fields.length > 0) {
				Field field = null;
				for (int i = 0; i < fields.length; i++) {
					field = fields[i];
					field.setAccessible(true);
					sb.append(field.getName());
					sb.append(" = ");
					try {
						sb.append(field.get(this));
					} catch (Exception e) {
						sb.append(" ");
					}
					sb.append(nl);
				}
			}
			return sb.toString();

		}
		
	}
	
	/**
	 * Mutates pars in place and returns nothing, so the outcome is read from p_valido and p_msg
	 * after the call.
	 */
	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		
		CallableStatement stmt = null;

		try {

			// Fourteen placeholders, matched by index to the setters below; each index must follow
			// the procedure's parameter order.
			stmt = rep.createStoredProcedure("{call A_VALIDA_ALUNOFORMANDO(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			stmt.setString(1, pars.getP_aluno());
			stmt.setString(2, pars.getP_curso());
			stmt.setString(3, pars.getP_turno());
			stmt.setString(4, pars.getP_curriculo());
			stmt.setString(5, pars.getP_verprematr());
			stmt.setString(6, pars.getP_veratvcompl());
			stmt.setString(7, pars.getP_vereletiva());
			// Indexes 8 and 9 are the only in-out slots; p_contexto and p_alunoformado at 10 and
			// 11 are sent but never read back.
			stmt.setString(8, pars.getP_valido());
			stmt.registerOutParameter(8, java.sql.Types.CHAR);
			stmt.setString(9, pars.getP_msg());
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.setString(10, pars.getP_contexto());
			stmt.setString(11, pars.getP_alunoformado());
			// A null is passed as null instead of calling setScale on it; otherwise HALF_UP drops
			// the fraction, so 2.49 becomes 2.
			stmt.setBigDecimal(12, pars.getP_discip_pendente() == null ? null : pars.getP_discip_pendente().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(13, pars.getP_discip_pendente_serie() == null ? null : pars.getP_discip_pendente_serie().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(14, pars.getP_serie() == null ? null : pars.getP_serie().setScale(0, RoundingMode.HALF_UP));

			stmt.execute();

			// Outputs are read only once execute succeeds; if it throws, pars keeps the values it
			// had before.
			pars.setP_valido(stmt.getString(8));
			pars.setP_msg(stmt.getString(9));

			stmt.close();

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		} finally {
			// Closes the statement on every exit, including when a setter or execute throws; a
			// close failure is wrapped with its cause kept.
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
