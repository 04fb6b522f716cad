/*
 * Holds the column metadata, validation and database-procedure calls for rows of the
 * LY_EVENTO_RELAC table, one row type Ly_evento_relac. The check methods throw LyceumException on
 * the first broken rule, with text from getErrorMessage, and return quietly when the row passes.
 * validarCampos, validarPrimaryKey and validarForeignKey each take the old row, the new row and an
 * OperacaoDAO, and the operation decides which row is examined. The execute methods call an
 * optional procedure by name, skip it when existeEP says it is absent, and bind the twenty columns
 * in the order getDefinicaoColunas lists them. The pre-insert, pre-update and pre-delete calls
 * copy the procedure's outputs back into the entity, while the post calls only return the
 * procedure's error text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_evento_relac;

/**
 * Abstract base for the Ly_evento_relac data service, so it is used through a subclass. It
 * supplies the table-specific parts: name, columns, messages, checks and procedure calls.
 * Connections and existence queries come from ServicoDAO through getRepositorio, and existEP
 * decides whether a procedure call happens at all.
 */
public abstract class ServicoEventoRelacDAOBase extends ServicoDAO<Ly_evento_relac> {

	/**
	 * The same table name appears as the suffix of each procedure called below and, lowercased,
	 * inside every message key in getErrorMessage.
	 */
	public String getTabela() {
		return "LY_EVENTO_RELAC";
	}

	/**
	 * Builds a new list on each call, one DataMap per column in a fixed order, each with the keys
	 * nomeColuna, tipoColuna and tamanhoColuna. There are twenty columns, and their order is the
	 * order of slots 2 to 21 in every procedure call below. The sizes given here are the same
	 * limits validarTamanhoCampos enforces, so a size change has to be made in both places to keep
	 * the two in step.
	 */
	@SuppressWarnings("unchecked")
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		// The id column comes first. validarNull requires it only when validaIdentity is true, and
		// validarTamanhoCampos measures it by the character count of its string form against 15.
		DataMap id_evento_relac = new DataMap();
		id_evento_relac.put("nomeColuna","ID_EVENTO_RELAC");
		id_evento_relac.put("tipoColuna","T_NUMERO_GRANDE");
		id_evento_relac.put("tamanhoColuna",Integer.valueOf(15));
		listaColunas.add(id_evento_relac);
		// Numeric sizes are counted in characters of the value's string form. For example, pessoa
		// 1234567890 has 10 characters and passes, 12345678901 has 11 and is refused, and a minus
		// sign also uses one of the 10.
		DataMap pessoa = new DataMap();
		pessoa.put("nomeColuna","PESSOA");
		pessoa.put("tipoColuna","T_NUMERO");
		pessoa.put("tamanhoColuna",Integer.valueOf(10));
		listaColunas.add(pessoa);
		// tipo_evento_relac is both required by validarNull and checked as a reference to
		// LY_TIPO_EVENTO_RELAC. Its 20-character limit applies to the code text itself.
		DataMap tipo_evento_relac = new DataMap();
		tipo_evento_relac.put("nomeColuna","TIPO_EVENTO_RELAC");
		tipo_evento_relac.put("tipoColuna","T_CODIGO");
		tipo_evento_relac.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(tipo_evento_relac);
		// The three date columns carry size 23, but validarTamanhoCampos has no length rule for
		// them. They reach the procedures as timestamps, so the time of day is kept.
		DataMap data_evento = new DataMap();
		data_evento.put("nomeColuna","DATA_EVENTO");
		data_evento.put("tipoColuna","T_DATA");
		data_evento.put("tamanhoColuna",Integer.valueOf(23));
		listaColunas.add(data_evento);
		// DESCRICAO and OBSERVACAO both allow up to 2000 characters and are the largest text
		// columns. They are length-checked only and are not required.
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna","DESCRICAO");
		descricao.put("tipoColuna","T_ALFAEXTRALARGE");
		descricao.put("tamanhoColuna",Integer.valueOf(2000));
		listaColunas.add(descricao);
		// modo_insercao is required. The audit fields usuario_criacao and usuario_alteracao that
		// follow are only length-checked.
		DataMap modo_insercao = new DataMap();
		modo_insercao.put("nomeColuna","MODO_INSERCAO");
		modo_insercao.put("tipoColuna","T_CODIGO");
		modo_insercao.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(modo_insercao);
		DataMap usuario_criacao = new DataMap();
		usuario_criacao.put("nomeColuna","USUARIO_CRIACAO");
		usuario_criacao.put("tipoColuna","T_CODIGO");
		usuario_criacao.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(usuario_criacao);
		DataMap data_criacao = new DataMap();
		data_criacao.put("nomeColuna","DATA_CRIACAO");
		data_criacao.put("tipoColuna","T_DATA");
		data_criacao.put("tamanhoColuna",Integer.valueOf(23));
		listaColunas.add(data_criacao);
		DataMap usuario_alteracao = new DataMap();
		usuario_alteracao.put("nomeColuna","USUARIO_ALTERACAO");
		usuario_alteracao.put("tipoColuna","T_CODIGO");
		usuario_alteracao.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(usuario_alteracao);
		DataMap data_alteracao = new DataMap();
		data_alteracao.put("nomeColuna","DATA_ALTERACAO");
		data_alteracao.put("tipoColuna","T_DATA");
		data_alteracao.put("tamanhoColuna",Integer.valueOf(23));
		listaColunas.add(data_alteracao);
		// motivo_evento_relac may be null. When filled, it must exist in LY_MOTIVO_EVENTO_RELAC.
		DataMap motivo_evento_relac = new DataMap();
		motivo_evento_relac.put("nomeColuna","MOTIVO_EVENTO_RELAC");
		motivo_evento_relac.put("tipoColuna","T_CODIGO");
		motivo_evento_relac.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(motivo_evento_relac);
		// REALIZADO holds a single character. Its procedure slot is registered as CHAR rather than
		// VARCHAR, and validarTamanhoCampos refuses anything longer than one character.
		DataMap realizado = new DataMap();
		realizado.put("nomeColuna","REALIZADO");
		realizado.put("tipoColuna","T_SIMNAO");
		realizado.put("tamanhoColuna",Integer.valueOf(1));
		listaColunas.add(realizado);
		// OBSERVACAO is the only column whose type is written as varchar instead of a T_ type
		// name. Its limit, 2000, is the same as DESCRICAO's.
		DataMap observacao = new DataMap();
		observacao.put("nomeColuna","OBSERVACAO");
		observacao.put("tipoColuna","varchar");
		observacao.put("tamanhoColuna",Integer.valueOf(2000));
		listaColunas.add(observacao);
		// id_email_lote and lote are both numeric with size 10. Only id_email_lote is checked as a
		// reference, against LY_EMAIL_LOTE.
		DataMap id_email_lote = new DataMap();
		id_email_lote.put("nomeColuna","ID_EMAIL_LOTE");
		id_email_lote.put("tipoColuna","T_NUMERO");
		id_email_lote.put("tamanhoColuna",Integer.valueOf(10));
		listaColunas.add(id_email_lote);
		DataMap lote = new DataMap();
		lote.put("nomeColuna","LOTE");
		lote.put("tipoColuna","T_NUMERO");
		lote.put("tamanhoColuna",Integer.valueOf(10));
		listaColunas.add(lote);
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna","ALUNO");
		aluno.put("tipoColuna","T_CODIGO");
		aluno.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(aluno);
		// CONCURSO and CANDIDATO form one two-column reference to LY_CANDIDATO. It is checked only
		// when both are filled.
		DataMap concurso = new DataMap();
		concurso.put("nomeColuna","CONCURSO");
		concurso.put("tipoColuna","T_CODIGO");
		concurso.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(concurso);
		DataMap candidato = new DataMap();
		candidato.put("nomeColuna","CANDIDATO");
		candidato.put("tipoColuna","T_CODIGO");
		candidato.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(candidato);
		// NUM_FUNC has its own type name and size 15. It is the reference checked against
		// LY_DOCENTE.
		DataMap num_func = new DataMap();
		num_func.put("nomeColuna","NUM_FUNC");
		num_func.put("tipoColuna","T_NUMFUNC");
		num_func.put("tamanhoColuna",Integer.valueOf(15));
		listaColunas.add(num_func);
		// RESP is the last column, so it occupies slot 21, and slot 41 for the new row in the
		// update procedures.
		DataMap resp = new DataMap();
		resp.put("nomeColuna","RESP");
		resp.put("tipoColuna","T_CODIGO");
		resp.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(resp);
		// A fresh list is returned each time, so changes a caller makes to it do not carry into
		// later calls.
		return listaColunas;
	}

	/**
	 * Resolves a message key in three steps. For a key listed here, MensagemLyceum is consulted,
	 * and its text is used when it differs from the key. When the lookup returns the key
	 * unchanged, the built-in Portuguese default is used instead. Any key not listed comes back
	 * unchanged. For example, the tipo_evento_relac not-informed key with no catalogue entry
	 * yields "Campo tipo_evento_relac não informado.".
	 */
	public String getErrorMessage(String chave) {
		// Each block calls MensagemLyceum.get twice, once to compare with the key and once to
		// return. A known key is therefore looked up two times.
		if(chave.equals("lyceum.ly_evento_relac.cadastro.campo.id_evento_relac.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo id_evento_relac não informado.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.tamanho.campo.id_evento_relac.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo id_evento_relac não permitido.";
		}
		// Size keys exist for every column except the three dates, one for each length check in
		// validarTamanhoCampos. Not-informed keys exist only for the six fields validarNull
		// requires.
		if(chave.equals("lyceum.ly_evento_relac.cadastro.tamanho.campo.pessoa.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo pessoa não permitido.";
		}
		// A message is chosen only by exact string equality with chave. A key with different case
		// or extra spaces falls through to the final return of the raw key.
		if(chave.equals("lyceum.ly_evento_relac.cadastro.campo.tipo_evento_relac.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo tipo_evento_relac não informado.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.tamanho.campo.tipo_evento_relac.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo tipo_evento_relac não permitido.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.campo.data_evento.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo data_evento não informado.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo descricao não permitido.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.campo.modo_insercao.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo modo_insercao não informado.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.tamanho.campo.modo_insercao.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo modo_insercao não permitido.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.tamanho.campo.usuario_criacao.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo usuario_criacao não permitido.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.campo.data_criacao.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo data_criacao não informado.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.tamanho.campo.usuario_alteracao.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo usuario_alteracao não permitido.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.tamanho.campo.motivo_evento_relac.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo motivo_evento_relac não permitido.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.campo.realizado.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo realizado não informado.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.tamanho.campo.realizado.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo realizado não permitido.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.tamanho.campo.observacao.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo observacao não permitido.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.tamanho.campo.id_email_lote.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo id_email_lote não permitido.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.tamanho.campo.lote.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo lote não permitido.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo aluno não permitido.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.tamanho.campo.concurso.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo concurso não permitido.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.tamanho.campo.candidato.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo candidato não permitido.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.tamanho.campo.num_func.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo num_func não permitido.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.tamanho.campo.resp.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo resp não permitido.";
		}
		// This is the key validarPrimaryKey throws when the row to remove or alter cannot be found
		// by its primary key.
		if(chave.equals("lyceum.ly_evento_relac.cadastro.eventorelac.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "EventoRelac não cadastrado.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.eventorelac.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "EventoRelac já cadastrado.";
		}
		// Reference keys come in insercao and alteracao pairs because each foreign-key check
		// builds its key from the lowercased operation text. Those checks run only for insertion
		// and alteration, so no removal variant is needed.
		if(chave.equals("lyceum.ly_evento_relac.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.eventorelac")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Aluno associado a EventoRelac.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.eventorelac")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Aluno associado a EventoRelac.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.insercao.nao.permitida.nao.existe.candidato.associado.a.eventorelac")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Candidato associado a EventoRelac.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.alteracao.nao.permitida.nao.existe.candidato.associado.a.eventorelac")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Candidato associado a EventoRelac.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.eventorelac")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Docente associado a EventoRelac.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.eventorelac")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Docente associado a EventoRelac.";
		}
		// The EmailLote pair serves validarForeignKeyFkLyEventoRelacEmailLote. Each reference
		// check has its own pair, named after the parent table.
		if(chave.equals("lyceum.ly_evento_relac.cadastro.insercao.nao.permitida.nao.existe.emaillote.associado.a.eventorelac")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe EmailLote associado a EventoRelac.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.alteracao.nao.permitida.nao.existe.emaillote.associado.a.eventorelac")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe EmailLote associado a EventoRelac.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.insercao.nao.permitida.nao.existe.motivoeventorelac.associado.a.eventorelac")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe MotivoEventoRelac associado a EventoRelac.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.alteracao.nao.permitida.nao.existe.motivoeventorelac.associado.a.eventorelac")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe MotivoEventoRelac associado a EventoRelac.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.eventorelac")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Pessoa associado a EventoRelac.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.eventorelac")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Pessoa associado a EventoRelac.";
		}
		// The resp reference uses the word respfinan in its key, after the parent table
		// LY_RESP_FINAN rather than the column name.
		if(chave.equals("lyceum.ly_evento_relac.cadastro.insercao.nao.permitida.nao.existe.respfinan.associado.a.eventorelac")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe RespFinan associado a EventoRelac.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.alteracao.nao.permitida.nao.existe.respfinan.associado.a.eventorelac")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe RespFinan associado a EventoRelac.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.insercao.nao.permitida.nao.existe.tipoeventorelac.associado.a.eventorelac")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe TipoEventoRelac associado a EventoRelac.";
		}
		if(chave.equals("lyceum.ly_evento_relac.cadastro.alteracao.nao.permitida.nao.existe.tipoeventorelac.associado.a.eventorelac")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe TipoEventoRelac associado a EventoRelac.";
		}
		// An unlisted key comes back as itself, so a misspelled key appears in the exception as
		// the raw dotted text.
		return chave;
	}

	/**
	 * Rejects a row with a required value missing. Fields are tested in a fixed order, so the
	 * first gap found decides the message. Required fields are tipo_evento_relac, data_evento,
	 * modo_insercao, data_criacao and realizado, plus id_evento_relac only when validaIdentity is
	 * true. Validacoes.ehNullOuVazio decides what counts as empty for each field.
	 */
	protected void validarNull(Ly_evento_relac entidade,boolean validaIdentity) {
		// validarCampos passes false for insertion, so a new row may arrive without an id. It
		// passes true for removal and alteration, where a missing id is an error.
		if(Validacoes.ehNullOuVazio(entidade.getId_evento_relac()) && validaIdentity)
			// campo não informado
			throw new LyceumException(getErrorMessage("lyceum.ly_evento_relac.cadastro.campo.id_evento_relac.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getTipo_evento_relac()))
			// campo não informado
			throw new LyceumException(getErrorMessage("lyceum.ly_evento_relac.cadastro.campo.tipo_evento_relac.nao.informado"));
		// data_evento and data_criacao are required, but data_alteracao is not checked here.
		if(Validacoes.ehNullOuVazio(entidade.getData_evento()))
			// campo não informado
			throw new LyceumException(getErrorMessage("lyceum.ly_evento_relac.cadastro.campo.data_evento.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getModo_insercao()))
			// campo não informado
			throw new LyceumException(getErrorMessage("lyceum.ly_evento_relac.cadastro.campo.modo_insercao.nao.informado"));
		// data_criacao must be present although usuario_criacao may be null. The audit user fields
		// have only length rules.
		if(Validacoes.ehNullOuVazio(entidade.getData_criacao()))
			// campo não informado
			throw new LyceumException(getErrorMessage("lyceum.ly_evento_relac.cadastro.campo.data_criacao.nao.informado"));
		// realizado is the last required field. A row missing both realizado and tipo_evento_relac
		// reports the tipo_evento_relac message, because that field is tested first.
		if(Validacoes.ehNullOuVazio(entidade.getRealizado()))
			// campo não informado
			throw new LyceumException(getErrorMessage("lyceum.ly_evento_relac.cadastro.campo.realizado.nao.informado"));
	}

	/**
	 * Compares each filled field with its column size and throws on the first one that is too
	 * long. Null fields are skipped and left to validarNull. Text fields are measured with
	 * length(), and numeric fields with the length of toString(). For example, lote 9999999999 has
	 * 10 characters and passes, while 10000000000 has 11 and fails. Date fields have no check
	 * here.
	 */
	protected void validarTamanhoCampos(Ly_evento_relac entidade) {
		// The id allows 15 characters. For example, 123456789012345 passes and 1234567890123456
		// fails.
		if(entidade.getId_evento_relac()!= null &&
		entidade.getId_evento_relac().toString().length() > 15)
			// tamanho do campo não permitido
			throw new LyceumException(getErrorMessage("lyceum.ly_evento_relac.cadastro.tamanho.campo.id_evento_relac.nao.permitido"));
		if(entidade.getPessoa()!= null &&
		entidade.getPessoa().toString().length() > 10)
			// tamanho do campo não permitido
			throw new LyceumException(getErrorMessage("lyceum.ly_evento_relac.cadastro.tamanho.campo.pessoa.nao.permitido"));
		if(entidade.getTipo_evento_relac()!= null &&
		entidade.getTipo_evento_relac().length() > 20)
			// tamanho do campo não permitido
			throw new LyceumException(getErrorMessage("lyceum.ly_evento_relac.cadastro.tamanho.campo.tipo_evento_relac.nao.permitido"));
		// Text limits count Java chars, not database bytes. A 2000-character description passes
		// here whatever its encoding.
		if(entidade.getDescricao()!= null &&
		entidade.getDescricao().length() > 2000)
			// tamanho do campo não permitido
			throw new LyceumException(getErrorMessage("lyceum.ly_evento_relac.cadastro.tamanho.campo.descricao.nao.permitido"));
		if(entidade.getModo_insercao()!= null &&
		entidade.getModo_insercao().length() > 20)
			// tamanho do campo não permitido
			throw new LyceumException(getErrorMessage("lyceum.ly_evento_relac.cadastro.tamanho.campo.modo_insercao.nao.permitido"));
		if(entidade.getUsuario_criacao()!= null &&
		entidade.getUsuario_criacao().length() > 20)
			// tamanho do campo não permitido
			throw new LyceumException(getErrorMessage("lyceum.ly_evento_relac.cadastro.tamanho.campo.usuario_criacao.nao.permitido"));
		if(entidade.getUsuario_alteracao()!= null &&
		entidade.getUsuario_alteracao().length() > 20)
			// tamanho do campo não permitido
			throw new LyceumException(getErrorMessage("lyceum.ly_evento_relac.cadastro.tamanho.campo.usuario_alteracao.nao.permitido"));
		if(entidade.getMotivo_evento_relac()!= null &&
		entidade.getMotivo_evento_relac().length() > 20)
			// tamanho do campo não permitido
			throw new LyceumException(getErrorMessage("lyceum.ly_evento_relac.cadastro.tamanho.campo.motivo_evento_relac.nao.permitido"));
		// realizado must be a single character. "SS" fails here, while null passes this method and
		// is caught by validarNull when required.
		if(entidade.getRealizado()!= null &&
		entidade.getRealizado().length() > 1)
			// tamanho do campo não permitido
			throw new LyceumException(getErrorMessage("lyceum.ly_evento_relac.cadastro.tamanho.campo.realizado.nao.permitido"));
		if(entidade.getObservacao()!= null &&
		entidade.getObservacao().length() > 2000)
			// tamanho do campo não permitido
			throw new LyceumException(getErrorMessage("lyceum.ly_evento_relac.cadastro.tamanho.campo.observacao.nao.permitido"));
		// id_email_lote and lote share the 10-character limit of their numeric columns.
		if(entidade.getId_email_lote()!= null &&
		entidade.getId_email_lote().toString().length() > 10)
			// tamanho do campo não permitido
			throw new LyceumException(getErrorMessage("lyceum.ly_evento_relac.cadastro.tamanho.campo.id_email_lote.nao.permitido"));
		if(entidade.getLote()!= null &&
		entidade.getLote().toString().length() > 10)
			// tamanho do campo não permitido
			throw new LyceumException(getErrorMessage("lyceum.ly_evento_relac.cadastro.tamanho.campo.lote.nao.permitido"));
		if(entidade.getAluno()!= null &&
		entidade.getAluno().length() > 20)
			// tamanho do campo não permitido
			throw new LyceumException(getErrorMessage("lyceum.ly_evento_relac.cadastro.tamanho.campo.aluno.nao.permitido"));
		if(entidade.getConcurso()!= null &&
		entidade.getConcurso().length() > 20)
			// tamanho do campo não permitido
			throw new LyceumException(getErrorMessage("lyceum.ly_evento_relac.cadastro.tamanho.campo.concurso.nao.permitido"));
		if(entidade.getCandidato()!= null &&
		entidade.getCandidato().length() > 20)
			// tamanho do campo não permitido
			throw new LyceumException(getErrorMessage("lyceum.ly_evento_relac.cadastro.tamanho.campo.candidato.nao.permitido"));
		// num_func is measured by its string form against 15, matching the T_NUMFUNC size in the
		// column list.
		if(entidade.getNum_func()!= null &&
		entidade.getNum_func().toString().length() > 15)
			// tamanho do campo não permitido
			throw new LyceumException(getErrorMessage("lyceum.ly_evento_relac.cadastro.tamanho.campo.num_func.nao.permitido"));
		// resp is the last length rule. Its limit of 20 matches the T_CODIGO columns in the list.
		if(entidade.getResp()!= null &&
		entidade.getResp().length() > 20)
			// tamanho do campo não permitido
			throw new LyceumException(getErrorMessage("lyceum.ly_evento_relac.cadastro.tamanho.campo.resp.nao.permitido"));
	}

	/**
	 * Chooses which row to check from the operation. Insertion checks the new row without
	 * requiring an id. Removal checks the old row with the id required. Alteration checks the new
	 * row and then the old one, both with the id required. For each row the null checks run before
	 * the size checks, so a missing field is reported ahead of an oversized one. Any other
	 * operation runs no checks.
	 */
	protected void validarCampos(Ly_evento_relac entidadeVelha, Ly_evento_relac entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if(operacao == OperacaoDAO.REMOCAO) {
			// Only entidadeVelha is read for removal, so entidadeNova may be null in that case.
			// For insertion the reverse holds.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if(operacao == OperacaoDAO.ALTERACAO) {
			// The new row is checked first, so its errors are reported before any error in the old
			// row.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Confirms that the row exists through getRepositorio().existePK. For removal, the call fails
	 * when the old row has no key or its key is not found. For alteration, the new row's key is
	 * looked up only when it is non-null, so a null key passes here. Insertion has no case in this
	 * method.
	 */
	protected void validarPrimaryKey(Ly_evento_relac entidadeVelha, Ly_evento_relac entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			// Testing getPK() for null first means existePK is never called with a null key in the
			// removal case.
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(),Ly_evento_relac.class))
				// EventoRelac não cadastrado.
				throw new LyceumException(getErrorMessage("lyceum.ly_evento_relac.cadastro.eventorelac.nao.cadastrado"));
		}
		else if(operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(),Ly_evento_relac.class))
				// EventoRelac não cadastrado.
				throw new LyceumException(getErrorMessage("lyceum.ly_evento_relac.cadastro.eventorelac.nao.cadastrado"));
		}
	}

	/**
	 * Checks that a filled aluno exists in LY_ALUNO before insertion or alteration. A null aluno
	 * is allowed, and on alteration an unchanged value is not queried again. The failure key is
	 * built from operacao.toString() lowercased, and it matches a getErrorMessage entry only when
	 * that text is insercao or alteracao.
	 */
	protected void validarForeignKeyFkLyEventoRelacAluno(Ly_evento_relac entidadeVelha, Ly_evento_relac entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getAluno() == null)
				return;
			// The comparison calls equals on the new value, so a change from null to a filled
			// aluno still runs the query. entidadeVelha must be non-null when the operation is
			// alteration.
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAluno().equals(entidadeVelha.getAluno()))
				return;
			// SELECT DISTINCT 1 yields a row only if a match exists, which is all
			// existeRegistroSql needs to answer.
			StringBuilder query = new StringBuilder();
			query.append(" SELECT ");
			query.append(" DISTINCT 1 ");
			query.append(" FROM ");
			query.append(" LY_ALUNO ");
			query.append(" WHERE ");
			query.append(" LY_ALUNO.ALUNO = :aluno ");			
			Map<String,Object> params = new HashMap<String,Object>();
			// The value is bound as the named parameter :aluno instead of being pasted into the
			// SQL text.
			params.put( "aluno" , entidadeNova.getAluno() );
			if(!getRepositorio().existeRegistroSql(query.toString(), params))
				// não existe Aluno associado a EventoRelac
					throw new LyceumException(getErrorMessage(new StringBuilder(
					"lyceum.ly_evento_relac.cadastro")
					.append(".").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.aluno.associado.a.eventorelac")
					.toString()));
		}		
	}

	/**
	 * Checks the two-column reference to LY_CANDIDATO. The check runs only when both candidato and
	 * concurso are filled, so a row with just one of them filled passes without a query. On
	 * alteration it is skipped only when both values are unchanged, so changing only concurso
	 * queries again.
	 */
	protected void validarForeignKeyFkLyEventoRelacCandidato(Ly_evento_relac entidadeVelha, Ly_evento_relac entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getCandidato() == null || entidadeNova.getConcurso() == null)
				return;
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCandidato().equals(entidadeVelha.getCandidato())
			 && entidadeNova.getConcurso().equals(entidadeVelha.getConcurso()))
				return;
			StringBuilder query = new StringBuilder();
			query.append(" SELECT ");
			query.append(" DISTINCT 1 ");
			query.append(" FROM ");
			query.append(" LY_CANDIDATO ");
			query.append(" WHERE ");
			query.append(" LY_CANDIDATO.CANDIDATO = :candidato ");
			query.append(" AND ");
			// Both columns are matched in one WHERE clause, so the pair must exist together in a
			// single LY_CANDIDATO row.
			query.append(" LY_CANDIDATO.CONCURSO = :concurso ");			
			Map<String,Object> params = new HashMap<String,Object>();
			params.put( "candidato" , entidadeNova.getCandidato() );
			params.put( "concurso" , entidadeNova.getConcurso() );
			if(!getRepositorio().existeRegistroSql(query.toString(), params))
				// não existe Candidato associado a EventoRelac
					throw new LyceumException(getErrorMessage(new StringBuilder(
					"lyceum.ly_evento_relac.cadastro")
					.append(".").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.candidato.associado.a.eventorelac")
					.toString()));
		}		
	}

	/**
	 * Checks that a filled num_func exists in LY_DOCENTE, following the same rules as the aluno
	 * check. A null value skips the check, and an unchanged value on alteration skips the query.
	 */
	protected void validarForeignKeyFkLyEventoRelacDocente(Ly_evento_relac entidadeVelha, Ly_evento_relac entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getNum_func() == null)
				return;
			// equals compares the boxed values, so the same number held in equal objects counts as
			// unchanged.
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getNum_func().equals(entidadeVelha.getNum_func()))
				return;
			StringBuilder query = new StringBuilder();
			query.append(" SELECT ");
			query.append(" DISTINCT 1 ");
			query.append(" FROM ");
			query.append(" LY_DOCENTE ");
			query.append(" WHERE ");
			query.append(" LY_DOCENTE.NUM_FUNC = :num_func ");			
			Map<String,Object> params = new HashMap<String,Object>();
			params.put( "num_func" , entidadeNova.getNum_func() );
			if(!getRepositorio().existeRegistroSql(query.toString(), params))
				// não existe Docente associado a EventoRelac
					throw new LyceumException(getErrorMessage(new StringBuilder(
					"lyceum.ly_evento_relac.cadastro")
					.append(".").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.docente.associado.a.eventorelac")
					.toString()));
		}		
	}

	/**
	 * Checks that a filled id_email_lote exists in LY_EMAIL_LOTE. A null value passes, and an
	 * unchanged value on alteration is not queried.
	 */
	protected void validarForeignKeyFkLyEventoRelacEmailLote(Ly_evento_relac entidadeVelha, Ly_evento_relac entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getId_email_lote() == null)
				return;
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getId_email_lote().equals(entidadeVelha.getId_email_lote()))
				return;
			StringBuilder query = new StringBuilder();
			query.append(" SELECT ");
			query.append(" DISTINCT 1 ");
			query.append(" FROM ");
			query.append(" LY_EMAIL_LOTE ");
			query.append(" WHERE ");
			query.append(" LY_EMAIL_LOTE.ID_EMAIL_LOTE = :id_email_lote ");			
			Map<String,Object> params = new HashMap<String,Object>();
			params.put( "id_email_lote" , entidadeNova.getId_email_lote() );
			if(!getRepositorio().existeRegistroSql(query.toString(), params))
				// não existe EmailLote associado a EventoRelac
					throw new LyceumException(getErrorMessage(new StringBuilder(
					"lyceum.ly_evento_relac.cadastro")
					.append(".").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.emaillote.associado.a.eventorelac")
					.toString()));
		}		
	}

	/**
	 * Checks that a filled motivo_evento_relac exists in LY_MOTIVO_EVENTO_RELAC, with the same
	 * skip rules for null and for unchanged values on alteration.
	 */
	protected void validarForeignKeyFkLyEventoRelacMotivo(Ly_evento_relac entidadeVelha, Ly_evento_relac entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getMotivo_evento_relac() == null)
				return;
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getMotivo_evento_relac().equals(entidadeVelha.getMotivo_evento_relac()))
				return;
			StringBuilder query = new StringBuilder();
			query.append(" SELECT ");
			query.append(" DISTINCT 1 ");
			query.append(" FROM ");
			query.append(" LY_MOTIVO_EVENTO_RELAC ");
			query.append(" WHERE ");
			query.append(" LY_MOTIVO_EVENTO_RELAC.MOTIVO_EVENTO_RELAC = :motivo_evento_relac ");			
			Map<String,Object> params = new HashMap<String,Object>();
			params.put( "motivo_evento_relac" , entidadeNova.getMotivo_evento_relac() );
			if(!getRepositorio().existeRegistroSql(query.toString(), params))
				// não existe MotivoEventoRelac associado a EventoRelac
					throw new LyceumException(getErrorMessage(new StringBuilder(
					"lyceum.ly_evento_relac.cadastro")
					.append(".").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.motivoeventorelac.associado.a.eventorelac")
					.toString()));
		}		
	}

	/**
	 * Checks that a filled pessoa exists in LY_PESSOA. The failure key uses the pessoa segment
	 * found in getErrorMessage.
	 */
	protected void validarForeignKeyFkLyEventoRelacPessoa(Ly_evento_relac entidadeVelha, Ly_evento_relac entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getPessoa() == null)
				return;
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPessoa().equals(entidadeVelha.getPessoa()))
				return;
			StringBuilder query = new StringBuilder();
			query.append(" SELECT ");
			query.append(" DISTINCT 1 ");
			query.append(" FROM ");
			query.append(" LY_PESSOA ");
			query.append(" WHERE ");
			query.append(" LY_PESSOA.PESSOA = :pessoa ");			
			Map<String,Object> params = new HashMap<String,Object>();
			params.put( "pessoa" , entidadeNova.getPessoa() );
			if(!getRepositorio().existeRegistroSql(query.toString(), params))
				// não existe Pessoa associado a EventoRelac
					throw new LyceumException(getErrorMessage(new StringBuilder(
					"lyceum.ly_evento_relac.cadastro")
					.append(".").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.pessoa.associado.a.eventorelac")
					.toString()));
		}		
	}

	/**
	 * Checks that a filled resp exists in LY_RESP_FINAN. The failure key uses respfinan, after the
	 * parent table.
	 */
	protected void validarForeignKeyFkLyEventoRelacResp(Ly_evento_relac entidadeVelha, Ly_evento_relac entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getResp() == null)
				return;
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getResp().equals(entidadeVelha.getResp()))
				return;
			StringBuilder query = new StringBuilder();
			query.append(" SELECT ");
			query.append(" DISTINCT 1 ");
			query.append(" FROM ");
			query.append(" LY_RESP_FINAN ");
			query.append(" WHERE ");
			query.append(" LY_RESP_FINAN.RESP = :resp ");			
			Map<String,Object> params = new HashMap<String,Object>();
			params.put( "resp" , entidadeNova.getResp() );
			if(!getRepositorio().existeRegistroSql(query.toString(), params))
				// não existe RespFinan associado a EventoRelac
					throw new LyceumException(getErrorMessage(new StringBuilder(
					"lyceum.ly_evento_relac.cadastro")
					.append(".").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.respfinan.associado.a.eventorelac")
					.toString()));
		}		
	}

	/**
	 * Checks that tipo_evento_relac exists in LY_TIPO_EVENTO_RELAC. A null value returns early
	 * here, because the rule that it must be filled belongs to validarNull.
	 */
	protected void validarForeignKeyFkLyEventoRelacTipoEventoRelac(Ly_evento_relac entidadeVelha, Ly_evento_relac entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getTipo_evento_relac() == null)
				return;
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getTipo_evento_relac().equals(entidadeVelha.getTipo_evento_relac()))
				return;
			StringBuilder query = new StringBuilder();
			query.append(" SELECT ");
			query.append(" DISTINCT 1 ");
			query.append(" FROM ");
			query.append(" LY_TIPO_EVENTO_RELAC ");
			query.append(" WHERE ");
			query.append(" LY_TIPO_EVENTO_RELAC.TIPO_EVENTO_RELAC = :tipo_evento_relac ");			
			Map<String,Object> params = new HashMap<String,Object>();
			params.put( "tipo_evento_relac" , entidadeNova.getTipo_evento_relac() );
			if(!getRepositorio().existeRegistroSql(query.toString(), params))
				// não existe TipoEventoRelac associado a EventoRelac
					throw new LyceumException(getErrorMessage(new StringBuilder(
					"lyceum.ly_evento_relac.cadastro")
					.append(".").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.tipoeventorelac.associado.a.eventorelac")
					.toString()));
		}		
	}

	/**
	 * Runs the eight reference checks in a fixed order. The first missing parent throws, and the
	 * checks after it do not run. Each check issues its own query, so a row with all eight
	 * references filled and changed costs eight existence queries.
	 */
	protected void validarForeignKey(Ly_evento_relac entidadeVelha, Ly_evento_relac entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyEventoRelacAluno(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyEventoRelacCandidato(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyEventoRelacDocente(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyEventoRelacEmailLote(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyEventoRelacMotivo(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyEventoRelacPessoa(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyEventoRelacResp(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyEventoRelacTipoEventoRelac(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls the pre-insert procedure, or returns null when existeEP reports it missing. All twenty
	 * columns go in and come back out, and the returned values overwrite the entity's fields, so
	 * whatever the procedure writes replaces what the caller set. The return value is the text the
	 * procedure leaves in slot 1.
	 */
	protected String executePrI(Ly_evento_relac entidade){
		// stored procedure de pré-inserção
		if(! existeEP("a_APrI_LY_EVENTO_RELAC") ) 
			return null;
		// The connection comes from the repository and is not closed here. Only the statement is
		// closed, by the try-with-resources.
		Connection conn = getRepositorio().getConnection();
		// The empty starting value never reaches the return. A successful call always overwrites
		// it with getString(1), which may be null, and a failure throws instead.
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_EVENTO_RELAC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			// Slot 1 is the procedure's error text. Slots 2 to 21 follow the column order of
			// getDefinicaoColunas, so adding or moving a column means renumbering every set,
			// register and get call below, and the procedure's own signature.
			// Slot 1 is sent as NULL and also registered as an output, so the procedure receives
			// an empty error slot and writes its error text there.
			stmt.setString(1,null);
			// A number is wrapped in a BigDecimal only when present. A null field is bound as SQL
			// NULL through setBigDecimal with null.
			stmt.setBigDecimal(2, entidade.getId_evento_relac() != null ? new BigDecimal(entidade.getId_evento_relac()): null);
			stmt.setBigDecimal(3, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()): null);
			stmt.setString(4,entidade.getTipo_evento_relac());
			// A date is converted through its millisecond value into a java.sql.Timestamp, so the
			// time of day survives. A null date is bound as NULL.
			stmt.setTimestamp(5,entidade.getData_evento() != null ?new java.sql.Timestamp(entidade.getData_evento().getTime()): null);
			stmt.setString(6,entidade.getDescricao());
			stmt.setString(7,entidade.getModo_insercao());
			stmt.setString(8,entidade.getUsuario_criacao());
			stmt.setTimestamp(9,entidade.getData_criacao() != null ?new java.sql.Timestamp(entidade.getData_criacao().getTime()): null);
			stmt.setString(10,entidade.getUsuario_alteracao());
			stmt.setTimestamp(11,entidade.getData_alteracao() != null ?new java.sql.Timestamp(entidade.getData_alteracao().getTime()): null);
			stmt.setString(12,entidade.getMotivo_evento_relac());
			stmt.setString(13,entidade.getRealizado());
			stmt.setString(14,entidade.getObservacao());
			stmt.setBigDecimal(15, entidade.getId_email_lote() != null ? new BigDecimal(entidade.getId_email_lote()): null);
			stmt.setBigDecimal(16, entidade.getLote() != null ? new BigDecimal(entidade.getLote()): null);
			stmt.setString(17,entidade.getAluno());
			stmt.setString(18,entidade.getConcurso());
			stmt.setString(19,entidade.getCandidato());
			stmt.setBigDecimal(20, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()): null);
			stmt.setString(21,entidade.getResp());
			// Registering a slot that was already set makes it an in/out parameter. The procedure
			// receives the value and may hand back a replacement.
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.registerOutParameter(2,Types.NUMERIC);
			stmt.registerOutParameter(3,Types.NUMERIC);
			stmt.registerOutParameter(4,Types.VARCHAR);
			// Date slots are registered as TIMESTAMP and their inputs are bound with setTimestamp.
			// The values come back through getTimestamp below.
			stmt.registerOutParameter(5,Types.TIMESTAMP);
			stmt.registerOutParameter(6,Types.VARCHAR);
			stmt.registerOutParameter(7,Types.VARCHAR);
			stmt.registerOutParameter(8,Types.VARCHAR);
			stmt.registerOutParameter(9,Types.TIMESTAMP);
			stmt.registerOutParameter(10,Types.VARCHAR);
			stmt.registerOutParameter(11,Types.TIMESTAMP);
			stmt.registerOutParameter(12,Types.VARCHAR);
			// The realizado slot is typed CHAR to match its one-character column, unlike the other
			// text slots.
			stmt.registerOutParameter(13,Types.CHAR);
			stmt.registerOutParameter(14,Types.VARCHAR);
			stmt.registerOutParameter(15,Types.NUMERIC);
			stmt.registerOutParameter(16,Types.NUMERIC);
			stmt.registerOutParameter(17,Types.VARCHAR);
			stmt.registerOutParameter(18,Types.VARCHAR);
			stmt.registerOutParameter(19,Types.VARCHAR);
			stmt.registerOutParameter(20,Types.NUMERIC);
			stmt.registerOutParameter(21,Types.VARCHAR);
			// An SQLException thrown by execute or by any read after it is handled by the catch at
			// the end of the method.
			stmt.execute();
			erro = stmt.getString(1);
			// Slot 2 is read with getLong alone, and JDBC's getLong returns 0 for SQL NULL. An id
			// the procedure leaves empty therefore becomes 0 here, while the other numeric slots
			// test getObject first and keep null.
			entidade.setId_evento_relac(stmt.getLong(2));
			// getObject only decides between null and a value. getLong then reads the same slot as
			// a long.
			entidade.setPessoa(stmt.getObject(3) == null ? null : stmt.getLong(3));
			entidade.setTipo_evento_relac(stmt.getString(4));
			// getTimestamp returns null for an SQL NULL, so the date slots need no extra test.
			entidade.setData_evento(stmt.getTimestamp(5));
			entidade.setDescricao(stmt.getString(6));
			entidade.setModo_insercao(stmt.getString(7));
			entidade.setUsuario_criacao(stmt.getString(8));
			entidade.setData_criacao(stmt.getTimestamp(9));
			entidade.setUsuario_alteracao(stmt.getString(10));
			entidade.setData_alteracao(stmt.getTimestamp(11));
			entidade.setMotivo_evento_relac(stmt.getString(12));
			entidade.setRealizado(stmt.getString(13));
			entidade.setObservacao(stmt.getString(14));
			entidade.setId_email_lote(stmt.getObject(15) == null ? null : stmt.getLong(15));
			entidade.setLote(stmt.getObject(16) == null ? null : stmt.getLong(16));
			entidade.setAluno(stmt.getString(17));
			entidade.setConcurso(stmt.getString(18));
			entidade.setCandidato(stmt.getString(19));
			entidade.setNum_func(stmt.getObject(20) == null ? null : stmt.getLong(20));
			entidade.setResp(stmt.getString(21));
		}
		catch(SQLException e){
			// Whether the error code is above 50000 or not, the driver's message is rethrown in a
			// TechneApplicationException. Callers therefore see one exception type carrying the
			// database text.
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		// Returns null when the procedure does not exist, otherwise whatever the procedure left in
		// slot 1.
		return erro;
	}

	/**
	 * Calls the post-insert procedure with the same 21 slots and bindings as executePrI, or
	 * returns null when it is absent. Only slot 1 is an output, so the entity is not changed and
	 * only the error text comes back.
	 */
	protected String executePoI(Ly_evento_relac entidade){
		// stored procedure de pós-inserção
		if(! existeEP("a_APoI_LY_EVENTO_RELAC") ) 
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_EVENTO_RELAC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1,null);
			stmt.setBigDecimal(2, entidade.getId_evento_relac() != null ? new BigDecimal(entidade.getId_evento_relac()): null);
			stmt.setBigDecimal(3, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()): null);
			stmt.setString(4,entidade.getTipo_evento_relac());
			stmt.setTimestamp(5,entidade.getData_evento() != null ?new java.sql.Timestamp(entidade.getData_evento().getTime()): null);
			stmt.setString(6,entidade.getDescricao());
			stmt.setString(7,entidade.getModo_insercao());
			stmt.setString(8,entidade.getUsuario_criacao());
			stmt.setTimestamp(9,entidade.getData_criacao() != null ?new java.sql.Timestamp(entidade.getData_criacao().getTime()): null);
			stmt.setString(10,entidade.getUsuario_alteracao());
			stmt.setTimestamp(11,entidade.getData_alteracao() != null ?new java.sql.Timestamp(entidade.getData_alteracao().getTime()): null);
			stmt.setString(12,entidade.getMotivo_evento_relac());
			stmt.setString(13,entidade.getRealizado());
			stmt.setString(14,entidade.getObservacao());
			stmt.setBigDecimal(15, entidade.getId_email_lote() != null ? new BigDecimal(entidade.getId_email_lote()): null);
			stmt.setBigDecimal(16, entidade.getLote() != null ? new BigDecimal(entidade.getLote()): null);
			stmt.setString(17,entidade.getAluno());
			stmt.setString(18,entidade.getConcurso());
			stmt.setString(19,entidade.getCandidato());
			stmt.setBigDecimal(20, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()): null);
			stmt.setString(21,entidade.getResp());
			// Only the error slot is registered, so slots 2 to 21 are inputs only and the entity's
			// values are sent but never replaced.
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		}
		catch(SQLException e){
			// Failures are rethrown exactly as in executePrI, with the database message wrapped in
			// TechneApplicationException.
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		// Returns null when the procedure is absent, otherwise the procedure's slot-1 text, which
		// may itself be null.
		return erro;
	}

	/**
	 * Calls the pre-update procedure through 41 slots, or returns null when it is absent. Slot 1
	 * is the error text, slots 2 to 21 carry the old row as inputs, and slots 22 to 41 carry the
	 * new row as in/out values copied back into entidadeNova. The Java parameters come new first
	 * and old second, but the slots put the old row first.
	 */
	protected String executePrU(Ly_evento_relac entidadeNova, Ly_evento_relac entidadeVelha){
		// stored procedure de pré-update
		if(! existeEP("a_APrU_LY_EVENTO_RELAC") ) 
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_EVENTO_RELAC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1,null);
			// The old-row slots 2 to 21 are set but never registered as outputs, so this call
			// never changes entidadeVelha.
			stmt.setBigDecimal(2, entidadeVelha.getId_evento_relac() != null ? new BigDecimal(entidadeVelha.getId_evento_relac()): null);
			stmt.setBigDecimal(3, entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa()): null);
			stmt.setString(4,entidadeVelha.getTipo_evento_relac());
			stmt.setTimestamp(5,entidadeVelha.getData_evento() != null ?new java.sql.Timestamp(entidadeVelha.getData_evento().getTime()): null);
			stmt.setString(6,entidadeVelha.getDescricao());
			stmt.setString(7,entidadeVelha.getModo_insercao());
			stmt.setString(8,entidadeVelha.getUsuario_criacao());
			stmt.setTimestamp(9,entidadeVelha.getData_criacao() != null ?new java.sql.Timestamp(entidadeVelha.getData_criacao().getTime()): null);
			stmt.setString(10,entidadeVelha.getUsuario_alteracao());
			stmt.setTimestamp(11,entidadeVelha.getData_alteracao() != null ?new java.sql.Timestamp(entidadeVelha.getData_alteracao().getTime()): null);
			stmt.setString(12,entidadeVelha.getMotivo_evento_relac());
			stmt.setString(13,entidadeVelha.getRealizado());
			stmt.setString(14,entidadeVelha.getObservacao());
			stmt.setBigDecimal(15, entidadeVelha.getId_email_lote() != null ? new BigDecimal(entidadeVelha.getId_email_lote()): null);
			stmt.setBigDecimal(16, entidadeVelha.getLote() != null ? new BigDecimal(entidadeVelha.getLote()): null);
			stmt.setString(17,entidadeVelha.getAluno());
			stmt.setString(18,entidadeVelha.getConcurso());
			stmt.setString(19,entidadeVelha.getCandidato());
			stmt.setBigDecimal(20, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func()): null);
			stmt.setString(21,entidadeVelha.getResp());
			// New-row slot n plus 20 holds the same column as old slot n. For example, pessoa is
			// in 3 and 23, and resp is in 21 and 41.
			stmt.setBigDecimal(22, entidadeNova.getId_evento_relac() != null ? new BigDecimal(entidadeNova.getId_evento_relac()): null);
			stmt.setBigDecimal(23, entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa()): null);
			stmt.setString(24,entidadeNova.getTipo_evento_relac());
			stmt.setTimestamp(25,entidadeNova.getData_evento() != null ?new java.sql.Timestamp(entidadeNova.getData_evento().getTime()): null);
			stmt.setString(26,entidadeNova.getDescricao());
			stmt.setString(27,entidadeNova.getModo_insercao());
			stmt.setString(28,entidadeNova.getUsuario_criacao());
			stmt.setTimestamp(29,entidadeNova.getData_criacao() != null ?new java.sql.Timestamp(entidadeNova.getData_criacao().getTime()): null);
			stmt.setString(30,entidadeNova.getUsuario_alteracao());
			stmt.setTimestamp(31,entidadeNova.getData_alteracao() != null ?new java.sql.Timestamp(entidadeNova.getData_alteracao().getTime()): null);
			stmt.setString(32,entidadeNova.getMotivo_evento_relac());
			stmt.setString(33,entidadeNova.getRealizado());
			stmt.setString(34,entidadeNova.getObservacao());
			stmt.setBigDecimal(35, entidadeNova.getId_email_lote() != null ? new BigDecimal(entidadeNova.getId_email_lote()): null);
			stmt.setBigDecimal(36, entidadeNova.getLote() != null ? new BigDecimal(entidadeNova.getLote()): null);
			stmt.setString(37,entidadeNova.getAluno());
			stmt.setString(38,entidadeNova.getConcurso());
			stmt.setString(39,entidadeNova.getCandidato());
			stmt.setBigDecimal(40, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func()): null);
			stmt.setString(41,entidadeNova.getResp());
			// Registrations skip slots 2 to 21 and cover only the error slot and the new-row slots
			// 22 to 41.
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.registerOutParameter(22,Types.NUMERIC);
			stmt.registerOutParameter(23,Types.NUMERIC);
			stmt.registerOutParameter(24,Types.VARCHAR);
			stmt.registerOutParameter(25,Types.TIMESTAMP);
			stmt.registerOutParameter(26,Types.VARCHAR);
			stmt.registerOutParameter(27,Types.VARCHAR);
			stmt.registerOutParameter(28,Types.VARCHAR);
			stmt.registerOutParameter(29,Types.TIMESTAMP);
			stmt.registerOutParameter(30,Types.VARCHAR);
			stmt.registerOutParameter(31,Types.TIMESTAMP);
			stmt.registerOutParameter(32,Types.VARCHAR);
			// Slot 33 is the new row's realizado, registered as CHAR like slot 13 in the
			// single-row procedures.
			stmt.registerOutParameter(33,Types.CHAR);
			stmt.registerOutParameter(34,Types.VARCHAR);
			stmt.registerOutParameter(35,Types.NUMERIC);
			stmt.registerOutParameter(36,Types.NUMERIC);
			stmt.registerOutParameter(37,Types.VARCHAR);
			stmt.registerOutParameter(38,Types.VARCHAR);
			stmt.registerOutParameter(39,Types.VARCHAR);
			stmt.registerOutParameter(40,Types.NUMERIC);
			stmt.registerOutParameter(41,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// As in executePrI, slot 22 is read with getLong alone, so an SQL NULL id returned by
			// the procedure becomes 0 rather than null.
			entidadeNova.setId_evento_relac(stmt.getLong(22));
			entidadeNova.setPessoa(stmt.getObject(23) == null ? null : stmt.getLong(23));
			entidadeNova.setTipo_evento_relac(stmt.getString(24));
			// Every new-row field is overwritten from its slot, including fields the procedure did
			// not touch, which come back with the value that was sent.
			entidadeNova.setData_evento(stmt.getTimestamp(25));
			entidadeNova.setDescricao(stmt.getString(26));
			entidadeNova.setModo_insercao(stmt.getString(27));
			entidadeNova.setUsuario_criacao(stmt.getString(28));
			entidadeNova.setData_criacao(stmt.getTimestamp(29));
			entidadeNova.setUsuario_alteracao(stmt.getString(30));
			entidadeNova.setData_alteracao(stmt.getTimestamp(31));
			entidadeNova.setMotivo_evento_relac(stmt.getString(32));
			entidadeNova.setRealizado(stmt.getString(33));
			entidadeNova.setObservacao(stmt.getString(34));
			entidadeNova.setId_email_lote(stmt.getObject(35) == null ? null : stmt.getLong(35));
			entidadeNova.setLote(stmt.getObject(36) == null ? null : stmt.getLong(36));
			entidadeNova.setAluno(stmt.getString(37));
			entidadeNova.setConcurso(stmt.getString(38));
			entidadeNova.setCandidato(stmt.getString(39));
			entidadeNova.setNum_func(stmt.getObject(40) == null ? null : stmt.getLong(40));
			entidadeNova.setResp(stmt.getString(41));
		}
		catch(SQLException e){
			// Errors are wrapped the same way as in the insert procedures.
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		// Returns null when the procedure is absent, otherwise the slot-1 text from the procedure.
		return erro;
	}

	/**
	 * Calls the post-update procedure with the same 41 inputs as executePrU, old row first, or
	 * returns null when it is absent. Only the error text comes back, and neither entity is
	 * changed.
	 */
	protected String executePoU(Ly_evento_relac entidadeNova, Ly_evento_relac entidadeVelha){
		// stored procedure de pós-update
		if(! existeEP("a_APoU_LY_EVENTO_RELAC") ) 
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_EVENTO_RELAC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1,null);
			stmt.setBigDecimal(2, entidadeVelha.getId_evento_relac() != null ? new BigDecimal(entidadeVelha.getId_evento_relac()): null);
			stmt.setBigDecimal(3, entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa()): null);
			stmt.setString(4,entidadeVelha.getTipo_evento_relac());
			stmt.setTimestamp(5,entidadeVelha.getData_evento() != null ?new java.sql.Timestamp(entidadeVelha.getData_evento().getTime()): null);
			stmt.setString(6,entidadeVelha.getDescricao());
			stmt.setString(7,entidadeVelha.getModo_insercao());
			stmt.setString(8,entidadeVelha.getUsuario_criacao());
			stmt.setTimestamp(9,entidadeVelha.getData_criacao() != null ?new java.sql.Timestamp(entidadeVelha.getData_criacao().getTime()): null);
			stmt.setString(10,entidadeVelha.getUsuario_alteracao());
			stmt.setTimestamp(11,entidadeVelha.getData_alteracao() != null ?new java.sql.Timestamp(entidadeVelha.getData_alteracao().getTime()): null);
			stmt.setString(12,entidadeVelha.getMotivo_evento_relac());
			stmt.setString(13,entidadeVelha.getRealizado());
			stmt.setString(14,entidadeVelha.getObservacao());
			stmt.setBigDecimal(15, entidadeVelha.getId_email_lote() != null ? new BigDecimal(entidadeVelha.getId_email_lote()): null);
			stmt.setBigDecimal(16, entidadeVelha.getLote() != null ? new BigDecimal(entidadeVelha.getLote()): null);
			stmt.setString(17,entidadeVelha.getAluno());
			stmt.setString(18,entidadeVelha.getConcurso());
			stmt.setString(19,entidadeVelha.getCandidato());
			stmt.setBigDecimal(20, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func()): null);
			stmt.setString(21,entidadeVelha.getResp());
			stmt.setBigDecimal(22, entidadeNova.getId_evento_relac() != null ? new BigDecimal(entidadeNova.getId_evento_relac()): null);
			stmt.setBigDecimal(23, entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa()): null);
			stmt.setString(24,entidadeNova.getTipo_evento_relac());
			stmt.setTimestamp(25,entidadeNova.getData_evento() != null ?new java.sql.Timestamp(entidadeNova.getData_evento().getTime()): null);
			stmt.setString(26,entidadeNova.getDescricao());
			stmt.setString(27,entidadeNova.getModo_insercao());
			stmt.setString(28,entidadeNova.getUsuario_criacao());
			stmt.setTimestamp(29,entidadeNova.getData_criacao() != null ?new java.sql.Timestamp(entidadeNova.getData_criacao().getTime()): null);
			stmt.setString(30,entidadeNova.getUsuario_alteracao());
			stmt.setTimestamp(31,entidadeNova.getData_alteracao() != null ?new java.sql.Timestamp(entidadeNova.getData_alteracao().getTime()): null);
			stmt.setString(32,entidadeNova.getMotivo_evento_relac());
			stmt.setString(33,entidadeNova.getRealizado());
			stmt.setString(34,entidadeNova.getObservacao());
			stmt.setBigDecimal(35, entidadeNova.getId_email_lote() != null ? new BigDecimal(entidadeNova.getId_email_lote()): null);
			stmt.setBigDecimal(36, entidadeNova.getLote() != null ? new BigDecimal(entidadeNova.getLote()): null);
			stmt.setString(37,entidadeNova.getAluno());
			stmt.setString(38,entidadeNova.getConcurso());
			stmt.setString(39,entidadeNova.getCandidato());
			stmt.setBigDecimal(40, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func()): null);
			stmt.setString(41,entidadeNova.getResp());
			// Only slot 1 is an output here, so slots 2 to 41 are inputs only.
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		}
		catch(SQLException e){
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		// Returns null when the procedure is absent, otherwise the procedure's slot-1 text.
		return erro;
	}

	/**
	 * Calls the pre-delete procedure, or returns null when it is absent. All twenty columns go in
	 * and come back out, as in executePrI, and the returned values overwrite the fields of the
	 * entidade passed in.
	 */
	protected String executePrD(Ly_evento_relac entidade){
		// stored procedure de pré-delete
		if(! existeEP("a_APrD_LY_EVENTO_RELAC") ) 
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_EVENTO_RELAC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1,null);
			stmt.setBigDecimal(2, entidade.getId_evento_relac() != null ? new BigDecimal(entidade.getId_evento_relac()): null);
			stmt.setBigDecimal(3, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()): null);
			stmt.setString(4,entidade.getTipo_evento_relac());
			stmt.setTimestamp(5,entidade.getData_evento() != null ?new java.sql.Timestamp(entidade.getData_evento().getTime()): null);
			stmt.setString(6,entidade.getDescricao());
			stmt.setString(7,entidade.getModo_insercao());
			stmt.setString(8,entidade.getUsuario_criacao());
			stmt.setTimestamp(9,entidade.getData_criacao() != null ?new java.sql.Timestamp(entidade.getData_criacao().getTime()): null);
			stmt.setString(10,entidade.getUsuario_alteracao());
			stmt.setTimestamp(11,entidade.getData_alteracao() != null ?new java.sql.Timestamp(entidade.getData_alteracao().getTime()): null);
			stmt.setString(12,entidade.getMotivo_evento_relac());
			stmt.setString(13,entidade.getRealizado());
			stmt.setString(14,entidade.getObservacao());
			stmt.setBigDecimal(15, entidade.getId_email_lote() != null ? new BigDecimal(entidade.getId_email_lote()): null);
			stmt.setBigDecimal(16, entidade.getLote() != null ? new BigDecimal(entidade.getLote()): null);
			stmt.setString(17,entidade.getAluno());
			stmt.setString(18,entidade.getConcurso());
			stmt.setString(19,entidade.getCandidato());
			stmt.setBigDecimal(20, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()): null);
			stmt.setString(21,entidade.getResp());
			// Every column slot is registered as an output, so the procedure can replace any field
			// of the row being deleted.
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.registerOutParameter(2,Types.NUMERIC);
			stmt.registerOutParameter(3,Types.NUMERIC);
			stmt.registerOutParameter(4,Types.VARCHAR);
			stmt.registerOutParameter(5,Types.TIMESTAMP);
			stmt.registerOutParameter(6,Types.VARCHAR);
			stmt.registerOutParameter(7,Types.VARCHAR);
			stmt.registerOutParameter(8,Types.VARCHAR);
			stmt.registerOutParameter(9,Types.TIMESTAMP);
			stmt.registerOutParameter(10,Types.VARCHAR);
			stmt.registerOutParameter(11,Types.TIMESTAMP);
			stmt.registerOutParameter(12,Types.VARCHAR);
			stmt.registerOutParameter(13,Types.CHAR);
			stmt.registerOutParameter(14,Types.VARCHAR);
			stmt.registerOutParameter(15,Types.NUMERIC);
			stmt.registerOutParameter(16,Types.NUMERIC);
			stmt.registerOutParameter(17,Types.VARCHAR);
			stmt.registerOutParameter(18,Types.VARCHAR);
			stmt.registerOutParameter(19,Types.VARCHAR);
			stmt.registerOutParameter(20,Types.NUMERIC);
			stmt.registerOutParameter(21,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// An SQL NULL in slot 2 becomes 0 through getLong, while the numeric slots read
			// through getObject keep null.
			entidade.setId_evento_relac(stmt.getLong(2));
			entidade.setPessoa(stmt.getObject(3) == null ? null : stmt.getLong(3));
			entidade.setTipo_evento_relac(stmt.getString(4));
			entidade.setData_evento(stmt.getTimestamp(5));
			entidade.setDescricao(stmt.getString(6));
			entidade.setModo_insercao(stmt.getString(7));
			entidade.setUsuario_criacao(stmt.getString(8));
			entidade.setData_criacao(stmt.getTimestamp(9));
			entidade.setUsuario_alteracao(stmt.getString(10));
			entidade.setData_alteracao(stmt.getTimestamp(11));
			entidade.setMotivo_evento_relac(stmt.getString(12));
			entidade.setRealizado(stmt.getString(13));
			entidade.setObservacao(stmt.getString(14));
			entidade.setId_email_lote(stmt.getObject(15) == null ? null : stmt.getLong(15));
			entidade.setLote(stmt.getObject(16) == null ? null : stmt.getLong(16));
			entidade.setAluno(stmt.getString(17));
			entidade.setConcurso(stmt.getString(18));
			entidade.setCandidato(stmt.getString(19));
			entidade.setNum_func(stmt.getObject(20) == null ? null : stmt.getLong(20));
			entidade.setResp(stmt.getString(21));
		}
		catch(SQLException e){
			// The database message is rethrown wrapped in TechneApplicationException whatever the
			// error code.
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		// Returns null when the procedure does not exist, otherwise whatever the procedure left in
		// slot 1.
		return erro;
	}

	/**
	 * Calls the post-delete procedure with the same 21 slots as executePrD, or returns null when
	 * it is absent. Only the error text comes back, and the entity is not changed.
	 */
	protected String executePoD(Ly_evento_relac entidade){
		// stored procedure de pós-delete
		if(! existeEP("a_APoD_LY_EVENTO_RELAC") ) 
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_EVENTO_RELAC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1,null);
			stmt.setBigDecimal(2, entidade.getId_evento_relac() != null ? new BigDecimal(entidade.getId_evento_relac()): null);
			stmt.setBigDecimal(3, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()): null);
			stmt.setString(4,entidade.getTipo_evento_relac());
			stmt.setTimestamp(5,entidade.getData_evento() != null ?new java.sql.Timestamp(entidade.getData_evento().getTime()): null);
			stmt.setString(6,entidade.getDescricao());
			stmt.setString(7,entidade.getModo_insercao());
			stmt.setString(8,entidade.getUsuario_criacao());
			stmt.setTimestamp(9,entidade.getData_criacao() != null ?new java.sql.Timestamp(entidade.getData_criacao().getTime()): null);
			stmt.setString(10,entidade.getUsuario_alteracao());
			stmt.setTimestamp(11,entidade.getData_alteracao() != null ?new java.sql.Timestamp(entidade.getData_alteracao().getTime()): null);
			stmt.setString(12,entidade.getMotivo_evento_relac());
			stmt.setString(13,entidade.getRealizado());
			stmt.setString(14,entidade.getObservacao());
			stmt.setBigDecimal(15, entidade.getId_email_lote() != null ? new BigDecimal(entidade.getId_email_lote()): null);
			stmt.setBigDecimal(16, entidade.getLote() != null ? new BigDecimal(entidade.getLote()): null);
			stmt.setString(17,entidade.getAluno());
			stmt.setString(18,entidade.getConcurso());
			stmt.setString(19,entidade.getCandidato());
			stmt.setBigDecimal(20, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()): null);
			stmt.setString(21,entidade.getResp());
			// The error slot is the only output, so the column values are sent for the procedure
			// to read and nothing is copied back.
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		}
		catch(SQLException e){
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		// Returns null when the procedure is absent, otherwise the procedure's slot-1 text, which
		// may be null.
		return erro;
	}

}
