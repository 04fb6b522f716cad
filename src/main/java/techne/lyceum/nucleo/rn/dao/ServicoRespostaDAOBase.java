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
import techne.lyceum.nucleo.tabela.Ly_resposta;

/**
 * Abstract, so it is used through a subclass; the Ly_resposta type argument binds every overridden
 * hook below to this one entity class.
 */
public abstract class ServicoRespostaDAOBase extends ServicoDAO<Ly_resposta> {

	/**
	 * Returns the physical table name. The same literal is written directly into the SQL of
	 * validarUniqueKeyLyRespostaPk, so renaming the table means changing both places.
	 */
	public String getTabela() {
		return "LY_RESPOSTA";
	}

	/**
	 * Describes the sixteen columns of LY_RESPOSTA as maps with the keys nomeColuna, tipoColuna
	 * and tamanhoColuna. They are listed in the same order in which the stored-procedure calls
	 * bind them, chave_resp first and resposta_subjetiva last. The sizes mirror the limits
	 * enforced by validarTamanhoCampos, so a size change here must be repeated there.
	 */
	public List<DataMap> getDefinicaoColunas() {

		// A new list and new maps are built on every call, so a caller can modify the result
		// without affecting later calls.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap chave_resp = new DataMap();
		chave_resp.put("nomeColuna", "CHAVE_RESP");
		chave_resp.put("tipoColuna", "T_NUMERO");
		// For a numeric column the size is counted in characters of decimal text.
		// validarTamanhoCampos rejects a chave_resp whose toString() is longer than 10, such as
		// 12345678901 (11 characters).
		chave_resp.put("tamanhoColuna", 10);
		listaColunas.add(chave_resp);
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
		// T_CODIGO2 columns hold up to 80 characters; codigo and the five ava_codigo columns share
		// this limit in validarTamanhoCampos.
		codigo.put("tipoColuna", "T_CODIGO2");
		codigo.put("tamanhoColuna", 80);
		listaColunas.add(codigo);
		DataMap aplicacao = new DataMap();
		aplicacao.put("nomeColuna", "APLICACAO");
		aplicacao.put("tipoColuna", "T_CODIGO");
		aplicacao.put("tamanhoColuna", 20);
		listaColunas.add(aplicacao);
		DataMap resposta = new DataMap();
		resposta.put("nomeColuna", "RESPOSTA");
		// resposta is the only T_NUMERO_GRANDE column and allows 15 characters of decimal text,
		// against 10 for chave_resp and questao.
		resposta.put("tipoColuna", "T_NUMERO_GRANDE");
		resposta.put("tamanhoColuna", 15);
		listaColunas.add(resposta);
		DataMap ava_tipo_objeto = new DataMap();
		ava_tipo_objeto.put("nomeColuna", "AVA_TIPO_OBJETO");
		ava_tipo_objeto.put("tipoColuna", "T_CODIGO");
		ava_tipo_objeto.put("tamanhoColuna", 20);
		listaColunas.add(ava_tipo_objeto);
		DataMap ava_codigo = new DataMap();
		ava_codigo.put("nomeColuna", "AVA_CODIGO");
		ava_codigo.put("tipoColuna", "T_CODIGO2");
		ava_codigo.put("tamanhoColuna", 80);
		listaColunas.add(ava_codigo);
		DataMap ava_codigo1 = new DataMap();
		ava_codigo1.put("nomeColuna", "AVA_CODIGO1");
		ava_codigo1.put("tipoColuna", "T_CODIGO2");
		ava_codigo1.put("tamanhoColuna", 80);
		listaColunas.add(ava_codigo1);
		DataMap ava_codigo2 = new DataMap();
		ava_codigo2.put("nomeColuna", "AVA_CODIGO2");
		ava_codigo2.put("tipoColuna", "T_CODIGO2");
		ava_codigo2.put("tamanhoColuna", 80);
		listaColunas.add(ava_codigo2);
		DataMap ava_codigo3 = new DataMap();
		ava_codigo3.put("nomeColuna", "AVA_CODIGO3");
		ava_codigo3.put("tipoColuna", "T_CODIGO2");
		ava_codigo3.put("tamanhoColuna", 80);
		listaColunas.add(ava_codigo3);
		DataMap ava_codigo4 = new DataMap();
		ava_codigo4.put("nomeColuna", "AVA_CODIGO4");
		ava_codigo4.put("tipoColuna", "T_CODIGO2");
		ava_codigo4.put("tamanhoColuna", 80);
		listaColunas.add(ava_codigo4);
		DataMap data = new DataMap();
		data.put("nomeColuna", "DATA");
		data.put("tipoColuna", "T_DATA");
		// DATA is required by validarNull, but validarTamanhoCampos has no check for it, so within
		// this class this size is metadata only.
		data.put("tamanhoColuna", 23);
		listaColunas.add(data);
		DataMap resposta_subjetiva = new DataMap();
		resposta_subjetiva.put("nomeColuna", "RESPOSTA_SUBJETIVA");
		resposta_subjetiva.put("tipoColuna", "T_ALFAEXTRALARGE");
		// resposta_subjetiva is the only T_ALFAEXTRALARGE column; its 2000-character limit is
		// enforced last in validarTamanhoCampos.
		resposta_subjetiva.put("tamanhoColuna", 2000);
		listaColunas.add(resposta_subjetiva);

		return listaColunas;
	}

	/**
	 * Maps a message key to display text by testing each known key in turn. On a match,
	 * MensagemLyceum is consulted, and the built-in Portuguese sentence is used only when the
	 * lookup returns the key itself, which this code treats as "no configured entry". chave must
	 * not be null, because the first step calls chave.equals on it.
	 */
	public String getErrorMessage(final String chave) {
		if (chave.equals("lyceum.ly_resposta.cadastro.campo.chave_resp.nao.informado")) {
			// A lookup result different from the key means a configured text exists, and that text
			// wins. For example, if MensagemLyceum.get returns the key string unchanged, control
			// falls through to the hard-coded sentence below.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			// Default text used when no configured message replaces it; the same two-step pattern
			// repeats for every key below.
			return "Campo chave_resp não informado.";
		}
		if (chave.equals("lyceum.ly_resposta.cadastro.tamanho.campo.chave_resp.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo chave_resp não permitido.";
		}
		if (chave.equals("lyceum.ly_resposta.cadastro.campo.tipo_questionario.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo tipo_questionario não informado.";
		}
		if (chave.equals("lyceum.ly_resposta.cadastro.tamanho.campo.tipo_questionario.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo tipo_questionario não permitido.";
		}
		if (chave.equals("lyceum.ly_resposta.cadastro.campo.questionario.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo questionario não informado.";
		}
		if (chave.equals("lyceum.ly_resposta.cadastro.tamanho.campo.questionario.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo questionario não permitido.";
		}
		if (chave.equals("lyceum.ly_resposta.cadastro.campo.questao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo questao não informado.";
		}
		if (chave.equals("lyceum.ly_resposta.cadastro.tamanho.campo.questao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo questao não permitido.";
		}
		if (chave.equals("lyceum.ly_resposta.cadastro.campo.tipo_objeto.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo tipo_objeto não informado.";
		}
		if (chave.equals("lyceum.ly_resposta.cadastro.tamanho.campo.tipo_objeto.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo tipo_objeto não permitido.";
		}
		if (chave.equals("lyceum.ly_resposta.cadastro.campo.codigo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo codigo não informado.";
		}
		if (chave.equals("lyceum.ly_resposta.cadastro.tamanho.campo.codigo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo codigo não permitido.";
		}
		if (chave.equals("lyceum.ly_resposta.cadastro.campo.aplicacao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo aplicacao não informado.";
		}
		if (chave.equals("lyceum.ly_resposta.cadastro.tamanho.campo.aplicacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo aplicacao não permitido.";
		}
		if (chave.equals("lyceum.ly_resposta.cadastro.campo.resposta.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo resposta não informado.";
		}
		if (chave.equals("lyceum.ly_resposta.cadastro.tamanho.campo.resposta.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo resposta não permitido.";
		}
		// From here on, the ava_* columns have only "tamanho" keys. They are optional, so
		// validarNull never asks for a "nao.informado" text for them.
		if (chave.equals("lyceum.ly_resposta.cadastro.tamanho.campo.ava_tipo_objeto.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo ava_tipo_objeto não permitido.";
		}
		if (chave.equals("lyceum.ly_resposta.cadastro.tamanho.campo.ava_codigo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo ava_codigo não permitido.";
		}
		if (chave.equals("lyceum.ly_resposta.cadastro.tamanho.campo.ava_codigo1.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo ava_codigo1 não permitido.";
		}
		if (chave.equals("lyceum.ly_resposta.cadastro.tamanho.campo.ava_codigo2.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo ava_codigo2 não permitido.";
		}
		if (chave.equals("lyceum.ly_resposta.cadastro.tamanho.campo.ava_codigo3.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo ava_codigo3 não permitido.";
		}
		if (chave.equals("lyceum.ly_resposta.cadastro.tamanho.campo.ava_codigo4.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo ava_codigo4 não permitido.";
		}
		// data, by contrast, has only a "nao.informado" key, which matches validarNull's check and
		// the absence of a size check.
		if (chave.equals("lyceum.ly_resposta.cadastro.campo.data.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo data não informado.";
		}
		if (chave.equals("lyceum.ly_resposta.cadastro.tamanho.campo.resposta_subjetiva.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo resposta_subjetiva não permitido.";
		}
		// Requested by validarPrimaryKey when the primary key of a removal or alteration is not
		// found in the repository.
		if (chave.equals("lyceum.ly_resposta.cadastro.resposta.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Resposta não cadastrado.";
		}
		if (chave.equals("lyceum.ly_resposta.cadastro.resposta.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Resposta já cadastrado.";
		}
		// Requested by validarUniqueKeyLyRespostaPk; the column list in the default text names the
		// same eight columns that its duplicate query compares.
		if (chave.equals("lyceum.ly_resposta.cadastro.resposta.lyrespostapk.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
		    return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: TIPO_QUESTIONARIO,CODIGO,QUESTAO,RESPOSTA,TIPO_OBJETO,CHAVE_RESP,QUESTIONARIO,APLICACAO";
		}
		// The insercao and alteracao keys below are not passed as literals. The foreign-key checks
		// build them from the lower-cased operation text, so the spelling here must match that
		// text exactly, or the raw key is shown instead.
		if (chave.equals("lyceum.ly_resposta.cadastro.insercao.nao.permitida.nao.existe.aplicquestionario.associado.a.resposta")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
		    return "Inserção não permitida: não existe AplicQuestionario associado a Resposta.";
		}
		if (chave.equals("lyceum.ly_resposta.cadastro.alteracao.nao.permitida.nao.existe.aplicquestionario.associado.a.resposta")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
		    return "Alteração não permitida: não existe AplicQuestionario associado a Resposta.";
		}
		if (chave.equals("lyceum.ly_resposta.cadastro.insercao.nao.permitida.nao.existe.avaliador.associado.a.resposta")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
		    return "Inserção não permitida: não existe Avaliador associado a Resposta.";
		}
		if (chave.equals("lyceum.ly_resposta.cadastro.alteracao.nao.permitida.nao.existe.avaliador.associado.a.resposta")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
		    return "Alteração não permitida: não existe Avaliador associado a Resposta.";
		}
		if (chave.equals("lyceum.ly_resposta.cadastro.insercao.nao.permitida.nao.existe.avaliado.associado.a.resposta")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
		    return "Inserção não permitida: não existe Avaliado associado a Resposta.";
		}
		if (chave.equals("lyceum.ly_resposta.cadastro.alteracao.nao.permitida.nao.existe.avaliado.associado.a.resposta")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
		    return "Alteração não permitida: não existe Avaliado associado a Resposta.";
		}
		// Built by validarReferenceFkLyConceConceitoLyRespo during a removal, with the lower-cased
		// operation text spliced in after "cadastro.".
		if (chave.equals("lyceum.ly_resposta.cadastro.remocao.nao.permitida.existe.resposta.associado.a.conceitoresposta")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
		    return "Remoção não permitida: existe Resposta associado a ConceitoResposta.";
		}
		if (chave.equals("lyceum.ly_resposta.cadastro.alteracao.nao.permitida.existe.resposta.associado.a.conceitoresposta")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
		    return "Alteração não permitida: existe Resposta associado a ConceitoResposta.";
		}
		// Unknown keys come back unchanged, so a caller with a misspelled key still gets non-null
		// text: the key itself.
		return chave;
	}

	/**
	 * Rejects a record that lacks a required value and stops at the first missing one, in column
	 * order. Validacoes.ehNullOuVazio decides what counts as empty. The ava_* columns and
	 * resposta_subjetiva are never tested here and may be null.
	 */
	protected void validarNull(Ly_resposta entidade, boolean validaIdentity) {

		// chave_resp is required only when validaIdentity is true. validarCampos passes false for
		// insertion, so a new record may arrive without it, while removal and alteration demand
		// it.
		if ((Validacoes.ehNullOuVazio(entidade.getChave_resp())) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ly_resposta.cadastro.campo.chave_resp.nao.informado"));
		}

		// From here on, each check applies whatever validaIdentity says; the first empty value
		// throws, and later fields are not examined.
		if (Validacoes.ehNullOuVazio(entidade.getTipo_questionario())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_resposta.cadastro.campo.tipo_questionario.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getQuestionario())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_resposta.cadastro.campo.questionario.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getQuestao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_resposta.cadastro.campo.questao.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getTipo_objeto())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_resposta.cadastro.campo.tipo_objeto.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getCodigo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_resposta.cadastro.campo.codigo.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getAplicacao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_resposta.cadastro.campo.aplicacao.nao.informado"));
		}

		// resposta is a number, yet it is required just like the text columns; ehNullOuVazio
		// receives it as is.
		if (Validacoes.ehNullOuVazio(entidade.getResposta())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_resposta.cadastro.campo.resposta.nao.informado"));
		}

		// data is the last required column; an empty date is rejected before validarCampos reaches
		// the length checks.
		if (Validacoes.ehNullOuVazio(entidade.getData())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_resposta.cadastro.campo.data.nao.informado"));
		}

	}

	/**
	 * Enforces the maximum lengths from getDefinicaoColunas and skips null values, leaving missing
	 * required values to validarNull. Text columns are measured with String.length(), numeric
	 * columns by the length of their toString() text, and the first oversized value throws.
	 */
	protected void validarTamanhoCampos(Ly_resposta entidade) {

		// Example: a chave_resp of 9999999999 has 10 characters and passes, while 10000000000 has
		// 11 and is rejected. A minus sign counts too, so -999999999 is exactly 10 characters.
		if ((entidade.getChave_resp() != null) && (entidade.getChave_resp().toString().length() > 10)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_resposta.cadastro.tamanho.campo.chave_resp.nao.permitido"));
		}

		if ((entidade.getTipo_questionario() != null) && (entidade.getTipo_questionario().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_resposta.cadastro.tamanho.campo.tipo_questionario.nao.permitido"));
		}

		if ((entidade.getQuestionario() != null) && (entidade.getQuestionario().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_resposta.cadastro.tamanho.campo.questionario.nao.permitido"));
		}

		// questao follows the same digit-count rule with the same limit of 10 characters.
		if ((entidade.getQuestao() != null) && (entidade.getQuestao().toString().length() > 10)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_resposta.cadastro.tamanho.campo.questao.nao.permitido"));
		}

		if ((entidade.getTipo_objeto() != null) && (entidade.getTipo_objeto().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_resposta.cadastro.tamanho.campo.tipo_objeto.nao.permitido"));
		}

		if ((entidade.getCodigo() != null) && (entidade.getCodigo().length() > 80)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_resposta.cadastro.tamanho.campo.codigo.nao.permitido"));
		}

		if ((entidade.getAplicacao() != null) && (entidade.getAplicacao().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_resposta.cadastro.tamanho.campo.aplicacao.nao.permitido"));
		}

		// resposta is measured the same way against 15 characters, so values up to 999999999999999
		// pass.
		if ((entidade.getResposta() != null) && (entidade.getResposta().toString().length() > 15)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_resposta.cadastro.tamanho.campo.resposta.nao.permitido"));
		}

		// The optional evaluator columns are checked only when they are present. An
		// ava_tipo_objeto of 21 characters fails even though the column need not be filled.
		if ((entidade.getAva_tipo_objeto() != null) && (entidade.getAva_tipo_objeto().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_resposta.cadastro.tamanho.campo.ava_tipo_objeto.nao.permitido"));
		}

		if ((entidade.getAva_codigo() != null) && (entidade.getAva_codigo().length() > 80)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_resposta.cadastro.tamanho.campo.ava_codigo.nao.permitido"));
		}

		if ((entidade.getAva_codigo1() != null) && (entidade.getAva_codigo1().length() > 80)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_resposta.cadastro.tamanho.campo.ava_codigo1.nao.permitido"));
		}

		if ((entidade.getAva_codigo2() != null) && (entidade.getAva_codigo2().length() > 80)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_resposta.cadastro.tamanho.campo.ava_codigo2.nao.permitido"));
		}

		if ((entidade.getAva_codigo3() != null) && (entidade.getAva_codigo3().length() > 80)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_resposta.cadastro.tamanho.campo.ava_codigo3.nao.permitido"));
		}

		if ((entidade.getAva_codigo4() != null) && (entidade.getAva_codigo4().length() > 80)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_resposta.cadastro.tamanho.campo.ava_codigo4.nao.permitido"));
		}

		// Checked last: a 2001-character answer fails here only if every earlier field passed,
		// because each check throws at once.
		if ((entidade.getResposta_subjetiva() != null) && (entidade.getResposta_subjetiva().length() > 2000)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_resposta.cadastro.tamanho.campo.resposta_subjetiva.nao.permitido"));
		}

	}

	/**
	 * Chooses which record to validate by operation: insertion checks only the new record, removal
	 * only the old one, and alteration both. In each case the required-value check runs before the
	 * length check, so a missing field is reported before an oversized one. Any other operation
	 * value validates nothing.
	 */
	@Override
	protected void validarCampos(Ly_resposta entidadeVelha, Ly_resposta entidadeNova, OperacaoDAO operacao) {

		// Passing false here relaxes only the chave_resp requirement, so new records are accepted
		// without a key value.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// For a removal, the old record is the row being deleted, so it must carry every
			// required value, chave_resp included.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration the new record is checked first, so its errors are reported before any
			// found in the old record.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}

	}

	/**
	 * Confirms through the repository that the targeted primary key exists. Insertion is not
	 * checked here; duplicates on insert are caught by validarUniqueKey.
	 */
	@Override
	protected void validarPrimaryKey(Ly_resposta entidadeVelha, Ly_resposta entidadeNova, OperacaoDAO operacao) {

		// A removal fails both when the old record yields no PK object and when the repository
		// does not know that PK.
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_resposta.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_resposta.cadastro.resposta.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// An alteration is checked only when the new record yields a PK; a null PK passes
			// without a lookup, unlike a removal.
			if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_resposta.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_resposta.cadastro.resposta.nao.cadastrado"));
			}
		}
	}

	/**
	 * Guards against duplicates of the eight-column key (tipo_questionario, codigo, questao,
	 * resposta, tipo_objeto, chave_resp, questionario, aplicacao) on insertion and alteration. A
	 * removal passes straight through.
	 */
	protected void validarUniqueKeyLyRespostaPk(Ly_resposta entidadeVelha, Ly_resposta entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {

			// An alteration that leaves all eight key columns unchanged skips the query, because
			// the only matching row would be the record itself.
			if (operacao == OperacaoDAO.ALTERACAO) {
				// A column counts as unchanged when both values are null, or when the old value is
				// non-null and equal to the new one; text columns compare ignoring case and
				// numbers with equals. For example, an old tipo_questionario of "ABC" and a new
				// "abc", with the rest identical, returns early. An old value paired with a null
				// new value counts as changed, because equalsIgnoreCase(null) and equals(null) are
				// false.
				if ((((entidadeVelha.getTipo_questionario() == null) && (entidadeNova.getTipo_questionario() == null)) || ((entidadeVelha
						.getTipo_questionario() != null) && (entidadeVelha.getTipo_questionario()
						.equalsIgnoreCase(entidadeNova.getTipo_questionario()))))
						&& (((entidadeVelha.getCodigo() == null) && (entidadeNova.getCodigo() == null)) || ((entidadeVelha.getCodigo() != null) && (entidadeVelha
								.getCodigo().equalsIgnoreCase(entidadeNova.getCodigo()))))
						&& (((entidadeVelha.getQuestao() == null) && (entidadeNova.getQuestao() == null)) || ((entidadeVelha
								.getQuestao() != null) && (entidadeVelha.getQuestao().equals(entidadeNova.getQuestao()))))
						&& (((entidadeVelha.getResposta() == null) && (entidadeNova.getResposta() == null)) || ((entidadeVelha
								.getResposta() != null) && (entidadeVelha.getResposta().equals(entidadeNova.getResposta()))))
						&& (((entidadeVelha.getTipo_objeto() == null) && (entidadeNova.getTipo_objeto() == null)) || ((entidadeVelha
								.getTipo_objeto() != null) && (entidadeVelha.getTipo_objeto()
								.equalsIgnoreCase(entidadeNova.getTipo_objeto()))))
						&& (((entidadeVelha.getChave_resp() == null) && (entidadeNova.getChave_resp() == null)) || ((entidadeVelha
								.getChave_resp() != null) && (entidadeVelha.getChave_resp().equals(entidadeNova.getChave_resp()))))
						&& (((entidadeVelha.getQuestionario() == null) && (entidadeNova.getQuestionario() == null)) || ((entidadeVelha
								.getQuestionario() != null) && (entidadeVelha.getQuestionario()
								.equalsIgnoreCase(entidadeNova.getQuestionario()))))
						&& (((entidadeVelha.getAplicacao() == null) && (entidadeNova.getAplicacao() == null)) || ((entidadeVelha
								.getAplicacao() != null) && (entidadeVelha.getAplicacao().equalsIgnoreCase(entidadeNova.getAplicacao()))))
				) {
					return;
				}
			}

			// Otherwise the key the new record would carry is looked up among the stored rows.
			StringBuilder query = new StringBuilder();

			// DISTINCT 1 only asks whether a match exists; no column values are read.
			query.append(" SELECT DISTINCT 1 FROM LY_RESPOSTA WHERE ");
			query.append(" TIPO_QUESTIONARIO = :tipo_questionario ");
			query.append(" AND  CODIGO = :codigo ");
			query.append(" AND  QUESTAO = :questao ");
			query.append(" AND  RESPOSTA = :resposta ");
			query.append(" AND  TIPO_OBJETO = :tipo_objeto ");
			query.append(" AND  CHAVE_RESP = :chave_resp ");
			query.append(" AND  QUESTIONARIO = :questionario ");
			query.append(" AND  APLICACAO = :aplicacao ");

			// Every parameter comes from the new record; existeRegistroSql resolves the named
			// placeholders against this map.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("tipo_questionario", entidadeNova.getTipo_questionario());
			params.put("codigo", entidadeNova.getCodigo());
			params.put("questao", entidadeNova.getQuestao());
			params.put("resposta", entidadeNova.getResposta());
			params.put("tipo_objeto", entidadeNova.getTipo_objeto());
			params.put("chave_resp", entidadeNova.getChave_resp());
			params.put("questionario", entidadeNova.getQuestionario());
			params.put("aplicacao", entidadeNova.getAplicacao());

			// Any existing row with the same eight values raises the conflict message. On
			// alteration, reaching this point means the test above found at least one column that
			// differs from the old record.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_resposta.cadastro.resposta.lyrespostapk.ja.cadastrado"));
			}

		}

	}

	/**
	 * The table has one unique key, so this only delegates to its check.
	 */
	@Override
	protected void validarUniqueKey(Ly_resposta entidadeVelha, Ly_resposta entidadeNova, OperacaoDAO operacao) {

		validarUniqueKeyLyRespostaPk(entidadeVelha, entidadeNova, operacao);

	}

	/**
	 * On insertion or alteration, requires the new record's (tipo_questionario, aplicacao,
	 * questionario) triple to exist in LY_APLIC_QUESTIONARIO.
	 */
	protected void validarForeignKeyFkLyRespoAplicResLyAplic(Ly_resposta entidadeVelha, Ly_resposta entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {


			// If any of the three values is null, the reference is treated as absent and nothing
			// is checked.
			if ((entidadeNova.getTipo_questionario() == null) || (entidadeNova.getAplicacao() == null)
					|| (entidadeNova.getQuestionario() == null)) {
			    return;
			}

			// On alteration, an unchanged triple needs no lookup. The comparison uses exact
			// String.equals, so a change in letter case alone still triggers the query, and so
			// does a null in the old record.
			if ((operacao == OperacaoDAO.ALTERACAO)) {
			    if (entidadeNova.getTipo_questionario().equals(entidadeVelha.getTipo_questionario())
						&& entidadeNova.getAplicacao().equals(entidadeVelha.getAplicacao())
						&& entidadeNova.getQuestionario().equals(entidadeVelha.getQuestionario())) {
			    	return;
			    }
			}

			StringBuilder query = new StringBuilder();

			// The columns are qualified with the table name, and all three must match the same
			// row.
			query.append(" SELECT DISTINCT 1 FROM LY_APLIC_QUESTIONARIO WHERE ");
			query.append(" LY_APLIC_QUESTIONARIO.TIPO_QUESTIONARIO = :tipo_questionario ");
			query.append(" AND  LY_APLIC_QUESTIONARIO.APLICACAO = :aplicacao ");
			query.append(" AND  LY_APLIC_QUESTIONARIO.QUESTIONARIO = :questionario ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("tipo_questionario", entidadeNova.getTipo_questionario());
			params.put("aplicacao", entidadeNova.getAplicacao());
			params.put("questionario", entidadeNova.getQuestionario());

			// No matching row means the referenced row is missing. The key is built from the
			// operation text: for an operation whose lower-cased text is "insercao" it becomes
			// "lyceum.ly_resposta.cadastro.insercao.nao.permitida.nao.existe.aplicquestionario.associado.a.resposta",
			// one of the keys that getErrorMessage knows.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_resposta.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.aplicquestionario.associado.a.resposta").toString()));
			}

		}

	}

	/**
	 * Same pattern for the evaluator: the new record's ava_tipo_objeto and ava_codigo must match a
	 * row of LY_AVALIADOR. ava_codigo1 to ava_codigo4 play no part in this check.
	 */
	protected void validarForeignKeyFkLyRespoAvaliadorLyAvali(Ly_resposta entidadeVelha, Ly_resposta entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {


			// A null in either value skips the check, which lets the optional evaluator columns
			// stay empty.
			if ((entidadeNova.getAva_tipo_objeto() == null) || (entidadeNova.getAva_codigo() == null)) {
			    return;
			}

			// On alteration, an evaluator pair exactly equal to the old record's pair needs no
			// query.
			if ((operacao == OperacaoDAO.ALTERACAO)) {
			    if (entidadeNova.getAva_tipo_objeto().equals(entidadeVelha.getAva_tipo_objeto())
						&& entidadeNova.getAva_codigo().equals(entidadeVelha.getAva_codigo())) {
			    	return;
			    }
			}

			StringBuilder query = new StringBuilder();

			// The two parameters bind to LY_AVALIADOR's TIPO_OBJETO and CODIGO, and both must
			// match the same row.
			query.append(" SELECT DISTINCT 1 FROM LY_AVALIADOR WHERE ");
			query.append(" LY_AVALIADOR.TIPO_OBJETO = :ava_tipo_objeto ");
			query.append(" AND  LY_AVALIADOR.CODIGO = :ava_codigo ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ava_tipo_objeto", entidadeNova.getAva_tipo_objeto());
			params.put("ava_codigo", entidadeNova.getAva_codigo());

			// A missing row raises the "avaliador" message for the current operation, built the
			// same way as in the check above.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_resposta.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.avaliador.associado.a.resposta").toString()));
			}

		}

	}

	/**
	 * For the evaluated side, the record's own tipo_objeto and codigo must exist together in
	 * LY_AVALIADO on insertion or alteration.
	 */
	protected void validarForeignKeyFkLyRespoAvaliadoLyAvali(Ly_resposta entidadeVelha, Ly_resposta entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {


			// Both columns are also required by validarNull; here a null just ends the check
			// without a lookup.
			if ((entidadeNova.getTipo_objeto() == null) || (entidadeNova.getCodigo() == null)) {
			    return;
			}

			// On alteration, an unchanged pair compared with exact equals needs no query.
			if ((operacao == OperacaoDAO.ALTERACAO)) {
			    if (entidadeNova.getTipo_objeto().equals(entidadeVelha.getTipo_objeto())
						&& entidadeNova.getCodigo().equals(entidadeVelha.getCodigo())) {
			    	return;
			    }
			}

			StringBuilder query = new StringBuilder();

			// The pair is matched against TIPO_OBJETO and CODIGO of LY_AVALIADO, both in the same
			// row.
			query.append(" SELECT DISTINCT 1 FROM LY_AVALIADO WHERE ");
			query.append(" LY_AVALIADO.TIPO_OBJETO = :tipo_objeto ");
			query.append(" AND  LY_AVALIADO.CODIGO = :codigo ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("tipo_objeto", entidadeNova.getTipo_objeto());
			params.put("codigo", entidadeNova.getCodigo());

			// A missing row raises the "avaliado" message for the current operation.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_resposta.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.avaliado.associado.a.resposta").toString()));
			}

		}

	}

	/**
	 * Runs the three foreign-key checks in a fixed order. A record that fails several of them
	 * reports the LY_APLIC_QUESTIONARIO problem first, then LY_AVALIADOR, then LY_AVALIADO.
	 */
	@Override
	protected void validarForeignKey(Ly_resposta entidadeVelha, Ly_resposta entidadeNova, OperacaoDAO operacao) {

		validarForeignKeyFkLyRespoAplicResLyAplic(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyRespoAvaliadorLyAvali(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyRespoAvaliadoLyAvali(entidadeVelha, entidadeNova, operacao);

	}

	/**
	 * Blocks the removal of a response that still has rows in LY_CONCEITO_RESPOSTA pointing at its
	 * chave_resp. Insertion and alteration pass straight through.
	 */
	protected void validarReferenceFkLyConceConceitoLyRespo(Ly_resposta entidadeVelha, Ly_resposta entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {


			StringBuilder query = new StringBuilder();

			query.append(" SELECT DISTINCT 1 FROM LY_CONCEITO_RESPOSTA WHERE ");
			query.append(" LY_CONCEITO_RESPOSTA.CHAVE_RESP = :chave_resp ");

			Map<String, Object> params = new HashMap<String, Object>();
			// The old record supplies the value, because in a removal it is the row being deleted.
			params.put("chave_resp", entidadeVelha.getChave_resp());

			// Finding any row means dependents still exist. With the removal's lower-cased text
			// "remocao", the key built here ends in
			// "remocao.nao.permitida.existe.resposta.associado.a.conceitoresposta".
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_resposta.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.resposta.associado.a.conceitoresposta").toString()));
			}

		}

	}

	/**
	 * Only one dependent table is checked for this entity.
	 */
	@Override
	protected void validarReferencias(Ly_resposta entidadeVelha, Ly_resposta entidadeNova, OperacaoDAO operacao) {

		validarReferenceFkLyConceConceitoLyRespo(entidadeVelha, entidadeNova, operacao);

	}

	/**
	 * Calls a_APrI_LY_RESPOSTA for an insertion and overwrites the entity with the values the
	 * procedure returns. It returns null when the procedure does not exist; otherwise it returns
	 * the text the procedure leaves in parameter 1.
	 */
	@Override
	protected String executePrI(Ly_resposta entidade) {
		// existeEP makes the procedure optional; without it, nothing is bound and the entity is
		// left untouched.
		if (!existeEP("a_APrI_LY_RESPOSTA")) {
			return null;
		}
		// The try-with-resources block closes only the statement; the connection comes from the
		// repository and stays open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Seventeen placeholders: position 1 holds the message, and positions 2 to 17 hold the
		// columns in getDefinicaoColunas order.
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_RESPOSTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Parameter 1 is sent as NULL and read back after execution as the procedure's
			// message.
			stmt.setString(1, (String) null);
			// Null numbers and dates are sent as SQL NULL; only non-null values are converted to
			// BigDecimal or java.sql.Timestamp.
			stmt.setBigDecimal(2, entidade.getChave_resp() != null ? new java.math.BigDecimal(entidade.getChave_resp()) : null);
			// Text columns are passed as they are, nulls included.
			stmt.setString(3, entidade.getTipo_questionario());
			stmt.setString(4, entidade.getQuestionario());
			stmt.setBigDecimal(5, entidade.getQuestao() != null ? new java.math.BigDecimal(entidade.getQuestao()) : null);
			stmt.setString(6, entidade.getTipo_objeto());
			stmt.setString(7, entidade.getCodigo());
			stmt.setString(8, entidade.getAplicacao());
			stmt.setBigDecimal(9, entidade.getResposta() != null ? new java.math.BigDecimal(entidade.getResposta()) : null);
			stmt.setString(10, entidade.getAva_tipo_objeto());
			stmt.setString(11, entidade.getAva_codigo());
			stmt.setString(12, entidade.getAva_codigo1());
			stmt.setString(13, entidade.getAva_codigo2());
			stmt.setString(14, entidade.getAva_codigo3());
			stmt.setString(15, entidade.getAva_codigo4());
			// DATA goes in as java.sql.Timestamp built from the entity's millisecond value.
			stmt.setTimestamp(16, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString(17, entidade.getResposta_subjetiva());

			// Every parameter is also registered as output, so the procedure may change any column
			// value. The SQL types mirror the inputs: NUMERIC for the three numbers and TIMESTAMP
			// for DATA.
			stmt.registerOutParameter(1,  java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2,  java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3,  java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4,  java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5,  java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6,  java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7,  java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8,  java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9,  java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
			// Numeric outputs are read with getLong, which returns 0 for an SQL NULL, so a null
			// chave_resp, questao or resposta comes back as 0 rather than null.
			entidade.setChave_resp(stmt.getLong(2));
			entidade.setTipo_questionario(stmt.getString(3));
			entidade.setQuestionario(stmt.getString(4));
			entidade.setQuestao(stmt.getLong(5));
			entidade.setTipo_objeto(stmt.getString(6));
			entidade.setCodigo(stmt.getString(7));
			entidade.setAplicacao(stmt.getString(8));
			entidade.setResposta(stmt.getLong(9));
			entidade.setAva_tipo_objeto(stmt.getString(10));
			entidade.setAva_codigo(stmt.getString(11));
			entidade.setAva_codigo1(stmt.getString(12));
			entidade.setAva_codigo2(stmt.getString(13));
			entidade.setAva_codigo3(stmt.getString(14));
			entidade.setAva_codigo4(stmt.getString(15));
			// getTimestamp returns null for an SQL NULL, so an empty DATA stays null after the
			// copy-back.
			entidade.setData(stmt.getTimestamp(16));
			entidade.setResposta_subjetiva(stmt.getString(17));
			// A null or empty message is returned as it is; the caller decides what it means.
			return erro;
		} catch (SQLException e) {
			// Every SQLException, whatever its error code, is rethrown as
			// TechneApplicationException carrying only the driver's message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APoI_LY_RESPOSTA with the same seventeen parameters as executePrI, but registers
	 * only parameter 1 as output, so this method never modifies the entity.
	 */
	@Override
	protected String executePoI(Ly_resposta entidade) {
		// Returns null without touching the connection when the procedure does not exist.
		if (!existeEP("a_APoI_LY_RESPOSTA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_RESPOSTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, (String) null);
			stmt.setBigDecimal(2, entidade.getChave_resp() != null ? new java.math.BigDecimal(entidade.getChave_resp()) : null);
			stmt.setString(3, entidade.getTipo_questionario());
			stmt.setString(4, entidade.getQuestionario());
			stmt.setBigDecimal(5, entidade.getQuestao() != null ? new java.math.BigDecimal(entidade.getQuestao()) : null);
			stmt.setString(6, entidade.getTipo_objeto());
			stmt.setString(7, entidade.getCodigo());
			stmt.setString(8, entidade.getAplicacao());
			stmt.setBigDecimal(9, entidade.getResposta() != null ? new java.math.BigDecimal(entidade.getResposta()) : null);
			stmt.setString(10, entidade.getAva_tipo_objeto());
			stmt.setString(11, entidade.getAva_codigo());
			stmt.setString(12, entidade.getAva_codigo1());
			stmt.setString(13, entidade.getAva_codigo2());
			stmt.setString(14, entidade.getAva_codigo3());
			stmt.setString(15, entidade.getAva_codigo4());
			stmt.setTimestamp(16, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString(17, entidade.getResposta_subjetiva());

			// Only the message slot is an output here; the column values are input only.
			stmt.registerOutParameter(1,  java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
			// The procedure's message is the whole result.
			return erro;
		} catch (SQLException e) {
			// SQL failures are wrapped in TechneApplicationException exactly as in executePrI.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APrU_LY_RESPOSTA with thirty-three parameters: the message first, then the old
	 * record in positions 2 to 17 and the new record in 18 to 33. The Java arguments come in the
	 * opposite order (new first), so keep this mapping straight when editing.
	 */
	@Override
	protected String executePrU(Ly_resposta entidadeNova, Ly_resposta entidadeVelha) {
		if (!existeEP("a_APrU_LY_RESPOSTA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_RESPOSTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// As in the other calls, parameter 1 goes in as NULL and returns the procedure's
			// message.
			stmt.setString(1, (String) null);
			// The old values are input only; they describe the row as it was before the change.
			stmt.setBigDecimal(2, entidadeVelha.getChave_resp() != null ? new java.math.BigDecimal(entidadeVelha.getChave_resp()) : null);
			stmt.setString(3, entidadeVelha.getTipo_questionario());
			stmt.setString(4, entidadeVelha.getQuestionario());
			stmt.setBigDecimal(5, entidadeVelha.getQuestao() != null ? new java.math.BigDecimal(entidadeVelha.getQuestao()) : null);
			stmt.setString(6, entidadeVelha.getTipo_objeto());
			stmt.setString(7, entidadeVelha.getCodigo());
			stmt.setString(8, entidadeVelha.getAplicacao());
			stmt.setBigDecimal(9, entidadeVelha.getResposta() != null ? new java.math.BigDecimal(entidadeVelha.getResposta()) : null);
			stmt.setString(10, entidadeVelha.getAva_tipo_objeto());
			stmt.setString(11, entidadeVelha.getAva_codigo());
			stmt.setString(12, entidadeVelha.getAva_codigo1());
			stmt.setString(13, entidadeVelha.getAva_codigo2());
			stmt.setString(14, entidadeVelha.getAva_codigo3());
			stmt.setString(15, entidadeVelha.getAva_codigo4());
			stmt.setTimestamp(16, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			stmt.setString(17, entidadeVelha.getResposta_subjetiva());
			// Each new value sits 16 positions after its old counterpart, e.g. chave_resp at 2 and
			// 18, DATA at 16 and 32.
			stmt.setBigDecimal(18, entidadeNova.getChave_resp() != null ? new java.math.BigDecimal(entidadeNova.getChave_resp()) : null);
			stmt.setString(19, entidadeNova.getTipo_questionario());
			stmt.setString(20, entidadeNova.getQuestionario());
			stmt.setBigDecimal(21, entidadeNova.getQuestao() != null ? new java.math.BigDecimal(entidadeNova.getQuestao()) : null);
			stmt.setString(22, entidadeNova.getTipo_objeto());
			stmt.setString(23, entidadeNova.getCodigo());
			stmt.setString(24, entidadeNova.getAplicacao());
			stmt.setBigDecimal(25, entidadeNova.getResposta() != null ? new java.math.BigDecimal(entidadeNova.getResposta()) : null);
			stmt.setString(26, entidadeNova.getAva_tipo_objeto());
			stmt.setString(27, entidadeNova.getAva_codigo());
			stmt.setString(28, entidadeNova.getAva_codigo1());
			stmt.setString(29, entidadeNova.getAva_codigo2());
			stmt.setString(30, entidadeNova.getAva_codigo3());
			stmt.setString(31, entidadeNova.getAva_codigo4());
			stmt.setTimestamp(32, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			stmt.setString(33, entidadeNova.getResposta_subjetiva());

			// Only the message and the new record's positions are outputs, so the procedure can
			// adjust the new record but not the old one.
			stmt.registerOutParameter(1,  java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(32, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(33, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
			// The copy-back writes to entidadeNova only; getLong turns a NULL number into 0 here
			// as well.
			entidadeNova.setChave_resp(stmt.getLong(18));
			entidadeNova.setTipo_questionario(stmt.getString(19));
			entidadeNova.setQuestionario(stmt.getString(20));
			entidadeNova.setQuestao(stmt.getLong(21));
			entidadeNova.setTipo_objeto(stmt.getString(22));
			entidadeNova.setCodigo(stmt.getString(23));
			entidadeNova.setAplicacao(stmt.getString(24));
			entidadeNova.setResposta(stmt.getLong(25));
			entidadeNova.setAva_tipo_objeto(stmt.getString(26));
			entidadeNova.setAva_codigo(stmt.getString(27));
			entidadeNova.setAva_codigo1(stmt.getString(28));
			entidadeNova.setAva_codigo2(stmt.getString(29));
			entidadeNova.setAva_codigo3(stmt.getString(30));
			entidadeNova.setAva_codigo4(stmt.getString(31));
			entidadeNova.setData(stmt.getTimestamp(32));
			entidadeNova.setResposta_subjetiva(stmt.getString(33));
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
	 * Calls a_APoU_LY_RESPOSTA with the same thirty-three parameters as executePrU; only the
	 * message is read back, and both records stay unchanged.
	 */
	@Override
	protected String executePoU(Ly_resposta entidadeNova, Ly_resposta entidadeVelha) {
		if (!existeEP("a_APoU_LY_RESPOSTA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_RESPOSTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Same layout as executePrU: the message, the old record at 2 to 17, then the new
			// record at 18 to 33.
			stmt.setString(1, (String) null);
			stmt.setBigDecimal(2, entidadeVelha.getChave_resp() != null ? new java.math.BigDecimal(entidadeVelha.getChave_resp()) : null);
			stmt.setString(3, entidadeVelha.getTipo_questionario());
			stmt.setString(4, entidadeVelha.getQuestionario());
			stmt.setBigDecimal(5, entidadeVelha.getQuestao() != null ? new java.math.BigDecimal(entidadeVelha.getQuestao()) : null);
			stmt.setString(6, entidadeVelha.getTipo_objeto());
			stmt.setString(7, entidadeVelha.getCodigo());
			stmt.setString(8, entidadeVelha.getAplicacao());
			stmt.setBigDecimal(9, entidadeVelha.getResposta() != null ? new java.math.BigDecimal(entidadeVelha.getResposta()) : null);
			stmt.setString(10, entidadeVelha.getAva_tipo_objeto());
			stmt.setString(11, entidadeVelha.getAva_codigo());
			stmt.setString(12, entidadeVelha.getAva_codigo1());
			stmt.setString(13, entidadeVelha.getAva_codigo2());
			stmt.setString(14, entidadeVelha.getAva_codigo3());
			stmt.setString(15, entidadeVelha.getAva_codigo4());
			stmt.setTimestamp(16, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			stmt.setString(17, entidadeVelha.getResposta_subjetiva());
			stmt.setBigDecimal(18, entidadeNova.getChave_resp() != null ? new java.math.BigDecimal(entidadeNova.getChave_resp()) : null);
			stmt.setString(19, entidadeNova.getTipo_questionario());
			stmt.setString(20, entidadeNova.getQuestionario());
			stmt.setBigDecimal(21, entidadeNova.getQuestao() != null ? new java.math.BigDecimal(entidadeNova.getQuestao()) : null);
			stmt.setString(22, entidadeNova.getTipo_objeto());
			stmt.setString(23, entidadeNova.getCodigo());
			stmt.setString(24, entidadeNova.getAplicacao());
			stmt.setBigDecimal(25, entidadeNova.getResposta() != null ? new java.math.BigDecimal(entidadeNova.getResposta()) : null);
			stmt.setString(26, entidadeNova.getAva_tipo_objeto());
			stmt.setString(27, entidadeNova.getAva_codigo());
			stmt.setString(28, entidadeNova.getAva_codigo1());
			stmt.setString(29, entidadeNova.getAva_codigo2());
			stmt.setString(30, entidadeNova.getAva_codigo3());
			stmt.setString(31, entidadeNova.getAva_codigo4());
			stmt.setTimestamp(32, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			stmt.setString(33, entidadeNova.getResposta_subjetiva());

			// Only the message is an output; nothing is copied back.
			stmt.registerOutParameter(1,  java.sql.Types.VARCHAR);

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
	 * Calls a_APrD_LY_RESPOSTA with the record being deleted and, like executePrI, copies all
	 * sixteen returned column values back into it.
	 */
	@Override
	protected String executePrD(Ly_resposta entidade) {
		if (!existeEP("a_APrD_LY_RESPOSTA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_RESPOSTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// The bindings match executePrI position for position.
			stmt.setString(1, (String) null);
			stmt.setBigDecimal(2, entidade.getChave_resp() != null ? new java.math.BigDecimal(entidade.getChave_resp()) : null);
			stmt.setString(3, entidade.getTipo_questionario());
			stmt.setString(4, entidade.getQuestionario());
			stmt.setBigDecimal(5, entidade.getQuestao() != null ? new java.math.BigDecimal(entidade.getQuestao()) : null);
			stmt.setString(6, entidade.getTipo_objeto());
			stmt.setString(7, entidade.getCodigo());
			stmt.setString(8, entidade.getAplicacao());
			stmt.setBigDecimal(9, entidade.getResposta() != null ? new java.math.BigDecimal(entidade.getResposta()) : null);
			stmt.setString(10, entidade.getAva_tipo_objeto());
			stmt.setString(11, entidade.getAva_codigo());
			stmt.setString(12, entidade.getAva_codigo1());
			stmt.setString(13, entidade.getAva_codigo2());
			stmt.setString(14, entidade.getAva_codigo3());
			stmt.setString(15, entidade.getAva_codigo4());
			stmt.setTimestamp(16, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString(17, entidade.getResposta_subjetiva());

			// All seventeen positions are outputs, so the procedure may rewrite the values of the
			// record being deleted.
			stmt.registerOutParameter(1,  java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2,  java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3,  java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4,  java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5,  java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6,  java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7,  java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8,  java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9,  java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
			// Copy-back into the same entity; a NULL numeric output becomes 0 through getLong.
			entidade.setChave_resp(stmt.getLong(2));
			entidade.setTipo_questionario(stmt.getString(3));
			entidade.setQuestionario(stmt.getString(4));
			entidade.setQuestao(stmt.getLong(5));
			entidade.setTipo_objeto(stmt.getString(6));
			entidade.setCodigo(stmt.getString(7));
			entidade.setAplicacao(stmt.getString(8));
			entidade.setResposta(stmt.getLong(9));
			entidade.setAva_tipo_objeto(stmt.getString(10));
			entidade.setAva_codigo(stmt.getString(11));
			entidade.setAva_codigo1(stmt.getString(12));
			entidade.setAva_codigo2(stmt.getString(13));
			entidade.setAva_codigo3(stmt.getString(14));
			entidade.setAva_codigo4(stmt.getString(15));
			entidade.setData(stmt.getTimestamp(16));
			entidade.setResposta_subjetiva(stmt.getString(17));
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
	 * Calls a_APoD_LY_RESPOSTA with the deleted record's values and returns only the message; the
	 * entity is not modified.
	 */
	@Override
	protected String executePoD(Ly_resposta entidade) {
		if (!existeEP("a_APoD_LY_RESPOSTA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_RESPOSTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, (String) null);
			stmt.setBigDecimal(2, entidade.getChave_resp() != null ? new java.math.BigDecimal(entidade.getChave_resp()) : null);
			stmt.setString(3, entidade.getTipo_questionario());
			stmt.setString(4, entidade.getQuestionario());
			stmt.setBigDecimal(5, entidade.getQuestao() != null ? new java.math.BigDecimal(entidade.getQuestao()) : null);
			stmt.setString(6, entidade.getTipo_objeto());
			stmt.setString(7, entidade.getCodigo());
			stmt.setString(8, entidade.getAplicacao());
			stmt.setBigDecimal(9, entidade.getResposta() != null ? new java.math.BigDecimal(entidade.getResposta()) : null);
			stmt.setString(10, entidade.getAva_tipo_objeto());
			stmt.setString(11, entidade.getAva_codigo());
			stmt.setString(12, entidade.getAva_codigo1());
			stmt.setString(13, entidade.getAva_codigo2());
			stmt.setString(14, entidade.getAva_codigo3());
			stmt.setString(15, entidade.getAva_codigo4());
			stmt.setTimestamp(16, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString(17, entidade.getResposta_subjetiva());

			// Only parameter 1 is registered as output.
			stmt.registerOutParameter(1,  java.sql.Types.VARCHAR);

			stmt.execute();
			// The message from parameter 1 is returned as it is, null included.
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
