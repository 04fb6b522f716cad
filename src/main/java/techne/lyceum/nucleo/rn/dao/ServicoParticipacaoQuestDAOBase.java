/*
 * Checks LY_PARTICIPACAO_QUEST rows before they are inserted, updated or removed, and runs
 * optional database procedures around each of those operations. validarCampos checks that fields
 * are present and not too long, using the same sizes that getDefinicaoColunas declares.
 * validarPrimaryKey asks the repository whether the key exists, and validarForeignKey looks for
 * matching rows in LY_AVALIADOR and LY_APLIC_QUESTIONARIO. Each validation failure throws
 * LyceumException with text from getErrorMessage. The execute methods call their procedure only
 * when existeEP reports it exists; the pre-operation ones copy the procedure's output values back
 * into the entity, and every one returns the procedure's first out parameter.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_participacao_quest;

/**
 * <b>Serviço de regras de negócio da entidade Ly_participacao_quest.
 * Porta de entrada para chamadas ao banco.</b>
 *
 */

abstract public class ServicoParticipacaoQuestDAOBase extends ServicoDAO<Ly_participacao_quest>
{

	/**
	 * Table name for this service; the same name is built into every a_APr/a_APo procedure name
	 * called below.
	 */
	@Override
	public String getTabela() {
		return "LY_PARTICIPACAO_QUEST";
	}

	/**
	 * Builds one DataMap per column, in the same order as the procedure parameters. Each map holds
	 * the keys nomeColuna, tipoColuna and tamanhoColuna. The sizes 20, 80, 20, 20, 20 and 1 of the
	 * text columns are the limits that validarTamanhoCampos hard-codes, so a size changed here
	 * must also change there. DATA_PART's size of 23 has no matching length check.
	 */
	@Override
	public List<DataMap> getDefinicaoColunas()
	{
		// Lista que será retornada ao final da função.
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// Mapa de dados para definição de uma coluna.
		DataMap tipo_objeto = new DataMap();
		// Passa o nome da coluna.
		tipo_objeto.put("nomeColuna", "TIPO_OBJETO");
		// Passa o tipo da coluna.
		tipo_objeto.put("tipoColuna", "T_CODIGO");
		// Passa o tamanho da coluna
		tipo_objeto.put("tamanhoColuna", 20);
		// Adiciona a lista para retorno da consulta.
		listaColunas.add(tipo_objeto);

		// Mapa de dados para definição de uma coluna.
		DataMap codigo = new DataMap();
		// Passa o nome da coluna.
		codigo.put("nomeColuna", "CODIGO");
		// Passa o tipo da coluna.
		codigo.put("tipoColuna", "T_CODIGO2");
		// Passa o tamanho da coluna
		codigo.put("tamanhoColuna", 80);
		// Adiciona a lista para retorno da consulta.
		listaColunas.add(codigo);

		// Mapa de dados para definição de uma coluna.
		DataMap tipo_questionario = new DataMap();
		// Passa o nome da coluna.
		tipo_questionario.put("nomeColuna", "TIPO_QUESTIONARIO");
		// Passa o tipo da coluna.
		tipo_questionario.put("tipoColuna", "T_CODIGO");
		// Passa o tamanho da coluna
		tipo_questionario.put("tamanhoColuna", 20);
		// Adiciona a lista para retorno da consulta.
		listaColunas.add(tipo_questionario);

		// Mapa de dados para definição de uma coluna.
		DataMap questionario = new DataMap();
		// Passa o nome da coluna.
		questionario.put("nomeColuna", "QUESTIONARIO");
		// Passa o tipo da coluna.
		questionario.put("tipoColuna", "T_CODIGO");
		// Passa o tamanho da coluna
		questionario.put("tamanhoColuna", 20);
		// Adiciona a lista para retorno da consulta.
		listaColunas.add(questionario);

		// Mapa de dados para definição de uma coluna.
		DataMap aplicacao = new DataMap();
		// Passa o nome da coluna.
		aplicacao.put("nomeColuna", "APLICACAO");
		// Passa o tipo da coluna.
		aplicacao.put("tipoColuna", "T_CODIGO");
		// Passa o tamanho da coluna
		aplicacao.put("tamanhoColuna", 20);
		// Adiciona a lista para retorno da consulta.
		listaColunas.add(aplicacao);

		// Mapa de dados para definição de uma coluna.
		DataMap data_part = new DataMap();
		// Passa o nome da coluna.
		data_part.put("nomeColuna", "DATA_PART");
		// Passa o tipo da coluna.
		data_part.put("tipoColuna", "T_DATA");
		// Passa o tamanho da coluna
		data_part.put("tamanhoColuna", 23);
		// Adiciona a lista para retorno da consulta.
		listaColunas.add(data_part);

		// Mapa de dados para definição de uma coluna.
		DataMap obrigatoria = new DataMap();
		// Passa o nome da coluna.
		obrigatoria.put("nomeColuna", "OBRIGATORIA");
		// Passa o tipo da coluna.
		obrigatoria.put("tipoColuna", "T_SIMNAO");
		// Passa o tamanho da coluna
		obrigatoria.put("tamanhoColuna", 1);
		// Adiciona a lista para retorno da consulta.
		listaColunas.add(obrigatoria);

		// Every call builds a new list, so a caller can change the result without affecting later
		// calls.
		return listaColunas;
	}

	/**
	 * Maps a message key to display text. For each known key, the MensagemLyceum text is used when
	 * the lookup returns something other than the key itself; otherwise the built-in Portuguese
	 * text is returned. The key must be non-null, because the first comparison calls equals on it.
	 */
	public String getErrorMessage(String chave) 
	{

		if (chave.equals("lyceum.ly_participacao_quest.cadastro.campo.tipo_objeto.nao.informado")) {
			// A lookup equal to the key counts as having no translation. On a hit,
			// MensagemLyceum.get runs a second time to produce the returned value.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo tipo_objeto não informado.";

		}

		if (chave.equals("lyceum.ly_participacao_quest.cadastro.tamanho.campo.tipo_objeto.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo tipo_objeto não permitido.";

		}

		if (chave.equals("lyceum.ly_participacao_quest.cadastro.campo.codigo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo codigo não informado.";

		}

		if (chave.equals("lyceum.ly_participacao_quest.cadastro.tamanho.campo.codigo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo codigo não permitido.";

		}

		if (chave.equals("lyceum.ly_participacao_quest.cadastro.campo.tipo_questionario.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo tipo_questionario não informado.";

		}

		if (chave.equals("lyceum.ly_participacao_quest.cadastro.tamanho.campo.tipo_questionario.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo tipo_questionario não permitido.";

		}

		if (chave.equals("lyceum.ly_participacao_quest.cadastro.campo.questionario.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo questionario não informado.";

		}

		if (chave.equals("lyceum.ly_participacao_quest.cadastro.tamanho.campo.questionario.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo questionario não permitido.";

		}

		if (chave.equals("lyceum.ly_participacao_quest.cadastro.campo.aplicacao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo aplicacao não informado.";

		}

		if (chave.equals("lyceum.ly_participacao_quest.cadastro.tamanho.campo.aplicacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo aplicacao não permitido.";

		}

		if (chave.equals("lyceum.ly_participacao_quest.cadastro.campo.obrigatoria.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo obrigatoria não informado.";

		}

		if (chave.equals("lyceum.ly_participacao_quest.cadastro.tamanho.campo.obrigatoria.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo obrigatoria não permitido.";

		}

		// validarPrimaryKey uses these two keys: nao.cadastrado for removal and update, and
		// ja.cadastrado for insertion.
		if (chave.equals("lyceum.ly_participacao_quest.cadastro.participacaoquest.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "ParticipacaoQuest não cadastrado.";

		}

		if (chave.equals("lyceum.ly_participacao_quest.cadastro.participacaoquest.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "ParticipacaoQuest já cadastrado.";

		}

		// The foreign-key checks build the next four keys at run time from
		// operacao.toString().toLowerCase(). They match here only when that text is insercao or
		// alteracao.
		if (chave.equals("lyceum.ly_participacao_quest.cadastro.insercao.nao.permitida.nao.existe.avaliador.associado.a.participacaoquest")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Avaliador associado a ParticipacaoQuest.";

		}

		if (chave.equals("lyceum.ly_participacao_quest.cadastro.alteracao.nao.permitida.nao.existe.avaliador.associado.a.participacaoquest")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Avaliador associado a ParticipacaoQuest.";

		}

		if (chave.equals("lyceum.ly_participacao_quest.cadastro.insercao.nao.permitida.nao.existe.aplicquestionario.associado.a.participacaoquest")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe AplicQuestionario associado a ParticipacaoQuest.";

		}

		if (chave.equals("lyceum.ly_participacao_quest.cadastro.alteracao.nao.permitida.nao.existe.aplicquestionario.associado.a.participacaoquest")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe AplicQuestionario associado a ParticipacaoQuest.";

		}

		// Any key not matched above comes back as is, so the exception message is the raw key
		// string.
		return chave;
	}

	/**
	* Valida se os campos obrigatórios da Ly_participacao_quest não são nulos ou vazios.
	* 
	* @param entidade objeto a ser validado.
	* @param validaIdentity indica se o campo identity deve ser validado.
	*/
	protected void validarNull(Ly_participacao_quest entidade, boolean validaIdentity)
	{
		// Fields are checked in declaration order and the first empty one throws. For example,
		// when both tipo_objeto and codigo are empty, only the tipo_objeto message is reported.
		// DATA_PART is not checked and may be null.
		if (Validacoes.ehNullOuVazio(entidade.getTipo_objeto())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_participacao_quest.cadastro.campo.tipo_objeto.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getCodigo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_participacao_quest.cadastro.campo.codigo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getTipo_questionario())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_participacao_quest.cadastro.campo.tipo_questionario.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getQuestionario())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_participacao_quest.cadastro.campo.questionario.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAplicacao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_participacao_quest.cadastro.campo.aplicacao.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getObrigatoria())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_participacao_quest.cadastro.campo.obrigatoria.nao.informado"));
		}
	}

	/**
	 * Rejects any text field longer than its column size, and a value exactly at the limit passes.
	 * For example, an 80-character codigo is accepted and an 81-character one throws. Null fields
	 * are skipped because validarNull handles presence. The first oversized field in declaration
	 * order decides the message.
	 */
	protected void validarTamanhoCampos(Ly_participacao_quest entidade)
	{
		if (entidade.getTipo_objeto() != null && entidade.getTipo_objeto().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_participacao_quest.cadastro.tamanho.campo.tipo_objeto.nao.permitido"));
		}
		if (entidade.getCodigo() != null && entidade.getCodigo().length() > 80) {
			throw new LyceumException(getErrorMessage("lyceum.ly_participacao_quest.cadastro.tamanho.campo.codigo.nao.permitido"));
		}
		if (entidade.getTipo_questionario() != null && entidade.getTipo_questionario().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_participacao_quest.cadastro.tamanho.campo.tipo_questionario.nao.permitido"));
		}
		if (entidade.getQuestionario() != null && entidade.getQuestionario().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_participacao_quest.cadastro.tamanho.campo.questionario.nao.permitido"));
		}
		if (entidade.getAplicacao() != null && entidade.getAplicacao().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_participacao_quest.cadastro.tamanho.campo.aplicacao.nao.permitido"));
		}
		// OBRIGATORIA holds at most one character, matching its T_SIMNAO column of size 1.
		if (entidade.getObrigatoria() != null && entidade.getObrigatoria().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_participacao_quest.cadastro.tamanho.campo.obrigatoria.nao.permitido"));
		}
	}

	/**
	 * Chooses which state to check by operation: the new state on insertion, the old state on
	 * removal, and both on update. On update the new state is checked first, so a bad new value is
	 * reported before a bad old one. Any other OperacaoDAO value passes with no checks.
	 */
	protected void validarCampos(Ly_participacao_quest entidadeVelha, Ly_participacao_quest entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO) {
			// Presence is checked before length, so an empty field gets the nao.informado message
			// rather than a size message.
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
	* Valida se a chave primária Ly_participacao_quest já existe ou não na 
	* tabela.
	* 
	* @param entidadeVelha objeto antes da operação.
	* @param entidadeNova objeto após a operação.
	* @param operacao operação sendo executada.
	*/
	protected void validarPrimaryKey(Ly_participacao_quest entidadeVelha, Ly_participacao_quest entidadeNova, OperacaoDAO operacao) {

		// Removal fails both when the old key is null and when no row holds it.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (!(entidadeVelha.getPK() != null && getRepositorio().existePK(entidadeVelha.getPK(), Ly_participacao_quest.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_participacao_quest.cadastro.participacaoquest.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update the new key must already exist in the table. A null new key skips the
			// lookup.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_participacao_quest.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_participacao_quest.cadastro.participacaoquest.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// Insertion fails only when a non-null key is already present. A null key passes this
			// step.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_participacao_quest.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_participacao_quest.cadastro.participacaoquest.ja.cadastrado"));
			}
		}
	}

	/**
	 * Requires the new (tipo_objeto, codigo) pair to match a row in LY_AVALIADOR on insertion and
	 * update; removal needs no lookup. On update, entidadeVelha must be non-null once both new
	 * values are set, because its getters are called in the comparison below.
	 */
	protected void validarForeignKeyFkLyPartiAvaliadorLyAvali(Ly_participacao_quest entidadeVelha, Ly_participacao_quest entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			// With either column null there is nothing to look up, so the method returns without
			// querying.
			if (entidadeNova.getTipo_objeto() == null || entidadeNova.getCodigo() == null) {
				return;
			}

			// On an update, the lookup is skipped only when both tipo_objeto and codigo equal
			// the old values. If either one changed, the lookup runs against the
			// new pair.
			if (operacao == OperacaoDAO.ALTERACAO && 
			entidadeNova.getTipo_objeto().equals(entidadeVelha.getTipo_objeto()) && 
			entidadeNova.getCodigo().equals(entidadeVelha.getCodigo()) ) {
				return;
			}

			// DISTINCT 1 yields at most one row, because only the existence of a row matters. The
			// values are bound as named parameters rather than concatenated into the text.
			String query = " SELECT DISTINCT 1"+
				" FROM LY_AVALIADOR"+
				" WHERE "+
				" LY_AVALIADOR.TIPO_OBJETO = :tipo_objeto "+
				" AND "+
				" LY_AVALIADOR.CODIGO = :codigo ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("tipo_objeto", entidadeNova.getTipo_objeto());
			params.put("codigo", entidadeNova.getCodigo());

			// The message key embeds the lowercased operation name. For example, an operation
			// whose toString is INSERCAO gives the key ending in
			// insercao.nao.permitida.nao.existe.avaliador.associado.a.participacaoquest, which
			// getErrorMessage knows.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_participacao_quest.cadastro.").
					append(operacao.toString().toLowerCase()).
					append(".nao.permitida.nao.existe.avaliador.associado.a.participacaoquest").
					toString()
				));
			}
		}
	}

	/**
	 * Follows the same pattern as the avaliador check, for the triple (questionario,
	 * tipo_questionario, aplicacao) against LY_APLIC_QUESTIONARIO. The same non-null requirement
	 * on entidadeVelha holds on update.
	 */
	protected void validarForeignKeyFkLyPartiParticipaLyAplic(Ly_participacao_quest entidadeVelha, Ly_participacao_quest entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			// A null in any one of the three columns skips the lookup.
			if (entidadeNova.getQuestionario() == null || entidadeNova.getTipo_questionario() == null || entidadeNova.getAplicacao() == null) {
				return;
			}

			// On an update, the lookup is skipped only when all three of questionario,
			// tipo_questionario and aplicacao equal the old values. If any one changed,
			// the lookup runs against the new triple.
			if (operacao == OperacaoDAO.ALTERACAO && 
			entidadeNova.getQuestionario().equals(entidadeVelha.getQuestionario()) && 
			entidadeNova.getTipo_questionario().equals(entidadeVelha.getTipo_questionario()) && 
			entidadeNova.getAplicacao().equals(entidadeVelha.getAplicacao()) ) {
				return;
			}

			String query = " SELECT DISTINCT 1"+
				" FROM LY_APLIC_QUESTIONARIO"+
				" WHERE "+
				" LY_APLIC_QUESTIONARIO.QUESTIONARIO = :questionario "+
				" AND "+
				" LY_APLIC_QUESTIONARIO.TIPO_QUESTIONARIO = :tipo_questionario "+
				" AND "+
				" LY_APLIC_QUESTIONARIO.APLICACAO = :aplicacao ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("questionario", entidadeNova.getQuestionario());
			params.put("tipo_questionario", entidadeNova.getTipo_questionario());
			params.put("aplicacao", entidadeNova.getAplicacao());

			// Throws with the aplicquestionario key for the current operation when no row matches
			// all three values.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_participacao_quest.cadastro.").
					append(operacao.toString().toLowerCase()).
					append(".nao.permitida.nao.existe.aplicquestionario.associado.a.participacaoquest").
					toString()
				));
			}
		}
	}

	/**
	 * Runs the avaliador check before the questionario check, so when both references are missing
	 * only the avaliador message is reported.
	 */
	protected void validarForeignKey(Ly_participacao_quest entidadeVelha, Ly_participacao_quest entidadeNova, OperacaoDAO operacao)
	{
		validarForeignKeyFkLyPartiAvaliadorLyAvali(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyPartiParticipaLyAplic(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Runs the optional pre-insert procedure. It returns null when existeEP reports the procedure
	 * absent, so callers can tell "no procedure" from the procedure's own result in parameter 1.
	 */
	@Override
	protected String executePrI(Ly_participacao_quest entidade)
	{
		if (!existeEP("a_APrI_LY_PARTICIPACAO_QUEST")) {
			return null;
		}

		// try-with-resources closes only the statement; the connection obtained here is left open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		// Parameter 1 is sent as null and registered as VARCHAR output to carry the procedure's
		// error text back. Parameters 2 to 8 follow the column order of getDefinicaoColunas.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PARTICIPACAO_QUEST(?,?,?,?,?,?,?,?)}")) {
			            stmt.setString(1, null);
			            stmt.setString(2, entidade.getTipo_objeto());
			            stmt.setString(3, entidade.getCodigo());
			            stmt.setString(4, entidade.getTipo_questionario());
			            stmt.setString(5, entidade.getQuestionario());
			            stmt.setString(6, entidade.getAplicacao());
			            // The Date becomes a Timestamp through getTime, so milliseconds are kept.
			            // A null DATA_PART is bound as SQL NULL.
			            stmt.setTimestamp(7, entidade.getData_part() != null ? new java.sql.Timestamp(entidade.getData_part().getTime()) : null);
			            stmt.setString(8, entidade.getObrigatoria());
			
			 
			
			// Registering parameters 2 to 8 as output as well makes them in/out, so the procedure
			// can change the values that are read back into the entity.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			 			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			 			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			 			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			 			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			 			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			 			// DATA_PART is set as a Timestamp and registered as TIMESTAMP, then read
			 			// back with getTimestamp, so the entity receives a java.sql.Timestamp.
			 			stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
			 			stmt.registerOutParameter(8, java.sql.Types.CHAR);
			stmt.execute();
			
			
			// Reads the error text after execute. It may be null when the procedure sets none.
			erro = stmt.getString(1);
			            // Each field of the entity is overwritten with the procedure's value,
			            // nulls included. This overwrite is how a pre-insert procedure adjusts the
			            // row.
			            entidade.setTipo_objeto( stmt.getString(2));
			            entidade.setCodigo( stmt.getString(3));
			            entidade.setTipo_questionario( stmt.getString(4));
			            entidade.setQuestionario( stmt.getString(5));
			            entidade.setAplicacao( stmt.getString(6));
			            entidade.setData_part( stmt.getTimestamp(7));
			            entidade.setObrigatoria( stmt.getString(8));
			
		} catch (SQLException e) {
			// Whatever the error code, the driver's message is rethrown as
			// TechneApplicationException, which carries only the message text.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
	/**
	 * Post-insert counterpart. It sends the same eight values but registers only parameter 1 as
	 * output, so the entity is not changed.
	 */
	@Override
	protected String executePoI(Ly_participacao_quest entidade)
	{
		if (!existeEP("a_APoI_LY_PARTICIPACAO_QUEST")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PARTICIPACAO_QUEST(?,?,?,?,?,?,?,?)}")) {
			            stmt.setString(1, null);
			            stmt.setString(2, entidade.getTipo_objeto());
			            stmt.setString(3, entidade.getCodigo());
			            stmt.setString(4, entidade.getTipo_questionario());
			            stmt.setString(5, entidade.getQuestionario());
			            stmt.setString(6, entidade.getAplicacao());
			            stmt.setTimestamp(7, entidade.getData_part() != null ? new java.sql.Timestamp(entidade.getData_part().getTime()) : null);
			            stmt.setString(8, entidade.getObrigatoria());
			
			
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
	 * The method takes the new state first, but the procedure receives the old row in parameters 2
	 * to 8 and the new row in 9 to 15.
	 */
	@Override
	protected String executePrU(Ly_participacao_quest entidadeNova, Ly_participacao_quest entidadeVelha)
	{
		if (!existeEP("a_APrU_LY_PARTICIPACAO_QUEST")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PARTICIPACAO_QUEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			            stmt.setString(1, null);
			            stmt.setString(2, entidadeVelha.getTipo_objeto());
			            stmt.setString(3, entidadeVelha.getCodigo());
			            stmt.setString(4, entidadeVelha.getTipo_questionario());
			            stmt.setString(5, entidadeVelha.getQuestionario());
			            stmt.setString(6, entidadeVelha.getAplicacao());
			            stmt.setTimestamp(7, entidadeVelha.getData_part() != null ? new java.sql.Timestamp(entidadeVelha.getData_part().getTime()) : null);
			            stmt.setString(8, entidadeVelha.getObrigatoria());
			            stmt.setString(9, entidadeNova.getTipo_objeto());
			            stmt.setString(10, entidadeNova.getCodigo());
			            stmt.setString(11, entidadeNova.getTipo_questionario());
			            stmt.setString(12, entidadeNova.getQuestionario());
			            stmt.setString(13, entidadeNova.getAplicacao());
			            stmt.setTimestamp(14, entidadeNova.getData_part() != null ? new java.sql.Timestamp(entidadeNova.getData_part().getTime()) : null);
			            stmt.setString(15, entidadeNova.getObrigatoria());
			
			
			// Only the new-row parameters 9 to 15 are in/out. The old row is input only, and
			// entidadeVelha is never written.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			 			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			 			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			 			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			 			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			 			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			 			stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP);
			 			stmt.registerOutParameter(15, java.sql.Types.CHAR);
			stmt.execute();
			
			
			erro = stmt.getString(1);
			            // entidadeNova takes the procedure's output, so adjustments made by the
			            // pre-update procedure replace the caller's new values.
			            entidadeNova.setTipo_objeto( stmt.getString(9));
			            entidadeNova.setCodigo( stmt.getString(10));
			            entidadeNova.setTipo_questionario( stmt.getString(11));
			            entidadeNova.setQuestionario( stmt.getString(12));
			            entidadeNova.setAplicacao( stmt.getString(13));
			            entidadeNova.setData_part( stmt.getTimestamp(14));
			            entidadeNova.setObrigatoria( stmt.getString(15));
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
	/**
	 * Post-update counterpart with the same fifteen inputs. Only the error text in parameter 1 is
	 * read back, and neither entity changes.
	 */
	@Override
	protected String executePoU(Ly_participacao_quest entidadeNova, Ly_participacao_quest entidadeVelha)
	{
		if (!existeEP("a_APoU_LY_PARTICIPACAO_QUEST")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PARTICIPACAO_QUEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			            stmt.setString(1, null);
			            stmt.setString(2, entidadeVelha.getTipo_objeto());
			            stmt.setString(3, entidadeVelha.getCodigo());
			            stmt.setString(4, entidadeVelha.getTipo_questionario());
			            stmt.setString(5, entidadeVelha.getQuestionario());
			            stmt.setString(6, entidadeVelha.getAplicacao());
			            stmt.setTimestamp(7, entidadeVelha.getData_part() != null ? new java.sql.Timestamp(entidadeVelha.getData_part().getTime()) : null);
			            stmt.setString(8, entidadeVelha.getObrigatoria());
			            stmt.setString(9, entidadeNova.getTipo_objeto());
			            stmt.setString(10, entidadeNova.getCodigo());
			            stmt.setString(11, entidadeNova.getTipo_questionario());
			            stmt.setString(12, entidadeNova.getQuestionario());
			            stmt.setString(13, entidadeNova.getAplicacao());
			            stmt.setTimestamp(14, entidadeNova.getData_part() != null ? new java.sql.Timestamp(entidadeNova.getData_part().getTime()) : null);
			            stmt.setString(15, entidadeNova.getObrigatoria());
			
			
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
	 * Pre-delete hook, laid out like executePrI: the values returned in parameters 2 to 8
	 * overwrite the entity that was passed in.
	 */
	@Override
	protected String executePrD(Ly_participacao_quest entidade)
	{
		if (!existeEP("a_APrD_LY_PARTICIPACAO_QUEST")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PARTICIPACAO_QUEST(?,?,?,?,?,?,?,?)}")) {
			            stmt.setString(1, null);
			            stmt.setString(2, entidade.getTipo_objeto());
			            stmt.setString(3, entidade.getCodigo());
			            stmt.setString(4, entidade.getTipo_questionario());
			            stmt.setString(5, entidade.getQuestionario());
			            stmt.setString(6, entidade.getAplicacao());
			            stmt.setTimestamp(7, entidade.getData_part() != null ? new java.sql.Timestamp(entidade.getData_part().getTime()) : null);
			            stmt.setString(8, entidade.getObrigatoria());
			
			 
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			 			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			 			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			 			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			 			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			 			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			 			stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
			 			stmt.registerOutParameter(8, java.sql.Types.CHAR);
			stmt.execute();
			
			
			erro = stmt.getString(1);
			            entidade.setTipo_objeto( stmt.getString(2));
			            entidade.setCodigo( stmt.getString(3));
			            entidade.setTipo_questionario( stmt.getString(4));
			            entidade.setQuestionario( stmt.getString(5));
			            entidade.setAplicacao( stmt.getString(6));
			            entidade.setData_part( stmt.getTimestamp(7));
			            entidade.setObrigatoria( stmt.getString(8));
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
	/**
	 * Post-delete hook. It reads back only parameter 1 and leaves the entity as it was.
	 */
	@Override
	protected String executePoD(Ly_participacao_quest entidade)
	{
		if (!existeEP("a_APoD_LY_PARTICIPACAO_QUEST")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PARTICIPACAO_QUEST(?,?,?,?,?,?,?,?)}")) {
			            stmt.setString(1, null);
			            stmt.setString(2, entidade.getTipo_objeto());
			            stmt.setString(3, entidade.getCodigo());
			            stmt.setString(4, entidade.getTipo_questionario());
			            stmt.setString(5, entidade.getQuestionario());
			            stmt.setString(6, entidade.getAplicacao());
			            stmt.setTimestamp(7, entidade.getData_part() != null ? new java.sql.Timestamp(entidade.getData_part().getTime()) : null);
			            stmt.setString(8, entidade.getObrigatoria());
			
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			
			
			erro = stmt.getString(1);
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		// Returns the procedure's error text, or null when the procedure left parameter 1 as SQL
		// NULL.
		return erro;
	}

}
