/*
 * Maps the LY_EMAILS_BATCH table for the ServicoDAO framework. It names the table, describes its
 * 26 columns by type and size, validates an Ly_emails_batch entity, and calls optional stored
 * procedures with the entity's values. validarCampos dispatches on the OperacaoDAO value to
 * validarNull and validarTamanhoCampos, and validarPrimaryKey asks the repository whether the key
 * exists; every rejection throws a LyceumException whose text comes from getErrorMessage. Six
 * execute methods each return early when existeEP reports no procedure, then bind one message slot
 * followed by the columns in definition order, and return that message. The PrI, PrU and PrD
 * variants also copy the procedure's outputs back into an entity, so the procedure can rewrite its
 * values.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_emails_batch;

/**
 * Classe de Servico dos RNs.
 * Essa classe deve aconter todas as regras de negocio no nivel DAO.
 */
public abstract class ServicoEmailsBatchDAOBase extends ServicoDAO<Ly_emails_batch> {

	
	/**
	 * The same table name is hard-coded into each of the six procedure names below rather than
	 * derived from this value, so renaming the table means editing those strings too.
	 */
	public String getTabela() {
		return "LY_EMAILS_BATCH";
	}
    
    /**
     * Builds a new list on every call, one DataMap per column with the keys nomeColuna, tipoColuna
     * and tamanhoColuna. The order, CHAVE through FORMA_ENVIO, is the order the procedure calls
     * bind at positions 2 to 27. The sizes match the limits in validarTamanhoCampos. Adding,
     * moving or resizing a column therefore means editing this list, the validation and every
     * procedure binding together.
     */
    public List<DataMap> getDefinicaoColunas() {
    	List<DataMap> listaColunas = new ArrayList<DataMap>();
    	// map is reassigned to a fresh DataMap before each column is filled, so no two entries
    	// share one map instance even though the variable is reused.
    	DataMap map;
    	
    	
    	     // CHAVE has numeric size 10, matching the ten-character limit validarTamanhoCampos
    	     // applies to the decimal text of getChave. The procedures bind it as NUMERIC at
    	     // position 2.
    	     map = new DataMap();
    	     map.put("nomeColuna", "CHAVE");
    	     map.put("tipoColuna", "T_NUMERO");
    	     map.put("tamanhoColuna", Integer.valueOf(10));
    	     listaColunas.add(map);
    	
    	     // PESSOA is one of the three fields validarNull requires on every operation; its size
    	     // of 20 is the string length limit checked for it.
    	     map = new DataMap();
    	     map.put("nomeColuna", "PESSOA");
    	     map.put("tipoColuna", "T_CODIGO");
    	     map.put("tamanhoColuna", Integer.valueOf(20));
    	     listaColunas.add(map);
    	
    	     // EMAIL_PARA is also always required by validarNull, and its 100-character size is
    	     // enforced by validarTamanhoCampos.
    	     map = new DataMap();
    	     map.put("nomeColuna", "EMAIL_PARA");
    	     map.put("tipoColuna", "T_ALFALARGE");
    	     map.put("tamanhoColuna", Integer.valueOf(100));
    	     listaColunas.add(map);
    	
    	     map = new DataMap();
    	     map.put("nomeColuna", "TITULO_SUBJECT");
    	     map.put("tipoColuna", "T_ALFALARGE");
    	     map.put("tamanhoColuna", Integer.valueOf(100));
    	     listaColunas.add(map);
    	
    	     // MENSAGEM is the only column typed with the lower-case name text, and its size is
    	     // Integer.MAX_VALUE. The procedures register it as LONGVARCHAR rather than VARCHAR
    	     // when reading it back.
    	     map = new DataMap();
    	     map.put("nomeColuna", "MENSAGEM");
    	     map.put("tipoColuna", "text");
    	     map.put("tamanhoColuna", Integer.valueOf(Integer.MAX_VALUE));
    	     listaColunas.add(map);
    	
    	     // ANEXO allows 2000 characters, the largest explicit text limit among the columns and
    	     // checked in validarTamanhoCampos.
    	     map = new DataMap();
    	     map.put("nomeColuna", "ANEXO");
    	     map.put("tipoColuna", "T_ALFAEXTRALARGE");
    	     map.put("tamanhoColuna", Integer.valueOf(2000));
    	     listaColunas.add(map);
    	
    	     map = new DataMap();
    	     map.put("nomeColuna", "EMAIL_SERVER");
    	     map.put("tipoColuna", "T_ALFALARGE");
    	     map.put("tamanhoColuna", Integer.valueOf(100));
    	     listaColunas.add(map);
    	
    	     map = new DataMap();
    	     map.put("nomeColuna", "INSTITUICAO_EMAIL");
    	     map.put("tipoColuna", "T_ALFALARGE");
    	     map.put("tamanhoColuna", Integer.valueOf(100));
    	     listaColunas.add(map);
    	
    	     map = new DataMap();
    	     map.put("nomeColuna", "DOMINIO_ORIGEM");
    	     map.put("tipoColuna", "T_ALFALARGE");
    	     map.put("tamanhoColuna", Integer.valueOf(100));
    	     listaColunas.add(map);
    	
    	     map = new DataMap();
    	     map.put("nomeColuna", "EMAIL_LOGIN");
    	     map.put("tipoColuna", "T_ALFALARGE");
    	     map.put("tamanhoColuna", Integer.valueOf(100));
    	     listaColunas.add(map);
    	
    	     map = new DataMap();
    	     map.put("nomeColuna", "EMAIL_SENHA");
    	     map.put("tipoColuna", "T_ALFALARGE");
    	     map.put("tamanhoColuna", Integer.valueOf(100));
    	     listaColunas.add(map);
    	
    	     // ENVIADA is a one-character T_SIMNAO flag. Like the other T_SIMNAO columns, it is
    	     // bound with setString and registered as CHAR when read back.
    	     map = new DataMap();
    	     map.put("nomeColuna", "ENVIADA");
    	     map.put("tipoColuna", "T_SIMNAO");
    	     map.put("tamanhoColuna", Integer.valueOf(1));
    	     listaColunas.add(map);
    	
    	     // DATA carries size 23, but validarTamanhoCampos has no rule for date fields; the
    	     // procedures pass it as a TIMESTAMP.
    	     map = new DataMap();
    	     map.put("nomeColuna", "DATA");
    	     map.put("tipoColuna", "T_DATA");
    	     map.put("tamanhoColuna", Integer.valueOf(23));
    	     listaColunas.add(map);
    	
    	     // IP_LOCAL is typed plainly as varchar rather than one of the T_ domain names, with a
    	     // 20-character limit.
    	     map = new DataMap();
    	     map.put("nomeColuna", "IP_LOCAL");
    	     map.put("tipoColuna", "varchar");
    	     map.put("tamanhoColuna", Integer.valueOf(20));
    	     listaColunas.add(map);
    	
    	     map = new DataMap();
    	     map.put("nomeColuna", "E_DOCENTE");
    	     map.put("tipoColuna", "T_SIMNAO");
    	     map.put("tamanhoColuna", Integer.valueOf(1));
    	     listaColunas.add(map);
    	
    	     // TEMPO_TIMEOUT is the only T_NUMERO_PEQUENO column. It is bound through shortValue
    	     // and read back with getShort, and its size 3 caps the decimal text, so 999 passes
    	     // and 1000 is rejected.
    	     map = new DataMap();
    	     map.put("nomeColuna", "TEMPO_TIMEOUT");
    	     map.put("tipoColuna", "T_NUMERO_PEQUENO");
    	     map.put("tamanhoColuna", Integer.valueOf(3));
    	     listaColunas.add(map);
    	
    	     map = new DataMap();
    	     map.put("nomeColuna", "PORTA");
    	     map.put("tipoColuna", "T_NUMERO");
    	     map.put("tamanhoColuna", Integer.valueOf(10));
    	     listaColunas.add(map);
    	
    	     map = new DataMap();
    	     map.put("nomeColuna", "NUMERO_TENTATIVAS");
    	     map.put("tipoColuna", "T_NUMERO");
    	     map.put("tamanhoColuna", Integer.valueOf(10));
    	     listaColunas.add(map);
    	
    	     // DATA_ULTIMA_TENTATIVA, like DATA, has a size here but no length rule in
    	     // validarTamanhoCampos.
    	     map = new DataMap();
    	     map.put("nomeColuna", "DATA_ULTIMA_TENTATIVA");
    	     map.put("tipoColuna", "T_DATA");
    	     map.put("tamanhoColuna", Integer.valueOf(23));
    	     listaColunas.add(map);
    	
    	     map = new DataMap();
    	     map.put("nomeColuna", "MENSAGEM_ERRO");
    	     map.put("tipoColuna", "T_ALFALARGE");
    	     map.put("tamanhoColuna", Integer.valueOf(100));
    	     listaColunas.add(map);
    	
    	     map = new DataMap();
    	     map.put("nomeColuna", "UTILIZA_SSL");
    	     map.put("tipoColuna", "T_SIMNAO");
    	     map.put("tamanhoColuna", Integer.valueOf(1));
    	     listaColunas.add(map);
    	
    	     // NOME_REMETENTE is the other plain varchar column and has the largest size among the
    	     // varchar columns, 200.
    	     map = new DataMap();
    	     map.put("nomeColuna", "NOME_REMETENTE");
    	     map.put("tipoColuna", "varchar");
    	     map.put("tamanhoColuna", Integer.valueOf(200));
    	     listaColunas.add(map);
    	
    	     map = new DataMap();
    	     map.put("nomeColuna", "UTILIZA_SERV_EMAIL");
    	     map.put("tipoColuna", "T_SIMNAO");
    	     map.put("tamanhoColuna", Integer.valueOf(1));
    	     listaColunas.add(map);
    	
    	     // ANEXO_ID is the only T_NUMERO_GRANDE column. Its size 15 limits the decimal text,
    	     // so 999999999999999 passes but a sixteen-digit value fails.
    	     map = new DataMap();
    	     map.put("nomeColuna", "ANEXO_ID");
    	     map.put("tipoColuna", "T_NUMERO_GRANDE");
    	     map.put("tamanhoColuna", Integer.valueOf(15));
    	     listaColunas.add(map);
    	
    	     map = new DataMap();
    	     map.put("nomeColuna", "ORIGEM_PESSOA");
    	     map.put("tipoColuna", "T_ALFAMEDIUM");
    	     map.put("tamanhoColuna", Integer.valueOf(50));
    	     listaColunas.add(map);
    	
    	     map = new DataMap();
    	     map.put("nomeColuna", "FORMA_ENVIO");
    	     map.put("tipoColuna", "T_CODIGO");
    	     map.put("tamanhoColuna", Integer.valueOf(20));
    	     listaColunas.add(map);
    	    	
    	// The list holds 26 entries, one per procedure position from 2 to 27.
    	return listaColunas;
    }
    
    /**
     * Resolves a message key to display text. For each of the 29 keys it knows, it asks
     * MensagemLyceum for a text. If the answer differs from the key itself, that answer is
     * returned; otherwise a built-in Portuguese fallback is used. Any other key falls through
     * every test and is returned unchanged. chave must not be null, because the first test calls
     * chave.equals on it.
     */
    public String getErrorMessage(String chave){
    	
    	// A lookup result equal to the key is treated as having no translation. For example, if
    	// MensagemLyceum.get returns this exact key string, the method answers "Campo chave não
    	// informado." When a translation exists, the lookup runs twice, once to compare and once
    	// to return.
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.campo.chave.nao.informado")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "Campo chave não informado.";
    		}
    	}    	
    	
    	// Size keys exist for every non-date column. Neither DATA nor DATA_ULTIMA_TENTATIVA has a
    	// key here, matching their absence from validarTamanhoCampos.
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.tamanho.campo.chave.nao.permitido")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "Tamanho do campo chave não permitido.";
    		}
    	}    	
    	
    	// Only CHAVE, PESSOA and EMAIL_PARA have "não informado" keys, matching the three checks
    	// in validarNull.
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.campo.pessoa.nao.informado")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "Campo pessoa não informado.";
    		}
    	}    	
    	
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.tamanho.campo.pessoa.nao.permitido")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "Tamanho do campo pessoa não permitido.";
    		}
    	}    	
    	
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.campo.email_para.nao.informado")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "Campo email_para não informado.";
    		}
    	}    	
    	
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.tamanho.campo.email_para.nao.permitido")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "Tamanho do campo email_para não permitido.";
    		}
    	}    	
    	
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.tamanho.campo.titulo_subject.nao.permitido")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "Tamanho do campo titulo_subject não permitido.";
    		}
    	}    	
    	
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.tamanho.campo.mensagem.nao.permitido")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "Tamanho do campo mensagem não permitido.";
    		}
    	}    	
    	
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.tamanho.campo.anexo.nao.permitido")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "Tamanho do campo anexo não permitido.";
    		}
    	}    	
    	
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.tamanho.campo.email_server.nao.permitido")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "Tamanho do campo email_server não permitido.";
    		}
    	}    	
    	
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.tamanho.campo.instituicao_email.nao.permitido")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "Tamanho do campo instituicao_email não permitido.";
    		}
    	}    	
    	
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.tamanho.campo.dominio_origem.nao.permitido")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "Tamanho do campo dominio_origem não permitido.";
    		}
    	}    	
    	
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.tamanho.campo.email_login.nao.permitido")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "Tamanho do campo email_login não permitido.";
    		}
    	}    	
    	
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.tamanho.campo.email_senha.nao.permitido")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "Tamanho do campo email_senha não permitido.";
    		}
    	}    	
    	
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.tamanho.campo.enviada.nao.permitido")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "Tamanho do campo enviada não permitido.";
    		}
    	}    	
    	
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.tamanho.campo.ip_local.nao.permitido")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "Tamanho do campo ip_local não permitido.";
    		}
    	}    	
    	
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.tamanho.campo.e_docente.nao.permitido")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "Tamanho do campo e_docente não permitido.";
    		}
    	}    	
    	
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.tamanho.campo.tempo_timeout.nao.permitido")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "Tamanho do campo tempo_timeout não permitido.";
    		}
    	}    	
    	
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.tamanho.campo.porta.nao.permitido")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "Tamanho do campo porta não permitido.";
    		}
    	}    	
    	
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.tamanho.campo.numero_tentativas.nao.permitido")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "Tamanho do campo numero_tentativas não permitido.";
    		}
    	}    	
    	
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.tamanho.campo.mensagem_erro.nao.permitido")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "Tamanho do campo mensagem_erro não permitido.";
    		}
    	}    	
    	
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.tamanho.campo.utiliza_ssl.nao.permitido")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "Tamanho do campo utiliza_ssl não permitido.";
    		}
    	}    	
    	
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.tamanho.campo.nome_remetente.nao.permitido")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "Tamanho do campo nome_remetente não permitido.";
    		}
    	}    	
    	
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.tamanho.campo.utiliza_serv_email.nao.permitido")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "Tamanho do campo utiliza_serv_email não permitido.";
    		}
    	}    	
    	
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.tamanho.campo.anexo_id.nao.permitido")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "Tamanho do campo anexo_id não permitido.";
    		}
    	}    	
    	
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.tamanho.campo.origem_pessoa.nao.permitido")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "Tamanho do campo origem_pessoa não permitido.";
    		}
    	}    	
    	
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.tamanho.campo.forma_envio.nao.permitido")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "Tamanho do campo forma_envio não permitido.";
    		}
    	}    	
    	
    	// validarPrimaryKey raises this key, for removal or update, when the repository reports no
    	// row for the key.
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.emailsbatch.nao.cadastrado")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "EmailsBatch não cadastrado.";
    		}
    	}    	
    	
    	if (chave.equals("lyceum.ly_emails_batch.cadastro.emailsbatch.ja.cadastrado")){
    		if (!chave.equals(MensagemLyceum.get(chave))) {
    			return MensagemLyceum.get(chave);
    		}
    		else {
    			return "EmailsBatch já cadastrado.";
    		}
    	}    	    	    	
    	    	
		// An unknown key comes back verbatim, so a mistyped key in a caller shows the raw key
		// string as the exception text.
		return chave;
    }    

	/**
	 * Valida não permitir mandar null
	 * */	
	protected void validarNull(Ly_emails_batch entidade, boolean validaIdentity) {
		
		// Only three fields are mandatory. CHAVE is demanded only when validaIdentity is true:
		// validarCampos passes false for INSERCAO, so a new record may arrive without a key, while
		// REMOCAO and ALTERACAO require one. Checks run in this order and stop at the first
		// failure, so a record missing both PESSOA and EMAIL_PARA reports only PESSOA.
		if(Validacoes.ehNullOuVazio(entidade.getChave()) && validaIdentity)
			throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.campo.chave.nao.informado"));
		// PESSOA and EMAIL_PARA are required whatever validaIdentity says.
		if(Validacoes.ehNullOuVazio(entidade.getPessoa()))
			throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.campo.pessoa.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getEmail_para()))
			throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.campo.email_para.nao.informado"));
	}

	/**
	 * Valida tamanho de campos do Ly_emails_batch
	 * */	
	protected void validarTamanhoCampos(Ly_emails_batch entidade) {
		
		// Numbers are measured by the length of their decimal text, so a minus sign counts. For
		// example, 9999999999 has 10 characters and passes, 12345678901 has 11 and fails, and
		// -999999999 is exactly 10. Null fields are skipped, leaving required-ness to validarNull.
		// The first field over its limit throws, and later fields are not examined.
		if(entidade.getChave() != null && entidade.getChave().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.tamanho.campo.chave.nao.permitido"));
		if(entidade.getPessoa() != null && entidade.getPessoa().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.tamanho.campo.pessoa.nao.permitido"));
		// Text limits use String.length, which counts UTF-16 units rather than bytes, so a
		// 100-character address with accented letters still passes.
		if(entidade.getEmail_para() != null && entidade.getEmail_para().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.tamanho.campo.email_para.nao.permitido"));
		if(entidade.getTitulo_subject() != null && entidade.getTitulo_subject().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.tamanho.campo.titulo_subject.nao.permitido"));
		if(entidade.getMensagem() != null && entidade.getMensagem().length() > Integer.MAX_VALUE)
			throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.tamanho.campo.mensagem.nao.permitido"));
		if(entidade.getAnexo() != null && entidade.getAnexo().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.tamanho.campo.anexo.nao.permitido"));
		if(entidade.getEmail_server() != null && entidade.getEmail_server().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.tamanho.campo.email_server.nao.permitido"));
		if(entidade.getInstituicao_email() != null && entidade.getInstituicao_email().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.tamanho.campo.instituicao_email.nao.permitido"));
		if(entidade.getDominio_origem() != null && entidade.getDominio_origem().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.tamanho.campo.dominio_origem.nao.permitido"));
		if(entidade.getEmail_login() != null && entidade.getEmail_login().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.tamanho.campo.email_login.nao.permitido"));
		if(entidade.getEmail_senha() != null && entidade.getEmail_senha().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.tamanho.campo.email_senha.nao.permitido"));
		// The one-character flags ENVIADA, E_DOCENTE, UTILIZA_SSL and UTILIZA_SERV_EMAIL are
		// checked only for length; this method does not restrict which character they hold.
		if(entidade.getEnviada() != null && entidade.getEnviada().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.tamanho.campo.enviada.nao.permitido"));
		if(entidade.getIp_local() != null && entidade.getIp_local().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.tamanho.campo.ip_local.nao.permitido"));
		if(entidade.getE_docente() != null && entidade.getE_docente().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.tamanho.campo.e_docente.nao.permitido"));
		// TEMPO_TIMEOUT is limited to three characters of text. 120 passes, 1000 fails, and -10
		// passes because its text is exactly three characters.
		if(entidade.getTempo_timeout() != null && entidade.getTempo_timeout().toString().length() > 3)
			throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.tamanho.campo.tempo_timeout.nao.permitido"));
		if(entidade.getPorta() != null && entidade.getPorta().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.tamanho.campo.porta.nao.permitido"));
		if(entidade.getNumero_tentativas() != null && entidade.getNumero_tentativas().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.tamanho.campo.numero_tentativas.nao.permitido"));
		if(entidade.getMensagem_erro() != null && entidade.getMensagem_erro().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.tamanho.campo.mensagem_erro.nao.permitido"));
		if(entidade.getUtiliza_ssl() != null && entidade.getUtiliza_ssl().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.tamanho.campo.utiliza_ssl.nao.permitido"));
		if(entidade.getNome_remetente() != null && entidade.getNome_remetente().length() > 200)
			throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.tamanho.campo.nome_remetente.nao.permitido"));
		if(entidade.getUtiliza_serv_email() != null && entidade.getUtiliza_serv_email().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.tamanho.campo.utiliza_serv_email.nao.permitido"));
		// ANEXO_ID allows 15 characters of decimal text, the widest numeric limit in this method.
		if(entidade.getAnexo_id() != null && entidade.getAnexo_id().toString().length() > 15)
			throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.tamanho.campo.anexo_id.nao.permitido"));
		if(entidade.getOrigem_pessoa() != null && entidade.getOrigem_pessoa().length() > 50)
			throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.tamanho.campo.origem_pessoa.nao.permitido"));
		// FORMA_ENVIO is the last check. No rule follows for DATA or DATA_ULTIMA_TENTATIVA, so
		// dates are never rejected by this method.
		if(entidade.getForma_envio() != null && entidade.getForma_envio().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.tamanho.campo.forma_envio.nao.permitido"));
	}

	/**
	 * Valida Ly_emails_batch (caso implementado as regras de negocio se encontram ai)
	 * */
	@Override
	protected void validarCampos(Ly_emails_batch entidadeVelha, Ly_emails_batch entidadeNova, OperacaoDAO operacao) {
		
		// Chooses which entities to validate from the operation. INSERCAO looks only at the
		// incoming entity; REMOCAO looks only at the stored one; ALTERACAO checks both. Any other
		// OperacaoDAO value passes without any check.
		if(operacao == OperacaoDAO.INSERCAO){
			// On INSERCAO the key is not demanded, but if one is present it must still fit the
			// ten-character limit in validarTamanhoCampos.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}else if (operacao == OperacaoDAO.REMOCAO){
			// On REMOCAO only entidadeVelha is examined, and its CHAVE must be present;
			// entidadeNova is ignored.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}else if(operacao == OperacaoDAO.ALTERACAO){
			// On ALTERACAO the new entity is checked first, so its errors surface before any
			// problem in the old one. Both must carry CHAVE.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Valida PK (update e delete) do Ly_emails_batch
	 * */	
	@Override
	protected void validarPrimaryKey(Ly_emails_batch  entidadeVelha, Ly_emails_batch entidadeNova, OperacaoDAO operacao) {
		
		// On REMOCAO the old entity's PK must be non-null and must exist according to
		// getRepositorio().existePK; otherwise the "não cadastrado" message is thrown. INSERCAO
		// and any other operation are not checked here.
		if (operacao == OperacaoDAO.REMOCAO){
			if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_emails_batch.class)))
				throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.emailsbatch.nao.cadastrado"));
		}else if(operacao == OperacaoDAO.ALTERACAO){
			// On ALTERACAO only the new entity's PK is looked up, and a null PK skips the lookup
			// entirely, so this branch throws only for a non-null key the repository does not
			// know.
			if((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_emails_batch.class)))
				throw new LyceumException(getErrorMessage("lyceum.ly_emails_batch.cadastro.emailsbatch.nao.cadastrado"));
		}
	}

	
	/**
	 * Calls a_APrI_LY_EMAILS_BATCH with 27 parameters: position 1 is a message slot, and positions
	 * 2 to 27 carry the entity's columns in getDefinicaoColunas order. All 27 positions are
	 * registered as outputs. After execution the entity is overwritten field by field from them,
	 * so the procedure can supply or change values such as CHAVE. Returns the message from
	 * position 1, or null when existeEP reports the procedure absent.
	 */
	@Override
	protected String executePrI(Ly_emails_batch  entidade){
		// conn is requested from the repository only after the existence check, so an absent
		// procedure never asks for a connection.
		Connection conn = null;
		
		// se não existe a procedure, retorna sem tratar. =========================================
		if(!existeEP("a_APrI_LY_EMAILS_BATCH")) return null;

		
		
		
		// Cria uma connection =====================================================================
		conn = getRepositorio().getConnection();
		
		// The empty initial value is never returned; erro is reassigned from position 1 before the
		// return, so a procedure that leaves that slot NULL yields null.
		String erro = "";
		// The try-with-resources block closes only the CallableStatement; the connection obtained
		// above is not closed in this method. The escape lists 27 placeholders, and that count
		// must equal the highest bound position.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_EMAILS_BATCH(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			

			// Seta os valores das variaveis ===========================================================
			stmt.setString(1, null); //Mensagem de erro devolvida pela procedure.
			// Numeric fields are bound as BigDecimal built from the long value, so CHAVE 42
			// becomes a BigDecimal of 42 with scale 0. A null field binds SQL NULL rather than
			// failing on longValue.
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setString(3, entidade.getPessoa());
			stmt.setString(4, entidade.getEmail_para());
			stmt.setString(5, entidade.getTitulo_subject());
			// MENSAGEM goes in through setString even though it is read back as LONGVARCHAR; text
			// fields are passed unchanged, including null.
			stmt.setString(6, entidade.getMensagem());
			stmt.setString(7, entidade.getAnexo());
			stmt.setString(8, entidade.getEmail_server());
			stmt.setString(9, entidade.getInstituicao_email());
			stmt.setString(10, entidade.getDominio_origem());
			stmt.setString(11, entidade.getEmail_login());
			stmt.setString(12, entidade.getEmail_senha());
			stmt.setString(13, entidade.getEnviada());
			// Dates are passed as java.sql.Timestamp built from the same millisecond value. A null
			// date stays SQL NULL.
			stmt.setTimestamp(14, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString(15, entidade.getIp_local());
			stmt.setString(16, entidade.getE_docente());
			// TEMPO_TIMEOUT is converted through shortValue, which mirrors the getShort used when
			// reading position 17 back.
			stmt.setBigDecimal(17, entidade.getTempo_timeout() != null ? new BigDecimal(entidade.getTempo_timeout().shortValue()) : null);
			stmt.setBigDecimal(18, entidade.getPorta() != null ? new BigDecimal(entidade.getPorta().longValue()) : null);
			stmt.setBigDecimal(19, entidade.getNumero_tentativas() != null ? new BigDecimal(entidade.getNumero_tentativas().longValue()) : null);
			stmt.setTimestamp(20, entidade.getData_ultima_tentativa() != null ? new java.sql.Timestamp(entidade.getData_ultima_tentativa().getTime()) : null);
			stmt.setString(21, entidade.getMensagem_erro());
			stmt.setString(22, entidade.getUtiliza_ssl());
			stmt.setString(23, entidade.getNome_remetente());
			stmt.setString(24, entidade.getUtiliza_serv_email());
			stmt.setBigDecimal(25, entidade.getAnexo_id() != null ? new BigDecimal(entidade.getAnexo_id().longValue()) : null);
			stmt.setString(26, entidade.getOrigem_pessoa());
			stmt.setString(27, entidade.getForma_envio());
			
			// Seta as saidas do callableStatemed ======================================================
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Out types follow the column types: NUMERIC for numbers, VARCHAR for text, CHAR for
			// the one-character flags, TIMESTAMP for dates and LONGVARCHAR for MENSAGEM. Each
			// position read after execute must be registered here first.
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			// MENSAGEM is the one position registered as LONGVARCHAR, fitting its unbounded column
			// size.
			stmt.registerOutParameter(6, java.sql.Types.LONGVARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.CHAR);
			stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.CHAR);
			stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(18, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(19, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(20, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.CHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.CHAR);
			stmt.registerOutParameter(25, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);

			// Executa o callable statement ================================================================
			stmt.execute();
			
			// Pega a mensagem de retorno da stored procedure ==============================================
			erro = stmt.getString(1);
			
			// Pega as saidas preenchidas e joga no objeto ===============================================
			entidade.setChave(stmt.getObject(2) == null ? null : stmt.getLong(2));
			// Outputs are copied back in the same order they were bound. String and timestamp
			// positions keep SQL NULL as null because getString and getTimestamp return null for
			// it.
			entidade.setPessoa(stmt.getString(3));
			entidade.setEmail_para(stmt.getString(4));
			entidade.setTitulo_subject(stmt.getString(5));
			entidade.setMensagem(stmt.getString(6));
			entidade.setAnexo(stmt.getString(7));
			entidade.setEmail_server(stmt.getString(8));
			entidade.setInstituicao_email(stmt.getString(9));
			entidade.setDominio_origem(stmt.getString(10));
			entidade.setEmail_login(stmt.getString(11));
			entidade.setEmail_senha(stmt.getString(12));
			entidade.setEnviada(stmt.getString(13));
			// The Timestamp returned for position 14 is stored directly into DATA, replacing the
			// value the caller sent.
			entidade.setData(stmt.getTimestamp(14));
			entidade.setIp_local(stmt.getString(15));
			entidade.setE_docente(stmt.getString(16));
			// For an SQL NULL, CHAVE and the other numeric fields are checked with getObject first
			// and keep null.
			entidade.setTempo_timeout(stmt.getObject(17) == null ? null : stmt.getShort(17));
			entidade.setPorta(stmt.getObject(18) == null ? null : stmt.getLong(18));
			entidade.setNumero_tentativas(stmt.getObject(19) == null ? null : stmt.getLong(19));
			entidade.setData_ultima_tentativa(stmt.getTimestamp(20));
			entidade.setMensagem_erro(stmt.getString(21));
			entidade.setUtiliza_ssl(stmt.getString(22));
			entidade.setNome_remetente(stmt.getString(23));
			entidade.setUtiliza_serv_email(stmt.getString(24));
			entidade.setAnexo_id(stmt.getObject(25) == null ? null : stmt.getLong(25));
			entidade.setOrigem_pessoa(stmt.getString(26));
			entidade.setForma_envio(stmt.getString(27));
			// The returned text is whatever the procedure put in position 1, possibly null or
			// empty; this method does not interpret it.
			return erro;				
		} catch (SQLException e) {
			// Both branches wrap the SQLException in a TechneApplicationException built from
			// e.getMessage() alone. The vendor error code and the original exception are not
			// passed on.
			if (e.getErrorCode()>50000) 
			  throw new TechneApplicationException(e.getMessage());
			else 
			  throw new TechneApplicationException(e.getMessage());	
		}	
	}
			 
	/**
	 * Uses the same 27-parameter layout as executePrI, but registers only position 1 as output.
	 * The entity is therefore not modified, and only the procedure's message comes back, or null
	 * when the procedure is absent.
	 */
	@Override
	protected String executePoI(Ly_emails_batch  entidade){
		// The connection is again fetched only after existeEP confirms the procedure, and it is
		// not closed here.
		Connection conn = null;
		
		// se não existe a procedure, retorna sem tratar. =========================================
		if(!existeEP("a_APoI_LY_EMAILS_BATCH")) return null;

		
		
		
		// Cria uma connection =====================================================================
		conn = getRepositorio().getConnection();
		
		// erro is replaced by the value of position 1 after execute, so the empty string is never
		// what callers see.
		String erro = "";
		// The placeholder count, 27, must stay aligned with the 26 columns plus the message slot.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_EMAILS_BATCH(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			

			// Seta os valores das variaveis ===========================================================
			stmt.setString(1, null); //Mensagem de erro devolvida pela procedure.
			// CHAVE is bound exactly as in executePrI: a null key becomes SQL NULL, and otherwise
			// its long value is wrapped in a BigDecimal.
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setString(3, entidade.getPessoa());
			stmt.setString(4, entidade.getEmail_para());
			stmt.setString(5, entidade.getTitulo_subject());
			stmt.setString(6, entidade.getMensagem());
			stmt.setString(7, entidade.getAnexo());
			stmt.setString(8, entidade.getEmail_server());
			stmt.setString(9, entidade.getInstituicao_email());
			stmt.setString(10, entidade.getDominio_origem());
			stmt.setString(11, entidade.getEmail_login());
			stmt.setString(12, entidade.getEmail_senha());
			stmt.setString(13, entidade.getEnviada());
			stmt.setTimestamp(14, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString(15, entidade.getIp_local());
			stmt.setString(16, entidade.getE_docente());
			// TEMPO_TIMEOUT again passes through shortValue before becoming a BigDecimal.
			stmt.setBigDecimal(17, entidade.getTempo_timeout() != null ? new BigDecimal(entidade.getTempo_timeout().shortValue()) : null);
			stmt.setBigDecimal(18, entidade.getPorta() != null ? new BigDecimal(entidade.getPorta().longValue()) : null);
			stmt.setBigDecimal(19, entidade.getNumero_tentativas() != null ? new BigDecimal(entidade.getNumero_tentativas().longValue()) : null);
			stmt.setTimestamp(20, entidade.getData_ultima_tentativa() != null ? new java.sql.Timestamp(entidade.getData_ultima_tentativa().getTime()) : null);
			stmt.setString(21, entidade.getMensagem_erro());
			stmt.setString(22, entidade.getUtiliza_ssl());
			stmt.setString(23, entidade.getNome_remetente());
			stmt.setString(24, entidade.getUtiliza_serv_email());
			stmt.setBigDecimal(25, entidade.getAnexo_id() != null ? new BigDecimal(entidade.getAnexo_id().longValue()) : null);
			stmt.setString(26, entidade.getOrigem_pessoa());
			stmt.setString(27, entidade.getForma_envio());
			
			// Seta as saidas do callableStatemed ======================================================
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			// Executa o callable statement ================================================================
			stmt.execute();
			
			// Pega a mensagem de retorno da stored procedure ==============================================
			erro = stmt.getString(1);
			// Because positions 2 to 27 are not registered here, nothing the procedure writes to
			// them reaches the entity.
			return erro;				
		} catch (SQLException e) {
			// Any SQL failure, whatever its error code, surfaces as a TechneApplicationException
			// carrying the driver's message.
			if (e.getErrorCode()>50000) 
			  throw new TechneApplicationException(e.getMessage());
			else 
			  throw new TechneApplicationException(e.getMessage());	
		}	
	}
			 
	/**
	 * Calls a_APrU_LY_EMAILS_BATCH with 53 parameters. Position 1 is the message, positions 2 to
	 * 27 hold the old row and 28 to 53 the new row, each block in column order; a new-row position
	 * is the old one plus 26, so PESSOA sits at 3 and 29. The Java signature lists (nova, velha),
	 * but the procedure receives the old block first. Only the message and the new block are
	 * outputs, so entidadeNova is overwritten afterwards while entidadeVelha stays as passed.
	 */
	@Override
	protected String executePrU(Ly_emails_batch entidadeNova, Ly_emails_batch entidadeVelha){
		// As in the insert hooks, the connection is requested only once the procedure is known to
		// exist.
		Connection conn = null;
		
		// se não existe a procedure, retorna sem tratar. =========================================
		if(!existeEP("a_APrU_LY_EMAILS_BATCH")) return null;

		
		
		
		// Cria uma connection =====================================================================
		conn = getRepositorio().getConnection();
		
		// erro ends up holding position 1 from the procedure, or null if the procedure sets no
		// message.
		String erro = "";
		// The escape lists 53 placeholders: one message slot plus two blocks of 26 columns.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_EMAILS_BATCH(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			

			// Seta os valores das variaveis ===========================================================
			stmt.setString(1, null); //Mensagem de erro devolvida pela procedure.
			// The old block starts at position 2, sourced from entidadeVelha, using the same
			// conversions as the single-entity calls.
			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
			stmt.setString(3, entidadeVelha.getPessoa());			
			stmt.setString(4, entidadeVelha.getEmail_para());			
			stmt.setString(5, entidadeVelha.getTitulo_subject());			
			stmt.setString(6, entidadeVelha.getMensagem());			
			stmt.setString(7, entidadeVelha.getAnexo());			
			stmt.setString(8, entidadeVelha.getEmail_server());			
			stmt.setString(9, entidadeVelha.getInstituicao_email());			
			stmt.setString(10, entidadeVelha.getDominio_origem());			
			stmt.setString(11, entidadeVelha.getEmail_login());			
			stmt.setString(12, entidadeVelha.getEmail_senha());			
			stmt.setString(13, entidadeVelha.getEnviada());			
			stmt.setTimestamp(14, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);			
			stmt.setString(15, entidadeVelha.getIp_local());			
			stmt.setString(16, entidadeVelha.getE_docente());			
			// The old row's TEMPO_TIMEOUT is narrowed through shortValue like every other binding
			// of this column.
			stmt.setBigDecimal(17, entidadeVelha.getTempo_timeout() != null ? new BigDecimal(entidadeVelha.getTempo_timeout().shortValue()) : null);
			stmt.setBigDecimal(18, entidadeVelha.getPorta() != null ? new BigDecimal(entidadeVelha.getPorta().longValue()) : null);
			stmt.setBigDecimal(19, entidadeVelha.getNumero_tentativas() != null ? new BigDecimal(entidadeVelha.getNumero_tentativas().longValue()) : null);
			stmt.setTimestamp(20, entidadeVelha.getData_ultima_tentativa() != null ? new java.sql.Timestamp(entidadeVelha.getData_ultima_tentativa().getTime()) : null);			
			stmt.setString(21, entidadeVelha.getMensagem_erro());			
			stmt.setString(22, entidadeVelha.getUtiliza_ssl());			
			stmt.setString(23, entidadeVelha.getNome_remetente());			
			stmt.setString(24, entidadeVelha.getUtiliza_serv_email());			
			stmt.setBigDecimal(25, entidadeVelha.getAnexo_id() != null ? new BigDecimal(entidadeVelha.getAnexo_id().longValue()) : null);
			stmt.setString(26, entidadeVelha.getOrigem_pessoa());			
			stmt.setString(27, entidadeVelha.getForma_envio());			
			// The new block starts at position 28, offset by 26 from the matching old-row
			// position, and is sourced from entidadeNova.
			stmt.setBigDecimal(28, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null);
			stmt.setString(29, entidadeNova.getPessoa());			
			stmt.setString(30, entidadeNova.getEmail_para());			
			stmt.setString(31, entidadeNova.getTitulo_subject());			
			stmt.setString(32, entidadeNova.getMensagem());			
			stmt.setString(33, entidadeNova.getAnexo());			
			stmt.setString(34, entidadeNova.getEmail_server());			
			stmt.setString(35, entidadeNova.getInstituicao_email());			
			stmt.setString(36, entidadeNova.getDominio_origem());			
			stmt.setString(37, entidadeNova.getEmail_login());			
			stmt.setString(38, entidadeNova.getEmail_senha());			
			stmt.setString(39, entidadeNova.getEnviada());			
			stmt.setTimestamp(40, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);			
			stmt.setString(41, entidadeNova.getIp_local());			
			stmt.setString(42, entidadeNova.getE_docente());			
			// The new row's TEMPO_TIMEOUT goes to position 43, which is 17 + 26, in line with the
			// offset rule.
			stmt.setBigDecimal(43, entidadeNova.getTempo_timeout() != null ? new BigDecimal(entidadeNova.getTempo_timeout().shortValue()) : null);
			stmt.setBigDecimal(44, entidadeNova.getPorta() != null ? new BigDecimal(entidadeNova.getPorta().longValue()) : null);
			stmt.setBigDecimal(45, entidadeNova.getNumero_tentativas() != null ? new BigDecimal(entidadeNova.getNumero_tentativas().longValue()) : null);
			stmt.setTimestamp(46, entidadeNova.getData_ultima_tentativa() != null ? new java.sql.Timestamp(entidadeNova.getData_ultima_tentativa().getTime()) : null);			
			stmt.setString(47, entidadeNova.getMensagem_erro());			
			stmt.setString(48, entidadeNova.getUtiliza_ssl());			
			stmt.setString(49, entidadeNova.getNome_remetente());			
			stmt.setString(50, entidadeNova.getUtiliza_serv_email());			
			stmt.setBigDecimal(51, entidadeNova.getAnexo_id() != null ? new BigDecimal(entidadeNova.getAnexo_id().longValue()) : null);
			stmt.setString(52, entidadeNova.getOrigem_pessoa());			
			stmt.setString(53, entidadeNova.getForma_envio());			
			
			// Seta as saidas do callableStatemed ======================================================
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Positions 2 to 27 are not registered, so they act purely as inputs and the procedure
			// cannot hand back changed old values; registration starts again at 28.
			stmt.registerOutParameter(28, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
			// Position 32 is the new MENSAGEM and is registered as LONGVARCHAR, as position 6 is
			// in the single-entity calls.
			stmt.registerOutParameter(32, java.sql.Types.LONGVARCHAR);
			stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(37, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(38, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(39, java.sql.Types.CHAR);
			stmt.registerOutParameter(40, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(41, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(42, java.sql.Types.CHAR);
			stmt.registerOutParameter(43, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(44, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(45, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(46, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(47, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(48, java.sql.Types.CHAR);
			stmt.registerOutParameter(49, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(50, java.sql.Types.CHAR);
			stmt.registerOutParameter(51, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(52, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(53, java.sql.Types.VARCHAR);

			// Executa o callable statement ================================================================
			stmt.execute();
			
			// Pega a mensagem de retorno da stored procedure ==============================================
			erro = stmt.getString(1);
			
			// Pega as saidas preenchidas e joga no objeto ===============================================
			entidadeNova.setChave(stmt.getLong(28));
			// CHAVE was just read from position 28 with getLong alone, so an SQL NULL there
			// becomes 0 on entidadeNova. The string fields that follow keep null as null.
			entidadeNova.setPessoa(stmt.getString(29));
			entidadeNova.setEmail_para(stmt.getString(30));
			entidadeNova.setTitulo_subject(stmt.getString(31));
			entidadeNova.setMensagem(stmt.getString(32));
			entidadeNova.setAnexo(stmt.getString(33));
			entidadeNova.setEmail_server(stmt.getString(34));
			entidadeNova.setInstituicao_email(stmt.getString(35));
			entidadeNova.setDominio_origem(stmt.getString(36));
			entidadeNova.setEmail_login(stmt.getString(37));
			entidadeNova.setEmail_senha(stmt.getString(38));
			entidadeNova.setEnviada(stmt.getString(39));
			entidadeNova.setData(stmt.getTimestamp(40));
			entidadeNova.setIp_local(stmt.getString(41));
			entidadeNova.setE_docente(stmt.getString(42));
			// A NULL TEMPO_TIMEOUT from the procedure stays null on entidadeNova.
			entidadeNova.setTempo_timeout(stmt.getObject(43) == null ? null : stmt.getShort(43));
			// PORTA and NUMERO_TENTATIVAS are read through a getObject check, so SQL NULL stays
			// null instead of becoming 0.
			entidadeNova.setPorta(stmt.getObject(44) == null ? null : stmt.getLong(44));
			entidadeNova.setNumero_tentativas(stmt.getObject(45) == null ? null : stmt.getLong(45));
			entidadeNova.setData_ultima_tentativa(stmt.getTimestamp(46));
			entidadeNova.setMensagem_erro(stmt.getString(47));
			entidadeNova.setUtiliza_ssl(stmt.getString(48));
			entidadeNova.setNome_remetente(stmt.getString(49));
			entidadeNova.setUtiliza_serv_email(stmt.getString(50));
			// ANEXO_ID uses the same getObject guard as the other numeric outputs after CHAVE.
			entidadeNova.setAnexo_id(stmt.getObject(51) == null ? null : stmt.getLong(51));
			entidadeNova.setOrigem_pessoa(stmt.getString(52));
			entidadeNova.setForma_envio(stmt.getString(53));
			// The message from position 1 is returned after entidadeNova has been fully refreshed
			// from the outputs.
			return erro;				
		} catch (SQLException e) {
			// Either branch produces a TechneApplicationException carrying only the SQL message
			// text.
			if (e.getErrorCode()>50000) 
			  throw new TechneApplicationException(e.getMessage());
			else 
			  throw new TechneApplicationException(e.getMessage());	
		}	
	}
			 
	/**
	 * Binds the same 53 positions as executePrU, old block then new block, but registers only
	 * position 1. Neither entity is modified, and the method returns just the procedure's message,
	 * or null when the procedure is absent.
	 */
	@Override
	protected String executePoU(Ly_emails_batch entidadeNova, Ly_emails_batch entidadeVelha){
		// The connection is only requested after existeEP confirms the procedure, and this method
		// does not close it.
		Connection conn = null;
		
		// se não existe a procedure, retorna sem tratar. =========================================
		if(!existeEP("a_APoU_LY_EMAILS_BATCH")) return null;

		
		
		
		// Cria uma connection =====================================================================
		conn = getRepositorio().getConnection();
		
		// Only position 1 is read after execution, so erro is the sole result of the call.
		String erro = "";
		// The 53 placeholders must keep the old-block-then-new-block layout shared with
		// executePrU.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_EMAILS_BATCH(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			

			// Seta os valores das variaveis ===========================================================
			stmt.setString(1, null); //Mensagem de erro devolvida pela procedure.
			// The old row is bound from entidadeVelha at positions 2 to 27, with nulls becoming
			// SQL NULL.
			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
			stmt.setString(3, entidadeVelha.getPessoa());			
			stmt.setString(4, entidadeVelha.getEmail_para());			
			stmt.setString(5, entidadeVelha.getTitulo_subject());			
			stmt.setString(6, entidadeVelha.getMensagem());			
			stmt.setString(7, entidadeVelha.getAnexo());			
			stmt.setString(8, entidadeVelha.getEmail_server());			
			stmt.setString(9, entidadeVelha.getInstituicao_email());			
			stmt.setString(10, entidadeVelha.getDominio_origem());			
			stmt.setString(11, entidadeVelha.getEmail_login());			
			stmt.setString(12, entidadeVelha.getEmail_senha());			
			stmt.setString(13, entidadeVelha.getEnviada());			
			stmt.setTimestamp(14, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);			
			stmt.setString(15, entidadeVelha.getIp_local());			
			stmt.setString(16, entidadeVelha.getE_docente());			
			stmt.setBigDecimal(17, entidadeVelha.getTempo_timeout() != null ? new BigDecimal(entidadeVelha.getTempo_timeout().shortValue()) : null);
			stmt.setBigDecimal(18, entidadeVelha.getPorta() != null ? new BigDecimal(entidadeVelha.getPorta().longValue()) : null);
			stmt.setBigDecimal(19, entidadeVelha.getNumero_tentativas() != null ? new BigDecimal(entidadeVelha.getNumero_tentativas().longValue()) : null);
			stmt.setTimestamp(20, entidadeVelha.getData_ultima_tentativa() != null ? new java.sql.Timestamp(entidadeVelha.getData_ultima_tentativa().getTime()) : null);			
			stmt.setString(21, entidadeVelha.getMensagem_erro());			
			stmt.setString(22, entidadeVelha.getUtiliza_ssl());			
			stmt.setString(23, entidadeVelha.getNome_remetente());			
			stmt.setString(24, entidadeVelha.getUtiliza_serv_email());			
			stmt.setBigDecimal(25, entidadeVelha.getAnexo_id() != null ? new BigDecimal(entidadeVelha.getAnexo_id().longValue()) : null);
			stmt.setString(26, entidadeVelha.getOrigem_pessoa());			
			stmt.setString(27, entidadeVelha.getForma_envio());			
			// The new row starts at position 28 and comes from entidadeNova, offset by 26 like
			// executePrU.
			stmt.setBigDecimal(28, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null);
			stmt.setString(29, entidadeNova.getPessoa());			
			stmt.setString(30, entidadeNova.getEmail_para());			
			stmt.setString(31, entidadeNova.getTitulo_subject());			
			stmt.setString(32, entidadeNova.getMensagem());			
			stmt.setString(33, entidadeNova.getAnexo());			
			stmt.setString(34, entidadeNova.getEmail_server());			
			stmt.setString(35, entidadeNova.getInstituicao_email());			
			stmt.setString(36, entidadeNova.getDominio_origem());			
			stmt.setString(37, entidadeNova.getEmail_login());			
			stmt.setString(38, entidadeNova.getEmail_senha());			
			stmt.setString(39, entidadeNova.getEnviada());			
			stmt.setTimestamp(40, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);			
			stmt.setString(41, entidadeNova.getIp_local());			
			stmt.setString(42, entidadeNova.getE_docente());			
			stmt.setBigDecimal(43, entidadeNova.getTempo_timeout() != null ? new BigDecimal(entidadeNova.getTempo_timeout().shortValue()) : null);
			stmt.setBigDecimal(44, entidadeNova.getPorta() != null ? new BigDecimal(entidadeNova.getPorta().longValue()) : null);
			stmt.setBigDecimal(45, entidadeNova.getNumero_tentativas() != null ? new BigDecimal(entidadeNova.getNumero_tentativas().longValue()) : null);
			stmt.setTimestamp(46, entidadeNova.getData_ultima_tentativa() != null ? new java.sql.Timestamp(entidadeNova.getData_ultima_tentativa().getTime()) : null);			
			stmt.setString(47, entidadeNova.getMensagem_erro());			
			stmt.setString(48, entidadeNova.getUtiliza_ssl());			
			stmt.setString(49, entidadeNova.getNome_remetente());			
			stmt.setString(50, entidadeNova.getUtiliza_serv_email());			
			stmt.setBigDecimal(51, entidadeNova.getAnexo_id() != null ? new BigDecimal(entidadeNova.getAnexo_id().longValue()) : null);
			stmt.setString(52, entidadeNova.getOrigem_pessoa());			
			stmt.setString(53, entidadeNova.getForma_envio());			
			
			// Seta as saidas do callableStatemed ======================================================
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			// Executa o callable statement ================================================================
			stmt.execute();
			
			// Pega a mensagem de retorno da stored procedure ==============================================
			erro = stmt.getString(1);
			// No entity field is touched here; whatever the procedure does with positions 2 to 53
			// stays on the database side.
			return erro;				
		} catch (SQLException e) {
			// SQL errors are rethrown as TechneApplicationException holding e.getMessage() only.
			if (e.getErrorCode()>50000) 
			  throw new TechneApplicationException(e.getMessage());
			else 
			  throw new TechneApplicationException(e.getMessage());	
		}	
	}
			 
	/**
	 * Uses the same 27-parameter layout and full output registration as executePrI, fed from the
	 * single entity passed in. After execution that entity is overwritten from every output
	 * position, and the procedure's message is returned, or null when existeEP finds no procedure.
	 */
	@Override
	protected String executePrD(Ly_emails_batch  entidade){
		// The connection request again waits until the procedure's existence is confirmed.
		Connection conn = null;
		
		// se não existe a procedure, retorna sem tratar. =========================================
		if(!existeEP("a_APrD_LY_EMAILS_BATCH")) return null;

		
		
		
		// Cria uma connection =====================================================================
		conn = getRepositorio().getConnection();
		
		// erro is reassigned from position 1 after execute, so a NULL message slot yields a null
		// return.
		String erro = "";
		// The placeholder count must match the 26 columns plus the message slot.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_EMAILS_BATCH(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			

			// Seta os valores das variaveis ===========================================================
			stmt.setString(1, null); //Mensagem de erro devolvida pela procedure.
			// CHAVE is converted to BigDecimal when present and bound as SQL NULL when absent, as
			// in executePrI.
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setString(3, entidade.getPessoa());
			stmt.setString(4, entidade.getEmail_para());
			stmt.setString(5, entidade.getTitulo_subject());
			stmt.setString(6, entidade.getMensagem());
			stmt.setString(7, entidade.getAnexo());
			stmt.setString(8, entidade.getEmail_server());
			stmt.setString(9, entidade.getInstituicao_email());
			stmt.setString(10, entidade.getDominio_origem());
			stmt.setString(11, entidade.getEmail_login());
			stmt.setString(12, entidade.getEmail_senha());
			stmt.setString(13, entidade.getEnviada());
			stmt.setTimestamp(14, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString(15, entidade.getIp_local());
			stmt.setString(16, entidade.getE_docente());
			// TEMPO_TIMEOUT is narrowed with shortValue before binding, matching the getShort read
			// of position 17.
			stmt.setBigDecimal(17, entidade.getTempo_timeout() != null ? new BigDecimal(entidade.getTempo_timeout().shortValue()) : null);
			stmt.setBigDecimal(18, entidade.getPorta() != null ? new BigDecimal(entidade.getPorta().longValue()) : null);
			stmt.setBigDecimal(19, entidade.getNumero_tentativas() != null ? new BigDecimal(entidade.getNumero_tentativas().longValue()) : null);
			stmt.setTimestamp(20, entidade.getData_ultima_tentativa() != null ? new java.sql.Timestamp(entidade.getData_ultima_tentativa().getTime()) : null);
			stmt.setString(21, entidade.getMensagem_erro());
			stmt.setString(22, entidade.getUtiliza_ssl());
			stmt.setString(23, entidade.getNome_remetente());
			stmt.setString(24, entidade.getUtiliza_serv_email());
			stmt.setBigDecimal(25, entidade.getAnexo_id() != null ? new BigDecimal(entidade.getAnexo_id().longValue()) : null);
			stmt.setString(26, entidade.getOrigem_pessoa());
			stmt.setString(27, entidade.getForma_envio());
			
			// Seta as saidas do callableStatemed ======================================================
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Every column position is registered as output, so the procedure can return altered
			// values for the entity.
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			// MENSAGEM at position 6 is registered as LONGVARCHAR, as in the other single-entity
			// call that reads outputs.
			stmt.registerOutParameter(6, java.sql.Types.LONGVARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.CHAR);
			stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.CHAR);
			stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(18, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(19, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(20, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.CHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.CHAR);
			stmt.registerOutParameter(25, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);

			// Executa o callable statement ================================================================
			stmt.execute();
			
			// Pega a mensagem de retorno da stored procedure ==============================================
			erro = stmt.getString(1);
			
			// Pega as saidas preenchidas e joga no objeto ===============================================
			entidade.setChave(stmt.getLong(2));
			// String outputs replace the entity's fields even when the procedure returns NULL for
			// them, clearing the value the caller passed.
			entidade.setPessoa(stmt.getString(3));
			entidade.setEmail_para(stmt.getString(4));
			entidade.setTitulo_subject(stmt.getString(5));
			entidade.setMensagem(stmt.getString(6));
			entidade.setAnexo(stmt.getString(7));
			entidade.setEmail_server(stmt.getString(8));
			entidade.setInstituicao_email(stmt.getString(9));
			entidade.setDominio_origem(stmt.getString(10));
			entidade.setEmail_login(stmt.getString(11));
			entidade.setEmail_senha(stmt.getString(12));
			entidade.setEnviada(stmt.getString(13));
			entidade.setData(stmt.getTimestamp(14));
			entidade.setIp_local(stmt.getString(15));
			entidade.setE_docente(stmt.getString(16));
			// For an SQL NULL, the getLong call for CHAVE returns 0; the other numeric fields keep
			// null.
			entidade.setTempo_timeout(stmt.getObject(17) == null ? null : stmt.getShort(17));
			// PORTA and NUMERO_TENTATIVAS go through a getObject check, so an SQL NULL leaves them
			// null.
			entidade.setPorta(stmt.getObject(18) == null ? null : stmt.getLong(18));
			entidade.setNumero_tentativas(stmt.getObject(19) == null ? null : stmt.getLong(19));
			entidade.setData_ultima_tentativa(stmt.getTimestamp(20));
			entidade.setMensagem_erro(stmt.getString(21));
			entidade.setUtiliza_ssl(stmt.getString(22));
			entidade.setNome_remetente(stmt.getString(23));
			entidade.setUtiliza_serv_email(stmt.getString(24));
			// ANEXO_ID follows the same null-preserving pattern as the other numeric outputs after
			// CHAVE.
			entidade.setAnexo_id(stmt.getObject(25) == null ? null : stmt.getLong(25));
			entidade.setOrigem_pessoa(stmt.getString(26));
			entidade.setForma_envio(stmt.getString(27));
			// The entity has been refreshed from all outputs by the time the message is returned.
			return erro;				
		} catch (SQLException e) {
			// Both branches convert the SQLException into a TechneApplicationException built only
			// from its message.
			if (e.getErrorCode()>50000) 
			  throw new TechneApplicationException(e.getMessage());
			else 
			  throw new TechneApplicationException(e.getMessage());	
		}	
	}
			 
	/**
	 * Binds the same 27 positions as executePrD from the given entity, but registers only position
	 * 1. The entity is left unchanged, and the method returns the procedure's message, or null
	 * when the procedure is absent.
	 */
	@Override
	protected String executePoD(Ly_emails_batch  entidade){
		// The connection is fetched only after existeEP succeeds and is not closed in this method.
		Connection conn = null;
		
		// se não existe a procedure, retorna sem tratar. =========================================
		if(!existeEP("a_APoD_LY_EMAILS_BATCH")) return null;

		
		
		
		// Cria uma connection =====================================================================
		conn = getRepositorio().getConnection();
		
		// erro takes the value of position 1 after execute; it stays null if the procedure sets no
		// message.
		String erro = "";
		// The 27 placeholders follow the layout of the other single-entity calls.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_EMAILS_BATCH(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			

			// Seta os valores das variaveis ===========================================================
			stmt.setString(1, null); //Mensagem de erro devolvida pela procedure.
			// CHAVE is bound as a BigDecimal when present and as SQL NULL otherwise, like the
			// other numeric fields.
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setString(3, entidade.getPessoa());
			stmt.setString(4, entidade.getEmail_para());
			stmt.setString(5, entidade.getTitulo_subject());
			stmt.setString(6, entidade.getMensagem());
			stmt.setString(7, entidade.getAnexo());
			stmt.setString(8, entidade.getEmail_server());
			stmt.setString(9, entidade.getInstituicao_email());
			stmt.setString(10, entidade.getDominio_origem());
			stmt.setString(11, entidade.getEmail_login());
			stmt.setString(12, entidade.getEmail_senha());
			stmt.setString(13, entidade.getEnviada());
			stmt.setTimestamp(14, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString(15, entidade.getIp_local());
			stmt.setString(16, entidade.getE_docente());
			stmt.setBigDecimal(17, entidade.getTempo_timeout() != null ? new BigDecimal(entidade.getTempo_timeout().shortValue()) : null);
			stmt.setBigDecimal(18, entidade.getPorta() != null ? new BigDecimal(entidade.getPorta().longValue()) : null);
			stmt.setBigDecimal(19, entidade.getNumero_tentativas() != null ? new BigDecimal(entidade.getNumero_tentativas().longValue()) : null);
			stmt.setTimestamp(20, entidade.getData_ultima_tentativa() != null ? new java.sql.Timestamp(entidade.getData_ultima_tentativa().getTime()) : null);
			stmt.setString(21, entidade.getMensagem_erro());
			stmt.setString(22, entidade.getUtiliza_ssl());
			stmt.setString(23, entidade.getNome_remetente());
			stmt.setString(24, entidade.getUtiliza_serv_email());
			stmt.setBigDecimal(25, entidade.getAnexo_id() != null ? new BigDecimal(entidade.getAnexo_id().longValue()) : null);
			stmt.setString(26, entidade.getOrigem_pessoa());
			stmt.setString(27, entidade.getForma_envio());
			
			// Seta as saidas do callableStatemed ======================================================
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			// Executa o callable statement ================================================================
			stmt.execute();
			
			// Pega a mensagem de retorno da stored procedure ==============================================
			erro = stmt.getString(1);
			// Only the message is read back, so this call cannot change the entity passed in.
			return erro;				
		} catch (SQLException e) {
			// Any SQLException becomes a TechneApplicationException with the driver's message.
			if (e.getErrorCode()>50000) 
			  throw new TechneApplicationException(e.getMessage());
			else 
			  throw new TechneApplicationException(e.getMessage());	
		}	
	}
			 
}
