/*
 * Defines the table LY_USUARIO_DESC_CONC (columns USUARIO, TIPO_TETO and TETO_DESCONTO) for the
 * generic ServicoDAO machinery, and validates and extends writes to it. validarCampos and
 * validarPrimaryKey pick which entity to check from the OperacaoDAO value, and getErrorMessage
 * turns every failure into a LyceumException text. Six execute methods each call a matching stored
 * procedure only when existeEP finds it, and return that procedure's message string. The PrI, PrU
 * and PrD variants also copy the procedure's output values back into the entity, so the procedure
 * can change the row's fields.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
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
import techne.lyceum.nucleo.tabela.Ly_usuario_desc_conc;

/**
 * Servico para {@link Ly_usuario_desc_conc}
 */
public abstract class ServicoUsuarioDescConcDAOBase extends ServicoDAO<Ly_usuario_desc_conc> {

    public String getTabela() {
        return "LY_USUARIO_DESC_CONC";
    }

    /**
     * Builds a fresh list on each call with one map per column, giving its name, SQL type and
     * size. The limits 15, 15 and 14 match the checks in validarTamanhoCampos.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<>();
        DataMap usuario = new DataMap();
        usuario.put("nomeColuna", "USUARIO");
        usuario.put("tipoColuna", "varchar");
        usuario.put("tamanhoColuna", 15);
        listaColunas.add(usuario);
        DataMap tipo_teto = new DataMap();
        tipo_teto.put("nomeColuna", "TIPO_TETO");
        tipo_teto.put("tipoColuna", "varchar");
        tipo_teto.put("tamanhoColuna", 15);
        listaColunas.add(tipo_teto);
        DataMap teto_desconto = new DataMap();
        teto_desconto.put("nomeColuna", "TETO_DESCONTO");
        teto_desconto.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO6");
        teto_desconto.put("tamanhoColuna", 14);
        listaColunas.add(teto_desconto);
        return listaColunas;
    }

    /**
     * Each known key first tries MensagemLyceum; a lookup that returns the key unchanged is
     * treated as "no translation", and the built-in Portuguese text is used instead. An unknown
     * key is returned as is, so callers always get a non-null string for a non-null key; a null
     * key would throw on the first equals.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_usuario_desc_conc.cadastro.campo.usuario.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo usuario não informado.";
        } else if (chave.equals("lyceum.ly_usuario_desc_conc.cadastro.tamanho.campo.usuario.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo usuario não permitido.";
        } else if (chave.equals("lyceum.ly_usuario_desc_conc.cadastro.tamanho.campo.tipo_teto.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo tipo_teto não permitido.";
        } else if (chave.equals("lyceum.ly_usuario_desc_conc.cadastro.tamanho.campo.teto_desconto.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo teto_desconto não permitido.";
        } else if (chave.equals("lyceum.ly_usuario_desc_conc.cadastro.precisao.campo.teto_desconto.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Precisão do campo teto_desconto não permitido.";
        }
        if (chave.equals("lyceum.ly_usuario_desc_conc.cadastro.usuariodescconc.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "UsuarioDescConc não cadastrado.";
        } else if (chave.equals("lyceum.ly_usuario_desc_conc.cadastro.usuariodescconc.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "UsuarioDescConc já cadastrado.";
        }
        return chave;
    }

    /**
     * USUARIO is the only column required here; a null or empty value fails on every operation
     * that reaches this check.
     */
    protected void validarNull(Ly_usuario_desc_conc entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getUsuario())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_usuario_desc_conc.cadastro.campo.usuario.nao.informado"));
        }
    }

    /**
     * Valida tamanho dos Campos da entidade
     * 
     * @param entidade
     */
    protected void validarTamanhoCampos(Ly_usuario_desc_conc entidade) {
         // Lengths are counted in Java chars, and a null value passes; absence is left to
         // validarNull.
         if (entidade.getUsuario()!= null && entidade.getUsuario().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_usuario_desc_conc.cadastro.tamanho.campo.usuario.nao.permitido"));
        }
         if (entidade.getTipo_teto()!= null && entidade.getTipo_teto().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_usuario_desc_conc.cadastro.tamanho.campo.tipo_teto.nao.permitido"));
        }
        // TETO_DESCONTO is first rounded HALF_UP to 6 decimals with trailing zeros stripped, and
        // only then limited to 14 significant digits. For example, 123456789.1234567 becomes
        // 123456789.123457, which has precision 15 and is rejected. 12345678.1234567 becomes
        // 12345678.123457, which has precision 14 and passes. Stripping zeros means 1000 counts as
        // 1E+3, precision 1. The rounded copy is used only for the check; the entity keeps its
        // original value.
        BigDecimal number = entidade.getTeto_desconto();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(6,RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null && number.precision() > 14) {
                throw new LyceumException(getErrorMessage("lyceum.ly_usuario_desc_conc.cadastro.tamanho.campo.teto_desconto.nao.permitido"));
            }
        }
    }

    @Override
    protected void validarCampos(Ly_usuario_desc_conc entidadeVelha, Ly_usuario_desc_conc entidadeNova, OperacaoDAO operacao) {
        // Insertion checks only the new entity and removal only the old one; alteration checks
        // both, new first, so a bad new value is reported before a bad old one. Any other
        // operation value passes without checks.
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
    protected void validarPrimaryKey(Ly_usuario_desc_conc entidadeVelha, Ly_usuario_desc_conc entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // Removal needs a non-null key that the repository finds; a missing key counts as "not
            // registered".
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_usuario_desc_conc.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_usuario_desc_conc.cadastro.usuariodescconc.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On alteration, a null key on the new entity skips the existence check entirely.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_usuario_desc_conc.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_usuario_desc_conc.cadastro.usuariodescconc.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // Se a PK já foi informada, verifica se já existe.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_usuario_desc_conc.class)) {
                // Insertion with no key passes; only a key that already exists is refused.
                throw new LyceumException(getErrorMessage("lyceum.ly_usuario_desc_conc.cadastro.usuariodescconc.ja.cadastrado"));
            }
        }
    }

    @Override
    protected String executePrI(Ly_usuario_desc_conc entidade) {
        // If the procedure is absent, null is returned without touching the connection, which
        // tells the caller there is no message.
        if (!existeEP("a_APrI_LY_USUARIO_DESC_CONC")) {
            return null;
        }
        // Only the CallableStatement is closed by try-with-resources; the repository owns the
        // connection, and it is not closed here.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_USUARIO_DESC_CONC(?,?,?,?)}")) {
            // Slot 1 carries the procedure's message out. Slots 2 to 4 send the entity's columns
            // and, being registered as outputs too, bring back values the procedure may have
            // changed.
            stmt.setString(1, null); // msg
            stmt.setString(2, entidade.getUsuario());
            stmt.setString(3, entidade.getTipo_teto());
            stmt.setBigDecimal(4, entidade.getTeto_desconto());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.DECIMAL);
            stmt.execute();
            // The returned message comes straight from the procedure and may be null. The entity's
            // three fields are overwritten with whatever the procedure returned, including null.
            erro = stmt.getString(1);
			entidade.setUsuario(stmt.getString(2));
			entidade.setTipo_teto(stmt.getString(3));
			entidade.setTeto_desconto(stmt.getBigDecimal(4));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    @Override
    protected String executePoI(Ly_usuario_desc_conc entidade) {
        if (!existeEP("a_APoI_LY_USUARIO_DESC_CONC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Same four slots as the PrI call, but only slot 1 is an output, so the entity is left
        // unchanged.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_USUARIO_DESC_CONC(?,?,?,?)}")) {
            stmt.setString(1, null); // msg
            stmt.setString(2, entidade.getUsuario());
            stmt.setString(3, entidade.getTipo_teto());
            stmt.setBigDecimal(4, entidade.getTeto_desconto());
            stmt.registerOutParameter(1, Types.VARCHAR);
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

    @Override
    protected String executePrU(Ly_usuario_desc_conc entidadeNova, Ly_usuario_desc_conc entidadeVelha) {
        if (!existeEP("a_APrU_LY_USUARIO_DESC_CONC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Slots 2 to 4 carry the old row as inputs only; slots 5 to 7 carry the new row in and
        // out, with slot 1 as the message.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_USUARIO_DESC_CONC(?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null); // msg
            stmt.setString(2, entidadeVelha.getUsuario());
            stmt.setString(3, entidadeVelha.getTipo_teto());
            stmt.setBigDecimal(4, entidadeVelha.getTeto_desconto());
            stmt.setString(5, entidadeNova.getUsuario());
            stmt.setString(6, entidadeNova.getTipo_teto());
            stmt.setBigDecimal(7, entidadeNova.getTeto_desconto());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.DECIMAL);
            stmt.execute();
            erro = stmt.getString(1);
            // Only entidadeNova receives the procedure's outputs; entidadeVelha is never modified.
            entidadeNova.setUsuario(stmt.getString(5));
            entidadeNova.setTipo_teto(stmt.getString(6));
            entidadeNova.setTeto_desconto(stmt.getBigDecimal(7));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    @Override
    protected String executePoU(Ly_usuario_desc_conc entidadeNova, Ly_usuario_desc_conc entidadeVelha) {
        if (!existeEP("a_APoU_LY_USUARIO_DESC_CONC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Same seven slots as the PrU call, but the procedure can only return a message; neither
        // entity is updated.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_USUARIO_DESC_CONC(?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null); // msg
            stmt.setString(2, entidadeVelha.getUsuario());
            stmt.setString(3, entidadeVelha.getTipo_teto());
            stmt.setBigDecimal(4, entidadeVelha.getTeto_desconto());
            stmt.setString(5, entidadeNova.getUsuario());
            stmt.setString(6, entidadeNova.getTipo_teto());
            stmt.setBigDecimal(7, entidadeNova.getTeto_desconto());
            stmt.registerOutParameter(1, Types.VARCHAR);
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

    @Override
    protected String executePrD(Ly_usuario_desc_conc entidade) {
        if (!existeEP("a_APrD_LY_USUARIO_DESC_CONC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Like the PrI call, the single entity is sent in slots 2 to 4 and refreshed from them
        // afterwards.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_USUARIO_DESC_CONC(?,?,?,?)}")) {
            stmt.setString(1, null); // msg
            stmt.setString(2, entidade.getUsuario());
            stmt.setString(3, entidade.getTipo_teto());
            stmt.setBigDecimal(4, entidade.getTeto_desconto());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.DECIMAL);
            stmt.execute();
            erro = stmt.getString(1);
			entidade.setUsuario(stmt.getString(2));
			entidade.setTipo_teto(stmt.getString(3));
			entidade.setTeto_desconto(stmt.getBigDecimal(4));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    @Override
    protected String executePoD(Ly_usuario_desc_conc entidade) {
        if (!existeEP("a_APoD_LY_USUARIO_DESC_CONC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Only the message in slot 1 is read back; the entity's fields stay as they were passed
        // in.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_USUARIO_DESC_CONC(?,?,?,?)}")) {
            stmt.setString(1, null); // msg
            stmt.setString(2, entidade.getUsuario());
            stmt.setString(3, entidade.getTipo_teto());
            stmt.setBigDecimal(4, entidade.getTeto_desconto());
            stmt.registerOutParameter(1, Types.VARCHAR);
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
