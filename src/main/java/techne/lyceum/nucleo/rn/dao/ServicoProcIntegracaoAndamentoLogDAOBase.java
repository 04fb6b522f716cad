/*
 * Persistence base for the LY_PROC_INTEGRACAO_ANDAMENTO_LOG table, typed on the
 * Ly_proc_integracao_andamento_log entity and built on ServicoDAO, which supplies the repository,
 * existeEP and the overridden hooks. It describes the table's thirteen columns and validates an
 * entity for each OperacaoDAO value: required fields, maximum lengths, whether the primary key is
 * stored, and whether id_proc has a parent row in LY_PROC_INTEGRACAO_ANDAMENTO. Every validation
 * failure throws LyceumException with text from getErrorMessage, which prefers MensagemLyceum and
 * falls back to built-in messages. Six optional stored procedures are called by name. The APrI,
 * APrU and APrD calls copy their output back into an entity, while APoI, APoU and APoD only return
 * an error string.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento_log;

/**
 * Serviço de persistência de ProcIntegracaoAndamentoLog
 */ 
 
public abstract class ServicoProcIntegracaoAndamentoLogDAOBase extends ServicoDAO<Ly_proc_integracao_andamento_log> {

	/**
	 * The same table name ends every stored procedure name called below and appears inside every
	 * message key, so renaming it means changing all of them together.
	 */
	public String getTabela() {
		return "LY_PROC_INTEGRACAO_ANDAMENTO_LOG";
	}

	/**
	 * Builds a new list on each call, so callers may modify it without affecting later calls. Each
	 * entry is a DataMap holding nomeColuna, tipoColuna and tamanhoColuna, in the order ID_PROC,
	 * ID_MSG, CAMPO, CHAVE1 to CHAVE10, MSG. This is also the order of positions 2 to 15 in every
	 * procedure call. The sizes match the limits in validarTamanhoCampos, so a change to one must
	 * be made in the other.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new java.util.ArrayList<DataMap>();
		
		// The two numeric columns get size 10, which validarTamanhoCampos applies to the length of
		// the id's toString text.
		DataMap id_proc = new DataMap();
		id_proc.put("nomeColuna", "ID_PROC");
		id_proc.put("tipoColuna", "T_NUMERO");
		id_proc.put("tamanhoColuna", 10);
		listaColunas.add(id_proc);
		
		// ID_MSG has the same type and size as ID_PROC, but validarNull requires it only when its
		// flag is true.
		DataMap id_msg = new DataMap();
		id_msg.put("nomeColuna", "ID_MSG");
		id_msg.put("tipoColuna", "T_NUMERO");
		id_msg.put("tamanhoColuna", 10);
		listaColunas.add(id_msg);
		
		// CAMPO is the only T_ALFAMEDIUM column, limited to 50 characters.
		DataMap campo = new DataMap();
		campo.put("nomeColuna", "CAMPO");
		campo.put("tipoColuna", "T_ALFAMEDIUM");
		campo.put("tamanhoColuna", 50);
		listaColunas.add(campo);
		
		// CHAVE1 through CHAVE10 share type T_CODIGO and size 20. Each is declared in its own
		// block, so another key column needs a block here, a length check, a message key and extra
		// procedure positions.
		DataMap chave1 = new DataMap();
		chave1.put("nomeColuna", "CHAVE1");
		chave1.put("tipoColuna", "T_CODIGO");
		chave1.put("tamanhoColuna", 20);
		listaColunas.add(chave1);
		
		DataMap chave2 = new DataMap();
		chave2.put("nomeColuna", "CHAVE2");
		chave2.put("tipoColuna", "T_CODIGO");
		chave2.put("tamanhoColuna", 20);
		listaColunas.add(chave2);
		
		DataMap chave3 = new DataMap();
		chave3.put("nomeColuna", "CHAVE3");
		chave3.put("tipoColuna", "T_CODIGO");
		chave3.put("tamanhoColuna", 20);
		listaColunas.add(chave3);
		
		DataMap chave4 = new DataMap();
		chave4.put("nomeColuna", "CHAVE4");
		chave4.put("tipoColuna", "T_CODIGO");
		chave4.put("tamanhoColuna", 20);
		listaColunas.add(chave4);
		
		DataMap chave5 = new DataMap();
		chave5.put("nomeColuna", "CHAVE5");
		chave5.put("tipoColuna", "T_CODIGO");
		chave5.put("tamanhoColuna", 20);
		listaColunas.add(chave5);
		
		DataMap chave6 = new DataMap();
		chave6.put("nomeColuna", "CHAVE6");
		chave6.put("tipoColuna", "T_CODIGO");
		chave6.put("tamanhoColuna", 20);
		listaColunas.add(chave6);
		
		DataMap chave7 = new DataMap();
		chave7.put("nomeColuna", "CHAVE7");
		chave7.put("tipoColuna", "T_CODIGO");
		chave7.put("tamanhoColuna", 20);
		listaColunas.add(chave7);
		
		DataMap chave8 = new DataMap();
		chave8.put("nomeColuna", "CHAVE8");
		chave8.put("tipoColuna", "T_CODIGO");
		chave8.put("tamanhoColuna", 20);
		listaColunas.add(chave8);
		
		DataMap chave9 = new DataMap();
		chave9.put("nomeColuna", "CHAVE9");
		chave9.put("tipoColuna", "T_CODIGO");
		chave9.put("tamanhoColuna", 20);
		listaColunas.add(chave9);
		
		DataMap chave10 = new DataMap();
		chave10.put("nomeColuna", "CHAVE10");
		chave10.put("tipoColuna", "T_CODIGO");
		chave10.put("tamanhoColuna", 20);
		listaColunas.add(chave10);
		
		// MSG is the widest column, T_ALFA_HUGE with size 255, and is last here and last in each
		// group of procedure positions.
		DataMap msg = new DataMap();
		msg.put("nomeColuna", "MSG");
		msg.put("tipoColuna", "T_ALFA_HUGE");
		msg.put("tamanhoColuna", 255);
		listaColunas.add(msg);
		
		return listaColunas;
	}

	/**
	 * Resolves a message key to display text. Known keys are compared one by one with equals. On a
	 * match, MensagemLyceum.get is used when it returns something other than the key itself;
	 * otherwise the hard-coded text is returned. A null key throws NullPointerException at the
	 * first comparison. A key not listed falls through and comes back unchanged, so a misspelled
	 * key is shown raw.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_proc_integracao_andamento_log.cadastro.campo.id_proc.nao.informado")) {
			// A lookup that returns the key unchanged counts as having no text, and the fallback
			// on the line after is used. On the success path MensagemLyceum.get runs twice.
			if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) 
			
				return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
		
			return "Campo id_proc não informado.";
		}
		// Length keys exist for every column, but "não informado" keys exist only for id_proc and
		// id_msg, the two fields validarNull checks.
		if (chave.equals("lyceum.ly_proc_integracao_andamento_log.cadastro.tamanho.campo.id_proc.nao.permitido")) {
			if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) 
			
				return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
		
			return "Tamanho do campo id_proc não permitido.";
		}
		if (chave.equals("lyceum.ly_proc_integracao_andamento_log.cadastro.campo.id_msg.nao.informado")) {
			if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) 
			
				return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
		
			return "Campo id_msg não informado.";
		}
		if (chave.equals("lyceum.ly_proc_integracao_andamento_log.cadastro.tamanho.campo.id_msg.nao.permitido")) {
			if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) 
			
				return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
		
			return "Tamanho do campo id_msg não permitido.";
		}
		// The doubled "campo.campo" is the length key for the column named CAMPO and must stay in
		// step with the key passed in validarTamanhoCampos.
		if (chave.equals("lyceum.ly_proc_integracao_andamento_log.cadastro.tamanho.campo.campo.nao.permitido")) {
			if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) 
			
				return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
		
			return "Tamanho do campo campo não permitido.";
		}
		if (chave.equals("lyceum.ly_proc_integracao_andamento_log.cadastro.tamanho.campo.chave1.nao.permitido")) {
			if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) 
			
				return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
		
			return "Tamanho do campo chave1 não permitido.";
		}
		if (chave.equals("lyceum.ly_proc_integracao_andamento_log.cadastro.tamanho.campo.chave2.nao.permitido")) {
			if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) 
			
				return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
		
			return "Tamanho do campo chave2 não permitido.";
		}
		if (chave.equals("lyceum.ly_proc_integracao_andamento_log.cadastro.tamanho.campo.chave3.nao.permitido")) {
			if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) 
			
				return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
		
			return "Tamanho do campo chave3 não permitido.";
		}
		if (chave.equals("lyceum.ly_proc_integracao_andamento_log.cadastro.tamanho.campo.chave4.nao.permitido")) {
			if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) 
			
				return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
		
			return "Tamanho do campo chave4 não permitido.";
		}
		if (chave.equals("lyceum.ly_proc_integracao_andamento_log.cadastro.tamanho.campo.chave5.nao.permitido")) {
			if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) 
			
				return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
		
			return "Tamanho do campo chave5 não permitido.";
		}
		if (chave.equals("lyceum.ly_proc_integracao_andamento_log.cadastro.tamanho.campo.chave6.nao.permitido")) {
			if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) 
			
				return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
		
			return "Tamanho do campo chave6 não permitido.";
		}
		if (chave.equals("lyceum.ly_proc_integracao_andamento_log.cadastro.tamanho.campo.chave7.nao.permitido")) {
			if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) 
			
				return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
		
			return "Tamanho do campo chave7 não permitido.";
		}
		if (chave.equals("lyceum.ly_proc_integracao_andamento_log.cadastro.tamanho.campo.chave8.nao.permitido")) {
			if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) 
			
				return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
		
			return "Tamanho do campo chave8 não permitido.";
		}
		if (chave.equals("lyceum.ly_proc_integracao_andamento_log.cadastro.tamanho.campo.chave9.nao.permitido")) {
			if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) 
			
				return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
		
			return "Tamanho do campo chave9 não permitido.";
		}
		if (chave.equals("lyceum.ly_proc_integracao_andamento_log.cadastro.tamanho.campo.chave10.nao.permitido")) {
			if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) 
			
				return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
		
			return "Tamanho do campo chave10 não permitido.";
		}
		if (chave.equals("lyceum.ly_proc_integracao_andamento_log.cadastro.tamanho.campo.msg.nao.permitido")) {
			if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) 
			
				return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
		
			return "Tamanho do campo msg não permitido.";
		}
		// validarPrimaryKey raises this key for both removal and update.
		if (chave.equals("lyceum.ly_proc_integracao_andamento_log.cadastro.procintegracaoandamentolog.nao.cadastrado")) {
			if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) 
			
				return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
		
			return "ProcIntegracaoAndamentoLog não cadastrado.";
		}
		if (chave.equals("lyceum.ly_proc_integracao_andamento_log.cadastro.procintegracaoandamentolog.ja.cadastrado")) {
			if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) 
			
				return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
		
			return "ProcIntegracaoAndamentoLog já cadastrado.";
		}
		// Neither of these two keys is passed literally.
		// validarForeignKeyLyProcIntegracaoAndamentoLogFk builds them from the lower-cased
		// operation name, so they match only when OperacaoDAO.toString gives the constant name,
		// for example INSERCAO becoming insercao. If either side changes, the raw key is shown
		// instead.
		if (chave.equals("lyceum.ly_proc_integracao_andamento_log.cadastro.insercao.nao.permitida.nao.existe.procintegracaoandamento.associado.a.procintegracaoandamentolog")) {
			if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) 
			
				return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
		
			return "Inserção não permitida: não existe ProcIntegracaoAndamento associado a ProcIntegracaoAndamentoLog.";
		}
		if (chave.equals("lyceum.ly_proc_integracao_andamento_log.cadastro.alteracao.nao.permitida.nao.existe.procintegracaoandamento.associado.a.procintegracaoandamentolog")) {
			if (!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) 
			
				return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
		
			return "Alteração não permitida: não existe ProcIntegracaoAndamento associado a ProcIntegracaoAndamentoLog.";
		}
		
		// Fallback for any key not listed above: the key itself is the result.
		return chave;
	}

	/**
	 * Throws LyceumException at the first missing required field. id_proc is required on every
	 * call. id_msg is required only when validaIdentity is true, so with false an entity whose
	 * id_msg is absent passes. Absence is judged by Validacoes.ehNullOuVazio. A null entidade
	 * throws NullPointerException before any message is built.
	 */
	protected void validarNull(techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento_log entidade, boolean validaIdentity) {
		if (techne.lyceum.util.Validacoes.ehNullOuVazio(entidade.getId_proc()) ) 
			throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_proc_integracao_andamento_log.cadastro.campo.id_proc.nao.informado"));
		
		// ehNullOuVazio runs before the flag is tested, so the helper is called even when
		// validaIdentity is false. The outcome is the same either way.
		if (techne.lyceum.util.Validacoes.ehNullOuVazio(entidade.getId_msg()) && validaIdentity) 
			throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_proc_integracao_andamento_log.cadastro.campo.id_msg.nao.informado"));
		
	}

	/**
	 * Enforces the column sizes from getDefinicaoColunas and skips null fields. It stops at the
	 * first violation, so only one message is reported. Checks run in column order, so an overlong
	 * id_proc hides an overlong msg.
	 */
	protected void validarTamanhoCampos(techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento_log entidade) {
		// Numeric ids are measured by the length of their toString text. An id printed as
		// 9999999999 has 10 characters and passes. One printed as 10000000000 has 11 and is
		// rejected. A minus sign counts toward the ten.
		if (entidade.getId_proc() != null && (entidade.getId_proc().toString().length() > 10)) 
			throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_proc_integracao_andamento_log.cadastro.tamanho.campo.id_proc.nao.permitido"));
		
		if (entidade.getId_msg() != null && (entidade.getId_msg().toString().length() > 10)) 
			throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_proc_integracao_andamento_log.cadastro.tamanho.campo.id_msg.nao.permitido"));
		
		// String.length counts UTF-16 units, so a character outside the Basic Multilingual Plane
		// uses two of the 50.
		if (entidade.getCampo() != null && (entidade.getCampo().length() > 50)) 
			throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_proc_integracao_andamento_log.cadastro.tamanho.campo.campo.nao.permitido"));
		
		// Each key column allows 20 units. A 20-character value passes and a 21-character value
		// throws with that column's own key.
		if (entidade.getChave1() != null && (entidade.getChave1().length() > 20)) 
			throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_proc_integracao_andamento_log.cadastro.tamanho.campo.chave1.nao.permitido"));
		
		if (entidade.getChave2() != null && (entidade.getChave2().length() > 20)) 
			throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_proc_integracao_andamento_log.cadastro.tamanho.campo.chave2.nao.permitido"));
		
		if (entidade.getChave3() != null && (entidade.getChave3().length() > 20)) 
			throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_proc_integracao_andamento_log.cadastro.tamanho.campo.chave3.nao.permitido"));
		
		if (entidade.getChave4() != null && (entidade.getChave4().length() > 20)) 
			throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_proc_integracao_andamento_log.cadastro.tamanho.campo.chave4.nao.permitido"));
		
		if (entidade.getChave5() != null && (entidade.getChave5().length() > 20)) 
			throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_proc_integracao_andamento_log.cadastro.tamanho.campo.chave5.nao.permitido"));
		
		if (entidade.getChave6() != null && (entidade.getChave6().length() > 20)) 
			throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_proc_integracao_andamento_log.cadastro.tamanho.campo.chave6.nao.permitido"));
		
		if (entidade.getChave7() != null && (entidade.getChave7().length() > 20)) 
			throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_proc_integracao_andamento_log.cadastro.tamanho.campo.chave7.nao.permitido"));
		
		if (entidade.getChave8() != null && (entidade.getChave8().length() > 20)) 
			throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_proc_integracao_andamento_log.cadastro.tamanho.campo.chave8.nao.permitido"));
		
		if (entidade.getChave9() != null && (entidade.getChave9().length() > 20)) 
			throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_proc_integracao_andamento_log.cadastro.tamanho.campo.chave9.nao.permitido"));
		
		if (entidade.getChave10() != null && (entidade.getChave10().length() > 20)) 
			throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_proc_integracao_andamento_log.cadastro.tamanho.campo.chave10.nao.permitido"));
		
		// msg is the last check. With the 255 limit, a 256-character message is rejected only when
		// every earlier field is within its limit.
		if (entidade.getMsg() != null && (entidade.getMsg().length() > 255)) 
			throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_proc_integracao_andamento_log.cadastro.tamanho.campo.msg.nao.permitido"));
		
	}

	/**
	 * Chooses which entity is checked for each operation. Insertion checks only the new entity and
	 * lets id_msg be absent. Removal checks only the old entity with id_msg required. Update
	 * checks the new entity and then the old one, both with id_msg required. Any other OperacaoDAO
	 * value validates nothing here.
	 */
	@Override
	protected void validarCampos(Ly_proc_integracao_andamento_log entidadeVelha, Ly_proc_integracao_andamento_log entidadeNova, OperacaoDAO operacao) {
	 	if (operacao == OperacaoDAO.INSERCAO) {
			// Passing false is what allows a missing id_msg on insert. An entity with id_proc set
			// and id_msg null passes here but would fail under REMOCAO or ALTERACAO.
			validarNull(entidadeNova, false);
	 		validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) { 
			// Removal validates entidadeVelha only, so entidadeNova may be null for this operation
			// as far as this method is concerned.
			validarNull(entidadeVelha, true);
	 		validarTamanhoCampos(entidadeVelha);
	 	} else if (operacao == OperacaoDAO.ALTERACAO) { 
			// The new entity is validated before the old one, so when both are invalid the new
			// entity's problem is reported.
			validarNull(entidadeNova, true);
	 		validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
	 		validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Confirms that the row being removed or updated is stored, using the repository's existePK
	 * lookup keyed by the entity class. Insertion is not checked here, and both failure paths use
	 * the "não cadastrado" key.
	 */
	@Override
	protected void validarPrimaryKey(Ly_proc_integracao_andamento_log entidadeVelha, Ly_proc_integracao_andamento_log entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// For removal a null PK counts as not registered. The short-circuit || keeps existePK
			// from being called with null.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento_log.class)) 
				throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_proc_integracao_andamento_log.cadastro.procintegracaoandamentolog.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) { 
			// For update the check is skipped when the new PK is null, so only a non-null key that
			// is absent from the table is rejected.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento_log.class)) 
				throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_proc_integracao_andamento_log.cadastro.procintegracaoandamentolog.nao.cadastrado"));
		}
	}

	/**
	 * Makes sure the new entity's id_proc names an existing row of LY_PROC_INTEGRACAO_ANDAMENTO on
	 * insertion and update. Removal is never checked. When no row is found it throws
	 * LyceumException with an operation-specific message.
	 */
	protected void validarForeignKeyLyProcIntegracaoAndamentoLogFk(Ly_proc_integracao_andamento_log entidadeVelha, Ly_proc_integracao_andamento_log entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) { 
			// A null id_proc skips the lookup. Requiring id_proc is left to validarNull.
			if (entidadeNova.getId_proc() == null)
				return;
			// On update an unchanged id_proc skips the query. Old 7 and new 7 return here, while
			// old 7 and new 8 go on to check that ID 8 exists. equals is called on the new value,
			// so a null old id_proc just leads to the query.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getId_proc().equals(entidadeVelha.getId_proc()))
				return;
			
			// :id_proc is a named parameter filled from the map below rather than concatenated
			// into the text. DISTINCT 1 yields at most one row however many parents match.
			String query = " SELECT DISTINCT 1 FROM LY_PROC_INTEGRACAO_ANDAMENTO"
 			+ " WHERE "
				 + " LY_PROC_INTEGRACAO_ANDAMENTO.ID = :id_proc"
 			+ " ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id_proc", entidadeNova.getId_proc());

			// The failure key is assembled from the operation: ALTERACAO produces
			// lyceum.ly_proc_integracao_andamento_log.cadastro.alteracao.nao.permitida..., which
			// getErrorMessage resolves to its update text.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new techne.lyceum.LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_proc_integracao_andamento_log.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.procintegracaoandamento.associado.a.procintegracaoandamentolog").toString()));
		}
	}

    /**
	 * Valida a entidade conforme as restrições deste tipo.
	 */	
	@Override
	protected void validarForeignKey(Ly_proc_integracao_andamento_log entidadeVelha, Ly_proc_integracao_andamento_log entidadeNova, OperacaoDAO operacao) {
		
	 	// This table's only foreign-key check; any further one would be added as another call
	 	// here.
	 	validarForeignKeyLyProcIntegracaoAndamentoLogFk(entidadeVelha, entidadeNova, operacao);
	
	} 
	
	/**
	 * Calls a_APrI_LY_PROC_INTEGRACAO_ANDAMENTO_LOG and lets it rewrite the entity in place.
	 * Returns the procedure's error text, or null when the procedure does not exist.
	 */
	@Override
	protected String executePrI(Ly_proc_integracao_andamento_log entidade) {
				
		// existeEP is tested before the connection is touched, so a database without the procedure
		// makes no call.
		if (!existeEP("a_APrI_LY_PROC_INTEGRACAO_ANDAMENTO_LOG"))
			return null;
		// The connection belongs to the repository and stays open. The try-with-resources closes
		// only the statement.
		java.sql.Connection conn = getRepositorio().getConnection();
		
		// The empty initial value is always replaced after execute by position 1, which may itself
		// be null.
		String erro = "";
		
		// Fifteen placeholders: an error slot, then the fourteen columns in getDefinicaoColunas
		// order. Adding a column means changing the placeholder count, the set calls, the out
		// registrations and the read-back together.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PROC_INTEGRACAO_ANDAMENTO_LOG(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {	


			// Position 1 goes in as null and is registered below as VARCHAR output to carry the
			// error text back.
			stmt.setString(1, null);
			// Ids are bound as BigDecimal to match their NUMERIC out registration. A null id is
			// sent as SQL NULL.
			stmt.setBigDecimal(2, 
							entidade.getId_proc() != null ? new BigDecimal(entidade.getId_proc()) : null);
			stmt.setBigDecimal(3, 
							entidade.getId_msg() != null ? new BigDecimal(entidade.getId_msg()) : null);
			stmt.setString(4, entidade.getCampo());
			stmt.setString(5, entidade.getChave1());
			stmt.setString(6, entidade.getChave2());
			stmt.setString(7, entidade.getChave3());
			stmt.setString(8, entidade.getChave4());
			stmt.setString(9, entidade.getChave5());
			stmt.setString(10, entidade.getChave6());
			stmt.setString(11, entidade.getChave7());
			stmt.setString(12, entidade.getChave8());
			stmt.setString(13, entidade.getChave9());
			stmt.setString(14, entidade.getChave10());
			stmt.setString(15, entidade.getMsg());
			// Registering every position as output makes each one in/out, so the procedure can
			// change any column value, and it is copied into entidade below.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.execute();
			// The error text is read first, but a non-empty value does not stop the copy, so the
			// entity is overwritten even when erro reports a problem.
			erro = stmt.getString(1);
			// getLong returns 0 when the procedure hands back SQL NULL. After this call id_proc
			// is therefore never null, and a NULL from the procedure lands in it as 0; id_msg
			// keeps null.
			entidade.setId_proc(stmt.getLong(2));
			entidade.setId_msg(stmt.getObject(3) == null ? null : stmt.getLong(3));
			entidade.setCampo(stmt.getString(4));
			entidade.setChave1(stmt.getString(5));
			entidade.setChave2(stmt.getString(6));
			entidade.setChave3(stmt.getString(7));
			entidade.setChave4(stmt.getString(8));
			entidade.setChave5(stmt.getString(9));
			entidade.setChave6(stmt.getString(10));
			entidade.setChave7(stmt.getString(11));
			entidade.setChave8(stmt.getString(12));
			entidade.setChave9(stmt.getString(13));
			entidade.setChave10(stmt.getString(14));
			entidade.setMsg(stmt.getString(15));
		} catch (java.sql.SQLException e) {
			// Any SQLException, whatever its error code, is rethrown as TechneApplicationException
			// carrying only the driver's message.
			if (e.getErrorCode() > 50000)
				throw new techne.TechneApplicationException(e.getMessage());
			throw new techne.TechneApplicationException(e.getMessage());
		}		
		// Callers receive null when the procedure is absent and otherwise whatever the procedure
		// put in position 1.
		return erro;
	}

	/**
	 * Calls a_APoI_LY_PROC_INTEGRACAO_ANDAMENTO_LOG with the same fourteen column values. It
	 * returns the error text, or null when the procedure does not exist.
	 */
	@Override
	protected String executePoI(Ly_proc_integracao_andamento_log entidade) {
				
		if (!existeEP("a_APoI_LY_PROC_INTEGRACAO_ANDAMENTO_LOG"))
			return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PROC_INTEGRACAO_ANDAMENTO_LOG(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {	


			stmt.setString(1, null);
			stmt.setBigDecimal(2, 
							entidade.getId_proc() != null ? new BigDecimal(entidade.getId_proc()) : null);
			stmt.setBigDecimal(3, 
							entidade.getId_msg() != null ? new BigDecimal(entidade.getId_msg()) : null);
			stmt.setString(4, entidade.getCampo());
			stmt.setString(5, entidade.getChave1());
			stmt.setString(6, entidade.getChave2());
			stmt.setString(7, entidade.getChave3());
			stmt.setString(8, entidade.getChave4());
			stmt.setString(9, entidade.getChave5());
			stmt.setString(10, entidade.getChave6());
			stmt.setString(11, entidade.getChave7());
			stmt.setString(12, entidade.getChave8());
			stmt.setString(13, entidade.getChave9());
			stmt.setString(14, entidade.getChave10());
			stmt.setString(15, entidade.getMsg());
			// Only position 1 is registered as output. Positions 2 to 15 are plain inputs, so the
			// entity is left unchanged.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new techne.TechneApplicationException(e.getMessage());
			throw new techne.TechneApplicationException(e.getMessage());
		}		
		return erro;
	}

	/**
	 * Executa a procedimento PrU, se esta existir.
	 *
	 * @param entidadeNova	Dados da linha a ser atualizada.
	 * @param entidadeVelha	Dados da linha antiga a ser atualizada.
	 */
	@Override
	protected String executePrU(Ly_proc_integracao_andamento_log entidadeNova, Ly_proc_integracao_andamento_log entidadeVelha) {
				
		// The procedure receives old values in positions 2 to 15 and new values in 16 to 29, the
		// reverse of this method's argument order. Swapping the arguments at a call site would
		// therefore swap what the procedure sees.
		if (!existeEP("a_APrU_LY_PROC_INTEGRACAO_ANDAMENTO_LOG"))
			return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		// Twenty-nine placeholders: the error slot, fourteen old columns, then fourteen new
		// columns.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PROC_INTEGRACAO_ANDAMENTO_LOG(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {	


			stmt.setString(1, null);
			stmt.setBigDecimal(2, 
							entidadeVelha.getId_proc() != null ? new BigDecimal(entidadeVelha.getId_proc()) : null);
			stmt.setBigDecimal(3, 
							entidadeVelha.getId_msg() != null ? new BigDecimal(entidadeVelha.getId_msg()) : null);
			stmt.setString(4, entidadeVelha.getCampo());
			stmt.setString(5, entidadeVelha.getChave1());
			stmt.setString(6, entidadeVelha.getChave2());
			stmt.setString(7, entidadeVelha.getChave3());
			stmt.setString(8, entidadeVelha.getChave4());
			stmt.setString(9, entidadeVelha.getChave5());
			stmt.setString(10, entidadeVelha.getChave6());
			stmt.setString(11, entidadeVelha.getChave7());
			stmt.setString(12, entidadeVelha.getChave8());
			stmt.setString(13, entidadeVelha.getChave9());
			stmt.setString(14, entidadeVelha.getChave10());
			stmt.setString(15, entidadeVelha.getMsg());
			stmt.setBigDecimal(16, 
							entidadeNova.getId_proc() != null ? new BigDecimal(entidadeNova.getId_proc()) : null);
			stmt.setBigDecimal(17, 
							entidadeNova.getId_msg() != null ? new BigDecimal(entidadeNova.getId_msg()) : null);
			stmt.setString(18, entidadeNova.getCampo());
			stmt.setString(19, entidadeNova.getChave1());
			stmt.setString(20, entidadeNova.getChave2());
			stmt.setString(21, entidadeNova.getChave3());
			stmt.setString(22, entidadeNova.getChave4());
			stmt.setString(23, entidadeNova.getChave5());
			stmt.setString(24, entidadeNova.getChave6());
			stmt.setString(25, entidadeNova.getChave7());
			stmt.setString(26, entidadeNova.getChave8());
			stmt.setString(27, entidadeNova.getChave9());
			stmt.setString(28, entidadeNova.getChave10());
			stmt.setString(29, entidadeNova.getMsg());
			// Only positions 16 to 29 are in/out, so the procedure may rewrite entidadeNova.
			// entidadeVelha is input only and never changed by this call.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Both ids are read with getLong here, so a NULL returned for either, id_msg included,
			// becomes 0 in entidadeNova.
			entidadeNova.setId_proc(stmt.getLong(16));
			entidadeNova.setId_msg(stmt.getLong(17));
			entidadeNova.setCampo(stmt.getString(18));
			entidadeNova.setChave1(stmt.getString(19));
			entidadeNova.setChave2(stmt.getString(20));
			entidadeNova.setChave3(stmt.getString(21));
			entidadeNova.setChave4(stmt.getString(22));
			entidadeNova.setChave5(stmt.getString(23));
			entidadeNova.setChave6(stmt.getString(24));
			entidadeNova.setChave7(stmt.getString(25));
			entidadeNova.setChave8(stmt.getString(26));
			entidadeNova.setChave9(stmt.getString(27));
			entidadeNova.setChave10(stmt.getString(28));
			entidadeNova.setMsg(stmt.getString(29));
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new techne.TechneApplicationException(e.getMessage());
			throw new techne.TechneApplicationException(e.getMessage());
		}		
		return erro;
	}

	/**
	 * Executa a procedimento PoU, se esta existir.
	 *
	 * @param entidadeNova	Dados da linha a ser atualizada.
	 * @param entidadeVelha	Dados da linha antiga a ser atualizada.
	 */
	@Override
	protected String executePoU(Ly_proc_integracao_andamento_log entidadeNova, Ly_proc_integracao_andamento_log entidadeVelha) {
				
		// Same 29 inputs as executePrU, but only the error slot is output, so neither entity is
		// modified. Returns null when the procedure does not exist.
		if (!existeEP("a_APoU_LY_PROC_INTEGRACAO_ANDAMENTO_LOG"))
			return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PROC_INTEGRACAO_ANDAMENTO_LOG(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {	


			stmt.setString(1, null);
			stmt.setBigDecimal(2, 
							entidadeVelha.getId_proc() != null ? new BigDecimal(entidadeVelha.getId_proc()) : null);
			stmt.setBigDecimal(3, 
							entidadeVelha.getId_msg() != null ? new BigDecimal(entidadeVelha.getId_msg()) : null);
			stmt.setString(4, entidadeVelha.getCampo());
			stmt.setString(5, entidadeVelha.getChave1());
			stmt.setString(6, entidadeVelha.getChave2());
			stmt.setString(7, entidadeVelha.getChave3());
			stmt.setString(8, entidadeVelha.getChave4());
			stmt.setString(9, entidadeVelha.getChave5());
			stmt.setString(10, entidadeVelha.getChave6());
			stmt.setString(11, entidadeVelha.getChave7());
			stmt.setString(12, entidadeVelha.getChave8());
			stmt.setString(13, entidadeVelha.getChave9());
			stmt.setString(14, entidadeVelha.getChave10());
			stmt.setString(15, entidadeVelha.getMsg());
			stmt.setBigDecimal(16, 
							entidadeNova.getId_proc() != null ? new BigDecimal(entidadeNova.getId_proc()) : null);
			stmt.setBigDecimal(17, 
							entidadeNova.getId_msg() != null ? new BigDecimal(entidadeNova.getId_msg()) : null);
			stmt.setString(18, entidadeNova.getCampo());
			stmt.setString(19, entidadeNova.getChave1());
			stmt.setString(20, entidadeNova.getChave2());
			stmt.setString(21, entidadeNova.getChave3());
			stmt.setString(22, entidadeNova.getChave4());
			stmt.setString(23, entidadeNova.getChave5());
			stmt.setString(24, entidadeNova.getChave6());
			stmt.setString(25, entidadeNova.getChave7());
			stmt.setString(26, entidadeNova.getChave8());
			stmt.setString(27, entidadeNova.getChave9());
			stmt.setString(28, entidadeNova.getChave10());
			stmt.setString(29, entidadeNova.getMsg());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new techne.TechneApplicationException(e.getMessage());
			throw new techne.TechneApplicationException(e.getMessage());
		}		
		return erro;
	}

	/**
	 * Calls a_APrD_LY_PROC_INTEGRACAO_ANDAMENTO_LOG for the row being removed. As in executePrI,
	 * all fourteen column positions are in/out and copied back into entidade.
	 */
	@Override
	protected String executePrD(Ly_proc_integracao_andamento_log entidade) {
				
		if (!existeEP("a_APrD_LY_PROC_INTEGRACAO_ANDAMENTO_LOG"))
			return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PROC_INTEGRACAO_ANDAMENTO_LOG(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {	


			stmt.setString(1, null);
			stmt.setBigDecimal(2, 
							entidade.getId_proc() != null ? new BigDecimal(entidade.getId_proc()) : null);
			stmt.setBigDecimal(3, 
							entidade.getId_msg() != null ? new BigDecimal(entidade.getId_msg()) : null);
			stmt.setString(4, entidade.getCampo());
			stmt.setString(5, entidade.getChave1());
			stmt.setString(6, entidade.getChave2());
			stmt.setString(7, entidade.getChave3());
			stmt.setString(8, entidade.getChave4());
			stmt.setString(9, entidade.getChave5());
			stmt.setString(10, entidade.getChave6());
			stmt.setString(11, entidade.getChave7());
			stmt.setString(12, entidade.getChave8());
			stmt.setString(13, entidade.getChave9());
			stmt.setString(14, entidade.getChave10());
			stmt.setString(15, entidade.getMsg());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Both ids come back through getLong, so a NULL from the procedure lands in either one
			// as 0.
			entidade.setId_proc(stmt.getLong(2));
			entidade.setId_msg(stmt.getLong(3));
			entidade.setCampo(stmt.getString(4));
			entidade.setChave1(stmt.getString(5));
			entidade.setChave2(stmt.getString(6));
			entidade.setChave3(stmt.getString(7));
			entidade.setChave4(stmt.getString(8));
			entidade.setChave5(stmt.getString(9));
			entidade.setChave6(stmt.getString(10));
			entidade.setChave7(stmt.getString(11));
			entidade.setChave8(stmt.getString(12));
			entidade.setChave9(stmt.getString(13));
			entidade.setChave10(stmt.getString(14));
			entidade.setMsg(stmt.getString(15));
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new techne.TechneApplicationException(e.getMessage());
			throw new techne.TechneApplicationException(e.getMessage());
		}		
		return erro;
	}

	/**
	 * Calls a_APoD_LY_PROC_INTEGRACAO_ANDAMENTO_LOG with the removed row's values as inputs only.
	 * It returns the error text, or null when the procedure does not exist, and leaves entidade
	 * untouched.
	 */
	@Override
	protected String executePoD(Ly_proc_integracao_andamento_log entidade) {
				
		if (!existeEP("a_APoD_LY_PROC_INTEGRACAO_ANDAMENTO_LOG"))
			return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PROC_INTEGRACAO_ANDAMENTO_LOG(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {	


			stmt.setString(1, null);
			stmt.setBigDecimal(2, 
							entidade.getId_proc() != null ? new BigDecimal(entidade.getId_proc()) : null);
			stmt.setBigDecimal(3, 
							entidade.getId_msg() != null ? new BigDecimal(entidade.getId_msg()) : null);
			stmt.setString(4, entidade.getCampo());
			stmt.setString(5, entidade.getChave1());
			stmt.setString(6, entidade.getChave2());
			stmt.setString(7, entidade.getChave3());
			stmt.setString(8, entidade.getChave4());
			stmt.setString(9, entidade.getChave5());
			stmt.setString(10, entidade.getChave6());
			stmt.setString(11, entidade.getChave7());
			stmt.setString(12, entidade.getChave8());
			stmt.setString(13, entidade.getChave9());
			stmt.setString(14, entidade.getChave10());
			stmt.setString(15, entidade.getMsg());
			// As in executePoI, position 1 is the only output, so nothing is read back into
			// entidade.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (java.sql.SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new techne.TechneApplicationException(e.getMessage());
			throw new techne.TechneApplicationException(e.getMessage());
		}		
		return erro;
	}

}
