/*
 * Supplies the table-specific parts that the generic ServicoDAO base uses for
 * LY_OPCOES_NOTA_FISCAL: column metadata, message texts, field validation, key and reference
 * checks, and hooks that call optional stored procedures before and after insert, update and
 * delete. Each validation method throws a LyceumException whose text comes from getErrorMessage.
 * getErrorMessage prefers the MensagemLyceum catalogue and falls back to a built-in Portuguese
 * text. Each hook first asks existeEP whether its procedure exists and returns null if it does
 * not. Otherwise it binds the entity's eight fields in column order behind a leading error slot
 * and returns that slot's value. The pre-insert, pre-update and pre-delete hooks also copy the
 * procedure's output parameters back into the entity, so the caller's object reflects any values
 * the procedure changed.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_opcoes_nota_fiscal;

/**
 * Declared abstract, so it is used only through a subclass.
 */
public abstract class ServicoOpcoesNotaFiscalDAOBase extends ServicoDAO<Ly_opcoes_nota_fiscal> {

    /**
     * The same table name is embedded in every procedure name below, such as
     * a_APrI_LY_OPCOES_NOTA_FISCAL.
     */
    public String getTabela() {
        return "LY_OPCOES_NOTA_FISCAL";
    }

    /**
     * Builds a new list on each call with one DataMap per column, each holding the keys
     * nomeColuna, tipoColuna and tamanhoColuna. Columns appear in the same order the procedure
     * hooks bind them. The sizes match the limits enforced in validarTamanhoCampos, for example 20
     * for FACULDADE and 5 for NOTA_FISCAL_SERIE, so a change to one should be mirrored in the
     * other.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<>();
        DataMap faculdade = new DataMap();
        faculdade.put("nomeColuna", "FACULDADE");
        faculdade.put("tipoColuna", "T_CODIGO");
        faculdade.put("tamanhoColuna", Integer.valueOf(20));
        listaColunas.add(faculdade);
        DataMap nota_fiscal = new DataMap();
        nota_fiscal.put("nomeColuna", "NOTA_FISCAL");
        // A size of 12 for a numeric column is enforced as at most 12 characters of the number's
        // decimal text.
        nota_fiscal.put("tipoColuna", "numeric");
        nota_fiscal.put("tamanhoColuna", Integer.valueOf(12));
        listaColunas.add(nota_fiscal);
        DataMap nota_fiscal_serie = new DataMap();
        nota_fiscal_serie.put("nomeColuna", "NOTA_FISCAL_SERIE");
        nota_fiscal_serie.put("tipoColuna", "varchar");
        nota_fiscal_serie.put("tamanhoColuna", Integer.valueOf(5));
        listaColunas.add(nota_fiscal_serie);
        DataMap situacao = new DataMap();
        situacao.put("nomeColuna", "SITUACAO");
        situacao.put("tipoColuna", "varchar");
        situacao.put("tamanhoColuna", Integer.valueOf(1));
        listaColunas.add(situacao);
        DataMap iss_retido = new DataMap();
        iss_retido.put("nomeColuna", "ISS_RETIDO");
        iss_retido.put("tipoColuna", "numeric");
        iss_retido.put("tamanhoColuna", Integer.valueOf(1));
        listaColunas.add(iss_retido);
        DataMap tipo = new DataMap();
        tipo.put("nomeColuna", "TIPO");
        tipo.put("tipoColuna", "varchar");
        tipo.put("tamanhoColuna", Integer.valueOf(1));
        listaColunas.add(tipo);
        DataMap cobranca = new DataMap();
        cobranca.put("nomeColuna", "COBRANCA");
        cobranca.put("tipoColuna", "T_SIMNAO");
        cobranca.put("tamanhoColuna", Integer.valueOf(1));
        listaColunas.add(cobranca);
        DataMap gera_pgto_parcial = new DataMap();
        gera_pgto_parcial.put("nomeColuna", "GERA_PGTO_PARCIAL");
        gera_pgto_parcial.put("tipoColuna", "T_SIMNAO");
        gera_pgto_parcial.put("tamanhoColuna", Integer.valueOf(1));
        listaColunas.add(gera_pgto_parcial);
        return listaColunas;
    }

    /**
     * Maps a message key to display text. For each known key it asks MensagemLyceum for a
     * translation and uses it only when the answer differs from the key, treating an echo of the
     * key as not found; otherwise it returns the hard-coded Portuguese default. Each branch calls
     * MensagemLyceum.get twice with the same key.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_opcoes_nota_fiscal.cadastro.campo.faculdade.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Campo faculdade não informado.";
        }

        if (chave.equals("lyceum.ly_opcoes_nota_fiscal.cadastro.tamanho.campo.faculdade.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo faculdade não permitido.";
        }

        if (chave.equals("lyceum.ly_opcoes_nota_fiscal.cadastro.campo.nota_fiscal.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Campo nota_fiscal não informado.";
        }

        if (chave.equals("lyceum.ly_opcoes_nota_fiscal.cadastro.tamanho.campo.nota_fiscal.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo nota_fiscal não permitido.";
        }

        if (chave.equals("lyceum.ly_opcoes_nota_fiscal.cadastro.campo.nota_fiscal_serie.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Campo nota_fiscal_serie não informado.";
        }

        if (chave.equals("lyceum.ly_opcoes_nota_fiscal.cadastro.tamanho.campo.nota_fiscal_serie.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo nota_fiscal_serie não permitido.";
        }

        if (chave.equals("lyceum.ly_opcoes_nota_fiscal.cadastro.campo.situacao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Campo situacao não informado.";
        }

        if (chave.equals("lyceum.ly_opcoes_nota_fiscal.cadastro.tamanho.campo.situacao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo situacao não permitido.";
        }

        // iss_retido, cobranca and gera_pgto_parcial have only size keys, because validarNull does
        // not require them.
        if (chave.equals("lyceum.ly_opcoes_nota_fiscal.cadastro.tamanho.campo.iss_retido.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo iss_retido não permitido.";
        }

        if (chave.equals("lyceum.ly_opcoes_nota_fiscal.cadastro.campo.tipo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Campo tipo não informado.";
        }

        if (chave.equals("lyceum.ly_opcoes_nota_fiscal.cadastro.tamanho.campo.tipo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo tipo não permitido.";
        }

        if (chave.equals("lyceum.ly_opcoes_nota_fiscal.cadastro.tamanho.campo.cobranca.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo cobranca não permitido.";
        }

        if (chave.equals("lyceum.ly_opcoes_nota_fiscal.cadastro.tamanho.campo.gera_pgto_parcial.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo gera_pgto_parcial não permitido.";
        }

        // The nao.cadastrado key serves validarPrimaryKey on removal and alteration; the
        // ja.cadastrado key below serves insertion.
        if (chave.equals("lyceum.ly_opcoes_nota_fiscal.cadastro.opcoesnotafiscal.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "OpcoesNotaFiscal não cadastrado.";
        }

        if (chave.equals("lyceum.ly_opcoes_nota_fiscal.cadastro.opcoesnotafiscal.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "OpcoesNotaFiscal já cadastrado.";
        }

        // This key and the alteracao key below are matched against the text that
        // validarReferenceFkLyNotaNotaFCoLyOpcoe builds from the operation, not against a literal
        // at the call site.
        if (chave.equals("lyceum.ly_opcoes_nota_fiscal.cadastro.remocao.nao.permitida.existe.opcoesnotafiscal.associado.a.notafiscalcodlanc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Remoção não permitida: existe OpcoesNotaFiscal associado a NotaFiscalCodLanc.";
        }

        if (chave.equals("lyceum.ly_opcoes_nota_fiscal.cadastro.alteracao.nao.permitida.existe.opcoesnotafiscal.associado.a.notafiscalcodlanc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Alteração não permitida: existe OpcoesNotaFiscal associado a NotaFiscalCodLanc.";
        }

        // A key that matches no branch becomes the message itself, so a mistyped key shows up as
        // raw key text in the exception.
        return chave;
    }

    /**
     * Rejects an entity that lacks any of the five required fields, checked in the order
     * faculdade, nota_fiscal, nota_fiscal_serie, situacao, tipo. Only the first missing field is
     * reported. What counts as empty is decided by Validacoes.ehNullOuVazio. A null entity fails
     * at the first getter with a NullPointerException.
     */
    protected void validarNull(Ly_opcoes_nota_fiscal entidade, boolean validaIdentity
    ) {
        if (Validacoes.ehNullOuVazio(entidade.getFaculdade())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_nota_fiscal.cadastro.campo.faculdade.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getNota_fiscal())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_nota_fiscal.cadastro.campo.nota_fiscal.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getNota_fiscal_serie())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_nota_fiscal.cadastro.campo.nota_fiscal_serie.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getSituacao())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_nota_fiscal.cadastro.campo.situacao.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getTipo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_nota_fiscal.cadastro.campo.tipo.nao.informado"));
        }
    }

    /**
     * Checks each field against the width declared in getDefinicaoColunas. A null field passes
     * here, because whether a field is required is left to validarNull. Strings are measured by
     * character count, and numbers by the length of their decimal text.
     */
    protected void validarTamanhoCampos(Ly_opcoes_nota_fiscal entidade
    ) {
        if ((entidade.getFaculdade() != null) && (entidade.getFaculdade().length() > 20)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_nota_fiscal.cadastro.tamanho.campo.faculdade.nao.permitido"));
        }

        // The number is measured as text, so 999999999999 (12 characters) passes and 1000000000000
        // (13) fails. A minus sign counts as a character, so -99999999999 is also 12 characters.
        if ((entidade.getNota_fiscal() != null) && (entidade.getNota_fiscal().toString().length() > 12)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_nota_fiscal.cadastro.tamanho.campo.nota_fiscal.nao.permitido"));
        }

        if ((entidade.getNota_fiscal_serie() != null) && (entidade.getNota_fiscal_serie().length() > 5)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_nota_fiscal.cadastro.tamanho.campo.nota_fiscal_serie.nao.permitido"));
        }

        if ((entidade.getSituacao() != null) && (entidade.getSituacao().length() > 1)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_nota_fiscal.cadastro.tamanho.campo.situacao.nao.permitido"));
        }

        // The decimal text of iss_retido must be one character, so 0 through 9 pass and 10 or -1
        // fail.
        if ((entidade.getIss_retido() != null) && (entidade.getIss_retido().toString().length() > 1)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_nota_fiscal.cadastro.tamanho.campo.iss_retido.nao.permitido"));
        }

        if ((entidade.getTipo() != null) && (entidade.getTipo().length() > 1)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_nota_fiscal.cadastro.tamanho.campo.tipo.nao.permitido"));
        }

        if ((entidade.getCobranca() != null) && (entidade.getCobranca().length() > 1)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_nota_fiscal.cadastro.tamanho.campo.cobranca.nao.permitido"));
        }

        if ((entidade.getGera_pgto_parcial() != null) && (entidade.getGera_pgto_parcial().length() > 1)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_nota_fiscal.cadastro.tamanho.campo.gera_pgto_parcial.nao.permitido"));
        }
    }

    /**
     * Chooses which entity to validate by operation. Insertion checks the new entity, removal
     * checks the old one, and alteration checks the new one and then the old one. Any other
     * operation value validates nothing. Null checks run before size checks, so an entity that
     * lacks a required field reports "não informado" before any size error.
     */
    @Override
    protected void validarCampos(Ly_opcoes_nota_fiscal entidadeVelha, Ly_opcoes_nota_fiscal entidadeNova, OperacaoDAO operacao
    ) {
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        }

        else if (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }

        else if (operacao == OperacaoDAO.ALTERACAO) {
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Removal requires that the old record's key is non-null and exists in the repository.
     * Alteration fails only when the new key is non-null and absent, so a null new key passes.
     * Insertion fails when a non-null key already exists, and a null key also passes. Existence is
     * answered by getRepositorio().existePK for this entity class.
     */
    @Override
    protected void validarPrimaryKey(Ly_opcoes_nota_fiscal entidadeVelha, Ly_opcoes_nota_fiscal entidadeNova, OperacaoDAO operacao
    ) {
        if (operacao == OperacaoDAO.REMOCAO) {
            if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_opcoes_nota_fiscal.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_nota_fiscal.cadastro.opcoesnotafiscal.nao.cadastrado"));
            }
        }

        else if (operacao == OperacaoDAO.ALTERACAO) {
            if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_nota_fiscal.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_nota_fiscal.cadastro.opcoesnotafiscal.nao.cadastrado"));
            }
        }

        else if (operacao == OperacaoDAO.INSERCAO) {
            if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_nota_fiscal.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_nota_fiscal.cadastro.opcoesnotafiscal.ja.cadastrado"));
            }
        }
    }

    /**
     * Blocks removal while rows in LY_NOTA_FISCAL_COD_LANC still match the old entity's
     * nota_fiscal_serie, faculdade and tipo. nota_fiscal is not part of the match. For any other
     * operation it runs no query.
     */
    protected void validarReferenceFkLyNotaNotaFCoLyOpcoe(Ly_opcoes_nota_fiscal entidadeVelha, Ly_opcoes_nota_fiscal entidadeNova, OperacaoDAO operacao
    ) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // SELECT DISTINCT 1 only has to return a row for the check to fire. The named
            // placeholders are filled from params by name, so the map keys must match
            // :nota_fiscal_serie, :faculdade and :tipo exactly.
            String query = " SELECT DISTINCT 1 FROM LY_NOTA_FISCAL_COD_LANC WHERE  LY_NOTA_FISCAL_COD_LANC.NOTA_FISCAL_SERIE = :nota_fiscal_serie  AND  LY_NOTA_FISCAL_COD_LANC.FACULDADE = :faculdade  AND  LY_NOTA_FISCAL_COD_LANC.TIPO = :tipo ";

            Map<String, Object> params = new HashMap<>();

            // Values come from entidadeVelha, the stored record being removed; entidadeNova is not
            // read.
            params.put("nota_fiscal_serie", entidadeVelha.getNota_fiscal_serie());

            params.put("faculdade", entidadeVelha.getFaculdade());

            params.put("tipo", entidadeVelha.getTipo());

            // The key is assembled from the operation's text in lower case. When that text is
            // REMOCAO, this yields the remocao key that getErrorMessage knows.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_nota_fiscal.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.opcoesnotafiscal.associado.a.notafiscalcodlanc"));
            }
        }
    }

    /**
     * This table has one reference rule, the foreign-key check against LY_NOTA_FISCAL_COD_LANC.
     */
    @Override
    protected void validarReferencias(Ly_opcoes_nota_fiscal entidadeVelha, Ly_opcoes_nota_fiscal entidadeNova, OperacaoDAO operacao
    ) {
        validarReferenceFkLyNotaNotaFCoLyOpcoe(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Pre-insert hook. It returns null without touching the entity when existeEP reports no
     * a_APrI_LY_OPCOES_NOTA_FISCAL procedure. Otherwise it calls the procedure with nine in-out
     * parameters: slot 1 returns the error text and slots 2 to 9 carry the fields in column order.
     * It then replaces the entity's fields with the outputs and returns the error text.
     */
    @Override
    protected String executePrI(Ly_opcoes_nota_fiscal entidade) {
        if (!existeEP("a_APrI_LY_OPCOES_NOTA_FISCAL")) {
            return null;
        }

        // The connection comes from the repository and is not closed here; try-with-resources
        // releases only the statement.
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // The JDBC escape syntax {call ...} leaves translation to the driver. Its nine
        // placeholders match the nine slots bound below.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OPCOES_NOTA_FISCAL(?,?,?,?,?,?,?,?,?)}")) {
            {
                // Slot 1 starts as SQL NULL and exists only to carry the procedure's error text
                // out.
                stmt.setString(1, null);
                stmt.setString(2, entidade.getFaculdade());
                // Numeric fields are sent as BigDecimal to match the NUMERIC out type registered
                // for the same slot. A null field is sent as SQL NULL.
                stmt.setBigDecimal(3, (entidade.getNota_fiscal() != null) ? new BigDecimal(entidade.getNota_fiscal()) : null);
                stmt.setString(4, entidade.getNota_fiscal_serie());
                stmt.setString(5, entidade.getSituacao());
                stmt.setBigDecimal(6, (entidade.getIss_retido() != null) ? new BigDecimal(entidade.getIss_retido()) : null);
                stmt.setString(7, entidade.getTipo());
                stmt.setString(8, entidade.getCobranca());
                stmt.setString(9, entidade.getGera_pgto_parcial());

                // Registering slots 1 to 9 as outputs makes every parameter in-out. The out types
                // mirror the columns: NUMERIC for nota_fiscal and iss_retido, CHAR for cobranca
                // and gera_pgto_parcial, and VARCHAR otherwise.
                stmt.registerOutParameter(1, Types.VARCHAR);
                stmt.registerOutParameter(2, Types.VARCHAR);
                stmt.registerOutParameter(3, Types.NUMERIC);
                stmt.registerOutParameter(4, Types.VARCHAR);
                stmt.registerOutParameter(5, Types.VARCHAR);
                stmt.registerOutParameter(6, Types.NUMERIC);
                stmt.registerOutParameter(7, Types.VARCHAR);
                stmt.registerOutParameter(8, Types.CHAR);
                stmt.registerOutParameter(9, Types.CHAR);
            }

            // execute is used rather than executeQuery because the results arrive through output
            // parameters, not a result set.
            stmt.execute();

            erro = stmt.getString(1);
            // Every field is overwritten with what the procedure returned. Under JDBC, getLong
            // returns 0 for SQL NULL, so a null nota_fiscal returns as 0; iss_retido keeps null.
            entidade.setFaculdade(stmt.getString(2));
            entidade.setNota_fiscal(stmt.getLong(3));
            entidade.setNota_fiscal_serie(stmt.getString(4));
            entidade.setSituacao(stmt.getString(5));
            entidade.setIss_retido(stmt.getObject(6) == null ? null : stmt.getByte(6));
            entidade.setTipo(stmt.getString(7));
            entidade.setCobranca(stmt.getString(8));
            entidade.setGera_pgto_parcial(stmt.getString(9));

            // A null return can mean either that the procedure is absent or that it left slot 1 as
            // SQL NULL.
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }

            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Post-insert hook with the same nine-slot binding as executePrI. Only slot 1 is registered as
     * an output, so the entity is never updated and only the error text comes back.
     */
    @Override
    protected String executePoI(Ly_opcoes_nota_fiscal entidade) {
        if (!existeEP("a_APoI_LY_OPCOES_NOTA_FISCAL")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OPCOES_NOTA_FISCAL(?,?,?,?,?,?,?,?,?)}")) {
            {
                stmt.setString(1, null);
                stmt.setString(2, entidade.getFaculdade());
                stmt.setBigDecimal(3, (entidade.getNota_fiscal() != null) ? new BigDecimal(entidade.getNota_fiscal()) : null);
                stmt.setString(4, entidade.getNota_fiscal_serie());
                stmt.setString(5, entidade.getSituacao());
                stmt.setBigDecimal(6, (entidade.getIss_retido() != null) ? new BigDecimal(entidade.getIss_retido()) : null);
                stmt.setString(7, entidade.getTipo());
                stmt.setString(8, entidade.getCobranca());
                stmt.setString(9, entidade.getGera_pgto_parcial());

                stmt.registerOutParameter(1, Types.VARCHAR);
            }

            stmt.execute();

            erro = stmt.getString(1);

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }

            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Pre-update hook with 17 parameters: slot 1 is the error text, slots 2 to 9 hold the old
     * record's fields as inputs only, and slots 10 to 17 hold the new record's fields as in-out.
     * After the call only entidadeNova is overwritten. The method takes the new entity first,
     * while the procedure receives the old values before the new ones.
     */
    @Override
    protected String executePrU(Ly_opcoes_nota_fiscal entidadeNova, Ly_opcoes_nota_fiscal entidadeVelha) {
        if (!existeEP("a_APrU_LY_OPCOES_NOTA_FISCAL")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Seventeen placeholders: one error slot, then eight fields for the old record and eight
        // for the new.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OPCOES_NOTA_FISCAL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            {
                stmt.setString(1, null);
                // The old values are never registered as outputs, so the procedure cannot change
                // entidadeVelha.
                stmt.setString(2, entidadeVelha.getFaculdade());
                stmt.setBigDecimal(3, (entidadeVelha.getNota_fiscal() != null) ? new BigDecimal(entidadeVelha.getNota_fiscal()) : null);
                stmt.setString(4, entidadeVelha.getNota_fiscal_serie());
                stmt.setString(5, entidadeVelha.getSituacao());
                stmt.setBigDecimal(6, (entidadeVelha.getIss_retido() != null) ? new BigDecimal(entidadeVelha.getIss_retido()) : null);
                stmt.setString(7, entidadeVelha.getTipo());
                stmt.setString(8, entidadeVelha.getCobranca());
                stmt.setString(9, entidadeVelha.getGera_pgto_parcial());
                stmt.setString(10, entidadeNova.getFaculdade());
                stmt.setBigDecimal(11, (entidadeNova.getNota_fiscal() != null) ? new BigDecimal(entidadeNova.getNota_fiscal()) : null);
                stmt.setString(12, entidadeNova.getNota_fiscal_serie());
                stmt.setString(13, entidadeNova.getSituacao());
                stmt.setBigDecimal(14, (entidadeNova.getIss_retido() != null) ? new BigDecimal(entidadeNova.getIss_retido()) : null);
                stmt.setString(15, entidadeNova.getTipo());
                stmt.setString(16, entidadeNova.getCobranca());
                stmt.setString(17, entidadeNova.getGera_pgto_parcial());

                stmt.registerOutParameter(1, Types.VARCHAR);
                // Outputs start at slot 10. Each new-value input is paired with an output of the
                // same column type used in executePrI.
                stmt.registerOutParameter(10, Types.VARCHAR);
                stmt.registerOutParameter(11, Types.NUMERIC);
                stmt.registerOutParameter(12, Types.VARCHAR);
                stmt.registerOutParameter(13, Types.VARCHAR);
                stmt.registerOutParameter(14, Types.NUMERIC);
                stmt.registerOutParameter(15, Types.VARCHAR);
                stmt.registerOutParameter(16, Types.CHAR);
                stmt.registerOutParameter(17, Types.CHAR);
            }

            stmt.execute();

            erro = stmt.getString(1);
            // Writes the procedure's values back into entidadeNova. As with insert, a NULL
            // nota_fiscal arrives as 0 and iss_retido keeps null.
            entidadeNova.setFaculdade(stmt.getString(10));
            entidadeNova.setNota_fiscal(stmt.getLong(11));
            entidadeNova.setNota_fiscal_serie(stmt.getString(12));
            entidadeNova.setSituacao(stmt.getString(13));
            entidadeNova.setIss_retido(stmt.getObject(14) == null ? null : stmt.getByte(14));
            entidadeNova.setTipo(stmt.getString(15));
            entidadeNova.setCobranca(stmt.getString(16));
            entidadeNova.setGera_pgto_parcial(stmt.getString(17));

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }

            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Post-update hook with the same 17-slot layout as executePrU. Only the error text is read
     * back, so neither entity changes.
     */
    @Override
    protected String executePoU(Ly_opcoes_nota_fiscal entidadeNova, Ly_opcoes_nota_fiscal entidadeVelha) {
        if (!existeEP("a_APoU_LY_OPCOES_NOTA_FISCAL")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OPCOES_NOTA_FISCAL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            {
                // The old record occupies slots 2 to 9 and the new one slots 10 to 17, in the same
                // column order as the pre-update call.
                stmt.setString(1, null);
                stmt.setString(2, entidadeVelha.getFaculdade());
                stmt.setBigDecimal(3, (entidadeVelha.getNota_fiscal() != null) ? new BigDecimal(entidadeVelha.getNota_fiscal()) : null);
                stmt.setString(4, entidadeVelha.getNota_fiscal_serie());
                stmt.setString(5, entidadeVelha.getSituacao());
                stmt.setBigDecimal(6, (entidadeVelha.getIss_retido() != null) ? new BigDecimal(entidadeVelha.getIss_retido()) : null);
                stmt.setString(7, entidadeVelha.getTipo());
                stmt.setString(8, entidadeVelha.getCobranca());
                stmt.setString(9, entidadeVelha.getGera_pgto_parcial());
                stmt.setString(10, entidadeNova.getFaculdade());
                stmt.setBigDecimal(11, (entidadeNova.getNota_fiscal() != null) ? new BigDecimal(entidadeNova.getNota_fiscal()) : null);
                stmt.setString(12, entidadeNova.getNota_fiscal_serie());
                stmt.setString(13, entidadeNova.getSituacao());
                stmt.setBigDecimal(14, (entidadeNova.getIss_retido() != null) ? new BigDecimal(entidadeNova.getIss_retido()) : null);
                stmt.setString(15, entidadeNova.getTipo());
                stmt.setString(16, entidadeNova.getCobranca());
                stmt.setString(17, entidadeNova.getGera_pgto_parcial());

                stmt.registerOutParameter(1, Types.VARCHAR);
            }

            stmt.execute();

            erro = stmt.getString(1);

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }

            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Pre-delete hook with the nine-slot layout of executePrI. The entity about to be removed is
     * bound in-out and replaced with the procedure's outputs.
     */
    @Override
    protected String executePrD(Ly_opcoes_nota_fiscal entidade) {
        if (!existeEP("a_APrD_LY_OPCOES_NOTA_FISCAL")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OPCOES_NOTA_FISCAL(?,?,?,?,?,?,?,?,?)}")) {
            {
                stmt.setString(1, null);
                stmt.setString(2, entidade.getFaculdade());
                stmt.setBigDecimal(3, (entidade.getNota_fiscal() != null) ? new BigDecimal(entidade.getNota_fiscal()) : null);
                stmt.setString(4, entidade.getNota_fiscal_serie());
                stmt.setString(5, entidade.getSituacao());
                stmt.setBigDecimal(6, (entidade.getIss_retido() != null) ? new BigDecimal(entidade.getIss_retido()) : null);
                stmt.setString(7, entidade.getTipo());
                stmt.setString(8, entidade.getCobranca());
                stmt.setString(9, entidade.getGera_pgto_parcial());

                stmt.registerOutParameter(1, Types.VARCHAR);
                stmt.registerOutParameter(2, Types.VARCHAR);
                stmt.registerOutParameter(3, Types.NUMERIC);
                stmt.registerOutParameter(4, Types.VARCHAR);
                stmt.registerOutParameter(5, Types.VARCHAR);
                stmt.registerOutParameter(6, Types.NUMERIC);
                stmt.registerOutParameter(7, Types.VARCHAR);
                stmt.registerOutParameter(8, Types.CHAR);
                stmt.registerOutParameter(9, Types.CHAR);
            }

            stmt.execute();

            erro = stmt.getString(1);
            // The entity is overwritten with the procedure's output before the delete proceeds. A
            // NULL nota_fiscal becomes 0.
            entidade.setFaculdade(stmt.getString(2));
            entidade.setNota_fiscal(stmt.getLong(3));
            entidade.setNota_fiscal_serie(stmt.getString(4));
            entidade.setSituacao(stmt.getString(5));
            entidade.setIss_retido(stmt.getObject(6) == null ? null : stmt.getByte(6));
            entidade.setTipo(stmt.getString(7));
            entidade.setCobranca(stmt.getString(8));
            entidade.setGera_pgto_parcial(stmt.getString(9));

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }

            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Post-delete hook. It binds the removed entity's values and reads back only the error text,
     * leaving the entity unchanged.
     */
    @Override
    protected String executePoD(Ly_opcoes_nota_fiscal entidade) {
        if (!existeEP("a_APoD_LY_OPCOES_NOTA_FISCAL")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OPCOES_NOTA_FISCAL(?,?,?,?,?,?,?,?,?)}")) {
            {
                stmt.setString(1, null);
                stmt.setString(2, entidade.getFaculdade());
                stmt.setBigDecimal(3, (entidade.getNota_fiscal() != null) ? new BigDecimal(entidade.getNota_fiscal()) : null);
                stmt.setString(4, entidade.getNota_fiscal_serie());
                stmt.setString(5, entidade.getSituacao());
                stmt.setBigDecimal(6, (entidade.getIss_retido() != null) ? new BigDecimal(entidade.getIss_retido()) : null);
                stmt.setString(7, entidade.getTipo());
                stmt.setString(8, entidade.getCobranca());
                stmt.setString(9, entidade.getGera_pgto_parcial());

                stmt.registerOutParameter(1, Types.VARCHAR);
            }

            stmt.execute();

            erro = stmt.getString(1);

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }

            throw new TechneApplicationException(e.getMessage());
        }
    }
}
