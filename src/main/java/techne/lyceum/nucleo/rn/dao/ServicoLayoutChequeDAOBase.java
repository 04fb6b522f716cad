/*
 * Holds the shared persistence rules for rows of the LY_LAYOUT_CHEQUE table, built on the generic
 * ServicoDAO. It describes the five columns and their sizes, turns message keys into text, and
 * checks an entity before a write: required fields, field lengths, whether its key already exists,
 * and whether rows in LY_LAYOUT_CH_REGISTROS still point at it. Six hooks call optional database
 * procedures with the row's fields. Three of them pass the fields as in-out parameters and copy
 * the results back into the entity. The other three only read back an error text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_layout_cheque;

/**
 * Abstract, so a concrete subclass must supply whatever ServicoDAO still leaves open; every check
 * here takes the old and/or new entity together with the OperacaoDAO value that selects the rule
 * to apply.
 */
public abstract class ServicoLayoutChequeDAOBase extends ServicoDAO<Ly_layout_cheque> {

	public String getTabela() {
		return "LY_LAYOUT_CHEQUE";
	}

	/**
	 * Builds a fresh list on each call, one DataMap per column with its name, type code and size.
	 * The sizes 15, 50, 3, 15 and 10 are the same limits that validarTamanhoCampos enforces, so a
	 * change to one must be matched in the other.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap layout_cheque = new DataMap();
		layout_cheque.put("nomeColuna", "LAYOUT_CHEQUE");
		layout_cheque.put("tipoColuna", "T_ALFASMALL");
		layout_cheque.put("tamanhoColuna", 15);
		listaColunas.add(layout_cheque);

		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFAMEDIUM");
		descricao.put("tamanhoColuna", 50);
		listaColunas.add(descricao);

		DataMap casas_decimais = new DataMap();
		casas_decimais.put("nomeColuna", "CASAS_DECIMAIS");
		casas_decimais.put("tipoColuna", "T_NUMERO_PEQUENO");
		casas_decimais.put("tamanhoColuna", 3);
		listaColunas.add(casas_decimais);

		DataMap formato_data = new DataMap();
		formato_data.put("nomeColuna", "FORMATO_DATA");
		formato_data.put("tipoColuna", "T_ALFASMALL");
		formato_data.put("tamanhoColuna", 15);
		listaColunas.add(formato_data);

		DataMap seq_arquivo = new DataMap();
		seq_arquivo.put("nomeColuna", "SEQ_ARQUIVO");
		seq_arquivo.put("tipoColuna", "T_NUMERO");
		seq_arquivo.put("tamanhoColuna", 10);
		listaColunas.add(seq_arquivo);

		return listaColunas;
	}

	/**
	 * Each known key is first looked up through MensagemLyceum. When that lookup hands back the
	 * key itself, no text is configured for it, and the fixed Portuguese text below is used
	 * instead. A key that matches none of the branches is returned unchanged. The key must not be
	 * null, because equals is called on it.
	 */
	public String getErrorMessage(String chave) {

		if (chave.equals("lyceum.ly_layout_cheque.cadastro.campo.layout_cheque.nao.informado")) {
			// The lookup runs twice when a text exists, once for the comparison and once for the
			// return value.
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo layout_cheque não informado.";
		}

		if (chave.equals("lyceum.ly_layout_cheque.cadastro.tamanho.campo.layout_cheque.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo layout_cheque não permitido.";
		}

		if (chave.equals("lyceum.ly_layout_cheque.cadastro.campo.descricao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo descricao não informado.";
		}

		if (chave.equals("lyceum.ly_layout_cheque.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo descricao não permitido.";
		}

		if (chave.equals("lyceum.ly_layout_cheque.cadastro.campo.casas_decimais.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo casas_decimais não informado.";
		}

		if (chave.equals("lyceum.ly_layout_cheque.cadastro.tamanho.campo.casas_decimais.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo casas_decimais não permitido.";
		}

		if (chave.equals("lyceum.ly_layout_cheque.cadastro.campo.formato_data.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo formato_data não informado.";
		}

		if (chave.equals("lyceum.ly_layout_cheque.cadastro.tamanho.campo.formato_data.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo formato_data não permitido.";
		}

		if (chave.equals("lyceum.ly_layout_cheque.cadastro.campo.seq_arquivo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo seq_arquivo não informado.";
		}

		if (chave.equals("lyceum.ly_layout_cheque.cadastro.tamanho.campo.seq_arquivo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo seq_arquivo não permitido.";
		}

		if (chave.equals("lyceum.ly_layout_cheque.cadastro.layoutcheque.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "LayoutCheque não cadastrado.";
		}

		if (chave.equals("lyceum.ly_layout_cheque.cadastro.layoutcheque.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "LayoutCheque já cadastrado.";
		}

		// This key and the next one are not passed as literals anywhere in this class;
		// validarReferenceFkLayoutChRegLayoutCh builds them from the operation's text.
		if (chave.equals("lyceum.ly_layout_cheque.cadastro.remocao.nao.permitida.existe.layoutcheque.associado.a.layoutchregistros")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe LayoutCheque associado a LayoutChRegistros.";
		}

		if (chave.equals("lyceum.ly_layout_cheque.cadastro.alteracao.nao.permitida.existe.layoutcheque.associado.a.layoutchregistros")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe LayoutCheque associado a LayoutChRegistros.";
		}

		return chave;
	}

	/**
	 * Checks the five fields in column order and throws a LyceumException for the first one that
	 * is null or empty, so a caller only ever sees one missing field at a time.
	 * Validacoes.ehNullOuVazio is applied to the numeric fields as well as the strings.
	 */
	protected void validarNull(Ly_layout_cheque entidade, boolean validaIdentity) {

		if (Validacoes.ehNullOuVazio(entidade.getLayout_cheque())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_cheque.cadastro.campo.layout_cheque.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_cheque.cadastro.campo.descricao.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getCasas_decimais())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_cheque.cadastro.campo.casas_decimais.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getFormato_data())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_cheque.cadastro.campo.formato_data.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getSeq_arquivo())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_cheque.cadastro.campo.seq_arquivo.nao.informado"));
		}
	}

	/**
	 * Null fields are skipped here, because validarNull is always called first by validarCampos.
	 * Strings are measured by their character count. Numbers are measured by the length of their
	 * decimal text, so the sign counts too: casas_decimais 1000 gives "1000", 4 characters, which
	 * exceeds 3 and is rejected, while -12 gives "-12", exactly 3, which passes.
	 */
	protected void validarTamanhoCampos(Ly_layout_cheque entidade) {

		if (entidade.getLayout_cheque() != null && entidade.getLayout_cheque().length() > 15) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_cheque.cadastro.tamanho.campo.layout_cheque.nao.permitido"));
		}

		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 50) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_cheque.cadastro.tamanho.campo.descricao.nao.permitido"));
		}

		if (entidade.getCasas_decimais() != null && entidade.getCasas_decimais().toString().length() > 3) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_cheque.cadastro.tamanho.campo.casas_decimais.nao.permitido"));
		}

		if (entidade.getFormato_data() != null && entidade.getFormato_data().length() > 15) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_cheque.cadastro.tamanho.campo.formato_data.nao.permitido"));
		}

		if (entidade.getSeq_arquivo() != null && entidade.getSeq_arquivo().toString().length() > 10) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_cheque.cadastro.tamanho.campo.seq_arquivo.nao.permitido"));
		}
	}

	/**
	 * On insert only the new entity is checked, on removal only the old one, and on update both,
	 * with the new one first, so its errors are reported ahead of the old one's. Any other
	 * operation value passes with no checks.
	 */
	@Override
	protected void validarCampos(Ly_layout_cheque entidadeVelha, Ly_layout_cheque entidadeNova, OperacaoDAO operacao) {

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

	@Override
	protected void validarPrimaryKey(Ly_layout_cheque entidadeVelha, Ly_layout_cheque entidadeNova,
			OperacaoDAO operacao) {

		// On removal the old entity must have a key and that key must exist in the repository; a
		// null key is treated the same as a row that is not registered.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null
			|| !getRepositorio().existePK(entidadeVelha.getPK(), Ly_layout_cheque.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_cheque.cadastro.layoutcheque.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
				// On update a non-null new key must already exist; a null new key is let through
				// without a lookup.
				if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_layout_cheque.class)) {
					throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_cheque.cadastro.layoutcheque.nao.cadastrado"));
				}
		} else if (operacao == OperacaoDAO.INSERCAO) {
				// On insert a key that is already registered is rejected as a duplicate; a null
				// key skips the lookup, so duplicates are caught here only when the entity can
				// produce its key.
				if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_layout_cheque.class)) {
					throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_cheque.cadastro.layoutcheque.ja.cadastrado"));
				}
		}
	}

	/**
	 * Blocks a removal while any LY_LAYOUT_CH_REGISTROS row still carries this LAYOUT_CHEQUE
	 * value. For every other operation nothing is checked.
	 */
	protected void validarReferenceFkLayoutChRegLayoutCh(Ly_layout_cheque entidadeVelha, Ly_layout_cheque entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {
			// Only whether a row exists matters, so the query selects a constant; DISTINCT keeps
			// the result to at most one row.
			String query
			= " SELECT DISTINCT 1 "
			 + "FROM LY_LAYOUT_CH_REGISTROS "
			 + "WHERE  LY_LAYOUT_CH_REGISTROS.LAYOUT_CHEQUE = :layout_cheque ";

			 Map<String, Object> params = new HashMap<String, Object>();
			 // The old entity is used, since on removal it is the one that holds the value that is
			 // stored.
			 params.put("layout_cheque",entidadeVelha.getLayout_cheque());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the operation's text in lower case. It matches the Remoção
				// branch of getErrorMessage only if that text is "remocao"; otherwise the raw key
				// is what the user sees.
				throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_cheque.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.layoutcheque.associado.a.layoutchregistros"));
			}
		}
	}

	/**
	 * The reference check is the only one done here, so a new foreign key to this table would need
	 * its own check added to this call list.
	 */
	@Override
	protected void validarReferencias(Ly_layout_cheque entidadeVelha, Ly_layout_cheque entidadeNova, OperacaoDAO operacao) {

		this.validarReferenceFkLayoutChRegLayoutCh(entidadeVelha, entidadeNova, operacao);

	}

	/**
	 * Returns null when the database has no a_APrI_LY_LAYOUT_CHEQUE procedure. Otherwise it
	 * returns whatever error text the procedure puts in parameter 1, which may be null or empty
	 * when it reports no error.
	 */
	@Override
	protected String executePrI(Ly_layout_cheque entidade) {
		if (!this.existeEP("a_APrI_LY_LAYOUT_CHEQUE")) {
			return null;
		}

		// The connection belongs to the repository; try-with-resources closes only the statement
		// and leaves the connection open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_LAYOUT_CHEQUE(?,?,?,?,?,?)}")) {

			// Parameter 1 goes in as null and carries the procedure's error text back out.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getLayout_cheque());
			stmt.setString(3, entidade.getDescricao());
			// Numbers go in as BigDecimal, or as SQL NULL when the field is unset.
			stmt.setBigDecimal(4, entidade.getCasas_decimais() != null ? new java.math.BigDecimal(entidade.getCasas_decimais()) : null);
			stmt.setString(5, entidade.getFormato_data());
			stmt.setBigDecimal(6, entidade.getSeq_arquivo() != null ? new java.math.BigDecimal(entidade.getSeq_arquivo()) : null);

			// Parameters 2 to 6 are registered as outputs as well as inputs, so the procedure can
			// change the values before they are used.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// Every field of the entity is overwritten with the procedure's output values, in the
			// same order as the parameters.
			entidade.setLayout_cheque(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setCasas_decimais(stmt.getShort(4));
			entidade.setFormato_data(stmt.getString(5));
			entidade.setSeq_arquivo(stmt.getLong(6));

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
	 * Same parameter layout as executePrI, but only parameter 1 is read back, so the entity is
	 * left untouched.
	 */
	@Override
	protected String executePoI(Ly_layout_cheque entidade) {
		if (!this.existeEP("a_APoI_LY_LAYOUT_CHEQUE")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_LAYOUT_CHEQUE(?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getLayout_cheque());
			stmt.setString(3, entidade.getDescricao());
			stmt.setBigDecimal(4, entidade.getCasas_decimais() != null ? new java.math.BigDecimal(entidade.getCasas_decimais()) : null);
			stmt.setString(5, entidade.getFormato_data());
			stmt.setBigDecimal(6, entidade.getSeq_arquivo() != null ? new java.math.BigDecimal(entidade.getSeq_arquivo()) : null);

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
	 * Sends eleven parameters: the error slot, then the five old values in positions 2 to 6, then
	 * the five new values in positions 7 to 11. Returns null when the procedure does not exist.
	 */
	@Override
	protected String executePrU(Ly_layout_cheque entidadeNova, Ly_layout_cheque entidadeVelha) {
		if (!this.existeEP("a_APrU_LY_LAYOUT_CHEQUE")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_LAYOUT_CHEQUE(?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getLayout_cheque());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setBigDecimal(4, entidadeVelha.getCasas_decimais() != null ? new java.math.BigDecimal(entidadeVelha.getCasas_decimais()) : null);
			stmt.setString(5, entidadeVelha.getFormato_data());
			stmt.setBigDecimal(6, entidadeVelha.getSeq_arquivo() != null ? new java.math.BigDecimal(entidadeVelha.getSeq_arquivo()) : null);
			stmt.setString(7, entidadeNova.getLayout_cheque());
			stmt.setString(8, entidadeNova.getDescricao());
			stmt.setBigDecimal(9, entidadeNova.getCasas_decimais() != null ? new java.math.BigDecimal(entidadeNova.getCasas_decimais()) : null);
			stmt.setString(10, entidadeNova.getFormato_data());
			stmt.setBigDecimal(11, entidadeNova.getSeq_arquivo() != null ? new java.math.BigDecimal(entidadeNova.getSeq_arquivo()) : null);

			// Only the error slot and the new values are registered as outputs; the old values are
			// input only.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// Only the new entity is rewritten from positions 7 to 11, so the procedure can change
			// what gets stored while the old entity stays as it was read.
			entidadeNova.setLayout_cheque(stmt.getString(7));
			entidadeNova.setDescricao(stmt.getString(8));
			entidadeNova.setCasas_decimais(stmt.getShort(9));
			entidadeNova.setFormato_data(stmt.getString(10));
			entidadeNova.setSeq_arquivo(stmt.getLong(11));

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
	 * Same eleven-parameter layout as executePrU, but only the error text comes back and neither
	 * entity is changed.
	 */
	@Override
	protected String executePoU(Ly_layout_cheque entidadeNova, Ly_layout_cheque entidadeVelha) {
		if (!this.existeEP("a_APoU_LY_LAYOUT_CHEQUE")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_LAYOUT_CHEQUE(?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getLayout_cheque());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setBigDecimal(4, entidadeVelha.getCasas_decimais() != null ? new java.math.BigDecimal(entidadeVelha.getCasas_decimais()) : null);
			stmt.setString(5, entidadeVelha.getFormato_data());
			stmt.setBigDecimal(6, entidadeVelha.getSeq_arquivo() != null ? new java.math.BigDecimal(entidadeVelha.getSeq_arquivo()) : null);
			stmt.setString(7, entidadeNova.getLayout_cheque());
			stmt.setString(8, entidadeNova.getDescricao());
			stmt.setBigDecimal(9, entidadeNova.getCasas_decimais() != null ? new java.math.BigDecimal(entidadeNova.getCasas_decimais()) : null);
			stmt.setString(10, entidadeNova.getFormato_data());
			stmt.setBigDecimal(11, entidadeNova.getSeq_arquivo() != null ? new java.math.BigDecimal(entidadeNova.getSeq_arquivo()) : null);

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
	 * Same shape as executePrI, but it calls a_APrD_LY_LAYOUT_CHEQUE. The entity's fields are
	 * replaced with the procedure's outputs, so a subclass that reads the entity after this call
	 * sees those values.
	 */
	@Override
	protected String executePrD(Ly_layout_cheque entidade) {
		if (!this.existeEP("a_APrD_LY_LAYOUT_CHEQUE")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_LAYOUT_CHEQUE(?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getLayout_cheque());
			stmt.setString(3, entidade.getDescricao());
			stmt.setBigDecimal(4, entidade.getCasas_decimais() != null ? new java.math.BigDecimal(entidade.getCasas_decimais()) : null);
			stmt.setString(5, entidade.getFormato_data());
			stmt.setBigDecimal(6, entidade.getSeq_arquivo() != null ? new java.math.BigDecimal(entidade.getSeq_arquivo()) : null);

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setLayout_cheque(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setCasas_decimais(stmt.getShort(4));
			entidade.setFormato_data(stmt.getString(5));
			entidade.setSeq_arquivo(stmt.getLong(6));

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
	 * Same shape as executePoI, for a_APoD_LY_LAYOUT_CHEQUE. It passes the five field values in
	 * and reads back only the error text.
	 */
	@Override
	protected String executePoD(Ly_layout_cheque entidade) {
		if (!this.existeEP("a_APoD_LY_LAYOUT_CHEQUE")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_LAYOUT_CHEQUE(?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getLayout_cheque());
			stmt.setString(3, entidade.getDescricao());
			stmt.setBigDecimal(4, entidade.getCasas_decimais() != null ? new java.math.BigDecimal(entidade.getCasas_decimais()) : null);
			stmt.setString(5, entidade.getFormato_data());
			stmt.setBigDecimal(6, entidade.getSeq_arquivo() != null ? new java.math.BigDecimal(entidade.getSeq_arquivo()) : null);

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

}
