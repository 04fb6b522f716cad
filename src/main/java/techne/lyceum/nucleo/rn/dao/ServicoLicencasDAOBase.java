/*
 * Validates and persists LY_LICENCAS rows for the ServicoDAO framework it extends. It describes
 * the table's five columns and checks required fields, field lengths, key existence and references
 * from LY_LICENCA_PESSOA and LY_PADACES_LICENCA. It also calls optional stored procedures before
 * and after insert, update and delete. Every check throws LyceumException with text from
 * getErrorMessage, which prefers a MensagemLyceum entry and otherwise falls back to a built-in
 * Portuguese message. The pre-procedures may rewrite the entity's fields through OUT parameters,
 * while the post-procedures only hand back an error text.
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
import techne.lyceum.nucleo.tabela.Ly_licencas;

public abstract class ServicoLicencasDAOBase extends ServicoDAO<Ly_licencas> {

    public String getTabela() {
        return "LY_LICENCAS";
    }

    public  List<DataMap> getDefinicaoColunas() {
    	// Builds a new list on every call, so a caller that changes it does not affect later
    	// calls; each entry is a DataMap holding nomeColuna, tipoColuna and tamanhoColuna.
    	List<DataMap> listaColunas = new ArrayList<DataMap>();

        DataMap motivo = new DataMap();
        motivo.put("nomeColuna", "MOTIVO");
        motivo.put("tipoColuna", "varchar");
        // These sizes match the limits in validarTamanhoCampos: 100 characters for MOTIVO and
        // DESCRICAO, 1 for the two flag columns and 3 digits for PERIODO_LIMITE.
        motivo.put("tamanhoColuna", 100);
        listaColunas.add(motivo);

        DataMap descricao = new DataMap();
        descricao.put("nomeColuna", "DESCRICAO");
        descricao.put("tipoColuna", "T_ALFALARGE");
        descricao.put("tamanhoColuna", 100);
        listaColunas.add(descricao);

        DataMap possui_dtfim = new DataMap();
        possui_dtfim.put("nomeColuna", "POSSUI_DTFIM");
        possui_dtfim.put("tipoColuna", "T_SIMNAO");
        possui_dtfim.put("tamanhoColuna", 1);
        listaColunas.add(possui_dtfim);

        DataMap periodo_limite = new DataMap();
        periodo_limite.put("nomeColuna", "PERIODO_LIMITE");
        periodo_limite.put("tipoColuna", "T_NUMERO_PEQUENO");
        periodo_limite.put("tamanhoColuna", 3);
        listaColunas.add(periodo_limite);

        DataMap bloqueia_glp = new DataMap();
        bloqueia_glp.put("nomeColuna", "BLOQUEIA_GLP");
        bloqueia_glp.put("tipoColuna", "T_SIMNAO");
        bloqueia_glp.put("tamanhoColuna", 1);
        listaColunas.add(bloqueia_glp);

    	return listaColunas;
    }

    /**
     * Maps a message key to display text by testing each known key in turn; the first match
     * returns, and a key that matches none is returned unchanged as its own text.
     */
    public String getErrorMessage(String chave) {

        if (chave.equals("lyceum.ly_licencas.cadastro.campo.motivo.nao.informado")) {
            // A lookup result equal to the key itself is treated as meaning that MensagemLyceum
            // has no text for it, so the hard-coded default is used instead; the lookup runs twice
            // on the success path.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo motivo não informado.";
            }
        }

        if (chave.equals("lyceum.ly_licencas.cadastro.tamanho.campo.motivo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo motivo não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_licencas.cadastro.campo.descricao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo descricao não informado.";
            }
        }

        if (chave.equals("lyceum.ly_licencas.cadastro.tamanho.campo.descricao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo descricao não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_licencas.cadastro.tamanho.campo.possui_dtfim.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo possui_dtfim não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_licencas.cadastro.tamanho.campo.periodo_limite.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo periodo_limite não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_licencas.cadastro.tamanho.campo.bloqueia_glp.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo bloqueia_glp não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_licencas.cadastro.licencas.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Licencas não cadastrado.";
            }
        }

        if (chave.equals("lyceum.ly_licencas.cadastro.licencas.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Licencas já cadastrado.";
            }
        }

        // The remocao and alteracao keys below are not written out at their call sites but are
        // assembled in the validarReference methods from the lower-cased operation name.
        if (chave.equals("lyceum.ly_licencas.cadastro.remocao.nao.permitida.existe.licencas.associado.a.licencapessoa")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe Licencas associado a LicencaPessoa.";
            }
        }

        if (chave.equals("lyceum.ly_licencas.cadastro.alteracao.nao.permitida.existe.licencas.associado.a.licencapessoa")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe Licencas associado a LicencaPessoa.";
            }
        }

        if (chave.equals("lyceum.ly_licencas.cadastro.remocao.nao.permitida.existe.licencas.associado.a.padaceslicenca")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe Licencas associado a PadacesLicenca.";
            }
        }

        if (chave.equals("lyceum.ly_licencas.cadastro.alteracao.nao.permitida.existe.licencas.associado.a.padaceslicenca")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe Licencas associado a PadacesLicenca.";
            }
        }

        // Returning the key rather than null keeps the LyceumException message non-null for any
        // key not listed above.
        return chave;
    }

    /**
     * Only motivo and descricao are required; the checks run in this order, so an entity missing
     * both reports motivo.
     */
    protected void validarNull(Ly_licencas entidade, boolean validaIdentity) {

        // Rejects whatever Validacoes.ehNullOuVazio treats as null or empty.
        if (Validacoes.ehNullOuVazio(entidade.getMotivo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_licencas.cadastro.campo.motivo.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_licencas.cadastro.campo.descricao.nao.informado"));
        }
    }

    /**
     * Null values pass here because required fields are enforced separately in validarNull; the
     * first field over its limit decides the message.
     */
    protected void validarTamanhoCampos(Ly_licencas entidade) {

        if (entidade.getMotivo() != null && entidade.getMotivo().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_licencas.cadastro.tamanho.campo.motivo.nao.permitido"));
        }

        if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_licencas.cadastro.tamanho.campo.descricao.nao.permitido"));
        }

        if (entidade.getPossui_dtfim() != null && entidade.getPossui_dtfim().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_licencas.cadastro.tamanho.campo.possui_dtfim.nao.permitido"));
        }

        // The limit applies to the decimal text of the value, so 999 passes and 1000 fails, and a
        // minus sign counts as a character, so -99 passes but -100 fails.
        if (entidade.getPeriodo_limite() != null && entidade.getPeriodo_limite().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_licencas.cadastro.tamanho.campo.periodo_limite.nao.permitido"));
        }

        if (entidade.getBloqueia_glp() != null && entidade.getBloqueia_glp().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_licencas.cadastro.tamanho.campo.bloqueia_glp.nao.permitido"));
        }

    }

    /**
     * Picks which entity to check from the operation; an operation other than these three gets no
     * field checks.
     */
    @Override
    protected void validarCampos(Ly_licencas entidadeVelha, Ly_licencas entidadeNova, OperacaoDAO operacao) {

        // validar para inserção
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // On removal only the stored entity is available to check, so it is the one validated.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // The new values are checked before the old ones, so when both are invalid the error
            // describes the new entity.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);

            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    @Override
    protected void validarPrimaryKey(Ly_licencas entidadeVelha, Ly_licencas entidadeNova, OperacaoDAO operacao) {
        // Removal needs a non-null key that exists in the repository; a null key is reported the
        // same way as an unknown one.
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_licencas.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_licencas.cadastro.licencas.nao.cadastrado"));

            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // An update with a null key skips the existence lookup and passes.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_licencas.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_licencas.cadastro.licencas.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // An insert fails only when a non-null key is already stored; a null key is not
            // checked here.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_licencas.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_licencas.cadastro.licencas.ja.cadastrado"));
            }
        }
    }


    /**
     * Blocks removal of a licence whose MOTIVO is still used by LY_LICENCA_PESSOA rows; any other
     * operation returns without querying.
     */
    protected void validarReferenceFkLicencaPessoaLyLicencas(Ly_licencas entidadeVelha, Ly_licencas entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {
            StringBuilder query = new StringBuilder();

            query.append(" SELECT DISTINCT 1");
            query.append(" FROM LY_LICENCA_PESSOA");
            // The value goes in through the named parameter :motivo instead of being spliced into
            // the SQL text.
            query.append(" WHERE  LY_LICENCA_PESSOA.MOTIVO = :motivo ");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("motivo", entidadeVelha.getMotivo());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                // If operacao's toString gives REMOCAO, this builds the key
                // ...remocao.nao.permitida.existe.licencas.associado.a.licencapessoa, which
                // getErrorMessage knows.
                throw new LyceumException(getErrorMessage("lyceum.ly_licencas.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.licencas.associado.a.licencapessoa"));
            }
        }
    }

    /**
     * Same removal check as the method above, against LY_PADACES_LICENCA.MOTIVO, with the
     * padaceslicenca message key.
     */
    protected void validarReferenceFkPadacesLicencaLicenca(Ly_licencas entidadeVelha, Ly_licencas entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {
            StringBuilder query = new StringBuilder();

            query.append(" SELECT DISTINCT 1");
            query.append(" FROM LY_PADACES_LICENCA");
            query.append(" WHERE  LY_PADACES_LICENCA.MOTIVO = :motivo ");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("motivo", entidadeVelha.getMotivo());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_licencas.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.licencas.associado.a.padaceslicenca"));
            }
        }
    }

    /**
     * The LY_LICENCA_PESSOA check runs first, so when both tables reference the licence the error
     * names LicencaPessoa.
     */
    @Override
    protected void validarReferencias(Ly_licencas entidadeVelha, Ly_licencas entidadeNova, OperacaoDAO operacao) {

        validarReferenceFkLicencaPessoaLyLicencas(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkPadacesLicencaLicenca(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Calls the insert pre-procedure with the entity's current values and writes the values it
     * returns back into the entity; the result is the procedure's error text, or null when the
     * procedure does not exist.
     */
    @Override
    protected String executePrI(Ly_licencas entidade) {

        // Verificar se o procedimento está expecífado
        if (!existeEP("a_APrI_LY_LICENCAS")) {
            return null;
        }

        // The statement is closed by try-with-resources, but the connection obtained from the
        // repository is not closed here.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_LICENCAS(?,?,?,?,?,?)}")) {

            // Parameter 1 carries no input and is registered as an OUT parameter to receive the
            // procedure's error text.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getMotivo());
            stmt.setString(3, entidade.getDescricao());
            stmt.setString(4, entidade.getPossui_dtfim());
            // PERIODO_LIMITE is sent as NUMERIC, so a value of 12 becomes BigDecimal 12, and null
            // is passed through as SQL NULL.
            stmt.setBigDecimal(5, (entidade.getPeriodo_limite() != null ? new BigDecimal(entidade.getPeriodo_limite().shortValue()) : null));
            stmt.setString(6, entidade.getBloqueia_glp());

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.CHAR);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.CHAR);

            stmt.execute();

            // Whatever the procedure leaves in parameter 1 is returned; a null result here cannot
            // be told apart from the missing-procedure case by the return value alone.
            erro = stmt.getString(1);
            entidade.setMotivo(stmt.getString(2));
            entidade.setDescricao(stmt.getString(3));
            entidade.setPossui_dtfim(stmt.getString(4));
            // getObject is checked before getShort, so a period that was null before the call comes
            // back null in the entity.
            entidade.setPeriodo_limite(stmt.getObject(5) == null ? null : stmt.getShort(5));
            entidade.setBloqueia_glp(stmt.getString(6));

            return erro;
        } catch (SQLException e) {
            // Any SQLException ends up as a TechneApplicationException that carries only the
            // driver message, without the original exception attached.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Post-insert hook: sends the same six values as executePrI, but only the error parameter is
     * read back, so the entity is left unchanged.
     */
    @Override
    protected String executePoI(Ly_licencas entidade) {

        // Verificar se o procedimento está expecífado
        if (!existeEP("a_APoI_LY_LICENCAS")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_LICENCAS(?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidade.getMotivo());
            stmt.setString(3, entidade.getDescricao());
            stmt.setString(4, entidade.getPossui_dtfim());
            stmt.setBigDecimal(5, (entidade.getPeriodo_limite() != null ? new BigDecimal(entidade.getPeriodo_limite().shortValue()) : null));
            stmt.setString(6, entidade.getBloqueia_glp());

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
     * Update pre-procedure: note the argument order, new entity first and old second. Parameters 2
     * to 6 send the old values as input only, and parameters 7 to 11 send the new values and
     * return them, possibly rewritten by the procedure.
     */
    @Override
    protected String executePrU(Ly_licencas entidadeNova, Ly_licencas entidadeVelha) {

        // Verificar se o procedimento está expecífado
        if (!existeEP("a_APrU_LY_LICENCAS")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_LICENCAS(?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            // Old values are bound in the same column order as the new ones, MOTIVO, DESCRICAO,
            // POSSUI_DTFIM, PERIODO_LIMITE, BLOQUEIA_GLP, offset by five positions.
            stmt.setString(2, entidadeVelha.getMotivo());
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setString(4, entidadeVelha.getPossui_dtfim());
            stmt.setBigDecimal(5, (entidadeVelha.getPeriodo_limite() != null ? new BigDecimal(entidadeVelha.getPeriodo_limite().shortValue()) : null));
            stmt.setString(6, entidadeVelha.getBloqueia_glp());
            stmt.setString(7, entidadeNova.getMotivo());
            stmt.setString(8, entidadeNova.getDescricao());
            stmt.setString(9, entidadeNova.getPossui_dtfim());
            stmt.setBigDecimal(10, (entidadeNova.getPeriodo_limite() != null ? new BigDecimal(entidadeNova.getPeriodo_limite().shortValue()) : null));
            stmt.setString(11, entidadeNova.getBloqueia_glp());

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            // Only the new-value positions are OUT parameters; the old entity is never modified.
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.CHAR);
            stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(11, java.sql.Types.CHAR);

            stmt.execute();

            erro = stmt.getString(1);
            entidadeNova.setMotivo(stmt.getString(7));
            entidadeNova.setDescricao(stmt.getString(8));
            entidadeNova.setPossui_dtfim(stmt.getString(9));
            // A null new period comes back as null.
            entidadeNova.setPeriodo_limite(stmt.getObject(10) == null ? null : stmt.getShort(10));
            entidadeNova.setBloqueia_glp(stmt.getString(11));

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
     * Post-update hook with the same eleven-parameter layout as executePrU; only the error text in
     * parameter 1 is read, so neither entity changes.
     */
    @Override
    protected String executePoU(Ly_licencas entidadeNova, Ly_licencas entidadeVelha) {

        // Verificar se o procedimento está expecífado
        if (!existeEP("a_APoU_LY_LICENCAS")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_LICENCAS(?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getMotivo());
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setString(4, entidadeVelha.getPossui_dtfim());
            stmt.setBigDecimal(5, (entidadeVelha.getPeriodo_limite() != null ? new BigDecimal(entidadeVelha.getPeriodo_limite().shortValue()) : null));
            stmt.setString(6, entidadeVelha.getBloqueia_glp());
            stmt.setString(7, entidadeNova.getMotivo());
            stmt.setString(8, entidadeNova.getDescricao());
            stmt.setString(9, entidadeNova.getPossui_dtfim());
            stmt.setBigDecimal(10, (entidadeNova.getPeriodo_limite() != null ? new BigDecimal(entidadeNova.getPeriodo_limite().shortValue()) : null));
            stmt.setString(11, entidadeNova.getBloqueia_glp());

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
     * Delete pre-procedure: every field is sent as IN/OUT and read back, so the procedure may
     * alter the entity passed to later steps; the error text comes back in parameter 1.
     */
    @Override
    protected String executePrD(Ly_licencas entidade) {

        // Verificar se o procedimento está expecífado
        if (!existeEP("a_APrD_LY_LICENCAS")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_LICENCAS(?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidade.getMotivo());
            stmt.setString(3, entidade.getDescricao());
            stmt.setString(4, entidade.getPossui_dtfim());
            stmt.setBigDecimal(5, (entidade.getPeriodo_limite() != null ? new BigDecimal(entidade.getPeriodo_limite().shortValue()) : null));
            stmt.setString(6, entidade.getBloqueia_glp());

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.CHAR);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.CHAR);

            stmt.execute();

            erro = stmt.getString(1);
            entidade.setMotivo(stmt.getString(2));
            entidade.setDescricao(stmt.getString(3));
            entidade.setPossui_dtfim(stmt.getString(4));
            // A NULL NUMERIC output leaves the period null instead of zero.
            entidade.setPeriodo_limite(stmt.getObject(5) == null ? null : stmt.getShort(5));
            entidade.setBloqueia_glp(stmt.getString(6));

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
     * Post-delete hook: sends the entity's five values and reads back only the error text, leaving
     * the entity unchanged.
     */
    @Override
    protected String executePoD(Ly_licencas entidade) {

        // Verificar se o procedimento está expecífado
        if (!existeEP("a_APoD_LY_LICENCAS")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_LICENCAS(?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidade.getMotivo());
            stmt.setString(3, entidade.getDescricao());
            stmt.setString(4, entidade.getPossui_dtfim());
            stmt.setBigDecimal(5, (entidade.getPeriodo_limite() != null ? new BigDecimal(entidade.getPeriodo_limite().shortValue()) : null));
            stmt.setString(6, entidade.getBloqueia_glp());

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
}
