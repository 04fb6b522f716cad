/*
 * Validates and persists rows of the LY_VALID_MATR_CURSO table by filling in the ServicoDAO hooks
 * for the Ly_valid_matr_curso entity. Each row ties a year, period, course and validation code to
 * a value and several single-character flags. Field checks (required fields and maximum lengths),
 * a primary-key existence check and three foreign-key lookups against LY_CURSO, LY_PERIODO_LETIVO
 * and LY_VALIDACAO_MATRICULA each throw LyceumException with a text resolved by getErrorMessage.
 * The six execute methods call optional database procedures named by phase and operation; each
 * returns null when its procedure does not exist, otherwise the error text from parameter 1. The
 * pre-insert, pre-update and pre-delete variants also copy the procedure's output values back into
 * the entity. All database access goes through getRepositorio(), which supplies both the existence
 * queries and the JDBC connection.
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
import techne.lyceum.nucleo.tabela.Ly_valid_matr_curso;

/**
 * Abstract, so it is used through a subclass. It declares no fields, and every method works only
 * on its arguments, the repository and the message catalogue, so an instance carries no state from
 * one call to the next.
 */
public abstract class ServicoValidMatrCursoDAOBase extends ServicoDAO<Ly_valid_matr_curso> {
	/**
	 * Retorna o nome da tabela associada ao serviço.
	 * 
	 * @return nome da tabela.
	 */
	public String getTabela() {
		return "LY_VALID_MATR_CURSO";
	}
	
	/**
	 * Retorna a lista de definições das colunas da tabela 'LY_VALID_MATR_CURSO'.
	 * 
	 * @return lista de definições de colunas da tabela.
	 */
	public List<DataMap> getDefinicaoColunas() {
		// Builds a new list on each call, so callers may change it freely. Entries follow the same
		// column order used by parameters 2 to 11 of every procedure call below, and each map
		// holds nomeColuna, tipoColuna and tamanhoColuna.
		List<DataMap> listaColunas = new ArrayList<>();
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		// These sizes are the limits validarTamanhoCampos enforces, for example 4 characters for
		// ANO and 20 for CURSO, so changing one without the other lets the two disagree.
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);
		DataMap periodo = new DataMap();
		periodo.put("nomeColuna", "PERIODO");
		periodo.put("tipoColuna", "T_SEMESTRE2");
		periodo.put("tamanhoColuna", 2);
		listaColunas.add(periodo);
		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", 20);
		listaColunas.add(curso);
		DataMap validacao = new DataMap();
		validacao.put("nomeColuna", "VALIDACAO");
		validacao.put("tipoColuna", "T_CODIGO");
		validacao.put("tamanhoColuna", 20);
		listaColunas.add(validacao);
		DataMap valor = new DataMap();
		valor.put("nomeColuna", "VALOR");
		// VALOR is the only column that validarNull does not require and that has no not-informed
		// message, so it may be null; its size of 3 is counted in printed characters, sign
		// included.
		valor.put("tipoColuna", "T_NUMERO_PEQUENO");
		valor.put("tamanhoColuna", 3);
		listaColunas.add(valor);
		DataMap tela = new DataMap();
		tela.put("nomeColuna", "TELA");
		tela.put("tipoColuna", "T_SIMNAO");
		// TELA, WEB and the three process columns share the T_SIMNAO type with size 1, which
		// validarTamanhoCampos checks as a string of at most one character.
		tela.put("tamanhoColuna", 1);
		listaColunas.add(tela);
		DataMap web = new DataMap();
		web.put("nomeColuna", "WEB");
		web.put("tipoColuna", "T_SIMNAO");
		web.put("tamanhoColuna", 1);
		listaColunas.add(web);
		DataMap enturm_prioriz = new DataMap();
		enturm_prioriz.put("nomeColuna", "ENTURM_PRIORIZ");
		enturm_prioriz.put("tipoColuna", "T_SIMNAO");
		enturm_prioriz.put("tamanhoColuna", 1);
		listaColunas.add(enturm_prioriz);
		DataMap processo_pre_matr = new DataMap();
		processo_pre_matr.put("nomeColuna", "PROCESSO_PRE_MATR");
		processo_pre_matr.put("tipoColuna", "T_SIMNAO");
		processo_pre_matr.put("tamanhoColuna", 1);
		listaColunas.add(processo_pre_matr);
		DataMap processo_ajuste = new DataMap();
		processo_ajuste.put("nomeColuna", "PROCESSO_AJUSTE");
		processo_ajuste.put("tipoColuna", "T_SIMNAO");
		processo_ajuste.put("tamanhoColuna", 1);
		listaColunas.add(processo_ajuste);		
		return listaColunas;	
	}	
	
	/**
	 * Retorna a mensagem de erro associada à chave de tradução.
	 * Usa a mensagem de MensagemLyceum quando houver tradução; caso contrário, o texto padrão.
	 * 
	 * @param chave - chave de tradução da mensagem de erro.
	 * 
	 * @return mensagem de erro.
	 */
	public String getErrorMessage(String chave) {
		// Each known key is looked up in MensagemLyceum first; a result equal to the key itself is
		// read as having no translation, and the built-in Portuguese text is returned instead. A
		// null chave throws NullPointerException here, because equals is called on it.
		if (chave.equals("lyceum.ly_valid_matr_curso.cadastro.campo.ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			// The built-in texts are the fallback only; a translation registered under the same
			// key always wins.
			return "Campo ano não informado.";
		} else if (chave.equals("lyceum.ly_valid_matr_curso.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo ano não permitido.";
		} else if (chave.equals("lyceum.ly_valid_matr_curso.cadastro.campo.periodo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo periodo não informado.";
		} else if (chave.equals("lyceum.ly_valid_matr_curso.cadastro.tamanho.campo.periodo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo periodo não permitido.";
		} else if (chave.equals("lyceum.ly_valid_matr_curso.cadastro.campo.curso.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo curso não informado.";
		} else if (chave.equals("lyceum.ly_valid_matr_curso.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo curso não permitido.";
		} else if (chave.equals("lyceum.ly_valid_matr_curso.cadastro.campo.validacao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo validacao não informado.";
		} else if (chave.equals("lyceum.ly_valid_matr_curso.cadastro.tamanho.campo.validacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo validacao não permitido.";
		} else if (chave.equals("lyceum.ly_valid_matr_curso.cadastro.tamanho.campo.valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo valor não permitido.";
		} else if (chave.equals("lyceum.ly_valid_matr_curso.cadastro.campo.tela.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo tela não informado.";
		} else if (chave.equals("lyceum.ly_valid_matr_curso.cadastro.tamanho.campo.tela.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo tela não permitido.";
		} else if (chave.equals("lyceum.ly_valid_matr_curso.cadastro.campo.web.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo web não informado.";
		} else if (chave.equals("lyceum.ly_valid_matr_curso.cadastro.tamanho.campo.web.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo web não permitido.";
		} else if (chave.equals("lyceum.ly_valid_matr_curso.cadastro.campo.enturm_prioriz.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo enturm_prioriz não informado.";
		} else if (chave.equals("lyceum.ly_valid_matr_curso.cadastro.tamanho.campo.enturm_prioriz.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo enturm_prioriz não permitido.";
		} else if (chave.equals("lyceum.ly_valid_matr_curso.cadastro.campo.processo_pre_matr.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo processo_pre_matr não informado.";
		} else if (chave.equals("lyceum.ly_valid_matr_curso.cadastro.tamanho.campo.processo_pre_matr.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo processo_pre_matr não permitido.";
		} else if (chave.equals("lyceum.ly_valid_matr_curso.cadastro.campo.processo_ajuste.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo processo_ajuste não informado.";
		} else if (chave.equals("lyceum.ly_valid_matr_curso.cadastro.tamanho.campo.processo_ajuste.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo processo_ajuste não permitido.";
		} else if (chave.equals("lyceum.ly_valid_matr_curso.cadastro.validmatrcurso.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "ValidMatrCurso não cadastrado.";
		} else if (chave.equals("lyceum.ly_valid_matr_curso.cadastro.validmatrcurso.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "ValidMatrCurso já cadastrado.";
		} else if (chave.equals("lyceum.ly_valid_matr_curso.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.validmatrcurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Curso associado a ValidMatrCurso.";
		} else if (chave.equals("lyceum.ly_valid_matr_curso.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.validmatrcurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Curso associado a ValidMatrCurso.";
		} else if (chave.equals("lyceum.ly_valid_matr_curso.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.validmatrcurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe PeriodoLetivo associado a ValidMatrCurso.";
		} else if (chave.equals("lyceum.ly_valid_matr_curso.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.validmatrcurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe PeriodoLetivo associado a ValidMatrCurso.";
		} else if (chave.equals("lyceum.ly_valid_matr_curso.cadastro.insercao.nao.permitida.nao.existe.validacaomatricula.associado.a.validmatrcurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe ValidacaoMatricula associado a ValidMatrCurso.";
		} else if (chave.equals("lyceum.ly_valid_matr_curso.cadastro.alteracao.nao.permitida.nao.existe.validacaomatricula.associado.a.validmatrcurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe ValidacaoMatricula associado a ValidMatrCurso.";
		}
		// Any key with no branch is returned unchanged as the message, so the result is never null
		// for a non-null key, but an unknown key reaches the user as raw text.
		return chave;
	}
	
	/**
	 * Valida os campos não null do modelo de negócio associado.
	 * 
	 * @param entidade - modelo de negócio associado.
	 * @param validaIdentity - indica se a coluna identity deve ser validada ou não.
	 */
	protected void validarNull(Ly_valid_matr_curso entidade, boolean validaIdentity) { 
		// Checks run in column order and the first empty field throws, so each call reports only
		// one missing field. Validacoes.ehNullOuVazio decides what counts as empty. VALOR is not
		// checked, so a null value is accepted.
		if (Validacoes.ehNullOuVazio(entidade.getAno())) 
			throw new LyceumException(getErrorMessage("lyceum.ly_valid_matr_curso.cadastro.campo.ano.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) 
			throw new LyceumException(getErrorMessage("lyceum.ly_valid_matr_curso.cadastro.campo.periodo.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getCurso())) 
			throw new LyceumException(getErrorMessage("lyceum.ly_valid_matr_curso.cadastro.campo.curso.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getValidacao())) 
			throw new LyceumException(getErrorMessage("lyceum.ly_valid_matr_curso.cadastro.campo.validacao.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getTela())) 
			throw new LyceumException(getErrorMessage("lyceum.ly_valid_matr_curso.cadastro.campo.tela.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getWeb())) 
			throw new LyceumException(getErrorMessage("lyceum.ly_valid_matr_curso.cadastro.campo.web.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getEnturm_prioriz())) 
			throw new LyceumException(getErrorMessage("lyceum.ly_valid_matr_curso.cadastro.campo.enturm_prioriz.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getProcesso_pre_matr())) 
			throw new LyceumException(getErrorMessage("lyceum.ly_valid_matr_curso.cadastro.campo.processo_pre_matr.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getProcesso_ajuste())) 
			throw new LyceumException(getErrorMessage("lyceum.ly_valid_matr_curso.cadastro.campo.processo_ajuste.nao.informado"));
	}
	
	/**
	 * Valida o tamanho dos campos do modelo de negócio associado.
	 * 
	 * @param entidade - modelo de negócio associado.
	 */
	protected void validarTamanhoCampos(Ly_valid_matr_curso entidade) { 
		// Lengths are measured on toString(), so numbers count their digits plus any minus sign:
		// ano 2024 gives 4 characters and passes, while 20245 gives 5 and throws. Null fields are
		// skipped here; requiring them is validarNull's job.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4)
			throw new LyceumException(getErrorMessage("lyceum.ly_valid_matr_curso.cadastro.tamanho.campo.ano.nao.permitido"));
		// A periodo of 12 passes, while 100 prints as three characters and throws.
		if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2)
			throw new LyceumException(getErrorMessage("lyceum.ly_valid_matr_curso.cadastro.tamanho.campo.periodo.nao.permitido"));
		// CURSO and VALIDACAO are plain strings limited to 20 characters, matching their
		// tamanhoColuna.
		if (entidade.getCurso() != null && entidade.getCurso().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_valid_matr_curso.cadastro.tamanho.campo.curso.nao.permitido"));
		if (entidade.getValidacao() != null && entidade.getValidacao().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_valid_matr_curso.cadastro.tamanho.campo.validacao.nao.permitido"));
		// Values from -99 to 999 pass; -100 prints as four characters and is rejected even though
		// it has three digits.
		if (entidade.getValor() != null && entidade.getValor().toString().length() > 3)
			throw new LyceumException(getErrorMessage("lyceum.ly_valid_matr_curso.cadastro.tamanho.campo.valor.nao.permitido"));
		// Each flag column accepts at most one character. An empty string is not too long, so this
		// check passes it.
		if (entidade.getTela() != null && entidade.getTela().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_valid_matr_curso.cadastro.tamanho.campo.tela.nao.permitido"));
		if (entidade.getWeb() != null && entidade.getWeb().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_valid_matr_curso.cadastro.tamanho.campo.web.nao.permitido"));
		if (entidade.getEnturm_prioriz() != null && entidade.getEnturm_prioriz().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_valid_matr_curso.cadastro.tamanho.campo.enturm_prioriz.nao.permitido"));
		if (entidade.getProcesso_pre_matr() != null && entidade.getProcesso_pre_matr().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_valid_matr_curso.cadastro.tamanho.campo.processo_pre_matr.nao.permitido"));
		if (entidade.getProcesso_ajuste() != null && entidade.getProcesso_ajuste().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_valid_matr_curso.cadastro.tamanho.campo.processo_ajuste.nao.permitido"));
	}
	
	/**
	 * Valida os campos do modelo conforme a operação aplicada.
	 * 
	 * @param entidadeVelha - modelo de negócio associado (valores anteriores à operação).
	 * @param entidadeNova - modelo de negócio associado (valores a serem inseridos ou modificados).
	 * @param operacao - operação aplicada.
	 */
	@Override
	protected void validarCampos(Ly_valid_matr_curso entidadeVelha, Ly_valid_matr_curso entidadeNova,
		OperacaoDAO operacao) {
		// Insertion checks only the new values. Removal checks only the old ones, since it writes
		// nothing new.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Alteration checks the new values before the old ones, so when both are faulty only
			// the new entity's error is reported. Any other OperacaoDAO value passes with no
			// checks at all.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Aplica a validação da primary key do modelo conforme a operação aplicada.
	 * 
	 * @param entidadeVelha - modelo de negócio associado (valores anteriores à operação).
	 * @param entidadeNova - modelo de negócio associado (valores a serem inseridos ou modificados).
	 * @param operacao - operação aplicada.
	 */
	@Override
	protected void validarPrimaryKey(Ly_valid_matr_curso entidadeVelha, Ly_valid_matr_curso entidadeNova, 
		OperacaoDAO operacao) {
		// Removal needs a key that is non-null and already stored; a null key fails with the same
		// not-registered message as a missing row.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().
				existePK(entidadeVelha.getPK(), Ly_valid_matr_curso.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_valid_matr_curso.cadastro.validmatrcurso.nao.cadastrado"));	
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Alteration looks up the new key only when it is non-null and fails if no row has it;
			// a null key skips the lookup entirely.
			if (entidadeNova.getPK() != null && !getRepositorio().
				existePK(entidadeNova.getPK(), Ly_valid_matr_curso.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_valid_matr_curso.cadastro.validmatrcurso.nao.cadastrado"));	
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// Insertion fails when the key already exists; a null key skips the lookup.
			if (entidadeNova.getPK() != null && getRepositorio().
				existePK(entidadeNova.getPK(), Ly_valid_matr_curso.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_valid_matr_curso.cadastro.validmatrcurso.ja.cadastrado"));	
			}
		}
	}
	
	/**
	 * Aplica a validação da foreign 'fk_ly_valid_matr_cur_ly_cur' do modelo conforme a operação aplicada.
	 * 
	 * @param entidadeVelha - modelo de negócio associado (valores anteriores à operação).
	 * @param entidadeNova - modelo de negócio associado (valores a serem inseridos ou modificados).
	 * @param operacao - operação aplicada.
	 */
	protected void validarForeignKeyFkLyValidMatrCurLyCur(Ly_valid_matr_curso entidadeVelha, 
		Ly_valid_matr_curso entidadeNova, OperacaoDAO operacao) {
		// Runs only for insertion and alteration; removals are never checked against LY_CURSO.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null curso is not treated as a violation here; only validarNull rejects it.
			if (entidadeNova.getCurso() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO) {
				// On alteration an unchanged curso needs no lookup. If the old curso is null,
				// equals returns false and the query runs.
				if (entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
					return;
				}
			}
			// The query only tests existence; DISTINCT 1 yields at most one row however many
			// courses match, and the value is bound by name rather than concatenated.
			String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE " +
					" LY_CURSO.CURSO = :curso ";
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("curso", entidadeNova.getCurso());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the operation: if toString gives the constant name,
				// ALTERACAO yields the alteracao variant of the not-exists-course key, one of the
				// two that getErrorMessage knows for this constraint.
				throw new LyceumException(getErrorMessage("lyceum.ly_valid_matr_curso.cadastro." +
					operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.curso.associado.a.validmatrcurso"));
			}
		}
	}
	
	/**
	 * Aplica a validação da foreign 'fk_ly_val_mat_cur_ly_per_let' do modelo conforme a operação aplicada.
	 * 
	 * @param entidadeVelha - modelo de negócio associado (valores anteriores à operação).
	 * @param entidadeNova - modelo de negócio associado (valores a serem inseridos ou modificados).
	 * @param operacao - operação aplicada.
	 */
	protected void validarForeignKeyFkLyValMatCurLyPerLet(Ly_valid_matr_curso entidadeVelha, 
		Ly_valid_matr_curso entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// The period reference uses two columns, so a null in either ano or periodo skips the
			// whole check.
			if (entidadeNova.getAno() == null || entidadeNova.getPeriodo() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO) {
				// The lookup is skipped only when both parts are unchanged. Moving from year 2024
				// period 1 to 2024 period 2 still queries LY_PERIODO_LETIVO for ano 2024 and
				// periodo 2.
				if (entidadeNova.getAno().equals(entidadeVelha.getAno()) && entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo())) {
					return;
				}
			}
			String query = " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE " +
					" LY_PERIODO_LETIVO.ANO = :ano " +
					" AND " +
					" LY_PERIODO_LETIVO.PERIODO = :periodo ";
			Map<String,Object> params = new HashMap<String,Object>();
			// Both values are bound with the entity's own types; existeRegistroSql reports whether
			// the query returns any row.
			params.put("ano", entidadeNova.getAno());
			params.put("periodo", entidadeNova.getPeriodo());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// Same key-building rule as the course check, ending in the periodoletivo variant.
				throw new LyceumException(getErrorMessage("lyceum.ly_valid_matr_curso.cadastro." +
					operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.periodoletivo.associado.a.validmatrcurso"));
			}
		}
	}
	
	/**
	 * Aplica a validação da foreign 'fk_ly_val_mat_cur_ly_val_mat' do modelo conforme a operação aplicada.
	 * 
	 * @param entidadeVelha - modelo de negócio associado (valores anteriores à operação).
	 * @param entidadeNova - modelo de negócio associado (valores a serem inseridos ou modificados).
	 * @param operacao - operação aplicada.
	 */
	protected void validarForeignKeyFkLyValMatCurLyValMat(Ly_valid_matr_curso entidadeVelha, 
		Ly_valid_matr_curso entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// Same pattern as the course check, against LY_VALIDACAO_MATRICULA.VALIDACAO: a null
			// value skips the check, an unchanged value on alteration skips the check, and
			// otherwise a missing row throws.
			if (entidadeNova.getValidacao() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getValidacao().equals(entidadeVelha.getValidacao())) {
					return;
				}
			}
			String query = " SELECT DISTINCT 1 FROM LY_VALIDACAO_MATRICULA WHERE " +
					" LY_VALIDACAO_MATRICULA.VALIDACAO = :validacao ";
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("validacao", entidadeNova.getValidacao());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_valid_matr_curso.cadastro." +
					operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.validacaomatricula.associado.a.validmatrcurso"));
			}
		}
	}
	
	/**
	 * Aplica a validação de todas as foreign keys do modelo conforme a operação aplicada.
	 * 
	 * @param entidadeVelha - modelo de negócio associado (valores anteriores à operação).
	 * @param entidadeNova - modelo de negócio associado (valores a serem inseridos ou modificados).
	 * @param operacao - operação aplicada.
	 */
	@Override
	protected void validarForeignKey(Ly_valid_matr_curso entidadeVelha, Ly_valid_matr_curso entidadeNova, 
		OperacaoDAO operacao) {
		// The three checks run in this order and the first failure stops the rest, so a row with
		// both an unknown course and an unknown validation reports only the course.
		validarForeignKeyFkLyValidMatrCurLyCur(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyValMatCurLyPerLet(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyValMatCurLyValMat(entidadeVelha, entidadeNova, operacao);
	} 
	
	/**
	 * Execução da procedure 'a_APrI_LY_VALID_MATR_CURSO'.
	 * 
	 * @param entidade - modelo de negócio associado.
	 * @return erro - se houver.
	 */
	@Override
	protected String executePrI(Ly_valid_matr_curso entidade) {
		// When the procedure does not exist, the method returns null without preparing any
		// statement.
		if (!existeEP("a_APrI_LY_VALID_MATR_CURSO")) {
			return null;
		}
		// The connection belongs to the repository. Try-with-resources closes only the statement,
		// and the connection stays open for the repository's later use.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The {call ...} form is the JDBC escape syntax, which the driver turns into the
		// database's own procedure call; there is one placeholder per parameter, eleven here.
		try (CallableStatement stmt = conn.prepareCall(
			"{call a_APrI_LY_VALID_MATR_CURSO(?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 carries the procedure's error text out; it goes in as null and is
			// registered as VARCHAR below.
			stmt.setString(1,null);
			// Numeric columns are sent as BigDecimal to match their NUMERIC registration; a null
			// field is sent as SQL NULL.
			stmt.setBigDecimal(2,entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(3,entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(4,entidade.getCurso());
			stmt.setString(5,entidade.getValidacao());
			stmt.setBigDecimal(6,entidade.getValor() != null ? new BigDecimal(entidade.getValor()) : null);
			stmt.setString(7,entidade.getTela());
			stmt.setString(8,entidade.getWeb());
			stmt.setString(9,entidade.getEnturm_prioriz());
			stmt.setString(10,entidade.getProcesso_pre_matr());
			stmt.setString(11,entidade.getProcesso_ajuste());
			// Registering all eleven parameters as outputs makes 2 to 11 in/out, so the procedure
			// can rewrite the row's values, which are copied into the entity after execute.
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.registerOutParameter(2,Types.NUMERIC);
			stmt.registerOutParameter(3,Types.NUMERIC);
			stmt.registerOutParameter(4,Types.VARCHAR);
			stmt.registerOutParameter(5,Types.VARCHAR);
			stmt.registerOutParameter(6,Types.NUMERIC);
			stmt.registerOutParameter(7,Types.CHAR);
			stmt.registerOutParameter(8,Types.CHAR);
			stmt.registerOutParameter(9,Types.CHAR);
			stmt.registerOutParameter(10,Types.CHAR);
			stmt.registerOutParameter(11,Types.CHAR);
			stmt.execute();
			// The error text may come back null when the procedure leaves it unset, so null is
			// also a possible result when the procedure exists.
			erro = stmt.getString(1);
			// getShort and getByte return 0 for SQL NULL, so a null ano or periodo comes back as
			// 0. Valor is read through getObject first, so NULL stays null for it.
			entidade.setAno(stmt.getShort(2));
			entidade.setPeriodo(stmt.getByte(3));
			entidade.setCurso(stmt.getString(4));
			entidade.setValidacao(stmt.getString(5));
			entidade.setValor(stmt.getObject(6) == null ? null : stmt.getShort(6));
			entidade.setTela(stmt.getString(7));
			entidade.setWeb(stmt.getString(8));
			entidade.setEnturm_prioriz(stmt.getString(9));
			entidade.setProcesso_pre_matr(stmt.getString(10));
			entidade.setProcesso_ajuste(stmt.getString(11));
			return erro;
		} catch (SQLException e) {
			// Every SQLException is rethrown as TechneApplicationException carrying only the
			// driver's message. That exception is unchecked, since no throws clause is declared,
			// and the vendor error code is not passed on.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		} 
	}
	
	/**
	 * Execução da procedure 'a_APoI_LY_VALID_MATR_CURSO'.
	 * 
	 * @param entidade - modelo de negócio associado.
	 * @return erro - se houver.
	 */
	@Override
	protected String executePoI(Ly_valid_matr_curso entidade) {
		// Post-insert variant: it sends the same eleven inputs as executePrI, but only parameter 1
		// is registered as output, so the entity is left unchanged.
		if (!existeEP("a_APoI_LY_VALID_MATR_CURSO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
			"{call a_APoI_LY_VALID_MATR_CURSO(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setBigDecimal(2,entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(3,entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(4,entidade.getCurso());
			stmt.setString(5,entidade.getValidacao());
			stmt.setBigDecimal(6,entidade.getValor() != null ? new BigDecimal(entidade.getValor()) : null);
			stmt.setString(7,entidade.getTela());
			stmt.setString(8,entidade.getWeb());
			stmt.setString(9,entidade.getEnturm_prioriz());
			stmt.setString(10,entidade.getProcesso_pre_matr());
			stmt.setString(11,entidade.getProcesso_ajuste());
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.execute();
			// Only the error text is read back; parameters 2 to 11 are inputs only here.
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
	 * Execução da procedure 'a_APrU_LY_VALID_MATR_CURSO'.
	 * 
	 * @param entidadeNova - modelo de negócio associado (valores a serem inseridos ou modificados).
	 * @param entidadeVelha - modelo de negócio associado (valores anteriores à operação).
	 * @return erro - se houver.
	 */
	@Override
	protected String executePrU(Ly_valid_matr_curso entidadeNova, Ly_valid_matr_curso entidadeVelha) {
		if (!existeEP("a_APrU_LY_VALID_MATR_CURSO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Twenty-one parameters: 1 is the error text, 2 to 11 are the old row and 12 to 21 the new
		// row, each in the column order of getDefinicaoColunas.
		try (CallableStatement stmt = conn.prepareCall(
			"{call a_APrU_LY_VALID_MATR_CURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			// The old row comes from entidadeVelha even though it is the second argument, so
			// swapping the arguments at a call site would swap the rows the procedure sees.
			stmt.setBigDecimal(2,entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(3,entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
			stmt.setString(4,entidadeVelha.getCurso());
			stmt.setString(5,entidadeVelha.getValidacao());
			stmt.setBigDecimal(6,entidadeVelha.getValor() != null ? new BigDecimal(entidadeVelha.getValor()) : null);
			stmt.setString(7,entidadeVelha.getTela());
			stmt.setString(8,entidadeVelha.getWeb());
			stmt.setString(9,entidadeVelha.getEnturm_prioriz());
			stmt.setString(10,entidadeVelha.getProcesso_pre_matr());
			stmt.setString(11,entidadeVelha.getProcesso_ajuste());
			stmt.setBigDecimal(12,entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(13,entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
			stmt.setString(14,entidadeNova.getCurso());
			stmt.setString(15,entidadeNova.getValidacao());
			stmt.setBigDecimal(16,entidadeNova.getValor() != null ? new BigDecimal(entidadeNova.getValor()) : null);
			stmt.setString(17,entidadeNova.getTela());
			stmt.setString(18,entidadeNova.getWeb());
			stmt.setString(19,entidadeNova.getEnturm_prioriz());
			stmt.setString(20,entidadeNova.getProcesso_pre_matr());
			stmt.setString(21,entidadeNova.getProcesso_ajuste());
			// Only parameter 1 and the new-row parameters 12 to 21 are registered as outputs; the
			// old row is sent as plain input and never written back.
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.registerOutParameter(12,Types.NUMERIC);
			stmt.registerOutParameter(13,Types.NUMERIC);
			stmt.registerOutParameter(14,Types.VARCHAR);
			stmt.registerOutParameter(15,Types.VARCHAR);
			stmt.registerOutParameter(16,Types.NUMERIC);
			stmt.registerOutParameter(17,Types.CHAR);
			stmt.registerOutParameter(18,Types.CHAR);
			stmt.registerOutParameter(19,Types.CHAR);
			stmt.registerOutParameter(20,Types.CHAR);
			stmt.registerOutParameter(21,Types.CHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The procedure's results are copied into entidadeNova only, with the same NULL-to-0
			// reading for ano and periodo and the getObject guard for valor as in executePrI.
			entidadeNova.setAno(stmt.getShort(12));
			entidadeNova.setPeriodo(stmt.getByte(13));
			entidadeNova.setCurso(stmt.getString(14));
			entidadeNova.setValidacao(stmt.getString(15));
			entidadeNova.setValor(stmt.getObject(16) == null ? null : stmt.getShort(16));
			entidadeNova.setTela(stmt.getString(17));
			entidadeNova.setWeb(stmt.getString(18));
			entidadeNova.setEnturm_prioriz(stmt.getString(19));
			entidadeNova.setProcesso_pre_matr(stmt.getString(20));
			entidadeNova.setProcesso_ajuste(stmt.getString(21));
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
	 * Execução da procedure 'a_APoU_LY_VALID_MATR_CURSO'.
	 * 
	 * @param entidadeNova - modelo de negócio associado (valores a serem inseridos ou modificados).
	 * @param entidadeVelha - modelo de negócio associado (valores anteriores à operação).
	 * @return erro - se houver.
	 */
	@Override
	protected String executePoU(Ly_valid_matr_curso entidadeNova, Ly_valid_matr_curso entidadeVelha) {
		// Post-update variant: it sends both rows in the same layout as executePrU but reads back
		// only the error text, leaving both entities untouched.
		if (!existeEP("a_APoU_LY_VALID_MATR_CURSO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
			"{call a_APoU_LY_VALID_MATR_CURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setBigDecimal(2,entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(3,entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
			stmt.setString(4,entidadeVelha.getCurso());
			stmt.setString(5,entidadeVelha.getValidacao());
			stmt.setBigDecimal(6,entidadeVelha.getValor() != null ? new BigDecimal(entidadeVelha.getValor()) : null);
			stmt.setString(7,entidadeVelha.getTela());
			stmt.setString(8,entidadeVelha.getWeb());
			stmt.setString(9,entidadeVelha.getEnturm_prioriz());
			stmt.setString(10,entidadeVelha.getProcesso_pre_matr());
			stmt.setString(11,entidadeVelha.getProcesso_ajuste());
			stmt.setBigDecimal(12,entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(13,entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
			stmt.setString(14,entidadeNova.getCurso());
			stmt.setString(15,entidadeNova.getValidacao());
			stmt.setBigDecimal(16,entidadeNova.getValor() != null ? new BigDecimal(entidadeNova.getValor()) : null);
			stmt.setString(17,entidadeNova.getTela());
			stmt.setString(18,entidadeNova.getWeb());
			stmt.setString(19,entidadeNova.getEnturm_prioriz());
			stmt.setString(20,entidadeNova.getProcesso_pre_matr());
			stmt.setString(21,entidadeNova.getProcesso_ajuste());
			stmt.registerOutParameter(1,Types.VARCHAR);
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
	 * Execução da procedure 'a_APrD_LY_VALID_MATR_CURSO'.
	 * 
	 * @param entidade - modelo de negócio associado.
	 * @return erro - se houver.
	 */
	@Override
	protected String executePrD(Ly_valid_matr_curso entidade) {
		// Pre-delete variant: its parameters and write-back match executePrI, so the procedure's
		// output values replace the entity's fields.
		if (!existeEP("a_APrD_LY_VALID_MATR_CURSO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
			"{call a_APrD_LY_VALID_MATR_CURSO(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setBigDecimal(2,entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(3,entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(4,entidade.getCurso());
			stmt.setString(5,entidade.getValidacao());
			stmt.setBigDecimal(6,entidade.getValor() != null ? new BigDecimal(entidade.getValor()) : null);
			stmt.setString(7,entidade.getTela());
			stmt.setString(8,entidade.getWeb());
			stmt.setString(9,entidade.getEnturm_prioriz());
			stmt.setString(10,entidade.getProcesso_pre_matr());
			stmt.setString(11,entidade.getProcesso_ajuste());
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.registerOutParameter(2,Types.NUMERIC);
			stmt.registerOutParameter(3,Types.NUMERIC);
			stmt.registerOutParameter(4,Types.VARCHAR);
			stmt.registerOutParameter(5,Types.VARCHAR);
			stmt.registerOutParameter(6,Types.NUMERIC);
			stmt.registerOutParameter(7,Types.CHAR);
			stmt.registerOutParameter(8,Types.CHAR);
			stmt.registerOutParameter(9,Types.CHAR);
			stmt.registerOutParameter(10,Types.CHAR);
			stmt.registerOutParameter(11,Types.CHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// As in executePrI, SQL NULL in ano or periodo reads as 0, while valor keeps null
			// through the getObject check.
			entidade.setAno(stmt.getShort(2));
			entidade.setPeriodo(stmt.getByte(3));
			entidade.setCurso(stmt.getString(4));
			entidade.setValidacao(stmt.getString(5));
			entidade.setValor(stmt.getObject(6) == null ? null : stmt.getShort(6));
			entidade.setTela(stmt.getString(7));
			entidade.setWeb(stmt.getString(8));
			entidade.setEnturm_prioriz(stmt.getString(9));
			entidade.setProcesso_pre_matr(stmt.getString(10));
			entidade.setProcesso_ajuste(stmt.getString(11));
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
	 * Execução da procedure 'a_APoD_LY_VALID_MATR_CURSO'.
	 * 
	 * @param entidade - modelo de negócio associado.
	 * @return erro - se houver.
	 */
	@Override
	protected String executePoD(Ly_valid_matr_curso entidade) {
		// Post-delete variant: it takes the same inputs as executePrD, and only the error text in
		// parameter 1 is read back.
		if (!existeEP("a_APoD_LY_VALID_MATR_CURSO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
			"{call a_APoD_LY_VALID_MATR_CURSO(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setBigDecimal(2,entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(3,entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(4,entidade.getCurso());
			stmt.setString(5,entidade.getValidacao());
			stmt.setBigDecimal(6,entidade.getValor() != null ? new BigDecimal(entidade.getValor()) : null);
			stmt.setString(7,entidade.getTela());
			stmt.setString(8,entidade.getWeb());
			stmt.setString(9,entidade.getEnturm_prioriz());
			stmt.setString(10,entidade.getProcesso_pre_matr());
			stmt.setString(11,entidade.getProcesso_ajuste());
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.execute();
			// The entity passed in is not modified, so any values the procedure changes in
			// parameters 2 to 11 are discarded.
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
