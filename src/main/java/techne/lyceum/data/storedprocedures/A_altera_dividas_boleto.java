/*
 * Runs one of four boleto procedures that share a ten-parameter signature. execute and the sibling
 * classes all go through executar, which binds the nine inputs in a fixed order, sends consulta
 * both in and out, and copies the procedure's output back into the same Params object.
 */
package techne.lyceum.data.storedprocedures;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Calls the EP A_ALTERA_DIVIDAS_BOLETO, which returns in consulta the SQL that lists the debits printed on
 * the boleto. A_altera_cobr_aberta_boleto, A_altera_pag_desc_boleto and A_altera_ult_pagam_boleto have the same
 * parameters and reuse these Params and this call with their own procedure.
 */
public class A_altera_dividas_boleto {

	public static class Params {

		private BigDecimal banco;
		private String agencia;
		private String conta_banco;
		private String carteira;
		private String convenio;
		private String aluno;
		private String resp;
		private BigDecimal boleto;
		private BigDecimal nosso_numero;
		/**
		 * In/out: the value set before the call is sent as parameter 10, and after the call it is
		 * replaced by what the procedure returned.
		 */
		private String consulta;

		public BigDecimal getBanco() {
			return banco;
		}

		public void setBanco(BigDecimal banco) {
			this.banco = banco;
		}

		public String getAgencia() {
			return agencia;
		}

		public void setAgencia(String agencia) {
			this.agencia = agencia;
		}

		public String getConta_banco() {
			return conta_banco;
		}

		public void setConta_banco(String conta_banco) {
			this.conta_banco = conta_banco;
		}

		public String getCarteira() {
			return carteira;
		}

		public void setCarteira(String carteira) {
			this.carteira = carteira;
		}

		public String getConvenio() {
			return convenio;
		}

		public void setConvenio(String convenio) {
			this.convenio = convenio;
		}

		public String getAluno() {
			return aluno;
		}

		public void setAluno(String aluno) {
			this.aluno = aluno;
		}

		public String getResp() {
			return resp;
		}

		public void setResp(String resp) {
			this.resp = resp;
		}

		public BigDecimal getBoleto() {
			return boleto;
		}

		public void setBoleto(BigDecimal boleto) {
			this.boleto = boleto;
		}

		public BigDecimal getNosso_numero() {
			return nosso_numero;
		}

		public void setNosso_numero(BigDecimal nosso_numero) {
			this.nosso_numero = nosso_numero;
		}

		public String getConsulta() {
			return consulta;
		}

		public void setConsulta(String consulta) {
			this.consulta = consulta;
		}
	}

	public static void execute(Repositorio rep, Params pars) {
		executar(rep, pars, "A_ALTERA_DIVIDAS_BOLETO");
	}

	/**
	 * Package-private, so only classes of this package pass a procedure name. The name is
	 * concatenated into the call text: 'A_ALTERA_PAG_DESC_BOLETO' gives {call
	 * A_ALTERA_PAG_DESC_BOLETO(?,?,?,?,?,?,?,?,?,?)}.
	 */
	static void executar(Repositorio rep, Params pars, String procedimento) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			stmt = rep.createStoredProcedure("{call " + procedimento + "(?,?,?,?,?,?,?,?,?,?)}");
			// Positions must follow the procedure's parameter order: banco 1, agencia 2,
			// conta_banco 3, carteira 4, convenio 5, aluno 6, resp 7, boleto 8, nosso_numero 9.
			stmt.setBigDecimal(1, pars.getBanco());
			stmt.setString(2, pars.getAgencia());
			stmt.setString(3, pars.getConta_banco());
			stmt.setString(4, pars.getCarteira());
			stmt.setString(5, pars.getConvenio());
			stmt.setString(6, pars.getAluno());
			stmt.setString(7, pars.getResp());
			stmt.setBigDecimal(8, pars.getBoleto());
			stmt.setBigDecimal(9, pars.getNosso_numero());
			stmt.setString(10, pars.getConsulta());
			// Registering parameter 10 as output after setting it makes it in/out, and getString
			// reads it back after execute.
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.execute();
			pars.setConsulta(stmt.getString(10));
			stmt.close();
		} catch (SQLException e) {
			// The SQLException is reduced to its message here, while the close failure in the
			// finally block keeps it as the cause.
			throw new TechneApplicationException(e.getMessage());
		} finally {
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
