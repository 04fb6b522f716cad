/*
 * Validates and persists rows of table LY_BANCO_PREMATR_SERIE, whose key columns are CHAVE, CURSO,
 * TURNO, CURRICULO and SERIE, on top of the generic ServicoDAO. validarCampos, validarPrimaryKey
 * and validarForeignKey each branch on the OperacaoDAO value. When a rule fails they throw
 * LyceumException with text from getErrorMessage, which prefers a MensagemLyceum entry and falls
 * back to built-in Portuguese text. The execute* methods call optional stored procedures before
 * and after insert, update and delete. The "before" procedures can overwrite the entity's fields
 * with the values they return, while the "after" ones only hand back an error string.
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
import techne.lyceum.nucleo.tabela.Ly_banco_prematr_serie;

/**
 * Abstract, so only a concrete subclass is instantiated; it inherits every rule below and may
 * override any of them.
 */
@SuppressWarnings("unchecked")
public abstract class ServicoBancoPrematrSerieDAOBase extends ServicoDAO<Ly_banco_prematr_serie> {

    @Override
    public String getTabela() {
        // Used verbatim as the table name, so it must match the database object exactly, including
        // case where the database is case-sensitive.
        return "LY_BANCO_PREMATR_SERIE";
    }

    @Override
    public List<DataMap> getDefinicaoColunas() {
        // Column metadata, one DataMap per column with keys nomeColuna, tipoColuna and
        // tamanhoColuna; the sizes 20 and 3 are the same limits that validarTamanhoCampos
        // enforces.
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        // CHAVE is declared numeric with size 5, but validarTamanhoCampos applies no length check
        // to it.
        DataMap chave = new DataMap();
        chave.put("nomeColuna", "CHAVE");
        chave.put("tipoColuna", "numeric");
        chave.put("tamanhoColuna", 5);
        listaColunas.add(chave);

        DataMap curso = new DataMap();
        curso.put("nomeColuna", "CURSO");
        curso.put("tipoColuna", "T_CODIGO");
        curso.put("tamanhoColuna", 20);
        listaColunas.add(curso);

        DataMap turno = new DataMap();
        turno.put("nomeColuna", "TURNO");
        turno.put("tipoColuna", "T_CODIGO");
        turno.put("tamanhoColuna", 20);
        listaColunas.add(turno);

        DataMap curriculo = new DataMap();
        curriculo.put("nomeColuna", "CURRICULO");
        curriculo.put("tipoColuna", "T_CODIGO");
        curriculo.put("tamanhoColuna", 20);
        listaColunas.add(curriculo);

        // SERIE has a size of 3, which validarTamanhoCampos compares against the length of the
        // value's decimal text.
        DataMap serie = new DataMap();
        serie.put("nomeColuna", "SERIE");
        serie.put("tipoColuna", "T_NUMERO_PEQUENO");
        serie.put("tamanhoColuna", 3);
        listaColunas.add(serie);

        return listaColunas;

    }

    @Override
    public String getErrorMessage(String chave) {

        // Each branch first asks MensagemLyceum for the key. A different string means a localized
        // text exists and is returned. Getting the key back unchanged is treated as "no entry",
        // and the hard-coded fallback is used instead.
        if (chave.equals("lyceum.ly_banco_prematr_serie.cadastro.campo.chave.nao.informado")) {
            // MensagemLyceum.get is called twice on a hit, once to compare and once to return.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else {
                return "Campo chave não informado.";
            }
        }
        if (chave.equals("lyceum.ly_banco_prematr_serie.cadastro.tamanho.campo.chave.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else {
                return "Tamanho do campo chave não permitido.";
            }
        }
        if (chave.equals("lyceum.ly_banco_prematr_serie.cadastro.campo.curso.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else {
                return "Campo curso não informado.";
            }
        }
        if (chave.equals("lyceum.ly_banco_prematr_serie.cadastro.tamanho.campo.curso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else {
                return "Tamanho do campo curso não permitido.";
            }
        }
        if (chave.equals("lyceum.ly_banco_prematr_serie.cadastro.campo.turno.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else {
                return "Campo turno não informado.";
            }
        }
        if (chave.equals("lyceum.ly_banco_prematr_serie.cadastro.tamanho.campo.turno.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else {
                return "Tamanho do campo turno não permitido.";
            }
        }
        if (chave.equals("lyceum.ly_banco_prematr_serie.cadastro.campo.curriculo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else {
                return "Campo curriculo não informado.";
            }
        }
        if (chave.equals("lyceum.ly_banco_prematr_serie.cadastro.tamanho.campo.curriculo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else {
                return "Tamanho do campo curriculo não permitido.";
            }
        }
        if (chave.equals("lyceum.ly_banco_prematr_serie.cadastro.campo.serie.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else {
                return "Campo serie não informado.";
            }
        }
        if (chave.equals("lyceum.ly_banco_prematr_serie.cadastro.tamanho.campo.serie.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else {
                return "Tamanho do campo serie não permitido.";
            }
        }
        if (chave.equals("lyceum.ly_banco_prematr_serie.cadastro.bancoprematrserie.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else {
                return "BancoPrematrSerie não cadastrado.";
            }
        }
        if (chave.equals("lyceum.ly_banco_prematr_serie.cadastro.bancoprematrserie.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else {
                return "BancoPrematrSerie já cadastrado.";
            }
        }
        // Only the "insercao" and "alteracao" variants of the two foreign-key keys exist here,
        // matching the lowercased operation text built in the validarForeignKey* methods.
        if (chave.equals("lyceum.ly_banco_prematr_serie.cadastro.insercao.nao.permitida.nao.existe.bancoprematr.associado.a.bancoprematrserie")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else {
                return "Inserção não permitida: não existe BancoPrematr associado a BancoPrematrSerie.";
            }
        }
        if (chave.equals("lyceum.ly_banco_prematr_serie.cadastro.alteracao.nao.permitida.nao.existe.bancoprematr.associado.a.bancoprematrserie")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else {
                return "Alteração não permitida: não existe BancoPrematr associado a BancoPrematrSerie.";
            }
        }
        if (chave.equals("lyceum.ly_banco_prematr_serie.cadastro.insercao.nao.permitida.nao.existe.serie.associado.a.bancoprematrserie")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else {
                return "Inserção não permitida: não existe Serie associado a BancoPrematrSerie.";
            }
        }
        if (chave.equals("lyceum.ly_banco_prematr_serie.cadastro.alteracao.nao.permitida.nao.existe.serie.associado.a.bancoprematrserie")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else {
                return "Alteração não permitida: não existe Serie associado a BancoPrematrSerie.";
            }
        }
        // Any key not listed falls through and comes back unchanged, so an unknown key becomes the
        // exception message itself.
        return chave;
    }

    /**
     * Throws on the first required key column that Validacoes.ehNullOuVazio reports as missing,
     * checking in the order chave, curso, turno, curriculo, serie. Only one error is reported per
     * call, even when several fields are missing.
     */
    protected void validarNull(Ly_banco_prematr_serie entidade, boolean validaIdentity) {
        // validar nulos

        if (Validacoes.ehNullOuVazio(entidade.getChave())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_banco_prematr_serie.cadastro.campo.chave.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_banco_prematr_serie.cadastro.campo.curso.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getTurno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_banco_prematr_serie.cadastro.campo.turno.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getCurriculo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_banco_prematr_serie.cadastro.campo.curriculo.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getSerie())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_banco_prematr_serie.cadastro.campo.serie.nao.informado"));
        }

    }

    /**
     * Rejects text keys longer than 20 characters and series whose decimal text exceeds 3
     * characters. Null values are skipped here because validarNull handles them. CHAVE has no
     * length check.
     */
    protected void validarTamanhoCampos(Ly_banco_prematr_serie entidade) {

        if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_banco_prematr_serie.cadastro.tamanho.campo.curso.nao.permitido"));
        }
        if (entidade.getTurno() != null && entidade.getTurno().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_banco_prematr_serie.cadastro.tamanho.campo.turno.nao.permitido"));
        }
        if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_banco_prematr_serie.cadastro.tamanho.campo.curriculo.nao.permitido"));
        }
        // The limit applies to the length of toString(). For example, 999 gives "999" (3
        // characters) and passes, while 1000 gives "1000" (4) and fails. A negative value such as
        // -12 gives "-12" (3) and passes.
        if (entidade.getSerie() != null && entidade.getSerie().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_banco_prematr_serie.cadastro.tamanho.campo.serie.nao.permitido"));
        }

    }

    @Override
    protected void validarCampos(Ly_banco_prematr_serie entidadeVelha, Ly_banco_prematr_serie entidadeNova, OperacaoDAO operacao) {
        // Insertion checks only the new row, removal only the old row, and alteration checks both,
        // new first, so a bad new row is reported before a bad old one.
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
    protected void validarPrimaryKey(Ly_banco_prematr_serie entidadeVelha, Ly_banco_prematr_serie entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // Removal needs an existing old key: a null PK or one that existePK does not find
            // raises "não cadastrado".
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_banco_prematr_serie.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_banco_prematr_serie.cadastro.bancoprematrserie.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Alteration raises "não cadastrado" only when the new PK is non-null and not found. A
            // null new PK passes this check.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_banco_prematr_serie.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_banco_prematr_serie.cadastro.bancoprematrserie.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // Insertion is the reverse test: a non-null new PK that already exists raises "já
            // cadastrado".
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_banco_prematr_serie.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_banco_prematr_serie.cadastro.bancoprematrserie.ja.cadastrado"));
            }
        }
    }

    /**
     * Checks that the (chave, curso) pair of the new row exists in LY_BANCO_PREMATR. Removal is
     * never checked here.
     */
    protected void validarForeignKeyFkLyBancoBancoCurLyBanco(Ly_banco_prematr_serie entidadeVelha, Ly_banco_prematr_serie entidadeNova,
            OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // With either key part null there is nothing to look up, so the check is skipped and
            // missing values are left to validarNull.
            if ((entidadeNova.getChave() == null) || (entidadeNova.getCurso() == null))
                return;

            // On alteration with both parts unchanged the reference was already valid, so no query
            // is run. This comparison relies on the old row's values, and on getChave and getCurso
            // having been proven non-null just above.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getChave().equals(entidadeVelha.getChave()) && entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
                return;
            }

            // Named parameters :chave and :curso are bound from the params map by
            // existeRegistroSql, so the values are not concatenated into the SQL.
            String query = " SELECT DISTINCT 1 FROM LY_BANCO_PREMATR WHERE " +
                    " LY_BANCO_PREMATR.CHAVE = :chave " +
                    " AND " +
                    " LY_BANCO_PREMATR.CURSO = :curso ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("chave",entidadeNova.getChave());
            params.put("curso",entidadeNova.getCurso());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The message key embeds operacao.toString() in lowercase; only the texts
                // "insercao" and "alteracao" match a key in getErrorMessage, and any other text
                // makes the raw key the message.
                throw new LyceumException(getErrorMessage("lyceum.ly_banco_prematr_serie.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.bancoprematr.associado.a.bancoprematrserie"));
            }
        }

    }

    /**
     * Same pattern as the LY_BANCO_PREMATR check, but against LY_SERIE using all four columns
     * curriculo, turno, curso and serie.
     */
    protected void validarForeignKeyFkLyBancoSerieBanLySerie(Ly_banco_prematr_serie entidadeVelha, Ly_banco_prematr_serie entidadeNova,
            OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // If any of the four is null the lookup is skipped entirely, even when the other three
            // are set.
            if ((entidadeNova.getCurriculo() == null) || (entidadeNova.getTurno() == null) || (entidadeNova.getCurso() == null) || (entidadeNova.getSerie() == null))
                return;

            // On alteration the query runs if any one of the four values differs from the old row;
            // all four must be equal to skip it.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo()) && entidadeNova.getTurno().equals(entidadeVelha.getTurno())
                    && entidadeNova.getCurso().equals(entidadeVelha.getCurso()) && entidadeNova.getSerie().equals(entidadeVelha.getSerie())) {
                return;
            }

            String query = " SELECT DISTINCT 1 FROM LY_SERIE WHERE " +
                    " LY_SERIE.CURRICULO = :curriculo " +
                    " AND " +
                    " LY_SERIE.TURNO = :turno " +
                    " AND " +
                    " LY_SERIE.CURSO = :curso " +
                    " AND " +
                    " LY_SERIE.SERIE = :serie ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("curriculo",entidadeNova.getCurriculo());
            params.put("turno",entidadeNova.getTurno());
            params.put("curso",entidadeNova.getCurso());
            params.put("serie",entidadeNova.getSerie());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // On failure the message key is built as in the LY_BANCO_PREMATR check, with
                // "serie" in place of "bancoprematr".
                throw new LyceumException(getErrorMessage("lyceum.ly_banco_prematr_serie.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.serie.associado.a.bancoprematrserie"));
            }

        }

    }

    /**
     * Runs the LY_BANCO_PREMATR check first, so when both references are missing only that error
     * is reported.
     */
    @Override
    protected void validarForeignKey(Ly_banco_prematr_serie entidadeVelha, Ly_banco_prematr_serie entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkLyBancoBancoCurLyBanco(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyBancoSerieBanLySerie(entidadeVelha, entidadeNova, operacao);
    }

    @Override
    protected String executePrI(Ly_banco_prematr_serie entidade) {
        // The procedure is optional: when existeEP reports that it is absent, the method returns
        // null without touching the database.
        if (!existeEP("a_APrI_LY_BANCO_PREMATR_SERIE"))
            return null;
        // The connection comes from the repository and is not closed here; try-with-resources
        // closes only the statement.
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Parameter 1 is the error channel and parameters 2 to 6 carry the key columns in table
        // order; all six are in/out, so the procedure may rewrite the row before it is inserted.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_BANCO_PREMATR_SERIE(?,?,?,?,?,?)}")) {


            // The error parameter goes in as null and comes back as VARCHAR; a null or empty
            // result means the procedure raised no error.
            stmt.setString(1, null);
            // The number is passed as a BigDecimal to match the NUMERIC out type registered below,
            // and a null chave is sent as SQL NULL.
            stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave().intValue()) : null);
            stmt.setString(3, entidade.getCurso());
            stmt.setString(4, entidade.getTurno());
            stmt.setString(5, entidade.getCurriculo());
            // Serie is narrowed with shortValue() before conversion, matching the getShort
            // read-back below.
            stmt.setBigDecimal(6, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie().shortValue()) : null);

            // Out types must be registered before execute, or the getters below cannot read the
            // parameters.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);

            stmt.execute();

            // Returned to the caller, which decides what a non-null error string means; no
            // exception is thrown here for it.
            erro = stmt.getString(1);

            // Every key field is overwritten with the procedure's output. JDBC getInt and getShort
            // return 0 for SQL NULL, so a procedure that leaves chave NULL sets it to 0 rather
            // than null.
            entidade.setChave(stmt.getInt(2));
            entidade.setCurso(stmt.getString(3));
            entidade.setTurno(stmt.getString(4));
            entidade.setCurriculo(stmt.getString(5));
            entidade.setSerie(stmt.getShort(6));

            return erro;
        } catch (SQLException e) {
            // Both branches rethrow any SQLException as TechneApplicationException carrying only
            // the driver's message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }

    }

    @Override
    protected String executePoI(Ly_banco_prematr_serie entidade) {
        // The "after insert" hook gets the same six inputs as the "before" hook, but only
        // parameter 1 is read back, so the entity is not changed.
        if (!existeEP("a_APoI_LY_BANCO_PREMATR_SERIE"))
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_BANCO_PREMATR_SERIE(?,?,?,?,?,?)}")) {


            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave().intValue()) : null);
            stmt.setString(3, entidade.getCurso());
            stmt.setString(4, entidade.getTurno());
            stmt.setString(5, entidade.getCurriculo());
            stmt.setBigDecimal(6, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie().shortValue()) : null);

            // Only the error parameter is registered as out; parameters 2 to 6 are input-only
            // here.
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
     * The parameters are (nova, velha), but the procedure receives the old row in positions 2 to 6
     * and the new row in 7 to 11.
     */
    @Override
    protected String executePrU(Ly_banco_prematr_serie entidadeNova, Ly_banco_prematr_serie entidadeVelha) {
        if (!existeEP("a_APrU_LY_BANCO_PREMATR_SERIE"))
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_BANCO_PREMATR_SERIE(?,?,?,?,?,?,?,?,?,?,?)}")) {


            stmt.setString(1, null);
            // Old values are input-only; their out types are never registered, so the procedure
            // cannot change entidadeVelha.
            stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().intValue()) : null);
            stmt.setString(3, entidadeVelha.getCurso());
            stmt.setString(4, entidadeVelha.getTurno());
            stmt.setString(5, entidadeVelha.getCurriculo());
            stmt.setBigDecimal(6, entidadeVelha.getSerie() != null ? new BigDecimal(entidadeVelha.getSerie().shortValue()) : null);
            // Positions 7 to 11 hold the new values and are registered as out below, letting the
            // procedure adjust the row before the update.
            stmt.setBigDecimal(7, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().intValue()) : null);
            stmt.setString(8, entidadeNova.getCurso());
            stmt.setString(9, entidadeNova.getTurno());
            stmt.setString(10, entidadeNova.getCurriculo());
            stmt.setBigDecimal(11, entidadeNova.getSerie() != null ? new BigDecimal(entidadeNova.getSerie().shortValue()) : null);

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.NUMERIC);

            stmt.execute();

            erro = stmt.getString(1);

            // Only entidadeNova receives the outputs; as with insertion, a NULL number comes back
            // as 0.
            entidadeNova.setChave(stmt.getInt(7));
            entidadeNova.setCurso(stmt.getString(8));
            entidadeNova.setTurno(stmt.getString(9));
            entidadeNova.setCurriculo(stmt.getString(10));
            entidadeNova.setSerie(stmt.getShort(11));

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
    protected String executePoU(Ly_banco_prematr_serie entidadeNova, Ly_banco_prematr_serie entidadeVelha) {
        // The "after update" call sends both rows with the same eleven-position layout as
        // executePrU, but reads back only the error string.
        if (!existeEP("a_APoU_LY_BANCO_PREMATR_SERIE"))
            return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_BANCO_PREMATR_SERIE(?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().intValue()) : null);
            stmt.setString(3, entidadeVelha.getCurso());
            stmt.setString(4, entidadeVelha.getTurno());
            stmt.setString(5, entidadeVelha.getCurriculo());
            stmt.setBigDecimal(6, entidadeVelha.getSerie() != null ? new BigDecimal(entidadeVelha.getSerie().shortValue()) : null);
            stmt.setBigDecimal(7, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().intValue()) : null);
            stmt.setString(8, entidadeNova.getCurso());
            stmt.setString(9, entidadeNova.getTurno());
            stmt.setString(10, entidadeNova.getCurriculo());
            stmt.setBigDecimal(11, entidadeNova.getSerie() != null ? new BigDecimal(entidadeNova.getSerie().shortValue()) : null);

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
     * The "before delete" procedure can rewrite the fields of entidade through its out parameters,
     * like executePrI.
     */
    @Override
    protected String executePrD(Ly_banco_prematr_serie entidade) {
        if (!existeEP("a_APrD_LY_BANCO_PREMATR_SERIE"))
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_BANCO_PREMATR_SERIE(?,?,?,?,?,?)}")) {


            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave().intValue()) : null);
            stmt.setString(3, entidade.getCurso());
            stmt.setString(4, entidade.getTurno());
            stmt.setString(5, entidade.getCurriculo());
            stmt.setBigDecimal(6, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie().shortValue()) : null);

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);

            stmt.execute();

            erro = stmt.getString(1);

            // Read-back happens before the row is deleted, so any change the procedure makes is
            // present in entidade for the rest of the removal.
            entidade.setChave(stmt.getInt(2));
            entidade.setCurso(stmt.getString(3));
            entidade.setTurno(stmt.getString(4));
            entidade.setCurriculo(stmt.getString(5));
            entidade.setSerie(stmt.getShort(6));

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
     * The last hook of the removal flow; it reports only an error string and leaves entidade as it
     * is.
     */
    @Override
    protected String executePoD(Ly_banco_prematr_serie entidade) {
        if (!existeEP("a_APoD_LY_BANCO_PREMATR_SERIE"))
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_BANCO_PREMATR_SERIE(?,?,?,?,?,?)}")) {


            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave().intValue()) : null);
            stmt.setString(3, entidade.getCurso());
            stmt.setString(4, entidade.getTurno());
            stmt.setString(5, entidade.getCurriculo());
            stmt.setBigDecimal(6, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie().shortValue()) : null);

            // Parameter 1 is the only out parameter, so the key values sent in positions 2 to 6
            // are not read back.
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
