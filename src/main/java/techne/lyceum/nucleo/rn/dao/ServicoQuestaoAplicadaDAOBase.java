/*
 * Data-access base for rows of the LY_QUESTAO_APLICADA table, built on ServicoDAO for
 * Ly_questao_aplicada entities. It describes the table's fourteen columns and maps message keys to
 * Portuguese texts. It implements the validation hooks (required fields and sizes, primary-key
 * existence, a nine-column uniqueness check, three foreign-key checks), each querying through
 * getRepositorio() and throwing LyceumException with a text from getErrorMessage. Six further
 * hooks call optional stored procedures before and after insert, update and delete, and return the
 * procedure's error text, or null when existeEP finds no such procedure.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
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
import techne.lyceum.nucleo.tabela.Ly_questao_aplicada;

/**
 * Declares no fields of its own, so every method works only from its arguments and the repository
 * returned by getRepositorio().
 */
public abstract class ServicoQuestaoAplicadaDAOBase extends
		ServicoDAO<Ly_questao_aplicada> {

	/**
	 * Table name; the uniqueness query below uses the same literal.
	 */
	public String getTabela() {
		return "LY_QUESTAO_APLICADA";
	}

	/**
	 * Builds a fresh list on each call, with one DataMap per column holding nomeColuna, tipoColuna
	 * and tamanhoColuna. There are fourteen entries, and their sizes are the same limits
	 * validarTamanhoCampos enforces, so a change to one must be mirrored in the other.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// For the numeric columns CHAVE and QUESTAO the size 10 counts characters of the number,
		// matching the toString().length() test in validarTamanhoCampos.
		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "T_NUMERO");
		chave.put("tamanhoColuna", 10);
		listaColunas.add(chave);

		DataMap tipo_questionario = new DataMap();
		tipo_questionario.put("nomeColuna", "TIPO_QUESTIONARIO");
		tipo_questionario.put("tipoColuna", "T_CODIGO");
		tipo_questionario.put("tamanhoColuna", 20);
		listaColunas.add(tipo_questionario);

		DataMap questionario = new DataMap();
		questionario.put("nomeColuna", "QUESTIONARIO");
		questionario.put("tipoColuna", "T_CODIGO");
		questionario.put("tamanhoColuna", 20);
		listaColunas.add(questionario);

		DataMap questao = new DataMap();
		questao.put("nomeColuna", "QUESTAO");
		questao.put("tipoColuna", "T_NUMERO");
		questao.put("tamanhoColuna", 10);
		listaColunas.add(questao);

		DataMap tipo_objeto = new DataMap();
		tipo_objeto.put("nomeColuna", "TIPO_OBJETO");
		tipo_objeto.put("tipoColuna", "T_CODIGO");
		tipo_objeto.put("tamanhoColuna", 20);
		listaColunas.add(tipo_objeto);

		DataMap codigo = new DataMap();
		codigo.put("nomeColuna", "CODIGO");
		// CODIGO and the other T_CODIGO2 columns allow 80 characters, against 20 for the T_CODIGO
		// columns.
		codigo.put("tipoColuna", "T_CODIGO2");
		codigo.put("tamanhoColuna", 80);
		listaColunas.add(codigo);

		DataMap aplicacao = new DataMap();
		aplicacao.put("nomeColuna", "APLICACAO");
		aplicacao.put("tipoColuna", "T_CODIGO");
		aplicacao.put("tamanhoColuna", 20);
		listaColunas.add(aplicacao);

		DataMap par_tipo_objeto = new DataMap();
		par_tipo_objeto.put("nomeColuna", "PAR_TIPO_OBJETO");
		par_tipo_objeto.put("tipoColuna", "T_CODIGO");
		par_tipo_objeto.put("tamanhoColuna", 20);
		listaColunas.add(par_tipo_objeto);

		DataMap par_codigo = new DataMap();
		par_codigo.put("nomeColuna", "PAR_CODIGO");
		par_codigo.put("tipoColuna", "T_CODIGO2");
		par_codigo.put("tamanhoColuna", 80);
		listaColunas.add(par_codigo);

		// CODIGO1 to CODIGO4 are described like CODIGO, but validarNull never requires them, so
		// they may be left empty.
		DataMap codigo1 = new DataMap();
		codigo1.put("nomeColuna", "CODIGO1");
		codigo1.put("tipoColuna", "T_CODIGO2");
		codigo1.put("tamanhoColuna", 80);
		listaColunas.add(codigo1);

		DataMap codigo2 = new DataMap();
		codigo2.put("nomeColuna", "CODIGO2");
		codigo2.put("tipoColuna", "T_CODIGO2");
		codigo2.put("tamanhoColuna", 80);
		listaColunas.add(codigo2);

		DataMap codigo3 = new DataMap();
		codigo3.put("nomeColuna", "CODIGO3");
		codigo3.put("tipoColuna", "T_CODIGO2");
		codigo3.put("tamanhoColuna", 80);
		listaColunas.add(codigo3);

		DataMap codigo4 = new DataMap();
		codigo4.put("nomeColuna", "CODIGO4");
		codigo4.put("tipoColuna", "T_CODIGO2");
		codigo4.put("tamanhoColuna", 80);
		listaColunas.add(codigo4);

		// OBRIGATORIA is a one-character T_SIMNAO column; validarTamanhoCampos rejects anything
		// longer than 1.
		DataMap obrigatoria = new DataMap();
		obrigatoria.put("nomeColuna", "OBRIGATORIA");
		obrigatoria.put("tipoColuna", "T_SIMNAO");
		obrigatoria.put("tamanhoColuna", 1);
		listaColunas.add(obrigatoria);

		return listaColunas;
	}

	/**
	 * Resolves a message key to text. For each key known here it first asks MensagemLyceum and
	 * uses that result when it differs from the key itself; otherwise it falls back to the
	 * built-in Portuguese default. A key not listed is returned unchanged, so a misspelled key
	 * shows up as the raw key in the exception text. A null key throws NullPointerException at the
	 * first equals call.
	 */
	public String getErrorMessage(String chave) {

		if (chave.equals("lyceum.ly_questao_aplicada.cadastro.campo.chave.nao.informado")) {
			// Comparing the lookup result with the key is how this code tells a configured message
			// from a missing one; MensagemLyceum.get is called a second time when it returns the
			// text.
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo chave não informado.";
		} else if (chave.equals("lyceum.ly_questao_aplicada.cadastro.tamanho.campo.chave.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo chave não permitido.";
		} else if (chave.equals("lyceum.ly_questao_aplicada.cadastro.campo.tipo_questionario.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo tipo_questionario não informado.";
		} else if (chave.equals("lyceum.ly_questao_aplicada.cadastro.tamanho.campo.tipo_questionario.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo tipo_questionario não permitido.";
		} else if (chave.equals("lyceum.ly_questao_aplicada.cadastro.campo.questionario.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo questionario não informado.";
		} else if (chave.equals("lyceum.ly_questao_aplicada.cadastro.tamanho.campo.questionario.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo questionario não permitido.";
		} else if (chave.equals("lyceum.ly_questao_aplicada.cadastro.campo.questao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo questao não informado.";
		} else if (chave.equals("lyceum.ly_questao_aplicada.cadastro.tamanho.campo.questao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo questao não permitido.";
		} else if (chave.equals("lyceum.ly_questao_aplicada.cadastro.campo.tipo_objeto.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo tipo_objeto não informado.";
		} else if (chave.equals("lyceum.ly_questao_aplicada.cadastro.tamanho.campo.tipo_objeto.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo tipo_objeto não permitido.";
		} else if (chave.equals("lyceum.ly_questao_aplicada.cadastro.campo.codigo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo codigo não informado.";
		} else if (chave.equals("lyceum.ly_questao_aplicada.cadastro.tamanho.campo.codigo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo codigo não permitido.";
		} else if (chave.equals("lyceum.ly_questao_aplicada.cadastro.campo.aplicacao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo aplicacao não informado.";
		} else if (chave.equals("lyceum.ly_questao_aplicada.cadastro.tamanho.campo.aplicacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo aplicacao não permitido.";
		} else if (chave.equals("lyceum.ly_questao_aplicada.cadastro.campo.par_tipo_objeto.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo par_tipo_objeto não informado.";
		} else if (chave.equals("lyceum.ly_questao_aplicada.cadastro.tamanho.campo.par_tipo_objeto.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo par_tipo_objeto não permitido.";
		} else if (chave.equals("lyceum.ly_questao_aplicada.cadastro.campo.par_codigo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo par_codigo não informado.";
		} else if (chave.equals("lyceum.ly_questao_aplicada.cadastro.tamanho.campo.par_codigo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo par_codigo não permitido.";
		} else if (chave.equals("lyceum.ly_questao_aplicada.cadastro.tamanho.campo.codigo1.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo codigo1 não permitido.";
		} else if (chave.equals("lyceum.ly_questao_aplicada.cadastro.tamanho.campo.codigo2.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo codigo2 não permitido.";
		} else if (chave.equals("lyceum.ly_questao_aplicada.cadastro.tamanho.campo.codigo3.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo codigo3 não permitido.";
		} else if (chave.equals("lyceum.ly_questao_aplicada.cadastro.tamanho.campo.codigo4.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo codigo4 não permitido.";
		} else if (chave.equals("lyceum.ly_questao_aplicada.cadastro.campo.obrigatoria.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo obrigatoria não informado.";
		} else if (chave.equals("lyceum.ly_questao_aplicada.cadastro.tamanho.campo.obrigatoria.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo obrigatoria não permitido.";
		} else if (chave.equals("lyceum.ly_questao_aplicada.cadastro.questaoaplicada.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "QuestaoAplicada não cadastrado.";
		} else if (chave.equals("lyceum.ly_questao_aplicada.cadastro.questaoaplicada.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "QuestaoAplicada já cadastrado.";
		} else if (chave
				.equals("lyceum.ly_questao_aplicada.cadastro.questaoaplicada.lyquestaoaplicadapk.ja.cadastrado")) {
			// Raised by validarUniqueKeyLyQuestaoAplicadaPk; the column list in the default text
			// names the nine columns that query compares.
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: "
					+ "TIPO_QUESTIONARIO,CODIGO,QUESTAO,CHAVE,PAR_TIPO_OBJETO,TIPO_OBJETO,QUESTIONARIO,APLICACAO,PAR_CODIGO";
		} else if (chave
				.equals("lyceum.ly_questao_aplicada.cadastro.insercao.nao.permitida.nao.existe.aplicquestionario.associado.a.questaoaplicada")) {
			// This key and the five after it are built at run time by the foreign-key checks from
			// operacao.toString().toLowerCase(), so their "insercao" and "alteracao" spelling must
			// match that text exactly.
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe AplicQuestionario associado a QuestaoAplicada.";
		} else if (chave
				.equals("lyceum.ly_questao_aplicada.cadastro.alteracao.nao.permitida.nao.existe.aplicquestionario.associado.a.questaoaplicada")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe AplicQuestionario associado a QuestaoAplicada.";
		} else if (chave
				.equals("lyceum.ly_questao_aplicada.cadastro.insercao.nao.permitida.nao.existe.avaliado.associado.a.questaoaplicada")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Avaliado associado a QuestaoAplicada.";
		} else if (chave
				.equals("lyceum.ly_questao_aplicada.cadastro.alteracao.nao.permitida.nao.existe.avaliado.associado.a.questaoaplicada")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Avaliado associado a QuestaoAplicada.";
		} else if (chave
				.equals("lyceum.ly_questao_aplicada.cadastro.insercao.nao.permitida.nao.existe.questao.associado.a.questaoaplicada")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Questao associado a QuestaoAplicada.";
		} else if (chave
				.equals("lyceum.ly_questao_aplicada.cadastro.alteracao.nao.permitida.nao.existe.questao.associado.a.questaoaplicada")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Questao associado a QuestaoAplicada.";
		}

		// Unknown keys come back as they are rather than raising, so callers get a non-null string
		// for any non-null key.
		return chave;
	}

	/**
	 * Throws on the first required column that Validacoes.ehNullOuVazio flags, in the order below,
	 * so one call reports only one missing field. CHAVE is required only when validaIdentity is
	 * true; validarCampos passes false for insertion, letting a new row arrive without CHAVE, and
	 * true for removal and alteration. CODIGO1 to CODIGO4 are not checked here.
	 */
	protected void validarNull(Ly_questao_aplicada entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getChave()) && validaIdentity)
			throw new LyceumException(getErrorMessage("lyceum.ly_questao_aplicada.cadastro.campo.chave.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getTipo_questionario()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_questao_aplicada.cadastro.campo.tipo_questionario.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getQuestionario()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_questao_aplicada.cadastro.campo.questionario.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getQuestao()))
			throw new LyceumException(getErrorMessage("lyceum.ly_questao_aplicada.cadastro.campo.questao.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getTipo_objeto()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_questao_aplicada.cadastro.campo.tipo_objeto.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getCodigo()))
			throw new LyceumException(getErrorMessage("lyceum.ly_questao_aplicada.cadastro.campo.codigo.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getAplicacao()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_questao_aplicada.cadastro.campo.aplicacao.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getPar_tipo_objeto()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_questao_aplicada.cadastro.campo.par_tipo_objeto.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getPar_codigo()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_questao_aplicada.cadastro.campo.par_codigo.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getObrigatoria()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_questao_aplicada.cadastro.campo.obrigatoria.nao.informado"));

	}

	/**
	 * Null values pass, leaving required-field checks to validarNull, and a non-null value fails
	 * on the first column whose length exceeds its limit. Text columns are measured with length()
	 * and numeric ones by the length of toString(). For example, CHAVE 12345678901 has 11
	 * characters and is rejected, while 1234567890 has 10 and passes; a minus sign counts as a
	 * character.
	 */
	protected void validarTamanhoCampos(Ly_questao_aplicada entidade) {
		if (entidade.getChave() != null && entidade.getChave().toString().length() > 10)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_questao_aplicada.cadastro.tamanho.campo.chave.nao.permitido"));
		if (entidade.getTipo_questionario() != null && entidade.getTipo_questionario().length() > 20)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_questao_aplicada.cadastro.tamanho.campo.tipo_questionario.nao.permitido"));
		if (entidade.getQuestionario() != null && entidade.getQuestionario().length() > 20)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_questao_aplicada.cadastro.tamanho.campo.questionario.nao.permitido"));
		if (entidade.getQuestao() != null && entidade.getQuestao().toString().length() > 10)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_questao_aplicada.cadastro.tamanho.campo.questao.nao.permitido"));
		if (entidade.getTipo_objeto() != null && entidade.getTipo_objeto().length() > 20)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_questao_aplicada.cadastro.tamanho.campo.tipo_objeto.nao.permitido"));
		if (entidade.getCodigo() != null && entidade.getCodigo().length() > 80)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_questao_aplicada.cadastro.tamanho.campo.codigo.nao.permitido"));
		if (entidade.getAplicacao() != null && entidade.getAplicacao().length() > 20)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_questao_aplicada.cadastro.tamanho.campo.aplicacao.nao.permitido"));
		if (entidade.getPar_tipo_objeto() != null && entidade.getPar_tipo_objeto().length() > 20)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_questao_aplicada.cadastro.tamanho.campo.par_tipo_objeto.nao.permitido"));
		if (entidade.getPar_codigo() != null && entidade.getPar_codigo().length() > 80)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_questao_aplicada.cadastro.tamanho.campo.par_codigo.nao.permitido"));
		if (entidade.getCodigo1() != null && entidade.getCodigo1().length() > 80)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_questao_aplicada.cadastro.tamanho.campo.codigo1.nao.permitido"));
		if (entidade.getCodigo2() != null && entidade.getCodigo2().length() > 80)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_questao_aplicada.cadastro.tamanho.campo.codigo2.nao.permitido"));
		if (entidade.getCodigo3() != null && entidade.getCodigo3().length() > 80)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_questao_aplicada.cadastro.tamanho.campo.codigo3.nao.permitido"));
		if (entidade.getCodigo4() != null && entidade.getCodigo4().length() > 80)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_questao_aplicada.cadastro.tamanho.campo.codigo4.nao.permitido"));
		// OBRIGATORIA may hold at most one character; which characters are allowed is not checked
		// here.
		if (entidade.getObrigatoria() != null && entidade.getObrigatoria().length() > 1)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_questao_aplicada.cadastro.tamanho.campo.obrigatoria.nao.permitido"));
	}

	/**
	 * Chooses which entity to check from the operation. Insertion checks only the new entity, with
	 * CHAVE optional; removal checks only the old one; alteration checks both, the new one first,
	 * with CHAVE required. validarNull runs before validarTamanhoCampos, so a missing field is
	 * reported before a size error. Any other operation value passes with no checks.
	 */
	@Override
	protected void validarCampos(Ly_questao_aplicada entidadeVelha, Ly_questao_aplicada entidadeNova, OperacaoDAO operacao) {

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
	 * Insertion is not checked here; a duplicate on insert is caught by validarUniqueKey. Removal
	 * needs the old entity's PK to be non-null and present in the repository. Alteration checks
	 * only when the new entity's PK is non-null, so a null PK on the new entity passes this step.
	 */
	@Override
	protected void validarPrimaryKey(Ly_questao_aplicada entidadeVelha, Ly_questao_aplicada entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {
			// The null test comes first, so existePK is never asked about a null key.
			if (entidadeVelha.getPK() == null
					|| !getRepositorio().existePK(entidadeVelha.getPK(), Ly_questao_aplicada.class))
				throw new LyceumException(
						getErrorMessage("lyceum.ly_questao_aplicada.cadastro.questaoaplicada.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_questao_aplicada.class))
				throw new LyceumException(
						getErrorMessage("lyceum.ly_questao_aplicada.cadastro.questaoaplicada.nao.cadastrado"));
		}
	}

	/**
	 * Prevents two rows from sharing the same nine key columns. On alteration, when all nine
	 * columns are unchanged, no query runs, because the only matching row would be the row being
	 * updated. Otherwise, and on every insertion, it looks for any row holding the new entity's
	 * nine values and throws if one exists. Removal and any other operation do nothing.
	 */
	protected void validarUniqueKeyLyQuestaoAplicadaPk(Ly_questao_aplicada entidadeVelha, Ly_questao_aplicada entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			// A column counts as unchanged when both values are null or the old one equals the
			// new. Text columns compare ignoring case, so changing CODIGO from "abc" to "ABC"
			// still counts as unchanged and skips the query; numeric CHAVE and QUESTAO use equals.
			// An old non-null value against a new null counts as a change.
			if (operacao == OperacaoDAO.ALTERACAO
					&& ((entidadeVelha.getTipo_questionario() == null && entidadeNova.getTipo_questionario() == null) || (entidadeVelha
							.getTipo_questionario() != null && entidadeVelha.getTipo_questionario()
							.equalsIgnoreCase(entidadeNova.getTipo_questionario())))
					&& ((entidadeVelha.getCodigo() == null && entidadeNova.getCodigo() == null) || (entidadeVelha.getCodigo() != null && entidadeVelha
							.getCodigo().equalsIgnoreCase(entidadeNova.getCodigo())))
					&& ((entidadeVelha.getQuestao() == null && entidadeNova.getQuestao() == null) || (entidadeVelha.getQuestao() != null && entidadeVelha
							.getQuestao().equals(entidadeNova.getQuestao())))
					&& ((entidadeVelha.getChave() == null && entidadeNova.getChave() == null) || (entidadeVelha.getChave() != null && entidadeVelha
							.getChave().equals(entidadeNova.getChave())))
					&& ((entidadeVelha.getPar_tipo_objeto() == null && entidadeNova.getPar_tipo_objeto() == null) || (entidadeVelha
							.getPar_tipo_objeto() != null && entidadeVelha.getPar_tipo_objeto().equalsIgnoreCase(
							entidadeNova.getPar_tipo_objeto())))
					&& ((entidadeVelha.getTipo_objeto() == null && entidadeNova.getTipo_objeto() == null) || (entidadeVelha
							.getTipo_objeto() != null && entidadeVelha.getTipo_objeto().equalsIgnoreCase(
							entidadeNova.getTipo_objeto())))
					&& ((entidadeVelha.getQuestionario() == null && entidadeNova.getQuestionario() == null) || (entidadeVelha
							.getQuestionario() != null && entidadeVelha.getQuestionario().equalsIgnoreCase(
							entidadeNova.getQuestionario())))
					&& ((entidadeVelha.getAplicacao() == null && entidadeNova.getAplicacao() == null) || (entidadeVelha
							.getAplicacao() != null && entidadeVelha.getAplicacao().equalsIgnoreCase(
							entidadeNova.getAplicacao())))
					&& ((entidadeVelha.getPar_codigo() == null && entidadeNova.getPar_codigo() == null) || (entidadeVelha
							.getPar_codigo() != null && entidadeVelha.getPar_codigo().equalsIgnoreCase(
							entidadeNova.getPar_codigo())))) {
			} else {
				// Reached on insertion or when at least one key column changed. Values are bound
				// through named placeholders filled from the map below, never spliced into the SQL
				// text.
				StringBuilder query = new StringBuilder();
				// SELECT DISTINCT 1 only tests whether a matching row exists; the result of
				// existeRegistroSql decides whether the error is raised.
				query.append(" SELECT DISTINCT 1 FROM LY_QUESTAO_APLICADA WHERE  TIPO_QUESTIONARIO = :tipo_questionario ");
				query.append(" AND ");
				query.append(" CODIGO = :codigo ");
				query.append(" AND ");
				query.append(" QUESTAO = :questao ");
				query.append(" AND ");
				query.append(" CHAVE = :chave ");
				query.append(" AND ");
				query.append(" PAR_TIPO_OBJETO = :par_tipo_objeto ");
				query.append(" AND ");
				query.append(" TIPO_OBJETO = :tipo_objeto ");
				query.append(" AND ");
				query.append(" QUESTIONARIO = :questionario ");
				query.append(" AND ");
				query.append(" APLICACAO = :aplicacao ");
				query.append(" AND ");
				query.append(" PAR_CODIGO = :par_codigo ");

				// Each map key must match a :name placeholder above. All nine values come from the
				// new entity, since that is the row being written.
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("tipo_questionario", entidadeNova.getTipo_questionario());
				params.put("codigo", entidadeNova.getCodigo());
				params.put("questao", entidadeNova.getQuestao());
				params.put("chave", entidadeNova.getChave());
				params.put("par_tipo_objeto", entidadeNova.getPar_tipo_objeto());
				params.put("tipo_objeto", entidadeNova.getTipo_objeto());
				params.put("questionario", entidadeNova.getQuestionario());
				params.put("aplicacao", entidadeNova.getAplicacao());
				params.put("par_codigo", entidadeNova.getPar_codigo());

				// A match means another row already holds this key; the skip above keeps an
				// unchanged row from matching itself during alteration.
				if (getRepositorio().existeRegistroSql(query.toString(), params))
					throw new LyceumException(
							getErrorMessage("lyceum.ly_questao_aplicada.cadastro.questaoaplicada.lyquestaoaplicadapk.ja.cadastrado"));
			}
		}
	}

	/**
	 * Only one uniqueness check is defined for this table, so the hook delegates to it.
	 */
	@Override
	protected void validarUniqueKey(Ly_questao_aplicada entidadeVelha, Ly_questao_aplicada entidadeNova, OperacaoDAO operacao) {

		validarUniqueKeyLyQuestaoAplicadaPk(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Requires the new entity's QUESTIONARIO, TIPO_QUESTIONARIO and APLICACAO to identify a row of
	 * LY_APLIC_QUESTIONARIO. It runs for insertion and alteration only.
	 */
	protected void validarForeignKeyFkLyQuestaoAplicadaLyAplicQuestionario(Ly_questao_aplicada entidadeVelha,
			Ly_questao_aplicada entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// If any of the three columns is null the check is skipped; validarNull, which
			// validarCampos runs for these operations, reports a missing value instead.
			if (entidadeNova.getQuestionario() == null || entidadeNova.getTipo_questionario() == null
					|| entidadeNova.getAplicacao() == null) return;
			// On alteration an unchanged reference is not looked up again. This comparison is
			// case-sensitive, unlike the uniqueness check, so a change of case alone does trigger
			// the lookup; a null old value also compares unequal and triggers it.
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getQuestionario().equals(entidadeVelha.getQuestionario())
						&& entidadeNova.getTipo_questionario().equals(entidadeVelha.getTipo_questionario())
						&& entidadeNova.getAplicacao().equals(entidadeVelha.getAplicacao())) return;
			}
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_APLIC_QUESTIONARIO WHERE  LY_APLIC_QUESTIONARIO.QUESTIONARIO = :questionario ");
			query.append(" AND ");
			query.append(" LY_APLIC_QUESTIONARIO.TIPO_QUESTIONARIO = :tipo_questionario ");
			query.append(" AND ");
			query.append(" LY_APLIC_QUESTIONARIO.APLICACAO = :aplicacao ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("questionario", entidadeNova.getQuestionario());
			params.put("tipo_questionario", entidadeNova.getTipo_questionario());
			params.put("aplicacao", entidadeNova.getAplicacao());

			// The message key becomes the "insercao" or "alteracao" variant known to
			// getErrorMessage, provided operacao.toString() lowercases to one of those words; any
			// other text falls through and the raw key becomes the message.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(
						getErrorMessage("lyceum.ly_questao_aplicada.cadastro." + operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.aplicquestionario.associado.a.questaoaplicada"));
		}
	}

	/**
	 * Same pattern for LY_AVALIADO: the new entity's CODIGO and TIPO_OBJETO must match a row
	 * there. The check is skipped when either value is null or, on alteration, when both are
	 * unchanged under case-sensitive comparison.
	 */
	protected void validarForeignKeyFkLyQuestaoAplicadaLyAvaliado(Ly_questao_aplicada entidadeVelha,
			Ly_questao_aplicada entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getCodigo() == null || entidadeNova.getTipo_objeto() == null) return;
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getCodigo().equals(entidadeVelha.getCodigo())
						&& entidadeNova.getTipo_objeto().equals(entidadeVelha.getTipo_objeto())) return;
			}
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_AVALIADO WHERE  LY_AVALIADO.CODIGO = :codigo ");
			query.append(" AND ");
			query.append(" LY_AVALIADO.TIPO_OBJETO = :tipo_objeto ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codigo", entidadeNova.getCodigo());
			params.put("tipo_objeto", entidadeNova.getTipo_objeto());

			// Throws with the insercao or alteracao variant of the "avaliado" key, built as in the
			// LY_APLIC_QUESTIONARIO check.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(
						getErrorMessage("lyceum.ly_questao_aplicada.cadastro." + operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.avaliado.associado.a.questaoaplicada"));

		}
	}

	/**
	 * Same pattern for LY_QUESTAO on QUESTAO, QUESTIONARIO and TIPO_QUESTIONARIO. QUESTAO is
	 * compared with equals; for example, an old and new QUESTAO of 7 with identical questionnaire
	 * fields returns without a query.
	 */
	protected void validarForeignKeyFkLyQuestaoAplicadaLyQuestao(Ly_questao_aplicada entidadeVelha, Ly_questao_aplicada entidadeNova,
			OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getQuestao() == null || entidadeNova.getQuestionario() == null ||
					entidadeNova.getTipo_questionario() == null)
				return;
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getQuestao().equals(entidadeVelha.getQuestao())
						&& entidadeNova.getQuestionario().equals(entidadeVelha.getQuestionario())
						&& entidadeNova.getTipo_questionario().equals(entidadeVelha.getTipo_questionario()))
					return;
			}
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_QUESTAO WHERE  LY_QUESTAO.QUESTAO = :questao ");
			query.append(" AND ");
			query.append(" LY_QUESTAO.QUESTIONARIO = :questionario ");
			query.append(" AND ");
			query.append(" LY_QUESTAO.TIPO_QUESTIONARIO = :tipo_questionario ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("questao", entidadeNova.getQuestao());
			params.put("questionario", entidadeNova.getQuestionario());
			params.put("tipo_questionario", entidadeNova.getTipo_questionario());

			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(
						getErrorMessage("lyceum.ly_questao_aplicada.cadastro." + operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.questao.associado.a.questaoaplicada"));
		}
	}

	/**
	 * Runs the three foreign-key checks in a fixed order: LY_APLIC_QUESTIONARIO, then LY_AVALIADO,
	 * then LY_QUESTAO. The first failure throws, so later references are not checked and only one
	 * error is reported.
	 */
	@Override
	protected void validarForeignKey(Ly_questao_aplicada entidadeVelha, Ly_questao_aplicada entidadeNova, OperacaoDAO operacao) {

		validarForeignKeyFkLyQuestaoAplicadaLyAplicQuestionario(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyQuestaoAplicadaLyAvaliado(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyQuestaoAplicadaLyQuestao(entidadeVelha, entidadeNova, operacao);

	}

	/**
	 * Calls the optional procedure a_APrI_LY_QUESTAO_APLICADA with the entity's fourteen columns.
	 * Parameters 2 to 15 are in/out, so the procedure can rewrite column values, and each one is
	 * copied back into the entity after the call. Returns the error text from parameter 1, or null
	 * when the procedure does not exist.
	 */
	@Override
	protected String executePrI(Ly_questao_aplicada entidade) {
		// existeEP decides whether the procedure is called at all; when it reports false, no
		// statement is prepared and null is returned.
		if (!existeEP("a_APrI_LY_QUESTAO_APLICADA"))
			return null;

		// Try-with-resources closes only the CallableStatement; the connection comes from the
		// repository and stays open.
		Connection conn = getRepositorio().getConnection();

		String erro = "";

		// Fifteen placeholders: 1 is the error text, then the columns in the order CHAVE,
		// TIPO_QUESTIONARIO, QUESTIONARIO, QUESTAO, TIPO_OBJETO, CODIGO, APLICACAO,
		// PAR_TIPO_OBJETO, PAR_CODIGO, CODIGO1 to CODIGO4, OBRIGATORIA. This order must match the
		// procedure's parameter list.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_QUESTAO_APLICADA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// The error slot goes in as null and is registered as an out parameter below, so the
			// procedure fills it.
			stmt.setString(1, null);
			// Numeric columns are bound as BigDecimal to suit their NUMERIC out type; a null CHAVE
			// or QUESTAO is bound as SQL NULL.
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getTipo_questionario());
			stmt.setString(4, entidade.getQuestionario());
			stmt.setBigDecimal(5, entidade.getQuestao() != null ? new BigDecimal(entidade.getQuestao()) : null);
			stmt.setString(6, entidade.getTipo_objeto());
			stmt.setString(7, entidade.getCodigo());
			stmt.setString(8, entidade.getAplicacao());
			stmt.setString(9, entidade.getPar_tipo_objeto());
			stmt.setString(10, entidade.getPar_codigo());
			stmt.setString(11, entidade.getCodigo1());
			stmt.setString(12, entidade.getCodigo2());
			stmt.setString(13, entidade.getCodigo3());
			stmt.setString(14, entidade.getCodigo4());
			stmt.setString(15, entidade.getObrigatoria());

			// Registered types mirror the bindings: NUMERIC for CHAVE and QUESTAO, CHAR for
			// OBRIGATORIA, and VARCHAR for the rest.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.CHAR);

			stmt.execute();

			// The procedure may leave this slot null, and that value is what the method returns.
			erro = stmt.getString(1);

			// Values are copied back whether or not erro holds text, so the entity ends up with
			// whatever the procedure returned.
			entidade.setChave(stmt.getLong(2));
			entidade.setTipo_questionario(stmt.getString(3));
			entidade.setQuestionario(stmt.getString(4));
			entidade.setQuestao(stmt.getLong(5));
			entidade.setTipo_objeto(stmt.getString(6));
			entidade.setCodigo(stmt.getString(7));
			entidade.setAplicacao(stmt.getString(8));
			entidade.setPar_tipo_objeto(stmt.getString(9));
			entidade.setPar_codigo(stmt.getString(10));
			entidade.setCodigo1(stmt.getString(11));
			entidade.setCodigo2(stmt.getString(12));
			entidade.setCodigo3(stmt.getString(13));
			entidade.setCodigo4(stmt.getString(14));
			entidade.setObrigatoria(stmt.getString(15));
		} catch (SQLException e) {
			// Any SQLException is rethrown as TechneApplicationException carrying the driver's
			// message.
			if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}

		// At this point erro holds the out value; the initial empty string is overwritten whenever
		// execution gets this far.
		return erro;
	}

	/**
	 * Post-insert hook: binds the same fifteen parameters as executePrI but registers only
	 * parameter 1 as output, so the error text is the sole result and the entity is left
	 * unchanged.
	 */
	@Override
	protected String executePoI(Ly_questao_aplicada entidade) {
		if (!existeEP("a_APoI_LY_QUESTAO_APLICADA"))
			return null;

		Connection conn = getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_QUESTAO_APLICADA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Parameters 2 to 15 are input-only here.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getTipo_questionario());
			stmt.setString(4, entidade.getQuestionario());
			stmt.setBigDecimal(5, entidade.getQuestao() != null ? new BigDecimal(entidade.getQuestao()) : null);
			stmt.setString(6, entidade.getTipo_objeto());
			stmt.setString(7, entidade.getCodigo());
			stmt.setString(8, entidade.getAplicacao());
			stmt.setString(9, entidade.getPar_tipo_objeto());
			stmt.setString(10, entidade.getPar_codigo());
			stmt.setString(11, entidade.getCodigo1());
			stmt.setString(12, entidade.getCodigo2());
			stmt.setString(13, entidade.getCodigo3());
			stmt.setString(14, entidade.getCodigo4());
			stmt.setString(15, entidade.getObrigatoria());

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			// Only the error slot is read after execution.
			erro = stmt.getString(1);

		} catch (SQLException e) {
			// SQLException handling matches executePrI.
			if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}

	/**
	 * Pre-update hook with 29 parameters: 1 is the error text, 2 to 15 the old entity's columns
	 * and 16 to 29 the new entity's, each block in the same column order as the insert procedures.
	 * The Java arguments arrive new then old, but the procedure receives old first.
	 */
	@Override
	protected String executePrU(Ly_questao_aplicada entidadeNova, Ly_questao_aplicada entidadeVelha) {
		if (!existeEP("a_APrU_LY_QUESTAO_APLICADA"))
			return null;

		Connection conn = getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_QUESTAO_APLICADA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setString(3, entidadeVelha.getTipo_questionario());
			stmt.setString(4, entidadeVelha.getQuestionario());
			stmt.setBigDecimal(5, entidadeVelha.getQuestao() != null ? new BigDecimal(entidadeVelha.getQuestao()) : null);
			stmt.setString(6, entidadeVelha.getTipo_objeto());
			stmt.setString(7, entidadeVelha.getCodigo());
			stmt.setString(8, entidadeVelha.getAplicacao());
			stmt.setString(9, entidadeVelha.getPar_tipo_objeto());
			stmt.setString(10, entidadeVelha.getPar_codigo());
			stmt.setString(11, entidadeVelha.getCodigo1());
			stmt.setString(12, entidadeVelha.getCodigo2());
			stmt.setString(13, entidadeVelha.getCodigo3());
			stmt.setString(14, entidadeVelha.getCodigo4());
			stmt.setString(15, entidadeVelha.getObrigatoria());
			// The new entity's columns start at position 16, fourteen places after the old ones;
			// for example, CODIGO is bound at 7 for the old row and at 21 for the new one.
			stmt.setBigDecimal(16, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
			stmt.setString(17, entidadeNova.getTipo_questionario());
			stmt.setString(18, entidadeNova.getQuestionario());
			stmt.setBigDecimal(19, entidadeNova.getQuestao() != null ? new BigDecimal(entidadeNova.getQuestao()) : null);
			stmt.setString(20, entidadeNova.getTipo_objeto());
			stmt.setString(21, entidadeNova.getCodigo());
			stmt.setString(22, entidadeNova.getAplicacao());
			stmt.setString(23, entidadeNova.getPar_tipo_objeto());
			stmt.setString(24, entidadeNova.getPar_codigo());
			stmt.setString(25, entidadeNova.getCodigo1());
			stmt.setString(26, entidadeNova.getCodigo2());
			stmt.setString(27, entidadeNova.getCodigo3());
			stmt.setString(28, entidadeNova.getCodigo4());
			stmt.setString(29, entidadeNova.getObrigatoria());

			// Only the error slot and the new entity's positions 16 to 29 are outputs. The old
			// values go in read-only, so the procedure can adjust the values being written but not
			// the old snapshot.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.NUMERIC);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.NUMERIC);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.registerOutParameter(26, Types.VARCHAR);
			stmt.registerOutParameter(27, Types.VARCHAR);
			stmt.registerOutParameter(28, Types.VARCHAR);
			stmt.registerOutParameter(29, Types.CHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// The new entity is refreshed from the out values, as executePrI does for an insert;
			// entidadeVelha is never modified.
			entidadeNova.setChave(stmt.getLong(16));
			entidadeNova.setTipo_questionario(stmt.getString(17));
			entidadeNova.setQuestionario(stmt.getString(18));
			entidadeNova.setQuestao(stmt.getLong(19));
			entidadeNova.setTipo_objeto(stmt.getString(20));
			entidadeNova.setCodigo(stmt.getString(21));
			entidadeNova.setAplicacao(stmt.getString(22));
			entidadeNova.setPar_tipo_objeto(stmt.getString(23));
			entidadeNova.setPar_codigo(stmt.getString(24));
			entidadeNova.setCodigo1(stmt.getString(25));
			entidadeNova.setCodigo2(stmt.getString(26));
			entidadeNova.setCodigo3(stmt.getString(27));
			entidadeNova.setCodigo4(stmt.getString(28));
			entidadeNova.setObrigatoria(stmt.getString(29));
		} catch (SQLException e) {
			// SQLException handling matches executePrI.
			if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}

	/**
	 * Post-update hook: same 29 bindings as executePrU, with only the error slot as output, so
	 * neither entity is changed.
	 */
	@Override
	protected String executePoU(Ly_questao_aplicada entidadeNova, Ly_questao_aplicada entidadeVelha) {
		if (!existeEP("a_APoU_LY_QUESTAO_APLICADA"))
			return null;

		Connection conn = getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_QUESTAO_APLICADA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setString(3, entidadeVelha.getTipo_questionario());
			stmt.setString(4, entidadeVelha.getQuestionario());
			stmt.setBigDecimal(5, entidadeVelha.getQuestao() != null ? new BigDecimal(entidadeVelha.getQuestao()) : null);
			stmt.setString(6, entidadeVelha.getTipo_objeto());
			stmt.setString(7, entidadeVelha.getCodigo());
			stmt.setString(8, entidadeVelha.getAplicacao());
			stmt.setString(9, entidadeVelha.getPar_tipo_objeto());
			stmt.setString(10, entidadeVelha.getPar_codigo());
			stmt.setString(11, entidadeVelha.getCodigo1());
			stmt.setString(12, entidadeVelha.getCodigo2());
			stmt.setString(13, entidadeVelha.getCodigo3());
			stmt.setString(14, entidadeVelha.getCodigo4());
			stmt.setString(15, entidadeVelha.getObrigatoria());
			stmt.setBigDecimal(16, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
			stmt.setString(17, entidadeNova.getTipo_questionario());
			stmt.setString(18, entidadeNova.getQuestionario());
			stmt.setBigDecimal(19, entidadeNova.getQuestao() != null ? new BigDecimal(entidadeNova.getQuestao()) : null);
			stmt.setString(20, entidadeNova.getTipo_objeto());
			stmt.setString(21, entidadeNova.getCodigo());
			stmt.setString(22, entidadeNova.getAplicacao());
			stmt.setString(23, entidadeNova.getPar_tipo_objeto());
			stmt.setString(24, entidadeNova.getPar_codigo());
			stmt.setString(25, entidadeNova.getCodigo1());
			stmt.setString(26, entidadeNova.getCodigo2());
			stmt.setString(27, entidadeNova.getCodigo3());
			stmt.setString(28, entidadeNova.getCodigo4());
			stmt.setString(29, entidadeNova.getObrigatoria());

			// Positions 2 to 29 are input-only; only the error text comes back.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

		} catch (SQLException e) {
			// SQLException handling matches executePrI.
			if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}

	/**
	 * Pre-delete hook: same layout and in/out handling as executePrI, applied to the entity being
	 * removed, whose columns are overwritten with the procedure's out values.
	 */
	@Override
	protected String executePrD(Ly_questao_aplicada entidade) {
		if (!existeEP("a_APrD_LY_QUESTAO_APLICADA"))
			return null;

		Connection conn = getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_QUESTAO_APLICADA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getTipo_questionario());
			stmt.setString(4, entidade.getQuestionario());
			stmt.setBigDecimal(5, entidade.getQuestao() != null ? new BigDecimal(entidade.getQuestao()) : null);
			stmt.setString(6, entidade.getTipo_objeto());
			stmt.setString(7, entidade.getCodigo());
			stmt.setString(8, entidade.getAplicacao());
			stmt.setString(9, entidade.getPar_tipo_objeto());
			stmt.setString(10, entidade.getPar_codigo());
			stmt.setString(11, entidade.getCodigo1());
			stmt.setString(12, entidade.getCodigo2());
			stmt.setString(13, entidade.getCodigo3());
			stmt.setString(14, entidade.getCodigo4());
			stmt.setString(15, entidade.getObrigatoria());

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.CHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// Copy-back as in executePrI, so any caller that goes on using this entity sees the
			// procedure's values.
			entidade.setChave(stmt.getLong(2));
			entidade.setTipo_questionario(stmt.getString(3));
			entidade.setQuestionario(stmt.getString(4));
			entidade.setQuestao(stmt.getLong(5));
			entidade.setTipo_objeto(stmt.getString(6));
			entidade.setCodigo(stmt.getString(7));
			entidade.setAplicacao(stmt.getString(8));
			entidade.setPar_tipo_objeto(stmt.getString(9));
			entidade.setPar_codigo(stmt.getString(10));
			entidade.setCodigo1(stmt.getString(11));
			entidade.setCodigo2(stmt.getString(12));
			entidade.setCodigo3(stmt.getString(13));
			entidade.setCodigo4(stmt.getString(14));
			entidade.setObrigatoria(stmt.getString(15));
		} catch (SQLException e) {
			// SQLException handling matches executePrI.
			if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}

	/**
	 * Post-delete hook mirroring executePoI: all columns are inputs and only parameter 1 is read
	 * back.
	 */
	@Override
	protected String executePoD(Ly_questao_aplicada entidade) {
		if (!existeEP("a_APoD_LY_QUESTAO_APLICADA"))
			return null;

		Connection conn = getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_QUESTAO_APLICADA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getTipo_questionario());
			stmt.setString(4, entidade.getQuestionario());
			stmt.setBigDecimal(5, entidade.getQuestao() != null ? new BigDecimal(entidade.getQuestao()) : null);
			stmt.setString(6, entidade.getTipo_objeto());
			stmt.setString(7, entidade.getCodigo());
			stmt.setString(8, entidade.getAplicacao());
			stmt.setString(9, entidade.getPar_tipo_objeto());
			stmt.setString(10, entidade.getPar_codigo());
			stmt.setString(11, entidade.getCodigo1());
			stmt.setString(12, entidade.getCodigo2());
			stmt.setString(13, entidade.getCodigo3());
			stmt.setString(14, entidade.getCodigo4());
			stmt.setString(15, entidade.getObrigatoria());

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

		} catch (SQLException e) {
			// SQLException handling matches executePrI.
			if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}

		// Null when a_APoD_LY_QUESTAO_APLICADA is absent; otherwise the procedure's error text,
		// which may itself be null.
		return erro;
	}

}
