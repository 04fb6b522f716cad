/*
 * Calls the database stored procedure PAGAMENTO_MULTIPLO through a CallableStatement built by the
 * Repositorio, passing 28 positional arguments read from a Params holder. execute binds each
 * argument, calls Remerros on the same repository, runs the procedure and copies the returned
 * value of parameter 17 back into the holder. It then closes the statement and calls Geterros. Any
 * non-blank error text from Geterros, and any SQLException, reach the caller as
 * TechneApplicationException. Params is filled by the caller before execute and is read again
 * afterwards, because p_lanc_cred is both input and output.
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

public class Pagamento_multiplo {

/**
 * Mutable holder with one field per procedure argument, listed in the same order as the call
 * positions 1 to 28; any field left null is bound as SQL NULL.
 */
public static class Params {

	private String p_sessao_id;
	private String p_resp;
	private String p_aluno;
	private BigDecimal p_boleto;
	private Date p_data_ini_venc;
	private Date p_data_fim_venc;
	private Date p_data_pagamento;
	private Date p_data_de_vencimento;
	private BigDecimal p_valor_pagamento;
	private String p_tipo_pagamento;
	private String p_tipo_cred;
	private String p_descricao_pagamento;
	private String p_valido_apos_comp;
	private String p_autenticacao;
	private String p_calcula_encargos_descs;
	private String p_efetiva_pagamento;
	private BigDecimal p_lanc_cred;
	private Date p_dt_deposito;
	private BigDecimal p_ano;
	private BigDecimal p_mes;
	private String p_banco_cheque;
	private String p_agencia_cheque;
	private String p_conta_cheque;
	private String p_serie_cheque;
	private String p_num_cheque;
	private BigDecimal p_banco_deposito;
	private String p_agencia_deposito;
	private String p_conta_banco_deposito;

	public String getP_sessao_id() {
		return p_sessao_id;
	}

	public void setP_sessao_id(String p_sessao_id) {
		this.p_sessao_id = p_sessao_id;
	}

	public String getP_resp() {
		return p_resp;
	}

	public void setP_resp(String p_resp) {
		this.p_resp = p_resp;
	}

	public String getP_aluno() {
		return p_aluno;
	}

	public void setP_aluno(String p_aluno) {
		this.p_aluno = p_aluno;
	}

	public BigDecimal getP_boleto() {
		return p_boleto;
	}

	public void setP_boleto(BigDecimal p_boleto) {
		this.p_boleto = p_boleto;
	}

	public Date getP_data_ini_venc() {
		return p_data_ini_venc;
	}

	public void setP_data_ini_venc(Date p_data_ini_venc) {
		this.p_data_ini_venc = p_data_ini_venc;
	}

	public Date getP_data_fim_venc() {
		return p_data_fim_venc;
	}

	public void setP_data_fim_venc(Date p_data_fim_venc) {
		this.p_data_fim_venc = p_data_fim_venc;
	}

	public Date getP_data_pagamento() {
		return p_data_pagamento;
	}

	public void setP_data_pagamento(Date p_data_pagamento) {
		this.p_data_pagamento = p_data_pagamento;
	}

	public Date getP_data_de_vencimento() {
		return p_data_de_vencimento;
	}

	public void setP_data_de_vencimento(Date p_data_de_vencimento) {
		this.p_data_de_vencimento = p_data_de_vencimento;
	}

	public BigDecimal getP_valor_pagamento() {
		return p_valor_pagamento;
	}

	public void setP_valor_pagamento(BigDecimal p_valor_pagamento) {
		this.p_valor_pagamento = p_valor_pagamento;
	}

	public String getP_tipo_pagamento() {
		return p_tipo_pagamento;
	}

	public void setP_tipo_pagamento(String p_tipo_pagamento) {
		this.p_tipo_pagamento = p_tipo_pagamento;
	}

	public String getP_tipo_cred() {
		return p_tipo_cred;
	}

	public void setP_tipo_cred(String p_tipo_cred) {
		this.p_tipo_cred = p_tipo_cred;
	}

	public String getP_descricao_pagamento() {
		return p_descricao_pagamento;
	}

	public void setP_descricao_pagamento(String p_descricao_pagamento) {
		this.p_descricao_pagamento = p_descricao_pagamento;
	}

	public String getP_valido_apos_comp() {
		return p_valido_apos_comp;
	}

	public void setP_valido_apos_comp(String p_valido_apos_comp) {
		this.p_valido_apos_comp = p_valido_apos_comp;
	}

	public String getP_autenticacao() {
		return p_autenticacao;
	}

	public void setP_autenticacao(String p_autenticacao) {
		this.p_autenticacao = p_autenticacao;
	}

	public String getP_calcula_encargos_descs() {
		return p_calcula_encargos_descs;
	}

	public void setP_calcula_encargos_descs(String p_calcula_encargos_descs) {
		this.p_calcula_encargos_descs = p_calcula_encargos_descs;
	}

	public String getP_efetiva_pagamento() {
		return p_efetiva_pagamento;
	}

	public void setP_efetiva_pagamento(String p_efetiva_pagamento) {
		this.p_efetiva_pagamento = p_efetiva_pagamento;
	}

	public BigDecimal getP_lanc_cred() {
		return p_lanc_cred;
	}

	public void setP_lanc_cred(BigDecimal p_lanc_cred) {
		this.p_lanc_cred = p_lanc_cred;
	}

	public Date getP_dt_deposito() {
		return p_dt_deposito;
	}

	public void setP_dt_deposito(Date p_dt_deposito) {
		this.p_dt_deposito = p_dt_deposito;
	}

	public BigDecimal getP_ano() {
		return p_ano;
	}

	public void setP_ano(BigDecimal p_ano) {
		this.p_ano = p_ano;
	}

	public BigDecimal getP_mes() {
		return p_mes;
	}

	public void setP_mes(BigDecimal p_mes) {
		this.p_mes = p_mes;
	}

	public String getP_banco_cheque() {
		return p_banco_cheque;
	}

	public void setP_banco_cheque(String p_banco_cheque) {
		this.p_banco_cheque = p_banco_cheque;
	}

	public String getP_agencia_cheque() {
		return p_agencia_cheque;
	}

	public void setP_agencia_cheque(String p_agencia_cheque) {
		this.p_agencia_cheque = p_agencia_cheque;
	}

	public String getP_conta_cheque() {
		return p_conta_cheque;
	}

	public void setP_conta_cheque(String p_conta_cheque) {
		this.p_conta_cheque = p_conta_cheque;
	}

	public String getP_serie_cheque() {
		return p_serie_cheque;
	}

	public void setP_serie_cheque(String p_serie_cheque) {
		this.p_serie_cheque = p_serie_cheque;
	}

	public String getP_num_cheque() {
		return p_num_cheque;
	}

	public void setP_num_cheque(String p_num_cheque) {
		this.p_num_cheque = p_num_cheque;
	}

	public BigDecimal getP_banco_deposito() {
		return p_banco_deposito;
	}

	public void setP_banco_deposito(BigDecimal p_banco_deposito) {
		this.p_banco_deposito = p_banco_deposito;
	}

	public String getP_agencia_deposito() {
		return p_agencia_deposito;
	}

	public void setP_agencia_deposito(String p_agencia_deposito) {
		this.p_agencia_deposito = p_agencia_deposito;
	}

	public String getP_conta_banco_deposito() {
		return p_conta_banco_deposito;
	}

	public void setP_conta_banco_deposito(String p_conta_banco_deposito) {
		this.p_conta_banco_deposito = p_conta_banco_deposito;
	}

	/**
	 * Builds a debug dump of every declared field through reflection; setAccessible lets it read
	 * the private fields, a null value prints as "null", and a field that cannot be read prints a
	 * single space. getDeclaredFields guarantees no particular order, so the lines may not follow
	 * the declaration order.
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

/**
 * Requires non-null rep and pars, checked by Validacoes before any statement is created; the only
 * result is the updated p_lanc_cred in pars, otherwise an exception.
 */
public static void execute(Repositorio rep, Params pars) {

	Validacoes.validarCampoObrigatorio(rep, "Repositório");
	Validacoes.validarCampoObrigatorio(pars, "Params");

	CallableStatement stmt = null;

	try {
		// The 28 placeholders must line up one-to-one with the setter indexes below and with the
		// procedure's signature; adding an argument means adding both a "?" and a bind at the same
		// position.
		stmt = rep.createStoredProcedure("{call PAGAMENTO_MULTIPLO(?,?,?,?,?,?,?,?,?,?,?,?,?," +
			"?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");

		// Campos não preenchidos são enviados como nulos ao banco de dados

		stmt.setString(1, pars.getP_sessao_id() );

		stmt.setString(2, pars.getP_resp() );

		stmt.setString(3, pars.getP_aluno() );

		// Whole-number arguments are rounded to scale 0 with HALF_UP, so 12.5 is sent as 13, 12.4
		// as 12 and -2.5 as -3.
		stmt.setBigDecimal(4, pars.getP_boleto() == null ? null : pars.getP_boleto().setScale(0, RoundingMode.HALF_UP) );

		// java.util.Date is converted to Timestamp from its millisecond value, so the time of day
		// is kept rather than truncated to a date.
		stmt.setTimestamp(5, pars.getP_data_ini_venc() == null ? null : new Timestamp(pars.getP_data_ini_venc().getTime()) );

		stmt.setTimestamp(6, pars.getP_data_fim_venc() == null ? null : new Timestamp(pars.getP_data_fim_venc().getTime()) );

		stmt.setTimestamp(7, pars.getP_data_pagamento() == null ? null : new Timestamp(pars.getP_data_pagamento().getTime()) );

		stmt.setTimestamp(8, pars.getP_data_de_vencimento() == null ? null : new Timestamp(pars.getP_data_de_vencimento().getTime()) );

		// The amount keeps six decimal places: 10.1234567 is sent as 10.123457 and 10.1 as
		// 10.100000.
		stmt.setBigDecimal(9, pars.getP_valor_pagamento() == null ? null : pars.getP_valor_pagamento().setScale(6, RoundingMode.HALF_UP) );

		stmt.setString(10, pars.getP_tipo_pagamento() );

		stmt.setString(11, pars.getP_tipo_cred() );

		stmt.setString(12, pars.getP_descricao_pagamento() );

		stmt.setString(13, pars.getP_valido_apos_comp() );

		stmt.setString(14, pars.getP_autenticacao() );

		stmt.setString(15, pars.getP_calcula_encargos_descs() );

		stmt.setString(16, pars.getP_efetiva_pagamento() );

		// p_lanc_cred is rounded like the other whole numbers on the way in; registering it as
		// NUMERIC output lets the procedure hand a value back through the same position.
		stmt.setBigDecimal(17, pars.getP_lanc_cred() == null ? null : pars.getP_lanc_cred().setScale(0, RoundingMode.HALF_UP) );

		// O parâmetro 17 (p_lanc_cred) também é de saída.
		stmt.registerOutParameter(17, Types.NUMERIC);
		
		stmt.setTimestamp(18, pars.getP_dt_deposito() == null ? null : new Timestamp(pars.getP_dt_deposito().getTime()) );

		stmt.setBigDecimal(19, pars.getP_ano() == null ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP) );

		stmt.setBigDecimal(20, pars.getP_mes() == null ? null : pars.getP_mes().setScale(0, RoundingMode.HALF_UP) );

		stmt.setString(21, pars.getP_banco_cheque() );

		stmt.setString(22, pars.getP_agencia_cheque() );

		stmt.setString(23, pars.getP_conta_cheque() );

		stmt.setString(24, pars.getP_serie_cheque() );

		stmt.setString(25, pars.getP_num_cheque() );

		stmt.setBigDecimal(26, pars.getP_banco_deposito() == null ? null : pars.getP_banco_deposito().setScale(0, RoundingMode.HALF_UP) );

		stmt.setString(27, pars.getP_agencia_deposito() );

		stmt.setString(28, pars.getP_conta_banco_deposito() );

		// Remerros runs on the same repository just before the procedure and Geterros just after
		// it, so the error text checked below is read after this call has run.
		Remerros.execute(rep);
		stmt.execute();
		// Overwrites the caller's p_lanc_cred with whatever the procedure returned; if the
		// procedure returns SQL NULL, the field becomes null.
		pars.setP_lanc_cred(stmt.getBigDecimal(17));

		// Closed before Geterros runs; the close in finally repeats it, which JDBC treats as
		// having no effect on an already closed statement.
		stmt.close();

		Geterros.Params parErro = new Geterros.Params();
		Geterros.execute(rep, parErro);
		// Whitespace-only error text is ignored; any other text becomes the exception message.
		if (parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty()) {
			throw new TechneApplicationException(parErro.getP_erro());
		}

	} catch (SQLException e) {
		// Both branches wrap only the driver's message, so the caller gets the database text
		// without the original SQLException as cause.
		int errorCode = e.getErrorCode(); 
		if (errorCode > 50000) {
			throw new TechneApplicationException(e.getMessage());
		} else {
			throw new TechneApplicationException(e.getMessage());
		}
		
	}finally{
		if(stmt != null){
			try {
				stmt.close();
			} catch (SQLException e) {
				// An exception thrown here replaces any exception already leaving the try block,
				// so a close failure can hide the earlier error.
				throw new TechneApplicationException(e.getMessage(), e);
			}
		}
	}
	
}

}
