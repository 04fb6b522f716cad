/*
 * Maps the LY_EMAILS_AUTOMATICO table for a generic DAO base and adds the checks and
 * stored-procedure calls around each write. validarCampos and validarPrimaryKey reject bad
 * entities with a LyceumException whose text comes from getErrorMessage. Six execute methods each
 * call a same-named procedure, but only when existeEP reports that it exists, passing every column
 * as a parameter. The three Pr variants copy the procedure's output back into the entity, while
 * the three Po variants read only the error text in parameter 1. Every method works on the
 * Ly_emails_automatico passed in and keeps no state of its own.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_emails_automatico;

/**
 * Abstract and generic over Ly_emails_automatico, so concrete DAOs inherit these overrides and the
 * framework in ServicoDAO decides when each one runs.
 */
public abstract class ServicoEmailsAutomaticoDAOBase extends ServicoDAO<Ly_emails_automatico> {

    /**
     * Upper-case physical table name, matching the table part of the procedure names used below.
     */
    public String getTabela() {
      return "LY_EMAILS_AUTOMATICO";
    }

    /**
     * Builds a fresh list on each call with one DataMap per column, holding nomeColuna, tipoColuna
     * and tamanhoColuna, in the same order as procedure parameters 2 to 9.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap chave = new DataMap();
        chave.put("nomeColuna", "CHAVE");
        chave.put("tipoColuna", "T_NUMERO");
        // Size 10 for CHAVE is the digit limit that validarTamanhoCampos checks on the key's
        // decimal text.
        chave.put("tamanhoColuna", 10);
        listaColunas.add(chave);
        DataMap codigo = new DataMap();
        codigo.put("nomeColuna", "CODIGO");
        codigo.put("tipoColuna", "T_CODIGO");
        codigo.put("tamanhoColuna", 20);
        listaColunas.add(codigo);
        DataMap titulo = new DataMap();
        titulo.put("nomeColuna", "TITULO");
        titulo.put("tipoColuna", "T_ALFALARGE");
        titulo.put("tamanhoColuna", 100);
        listaColunas.add(titulo);
        DataMap mensagem = new DataMap();
        mensagem.put("nomeColuna", "MENSAGEM");
        // MENSAGEM uses the plain type name "varchar" rather than a T_ domain; its 4000 size
        // matches the length check on getMensagem.
        mensagem.put("tipoColuna", "varchar");
        mensagem.put("tamanhoColuna", 4000);
        listaColunas.add(mensagem);
        DataMap query = new DataMap();
        query.put("nomeColuna", "QUERY");
        query.put("tipoColuna", "T_ALFAEXTRALARGE");
        query.put("tamanhoColuna", 2000);
        listaColunas.add(query);
        // Both date columns declare size 23, but validarTamanhoCampos applies no length check to
        // dates.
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
        DataMap periodicidade = new DataMap();
        periodicidade.put("nomeColuna", "PERIODICIDADE");
        periodicidade.put("tipoColuna", "T_CODIGO");
        periodicidade.put("tamanhoColuna", 20);
        listaColunas.add(periodicidade);
      return listaColunas;
    }

    /**
     * Resolves a message key to display text: for each known key it asks MensagemLyceum for a
     * translation and uses it when the result differs from the key itself. Otherwise it falls back
     * to a fixed Portuguese sentence. For example, if the lookup for the codigo key returns that
     * same key, the caller gets "Campo codigo não informado.". chave must not be null, because
     * equals is called on it.
     */
    public String getErrorMessage(String chave) {
    	// The check "lookup result equals the key" is how this code detects that MensagemLyceum
    	// has no entry; the lookup runs a second time when a translation is returned.
    	if( chave.equals("lyceum.ly_emails_automatico.cadastro.campo.chave.nao.informado") ) {
    		if( !chave.equals(MensagemLyceum.get(chave)) )
    			return MensagemLyceum.get(chave);
    		else
    			return "Campo chave não informado.";
    	} else if( chave.equals("lyceum.ly_emails_automatico.cadastro.tamanho.campo.chave.nao.permitido") ) {
    		if( !chave.equals(MensagemLyceum.get(chave)) )
    			return MensagemLyceum.get(chave);
    		else
    			return "Tamanho do campo chave não permitido.";
    	} else if( chave.equals("lyceum.ly_emails_automatico.cadastro.campo.codigo.nao.informado") ) {
    		if( !chave.equals(MensagemLyceum.get(chave)) )
    			return MensagemLyceum.get(chave);
    		else
    			return "Campo codigo não informado.";
    	} else if( chave.equals("lyceum.ly_emails_automatico.cadastro.tamanho.campo.codigo.nao.permitido") ) {
    		if( !chave.equals(MensagemLyceum.get(chave)) )
    			return MensagemLyceum.get(chave);
    		else
    			return "Tamanho do campo codigo não permitido.";
    	} else if( chave.equals("lyceum.ly_emails_automatico.cadastro.campo.titulo.nao.informado") ) {
    		if( !chave.equals(MensagemLyceum.get(chave)) )
    			return MensagemLyceum.get(chave);
    		else
    			return "Campo titulo não informado.";
    	} else if( chave.equals("lyceum.ly_emails_automatico.cadastro.tamanho.campo.titulo.nao.permitido") ) {
    		if( !chave.equals(MensagemLyceum.get(chave)) )
    			return MensagemLyceum.get(chave);
    		else
    			return "Tamanho do campo titulo não permitido.";
    	} else if( chave.equals("lyceum.ly_emails_automatico.cadastro.campo.mensagem.nao.informado") ) {
    		if( !chave.equals(MensagemLyceum.get(chave)) )
    			return MensagemLyceum.get(chave);
    		else
    			return "Campo mensagem não informado.";
    	} else if( chave.equals("lyceum.ly_emails_automatico.cadastro.tamanho.campo.mensagem.nao.permitido") ) {
    		if( !chave.equals(MensagemLyceum.get(chave)) )
    			return MensagemLyceum.get(chave);
    		else
    			return "Tamanho do campo mensagem não permitido.";
    	} else if( chave.equals("lyceum.ly_emails_automatico.cadastro.campo.query.nao.informado") ) {
    		if( !chave.equals(MensagemLyceum.get(chave)) )
    			return MensagemLyceum.get(chave);
    		else
    			return "Campo query não informado.";
    	} else if( chave.equals("lyceum.ly_emails_automatico.cadastro.tamanho.campo.query.nao.permitido") ) {
    		if( !chave.equals(MensagemLyceum.get(chave)) )
    			return MensagemLyceum.get(chave);
    		else
    			return "Tamanho do campo query não permitido.";
    	} else if( chave.equals("lyceum.ly_emails_automatico.cadastro.campo.dt_inicio.nao.informado") ) {
    		if( !chave.equals(MensagemLyceum.get(chave)) )
    			return MensagemLyceum.get(chave);
    		else
    			return "Campo dt_inicio não informado.";
    	} else if( chave.equals("lyceum.ly_emails_automatico.cadastro.campo.periodicidade.nao.informado") ) {
    		if( !chave.equals(MensagemLyceum.get(chave)) )
    			return MensagemLyceum.get(chave);
    		else
    			return "Campo periodicidade não informado.";
    	} else if( chave.equals("lyceum.ly_emails_automatico.cadastro.tamanho.campo.periodicidade.nao.permitido") ) {
    		if( !chave.equals(MensagemLyceum.get(chave)) )
    			return MensagemLyceum.get(chave);
    		else
    			return "Tamanho do campo periodicidade não permitido.";
    	} else if( chave.equals("lyceum.ly_emails_automatico.cadastro.emailsautomatico.nao.cadastrado") ) {
    		if( !chave.equals(MensagemLyceum.get(chave)) )
    			return MensagemLyceum.get(chave);
    		else
    			return "EmailsAutomatico não cadastrado.";
    	} else if( chave.equals("lyceum.ly_emails_automatico.cadastro.emailsautomatico.ja.cadastrado") ) {
    		if( !chave.equals(MensagemLyceum.get(chave)) )
    			return MensagemLyceum.get(chave);
    		else
    			return "EmailsAutomatico já cadastrado.";
    	}
    	// Keys not matched above are returned unchanged, so a caller may see the raw key as its
    	// message.
    	return chave;
    }
    
    /**
     * Throws on the first required field that Validacoes.ehNullOuVazio reports as missing, in
     * column order, so only one message is raised even when several fields are blank.
     */
    protected void validarNull(Ly_emails_automatico entidade, boolean validaIdentity){
        // The key is required only when validaIdentity is true; insertion passes false, so a new
        // row may arrive without CHAVE.
        if( Validacoes.ehNullOuVazio(entidade.getChave()) && validaIdentity)
                throw new LyceumException(getErrorMessage("lyceum.ly_emails_automatico.cadastro.campo.chave.nao.informado"));
        if( Validacoes.ehNullOuVazio(entidade.getCodigo()))
                throw new LyceumException(getErrorMessage("lyceum.ly_emails_automatico.cadastro.campo.codigo.nao.informado"));
        if( Validacoes.ehNullOuVazio(entidade.getTitulo()))
                throw new LyceumException(getErrorMessage("lyceum.ly_emails_automatico.cadastro.campo.titulo.nao.informado"));
        if( Validacoes.ehNullOuVazio(entidade.getMensagem()))
                throw new LyceumException(getErrorMessage("lyceum.ly_emails_automatico.cadastro.campo.mensagem.nao.informado"));
        if( Validacoes.ehNullOuVazio(entidade.getQuery()))
                throw new LyceumException(getErrorMessage("lyceum.ly_emails_automatico.cadastro.campo.query.nao.informado"));
        if( Validacoes.ehNullOuVazio(entidade.getDt_inicio()))
                throw new LyceumException(getErrorMessage("lyceum.ly_emails_automatico.cadastro.campo.dt_inicio.nao.informado"));
        // DT_FIM is never checked here, so it is the only optional column.
        if( Validacoes.ehNullOuVazio(entidade.getPeriodicidade()))
                throw new LyceumException(getErrorMessage("lyceum.ly_emails_automatico.cadastro.campo.periodicidade.nao.informado"));
    }

    /**
     * Rejects values longer than the sizes declared in getDefinicaoColunas; null fields are
     * skipped because validarNull handles them.
     */
    protected void validarTamanhoCampos(Ly_emails_automatico entidade){
        // The key is measured by its decimal text, so 12345678901 has 11 characters and fails,
        // while 9999999999 passes; a minus sign counts as one character.
        if( entidade.getChave() != null && entidade.getChave().toString().length() > 10 )
            throw new LyceumException(getErrorMessage("lyceum.ly_emails_automatico.cadastro.tamanho.campo.chave.nao.permitido"));
        if( entidade.getCodigo() != null && entidade.getCodigo().length() > 20 )
            throw new LyceumException(getErrorMessage("lyceum.ly_emails_automatico.cadastro.tamanho.campo.codigo.nao.permitido"));
        if( entidade.getTitulo() != null && entidade.getTitulo().length() > 100 )
            throw new LyceumException(getErrorMessage("lyceum.ly_emails_automatico.cadastro.tamanho.campo.titulo.nao.permitido"));
        if( entidade.getMensagem() != null && entidade.getMensagem().length() > 4000 )
            throw new LyceumException(getErrorMessage("lyceum.ly_emails_automatico.cadastro.tamanho.campo.mensagem.nao.permitido"));
        if( entidade.getQuery() != null && entidade.getQuery().length() > 2000 )
            throw new LyceumException(getErrorMessage("lyceum.ly_emails_automatico.cadastro.tamanho.campo.query.nao.permitido"));
        if( entidade.getPeriodicidade() != null && entidade.getPeriodicidade().length() > 20 )
            throw new LyceumException(getErrorMessage("lyceum.ly_emails_automatico.cadastro.tamanho.campo.periodicidade.nao.permitido"));
    }

    /**
     * Chooses which entity to check by operation: insertion checks only the new one without the
     * key, removal checks only the old one, and alteration checks both with the key. Any other
     * OperacaoDAO value is not validated here.
     */
    @Override   protected void validarCampos(Ly_emails_automatico entidadeVelha, Ly_emails_automatico entidadeNova, OperacaoDAO operacao){
        if( operacao == OperacaoDAO.INSERCAO ) {
            validarNull(entidadeNova,false);
            validarTamanhoCampos(entidadeNova);
        } else if ( operacao == OperacaoDAO.REMOCAO ) {
            validarNull(entidadeVelha,true);
            validarTamanhoCampos(entidadeVelha);
        } else if ( operacao == OperacaoDAO.ALTERACAO ) {
            validarNull(entidadeNova,true);
            validarTamanhoCampos(entidadeNova);
            // On alteration the old entity must also be complete and within limits, not only the
            // replacement.
            validarNull(entidadeVelha,true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Removal fails when the old entity has no PK or the repository has no row for it. Alteration
     * fails only when the new PK is set and missing from the repository. Insertion is never
     * checked here.
     */
    @Override   protected void validarPrimaryKey(Ly_emails_automatico entidadeVelha, Ly_emails_automatico entidadeNova, OperacaoDAO op){
        if( op == OperacaoDAO.REMOCAO && (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(),Ly_emails_automatico.class)))
            throw new LyceumException(getErrorMessage("lyceum.ly_emails_automatico.cadastro.emailsautomatico.nao.cadastrado"));
        if( op == OperacaoDAO.ALTERACAO && entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(),Ly_emails_automatico.class))
            throw new LyceumException(getErrorMessage("lyceum.ly_emails_automatico.cadastro.emailsautomatico.nao.cadastrado"));
    }

    /**
     * Returns null without any database work when existeEP reports that the procedure is absent.
     * Otherwise it returns the text of parameter 1, and the entity holds whatever values the
     * procedure left in parameters 2 to 9.
     */
    @Override   protected String executePrI(Ly_emails_automatico entidade) {
        if(!existeEP("a_APrI_LY_EMAILS_AUTOMATICO"))
        	return null;
    	Connection conn = getRepositorio().getConnection();
    	String erro="";
    	// Parameter 1 carries the error text and parameters 2 to 9 follow the column order of
    	// getDefinicaoColunas; the try-with-resources closes the statement, but not the connection
    	// taken from the repository.
    	try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_EMAILS_AUTOMATICO(?,?,?,?,?,?,?,?,?)}")){
    		// Sent as SQL NULL and then registered as an output below, which makes it an in-out
    		// slot for the procedure's message.
    		stmt.setString(1,null);
    		// The Long key is widened to BigDecimal to match the NUMERIC type registered for the
    		// same slot.
    		stmt.setBigDecimal(2,entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()):null);
    		stmt.setString(3,entidade.getCodigo());
    		stmt.setString(4,entidade.getTitulo());
    		stmt.setString(5,entidade.getMensagem());
    		stmt.setString(6,entidade.getQuery());
    		// java.sql.Timestamp is built from the full millisecond value of the entity's date. A
    		// null date is passed as SQL NULL.
    		stmt.setTimestamp(7,entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()):null);
    		stmt.setTimestamp(8,entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()):null);
    		stmt.setString(9,entidade.getPeriodicidade());
    		// Registering the slots that were already set makes all nine in-out, so the procedure
    		// can rewrite any column before the row is stored.
    		stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
    		stmt.registerOutParameter(2,java.sql.Types.NUMERIC);
    		stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
    		stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
    		stmt.registerOutParameter(5,java.sql.Types.VARCHAR);
    		stmt.registerOutParameter(6,java.sql.Types.VARCHAR);
    		stmt.registerOutParameter(7,java.sql.Types.TIMESTAMP);
    		stmt.registerOutParameter(8,java.sql.Types.TIMESTAMP);
    		stmt.registerOutParameter(9,java.sql.Types.VARCHAR);
    		stmt.execute();
    		// An empty or null string here is what callers of this method receive when the
    		// procedure reports nothing.
    		erro = stmt.getString(1);
    		// getLong returns 0 when the procedure leaves the key as SQL NULL, so the entity's key
    		// becomes 0 rather than null.
    		entidade.setChave(stmt.getLong(2));
    		entidade.setCodigo(stmt.getString(3));
    		entidade.setTitulo(stmt.getString(4));
    		entidade.setMensagem(stmt.getString(5));
    		entidade.setQuery(stmt.getString(6));
    		entidade.setDt_inicio(stmt.getTimestamp(7));
    		entidade.setDt_fim(stmt.getTimestamp(8));
    		entidade.setPeriodicidade(stmt.getString(9));
    		return erro;
    	} catch ( SQLException e) {
    		// Every SQLException becomes a TechneApplicationException carrying the driver's
    		// message, whatever its error code.
    		if( e.getErrorCode() > 50000)
    			throw new TechneApplicationException(e.getMessage());
    		else
    			throw new TechneApplicationException(e.getMessage());
    	}
    }

    /**
     * Sends the same nine values as executePrI, but only slot 1 is an output, so the entity is
     * left unchanged and only the error text comes back.
     */
    @Override   protected String executePoI(Ly_emails_automatico entidade) {
        if(!existeEP("a_APoI_LY_EMAILS_AUTOMATICO"))
        	return null;
    	Connection conn = getRepositorio().getConnection();
    	String erro="";
    	try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_EMAILS_AUTOMATICO(?,?,?,?,?,?,?,?,?)}")){
    		stmt.setString(1,null);
    		stmt.setBigDecimal(2,entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()):null);
    		stmt.setString(3,entidade.getCodigo());
    		stmt.setString(4,entidade.getTitulo());
    		stmt.setString(5,entidade.getMensagem());
    		stmt.setString(6,entidade.getQuery());
    		stmt.setTimestamp(7,entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()):null);
    		stmt.setTimestamp(8,entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()):null);
    		stmt.setString(9,entidade.getPeriodicidade());
    		stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
    		stmt.execute();
    		erro = stmt.getString(1);
    		return erro;
    	} catch ( SQLException e) {
    		if( e.getErrorCode() > 50000)
    			throw new TechneApplicationException(e.getMessage());
    		else
    			throw new TechneApplicationException(e.getMessage());
    	}
    }

    /**
     * Uses 17 parameters: slot 1 for the error text, slots 2 to 9 for the old entity and slots 10
     * to 17 for the new one, each block in column order.
     */
    @Override   protected String executePrU(Ly_emails_automatico entidadeNova, Ly_emails_automatico entidadeVelha) {
        if(!existeEP("a_APrU_LY_EMAILS_AUTOMATICO"))
        	return null;
        Connection conn = getRepositorio().getConnection();
    	String erro="";
    	try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_EMAILS_AUTOMATICO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
    		stmt.setString(1,null);
    		stmt.setBigDecimal(2,entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()):null);
    		stmt.setString(3,entidadeVelha.getCodigo());
    		stmt.setString(4,entidadeVelha.getTitulo());
    		stmt.setString(5,entidadeVelha.getMensagem());
    		stmt.setString(6,entidadeVelha.getQuery());
    		stmt.setTimestamp(7,entidadeVelha.getDt_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()):null);
    		stmt.setTimestamp(8,entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()):null);
    		stmt.setString(9,entidadeVelha.getPeriodicidade());
    		stmt.setBigDecimal(10,entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()):null);
    		stmt.setString(11,entidadeNova.getCodigo());
    		stmt.setString(12,entidadeNova.getTitulo());
    		stmt.setString(13,entidadeNova.getMensagem());
    		stmt.setString(14,entidadeNova.getQuery());
    		stmt.setTimestamp(15,entidadeNova.getDt_inicio() != null ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()):null);
    		stmt.setTimestamp(16,entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()):null);
    		stmt.setString(17,entidadeNova.getPeriodicidade());
    		stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
    		// Only the new block is registered as output, so the procedure can adjust the
    		// replacement values but the old entity is never rewritten.
    		stmt.registerOutParameter(10,java.sql.Types.NUMERIC);
    		stmt.registerOutParameter(11,java.sql.Types.VARCHAR);
    		stmt.registerOutParameter(12,java.sql.Types.VARCHAR);
    		stmt.registerOutParameter(13,java.sql.Types.VARCHAR);
    		stmt.registerOutParameter(14,java.sql.Types.VARCHAR);
    		stmt.registerOutParameter(15,java.sql.Types.TIMESTAMP);
    		stmt.registerOutParameter(16,java.sql.Types.TIMESTAMP);
    		stmt.registerOutParameter(17,java.sql.Types.VARCHAR);
    		stmt.execute();
    		erro = stmt.getString(1);
    		// As in executePrI, a NULL key coming back makes the new entity's key 0.
    		entidadeNova.setChave(stmt.getLong(10));
    		entidadeNova.setCodigo(stmt.getString(11));
    		entidadeNova.setTitulo(stmt.getString(12));
    		entidadeNova.setMensagem(stmt.getString(13));
    		entidadeNova.setQuery(stmt.getString(14));
    		entidadeNova.setDt_inicio(stmt.getTimestamp(15));
    		entidadeNova.setDt_fim(stmt.getTimestamp(16));
    		entidadeNova.setPeriodicidade(stmt.getString(17));
    		return erro;
    	} catch ( SQLException e) {
    		if( e.getErrorCode() > 50000)
    			throw new TechneApplicationException(e.getMessage());
    		else
    			throw new TechneApplicationException(e.getMessage());
    	}
    }

    /**
     * Same 17-slot layout as executePrU, but only the error text in slot 1 is read back, so
     * neither entity changes.
     */
    @Override   protected String executePoU(Ly_emails_automatico entidadeNova, Ly_emails_automatico entidadeVelha) {
        if(!existeEP("a_APoU_LY_EMAILS_AUTOMATICO"))
        	return null;
        Connection conn = getRepositorio().getConnection();
    	String erro="";
    	try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_EMAILS_AUTOMATICO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
    		stmt.setString(1,null);
    		stmt.setBigDecimal(2,entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()):null);
    		stmt.setString(3,entidadeVelha.getCodigo());
    		stmt.setString(4,entidadeVelha.getTitulo());
    		stmt.setString(5,entidadeVelha.getMensagem());
    		stmt.setString(6,entidadeVelha.getQuery());
    		stmt.setTimestamp(7,entidadeVelha.getDt_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()):null);
    		stmt.setTimestamp(8,entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()):null);
    		stmt.setString(9,entidadeVelha.getPeriodicidade());
    		stmt.setBigDecimal(10,entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()):null);
    		stmt.setString(11,entidadeNova.getCodigo());
    		stmt.setString(12,entidadeNova.getTitulo());
    		stmt.setString(13,entidadeNova.getMensagem());
    		stmt.setString(14,entidadeNova.getQuery());
    		stmt.setTimestamp(15,entidadeNova.getDt_inicio() != null ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()):null);
    		stmt.setTimestamp(16,entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()):null);
    		stmt.setString(17,entidadeNova.getPeriodicidade());
    		stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
    		stmt.execute();
    		erro = stmt.getString(1);
    		return erro;
    	} catch ( SQLException e) {
    		if( e.getErrorCode() > 50000)
    			throw new TechneApplicationException(e.getMessage());
    		else
    			throw new TechneApplicationException(e.getMessage());
    	}
    }

    /**
     * Mirrors executePrI for deletion: all nine slots are in-out and are copied back into the
     * entity before the error text is returned.
     */
    @Override   protected String executePrD(Ly_emails_automatico entidade) {
        if(!existeEP("a_APrD_LY_EMAILS_AUTOMATICO"))
        	return null;
    	Connection conn = getRepositorio().getConnection();
    	String erro="";
    	try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_EMAILS_AUTOMATICO(?,?,?,?,?,?,?,?,?)}")){
    		stmt.setString(1,null);
    		stmt.setBigDecimal(2,entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()):null);
    		stmt.setString(3,entidade.getCodigo());
    		stmt.setString(4,entidade.getTitulo());
    		stmt.setString(5,entidade.getMensagem());
    		stmt.setString(6,entidade.getQuery());
    		stmt.setTimestamp(7,entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()):null);
    		stmt.setTimestamp(8,entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()):null);
    		stmt.setString(9,entidade.getPeriodicidade());
    		stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
    		stmt.registerOutParameter(2,java.sql.Types.NUMERIC);
    		stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
    		stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
    		stmt.registerOutParameter(5,java.sql.Types.VARCHAR);
    		stmt.registerOutParameter(6,java.sql.Types.VARCHAR);
    		stmt.registerOutParameter(7,java.sql.Types.TIMESTAMP);
    		stmt.registerOutParameter(8,java.sql.Types.TIMESTAMP);
    		stmt.registerOutParameter(9,java.sql.Types.VARCHAR);
    		stmt.execute();
    		erro = stmt.getString(1);
    		// The entity being deleted is overwritten with the procedure's values, so later steps
    		// see what the procedure returned, not what the caller passed in.
    		entidade.setChave(stmt.getLong(2));
    		entidade.setCodigo(stmt.getString(3));
    		entidade.setTitulo(stmt.getString(4));
    		entidade.setMensagem(stmt.getString(5));
    		entidade.setQuery(stmt.getString(6));
    		entidade.setDt_inicio(stmt.getTimestamp(7));
    		entidade.setDt_fim(stmt.getTimestamp(8));
    		entidade.setPeriodicidade(stmt.getString(9));
    		return erro;
    	} catch ( SQLException e) {
    		if( e.getErrorCode() > 50000)
    			throw new TechneApplicationException(e.getMessage());
    		else
    			throw new TechneApplicationException(e.getMessage());
    	}
    }

    /**
     * Mirrors executePoI: the columns are sent as inputs and only slot 1 is read, so this call
     * leaves the entity unchanged.
     */
    @Override   protected String executePoD(Ly_emails_automatico entidade) {
        if(!existeEP("a_APoD_LY_EMAILS_AUTOMATICO"))
        	return null;
    	Connection conn = getRepositorio().getConnection();
    	String erro="";
    	try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_EMAILS_AUTOMATICO(?,?,?,?,?,?,?,?,?)}")){
    		stmt.setString(1,null);
    		stmt.setBigDecimal(2,entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()):null);
    		stmt.setString(3,entidade.getCodigo());
    		stmt.setString(4,entidade.getTitulo());
    		stmt.setString(5,entidade.getMensagem());
    		stmt.setString(6,entidade.getQuery());
    		stmt.setTimestamp(7,entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()):null);
    		stmt.setTimestamp(8,entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()):null);
    		stmt.setString(9,entidade.getPeriodicidade());
    		stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
    		stmt.execute();
    		erro = stmt.getString(1);
    		return erro;
    	} catch ( SQLException e) {
    		if( e.getErrorCode() > 50000)
    			throw new TechneApplicationException(e.getMessage());
    		else
    			throw new TechneApplicationException(e.getMessage());
    	}
    }

}
