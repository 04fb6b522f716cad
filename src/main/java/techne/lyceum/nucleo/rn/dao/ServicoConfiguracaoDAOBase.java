/*
 * Validates changes to rows of LY_CONFIGURACAO, where each row ties a CONFIGURACAO text to
 * optional CURSO, UNIDADE_ENS and TIPO_CURSO values under a numeric CHAVE. The overridden validar*
 * hooks branch on the OperacaoDAO value and compare the old entity with the new one. Every rule
 * they enforce fails by throwing a LyceumException whose text comes from getErrorMessage. Each
 * execute* method calls an optional stored procedure named for its operation and phase, and
 * returns null when that procedure is absent. Pre-procedures may rewrite entity fields through
 * output parameters, while post-procedures only report a message.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_configuracao;

/**
 * Generic over Ly_configuracao, so every hook below receives entities of that type and the
 * repository key lookups pass Ly_configuracao.class.
 */
public abstract class ServicoConfiguracaoDAOBase extends ServicoDAO<Ly_configuracao> {

	public String getTabela() {
		return "LY_CONFIGURACAO";
	}

	/**
	 * Builds a fresh list on each call with one descriptor per column, giving its name, type code
	 * and size. The sizes 10, 255 and 20 are the same limits validarTamanhoCampos enforces in
	 * Java.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// CHAVE is numeric with 10 digits, so a Long key such as 12345678901 (11 digits) exceeds
		// it.
		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "T_NUMERO");
		chave.put("tamanhoColuna", 10);
		listaColunas.add(chave);

		DataMap configuracao = new DataMap();
		configuracao.put("nomeColuna", "CONFIGURACAO");
		configuracao.put("tipoColuna", "T_ALFA_HUGE");
		configuracao.put("tamanhoColuna", 255);
		listaColunas.add(configuracao);

		DataMap unidade_ens = new DataMap();
		unidade_ens.put("nomeColuna", "UNIDADE_ENS");
		unidade_ens.put("tipoColuna", "T_CODIGO");
		unidade_ens.put("tamanhoColuna", 20);
		listaColunas.add(unidade_ens);

		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", 20);
		listaColunas.add(curso);

		DataMap tipo_curso = new DataMap();
		tipo_curso.put("nomeColuna", "TIPO_CURSO");
		tipo_curso.put("tipoColuna", "T_CODIGO");
		tipo_curso.put("tamanhoColuna", 20);
		listaColunas.add(tipo_curso);

		return listaColunas;
	}

	/**
	 * Maps a message key to display text. For each known key the text from MensagemLyceum is used,
	 * but when that lookup returns the key itself unchanged, the hard-coded Portuguese default is
	 * returned instead. Unknown keys fall through to the final else and come back verbatim, so a
	 * misspelled key appears as the raw key in the exception. A null key throws
	 * NullPointerException at the first comparison.
	 */
	public String getErrorMessage(String chave) {
		String mensagem = "";

		if (chave.equals("lyceum.ly_configuracao.cadastro.campo.chave.nao.informado")) {
			mensagem = chave.equals(MensagemLyceum.get(chave)) ? "Campo chave não informado." : MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_configuracao.cadastro.tamanho.campo.chave.nao.permitido")) {
			mensagem = chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo chave não permitido." : MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_configuracao.cadastro.campo.configuracao.nao.informado")) {
			mensagem = chave.equals(MensagemLyceum.get(chave)) ? "Campo configuracao não informado." : MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_configuracao.cadastro.tamanho.campo.configuracao.nao.permitido")) {
			mensagem = chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo configuracao não permitido." : MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_configuracao.cadastro.tamanho.campo.unidade_ens.nao.permitido")) {
			mensagem = chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo unidade_ens não permitido." : MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_configuracao.cadastro.tamanho.campo.curso.nao.permitido")) {
			mensagem = chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo curso não permitido." : MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_configuracao.cadastro.tamanho.campo.tipo_curso.nao.permitido")) {
			mensagem = chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo tipo_curso não permitido." : MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_configuracao.cadastro.configuracao.nao.cadastrado")) {
			mensagem = chave.equals(MensagemLyceum.get(chave)) ? "Configuracao não cadastrado." : MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_configuracao.cadastro.configuracao.ja.cadastrado")) {
			mensagem = chave.equals(MensagemLyceum.get(chave)) ? "Configuracao já cadastrado." : MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_configuracao.cadastro.configuracao.uklyconfiguracao.ja.cadastrado")) {
			// The text names the three columns of the unique key checked in
			// validarUniqueKeyUkLyConfiguracao; TIPO_CURSO is not part of it.
			mensagem = chave.equals(MensagemLyceum.get(chave)) ? "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: CURSO,UNIDADE_ENS,CONFIGURACAO" : MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_configuracao.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.configuracao")) {
			// The insercao and alteracao pairs here are reached through keys that the foreign-key
			// validators build at run time from the operation name, not through literals.
			mensagem = chave.equals(MensagemLyceum.get(chave)) ? "Inserção não permitida: não existe Curso associado a Configuracao." : MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_configuracao.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.configuracao")) {
			mensagem = chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: não existe Curso associado a Configuracao." : MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_configuracao.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.configuracao")) {
			mensagem = chave.equals(MensagemLyceum.get(chave)) ? "Inserção não permitida: não existe UnidadeEnsino associado a Configuracao." : MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_configuracao.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.configuracao")) {
			mensagem = chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: não existe UnidadeEnsino associado a Configuracao." : MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_configuracao.cadastro.insercao.nao.permitida.nao.existe.tipocurso.associado.a.configuracao")) {
			mensagem = chave.equals(MensagemLyceum.get(chave)) ? "Inserção não permitida: não existe TipoCurso associado a Configuracao." : MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_configuracao.cadastro.alteracao.nao.permitida.nao.existe.tipocurso.associado.a.configuracao")) {
			mensagem = chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: não existe TipoCurso associado a Configuracao." : MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_configuracao.cadastro.remocao.nao.permitida.existe.configuracao.associado.a.paramconfiguracao")) {
			// Reached from validarReferenceFkParamconfigConfig when a removal is blocked.
			mensagem = chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe Configuracao associado a ParamConfiguracao." : MensagemLyceum.get(chave);
		} else if (chave.equals("lyceum.ly_configuracao.cadastro.alteracao.nao.permitida.existe.configuracao.associado.a.paramconfiguracao")) {
			mensagem = chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe Configuracao associado a ParamConfiguracao." : MensagemLyceum.get(chave);
		} else
			mensagem = chave;

		return mensagem;
	}

	/**
	 * Checks required fields. CHAVE is required only when validaIdentity is true, which
	 * validarCampos passes for removal and alteration but not for insertion, so a new row may
	 * arrive without a key. CONFIGURACAO is required in every case, and Validacoes.ehNullOuVazio
	 * decides what counts as empty.
	 */
	protected void validarNull(Ly_configuracao entidade, boolean validaIdentity) {

		if (Validacoes.ehNullOuVazio(entidade.getChave()) && validaIdentity)
			throw new LyceumException(getErrorMessage("lyceum.ly_configuracao.cadastro.campo.chave.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getConfiguracao()))
			throw new LyceumException(getErrorMessage("lyceum.ly_configuracao.cadastro.campo.configuracao.nao.informado"));
	}

	/**
	 * Enforces the column sizes from getDefinicaoColunas. Null fields pass, since absence is
	 * handled by validarNull. The first oversized field found throws, in the order CHAVE,
	 * CONFIGURACAO, UNIDADE_ENS, CURSO, TIPO_CURSO.
	 */
	protected void validarTamanhoCampos(Ly_configuracao entidade) {

		// CHAVE is measured by its decimal text: 9999999999 passes with 10 characters. A negative
		// key also counts its minus sign as one character.
		if (entidade.getChave() != null && entidade.getChave().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_configuracao.cadastro.tamanho.campo.chave.nao.permitido"));

		if (entidade.getConfiguracao() != null && entidade.getConfiguracao().length() > 255)
			throw new LyceumException(getErrorMessage("lyceum.ly_configuracao.cadastro.tamanho.campo.configuracao.nao.permitido"));

		if (entidade.getUnidade_ens() != null && entidade.getUnidade_ens().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_configuracao.cadastro.tamanho.campo.unidade_ens.nao.permitido"));

		if (entidade.getCurso() != null && entidade.getCurso().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_configuracao.cadastro.tamanho.campo.curso.nao.permitido"));

		if (entidade.getTipo_curso() != null && entidade.getTipo_curso().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_configuracao.cadastro.tamanho.campo.tipo_curso.nao.permitido"));

	}

	/**
	 * Runs the null and size checks on whichever entity the operation touches. Insertion checks
	 * only the new entity and removal only the old one. Alteration checks both, new first, so the
	 * new entity's errors are the ones reported. Any other operation value passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_configuracao entidadeVelha, Ly_configuracao entidadeNova, OperacaoDAO operacao) {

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
	 * Confirms the row exists before it is changed or removed; insertion is not checked here. For
	 * removal, a null PK counts as not registered. For alteration, a null PK on the new entity
	 * skips the lookup entirely.
	 */
	@Override
	protected void validarPrimaryKey(Ly_configuracao entidadeVelha, Ly_configuracao entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {
			// The short-circuit keeps existePK from ever receiving a null key.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_configuracao.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_configuracao.cadastro.configuracao.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_configuracao.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_configuracao.cadastro.configuracao.nao.cadastrado"));
		}
	}

	/**
	 * Enforces uniqueness of the (CURSO, UNIDADE_ENS, CONFIGURACAO) triple for insertions and
	 * alterations; removals pass through. An alteration that leaves all three unchanged is
	 * skipped, because otherwise the query would find the row being edited and report it as a
	 * duplicate.
	 */
	protected void validarUniqueKeyUkLyConfiguracao(Ly_configuracao entidadeVelha, Ly_configuracao entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			// Equality here ignores case and treats two nulls as equal. An old CURSO of "ADM" with
			// a new "adm" counts as unchanged and returns early. An old null with a new "ADM"
			// fails the first test and goes on to the query.
			if (operacao == OperacaoDAO.ALTERACAO)
				if (((entidadeVelha.getCurso() == null && entidadeNova.getCurso() == null)
						|| (entidadeVelha.getCurso() != null && entidadeVelha.getCurso().equalsIgnoreCase(entidadeNova.getCurso())))
						&& ((entidadeVelha.getUnidade_ens() == null && entidadeNova.getUnidade_ens() == null)
								|| (entidadeVelha.getUnidade_ens() != null && entidadeVelha.getUnidade_ens().equalsIgnoreCase(entidadeNova.getUnidade_ens())))
						&& ((entidadeVelha.getConfiguracao() == null && entidadeNova.getConfiguracao() == null)
								|| (entidadeVelha.getConfiguracao() != null && entidadeVelha.getConfiguracao().equalsIgnoreCase(entidadeNova.getConfiguracao()))))
					return;

			// Plain = never matches NULL in SQL, so each nullable column also accepts the case
			// where both the stored value and the parameter are null. CONFIGURACAO needs no such
			// branch because validarNull already rejects a null value.
			String query = " SELECT DISTINCT 1 FROM LY_CONFIGURACAO WHERE " + " (CURSO = :curso or ( CURSO is null and :curso is null) ) " + " AND "
					+ " (UNIDADE_ENS = :unidade_ens or ( UNIDADE_ENS is null and :unidade_ens is null) ) " + " AND " + " CONFIGURACAO = :configuracao ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso", entidadeNova.getCurso());
			params.put("unidade_ens", entidadeNova.getUnidade_ens());
			params.put("configuracao", entidadeNova.getConfiguracao());

			// Any matching row counts as a conflict, even one whose TIPO_CURSO differs.
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_configuracao.cadastro.configuracao.uklyconfiguracao.ja.cadastrado"));
		}

	}

	/**
	 * Delegates to the single unique-key check defined in this class.
	 */
	@Override
	protected void validarUniqueKey(Ly_configuracao entidadeVelha, Ly_configuracao entidadeNova, OperacaoDAO operacao) {
		validarUniqueKeyUkLyConfiguracao(entidadeVelha, entidadeNova, operacao);

	}

	/**
	 * Requires a non-null CURSO on the new entity to exist in LY_CURSO, for insertions and
	 * alterations only. A null CURSO is allowed and skips the lookup. Unlike the unique-key test,
	 * this comparison is case-sensitive, so changing "ADM" to "adm" triggers a lookup.
	 */
	protected void validarForeignKeyFkConfiguracaoCurso(Ly_configuracao entidadeVelha, Ly_configuracao entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			if (entidadeNova.getCurso() == null)
				return;

			// an unchanged value needs no new check
			if (operacao == OperacaoDAO.ALTERACAO)
				if (entidadeNova.getCurso().equals(entidadeVelha.getCurso()))
					return;

			String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE " + " LY_CURSO.CURSO = :curso ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso", entidadeNova.getCurso());

			// The error key is assembled from the lower-cased operation name. If that name is
			// alteracao, the key ends in
			// alteracao.nao.permitida.nao.existe.curso.associado.a.configuracao, which
			// getErrorMessage recognizes. Any other name yields a key with no branch, so the raw
			// key becomes the message.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_configuracao.cadastro." + operacao.toString().toLowerCase()
						+ ".nao.permitida.nao.existe.curso.associado.a.configuracao"));
		}

	}

	/**
	 * Same pattern as the CURSO check, against LY_UNIDADE_ENSINO.UNIDADE_ENS. Null values, or
	 * unchanged values on alteration, need no lookup.
	 */
	protected void validarForeignKeyFkConfiguracaoUnid(Ly_configuracao entidadeVelha, Ly_configuracao entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			if (entidadeNova.getUnidade_ens() == null)
				return;

			if (operacao == OperacaoDAO.ALTERACAO)
				if (entidadeNova.getUnidade_ens().equals(entidadeVelha.getUnidade_ens()))
					return;

			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE " + " LY_UNIDADE_ENSINO.UNIDADE_ENS = :unidade_ens ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeNova.getUnidade_ens());

			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(
						"lyceum.ly_configuracao.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.unidadeensino.associado.a.configuracao"));
		}

	}

	/**
	 * Same pattern again for TIPO_CURSO. Its value is looked up in the TIPO column of
	 * LY_TIPO_CURSO, not in a column of the same name.
	 */
	protected void validarForeignKeyLyConfiguracaoLyTipoCursoFk(Ly_configuracao entidadeVelha, Ly_configuracao entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			if (entidadeNova.getTipo_curso() == null)
				return;

			if (operacao == OperacaoDAO.ALTERACAO)
				if (entidadeNova.getTipo_curso().equals(entidadeVelha.getTipo_curso()))
					return;

			String query = " SELECT DISTINCT 1 FROM LY_TIPO_CURSO WHERE " + " LY_TIPO_CURSO.TIPO = :tipo_curso ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("tipo_curso", entidadeNova.getTipo_curso());

			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(
						"lyceum.ly_configuracao.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.tipocurso.associado.a.configuracao"));
		}

	}

	/**
	 * Runs the three foreign-key checks in a fixed order, so when several references are missing,
	 * the CURSO error is the one reported. Each check ignores removals.
	 */
	@Override
	protected void validarForeignKey(Ly_configuracao entidadeVelha, Ly_configuracao entidadeNova, OperacaoDAO operacao) {

		validarForeignKeyFkConfiguracaoCurso(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkConfiguracaoUnid(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyLyConfiguracaoLyTipoCursoFk(entidadeVelha, entidadeNova, operacao);

	}

	/**
	 * Blocks removal while any LY_PARAM_CONFIGURACAO row still refers to the old row's CHAVE;
	 * other operations pass. Only the old entity is read.
	 */
	protected void validarReferenceFkParamconfigConfig(Ly_configuracao entidadeVelha, Ly_configuracao entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_PARAM_CONFIGURACAO WHERE " + " LY_PARAM_CONFIGURACAO.CHAVE = :chave ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("chave", entidadeVelha.getChave());

			// With remocao as the lower-cased operation name, this builds the key matched by the
			// remocao branch of getErrorMessage.
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(
						"lyceum.ly_configuracao.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.configuracao.associado.a.paramconfiguracao"));
		}

	}

	@Override
	protected void validarReferencias(Ly_configuracao entidadeVelha, Ly_configuracao entidadeNova, OperacaoDAO operacao) {

		validarReferenceFkParamconfigConfig(entidadeVelha, entidadeNova, operacao);

	}

	/**
	 * Pre-insert hook. Parameter 1 is an in/out text slot that starts as null and carries the
	 * procedure's message back. Parameters 2 to 6 send the entity's fields; because they are also
	 * registered as outputs, the procedure can rewrite them, and those values are copied back into
	 * the entity.
	 */
	@Override
	protected String executePrI(Ly_configuracao entidade) {

		// When the procedure is absent, the method returns null without touching the connection.
		if (!existeEP("a_APrI_LY_CONFIGURACAO"))
			return null;

		// The try-with-resources closes only the statement; the connection comes from the
		// repository and is left open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONFIGURACAO(?,?,?,?,?,?)}")) {


			stmt.setString(1, null);

			// CHAVE travels as NUMERIC through BigDecimal; a null key is sent as SQL NULL.
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);

			stmt.setString(3, entidade.getConfiguracao());

			stmt.setString(4, entidade.getUnidade_ens());

			stmt.setString(5, entidade.getCurso());

			stmt.setString(6, entidade.getTipo_curso());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);

			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			// getLong returns 0 for SQL NULL, so reading the String first tells a null key apart
			// from a real zero and keeps it null.
			entidade.setChave(stmt.getString(2) != null ? stmt.getLong(2) : null);

			entidade.setConfiguracao(stmt.getString(3));

			entidade.setUnidade_ens(stmt.getString(4));

			entidade.setCurso(stmt.getString(5));

			entidade.setTipo_curso(stmt.getString(6));

			return erro;

		} catch (SQLException e) {
			// Any SQLException, whatever its error code, is rethrown as a
			// TechneApplicationException carrying the driver's message.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Post-insert hook. It sends the same six parameters as the pre-insert call but registers only
	 * parameter 1 as output. The procedure can report a message, but any change it makes to the
	 * fields is not read back.
	 */
	@Override
	protected String executePoI(Ly_configuracao entidade) {

		if (!existeEP("a_APoI_LY_CONFIGURACAO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONFIGURACAO(?,?,?,?,?,?)}")) {


			stmt.setString(1, null);

			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);

			stmt.setString(3, entidade.getConfiguracao());

			stmt.setString(4, entidade.getUnidade_ens());

			stmt.setString(5, entidade.getCurso());

			stmt.setString(6, entidade.getTipo_curso());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Pre-update hook with eleven parameters: 1 is the message slot, 2 to 6 hold the old row and 7
	 * to 11 the new row. The procedure takes the old row first, even though this method receives
	 * the new entity first. Only the new-row slots are outputs, so the procedure may rewrite
	 * entidadeNova while entidadeVelha is left as it was.
	 */
	@Override
	protected String executePrU(Ly_configuracao entidadeNova, Ly_configuracao entidadeVelha) {

		if (!existeEP("a_APrU_LY_CONFIGURACAO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONFIGURACAO(?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);

			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);

			stmt.setString(3, entidadeVelha.getConfiguracao());

			stmt.setString(4, entidadeVelha.getUnidade_ens());

			stmt.setString(5, entidadeVelha.getCurso());

			stmt.setString(6, entidadeVelha.getTipo_curso());

			stmt.setBigDecimal(7, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);

			stmt.setString(8, entidadeNova.getConfiguracao());

			stmt.setString(9, entidadeNova.getUnidade_ens());

			stmt.setString(10, entidadeNova.getCurso());

			stmt.setString(11, entidadeNova.getTipo_curso());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);

			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			// Same null-safe read of the key as in executePrI, here at position 7.
			entidadeNova.setChave(stmt.getString(7) != null ? stmt.getLong(7) : null);

			entidadeNova.setConfiguracao(stmt.getString(8));

			entidadeNova.setUnidade_ens(stmt.getString(9));

			entidadeNova.setCurso(stmt.getString(10));

			entidadeNova.setTipo_curso(stmt.getString(11));

			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Post-update hook. It sends the same eleven inputs as executePrU but reads back only the
	 * message in parameter 1.
	 */
	@Override
	protected String executePoU(Ly_configuracao entidadeNova, Ly_configuracao entidadeVelha) {

		if (!existeEP("a_APoU_LY_CONFIGURACAO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONFIGURACAO(?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);

			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);

			stmt.setString(3, entidadeVelha.getConfiguracao());

			stmt.setString(4, entidadeVelha.getUnidade_ens());

			stmt.setString(5, entidadeVelha.getCurso());

			stmt.setString(6, entidadeVelha.getTipo_curso());

			stmt.setBigDecimal(7, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);

			stmt.setString(8, entidadeNova.getConfiguracao());

			stmt.setString(9, entidadeNova.getUnidade_ens());

			stmt.setString(10, entidadeNova.getCurso());

			stmt.setString(11, entidadeNova.getTipo_curso());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Pre-delete hook, mirroring executePrI. The fields of the row being removed go in at
	 * positions 2 to 6, and whatever the procedure leaves there is copied back into the entity.
	 */
	@Override
	protected String executePrD(Ly_configuracao entidade) {

		if (!existeEP("a_APrD_LY_CONFIGURACAO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONFIGURACAO(?,?,?,?,?,?)}")) {


			stmt.setString(1, null);

			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);

			stmt.setString(3, entidade.getConfiguracao());

			stmt.setString(4, entidade.getUnidade_ens());

			stmt.setString(5, entidade.getCurso());

			stmt.setString(6, entidade.getTipo_curso());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);

			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			// Null-safe key read, as in the pre-insert hook.
			entidade.setChave(stmt.getString(2) != null ? stmt.getLong(2) : null);

			entidade.setConfiguracao(stmt.getString(3));

			entidade.setUnidade_ens(stmt.getString(4));

			entidade.setCurso(stmt.getString(5));

			entidade.setTipo_curso(stmt.getString(6));

			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Post-delete hook. It sends the removed row's fields and reads back only the message in
	 * parameter 1.
	 */
	@Override
	protected String executePoD(Ly_configuracao entidade) {

		if (!existeEP("a_APoD_LY_CONFIGURACAO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONFIGURACAO(?,?,?,?,?,?)}")) {


			stmt.setString(1, null);

			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);

			stmt.setString(3, entidade.getConfiguracao());

			stmt.setString(4, entidade.getUnidade_ens());

			stmt.setString(5, entidade.getCurso());

			stmt.setString(6, entidade.getTipo_curso());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			// The message is returned exactly as the procedure left it, null included.
			erro = stmt.getString(1);

			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

}
