/*
 * Supports insert, update and delete on table LY_AREA_TRAB_CONCL, which has the columns CHAVE,
 * ALUNO and AREA_TRAB. It describes those columns and turns message keys into text, with
 * Portuguese fallbacks. Before a write it checks the entity: required fields, field lengths,
 * whether the primary key exists, and whether the ALUNO value exists in LY_ALUNO. It also calls
 * optional database procedures before and after each operation. The procedures that run before an
 * operation copy their output values back into the entity. The procedures that run after an
 * operation only return an error string.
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
import techne.lyceum.nucleo.tabela.Ly_area_trab_concl;

/**
 * Objeto de serviço Ly_area_trab_concl
 * 
 */
public abstract class ServicoAreaTrabConclDAOBase extends ServicoDAO<Ly_area_trab_concl> {

    /**
     * {@inheritDoc}
     */
    public String getTabela() {

        // Upper-case table name, the same suffix used by every stored procedure name called below.
        return "LY_AREA_TRAB_CONCL";

    }

    /**
     * {@inheritDoc}
     */
    public List<DataMap> getDefinicaoColunas() {
        // Each column is a map holding its name, type tag and size, listed in table order; the
        // sizes 10, 20 and 40 are the same limits that validarTamanhoCampos enforces.
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        DataMap chave = new DataMap();
        chave.put("nomeColuna", "CHAVE");
        chave.put("tipoColuna", "T_NUMERO");
        chave.put("tamanhoColuna", 10);

        listaColunas.add(chave);

        DataMap aluno = new DataMap();
        aluno.put("nomeColuna", "ALUNO");
        aluno.put("tipoColuna", "T_CODIGO");
        aluno.put("tamanhoColuna", 20);

        listaColunas.add(aluno);

        DataMap area_trab = new DataMap();
        area_trab.put("nomeColuna", "AREA_TRAB");
        area_trab.put("tipoColuna", "varchar");
        area_trab.put("tamanhoColuna", 40);

        listaColunas.add(area_trab);

        return listaColunas;
    }

    /**
     * {@inheritDoc}
     */
    public String getErrorMessage(String chave) {

        // Each known key is first looked up in MensagemLyceum, and a result equal to the key
        // itself is taken to mean no translated text exists, so the built-in Portuguese text is
        // returned instead; for example, an untranslated area_trab key yields "Campo area_trab não
        // informado.".
        if (chave.equals("lyceum.ly_area_trab_concl.cadastro.campo.chave.nao.informado")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo chave não informado.";

        }
        else if (chave.equals("lyceum.ly_area_trab_concl.cadastro.tamanho.campo.chave.nao.permitido")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo chave não permitido.";

        }
        else if (chave.equals("lyceum.ly_area_trab_concl.cadastro.campo.aluno.nao.informado")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo aluno não informado.";

        }
        else if (chave.equals("lyceum.ly_area_trab_concl.cadastro.tamanho.campo.aluno.nao.permitido")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo aluno não permitido.";

        }
        else if (chave.equals("lyceum.ly_area_trab_concl.cadastro.campo.area_trab.nao.informado")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo area_trab não informado.";

        }
        else if (chave.equals("lyceum.ly_area_trab_concl.cadastro.tamanho.campo.area_trab.nao.permitido")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo area_trab não permitido.";

        }
        else if (chave.equals("lyceum.ly_area_trab_concl.cadastro.areatrabconcl.nao.cadastrado")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "AreaTrabConcl não cadastrado.";

        }
        else if (chave.equals("lyceum.ly_area_trab_concl.cadastro.areatrabconcl.ja.cadastrado")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "AreaTrabConcl já cadastrado.";

        }
        else if (chave.equals("lyceum.ly_area_trab_concl.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.areatrabconcl")) {

            // This key and the next are never written out literally;
            // validarForeignKeyFkLyAreaTrabLyAluno builds them from
            // operacao.toString().toLowerCase(), so they are reached only when that gives
            // "insercao" or "alteracao".
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Aluno associado a AreaTrabConcl.";

        }
        else if (chave.equals("lyceum.ly_area_trab_concl.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.areatrabconcl")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Aluno associado a AreaTrabConcl.";

        }
        else {
            // Unknown keys come back unchanged, so the caller's exception message is the raw key
            // text.
            return chave;
        }

    }

    /**
     * Checks fields in the order chave, aluno, area_trab and throws on the first that
     * Validacoes.ehNullOuVazio rejects; chave is only required when validaIdentity is true, so an
     * entity with no chave passes when it is false.
     */
    protected void validarNull(Ly_area_trab_concl entidade, boolean validaIdentity) {
        // campos NOT NULL sem default
        if (Validacoes.ehNullOuVazio(entidade.getChave()) && validaIdentity) {
            throw new LyceumException(getErrorMessage("lyceum.ly_area_trab_concl.cadastro.campo.chave.nao.informado"));

        }
        if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_area_trab_concl.cadastro.campo.aluno.nao.informado"));

        }
        if (Validacoes.ehNullOuVazio(entidade.getArea_trab())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_area_trab_concl.cadastro.campo.area_trab.nao.informado"));

        }

    }

    /**
     * Null fields are skipped here because validarNull covers them; chave is measured by the
     * length of its string form, so 12345678901 (11 characters) fails while 1234567890 passes.
     */
    protected void validarTamanhoCampos(Ly_area_trab_concl entidade) {
        if ((entidade.getChave() != null) && (entidade.getChave().toString().length() > 10)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_area_trab_concl.cadastro.tamanho.campo.chave.nao.permitido"));

        }
        if ((entidade.getAluno() != null) && (entidade.getAluno().length() > 20)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_area_trab_concl.cadastro.tamanho.campo.aluno.nao.permitido"));

        }
        if ((entidade.getArea_trab() != null) && (entidade.getArea_trab().length() > 40)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_area_trab_concl.cadastro.tamanho.campo.area_trab.nao.permitido"));

        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void validarCampos(Ly_area_trab_concl entidadeVelha, Ly_area_trab_concl entidadeNova, OperacaoDAO operacao) {
        // valida campos
        if (operacao == OperacaoDAO.INSERCAO) {
            // Insert checks only the new entity, with chave optional.
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        }
        else if (operacao == OperacaoDAO.REMOCAO) {
            // Delete checks only the old entity, which must carry its chave.
            validarNull(entidadeVelha, true); // VO com chave nula aqui eh
            // erro!
            validarTamanhoCampos(entidadeVelha);
        }
        else if (operacao == OperacaoDAO.ALTERACAO) {
            // Update requires chave on both the new and the old entity and checks field lengths on
            // each.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void validarPrimaryKey(Ly_area_trab_concl entidadeVelha, Ly_area_trab_concl entidadeNova, OperacaoDAO operacao) {
        // valida chave primaria
        if (operacao == OperacaoDAO.REMOCAO) {
            // Delete fails when the old entity has no PK or the repository finds no row with that
            // PK.
            if ((entidadeVelha.getPK() == null) || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_area_trab_concl.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_area_trab_concl.cadastro.areatrabconcl.nao.cadastrado"));

            }
        }
        else if (operacao == OperacaoDAO.ALTERACAO) {
            // On update only the new PK is looked up, and a null new PK skips the check entirely.
            if ((entidadeNova.getPK() != null) && !getRepositorio().existePK(entidadeNova.getPK(), Ly_area_trab_concl.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_area_trab_concl.cadastro.areatrabconcl.nao.cadastrado"));

            }
        }
    }

    /**
     * Only insert and update are checked; delete does nothing here.
     */
    protected void validarForeignKeyFkLyAreaTrabLyAluno(Ly_area_trab_concl entidadeVelha, Ly_area_trab_concl entidadeNova, OperacaoDAO operacao) {
        // o aluno informado deve existir em LY_ALUNO
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            // A null aluno skips the lookup; validarNull rejects null aluno separately.
            if (entidadeNova.getAluno() == null)
                return;
            // An update that leaves aluno unchanged skips the query, since the old value is not
            // re-verified.
            if ((operacao == OperacaoDAO.ALTERACAO) && entidadeNova.getAluno().equals(entidadeVelha.getAluno()))
                return;
            // The named parameter :aluno is bound from the params map below; the query only tests
            // whether any matching row exists.
            String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = :aluno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("aluno", entidadeNova.getAluno());

            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is built from the operation, e.g. ALTERACAO gives
                // "lyceum.ly_area_trab_concl.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.areatrabconcl",
                // one of the keys getErrorMessage knows.
                throw new LyceumException(getErrorMessage("lyceum.ly_area_trab_concl.cadastro." + operacao.toString().toLowerCase()
                        + ".nao.permitida.nao.existe.aluno.associado.a.areatrabconcl"));
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void validarForeignKey(Ly_area_trab_concl entidadeVelha, Ly_area_trab_concl entidadeNova, OperacaoDAO operacao) {
        // LY_AREA_TRAB_CONCL has only this one foreign-key check.
        this.validarForeignKeyFkLyAreaTrabLyAluno(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String executePrI(Ly_area_trab_concl entidade) {
        // Returns null without touching the database when existeEP reports that the pre-insert
        // procedure is absent.
        if (!existeEP("a_APrI_LY_AREA_TRAB_CONCL")) {
            return null;
        }
        // Only the statement is closed by try-with-resources; the connection is left open for the
        // repository.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AREA_TRAB_CONCL(?,?,?,?)}")) {
            // Parameter 1 is an input/output slot for the procedure's error text and is sent as
            // NULL.
            stmt.setString(1, null);
            // chave goes in as a BigDecimal for the NUMERIC parameter; a null chave is sent as SQL
            // NULL.
            stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);

            stmt.setString(3, entidade.getAluno());

            stmt.setString(4, entidade.getArea_trab());

            // Parameters 2 to 4 are both inputs and outputs, so the procedure may change or fill
            // in the entity's values before the insert.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);
            // JDBC getLong returns 0 for SQL NULL, so a chave left NULL by the procedure is set on
            // the entity as 0.
            entidade.setChave(stmt.getLong(2));
            entidade.setAluno(stmt.getString(3));
            entidade.setArea_trab(stmt.getString(4));

            // The returned string is the procedure's error text, which may be null.
            return erro;
        }
        catch (SQLException e) {
            // Both branches wrap the driver message in TechneApplicationException, so callers see
            // the same exception whatever the error code.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String executePoI(Ly_area_trab_concl entidade) {
        // The post-insert procedure gets the same four values, but only the error slot is read
        // back, so the entity is not modified.
        if (!existeEP("a_APoI_LY_AREA_TRAB_CONCL")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AREA_TRAB_CONCL(?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);

            stmt.setString(3, entidade.getAluno());

            stmt.setString(4, entidade.getArea_trab());

            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);

            return erro;
        }
        catch (SQLException e) {
            // Any SQLException, whatever its code, becomes a TechneApplicationException with the
            // driver message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String executePrU(Ly_area_trab_concl entidadeNova, Ly_area_trab_concl entidadeVelha) {
        // Argument order is new then old, but the procedure takes the old values in parameters 2
        // to 4 and the new values in 5 to 7.
        if (!existeEP("a_APrU_LY_AREA_TRAB_CONCL")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AREA_TRAB_CONCL(?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // Old values are sent as inputs only; they are never read back.
            stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);

            stmt.setString(3, entidadeVelha.getAluno());

            stmt.setString(4, entidadeVelha.getArea_trab());

            stmt.setBigDecimal(5, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);

            stmt.setString(6, entidadeNova.getAluno());

            stmt.setString(7, entidadeNova.getArea_trab());

            stmt.registerOutParameter(1, Types.VARCHAR);
            // Only the new-value parameters are registered as outputs, so the procedure can
            // rewrite entidadeNova before the update.
            stmt.registerOutParameter(5, Types.NUMERIC);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);
            // As in executePrI, a NULL chave returned here becomes 0 on entidadeNova.
            entidadeNova.setChave(stmt.getLong(5));
            entidadeNova.setAluno(stmt.getString(6));
            entidadeNova.setArea_trab(stmt.getString(7));

            return erro;
        }
        catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String executePoU(Ly_area_trab_concl entidadeNova, Ly_area_trab_concl entidadeVelha) {
        // The post-update procedure receives the same seven values as executePrU but only the
        // error slot is read back, leaving both entities unchanged.
        if (!existeEP("a_APoU_LY_AREA_TRAB_CONCL")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // The old values again occupy parameters 2 to 4 and the new ones 5 to 7.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AREA_TRAB_CONCL(?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);

            stmt.setString(3, entidadeVelha.getAluno());

            stmt.setString(4, entidadeVelha.getArea_trab());

            stmt.setBigDecimal(5, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);

            stmt.setString(6, entidadeNova.getAluno());

            stmt.setString(7, entidadeNova.getArea_trab());

            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);

            return erro;
        }
        catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String executePrD(Ly_area_trab_concl entidade) {
        // Pre-delete procedure; its output values are copied back into the entity being deleted,
        // with a NULL chave becoming 0.
        if (!existeEP("a_APrD_LY_AREA_TRAB_CONCL")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AREA_TRAB_CONCL(?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);

            stmt.setString(3, entidade.getAluno());

            stmt.setString(4, entidade.getArea_trab());

            // All four parameters are registered as outputs, the same layout as executePrI.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);
            entidade.setChave(stmt.getLong(2));
            entidade.setAluno(stmt.getString(3));
            entidade.setArea_trab(stmt.getString(4));

            return erro;
        }
        catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String executePoD(Ly_area_trab_concl entidade) {
        // Post-delete procedure; only its error text is read, so the entity is not modified.
        if (!existeEP("a_APoD_LY_AREA_TRAB_CONCL")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AREA_TRAB_CONCL(?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);

            stmt.setString(3, entidade.getAluno());

            stmt.setString(4, entidade.getArea_trab());

            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();
            // A null result means the procedure set no error text.
            erro = stmt.getString(1);

            return erro;
        }
        catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

}
