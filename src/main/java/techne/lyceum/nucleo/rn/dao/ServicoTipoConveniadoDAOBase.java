/*
 * Holds the generated persistence rules for the LY_TIPO_CONVENIADO table, whose entity has a TIPO
 * code and a DESCRICAO text. The inherited ServicoDAO flow calls the validation hooks with an old
 * entity, a new entity and an OperacaoDAO value. Each validation failure throws a LyceumException
 * whose text comes from getErrorMessage. The execute methods run optional database procedures
 * before and after insert, update and delete; each one is skipped with a null result when existeEP
 * reports the procedure as absent, and the pre procedures can rewrite the entity's fields.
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
import techne.lyceum.nucleo.tabela.Ly_tipo_conveniado;

public abstract class ServicoTipoConveniadoDAOBase extends ServicoDAO<Ly_tipo_conveniado> {

    public String getTabela() {
        return "LY_TIPO_CONVENIADO";
    }

    /**
     * Builds a new list on each call, with one map per column holding its name, type name and
     * size. The sizes 20 and 100 match the limits that validarTamanhoCampos enforces.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap tipo = new DataMap();
        tipo.put("nomeColuna", "TIPO");
        tipo.put("tipoColuna", "T_CODIGO");
        tipo.put("tamanhoColuna", 20);
        listaColunas.add(tipo);
        DataMap descricao = new DataMap();
        descricao.put("nomeColuna", "DESCRICAO");
        descricao.put("tipoColuna", "T_ALFALARGE");
        descricao.put("tamanhoColuna", 100);
        listaColunas.add(descricao);

        return listaColunas;
    }

    /**
     * Each known key is first looked up in MensagemLyceum. A result different from the key itself
     * counts as a found translation and is returned. When the lookup echoes the key back, the
     * built-in Portuguese text is used instead. Any key not listed here is returned unchanged, so
     * a caller always gets a non-null string for a non-null key.
     */
    public String getErrorMessage(String chave) {
        if(chave.equals("lyceum.ly_tipo_conveniado.cadastro.campo.tipo.nao.informado")){
            if (!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else {
                return "Campo tipo não informado.";
            }
        } else if(chave.equals("lyceum.ly_tipo_conveniado.cadastro.tamanho.campo.tipo.nao.permitido")){
            if (!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo tipo não permitido.";
            }
        } else if(chave.equals("lyceum.ly_tipo_conveniado.cadastro.tamanho.campo.descricao.nao.permitido")){
            if (!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo descricao não permitido.";
            }
        } else if(chave.equals("lyceum.ly_tipo_conveniado.cadastro.tipoconveniado.nao.cadastrado")){
            if (!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else {
                return "TipoConveniado não cadastrado.";
            }
        } else if(chave.equals("lyceum.ly_tipo_conveniado.cadastro.tipoconveniado.ja.cadastrado")){
            if (!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else {
                return "TipoConveniado já cadastrado.";
            }
        } else if(chave.equals("lyceum.ly_tipo_conveniado.cadastro.remocao.nao.permitida.existe.tipoconveniado.associado.a.conveniada")){
            if (!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe TipoConveniado associado a Conveniada.";
            }
        } else if(chave.equals("lyceum.ly_tipo_conveniado.cadastro.alteracao.nao.permitida.existe.tipoconveniado.associado.a.conveniada")){
            if (!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe TipoConveniado associado a Conveniada.";
            }
        } else {
            // Unknown keys fall through as-is, so a misspelled key shows up verbatim in the
            // exception message rather than failing.
            return chave;
        }
    }

    /**
     * Only the TIPO field is required. DESCRICAO may be null or empty here, and
     * validarTamanhoCampos checks only its length.
     */
    protected void validarNull(Ly_tipo_conveniado entidade, boolean validaIdentity) {

        /*--- Tipo ---*/
        if (Validacoes.ehNullOuVazio(entidade.getTipo())){
            throw new LyceumException(this.getErrorMessage("lyceum.ly_tipo_conveniado.cadastro.campo.tipo.nao.informado"));
        }
    }

    /**
     * Valida se atributos têm tamanho válido.
     */
    protected void validarTamanhoCampos(Ly_tipo_conveniado entidade) {
        // Null values pass this check because presence is enforced by validarNull. For example, a
        // 21-character tipo fails here, while a 20-character one passes.
        if (entidade.getTipo() != null && entidade.getTipo().length() > 20) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_tipo_conveniado.cadastro.tamanho.campo.tipo.nao.permitido"));
        }
        // The descricao limit of 100 matches the DESCRICAO column size. A null descricao is
        // accepted.
        if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_tipo_conveniado.cadastro.tamanho.campo.descricao.nao.permitido"));
        }
    }

    @Override
    protected void validarCampos(Ly_tipo_conveniado entidadeVelha,
            Ly_tipo_conveniado entidadeNova, OperacaoDAO operacao) {
        // The null check runs before the size check, so a missing tipo is reported as "not
        // informed" rather than as a size error. Operations other than the three listed pass
        // without any check.
        if (operacao == OperacaoDAO.INSERCAO){
            // Inserção recebe nova entidade como parâmetro:
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO){
            // Remoção valida a entidadeVelha:
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO){
            // Alteração valida tanto a nova entidade como a entidadeVelha:
            // Valida a nova entidade
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            // Valida a entidadeVelha
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    @Override
    protected void validarPrimaryKey(Ly_tipo_conveniado entidadeVelha,
            Ly_tipo_conveniado entidadeNova, OperacaoDAO operacao) {
        // Removal requires an old primary key that exists in the repository. A null key is
        // rejected up front instead of being passed to existePK.
        if (operacao == OperacaoDAO.REMOCAO){
            if (entidadeVelha.getPK() == null
                    || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_tipo_conveniado.class)){
                throw new LyceumException(this.getErrorMessage("lyceum.ly_tipo_conveniado.cadastro.tipoconveniado.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO){
            // On update a null new key skips the lookup entirely. Only a non-null key that is
            // absent from the table raises "not registered".
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_tipo_conveniado.class)){
                throw new LyceumException(this.getErrorMessage("lyceum.ly_tipo_conveniado.cadastro.tipoconveniado.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO){
            // Insertion is the inverse case: an existing key raises "already registered", while a
            // null key skips the check and leaves any rejection to later steps.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_tipo_conveniado.class)){
                throw new LyceumException(this.getErrorMessage("lyceum.ly_tipo_conveniado.cadastro.tipoconveniado.ja.cadastrado"));
            }
        }
    }

    /*---------- FOREIGN KEYS ----------*/
    /* Não permite que o usuário delete uma Ly_tipo_conveniado caso
     * exista uma ou mais instâncias de Ly_conveniada associadas.
     */
    protected void validarReferenceFkLyConveniadaLyTipoConveniada(
            Ly_tipo_conveniado entidadeVelha, Ly_tipo_conveniado entidadeNova,
            OperacaoDAO operacao) {
        // Only removal is checked. Updates are not blocked here even when LY_CONVENIADA rows use
        // the same tipo.
        if (operacao == OperacaoDAO.REMOCAO){
            String query = " SELECT DISTINCT 1 FROM LY_CONVENIADA WHERE  LY_CONVENIADA.TIPO = :tipo ";
            Map<String, Object> params = new HashMap<String, Object>();
            // The old tipo is bound as a named parameter, so its value is never concatenated into
            // the SQL text.
            params.put("tipo", entidadeVelha.getTipo());
            if(getRepositorio().existeRegistroSql(query.toString(), params)){
                // The message key is assembled from the operation name in lower case. If operacao
                // prints as REMOCAO, the result is
                // "lyceum.ly_tipo_conveniado.cadastro.remocao.nao.permitida.existe.tipoconveniado.associado.a.conveniada",
                // which matches a branch in getErrorMessage.
                throw new LyceumException(this.getErrorMessage(new StringBuilder("lyceum.ly_tipo_conveniado.cadastro.")
                                                                    .append(operacao.toString().toLowerCase())
                                                                    .append(".nao.permitida.existe.tipoconveniado.associado.a.conveniada").toString()));
            }
        }
    }

    @Override
    protected void validarReferencias(Ly_tipo_conveniado entidadeVelha,
            Ly_tipo_conveniado entidadeNova, OperacaoDAO operacao) {
        // This is the only reference check for this table, so adding another foreign key check
        // means calling it here too.
        validarReferenceFkLyConveniadaLyTipoConveniada(entidadeVelha, entidadeNova, operacao);

    }

    @Override
    protected String executePrI(Ly_tipo_conveniado entidade) {
        // A null return signals that no procedure ran. After a call, the result is whatever the
        // procedure wrote to parameter 1, which may be an empty or null string.
        if(!existeEP("a_APrI_LY_TIPO_CONVENIADO")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Try-with-resources closes only the statement. The connection comes from the repository
        // and is not closed in this method.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_TIPO_CONVENIADO(?,?,?)}")) {
            // Parameter 1 starts as null and is registered as an output, so it carries the
            // procedure's error text back to the caller.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getTipo());
            stmt.setString(3, entidade.getDescricao());
            // Parameters 2 and 3 are registered as in/out so the pre-insert procedure can rewrite
            // tipo and descricao before the row is written.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Whatever the procedure returns, null included, replaces the entity's fields. These
            // copies come after the error is read.
            entidade.setTipo(stmt.getString(2));
            entidade.setDescricao(stmt.getString(3));
            
        } catch (SQLException e) {
            // Every SQLException, whatever its error code, is rethrown as a
            // TechneApplicationException carrying only the database message.
            if (e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    @Override
    protected String executePoI(Ly_tipo_conveniado entidade) {
        if(!existeEP("a_APoI_LY_TIPO_CONVENIADO")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();

        String erro = "";
        // The post-insert call passes the final tipo and descricao as inputs only. Just parameter
        // 1, the error text, is read back, so the entity is left unchanged.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_TIPO_CONVENIADO(?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getTipo());
            stmt.setString(3, entidade.getDescricao());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    @Override
    protected String executePrU(Ly_tipo_conveniado entidadeNova,
            Ly_tipo_conveniado entidadeVelha) {
        if(!existeEP("a_APrU_LY_TIPO_CONVENIADO")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();

        String erro = "";
        // The old values go in slots 2 and 3 and the new values in slots 4 and 5. Only the new
        // values are outputs, so the procedure can adjust what will be saved, while the old ones
        // stay fixed.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_TIPO_CONVENIADO(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getTipo());
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setString(4, entidadeNova.getTipo());
            stmt.setString(5, entidadeNova.getDescricao());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Only entidadeNova is updated from the procedure's output. entidadeVelha keeps the
            // values that were read before the change.
            entidadeNova.setTipo(stmt.getString(4));
            entidadeNova.setDescricao(stmt.getString(5));
            
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    @Override
    protected String executePoU(Ly_tipo_conveniado entidadeNova,
            Ly_tipo_conveniado entidadeVelha) {
        if(!existeEP("a_APoU_LY_TIPO_CONVENIADO")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();

        String erro = "";
        // The post-update call uses the same five-slot layout as the pre-update one, but reads
        // back only the error text.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_TIPO_CONVENIADO(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getTipo());
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setString(4, entidadeNova.getTipo());
            stmt.setString(5, entidadeNova.getDescricao());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    @Override
    protected String executePrD(Ly_tipo_conveniado entidade) {
        if(!existeEP("a_APrD_LY_TIPO_CONVENIADO")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();

        String erro = "";
        // The pre-delete call registers tipo and descricao as outputs and copies them back into
        // the entity, just as the pre-insert call does.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_TIPO_CONVENIADO(?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getTipo());
            stmt.setString(3, entidade.getDescricao());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidade.setTipo(stmt.getString(2));
            entidade.setDescricao(stmt.getString(3));
            
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    @Override
    protected String executePoD(Ly_tipo_conveniado entidade) {
        if(!existeEP("a_APoD_LY_TIPO_CONVENIADO")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();

        String erro = "";
        // The post-delete call passes the removed row's values as inputs. It returns only the
        // procedure's error text, or null when the procedure is absent.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_TIPO_CONVENIADO(?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getTipo());
            stmt.setString(3, entidade.getDescricao());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

}
