/*
 * Calls VB_CALCULO_RECALCULO_ALUNO with nine inputs taken from Params: p_sessao_id, p_aluno,
 * p_ano, p_periodo, p_matricula, p_pre_matricula, p_prematrconfirmada, p_lote and p_idioma. These
 * are bound to the placeholders in that order. No output is bound, so callers learn only of
 * success or of a TechneApplicationException built from the SQLException message. The statement is
 * closed on every path once it has been created.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/*
 * VB_CALCULO_RECALCULO_ALUNO
 */
public class Vb_calculo_recalculo_aluno {
	
	/**
	 * Nine input-only fields, bound positionally 1 to 9 in declaration order; any change to the
	 * placeholder list must be matched in the binding lines of execute.
	 */
	public static class Params {
		private String p_sessao_id;
		public String getP_sessao_id() {
			return this.p_sessao_id;
		}
		public void setP_sessao_id(String o) {
			this.p_sessao_id = o;
		}

		private String p_aluno;
		public String getP_aluno() {
			return this.p_aluno;
		}
		public void setP_aluno(String o) {
			this.p_aluno = o;
		}

		private java.math.BigDecimal p_ano;
		public java.math.BigDecimal getP_ano() {
			return this.p_ano;
		}
		public void setP_ano(java.math.BigDecimal o) {
			this.p_ano = o;
		}

		private java.math.BigDecimal p_periodo;
		public java.math.BigDecimal getP_periodo() {
			return this.p_periodo;
		}
		public void setP_periodo(java.math.BigDecimal o) {
			this.p_periodo = o;
		}

		private String p_matricula;
		public String getP_matricula() {
			return this.p_matricula;
		}
		public void setP_matricula(String o) {
			this.p_matricula = o;
		}

		private String p_pre_matricula;
		public String getP_pre_matricula() {
			return this.p_pre_matricula;
		}
		public void setP_pre_matricula(String o) {
			this.p_pre_matricula = o;
		}

		private String p_prematrconfirmada;
		public String getP_prematrconfirmada() {
			return this.p_prematrconfirmada;
		}
		public void setP_prematrconfirmada(String o) {
			this.p_prematrconfirmada = o;
		}

		private java.math.BigDecimal p_lote;
		public java.math.BigDecimal getP_lote() {
			return this.p_lote;
		}
		public void setP_lote(java.math.BigDecimal o) {
			this.p_lote = o;
		}

		private String p_idioma;
		public String getP_idioma() {
			return this.p_idioma;
		}
		public void setP_idioma(String o) {
			this.p_idioma = o;
		}

		@Override
		public String toString() {
			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			getClass().getMethods();
			Field[] campos = getClass().getDeclaredFields();
			if ((campos!=null) && (campos.length>0)) {
				Field campo = null;
				for (int i = 0; i < campos.length; i++) {
					campo = campos[i];
					campo.setAccessible(true);
					buffer.append(campo.getName());
					buffer.append(" = ");
					try {
						buffer.append(campo.get(this));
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
			stmt = rep.createStoredProcedure("{call VB_CALCULO_RECALCULO_ALUNO(?,?,?,?,?,?,?,?,?)}");
			stmt.setString(1,pars.getP_sessao_id());
			stmt.setString(2,pars.getP_aluno());
			// p_ano, p_periodo and p_lote are rounded to integers with HALF_UP, e.g. 1.5 becomes 2
			// and 2.4 becomes 2; nulls bind SQL NULL.
			stmt.setBigDecimal(3,pars.getP_ano()!=null ? pars.getP_ano().setScale(0,RoundingMode.HALF_UP) : null);
			stmt.setBigDecimal(4,pars.getP_periodo()!=null ? pars.getP_periodo().setScale(0,RoundingMode.HALF_UP) : null);
			stmt.setString(5,pars.getP_matricula());
			stmt.setString(6,pars.getP_pre_matricula());
			// The string values are passed through exactly as set, null included, with no trimming
			// or checks here.
			stmt.setString(7,pars.getP_prematrconfirmada());
			stmt.setBigDecimal(8,pars.getP_lote()!=null ? pars.getP_lote().setScale(0,RoundingMode.HALF_UP) : null);
			stmt.setString(9,pars.getP_idioma());
			// With no OUT parameter registered, the boolean returned by execute is ignored and
			// nothing is read back.
			stmt.execute();
			stmt.close();
		} catch (SQLException e) {
			// Whatever the code, the same TechneApplicationException with only the driver message
			// is thrown.
			if (e.getErrorCode()>50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		} finally {
			// Second close for paths where an exception skipped the one in the try; closing a
			// closed JDBC statement is a no-op.
			if (stmt!=null){
				try {
					stmt.close();
				} catch (SQLException e1) {
					throw new TechneApplicationException(e1.getMessage(),e1);
				}
			}
		}
	}

}
