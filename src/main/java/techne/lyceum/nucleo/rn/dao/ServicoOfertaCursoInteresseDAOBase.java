/*
 * Checks and persists rows of the LY_OFERTA_CURSO_INTERESSE table for the ServicoDAO framework it
 * extends, working on Ly_oferta_curso_interesse entities. The validation hooks reject missing
 * required values, values longer than the sizes declared in getDefinicaoColunas, absent or unknown
 * primary keys, and references to LY_PROSPECTO_CAPTACAO or LY_OFERTA_CURSO rows that do not exist.
 * Each rejection is a LyceumException whose text comes from getErrorMessage, which prefers the
 * MensagemLyceum catalog and falls back to built-in Portuguese text. Six execute methods call
 * optional stored procedures around insert, update and delete, returning null when existeEP does
 * not report the procedure; those that register outputs copy the returned values back onto the
 * entity.
 */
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
import techne.lyceum.nucleo.tabela.Ly_oferta_curso_interesse;

/**
 * Declares no fields, so each method works only from its arguments, getRepositorio and existeEP;
 * the overrides fill the table-specific hooks of ServicoDAO.
 */
public abstract class ServicoOfertaCursoInteresseDAOBase extends ServicoDAO<Ly_oferta_curso_interesse> {
	
	/**
	 * Besides naming the table, this text is the suffix of every stored procedure name called in
	 * the execute methods below.
	 */
	public java.lang.String getTabela() {
		return "LY_OFERTA_CURSO_INTERESSE";
	}
	
	/**
	 * Builds a new list on every call, one DataMap per column with the keys nomeColuna, tipoColuna
	 * and tamanhoColuna. The twelve entries follow the same order as procedure parameters 2 to 13
	 * in the execute methods. Their sizes equal the limits in validarTamanhoCampos, except DATA,
	 * whose 23 is not checked there. A caller may change the returned list without affecting later
	 * calls.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		{
			// Each brace block confines its DataMap variable to one column, so the next block
			// always starts with a new map.
			DataMap id_interesse = new DataMap();
			id_interesse.put("nomeColuna", "ID_INTERESSE");
			id_interesse.put("tipoColuna", "T_NUMERO");
			// The 10 declared here is the same limit validarTamanhoCampos applies to the decimal
			// text of id_interesse.
			id_interesse.put("tamanhoColuna", 10);
			listaColunas.add(id_interesse);
		}
		{
			DataMap oferta_de_curso = new DataMap();
			oferta_de_curso.put("nomeColuna", "OFERTA_DE_CURSO");
			oferta_de_curso.put("tipoColuna", "T_NUMERO");
			oferta_de_curso.put("tamanhoColuna", 10);
			listaColunas.add(oferta_de_curso);
		}
		{
			DataMap data = new DataMap();
			data.put("nomeColuna", "DATA");
			data.put("tipoColuna", "T_DATA");
			data.put("tamanhoColuna", 23);
			listaColunas.add(data);
		}
		{
			DataMap nome = new DataMap();
			nome.put("nomeColuna", "NOME");
			nome.put("tipoColuna", "T_ALFALARGE");
			nome.put("tamanhoColuna", 100);
			listaColunas.add(nome);
		}
		{
			DataMap email = new DataMap();
			email.put("nomeColuna", "EMAIL");
			email.put("tipoColuna", "varchar");
			email.put("tamanhoColuna", 100);
			listaColunas.add(email);
		}
		{
			DataMap fone = new DataMap();
			fone.put("nomeColuna", "FONE");
			fone.put("tipoColuna", "T_TELEFONE");
			fone.put("tamanhoColuna", 30);
			listaColunas.add(fone);
		}
		{
			DataMap email_enviado = new DataMap();
			email_enviado.put("nomeColuna", "EMAIL_ENVIADO");
			email_enviado.put("tipoColuna", "T_SIMNAO");
			// T_SIMNAO columns are declared with size 1, and validarTamanhoCampos rejects any
			// value longer than one character for both of them.
			email_enviado.put("tamanhoColuna", 1);
			listaColunas.add(email_enviado);
		}
		{
			DataMap id_prospecto_captacao = new DataMap();
			id_prospecto_captacao.put("nomeColuna", "ID_PROSPECTO_CAPTACAO");
			id_prospecto_captacao.put("tipoColuna", "T_NUMERO");
			id_prospecto_captacao.put("tamanhoColuna", 10);
			listaColunas.add(id_prospecto_captacao);
		}
		{
			DataMap ddd_fone = new DataMap();
			ddd_fone.put("nomeColuna", "DDD_FONE");
			ddd_fone.put("tipoColuna", "T_ALFASMALL_10");
			ddd_fone.put("tamanhoColuna", 10);
			listaColunas.add(ddd_fone);
		}
		{
			DataMap ddd_celular = new DataMap();
			ddd_celular.put("nomeColuna", "DDD_CELULAR");
			ddd_celular.put("tipoColuna", "T_ALFASMALL_10");
			ddd_celular.put("tamanhoColuna", 10);
			listaColunas.add(ddd_celular);
		}
		{
			DataMap celular = new DataMap();
			celular.put("nomeColuna", "CELULAR");
			celular.put("tipoColuna", "T_TELEFONE");
			celular.put("tamanhoColuna", 30);
			listaColunas.add(celular);
		}
		{
			DataMap aceita_receber_msg = new DataMap();
			aceita_receber_msg.put("nomeColuna", "ACEITA_RECEBER_MSG");
			aceita_receber_msg.put("tipoColuna", "T_SIMNAO");
			aceita_receber_msg.put("tamanhoColuna", 1);
			listaColunas.add(aceita_receber_msg);
		}
		return listaColunas;
	}
	
	/**
	 * Maps a message key to display text. For each key listed below it asks MensagemLyceum first
	 * and uses that text when it differs from the key; a result equal to the key is treated as
	 * having no catalog entry, and the built-in Portuguese text is returned instead. Any other key
	 * comes back unchanged. A null key throws NullPointerException at the first chave.equals,
	 * since the key is the receiver.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_oferta_curso_interesse.cadastro.campo.id_interesse.nao.informado")) {
			// MensagemLyceum.get runs twice on a hit, once for the test and once for the returned
			// value, so the text returned is the one from the second lookup.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo id_interesse não informado.";
			}
		}
	
		if (chave.equals("lyceum.ly_oferta_curso_interesse.cadastro.tamanho.campo.id_interesse.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo id_interesse não permitido.";
			}
		}
	
		if (chave.equals("lyceum.ly_oferta_curso_interesse.cadastro.campo.oferta_de_curso.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo oferta_de_curso não informado.";
			}
		}
	
		if (chave.equals("lyceum.ly_oferta_curso_interesse.cadastro.tamanho.campo.oferta_de_curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo oferta_de_curso não permitido.";
			}
		}
	
		// data has only a not-informed message, matching validarTamanhoCampos, which has no size
		// check for it.
		if (chave.equals("lyceum.ly_oferta_curso_interesse.cadastro.campo.data.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo data não informado.";
			}
		}
	
		if (chave.equals("lyceum.ly_oferta_curso_interesse.cadastro.campo.nome.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo nome não informado.";
			}
		}
	
		if (chave.equals("lyceum.ly_oferta_curso_interesse.cadastro.tamanho.campo.nome.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo nome não permitido.";
			}
		}
	
		if (chave.equals("lyceum.ly_oferta_curso_interesse.cadastro.campo.email.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo email não informado.";
			}
		}
	
		if (chave.equals("lyceum.ly_oferta_curso_interesse.cadastro.tamanho.campo.email.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo email não permitido.";
			}
		}
	
		// From fone onward the keys are size messages only, because validarNull does not require
		// these columns.
		if (chave.equals("lyceum.ly_oferta_curso_interesse.cadastro.tamanho.campo.fone.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fone não permitido.";
			}
		}
	
		if (chave.equals("lyceum.ly_oferta_curso_interesse.cadastro.tamanho.campo.email_enviado.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo email_enviado não permitido.";
			}
		}
	
		if (chave.equals("lyceum.ly_oferta_curso_interesse.cadastro.tamanho.campo.id_prospecto_captacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo id_prospecto_captacao não permitido.";
			}
		}
	
		if (chave.equals("lyceum.ly_oferta_curso_interesse.cadastro.tamanho.campo.ddd_fone.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ddd_fone não permitido.";
			}
		}
	
		if (chave.equals("lyceum.ly_oferta_curso_interesse.cadastro.tamanho.campo.ddd_celular.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ddd_celular não permitido.";
			}
		}
	
		if (chave.equals("lyceum.ly_oferta_curso_interesse.cadastro.tamanho.campo.celular.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo celular não permitido.";
			}
		}
	
		if (chave.equals("lyceum.ly_oferta_curso_interesse.cadastro.tamanho.campo.aceita_receber_msg.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo aceita_receber_msg não permitido.";
			}
		}
	
		// Used by validarPrimaryKey for both removal and alteration when the key is absent or not
		// found in the repository.
		if (chave.equals("lyceum.ly_oferta_curso_interesse.cadastro.ofertacursointeresse.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "OfertaCursoInteresse não cadastrado.";
			}
		}
	
		if (chave.equals("lyceum.ly_oferta_curso_interesse.cadastro.ofertacursointeresse.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "OfertaCursoInteresse já cadastrado.";
			}
		}
	
		// The four foreign-key keys from here on are assembled at run time by the two foreign-key
		// validators from the lowercased operation text; a key that does not match one of them
		// exactly falls through to the final return.
		if (chave.equals("lyceum.ly_oferta_curso_interesse.cadastro.insercao.nao.permitida.nao.existe.prospectocaptacao.associado.a.ofertacursointeresse")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe ProspectoCaptacao associado a OfertaCursoInteresse.";
			}
		}
	
		if (chave.equals("lyceum.ly_oferta_curso_interesse.cadastro.alteracao.nao.permitida.nao.existe.prospectocaptacao.associado.a.ofertacursointeresse")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe ProspectoCaptacao associado a OfertaCursoInteresse.";
			}
		}
	
		if (chave.equals("lyceum.ly_oferta_curso_interesse.cadastro.insercao.nao.permitida.nao.existe.ofertacurso.associado.a.ofertacursointeresse")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe OfertaCurso associado a OfertaCursoInteresse.";
			}
		}
	
		if (chave.equals("lyceum.ly_oferta_curso_interesse.cadastro.alteracao.nao.permitida.nao.existe.ofertacurso.associado.a.ofertacursointeresse")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe OfertaCurso associado a OfertaCursoInteresse.";
			}
		}
	
		// An unmatched key is returned as it is, so the exception text then shows the key itself.
		return chave;
	}
	
	/**
	 * Throws on the first required value that Validacoes.ehNullOuVazio flags, testing
	 * id_interesse, oferta_de_curso, data, nome and email in that order, so only one message is
	 * reported even when several are missing. The remaining columns may be null.
	 */
	protected void validarNull(Ly_oferta_curso_interesse entidade, boolean validaIdentity) {
		// validarCampos passes false only for insertion, so an insert is accepted without
		// id_interesse; removal and alteration pass true and so require it.
		if (Validacoes.ehNullOuVazio(entidade.getId_interesse()) && validaIdentity) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_oferta_curso_interesse.cadastro.campo.id_interesse.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getOferta_de_curso())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_oferta_curso_interesse.cadastro.campo.oferta_de_curso.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getData())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_oferta_curso_interesse.cadastro.campo.data.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getNome())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_oferta_curso_interesse.cadastro.campo.nome.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getEmail())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_oferta_curso_interesse.cadastro.campo.email.nao.informado"));
		}
		
	}
	
	/**
	 * Compares each non-null value against its column size; null values skip their check, leaving
	 * required values to validarNull. DATA is not measured here.
	 */
	protected void validarTamanhoCampos(Ly_oferta_curso_interesse entidade) {
		if (entidade.getId_interesse() != null) {
			// Numeric ids are measured by the length of their decimal text: 9999999999 has 10
			// characters and passes, 10000000000 has 11 and is rejected. A minus sign counts as a
			// character, so -999999999 is the longest negative value allowed.
			if (entidade.getId_interesse().toString().length() > 10) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_oferta_curso_interesse.cadastro.tamanho.campo.id_interesse.nao.permitido"));
			}
		}
	
		if (entidade.getOferta_de_curso() != null) {
			if (entidade.getOferta_de_curso().toString().length() > 10) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_oferta_curso_interesse.cadastro.tamanho.campo.oferta_de_curso.nao.permitido"));
			}
		}
	
		if (entidade.getNome() != null) {
			// String.length counts UTF-16 code units, so text with characters outside the Basic
			// Multilingual Plane reaches the 100 limit with fewer visible characters.
			if (entidade.getNome().length() > 100) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_oferta_curso_interesse.cadastro.tamanho.campo.nome.nao.permitido"));
			}
		}
	
		if (entidade.getEmail() != null) {
			if (entidade.getEmail().length() > 100) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_oferta_curso_interesse.cadastro.tamanho.campo.email.nao.permitido"));
			}
		}
	
		if (entidade.getFone() != null) {
			if (entidade.getFone().length() > 30) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_oferta_curso_interesse.cadastro.tamanho.campo.fone.nao.permitido"));
			}
		}
	
		if (entidade.getEmail_enviado() != null) {
			// Any empty or one-character flag passes; any two-character value is rejected.
			if (entidade.getEmail_enviado().length() > 1) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_oferta_curso_interesse.cadastro.tamanho.campo.email_enviado.nao.permitido"));
			}
		}
	
		if (entidade.getId_prospecto_captacao() != null) {
			if (entidade.getId_prospecto_captacao().toString().length() > 10) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_oferta_curso_interesse.cadastro.tamanho.campo.id_prospecto_captacao.nao.permitido"));
			}
		}
	
		if (entidade.getDdd_fone() != null) {
			if (entidade.getDdd_fone().length() > 10) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_oferta_curso_interesse.cadastro.tamanho.campo.ddd_fone.nao.permitido"));
			}
		}
	
		if (entidade.getDdd_celular() != null) {
			if (entidade.getDdd_celular().length() > 10) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_oferta_curso_interesse.cadastro.tamanho.campo.ddd_celular.nao.permitido"));
			}
		}
	
		if (entidade.getCelular() != null) {
			if (entidade.getCelular().length() > 30) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_oferta_curso_interesse.cadastro.tamanho.campo.celular.nao.permitido"));
			}
		}
	
		if (entidade.getAceita_receber_msg() != null) {
			if (entidade.getAceita_receber_msg().length() > 1) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_oferta_curso_interesse.cadastro.tamanho.campo.aceita_receber_msg.nao.permitido"));
			}
		}
	
	}
	
	/**
	 * Runs the null and size checks on the entity each operation uses: the new one on insertion,
	 * the old one on removal, both on alteration. Any other operation value passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_oferta_curso_interesse entidadeVelha,  Ly_oferta_curso_interesse entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			this.validarNull(entidadeNova, false);
			this.validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// The new entity is checked before the old one, so when both are invalid the message
			// describes the new values.
			this.validarNull(entidadeNova, true);
			this.validarTamanhoCampos(entidadeNova);
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Confirms through existePK that the key is present in the repository. Insertion runs no key
	 * check here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_oferta_curso_interesse entidadeVelha, Ly_oferta_curso_interesse entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// Removal needs the old entity's key; a null key is rejected by the short-circuit ||
			// before the repository is queried.
			if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_oferta_curso_interesse.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_oferta_curso_interesse.cadastro.ofertacursointeresse.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration a null key on the new entity skips the lookup, so only a present but
			// unknown key is rejected, and both cases reuse the nao.cadastrado message.
			if (entidadeNova.getPK() != null) {
				if (!this.getRepositorio().existePK(entidadeNova.getPK(), Ly_oferta_curso_interesse.class)) {
					
					throw new LyceumException(this.getErrorMessage("lyceum.ly_oferta_curso_interesse.cadastro.ofertacursointeresse.nao.cadastrado"));
				}
			}
		}
	}
	
	/**
	 * Checks that a non-null id_prospecto_captacao refers to an existing LY_PROSPECTO_CAPTACAO row
	 * on insertion and alteration; removal and other operations run no query.
	 */
	protected void validarForeignKeyFkInteresseProspectoCaptacao(Ly_oferta_curso_interesse entidadeVelha, Ly_oferta_curso_interesse entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null reference is accepted without a query.
			if (entidadeNova.getId_prospecto_captacao() == null) {
				return;
			} else if (operacao == OperacaoDAO.ALTERACAO) {
				// On alteration an unchanged reference is accepted without a query, so only a new
				// or changed value is looked up.
				if (entidadeNova.getId_prospecto_captacao().equals(entidadeVelha.getId_prospecto_captacao())) {
					return;
				}
			}
			// DISTINCT 1 yields at most one row; the value is supplied through the params map
			// under the name used in the query, and only existeRegistroSql's true or false result
			// is used.
			String query = " SELECT DISTINCT 1 FROM LY_PROSPECTO_CAPTACAO WHERE  LY_PROSPECTO_CAPTACAO.ID_PROSPECTO_CAPTACAO = :id_prospecto_captacao ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id_prospecto_captacao", entidadeNova.getId_prospecto_captacao());
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key embeds operacao.toString().toLowerCase(); it matches a getErrorMessage
				// key only when that text is exactly insercao or alteracao, otherwise the raw key
				// becomes the exception text.
				throw new LyceumException(this.getErrorMessage("lyceum.ly_oferta_curso_interesse.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.prospectocaptacao.associado.a.ofertacursointeresse"));
			}
		}
	}
	
	/**
	 * Same steps as the prospect check, applied to oferta_de_curso against
	 * LY_OFERTA_CURSO.OFERTA_DE_CURSO: null or unchanged values skip the query, and a missing row
	 * raises the ofertacurso message for the current operation.
	 */
	protected void validarForeignKeyFkOfertacursointOfertacurso(Ly_oferta_curso_interesse entidadeVelha, Ly_oferta_curso_interesse entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getOferta_de_curso() == null) {
				return;
			} else if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getOferta_de_curso().equals(entidadeVelha.getOferta_de_curso())) {
					return;
				}
			}
			String query = " SELECT DISTINCT 1 FROM LY_OFERTA_CURSO WHERE  LY_OFERTA_CURSO.OFERTA_DE_CURSO = :oferta_de_curso ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("oferta_de_curso", entidadeNova.getOferta_de_curso());
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_oferta_curso_interesse.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.ofertacurso.associado.a.ofertacursointeresse"));
			}
		}
	}
	
	/**
	 * The prospect check runs first, so a row failing both reports the prospect message.
	 */
	@Override
	protected void validarForeignKey(Ly_oferta_curso_interesse entidadeVelha,  Ly_oferta_curso_interesse entidadeNova, OperacaoDAO operacao) {
		this.validarForeignKeyFkInteresseProspectoCaptacao(entidadeVelha, entidadeNova, operacao);
		this.validarForeignKeyFkOfertacursointOfertacurso(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Calls a_APrI_LY_OFERTA_CURSO_INTERESSE with the entity being inserted, or returns null
	 * without touching the database when existeEP does not report that procedure. Parameter 1
	 * carries the procedure's error text out, and parameters 2 to 13 are in/out, so values the
	 * procedure sets replace the entity's fields.
	 */
	@Override
	protected String executePrI(Ly_oferta_curso_interesse entidade) {
		if (!this.existeEP("a_APrI_LY_OFERTA_CURSO_INTERESSE")) {
			return null;
		}
			
		// Only the CallableStatement is closed by the try-with-resources; this method does not
		// close the connection it obtains.
		Connection conn = this.getRepositorio().getConnection();
		// This initial value is never returned: the try block either returns the procedure's text
		// or the catch throws.
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OFERTA_CURSO_INTERESSE(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			
			
			
			// Parameter 1 starts as SQL NULL and is read back after execute as the error text,
			// which stays null if the procedure does not set it.
			stmt.setString(1, null);
			// Long ids are bound as BigDecimal and the date as a Timestamp built from its epoch
			// milliseconds; null fields are sent as SQL NULL. Parameters 2 to 13 follow the order
			// of getDefinicaoColunas.
			stmt.setBigDecimal(2, entidade.getId_interesse() != null ? new java.math.BigDecimal(entidade.getId_interesse()) : null);
			stmt.setBigDecimal(3, entidade.getOferta_de_curso() != null ? new java.math.BigDecimal(entidade.getOferta_de_curso()) : null);
			stmt.setTimestamp(4, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString(5, entidade.getNome());
			stmt.setString(6, entidade.getEmail());
			stmt.setString(7, entidade.getFone());
			stmt.setString(8, entidade.getEmail_enviado());
			stmt.setBigDecimal(9, entidade.getId_prospecto_captacao() != null ? new java.math.BigDecimal(entidade.getId_prospecto_captacao()) : null);
			stmt.setString(10, entidade.getDdd_fone());
			stmt.setString(11, entidade.getDdd_celular());
			stmt.setString(12, entidade.getCelular());
			stmt.setString(13, entidade.getAceita_receber_msg());
			
			// JDBC allows registering outputs after the setters, so the set values still act as
			// inputs and 1 to 13 become in/out parameters. The out types mirror the in types, with
			// CHAR for the two one-character flags.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.CHAR);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.CHAR);
			
			
			stmt.execute();
			
			
			// Returned unchanged; interpreting a non-null text is left to the caller of
			// executePrI.
			erro = stmt.getString(1);
			
			
			
				// JDBC getLong yields 0 for an SQL NULL, so a null id returned by the procedure
				// lands on the entity as 0, not null. The same applies to parameter 3; parameter 9
				// keeps null.
				entidade.setId_interesse(stmt.getLong(2));
			
			
				entidade.setOferta_de_curso(stmt.getLong(3));
			
			
				// The date comes back as a java.sql.Timestamp object, replacing the entity's
				// earlier instance.
				entidade.setData(stmt.getTimestamp(4));
			
			
				entidade.setNome(stmt.getString(5));
			
			
				entidade.setEmail(stmt.getString(6));
			
			
				entidade.setFone(stmt.getString(7));
			
			
				entidade.setEmail_enviado(stmt.getString(8));
			
			
				// getObject is checked first, which is how this parameter avoids the 0 that
				// getLong gives for NULL.
				entidade.setId_prospecto_captacao(stmt.getObject(9) == null ? null : stmt.getLong(9));
			
			
				entidade.setDdd_fone(stmt.getString(10));
			
			
				entidade.setDdd_celular(stmt.getString(11));
			
			
				entidade.setCelular(stmt.getString(12));
			
			
				entidade.setAceita_receber_msg(stmt.getString(13));
			
			
			return erro;
		
		} catch (SQLException e) {
			// Whatever the error code, the SQLException is rethrown as TechneApplicationException
			// carrying its message alone.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		
	}
	
	/**
	 * Calls a_APoI_LY_OFERTA_CURSO_INTERESSE with the same thirteen values as executePrI, but only
	 * parameter 1 is registered as output, so the entity is left unchanged and only the error text
	 * is returned.
	 */
	@Override
	protected String executePoI(Ly_oferta_curso_interesse entidade) {
		if (!this.existeEP("a_APoI_LY_OFERTA_CURSO_INTERESSE")) {
			return null;
		}
			
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OFERTA_CURSO_INTERESSE(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			
			
			
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_interesse() != null ? new java.math.BigDecimal(entidade.getId_interesse()) : null);
			stmt.setBigDecimal(3, entidade.getOferta_de_curso() != null ? new java.math.BigDecimal(entidade.getOferta_de_curso()) : null);
			stmt.setTimestamp(4, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString(5, entidade.getNome());
			stmt.setString(6, entidade.getEmail());
			stmt.setString(7, entidade.getFone());
			stmt.setString(8, entidade.getEmail_enviado());
			stmt.setBigDecimal(9, entidade.getId_prospecto_captacao() != null ? new java.math.BigDecimal(entidade.getId_prospecto_captacao()) : null);
			stmt.setString(10, entidade.getDdd_fone());
			stmt.setString(11, entidade.getDdd_celular());
			stmt.setString(12, entidade.getCelular());
			stmt.setString(13, entidade.getAceita_receber_msg());
			
			// Parameters 2 to 13 remain plain inputs here.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			
			stmt.execute();
			
			
			erro = stmt.getString(1);
			
			
			
			return erro;
		
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		
	}
	
	/**
	 * Calls a_APrU_LY_OFERTA_CURSO_INTERESSE with 25 parameters: error text, the old row in 2 to
	 * 13, then the new row in 14 to 25, each group in getDefinicaoColunas order. The method
	 * receives the new entity first but binds the old one first. Only the new group is registered
	 * as output, so the procedure can rewrite entidadeNova but not entidadeVelha.
	 */
	@Override
	protected String executePrU(Ly_oferta_curso_interesse entidadeNova, Ly_oferta_curso_interesse entidadeVelha) {
		if (!this.existeEP("a_APrU_LY_OFERTA_CURSO_INTERESSE")) {
			return null;
		}
			
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OFERTA_CURSO_INTERESSE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			
			
			
			stmt.setString(1, null);
			// Old values are inputs only; nothing is read back from parameters 2 to 13.
			stmt.setBigDecimal(2, entidadeVelha.getId_interesse() != null ? new java.math.BigDecimal(entidadeVelha.getId_interesse()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getOferta_de_curso() != null ? new java.math.BigDecimal(entidadeVelha.getOferta_de_curso()) : null);
			stmt.setTimestamp(4, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			stmt.setString(5, entidadeVelha.getNome());
			stmt.setString(6, entidadeVelha.getEmail());
			stmt.setString(7, entidadeVelha.getFone());
			stmt.setString(8, entidadeVelha.getEmail_enviado());
			stmt.setBigDecimal(9, entidadeVelha.getId_prospecto_captacao() != null ? new java.math.BigDecimal(entidadeVelha.getId_prospecto_captacao()) : null);
			stmt.setString(10, entidadeVelha.getDdd_fone());
			stmt.setString(11, entidadeVelha.getDdd_celular());
			stmt.setString(12, entidadeVelha.getCelular());
			stmt.setString(13, entidadeVelha.getAceita_receber_msg());
			
			
			// Parameters 14 to 25 repeat the column order of 2 to 13, offset by 12: 14 is
			// id_interesse, 21 is id_prospecto_captacao and 25 is aceita_receber_msg.
			stmt.setBigDecimal(14, entidadeNova.getId_interesse() != null ? new java.math.BigDecimal(entidadeNova.getId_interesse()) : null);
			stmt.setBigDecimal(15, entidadeNova.getOferta_de_curso() != null ? new java.math.BigDecimal(entidadeNova.getOferta_de_curso()) : null);
			stmt.setTimestamp(16, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			stmt.setString(17, entidadeNova.getNome());
			stmt.setString(18, entidadeNova.getEmail());
			stmt.setString(19, entidadeNova.getFone());
			stmt.setString(20, entidadeNova.getEmail_enviado());
			stmt.setBigDecimal(21, entidadeNova.getId_prospecto_captacao() != null ? new java.math.BigDecimal(entidadeNova.getId_prospecto_captacao()) : null);
			stmt.setString(22, entidadeNova.getDdd_fone());
			stmt.setString(23, entidadeNova.getDdd_celular());
			stmt.setString(24, entidadeNova.getCelular());
			stmt.setString(25, entidadeNova.getAceita_receber_msg());
			
			// Parameter 1 plus the new-row group are the only outputs.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(15, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(16, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.CHAR);
			stmt.registerOutParameter(21, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.CHAR);
			
			stmt.execute();
			
			
			erro = stmt.getString(1);
			
			
			
				// As on insert, a NULL in 14 or 15 becomes 0 through getLong; 21 keeps null.
				entidadeNova.setId_interesse(stmt.getLong(14));
			
			
				entidadeNova.setOferta_de_curso(stmt.getLong(15));
			
			
				entidadeNova.setData(stmt.getTimestamp(16));
			
			
				entidadeNova.setNome(stmt.getString(17));
			
			
				entidadeNova.setEmail(stmt.getString(18));
			
			
				entidadeNova.setFone(stmt.getString(19));
			
			
				entidadeNova.setEmail_enviado(stmt.getString(20));
			
			
				// Checking getObject first keeps a NULL prospect id as null on the new entity.
				entidadeNova.setId_prospecto_captacao(stmt.getObject(21) == null ? null : stmt.getLong(21));
			
			
				entidadeNova.setDdd_fone(stmt.getString(22));
			
			
				entidadeNova.setDdd_celular(stmt.getString(23));
			
			
				entidadeNova.setCelular(stmt.getString(24));
			
			
				entidadeNova.setAceita_receber_msg(stmt.getString(25));
			
			
			return erro;
		
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		
	}
	
	/**
	 * Binds exactly as executePrU but registers only parameter 1, so neither entity is changed and
	 * only the error text comes back.
	 */
	@Override
	protected String executePoU(Ly_oferta_curso_interesse entidadeNova, Ly_oferta_curso_interesse entidadeVelha) {
		if (!this.existeEP("a_APoU_LY_OFERTA_CURSO_INTERESSE")) {
			return null;
		}
			
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OFERTA_CURSO_INTERESSE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			
			
			
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getId_interesse() != null ? new java.math.BigDecimal(entidadeVelha.getId_interesse()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getOferta_de_curso() != null ? new java.math.BigDecimal(entidadeVelha.getOferta_de_curso()) : null);
			stmt.setTimestamp(4, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			stmt.setString(5, entidadeVelha.getNome());
			stmt.setString(6, entidadeVelha.getEmail());
			stmt.setString(7, entidadeVelha.getFone());
			stmt.setString(8, entidadeVelha.getEmail_enviado());
			stmt.setBigDecimal(9, entidadeVelha.getId_prospecto_captacao() != null ? new java.math.BigDecimal(entidadeVelha.getId_prospecto_captacao()) : null);
			stmt.setString(10, entidadeVelha.getDdd_fone());
			stmt.setString(11, entidadeVelha.getDdd_celular());
			stmt.setString(12, entidadeVelha.getCelular());
			stmt.setString(13, entidadeVelha.getAceita_receber_msg());
			
			
			stmt.setBigDecimal(14, entidadeNova.getId_interesse() != null ? new java.math.BigDecimal(entidadeNova.getId_interesse()) : null);
			stmt.setBigDecimal(15, entidadeNova.getOferta_de_curso() != null ? new java.math.BigDecimal(entidadeNova.getOferta_de_curso()) : null);
			stmt.setTimestamp(16, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			stmt.setString(17, entidadeNova.getNome());
			stmt.setString(18, entidadeNova.getEmail());
			stmt.setString(19, entidadeNova.getFone());
			stmt.setString(20, entidadeNova.getEmail_enviado());
			stmt.setBigDecimal(21, entidadeNova.getId_prospecto_captacao() != null ? new java.math.BigDecimal(entidadeNova.getId_prospecto_captacao()) : null);
			stmt.setString(22, entidadeNova.getDdd_fone());
			stmt.setString(23, entidadeNova.getDdd_celular());
			stmt.setString(24, entidadeNova.getCelular());
			stmt.setString(25, entidadeNova.getAceita_receber_msg());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			
			
			stmt.execute();
			
			
			erro = stmt.getString(1);
			
			
			
			return erro;
		
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		
	}
	
	/**
	 * Calls a_APrD_LY_OFERTA_CURSO_INTERESSE with the entity being removed; as in executePrI all
	 * thirteen parameters are in/out, so the procedure's values are copied back onto the entity.
	 */
	@Override
	protected String executePrD(Ly_oferta_curso_interesse entidade) {
		if (!this.existeEP("a_APrD_LY_OFERTA_CURSO_INTERESSE")) {
			return null;
		}
			
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OFERTA_CURSO_INTERESSE(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			
			
			
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_interesse() != null ? new java.math.BigDecimal(entidade.getId_interesse()) : null);
			stmt.setBigDecimal(3, entidade.getOferta_de_curso() != null ? new java.math.BigDecimal(entidade.getOferta_de_curso()) : null);
			stmt.setTimestamp(4, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString(5, entidade.getNome());
			stmt.setString(6, entidade.getEmail());
			stmt.setString(7, entidade.getFone());
			stmt.setString(8, entidade.getEmail_enviado());
			stmt.setBigDecimal(9, entidade.getId_prospecto_captacao() != null ? new java.math.BigDecimal(entidade.getId_prospecto_captacao()) : null);
			stmt.setString(10, entidade.getDdd_fone());
			stmt.setString(11, entidade.getDdd_celular());
			stmt.setString(12, entidade.getCelular());
			stmt.setString(13, entidade.getAceita_receber_msg());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.CHAR);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.CHAR);
			
			stmt.execute();
			
			
			erro = stmt.getString(1);
			
			
			
				// A NULL numeric output becomes 0 here too for parameters 2 and 3; 9 keeps null.
				entidade.setId_interesse(stmt.getLong(2));
			
			
				entidade.setOferta_de_curso(stmt.getLong(3));
			
			
				entidade.setData(stmt.getTimestamp(4));
			
			
				entidade.setNome(stmt.getString(5));
			
			
				entidade.setEmail(stmt.getString(6));
			
			
				entidade.setFone(stmt.getString(7));
			
			
				entidade.setEmail_enviado(stmt.getString(8));
			
			
				entidade.setId_prospecto_captacao(stmt.getObject(9) == null ? null : stmt.getLong(9));
			
			
				entidade.setDdd_fone(stmt.getString(10));
			
			
				entidade.setDdd_celular(stmt.getString(11));
			
			
				entidade.setCelular(stmt.getString(12));
			
			
				entidade.setAceita_receber_msg(stmt.getString(13));
			
			
			return erro;
		
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		
	}
	
	/**
	 * Calls a_APoD_LY_OFERTA_CURSO_INTERESSE with the entity being removed, registering only
	 * parameter 1, so the entity is not modified and the error text is the only result.
	 */
	@Override
	protected String executePoD(Ly_oferta_curso_interesse entidade) {
		if (!this.existeEP("a_APoD_LY_OFERTA_CURSO_INTERESSE")) {
			return null;
		}
			
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OFERTA_CURSO_INTERESSE(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			
			
			
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_interesse() != null ? new java.math.BigDecimal(entidade.getId_interesse()) : null);
			stmt.setBigDecimal(3, entidade.getOferta_de_curso() != null ? new java.math.BigDecimal(entidade.getOferta_de_curso()) : null);
			stmt.setTimestamp(4, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString(5, entidade.getNome());
			stmt.setString(6, entidade.getEmail());
			stmt.setString(7, entidade.getFone());
			stmt.setString(8, entidade.getEmail_enviado());
			stmt.setBigDecimal(9, entidade.getId_prospecto_captacao() != null ? new java.math.BigDecimal(entidade.getId_prospecto_captacao()) : null);
			stmt.setString(10, entidade.getDdd_fone());
			stmt.setString(11, entidade.getDdd_celular());
			stmt.setString(12, entidade.getCelular());
			stmt.setString(13, entidade.getAceita_receber_msg());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			
			
			stmt.execute();
			
			
			// Null when the procedure leaves parameter 1 unset.
			erro = stmt.getString(1);
			
			
			
			return erro;
		
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		
	}
	
}
