/*
 * Checks and stores rows of LY_TELEFONES_EMPRESA, each identified by EMPRESA and CHAVE and
 * carrying a type, a phone number, a contact, a DDD and ten free-text fields. validarCampos,
 * validarPrimaryKey and validarForeignKey turn a bad insert, update or removal into a
 * LyceumException whose text comes from getErrorMessage. getErrorMessage prefers a MensagemLyceum
 * translation and otherwise falls back to built-in Portuguese text. The six execute methods each
 * call a stored procedure of the same suffix only when existeEP finds it, passing a leading
 * VARCHAR slot for error text followed by the sixteen column values in getDefinicaoColunas order.
 * executePrI, executePrU and executePrD copy the procedure's outputs back into the entity, while
 * the other three return only the error text; the length limits in validarTamanhoCampos equal the
 * sizes in getDefinicaoColunas, so the two must change together.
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
import techne.lyceum.nucleo.tabela.Ly_telefones_empresa;

public abstract class ServicoTelefonesEmpresaDAOBase extends ServicoDAO<Ly_telefones_empresa> {
	
		
	/**
	 * The returned table name is also embedded in each stored procedure name called below, for
	 * example a_APrI_LY_TELEFONES_EMPRESA.
	 */
	public String getTabela(){
		return "LY_TELEFONES_EMPRESA";}

	/**
	 * A new list is built on every call, one DataMap per column with the keys nomeColuna,
	 * tipoColuna and tamanhoColuna, so a caller that alters the result affects no one else. The
	 * order here (EMPRESA, CHAVE, TIPO, FONE, CONTATO, FL_FIELD_01 to FL_FIELD_10, DDD) is the
	 * same order the execute methods use for parameters 2 to 17.
	 */
	public List<DataMap> getDefinicaoColunas() {
		
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		// EMPRESA's size of 20 is the limit validarTamanhoCampos enforces, and its value is what
		// validarForeignKeyFkLyTelEmprLyEmpresa looks up in LY_EMPRESA.
		DataMap EMPRESA = new DataMap();
		EMPRESA.put("nomeColuna", "EMPRESA");
		EMPRESA.put("tipoColuna", "T_CODIGO");
		EMPRESA.put("tamanhoColuna", 20);
		listaColunas.add(EMPRESA);
		// CHAVE's size of 10 is applied in validarTamanhoCampos to the length of the key's text,
		// not to a numeric range.
		DataMap CHAVE = new DataMap();
		CHAVE.put("nomeColuna", "CHAVE");
		CHAVE.put("tipoColuna", "T_NUMERO");
		CHAVE.put("tamanhoColuna", 10);
		listaColunas.add(CHAVE);
		// TIPO is the only column typed with a plain "varchar" rather than a T_ domain name; its
		// size of 40 matches the check in validarTamanhoCampos.
		DataMap TIPO = new DataMap();
		TIPO.put("nomeColuna", "TIPO");
		TIPO.put("tipoColuna", "varchar");
		TIPO.put("tamanhoColuna", 40);
		listaColunas.add(TIPO);
		DataMap FONE = new DataMap();
		FONE.put("nomeColuna", "FONE");
		FONE.put("tipoColuna", "T_TELEFONE");
		FONE.put("tamanhoColuna", 30);
		listaColunas.add(FONE);
		DataMap CONTATO = new DataMap();
		CONTATO.put("nomeColuna", "CONTATO");
		CONTATO.put("tipoColuna", "T_ALFALARGE");
		CONTATO.put("tamanhoColuna", 100);
		listaColunas.add(CONTATO);
		// The ten FL_FIELD columns share the T_ALFAEXTRALARGE type and size 2000, and each is
		// checked against 2000 characters.
		DataMap FL_FIELD_01 = new DataMap();
		FL_FIELD_01.put("nomeColuna", "FL_FIELD_01");
		FL_FIELD_01.put("tipoColuna", "T_ALFAEXTRALARGE");
		FL_FIELD_01.put("tamanhoColuna", 2000);
		listaColunas.add(FL_FIELD_01);
		DataMap FL_FIELD_02 = new DataMap();
		FL_FIELD_02.put("nomeColuna", "FL_FIELD_02");
		FL_FIELD_02.put("tipoColuna", "T_ALFAEXTRALARGE");
		FL_FIELD_02.put("tamanhoColuna", 2000);
		listaColunas.add(FL_FIELD_02);
		DataMap FL_FIELD_03 = new DataMap();
		FL_FIELD_03.put("nomeColuna", "FL_FIELD_03");
		FL_FIELD_03.put("tipoColuna", "T_ALFAEXTRALARGE");
		FL_FIELD_03.put("tamanhoColuna", 2000);
		listaColunas.add(FL_FIELD_03);
		DataMap FL_FIELD_04 = new DataMap();
		FL_FIELD_04.put("nomeColuna", "FL_FIELD_04");
		FL_FIELD_04.put("tipoColuna", "T_ALFAEXTRALARGE");
		FL_FIELD_04.put("tamanhoColuna", 2000);
		listaColunas.add(FL_FIELD_04);
		DataMap FL_FIELD_05 = new DataMap();
		FL_FIELD_05.put("nomeColuna", "FL_FIELD_05");
		FL_FIELD_05.put("tipoColuna", "T_ALFAEXTRALARGE");
		FL_FIELD_05.put("tamanhoColuna", 2000);
		listaColunas.add(FL_FIELD_05);
		DataMap FL_FIELD_06 = new DataMap();
		FL_FIELD_06.put("nomeColuna", "FL_FIELD_06");
		FL_FIELD_06.put("tipoColuna", "T_ALFAEXTRALARGE");
		FL_FIELD_06.put("tamanhoColuna", 2000);
		listaColunas.add(FL_FIELD_06);
		DataMap FL_FIELD_07 = new DataMap();
		FL_FIELD_07.put("nomeColuna", "FL_FIELD_07");
		FL_FIELD_07.put("tipoColuna", "T_ALFAEXTRALARGE");
		FL_FIELD_07.put("tamanhoColuna", 2000);
		listaColunas.add(FL_FIELD_07);
		DataMap FL_FIELD_08 = new DataMap();
		FL_FIELD_08.put("nomeColuna", "FL_FIELD_08");
		FL_FIELD_08.put("tipoColuna", "T_ALFAEXTRALARGE");
		FL_FIELD_08.put("tamanhoColuna", 2000);
		listaColunas.add(FL_FIELD_08);
		DataMap FL_FIELD_09 = new DataMap();
		FL_FIELD_09.put("nomeColuna", "FL_FIELD_09");
		FL_FIELD_09.put("tipoColuna", "T_ALFAEXTRALARGE");
		FL_FIELD_09.put("tamanhoColuna", 2000);
		listaColunas.add(FL_FIELD_09);
		DataMap FL_FIELD_10 = new DataMap();
		FL_FIELD_10.put("nomeColuna", "FL_FIELD_10");
		FL_FIELD_10.put("tipoColuna", "T_ALFAEXTRALARGE");
		FL_FIELD_10.put("tamanhoColuna", 2000);
		listaColunas.add(FL_FIELD_10);
		// DDD is listed last, so it is parameter 17 in the single-row procedure calls and
		// parameter 33, the new row's last slot, in the update calls.
		DataMap DDD = new DataMap();
		DDD.put("nomeColuna", "DDD");
		DDD.put("tipoColuna", "T_ALFASMALL_10");
		DDD.put("tamanhoColuna", 10);
		listaColunas.add(DDD);

		return listaColunas;
	}
	
	/**
	 * Each known key is first looked up in MensagemLyceum. When the lookup returns a string equal
	 * to the key itself, no translation is taken to exist and the Portuguese default in the else
	 * branch is returned. A key outside this chain falls through and is returned unchanged. A null
	 * key fails at the first equals call with a NullPointerException.
	 */
	public String getErrorMessage(String key) {
		if (key.equals("lyceum.ly_telefones_empresa.cadastro.campo.empresa.nao.informado")){
			// On a hit, MensagemLyceum.get runs twice, once for the comparison and once for the
			// returned value.
			if (!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Campo empresa não informado.";			
		}
		else if (key.equals("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.empresa.nao.permitido")){
			if (!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Tamanho do campo empresa não permitido.";			
		}
		else if (key.equals("lyceum.ly_telefones_empresa.cadastro.campo.chave.nao.informado")){
			if (!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Campo chave não informado.";			
		}
		else if (key.equals("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.chave.nao.permitido")){
			if (!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Tamanho do campo chave não permitido.";			
		}
		else if (key.equals("lyceum.ly_telefones_empresa.cadastro.campo.tipo.nao.informado")){
			if (!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Campo tipo não informado.";			
		}
		else if (key.equals("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.tipo.nao.permitido")){
			if (!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Tamanho do campo tipo não permitido.";			
		}
		else if (key.equals("lyceum.ly_telefones_empresa.cadastro.campo.fone.nao.informado")){
			if (!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Campo fone não informado.";			
		}
		else if (key.equals("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.fone.nao.permitido")){
			if (!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Tamanho do campo fone não permitido.";			
		}
		else if (key.equals("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.contato.nao.permitido")){
			if (!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Tamanho do campo contato não permitido.";			
		}
		else if (key.equals("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.fl_field_01.nao.permitido")){
			if (!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Tamanho do campo fl_field_01 não permitido.";			
		}
		else if (key.equals("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.fl_field_02.nao.permitido")){
			if (!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Tamanho do campo fl_field_02 não permitido.";			
		}
		else if (key.equals("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.fl_field_03.nao.permitido")){
			if (!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Tamanho do campo fl_field_03 não permitido.";			
		}
		else if (key.equals("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.fl_field_04.nao.permitido")){
			if (!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Tamanho do campo fl_field_04 não permitido.";			
		}
		else if (key.equals("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.fl_field_05.nao.permitido")){
			if (!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Tamanho do campo fl_field_05 não permitido.";			
		}
		else if (key.equals("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.fl_field_06.nao.permitido")){
			if (!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Tamanho do campo fl_field_06 não permitido.";			
		}
		else if (key.equals("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.fl_field_07.nao.permitido")){
			if (!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Tamanho do campo fl_field_07 não permitido.";			
		}
		else if (key.equals("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.fl_field_08.nao.permitido")){
			if (!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Tamanho do campo fl_field_08 não permitido.";			
		}
		else if (key.equals("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.fl_field_09.nao.permitido")){
			if (!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Tamanho do campo fl_field_09 não permitido.";			
		}
		else if (key.equals("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.fl_field_10.nao.permitido")){
			if (!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Tamanho do campo fl_field_10 não permitido.";			
		}
		else if (key.equals("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.ddd.nao.permitido")){
			if (!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Tamanho do campo ddd não permitido.";			
		}		
		else if (key.equals("lyceum.ly_telefones_empresa.cadastro.telefonesempresa.nao.cadastrado")){
			if (!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "TelefonesEmpresa não cadastrado.";			
		}
		else if (key.equals("lyceum.ly_telefones_empresa.cadastro.telefonesempresa.ja.cadastrado")){
			if (!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "TelefonesEmpresa já cadastrado.";			
		}
		else if (key.equals("lyceum.ly_telefones_empresa.cadastro.insercao.nao.permitida.nao.existe.empresa.associado.a.telefonesempresa")){
			if (!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Inserção não permitida: não existe Empresa associado a TelefonesEmpresa.";			
		}
		else if (key.equals("lyceum.ly_telefones_empresa.cadastro.alteracao.nao.permitida.nao.existe.empresa.associado.a.telefonesempresa")){
			if (!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Alteração não permitida: não existe Empresa associado a TelefonesEmpresa.";			
		}		
		
		
		
		// For an unknown key, the caller's exception ends up carrying the raw key as its message.
		return key;
	}
	
	
	/**
	 * Checks stop at the first missing value, in the order empresa, chave, tipo, fone.
	 * Validacoes.ehNullOuVazio decides what counts as missing. Only chave depends on
	 * validaIdentity: validarCampos passes false for inserts, so an inserted entity without chave
	 * gets through.
	 */
	protected void validarNull(Ly_telefones_empresa entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getEmpresa())) throw new LyceumException(getErrorMessage("lyceum.ly_telefones_empresa.cadastro.campo.empresa.nao.informado"));
		// Because && is used, chave is tested for absence before validaIdentity is looked at. The
		// result is the same either way; only the order of evaluation differs.
		if (Validacoes.ehNullOuVazio(entidade.getChave()) && validaIdentity) throw new LyceumException(getErrorMessage("lyceum.ly_telefones_empresa.cadastro.campo.chave.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getTipo())) throw new LyceumException(getErrorMessage("lyceum.ly_telefones_empresa.cadastro.campo.tipo.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getFone())) throw new LyceumException(getErrorMessage("lyceum.ly_telefones_empresa.cadastro.campo.fone.nao.informado"));		
	}
	
	
	
	/**
	 * Throws on the first field longer than its limit and skips null fields, so a missing value is
	 * never a size error. The limits mirror getDefinicaoColunas: 20 for empresa, 40 for tipo, 30
	 * for fone, 100 for contato, 2000 for each FL_FIELD and 10 for ddd.
	 */
	protected void validarTamanhoCampos(Ly_telefones_empresa entidade) {
		if ((entidade.getEmpresa() != null && entidade.getEmpresa().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.empresa.nao.permitido"));
		}
		// Chave is measured by the length of its toString text. For example, 1234567890 is 10
		// characters and passes, while 12345678901 is 11 and fails. A minus sign counts toward the
		// length, so -1234567890 is also 11 and fails.
		if ((entidade.getChave() != null && entidade.getChave().toString().length() > 10)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.chave.nao.permitido"));
		}
		if ((entidade.getTipo() != null && entidade.getTipo().length() > 40)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.tipo.nao.permitido"));
		}
		if ((entidade.getFone() != null && entidade.getFone().length() > 30)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.fone.nao.permitido"));
		}
		if ((entidade.getContato() != null && entidade.getContato().length() > 100)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.contato.nao.permitido"));
		}
		// The FL_FIELD checks run in numeric order, so when several are too long, the
		// lowest-numbered one is reported.
		if ((entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}
		if ((entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}
		if ((entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}
		if ((entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}
		if ((entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}
		if ((entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}
		if ((entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}
		if ((entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}
		if ((entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}
		if ((entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}
		// DDD is checked last, so its message appears only when every earlier field is within its
		// limit.
		if ((entidade.getDdd() != null && entidade.getDdd().length() > 10)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_telefones_empresa.cadastro.tamanho.campo.ddd.nao.permitido"));
		}
	}
	
	/**
	 * The operation decides which entity is checked. An insert checks only the new entity and lets
	 * chave be absent. A removal checks only the old entity, with chave required. An update checks
	 * both with chave required. Any other operation value passes with no checks.
	 */
	@Override
	protected void validarCampos(Ly_telefones_empresa entidadeVelha, Ly_telefones_empresa entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if(operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if(operacao == OperacaoDAO.ALTERACAO) {
			// The new entity is checked before the old one, so when both are invalid, the new
			// entity's problem is the one reported.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	/**
	 * Existence of the primary key is tested through the repository. A removal fails when the old
	 * entity has no PK or its PK is not stored. An update fails only when the new PK is present
	 * and not stored, so a new entity without a PK passes. Inserts are not checked here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_telefones_empresa entidadeVelha, Ly_telefones_empresa entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The null test comes first, so existePK is never called with a null key on removal.
			if(entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_telefones_empresa.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_telefones_empresa.cadastro.telefonesempresa.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Only the new entity's key is tested on update; the old entity's key is not looked up
			// at all.
			if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_telefones_empresa.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_telefones_empresa.cadastro.telefonesempresa.nao.cadastrado"));
		}
	}
	/**
	 * Checks that the company named by the new entity exists in LY_EMPRESA, for inserts and
	 * updates only. No query runs when empresa is null. On an update, no query runs when empresa
	 * is unchanged from the old entity either, so an update that keeps the same company does not
	 * touch LY_EMPRESA.
	 */
	protected void validarForeignKeyFkLyTelEmprLyEmpresa(Ly_telefones_empresa entidadeVelha, Ly_telefones_empresa entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null company skips the lookup entirely, so this method on its own never rejects
			// it.
			if (entidadeNova.getEmpresa() == null) 
				return;
			if (operacao == OperacaoDAO.ALTERACAO) {
				// equals is called on the new value, which is known to be non-null at this point,
				// so a null old value simply counts as a change and triggers the lookup.
				if (entidadeNova.getEmpresa().equals(entidadeVelha.getEmpresa()))
					return;
			}

			// The company value is bound through the named parameter :empresa from the params map
			// rather than concatenated into the SQL text. DISTINCT 1 yields at most one row,
			// however many companies match.
			String query = " SELECT DISTINCT 1 FROM LY_EMPRESA WHERE " + " LY_EMPRESA.EMPRESA = :empresa ";
			Map<String,Object> params = new HashMap<String, Object>();
			params.put("empresa", entidadeNova.getEmpresa());
			if (!this.getRepositorio().existeRegistroSql(query.toString(),params)) {
				// The key is assembled as
				// lyceum.ly_telefones_empresa.cadastro.<operation>.nao.permitida.nao.existe.empresa.associado.a.telefonesempresa.
				// When the operation's lower-cased text is insercao or alteracao, getErrorMessage
				// finds a matching entry. Any other text reaches the exception as the raw key.
				throw new LyceumException(
						getErrorMessage("lyceum.ly_telefones_empresa.cadastro." + operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.empresa.associado.a.telefonesempresa"));
			}
		}
	}
	
	
	/**
	 * The LY_EMPRESA link is the only foreign key checked for this table; removals pass straight
	 * through because the helper acts only on inserts and updates.
	 */
	@Override
	protected void validarForeignKey(Ly_telefones_empresa entidadeVelha, Ly_telefones_empresa entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyTelEmprLyEmpresa(entidadeVelha,entidadeNova,operacao);
		
	}	

		
  /**
   * Calls a_APrI_LY_TELEFONES_EMPRESA with the entity's values and lets the procedure rewrite
   * them. It returns null without touching the entity when existeEP does not find the procedure.
   * Otherwise it returns whatever text the procedure leaves in parameter 1, which may itself be
   * null.
   */
  @Override
  protected String executePrI(Ly_telefones_empresa entidade) {
    if (!this.existeEP("a_APrI_LY_TELEFONES_EMPRESA"))
      return null;
    // The connection belongs to the repository and is not closed here. Only the CallableStatement
    // is closed, by try-with-resources.
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    // There are seventeen placeholders: slot 1 carries the error text, and slots 2 to 17 carry the
    // sixteen columns in getDefinicaoColunas order.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_TELEFONES_EMPRESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      
      // Slot 1 is sent as null and registered as output below, so it works as an in/out parameter
      // that starts empty.
      stmt.setString(1, null);
      stmt.setString(2, entidade.getEmpresa());
      // Chave goes to the NUMERIC slot as a BigDecimal built from its long value; for example, 42
      // is sent as 42. A null chave is sent as SQL NULL.
      stmt.setBigDecimal(3, entidade.getChave()!=null?new BigDecimal(entidade.getChave().longValue()):null);
      stmt.setString(4, entidade.getTipo());
      stmt.setString(5, entidade.getFone());
      stmt.setString(6, entidade.getContato());
      stmt.setString(7, entidade.getFl_field_01());
      stmt.setString(8, entidade.getFl_field_02());
      stmt.setString(9, entidade.getFl_field_03());
      stmt.setString(10, entidade.getFl_field_04());
      stmt.setString(11, entidade.getFl_field_05());
      stmt.setString(12, entidade.getFl_field_06());
      stmt.setString(13, entidade.getFl_field_07());
      stmt.setString(14, entidade.getFl_field_08());
      stmt.setString(15, entidade.getFl_field_09());
      stmt.setString(16, entidade.getFl_field_10());
      stmt.setString(17, entidade.getDdd());
      

      // Every slot is registered as output so the entity can be refreshed after execute. The types
      // mirror the inputs, with NUMERIC only for chave.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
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
      stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
      

      stmt.execute();

      // The error text is read first, but the column values are copied back whether or not any
      // error text came back.
      erro = stmt.getString(1);

      // Each setter overwrites the caller's entity with the procedure's output, so any value the
      // procedure clears or changes shows up in the object the caller holds.
      entidade.setEmpresa(stmt.getString(2));
      // A key the procedure leaves NULL stays null here. At the matching lines in executePrU and
      // executePrD, getLong reads it as 0.
      entidade.setChave(stmt.getObject(3) == null ? null : stmt.getLong(3));
      entidade.setTipo(stmt.getString(4));
      entidade.setFone(stmt.getString(5));
      entidade.setContato(stmt.getString(6));
      entidade.setFl_field_01(stmt.getString(7));
      entidade.setFl_field_02(stmt.getString(8));
      entidade.setFl_field_03(stmt.getString(9));
      entidade.setFl_field_04(stmt.getString(10));
      entidade.setFl_field_05(stmt.getString(11));
      entidade.setFl_field_06(stmt.getString(12));
      entidade.setFl_field_07(stmt.getString(13));
      entidade.setFl_field_08(stmt.getString(14));
      entidade.setFl_field_09(stmt.getString(15));
      entidade.setFl_field_10(stmt.getString(16));
      entidade.setDdd(stmt.getString(17));
      

      return erro;
    } catch (SQLException e) {
      // Any SQLException reaches the caller as a TechneApplicationException carrying only the
      // exception's message text, and the statement is still closed on the way out.
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());
      else
        throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Uses the same seventeen-slot layout as executePrI, for a_APoI_LY_TELEFONES_EMPRESA. Only slot
   * 1 is registered as output, so the entity is never modified. The result is the procedure's
   * error text, or null when existeEP does not find the procedure.
   */
  @Override
  protected String executePoI(Ly_telefones_empresa entidade) {
    if (!this.existeEP("a_APoI_LY_TELEFONES_EMPRESA"))
      return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_TELEFONES_EMPRESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      
      stmt.setString(1, null);
      stmt.setString(2, entidade.getEmpresa());
      // Chave is converted exactly as in executePrI, so both procedures receive the same numeric
      // value for the same entity.
      stmt.setBigDecimal(3, entidade.getChave()!=null?new BigDecimal(entidade.getChave().longValue()):null);
      stmt.setString(4, entidade.getTipo());
      stmt.setString(5, entidade.getFone());
      stmt.setString(6, entidade.getContato());
      stmt.setString(7, entidade.getFl_field_01());
      stmt.setString(8, entidade.getFl_field_02());
      stmt.setString(9, entidade.getFl_field_03());
      stmt.setString(10, entidade.getFl_field_04());
      stmt.setString(11, entidade.getFl_field_05());
      stmt.setString(12, entidade.getFl_field_06());
      stmt.setString(13, entidade.getFl_field_07());
      stmt.setString(14, entidade.getFl_field_08());
      stmt.setString(15, entidade.getFl_field_09());
      stmt.setString(16, entidade.getFl_field_10());
      stmt.setString(17, entidade.getDdd());
      

      // Slots 2 to 17 stay input-only, so changes the procedure makes to them, if any, are never
      // read back.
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
   * Calls a_APrU_LY_TELEFONES_EMPRESA with 33 parameters: the error slot, the old row in slots 2
   * to 17 and the new row in slots 18 to 33, each half in getDefinicaoColunas order. Only the new
   * row's slots are outputs, so the procedure can rewrite entidadeNova while entidadeVelha stays
   * as it was. The method receives (nova, velha), yet the old row is sent first.
   */
  @Override
  protected String executePrU(Ly_telefones_empresa entidadeNova, Ly_telefones_empresa entidadeVelha) {
    if (!this.existeEP("a_APrU_LY_TELEFONES_EMPRESA"))
      return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_TELEFONES_EMPRESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      
      stmt.setString(1, null);
      // The old row fills slots 2 to 17, for example the old empresa at 2 and the old ddd at 17.
      // The new row repeats the same layout 16 slots later, so the new empresa is at 18 and the
      // new chave at 19.
      stmt.setString(2, entidadeVelha.getEmpresa());
      stmt.setBigDecimal(3, entidadeVelha.getChave()!=null?new BigDecimal(entidadeVelha.getChave().longValue()):null);
      stmt.setString(4, entidadeVelha.getTipo());
      stmt.setString(5, entidadeVelha.getFone());
      stmt.setString(6, entidadeVelha.getContato());
      stmt.setString(7, entidadeVelha.getFl_field_01());
      stmt.setString(8, entidadeVelha.getFl_field_02());
      stmt.setString(9, entidadeVelha.getFl_field_03());
      stmt.setString(10, entidadeVelha.getFl_field_04());
      stmt.setString(11, entidadeVelha.getFl_field_05());
      stmt.setString(12, entidadeVelha.getFl_field_06());
      stmt.setString(13, entidadeVelha.getFl_field_07());
      stmt.setString(14, entidadeVelha.getFl_field_08());
      stmt.setString(15, entidadeVelha.getFl_field_09());
      stmt.setString(16, entidadeVelha.getFl_field_10());
      stmt.setString(17, entidadeVelha.getDdd());
      

      stmt.setString(18, entidadeNova.getEmpresa());
      stmt.setBigDecimal(19, entidadeNova.getChave()!=null?new BigDecimal(entidadeNova.getChave().longValue()):null);
      stmt.setString(20, entidadeNova.getTipo());
      stmt.setString(21, entidadeNova.getFone());
      stmt.setString(22, entidadeNova.getContato());
      stmt.setString(23, entidadeNova.getFl_field_01());
      stmt.setString(24, entidadeNova.getFl_field_02());
      stmt.setString(25, entidadeNova.getFl_field_03());
      stmt.setString(26, entidadeNova.getFl_field_04());
      stmt.setString(27, entidadeNova.getFl_field_05());
      stmt.setString(28, entidadeNova.getFl_field_06());
      stmt.setString(29, entidadeNova.getFl_field_07());
      stmt.setString(30, entidadeNova.getFl_field_08());
      stmt.setString(31, entidadeNova.getFl_field_09());
      stmt.setString(32, entidadeNova.getFl_field_10());
      stmt.setString(33, entidadeNova.getDdd());
      

      // Only slot 1 and slots 18 to 33 are registered, so the old values in slots 2 to 17 are sent
      // but never read back.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(19, java.sql.Types.NUMERIC);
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
      stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
      

      stmt.execute();

      erro = stmt.getString(1);

      // The new-row outputs are copied into entidadeNova in the same slot order they were sent,
      // from 18 for empresa through 33 for ddd.
      entidadeNova.setEmpresa(stmt.getString(18));
      entidadeNova.setChave(stmt.getLong(19));
      entidadeNova.setTipo(stmt.getString(20));
      entidadeNova.setFone(stmt.getString(21));
      entidadeNova.setContato(stmt.getString(22));
      entidadeNova.setFl_field_01(stmt.getString(23));
      entidadeNova.setFl_field_02(stmt.getString(24));
      entidadeNova.setFl_field_03(stmt.getString(25));
      entidadeNova.setFl_field_04(stmt.getString(26));
      entidadeNova.setFl_field_05(stmt.getString(27));
      entidadeNova.setFl_field_06(stmt.getString(28));
      entidadeNova.setFl_field_07(stmt.getString(29));
      entidadeNova.setFl_field_08(stmt.getString(30));
      entidadeNova.setFl_field_09(stmt.getString(31));
      entidadeNova.setFl_field_10(stmt.getString(32));
      entidadeNova.setDdd(stmt.getString(33));
      

      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());
      else
        throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Uses the same 33-slot layout as executePrU, for a_APoU_LY_TELEFONES_EMPRESA, but only the
   * error slot is registered as output. Neither entity is changed, and the method returns the
   * error text, or null when the procedure is not found.
   */
  @Override
  protected String executePoU(Ly_telefones_empresa entidadeNova, Ly_telefones_empresa entidadeVelha) {
    if (!this.existeEP("a_APoU_LY_TELEFONES_EMPRESA"))
      return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_TELEFONES_EMPRESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      
      stmt.setString(1, null);
      stmt.setString(2, entidadeVelha.getEmpresa());
      stmt.setBigDecimal(3, entidadeVelha.getChave()!=null?new BigDecimal(entidadeVelha.getChave().longValue()):null);
      stmt.setString(4, entidadeVelha.getTipo());
      stmt.setString(5, entidadeVelha.getFone());
      stmt.setString(6, entidadeVelha.getContato());
      stmt.setString(7, entidadeVelha.getFl_field_01());
      stmt.setString(8, entidadeVelha.getFl_field_02());
      stmt.setString(9, entidadeVelha.getFl_field_03());
      stmt.setString(10, entidadeVelha.getFl_field_04());
      stmt.setString(11, entidadeVelha.getFl_field_05());
      stmt.setString(12, entidadeVelha.getFl_field_06());
      stmt.setString(13, entidadeVelha.getFl_field_07());
      stmt.setString(14, entidadeVelha.getFl_field_08());
      stmt.setString(15, entidadeVelha.getFl_field_09());
      stmt.setString(16, entidadeVelha.getFl_field_10());
      stmt.setString(17, entidadeVelha.getDdd());
      

      stmt.setString(18, entidadeNova.getEmpresa());
      stmt.setBigDecimal(19, entidadeNova.getChave()!=null?new BigDecimal(entidadeNova.getChave().longValue()):null);
      stmt.setString(20, entidadeNova.getTipo());
      stmt.setString(21, entidadeNova.getFone());
      stmt.setString(22, entidadeNova.getContato());
      stmt.setString(23, entidadeNova.getFl_field_01());
      stmt.setString(24, entidadeNova.getFl_field_02());
      stmt.setString(25, entidadeNova.getFl_field_03());
      stmt.setString(26, entidadeNova.getFl_field_04());
      stmt.setString(27, entidadeNova.getFl_field_05());
      stmt.setString(28, entidadeNova.getFl_field_06());
      stmt.setString(29, entidadeNova.getFl_field_07());
      stmt.setString(30, entidadeNova.getFl_field_08());
      stmt.setString(31, entidadeNova.getFl_field_09());
      stmt.setString(32, entidadeNova.getFl_field_10());
      stmt.setString(33, entidadeNova.getDdd());
      

      // Registering only slot 1 means the procedure's view of both rows is input-only here.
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
   * Calls a_APrD_LY_TELEFONES_EMPRESA with the same seventeen-slot in/out layout as executePrI,
   * then overwrites the entity with the procedure's outputs. It returns null, leaving the entity
   * untouched, when existeEP does not find the procedure.
   */
  @Override
  protected String executePrD(Ly_telefones_empresa entidade) {
    if (!this.existeEP("a_APrD_LY_TELEFONES_EMPRESA"))
      return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_TELEFONES_EMPRESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      
      stmt.setString(1, null);
      stmt.setString(2, entidade.getEmpresa());
      stmt.setBigDecimal(3, entidade.getChave()!=null?new BigDecimal(entidade.getChave().longValue()):null);
      stmt.setString(4, entidade.getTipo());
      stmt.setString(5, entidade.getFone());
      stmt.setString(6, entidade.getContato());
      stmt.setString(7, entidade.getFl_field_01());
      stmt.setString(8, entidade.getFl_field_02());
      stmt.setString(9, entidade.getFl_field_03());
      stmt.setString(10, entidade.getFl_field_04());
      stmt.setString(11, entidade.getFl_field_05());
      stmt.setString(12, entidade.getFl_field_06());
      stmt.setString(13, entidade.getFl_field_07());
      stmt.setString(14, entidade.getFl_field_08());
      stmt.setString(15, entidade.getFl_field_09());
      stmt.setString(16, entidade.getFl_field_10());
      stmt.setString(17, entidade.getDdd());
      

      // As in executePrI, every slot is an output, so the entity passed in is refreshed from the
      // procedure before its error text is returned.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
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
      stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
      

      stmt.execute();

      erro = stmt.getString(1);

      // Copies the outputs back in slot order, from empresa at 2 to ddd at 17, overwriting the
      // caller's entity even when an error text was returned.
      entidade.setEmpresa(stmt.getString(2));
      entidade.setChave(stmt.getLong(3));
      entidade.setTipo(stmt.getString(4));
      entidade.setFone(stmt.getString(5));
      entidade.setContato(stmt.getString(6));
      entidade.setFl_field_01(stmt.getString(7));
      entidade.setFl_field_02(stmt.getString(8));
      entidade.setFl_field_03(stmt.getString(9));
      entidade.setFl_field_04(stmt.getString(10));
      entidade.setFl_field_05(stmt.getString(11));
      entidade.setFl_field_06(stmt.getString(12));
      entidade.setFl_field_07(stmt.getString(13));
      entidade.setFl_field_08(stmt.getString(14));
      entidade.setFl_field_09(stmt.getString(15));
      entidade.setFl_field_10(stmt.getString(16));
      entidade.setDdd(stmt.getString(17));
      

      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());
      else
        throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Uses the same layout as executePrD, for a_APoD_LY_TELEFONES_EMPRESA, but reads back only the
   * error text. The entity is never modified, and null is returned when the procedure is not
   * found.
   */
  @Override
  protected String executePoD(Ly_telefones_empresa entidade) {
    if (!this.existeEP("a_APoD_LY_TELEFONES_EMPRESA"))
      return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_TELEFONES_EMPRESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      
      stmt.setString(1, null);
      stmt.setString(2, entidade.getEmpresa());
      stmt.setBigDecimal(3, entidade.getChave()!=null?new BigDecimal(entidade.getChave().longValue()):null);
      stmt.setString(4, entidade.getTipo());
      stmt.setString(5, entidade.getFone());
      stmt.setString(6, entidade.getContato());
      stmt.setString(7, entidade.getFl_field_01());
      stmt.setString(8, entidade.getFl_field_02());
      stmt.setString(9, entidade.getFl_field_03());
      stmt.setString(10, entidade.getFl_field_04());
      stmt.setString(11, entidade.getFl_field_05());
      stmt.setString(12, entidade.getFl_field_06());
      stmt.setString(13, entidade.getFl_field_07());
      stmt.setString(14, entidade.getFl_field_08());
      stmt.setString(15, entidade.getFl_field_09());
      stmt.setString(16, entidade.getFl_field_10());
      stmt.setString(17, entidade.getDdd());
      

      // Only the error slot is an output, so slots 2 to 17 serve purely as inputs to the
      // procedure.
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


}
