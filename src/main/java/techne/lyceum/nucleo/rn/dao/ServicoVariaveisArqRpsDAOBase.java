/*
 * Describes, validates and hooks stored procedures into the ServicoDAO lifecycle for
 * LY_VARIAVEIS_ARQ_RPS rows, which carry two text columns, VARIAVEL (up to 50 characters) and TIPO
 * (up to 15). validarCampos and validarPrimaryKey choose which of the old and new entities to
 * check from the OperacaoDAO value and raise LyceumException with text resolved by
 * getErrorMessage. The six execute methods each first ask existeEP whether their procedure exists,
 * and return null without touching the database when it does not. Otherwise they call it on the
 * repository's connection with parameter 1 as an error slot, and return what the procedure writes
 * there.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_variaveis_arq_rps;

public abstract class ServicoVariaveisArqRpsDAOBase extends ServicoDAO<Ly_variaveis_arq_rps> {
    public String getTabela() {

        return "LY_VARIAVEIS_ARQ_RPS";
    }

    /**
     * Builds a new list on every call, one DataMap per column with the keys nomeColuna, tipoColuna
     * and tamanhoColuna. The sizes 50 and 15 are the same limits hard-coded in
     * validarTamanhoCampos, so a column resize must change both places.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<>();
        DataMap variavel = new DataMap();

        variavel.put("nomeColuna", "VARIAVEL");

        variavel.put("tipoColuna", "varchar");

        variavel.put("tamanhoColuna", 50);
        listaColunas.add(variavel);

        DataMap tipo = new DataMap();

        tipo.put("nomeColuna", "TIPO");

        tipo.put("tipoColuna", "varchar");

        tipo.put("tamanhoColuna", 15);
        listaColunas.add(tipo);
        return listaColunas;
    }

    /**
     * Each known key is first looked up in MensagemLyceum. A lookup that returns the key itself is
     * treated as having no entry, and the built-in Portuguese text is returned instead. Any other
     * key comes back unchanged, so a mistyped key surfaces as the raw key string in the exception.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_variaveis_arq_rps.cadastro.campo.variavel.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Campo variavel não informado.";
        }
        if (chave.equals("lyceum.ly_variaveis_arq_rps.cadastro.tamanho.campo.variavel.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Tamanho do campo variavel não permitido.";
        }
        if (chave.equals("lyceum.ly_variaveis_arq_rps.cadastro.campo.tipo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Campo tipo não informado.";
        }
        if (chave.equals("lyceum.ly_variaveis_arq_rps.cadastro.tamanho.campo.tipo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Tamanho do campo tipo não permitido.";
        }
        if (chave.equals("lyceum.ly_variaveis_arq_rps.cadastro.variaveisarqrps.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "VariaveisArqRps não cadastrado.";
        }
        if (chave.equals("lyceum.ly_variaveis_arq_rps.cadastro.variaveisarqrps.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "VariaveisArqRps já cadastrado.";
        }
        return chave;
    }

    /**
     * VARIAVEL is checked before TIPO, so when both are missing only the VARIAVEL message is
     * reported. The validaIdentity flag is not read here.
     */
    protected void validarNull(Ly_variaveis_arq_rps entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getVariavel())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_variaveis_arq_rps.cadastro.campo.variavel.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getTipo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_variaveis_arq_rps.cadastro.campo.tipo.nao.informado"));
        }
    }

    /**
     * Limits are inclusive: a 50-character VARIAVEL passes and a 51-character one throws, and a
     * TIPO of 15 passes while 16 throws. Null values are skipped here because validarNull is the
     * check that rejects them.
     */
    protected void validarTamanhoCampos(Ly_variaveis_arq_rps entidade) {
        if (entidade.getVariavel() != null && entidade.getVariavel().length() > (50)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_variaveis_arq_rps.cadastro.tamanho.campo.variavel.nao.permitido"));
        }
        if (entidade.getTipo() != null && entidade.getTipo().length() > (15)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_variaveis_arq_rps.cadastro.tamanho.campo.tipo.nao.permitido"));
        }
    }

    /**
     * Insertion checks only the new entity and removal only the old one. On update the new entity
     * is checked before the old one, so if both are invalid the message thrown describes the new
     * one. Any other operation value passes without checks.
     */
    @Override
    protected void validarCampos(Ly_variaveis_arq_rps entidadeVelha, Ly_variaveis_arq_rps entidadeNova, OperacaoDAO operacao) {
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
     * Removal and update require the key to exist in the repository, and insertion requires it to
     * be absent. For removal a null key also fails.
     */
    @Override
    protected void validarPrimaryKey(Ly_variaveis_arq_rps entidadeVelha, Ly_variaveis_arq_rps entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_variaveis_arq_rps.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_variaveis_arq_rps.cadastro.variaveisarqrps.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On update, only a non-null new key is looked up.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_variaveis_arq_rps.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_variaveis_arq_rps.cadastro.variaveisarqrps.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_variaveis_arq_rps.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_variaveis_arq_rps.cadastro.variaveisarqrps.ja.cadastrado"));
            }
        }
    }

    /**
     * Parameters 2 and 3 are registered as out parameters, so the procedure can rewrite VARIAVEL
     * and TIPO before they are used. The entity passed in is changed in place.
     */
    @Override
    protected String executePrI(Ly_variaveis_arq_rps entidade) {
        if (!existeEP("a_APrI_LY_VARIAVEIS_ARQ_RPS")) {
            return null;
        }
        // The try-with-resources closes only the statement; the connection from getRepositorio()
        // is not closed here.
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_VARIAVEIS_ARQ_RPS(?,?,?)}")) {
            // Parameter 1 goes in as SQL NULL and is read back as the procedure's error text.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getVariavel());
            stmt.setString(3, entidade.getTipo());

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.execute();
            // The error text is returned as is, null included; this method does not judge it.
            erro = stmt.getString(1);
            entidade.setVariavel(stmt.getString(2));
            entidade.setTipo(stmt.getString(3));
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Only parameter 1 is an out parameter, so the entity's values are sent but never changed by
     * this call.
     */
    @Override
    protected String executePoI(Ly_variaveis_arq_rps entidade) {
        if (!existeEP("a_APoI_LY_VARIAVEIS_ARQ_RPS")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_VARIAVEIS_ARQ_RPS(?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getVariavel());
            stmt.setString(3, entidade.getTipo());

            stmt.registerOutParameter(1, Types.VARCHAR);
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
     * Layout: 1 is the error slot, 2 and 3 are the old VARIAVEL and TIPO, and 4 and 5 are the new
     * ones. Note that the argument order is the new entity first, then the old one.
     */
    @Override
    protected String executePrU(Ly_variaveis_arq_rps entidadeNova, Ly_variaveis_arq_rps entidadeVelha) {
        if (!existeEP("a_APrU_LY_VARIAVEIS_ARQ_RPS")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_VARIAVEIS_ARQ_RPS(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getVariavel());
            stmt.setString(3, entidadeVelha.getTipo());
            stmt.setString(4, entidadeNova.getVariavel());
            stmt.setString(5, entidadeNova.getTipo());

            // Only the new values (4 and 5) are registered as out parameters, so the procedure can
            // adjust the new entity but not the old one.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidadeNova.setVariavel(stmt.getString(4));
            entidadeNova.setTipo(stmt.getString(5));
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Sends both the old and the new values but reads back only the error slot, leaving both
     * entities untouched.
     */
    @Override
    protected String executePoU(Ly_variaveis_arq_rps entidadeNova, Ly_variaveis_arq_rps entidadeVelha) {
        if (!existeEP("a_APoU_LY_VARIAVEIS_ARQ_RPS")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_VARIAVEIS_ARQ_RPS(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getVariavel());
            stmt.setString(3, entidadeVelha.getTipo());
            stmt.setString(4, entidadeNova.getVariavel());
            stmt.setString(5, entidadeNova.getTipo());

            stmt.registerOutParameter(1, Types.VARCHAR);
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
     * Same shape as executePrI: both data parameters are in-out, and the returned values overwrite
     * the entity's VARIAVEL and TIPO.
     */
    @Override
    protected String executePrD(Ly_variaveis_arq_rps entidade) {
        if (!existeEP("a_APrD_LY_VARIAVEIS_ARQ_RPS")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_VARIAVEIS_ARQ_RPS(?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getVariavel());
            stmt.setString(3, entidade.getTipo());

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidade.setVariavel(stmt.getString(2));
            entidade.setTipo(stmt.getString(3));
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Only the error slot is read back; the entity is not modified.
     */
    @Override
    protected String executePoD(Ly_variaveis_arq_rps entidade) {
        if (!existeEP("a_APoD_LY_VARIAVEIS_ARQ_RPS")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_VARIAVEIS_ARQ_RPS(?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getVariavel());
            stmt.setString(3, entidade.getTipo());

            stmt.registerOutParameter(1, Types.VARCHAR);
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
