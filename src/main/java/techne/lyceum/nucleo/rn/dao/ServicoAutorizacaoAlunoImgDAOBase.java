/*
 * Supplies the table name, column definitions, field validation and database-procedure hooks for
 * Ly_autorizacao_aluno_img rows on top of the generic ServicoDAO. Validation goes through
 * validarCampos, which picks the old or new entity by operation and applies validarNull and then
 * validarTamanhoCampos. validarPrimaryKey checks whether the key exists through the repository.
 * Every validation failure raises LyceumException with text from getErrorMessage, which prefers a
 * MensagemLyceum entry and falls back to a fixed Portuguese string. Each of the six execute
 * methods calls an optional procedure on the repository connection; executePrI, executePrU and
 * executePrD copy output parameters back into an entity, while executePoI, executePoU and
 * executePoD read back only the first parameter.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_autorizacao_aluno_img;

@SuppressWarnings("all")
public abstract class ServicoAutorizacaoAlunoImgDAOBase extends ServicoDAO<Ly_autorizacao_aluno_img> {

	/**
	 * Physical table name; the procedure names in the execute methods embed it literally, so
	 * renaming the table means changing both.
	 */
	public String getTabela() {
		return "LY_AUTORIZACAO_ALUNO_IMG";
	}

	/**
	 * Builds a fresh list on every call, one DataMap per column in table order, each carrying
	 * nomeColuna, tipoColuna and tamanhoColuna. The sizes 20, 10, 10 and 30 match the limits
	 * hard-coded in validarTamanhoCampos, so changing one without the other lets them disagree.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);

		DataMap solicitacao = new DataMap();
		solicitacao.put("nomeColuna", "SOLICITACAO");
		solicitacao.put("tipoColuna", "T_NUMERO");
		solicitacao.put("tamanhoColuna", 10);
		listaColunas.add(solicitacao);

		DataMap item_solicitacao = new DataMap();
		item_solicitacao.put("nomeColuna", "ITEM_SOLICITACAO");
		item_solicitacao.put("tipoColuna", "T_NUMERO");
		item_solicitacao.put("tamanhoColuna", 10);
		listaColunas.add(item_solicitacao);

		// IMAGEM records Integer.MAX_VALUE as its length, so the declared size sets no practical
		// bound.
		DataMap imagem = new DataMap();
		imagem.put("nomeColuna", "IMAGEM");
		imagem.put("tipoColuna", "text");
		imagem.put("tamanhoColuna", Integer.MAX_VALUE);
		listaColunas.add(imagem);

		DataMap codigo_hash = new DataMap();
		codigo_hash.put("nomeColuna", "CODIGO_HASH");
		codigo_hash.put("tipoColuna", "varchar");
		codigo_hash.put("tamanhoColuna", 30);
		listaColunas.add(codigo_hash);

		return listaColunas;
	}

	/**
	 * Resolves a message key. For each of the twelve known keys it asks MensagemLyceum for text
	 * and uses it unless the lookup hands back the key itself, which counts as no entry found; in
	 * that case a built-in Portuguese default is returned. A null key throws NullPointerException
	 * at the first equals.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_autorizacao_aluno_img.cadastro.campo.aluno.nao.informado")) {
			// MensagemLyceum.get is called twice, once for the test and once for the return value;
			// every branch below repeats this pattern.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			// Example: if MensagemLyceum has no entry and returns the key string unchanged, the
			// equality holds and this default text is used.
			return "Campo aluno não informado.";
		}
		else if (chave.equals("lyceum.ly_autorizacao_aluno_img.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo aluno não permitido.";
		}
		else if (chave.equals("lyceum.ly_autorizacao_aluno_img.cadastro.campo.solicitacao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo solicitacao não informado.";
		}
		else if (chave.equals("lyceum.ly_autorizacao_aluno_img.cadastro.tamanho.campo.solicitacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo solicitacao não permitido.";
		}
		else if (chave.equals("lyceum.ly_autorizacao_aluno_img.cadastro.campo.item_solicitacao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo item_solicitacao não informado.";
		}
		else if (chave.equals("lyceum.ly_autorizacao_aluno_img.cadastro.tamanho.campo.item_solicitacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo item_solicitacao não permitido.";
		}
		else if (chave.equals("lyceum.ly_autorizacao_aluno_img.cadastro.campo.imagem.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo imagem não informado.";
		}
		else if (chave.equals("lyceum.ly_autorizacao_aluno_img.cadastro.tamanho.campo.imagem.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo imagem não permitido.";
		}
		else if (chave.equals("lyceum.ly_autorizacao_aluno_img.cadastro.campo.codigo_hash.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo codigo_hash não informado.";
		}
		else if (chave.equals("lyceum.ly_autorizacao_aluno_img.cadastro.tamanho.campo.codigo_hash.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo codigo_hash não permitido.";
		}
		else if (chave.equals("lyceum.ly_autorizacao_aluno_img.cadastro.autorizacaoalunoimg.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "AutorizacaoAlunoImg não cadastrado.";
		}
		else if (chave.equals("lyceum.ly_autorizacao_aluno_img.cadastro.autorizacaoalunoimg.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "AutorizacaoAlunoImg já cadastrado.";
		}
		// Unrecognised keys pass through as they are, so a mistyped key from a caller appears raw
		// in the exception text.
		return chave;
	}


	/**
	 * Checks the five columns in declaration order and stops at the first one that fails, so an
	 * entity missing both aluno and imagem reports only aluno.
	 */
	protected void validarNull(Ly_autorizacao_aluno_img entidade, boolean validaIdentity) {

		if(Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_autorizacao_aluno_img.cadastro.campo.aluno.nao.informado"));
		}

		// The numeric key fields go through the same Validacoes.ehNullOuVazio check as the text
		// columns.
		if(Validacoes.ehNullOuVazio(entidade.getSolicitacao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_autorizacao_aluno_img.cadastro.campo.solicitacao.nao.informado"));
		}

		if(Validacoes.ehNullOuVazio(entidade.getItem_solicitacao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_autorizacao_aluno_img.cadastro.campo.item_solicitacao.nao.informado"));
		}

		// imagem is mandatory, so a row without image content fails validation.
		if(Validacoes.ehNullOuVazio(entidade.getImagem())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_autorizacao_aluno_img.cadastro.campo.imagem.nao.informado"));
		}

		if(Validacoes.ehNullOuVazio(entidade.getCodigo_hash())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_autorizacao_aluno_img.cadastro.campo.codigo_hash.nao.informado"));
		}
	}

	/**
	 * Rejects values longer than the column sizes declared in getDefinicaoColunas and skips null
	 * fields, which validarNull covers. Numbers are measured by their decimal string, so
	 * 9999999999 (10 characters) passes while 10000000000 (11) fails.
	 */
	protected void validarTamanhoCampos(Ly_autorizacao_aluno_img entidade) {

		// Example: a 21-character aluno code exceeds the 20 declared for ALUNO and is rejected.
		if(entidade.getAluno() != null && entidade.getAluno().length()>20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_autorizacao_aluno_img.cadastro.tamanho.campo.aluno.nao.permitido"));
		}

		// A minus sign counts toward the length: Long -123456789 becomes "-123456789", ten
		// characters, and is accepted.
		if(entidade.getSolicitacao() != null && entidade.getSolicitacao().toString().length()>10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_autorizacao_aluno_img.cadastro.tamanho.campo.solicitacao.nao.permitido"));
		}

		if(entidade.getItem_solicitacao() != null && entidade.getItem_solicitacao().toString().length()>10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_autorizacao_aluno_img.cadastro.tamanho.campo.item_solicitacao.nao.permitido"));
		}

		if(entidade.getImagem() != null && entidade.getImagem().length()>Integer.MAX_VALUE) {
			throw new LyceumException(getErrorMessage("lyceum.ly_autorizacao_aluno_img.cadastro.tamanho.campo.imagem.nao.permitido"));
		}

		// Example: a 31-character hash fails here, while a 30-character one passes.
		if(entidade.getCodigo_hash() != null && entidade.getCodigo_hash().length()>30) {
			throw new LyceumException(getErrorMessage("lyceum.ly_autorizacao_aluno_img.cadastro.tamanho.campo.codigo_hash.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity to check from the operation. Insertion checks only the new entity and
	 * removal only the old one. Alteration checks both, the new entity first, so an error in the
	 * new entity is the one reported. Any other OperacaoDAO value passes with no checks.
	 */
	@Override
	protected void validarCampos(Ly_autorizacao_aluno_img entidadeVelha, Ly_autorizacao_aluno_img entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO) {
			this.validarNull(entidadeNova, false);
			this.validarTamanhoCampos(entidadeNova);

		} else if (operacao == OperacaoDAO.REMOCAO) {
			// On removal the stored row is the subject, so the old entity must still be complete
			// and within size limits.
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);

		} else if (operacao == OperacaoDAO.ALTERACAO) {
			this.validarNull(entidadeNova, true);
			this.validarTamanhoCampos(entidadeNova);
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
	}


	/**
	 * Verifies the key through getRepositorio().existePK against the Ly_autorizacao_aluno_img
	 * class, and each operation requires a different outcome.
	 */
	@Override
	protected void validarPrimaryKey(Ly_autorizacao_aluno_img entidadeVelha, Ly_autorizacao_aluno_img entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {
			// Removal fails both for a null key and for a key that has no stored row.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_autorizacao_aluno_img.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_autorizacao_aluno_img.cadastro.autorizacaoalunoimg.nao.cadastrado"));
			}

		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// For alteration, a null key on the new entity skips the lookup; only a non-null key
			// that does not exist is rejected.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_autorizacao_aluno_img.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_autorizacao_aluno_img.cadastro.autorizacaoalunoimg.nao.cadastrado"));
			}

		} else if (operacao == OperacaoDAO.INSERCAO) {
			// Insertion rejects a key that already exists; a null key is let through without any
			// lookup.
			if ((entidadeNova.getPK() != null) && getRepositorio().existePK(entidadeNova.getPK(), Ly_autorizacao_aluno_img.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_autorizacao_aluno_img.cadastro.autorizacaoalunoimg.ja.cadastrado"));
			}
		}
	}

	/**
	 * Calls a_APrI_LY_AUTORIZACAO_ALUNO_IMG with the entity's five columns and lets the procedure
	 * rewrite them: parameters 2 to 6 are in/out, and their values after execution replace the
	 * entity's fields. The result is whatever the procedure leaves in parameter 1, which may be
	 * null.
	 */
	@Override
	protected String executePrI(Ly_autorizacao_aluno_img entidade) {

		// When existeEP reports the procedure absent, the method returns null without touching the
		// connection; every execute method opens with the same guard.
		if (!existeEP("a_APrI_LY_AUTORIZACAO_ALUNO_IMG")) {
			return null;
		}

		// The connection belongs to the repository, and the try-with-resources block closes only
		// the statement.
		Connection conn = getRepositorio().getConnection();
		String erro     = "";

		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AUTORIZACAO_ALUNO_IMG(?,?,?,?,?,?)}")) {
			// Slot 1 is sent as null and registered below as an output, so it serves only as the
			// procedure's message channel.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			// Long values are converted to BigDecimal for NUMERIC parameters, and a null Long is
			// sent as SQL NULL rather than being unboxed.
			stmt.setBigDecimal(3, entidade.getSolicitacao() != null ? new java.math.BigDecimal(entidade.getSolicitacao()) : null );
			stmt.setBigDecimal(4, entidade.getItem_solicitacao() != null ? new java.math.BigDecimal(entidade.getItem_solicitacao()) : null );
			stmt.setString(5, entidade.getImagem());
			stmt.setString(6, entidade.getCodigo_hash());

			// Registering slots 2 to 6 as outputs as well makes them in/out; the SQL types match
			// the setters, with LONGVARCHAR for the unbounded IMAGEM text.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.LONGVARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);


			stmt.execute();

			// Retorno do executor de pré-inserção
			erro = stmt.getString(1);
			// The write-back runs only after a successful execute, so a failing call leaves the
			// entity unchanged.
			entidade.setAluno(stmt.getString(2));
			// getString is tested first because getLong maps SQL NULL to 0; without the test, a
			// procedure that clears SOLICITACAO would store 0 instead of null.
			entidade.setSolicitacao(stmt.getString(3) != null ? stmt.getLong(3) : null);
			entidade.setItem_solicitacao(stmt.getString(4) != null ? stmt.getLong(4) : null);
			entidade.setImagem(stmt.getString(5));
			entidade.setCodigo_hash(stmt.getString(6));
		} catch (java.sql.SQLException e) {
			// Any SQLException, whatever its vendor error code, is rethrown as
			// TechneApplicationException carrying only the driver message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		// The initial empty string is always replaced by slot 1 once execute succeeds.
		return erro;
	}

	/**
	 * Same call shape as executePrI, against a_APoI_LY_AUTORIZACAO_ALUNO_IMG, but only parameter 1
	 * is registered as output, so the procedure can return a message but cannot change the entity.
	 */
	@Override
	protected String executePoI(Ly_autorizacao_aluno_img entidade) {

		if (!existeEP("a_APoI_LY_AUTORIZACAO_ALUNO_IMG")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro     = "";

		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AUTORIZACAO_ALUNO_IMG(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, entidade.getSolicitacao() != null ? new java.math.BigDecimal(entidade.getSolicitacao()) : null );
			stmt.setBigDecimal(4, entidade.getItem_solicitacao() != null ? new java.math.BigDecimal(entidade.getItem_solicitacao()) : null );
			stmt.setString(5, entidade.getImagem());
			stmt.setString(6, entidade.getCodigo_hash());

			// Slots 2 to 6 stay plain inputs, so nothing is read back from them.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);


			stmt.execute();

			// Retorno do executor de pós-inserção
			erro = stmt.getString(1);
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}
	/**
	 * Sends both versions of the row to a_APrU_LY_AUTORIZACAO_ALUNO_IMG, with slots 2 to 6 holding
	 * the old values and slots 7 to 11 the new ones. The method takes the new entity first, but
	 * the procedure receives the old one first.
	 */
	@Override
	protected String executePrU(Ly_autorizacao_aluno_img entidadeNova, Ly_autorizacao_aluno_img entidadeVelha) {

		if (!existeEP("a_APrU_LY_AUTORIZACAO_ALUNO_IMG")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro     = "";

		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AUTORIZACAO_ALUNO_IMG(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// The old values are input only, so the procedure can read the original row but not
			// rewrite it.
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setBigDecimal(3, entidadeVelha.getSolicitacao() != null ? new java.math.BigDecimal(entidadeVelha.getSolicitacao()) : null );
			stmt.setBigDecimal(4, entidadeVelha.getItem_solicitacao() != null ? new java.math.BigDecimal(entidadeVelha.getItem_solicitacao()) : null );
			stmt.setString(5, entidadeVelha.getImagem());
			stmt.setString(6, entidadeVelha.getCodigo_hash());
			stmt.setString(7, entidadeNova.getAluno());
			stmt.setBigDecimal(8, entidadeNova.getSolicitacao() != null ? new java.math.BigDecimal(entidadeNova.getSolicitacao()) : null );
			stmt.setBigDecimal(9, entidadeNova.getItem_solicitacao() != null ? new java.math.BigDecimal(entidadeNova.getItem_solicitacao()) : null );
			stmt.setString(10, entidadeNova.getImagem());
			stmt.setString(11, entidadeNova.getCodigo_hash());

			// Only the message slot and the new-value slots 7 to 11 are registered as outputs.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.LONGVARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);


			stmt.execute();

			// Retorno do executor de pré-alteração
			erro = stmt.getString(1);
			// The procedure's outputs replace the fields of entidadeNova, and entidadeVelha is
			// left as passed. Example: if the procedure puts a new hash in slot 11, that hash
			// becomes entidadeNova.getCodigo_hash().
			entidadeNova.setAluno(stmt.getString(7));
			entidadeNova.setSolicitacao(stmt.getString(8) != null ? stmt.getLong(8) : null);
			entidadeNova.setItem_solicitacao(stmt.getString(9) != null ? stmt.getLong(9) : null);
			entidadeNova.setImagem(stmt.getString(10));
			entidadeNova.setCodigo_hash(stmt.getString(11));
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Same parameter layout as executePrU, old values first and then new ones, against
	 * a_APoU_LY_AUTORIZACAO_ALUNO_IMG. Only the message in slot 1 is read back, and neither entity
	 * changes.
	 */
	@Override
	protected String executePoU(Ly_autorizacao_aluno_img entidadeNova, Ly_autorizacao_aluno_img entidadeVelha) {

		if (!existeEP("a_APoU_LY_AUTORIZACAO_ALUNO_IMG")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro     = "";

		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AUTORIZACAO_ALUNO_IMG(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setBigDecimal(3, entidadeVelha.getSolicitacao() != null ? new java.math.BigDecimal(entidadeVelha.getSolicitacao()) : null );
			stmt.setBigDecimal(4, entidadeVelha.getItem_solicitacao() != null ? new java.math.BigDecimal(entidadeVelha.getItem_solicitacao()) : null );
			stmt.setString(5, entidadeVelha.getImagem());
			stmt.setString(6, entidadeVelha.getCodigo_hash());
			stmt.setString(7, entidadeNova.getAluno());
			stmt.setBigDecimal(8, entidadeNova.getSolicitacao() != null ? new java.math.BigDecimal(entidadeNova.getSolicitacao()) : null );
			stmt.setBigDecimal(9, entidadeNova.getItem_solicitacao() != null ? new java.math.BigDecimal(entidadeNova.getItem_solicitacao()) : null );
			stmt.setString(10, entidadeNova.getImagem());
			stmt.setString(11, entidadeNova.getCodigo_hash());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);


			stmt.execute();

			// Retorno do executor de pós-alteração
			erro = stmt.getString(1);
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}
	/**
	 * Same layout as executePrI, but it targets a_APrD_LY_AUTORIZACAO_ALUNO_IMG and writes slots 2
	 * to 6 back into the entity being removed.
	 */
	@Override
	protected String executePrD(Ly_autorizacao_aluno_img entidade) {

		if (!existeEP("a_APrD_LY_AUTORIZACAO_ALUNO_IMG")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro     = "";

		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AUTORIZACAO_ALUNO_IMG(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, entidade.getSolicitacao() != null ? new java.math.BigDecimal(entidade.getSolicitacao()) : null );
			stmt.setBigDecimal(4, entidade.getItem_solicitacao() != null ? new java.math.BigDecimal(entidade.getItem_solicitacao()) : null );
			stmt.setString(5, entidade.getImagem());
			stmt.setString(6, entidade.getCodigo_hash());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.LONGVARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);


			stmt.execute();

			// Retorno do executor de pré-remoção
			erro = stmt.getString(1);
			// The procedure's returned values replace the entity's fields, so later steps of the
			// removal may see values that differ from what the caller passed in.
			entidade.setAluno(stmt.getString(2));
			entidade.setSolicitacao(stmt.getString(3) != null ? stmt.getLong(3) : null);
			entidade.setItem_solicitacao(stmt.getString(4) != null ? stmt.getLong(4) : null);
			entidade.setImagem(stmt.getString(5));
			entidade.setCodigo_hash(stmt.getString(6));
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Calls a_APoD_LY_AUTORIZACAO_ALUNO_IMG with the removed row's values and returns only its
	 * slot 1 message, or null when existeEP reports the procedure absent.
	 */
	@Override
	protected String executePoD(Ly_autorizacao_aluno_img entidade) {

		if (!existeEP("a_APoD_LY_AUTORIZACAO_ALUNO_IMG")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro     = "";

		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AUTORIZACAO_ALUNO_IMG(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, entidade.getSolicitacao() != null ? new java.math.BigDecimal(entidade.getSolicitacao()) : null );
			stmt.setBigDecimal(4, entidade.getItem_solicitacao() != null ? new java.math.BigDecimal(entidade.getItem_solicitacao()) : null );
			stmt.setString(5, entidade.getImagem());
			stmt.setString(6, entidade.getCodigo_hash());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);


			stmt.execute();

			// Retorno do executor de pós-remoção
			erro = stmt.getString(1);
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		// A null result can mean either that no procedure ran or that the procedure left slot 1 as
		// null.
		return erro;
	}
}
