/*
 * Calls the stored procedure A_ALTERA_DADOS_BOLETO with twelve positional parameters: eight inputs
 * (bank, agency, account, carteira, convenio, aluno, boleto, nosso_numero) followed by four in/out
 * strings (numdoc, tipodesconto, idfatura, usaconvenio). After execute, the four outputs overwrite
 * the matching Params fields, so the caller reads results from the object it passed in. Numeric
 * inputs are rounded to whole numbers first, and any SQLException becomes a
 * TechneApplicationException carrying its message.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_altera_dados_boleto {

	/**
	 * Field order matches the procedure's parameter order in execute: banco is position 1 and
	 * usaconvenio is position 12.
	 */
	public static class Params {
		private String banco;

		private String agencia;

		private String conta_banco;

		private String carteira;

		private String convenio;

		private String aluno;

		private BigDecimal boleto;

		private BigDecimal nosso_numero;

		private String numdoc;

		private String tipodesconto;

		private String idfatura;

		private String usaconvenio;

		public String getBanco() {
			return banco;
		}

		public void setBanco(String banco) {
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

		public String getNumdoc() {
			return numdoc;
		}

		public void setNumdoc(String numdoc) {
			this.numdoc = numdoc;
		}

		public String getTipodesconto() {
			return tipodesconto;
		}

		public void setTipodesconto(String tipodesconto) {
			this.tipodesconto = tipodesconto;
		}

		public String getIdfatura() {
			return idfatura;
		}

		public void setIdfatura(String idfatura) {
			this.idfatura = idfatura;
		}

		public String getUsaconvenio() {
			return usaconvenio;
		}

		public void setUsaconvenio(String usaconvenio) {
			this.usaconvenio = usaconvenio;
		}

		@Override
		public String toString() {
			// Prints every declared field by reflection, one per line after a header with the
			// class name; a field that cannot be read prints as a blank.
			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			Method[] metodos = this.getClass().getMethods();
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

	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars,"Params");

		CallableStatement stmt = null;
		try {
			// Twelve placeholders; positions 9 to 12 are each set and registered for output, so
			// they carry a value both ways.
			stmt = rep.createStoredProcedure("{call A_ALTERA_DADOS_BOLETO(?,?,?,?,?,?,?,?,?,?,?,?)}");

			stmt.setString(1, (pars.getBanco()) == null ? null : pars.getBanco());

			stmt.setString(2, (pars.getAgencia()) == null ? null : pars.getAgencia());

			stmt.setString(3, (pars.getConta_banco()) == null ? null : pars.getConta_banco());

			stmt.setString(4, (pars.getCarteira()) == null ? null : pars.getCarteira());

			stmt.setString(5, (pars.getConvenio()) == null ? null : pars.getConvenio());

			stmt.setString(6, (pars.getAluno()) == null ? null : pars.getAluno());

			// HALF_UP rounds halves away from zero: 1234.50 becomes 1235, and -2.5 becomes -3.
			stmt.setBigDecimal(7, (pars.getBoleto()) == null ? null
					: pars.getBoleto().setScale(0, RoundingMode.HALF_UP));

			stmt.setBigDecimal(8, (pars.getNosso_numero()) == null ? null
					: pars.getNosso_numero().setScale(0, RoundingMode.HALF_UP));

			// Registered as VARCHAR after being set, so the given numdoc goes in and the
			// procedure's value comes back at the same position.
			stmt.setString(9, (pars.getNumdoc()) == null ? null : pars.getNumdoc());
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);

			stmt.setString(10, (pars.getTipodesconto()) == null ? null : pars.getTipodesconto());
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);

			stmt.setString(11, (pars.getIdfatura()) == null ? null : pars.getIdfatura());
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);

			stmt.setString(12, (pars.getUsaconvenio()) == null ? null : pars.getUsaconvenio());
			// Unlike positions 9 to 11, usaconvenio is registered as CHAR.
			stmt.registerOutParameter(12, java.sql.Types.CHAR);

			stmt.execute();
			// Outputs can only be read after execute; each overwrites its field, and a NULL from
			// the procedure leaves the field null even if a value was passed in.
			pars.setNumdoc(stmt.getString(9));
			pars.setTipodesconto(stmt.getString(10));
			pars.setIdfatura(stmt.getString(11));
			pars.setUsaconvenio(stmt.getString(12));
			
			

			// Closed again in finally, where closing an already closed statement has no effect.
			stmt.close();

		} catch (SQLException e) {			
			// Only the message is kept; the SQLException itself is not attached as cause.
			if(e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
			else throw  new TechneApplicationException(e.getMessage());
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
