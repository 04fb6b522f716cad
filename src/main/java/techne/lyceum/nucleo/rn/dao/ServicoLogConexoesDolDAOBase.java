/*
 * Data access base for the LY_LOG_CONEXOES_DOL table, whose rows hold a numeric sessao, a num_func
 * text of up to 50 characters, and login and logout timestamps. It describes those columns and
 * resolves validation messages, with built-in Portuguese text as the fallback. It checks required
 * fields, field sizes and primary-key existence according to the OperacaoDAO passed in. Six
 * overridden hooks each call an optional stored procedure named a_APr or a_APo, plus I, U or D,
 * plus the table name; each first asks existeEP and returns null when that says no. The three Pr
 * hooks copy the procedure's output values back into an entity, while the three Po hooks read back
 * only the error text in parameter 1.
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
import techne.lyceum.nucleo.tabela.Ly_log_conexoes_dol;

/**
 * The class is abstract, so a concrete subclass supplies whatever ServicoDAO still leaves
 * undefined. Every SQL call here takes its connection from getRepositorio().getConnection() and
 * leaves it open; try-with-resources closes only each CallableStatement.
 */
public abstract class ServicoLogConexoesDolDAOBase extends ServicoDAO<Ly_log_conexoes_dol> {

    /**
     * Returns the fixed upper-case table name, which the stored procedure names below repeat as
     * their suffix.
     */
    public String getTabela() {
        return "LY_LOG_CONEXOES_DOL";
    }

    /**
     * Builds a fresh list on every call, in column order SESSAO, NUM_FUNC, DT_LOGIN, DT_LOGOUT.
     * The sizes 15 and 50 are the same limits that validarTamanhoCampos enforces, so the two
     * should be changed together.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<>();

        DataMap sessao = new DataMap();
        sessao.put("nomeColuna", "SESSAO");
        sessao.put("tipoColuna", "T_NUMERO_GRANDE");
        sessao.put("tamanhoColuna", 15);
        listaColunas.add(sessao);

        DataMap num_func = new DataMap();
        num_func.put("nomeColuna", "NUM_FUNC");
        num_func.put("tipoColuna", "T_ALFAMEDIUM");
        num_func.put("tamanhoColuna", 50);
        listaColunas.add(num_func);

        DataMap dt_login = new DataMap();
        dt_login.put("nomeColuna", "DT_LOGIN");
        dt_login.put("tipoColuna", "T_DATA");
        dt_login.put("tamanhoColuna", 23);
        listaColunas.add(dt_login);

        DataMap dt_logout = new DataMap();
        dt_logout.put("nomeColuna", "DT_LOGOUT");
        dt_logout.put("tipoColuna", "T_DATA");
        dt_logout.put("tamanhoColuna", 23);
        listaColunas.add(dt_logout);

        return listaColunas;
    }

    /**
     * Resolves a message key through MensagemLyceum. When the lookup gives back the key itself,
     * that counts as no catalogue entry, and the built-in text is returned instead. For example,
     * the dt_login key with no entry yields "Campo dt_login não informado.". A null key throws
     * NullPointerException at chave.equals.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_log_conexoes_dol.cadastro.campo.sessao.nao.informado")) {
            // On a hit, MensagemLyceum.get runs twice, once for the comparison and once for the
            // returned value.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo sessao não informado.";
            }
        } else if (chave.equals("lyceum.ly_log_conexoes_dol.cadastro.tamanho.campo.sessao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo sessao não permitido.";
            }
        } else if (chave.equals("lyceum.ly_log_conexoes_dol.cadastro.tamanho.campo.num_func.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo num_func não permitido.";
            }
        } else if (chave.equals("lyceum.ly_log_conexoes_dol.cadastro.campo.dt_login.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo dt_login não informado.";
            }
        } else if (chave.equals("lyceum.ly_log_conexoes_dol.cadastro.logconexoesdol.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "LogConexoesDol não cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_log_conexoes_dol.cadastro.logconexoesdol.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "LogConexoesDol já cadastrado.";
            }
        } else {
            // Keys not listed above fall through unchanged, so the caller sees the raw key as the
            // message.
            return chave;
        }
    }

    /**
     * A missing dt_login always fails, but a missing sessao fails only when validaIdentity is
     * true. validarCampos passes false for inserts, so a new entity may arrive without sessao.
     */
    protected void validarNull(Ly_log_conexoes_dol entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getSessao())) {
            if (validaIdentity) {
                throw new LyceumException(getErrorMessage("lyceum.ly_log_conexoes_dol.cadastro.campo.sessao.nao.informado"));
            }
        }
        // No flag guards this check, so every operation that validates an entity needs dt_login.
        if (Validacoes.ehNullOuVazio(entidade.getDt_login())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_log_conexoes_dol.cadastro.campo.dt_login.nao.informado"));
        }
    }

    /**
     * The limits match getDefinicaoColunas. sessao is measured by its decimal text:
     * 123456789012345 (15 characters) passes, 1234567890123456 (16) fails, and a minus sign counts
     * toward the 15. Null fields skip the size check and are left to validarNull.
     */
    protected void validarTamanhoCampos(Ly_log_conexoes_dol entidade) {
        if (entidade.getSessao() != null && entidade.getSessao().toString().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_log_conexoes_dol.cadastro.tamanho.campo.sessao.nao.permitido"));
        }
        // Length is counted in Java chars, so a 50-char value passes and a 51-char value fails.
        if (entidade.getNum_func() != null && entidade.getNum_func().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_log_conexoes_dol.cadastro.tamanho.campo.num_func.nao.permitido"));
        }
    }

    /**
     * Chooses the entity to check by operation. Inserts check only the new entity, with sessao
     * optional; deletes check only the old one; updates check both, each with sessao required. Any
     * other OperacaoDAO value passes without checks here.
     */
    @Override
    protected void validarCampos(Ly_log_conexoes_dol entidadeVelha, Ly_log_conexoes_dol entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            // Nulls are checked before sizes, so an entity missing dt_login reports that message,
            // not a size error.
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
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
     * Only delete and update consult the repository; an insert passes this method without any key
     * lookup.
     */
    @Override
    protected void validarPrimaryKey(Ly_log_conexoes_dol entidadeVelha, Ly_log_conexoes_dol entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // A delete needs a non-null key that existePK finds. The || short-circuits, so
            // existePK is never called with a null key.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_log_conexoes_dol.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_log_conexoes_dol.cadastro.logconexoesdol.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // For an update, a null new key skips the lookup and passes; only a non-null key that
            // existePK does not find fails.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_log_conexoes_dol.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_log_conexoes_dol.cadastro.logconexoesdol.nao.cadastrado"));
            }
        }
    }

    /**
     * Returns null when existeEP reports no pre-insert procedure. Otherwise it returns the text
     * the procedure writes to parameter 1; erro starts as an empty string and is replaced by
     * whatever getString returns, which may be null.
     */
    @Override
    protected String executePrI(Ly_log_conexoes_dol entidade) {

        if (!existeEP("a_APrI_LY_LOG_CONEXOES_DOL")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_LOG_CONEXOES_DOL(?,?,?,?,?)}")) {
            // Parameter 1 is used only for output, the error text, so its input is sent as null.
            stmt.setString(1, null);
            // sessao is sent as a BigDecimal built from its long value, so 42 becomes NUMERIC 42.
            // The dates become Timestamps holding the same millisecond value.
            stmt.setBigDecimal(2, (entidade).getSessao() != null ? new BigDecimal(entidade.getSessao().longValue()) : null);
            stmt.setString(3, (entidade).getNum_func() != null ? entidade.getNum_func() : null);
            stmt.setTimestamp(4, (entidade).getDt_login() != null ? new java.sql.Timestamp(entidade.getDt_login().getTime()) : null);
            stmt.setTimestamp(5, (entidade).getDt_logout() != null ? new java.sql.Timestamp(entidade.getDt_logout().getTime()) : null);

            // Parameters 2 to 5 are also registered for output, so the procedure can rewrite the
            // row values it receives.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);

            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);

            stmt.execute();

            erro = stmt.getString(1);
            // JDBC getLong returns 0 for SQL NULL, so a procedure that nulls sessao leaves 0 in
            // the entity, while getString and getTimestamp keep null.
            entidade.setSessao(stmt.getLong(2));
            entidade.setNum_func(stmt.getString(3));
            entidade.setDt_login(stmt.getTimestamp(4));
            entidade.setDt_logout(stmt.getTimestamp(5));

        } catch (SQLException e) {
            // Any SQLException, whatever its error code, is rethrown as a
            // TechneApplicationException built from the driver message alone. That exception must
            // be unchecked, since the method declares no throws clause.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Uses the same argument mapping as executePrI, but registers only parameter 1 for output, so
     * the entity is left unchanged and only the error text comes back.
     */
    @Override
    protected String executePoI(Ly_log_conexoes_dol entidade) {

        if (!existeEP("a_APoI_LY_LOG_CONEXOES_DOL")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_LOG_CONEXOES_DOL(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade).getSessao() != null ? new BigDecimal(entidade.getSessao().longValue()) : null);
            stmt.setString(3, (entidade).getNum_func() != null ? entidade.getNum_func() : null);
            stmt.setTimestamp(4, (entidade).getDt_login() != null ? new java.sql.Timestamp(entidade.getDt_login().getTime()) : null);
            stmt.setTimestamp(5, (entidade).getDt_logout() != null ? new java.sql.Timestamp(entidade.getDt_logout().getTime()) : null);

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);

        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * The Java argument order is (nova, velha), but the procedure takes the old values first.
     * Parameters 2 to 5 carry the old entity as input only, and 6 to 9 carry the new entity as
     * input and output.
     */
    @Override
    protected String executePrU(Ly_log_conexoes_dol entidadeNova, Ly_log_conexoes_dol entidadeVelha) {
        if (!existeEP("a_APrU_LY_LOG_CONEXOES_DOL")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_LOG_CONEXOES_DOL(?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidadeVelha).getSessao() != null ? new BigDecimal(entidadeVelha.getSessao().longValue()) : null);
            stmt.setString(3, (entidadeVelha).getNum_func() != null ? entidadeVelha.getNum_func() : null);
            stmt.setTimestamp(4, (entidadeVelha).getDt_login() != null ? new java.sql.Timestamp(entidadeVelha.getDt_login().getTime()) : null);
            stmt.setTimestamp(5, (entidadeVelha).getDt_logout() != null ? new java.sql.Timestamp(entidadeVelha.getDt_logout().getTime()) : null);

            // Positions 6 to 9 follow the same field order as 2 to 5, but take the new entity's
            // values.
            stmt.setBigDecimal(6, (entidadeNova).getSessao() != null ? new BigDecimal(entidadeNova.getSessao().longValue()) : null);
            stmt.setString(7, (entidadeNova).getNum_func() != null ? entidadeNova.getNum_func() : null);
            stmt.setTimestamp(8, (entidadeNova).getDt_login() != null ? new java.sql.Timestamp(entidadeNova.getDt_login().getTime()) : null);
            stmt.setTimestamp(9, (entidadeNova).getDt_logout() != null ? new java.sql.Timestamp(entidadeNova.getDt_logout().getTime()) : null);

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);

            stmt.execute();
            erro = stmt.getString(1);

            // Only entidadeNova receives the procedure's output, and entidadeVelha is never
            // written. As in executePrI, a NULL sessao comes back as 0.
            entidadeNova.setSessao(stmt.getLong(6));
            entidadeNova.setNum_func(stmt.getString(7));
            entidadeNova.setDt_login(stmt.getTimestamp(8));
            entidadeNova.setDt_logout(stmt.getTimestamp(9));
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;

    }

    /**
     * Sends old and new values in the same nine-parameter layout as executePrU, but reads back
     * only the error text, so neither entity changes.
     */
    @Override
    protected String executePoU(Ly_log_conexoes_dol entidadeNova, Ly_log_conexoes_dol entidadeVelha) {
        if (!existeEP("a_APoU_LY_LOG_CONEXOES_DOL")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_LOG_CONEXOES_DOL(?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidadeVelha).getSessao() != null ? new BigDecimal(entidadeVelha.getSessao().longValue()) : null);
            stmt.setString(3, (entidadeVelha).getNum_func() != null ? entidadeVelha.getNum_func() : null);
            stmt.setTimestamp(4, (entidadeVelha).getDt_login() != null ? new java.sql.Timestamp(entidadeVelha.getDt_login().getTime()) : null);
            stmt.setTimestamp(5, (entidadeVelha).getDt_logout() != null ? new java.sql.Timestamp(entidadeVelha.getDt_logout().getTime()) : null);

            stmt.setBigDecimal(6, (entidadeNova).getSessao() != null ? new BigDecimal(entidadeNova.getSessao().longValue()) : null);
            stmt.setString(7, (entidadeNova).getNum_func() != null ? entidadeNova.getNum_func() : null);
            stmt.setTimestamp(8, (entidadeNova).getDt_login() != null ? new java.sql.Timestamp(entidadeNova.getDt_login().getTime()) : null);
            stmt.setTimestamp(9, (entidadeNova).getDt_logout() != null ? new java.sql.Timestamp(entidadeNova.getDt_logout().getTime()) : null);

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);

        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Follows the same pattern as executePrI for the pre-delete procedure, including registering
     * parameters 2 to 5 for output.
     */
    @Override
    protected String executePrD(Ly_log_conexoes_dol entidade) {

        if (!existeEP("a_APrD_LY_LOG_CONEXOES_DOL")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_LOG_CONEXOES_DOL(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade).getSessao() != null ? new BigDecimal(entidade.getSessao().longValue()) : null);
            stmt.setString(3, (entidade).getNum_func() != null ? entidade.getNum_func() : null);
            stmt.setTimestamp(4, (entidade).getDt_login() != null ? new java.sql.Timestamp(entidade.getDt_login().getTime()) : null);
            stmt.setTimestamp(5, (entidade).getDt_logout() != null ? new java.sql.Timestamp(entidade.getDt_logout().getTime()) : null);

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);

            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);

            stmt.execute();

            erro = stmt.getString(1);
            // The values read back replace those on entidade, so any later use of this object sees
            // what the procedure returned.
            entidade.setSessao(stmt.getLong(2));
            entidade.setNum_func(stmt.getString(3));
            entidade.setDt_login(stmt.getTimestamp(4));
            entidade.setDt_logout(stmt.getTimestamp(5));

        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Post-delete counterpart that, like the other Po hooks, registers only parameter 1 and leaves
     * the entity as it was.
     */
    @Override
    protected String executePoD(Ly_log_conexoes_dol entidade) {

        if (!existeEP("a_APoD_LY_LOG_CONEXOES_DOL")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_LOG_CONEXOES_DOL(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade).getSessao() != null ? new BigDecimal(entidade.getSessao().longValue()) : null);
            stmt.setString(3, (entidade).getNum_func() != null ? entidade.getNum_func() : null);
            stmt.setTimestamp(4, (entidade).getDt_login() != null ? new java.sql.Timestamp(entidade.getDt_login().getTime()) : null);
            stmt.setTimestamp(5, (entidade).getDt_logout() != null ? new java.sql.Timestamp(entidade.getDt_logout().getTime()) : null);

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();

            // The returned text can be null if the procedure leaves parameter 1 unset. A null from
            // the early return instead means existeEP reported no such procedure.
            erro = stmt.getString(1);

        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

}
