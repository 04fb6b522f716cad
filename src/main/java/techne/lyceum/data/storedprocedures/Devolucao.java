/*
 * Wraps a call to the DEVOLUCAO stored procedure. A caller fills a Params holder, and execute
 * binds its 23 values in order to the call's placeholders, runs the call through the given
 * Repositorio and copies the single output value back into that same holder. Remerros.execute runs
 * on the repository just before the procedure and Geterros.execute just after it. A non-blank
 * message from Geterros, or any SQLException, ends in TechneApplicationException. The caller reads
 * the result from the Params object it passed in.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Devolucao {

	/**
	 * Holds the procedure arguments as nullable fields, each bound to one positional parameter in
	 * execute; p_devolucao is also overwritten with the procedure's output.
	 */
	public static class Params {
		
		private String p_sessao_id;

		public String getP_sessao_id() {
			return p_sessao_id;
		}

		public void setP_sessao_id(String p_sessao_id) {
			this.p_sessao_id = p_sessao_id;
		}
		
		private String p_descricao;

		public String getP_descricao() {
			return p_descricao;
		}

		public void setP_descricao(String p_descricao) {
			this.p_descricao = p_descricao;
		}
		
		/**
		 * Bound as parameter 3 in both directions: sent rounded to a whole number, then replaced
		 * after execution by the NUMERIC the procedure returns, which is null when the procedure
		 * leaves it as SQL NULL.
		 */
		private BigDecimal p_devolucao;

		public BigDecimal getP_devolucao() {
			return p_devolucao;
		}

		public void setP_devolucao(BigDecimal p_devolucao) {
			this.p_devolucao = p_devolucao;
		}
		
		private String p_motivo;

		public String getP_motivo() {
			return p_motivo;
		}

		public void setP_motivo(String p_motivo) {
			this.p_motivo = p_motivo;
		}
		
		private BigDecimal p_valor_devolvido;

		public BigDecimal getP_valor_devolvido() {
			return p_valor_devolvido;
		}

		public void setP_valor_devolvido(BigDecimal p_valor_devolvido) {
			this.p_valor_devolvido = p_valor_devolvido;
		}
		
		private BigDecimal p_valor_desconto;

		public BigDecimal getP_valor_desconto() {
			return p_valor_desconto;
		}

		public void setP_valor_desconto(BigDecimal p_valor_desconto) {
			this.p_valor_desconto = p_valor_desconto;
		}
		
		private BigDecimal p_valor_desc_pgto;

		public BigDecimal getP_valor_desc_pgto() {
			return p_valor_desc_pgto;
		}

		public void setP_valor_desc_pgto(BigDecimal p_valor_desc_pgto) {
			this.p_valor_desc_pgto = p_valor_desc_pgto;
		}
		
		private BigDecimal p_ano_ini;

		public BigDecimal getP_ano_ini() {
			return p_ano_ini;
		}

		public void setP_ano_ini(BigDecimal p_ano_ini) {
			this.p_ano_ini = p_ano_ini;
		}
		
		private BigDecimal p_ano_fim;

		public BigDecimal getP_ano_fim() {
			return p_ano_fim;
		}

		public void setP_ano_fim(BigDecimal p_ano_fim) {
			this.p_ano_fim = p_ano_fim;
		}
		
		private BigDecimal p_mes_ini;

		public BigDecimal getP_mes_ini() {
			return p_mes_ini;
		}

		public void setP_mes_ini(BigDecimal p_mes_ini) {
			this.p_mes_ini = p_mes_ini;
		}
		
		private BigDecimal p_mes_fim;

		public BigDecimal getP_mes_fim() {
			return p_mes_fim;
		}

		public void setP_mes_fim(BigDecimal p_mes_fim) {
			this.p_mes_fim = p_mes_fim;
		}
		
		private BigDecimal p_valor_encargos;

		public BigDecimal getP_valor_encargos() {
			return p_valor_encargos;
		}

		public void setP_valor_encargos(BigDecimal p_valor_encargos) {
			this.p_valor_encargos = p_valor_encargos;
		}
		
		private String p_motdevolucao;

		public String getP_motdevolucao() {
			return p_motdevolucao;
		}

		public void setP_motdevolucao(String p_motdevolucao) {
			this.p_motdevolucao = p_motdevolucao;
		}
		
		private String p_tipopag;

		public String getP_tipopag() {
			return p_tipopag;
		}

		public void setP_tipopag(String p_tipopag) {
			this.p_tipopag = p_tipopag;
		}
		
		private BigDecimal p_banco;

		public BigDecimal getP_banco() {
			return p_banco;
		}

		public void setP_banco(BigDecimal p_banco) {
			this.p_banco = p_banco;
		}
		
		private String p_agencia;

		public String getP_agencia() {
			return p_agencia;
		}

		public void setP_agencia(String p_agencia) {
			this.p_agencia = p_agencia;
		}
		
		private String p_contabanco;

		public String getP_contabanco() {
			return p_contabanco;
		}

		public void setP_contabanco(String p_contabanco) {
			this.p_contabanco = p_contabanco;
		}
		
		private String p_digitoconta;

		public String getP_digitoconta() {
			return p_digitoconta;
		}

		public void setP_digitoconta(String p_digitoconta) {
			this.p_digitoconta = p_digitoconta;
		}
		
		private String p_titular;

		public String getP_titular() {
			return p_titular;
		}

		public void setP_titular(String p_titular) {
			this.p_titular = p_titular;
		}
		
		private String p_cpf;

		public String getP_cpf() {
			return p_cpf;
		}

		public void setP_cpf(String p_cpf) {
			this.p_cpf = p_cpf;
		}
		
		/**
		 * Sent as a java.sql.Timestamp built from this date's millisecond value, so the time of
		 * day travels with it.
		 */
		private java.util.Date p_data_prev_devol;

		public java.util.Date getP_data_prev_devol() {
			return p_data_prev_devol;
		}

		public void setP_data_prev_devol(java.util.Date p_data_prev_devol) {
			this.p_data_prev_devol = p_data_prev_devol;
		}
		
		private String p_tipo_conta;

		public String getP_tipo_conta() {
			return p_tipo_conta;
		}

		public void setP_tipo_conta(String p_tipo_conta) {
			this.p_tipo_conta = p_tipo_conta;
		}
		
		private BigDecimal p_id_abertura;

		public BigDecimal getP_id_abertura() {
			return p_id_abertura;
		}

		public void setP_id_abertura(BigDecimal p_id_abertura) {
			this.p_id_abertura = p_id_abertura;
		}
		
		/**
		 * Builds a multi-line dump with a header naming the class, then one "name = value" line
		 * per declared field; fields are read by reflection, so new fields appear without editing
		 * this method.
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
					// The fields are private, so access checks must be lifted before field.get can
					// read them.
					field.setAccessible(true);
					buffer.append(field.getName());
					buffer.append(" = ");
					try {
						buffer.append(field.get(entity));
					} catch (Exception e) {
						// A field that cannot be read is shown as a single space instead of
						// failing the whole dump.
						buffer.append(" ");
					}
					buffer.append(lineSeparator);
				}
			}

			return buffer.toString();
		}
	}

	/**
	 * Validates both arguments, binds every field, runs the procedure and writes parameter 3 back
	 * into pars.
	 */
	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			// The 23 placeholders match the setter indexes below one to one; adding a procedure
			// argument needs a field, a placeholder and a setter at the matching index.
			stmt = rep.createStoredProcedure("{call DEVOLUCAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			stmt.setString(1, pars.getP_sessao_id());
			stmt.setString(2, pars.getP_descricao());
			// A null value is passed as null, so setScale is never called on it. Other values are
			// rounded to scale 0 with HALF_UP, so 7.5 is sent as 8 and 7.4 as 7; the year, month,
			// bank and opening-id arguments below use the same rounding.
			stmt.setBigDecimal(3, pars.getP_devolucao() == null ? null : pars.getP_devolucao().setScale(0, RoundingMode.HALF_UP));
			// Registering parameter 3 after setting it makes it INOUT, so the value read back can
			// differ from the one sent.
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.setString(4, pars.getP_motivo());
			// Amounts go with two decimals, HALF_UP: 10.005 becomes 10.01 and 10 becomes 10.00.
			stmt.setBigDecimal(5, pars.getP_valor_devolvido() == null ? null : pars.getP_valor_devolvido().setScale(2, RoundingMode.HALF_UP));
			stmt.setBigDecimal(6, pars.getP_valor_desconto() == null ? null : pars.getP_valor_desconto().setScale(2, RoundingMode.HALF_UP));
			stmt.setBigDecimal(7, pars.getP_valor_desc_pgto() == null ? null : pars.getP_valor_desc_pgto().setScale(2, RoundingMode.HALF_UP));
			stmt.setBigDecimal(8, pars.getP_ano_ini() == null ? null : pars.getP_ano_ini().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(9, pars.getP_ano_fim() == null ? null : pars.getP_ano_fim().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(10, pars.getP_mes_ini() == null ? null : pars.getP_mes_ini().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(11, pars.getP_mes_fim() == null ? null : pars.getP_mes_fim().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(12, pars.getP_valor_encargos() == null ? null : pars.getP_valor_encargos().setScale(2, RoundingMode.HALF_UP));
			stmt.setString(13, pars.getP_motdevolucao());
			stmt.setString(14, pars.getP_tipopag());
			stmt.setBigDecimal(15, pars.getP_banco() == null ? null : pars.getP_banco().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(16, pars.getP_agencia());
			stmt.setString(17, pars.getP_contabanco());
			stmt.setString(18, pars.getP_digitoconta());
			stmt.setString(19, pars.getP_titular());
			stmt.setString(20, pars.getP_cpf());
			stmt.setTimestamp(21, pars.getP_data_prev_devol() == null ? null : new Timestamp(pars.getP_data_prev_devol().getTime()));
			stmt.setString(22, pars.getP_tipo_conta());
			stmt.setBigDecimal(23, pars.getP_id_abertura() == null ? null : pars.getP_id_abertura().setScale(0, RoundingMode.HALF_UP));
			// Remerros runs on the same repository immediately before the procedure, and the
			// Geterros query comes only after it.
			Remerros.execute(rep);
			stmt.execute();
			// The output is read before the statement is closed, because a closed statement no
			// longer yields it.
			pars.setP_devolucao(stmt.getBigDecimal(3));
			// Closing here releases the statement before Geterros runs; the close in finally then
			// acts on an already closed statement, which JDBC treats as a no-op.
			stmt.close();
			// Chama Geterros para obter variável de msg de erro
			Geterros.Params parErro = new Geterros.Params();
			// Geterros fills parErro.p_erro. A message that is null, empty or only whitespace
			// means success; any other text becomes the exception message, and p_devolucao has
			// already been updated by then.
			Geterros.execute(rep, parErro);
			if (parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty()) {
				throw new TechneApplicationException(parErro.getP_erro());
			}
			return;
		} catch (SQLException e) {
			// Whatever the error code, the driver's message is rethrown as
			// TechneApplicationException without the SQLException as its cause.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		} finally {
			if (stmt != null) {
				try {
					// A failure while closing keeps the SQLException as cause; because it is
					// thrown from finally, it replaces any exception already propagating.
					stmt.close();
				} catch (SQLException e) {
                    throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	}

}
