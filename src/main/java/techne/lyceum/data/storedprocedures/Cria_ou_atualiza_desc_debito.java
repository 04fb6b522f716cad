/*
 * Calls the CRIA_OU_ATUALIZA_DESC_DEBITO stored procedure with eight values from Params: four
 * decimals and four strings. execute rounds three of the decimals to whole numbers and the
 * discount value to two places, then binds all values by position. It runs Remerros, the procedure
 * and Geterros in that order on the given Repositorio. A non-blank text from Geterros, or an
 * SQLException from the JDBC calls, reaches the caller as a TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Cria_ou_atualiza_desc_debito {

	public static class Params {

		private BigDecimal p_lanc_deb;
		private BigDecimal p_valor_desconto;
		private String p_motivo_desconto;
		private BigDecimal p_tipo_parcelamento;
		private String p_descricao_desconto;
		private BigDecimal p_lote;
		private String p_update_soma;
		private String p_resp_finan;

		public BigDecimal getP_lanc_deb() {
			return p_lanc_deb;
		}

		public void setP_lanc_deb(BigDecimal p_lanc_deb) {
			this.p_lanc_deb = p_lanc_deb;
		}

		public BigDecimal getP_valor_desconto() {
			return p_valor_desconto;
		}

		public void setP_valor_desconto(BigDecimal p_valor_desconto) {
			this.p_valor_desconto = p_valor_desconto;
		}

		public String getP_motivo_desconto() {
			return p_motivo_desconto;
		}

		public void setP_motivo_desconto(String p_motivo_desconto) {
			this.p_motivo_desconto = p_motivo_desconto;
		}

		public BigDecimal getP_tipo_parcelamento() {
			return p_tipo_parcelamento;
		}

		public void setP_tipo_parcelamento(BigDecimal p_tipo_parcelamento) {
			this.p_tipo_parcelamento = p_tipo_parcelamento;
		}

		public String getP_descricao_desconto() {
			return p_descricao_desconto;
		}

		public void setP_descricao_desconto(String p_descricao_desconto) {
			this.p_descricao_desconto = p_descricao_desconto;
		}

		public BigDecimal getP_lote() {
			return p_lote;
		}

		public void setP_lote(BigDecimal p_lote) {
			this.p_lote = p_lote;
		}

		public String getP_update_soma() {
			return p_update_soma;
		}

		public void setP_update_soma(String p_update_soma) {
			this.p_update_soma = p_update_soma;
		}

		public String getP_resp_finan() {
			return p_resp_finan;
		}

		public void setP_resp_finan(String p_resp_finan) {
			this.p_resp_finan = p_resp_finan;
		}

		/**
		 * A reflective read that throws is caught per field and printed as a space, so the
		 * remaining fields are still listed.
		 */
		@SuppressWarnings("rawtypes")
		@Override
		public String toString() {

			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			getClass().getMethods();
			Field[] fields = getClass().getDeclaredFields();

			if ((fields != null) && (fields.length > 0)) {

				Field field = null;

				for (int i = 0; i < fields.length; i++) {

					field = fields[i];
					field.setAccessible(true);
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

		java.sql.CallableStatement stmt = null;

		try {
			// Eight placeholders are bound below by index. The binding order there, not the field
			// order in Params, decides which value reaches which argument.
			stmt = rep.createStoredProcedure(
				"{call CRIA_OU_ATUALIZA_DESC_DEBITO(?,?,?,?,?,?,?,?)}");

			// p_lanc_deb, like p_tipo_parcelamento and p_lote, is rounded half-up to an integer,
			// so 7.5 becomes 8.
			stmt.setBigDecimal(
				1,
				(pars.getP_lanc_deb() == null) ? null : pars.getP_lanc_deb()
					.setScale(0, RoundingMode.HALF_UP));
			// p_valor_desconto alone keeps two decimals. Half-up rounding turns 12.345 into 12.35
			// and 12.344 into 12.34, and 5 is bound as 5.00.
			stmt.setBigDecimal(
				2,
				(pars.getP_valor_desconto() == null) ? null : pars
					.getP_valor_desconto().setScale(2, RoundingMode.HALF_UP));
			stmt.setString(3, pars.getP_motivo_desconto());
			stmt.setBigDecimal(
				4,
				(pars.getP_tipo_parcelamento() == null) ? null : pars
					.getP_tipo_parcelamento()
					.setScale(0, RoundingMode.HALF_UP));
			stmt.setString(5, pars.getP_descricao_desconto());
			stmt.setBigDecimal(
				6,
				(pars.getP_lote() == null) ? null : pars.getP_lote().setScale(
					0, RoundingMode.HALF_UP));
			// p_update_soma and p_resp_finan are bound as given, with no checks on this side.
			stmt.setString(7, pars.getP_update_soma());
			stmt.setString(8, pars.getP_resp_finan());

			Remerros.execute(rep);

			stmt.execute();
			// The statement is closed before Geterros runs, so it is not held open during that
			// step.
			stmt.close();

			Geterros.Params parErro = new Geterros.Params();
			Geterros.execute(rep, parErro);
			// Geterros fills parErro, and only its p_erro value is inspected. A null or blank
			// result lets execute return normally.
			if ((parErro.getP_erro() != null)
				&& (!parErro.getP_erro().trim().isEmpty())) {
				throw new TechneApplicationException(
					parErro.getP_erro());
			}

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		} finally {
			// A close failure is wrapped with its cause. Because it is thrown from finally, it
			// replaces any exception already on its way out of the try block.
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					throw new TechneApplicationException(
						e.getMessage(), e);
				}
			}
		}
	}
}
