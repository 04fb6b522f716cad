/*
 * Describes and checks rows of the LY_APLIC_QUESTIONARIO table for the ServicoDAO machinery it
 * extends. It supplies the table name and a column list, turns message keys into user text, and
 * overrides the validation and stored-procedure methods of its parent. Each validator stops at the
 * first rule that fails and throws a LyceumException whose text comes from getErrorMessage, so a
 * caller sees only one problem at a time. The foreign-key and reference checks identify a row by
 * the triple questionario, tipo_questionario and aplicacao, and bind it as named SQL parameters
 * against related tables. The procedure methods call optional database procedures with the row's
 * fields, may copy values back into the entity, and return the text of the procedure's first
 * parameter.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_aplic_questionario;

/**
 * The class is abstract, so it is used through a subclass. The type argument ties every overridden
 * validation and procedure method to Ly_aplic_questionario entities.
 */
public abstract class ServicoAplicQuestionarioDAOBase extends ServicoDAO<Ly_aplic_questionario> {

	/**
	 * The upper-case name returned here is the same table name that is embedded in every procedure
	 * name called below.
	 */
	public String getTabela() {
		return "LY_APLIC_QUESTIONARIO";
	}

	/**
	 * Builds a new list on every call, so a caller may change the result without affecting later
	 * calls. Each DataMap holds nomeColuna, tipoColuna and tamanhoColuna, and the 14 entries
	 * follow the same order as procedure parameters 2–15 further down. The sizes match the limits
	 * in validarTamanhoCampos: 20 for the three code columns, 50 for titulo and forma_exibicao, 1
	 * for the T_SIMNAO columns and 500 for msg_final. A size change therefore has to be made in
	 * both places.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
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
		DataMap aplicacao = new DataMap();
		aplicacao.put("nomeColuna", "APLICACAO");
		aplicacao.put("tipoColuna", "T_CODIGO");
		aplicacao.put("tamanhoColuna", 20);
		listaColunas.add(aplicacao);
		DataMap titulo = new DataMap();
		titulo.put("nomeColuna", "TITULO");
		titulo.put("tipoColuna", "T_ALFAMEDIUM");
		titulo.put("tamanhoColuna", 50);
		listaColunas.add(titulo);
		// The two T_DATA columns declare size 23, but validarTamanhoCampos applies no length check
		// to them. Only validarNull checks that they are present.
		DataMap dt_inicio = new DataMap();
		dt_inicio.put("nomeColuna", "DT_INICIO");
		dt_inicio.put("tipoColuna", "T_DATA");
		dt_inicio.put("tamanhoColuna", 23);
		listaColunas.add(dt_inicio);
		DataMap dt_fim = new DataMap();
		dt_fim.put("nomeColuna", "DT_FIM");
		dt_fim.put("tipoColuna", "T_DATA");
		dt_fim.put("tamanhoColuna", 23);
		listaColunas.add(dt_fim);
		DataMap aberto = new DataMap();
		aberto.put("nomeColuna", "ABERTO");
		aberto.put("tipoColuna", "T_SIMNAO");
		aberto.put("tamanhoColuna", 1);
		listaColunas.add(aberto);
		DataMap ativo = new DataMap();
		ativo.put("nomeColuna", "ATIVO");
		ativo.put("tipoColuna", "T_SIMNAO");
		ativo.put("tamanhoColuna", 1);
		listaColunas.add(ativo);
		DataMap identificado = new DataMap();
		identificado.put("nomeColuna", "IDENTIFICADO");
		identificado.put("tipoColuna", "T_SIMNAO");
		identificado.put("tamanhoColuna", 1);
		listaColunas.add(identificado);
		DataMap forma_exibicao = new DataMap();
		forma_exibicao.put("nomeColuna", "FORMA_EXIBICAO");
		forma_exibicao.put("tipoColuna", "T_ALFAMEDIUM");
		forma_exibicao.put("tamanhoColuna", 50);
		listaColunas.add(forma_exibicao);
		DataMap socio_economico = new DataMap();
		socio_economico.put("nomeColuna", "SOCIO_ECONOMICO");
		socio_economico.put("tipoColuna", "T_SIMNAO");
		socio_economico.put("tamanhoColuna", 1);
		listaColunas.add(socio_economico);
		DataMap resposta_obrigatoria = new DataMap();
		resposta_obrigatoria.put("nomeColuna", "RESPOSTA_OBRIGATORIA");
		resposta_obrigatoria.put("tipoColuna", "T_SIMNAO");
		resposta_obrigatoria.put("tamanhoColuna", 1);
		listaColunas.add(resposta_obrigatoria);
		DataMap msg_final = new DataMap();
		msg_final.put("nomeColuna", "MSG_FINAL");
		msg_final.put("tipoColuna", "T_ALFA500");
		msg_final.put("tamanhoColuna", 500);
		listaColunas.add(msg_final);
		DataMap exibe_pag_resumo = new DataMap();
		exibe_pag_resumo.put("nomeColuna", "EXIBE_PAG_RESUMO");
		exibe_pag_resumo.put("tipoColuna", "T_SIMNAO");
		exibe_pag_resumo.put("tamanhoColuna", 1);
		listaColunas.add(exibe_pag_resumo);
		return listaColunas;
	}

	/**
	 * Resolves a message key in two steps. For a key it knows, it asks MensagemLyceum for text and
	 * uses that text when it differs from the key; the code treats a reply equal to the key as "no
	 * entry" and then returns a fixed Portuguese default. A key it does not know is returned
	 * unchanged. A null chave throws NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_aplic_questionario.cadastro.campo.tipo_questionario.nao.informado")) {
			// Example: if the catalog maps this key to some text T, T is returned. If get hands
			// back the key itself, the default on the next return is used instead. Every branch
			// below follows this same pattern.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo tipo_questionario não informado.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.tamanho.campo.tipo_questionario.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo tipo_questionario não permitido.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.campo.questionario.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo questionario não informado.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.tamanho.campo.questionario.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo questionario não permitido.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.campo.aplicacao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo aplicacao não informado.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.tamanho.campo.aplicacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo aplicacao não permitido.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.tamanho.campo.titulo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo titulo não permitido.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.campo.dt_inicio.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo dt_inicio não informado.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.campo.dt_fim.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo dt_fim não informado.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.campo.aberto.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo aberto não informado.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.tamanho.campo.aberto.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo aberto não permitido.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.campo.ativo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo ativo não informado.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.tamanho.campo.ativo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo ativo não permitido.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.campo.identificado.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo identificado não informado.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.tamanho.campo.identificado.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo identificado não permitido.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.tamanho.campo.forma_exibicao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo forma_exibicao não permitido.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.tamanho.campo.socio_economico.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo socio_economico não permitido.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.tamanho.campo.resposta_obrigatoria.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo resposta_obrigatoria não permitido.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.tamanho.campo.msg_final.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo msg_final não permitido.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.tamanho.campo.exibe_pag_resumo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo exibe_pag_resumo não permitido.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.aplicquestionario.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "AplicQuestionario não cadastrado.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.aplicquestionario.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "AplicQuestionario já cadastrado.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.insercao.nao.permitida.nao.existe.questionario.associado.a.aplicquestionario")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Questionario associado a AplicQuestionario.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.alteracao.nao.permitida.nao.existe.questionario.associado.a.aplicquestionario")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Questionario associado a AplicQuestionario.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.remocao.nao.permitida.existe.aplicquestionario.associado.a.faplicquestaplic")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe AplicQuestionario associado a FaplicQuestAplic.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.alteracao.nao.permitida.existe.aplicquestionario.associado.a.faplicquestaplic")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe AplicQuestionario associado a FaplicQuestAplic.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.remocao.nao.permitida.existe.aplicquestionario.associado.a.participacaoquest")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe AplicQuestionario associado a ParticipacaoQuest.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.alteracao.nao.permitida.existe.aplicquestionario.associado.a.participacaoquest")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe AplicQuestionario associado a ParticipacaoQuest.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.remocao.nao.permitida.existe.aplicquestionario.associado.a.pubalvoaplic")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe AplicQuestionario associado a PubAlvoAplic.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.alteracao.nao.permitida.existe.aplicquestionario.associado.a.pubalvoaplic")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe AplicQuestionario associado a PubAlvoAplic.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.remocao.nao.permitida.existe.aplicquestionario.associado.a.questaoaplicada")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe AplicQuestionario associado a QuestaoAplicada.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.alteracao.nao.permitida.existe.aplicquestionario.associado.a.questaoaplicada")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe AplicQuestionario associado a QuestaoAplicada.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.remocao.nao.permitida.existe.aplicquestionario.associado.a.resposta")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe AplicQuestionario associado a Resposta.";
		} else if (chave.equals("lyceum.ly_aplic_questionario.cadastro.alteracao.nao.permitida.existe.aplicquestionario.associado.a.resposta")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe AplicQuestionario associado a Resposta.";
		}
		// A key not matched above falls through to here and becomes the message text itself. Such
		// a key reaches the user verbatim inside the LyceumException.
		return chave;
	}

	/*--------------------INICIO METODOS DE VALIDACAO----------------*/
	protected void validarNull(Ly_aplic_questionario entidade, boolean validaIdentity) {
		// The required fields are checked in this fixed order, and the first missing one throws.
		// For example, an entity missing both questionario and dt_fim reports only questionario.
		// Validacoes.ehNullOuVazio is applied to the two dates as well as to the strings. titulo,
		// forma_exibicao, socio_economico, resposta_obrigatoria, msg_final and exibe_pag_resumo
		// are not required here.
		if (Validacoes.ehNullOuVazio(entidade.getTipo_questionario())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aplic_questionario.cadastro.campo.tipo_questionario.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getQuestionario())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aplic_questionario.cadastro.campo.questionario.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAplicacao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aplic_questionario.cadastro.campo.aplicacao.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDt_inicio())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aplic_questionario.cadastro.campo.dt_inicio.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDt_fim())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aplic_questionario.cadastro.campo.dt_fim.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAberto())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aplic_questionario.cadastro.campo.aberto.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAtivo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aplic_questionario.cadastro.campo.ativo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getIdentificado())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aplic_questionario.cadastro.campo.identificado.nao.informado"));
		}
	}

	/**
	 * Checks the length of each string field that is non-null, against the sizes listed in
	 * getDefinicaoColunas; a null value is left to validarNull. The test is strictly greater-than,
	 * so a 20-character aplicacao passes and a 21-character one throws. String.length counts
	 * UTF-16 chars, not bytes stored in the database.
	 */
	protected void validarTamanhoCampos(Ly_aplic_questionario entidade) {
		if(entidade.getTipo_questionario() != null){
			if((entidade.getTipo_questionario().length() > 20)){
				throw new LyceumException(getErrorMessage("lyceum.ly_aplic_questionario.cadastro.tamanho.campo.tipo_questionario.nao.permitido"));
			}
		}
		if(entidade.getQuestionario() != null){
			if((entidade.getQuestionario().length() > 20)){
				throw new LyceumException(getErrorMessage("lyceum.ly_aplic_questionario.cadastro.tamanho.campo.questionario.nao.permitido"));
			}
		}
		if(entidade.getAplicacao() != null){
			if((entidade.getAplicacao().length() > 20)){
				throw new LyceumException(getErrorMessage("lyceum.ly_aplic_questionario.cadastro.tamanho.campo.aplicacao.nao.permitido"));
			}
		}
		if(entidade.getTitulo() != null){
			if((entidade.getTitulo().length() > 50)){
				throw new LyceumException(getErrorMessage("lyceum.ly_aplic_questionario.cadastro.tamanho.campo.titulo.nao.permitido"));
			}
		}
		// The T_SIMNAO fields accept at most one character. An empty string has length 0 and
		// passes this check.
		if(entidade.getAberto() != null){
			if((entidade.getAberto().length() > 1)){
				throw new LyceumException(getErrorMessage("lyceum.ly_aplic_questionario.cadastro.tamanho.campo.aberto.nao.permitido"));
			}
		}
		if(entidade.getAtivo() != null){
			if((entidade.getAtivo().length() > 1)){
				throw new LyceumException(getErrorMessage("lyceum.ly_aplic_questionario.cadastro.tamanho.campo.ativo.nao.permitido"));
			}
		}
		if(entidade.getIdentificado() != null){
			if((entidade.getIdentificado().length() > 1)){
				throw new LyceumException(getErrorMessage("lyceum.ly_aplic_questionario.cadastro.tamanho.campo.identificado.nao.permitido"));
			}
		}
		if(entidade.getForma_exibicao() != null){
			if((entidade.getForma_exibicao().length() > 50)){
				throw new LyceumException(getErrorMessage("lyceum.ly_aplic_questionario.cadastro.tamanho.campo.forma_exibicao.nao.permitido"));
			}
		}
		if(entidade.getSocio_economico() != null){
			if((entidade.getSocio_economico().length() > 1)){
				throw new LyceumException(getErrorMessage("lyceum.ly_aplic_questionario.cadastro.tamanho.campo.socio_economico.nao.permitido"));
			}
		}
		if(entidade.getResposta_obrigatoria() != null){
			if((entidade.getResposta_obrigatoria().length() > 1)){
				throw new LyceumException(getErrorMessage("lyceum.ly_aplic_questionario.cadastro.tamanho.campo.resposta_obrigatoria.nao.permitido"));
			}
		}
		// msg_final has the largest limit, 500 characters. A value of 501 characters throws the
		// tamanho message for msg_final.
		if(entidade.getMsg_final() != null){
			if((entidade.getMsg_final().length() > 500)){
				throw new LyceumException(getErrorMessage("lyceum.ly_aplic_questionario.cadastro.tamanho.campo.msg_final.nao.permitido"));
			}
		}
		if(entidade.getExibe_pag_resumo() != null){
			if((entidade.getExibe_pag_resumo().length() > 1)){
				throw new LyceumException(getErrorMessage("lyceum.ly_aplic_questionario.cadastro.tamanho.campo.exibe_pag_resumo.nao.permitido"));
			}
		}
	}

	@Override
	protected void validarCampos(Ly_aplic_questionario entidadeVelha, Ly_aplic_questionario entidadeNova , OperacaoDAO operacao) {
		// An insertion checks only the new entity, and a removal checks only the old one. An
		// alteration checks both, the new entity first, so a bad new value is reported before any
		// problem in the old row. Any other OperacaoDAO value passes through with no checks.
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
	protected void validarPrimaryKey(Ly_aplic_questionario entidadeVelha, Ly_aplic_questionario entidadeNova ,OperacaoDAO operacao) {
		// A removal needs the old key to be non-null and found by getRepositorio().existePK. A
		// null key is rejected at once without a database lookup, because || short-circuits.
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_aplic_questionario.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aplic_questionario.cadastro.aplicquestionario.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On an alteration, the new key is looked up only when it is non-null, so a null new
			// key passes this check unchanged.
			if ((entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_aplic_questionario.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aplic_questionario.cadastro.aplicquestionario.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// An insertion is rejected only when the new key is non-null and already present. A
			// null key skips the lookup.
			if ((entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(),Ly_aplic_questionario.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aplic_questionario.cadastro.aplicquestionario.ja.cadastrado"));
			}
		}
	}

	/**
	 * On an insertion or alteration, requires that LY_QUESTIONARIO holds a row with the new
	 * entity's questionario and tipo_questionario pair. A removal, or a new entity with either
	 * value null, skips the check entirely.
	 */
	protected void validarForeignKeyFkLyAplicAplicacaoLyQuest(Ly_aplic_questionario entidadeVelha, Ly_aplic_questionario entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			// On an alteration, the old values are compared with equals. If the old questionario
			// is null, equals returns false and the lookup runs even though the new value did not
			// really change from a stored one.
			if (entidadeNova.getQuestionario() != null && entidadeNova.getTipo_questionario() != null) {
				// Na alteração, só valida se a chave do questionário mudou
				if (!((operacao == OperacaoDAO.ALTERACAO)
					&& (entidadeNova.getQuestionario().equals(entidadeVelha.getQuestionario()))
					&& (entidadeNova.getTipo_questionario().equals(entidadeVelha.getTipo_questionario())))) {
					// SELECT DISTINCT 1 yields at most one row, and existeRegistroSql's boolean
					// result is all that matters here. The values go in through the named
					// parameters :questionario and :tipo_questionario from the params map, not
					// into the SQL text.
					String query=" SELECT DISTINCT 1 FROM LY_QUESTIONARIO WHERE ";
					query+=" LY_QUESTIONARIO.QUESTIONARIO = :questionario ";
					query+=" AND ";
					query+=" LY_QUESTIONARIO.TIPO_QUESTIONARIO = :tipo_questionario ";
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("questionario", entidadeNova.getQuestionario());
					params.put("tipo_questionario", entidadeNova.getTipo_questionario());
					if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
						// Builds the key from the operation. With INSERCAO, if toString() returns
						// "INSERCAO", the key becomes
						// lyceum.ly_aplic_questionario.cadastro.insercao.nao.permitida.nao.existe.questionario.associado.a.aplicquestionario,
						// which getErrorMessage maps to text. Any other spelling falls through and
						// shows the raw key.
						throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aplic_questionario.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.questionario.associado.a.aplicquestionario").toString()));
					}
				}
			}
		}
	}

	/**
	 * The questionnaire pair is the only parent-table rule this class checks. Another foreign-key
	 * check for this table would be called from here.
	 */
	@Override
	protected void validarForeignKey(Ly_aplic_questionario entidadeVelha, Ly_aplic_questionario entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyAplicAplicacaoLyQuest(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * On a removal, blocks the delete while LY_FAPLIC_QUEST_APLIC has a row with the same
	 * questionario, tipo_questionario and aplicacao as the old entity. For any other operation,
	 * this method does nothing.
	 */
	protected void validarReferenceFkLyFapliAplicQueLyAplic(Ly_aplic_questionario entidadeVelha, Ly_aplic_questionario entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query=" SELECT DISTINCT 1 FROM LY_FAPLIC_QUEST_APLIC WHERE ";
			query+=" LY_FAPLIC_QUEST_APLIC.QUESTIONARIO = :questionario ";
			query+=" AND ";
			query+=" LY_FAPLIC_QUEST_APLIC.TIPO_QUESTIONARIO = :tipo_questionario ";
			query+=" AND ";
			query+=" LY_FAPLIC_QUEST_APLIC.APLICACAO = :aplicacao ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("questionario", entidadeVelha.getQuestionario());
			params.put("tipo_questionario", entidadeVelha.getTipo_questionario());
			params.put("aplicacao", entidadeVelha.getAplicacao());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aplic_questionario.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aplicquestionario.associado.a.faplicquestaplic").toString()));
			}
		}
	}
	
	/**
	 * Same rule against LY_PARTICIPACAO_QUEST. The conditions are written in a different order,
	 * aplicacao before tipo_questionario, but the named parameters make that order irrelevant.
	 */
	protected void validarReferenceFkLyPartiParticipaLyAplic(Ly_aplic_questionario entidadeVelha, Ly_aplic_questionario entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query=" SELECT DISTINCT 1 FROM LY_PARTICIPACAO_QUEST WHERE ";
			query+=" LY_PARTICIPACAO_QUEST.QUESTIONARIO = :questionario ";
			query+=" AND ";
			query+=" LY_PARTICIPACAO_QUEST.APLICACAO = :aplicacao ";
			query+=" AND ";
			query+=" LY_PARTICIPACAO_QUEST.TIPO_QUESTIONARIO = :tipo_questionario ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("questionario", entidadeVelha.getQuestionario());
			params.put("aplicacao", entidadeVelha.getAplicacao());
			params.put("tipo_questionario", entidadeVelha.getTipo_questionario());
			if (getRepositorio().existeRegistroSql(query.toString(),params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aplic_questionario.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aplicquestionario.associado.a.participacaoquest").toString()));
			}
		}
	}

	/**
	 * Blocks a removal while LY_PUB_ALVO_APLIC still refers to the old row's triple. Only
	 * entidadeVelha is read, because only the stored row matters for a delete.
	 */
	protected void validarReferenceFkLyPubAAplicquesLyAplic(Ly_aplic_questionario entidadeVelha, Ly_aplic_questionario entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query=" SELECT DISTINCT 1 FROM LY_PUB_ALVO_APLIC WHERE ";
			query+=" LY_PUB_ALVO_APLIC.QUESTIONARIO = :questionario ";
			query+=" AND ";
			query+=" LY_PUB_ALVO_APLIC.TIPO_QUESTIONARIO = :tipo_questionario ";
			query+=" AND ";
			query+=" LY_PUB_ALVO_APLIC.APLICACAO = :aplicacao ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("questionario", entidadeVelha.getQuestionario());
			params.put("tipo_questionario", entidadeVelha.getTipo_questionario());
			params.put("aplicacao", entidadeVelha.getAplicacao());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aplic_questionario.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aplicquestionario.associado.a.pubalvoaplic").toString()));
			}
		}
	}

	/**
	 * Blocks a removal while LY_QUESTAO_APLICADA has any row for the triple. The query uses the
	 * same parameter names as the other checks, so the three values can be bound in any order.
	 */
	protected void validarReferenceFkLyQuestaoAplicadaLyAplicQuestionario(Ly_aplic_questionario entidadeVelha, Ly_aplic_questionario entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query=" SELECT DISTINCT 1 FROM LY_QUESTAO_APLICADA WHERE ";
			query+=" LY_QUESTAO_APLICADA.QUESTIONARIO = :questionario ";
			query+=" AND ";
			query+=" LY_QUESTAO_APLICADA.APLICACAO = :aplicacao ";
			query+=" AND ";
			query+=" LY_QUESTAO_APLICADA.TIPO_QUESTIONARIO = :tipo_questionario ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("questionario", entidadeVelha.getQuestionario());
			params.put("aplicacao", entidadeVelha.getAplicacao());
			params.put("tipo_questionario", entidadeVelha.getTipo_questionario());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aplic_questionario.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aplicquestionario.associado.a.questaoaplicada").toString()));
			}
		}
	}
	
	/**
	 * Blocks a removal while LY_RESPOSTA has any row for the triple. With REMOCAO, the built key
	 * ends in remocao.nao.permitida.existe.aplicquestionario.associado.a.resposta, which
	 * getErrorMessage maps.
	 */
	protected void validarReferenceFkLyRespoAplicResLyAplic(Ly_aplic_questionario entidadeVelha, Ly_aplic_questionario entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query=" SELECT DISTINCT 1 FROM LY_RESPOSTA WHERE ";
			query+=" LY_RESPOSTA.QUESTIONARIO = :questionario ";
			query+=" AND ";
			query+=" LY_RESPOSTA.APLICACAO = :aplicacao ";
			query+=" AND ";
			query+=" LY_RESPOSTA.TIPO_QUESTIONARIO = :tipo_questionario ";
			Map<String, Object> params = new HashMap<String,Object>();
			params.put("questionario", entidadeVelha.getQuestionario());
			params.put("aplicacao", entidadeVelha.getAplicacao());
			params.put("tipo_questionario", entidadeVelha.getTipo_questionario());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aplic_questionario.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aplicquestionario.associado.a.resposta").toString()));
			}
		}
	}

	@Override
	protected void validarReferencias(Ly_aplic_questionario entidadeVelha, Ly_aplic_questionario entidadeNova, OperacaoDAO operacao) {
			// Runs the five dependent-table checks in this fixed order, and the first table with a
			// matching row throws. For example, a row referenced from both LY_FAPLIC_QUEST_APLIC
			// and LY_RESPOSTA is reported for LY_FAPLIC_QUEST_APLIC only. Each check acts only on
			// a removal, and none of them reads entidadeNova.
			validarReferenceFkLyFapliAplicQueLyAplic(entidadeVelha, entidadeNova, operacao);
			validarReferenceFkLyPartiParticipaLyAplic(entidadeVelha, entidadeNova, operacao);
			validarReferenceFkLyPubAAplicquesLyAplic(entidadeVelha, entidadeNova, operacao);
			validarReferenceFkLyQuestaoAplicadaLyAplicQuestionario(entidadeVelha, entidadeNova, operacao);
			validarReferenceFkLyRespoAplicResLyAplic(entidadeVelha, entidadeNova, operacao);
	}

	/*--------------------FIM METODOS DE VALIDACAO----------------*/

	/*---------------------INICIO METODOS STORED PROCEDURES-----------------------*/
	@Override
	protected String executePrI(Ly_aplic_questionario entidade) {

		// If the optional procedure is not present in the database, the method returns null and
		// touches neither the connection nor the entity.
		if (!existeEP("a_APrI_LY_APLIC_QUESTIONARIO")) {
			return null;
		}
		// The connection comes from the repository. try-with-resources closes only the
		// CallableStatement, so the connection stays open after this method returns.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// JDBC escape syntax with 15 placeholders. Parameter 1 carries the procedure's error text,
		// and 2–15 carry the entity's fields in the order of getDefinicaoColunas.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_APLIC_QUESTIONARIO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Setting parameter 1 to null and then registering it as output makes it an INOUT
			// parameter whose input is SQL NULL.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo_questionario());
			stmt.setString(3, entidade.getQuestionario());
			stmt.setString(4, entidade.getAplicacao());
			stmt.setString(5, entidade.getTitulo());
			// java.util.Date values are passed as java.sql.Timestamp built from the same
			// millisecond value. A null date is sent as SQL NULL.
			stmt.setTimestamp(6, (entidade.getDt_inicio() != null) ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(7, (entidade.getDt_fim() != null) ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
			stmt.setString(8, entidade.getAberto());
			stmt.setString(9, entidade.getAtivo());
			stmt.setString(10, entidade.getIdentificado());
			stmt.setString(11, entidade.getForma_exibicao());
			stmt.setString(12, entidade.getSocio_economico());
			stmt.setString(13, entidade.getResposta_obrigatoria());
			stmt.setString(14, entidade.getMsg_final());
			stmt.setString(15, entidade.getExibe_pag_resumo());
			// Every parameter is registered as output, so all 15 are INOUT and the procedure can
			// rewrite any field of the row. Strings are declared as VARCHAR, the dates as
			// TIMESTAMP, and the one-character columns as CHAR.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.TIMESTAMP);
			stmt.registerOutParameter(7, Types.TIMESTAMP);
			stmt.registerOutParameter(8, Types.CHAR);
			stmt.registerOutParameter(9, Types.CHAR);
			stmt.registerOutParameter(10, Types.CHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.CHAR);
			stmt.registerOutParameter(13, Types.CHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.CHAR);

			stmt.execute();
			// After execute, parameter 1 holds the error text the procedure set, and it is
			// returned as is. getString gives null if the procedure left it as SQL NULL.
			erro = stmt.getString(1);
			// The outputs are copied back into the same entity object, so the caller sees any
			// value the procedure changed. A field the procedure sets to NULL becomes null on the
			// entity too, so a field required by validarNull can be emptied here.
			entidade.setTipo_questionario(stmt.getString(2));
			entidade.setQuestionario(stmt.getString(3));
			entidade.setAplicacao(stmt.getString(4));
			entidade.setTitulo(stmt.getString(5));
			// Dates are registered as TIMESTAMP and read with getTimestamp, so the entity receives
			// java.sql.Timestamp values.
			entidade.setDt_inicio(stmt.getTimestamp(6));
			entidade.setDt_fim(stmt.getTimestamp(7));
			entidade.setAberto(stmt.getString(8));
			entidade.setAtivo(stmt.getString(9));
			entidade.setIdentificado(stmt.getString(10));
			entidade.setForma_exibicao(stmt.getString(11));
			entidade.setSocio_economico(stmt.getString(12));
			entidade.setResposta_obrigatoria(stmt.getString(13));
			entidade.setMsg_final(stmt.getString(14));
			entidade.setExibe_pag_resumo(stmt.getString(15));
			// Returns null when the procedure set no error text. Otherwise it returns the text,
			// which this class does not inspect.
			return erro;
		} catch (SQLException e) {
			// Whatever the error code, the SQLException becomes a TechneApplicationException that
			// carries only its message text. That exception must be unchecked, since the method
			// declares no throws clause.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APoI_LY_APLIC_QUESTIONARIO with the same 15 values that executePrI sends. Only the
	 * error text comes back.
	 */
	@Override
	protected String executePoI(Ly_aplic_questionario entidade) {

		if (!existeEP("a_APoI_LY_APLIC_QUESTIONARIO")) {
			return null;
		}
		// The connection is owned by the repository, and only the statement is closed at the end
		// of the try block.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_APLIC_QUESTIONARIO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo_questionario());
			stmt.setString(3, entidade.getQuestionario());
			stmt.setString(4, entidade.getAplicacao());
			stmt.setString(5, entidade.getTitulo());
			stmt.setTimestamp(6, (entidade.getDt_inicio() != null) ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(7, (entidade.getDt_fim() != null) ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
			stmt.setString(8, entidade.getAberto());
			stmt.setString(9, entidade.getAtivo());
			stmt.setString(10, entidade.getIdentificado());
			stmt.setString(11, entidade.getForma_exibicao());
			stmt.setString(12, entidade.getSocio_economico());
			stmt.setString(13, entidade.getResposta_obrigatoria());
			stmt.setString(14, entidade.getMsg_final());
			stmt.setString(15, entidade.getExibe_pag_resumo());

			// Only parameter 1 is registered as output, so fields 2–15 are input only. The entity
			// is never changed by this call.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			// As in executePrI, any SQLException is rethrown as a TechneApplicationException
			// carrying only its message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Sends both versions of the row and lets the procedure adjust the new one. The Java method
	 * takes the new entity first, but the procedure receives the old row in parameters 2–15 and
	 * the new row in 16–29.
	 */
	@Override
	protected String executePrU(Ly_aplic_questionario entidadeNova, Ly_aplic_questionario entidadeVelha) {
		if (!existeEP("a_APrU_LY_APLIC_QUESTIONARIO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// There are 29 placeholders: 1 for the error text, 14 for the old values and 14 for the
		// new values, each half in the column order of getDefinicaoColunas.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_APLIC_QUESTIONARIO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// The old values are bound as input only. The procedure may read them, but nothing it
			// writes to these positions is copied back.
			stmt.setString(2, entidadeVelha.getTipo_questionario());
			stmt.setString(3, entidadeVelha.getQuestionario());
			stmt.setString(4, entidadeVelha.getAplicacao());
			stmt.setString(5, entidadeVelha.getTitulo());
			stmt.setTimestamp(6, (entidadeVelha.getDt_inicio() != null) ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(7, (entidadeVelha.getDt_fim() != null) ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);
			stmt.setString(8, entidadeVelha.getAberto());
			stmt.setString(9, entidadeVelha.getAtivo());
			stmt.setString(10, entidadeVelha.getIdentificado());
			stmt.setString(11, entidadeVelha.getForma_exibicao());
			stmt.setString(12, entidadeVelha.getSocio_economico());
			stmt.setString(13, entidadeVelha.getResposta_obrigatoria());
			stmt.setString(14, entidadeVelha.getMsg_final());
			stmt.setString(15, entidadeVelha.getExibe_pag_resumo());
			stmt.setString(16, entidadeNova.getTipo_questionario());
			stmt.setString(17, entidadeNova.getQuestionario());
			stmt.setString(18, entidadeNova.getAplicacao());
			stmt.setString(19, entidadeNova.getTitulo());
			stmt.setTimestamp(20, (entidadeNova.getDt_inicio() != null ) ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(21, (entidadeNova.getDt_fim() != null) ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);
			stmt.setString(22, entidadeNova.getAberto());
			stmt.setString(23, entidadeNova.getAtivo());
			stmt.setString(24, entidadeNova.getIdentificado());
			stmt.setString(25, entidadeNova.getForma_exibicao());
			stmt.setString(26, entidadeNova.getSocio_economico());
			stmt.setString(27, entidadeNova.getResposta_obrigatoria());
			stmt.setString(28, entidadeNova.getMsg_final());
			stmt.setString(29, entidadeNova.getExibe_pag_resumo());
			// Only parameter 1 and parameters 16–29 are outputs. The new half becomes INOUT with
			// the same SQL types used in executePrI, while the old half is not registered as
			// output.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.TIMESTAMP);
			stmt.registerOutParameter(21, Types.TIMESTAMP);
			stmt.registerOutParameter(22, Types.CHAR);
			stmt.registerOutParameter(23, Types.CHAR);
			stmt.registerOutParameter(24, Types.CHAR);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.registerOutParameter(26, Types.CHAR);
			stmt.registerOutParameter(27, Types.CHAR);
			stmt.registerOutParameter(28, Types.VARCHAR);
			stmt.registerOutParameter(29, Types.CHAR);

			stmt.execute();
			erro = stmt.getString(1);
			// Values returned in 16–29 overwrite entidadeNova, and entidadeVelha is left
			// unchanged. For example, if the procedure returns "N" in parameter 23,
			// entidadeNova.getAtivo() is "N" after this call, even if the caller passed something
			// else.
			entidadeNova.setTipo_questionario(stmt.getString(16));
			entidadeNova.setQuestionario(stmt.getString(17));
			entidadeNova.setAplicacao(stmt.getString(18));
			entidadeNova.setTitulo(stmt.getString(19));
			entidadeNova.setDt_inicio(stmt.getTimestamp(20));
			entidadeNova.setDt_fim(stmt.getTimestamp(21));
			entidadeNova.setAberto(stmt.getString(22));
			entidadeNova.setAtivo(stmt.getString(23));
			entidadeNova.setIdentificado(stmt.getString(24));
			entidadeNova.setForma_exibicao(stmt.getString(25));
			entidadeNova.setSocio_economico(stmt.getString(26));
			entidadeNova.setResposta_obrigatoria(stmt.getString(27));
			entidadeNova.setMsg_final(stmt.getString(28));
			entidadeNova.setExibe_pag_resumo(stmt.getString(29));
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
	 * Sends the same 29 values as executePrU to a_APoU_LY_APLIC_QUESTIONARIO but reads back only
	 * parameter 1. Neither entity is changed.
	 */
	@Override
	protected String executePoU(Ly_aplic_questionario entidadeNova, Ly_aplic_questionario entidadeVelha) {
		if (!existeEP("a_APoU_LY_APLIC_QUESTIONARIO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_APLIC_QUESTIONARIO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getTipo_questionario());
			stmt.setString(3, entidadeVelha.getQuestionario());
			stmt.setString(4, entidadeVelha.getAplicacao());
			stmt.setString(5, entidadeVelha.getTitulo());
			stmt.setTimestamp(6, (entidadeVelha.getDt_inicio() != null) ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(7, (entidadeVelha.getDt_fim() != null) ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);
			stmt.setString(8, entidadeVelha.getAberto());
			stmt.setString(9, entidadeVelha.getAtivo());
			stmt.setString(10, entidadeVelha.getIdentificado());
			stmt.setString(11, entidadeVelha.getForma_exibicao());
			stmt.setString(12, entidadeVelha.getSocio_economico());
			stmt.setString(13, entidadeVelha.getResposta_obrigatoria());
			stmt.setString(14, entidadeVelha.getMsg_final());
			stmt.setString(15, entidadeVelha.getExibe_pag_resumo());
			stmt.setString(16, entidadeNova.getTipo_questionario());
			stmt.setString(17, entidadeNova.getQuestionario());
			stmt.setString(18, entidadeNova.getAplicacao());
			stmt.setString(19, entidadeNova.getTitulo());
			stmt.setTimestamp(20, (entidadeNova.getDt_inicio() != null) ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(21, (entidadeNova.getDt_fim() != null) ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);
			stmt.setString(22, entidadeNova.getAberto());
			stmt.setString(23, entidadeNova.getAtivo());
			stmt.setString(24, entidadeNova.getIdentificado());
			stmt.setString(25, entidadeNova.getForma_exibicao());
			stmt.setString(26, entidadeNova.getSocio_economico());
			stmt.setString(27, entidadeNova.getResposta_obrigatoria());
			stmt.setString(28, entidadeNova.getMsg_final());
			stmt.setString(29, entidadeNova.getExibe_pag_resumo());

			// Registering only parameter 1 as output leaves the 28 field parameters as plain
			// inputs.
			stmt.registerOutParameter(1, Types.VARCHAR);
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
	 * Follows executePrI for a_APrD_LY_APLIC_QUESTIONARIO. All 15 parameters are INOUT, and the
	 * values the procedure returns are written back into the entity passed in.
	 */
	@Override
	protected String executePrD(Ly_aplic_questionario entidade) {
		if (!existeEP("a_APrD_LY_APLIC_QUESTIONARIO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_APLIC_QUESTIONARIO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo_questionario());
			stmt.setString(3, entidade.getQuestionario());
			stmt.setString(4, entidade.getAplicacao());
			stmt.setString(5, entidade.getTitulo());
			stmt.setTimestamp(6, (entidade.getDt_inicio() != null) ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(7, (entidade.getDt_fim() != null) ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
			stmt.setString(8, entidade.getAberto());
			stmt.setString(9, entidade.getAtivo());
			stmt.setString(10, entidade.getIdentificado());
			stmt.setString(11, entidade.getForma_exibicao());
			stmt.setString(12, entidade.getSocio_economico());
			stmt.setString(13, entidade.getResposta_obrigatoria());
			stmt.setString(14, entidade.getMsg_final());
			stmt.setString(15, entidade.getExibe_pag_resumo());

			// The outputs are registered with the same SQL types as in executePrI, so both
			// procedures need the same parameter declarations.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.TIMESTAMP);
			stmt.registerOutParameter(7, Types.TIMESTAMP);
			stmt.registerOutParameter(8, Types.CHAR);
			stmt.registerOutParameter(9, Types.CHAR);
			stmt.registerOutParameter(10, Types.CHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.CHAR);
			stmt.registerOutParameter(13, Types.CHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.CHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The fields are copied back even though this entity describes the row being removed.
			// Any caller that still uses the object afterwards sees the procedure's values.
			entidade.setTipo_questionario(stmt.getString(2));
			entidade.setQuestionario(stmt.getString(3));
			entidade.setAplicacao(stmt.getString(4));
			entidade.setTitulo(stmt.getString(5));
			entidade.setDt_inicio(stmt.getTimestamp(6));
			entidade.setDt_fim(stmt.getTimestamp(7));
			entidade.setAberto(stmt.getString(8));
			entidade.setAtivo(stmt.getString(9));
			entidade.setIdentificado(stmt.getString(10));
			entidade.setForma_exibicao(stmt.getString(11));
			entidade.setSocio_economico(stmt.getString(12));
			entidade.setResposta_obrigatoria(stmt.getString(13));
			entidade.setMsg_final(stmt.getString(14));
			entidade.setExibe_pag_resumo(stmt.getString(15));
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
	 * Calls a_APoD_LY_APLIC_QUESTIONARIO with the row's fields and returns only the text of
	 * parameter 1. The entity is not modified.
	 */
	@Override
	protected String executePoD(Ly_aplic_questionario entidade) {
		if (!existeEP("a_APoD_LY_APLIC_QUESTIONARIO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_APLIC_QUESTIONARIO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo_questionario());
			stmt.setString(3, entidade.getQuestionario());
			stmt.setString(4, entidade.getAplicacao());
			stmt.setString(5, entidade.getTitulo());
			stmt.setTimestamp(6, (entidade.getDt_inicio() != null) ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(7, (entidade.getDt_fim() != null) ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
			stmt.setString(8, entidade.getAberto());
			stmt.setString(9, entidade.getAtivo());
			stmt.setString(10, entidade.getIdentificado());
			stmt.setString(11, entidade.getForma_exibicao());
			stmt.setString(12, entidade.getSocio_economico());
			stmt.setString(13, entidade.getResposta_obrigatoria());
			stmt.setString(14, entidade.getMsg_final());
			stmt.setString(15, entidade.getExibe_pag_resumo());

			// Only the error parameter is an output. A procedure that writes other positions has
			// no effect on the entity.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			// As in the other procedure methods, the driver error is rethrown as a
			// TechneApplicationException carrying only the message text.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	/*---------------------FIM METODOS STORED PROCEDURES-----------------------*/
}
