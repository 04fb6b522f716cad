/*
 * Guards writes to the LY_MOTIVO_TRANCAMENTO table, whose rows pair a MOTIVO_TRANC code of up to
 * 20 characters with a DESCRICAO of up to 255. The overridden ServicoDAO hooks split the work:
 * validarCampos checks required fields and lengths, validarPrimaryKey checks whether the key is
 * already stored, and validarReferencias blocks removal while LY_TRANCAMENTO or
 * LY_TRANC_INTERV_DATA rows use the code. The execute* methods each call an optional stored
 * procedure named after the operation. Every failure is raised as LyceumException with text from
 * getErrorMessage, which prefers MensagemLyceum and otherwise falls back to a fixed Portuguese
 * message.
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
import techne.lyceum.nucleo.tabela.Ly_motivo_trancamento;

/**
 * <em>ServicoMotivoTrancamento</em> representa a &uacute;nica forma de acessar
 * e manipular os dados da tabela LY_MOTIVO_TRANCAMENTO.
 * 
 * @see techne.data.ServicoDAO Classe "M&atilde;e".
 * @see techne.lyceum.nucleo.tabela.Ly_motivo_trancamento Tabela que gerencia
 *      esta classe.
 */
public abstract class ServicoMotivoTrancamentoDAOBase extends ServicoDAO<Ly_motivo_trancamento> {

    /**
     * Recupera o nome da tabela no banco de dados.
     * 
     * @return O nome da tabela no banco de dados.
     */
    public String getTabela() {
        // The same table name is embedded in the FK error keys and in each stored procedure name
        // below, so a rename must change all of them.
        return "LY_MOTIVO_TRANCAMENTO";
    }

    /**
     * Recupera uma estrutura que define as colunas da tabela.
     * 
     * @return Uma lista com a descri&ccedil;&atilde;o das colunas da tabela do
     *         banco de dados.
     */
    public List<DataMap> getDefinicaoColunas() {

        // Each DataMap describes one column through nomeColuna, tipoColuna and tamanhoColuna. The
        // sizes 20 and 255 are the same limits that validarTamanhoCampos enforces, so change both
        // together.
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap colunas;

        // MOTIVO_TRANC - T_CODIGO;
        colunas = new DataMap();
        colunas.put("nomeColuna", "MOTIVO_TRANC");
        colunas.put("tipoColuna", "T_CODIGO");
        colunas.put("tamanhoColuna", 20);
        listaColunas.add(colunas);

        // DESCRICAO - T_ALFA_HUGE;
        colunas = new DataMap();
        colunas.put("nomeColuna", "DESCRICAO");
        colunas.put("tipoColuna", "T_ALFA_HUGE");
        colunas.put("tamanhoColuna", 255);
        listaColunas.add(colunas);

        return listaColunas;
    }

    /**
     * Retorna a mensagem de erro correspondente a chave informada.
     * 
     * @return Retorna a mensagem de erro correspondente a chave informada.
     */
    public String getErrorMessage(String chave) {
        // Each known key is first looked up in MensagemLyceum. If the lookup gives back anything
        // other than the key itself, that text is returned; otherwise the hard-coded message is
        // used. A null chave throws NullPointerException at this first equals.
        if (chave.equals("lyceum.ly_motivo_trancamento.cadastro.campo.motivo_tranc.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo motivo_tranc n\u00e3o informado.";
            }
        } else if (chave.equals("lyceum.ly_motivo_trancamento.cadastro.tamanho.campo.motivo_tranc.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo motivo_tranc n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_motivo_trancamento.cadastro.campo.descricao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo descricao n\u00e3o informado.";
            }
        } else if (chave.equals("lyceum.ly_motivo_trancamento.cadastro.tamanho.campo.descricao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo descricao n\u00e3o permitido.";
            }
        } else if (chave.equals("lyceum.ly_motivo_trancamento.cadastro.motivotrancamento.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "MotivoTrancamento n\u00e3o cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_motivo_trancamento.cadastro.motivotrancamento.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "MotivoTrancamento j\u00e1 cadastrado.";
            }
            // FK PARA lyceum.LY_TRANCAMENTO
        } else if (chave.equals(
                "lyceum.ly_motivo_trancamento.cadastro.remocao.nao.permitida.existe.motivotrancamento.associado.a.trancamento")) {
            // The keys in this branch and the next are matched against keys that
            // validarReferenceFkLyTrancamentoLyMotivoTrancamento assembles by concatenation, so
            // their spelling must stay identical to those pieces.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remo\u00e7\u00e3o n\u00e3o permitida: existe MotivoTrancamento associado a Trancamento.";
            }
        } else if (chave.equals(
                "lyceum.ly_motivo_trancamento.cadastro.alteracao.nao.permitida.existe.motivotrancamento.associado.a.trancamento")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Altera\u00e7\u00e3o n\u00e3o permitida: existe MotivoTrancamento associado a Trancamento.";
            }
            // FK PARA lyceum.LY_TRANC_INTERV_DATA
        } else if (chave.equals(
                "lyceum.ly_motivo_trancamento.cadastro.remocao.nao.permitida.existe.motivotrancamento.associado.a.trancintervdata")) {
            // Pairs with the key assembled in
            // validarReferenceFkLyTrancIntervDataLyMotivoTrancamento; keep the suffix spelled the
            // same in both places.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remo\u00e7\u00e3o n\u00e3o permitida: existe MotivoTrancamento associado a TrancIntervData.";
            }
        } else if (chave.equals(
                "lyceum.ly_motivo_trancamento.cadastro.alteracao.nao.permitida.existe.motivotrancamento.associado.a.trancintervdata")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Altera\u00e7\u00e3o n\u00e3o permitida: existe MotivoTrancamento associado a TrancIntervData.";
            }
        }
        // An unknown key comes back unchanged, so the caller shows the raw key instead of failing.
        return chave;
    }

    /**
     * M&eacute;todo para lyceum.Ly_motivo_trancamento validar se os campos
     * definidos como not null n&atilde;o est&atilde;o vazios ou nulos.
     * 
     * @param entidade Entidade a ser validada.
     * @param validaIdentity Indica se os campos identity devem ser validados.
     */
    protected void validarNull(Ly_motivo_trancamento entidade, boolean validaIdentity) {
        // The checks run in column order and stop at the first failure, so an entity missing both
        // fields reports only motivo_tranc.
        if (Validacoes.ehNullOuVazio(entidade.getMotivo_tranc())) {
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_motivo_trancamento.cadastro.campo.motivo_tranc.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_motivo_trancamento.cadastro.campo.descricao.nao.informado"));
        }

    }

    /**
     * M&eacute;todo para lyceum.Ly_motivo_trancamento validar se os campos
     * definidos n&atilde;o ultrapassaram o tamanho m&aacute;ximo permitido.
     * 
     * @param entidade Entidade a ser validada.
     */
    protected void validarTamanhoCampos(Ly_motivo_trancamento entidade) {
        // Null values are skipped here because validarCampos always runs validarNull first. A
        // 21-character code fails this check, while exactly 20 characters pass.
        if (entidade.getMotivo_tranc() != null && entidade.getMotivo_tranc().length() > 20) {
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_motivo_trancamento.cadastro.tamanho.campo.motivo_tranc.nao.permitido"));
        }

        // Same rule for DESCRICAO with the 255 limit from getDefinicaoColunas. The length counts
        // Java chars, not bytes.
        if (entidade.getDescricao() != null && entidade.getDescricao().length() > 255) {
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_motivo_trancamento.cadastro.tamanho.campo.descricao.nao.permitido"));
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void validarCampos(Ly_motivo_trancamento entidadeVelha, Ly_motivo_trancamento entidadeNova, OperacaoDAO operacao) {

        // Se INSERCAO
        if (operacao == OperacaoDAO.INSERCAO) {
            // Only the new entity exists on insertion, and validaIdentity is passed as false here,
            // unlike the other two branches. Any operation other than these three passes through
            // with no checks.
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        }
        // Se REMOCAO
        else if (operacao == OperacaoDAO.REMOCAO) {
            // Removal validates the row as it stands, since there is no new version.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
        // Se ALTERACAO
        else if (operacao == OperacaoDAO.ALTERACAO) {
            // Both versions are checked, new first, so a bad new value is reported before any
            // problem in the old one.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }

    }

    /**
     * M&eacute;todo para Ly_motivo_trancamento validar se o campos definidos como
     * chave prim&aacute;ria n&atilde;o est&atilde;o vazios, nulos ou j&aacute;
     * existem.
     * 
     * @param entidadeVelha Entidade antes das altera&ccedil;&otilde;es.
     * @param entidadeNova Entidade depois das altera&ccedil;&otilde;es.
     * @param operacao Opera&ccedil;&atilde;o INSERCAO, REMOCAO ou ALTERACAO.
     */
    @Override
    protected void validarPrimaryKey(Ly_motivo_trancamento entidadeVelha, Ly_motivo_trancamento entidadeNova,
            OperacaoDAO operacao) {

        // Se REMOCAO
        if (operacao == OperacaoDAO.REMOCAO) {
            // Verifica se existe a PK inserida
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_motivo_trancamento.class)) {
                // On removal, a null PK is treated like a key absent from the repository and
                // reported as not registered.
                throw new LyceumException(getErrorMessage("lyceum.ly_motivo_trancamento.cadastro.motivotrancamento.nao.cadastrado"));
            }
        }
        // Se ALTERACAO
        else if (operacao == OperacaoDAO.ALTERACAO) {
            // Verifica se existe a PK inserida
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_motivo_trancamento.class)) {
                // On alteration, only a non-null PK is looked up, and the lookup uses the new
                // entity's key. The new code must therefore already exist in the table, and a null
                // PK passes this check.
                throw new LyceumException(getErrorMessage("lyceum.ly_motivo_trancamento.cadastro.motivotrancamento.nao.cadastrado"));
            }
        }
        // Se INSERCAO
        else if (operacao == OperacaoDAO.INSERCAO) {
            // Verifica se existe a PK inserida
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_motivo_trancamento.class)) {
                // On insertion the key must be absent. A null PK skips the lookup and passes.
                throw new LyceumException(getErrorMessage("lyceum.ly_motivo_trancamento.cadastro.motivotrancamento.ja.cadastrado"));
            }
        }

    }

    /**
     * M&eacute;todo para Ly_motivo_trancamento validar se n&atilde;o
     * existem referências via chave estrangeira ao MotivoTrancamento.
     * 
     * @param entidadeVelha Entidade antes das altera&ccedil;&otilde;es.
     * @param entidadeNova Entidade depois das altera&ccedil;&otilde;es.
     * @param operacao Opera&ccedil;&atilde;o INSERCAO, REMOCAO ou ALTERACAO.
     */
    protected void validarReferenceFkLyTrancamentoLyMotivoTrancamento(Ly_motivo_trancamento entidadeVelha,
            Ly_motivo_trancamento entidadeNova, OperacaoDAO operacao) {

        // Se DELECAO
        if (operacao == OperacaoDAO.REMOCAO) {
            // SQL
            StringBuilder query = new StringBuilder();
            // SELECT DISTINCT 1 only needs to reveal whether any referencing row exists, and
            // existeRegistroSql reduces that to a boolean. Only REMOCAO runs this probe; every
            // other operation returns without querying.
            query.append(" SELECT DISTINCT 1");
            query.append(" FROM LY_TRANCAMENTO");
            query.append(" WHERE ");
            query.append(" LY_TRANCAMENTO.MOTIVO_TRANC = :motivo_tranc ");

            // The code is bound to the named parameter :motivo_tranc from the old entity, because
            // that is the row being removed.
            Map<String, Object> params = new HashMap<String, Object>();

            // motivo_tranc PK
            params.put("motivo_tranc", entidadeVelha.getMotivo_tranc());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is built from the operation's lowercased text. For an operation whose
                // toString is REMOCAO, it becomes
                // lyceum.ly_motivo_trancamento.cadastro.remocao.nao.permitida.existe.motivotrancamento.associado.a.trancamento,
                // which matches a branch in getErrorMessage. Any other text yields a key that
                // getErrorMessage returns as is.
                StringBuilder mensagemChave = new StringBuilder("lyceum.ly_motivo_trancamento.cadastro.");
                mensagemChave.append(operacao.toString().toLowerCase());
                mensagemChave.append(".nao.permitida.existe.motivotrancamento.associado.a.trancamento");
                throw new LyceumException(getErrorMessage(mensagemChave.toString()));
            }

        }

    }

    /**
     * M&eacute;todo para Ly_motivo_trancamento validar se n&atilde;o
     * existem referências via chave estrangeira ao MotivoTrancamento.
     * 
     * @param entidadeVelha Entidade antes das altera&ccedil;&otilde;es.
     * @param entidadeNova Entidade depois das altera&ccedil;&otilde;es.
     * @param operacao Opera&ccedil;&atilde;o INSERCAO, REMOCAO ou ALTERACAO.
     */
    protected void validarReferenceFkLyTrancIntervDataLyMotivoTrancamento(Ly_motivo_trancamento entidadeVelha,
            Ly_motivo_trancamento entidadeNova, OperacaoDAO operacao) {

        // Se DELECAO
        if (operacao == OperacaoDAO.REMOCAO) {
            // SQL
            StringBuilder query = new StringBuilder();
            // Same existence probe as for LY_TRANCAMENTO, run here against
            // LY_TRANC_INTERV_DATA.MOTIVO_TRANC.
            query.append(" SELECT DISTINCT 1");
            query.append(" FROM LY_TRANC_INTERV_DATA");
            query.append(" WHERE ");
            query.append(" LY_TRANC_INTERV_DATA.MOTIVO_TRANC = :motivo_tranc ");

            Map<String, Object> params = new HashMap<String, Object>();

            // motivo_tranc PK
            params.put("motivo_tranc", entidadeVelha.getMotivo_tranc());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                // Built the same way as the LY_TRANCAMENTO key, ending in trancintervdata so that
                // it matches the corresponding branches of getErrorMessage.
                StringBuilder mensagemChave = new StringBuilder("lyceum.ly_motivo_trancamento.cadastro.");
                mensagemChave.append(operacao.toString().toLowerCase());
                mensagemChave.append(".nao.permitida.existe.motivotrancamento.associado.a.trancintervdata");
                throw new LyceumException(getErrorMessage(mensagemChave.toString()));
            }

        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void validarReferencias(Ly_motivo_trancamento entidadeVelha, Ly_motivo_trancamento entidadeNova, OperacaoDAO operacao) {
        // LY_TRANCAMENTO is checked before LY_TRANC_INTERV_DATA, so when both tables hold
        // references the message names Trancamento.
        validarReferenceFkLyTrancamentoLyMotivoTrancamento(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyTrancIntervDataLyMotivoTrancamento(entidadeVelha, entidadeNova, operacao);
    }

    /* INICIO - ENTERPRISE PROCEDURES */
    /**
     * {@inheritDoc}
     */
    @Override
    protected String executePrI(Ly_motivo_trancamento entidade) {
        // When existeEP reports the procedure as absent, the method returns null without preparing
        // any statement, so each procedure is optional.
        if (!existeEP("a_APrI_LY_MOTIVO_TRANCAMENTO")) {
            return null;
        }

        // Try-with-resources closes only the statement. The connection comes from getRepositorio
        // and is left open for it.
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_MOTIVO_TRANCAMENTO(?,?,?)}")) {

            // Parameter 1 starts as null and is registered as output to carry back the procedure's
            // error text. Parameters 2 and 3 are in-out, so the procedure may rewrite the code and
            // the description.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getMotivo_tranc());
            stmt.setString(3, entidade.getDescricao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The values read back replace the entity's fields, so whatever the procedure
            // returned, including null, is what the entity holds afterwards.
            entidade.setMotivo_tranc(stmt.getString(2));
            entidade.setDescricao(stmt.getString(3));
            // Returns parameter 1 exactly as read; this method does not interpret the text.
            return erro;
        } // try
        catch (SQLException e) {
            // The SQLException is rethrown as TechneApplicationException carrying only its message
            // text.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String executePoI(Ly_motivo_trancamento entidade) {
        // Same presence guard as executePrI, for the procedure of this step.
        if (!existeEP("a_APoI_LY_MOTIVO_TRANCAMENTO")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_MOTIVO_TRANCAMENTO(?,?,?)}")) {

            // Only parameter 1 is registered as output, so this procedure cannot change the
            // entity.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getMotivo_tranc());
            stmt.setString(3, entidade.getDescricao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String executePrU(Ly_motivo_trancamento entidadeNova, Ly_motivo_trancamento entidadeVelha) {
        // Returns null without touching the database when existeEP reports that the update
        // procedure is absent.
        if (!existeEP("a_APrU_LY_MOTIVO_TRANCAMENTO")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // The method receives entidadeNova first, but the procedure gets the old values before the
        // new ones.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_MOTIVO_TRANCAMENTO(?,?,?,?,?)}")) {

            // Parameters 2 and 3 carry the old values as input only; parameters 4 and 5 carry the
            // new values and are in-out.
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getMotivo_tranc());
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setString(4, entidadeNova.getMotivo_tranc());
            stmt.setString(5, entidadeNova.getDescricao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Only entidadeNova receives the returned values, and entidadeVelha is left as passed.
            entidadeNova.setMotivo_tranc(stmt.getString(4));
            entidadeNova.setDescricao(stmt.getString(5));

            // Returns the procedure's error text from parameter 1 without interpreting it.
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String executePoU(Ly_motivo_trancamento entidadeNova, Ly_motivo_trancamento entidadeVelha) {
        // Same optional guard for the second update procedure.
        if (!existeEP("a_APoU_LY_MOTIVO_TRANCAMENTO")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_MOTIVO_TRANCAMENTO(?,?,?,?,?)}")) {

            // Same five-parameter layout as executePrU, but only the error parameter is read back,
            // so neither entity changes.
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getMotivo_tranc());
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setString(4, entidadeNova.getMotivo_tranc());
            stmt.setString(5, entidadeNova.getDescricao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String executePrD(Ly_motivo_trancamento entidade) {
        // Returns null when existeEP reports that the delete procedure is absent.
        if (!existeEP("a_APrD_LY_MOTIVO_TRANCAMENTO")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_MOTIVO_TRANCAMENTO(?,?,?)}")) {

            // The delete procedure receives the row's two columns as in-out parameters and may
            // rewrite them in the entity.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getMotivo_tranc());
            stmt.setString(3, entidade.getDescricao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The values read back overwrite the entity's fields, including with null if the
            // procedure returns none.
            entidade.setMotivo_tranc(stmt.getString(2));
            entidade.setDescricao(stmt.getString(3));

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String executePoD(Ly_motivo_trancamento entidade) {
        // Same optional guard for the second delete procedure.
        if (!existeEP("a_APoD_LY_MOTIVO_TRANCAMENTO")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_MOTIVO_TRANCAMENTO(?,?,?)}")) {

            // As in executePoI, only parameter 1 is read back, so the entity is left untouched.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getMotivo_tranc());
            stmt.setString(3, entidade.getDescricao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                // Any SQLException from this procedure surfaces as TechneApplicationException with
                // the driver's message.
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }
    /* FIM - ENTERPRISE PROCEDURES */

}
