/*
 * Wraps the database procedure a_VALIDA_ATIVEXT_CENTROCUSTO. execute binds the thirteen Params
 * fields by position, with the numeric ones rounded to whole numbers, and runs the procedure. It
 * then copies three results back into the same bean: p_centro_custo, p_valido and p_msg.
 * p_centro_custo is both sent in and replaced, so its value after the call may differ from what
 * the caller set. SQL failures are rethrown as TechneApplicationException.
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

public class A_valida_ativext_centrocusto {

	public static class Params {
		
		/**
		 * The five BigDecimal inputs from p_ano through p_codativ_docen are rounded to scale zero
		 * when bound.
		 */
		private BigDecimal p_ano;
		private BigDecimal p_semestre;
		private String p_curso;
		private String p_unidade_fis;
		private BigDecimal p_num_func;
		private BigDecimal p_chave;
		private BigDecimal p_codativ_docen;
		/**
		 * The dates are passed as plain strings, unparsed, so their format is whatever the
		 * procedure accepts.
		 */
		private String p_dataini;
		private String p_datafim;
		private String p_evento;
		/**
		 * In-out VARCHAR: the caller's value goes in and the procedure's value replaces it after
		 * execute.
		 */
		private String p_centro_custo;
		private String p_valido;
		private String p_msg;
		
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
		public String getP_curso() {
			return p_curso;
		}
		public void setP_curso(String p_curso) {
			this.p_curso = p_curso;
		}
		public String getP_unidade_fis() {
			return p_unidade_fis;
		}
		public void setP_unidade_fis(String p_unidade_fis) {
			this.p_unidade_fis = p_unidade_fis;
		}
		public BigDecimal getP_num_func() {
			return p_num_func;
		}
		public void setP_num_func(BigDecimal p_num_func) {
			this.p_num_func = p_num_func;
		}
		public BigDecimal getP_chave() {
			return p_chave;
		}
		public void setP_chave(BigDecimal p_chave) {
			this.p_chave = p_chave;
		}
		public BigDecimal getP_codativ_docen() {
			return p_codativ_docen;
		}
		public void setP_codativ_docen(BigDecimal p_codativ_docen) {
			this.p_codativ_docen = p_codativ_docen;
		}
		public String getP_dataini() {
			return p_dataini;
		}
		public void setP_dataini(String p_dataini) {
			this.p_dataini = p_dataini;
		}
		public String getP_datafim() {
			return p_datafim;
		}
		public void setP_datafim(String p_datafim) {
			this.p_datafim = p_datafim;
		}
		public String getP_evento() {
			return p_evento;
		}
		public void setP_evento(String p_evento) {
			this.p_evento = p_evento;
		}
		public String getP_centro_custo() {
			return p_centro_custo;
		}
		public void setP_centro_custo(String p_centro_custo) {
			this.p_centro_custo = p_centro_custo;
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
		
		@Override
		public String toString() {

			// Dumps every field declared in Params as name = value under a header naming the
			// class; reflection keeps it in step with the field list, and an unreadable field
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
	 * Mutates pars in place and returns nothing; results are read from the bean afterwards.
	 */
	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		
		CallableStatement stmt = null;

		try {

			// Thirteen placeholders; slots 11 to 13 are the outputs, so a change to the parameter
			// list must move both the setters and the reads below.
			stmt = rep.createStoredProcedure("{call a_VALIDA_ATIVEXT_CENTROCUSTO(?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			
			// Null is forwarded as null; otherwise HALF_UP rounds the value, so 2024.5 is sent as
			// 2025 and 1.2 as 1.
			stmt.setBigDecimal(1, pars.getP_ano() == null ? null : pars
					.getP_ano().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(2, pars.getP_semestre() == null ? null : pars
					.getP_semestre().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(3, pars.getP_curso());
			stmt.setString(4, pars.getP_unidade_fis());
			stmt.setBigDecimal(5, pars.getP_num_func() == null ? null : pars
					.getP_num_func().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(6, pars.getP_chave() == null ? null : pars
					.getP_chave().setScale(0, RoundingMode.HALF_UP));			
			stmt.setBigDecimal(7, pars.getP_codativ_docen() == null ? null : pars
					.getP_codativ_docen().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(8, pars.getP_dataini());
			stmt.setString(9, pars.getP_datafim());
			stmt.setString(10, pars.getP_evento());
			// Registering after setString makes slot 11 in-out, so it both carries the caller's
			// p_centro_custo and returns the procedure's.
			stmt.setString(11, pars.getP_centro_custo());
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.setString(12, pars.getP_valido());
			stmt.registerOutParameter(12, java.sql.Types.CHAR);
			stmt.setString(13, pars.getP_msg());
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);

			stmt.execute();

			// Read only after a successful execute; if it throws, all three fields keep their
			// earlier values.
			pars.setP_centro_custo(stmt.getString(11));
			pars.setP_valido(stmt.getString(12));
			pars.setP_msg(stmt.getString(13));

			stmt.close();

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		} finally {
			// Runs on every exit so the statement does not stay open after a failure; an
			// SQLException from close is wrapped with its cause.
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
