/*
 * Wraps the database procedure A_VALIDA_ANDAMENTO_SERVICO. execute sends the nine Params fields by
 * position, runs the procedure and writes the returned p_valido and p_msg back into the same bean.
 * Numeric inputs are rounded to whole numbers first, and SQL failures become
 * TechneApplicationException.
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

public class A_valida_andamento_servico {

	public static class Params {
		
		private String p_servico;
		/**
		 * p_passo, p_solicitacao and p_item_solicitacao are bound rounded to scale zero.
		 */
		private BigDecimal p_passo;
		private String p_setor;
		private String p_tipo_andamento;
		private String p_usuario;
		private BigDecimal p_solicitacao;
		private BigDecimal p_item_solicitacao;
		/**
		 * Both are in-out: their current values go in, and execute replaces them with the
		 * procedure's answer.
		 */
		private String p_valido;
		private String p_msg;
		
		public String getP_servico() {
			return p_servico;
		}
		public void setP_servico(String p_servico) {
			this.p_servico = p_servico;
		}
		public BigDecimal getP_passo() {
			return p_passo;
		}
		public void setP_passo(BigDecimal p_passo) {
			this.p_passo = p_passo;
		}
		public String getP_setor() {
			return p_setor;
		}
		public void setP_setor(String p_setor) {
			this.p_setor = p_setor;
		}
		public String getP_tipo_andamento() {
			return p_tipo_andamento;
		}
		public void setP_tipo_andamento(String p_tipo_andamento) {
			this.p_tipo_andamento = p_tipo_andamento;
		}
		public String getP_usuario() {
			return p_usuario;
		}
		public void setP_usuario(String p_usuario) {
			this.p_usuario = p_usuario;
		}
		public BigDecimal getP_solicitacao() {
			return p_solicitacao;
		}
		public void setP_solicitacao(BigDecimal p_solicitacao) {
			this.p_solicitacao = p_solicitacao;
		}
		public BigDecimal getP_item_solicitacao() {
			return p_item_solicitacao;
		}
		public void setP_item_solicitacao(BigDecimal p_item_solicitacao) {
			this.p_item_solicitacao = p_item_solicitacao;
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
			// Reflection dump of the fields declared in Params, one name = value line each under a
			// class header; a read failure prints a blank.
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
	 * Returns nothing; the caller reads the verdict from p_valido and p_msg in the bean it passed.
	 */
	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		
		CallableStatement stmt = null;

		try {

			// Nine placeholders; the setters below fill them in the procedure's positional order.
			stmt = rep.createStoredProcedure("{call A_VALIDA_ANDAMENTO_SERVICO(?,?,?,?,?,?,?,?,?)}");
			stmt.setString(1, pars.getP_servico());			
			// Null is forwarded instead of calling setScale on it; 4.5 would be sent as 5 under
			// HALF_UP.
			stmt.setBigDecimal(2, pars.getP_passo() == null ? null : pars
					.getP_passo().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(3, pars.getP_setor());
			stmt.setString(4, pars.getP_tipo_andamento());
			stmt.setString(5, pars.getP_usuario());
			stmt.setBigDecimal(6, pars.getP_solicitacao() == null ? null : pars
					.getP_solicitacao().setScale(0, RoundingMode.HALF_UP));			
			stmt.setBigDecimal(7, pars.getP_item_solicitacao() == null ? null : pars
					.getP_item_solicitacao().setScale(0, RoundingMode.HALF_UP));
			// Registering after setString turns slot 8 into an in-out CHAR, read back by
			// getString(8) after execute.
			stmt.setString(8, pars.getP_valido());
			stmt.registerOutParameter(8, java.sql.Types.CHAR);
			stmt.setString(9, pars.getP_msg());
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);

			stmt.execute();

			// Reached only when execute did not throw, so on failure pars keeps its old output
			// values.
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
			// Covers the exception paths too, so the statement is closed whichever way the method
			// exits.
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
