/*
 * Describes, validates and hooks stored procedures into the ServicoDAO lifecycle for
 * LY_VARIAVEIS_CHEQUE rows, whose only described column is VARIAVEL_CHEQUE, typed T_ALFAMEDIUM and
 * limited to 50 characters. Validation chooses the old or new entity by OperacaoDAO value, checks
 * presence and length, then checks key existence through getRepositorio(). Failures raise
 * LyceumException with text from getErrorMessage. Each execute method returns null when existeEP
 * reports its procedure absent; otherwise it calls the procedure with parameter 1 as an error slot
 * and returns that slot's value.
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
import techne.lyceum.nucleo.tabela.Ly_variaveis_cheque;

public abstract class ServicoVariaveisChequeDAOBase extends ServicoDAO<Ly_variaveis_cheque> {
    public String getTabela() {

        return "LY_VARIAVEIS_CHEQUE";
    }

    /**
     * One DataMap is built per call. The size 50 must stay in step with the check in
     * validarTamanhoCampos.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<>();
        DataMap variavel_cheque = new DataMap();

        variavel_cheque.put("nomeColuna", "VARIAVEL_CHEQUE");

        variavel_cheque.put("tipoColuna", "T_ALFAMEDIUM");

        variavel_cheque.put("tamanhoColuna", 50);
        listaColunas.add(variavel_cheque);
        return listaColunas;
    }

    /**
     * A MensagemLyceum result equal to the key counts as no entry and falls back to the inline
     * text. Unknown keys are returned unchanged.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_variaveis_cheque.cadastro.campo.variavel_cheque.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Campo variavel_cheque não informado.";
        }
        if (chave.equals("lyceum.ly_variaveis_cheque.cadastro.tamanho.campo.variavel_cheque.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "Tamanho do campo variavel_cheque não permitido.";
        }
        if (chave.equals("lyceum.ly_variaveis_cheque.cadastro.variaveischeque.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "VariaveisCheque não cadastrado.";
        }
        if (chave.equals("lyceum.ly_variaveis_cheque.cadastro.variaveischeque.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            return "VariaveisCheque já cadastrado.";
        }
        return chave;
    }

    /**
     * The single required column is VARIAVEL_CHEQUE; the validaIdentity argument has no effect
     * here.
     */
    protected void validarNull(Ly_variaveis_cheque entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getVariavel_cheque())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_variaveis_cheque.cadastro.campo.variavel_cheque.nao.informado"));
        }
    }

    /**
     * Up to 50 characters are accepted and 51 throws. A null value is left to validarNull.
     */
    protected void validarTamanhoCampos(Ly_variaveis_cheque entidade) {
        if (entidade.getVariavel_cheque() != null && entidade.getVariavel_cheque().length() > (50)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_variaveis_cheque.cadastro.tamanho.campo.variavel_cheque.nao.permitido"));
        }
    }

    /**
     * On update the new entity is validated before the old one, so its error wins when both fail.
     * Operations other than the three listed skip validation.
     */
    @Override
    protected void validarCampos(Ly_variaveis_cheque entidadeVelha, Ly_variaveis_cheque entidadeNova, OperacaoDAO operacao) {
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
     * Removal fails when the old key is null or not found, update fails when a non-null new key is
     * not found, and insertion fails when a non-null new key already exists.
     */
    @Override
    protected void validarPrimaryKey(Ly_variaveis_cheque entidadeVelha, Ly_variaveis_cheque entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_variaveis_cheque.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_variaveis_cheque.cadastro.variaveischeque.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_variaveis_cheque.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_variaveis_cheque.cadastro.variaveischeque.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_variaveis_cheque.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_variaveis_cheque.cadastro.variaveischeque.ja.cadastrado"));
            }
        }
    }

    /**
     * Parameter 2 is in-out, so whatever the procedure returns replaces the entity's
     * VARIAVEL_CHEQUE in place.
     */
    @Override
    protected String executePrI(Ly_variaveis_cheque entidade) {
        if (!existeEP("a_APrI_LY_VARIAVEIS_CHEQUE")) {
            return null;
        }
        // Only the statement is closed by the try block; the connection is not closed here.
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_VARIAVEIS_CHEQUE(?,?)}")) {
            // The error slot is sent as SQL NULL and read back after execute.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getVariavel_cheque());

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidade.setVariavel_cheque(stmt.getString(2));
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Sends the value but registers only parameter 1, so the entity is left as it was.
     */
    @Override
    protected String executePoI(Ly_variaveis_cheque entidade) {
        if (!existeEP("a_APoI_LY_VARIAVEIS_CHEQUE")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_VARIAVEIS_CHEQUE(?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getVariavel_cheque());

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
     * Parameter 2 carries the old value and parameter 3 the new one. Only 3 is read back,
     * overwriting the new entity's VARIAVEL_CHEQUE. Arguments arrive new first, old second.
     */
    @Override
    protected String executePrU(Ly_variaveis_cheque entidadeNova, Ly_variaveis_cheque entidadeVelha) {
        if (!existeEP("a_APrU_LY_VARIAVEIS_CHEQUE")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_VARIAVEIS_CHEQUE(?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getVariavel_cheque());
            stmt.setString(3, entidadeNova.getVariavel_cheque());

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidadeNova.setVariavel_cheque(stmt.getString(3));
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Both values go in; only the error slot comes back.
     */
    @Override
    protected String executePoU(Ly_variaveis_cheque entidadeNova, Ly_variaveis_cheque entidadeVelha) {
        if (!existeEP("a_APoU_LY_VARIAVEIS_CHEQUE")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_VARIAVEIS_CHEQUE(?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getVariavel_cheque());
            stmt.setString(3, entidadeNova.getVariavel_cheque());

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
     * Mirrors executePrI: the procedure may replace the entity's VARIAVEL_CHEQUE through parameter
     * 2.
     */
    @Override
    protected String executePrD(Ly_variaveis_cheque entidade) {
        if (!existeEP("a_APrD_LY_VARIAVEIS_CHEQUE")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_VARIAVEIS_CHEQUE(?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getVariavel_cheque());

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidade.setVariavel_cheque(stmt.getString(2));
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Returns only the error slot, with no change to the entity.
     */
    @Override
    protected String executePoD(Ly_variaveis_cheque entidade) {
        if (!existeEP("a_APoD_LY_VARIAVEIS_CHEQUE")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_VARIAVEIS_CHEQUE(?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getVariavel_cheque());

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
