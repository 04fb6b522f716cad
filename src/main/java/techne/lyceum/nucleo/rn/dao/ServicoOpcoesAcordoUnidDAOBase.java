/*
 * Maps the LY_OPCOES_ACORDO_UNID table, whose rows pair an OPCAO_ACORDO number with a FACULDADE
 * code, onto the generic ServicoDAO machinery by filling in its hooks. getDefinicaoColunas
 * describes the two columns, and getErrorMessage turns message keys into text. The validarCampos,
 * validarPrimaryKey, validarForeignKey and validarReferencias overrides check an old and a new
 * entity for the given OperacaoDAO and throw LyceumException on the first broken rule. The six
 * execute overrides call optional stored procedures named after the table, through the
 * repository's connection.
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
import techne.lyceum.nucleo.tabela.Ly_opcoes_acordo_unid;

/**
 * Abstract, so a concrete subclass must supply whatever ServicoDAO still leaves open; everything
 * here works only on the two fields opcao_acordo and faculdade of Ly_opcoes_acordo_unid.
 */
public abstract class ServicoOpcoesAcordoUnidDAOBase extends
        ServicoDAO<Ly_opcoes_acordo_unid> {

    /**
     * The same table name, in this exact case, is embedded in the stored procedure names used by
     * the execute methods below.
     */
    public String getTabela() {
        return "LY_OPCOES_ACORDO_UNID";
    }

    /**
     * Builds a new list on every call, with OPCAO_ACORDO first and FACULDADE second; the sizes 10
     * and 20 are the same limits validarTamanhoCampos enforces.
     */
    public List<DataMap> getDefinicaoColunas() {

        List<DataMap> listaColunas = new ArrayList<DataMap>();

        DataMap opcao_acordo = new DataMap();
        opcao_acordo.put("nomeColuna", "OPCAO_ACORDO");
        opcao_acordo.put("tipoColuna", "T_NUMERO");
        opcao_acordo.put("tamanhoColuna", 10);
        listaColunas.add(opcao_acordo);

        DataMap faculdade = new DataMap();
        faculdade.put("nomeColuna", "FACULDADE");
        faculdade.put("tipoColuna", "T_CODIGO");
        faculdade.put("tamanhoColuna", 20);
        listaColunas.add(faculdade);

        return listaColunas;
    }

    /**
     * Each known key first goes to MensagemLyceum.get; its result is used whenever it differs from
     * the key itself, otherwise the built-in Portuguese text is returned, so every branch always
     * yields some text.
     */
    public String getErrorMessage(String chave) {
        if (chave
                .equals("lyceum.ly_opcoes_acordo_unid.cadastro.campo.opcao_acordo.nao.informado")) {
            // For example, if the lookup for the opcao_acordo key returns that same key string,
            // the caller gets "Campo opcao_acordo não informado."; any other returned string is
            // passed through unchanged.
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum
                    .get(chave) : "Campo opcao_acordo não informado.");
        } else if (chave
                .equals("lyceum.ly_opcoes_acordo_unid.cadastro.tamanho.campo.opcao_acordo.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum
                    .get(chave)
                    : "Tamanho do campo opcao_acordo não permitido.");
        } else if (chave
                .equals("lyceum.ly_opcoes_acordo_unid.cadastro.campo.faculdade.nao.informado")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum
                    .get(chave) : "Campo faculdade não informado.");
        } else if (chave
                .equals("lyceum.ly_opcoes_acordo_unid.cadastro.tamanho.campo.faculdade.nao.permitido")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum
                    .get(chave)
                    : "Tamanho do campo faculdade não permitido.");
        } else if (chave
                .equals("lyceum.ly_opcoes_acordo_unid.cadastro.opcoesacordounid.nao.cadastrado")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum
                    .get(chave) : "OpcoesAcordoUnid não cadastrado.");
        } else if (chave
                .equals("lyceum.ly_opcoes_acordo_unid.cadastro.opcoesacordounid.ja.cadastrado")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum
                    .get(chave) : "OpcoesAcordoUnid já cadastrado.");
        } else if (chave
                .equals("lyceum.ly_opcoes_acordo_unid.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.opcoesacordounid")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum
                    .get(chave)
                    : "Inserção não permitida: não existe UnidadeEnsino associado a OpcoesAcordoUnid.");
        } else if (chave
                .equals("lyceum.ly_opcoes_acordo_unid.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.opcoesacordounid")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum
                    .get(chave)
                    : "Alteração não permitida: não existe UnidadeEnsino associado a OpcoesAcordoUnid.");
        } else if (chave
                .equals("lyceum.ly_opcoes_acordo_unid.cadastro.insercao.nao.permitida.nao.existe.opcoesacordo.associado.a.opcoesacordounid")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum
                    .get(chave)
                    : "Inserção não permitida: não existe OpcoesAcordo associado a OpcoesAcordoUnid.");
        } else if (chave
                .equals("lyceum.ly_opcoes_acordo_unid.cadastro.alteracao.nao.permitida.nao.existe.opcoesacordo.associado.a.opcoesacordounid")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum
                    .get(chave)
                    : "Alteração não permitida: não existe OpcoesAcordo associado a OpcoesAcordoUnid.");
        } else if (chave
                .equals("lyceum.ly_opcoes_acordo_unid.cadastro.remocao.nao.permitida.existe.opcoesacordounid.associado.a.opcoesacordocurso")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum
                    .get(chave)
                    : "Remoção não permitida: existe OpcoesAcordoUnid associado a OpcoesAcordoCurso.");
        } else if (chave
                .equals("lyceum.ly_opcoes_acordo_unid.cadastro.alteracao.nao.permitida.existe.opcoesacordounid.associado.a.opcoesacordocurso")) {
            return (!chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum
                    .get(chave)
                    : "Alteração não permitida: existe OpcoesAcordoUnid associado a OpcoesAcordoCurso.");
        } else {
            // Unknown keys come back unchanged, so a key composed elsewhere that matches no branch
            // is shown raw in the exception message.
            return chave;
        }
    }

    /**
     * Checks opcao_acordo before faculdade, so when both are missing the error names opcao_acordo;
     * the validaIdentity argument does not change what is checked.
     */
    protected void validarNull(Ly_opcoes_acordo_unid entidade,
            boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getOpcao_acordo()))
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_opcoes_acordo_unid.cadastro.campo.opcao_acordo.nao.informado"));
        if (Validacoes.ehNullOuVazio(entidade.getFaculdade()))
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_opcoes_acordo_unid.cadastro.campo.faculdade.nao.informado"));
    }

    /**
     * A null field is skipped here because validarNull has already rejected it. opcao_acordo is
     * measured by its decimal text, so 1234567890 (10 characters) passes while 12345678901 (11) is
     * rejected; a minus sign counts as a character.
     */
    protected void validarTamanhoCampos(Ly_opcoes_acordo_unid entidade) {
        if (entidade.getOpcao_acordo() != null
                && ((entidade.getOpcao_acordo().toString()).length()) > 10)
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_opcoes_acordo_unid.cadastro.tamanho.campo.opcao_acordo.nao.permitido"));
        // faculdade is measured in Java chars, so a 21-character code fails and a 20-character one
        // passes.
        if (entidade.getFaculdade() != null
                && ((entidade.getFaculdade()).length()) > 20)
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_opcoes_acordo_unid.cadastro.tamanho.campo.faculdade.nao.permitido"));
    }

    /**
     * Each entity is checked for presence before length, so the length checks never see a null
     * field; any other operation value falls through with no check.
     */
    @Override
    protected void validarCampos(Ly_opcoes_acordo_unid entidadeVelha,
            Ly_opcoes_acordo_unid entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On ALTERACAO both versions must be complete and within limits, and the new entity is
            // checked first, so its errors are the ones reported when both are bad.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * The three cases treat a null key differently: removal needs a non-null key that exists,
     * change accepts a null key or an existing one, and insertion fails only when a non-null key
     * already exists.
     */
    @Override
    protected void validarPrimaryKey(Ly_opcoes_acordo_unid entidadeVelha,
            Ly_opcoes_acordo_unid entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // The null test comes first, so existePK is never called with a null key on removal.
            if (!(entidadeVelha.getPK() != null && getRepositorio().existePK(
                    entidadeVelha.getPK(), Ly_opcoes_acordo_unid.class)))
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_opcoes_acordo_unid.cadastro.opcoesacordounid.nao.cadastrado"));
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On change only the new key is looked up, so a changed key must already name an
            // existing row.
            if (!(entidadeNova.getPK() == null || getRepositorio().existePK(
                    entidadeNova.getPK(), Ly_opcoes_acordo_unid.class)))
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_opcoes_acordo_unid.cadastro.opcoesacordounid.nao.cadastrado"));
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // A null key passes insertion here; only a duplicate of an existing key is refused.
            if (entidadeNova.getPK() != null
                    && getRepositorio().existePK(entidadeNova.getPK(),
                            Ly_opcoes_acordo_unid.class))
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_opcoes_acordo_unid.cadastro.opcoesacordounid.ja.cadastrado"));
        }
    }

    /**
     * Ensures faculdade names a row of LY_UNIDADE_ENSINO on insertion or change; removal is not
     * checked.
     */
    protected void validarForeignKeyFkLyOpcoesAcUniLyFacul(
            Ly_opcoes_acordo_unid entidadeVelha, Ly_opcoes_acordo_unid entidadeNova,
            OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO
                || operacao == OperacaoDAO.ALTERACAO) {
            // A null value is left to validarNull; entidadeVelha is read only on ALTERACAO, so it
            // may be null on insertion.
            if (entidadeNova.getFaculdade() == null)
                return;
            // an unchanged value needs no new check
            if (operacao == OperacaoDAO.ALTERACAO
                    && entidadeNova.getFaculdade().equals(
                            entidadeVelha.getFaculdade()))
                return;
            // The value is bound as the named parameter :faculdade through the params map, not
            // concatenated into the SQL text.
            String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE  LY_UNIDADE_ENSINO.UNIDADE_ENS = :faculdade ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("faculdade", entidadeNova.getFaculdade());
            // The message key is built from the lowercased operation text, so it matches a
            // getErrorMessage branch only when that text is "insercao" or "alteracao"; for
            // example, INSERCAO gives the key ending
            // "insercao.nao.permitida.nao.existe.unidadeensino.associado.a.opcoesacordounid".
            if (!getRepositorio().existeRegistroSql(query.toString(), params))
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_opcoes_acordo_unid.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.nao.existe.unidadeensino.associado.a.opcoesacordounid"));
        }
    }

    /**
     * Same pattern as the faculdade check, applied to opcao_acordo against
     * LY_OPCOES_ACORDO.OPCAO_ACORDO; the comparison uses equals, so an equal value on change skips
     * the query.
     */
    protected void validarForeignKeyFkLyOpcoesAcUniLyOpcoe(
            Ly_opcoes_acordo_unid entidadeVelha, Ly_opcoes_acordo_unid entidadeNova,
            OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO
                || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getOpcao_acordo() == null)
                return;
            // an unchanged value needs no new check
            if (operacao == OperacaoDAO.ALTERACAO
                    && entidadeNova.getOpcao_acordo().equals(
                            entidadeVelha.getOpcao_acordo()))
                return;
            String query = " SELECT DISTINCT 1 FROM LY_OPCOES_ACORDO WHERE  LY_OPCOES_ACORDO.OPCAO_ACORDO = :opcao_acordo ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("opcao_acordo", entidadeNova.getOpcao_acordo());
            if (!getRepositorio().existeRegistroSql(query.toString(), params))
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_opcoes_acordo_unid.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.nao.existe.opcoesacordo.associado.a.opcoesacordounid"));
        }
    }

    /**
     * Runs the faculdade check before the opcao_acordo check, so when both values are missing from
     * their tables the error reports the missing unit.
     */
    @Override
    protected void validarForeignKey(Ly_opcoes_acordo_unid entidadeVelha,
            Ly_opcoes_acordo_unid entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkLyOpcoesAcUniLyFacul(entidadeVelha, entidadeNova,
                operacao);
        validarForeignKeyFkLyOpcoesAcUniLyOpcoe(entidadeVelha, entidadeNova,
                operacao);
    }

    /**
     * Blocks removal while any LY_OPCOES_ACORDO_CURSO row carries the same faculdade and
     * opcao_acordo pair; insertions and changes pass through untouched.
     */
    protected void validarReferenceFkLyOpAcCurLyOpAcUni(
            Ly_opcoes_acordo_unid entidadeVelha,
            Ly_opcoes_acordo_unid entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // Both values come from entidadeVelha, the row being removed, and must match together
            // for a row to count.
            String query = " SELECT DISTINCT 1 FROM LY_OPCOES_ACORDO_CURSO WHERE  LY_OPCOES_ACORDO_CURSO.FACULDADE = :faculdade  AND  LY_OPCOES_ACORDO_CURSO.OPCAO_ACORDO = :opcao_acordo ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("faculdade", entidadeVelha.getFaculdade());
            params.put("opcao_acordo", entidadeVelha.getOpcao_acordo());
            if (getRepositorio().existeRegistroSql(query.toString(), params))
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_opcoes_acordo_unid.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe.opcoesacordounid.associado.a.opcoesacordocurso"));
        }
    }

    @Override
    protected void validarReferencias(Ly_opcoes_acordo_unid entidadeVelha,
            Ly_opcoes_acordo_unid entidadeNova, OperacaoDAO operacao) {
        validarReferenceFkLyOpAcCurLyOpAcUni(entidadeVelha, entidadeNova,
                operacao);
    }

    /**
     * Returns null without touching the database when existeEP reports the procedure absent;
     * otherwise returns the text the procedure writes to parameter 1.
     */
    @Override
    protected String executePrI(Ly_opcoes_acordo_unid entidade) {

        if (!existeEP("a_APrI_LY_OPCOES_ACORDO_UNID"))
            return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // try-with-resources closes only the statement; the connection comes from the repository
        // and is left open here.
        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APrI_LY_OPCOES_ACORDO_UNID(?,?,?)}")) {
            // Parameter 1 is sent as null and registered as a VARCHAR output, so the procedure can
            // report a message through it.
            stmt.setString(1, null);
            // The key is passed through longValue into a BigDecimal, so 42 is sent as NUMERIC 42,
            // and a null key is sent as SQL NULL.
            stmt.setBigDecimal(
                    2,
                    entidade.getOpcao_acordo() != null ? new BigDecimal(entidade
                            .getOpcao_acordo().longValue()) : null);
            stmt.setString(3, entidade.getFaculdade());
            // Parameters 2 and 3 are both input and output here, so the procedure can rewrite the
            // key values before they are copied back onto the entity.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // getLong returns 0 when the procedure hands back SQL NULL, so a null key in becomes 0
            // on the entity unless the procedure fills it.
            entidade.setOpcao_acordo(stmt.getLong(2));
            entidade.setFaculdade(stmt.getString(3));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Sends the same inputs as executePrI but reads back only parameter 1, so the entity is never
     * modified.
     */
    @Override
    protected String executePoI(Ly_opcoes_acordo_unid entidade) {

        if (!existeEP("a_APoI_LY_OPCOES_ACORDO_UNID"))
            return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APoI_LY_OPCOES_ACORDO_UNID(?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(
                    2,
                    entidade.getOpcao_acordo() != null ? new BigDecimal(entidade
                            .getOpcao_acordo().longValue()) : null);
            stmt.setString(3, entidade.getFaculdade());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Old values go in parameters 2 and 3 as input only; new values go in 4 and 5 as input and
     * output, so the procedure can adjust the new key, which is then written back onto
     * entidadeNova.
     */
    @Override
    protected String executePrU(Ly_opcoes_acordo_unid entidadeNova,
            Ly_opcoes_acordo_unid entidadeVelha) {

        if (!existeEP("a_APrU_LY_OPCOES_ACORDO_UNID"))
            return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APrU_LY_OPCOES_ACORDO_UNID(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(
                    2,
                    entidadeVelha.getOpcao_acordo() != null ? new BigDecimal(
                            entidadeVelha.getOpcao_acordo().longValue()) : null);
            stmt.setString(3, entidadeVelha.getFaculdade());
            stmt.setBigDecimal(
                    4,
                    entidadeNova.getOpcao_acordo() != null ? new BigDecimal(
                            entidadeNova.getOpcao_acordo().longValue()) : null);
            stmt.setString(5, entidadeNova.getFaculdade());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // As in executePrI, a NULL returned in parameter 4 reaches entidadeNova as 0.
            entidadeNova.setOpcao_acordo(stmt.getLong(4));
            entidadeNova.setFaculdade(stmt.getString(5));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Passes old and new values in the same order as executePrU, but registers only parameter 1
     * for output, so neither entity changes.
     */
    @Override
    protected String executePoU(Ly_opcoes_acordo_unid entidadeNova,
            Ly_opcoes_acordo_unid entidadeVelha) {

        if (!existeEP("a_APoU_LY_OPCOES_ACORDO_UNID"))
            return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APoU_LY_OPCOES_ACORDO_UNID(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(
                    2,
                    entidadeVelha.getOpcao_acordo() != null ? new BigDecimal(
                            entidadeVelha.getOpcao_acordo().longValue()) : null);
            stmt.setString(3, entidadeVelha.getFaculdade());
            stmt.setBigDecimal(
                    4,
                    entidadeNova.getOpcao_acordo() != null ? new BigDecimal(
                            entidadeNova.getOpcao_acordo().longValue()) : null);
            stmt.setString(5, entidadeNova.getFaculdade());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Mirrors executePrI: parameters 2 and 3 are input and output, and whatever the procedure
     * returns overwrites the fields of entidade.
     */
    @Override
    protected String executePrD(Ly_opcoes_acordo_unid entidade) {

        if (!existeEP("a_APrD_LY_OPCOES_ACORDO_UNID"))
            return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APrD_LY_OPCOES_ACORDO_UNID(?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(
                    2,
                    entidade.getOpcao_acordo() != null ? new BigDecimal(entidade
                            .getOpcao_acordo().longValue()) : null);
            stmt.setString(3, entidade.getFaculdade());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidade.setOpcao_acordo(stmt.getLong(2));
            entidade.setFaculdade(stmt.getString(3));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Mirrors executePoI: the entity's values are sent as input and only the message in parameter
     * 1 is read back.
     */
    @Override
    protected String executePoD(Ly_opcoes_acordo_unid entidade) {

        if (!existeEP("a_APoD_LY_OPCOES_ACORDO_UNID"))
            return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APoD_LY_OPCOES_ACORDO_UNID(?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(
                    2,
                    entidade.getOpcao_acordo() != null ? new BigDecimal(entidade
                            .getOpcao_acordo().longValue()) : null);
            stmt.setString(3, entidade.getFaculdade());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
    }

}
