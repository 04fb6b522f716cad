/*
 * Validates and writes rows of the LY_TIPO_DESCONTO table, whose columns are a code TIPODESCONTO
 * of up to 20 characters and a DESCRICAO of up to 100, on top of the generic ServicoDAO. The class
 * overrides hooks that receive the old and new entity plus the operation (insert, update or
 * delete): field checks, primary-key checks, reference checks and wrappers around optional pre and
 * post database procedures. Every failed check throws LyceumException with a text from
 * getErrorMessage, which prefers the text registered in MensagemLyceum. A delete is refused while
 * LY_DESCONTOS, LY_DESCONTO_COBRANCA or LY_ITEM_CRED still hold rows with the same code.
 */
package techne.lyceum.nucleo.rn.dao;

import java.util.List;

import techne.data.DataMap;
import techne.data.ServicoDAO;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_tipo_desconto;

/**
 * Abstract, so a concrete subclass is the instance that actually runs; all hooks here share the
 * repository from getRepositorio() for lookups, SQL checks and the JDBC connection.
 */
public abstract class ServicoTipoDescontoDAOBase extends ServicoDAO<Ly_tipo_desconto> {

    /**
     * Physical table name; the procedure names below embed the same name as a suffix.
     */
    public String getTabela() {
        return "LY_TIPO_DESCONTO";
    }

    /**
     * Column metadata as a list of maps keyed nomeColuna, tipoColuna and tamanhoColuna, one map
     * per column in table order.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new java.util.ArrayList();
        DataMap tipodesconto = new DataMap();
        tipodesconto.put("nomeColuna", "TIPODESCONTO");
        tipodesconto.put("tipoColuna", "T_CODIGO");
        // This width of 20 is the same limit validarTamanhoCampos enforces on getTipodesconto().
        tipodesconto.put("tamanhoColuna", 20);
        listaColunas.add(tipodesconto);
        DataMap descricao = new DataMap();
        descricao.put("nomeColuna", "DESCRICAO");
        descricao.put("tipoColuna", "T_ALFALARGE");
        // This width of 100 is the same limit validarTamanhoCampos enforces on getDescricao().
        descricao.put("tamanhoColuna", 100);
        listaColunas.add(descricao);
        return listaColunas;
    }

    // Usa a mensagem cadastrada para a chave; sem cadastro, devolve o texto padrão.
    public String getErrorMessage(String chaveMensagem) {
        // Each branch calls MensagemLyceum.get twice, once to compare with the key and once to
        // return; a result equal to the key is taken to mean no registered text, so the hard-coded
        // default is used.
        if (chaveMensagem.equals("lyceum.ly_tipo_desconto.cadastro.campo.tipodesconto.nao.informado")) {
            if (!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem))) {
                return MensagemLyceum.get(chaveMensagem);
            } else {
                return "Campo tipodesconto não informado.";
            }
        }
        if (chaveMensagem.equals("lyceum.ly_tipo_desconto.cadastro.tamanho.campo.tipodesconto.nao.permitido")) {
            if (!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem))) {
                return MensagemLyceum.get(chaveMensagem);
            } else {
                return "Tamanho do campo tipodesconto não permitido.";
            }
        }
        if (chaveMensagem.equals("lyceum.ly_tipo_desconto.cadastro.tamanho.campo.descricao.nao.permitido")) {
            if (!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem))) {
                return MensagemLyceum.get(chaveMensagem);
            } else {
                return "Tamanho do campo descricao não permitido.";
            }
        }
        if (chaveMensagem.equals("lyceum.ly_tipo_desconto.cadastro.tipodesconto.nao.cadastrado")) {
            if (!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem))) {
                return MensagemLyceum.get(chaveMensagem);
            } else {
                return "TipoDesconto não cadastrado.";
            }
        }
        if (chaveMensagem.equals("lyceum.ly_tipo_desconto.cadastro.tipodesconto.ja.cadastrado")) {
            if (!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem))) {
                return MensagemLyceum.get(chaveMensagem);
            } else {
                return "TipoDesconto já cadastrado.";
            }
        }
        if (chaveMensagem.equals("lyceum.ly_tipo_desconto.cadastro.remocao.nao.permitida.existe.tipodesconto.associado.a.descontos")) {
            if (!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem))) {
                return MensagemLyceum.get(chaveMensagem);
            } else {
                return "Remoção não permitida: existe TipoDesconto associado a Descontos.";
            }
        }
        if (chaveMensagem.equals("lyceum.ly_tipo_desconto.cadastro.alteracao.nao.permitida.existe.tipodesconto.associado.a.descontos")) {
            if (!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem))) {
                return MensagemLyceum.get(chaveMensagem);
            } else {
                return "Alteração não permitida: existe TipoDesconto associado a Descontos.";
            }
        }
        if (chaveMensagem.equals("lyceum.ly_tipo_desconto.cadastro.remocao.nao.permitida.existe.tipodesconto.associado.a.descontocobranca")) {
            if (!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem))) {
                return MensagemLyceum.get(chaveMensagem);
            } else {
                return "Remoção não permitida: existe TipoDesconto associado a DescontoCobranca.";
            }
        }
        if (chaveMensagem.equals("lyceum.ly_tipo_desconto.cadastro.alteracao.nao.permitida.existe.tipodesconto.associado.a.descontocobranca")) {
            if (!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem))) {
                return MensagemLyceum.get(chaveMensagem);
            } else {
                return "Alteração não permitida: existe TipoDesconto associado a DescontoCobranca.";
            }
        }
        if (chaveMensagem.equals("lyceum.ly_tipo_desconto.cadastro.remocao.nao.permitida.existe.tipodesconto.associado.a.itemcred")) {
            if (!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem))) {
                return MensagemLyceum.get(chaveMensagem);
            } else {
                return "Remoção não permitida: existe TipoDesconto associado a ItemCred.";
            }
        }
        if (chaveMensagem.equals("lyceum.ly_tipo_desconto.cadastro.alteracao.nao.permitida.existe.tipodesconto.associado.a.itemcred")) {
            if (!chaveMensagem.equals(MensagemLyceum.get(chaveMensagem))) {
                return MensagemLyceum.get(chaveMensagem);
            } else {
                return "Alteração não permitida: existe TipoDesconto associado a ItemCred.";
            }
        }
        // Unknown keys come back unchanged, so a caller building a key that matches no branch gets
        // the raw key as its message text.
        return chaveMensagem;
    }

    protected void validarNull(techne.lyceum.nucleo.tabela.Ly_tipo_desconto entidade, boolean validaIdentity) {
        // Only the code is required; DESCRICAO may be null or empty, and the validaIdentity flag
        // plays no part in the decision.
        if (techne.lyceum.util.Validacoes.ehNullOuVazio(entidade.getTipodesconto())) {
            throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_tipo_desconto.cadastro.campo.tipodesconto.nao.informado"));
        }
    }

    protected void validarTamanhoCampos(techne.lyceum.nucleo.tabela.Ly_tipo_desconto entidade) {
        // Null is allowed here because validarNull rejects a missing code separately; for example
        // a 21-character code fails, a 20-character one passes.
        if (entidade.getTipodesconto() != null && entidade.getTipodesconto().length() > 20) {
            throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_tipo_desconto.cadastro.tamanho.campo.tipodesconto.nao.permitido"));
        }
        // A null description skips the length test entirely; 101 characters or more is rejected.
        if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
            throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_tipo_desconto.cadastro.tamanho.campo.descricao.nao.permitido"));
        }
    }

    @Override
    protected void validarCampos(techne.lyceum.nucleo.tabela.Ly_tipo_desconto entidadeVelha,
            techne.lyceum.nucleo.tabela.Ly_tipo_desconto entidadeNova, techne.data.OperacaoDAO operacao) {
        // Insert checks only the new entity because there is no old row; the delete branch below
        // checks only the old one.
        if (operacao == techne.data.OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == techne.data.OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == techne.data.OperacaoDAO.ALTERACAO) {
            // Update checks the new entity before the old one, so when both are invalid the
            // exception reports the new entity's problem.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    @Override
    protected void validarPrimaryKey(techne.lyceum.nucleo.tabela.Ly_tipo_desconto entidadeVelha,
            techne.lyceum.nucleo.tabela.Ly_tipo_desconto entidadeNova, techne.data.OperacaoDAO operacao) {
        if (operacao == techne.data.OperacaoDAO.REMOCAO) {
            // Delete needs an existing key: a null key or one absent from the repository both
            // yield the not-registered message.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), techne.lyceum.nucleo.tabela.Ly_tipo_desconto.class)) {
                throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_tipo_desconto.cadastro.tipodesconto.nao.cadastrado"));
            }
        } else if (operacao == techne.data.OperacaoDAO.ALTERACAO) {
            // On update a null new key skips the existence test, while a non-null key that is not
            // stored yields the not-registered message.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), techne.lyceum.nucleo.tabela.Ly_tipo_desconto.class)) {
                throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_tipo_desconto.cadastro.tipodesconto.nao.cadastrado"));
            }
        } else if (operacao == techne.data.OperacaoDAO.INSERCAO) {
            // Insert is the reverse check: a key already present in the repository yields the
            // already-registered message; a null key skips the lookup.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), techne.lyceum.nucleo.tabela.Ly_tipo_desconto.class)) {
                throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_tipo_desconto.cadastro.tipodesconto.ja.cadastrado"));
            }
        }
    }

    protected void validarReferenceFkLyDescoDescontoLyTipo(techne.lyceum.nucleo.tabela.Ly_tipo_desconto entidadeVelha,
            techne.lyceum.nucleo.tabela.Ly_tipo_desconto entidadeNova, techne.data.OperacaoDAO operacao) {
        if (operacao == techne.data.OperacaoDAO.REMOCAO) {
            // Only delete is tested; the query returns a row as soon as any LY_DESCONTOS row
            // carries the old code, and its content is ignored.
            String query = " SELECT DISTINCT 1 FROM LY_DESCONTOS WHERE  LY_DESCONTOS.TIPODESCONTO = :tipodesconto ";
            java.util.Map<String, Object> params = new java.util.HashMap();
            params.put("tipodesconto", entidadeVelha.getTipodesconto());
            // The old entity's code is bound by name to :tipodesconto, so the check depends on the
            // entity being deleted, not on entidadeNova.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The message key is built from the operation's lower-cased text; with REMOCAO it
                // becomes the remocao key that getErrorMessage recognizes.
                throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_tipo_desconto.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.tipodesconto.associado.a.descontos"));
            }
        }
    }

    protected void validarReferenceFkLyDescoTipoDescLyTipo(techne.lyceum.nucleo.tabela.Ly_tipo_desconto entidadeVelha,
            techne.lyceum.nucleo.tabela.Ly_tipo_desconto entidadeNova, techne.data.OperacaoDAO operacao) {
        if (operacao == techne.data.OperacaoDAO.REMOCAO) {
            // Same pattern as the previous check, against LY_DESCONTO_COBRANCA.
            String query = " SELECT DISTINCT 1 FROM LY_DESCONTO_COBRANCA WHERE  LY_DESCONTO_COBRANCA.TIPODESCONTO = :tipodesconto ";
            java.util.Map<String, Object> params = new java.util.HashMap();
            params.put("tipodesconto", entidadeVelha.getTipodesconto());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_tipo_desconto.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.tipodesconto.associado.a.descontocobranca"));
            }
        }
    }

    protected void validarReferenceFkLyItemPagDescLyTipo(techne.lyceum.nucleo.tabela.Ly_tipo_desconto entidadeVelha,
            techne.lyceum.nucleo.tabela.Ly_tipo_desconto entidadeNova, techne.data.OperacaoDAO operacao) {
        if (operacao == techne.data.OperacaoDAO.REMOCAO) {
            // Same pattern again, against LY_ITEM_CRED.
            String query = " SELECT DISTINCT 1 FROM LY_ITEM_CRED WHERE  LY_ITEM_CRED.TIPODESCONTO = :tipodesconto ";
            java.util.Map<String, Object> params = new java.util.HashMap();
            params.put("tipodesconto", entidadeVelha.getTipodesconto());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_tipo_desconto.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.tipodesconto.associado.a.itemcred"));
            }
        }
    }

    @Override
    protected void validarReferencias(techne.lyceum.nucleo.tabela.Ly_tipo_desconto entidadeVelha,
            techne.lyceum.nucleo.tabela.Ly_tipo_desconto entidadeNova, techne.data.OperacaoDAO operacao) {
        // The three checks run in sequence and the first table found referencing the code decides
        // the message; on insert and update none of them queries anything.
        this.validarReferenceFkLyDescoDescontoLyTipo(entidadeVelha, entidadeNova, operacao);
        this.validarReferenceFkLyDescoTipoDescLyTipo(entidadeVelha, entidadeNova, operacao);
        this.validarReferenceFkLyItemPagDescLyTipo(entidadeVelha, entidadeNova, operacao);
    }

    // Executa o procedimento de entrada, se existir no banco; o primeiro parâmetro devolve o erro.
    @Override
    protected String executePrI(techne.lyceum.nucleo.tabela.Ly_tipo_desconto entidade) {
        // Returning null signals that no procedure ran, which differs from the empty or
        // database-supplied text returned after a call.
        if (!existeEP("a_APrI_LY_TIPO_DESCONTO")) {
            return null;
        }
        // The connection is taken from the repository and is not closed here; only the statement
        // is closed by the try-with-resources block.
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_TIPO_DESCONTO(?,?,?)}")) {
            // Parameter 1 starts as null and is registered as output so the procedure can report
            // an error text through it.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getTipodesconto());
            stmt.setString(3, entidade.getDescricao());
            // All three parameters are in-out, so the procedure may rewrite both fields before the
            // row is inserted.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.execute();
            // Whatever the procedure leaves in parameter 1, including null, becomes the return
            // value.
            erro = stmt.getString(1);
            // The entity is overwritten with the procedure's output, so later validation and the
            // insert use the rewritten values.
            entidade.setTipodesconto(stmt.getString(2));
            entidade.setDescricao(stmt.getString(3));
        } catch (java.sql.SQLException e) {
            // Both branches wrap the driver message in TechneApplicationException, so the error
            // code does not change the outcome.
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    @Override
    protected String executePoI(techne.lyceum.nucleo.tabela.Ly_tipo_desconto entidade) {
        // Post-insert hook with the same optional-procedure rule; it runs with the entity's
        // current values.
        if (!existeEP("a_APoI_LY_TIPO_DESCONTO")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_TIPO_DESCONTO(?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getTipodesconto());
            stmt.setString(3, entidade.getDescricao());
            // Only the error parameter is read back here, so the procedure cannot change the
            // entity at this stage.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    @Override
    protected String executePrU(techne.lyceum.nucleo.tabela.Ly_tipo_desconto entidadeNova,
            techne.lyceum.nucleo.tabela.Ly_tipo_desconto entidadeVelha) {
        if (!existeEP("a_APrU_LY_TIPO_DESCONTO")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Update passes old values in positions 2 and 3 and new values in 4 and 5, five parameters
        // in total.
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_TIPO_DESCONTO(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getTipodesconto());
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setString(4, entidadeNova.getTipodesconto());
            stmt.setString(5, entidadeNova.getDescricao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Only the new values are in-out; the old values are input only and are never copied
            // back.
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // entidadeNova receives the procedure's output, so for example a trimmed code from
            // position 4 replaces the one the caller sent.
            entidadeNova.setTipodesconto(stmt.getString(4));
            entidadeNova.setDescricao(stmt.getString(5));
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    @Override
    protected String executePoU(techne.lyceum.nucleo.tabela.Ly_tipo_desconto entidadeNova,
            techne.lyceum.nucleo.tabela.Ly_tipo_desconto entidadeVelha) {
        if (!existeEP("a_APoU_LY_TIPO_DESCONTO")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Post-update hook with the same five-parameter layout as the pre-update call.
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_TIPO_DESCONTO(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getTipodesconto());
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setString(4, entidadeNova.getTipodesconto());
            stmt.setString(5, entidadeNova.getDescricao());
            // As with the other post hooks, only parameter 1 is registered and read back.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    @Override
    protected String executePrD(techne.lyceum.nucleo.tabela.Ly_tipo_desconto entidade) {
        if (!existeEP("a_APrD_LY_TIPO_DESCONTO")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Pre-delete hook with the three-parameter layout; fields are in-out and copied back to
        // the entity as in the pre-insert call.
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_TIPO_DESCONTO(?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getTipodesconto());
            stmt.setString(3, entidade.getDescricao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidade.setTipodesconto(stmt.getString(2));
            entidade.setDescricao(stmt.getString(3));
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    @Override
    protected String executePoD(techne.lyceum.nucleo.tabela.Ly_tipo_desconto entidade) {
        // Post-delete hook; a missing procedure returns null before any connection is requested.
        if (!existeEP("a_APoD_LY_TIPO_DESCONTO")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_TIPO_DESCONTO(?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getTipodesconto());
            stmt.setString(3, entidade.getDescricao());
            // Only the error text is read back, so the deleted entity keeps the values it had.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }
}
