/*
 * Calls the database procedure VB_REMOVE_DEBITO_MATR with three inputs from Params: a numeric
 * p_lanc_deb, a description and a session id. execute binds them in that order, runs the call,
 * reads nothing back and closes the statement. Any SQL error is turned into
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

public class Vb_remove_debito_matr {
	
	/**
	 * Field order matches placeholder order: p_lanc_deb at 1, p_descricao at 2, p_sessao_id at 3.
	 */
	public static class Params {
		private BigDecimal p_lanc_deb;
		private String p_descricao;
		private String p_sessao_id;

		public BigDecimal getP_lanc_deb() {
			return p_lanc_deb;
		}
		public void setP_lanc_deb(BigDecimal p_lanc_deb) {
			this.p_lanc_deb = p_lanc_deb;
		}
		public String getP_descricao() {
			return p_descricao;
		}
		public void setP_descricao(String p_descricao) {
			this.p_descricao = p_descricao;
		}
		public String getP_sessao_id() {
			return p_sessao_id;
		}
		public void setP_sessao_id(String p_sessao_id) {
			this.p_sessao_id = p_sessao_id;
		}
		
		@Override
		public String toString() {
			String lineSeparator = System.getProperty("line.separator");

			StringBuffer buffer = new StringBuffer(lineSeparator);

			buffer.append("|---------");
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append( lineSeparator );

			this.getClass().getMethods();

			Field[] fields = this.getClass().getDeclaredFields();

			if (fields != null && fields.length > 0) {
				Field field = null;

				for(int i = 0; i < fields.length; i++) {
					field = fields[i];

					field.setAccessible(true);

					buffer.append(field.getName());
					buffer.append(" = ");

					try {

						buffer.append(field.get(this));

					} catch (Exception e) {

						// An unreadable field still gets its line, with a space as its value.
						buffer.append(" ");
					}

					buffer.append( lineSeparator );
				}
			}

			return buffer.toString();
		}
	}

	public static void execute(
			Repositorio rep,
			Params pars) {
		
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		
		CallableStatement stmt = null;

		try {
			stmt = rep.createStoredProcedure( "{call VB_REMOVE_DEBITO_MATR(?,?,?)}" );
		
			// The numeric argument is rounded to a whole number: 15.5 becomes 16 and 15.49 becomes
			// 15. A null is bound as SQL NULL.
			stmt.setBigDecimal(1, pars.getP_lanc_deb() == null ? null : pars.getP_lanc_deb().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(2, pars.getP_descricao());
			stmt.setString(3, pars.getP_sessao_id());

			// execucao
			stmt.execute();

			// fecha o statement
			stmt.close();

		} catch (SQLException e) {
			// Callers only ever receive TechneApplicationException with the driver's message.
			if ( e.getErrorCode() > 50000 ){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
			
		} finally {
			// Runs on every exit once the statement exists. A close failure keeps the SQLException
			// as its cause.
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
