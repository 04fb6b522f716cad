/*
 * Checks and writes LY_LICENCA_PESSOA rows as a subclass of ServicoDAO, adding the hooks specific
 * to this table. getTabela and getDefinicaoColunas describe the table's seven columns.
 * validarCampos, validarPrimaryKey and validarForeignKey inspect the old and new entity for an
 * insert, update or delete, and throw LyceumException with text from getErrorMessage. Each
 * execute* method calls its a_AP* stored procedure only when existeEP confirms that procedure, and
 * returns the error text the procedure leaves in parameter 1. The PrI, PrD and PrU variants also
 * copy the procedure's output values back into the entity they were given.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_licenca_pessoa;

/**
 * <B>LicencaPessoa:</B> <BR>
 * Esta classe dá suporte ao físico Ly_licenca_pessoa.
 * 
 * 
 */
public abstract class ServicoLicencaPessoaDAOBase extends ServicoDAO<Ly_licenca_pessoa> {

	/**
	 * Este método retorna o nome da tabela correspondente a classe.
	 * 
	 * 
	 */
	public String getTabela() {
		// Upper-case physical name; each stored procedure called below carries the same name as
		// its suffix.
		return "LY_LICENCA_PESSOA";
	}

	/**
	 * Este método retorna a definição das colunas da tabela correspondente a classe.
	 * 
	 * 
	 * 
	 */
	public List<DataMap> getDefinicaoColunas() {
		// Seven entries in a fixed order, each a DataMap with the keys nomeColuna, tipoColuna and
		// tamanhoColuna.
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap pessoa = new DataMap();
		pessoa.put("nomeColuna", "PESSOA");
		pessoa.put("tipoColuna", "T_NUMERO");
		// The size of 10 matches the limit that validarTamanhoCampos enforces on the text form of
		// pessoa; the same holds for ORDEM.
		pessoa.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(pessoa);

		DataMap ordem = new DataMap();
		ordem.put("nomeColuna", "ORDEM");
		ordem.put("tipoColuna", "T_NUMERO");
		ordem.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(ordem);

		DataMap dtini = new DataMap();
		dtini.put("nomeColuna", "DTINI");
		dtini.put("tipoColuna", "T_DATA");
		dtini.put("tamanhoColuna", Integer.valueOf(23));
		listaColunas.add(dtini);

		DataMap dtfim = new DataMap();
		dtfim.put("nomeColuna", "DTFIM");
		dtfim.put("tipoColuna", "T_DATA");
		dtfim.put("tamanhoColuna", Integer.valueOf(23));
		listaColunas.add(dtfim);

		DataMap motivo = new DataMap();
		motivo.put("nomeColuna", "MOTIVO");
		// MOTIVO uses the type name "varchar" rather than a T_ name, and its size of 100 matches
		// the length limit in validarTamanhoCampos.
		motivo.put("tipoColuna", "varchar");
		motivo.put("tamanhoColuna", Integer.valueOf(100));
		listaColunas.add(motivo);

		DataMap dt_retorno = new DataMap();
		dt_retorno.put("nomeColuna", "DT_RETORNO");
		dt_retorno.put("tipoColuna", "T_DATA");
		dt_retorno.put("tamanhoColuna", Integer.valueOf(23));
		listaColunas.add(dt_retorno);

		DataMap stamp_atualizacao = new DataMap();
		stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO");
		// STAMP_ATUALIZACAO is not checked by any validation here, but every stored procedure call
		// passes it.
		stamp_atualizacao.put("tipoColuna", "datetime");
		stamp_atualizacao.put("tamanhoColuna", Integer.valueOf(23));
		listaColunas.add(stamp_atualizacao);

		return listaColunas;
	}

	/**
	 * Este método retorna a mensagem de erro correspondente a chave enviada como parâmetro.
	 * 
	 * 
	 * @param chave
	 * @return
	 */
	public String getErrorMessage(String chave) {
		// Each known key is resolved through MensagemLyceum first. The built-in Portuguese text is
		// used only when the lookup returns the key unchanged, which is taken to mean no entry
		// exists.
		if (chave.equals("lyceum.ly_licenca_pessoa.cadastro.campo.pessoa.nao.informado")) {
			// When the lookup result differs from the key, that result is returned as is,
			// including a null.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo pessoa não informado.";
			}
		} else if (chave.equals("lyceum.ly_licenca_pessoa.cadastro.tamanho.campo.pessoa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo pessoa não permitido.";
			}
		} else if (chave.equals("lyceum.ly_licenca_pessoa.cadastro.campo.ordem.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo ordem não informado.";
			}
		} else if (chave.equals("lyceum.ly_licenca_pessoa.cadastro.tamanho.campo.ordem.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ordem não permitido.";
			}
		} else if (chave.equals("lyceum.ly_licenca_pessoa.cadastro.campo.dtini.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo dtini não informado.";
			}
		} else if (chave.equals("lyceum.ly_licenca_pessoa.cadastro.tamanho.campo.motivo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo motivo não permitido.";
			}
		} else if (chave.equals("lyceum.ly_licenca_pessoa.cadastro.licencapessoa.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "LicencaPessoa não cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_licenca_pessoa.cadastro.licencapessoa.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "LicencaPessoa já cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_licenca_pessoa.cadastro.insercao.nao.permitida.nao.existe.licencas.associado.a.licencapessoa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Licencas associado a LicencaPessoa.";
			}
		} else if (chave.equals("lyceum.ly_licenca_pessoa.cadastro.alteracao.nao.permitida.nao.existe.licencas.associado.a.licencapessoa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Licencas associado a LicencaPessoa.";
			}
		}

		// Keys not matched above come back unchanged. This covers the key built in
		// validarForeignKeyFkLicencaPessoaLyLicencas: its fallback text exists only when the
		// lowercased operation text is "insercao" or "alteracao".
		return chave;
	}

	/**
	 * Este método valida se os campos obrigatórios de Ly_licenca_pessoa estão nulos.
	 * 
	 * 
	 * @param entidade
	 * @param validaIdentity
	 */
	protected void validarNull(Ly_licenca_pessoa entidade, boolean validaIdentity) {
		// The checks run in the order pessoa, ordem, dtini, and the first empty field throws. The
		// validaIdentity flag does not change which fields are checked.
		if (Validacoes.ehNullOuVazio(entidade.getPessoa())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_licenca_pessoa.cadastro.campo.pessoa.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getOrdem())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_licenca_pessoa.cadastro.campo.ordem.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDtini())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_licenca_pessoa.cadastro.campo.dtini.nao.informado"));
		}
	}

	/**
	 * Este método valida o tamanho dos campos de Ly_licenca_pessoa.
	 * 
	 * 
	 * @param entidade
	 */
	protected void validarTamanhoCampos(Ly_licenca_pessoa entidade) {
		// Length is measured on the value's text form, so pessoa 12345678901 (11 characters) is
		// rejected while 1234567890 (10) passes. Null fields skip these checks because validarNull
		// handles them.
		if (entidade.getPessoa() != null && entidade.getPessoa().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_licenca_pessoa.cadastro.tamanho.campo.pessoa.nao.permitido"));
		}
		if (entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_licenca_pessoa.cadastro.tamanho.campo.ordem.nao.permitido"));
		}
		// The limit of 100 characters counts Java chars of the string and equals the declared
		// column size.
		if (entidade.getMotivo() != null && entidade.getMotivo().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_licenca_pessoa.cadastro.tamanho.campo.motivo.nao.permitido"));
		}
	}

	/**
	 * Este método valida os campos de Ly_licenca_pessoa.
	 * 
	 * 
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	@Override
	protected void validarCampos(Ly_licenca_pessoa entidadeVelha, Ly_licenca_pessoa entidadeNova, OperacaoDAO operacao) {
		// Only the entity that will exist, or be removed, is checked. Any other OperacaoDAO value
		// passes without checks.
		if (operacao == OperacaoDAO.INSERCAO) {
			this.validarNull(entidadeNova, false);

			this.validarTamanhoCampos(entidadeNova);

		} else if (operacao == OperacaoDAO.REMOCAO) {
			// A delete checks the old row, because the new entity carries nothing to store.
			this.validarNull(entidadeVelha, true);

			this.validarTamanhoCampos(entidadeVelha);

		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// An update checks both entities, the new one first, so an error in the new values is
			// reported before one in the old values.
			this.validarNull(entidadeNova, true);
			this.validarTamanhoCampos(entidadeNova);

			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Este método valida a chave de Ly_licenca_pessoa.
	 * 
	 * 
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	@Override
	protected void validarPrimaryKey(Ly_licenca_pessoa entidadeVelha, Ly_licenca_pessoa entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// A delete fails when the old entity has no key or its key is not found by the
			// repository.
			if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_licenca_pessoa.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_licenca_pessoa.cadastro.licencapessoa.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update a null key in the new entity skips the existence check entirely; only a
			// non-null key must already exist.
			if (entidadeNova.getPK() != null) {
				if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_licenca_pessoa.class)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_licenca_pessoa.cadastro.licencapessoa.nao.cadastrado"));
				}
			}
		} else {

			// An insert with a null key passes here. Only a non-null key that already exists is
			// rejected.
			if ((operacao == OperacaoDAO.INSERCAO) && (entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_licenca_pessoa.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_licenca_pessoa.cadastro.licencapessoa.ja.cadastrado"));
			}
		}
	}

	/**
	 * Este método valida as chaves estrangeiras de Ly_licenca_pessoa.
	 * 
	 * 
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	protected void validarForeignKeyFkLicencaPessoaLyLicencas(Ly_licenca_pessoa entidadeVelha, Ly_licenca_pessoa entidadeNova, OperacaoDAO operacao) {
		// Deletes are not checked against LY_LICENCAS; only inserts and updates are.
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {

			// A null motivo needs no matching LY_LICENCAS row, so it is accepted.
			if (entidadeNova.getMotivo() == null) {
				return;
			}

			// Na alteração só valida quando o motivo foi modificado
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getMotivo().equals(entidadeVelha.getMotivo()))) {
				return;
			}

			// The query only tests whether at least one LY_LICENCAS row has this motivo; DISTINCT
			// 1 carries no data.
			StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_LICENCAS WHERE ");
			query.append(" LY_LICENCAS.MOTIVO = :motivo ");

			Map<String, Object> params = new HashMap<String, Object>();
			// The value is bound through the named parameter :motivo instead of being placed in
			// the SQL text.
			params.put("motivo", entidadeNova.getMotivo());

			// On a miss, the message key embeds the lowercased operation, for example
			// "...cadastro.insercao.nao.permitida...". On update, entidadeVelha must be non-null
			// whenever the new motivo is non-null, because the comparison above reads its motivo.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_licenca_pessoa.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.licencas.associado.a.licencapessoa"));
			}

		}
	}

	/**
	 * Este método valida as chaves estrangeiras de Ly_licenca_pessoa.
	 * 
	 * 
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	@Override
	protected void validarForeignKey(Ly_licenca_pessoa entidadeVelha, Ly_licenca_pessoa entidadeNova, OperacaoDAO operacao) {
		// This is the only foreign-key rule for the table, so the override just delegates to it.
		validarForeignKeyFkLicencaPessoaLyLicencas(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Este método executa a PrI.
	 * 
	 * 
	 * @param entidade
	 * @return
	 */
	@Override
	protected String executePrI(Ly_licenca_pessoa entidade) {
		// Returns null when the procedure is absent, which is different from the error text
		// (possibly null) that a completed call returns.
		if (!existeEP("a_APrI_LY_LICENCA_PESSOA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Try-with-resources closes only the statement. The connection comes from the repository
		// and is left open.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_LICENCA_PESSOA(?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 is bound to null going in and registered below as a VARCHAR output that
			// carries the procedure's error text.
			stmt.setString(1, null);
			// Long keys are passed as exact BigDecimal values to match the NUMERIC output
			// registration of the same parameter.
			stmt.setBigDecimal(2, (entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null));
			stmt.setBigDecimal(3, (entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null));
			// Dates are bound with setTimestamp, as their out types are registered as TIMESTAMP. On
			// return they are read with getTimestamp.
			stmt.setTimestamp(4, (entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null));
			stmt.setTimestamp(5, (entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null));
			stmt.setString(6, entidade.getMotivo());
			stmt.setTimestamp(7, (entidade.getDt_retorno() != null ? new java.sql.Timestamp(entidade.getDt_retorno().getTime()) : null));
			stmt.setTimestamp(8, (entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null));
			// Parameters 2 to 8 are registered as outputs as well as inputs, so the procedure can
			// rewrite every column before the insert.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
			stmt.execute();

			// After the call, all eight outputs overwrite the entity, including fields the
			// procedure did not change.
			erro = stmt.getString(1);
			// JDBC getLong returns 0 for SQL NULL, so a null pessoa or ordem coming back becomes 0
			// rather than null. getTimestamp returns null in the same case.
			entidade.setPessoa(stmt.getLong(2));
			entidade.setOrdem(stmt.getLong(3));
			entidade.setDtini(stmt.getTimestamp(4));
			entidade.setDtfim(stmt.getTimestamp(5));
			entidade.setMotivo(stmt.getString(6));
			entidade.setDt_retorno(stmt.getTimestamp(7));
			entidade.setStamp_atualizacao(stmt.getTimestamp(8));

		} catch (SQLException e) {
			// Any SQLException, whatever its error code, is rethrown as TechneApplicationException
			// carrying the driver's message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());

		}

		return erro;
	}

	/**
	 * Este método executa o PoI.
	 * 
	 * 
	 * @param entidade
	 * @return
	 */
	@Override
	protected String executePoI(Ly_licenca_pessoa entidade) {
		// Binds the same eight values as executePrI but reads back only the error text, so the
		// entity is not modified.
		if (!existeEP("a_APoI_LY_LICENCA_PESSOA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_LICENCA_PESSOA(?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null));
			stmt.setBigDecimal(3, (entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null));
			stmt.setTimestamp(4, (entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null));
			stmt.setTimestamp(5, (entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null));
			stmt.setString(6, entidade.getMotivo());
			stmt.setTimestamp(7, (entidade.getDt_retorno() != null ? new java.sql.Timestamp(entidade.getDt_retorno().getTime()) : null));
			stmt.setTimestamp(8, (entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null));
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Only parameter 1 is an output here; parameters 2 to 8 are input only.
			stmt.execute();

			// The error text is handed back to the caller, which decides what a non-null value
			// means.
			erro = stmt.getString(1);

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());

		}

		return erro;
	}

	/**
	 * Este método executa a PrU.
	 * 
	 * 
	 * @param entidadeNova
	 * @param entidadeVelha
	 * @return
	 */
	@Override
	protected String executePrU(Ly_licenca_pessoa entidadeNova, Ly_licenca_pessoa entidadeVelha) {
		// Note the argument order (entidadeNova, entidadeVelha), while the procedure receives the
		// old values first.
		if (!existeEP("a_APrU_LY_LICENCA_PESSOA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Fifteen parameters: 1 is the error text, 2 to 8 hold the old row, and 9 to 15 hold the
		// new row, each half in column order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_LICENCA_PESSOA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// The old values in 2 to 8 are never registered as outputs, so the procedure cannot
			// change entidadeVelha.
			stmt.setBigDecimal(2, (entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa()) : null));
			stmt.setBigDecimal(3, (entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem()) : null));
			stmt.setTimestamp(4, (entidadeVelha.getDtini() != null ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) : null));
			stmt.setTimestamp(5, (entidadeVelha.getDtfim() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null));
			stmt.setString(6, entidadeVelha.getMotivo());
			stmt.setTimestamp(7, (entidadeVelha.getDt_retorno() != null ? new java.sql.Timestamp(entidadeVelha.getDt_retorno().getTime()) : null));
			stmt.setTimestamp(8, (entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null));
			// The new values in 9 to 15 are registered as outputs below, letting the procedure
			// adjust the row before the update.
			stmt.setBigDecimal(9, (entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa()) : null));
			stmt.setBigDecimal(10, (entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem()) : null));
			stmt.setTimestamp(11, (entidadeNova.getDtini() != null ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()) : null));
			stmt.setTimestamp(12, (entidadeNova.getDtfim() != null ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null));
			stmt.setString(13, entidadeNova.getMotivo());
			stmt.setTimestamp(14, (entidadeNova.getDt_retorno() != null ? new java.sql.Timestamp(entidadeNova.getDt_retorno().getTime()) : null));
			stmt.setTimestamp(15, (entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null));
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(15, java.sql.Types.TIMESTAMP);
			stmt.execute();

			erro = stmt.getString(1);
			// Only entidadeNova is rewritten from outputs 9 to 15; a SQL NULL key again comes back
			// as 0 from getLong.
			entidadeNova.setPessoa(stmt.getLong(9));
			entidadeNova.setOrdem(stmt.getLong(10));
			entidadeNova.setDtini(stmt.getTimestamp(11));
			entidadeNova.setDtfim(stmt.getTimestamp(12));
			entidadeNova.setMotivo(stmt.getString(13));
			entidadeNova.setDt_retorno(stmt.getTimestamp(14));
			entidadeNova.setStamp_atualizacao(stmt.getTimestamp(15));

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());

		}

		return erro;
	}

	/**
	 * Este método executa a PoU.
	 * 
	 * 
	 * @param entidadeNova
	 * @param entidadeVelha
	 * @return
	 */
	@Override
	protected String executePoU(Ly_licenca_pessoa entidadeNova, Ly_licenca_pessoa entidadeVelha) {
		if (!existeEP("a_APoU_LY_LICENCA_PESSOA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Same fifteen-parameter layout as executePrU, but only the error text is read back, so
		// neither entity changes.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_LICENCA_PESSOA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa()) : null));
			stmt.setBigDecimal(3, (entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem()) : null));
			stmt.setTimestamp(4, (entidadeVelha.getDtini() != null ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) : null));
			stmt.setTimestamp(5, (entidadeVelha.getDtfim() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null));
			stmt.setString(6, entidadeVelha.getMotivo());
			stmt.setTimestamp(7, (entidadeVelha.getDt_retorno() != null ? new java.sql.Timestamp(entidadeVelha.getDt_retorno().getTime()) : null));
			stmt.setTimestamp(8, (entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null));
			stmt.setBigDecimal(9, (entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa()) : null));
			stmt.setBigDecimal(10, (entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem()) : null));
			stmt.setTimestamp(11, (entidadeNova.getDtini() != null ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()) : null));
			stmt.setTimestamp(12, (entidadeNova.getDtfim() != null ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null));
			stmt.setString(13, entidadeNova.getMotivo());
			stmt.setTimestamp(14, (entidadeNova.getDt_retorno() != null ? new java.sql.Timestamp(entidadeNova.getDt_retorno().getTime()) : null));
			stmt.setTimestamp(15, (entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null));
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());

		}

		return erro;
	}

	/**
	 * Este método executa o PrD.
	 * 
	 * 
	 * @param entidade
	 * @return
	 */
	@Override
	protected String executePrD(Ly_licenca_pessoa entidade) {
		if (!existeEP("a_APrD_LY_LICENCA_PESSOA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Same in/out layout as executePrI: outputs 2 to 8 overwrite the entity before the delete.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_LICENCA_PESSOA(?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null));
			stmt.setBigDecimal(3, (entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null));
			stmt.setTimestamp(4, (entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null));
			stmt.setTimestamp(5, (entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null));
			stmt.setString(6, entidade.getMotivo());
			stmt.setTimestamp(7, (entidade.getDt_retorno() != null ? new java.sql.Timestamp(entidade.getDt_retorno().getTime()) : null));
			stmt.setTimestamp(8, (entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null));
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
			stmt.execute();

			erro = stmt.getString(1);
			// The entity here is the row to be deleted, so values returned by the procedure
			// replace those of the old row.
			entidade.setPessoa(stmt.getLong(2));
			entidade.setOrdem(stmt.getLong(3));
			entidade.setDtini(stmt.getTimestamp(4));
			entidade.setDtfim(stmt.getTimestamp(5));
			entidade.setMotivo(stmt.getString(6));
			entidade.setDt_retorno(stmt.getTimestamp(7));
			entidade.setStamp_atualizacao(stmt.getTimestamp(8));

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());

		}

		return erro;
	}

	/**
	 * Este método executa o PoD.
	 * 
	 * 
	 * @param entidade
	 * @return
	 */
	@Override
	protected String executePoD(Ly_licenca_pessoa entidade) {
		if (!existeEP("a_APoD_LY_LICENCA_PESSOA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Same call shape as executePoI: inputs 2 to 8 with only the error text as output.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_LICENCA_PESSOA(?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null));
			stmt.setBigDecimal(3, (entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null));
			stmt.setTimestamp(4, (entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null));
			stmt.setTimestamp(5, (entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null));
			stmt.setString(6, entidade.getMotivo());
			stmt.setTimestamp(7, (entidade.getDt_retorno() != null ? new java.sql.Timestamp(entidade.getDt_retorno().getTime()) : null));
			stmt.setTimestamp(8, (entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null));
			// Only parameter 1 is read after execute, so the entity passed in is left unchanged.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());

		}

		return erro;
	}

}
