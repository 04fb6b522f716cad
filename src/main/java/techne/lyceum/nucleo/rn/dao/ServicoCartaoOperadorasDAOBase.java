/*
 * Validates and persists LY_CARTAO_OPERADORAS rows, each pairing an operadora code with a cartao
 * code of up to 20 characters. The overridden hooks are driven by ServicoDAO. validarCampos checks
 * the fields, validarPrimaryKey checks whether the key exists, and validarForeignKey checks
 * references against LY_CARTAO and LY_OPERADORAS. The executePr* and executePo* hooks call
 * optional stored procedures before and after insert, update and delete. Every failure message is
 * built through getErrorMessage, which prefers a MensagemLyceum text and falls back to a fixed
 * Portuguese one.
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
import techne.lyceum.nucleo.tabela.Ly_cartao_operadoras;

/**
 * Servico de cartaooperadoras. Servico criado para persitir dados de uma entidade na tabela LY_CARTAO_OPERADORAS.
 */
public abstract class ServicoCartaoOperadorasDAOBase extends ServicoDAO<Ly_cartao_operadoras> {

    /** Nome da tabela no banco de dados. */
    public String getTabela() {
        return "LY_CARTAO_OPERADORAS";
    }

    /** Definicao das colunas existentes na tabela. */
    public List<DataMap> getDefinicaoColunas() {
        // Builds the column list in the order OPERADORA then CARTAO, both of type T_CODIGO with
        // size 20. That size is the same limit hard-coded in validarTamanhoCampos, so the two must
        // be changed together.
        List<DataMap> listaColunas = new ArrayList<>();

        /*COLUNA 1*/
        DataMap operadora = new DataMap();
        operadora.put("nomeColuna", "OPERADORA");
        operadora.put("tipoColuna", "T_CODIGO");
        operadora.put("tamanhoColuna", 20);
        listaColunas.add(operadora);

        /*COLUNA 2*/
        DataMap cartao = new DataMap();
        cartao.put("nomeColuna", "CARTAO");
        cartao.put("tipoColuna", "T_CODIGO");
        cartao.put("tamanhoColuna", 20);
        listaColunas.add(cartao);

        return listaColunas;
    }

    /**
     * Maps a message key to text. For each of the ten known keys, a MensagemLyceum.get result that
     * differs from the key is used, because get returning the key itself is taken to mean no
     * translation exists. Otherwise the fixed Portuguese text for that key is returned. A null
     * chave would throw at the first equals call.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_cartao_operadoras.cadastro.campo.operadora.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo operadora não informado.";
        } else if (chave.equals("lyceum.ly_cartao_operadoras.cadastro.tamanho.campo.operadora.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo operadora não permitido.";
        } else if (chave.equals("lyceum.ly_cartao_operadoras.cadastro.campo.cartao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo cartao não informado.";
        } else if (chave.equals("lyceum.ly_cartao_operadoras.cadastro.tamanho.campo.cartao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo cartao não permitido.";
        } else if (chave.equals("lyceum.ly_cartao_operadoras.cadastro.cartaooperadoras.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "CartaoOperadoras não cadastrado.";
        } else if (chave.equals("lyceum.ly_cartao_operadoras.cadastro.cartaooperadoras.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "CartaoOperadoras já cadastrado.";
        } else if (chave.equals("lyceum.ly_cartao_operadoras.cadastro.insercao.nao.permitida.nao.existe.cartao.associado.a.cartaooperadoras")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Cartao associado a CartaoOperadoras.";
        } else if (chave.equals("lyceum.ly_cartao_operadoras.cadastro.alteracao.nao.permitida.nao.existe.cartao.associado.a.cartaooperadoras")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Cartao associado a CartaoOperadoras.";
        } else if (chave.equals("lyceum.ly_cartao_operadoras.cadastro.insercao.nao.permitida.nao.existe.operadoras.associado.a.cartaooperadoras")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Operadoras associado a CartaoOperadoras.";
        } else if (chave.equals("lyceum.ly_cartao_operadoras.cadastro.alteracao.nao.permitida.nao.existe.operadoras.associado.a.cartaooperadoras")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Operadoras associado a CartaoOperadoras.";
        }

        // Any other key comes back unchanged, including one built by the foreign-key checks whose
        // operation text is not insercao or alteracao. The raw key then becomes the exception
        // message, so this method never returns null for a non-null key.
        return chave;
    }

    /**
     * Operadora is checked before cartao, so an entity missing both reports only the operadora
     * message. Whether a value counts as missing is decided by Validacoes.ehNullOuVazio.
     */
    protected void validarNull(Ly_cartao_operadoras entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getOperadora())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_cartao_operadoras.cadastro.campo.operadora.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getCartao())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_cartao_operadoras.cadastro.campo.cartao.nao.informado"));
        }
    }

    /**
     * Null values are skipped here because validarCampos always runs validarNull first, which
     * throws on them. The limit is 20 characters: a 20-character cartao passes and a 21-character
     * one throws the tamanho message.
     */
    protected void validarTamanhoCampos(Ly_cartao_operadoras entidade) {
        if (entidade.getOperadora() != null && entidade.getOperadora().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_cartao_operadoras.cadastro.tamanho.campo.operadora.nao.permitido"));
        }
        if (entidade.getCartao() != null && entidade.getCartao().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_cartao_operadoras.cadastro.tamanho.campo.cartao.nao.permitido"));
        }
    }

    @Override
    protected void validarCampos(Ly_cartao_operadoras entidadeVelha, Ly_cartao_operadoras entidadeNova, OperacaoDAO operacao) {
        // Insertion checks only the new state and removal only the old state. Alteration checks
        // the new state first, then the old. Any other operation value passes with no field
        // checks.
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

    @Override
    protected void validarPrimaryKey(Ly_cartao_operadoras entidadeVelha, Ly_cartao_operadoras entidadeNova, OperacaoDAO operacao) {
        // Removal needs a non-null key that the repository finds; otherwise the nao.cadastrado
        // message is thrown.
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_cartao_operadoras.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_cartao_operadoras.cadastro.cartaooperadoras.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Alteration only looks up a non-null new key and fails when that key is absent. A
            // null key skips the lookup entirely.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_cartao_operadoras.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_cartao_operadoras.cadastro.cartaooperadoras.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // Insertion fails with ja.cadastrado when a non-null key already exists. A null key is
            // not looked up.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_cartao_operadoras.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_cartao_operadoras.cadastro.cartaooperadoras.ja.cadastrado"));
            }
        }
    }

    /**
     * Checks that the new cartao exists in LY_CARTAO. Only insertion and alteration are checked;
     * removal and other operations return at once. A null cartao is left to validarNull.
     */
    protected void validarForeignKeyFkCartaoOperadoraCartao(Ly_cartao_operadoras entidadeVelha,Ly_cartao_operadoras entidadeNova,OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getCartao() == null) {
                return;
            }
            // Na alteracao so valida quando o cartao mudou
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCartao().equals(entidadeVelha.getCartao())) {
                return;
            }

            // The cartao value is bound as the named parameter :cartao through the params map
            // rather than concatenated into the SQL text. Any returned row means the reference
            // exists.
            String query = " SELECT DISTINCT 1 FROM LY_CARTAO WHERE  LY_CARTAO.CARTAO = :cartao ";
            Map<String, Object> params = new HashMap<>();
            params.put("cartao", entidadeNova.getCartao());

            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The middle of the key comes from operacao.toString().toLowerCase(). When that
                // yields insercao, the key becomes
                // lyceum.ly_cartao_operadoras.cadastro.insercao.nao.permitida.nao.existe.cartao.associado.a.cartaooperadoras,
                // which getErrorMessage recognises.
                throw new LyceumException(getErrorMessage("lyceum.ly_cartao_operadoras.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.cartao.associado.a.cartaooperadoras"));
            }
        }
    }

    /**
     * Follows the same pattern as the cartao check, but looks up the new operadora in
     * LY_OPERADORAS.OPERADORA and skips on null or when alteration leaves it unchanged.
     */
    protected void validarForeignKeyFkCartaoOperadoraOperadora(Ly_cartao_operadoras entidadeVelha,Ly_cartao_operadoras entidadeNova,OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getOperadora() == null) {
                return;
            }
            // Na alteracao so valida quando a operadora mudou
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOperadora().equals(entidadeVelha.getOperadora())) {
                return;
            }

            String query = " SELECT DISTINCT 1 FROM LY_OPERADORAS WHERE  LY_OPERADORAS.OPERADORA = :operadora ";
            Map<String, Object> params = new HashMap<>();
            params.put("operadora", entidadeNova.getOperadora());

            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is built the same way as for cartao, ending in
                // operadoras.associado.a.cartaooperadoras. It resolves to text only for the
                // insercao and alteracao forms.
                throw new LyceumException(getErrorMessage("lyceum.ly_cartao_operadoras.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.operadoras.associado.a.cartaooperadoras"));
            }
        }
    }

    @Override
    protected void validarForeignKey(Ly_cartao_operadoras entidadeVelha, Ly_cartao_operadoras entidadeNova, OperacaoDAO operacao ) {
        // Cartao is checked before operadora, so when both references are missing only the cartao
        // message is thrown.
        validarForeignKeyFkCartaoOperadoraCartao(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkCartaoOperadoraOperadora(entidadeVelha, entidadeNova, operacao);
    }

    @Override
    protected String executePrI(Ly_cartao_operadoras entidade) {
        // Returns null without preparing any call when existeEP reports false for this procedure
        // name. This is the same result as a procedure that returns no error text.
        if (!existeEP("a_APrI_LY_CARTAO_OPERADORAS")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // The try-with-resources closes only the statement. The connection obtained from the
        // repository is not closed here.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CARTAO_OPERADORAS(?,?,?)}")) {
            // Parameter 1 is sent as null and registered as output, carrying back the procedure's
            // error text. Parameters 2 and 3 are in-out, so the procedure can rewrite operadora
            // and cartao before the insert.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getOperadora());
            stmt.setString(3, entidade.getCartao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Overwrites both entity fields with whatever the procedure returned. A null output
            // therefore sets the field to null.
            entidade.setOperadora(stmt.getString(2));
            entidade.setCartao(stmt.getString(3));
            return erro;
        } catch (SQLException e) {
            // Any SQLException, whatever its error code, is rethrown as a
            // TechneApplicationException with the same message.
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * After-insert hook. Only parameter 1 is an output, so the entity is never modified and only
     * the procedure's error text is returned.
     */
    @Override
    protected String executePoI(Ly_cartao_operadoras entidade) {
        if (!existeEP("a_APoI_LY_CARTAO_OPERADORAS")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CARTAO_OPERADORAS(?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getOperadora());
            stmt.setString(3, entidade.getCartao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            // As in executePrI, every SQLException becomes a TechneApplicationException carrying
            // its message.
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Before-update hook. Positions 2 and 3 carry the old values as input only, while positions 4
     * and 5 carry the new values in and out. Only the new entity can be rewritten by the
     * procedure.
     */
    @Override
    protected String executePrU(Ly_cartao_operadoras entidadeNova, Ly_cartao_operadoras entidadeVelha) {
        if (!existeEP("a_APrU_LY_CARTAO_OPERADORAS")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CARTAO_OPERADORAS(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getOperadora());
            stmt.setString(3, entidadeVelha.getCartao());
            stmt.setString(4, entidadeNova.getOperadora());
            stmt.setString(5, entidadeNova.getCartao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The new entity takes the procedure's output for both fields, including null if the
            // procedure returns it.
            entidadeNova.setOperadora(stmt.getString(4));
            entidadeNova.setCartao(stmt.getString(5));
            return erro;
        } catch (SQLException e) {
            // Every SQLException becomes a TechneApplicationException with the same message.
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * After-update hook. It uses the same five-argument layout as executePrU, old values then new
     * ones. Only the error text from parameter 1 is read back, so neither entity changes.
     */
    @Override
    protected String executePoU(Ly_cartao_operadoras entidadeNova, Ly_cartao_operadoras entidadeVelha) {
        if (!existeEP("a_APoU_LY_CARTAO_OPERADORAS")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CARTAO_OPERADORAS(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getOperadora());
            stmt.setString(3, entidadeVelha.getCartao());
            stmt.setString(4, entidadeNova.getOperadora());
            stmt.setString(5, entidadeNova.getCartao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            // Every SQLException becomes a TechneApplicationException with the same message.
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Before-delete hook. It uses the same three-argument layout as executePrI: the row is
     * identified by operadora and cartao, and both are read back into the entity from the in-out
     * parameters.
     */
    @Override
    protected String executePrD(Ly_cartao_operadoras entidade) {
        if (!existeEP("a_APrD_LY_CARTAO_OPERADORAS")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CARTAO_OPERADORAS(?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getOperadora());
            stmt.setString(3, entidade.getCartao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidade.setOperadora(stmt.getString(2));
            entidade.setCartao(stmt.getString(3));
            return erro;
        } catch (SQLException e) {
            // Every SQLException becomes a TechneApplicationException with the same message.
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * After-delete hook. It sends operadora and cartao as input only and reads back just the error
     * text from parameter 1.
     */
    @Override
    protected String executePoD(Ly_cartao_operadoras entidade) {
        if (!existeEP("a_APoD_LY_CARTAO_OPERADORAS")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CARTAO_OPERADORAS(?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getOperadora());
            stmt.setString(3, entidade.getCartao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            // Every SQLException becomes a TechneApplicationException with the same message.
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
    }
}
