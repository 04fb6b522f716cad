/*
 * Holds the data-access rules for rows of LY_EMAIL_LOTE_DEST: the column list with types and
 * sizes, the user-facing error texts, the checks made before a row is written, and six optional
 * stored procedures, each called by its own execute method. Validation works on a pair of
 * entities: the row as it was (entidadeVelha) and as it will be (entidadeNova). The OperacaoDAO
 * value decides which of the two is checked. Each failed check throws LyceumException with a text
 * from getErrorMessage, so the first broken rule stops the operation. Each execute method asks
 * existeEP whether its procedure exists, binds the 19 column values after an error slot, and
 * returns the text the procedure leaves in that slot; executePrI, executePrU and executePrD also
 * copy the procedure's output values back into an entity. When these methods run, and in what
 * order, is decided by ServicoDAO.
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
import techne.lyceum.nucleo.tabela.Ly_email_lote_dest;

public abstract class ServicoEmailLoteDestDAOBase extends ServicoDAO<Ly_email_lote_dest> {

	/**
	 * Table name for this DAO. The reference checks below name their own tables directly in SQL
	 * and do not use this value.
	 */
	public String getTabela() {
		return "LY_EMAIL_LOTE_DEST";
	}

	/**
	 * Builds a fresh list on every call, one DataMap per column with the keys nomeColuna,
	 * tipoColuna and tamanhoColuna, so a caller may change the returned list without affecting
	 * later calls. The tamanhoColuna values are the same limits validarTamanhoCampos enforces by
	 * hand, so a size changed here must also be changed there.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// Key column with a 15-character limit. validarNull requires it only when validaIdentity
		// is true, so an insertion may leave it unset.
		DataMap id_email_lote_dest = new DataMap();
		id_email_lote_dest.put("nomeColuna", "ID_EMAIL_LOTE_DEST");
		id_email_lote_dest.put("tipoColuna", "T_NUMERO_GRANDE");
		id_email_lote_dest.put("tamanhoColuna", 15);
		listaColunas.add(id_email_lote_dest);

		// Required by validarNull, and its value is looked up in LY_EMAIL_LOTE.ID_EMAIL_LOTE by
		// validarForeignKeyFkLyEmailLoteDestLyEmailLote.
		DataMap id_email_lote = new DataMap();
		id_email_lote.put("nomeColuna", "ID_EMAIL_LOTE");
		id_email_lote.put("tipoColuna", "T_NUMERO");
		id_email_lote.put("tamanhoColuna", 10);
		listaColunas.add(id_email_lote);

		// Optional. When it is set on insertion, or changed on alteration, the value must exist in
		// LY_PESSOA.PESSOA.
		DataMap pessoa = new DataMap();
		pessoa.put("nomeColuna", "PESSOA");
		pessoa.put("tipoColuna", "T_NUMERO");
		pessoa.put("tamanhoColuna", 10);
		listaColunas.add(pessoa);

		// Optional text code that is matched against LY_ALUNO.ALUNO. Its limit is checked on the
		// string's own length, not on the toString of a number.
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);

		// Matched against LY_DOCENTE.NUM_FUNC. It is bound to the procedures as a BigDecimal and
		// read back with getObject and getLong, so an SQL NULL stays null.
		DataMap num_func = new DataMap();
		num_func.put("nomeColuna", "NUM_FUNC");
		num_func.put("tipoColuna", "T_NUMFUNC");
		num_func.put("tamanhoColuna", 15);
		listaColunas.add(num_func);

		// Required text of at most 40 characters. It is bound and read back as a plain string.
		DataMap sit_email_lote = new DataMap();
		sit_email_lote.put("nomeColuna", "SIT_EMAIL_LOTE");
		sit_email_lote.put("tipoColuna", "varchar");
		sit_email_lote.put("tamanhoColuna", 40);
		listaColunas.add(sit_email_lote);

		// Required. Its output slot is registered as INTEGER and read with getInt, unlike the
		// other numeric columns, so an SQL NULL from a procedure comes back as 0.
		DataMap numero_tentativas = new DataMap();
		numero_tentativas.put("nomeColuna", "NUMERO_TENTATIVAS");
		numero_tentativas.put("tipoColuna", "int");
		numero_tentativas.put("tamanhoColuna", 10);
		listaColunas.add(numero_tentativas);

		// Only column bound as a timestamp. Neither validarNull nor validarTamanhoCampos looks at
		// it.
		DataMap data_ultima_tentativa = new DataMap();
		data_ultima_tentativa.put("nomeColuna", "DATA_ULTIMA_TENTATIVA");
		data_ultima_tentativa.put("tipoColuna", "T_DATA");
		data_ultima_tentativa.put("tamanhoColuna", 23);
		listaColunas.add(data_ultima_tentativa);

		// Optional free text, capped at 500 characters by validarTamanhoCampos when present.
		DataMap mensagem_erro = new DataMap();
		mensagem_erro.put("nomeColuna", "MENSAGEM_ERRO");
		mensagem_erro.put("tipoColuna", "varchar");
		mensagem_erro.put("tamanhoColuna", 500);
		listaColunas.add(mensagem_erro);

		// Required. Its limit of 100 characters is the same as that of nome_destinatario below,
		// which is optional.
		DataMap email_destinatario = new DataMap();
		email_destinatario.put("nomeColuna", "EMAIL_DESTINATARIO");
		email_destinatario.put("tipoColuna", "T_ALFALARGE");
		email_destinatario.put("tamanhoColuna", 100);
		listaColunas.add(email_destinatario);

		DataMap nome_destinatario = new DataMap();
		nome_destinatario.put("nomeColuna", "NOME_DESTINATARIO");
		nome_destinatario.put("tipoColuna", "T_ALFAMEDIUM");
		nome_destinatario.put("tamanhoColuna", 100);
		listaColunas.add(nome_destinatario);

		// The five FL_FIELD columns share one type and a 2000-character limit, and they are bound
		// as plain strings in procedure slots 13 to 17.
		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna", "FL_FIELD_01");
		fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_01.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_01);

		DataMap fl_field_02 = new DataMap();
		fl_field_02.put("nomeColuna", "FL_FIELD_02");
		fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_02.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_02);

		DataMap fl_field_03 = new DataMap();
		fl_field_03.put("nomeColuna", "FL_FIELD_03");
		fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_03.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_03);

		DataMap fl_field_04 = new DataMap();
		fl_field_04.put("nomeColuna", "FL_FIELD_04");
		fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_04.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_04);

		DataMap fl_field_05 = new DataMap();
		fl_field_05.put("nomeColuna", "FL_FIELD_05");
		fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_05.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_05);

		// CONCURSO and CANDIDATO together form the reference checked against LY_CANDIDATO. If only
		// one of them has a value, that check is skipped.
		DataMap concurso = new DataMap();
		concurso.put("nomeColuna", "CONCURSO");
		concurso.put("tipoColuna", "T_CODIGO");
		concurso.put("tamanhoColuna", 20);
		listaColunas.add(concurso);

		DataMap candidato = new DataMap();
		candidato.put("nomeColuna", "CANDIDATO");
		candidato.put("tipoColuna", "T_CODIGO");
		candidato.put("tamanhoColuna", 20);
		listaColunas.add(candidato);

		// Matched against LY_RESP_FINAN.RESP, so the table used by the check is not named after
		// this column.
		DataMap resp = new DataMap();
		resp.put("nomeColuna", "RESP");
		resp.put("tipoColuna", "T_CODIGO");
		resp.put("tamanhoColuna", 20);
		listaColunas.add(resp);

		return listaColunas;
	}

	/**
	 * Turns a message key into display text. Each known key is matched by exact, case-sensitive
	 * string comparison. The branch returns MensagemLyceum.get(chave) when that call gives back
	 * something other than the key itself, and otherwise the built-in Portuguese text. A key not
	 * listed falls through and comes back unchanged, so a mistyped or wrongly built key reaches
	 * the user as the raw key instead of raising an error.
	 */
	public String getErrorMessage(String chave) {
		// mensagem configurada em MensagemLyceum tem precedencia sobre o texto padrao

		if (chave.equals("lyceum.ly_email_lote_dest.cadastro.campo.id_email_lote_dest.nao.informado")) {
			// When a configured text exists, MensagemLyceum.get is called twice, once to compare
			// and once to return. The comparison is only meaningful if both calls give the same
			// result.
			if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Campo id_email_lote_dest n\u00e3o informado.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.id_email_lote_dest.nao.permitido")) {
	    	// Size keys exist for every column that validarTamanhoCampos checks, and required keys
	    	// exist only for the five columns that validarNull checks.
	    	if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Tamanho do campo id_email_lote_dest n\u00e3o permitido.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.campo.id_email_lote.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Campo id_email_lote n\u00e3o informado.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.id_email_lote.nao.permitido")) {
	    	if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Tamanho do campo id_email_lote n\u00e3o permitido.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.pessoa.nao.permitido")) {
	    	if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	// pessoa has only a size key, because it is optional and never reported as missing.
	    	return "Tamanho do campo pessoa n\u00e3o permitido.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.aluno.nao.permitido")) {
	    	if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Tamanho do campo aluno n\u00e3o permitido.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.num_func.nao.permitido")) {
	    	if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Tamanho do campo num_func n\u00e3o permitido.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.campo.sit_email_lote.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	// The sit_email_lote required and size keys follow the same two-branch pattern as the
	    	// id columns above.
	    	return "Campo sit_email_lote n\u00e3o informado.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.sit_email_lote.nao.permitido")) {
	    	if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Tamanho do campo sit_email_lote n\u00e3o permitido.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.campo.numero_tentativas.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Campo numero_tentativas n\u00e3o informado.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.numero_tentativas.nao.permitido")) {
	    	if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Tamanho do campo numero_tentativas n\u00e3o permitido.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.mensagem_erro.nao.permitido")) {
	    	if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	// mensagem_erro, like the other optional text columns, has a size key but no required
	    	// key.
	    	return "Tamanho do campo mensagem_erro n\u00e3o permitido.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.campo.email_destinatario.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Campo email_destinatario n\u00e3o informado.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.email_destinatario.nao.permitido")) {
	    	if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Tamanho do campo email_destinatario n\u00e3o permitido.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.nome_destinatario.nao.permitido")) {
	    	if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Tamanho do campo nome_destinatario n\u00e3o permitido.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
	    	if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Tamanho do campo fl_field_01 n\u00e3o permitido.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
	    	if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Tamanho do campo fl_field_02 n\u00e3o permitido.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
	    	if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Tamanho do campo fl_field_03 n\u00e3o permitido.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
	    	if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Tamanho do campo fl_field_04 n\u00e3o permitido.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
	    	if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Tamanho do campo fl_field_05 n\u00e3o permitido.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.concurso.nao.permitido")) {
	    	if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Tamanho do campo concurso n\u00e3o permitido.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.candidato.nao.permitido")) {
	    	if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Tamanho do campo candidato n\u00e3o permitido.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.resp.nao.permitido")) {
	    	if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Tamanho do campo resp n\u00e3o permitido.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.emaillotedest.nao.cadastrado")) {
			// validarPrimaryKey throws with this key for both removal and alteration when the key
			// is not found.
			if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "EmailLoteDest n\u00e3o cadastrado.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.emaillotedest.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "EmailLoteDest j\u00e1 cadastrado.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.insercao.nao.permitida.nao.existe.candidato.associado.a.emaillotedest")) {
			// The insercao and alteracao pairs from here on are reached through keys built at
			// runtime from operacao.toString().toLowerCase(). These literals must keep matching
			// that text exactly, or the caller gets the raw key.
			if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Candidato associado a EmailLoteDest.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.alteracao.nao.permitida.nao.existe.candidato.associado.a.emaillotedest")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Candidato associado a EmailLoteDest.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.emaillotedest")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Aluno associado a EmailLoteDest.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.emaillotedest")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Aluno associado a EmailLoteDest.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.emaillotedest")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Docente associado a EmailLoteDest.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.emaillotedest")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Docente associado a EmailLoteDest.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.insercao.nao.permitida.nao.existe.emaillote.associado.a.emaillotedest")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe EmailLote associado a EmailLoteDest.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.alteracao.nao.permitida.nao.existe.emaillote.associado.a.emaillotedest")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe EmailLote associado a EmailLoteDest.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.emaillotedest")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Pessoa associado a EmailLoteDest.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.emaillotedest")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Pessoa associado a EmailLoteDest.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.insercao.nao.permitida.nao.existe.respfinan.associado.a.emaillotedest")) {
			// RespFinan in this text names the LY_RESP_FINAN check made on the resp column.
			if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe RespFinan associado a EmailLoteDest.";
	    
	    } else if (chave.equals("lyceum.ly_email_lote_dest.cadastro.alteracao.nao.permitida.nao.existe.respfinan.associado.a.emaillotedest")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	    	return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe RespFinan associado a EmailLoteDest.";
	    
	    }

        // Fallback: any key not listed above is returned as is. This includes a key built at
        // runtime whose operation text is something other than insercao or alteracao.
        return chave;
	}

	/**
	 * Throws on the first required column found missing, checking in column order. validaIdentity
	 * is false only for insertion, when the key column may still be unset. Example: an entity with
	 * id_email_lote set but sit_email_lote missing fails at the sit_email_lote check and never
	 * reaches numero_tentativas.
	 */
	protected void validarNull(Ly_email_lote_dest entidade, boolean validaIdentity) {
		
		// The key column is tested only when validaIdentity is true. The order of the two operands
		// changes nothing but the order in which they are evaluated.
		if (Validacoes.ehNullOuVazio(entidade.getId_email_lote_dest())
				&& validaIdentity)
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_dest.cadastro.campo.id_email_lote_dest.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getId_email_lote())) 
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_dest.cadastro.campo.id_email_lote.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getSit_email_lote())) 
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_dest.cadastro.campo.sit_email_lote.nao.informado"));

		// Whether a numeric value counts as missing is decided entirely by
		// Validacoes.ehNullOuVazio.
		if (Validacoes.ehNullOuVazio(entidade.getNumero_tentativas())) 
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_dest.cadastro.campo.numero_tentativas.nao.informado"));

		// Last required check. pessoa, aluno, num_func and the other optional columns are not
		// tested here, so a row may reference none of them.
		if (Validacoes.ehNullOuVazio(entidade.getEmail_destinatario())) 
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_dest.cadastro.campo.email_destinatario.nao.informado"));
	}

	/**
	 * Compares each non-null value's length with the tamanhoColuna limit in getDefinicaoColunas
	 * and throws on the first one over it. Null values skip their check, so this method never
	 * rejects a missing value. Numeric columns are measured by the characters of toString, so a
	 * sign counts: -123456789 has 10 characters and passes the limit of 10, while 12345678901 has
	 * 11 and fails.
	 */
	protected void validarTamanhoCampos(Ly_email_lote_dest entidade) {
		
		// Example: an id_email_lote_dest of 1234567890123456 prints 16 characters and fails, while
		// 999999999999999 prints 15 and passes.
		if (entidade.getId_email_lote_dest() != null && entidade.getId_email_lote_dest().toString().length() > 15) 
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.id_email_lote_dest.nao.permitido"));

		if (entidade.getId_email_lote() != null && entidade.getId_email_lote().toString().length() > 10) 
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.id_email_lote.nao.permitido"));

		// pessoa follows the same toString length rule as the ids, with a limit of 10.
		if (entidade.getPessoa() != null && entidade.getPessoa().toString().length() > 10) 
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.pessoa.nao.permitido"));

		// From here on, text columns are measured with String.length(), which counts UTF-16 code
		// units. A 20-character aluno passes and a 21-character one fails.
		if (entidade.getAluno() != null && entidade.getAluno().length() > 20) 
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.aluno.nao.permitido"));

		// num_func allows 15 characters, more than pessoa or the other number columns with a limit
		// of 10.
		if (entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15) 
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.num_func.nao.permitido"));

		if (entidade.getSit_email_lote() != null && entidade.getSit_email_lote().length() > 40) 
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.sit_email_lote.nao.permitido"));

		// mensagem_erro is optional but capped at 500 characters when present.
		if (entidade.getMensagem_erro() != null && entidade.getMensagem_erro().length() > 500) 
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.mensagem_erro.nao.permitido"));

		// email_destinatario gets a length check here in addition to the required check in
		// validarNull.
		if (entidade.getEmail_destinatario() != null && entidade.getEmail_destinatario().length() > 100) 
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.email_destinatario.nao.permitido"));

		if (entidade.getNome_destinatario() != null && entidade.getNome_destinatario().length() > 100) 
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.nome_destinatario.nao.permitido"));

		// The five FL_FIELD checks differ only in getter and key. They run from 01 to 05 and stop
		// at the first value over the limit.
		if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) 
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.fl_field_01.nao.permitido"));

		if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) 
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.fl_field_02.nao.permitido"));

		if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) 
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.fl_field_03.nao.permitido"));

		if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) 
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.fl_field_04.nao.permitido"));

		if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) 
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.fl_field_05.nao.permitido"));

		// concurso and candidato are measured separately here, even though the candidate reference
		// check uses them as a pair.
		if (entidade.getConcurso() != null && entidade.getConcurso().length() > 20) 
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.concurso.nao.permitido"));

		if (entidade.getCandidato() != null && entidade.getCandidato().length() > 20) 
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.candidato.nao.permitido"));

		// Last length check. Passing it means every non-null value fits its column size.
		if (entidade.getResp() != null && entidade.getResp().length() > 20) 
			throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_dest.cadastro.tamanho.campo.resp.nao.permitido"));

	}

	/**
	 * Picks the entity to validate from the operation. Insertion checks only entidadeNova and
	 * allows an unset key. Removal checks only entidadeVelha and requires the key. Alteration
	 * checks entidadeNova first and then entidadeVelha, both with the key required. Any other
	 * OperacaoDAO value passes without checks. Within each entity, missing required values are
	 * reported before values that are too long.
	 */
	@Override
	protected void validarCampos(Ly_email_lote_dest entidadeVelha, Ly_email_lote_dest entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);

		} else if (operacao == OperacaoDAO.REMOCAO) {
			// On removal this method never reads entidadeNova.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			// entidadeVelha is validated after entidadeNova, so when both are bad, the message
			// reported comes from the new values.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Asks the repository whether the primary key already exists; insertion is not checked in this
	 * method. Removal fails on a null key as well as on an unknown one. Alteration fails only when
	 * the new key is non-null and unknown, so a null new key passes this step.
	 */
	@Override
	protected void validarPrimaryKey(Ly_email_lote_dest entidadeVelha, Ly_email_lote_dest entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_email_lote_dest.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_dest.cadastro.emaillotedest.nao.cadastrado"));
			}

		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration only entidadeNova's key is looked up, and entidadeVelha's key is not
			// checked here.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_email_lote_dest.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_email_lote_dest.cadastro.emaillotedest.nao.cadastrado"));
			}
		}
	}

	/**
	 * Checks that the concurso and candidato pair names an existing LY_CANDIDATO row, for
	 * insertion and alteration only. The query runs only when both values are set and, on
	 * alteration, when at least one of them differs from entidadeVelha. An unchanged pair is
	 * accepted without a lookup. Example: changing candidato from A1 to A2 under the same concurso
	 * runs the query with the new pair.
	 */
	protected void validarForeignKeyFkLyEmailLoteDestCandidato(Ly_email_lote_dest entidadeVelha, Ly_email_lote_dest entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			//se um destes for nulo, significa que nao ha obrigatoriedade de uso
			if (entidadeNova.getConcurso() == null || entidadeNova.getCandidato() == null) {
				return;
			}
			// On alteration entidadeVelha is read here, so it must be non-null. The equals calls
			// are made on the new values, which the step above has already ensured are non-null.
			if (operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getConcurso().equals(entidadeVelha.getConcurso()) && entidadeNova.getCandidato().equals(entidadeVelha.getCandidato()))) {
				return;
			}

			// The values reach this query as the :concurso and :candidato named parameters from
			// the map below. They are never concatenated into the SQL text.
			String query = 
	          " SELECT DISTINCT 1 " + 
	          "FROM LY_CANDIDATO " + 
	          "WHERE  LY_CANDIDATO.CONCURSO = :concurso " +
	          " AND  LY_CANDIDATO.CANDIDATO = :candidato ";
			
            // The map keys match the parameter names used in the query text.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("concurso", entidadeNova.getConcurso());
            params.put("candidato", entidadeNova.getCandidato());
            
            // A missing row stops the operation at once, and the remaining reference checks in
            // validarForeignKey do not run.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
            	// The key is built from the operation name. For ALTERACAO it becomes
            	// lyceum.ly_email_lote_dest.cadastro.alteracao.nao.permitida.nao.existe.candidato.associado.a.emaillotedest,
            	// which matches a getErrorMessage branch as long as operacao.toString() gives the
            	// constant's name.
            	throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_email_lote_dest.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.candidato.associado.a.emaillotedest").toString()));
            }
		}
	}

	/**
	 * Same pattern as the candidate check, for the single aluno column against LY_ALUNO. It is
	 * skipped when aluno is null, or when aluno is unchanged on alteration; otherwise a missing
	 * LY_ALUNO row throws.
	 */
	protected void validarForeignKeyFkLyEmailLoteDestLyAluno(Ly_email_lote_dest entidadeVelha, Ly_email_lote_dest entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			//se um destes for nulo, significa que nao ha obrigatoriedade de uso
			if (entidadeNova.getAluno() == null) {
				return;
			}
			// String.equals is case-sensitive, so changing only the letter case of aluno counts as
			// a change and triggers the lookup.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
				return;
			}

			String query = 
	          " SELECT DISTINCT 1 " + 
	          "FROM LY_ALUNO " + 
	          "WHERE  LY_ALUNO.ALUNO = :aluno ";
			
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("aluno", entidadeNova.getAluno());
            
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
            	throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_email_lote_dest.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.aluno.associado.a.emaillotedest").toString()));
            }
		}
	}

	/**
	 * Checks num_func against LY_DOCENTE.NUM_FUNC under the same skip rules as the other
	 * single-column references.
	 */
	protected void validarForeignKeyFkLyEmailLoteDestLyDocente(Ly_email_lote_dest entidadeVelha, Ly_email_lote_dest entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			//se um destes for nulo, significa que nao ha obrigatoriedade de uso
			if (entidadeNova.getNum_func() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getNum_func().equals(entidadeVelha.getNum_func())) {
				return;
			}

			String query = 
	          " SELECT DISTINCT 1 " + 
	          "FROM LY_DOCENTE " + 
	          "WHERE  LY_DOCENTE.NUM_FUNC = :num_func ";
			
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("num_func", entidadeNova.getNum_func());
            
            // The message key for this check contains docente, which matches the getErrorMessage
            // branches for that word rather than the column name.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
            	throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_email_lote_dest.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.docente.associado.a.emaillotedest").toString()));
            }
		}
	}

	/**
	 * Checks id_email_lote against LY_EMAIL_LOTE. The null early return lets this method run on
	 * its own, while validarNull separately treats the same column as required.
	 */
	protected void validarForeignKeyFkLyEmailLoteDestLyEmailLote(Ly_email_lote_dest entidadeVelha, Ly_email_lote_dest entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			//se um destes for nulo, significa que nao ha obrigatoriedade de uso
			if (entidadeNova.getId_email_lote() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getId_email_lote().equals(entidadeVelha.getId_email_lote())) {
				return;
			}

			String query = 
	          " SELECT DISTINCT 1 " + 
	          "FROM LY_EMAIL_LOTE " + 
	          "WHERE  LY_EMAIL_LOTE.ID_EMAIL_LOTE = :id_email_lote ";
			
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("id_email_lote", entidadeNova.getId_email_lote());
            
            // The key segment is emaillote, so the built key lands on the EmailLote branches of
            // getErrorMessage.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
            	throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_email_lote_dest.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.emaillote.associado.a.emaillotedest").toString()));
            }
		}
	}

	/**
	 * Checks pessoa against LY_PESSOA.PESSOA with the same null and unchanged-value rules.
	 */
	protected void validarForeignKeyFkLyEmailLoteDestLyPessoa(Ly_email_lote_dest entidadeVelha, Ly_email_lote_dest entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			//se um destes for nulo, significa que nao ha obrigatoriedade de uso
			if (entidadeNova.getPessoa() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPessoa().equals(entidadeVelha.getPessoa())) {
				return;
			}

			String query = 
	          " SELECT DISTINCT 1 " + 
	          "FROM LY_PESSOA " + 
	          "WHERE  LY_PESSOA.PESSOA = :pessoa ";
			
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("pessoa", entidadeNova.getPessoa());
            
            // An unchanged pessoa on alteration never reaches this query, even if the LY_PESSOA
            // row it points to no longer exists.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
            	throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_email_lote_dest.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.pessoa.associado.a.emaillotedest").toString()));
            }
		}
	}

	/**
	 * Checks resp against LY_RESP_FINAN.RESP. The message key says respfinan, taken from the table
	 * name, not from the column.
	 */
	protected void validarForeignKeyFkLyEmailLoteDestResp(Ly_email_lote_dest entidadeVelha, Ly_email_lote_dest entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			//se um destes for nulo, significa que nao ha obrigatoriedade de uso
			if (entidadeNova.getResp() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getResp().equals(entidadeVelha.getResp())) {
				return;
			}

			String query = 
	          " SELECT DISTINCT 1 " + 
	          "FROM LY_RESP_FINAN " + 
	          "WHERE  LY_RESP_FINAN.RESP = :resp ";
			
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("resp", entidadeNova.getResp());
            
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
            	throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_email_lote_dest.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.respfinan.associado.a.emaillotedest").toString()));
            }
		}
	}

	/**
	 * Runs the six reference checks in a fixed order and stops at the first failure: candidate
	 * pair, aluno, num_func, id_email_lote, pessoa, resp. Each check does its own operation test,
	 * so on removal all six return at once without querying.
	 */
	@Override
	protected void validarForeignKey(Ly_email_lote_dest entidadeVelha, Ly_email_lote_dest entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyEmailLoteDestCandidato(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyEmailLoteDestLyAluno(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyEmailLoteDestLyDocente(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyEmailLoteDestLyEmailLote(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyEmailLoteDestLyPessoa(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyEmailLoteDestResp(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Returns null without calling the database when existeEP reports that
	 * a_APrI_LY_EMAIL_LOTE_DEST is absent. Otherwise it sends the 19 values of entidade, registers
	 * every slot as output, and after execution overwrites every field of entidade with what the
	 * procedure returns. This lets the procedure fill in or change any column, the key included.
	 */
	@Override
	protected String executePrI(Ly_email_lote_dest entidade) {
		if (!existeEP("a_APrI_LY_EMAIL_LOTE_DEST"))
			return null;

        // The statement is closed by try-with-resources, but this method does not close the
        // connection it takes from the repository.
        Connection conn = getRepositorio().getConnection();
	    String erro = "";
        
        // The {call ...} text is JDBC escape syntax, which the driver turns into the database's
        // own procedure call.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_EMAIL_LOTE_DEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // The 20 placeholders are 1 error slot plus the 19 columns, in the same order as
            // getDefinicaoColunas. Adding, removing or moving a column means changing this string,
            // every setter index, every registerOutParameter index and every read-back index in
            // all six procedure calls.
            // Slot 1 carries the procedure's error text. It is sent as null and registered as
            // output below, and its value is what this method returns.
            stmt.setString(1, null);
			// Numeric fields are wrapped in BigDecimal, and a null field is sent as SQL NULL.
			stmt.setBigDecimal(2, entidade.getId_email_lote_dest() != null ? new BigDecimal(entidade.getId_email_lote_dest()) : null);
			stmt.setBigDecimal(3, entidade.getId_email_lote() != null ? new BigDecimal(entidade.getId_email_lote()) : null);
	        stmt.setBigDecimal(4, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null);
	        stmt.setString(5, entidade.getAluno());
	        stmt.setBigDecimal(6, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null);
	        stmt.setString(7, entidade.getSit_email_lote());
	        stmt.setBigDecimal(8, entidade.getNumero_tentativas() != null ? new BigDecimal(entidade.getNumero_tentativas()) : null);
	        // The date is converted through its millisecond value into a java.sql.Timestamp, so
	        // the time of day is kept along with the date.
	        stmt.setTimestamp(9, entidade.getData_ultima_tentativa() != null ? new java.sql.Timestamp(entidade.getData_ultima_tentativa().getTime()) : null);
	        stmt.setString(10, entidade.getMensagem_erro());
	        stmt.setString(11, entidade.getEmail_destinatario());
	        stmt.setString(12, entidade.getNome_destinatario());
	        stmt.setString(13, entidade.getFl_field_01());
	        stmt.setString(14, entidade.getFl_field_02());
	        stmt.setString(15, entidade.getFl_field_03());
	        stmt.setString(16, entidade.getFl_field_04());
	        stmt.setString(17, entidade.getFl_field_05());
	        stmt.setString(18, entidade.getConcurso());
	        stmt.setString(19, entidade.getCandidato());
	        stmt.setString(20, entidade.getResp());
            // Every slot is registered as output so the procedure can return a changed value for
            // each column. NUMERIC is used for the BigDecimal slots except numero_tentativas,
            // which is registered as INTEGER.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.INTEGER);
            stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
            // All output values are read only after execute, so the entity is not changed if the
            // call throws.
            stmt.execute();
            // Slot 1 is read first, and whatever the procedure left there, null included, becomes
            // the return value.
            erro = stmt.getString(1);
			// getLong turns an SQL NULL into 0, so a key the procedure leaves empty comes back as
			// 0, not null.
			entidade.setId_email_lote_dest(stmt.getLong(2));
			entidade.setId_email_lote(stmt.getLong(3));
			// pessoa and num_func go through getObject first, so an SQL NULL stays null instead of
			// becoming 0.
			entidade.setPessoa(stmt.getObject(4) == null ? null : stmt.getLong(4));
			entidade.setAluno(stmt.getString(5));
			entidade.setNum_func(stmt.getObject(6) == null ? null : stmt.getLong(6));
			entidade.setSit_email_lote(stmt.getString(7));
			// getInt likewise gives 0 for an SQL NULL.
			entidade.setNumero_tentativas(stmt.getInt(8));
			// getTimestamp returns null for NULL, and its result is passed straight to the setter.
			entidade.setData_ultima_tentativa(stmt.getTimestamp(9));
			entidade.setMensagem_erro(stmt.getString(10));
			entidade.setEmail_destinatario(stmt.getString(11));
			entidade.setNome_destinatario(stmt.getString(12));
			entidade.setFl_field_01(stmt.getString(13));
			entidade.setFl_field_02(stmt.getString(14));
			entidade.setFl_field_03(stmt.getString(15));
			entidade.setFl_field_04(stmt.getString(16));
			entidade.setFl_field_05(stmt.getString(17));
			entidade.setConcurso(stmt.getString(18));
			entidade.setCandidato(stmt.getString(19));
			entidade.setResp(stmt.getString(20));
        
        } catch (SQLException e) {
            // Any SQLException, whatever its error code, is rethrown as TechneApplicationException
            // with the driver's message. The SQLException itself is not passed on as a cause.
            if (e.getErrorCode() > 50000)
            	throw new TechneApplicationException(e.getMessage());
            else
            	throw new TechneApplicationException(e.getMessage());

        }
        return erro;
	}

	@Override
	protected String executePoI(Ly_email_lote_dest entidade) {
		// Same guard and bindings as executePrI, but only slot 1 is registered as output. entidade
		// is therefore not changed by this call, and only the error text comes back.
		if (!existeEP("a_APoI_LY_EMAIL_LOTE_DEST"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
	    String erro = "";
        
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_EMAIL_LOTE_DEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_email_lote_dest() != null ? new BigDecimal(entidade.getId_email_lote_dest()) : null);
			stmt.setBigDecimal(3, entidade.getId_email_lote() != null ? new BigDecimal(entidade.getId_email_lote()) : null);
            stmt.setBigDecimal(4, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null);
            stmt.setString(5, entidade.getAluno());
            stmt.setBigDecimal(6, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null);
            stmt.setString(7, entidade.getSit_email_lote());
            stmt.setBigDecimal(8, entidade.getNumero_tentativas() != null ? new BigDecimal(entidade.getNumero_tentativas()) : null);
            stmt.setTimestamp(9, entidade.getData_ultima_tentativa() != null ? new java.sql.Timestamp(entidade.getData_ultima_tentativa().getTime()) : null);
            stmt.setString(10, entidade.getMensagem_erro());
            stmt.setString(11, entidade.getEmail_destinatario());
            stmt.setString(12, entidade.getNome_destinatario());
            stmt.setString(13, entidade.getFl_field_01());
            stmt.setString(14, entidade.getFl_field_02());
            stmt.setString(15, entidade.getFl_field_03());
            stmt.setString(16, entidade.getFl_field_04());
            stmt.setString(17, entidade.getFl_field_05());
            stmt.setString(18, entidade.getConcurso());
            stmt.setString(19, entidade.getCandidato());
            stmt.setString(20, entidade.getResp());
            // With only slot 1 registered, slots 2 to 20 are input-only for this procedure.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            
        } catch (SQLException e) {
            // Error handling matches executePrI: every SQLException becomes a
            // TechneApplicationException carrying only the message.
            if (e.getErrorCode() > 50000)
            	throw new TechneApplicationException(e.getMessage());
            else
            	throw new TechneApplicationException(e.getMessage());

        }
        return erro;
	}

	@Override
	protected String executePrU(Ly_email_lote_dest entidadeNova, Ly_email_lote_dest entidadeVelha) {
		// Binds 39 values: the error slot, then entidadeVelha in slots 2 to 20, then entidadeNova
		// in slots 21 to 39, each half in column order. The parameter list names entidadeNova
		// first, but the old values are bound first, so any change must keep this layout.
		if (!existeEP("a_APrU_LY_EMAIL_LOTE_DEST"))
			return null;

		Connection conn = getRepositorio().getConnection();
	    String erro = "";
        
        // 39 placeholders are 1 error slot plus 19 old values plus 19 new values. A new column
        // adds two placeholders here and two in executePoU.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_EMAIL_LOTE_DEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getId_email_lote_dest() != null ? new BigDecimal(entidadeVelha.getId_email_lote_dest()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getId_email_lote() != null ? new BigDecimal(entidadeVelha.getId_email_lote()) : null);
	        stmt.setBigDecimal(4, entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa()) : null);
	        stmt.setString(5, entidadeVelha.getAluno());
	        stmt.setBigDecimal(6, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func()) : null);
	        stmt.setString(7, entidadeVelha.getSit_email_lote());
	        stmt.setBigDecimal(8, entidadeVelha.getNumero_tentativas() != null ? new BigDecimal(entidadeVelha.getNumero_tentativas()) : null);
	        stmt.setTimestamp(9, entidadeVelha.getData_ultima_tentativa() != null ? new java.sql.Timestamp(entidadeVelha.getData_ultima_tentativa().getTime()) : null);
	        stmt.setString(10, entidadeVelha.getMensagem_erro());
	        stmt.setString(11, entidadeVelha.getEmail_destinatario());
	        stmt.setString(12, entidadeVelha.getNome_destinatario());
	        stmt.setString(13, entidadeVelha.getFl_field_01());
	        stmt.setString(14, entidadeVelha.getFl_field_02());
	        stmt.setString(15, entidadeVelha.getFl_field_03());
	        stmt.setString(16, entidadeVelha.getFl_field_04());
	        stmt.setString(17, entidadeVelha.getFl_field_05());
	        stmt.setString(18, entidadeVelha.getConcurso());
	        stmt.setString(19, entidadeVelha.getCandidato());
	        stmt.setString(20, entidadeVelha.getResp());
	        // Slot 21 starts the new values. New slot n carries the same column as old slot n
	        // minus 19; for example, slot 27 is numero_tentativas, like slot 8.
	        stmt.setBigDecimal(21, entidadeNova.getId_email_lote_dest() != null ? new BigDecimal(entidadeNova.getId_email_lote_dest()) : null);
			stmt.setBigDecimal(22, entidadeNova.getId_email_lote() != null ? new BigDecimal(entidadeNova.getId_email_lote()) : null);
	        stmt.setBigDecimal(23, entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa()) : null);
	        stmt.setString(24, entidadeNova.getAluno());
	        stmt.setBigDecimal(25, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func()) : null);
	        stmt.setString(26, entidadeNova.getSit_email_lote());
	        stmt.setBigDecimal(27, entidadeNova.getNumero_tentativas() != null ? new BigDecimal(entidadeNova.getNumero_tentativas()) : null);
	        stmt.setTimestamp(28, entidadeNova.getData_ultima_tentativa() != null ? new java.sql.Timestamp(entidadeNova.getData_ultima_tentativa().getTime()) : null);
	        stmt.setString(29, entidadeNova.getMensagem_erro());
	        stmt.setString(30, entidadeNova.getEmail_destinatario());
	        stmt.setString(31, entidadeNova.getNome_destinatario());
	        stmt.setString(32, entidadeNova.getFl_field_01());
	        stmt.setString(33, entidadeNova.getFl_field_02());
	        stmt.setString(34, entidadeNova.getFl_field_03());
	        stmt.setString(35, entidadeNova.getFl_field_04());
	        stmt.setString(36, entidadeNova.getFl_field_05());
	        stmt.setString(37, entidadeNova.getConcurso());
	        stmt.setString(38, entidadeNova.getCandidato());
	        stmt.setString(39, entidadeNova.getResp());
            // Only slot 1 and the new-value slots 21 to 39 are outputs. The old values in slots 2
            // to 20 are sent but never read back.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(21, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(22, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(23, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(25, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(27, java.sql.Types.INTEGER);
            stmt.registerOutParameter(28, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(37, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(38, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
            // Execution happens before any read-back, so a failing call leaves entidadeNova
            // untouched.
            stmt.execute();
            erro = stmt.getString(1);
            // Results go into entidadeNova only, and entidadeVelha keeps the values it was passed
            // in with.
            entidadeNova.setId_email_lote_dest(stmt.getLong(21));
            entidadeNova.setId_email_lote(stmt.getLong(22));
			entidadeNova.setPessoa(stmt.getObject(23) == null ? null : stmt.getLong(23));
			entidadeNova.setAluno(stmt.getString(24));
			entidadeNova.setNum_func(stmt.getObject(25) == null ? null : stmt.getLong(25));
			entidadeNova.setSit_email_lote(stmt.getString(26));
			// As in executePrI, an SQL NULL read with getLong or getInt in the id_email_lote_dest,
			// id_email_lote and numero_tentativas slots becomes 0.
			entidadeNova.setNumero_tentativas(stmt.getInt(27));
			entidadeNova.setData_ultima_tentativa(stmt.getTimestamp(28));
			entidadeNova.setMensagem_erro(stmt.getString(29));
			entidadeNova.setEmail_destinatario(stmt.getString(30));
			entidadeNova.setNome_destinatario(stmt.getString(31));
			entidadeNova.setFl_field_01(stmt.getString(32));
			entidadeNova.setFl_field_02(stmt.getString(33));
			entidadeNova.setFl_field_03(stmt.getString(34));
			entidadeNova.setFl_field_04(stmt.getString(35));
			entidadeNova.setFl_field_05(stmt.getString(36));
			entidadeNova.setConcurso(stmt.getString(37));
			entidadeNova.setCandidato(stmt.getString(38));
			entidadeNova.setResp(stmt.getString(39));
        
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000)
            	throw new TechneApplicationException(e.getMessage());
            else
            	throw new TechneApplicationException(e.getMessage());

        }
        return erro;
	}

	@Override
	protected String executePoU(Ly_email_lote_dest entidadeNova, Ly_email_lote_dest entidadeVelha) {
		// Same 39-slot layout as executePrU, with only slot 1 registered as output, so neither
		// entity is changed.
		if (!existeEP("a_APoU_LY_EMAIL_LOTE_DEST"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
	    String erro = "";
        
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_EMAIL_LOTE_DEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getId_email_lote_dest() != null ? new BigDecimal(entidadeVelha.getId_email_lote_dest()) : null);
	        stmt.setBigDecimal(3, entidadeVelha.getId_email_lote() != null ? new BigDecimal(entidadeVelha.getId_email_lote()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa()) : null);
			stmt.setString(5, entidadeVelha.getAluno());
			stmt.setBigDecimal(6, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func()) : null);
			stmt.setString(7, entidadeVelha.getSit_email_lote());
			stmt.setBigDecimal(8, entidadeVelha.getNumero_tentativas() != null ? new BigDecimal(entidadeVelha.getNumero_tentativas()) : null);
			stmt.setTimestamp(9, entidadeVelha.getData_ultima_tentativa() != null ? new java.sql.Timestamp(entidadeVelha.getData_ultima_tentativa().getTime()) : null);
			stmt.setString(10, entidadeVelha.getMensagem_erro());
			stmt.setString(11, entidadeVelha.getEmail_destinatario());
			stmt.setString(12, entidadeVelha.getNome_destinatario());
			stmt.setString(13, entidadeVelha.getFl_field_01());
			stmt.setString(14, entidadeVelha.getFl_field_02());
			stmt.setString(15, entidadeVelha.getFl_field_03());
			stmt.setString(16, entidadeVelha.getFl_field_04());
			stmt.setString(17, entidadeVelha.getFl_field_05());
			stmt.setString(18, entidadeVelha.getConcurso());
			stmt.setString(19, entidadeVelha.getCandidato());
			stmt.setString(20, entidadeVelha.getResp());
			stmt.setBigDecimal(21, entidadeNova.getId_email_lote_dest() != null ? new BigDecimal(entidadeNova.getId_email_lote_dest()) : null);
	        stmt.setBigDecimal(22, entidadeNova.getId_email_lote() != null ? new BigDecimal(entidadeNova.getId_email_lote()) : null);
			stmt.setBigDecimal(23, entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa()) : null);
			stmt.setString(24, entidadeNova.getAluno());
			stmt.setBigDecimal(25, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func()) : null);
			stmt.setString(26, entidadeNova.getSit_email_lote());
			stmt.setBigDecimal(27, entidadeNova.getNumero_tentativas() != null ? new BigDecimal(entidadeNova.getNumero_tentativas()) : null);
			stmt.setTimestamp(28, entidadeNova.getData_ultima_tentativa() != null ? new java.sql.Timestamp(entidadeNova.getData_ultima_tentativa().getTime()) : null);
			stmt.setString(29, entidadeNova.getMensagem_erro());
			stmt.setString(30, entidadeNova.getEmail_destinatario());
			stmt.setString(31, entidadeNova.getNome_destinatario());
			stmt.setString(32, entidadeNova.getFl_field_01());
			stmt.setString(33, entidadeNova.getFl_field_02());
			stmt.setString(34, entidadeNova.getFl_field_03());
			stmt.setString(35, entidadeNova.getFl_field_04());
			stmt.setString(36, entidadeNova.getFl_field_05());
			stmt.setString(37, entidadeNova.getConcurso());
			stmt.setString(38, entidadeNova.getCandidato());
			stmt.setString(39, entidadeNova.getResp());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // The returned text is the only result of this procedure that the Java side sees.
            stmt.execute();
            erro = stmt.getString(1);
            
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000)
            	throw new TechneApplicationException(e.getMessage());
            else
            	throw new TechneApplicationException(e.getMessage());

        }
        return erro;
	}

	@Override
	protected String executePrD(Ly_email_lote_dest entidade) {
		// Same single-entity layout as executePrI, with every slot registered as output and read
		// back into entidade afterwards. It returns null when a_APrD_LY_EMAIL_LOTE_DEST is absent.
		if (!existeEP("a_APrD_LY_EMAIL_LOTE_DEST"))
			return null;

		Connection conn = getRepositorio().getConnection();
	    String erro = "";
        
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_EMAIL_LOTE_DEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId_email_lote_dest() != null ? new BigDecimal(entidade.getId_email_lote_dest()) : null);
			stmt.setBigDecimal(3, entidade.getId_email_lote() != null ? new BigDecimal(entidade.getId_email_lote()) : null);
	        stmt.setBigDecimal(4, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null);
	        stmt.setString(5, entidade.getAluno());
	        stmt.setBigDecimal(6, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null);
	        stmt.setString(7, entidade.getSit_email_lote());
	        stmt.setBigDecimal(8, entidade.getNumero_tentativas() != null ? new BigDecimal(entidade.getNumero_tentativas()) : null);
	        stmt.setTimestamp(9, entidade.getData_ultima_tentativa() != null ? new java.sql.Timestamp(entidade.getData_ultima_tentativa().getTime()) : null);
	        stmt.setString(10, entidade.getMensagem_erro());
	        stmt.setString(11, entidade.getEmail_destinatario());
	        stmt.setString(12, entidade.getNome_destinatario());
	        stmt.setString(13, entidade.getFl_field_01());
	        stmt.setString(14, entidade.getFl_field_02());
	        stmt.setString(15, entidade.getFl_field_03());
	        stmt.setString(16, entidade.getFl_field_04());
	        stmt.setString(17, entidade.getFl_field_05());
	        stmt.setString(18, entidade.getConcurso());
	        stmt.setString(19, entidade.getCandidato());
	        stmt.setString(20, entidade.getResp());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.INTEGER);
            stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The write-back mirrors executePrI slot for slot, including the NULL-to-0 behaviour
            // of getLong and getInt.
            entidade.setId_email_lote_dest(stmt.getLong(2));
            entidade.setId_email_lote(stmt.getLong(3));
			entidade.setPessoa(stmt.getObject(4) == null ? null : stmt.getLong(4));
			entidade.setAluno(stmt.getString(5));
			entidade.setNum_func(stmt.getObject(6) == null ? null : stmt.getLong(6));
			entidade.setSit_email_lote(stmt.getString(7));
			entidade.setNumero_tentativas(stmt.getInt(8));
			entidade.setData_ultima_tentativa(stmt.getTimestamp(9));
			entidade.setMensagem_erro(stmt.getString(10));
			entidade.setEmail_destinatario(stmt.getString(11));
			entidade.setNome_destinatario(stmt.getString(12));
			entidade.setFl_field_01(stmt.getString(13));
			entidade.setFl_field_02(stmt.getString(14));
			entidade.setFl_field_03(stmt.getString(15));
			entidade.setFl_field_04(stmt.getString(16));
			entidade.setFl_field_05(stmt.getString(17));
			entidade.setConcurso(stmt.getString(18));
			entidade.setCandidato(stmt.getString(19));
			entidade.setResp(stmt.getString(20));
        
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000)
            	throw new TechneApplicationException(e.getMessage());
            else
            	throw new TechneApplicationException(e.getMessage());

        }
        return erro;
	}

	@Override
	protected String executePoD(Ly_email_lote_dest entidade) {
		// Like executePoI: 20 slots, only the error slot read back, and entidade left unchanged.
		if (!existeEP("a_APoD_LY_EMAIL_LOTE_DEST"))
			return null;

		Connection conn = getRepositorio().getConnection();
	    String erro = "";
        
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_EMAIL_LOTE_DEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId_email_lote_dest() != null ? new BigDecimal(entidade.getId_email_lote_dest()) : null);
			stmt.setBigDecimal(3, entidade.getId_email_lote() != null ? new BigDecimal(entidade.getId_email_lote()) : null);
	        stmt.setBigDecimal(4, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null);
	        stmt.setString(5, entidade.getAluno());
	        stmt.setBigDecimal(6, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null);
	        stmt.setString(7, entidade.getSit_email_lote());
	        stmt.setBigDecimal(8, entidade.getNumero_tentativas() != null ? new BigDecimal(entidade.getNumero_tentativas()) : null);
	        stmt.setTimestamp(9, entidade.getData_ultima_tentativa() != null ? new java.sql.Timestamp(entidade.getData_ultima_tentativa().getTime()) : null);
	        stmt.setString(10, entidade.getMensagem_erro());
	        stmt.setString(11, entidade.getEmail_destinatario());
	        stmt.setString(12, entidade.getNome_destinatario());
	        stmt.setString(13, entidade.getFl_field_01());
	        stmt.setString(14, entidade.getFl_field_02());
	        stmt.setString(15, entidade.getFl_field_03());
	        stmt.setString(16, entidade.getFl_field_04());
	        stmt.setString(17, entidade.getFl_field_05());
	        stmt.setString(18, entidade.getConcurso());
	        stmt.setString(19, entidade.getCandidato());
	        stmt.setString(20, entidade.getResp());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            // The return value comes only from slot 1, and no column values are read after this
            // call.
            erro = stmt.getString(1);
            
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000)
            	throw new TechneApplicationException(e.getMessage());
            else
            	throw new TechneApplicationException(e.getMessage());

        }
        return erro;
	}

}
