/*
 * Maps the LY_STATUS_DOC_INGRESSO table for the generic ServicoDAO layer: it describes the table's
 * three columns, validates an entity before insert, update or delete, and runs optional database
 * procedures around each of those operations. validarCampos, validarPrimaryKey and
 * validarReferencias act on the OperacaoDAO value they are given, and each throws LyceumException
 * at the first rule broken, with text taken from getErrorMessage. Each execute method first asks
 * existeEP whether its procedure exists and returns null if it does not. Otherwise it calls the
 * procedure on the repository connection and returns the error text the procedure writes into
 * parameter 1.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_status_doc_ingresso;

public abstract class ServicoStatusDocIngressoDAOBase extends ServicoDAO<Ly_status_doc_ingresso> {

    // Tabela correspondente a essa Entidade
    public String getTabela() {
        return "LY_STATUS_DOC_INGRESSO";
    }

    // Define quais colunas tem na tabela e quais são seus tipos e tamanhos
    public List<DataMap> getDefinicaoColunas() {
        // Each column is a DataMap with the keys nomeColuna, tipoColuna and tamanhoColuna. The
        // list order (STATUS_DOC, DESCRICAO, BLOQUEIA_PRE_MATR) matches the order of parameters 2
        // to 4 in every procedure call below. The sizes 50, 50 and 1 are the same limits that
        // validarTamanhoCampos enforces, so change both together.
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        DataMap status_doc = new DataMap();
        status_doc.put("nomeColuna", "STATUS_DOC");
        status_doc.put("tipoColuna", "varchar");
        status_doc.put("tamanhoColuna", 50);
        listaColunas.add(status_doc);

        DataMap descricao = new DataMap();
        descricao.put("nomeColuna", "DESCRICAO");
        descricao.put("tipoColuna", "T_ALFAMEDIUM");
        descricao.put("tamanhoColuna", 50);
        listaColunas.add(descricao);

        DataMap bloqueia_pre_matr = new DataMap();
        bloqueia_pre_matr.put("nomeColuna", "BLOQUEIA_PRE_MATR");
        bloqueia_pre_matr.put("tipoColuna", "T_SIMNAO");
        bloqueia_pre_matr.put("tamanhoColuna", 1);
        listaColunas.add(bloqueia_pre_matr);

        return listaColunas;
    }    


    // Gerenciador centralizado de mensagens de erro 
    public String getErrorMessage(String chave) {

        // For each known key, the message from MensagemLyceum is used only if it differs from the
        // key itself. If it equals the key, that is taken to mean no text is registered, and the
        // fixed Portuguese default is returned instead. A key that matches none of the branches is
        // returned unchanged. A null key throws NullPointerException at this first equals.
        if (chave.equals("lyceum.ly_status_doc_ingresso.cadastro.campo.status_doc.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else return "Campo status_doc não informado.";
        } 
        
        else if (chave.equals("lyceum.ly_status_doc_ingresso.cadastro.tamanho.campo.status_doc.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else return "Tamanho do campo status_doc não permitido.";
        } 
        
        else if (chave.equals("lyceum.ly_status_doc_ingresso.cadastro.campo.descricao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else return "Campo descricao não informado.";
        } 
        
        else if (chave.equals("lyceum.ly_status_doc_ingresso.cadastro.tamanho.campo.descricao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else return "Tamanho do campo descricao não permitido.";
        } 
        
        else if (chave.equals("lyceum.ly_status_doc_ingresso.cadastro.campo.bloqueia_pre_matr.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else return "Campo bloqueia_pre_matr não informado.";
        } 
        
        else if (chave.equals("lyceum.ly_status_doc_ingresso.cadastro.tamanho.campo.bloqueia_pre_matr.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else return "Tamanho do campo bloqueia_pre_matr não permitido.";
        } 
        
        else if (chave.equals("lyceum.ly_status_doc_ingresso.cadastro.statusdocingresso.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else return "StatusDocIngresso não cadastrado.";
        } 
        
        else if (chave.equals("lyceum.ly_status_doc_ingresso.cadastro.statusdocingresso.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else return "StatusDocIngresso já cadastrado.";
        } 
        
        else if (chave.equals("lyceum.ly_status_doc_ingresso.cadastro.remocao.nao.permitida.existe.statusdocingresso.associado.a.alunodocingresso")) {
            // validarReferenceFkAluDocIngrStsDocIngr builds this key from the lower-cased
            // operation name. This branch is therefore reached only when that name lower-cases to
            // exactly remocao; any other spelling falls through and returns the raw key.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else return "Remoção não permitida: existe StatusDocIngresso associado a AlunoDocIngresso.";
        } 
        
        else if (chave.equals("lyceum.ly_status_doc_ingresso.cadastro.alteracao.nao.permitida.existe.statusdocingresso.associado.a.alunodocingresso")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else return "Alteração não permitida: existe StatusDocIngresso associado a AlunoDocIngresso.";
        } 

        else return chave;
    }

    
    /**
     * Checks the required fields in column order and throws at the first one that
     * Validacoes.ehNullOuVazio flags. Only one missing field is reported per call: with both
     * status_doc and descricao empty, only the status_doc message is raised.
     */
    protected void validarNull(Ly_status_doc_ingresso entidade, boolean validaIdentity){

        if (Validacoes.ehNullOuVazio(entidade.getStatus_doc())){
            throw new LyceumException( getErrorMessage("lyceum.ly_status_doc_ingresso.cadastro.campo.status_doc.nao.informado")); 
        }

        if (Validacoes.ehNullOuVazio(entidade.getDescricao())){
            throw new LyceumException( getErrorMessage("lyceum.ly_status_doc_ingresso.cadastro.campo.descricao.nao.informado")); 
        }

        if (Validacoes.ehNullOuVazio(entidade.getBloqueia_pre_matr())){
            throw new LyceumException( getErrorMessage("lyceum.ly_status_doc_ingresso.cadastro.campo.bloqueia_pre_matr.nao.informado")); 
        } 
    }



    /**
     * Null fields are skipped here because validarNull reports them. For example, a descricao of
     * 51 characters fails while one of 50 passes. A bloqueia_pre_matr of "S" passes, but "SN"
     * (length 2) fails.
     */
    protected void validarTamanhoCampos(Ly_status_doc_ingresso entidade){

        if(entidade.getStatus_doc() != null ){
            if(entidade.getStatus_doc().length() > 50 ){
                throw new LyceumException( getErrorMessage("lyceum.ly_status_doc_ingresso.cadastro.tamanho.campo.status_doc.nao.permitido")); 
            }
        }  

        if(entidade.getDescricao() != null ){
            if(entidade.getDescricao().length() > 50 ){
                throw new LyceumException( getErrorMessage("lyceum.ly_status_doc_ingresso.cadastro.tamanho.campo.descricao.nao.permitido")); 
            }
        }  

        if(entidade.getBloqueia_pre_matr() != null ){
            if(entidade.getBloqueia_pre_matr().length() > 1 ){
                throw new LyceumException( getErrorMessage("lyceum.ly_status_doc_ingresso.cadastro.tamanho.campo.bloqueia_pre_matr.nao.permitido")); 
            }
        }  

    }
    
    @Override
    protected void validarCampos(Ly_status_doc_ingresso entidadeVelha, Ly_status_doc_ingresso entidadeNova, OperacaoDAO operacao) {

        // An insert has only a new entity and a removal only an old one, so each checks just that
        // one. An update checks the new entity before the old, so an invalid new value is reported
        // even when the stored row is also invalid.
        if (operacao == OperacaoDAO.INSERCAO){    
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO){ 
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO){
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    @Override       
    protected void validarPrimaryKey(Ly_status_doc_ingresso entidadeVelha, Ly_status_doc_ingresso entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO){ 
             // A removal requires a non-null key that exists in the repository. A null key fails
             // here with the same not-registered message.
             if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_status_doc_ingresso.class)){
                throw new LyceumException( getErrorMessage("lyceum.ly_status_doc_ingresso.cadastro.statusdocingresso.nao.cadastrado")); 
             } 
        } else if (operacao == OperacaoDAO.ALTERACAO){

            // On update, a null new key skips the existence lookup and passes this check.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_status_doc_ingresso.class)) {
                throw new LyceumException( getErrorMessage("lyceum.ly_status_doc_ingresso.cadastro.statusdocingresso.nao.cadastrado")); 
            } 
        } else if (operacao == OperacaoDAO.INSERCAO){
            // On insert, an existing key is rejected as already registered. A null key passes,
            // leaving key creation to later steps.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_status_doc_ingresso.class)) {
                throw new LyceumException( getErrorMessage("lyceum.ly_status_doc_ingresso.cadastro.statusdocingresso.ja.cadastrado")); 
            } 
        } 
    
    }


    /**
     * Blocks removal of a status still referenced by student document rows: any
     * LY_ALUNO_DOC_INGRESSO row whose STATUS equals the old status_doc makes the query find a
     * record. The value is passed through the named parameter map rather than joined into the SQL
     * text. For insert and update this method does nothing.
     */
    protected void validarReferenceFkAluDocIngrStsDocIngr(Ly_status_doc_ingresso entidadeVelha, Ly_status_doc_ingresso entidadeNova, OperacaoDAO operacao){     
    
        if (operacao == OperacaoDAO.REMOCAO){ 
            String query = " SELECT DISTINCT 1 FROM LY_ALUNO_DOC_INGRESSO WHERE "
                         + " LY_ALUNO_DOC_INGRESSO.STATUS = :status_doc ";

            Map<String, Object> params =  new HashMap<String, Object>();

           params.put("status_doc", entidadeVelha.getStatus_doc());
            
           if (getRepositorio().existeRegistroSql(query.toString(),params)){
                throw new LyceumException( getErrorMessage("lyceum.ly_status_doc_ingresso.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.statusdocingresso.associado.a.alunodocingresso")); 
           }    
        } 
    }
    

    @Override
    protected void validarReferencias(Ly_status_doc_ingresso entidadeVelha, Ly_status_doc_ingresso entidadeNova, OperacaoDAO operacao) {

        // Only this one reference check exists, so removal is the only operation that can fail
        // here.
        validarReferenceFkAluDocIngrStsDocIngr(entidadeVelha, entidadeNova, operacao);
    }    


    @Override
    protected String executePrI(Ly_status_doc_ingresso entidade){

        // A missing procedure is not an error: null is returned and the insert continues.
        if (!existeEP("a_APrI_LY_STATUS_DOC_INGRESSO"))
            return null;

        // The connection belongs to the repository and is not closed here. try-with-resources
        // closes only the CallableStatement.
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // All four parameters are both input and output. Slot 1 is sent as null and carries back
        // the procedure's error text, while slots 2 to 4 send the entity's column values.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_STATUS_DOC_INGRESSO(?,?,?,?)}")){
        
            stmt.setString(1, null);
            stmt.setString(2,  entidade.getStatus_doc());
            stmt.setString(3,  entidade.getDescricao());
            stmt.setString(4,  entidade.getBloqueia_pre_matr());

            // JDBC requires output parameters to be registered before execute. CHAR is used for
            // the single-character BLOQUEIA_PRE_MATR slot and VARCHAR for the rest.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.CHAR);

            stmt.execute();
            erro = stmt.getString(1);

            // Writes the procedure's returned values back into the entity, so after this call the
            // entity holds whatever values the procedure set, not necessarily the caller's.
            entidade.setStatus_doc(stmt.getString(2));
            entidade.setDescricao(stmt.getString(3));
            entidade.setBloqueia_pre_matr(stmt.getString(4));

            return erro;

        } catch (SQLException e) {
            // Error codes above 50000 and every other SQLException alike become a
            // TechneApplicationException carrying the driver's message.
            if(e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());

            throw new TechneApplicationException(e.getMessage());
        }
    }


    @Override
    protected String executePoI(Ly_status_doc_ingresso entidade){

        if (!existeEP("a_APoI_LY_STATUS_DOC_INGRESSO"))
            return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Same call shape as the pre-insert procedure, but only the error slot is an output, so
        // the entity is left unchanged.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_STATUS_DOC_INGRESSO(?,?,?,?)}")){
        
            stmt.setString(1, null);
            stmt.setString(2,  entidade.getStatus_doc());
            stmt.setString(3,  entidade.getDescricao());
            stmt.setString(4,  entidade.getBloqueia_pre_matr());

            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);

            return erro;

        } catch (SQLException e) {
            if(e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());

            throw new TechneApplicationException(e.getMessage());
        }
    }

    @Override
    protected String executePrU(Ly_status_doc_ingresso entidadeNova,Ly_status_doc_ingresso entidadeVelha){

        if (!existeEP("a_APrU_LY_STATUS_DOC_INGRESSO"))
            return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_STATUS_DOC_INGRESSO(?,?,?,?,?,?,?)}")){
        
            stmt.setString(1, null);
            stmt.setString(2,  entidadeVelha.getStatus_doc());
            stmt.setString(3,  entidadeVelha.getDescricao());
            stmt.setString(4,  entidadeVelha.getBloqueia_pre_matr());
            stmt.setString(5,  entidadeNova.getStatus_doc());
            stmt.setString(6,  entidadeNova.getDescricao());
            stmt.setString(7,  entidadeNova.getBloqueia_pre_matr());

            // Only the error slot and the three new-value slots are outputs; the old values are
            // input only.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.CHAR);

            stmt.execute();
            erro = stmt.getString(1);

            // The procedure's returned new values replace those in entidadeNova. entidadeVelha is
            // never written to.
            entidadeNova.setStatus_doc(stmt.getString(5));
            entidadeNova.setDescricao(stmt.getString(6));
            entidadeNova.setBloqueia_pre_matr(stmt.getString(7));

            return erro;


        } catch (SQLException e) {
            if(e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());

            throw new TechneApplicationException(e.getMessage());
        }
    }


    @Override
    protected String executePoU(Ly_status_doc_ingresso entidadeNova,Ly_status_doc_ingresso entidadeVelha){

        if (!existeEP("a_APoU_LY_STATUS_DOC_INGRESSO"))
            return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Takes the same seven parameters as the pre-update call, but only slot 1 is read back.
        // Neither entity changes.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_STATUS_DOC_INGRESSO(?,?,?,?,?,?,?)}")){
        
            stmt.setString(1, null);
            stmt.setString(2,  entidadeVelha.getStatus_doc());
            stmt.setString(3,  entidadeVelha.getDescricao());
            stmt.setString(4,  entidadeVelha.getBloqueia_pre_matr());
            stmt.setString(5,  entidadeNova.getStatus_doc());
            stmt.setString(6,  entidadeNova.getDescricao());
            stmt.setString(7,  entidadeNova.getBloqueia_pre_matr());

            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);
            return erro;

        } catch (SQLException e) {
            if(e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());

            throw new TechneApplicationException(e.getMessage());
        }
    }

    @Override
    protected String executePrD(Ly_status_doc_ingresso entidade){

        if (!existeEP("a_APrD_LY_STATUS_DOC_INGRESSO"))
            return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Sends the row being deleted and, like the pre-insert call, writes the returned slots 2
        // to 4 back into that entity before the error text is returned.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_STATUS_DOC_INGRESSO(?,?,?,?)}")){
        
            stmt.setString(1, null);
            stmt.setString(2,  entidade.getStatus_doc());
            stmt.setString(3,  entidade.getDescricao());
            stmt.setString(4,  entidade.getBloqueia_pre_matr());

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.CHAR);

            stmt.execute();
            erro = stmt.getString(1);

            entidade.setStatus_doc(stmt.getString(2));
            entidade.setDescricao(stmt.getString(3));
            entidade.setBloqueia_pre_matr(stmt.getString(4));

            return erro;


        } catch (SQLException e) {
            if(e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());

            throw new TechneApplicationException(e.getMessage());
        }
    }


    @Override
    protected String executePoD(Ly_status_doc_ingresso entidade){

        if (!existeEP("a_APoD_LY_STATUS_DOC_INGRESSO"))
            return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Only the error text in slot 1 comes back, so the deleted entity is left as it was.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_STATUS_DOC_INGRESSO(?,?,?,?)}")){
        
            stmt.setString(1, null);
            stmt.setString(2,  entidade.getStatus_doc());
            stmt.setString(3,  entidade.getDescricao());
            stmt.setString(4,  entidade.getBloqueia_pre_matr());

            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);

            return erro;

        } catch (SQLException e) {
            if(e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());

            throw new TechneApplicationException(e.getMessage());
        }
    }
}
