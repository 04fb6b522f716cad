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
import techne.lyceum.nucleo.tabela.Ly_grupo_bolsa_promocao;

/**
 * Servico da entidade {@link techne.lyceum.nucleo.tabela.Ly_grupo_bolsa_promocao}
 */
public abstract class ServicoGrupoBolsaPromocaoDAOBase extends ServicoDAO<Ly_grupo_bolsa_promocao> {
    
    
        
    /**
     * Retorna o nome da tabela associada a esta entidade
     */
    public String getTabela() {
        // The procedure names used below are separate literals containing the same table name and
        // are not built from this value.
        return "LY_GRUPO_BOLSA_PROMOCAO";
    }

    /**
     * Define as colunas da tabela {@link techne.lyceum.nucleo.tabela.Ly_grupo_bolsa_promocao}
     */
    public List<DataMap> getDefinicaoColunas() {
        // A new list is built on each call, so callers may change it freely; the size of 10
        // matches the limit enforced in validarTamanhoCampos.
        List<DataMap> listaColunas = new ArrayList<DataMap>();

    
        DataMap filtroId_grupo_promocao = new DataMap();
        filtroId_grupo_promocao.put("nomeColuna", "ID_GRUPO_PROMOCAO");
        filtroId_grupo_promocao.put("tipoColuna", "T_NUMERO");
        filtroId_grupo_promocao.put("tamanhoColuna", 10);
        listaColunas.add(filtroId_grupo_promocao);
        
        
        DataMap filtroId_bolsa_promocao = new DataMap();
        filtroId_bolsa_promocao.put("nomeColuna", "ID_BOLSA_PROMOCAO");
        filtroId_bolsa_promocao.put("tipoColuna", "T_NUMERO");
        filtroId_bolsa_promocao.put("tamanhoColuna", 10);
        listaColunas.add(filtroId_bolsa_promocao);
        
        
        return listaColunas;
    }

    
    /**
     * Retorna a mensagem de erro associada a chave informada
     */
    public String getErrorMessage(String chave)
    {
        
        
            // Each branch follows the same rule: look the key up in MensagemLyceum, and if the
            // result differs from the key, return that resource text (fetched a second time); if
            // the lookup returns the key itself, return the built-in Portuguese default. A null
            // key throws NullPointerException at the first equals.
            if (chave.equals("lyceum.ly_grupo_bolsa_promocao.cadastro.campo.id_grupo_promocao.nao.informado")) {
            String mensagem = MensagemLyceum.get("lyceum.ly_grupo_bolsa_promocao.cadastro.campo.id_grupo_promocao.nao.informado");
            if(!chave.equals(mensagem)) {
                return MensagemLyceum.get(chave);
            }
            return "Campo id_grupo_promocao não informado.";
        } 
            if (chave.equals("lyceum.ly_grupo_bolsa_promocao.cadastro.tamanho.campo.id_grupo_promocao.nao.permitido")) {
            String mensagem = MensagemLyceum.get("lyceum.ly_grupo_bolsa_promocao.cadastro.tamanho.campo.id_grupo_promocao.nao.permitido");
            if(!chave.equals(mensagem)) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo id_grupo_promocao não permitido.";
        } 
            if (chave.equals("lyceum.ly_grupo_bolsa_promocao.cadastro.campo.id_bolsa_promocao.nao.informado")) {
            String mensagem = MensagemLyceum.get("lyceum.ly_grupo_bolsa_promocao.cadastro.campo.id_bolsa_promocao.nao.informado");
            if(!chave.equals(mensagem)) {
                return MensagemLyceum.get(chave);
            }
            return "Campo id_bolsa_promocao não informado.";
        } 
            if (chave.equals("lyceum.ly_grupo_bolsa_promocao.cadastro.tamanho.campo.id_bolsa_promocao.nao.permitido")) {
            String mensagem = MensagemLyceum.get("lyceum.ly_grupo_bolsa_promocao.cadastro.tamanho.campo.id_bolsa_promocao.nao.permitido");
            if(!chave.equals(mensagem)) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo id_bolsa_promocao não permitido.";
        } 
        
        // These two keys are raised by validarPrimaryKey: "nao.cadastrado" for remove or update of
        // a missing row, "ja.cadastrado" for inserting an existing one.
        if (chave.equals("lyceum.ly_grupo_bolsa_promocao.cadastro.grupobolsapromocao.nao.cadastrado"))
        {
            String mensagem = MensagemLyceum.get("lyceum.ly_grupo_bolsa_promocao.cadastro.grupobolsapromocao.nao.cadastrado");
            if(!chave.equals(mensagem)) {
                return MensagemLyceum.get(chave);
            }
            return "GrupoBolsaPromocao não cadastrado.";
        }
        if (chave.equals("lyceum.ly_grupo_bolsa_promocao.cadastro.grupobolsapromocao.ja.cadastrado"))
        {
            String mensagem = MensagemLyceum.get("lyceum.ly_grupo_bolsa_promocao.cadastro.grupobolsapromocao.ja.cadastrado");
            if(!chave.equals(mensagem)) {
                return MensagemLyceum.get(chave);
            }
            return "GrupoBolsaPromocao já cadastrado.";
        }
        
        
        
            // The foreign-key keys are never written literally by callers; they are assembled in
            // the validarForeignKey* methods from the lowercased operation, so the "insercao" and
            // "alteracao" segments must stay in step with that string form.
            if (chave.equals("lyceum.ly_grupo_bolsa_promocao.cadastro.insercao.nao.permitida.nao.existe.bolsapromocao.associado.a.grupobolsapromocao")) {
            String mensagem = MensagemLyceum.get("lyceum.ly_grupo_bolsa_promocao.cadastro.insercao.nao.permitida.nao.existe.bolsapromocao.associado.a.grupobolsapromocao");
            if(!chave.equals(mensagem)) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe BolsaPromocao associado a GrupoBolsaPromocao.";
        } 
            if (chave.equals("lyceum.ly_grupo_bolsa_promocao.cadastro.alteracao.nao.permitida.nao.existe.bolsapromocao.associado.a.grupobolsapromocao")) {
            String mensagem = MensagemLyceum.get("lyceum.ly_grupo_bolsa_promocao.cadastro.alteracao.nao.permitida.nao.existe.bolsapromocao.associado.a.grupobolsapromocao");
            if(!chave.equals(mensagem)) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe BolsaPromocao associado a GrupoBolsaPromocao.";
        } 
        
        
        
        
            if (chave.equals("lyceum.ly_grupo_bolsa_promocao.cadastro.insercao.nao.permitida.nao.existe.grupopromocao.associado.a.grupobolsapromocao")) {
            String mensagem = MensagemLyceum.get("lyceum.ly_grupo_bolsa_promocao.cadastro.insercao.nao.permitida.nao.existe.grupopromocao.associado.a.grupobolsapromocao");
            if(!chave.equals(mensagem)) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe GrupoPromocao associado a GrupoBolsaPromocao.";
        } 
            if (chave.equals("lyceum.ly_grupo_bolsa_promocao.cadastro.alteracao.nao.permitida.nao.existe.grupopromocao.associado.a.grupobolsapromocao")) {
            String mensagem = MensagemLyceum.get("lyceum.ly_grupo_bolsa_promocao.cadastro.alteracao.nao.permitida.nao.existe.grupopromocao.associado.a.grupobolsapromocao");
            if(!chave.equals(mensagem)) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe GrupoPromocao associado a GrupoBolsaPromocao.";
        } 
    
        
    
        // Any key not matched above is returned unchanged, so the exception message is the raw key
        // itself.
        return chave;
    }

    /**
     * Realiza as validações de nullidade da entidade
     * 
     * @param entidade Entidade a ser analisada
     * @param validaIdentity Se true, realiza a validação de nullidade de campos do tipo identity
     */
    protected void validarNull(Ly_grupo_bolsa_promocao entidade, boolean validaIdentity)
    {
        
    // Both ids are required; the group id is checked first, so when both are missing only the
    // group message is reported.
    if (Validacoes.ehNullOuVazio(entidade.getId_grupo_promocao())) {
        throw new LyceumException(getErrorMessage("lyceum.ly_grupo_bolsa_promocao.cadastro.campo.id_grupo_promocao.nao.informado"));
    }
    
    if (Validacoes.ehNullOuVazio(entidade.getId_bolsa_promocao())) {
        throw new LyceumException(getErrorMessage("lyceum.ly_grupo_bolsa_promocao.cadastro.campo.id_bolsa_promocao.nao.informado"));
    }
            
    }
    
    
    /**
     * Realiza as validações de tamanho de campos da entidade
     * 
     * @param entidade Entidade a ser analisada
     */
    protected void validarTamanhoCampos(Ly_grupo_bolsa_promocao entidade)
    {
        
        // The limit is on the length of the value's string form, not on its magnitude: 9999999999
        // (10 characters) passes, 12345678901 (11) fails, and a minus sign counts, so -999999999
        // is already at the limit. Null is skipped here because validarNull covers it.
        if (entidade.getId_grupo_promocao() != null && entidade.getId_grupo_promocao().toString().length() > 10) {
        throw new LyceumException(getErrorMessage("lyceum.ly_grupo_bolsa_promocao.cadastro.tamanho.campo.id_grupo_promocao.nao.permitido"));
    }
        
        if (entidade.getId_bolsa_promocao() != null && entidade.getId_bolsa_promocao().toString().length() > 10) {
        throw new LyceumException(getErrorMessage("lyceum.ly_grupo_bolsa_promocao.cadastro.tamanho.campo.id_bolsa_promocao.nao.permitido"));
    }
            
    }
    
    
    /**
     * Realiza as validações de tamanho e nullidade de campos da entidade
     * 
     * @param entidadeVelha Entidade que contém os dados atuais contidos no BD
     * @param entidadeNova Entidade que contém os dados que serão persistidos no BD
     * @param operacao Operação a ser realizada pelo objeto de dados
     */
    @Override
    protected void validarCampos(Ly_grupo_bolsa_promocao entidadeVelha, Ly_grupo_bolsa_promocao entidadeNova, OperacaoDAO operacao)
    {
        // Insert checks only the incoming values, removal only the stored ones, and update both;
        // any other operation value passes with no field checks.
        if (operacao == OperacaoDAO.INSERCAO)
        {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        }
        else if (operacao == OperacaoDAO.REMOCAO)
        {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
        else if (operacao == OperacaoDAO.ALTERACAO)
        {
            // On update the new values are checked before the old ones, so a fault in the new
            // entity is the one reported when both are bad.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
       }
        
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void validarPrimaryKey(Ly_grupo_bolsa_promocao entidadeVelha, Ly_grupo_bolsa_promocao entidadeNova, OperacaoDAO operacao)
    {
        
        // Removal fails when the stored entity has no key or the repository finds no row with that
        // key.
        if (operacao == OperacaoDAO.REMOCAO) {
            
            if((entidadeVelha.getPK() == null) || !getRepositorio().existePK(entidadeVelha.getPK(), techne.lyceum.nucleo.tabela.Ly_grupo_bolsa_promocao.class) )
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_grupo_bolsa_promocao.cadastro.grupobolsapromocao.nao.cadastrado"));
            }

        } else if (operacao == OperacaoDAO.ALTERACAO) {
            
            // On update the existence check runs only when the new entity yields a key; a null key
            // passes this step without a lookup.
            if((entidadeNova.getPK() != null) && !getRepositorio().existePK(entidadeNova.getPK(), techne.lyceum.nucleo.tabela.Ly_grupo_bolsa_promocao.class) )
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_grupo_bolsa_promocao.cadastro.grupobolsapromocao.nao.cadastrado"));
            }
            
        } else if (operacao == OperacaoDAO.INSERCAO){
            
            // Insert is rejected only when a key is present and already stored; a null key is left
            // to the field and foreign-key checks.
            if((entidadeNova.getPK() != null) && getRepositorio().existePK(entidadeNova.getPK(), techne.lyceum.nucleo.tabela.Ly_grupo_bolsa_promocao.class) )
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_grupo_bolsa_promocao.cadastro.grupobolsapromocao.ja.cadastrado"));
            }

        }
    }
    
    
            

    
    /**
     * Verifica se existe o objeto de domínio referenciado por esta foreign key
     * 
     * @param entidadeVelha Entidade que contém os dados atuais contidos no BD
     * @param entidadeNova Entidade que contém os dados que serão persistidos no BD
     * @param operacao Operação a ser realizada pelo objeto de dados
     */
    protected void validarForeignKeyLyGrupoBolsaPromLyBolsaPromFk(Ly_grupo_bolsa_promocao entidadeVelha, Ly_grupo_bolsa_promocao entidadeNova, OperacaoDAO operacao)
    {
        
        // Removal is never checked here; only insert and update must point to an existing
        // scholarship row.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            
            // A null id skips the lookup; validarCampos is what rejects missing ids.
            if (entidadeNova.getId_bolsa_promocao() == null) return;
            // On update an unchanged id is assumed still valid and skips the query, e.g. old 5 and
            // new 5 means no database lookup; old 5 and new 7 queries for 7.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getId_bolsa_promocao().equals(entidadeVelha.getId_bolsa_promocao())) return;
            
            StringBuilder query = new StringBuilder();
            
            // The query only tests existence; existeRegistroSql receives the named parameter
            // through the map built below.
            query.append(" SELECT DISTINCT 1 FROM LY_BOLSA_PROMOCAO WHERE  LY_BOLSA_PROMOCAO.ID_BOLSA_PROMOCAO = :id_bolsa_promocao ");
            
            Map<String, Object> params = new HashMap<String, Object>();
            
            params.put("id_bolsa_promocao", entidadeNova.getId_bolsa_promocao());
            
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is composed as "...cadastro." + operation in lowercase +
                // ".nao.permitida...", e.g. INSERCAO gives
                // "...cadastro.insercao.nao.permitida.nao.existe.bolsapromocao...", which
                // getErrorMessage resolves; an operation text with no matching branch would
                // surface as the raw key.
                throw new LyceumException(getErrorMessage("lyceum.ly_grupo_bolsa_promocao.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.bolsapromocao.associado.a.grupobolsapromocao"));
            }
                
        }
        
    }
            

    
    /**
     * Verifica se existe o objeto de domínio referenciado por esta foreign key
     * 
     * @param entidadeVelha Entidade que contém os dados atuais contidos no BD
     * @param entidadeNova Entidade que contém os dados que serão persistidos no BD
     * @param operacao Operação a ser realizada pelo objeto de dados
     */
    protected void validarForeignKeyLyGrupoBolsaPromLyGrupoPromFk(Ly_grupo_bolsa_promocao entidadeVelha, Ly_grupo_bolsa_promocao entidadeNova, OperacaoDAO operacao)
    {
        
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            
            if (entidadeNova.getId_grupo_promocao() == null) return;
            // Same skip rules as for the scholarship id: null skips, and an update that keeps the
            // same group id performs no query.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getId_grupo_promocao().equals(entidadeVelha.getId_grupo_promocao())) return;
            
            StringBuilder query = new StringBuilder();
            
            query.append(" SELECT DISTINCT 1 FROM LY_GRUPO_PROMOCAO WHERE  LY_GRUPO_PROMOCAO.ID_GRUPO_PROMOCAO = :id_grupo_promocao ");
            
            Map<String, Object> params = new HashMap<String, Object>();
            
            params.put("id_grupo_promocao", entidadeNova.getId_grupo_promocao());
            
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // Key composition works as in the scholarship check, ending in
                // "grupopromocao.associado.a.grupobolsapromocao".
                throw new LyceumException(getErrorMessage("lyceum.ly_grupo_bolsa_promocao.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.grupopromocao.associado.a.grupobolsapromocao"));
            }
                
        }
        
    }
            
    
    
    
    /**
     * Valida as foreign keys de uma entidade
     * 
     * @param entidadeVelha Entidade que contém os dados atuais contidos no BD
     * @param entidadeNova Entidade que contém os dados que serão persistidos no BD
     * @param operacao Operação a ser realizada pelo objeto de dados
     */
    @Override
    protected void validarForeignKey(Ly_grupo_bolsa_promocao entidadeVelha, Ly_grupo_bolsa_promocao entidadeNova, OperacaoDAO operacao)
    {
        // The scholarship reference is checked before the group reference, so when both are
        // missing the scholarship message is the one thrown.
        validarForeignKeyLyGrupoBolsaPromLyBolsaPromFk(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyLyGrupoBolsaPromLyGrupoPromFk(entidadeVelha, entidadeNova, operacao);
        
    }

    /**
     * Executa a procedure PRI da tabela associada a esta entidade
     * 
     * @param entidade
     * @return Mensagem de erro caso ocorra alguma exceção por parte de procedure PRI
     */
    @Override 
    protected String executePrI(Ly_grupo_bolsa_promocao entidade) {
        // When existeEP reports that the procedure is absent, the hook returns null and the
        // operation proceeds with no procedure call.
        if (!existeEP("a_APrI_LY_GRUPO_BOLSA_PROMOCAO")){
            return null;
        }
        
        // The connection belongs to the repository; only the statement is closed by the
        // try-with-resources block below.
        Connection conn = getRepositorio().getConnection();
        
        String erro = ""; 
        
        // Parameter 1 carries the error text; parameters 2 and 3 carry the group and scholarship
        // ids, in that order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_GRUPO_BOLSA_PROMOCAO(?,?,?)}")) {
           // Parameter 1 is sent as SQL NULL and also registered as an output, so it works as an
           // in-out slot the procedure fills with an error message.
           stmt.setString(1,null);
           
           
           // Null ids are bound as SQL NULL; non-null ids are converted to BigDecimal for the
           // numeric parameters.
           stmt.setBigDecimal(2, entidade.getId_grupo_promocao() != null ? new BigDecimal(entidade.getId_grupo_promocao()) : null);
    
            
           stmt.setBigDecimal(3, entidade.getId_bolsa_promocao() != null ? new BigDecimal(entidade.getId_bolsa_promocao()) : null);
    
            

           stmt.registerOutParameter(1, Types.VARCHAR);
           
           
           // Registering both ids as outputs lets the pre-insert procedure change the values that
           // will be inserted.
           stmt.registerOutParameter(2, Types.NUMERIC);
    
            
           stmt.registerOutParameter(3, Types.NUMERIC);
    
            
           // Outputs can only be read after execute, so the reads below must stay after this call.
           stmt.execute();
           erro = stmt.getString(1); 
           
           
           // getString is used as a null test because getLong returns 0 for SQL NULL; this way a
           // NULL output becomes null on the entity instead of 0.
           entidade.setId_grupo_promocao(stmt.getString(2) != null ? stmt.getLong(2) : null);
    
            
           entidade.setId_bolsa_promocao(stmt.getString(3) != null ? stmt.getLong(3) : null);
    
            
           // The caller receives null or whatever text the procedure placed in parameter 1.
           return erro;
           
        }
        catch(SQLException e) {
           
           // Every SQLException, whatever its error code, leaves this method as a
           // TechneApplicationException carrying the driver message.
           if (e.getErrorCode() > 50000) {
               throw new TechneApplicationException(e.getMessage());
           } 
           throw new TechneApplicationException(e.getMessage());
        }
           
    }

    /**
     * Executa a procedure POI da tabela associada a esta entidade
     * 
     * @param entidade
     * @return Mensagem de erro caso ocorra alguma exceção por parte de procedure POI
     */
    @Override 
    protected String executePoI(Ly_grupo_bolsa_promocao entidade) {
        // Like executePrI, but this runs after the insert, so the ids are only sent and never read
        // back.
        if (!existeEP("a_APoI_LY_GRUPO_BOLSA_PROMOCAO")){
            return null;
        }
        
        Connection conn = getRepositorio().getConnection();
        
        String erro = ""; 
        
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_GRUPO_BOLSA_PROMOCAO(?,?,?)}")) {
           stmt.setString(1,null);
           
           
           stmt.setBigDecimal(2, entidade.getId_grupo_promocao() != null ? new BigDecimal(entidade.getId_grupo_promocao()) : null);
    
            
           stmt.setBigDecimal(3, entidade.getId_bolsa_promocao() != null ? new BigDecimal(entidade.getId_bolsa_promocao()) : null);
    
            

           // Only the error slot is an output here; parameters 2 and 3 are input only.
           stmt.registerOutParameter(1, Types.VARCHAR);
           
           
           
           stmt.execute();
           erro = stmt.getString(1); 
           
           
           return erro;
           
        }
        catch(SQLException e) {
           
           if (e.getErrorCode() > 50000) {
               throw new TechneApplicationException(e.getMessage());
           } 
           throw new TechneApplicationException(e.getMessage());
        }
           
    }

    /**
     * Executa a procedure PRU da tabela associada a esta entidade
     * 
     * @param entidadeNova
     * @param entidadeVelha
     * @return Mensagem de erro caso ocorra alguma exceção por parte de procedure PRU
     */
    @Override 
    protected String executePrU(Ly_grupo_bolsa_promocao entidadeNova, Ly_grupo_bolsa_promocao entidadeVelha) {
        if (!existeEP("a_APrU_LY_GRUPO_BOLSA_PROMOCAO")){
            return null;
        }
        
        Connection conn = getRepositorio().getConnection();
        
        String erro = ""; 
        
        // The old ids go in slots 2 and 3 and the new ids in 4 and 5, even though the method
        // receives the new entity first.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_GRUPO_BOLSA_PROMOCAO(?,?,?,?,?)}")) {
           stmt.setString(1,null);
           
           
           // The stored values are input only; the procedure cannot change them.
           stmt.setBigDecimal(2, entidadeVelha.getId_grupo_promocao() != null ? new BigDecimal(entidadeVelha.getId_grupo_promocao()) : null);
    
            
           stmt.setBigDecimal(3, entidadeVelha.getId_bolsa_promocao() != null ? new BigDecimal(entidadeVelha.getId_bolsa_promocao()) : null);
    
            
           stmt.setBigDecimal(4, entidadeNova.getId_grupo_promocao() != null ? new BigDecimal(entidadeNova.getId_grupo_promocao()) : null);
    
            
           stmt.setBigDecimal(5, entidadeNova.getId_bolsa_promocao() != null ? new BigDecimal(entidadeNova.getId_bolsa_promocao()) : null);
    
            

           stmt.registerOutParameter(1, Types.VARCHAR);
           
           
           // Only the new-value slots are registered as outputs, so the pre-update procedure can
           // rewrite what will be stored.
           stmt.registerOutParameter(4, Types.NUMERIC);
    
            
           stmt.registerOutParameter(5, Types.NUMERIC);
    
            
           stmt.execute();
           erro = stmt.getString(1); 
           
           
           // The rewritten values go to entidadeNova, using the same NULL test as executePrI.
           entidadeNova.setId_grupo_promocao(stmt.getString(4) != null ? stmt.getLong(4) : null);
    
            
           entidadeNova.setId_bolsa_promocao(stmt.getString(5) != null ? stmt.getLong(5) : null);
    
            
           return erro;
           
        }
        catch(SQLException e) {
           
           if (e.getErrorCode() > 50000) {
               throw new TechneApplicationException(e.getMessage());
           } 
           throw new TechneApplicationException(e.getMessage());
        }
           
    }

    /**
     * Executa a procedure POU da tabela associada a esta entidade
     * 
     * @param entidadeNova
     * @param entidadeVelha
     * @return Mensagem de erro caso ocorra alguma exceção por parte de procedure POU
     */
    @Override 
    protected String executePoU(Ly_grupo_bolsa_promocao entidadeNova, Ly_grupo_bolsa_promocao entidadeVelha) {
        if (!existeEP("a_APoU_LY_GRUPO_BOLSA_PROMOCAO")){
            return null;
        }
        
        Connection conn = getRepositorio().getConnection();
        
        String erro = ""; 
        
        // Same parameter layout as executePrU, but after the update nothing except the error text
        // is read back.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_GRUPO_BOLSA_PROMOCAO(?,?,?,?,?)}")) {
           stmt.setString(1,null);
           
           
           stmt.setBigDecimal(2, entidadeVelha.getId_grupo_promocao() != null ? new BigDecimal(entidadeVelha.getId_grupo_promocao()) : null);
    
            
           stmt.setBigDecimal(3, entidadeVelha.getId_bolsa_promocao() != null ? new BigDecimal(entidadeVelha.getId_bolsa_promocao()) : null);
    
            
           stmt.setBigDecimal(4, entidadeNova.getId_grupo_promocao() != null ? new BigDecimal(entidadeNova.getId_grupo_promocao()) : null);
    
            
           stmt.setBigDecimal(5, entidadeNova.getId_bolsa_promocao() != null ? new BigDecimal(entidadeNova.getId_bolsa_promocao()) : null);
    
            

           // Slots 2 to 5 stay input only, so the entities are left unchanged by this call.
           stmt.registerOutParameter(1, Types.VARCHAR);
           
           
           
           stmt.execute();
           erro = stmt.getString(1); 
           
           
           
           return erro;
           
        }
        catch(SQLException e) {
           
           if (e.getErrorCode() > 50000) {
               throw new TechneApplicationException(e.getMessage());
           } 
           throw new TechneApplicationException(e.getMessage());
        }
           
    }

    /**
     * Executa a procedure PRD da tabela associada a esta entidade
     * 
     * @param entidade
     * @return Mensagem de erro caso ocorra alguma exceção por parte de procedure PRD
     */
    @Override 
    protected String executePrD(Ly_grupo_bolsa_promocao entidade) {
        if (!existeEP("a_APrD_LY_GRUPO_BOLSA_PROMOCAO")){
            return null;
        }
        
        Connection conn = getRepositorio().getConnection();
        
        String erro = ""; 
        
        // Same shape as executePrI: the error slot plus both ids, with the ids registered as
        // outputs.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_GRUPO_BOLSA_PROMOCAO(?,?,?)}")) {
           stmt.setString(1,null);
           
           
           stmt.setBigDecimal(2, entidade.getId_grupo_promocao() != null ? new BigDecimal(entidade.getId_grupo_promocao()) : null);
    
            
           stmt.setBigDecimal(3, entidade.getId_bolsa_promocao() != null ? new BigDecimal(entidade.getId_bolsa_promocao()) : null);
    
            

           stmt.registerOutParameter(1, Types.VARCHAR);
           
           
           stmt.registerOutParameter(2, Types.NUMERIC);
    
            
           stmt.registerOutParameter(3, Types.NUMERIC);
    
            
           stmt.execute();
           erro = stmt.getString(1); 
           
           
           // Any values the procedure writes back replace the ids on the entity about to be
           // deleted; a NULL output becomes null, not 0.
           entidade.setId_grupo_promocao(stmt.getString(2) != null ? stmt.getLong(2) : null);
    
            
           entidade.setId_bolsa_promocao(stmt.getString(3) != null ? stmt.getLong(3) : null);
    
            
           return erro;
           
        }
        catch(SQLException e) {
           
           if (e.getErrorCode() > 50000) {
               throw new TechneApplicationException(e.getMessage());
           } 
           throw new TechneApplicationException(e.getMessage());
        }
           
    }

    /**
     * Executa a procedure POD da tabela associada a esta entidade
     * 
     * @param entidade
     * @return Mensagem de erro caso ocorra alguma exceção por parte de procedure POD
     */
    @Override 
    protected String executePoD(Ly_grupo_bolsa_promocao entidade) {
        if (!existeEP("a_APoD_LY_GRUPO_BOLSA_PROMOCAO")){
            return null;
        }
        
        Connection conn = getRepositorio().getConnection();
        
        String erro = ""; 
        
        // Runs after the delete with the removed row's ids as inputs only.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_GRUPO_BOLSA_PROMOCAO(?,?,?)}")) {
           stmt.setString(1,null);
           
           
           stmt.setBigDecimal(2, entidade.getId_grupo_promocao() != null ? new BigDecimal(entidade.getId_grupo_promocao()) : null);
    
            
           stmt.setBigDecimal(3, entidade.getId_bolsa_promocao() != null ? new BigDecimal(entidade.getId_bolsa_promocao()) : null);
    
            

           // Only the error text is returned; the entity is not modified.
           stmt.registerOutParameter(1, Types.VARCHAR);
           
           
           
           stmt.execute();
           erro = stmt.getString(1); 
           
           
           return erro;
           
        }
        catch(SQLException e) {
           
           if (e.getErrorCode() > 50000) {
               throw new TechneApplicationException(e.getMessage());
           } 
           throw new TechneApplicationException(e.getMessage());
        }
           
    }

    
}
