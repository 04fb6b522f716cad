/*
 * Calls VB_AJUSTA_DESC_DIVPARC with p_sessao_id, the p_lanc_deb number, the p_dt_reabertura date
 * and the p_opcao number. No output parameter is registered, so the caller learns only whether the
 * call succeeded. Any SQLException is turned into a TechneApplicationException carrying its
 * message, and the statement is closed on every path after it was created.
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
 * VB_AJUSTA_DESC_DIVPARC
 */
public class Vb_ajusta_desc_divparc {
	
	/**
	 * Inputs only; execute reads these fields and never writes to them.
	 */
	public static class Params {
		private String p_sessao_id;
		public String getP_sessao_id() {
			return this.p_sessao_id;
		}
		public void setP_sessao_id(String o) {
			this.p_sessao_id = o;
		}

		private java.math.BigDecimal p_lanc_deb;
		public java.math.BigDecimal getP_lanc_deb() {
			return this.p_lanc_deb;
		}
		public void setP_lanc_deb(java.math.BigDecimal o) {
			this.p_lanc_deb = o;
		}

		private java.util.Date p_dt_reabertura;
		public java.util.Date getP_dt_reabertura() {
			return this.p_dt_reabertura;
		}
		public void setP_dt_reabertura(java.util.Date o) {
			this.p_dt_reabertura = o;
		}

		private java.math.BigDecimal p_opcao;
		public java.math.BigDecimal getP_opcao() {
			return this.p_opcao;
		}
		public void setP_opcao(java.math.BigDecimal o) {
			this.p_opcao = o;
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
			stmt = rep.createStoredProcedure("{call VB_AJUSTA_DESC_DIVPARC(?,?,?,?)}");
			stmt.setString(1,pars.getP_sessao_id());
			// Both numbers are rounded to scale 0 with HALF_UP before binding, e.g. 3.5 becomes 4
			// and -3.5 becomes -4; nulls bind SQL NULL.
			stmt.setBigDecimal(2,pars.getP_lanc_deb()!=null ? pars.getP_lanc_deb().setScale(0,RoundingMode.HALF_UP) : null);
			// The millisecond value is carried into a Timestamp, so the time of day is kept; null
			// binds SQL NULL.
			stmt.setTimestamp(3,pars.getP_dt_reabertura()!=null ? new java.sql.Timestamp(pars.getP_dt_reabertura().getTime()) : null);
			stmt.setBigDecimal(4,pars.getP_opcao()!=null ? pars.getP_opcao().setScale(0,RoundingMode.HALF_UP) : null);
			stmt.execute();
			stmt.close();
		} catch (SQLException e) {
			// The message is rethrown the same way whatever the error code, and the original
			// exception is not kept as cause.
			if (e.getErrorCode()>50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		} finally {
			// Covers closing when an exception bypassed the close inside the try; a repeated close
			// of a JDBC statement has no effect.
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
