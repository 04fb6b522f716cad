/*
 * Validates rows of LY_CORRECAO_FIN_ANO_MES, each holding a year, a month and a percentage, and
 * runs optional stored procedures when rows are inserted, updated or removed. The column
 * definitions and the message lookup support two checkers, validarNull and validarTamanhoCampos.
 * validarCampos chooses which entity those checkers see for each operation, while
 * validarPrimaryKey asks the repository whether the key exists. Six overridden hooks each call a
 * procedure named a_APrI, a_APoI and so on, but only if the database has it. The PrI, PrU and PrD
 * hooks copy the procedure's output back into the entity, the Po hooks only read the error text,
 * and every hook returns the text found in parameter 1.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_correcao_fin_ano_mes;

public abstract class ServicoCorrecaoFinAnoMesDAOBase extends ServicoDAO<Ly_correcao_fin_ano_mes> {

	public String getTabela() {
		return "LY_CORRECAO_FIN_ANO_MES";
	}

	/**
	 * Describes the three columns by name, domain type and size; the sizes 4, 2 and 14 are the
	 * limits that validarTamanhoCampos enforces on ano, mes and the percentual's digit count.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<>();

		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);

		DataMap mes = new DataMap();
		mes.put("nomeColuna", "MES");
		mes.put("tipoColuna", "T_MES");
		mes.put("tamanhoColuna", 2);
		listaColunas.add(mes);

		// The size 14 counts the total digits the percentual may have once it is rounded to six
		// decimal places.
		DataMap percentual = new DataMap();
		percentual.put("nomeColuna", "PERCENTUAL");
		percentual.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO6");
		percentual.put("tamanhoColuna", 14);
		listaColunas.add(percentual);

		return listaColunas;

	}

	/**
	 * Turns a message key into text. A MensagemLyceum result that differs from the key is used;
	 * otherwise the method falls back to the built-in Portuguese text for that key.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_correcao_fin_ano_mes.cadastro.campo.ano.nao.informado")) {
			// A lookup that returns the key itself is read as meaning no translated text exists,
			// so the hard-coded fallback below is returned.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo ano não informado.";
		} else if (chave
				.equals("lyceum.ly_correcao_fin_ano_mes.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo ano não permitido.";
		} else if (chave.equals("lyceum.ly_correcao_fin_ano_mes.cadastro.campo.mes.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo mes não informado.";
		} else if (chave
				.equals("lyceum.ly_correcao_fin_ano_mes.cadastro.tamanho.campo.mes.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo mes não permitido.";
		} else if (chave.equals(
				"lyceum.ly_correcao_fin_ano_mes.cadastro.campo.percentual.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo percentual não informado.";
		} else if (chave.equals(
				"lyceum.ly_correcao_fin_ano_mes.cadastro.tamanho.campo.percentual.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo percentual não permitido.";
		} else if (chave.equals(
				"lyceum.ly_correcao_fin_ano_mes.cadastro.precisao.campo.percentual.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Precisão do campo percentual não permitido.";
		} else if (chave.equals(
				"lyceum.ly_correcao_fin_ano_mes.cadastro.correcaofinanomes.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "CorrecaoFinAnoMes não cadastrado.";
		} else if (chave.equals(
				"lyceum.ly_correcao_fin_ano_mes.cadastro.correcaofinanomes.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "CorrecaoFinAnoMes já cadastrado.";
		}

		// Keys not listed above are returned as they are, so the caller gets the key text as the
		// message.
		return chave;
	}

	/**
	 * Checks ano, mes and percentual in that order with Validacoes.ehNullOuVazio and throws
	 * LyceumException at the first one flagged, so each call reports only one missing field.
	 */
	protected void validarNull(Ly_correcao_fin_ano_mes entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_correcao_fin_ano_mes.cadastro.campo.ano.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getMes())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_correcao_fin_ano_mes.cadastro.campo.mes.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getPercentual())) {
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_correcao_fin_ano_mes.cadastro.campo.percentual.nao.informado"));
		}

	}

	/**
	 * Measures size through the decimal string form. Null fields are skipped here because
	 * validarNull is where missing values are reported.
	 */
	protected void validarTamanhoCampos(Ly_correcao_fin_ano_mes entidade) {
		if (entidade.getAno() != null) {
			// The length includes a minus sign: 12345 fails, while -123 (four characters) passes.
			if (entidade.getAno().toString().length() > 4) {
				throw new LyceumException(getErrorMessage(
						"lyceum.ly_correcao_fin_ano_mes.cadastro.tamanho.campo.ano.nao.permitido"));
			}
		}

		if (entidade.getMes() != null) {
			// Example: 100 has three characters and fails; 12 and -1 both pass.
			if (entidade.getMes().toString().length() > 2) {
				throw new LyceumException(getErrorMessage(
						"lyceum.ly_correcao_fin_ano_mes.cadastro.tamanho.campo.mes.nao.permitido"));
			}
		}

		BigDecimal number = entidade.getPercentual();
		if (!Validacoes.ehNullOuVazio(number)) {
			// The value is rounded to six decimals before it is measured, matching the six-place
			// column, and trailing zeros are then dropped so only significant digits count.
			// Example: 123456789.1234567 rounds to 123456789.123457, which has precision 15 and
			// fails. 123456789.5 becomes 123456789.500000, strips back to precision 10 and passes.
			number = number.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 14) {
				throw new LyceumException(getErrorMessage(
						"lyceum.ly_correcao_fin_ano_mes.cadastro.tamanho.campo.percentual.nao.permitido"));
			}
		}

	}

	/**
	 * Picks the entity that holds the data relevant to the operation: the new one on insert, the
	 * old one on delete, and both on update with the new one checked first. Any other OperacaoDAO
	 * value is not validated here.
	 */
	@Override
	protected void validarCampos(Ly_correcao_fin_ano_mes entidadeVelha,
			Ly_correcao_fin_ano_mes entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			// The stored row is checked as well, so an update also fails when the existing values
			// break the same rules.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Applies existence rules for each operation: a delete needs a non-null key that exists, an
	 * update needs the new key to exist when it is set, and an insert rejects a new key that is
	 * already stored.
	 */
	@Override
	protected void validarPrimaryKey(Ly_correcao_fin_ano_mes entidadeVelha,
			Ly_correcao_fin_ano_mes entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null
					|| !getRepositorio().existePK(entidadeVelha.getPK(),
							Ly_correcao_fin_ano_mes.class)) {
				throw new LyceumException(getErrorMessage(
						"lyceum.ly_correcao_fin_ano_mes.cadastro.correcaofinanomes.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update a null new key passes without a repository lookup.
			if ((entidadeNova.getPK() != null)
					&& !getRepositorio().existePK(entidadeNova.getPK(),
							Ly_correcao_fin_ano_mes.class)) {
				throw new LyceumException(getErrorMessage(
						"lyceum.ly_correcao_fin_ano_mes.cadastro.correcaofinanomes.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// existePK is called only for a non-null key, so an insert with a null key passes this
			// check.
			if ((entidadeNova.getPK() != null)
					&& getRepositorio().existePK(entidadeNova.getPK(),
							Ly_correcao_fin_ano_mes.class)) {
				throw new LyceumException(getErrorMessage(
						"lyceum.ly_correcao_fin_ano_mes.cadastro.correcaofinanomes.ja.cadastrado"));
			}
		}

	}

	/**
	 * Calls a_APrI_LY_CORRECAO_FIN_ANO_MES for the entity being inserted. When existeEP reports
	 * that procedure absent, the method returns null and leaves the entity unchanged.
	 */
	@Override
	protected String executePrI(Ly_correcao_fin_ano_mes entidade) {

		if (!existeEP("a_APrI_LY_CORRECAO_FIN_ANO_MES")) {
			return null;
		}

		// The connection comes from the repository and stays open; try-with-resources closes only
		// the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CORRECAO_FIN_ANO_MES(?,?,?,?)}")) {

			// Parameter 1 starts as null and is registered below as a VARCHAR output, where the
			// procedure places its error text.
			stmt.setString(1, null);
			// ano is sent as a BigDecimal built from its short value and mes from its byte value;
			// a null field is sent as SQL NULL.
			stmt.setBigDecimal(2,
					(entidade.getAno() != null) ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(3,
					(entidade.getMes() != null) ? new BigDecimal(entidade.getMes().byteValue()) : null);
			stmt.setBigDecimal(4, entidade.getPercentual());
			// Parameters 2 to 4 are registered as outputs too, so the procedure can replace the
			// values it was given.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.DECIMAL);
			stmt.execute();
			erro = stmt.getString(1);
			// The output values overwrite the entity's fields, so after the call the caller sees
			// any change the procedure made.
			entidade.setAno(stmt.getShort(2));
			entidade.setMes(stmt.getByte(3));
			entidade.setPercentual(stmt.getBigDecimal(4));

			/** Return value é erro **/
			return erro;
		} catch (SQLException e) {
			// A SQLException is rethrown as TechneApplicationException carrying the driver's
			// message, whatever its error code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Uses the same call pattern for a_APoI_LY_CORRECAO_FIN_ANO_MES, but only parameter 1 is an
	 * output, so the entity is sent and never modified.
	 */
	@Override
	protected String executePoI(Ly_correcao_fin_ano_mes entidade) {

		if (!existeEP("a_APoI_LY_CORRECAO_FIN_ANO_MES")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CORRECAO_FIN_ANO_MES(?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2,
					(entidade.getAno() != null) ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(3,
					(entidade.getMes() != null) ? new BigDecimal(entidade.getMes().byteValue()) : null);
			stmt.setBigDecimal(4, entidade.getPercentual());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			/** Return value é erro **/
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * The method receives the new entity first, but a_APrU_LY_CORRECAO_FIN_ANO_MES gets the old
	 * row in parameters 2 to 4 and the new row in 5 to 7.
	 */
	@Override
	protected String executePrU(Ly_correcao_fin_ano_mes entidadeNova,
			Ly_correcao_fin_ano_mes entidadeVelha) {

		if (!existeEP("a_APrU_LY_CORRECAO_FIN_ANO_MES")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CORRECAO_FIN_ANO_MES(?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2,
					(entidadeVelha.getAno() != null) ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(3,
					(entidadeVelha.getMes() != null) ? new BigDecimal(entidadeVelha.getMes().byteValue()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getPercentual());
			stmt.setBigDecimal(5,
					(entidadeNova.getAno() != null) ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(6,
					(entidadeNova.getMes() != null) ? new BigDecimal(entidadeNova.getMes().byteValue()) : null);
			stmt.setBigDecimal(7, entidadeNova.getPercentual());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Only parameters 5 to 7 are outputs, so the procedure can adjust the new values while
			// the old ones are only sent.
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7, java.sql.Types.DECIMAL);
			stmt.execute();
			erro = stmt.getString(1);
			// Values are copied back into entidadeNova only; entidadeVelha keeps what it had.
			entidadeNova.setAno(stmt.getShort(5));
			entidadeNova.setMes(stmt.getByte(6));
			entidadeNova.setPercentual(stmt.getBigDecimal(7));

			/** Return value é erro **/
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Uses the same parameter layout as executePrU to call a_APoU_LY_CORRECAO_FIN_ANO_MES, reads
	 * back only the error text and modifies neither entity.
	 */
	@Override
	protected String executePoU(Ly_correcao_fin_ano_mes entidadeNova,
			Ly_correcao_fin_ano_mes entidadeVelha) {

		if (!existeEP("a_APoU_LY_CORRECAO_FIN_ANO_MES")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CORRECAO_FIN_ANO_MES(?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2,
					(entidadeVelha.getAno() != null) ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(3,
					(entidadeVelha.getMes() != null) ? new BigDecimal(entidadeVelha.getMes().byteValue()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getPercentual());
			stmt.setBigDecimal(5,
					(entidadeNova.getAno() != null) ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(6,
					(entidadeNova.getMes() != null) ? new BigDecimal(entidadeNova.getMes().byteValue()) : null);
			stmt.setBigDecimal(7, entidadeNova.getPercentual());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			/** Return value é erro **/
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Works like executePrI for a_APrD_LY_CORRECAO_FIN_ANO_MES: parameters 2 to 4 are in-out and
	 * are copied back into the entity being removed.
	 */
	@Override
	protected String executePrD(Ly_correcao_fin_ano_mes entidade) {

		if (!existeEP("a_APrD_LY_CORRECAO_FIN_ANO_MES")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CORRECAO_FIN_ANO_MES(?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2,
					(entidade.getAno() != null) ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(3,
					(entidade.getMes() != null) ? new BigDecimal(entidade.getMes().byteValue()) : null);
			stmt.setBigDecimal(4, entidade.getPercentual());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.DECIMAL);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setAno(stmt.getShort(2));
			entidade.setMes(stmt.getByte(3));
			entidade.setPercentual(stmt.getBigDecimal(4));

			/** Return value é erro **/
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * a_APoD_LY_CORRECAO_FIN_ANO_MES receives the removed row's values, and only the error text in
	 * parameter 1 comes back.
	 */
	@Override
	protected String executePoD(Ly_correcao_fin_ano_mes entidade) {

		if (!existeEP("a_APoD_LY_CORRECAO_FIN_ANO_MES")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CORRECAO_FIN_ANO_MES(?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2,
					(entidade.getAno() != null) ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(3,
					(entidade.getMes() != null) ? new BigDecimal(entidade.getMes().byteValue()) : null);
			stmt.setBigDecimal(4, entidade.getPercentual());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			/** Return value é erro **/
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

}
