/*
 * Supplies the persistence rules for the AY_ALIASEV table to the generic ServicoDAO base: the
 * table name, column definitions, error messages, field and key checks, reference checks and calls
 * to stored procedures. The overridden hooks receive an old entity, a new entity and the
 * operation. Every check stops the operation by throwing LyceumException, with text resolved
 * through getErrorMessage. The size limits in validarTamanhoCampos repeat the widths declared in
 * getDefinicaoColunas, so the two must change together. Each execute method first asks existeEP
 * whether its procedure exists, then calls it on the repository connection and returns the
 * procedure's error output.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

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
import techne.lyceum.argyros.nucleo.tabela.Ay_aliasev;

/**
 * Serviço de persistência da classe de negócios Aliasev.
 */
public abstract class ServicoAliasevDAOBase extends ServicoDAO<Ay_aliasev> {

    /**
     * Retorna o nome da tabela.
     * @return o nome da tabela.
     */
    public String getTabela() {
        return "AY_ALIASEV";

    }
    
    /**
     * Retorna a lista com as definições das colunas da tabela. 
     * @return a lista de colunas.
     */    
    public List<DataMap> getDefinicaoColunas() {
        
        // Each column is described by a DataMap holding its name, SQL type and size, added in the
        // order CODALIASEV, ALIASEV, DESCR. The varchar sizes 50 and 2000 are the same limits that
        // validarTamanhoCampos enforces.
        List<DataMap> listaColunas = new ArrayList<>();
        //CODALIASEV
        DataMap codaliasev = new DataMap();
        codaliasev.put("nomeColuna", "CODALIASEV");
        codaliasev.put("tipoColuna", "numeric");
        codaliasev.put("tamanhoColuna", 6);
        listaColunas.add(codaliasev);
    
        //ALIASEV
        DataMap aliasev = new DataMap();
        aliasev.put("nomeColuna", "ALIASEV");
        aliasev.put("tipoColuna", "varchar");
        aliasev.put("tamanhoColuna", 50);
        listaColunas.add(aliasev);
    
        //DESCR
        DataMap descr = new DataMap();
        descr.put("nomeColuna", "DESCR");
        descr.put("tipoColuna", "varchar");
        descr.put("tamanhoColuna", 2000);
        listaColunas.add(descr);
    
        return listaColunas;

    }

    /**
     * Retorna a mensagem do erro pela chave.
     * @param chave a chave do erro.
     * @return a mensagem do erro.
     */      
    public String getErrorMessage(String chave) {
        
        // Each known key is first looked up in MensagemLyceum, and a result equal to the key
        // itself counts as no catalog entry. In that case the built-in Portuguese text is
        // returned. For example, if the catalog has no entry for the codaliasev-not-informed key,
        // the caller gets "Campo codaliasev não informado.".
        if (chave.equals("lyceum.ay_aliasev.cadastro.campo.codaliasev.nao.informado")){
            if (!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Campo codaliasev não informado.";
        } else if(chave.equals("lyceum.ay_aliasev.cadastro.tamanho.campo.codaliasev.nao.permitido")){
            if (!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo codaliasev não permitido.";
        } else if(chave.equals("lyceum.ay_aliasev.cadastro.campo.aliasev.nao.informado")){
            if (!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Campo aliasev não informado.";
        } else if(chave.equals("lyceum.ay_aliasev.cadastro.tamanho.campo.aliasev.nao.permitido")){
            if (!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo aliasev não permitido.";
        } else if(chave.equals("lyceum.ay_aliasev.cadastro.tamanho.campo.descr.nao.permitido")){
            if (!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo descr não permitido.";
        } else if(chave.equals("lyceum.ay_aliasev.cadastro.aliasev.nao.cadastrado")){
            if (!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Aliasev não cadastrado.";
        } else if(chave.equals("lyceum.ay_aliasev.cadastro.aliasev.ja.cadastrado")){
            if (!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Aliasev já cadastrado.";
        } else if(chave.equals("lyceum.ay_aliasev.cadastro.remocao.nao.permitida.existe.aliasev.associado.a.aliasevento")){
            if (!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Aliasev associado a Aliasevento.";
        } else if(chave.equals("lyceum.ay_aliasev.cadastro.alteracao.nao.permitida.existe.aliasev.associado.a.aliasevento")){
            if (!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Aliasev associado a Aliasevento.";
        } else if(chave.equals("lyceum.ay_aliasev.cadastro.remocao.nao.permitida.existe.aliasev.associado.a.itemato")){
            if (!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Aliasev associado a Itemato.";
        } else if(chave.equals("lyceum.ay_aliasev.cadastro.alteracao.nao.permitida.existe.aliasev.associado.a.itemato")){
            if (!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Aliasev associado a Itemato.";
        } else {
            // An unrecognised key comes back unchanged, so a mistyped key shows up as the raw key
            // text in the exception message instead of failing here.
            return chave;
        }

    }
    
    /**
     * Valida se entidades possuem valor nulo ou vazio nos campos obrigatórios.
     * @param entidade a entidade que será validada.
     * @param validaIdentity não utilizado nesta validação.
     */
    protected void validarNull(Ay_aliasev entidade, boolean validaIdentity) {
    
        // Codaliasev is checked before aliasev, so an entity that lacks both reports only the
        // codaliasev message.
        if (Validacoes.ehNullOuVazio(entidade.getCodaliasev())) {
            throw new LyceumException(getErrorMessage("lyceum.ay_aliasev.cadastro.campo.codaliasev.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getAliasev())) {
            throw new LyceumException(getErrorMessage("lyceum.ay_aliasev.cadastro.campo.aliasev.nao.informado"));
        }
    
    }

    /**
     * Valida se os tamanhos dos campos são válidos.
     * @param entidade a entidade que será validada.
     */
    protected void validarTamanhoCampos(Ay_aliasev entidade) {
        
        // Null values pass, and only a non-null value longer than the column width fails. For
        // example, a 51-character alias is rejected while one of 50 characters is accepted.
        // Aliasev is checked before descr.
        if (entidade.getAliasev() != null && entidade.getAliasev().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ay_aliasev.cadastro.tamanho.campo.aliasev.nao.permitido"));
        }
        if (entidade.getDescr() != null && entidade.getDescr().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ay_aliasev.cadastro.tamanho.campo.descr.nao.permitido"));
        }
    
    }
    
    /**
     * Valida os campos da entidade de negócios de acordo com a operação.
     * @param operacao o tipo de operação que está sendo realizada (inserir, alterar, remover).
     */
    @Override
    protected void validarCampos(Ay_aliasev entidadeVelha, Ay_aliasev entidadeNova, OperacaoDAO operacao) {
    
        // Insertion checks only the new entity and removal only the old one. Alteration checks
        // both, new first, so bad incoming data is reported before any problem in the stored copy.
        // An operation matching none of the three branches passes with no checks.
        if (operacao == OperacaoDAO.INSERCAO){
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO){
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
    
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }
    
    /**
     * Valida se a entidade de negócios já existe na base de dados através da chave primária.
     * Se a operação for remoção, verifica se existe na base. Se a operação for alteração, verifica se pode utilizar o valor informado.  Se a operação for inserção, verifica se a já existe na base.
     * @param operacao o tipo de operação que está sendo realizada (inserir, alterar, remover).
     */
    @Override
    protected void validarPrimaryKey(Ay_aliasev entidadeVelha, Ay_aliasev entidadeNova, OperacaoDAO operacao) {
        
        // Removal requires the old key to be present in the table, and a null key is rejected with
        // the same not-registered message.
        if (operacao == OperacaoDAO.REMOCAO){
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ay_aliasev.class)){
                throw new LyceumException(getErrorMessage("lyceum.ay_aliasev.cadastro.aliasev.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO){
            // For alteration, a null new key skips the lookup. A non-null new key that is absent
            // from the table is rejected as not registered.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ay_aliasev.class)){
                throw new LyceumException(getErrorMessage("lyceum.ay_aliasev.cadastro.aliasev.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO){
                // Insertion fails only when a non-null new key is already stored; a null key skips
                // the lookup.
                if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ay_aliasev.class)){
                    throw new LyceumException(getErrorMessage("lyceum.ay_aliasev.cadastro.aliasev.ja.cadastrado"));
                }
        }
    
    }
    
    
    /**
     * Verifica se a entidade de negócios está referenciada através dos relacionamentos existentes na base de dados no relacionamento aev_a_aev_fk.
     * @param operacao o tipo de operação que está sendo realizada (inserir, alterar, remover).
     */
    protected  void validarReferenceAevaAevFk(Ay_aliasev entidadeVelha, Ay_aliasev entidadeNova, OperacaoDAO operacao) {
        
        // Only removal is checked here; other operations return without a query. The query finds a
        // row when any AY_ALIASEVENTO row still points at the old codaliasev through
        // AEV_CODALIASEV, and DISTINCT 1 keeps the result to at most one row.
        if (operacao == OperacaoDAO.REMOCAO){
            
            String query = " SELECT DISTINCT 1 FROM AY_ALIASEVENTO" + 
                " WHERE  AY_ALIASEVENTO.AEV_CODALIASEV = :codaliasev ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("codaliasev", entidadeVelha.getCodaliasev());
            if (getRepositorio().existeRegistroSql(query.toString(), params)){
                // The message key is built from the operation text in lower case. With removal
                // text that lower-cases to remocao, it matches the removal branch of
                // getErrorMessage. Any other text falls through and is returned as the key itself.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_aliasev.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aliasev.associado.a.aliasevento").toString()));
            }
        }
    }
    
    /**
     * Verifica se a entidade de negócios está referenciada através dos relacionamentos existentes na base de dados no relacionamento itemato_aliasev_fk.
     * @param operacao o tipo de operação que está sendo realizada (inserir, alterar, remover).
     */
    protected  void validarReferenceItematoAliasevFk(Ay_aliasev entidadeVelha, Ay_aliasev entidadeNova, OperacaoDAO operacao) {
        
        if (operacao == OperacaoDAO.REMOCAO){
            
            // Same check against AY_ITEMATO, whose AEV_CODALIASEV column holds the referencing
            // code; again only removal runs the query.
            String query = " SELECT DISTINCT 1 FROM AY_ITEMATO" + 
                " WHERE  AY_ITEMATO.AEV_CODALIASEV = :codaliasev ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("codaliasev", entidadeVelha.getCodaliasev());
            if (getRepositorio().existeRegistroSql(query.toString(), params)){
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_aliasev.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aliasev.associado.a.itemato").toString()));
            }
        }
    }
        
    /**
     * Runs the AY_ALIASEVENTO check before the AY_ITEMATO check, so when both tables reference the
     * row only the first message is raised.
     */
    @Override
    protected void validarReferencias(Ay_aliasev entidadeVelha, Ay_aliasev entidadeNova, OperacaoDAO operacao) {
    
        validarReferenceAevaAevFk(entidadeVelha, entidadeNova, operacao);
    
        validarReferenceItematoAliasevFk(entidadeVelha, entidadeNova, operacao);
    
    }
    
    /*** EXECUTE PROCEDURE ***/

    @Override
    protected String executePrI(Ay_aliasev entidade) {
        
        // When existeEP reports the procedure absent, null is returned and nothing is executed, so
        // callers must accept null as well as the procedure's error text.
        if (!existeEP("a_APrI_AY_ALIASEV")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Try-with-resources closes the statement. The connection comes from the repository and is
        // left open here.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_AY_ALIASEV(?,?,?,?)}")) {
            
            // Position 1 starts as SQL NULL and is registered below as a VARCHAR output, through
            // which the procedure reports its error text.
            stmt.setString(1, null);
            // The code is sent as a BigDecimal built from its integer value, or as SQL NULL when
            // the entity has none.
            stmt.setBigDecimal(2, entidade.getCodaliasev() != null ? new BigDecimal(entidade.getCodaliasev().intValue()) : null);
            stmt.setString(3, entidade.getAliasev());
            stmt.setString(4, entidade.getDescr());
        
            
            // Registering positions 2 to 4 as outputs as well as inputs makes them in-out, so the
            // procedure may rewrite the values it received. Registration must come before execute
            // for the getters below to work.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);//erro
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);//codaliasev
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);//aliasev
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);//descr
            stmt.execute();
        
            erro = stmt.getString(1);
            // The returned values overwrite the entity's fields. A SQL NULL code is read by getInt
            // as 0, so a procedure that clears the code leaves the entity holding 0.
            entidade.setCodaliasev(stmt.getInt(2));
            entidade.setAliasev(stmt.getString(3));
            entidade.setDescr(stmt.getString(4));
        
            // A procedure-reported error is returned as a string, not thrown, so the caller
            // decides what a non-null result means.
            return erro;
        } catch (SQLException e) {
            // Any SQLException, including one raised inside the procedure, is rethrown as a
            // TechneApplicationException carrying only the driver's message.
            if (e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
     
    }
    
    /**
     * Binds the same four inputs as executePrI but registers only the error position as output.
     * The entity therefore keeps its values after this call.
     */
    @Override
    protected String executePoI(Ay_aliasev entidade) {
        
        // Returns null without touching the database when this procedure is not found.
        if (!existeEP("a_APoI_AY_ALIASEV")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_AY_ALIASEV(?,?,?,?)}")) {
            
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getCodaliasev() != null ? new BigDecimal(entidade.getCodaliasev().intValue()) : null);
            stmt.setString(3, entidade.getAliasev());
            stmt.setString(4, entidade.getDescr());
        
            
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);//erro
            stmt.execute();
        
            erro = stmt.getString(1);
        
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
     
    }


    /**
     * Note that the signature takes the new entity first, while the binding puts the old values in
     * positions 2 to 4 and the new ones in 5 to 7. Only the error slot and the new values are
     * registered as outputs.
     */
    @Override
    protected String executePrU(Ay_aliasev entidadeNova, Ay_aliasev entidadeVelha) {
        
        if (!existeEP("a_APrU_AY_ALIASEV")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_AY_ALIASEV(?,?,?,?,?,?,?)}")) {
            
            stmt.setString(1, null);
            // The old values are inputs only, so the procedure can compare them with the new ones
            // but cannot change them.
            stmt.setBigDecimal(2, entidadeVelha.getCodaliasev() != null ? new BigDecimal(entidadeVelha.getCodaliasev().intValue()) : null);
            stmt.setString(3, entidadeVelha.getAliasev());
            stmt.setString(4, entidadeVelha.getDescr());
            stmt.setBigDecimal(5, entidadeNova.getCodaliasev() != null ? new BigDecimal(entidadeNova.getCodaliasev().intValue()) : null);
            stmt.setString(6, entidadeNova.getAliasev());
            stmt.setString(7, entidadeNova.getDescr());
        
            
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);//erro
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);//codaliasev
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);//aliasev
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);//descr
            stmt.execute();
        
            erro = stmt.getString(1);
            // Only entidadeNova receives the procedure's values, and a NULL code comes back as 0.
            // entidadeVelha keeps what it held.
            entidadeNova.setCodaliasev(stmt.getInt(5));
            entidadeNova.setAliasev(stmt.getString(6));
            entidadeNova.setDescr(stmt.getString(7));
        
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
     
    }
    
    /**
     * Binds old and new values in the same seven positions as executePrU but reads back only the
     * error text, leaving both entities unchanged.
     */
    @Override
    protected String executePoU(Ay_aliasev entidadeNova, Ay_aliasev entidadeVelha) {
        
        // A missing procedure yields null here as well, with no statement prepared.
        if (!existeEP("a_APoU_AY_ALIASEV")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_AY_ALIASEV(?,?,?,?,?,?,?)}")) {
            
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getCodaliasev() != null ? new BigDecimal(entidadeVelha.getCodaliasev().intValue()) : null);
            stmt.setString(3, entidadeVelha.getAliasev());
            stmt.setString(4, entidadeVelha.getDescr());
            stmt.setBigDecimal(5, entidadeNova.getCodaliasev() != null ? new BigDecimal(entidadeNova.getCodaliasev().intValue()) : null);
            stmt.setString(6, entidadeNova.getAliasev());
            stmt.setString(7, entidadeNova.getDescr());
        
            
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);//erro
            stmt.execute();
        
            erro = stmt.getString(1);
        
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
     
     
    }


    /**
     * Like executePrI, binds the entity's three fields in-out and copies the returned values back
     * into it. After this call the entity holds whatever the procedure wrote.
     */
    @Override
    protected String executePrD(Ay_aliasev entidade) {
        
        if (!existeEP("a_APrD_AY_ALIASEV")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_AY_ALIASEV(?,?,?,?)}")) {
            
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getCodaliasev() != null ? new BigDecimal(entidade.getCodaliasev().intValue()) : null);
            stmt.setString(3, entidade.getAliasev());
            stmt.setString(4, entidade.getDescr());
        
            
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);//erro
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);//codaliasev
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);//aliasev
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);//descr
            stmt.execute();
        
            erro = stmt.getString(1);
            // The overwrite rule matches the insert case: a NULL code becomes 0 in the entity.
            entidade.setCodaliasev(stmt.getInt(2));
            entidade.setAliasev(stmt.getString(3));
            entidade.setDescr(stmt.getString(4));
        
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
     
    }
    
    /**
     * Reads back only the error text from position 1, so the entity passed in is not updated by
     * this call.
     */
    @Override
    protected String executePoD(Ay_aliasev entidade) {
        
        if (!existeEP("a_APoD_AY_ALIASEV")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_AY_ALIASEV(?,?,?,?)}")) {
            
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getCodaliasev() != null ? new BigDecimal(entidade.getCodaliasev().intValue()) : null);
            stmt.setString(3, entidade.getAliasev());
            stmt.setString(4, entidade.getDescr());
        
            
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);//erro
            stmt.execute();
        
            erro = stmt.getString(1);
        
            return erro;
        } catch (SQLException e) {
            // As in the other execute methods, every SQLException leaves as a
            // TechneApplicationException with the driver message.
            if (e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
     
    }
}
