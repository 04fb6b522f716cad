/*
 * Describes the LY_CONJ_COBRANCA table, a 20-character code CONJ_COBRANCA paired with a numeric
 * COBRANCA, and checks its rows against that description for insertion, alteration and removal by
 * overriding ServicoDAO hooks. Field checks cover required values and lengths, the key check uses
 * the repository's existePK, and the reference checks query LY_COBRANCA and LY_DEF_CONJ_COBRANCA
 * through existeRegistroSql. Each failure raises LyceumException with text chosen by
 * getErrorMessage. The execute methods call optional stored procedures named after the table; each
 * returns null when its procedure is absent, otherwise the procedure's error text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_conj_cobranca;

/**
 * ServicoConjCobrancaDAOBase
 *
 * Classe que provê o serviço de acesso a dados para Ly_conj_cobranca.
 *
 */
public abstract class ServicoConjCobrancaDAOBase extends ServicoDAO<Ly_conj_cobranca> {

    public String getTabela() {
        return "LY_CONJ_COBRANCA";
    }

    /**
     * Builds a new list on every call with one map per column, giving its name, type and maximum
     * size; the sizes 20 and 10 are the same limits that validarTamanhoCampos enforces.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap conj_cobranca = new DataMap();
        conj_cobranca.put("nomeColuna", "CONJ_COBRANCA");
        conj_cobranca.put("tipoColuna", "T_CODIGO");
        conj_cobranca.put("tamanhoColuna", 20);
        listaColunas.add(conj_cobranca);
        DataMap cobranca = new DataMap();
        cobranca.put("nomeColuna", "COBRANCA");
        cobranca.put("tipoColuna", "T_NUMERO");
        cobranca.put("tamanhoColuna", 10);
        listaColunas.add(cobranca);
        return listaColunas;
    }

    /**
     * Each known key first tries the localized catalog: MensagemLyceum.get is taken to return the
     * key itself when it has no entry, so a result different from the key wins and otherwise the
     * built-in Portuguese text is used. Unknown keys come back unchanged, so callers always get a
     * non-null string for a non-null key; a null key throws NullPointerException at the first
     * equals.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_conj_cobranca.cadastro.campo.conj_cobranca.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo conj_cobranca não informado.";
        }
        if (chave.equals("lyceum.ly_conj_cobranca.cadastro.tamanho.campo.conj_cobranca.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo conj_cobranca não permitido.";
        }
        if (chave.equals("lyceum.ly_conj_cobranca.cadastro.campo.cobranca.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo cobranca não informado.";
        }
        if (chave.equals("lyceum.ly_conj_cobranca.cadastro.tamanho.campo.cobranca.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo cobranca não permitido.";
        }
        if (chave.equals("lyceum.ly_conj_cobranca.cadastro.conjcobranca.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "ConjCobranca não cadastrado.";
        }
        if (chave.equals("lyceum.ly_conj_cobranca.cadastro.conjcobranca.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "ConjCobranca já cadastrado.";
        }
        // These four keys are reached only through the concatenated keys in the two reference
        // validators, so renaming either side breaks the match silently and the raw key is shown
        // instead.
        if (chave.equals("lyceum.ly_conj_cobranca.cadastro.insercao.nao.permitida.nao.existe.cobranca.associado.a.conjcobranca")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Cobranca associado a ConjCobranca.";
        }
        if (chave.equals("lyceum.ly_conj_cobranca.cadastro.alteracao.nao.permitida.nao.existe.cobranca.associado.a.conjcobranca")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Cobranca associado a ConjCobranca.";
        }
        if (chave.equals("lyceum.ly_conj_cobranca.cadastro.insercao.nao.permitida.nao.existe.defconjcobranca.associado.a.conjcobranca")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe DefConjCobranca associado a ConjCobranca.";
        }
        if (chave.equals("lyceum.ly_conj_cobranca.cadastro.alteracao.nao.permitida.nao.existe.defconjcobranca.associado.a.conjcobranca")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe DefConjCobranca associado a ConjCobranca.";
        }
        return chave;
    }

    /**
     * Stops at the first missing field, so a row missing both values reports only conj_cobranca.
     * The validaIdentity argument does not change what is checked here.
     */
    protected void validarNull(Ly_conj_cobranca entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getConj_cobranca())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_conj_cobranca.cadastro.campo.conj_cobranca.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getCobranca())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_conj_cobranca.cadastro.campo.cobranca.nao.informado"));
        }
    }

    /**
     * Null values pass here because validarNull handles them. The code is measured in characters,
     * the number by the length of its decimal text, so 12345678901 (11 characters) is rejected
     * while -123456789 (10 characters, sign included) passes.
     */
    protected void validarTamanhoCampos(Ly_conj_cobranca entidade) {
        if (entidade.getConj_cobranca() != null && entidade.getConj_cobranca().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_conj_cobranca.cadastro.tamanho.campo.conj_cobranca.nao.permitido"));
        }
        if (entidade.getCobranca() != null && entidade.getCobranca().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_conj_cobranca.cadastro.tamanho.campo.cobranca.nao.permitido"));
        }
    }

    /**
     * Insertion checks only the new row and removal only the old row; alteration checks both, new
     * before old, so a bad new row is reported even when the old one is also bad. Any other
     * operation value passes without checks.
     */
    @Override
    protected void validarCampos(Ly_conj_cobranca entidadeVelha, Ly_conj_cobranca entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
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
     * Removal demands a non-null key that exists. Alteration and insertion skip the check when the
     * new key is null, leaving that case to the field checks. Insertion fails on an existing key
     * with the already-registered message, while removal and alteration fail on a missing key with
     * the not-registered message.
     */
    @Override
    protected void validarPrimaryKey(Ly_conj_cobranca entidadeVelha, Ly_conj_cobranca entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_conj_cobranca.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_conj_cobranca.cadastro.conjcobranca.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_conj_cobranca.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_conj_cobranca.cadastro.conjcobranca.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            if (entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_conj_cobranca.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_conj_cobranca.cadastro.conjcobranca.ja.cadastrado"));
            }
        }
    }

    /**
     * Runs only for insertion and alteration, so removal never queries LY_COBRANCA. A null
     * cobranca is skipped here because validarNull reports it, and an alteration that keeps the
     * same cobranca skips the query, so rows whose stored value lacks a match can still be altered
     * in other ways.
     */
    protected void validarForeignKeyFkLyConjCobrancaConLyCobranca(Ly_conj_cobranca entidadeVelha, Ly_conj_cobranca entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getCobranca() == null) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO) {
                if (entidadeNova.getCobranca().equals(entidadeVelha.getCobranca())) {
                    return;
                }
            }
            String query = " SELECT DISTINCT 1 FROM LY_COBRANCA WHERE  LY_COBRANCA.COBRANCA = :cobranca ";
            Map<String, Object> params = new HashMap<>();
            params.put("cobranca", entidadeNova.getCobranca());
            if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key uses the operation's lowercased text, so it matches a fallback in
                // getErrorMessage only when that text is insercao or alteracao; otherwise the raw
                // key becomes the message.
                throw new LyceumException(getErrorMessage("lyceum.ly_conj_cobranca.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.cobranca.associado.a.conjcobranca"));
            }
        }
    }

    /**
     * Same pattern as the cobranca check, applied to conj_cobranca against LY_DEF_CONJ_COBRANCA:
     * null and unchanged values on alteration skip the query, and a missing match raises the
     * message built from the operation name.
     */
    protected void validarForeignKeyFkLyConjConjCobranLyDefC(Ly_conj_cobranca entidadeVelha, Ly_conj_cobranca entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getConj_cobranca() == null) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO) {
                if (entidadeNova.getConj_cobranca().equals(entidadeVelha.getConj_cobranca())) {
                    return;
                }
            }
            String query = " SELECT DISTINCT 1 FROM LY_DEF_CONJ_COBRANCA WHERE  LY_DEF_CONJ_COBRANCA.CONJ_COBRANCA = :conj_cobranca ";
            Map<String, Object> params = new HashMap<>();
            params.put("conj_cobranca", entidadeNova.getConj_cobranca());
            if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_conj_cobranca.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.defconjcobranca.associado.a.conjcobranca"));
            }
        }
    }

    /**
     * The cobranca reference is checked before the conj_cobranca reference, so when both are
     * missing only the cobranca message is raised.
     */
    @Override
    protected void validarForeignKey(Ly_conj_cobranca entidadeVelha, Ly_conj_cobranca entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkLyConjCobrancaConLyCobranca(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyConjConjCobranLyDefC(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Parameter 1 is sent as null and read back as the procedure's error text, which becomes the
     * return value. Parameters 2 and 3 are both input and output, so the entity leaves this method
     * holding whatever code and number the procedure returned.
     */
    @Override
    protected String executePrI(Ly_conj_cobranca entidade) {
        if (!this.existeEP("a_APrI_LY_CONJ_COBRANCA")) {
            return null;
        }
        // Only the statement is closed by the try block; the connection stays owned by the
        // repository and must not be closed here.
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONJ_COBRANCA(?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getConj_cobranca());
            // The number is passed as a BigDecimal so it reaches the NUMERIC parameter without
            // conversion, and a null value is bound as SQL NULL rather than failing in the
            // BigDecimal constructor.
            stmt.setBigDecimal(3, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca()) : null);
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.execute();
            erro = stmt.getString(1);
            entidade.setConj_cobranca(stmt.getString(2));
            // getLong returns 0 for an SQL NULL, so a procedure that clears the number leaves the
            // entity with 0, not null.
            entidade.setCobranca(stmt.getLong(3));
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Unlike executePrI, only the error text is read back; the code and number are input only, so
     * the entity is never changed by this call.
     */
    @Override
    protected String executePoI(Ly_conj_cobranca entidade) {
        if (!this.existeEP("a_APoI_LY_CONJ_COBRANCA")) {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONJ_COBRANCA(?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getConj_cobranca());
            stmt.setBigDecimal(3, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca()) : null);
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Sends the old row in parameters 2 and 3 as input only and the new row in 4 and 5 as input
     * and output. Only the new entity is updated from the procedure's results, and a returned SQL
     * NULL number becomes 0 through getLong.
     */
    @Override
    protected String executePrU(Ly_conj_cobranca entidadeNova, Ly_conj_cobranca entidadeVelha) {
        if (!this.existeEP("a_APrU_LY_CONJ_COBRANCA")) {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONJ_COBRANCA(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getConj_cobranca());
            stmt.setBigDecimal(3, entidadeVelha.getCobranca() != null ? new BigDecimal(entidadeVelha.getCobranca()) : null);
            stmt.setString(4, entidadeNova.getConj_cobranca());
            stmt.setBigDecimal(5, entidadeNova.getCobranca() != null ? new BigDecimal(entidadeNova.getCobranca()) : null);
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.execute();
            erro = stmt.getString(1);
            entidadeNova.setConj_cobranca(stmt.getString(4));
            entidadeNova.setCobranca(stmt.getLong(5));
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Passes the old row and then the new row in the same order as executePrU but reads back only
     * the error text, so neither entity is modified.
     */
    @Override
    protected String executePoU(Ly_conj_cobranca entidadeNova, Ly_conj_cobranca entidadeVelha) {
        if (!this.existeEP("a_APoU_LY_CONJ_COBRANCA")) {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONJ_COBRANCA(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getConj_cobranca());
            stmt.setBigDecimal(3, entidadeVelha.getCobranca() != null ? new BigDecimal(entidadeVelha.getCobranca()) : null);
            stmt.setString(4, entidadeNova.getConj_cobranca());
            stmt.setBigDecimal(5, entidadeNova.getCobranca() != null ? new BigDecimal(entidadeNova.getCobranca()) : null);
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Mirrors executePrI for the removed row: parameters 2 and 3 are read back into the entity, so
     * the procedure can change the code and number held by the caller's object.
     */
    @Override
    protected String executePrD(Ly_conj_cobranca entidade) {
        if (!this.existeEP("a_APrD_LY_CONJ_COBRANCA")) {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONJ_COBRANCA(?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getConj_cobranca());
            stmt.setBigDecimal(3, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca()) : null);
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.execute();
            erro = stmt.getString(1);
            entidade.setConj_cobranca(stmt.getString(2));
            entidade.setCobranca(stmt.getLong(3));
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Sends the removed row's code and number as input only and returns just the error text from
     * parameter 1, or null when the procedure does not exist.
     */
    @Override
    protected String executePoD(Ly_conj_cobranca entidade) {
        if (!this.existeEP("a_APoD_LY_CONJ_COBRANCA")) {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONJ_COBRANCA(?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getConj_cobranca());
            stmt.setBigDecimal(3, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca()) : null);
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }
}
