/*
 * Validates and persists rows of LY_CONJ_RESP_FINAN by filling in the hooks of the generic
 * ServicoDAO. The table has two code columns, each at most 20 characters long. The validation
 * hooks check that both values are present and fit, and check primary key existence through the
 * repository. They also check that CONJ_RESP_FINAN exists in LY_DEF_CONJ_RESP_FINAN and RESP
 * exists in LY_RESP_FINAN, throwing LyceumException with text resolved by getErrorMessage. The
 * execute hooks call optional stored procedures before and after insert, update and delete, only
 * when existeEP finds them, on the connection from getRepositorio. The "before" procedures can
 * rewrite the entity's values, and every procedure returns an error string through its first
 * parameter.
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
import techne.lyceum.nucleo.tabela.Ly_conj_resp_finan;

public abstract class ServicoConjRespFinanDAOBase extends ServicoDAO<Ly_conj_resp_finan> {

    public ServicoConjRespFinanDAOBase() {
        super();
    }

    public String getTabela() {
        return "LY_CONJ_RESP_FINAN";
    }

    /**
     * Builds the column metadata in table order, CONJ_RESP_FINAN then RESP, both of type T_CODIGO
     * with size 20; that size matches the limit enforced in validarTamanhoCampos, so a change in
     * one place should be mirrored in the other.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap conj_resp_finan = new DataMap();
        conj_resp_finan.put("nomeColuna","CONJ_RESP_FINAN");
        conj_resp_finan.put("tipoColuna","T_CODIGO");
        conj_resp_finan.put("tamanhoColuna",20);
        listaColunas.add(conj_resp_finan);
        DataMap resp = new DataMap();
        resp.put("nomeColuna","RESP");
        resp.put("tipoColuna","T_CODIGO");
        resp.put("tamanhoColuna",20);
        listaColunas.add(resp);
        return listaColunas;
    }

    /**
     * Resolves a message key to display text. For each known key it asks MensagemLyceum for a
     * translation; when the lookup returns the key itself, the built-in Portuguese text is used,
     * otherwise the looked-up text wins. A key not listed here comes back unchanged, so a mistyped
     * key appears verbatim in the exception message.
     */
    public String getErrorMessage(String chave)
    {
        if(chave.equals("lyceum.ly_conj_resp_finan.cadastro.campo.conj_resp_finan.nao.informado")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "Campo conj_resp_finan não informado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        }
        if(chave.equals("lyceum.ly_conj_resp_finan.cadastro.tamanho.campo.conj_resp_finan.nao.permitido")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "Tamanho do campo conj_resp_finan não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        }
        if(chave.equals("lyceum.ly_conj_resp_finan.cadastro.campo.resp.nao.informado")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "Campo resp não informado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        }
        if(chave.equals("lyceum.ly_conj_resp_finan.cadastro.tamanho.campo.resp.nao.permitido")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "Tamanho do campo resp não permitido.";
            } else {
                return MensagemLyceum.get(chave);
            }
        }
        if(chave.equals("lyceum.ly_conj_resp_finan.cadastro.conjrespfinan.nao.cadastrado")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "ConjRespFinan não cadastrado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        }
        if(chave.equals("lyceum.ly_conj_resp_finan.cadastro.conjrespfinan.ja.cadastrado")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "ConjRespFinan já cadastrado.";
            } else {
                return MensagemLyceum.get(chave);
            }
        }
        // The insert and update variants of each foreign key message differ only in the operation
        // word, because the foreign key checks assemble these keys from the operation name instead
        // of naming them literally; renaming either variant breaks that match.
        if(chave.equals("lyceum.ly_conj_resp_finan.cadastro.insercao.nao.permitida.nao.existe.defconjrespfinan.associado.a.conjrespfinan")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "Inserção não permitida: não existe DefConjRespFinan associado a ConjRespFinan.";
            } else {
                return MensagemLyceum.get(chave);
            }
        }
        if(chave.equals("lyceum.ly_conj_resp_finan.cadastro.alteracao.nao.permitida.nao.existe.defconjrespfinan.associado.a.conjrespfinan")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "Alteração não permitida: não existe DefConjRespFinan associado a ConjRespFinan.";
            } else {
                return MensagemLyceum.get(chave);
            }
        }
        if(chave.equals("lyceum.ly_conj_resp_finan.cadastro.insercao.nao.permitida.nao.existe.respfinan.associado.a.conjrespfinan")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "Inserção não permitida: não existe RespFinan associado a ConjRespFinan.";
            } else {
                return MensagemLyceum.get(chave);
            }
        }
        if(chave.equals("lyceum.ly_conj_resp_finan.cadastro.alteracao.nao.permitida.nao.existe.respfinan.associado.a.conjrespfinan")) {
            if (chave.equals(MensagemLyceum.get(chave))) {
                return "Alteração não permitida: não existe RespFinan associado a ConjRespFinan.";
            } else {
                return MensagemLyceum.get(chave);
            }
        }
        return chave;
    }

    /**
     * Rejects the entity when either key column is null or empty according to
     * Validacoes.ehNullOuVazio, testing CONJ_RESP_FINAN first, so when both are missing only that
     * field is reported.
     */
    protected void validarNull(Ly_conj_resp_finan entidade, boolean validaIdentity) {
        if(Validacoes.ehNullOuVazio(entidade.getConj_resp_finan())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_conj_resp_finan.cadastro.campo.conj_resp_finan.nao.informado"));
        }
        if(Validacoes.ehNullOuVazio(entidade.getResp())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_conj_resp_finan.cadastro.campo.resp.nao.informado"));
        }
    }

    /**
     * Null values pass here and are left to validarNull; only strings longer than 20 characters
     * fail, so a 21-character RESP raises the resp size message while a 20-character one is
     * accepted.
     */
    protected void validarTamanhoCampos(Ly_conj_resp_finan entidade){
        if((entidade.getConj_resp_finan() != null) && (entidade.getConj_resp_finan().length()>20)){
            throw new LyceumException(getErrorMessage("lyceum.ly_conj_resp_finan.cadastro.tamanho.campo.conj_resp_finan.nao.permitido"));
        }
        if((entidade.getResp() != null) && (entidade.getResp().length()>20)){
            throw new LyceumException(getErrorMessage("lyceum.ly_conj_resp_finan.cadastro.tamanho.campo.resp.nao.permitido"));
        }
    }

    /**
     * Chooses which entity to check from the operation: inserts check only the new values,
     * removals only the old ones, and alterations check both, new first. Any other operation value
     * passes with no checks.
     */
    @Override
    protected void validarCampos(Ly_conj_resp_finan entidadeVelha, Ly_conj_resp_finan entidadeNova, OperacaoDAO operacao){
        if(operacao == OperacaoDAO.INSERCAO){
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        }else if(operacao == OperacaoDAO.REMOCAO){
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }else if(operacao == OperacaoDAO.ALTERACAO){
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Removal fails when the old entity has no primary key or the repository does not find it. An
     * alteration with a non-null new key must find that key already stored, and an insertion with
     * a non-null new key must not find it; a null key on either of these two skips the lookup
     * entirely.
     */
    @Override
    protected void validarPrimaryKey(Ly_conj_resp_finan entidadeVelha, Ly_conj_resp_finan entidadeNova, OperacaoDAO operacao){
        if(operacao == OperacaoDAO.REMOCAO) {
            if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_conj_resp_finan.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_conj_resp_finan.cadastro.conjrespfinan.nao.cadastrado"));
            }
        }else if(operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getPK() != null) {
                if (! getRepositorio().existePK(entidadeNova.getPK(), Ly_conj_resp_finan.class) ) {
                    throw new LyceumException(getErrorMessage("lyceum.ly_conj_resp_finan.cadastro.conjrespfinan.nao.cadastrado"));
                }
            }
        }else if(operacao == OperacaoDAO.INSERCAO) {
            if (entidadeNova.getPK() != null) {
                if (getRepositorio().existePK(entidadeNova.getPK(), Ly_conj_resp_finan.class)) {
                    throw new LyceumException(getErrorMessage("lyceum.ly_conj_resp_finan.cadastro.conjrespfinan.ja.cadastrado"));
                }
            }
        }
    }

    /**
     * Confirms on insert or update that the new CONJ_RESP_FINAN value exists in
     * LY_DEF_CONJ_RESP_FINAN; removals are not checked here. A null value returns early, leaving
     * that case to validarNull.
     */
    protected void validarForeignKeyFkLyConjConjRespLyDefC(Ly_conj_resp_finan entidadeVelha, Ly_conj_resp_finan entidadeNova, OperacaoDAO operacao) {
        if((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)){
            if(entidadeNova.getConj_resp_finan() == null){
                return;
            }
            // an unchanged value needs no new check
            if(operacao == OperacaoDAO.ALTERACAO){
                if(entidadeNova.getConj_resp_finan().equals(entidadeVelha.getConj_resp_finan())){
                    return;
                }
            }
            // SELECT DISTINCT 1 only has to report whether any matching row exists, and the value
            // travels as the named parameter conj_resp_finan instead of being concatenated into
            // the SQL.
            String query = " SELECT DISTINCT 1 FROM LY_DEF_CONJ_RESP_FINAN WHERE " ;
            query += " LY_DEF_CONJ_RESP_FINAN.CONJ_RESP_FINAN = :conj_resp_finan ";
            Map<String,Object> params = new HashMap<String, Object>();
            params.put("conj_resp_finan",entidadeNova.getConj_resp_finan());
            if(!getRepositorio().existeRegistroSql(query.toString(), params)){
                // The message key is built from the lowercased operation name; if that name is
                // INSERCAO, the key becomes
                // lyceum.ly_conj_resp_finan.cadastro.insercao.nao.permitida.nao.existe.defconjrespfinan.associado.a.conjrespfinan,
                // one of the keys getErrorMessage resolves.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_conj_resp_finan.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.defconjrespfinan.associado.a.conjrespfinan").toString()));
            }
        }
    }
    /**
     * Follows the same pattern as the check above, for RESP against LY_RESP_FINAN.
     */
    protected void validarForeignKeyFkLyConjRespConjLyResp(Ly_conj_resp_finan entidadeVelha, Ly_conj_resp_finan entidadeNova, OperacaoDAO operacao) {
        if((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)){
            if(entidadeNova.getResp() == null){
                return;
            }
            // an unchanged value needs no new check
            if(operacao == OperacaoDAO.ALTERACAO){
                if(entidadeNova.getResp().equals(entidadeVelha.getResp())){
                    return;
                }
            }
            String query = " SELECT DISTINCT 1 FROM LY_RESP_FINAN WHERE " ;
            query += " LY_RESP_FINAN.RESP = :resp ";
            Map<String,Object> params = new HashMap<String, Object>();
            params.put("resp",entidadeNova.getResp());
            if(!getRepositorio().existeRegistroSql(query.toString(), params)){
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_conj_resp_finan.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.respfinan.associado.a.conjrespfinan").toString()));
            }
        }
    }

    /**
     * Runs both foreign key checks in sequence, so a bad CONJ_RESP_FINAN is reported before RESP
     * is ever queried.
     */
    @Override
    protected void validarForeignKey(Ly_conj_resp_finan entidadeVelha, Ly_conj_resp_finan entidadeNova, OperacaoDAO operacao){
        validarForeignKeyFkLyConjConjRespLyDefC(entidadeVelha,entidadeNova,operacao);
        validarForeignKeyFkLyConjRespConjLyResp(entidadeVelha,entidadeNova,operacao);
    }


	/* ******************************************************************************************************************
	 * métodos de execução de EPs
	 * ******************************************************************************************************************* */

    @Override
    protected String executePrI(Ly_conj_resp_finan entidade) {
        // Calls the pre-insert procedure only when existeEP reports it present; a null result
        // means no procedure ran, while a non-null result is whatever text the procedure wrote to
        // parameter 1.
        if (!existeEP("a_APrI_LY_CONJ_RESP_FINAN")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Parameter 1 carries the error text back. Parameters 2 and 3 send the entity's values and
        // are also registered as outputs, so the procedure may replace them, and the entity is
        // overwritten with what it returns.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONJ_RESP_FINAN(?,?,?)}")){
                stmt.setString(1,null);
            stmt.setString(2,entidade.getConj_resp_finan());
            stmt.setString(3,entidade.getResp());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidade.setConj_resp_finan(stmt.getString(2));
            entidade.setResp(stmt.getString(3));
            return erro;
        }catch (SQLException e){
            if(e.getErrorCode()>50000){
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    @Override
    protected String executePoI(Ly_conj_resp_finan entidade) {
        // The post-insert procedure gets the same three parameters, but only parameter 1 is
        // registered as an output, so the entity is never changed here.
        if (!existeEP("a_APoI_LY_CONJ_RESP_FINAN")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONJ_RESP_FINAN(?,?,?)}")){
                stmt.setString(1,null);
            stmt.setString(2,entidade.getConj_resp_finan());
            stmt.setString(3,entidade.getResp());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        }catch (SQLException e){
            if(e.getErrorCode()>50000){
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    @Override
    protected String executePrU(Ly_conj_resp_finan entidadeNova, Ly_conj_resp_finan entidadeVelha) {
        // Pre-update hook: skipped with a null result when its procedure is absent.
        if (!existeEP("a_APrU_LY_CONJ_RESP_FINAN")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Parameters 2 and 3 carry the old values as input only, while 4 and 5 carry the new
        // values and are read back, so the procedure may rewrite only the new entity, never the
        // old one.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONJ_RESP_FINAN(?,?,?,?,?)}")){
                stmt.setString(1,null);
            stmt.setString(2,entidadeVelha.getConj_resp_finan());
            stmt.setString(3,entidadeVelha.getResp());
            stmt.setString(4,entidadeNova.getConj_resp_finan());
            stmt.setString(5,entidadeNova.getResp());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidadeNova.setConj_resp_finan(stmt.getString(4));
            entidadeNova.setResp(stmt.getString(5));
            return erro;
        }catch (SQLException e) {
            if(e.getErrorCode()>50000){
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    @Override
    protected String executePoU(Ly_conj_resp_finan entidadeNova, Ly_conj_resp_finan entidadeVelha) {
        // The post-update procedure receives both old and new values, but only its error text in
        // parameter 1 is read back; neither entity is modified.
        if (!existeEP("a_APoU_LY_CONJ_RESP_FINAN")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONJ_RESP_FINAN(?,?,?,?,?)}")){
                stmt.setString(1,null);
            stmt.setString(2,entidadeVelha.getConj_resp_finan());
            stmt.setString(3,entidadeVelha.getResp());
            stmt.setString(4,entidadeNova.getConj_resp_finan());
            stmt.setString(5,entidadeNova.getResp());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        }catch (SQLException e) {
            if(e.getErrorCode()>50000){
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    @Override
    protected String executePrD(Ly_conj_resp_finan entidade) {
        // The pre-delete hook mirrors the pre-insert one: the procedure gets the current values in
        // parameters 2 and 3 and may rewrite them, and the entity takes whatever it returns.
        if (!existeEP("a_APrD_LY_CONJ_RESP_FINAN")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // The same single entity is both sent and updated, since a delete carries no separate new
        // state.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONJ_RESP_FINAN(?,?,?)}")){
                stmt.setString(1,null);
            stmt.setString(2,entidade.getConj_resp_finan());
            stmt.setString(3,entidade.getResp());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidade.setConj_resp_finan(stmt.getString(2));
            entidade.setResp(stmt.getString(3));
            return erro;
        }catch (SQLException e){
            if(e.getErrorCode()>50000){
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    @Override
    protected String executePoD(Ly_conj_resp_finan entidade) {
        // The post-delete procedure reads the deleted values and returns only error text; like the
        // other post hooks it registers just parameter 1 as an output.
        if (!existeEP("a_APoD_LY_CONJ_RESP_FINAN")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONJ_RESP_FINAN(?,?,?)}")){
                stmt.setString(1,null);
            stmt.setString(2,entidade.getConj_resp_finan());
            stmt.setString(3,entidade.getResp());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        }catch (SQLException e){
            if(e.getErrorCode()>50000){
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

}
