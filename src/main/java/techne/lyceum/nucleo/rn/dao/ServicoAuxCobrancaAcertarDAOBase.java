/*
 * Maps the LY_AUX_COBRANCA_ACERTAR table, which holds a session id, a charge number and two
 * decimal amounts, onto the generic ServicoDAO machinery. Column metadata, field validation and
 * primary-key checks guard inserts, updates and deletes, and each failure is raised as a
 * LyceumException whose text comes from getErrorMessage. Six hooks call optional database
 * procedures named after the table and the operation. Each hook first checks existeEP and returns
 * null when its procedure is absent. All hooks use the repository's connection and return the
 * procedure's first output parameter as an error string, and three of them copy output values back
 * into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_aux_cobranca_acertar;

public abstract class ServicoAuxCobrancaAcertarDAOBase extends ServicoDAO<Ly_aux_cobranca_acertar> {
	public String getTabela() {
		return "LY_AUX_COBRANCA_ACERTAR";
	}
	
	/**
	 * Builds a new list on each call holding four descriptors, each a DataMap with nomeColuna,
	 * tipoColuna and tamanhoColuna. The sizes 40 and 10 match the limits validarTamanhoCampos
	 * enforces on sessao_id, cobranca and the two amounts. Column names keep the case shown: upper
	 * case for the first two and lower case for the amounts.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap coluna;
		
		coluna = new DataMap();
		coluna.put("nomeColuna", "SESSAO_ID");
		coluna.put("tipoColuna", "varchar");
		coluna.put("tamanhoColuna", 40);
		listaColunas.add(coluna);

		coluna = new DataMap();
		coluna.put("nomeColuna", "COBRANCA");
		coluna.put("tipoColuna", "T_NUMERO");
		coluna.put("tamanhoColuna", 10);
		listaColunas.add(coluna);

		coluna = new DataMap();
		coluna.put("nomeColuna", "valor");
		coluna.put("tipoColuna", "T_DECIMAL_MEDIO");
		coluna.put("tamanhoColuna", 10);
		listaColunas.add(coluna);

		coluna = new DataMap();
		coluna.put("nomeColuna", "valor_recalculado");
		coluna.put("tipoColuna", "T_DECIMAL_MEDIO");
		coluna.put("tamanhoColuna", 10);
		listaColunas.add(coluna);

		return listaColunas;
	}
	
	/**
	 * Resolves a message key in two steps. MensagemLyceum is asked first, and its answer is used
	 * only when it differs from the key itself. Otherwise the built-in Portuguese text for that
	 * key is returned. A null chave throws NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_aux_cobranca_acertar.cadastro.campo.sessao_id.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Campo sessao_id não informado.";
		}

		if (chave.equals("lyceum.ly_aux_cobranca_acertar.cadastro.tamanho.campo.sessao_id.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo sessao_id não permitido.";
		}

		if (chave.equals("lyceum.ly_aux_cobranca_acertar.cadastro.campo.cobranca.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Campo cobranca não informado.";
		}

		if (chave.equals("lyceum.ly_aux_cobranca_acertar.cadastro.tamanho.campo.cobranca.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo cobranca não permitido.";
		}

		if (chave.equals("lyceum.ly_aux_cobranca_acertar.cadastro.tamanho.campo.valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo valor não permitido.";
		}

		if (chave.equals("lyceum.ly_aux_cobranca_acertar.cadastro.precisao.campo.valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Precisão do campo valor não permitido.";
		}

		if (chave.equals("lyceum.ly_aux_cobranca_acertar.cadastro.tamanho.campo.valor_recalculado.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo valor_recalculado não permitido.";
		}

		if (chave.equals("lyceum.ly_aux_cobranca_acertar.cadastro.precisao.campo.valor_recalculado.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Precisão do campo valor_recalculado não permitido.";
		}

		if (chave.equals("lyceum.ly_aux_cobranca_acertar.cadastro.auxcobrancaacertar.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "AuxCobrancaAcertar não cadastrado.";
		}

		if (chave.equals("lyceum.ly_aux_cobranca_acertar.cadastro.auxcobrancaacertar.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "AuxCobrancaAcertar já cadastrado.";
		}

		// A key outside the ten handled above falls through and is returned unchanged as the
		// message text.
		return chave;
	}

	/**
	 * Rejects an entity whose sessao_id or cobranca is null or empty according to
	 * Validacoes.ehNullOuVazio. sessao_id is checked first, so only its message appears when both
	 * are missing. valor and valor_recalculado may be null here, and the entity itself must not be
	 * null.
	 */
	protected void validarNull(Ly_aux_cobranca_acertar entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getSessao_id())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aux_cobranca_acertar.cadastro.campo.sessao_id.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getCobranca())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aux_cobranca_acertar.cadastro.campo.cobranca.nao.informado"));
		}

	}

	protected void validarTamanhoCampos(Ly_aux_cobranca_acertar entidade) {
		// sessao_id may hold at most 40 characters, the size declared for SESSAO_ID in
		// getDefinicaoColunas.
		if ((entidade.getSessao_id() != null) && (entidade.getSessao_id().length() > 40)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aux_cobranca_acertar.cadastro.tamanho.campo.sessao_id.nao.permitido"));
		}
		// cobranca is measured by its decimal text, so 9999999999 (10 characters) passes and
		// 12345678901 (11) fails; a minus sign counts as one character.
		if ((entidade.getCobranca() != null) && (entidade.getCobranca().toString().length() > 10)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aux_cobranca_acertar.cadastro.tamanho.campo.cobranca.nao.permitido"));
		}
		BigDecimal number = entidade.getValor();
		if (!Validacoes.ehNullOuVazio(number)) {
			// The amount is rounded to two decimals with HALF_UP, and trailing zeros are stripped
			// before digits are counted. For 123456789.125, rounding gives 123456789.13 with
			// precision 11, which is rejected. 12345678.125 becomes 12345678.13 with precision 10,
			// which passes, and 150.00 strips to 15E+1 with precision 2. The entity keeps its
			// value, since setScale returns a new BigDecimal held only in the local variable.
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && (number.precision()) > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aux_cobranca_acertar.cadastro.tamanho.campo.valor.nao.permitido"));
			}
		}
		// valor_recalculado gets the same rounding and the same 10-digit limit, under its own
		// message key.
		number = entidade.getValor_recalculado();
		if (!Validacoes.ehNullOuVazio(number)) {
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && (number.precision()) > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aux_cobranca_acertar.cadastro.tamanho.campo.valor_recalculado.nao.permitido"));
			}
		}
	}

	/**
	 * Chooses which entity to check by operation: an insert checks the new entity, a delete checks
	 * the old one, and an update checks both, new first. Within each entity the null check runs
	 * before the length check, so a missing field reports "não informado" rather than a size
	 * error. Any other operation value passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_aux_cobranca_acertar entidadeVelha, Ly_aux_cobranca_acertar entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Checks primary-key existence through the repository's existePK. A delete fails when the old
	 * PK is null or not found. An update is checked only when the new PK is non-null. An insert
	 * fails when the PK already exists, and a null PK skips that check.
	 */
	@Override
	protected void validarPrimaryKey(Ly_aux_cobranca_acertar entidadeVelha, Ly_aux_cobranca_acertar entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {				
			if ((entidadeVelha.getPK() == null) || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_aux_cobranca_acertar.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aux_cobranca_acertar.cadastro.auxcobrancaacertar.nao.cadastrado"));	
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if ((entidadeNova.getPK() != null) && !getRepositorio().existePK(entidadeNova.getPK(), Ly_aux_cobranca_acertar.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aux_cobranca_acertar.cadastro.auxcobrancaacertar.nao.cadastrado"));	
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if ((entidadeNova.getPK() != null) && getRepositorio().existePK(entidadeNova.getPK(), Ly_aux_cobranca_acertar.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aux_cobranca_acertar.cadastro.auxcobrancaacertar.ja.cadastrado"));
			}
		}
	}

	/**
	 * Calls a_APrI_LY_AUX_COBRANCA_ACERTAR with five parameters: slot 1 is an error output sent as
	 * null, and slots 2 to 5 carry the entity fields as in/out values. After execution the outputs
	 * overwrite the entity, so the procedure can change the values before they are used.
	 */
	@Override
	protected String executePrI(Ly_aux_cobranca_acertar entidade) {

		if (!existeEP("a_APrI_LY_AUX_COBRANCA_ACERTAR")) {
			return null;
		}

		// The connection belongs to the repository and stays open; try-with-resources closes only
		// the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call " + "a_APrI_LY_AUX_COBRANCA_ACERTAR" + "(?,?,?,?,?)}")) {

			// cobranca is converted to BigDecimal to bind as a number, and a null cobranca is
			// bound as null.
			stmt.setString(1, null);stmt.setString(2, entidade.getSessao_id());stmt.setBigDecimal(3, (entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca()) : null));stmt.setBigDecimal(4, entidade.getValor());stmt.setBigDecimal(5, entidade.getValor_recalculado());

			// Registering slots 2 to 5 as outputs after binding them as inputs makes them in/out
			// parameters.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(5, java.sql.Types.DECIMAL);

			stmt.execute();

			erro = stmt.getString(1);

			entidade.setSessao_id(stmt.getString(2));
			// JDBC getLong returns 0 for SQL NULL, so a cobranca the procedure leaves null comes
			// back as 0, not null.
			entidade.setCobranca(stmt.getLong(3));
			entidade.setValor(stmt.getBigDecimal(4));
			entidade.setValor_recalculado(stmt.getBigDecimal(5));

			// The string is whatever the procedure put in slot 1, possibly null; this method does
			// not inspect it.
			return erro;
		} catch (SQLException e) {

			// Both branches rethrow the message as a TechneApplicationException, so any
			// SQLException ends the same way whatever its vendor code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	/**
	 * Sends the same five values to a_APoI_LY_AUX_COBRANCA_ACERTAR, but only slot 1 is registered
	 * as output. The entity is therefore left unchanged, and only the error string returns.
	 */
	@Override
	protected String executePoI(Ly_aux_cobranca_acertar entidade) {

		if (!existeEP("a_APoI_LY_AUX_COBRANCA_ACERTAR")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call " + "a_APoI_LY_AUX_COBRANCA_ACERTAR" + "(?,?,?,?,?)}")) {

			stmt.setString(1, null);stmt.setString(2, entidade.getSessao_id());stmt.setBigDecimal(3, (entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca()) : null));stmt.setBigDecimal(4, entidade.getValor());stmt.setBigDecimal(5, entidade.getValor_recalculado());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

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
	 * Calls a_APrU_LY_AUX_COBRANCA_ACERTAR with nine parameters: slot 1 is the error, slots 2 to 5
	 * hold the old values as input only, and slots 6 to 9 hold the new values as in/out. The
	 * signature takes the new entity first, but the old values are bound first. Only entidadeNova
	 * receives the procedure's outputs.
	 */
	@Override
	protected String executePrU(Ly_aux_cobranca_acertar entidadeNova, Ly_aux_cobranca_acertar entidadeVelha) {
				
		if (!existeEP("a_APrU_LY_AUX_COBRANCA_ACERTAR")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call " + "a_APrU_LY_AUX_COBRANCA_ACERTAR" + "(?,?,?,?,?,?,?,?,?)}")) {
			

			stmt.setString(1, null);
            // old
			stmt.setString(2, entidadeVelha.getSessao_id());stmt.setBigDecimal(3, (entidadeVelha.getCobranca() != null ? new BigDecimal(entidadeVelha.getCobranca()) : null));stmt.setBigDecimal(4, entidadeVelha.getValor());stmt.setBigDecimal(5, entidadeVelha.getValor_recalculado());

            // new
			stmt.setString(6, entidadeNova.getSessao_id());stmt.setBigDecimal(7, (entidadeNova.getCobranca() != null ? new BigDecimal(entidadeNova.getCobranca()) : null));stmt.setBigDecimal(8, entidadeNova.getValor());stmt.setBigDecimal(9, entidadeNova.getValor_recalculado());

			// saida
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(8, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(9, java.sql.Types.DECIMAL);

			stmt.execute();

			erro = stmt.getString(1);

			// apenas saida
			entidadeNova.setSessao_id(stmt.getString(6));
			// As in executePrI, a NULL output here becomes 0 through getLong.
			entidadeNova.setCobranca(stmt.getLong(7));
			entidadeNova.setValor(stmt.getBigDecimal(8));
			entidadeNova.setValor_recalculado(stmt.getBigDecimal(9));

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
	 * Binds the same old and new values as executePrU, but registers only the error slot, so
	 * neither entity is modified.
	 */
	@Override
	protected String executePoU(Ly_aux_cobranca_acertar entidadeNova, Ly_aux_cobranca_acertar entidadeVelha) {
				
		if (!existeEP("a_APoU_LY_AUX_COBRANCA_ACERTAR")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call " + "a_APoU_LY_AUX_COBRANCA_ACERTAR" + "(?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			// old
			stmt.setString(2, entidadeVelha.getSessao_id());stmt.setBigDecimal(3, (entidadeVelha.getCobranca() != null ? new BigDecimal(entidadeVelha.getCobranca()) : null));stmt.setBigDecimal(4, entidadeVelha.getValor());stmt.setBigDecimal(5, entidadeVelha.getValor_recalculado());

			// new
			stmt.setString(6, entidadeNova.getSessao_id());stmt.setBigDecimal(7, (entidadeNova.getCobranca() != null ? new BigDecimal(entidadeNova.getCobranca()) : null));stmt.setBigDecimal(8, entidadeNova.getValor());stmt.setBigDecimal(9, entidadeNova.getValor_recalculado());

			// saida
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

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
	 * Works like executePrI, applied to the row being deleted. Outputs from slots 2 to 5 are
	 * written back into the entity passed in.
	 */
	@Override
	protected String executePrD(Ly_aux_cobranca_acertar entidade) {

		if (!existeEP("a_APrD_LY_AUX_COBRANCA_ACERTAR")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call " + "a_APrD_LY_AUX_COBRANCA_ACERTAR" + "(?,?,?,?,?)}")) {

			stmt.setString(1, null);stmt.setString(2, entidade.getSessao_id());stmt.setBigDecimal(3, (entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca()) : null));stmt.setBigDecimal(4, entidade.getValor());stmt.setBigDecimal(5, entidade.getValor_recalculado());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(5, java.sql.Types.DECIMAL);

			stmt.execute();

			erro = stmt.getString(1);

			entidade.setSessao_id(stmt.getString(2));
			// A NULL charge number from the procedure is stored as 0 here, as in the other
			// write-back hooks.
			entidade.setCobranca(stmt.getLong(3));
			entidade.setValor(stmt.getBigDecimal(4));
			entidade.setValor_recalculado(stmt.getBigDecimal(5));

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
	 * Sends the deleted row's values to a_APoD_LY_AUX_COBRANCA_ACERTAR and reads back only the
	 * error string from slot 1.
	 */
	@Override
	protected String executePoD(Ly_aux_cobranca_acertar entidade) {

		if (!existeEP("a_APoD_LY_AUX_COBRANCA_ACERTAR")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call " + "a_APoD_LY_AUX_COBRANCA_ACERTAR" + "(?,?,?,?,?)}")) {

			stmt.setString(1, null);stmt.setString(2, entidade.getSessao_id());stmt.setBigDecimal(3, (entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca()) : null));stmt.setBigDecimal(4, entidade.getValor());stmt.setBigDecimal(5, entidade.getValor_recalculado());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {

			// As in the other hooks, every SQLException becomes a TechneApplicationException
			// carrying only its message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}	

}
