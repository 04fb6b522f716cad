/*
 * Validates rows of the LY_PARAM_BOLETO_CUMUL table, resolves their error messages and calls
 * optional stored procedures around each write, as an abstract subclass of the generic ServicoDAO
 * for Ly_param_boleto_cumul. The inherited DAO passes the old entity, the new entity and an
 * OperacaoDAO value to validarCampos, validarPrimaryKey and validarReferencias. Every failed check
 * throws LyceumException with text from getErrorMessage, which prefers a MensagemLyceum entry and
 * otherwise uses a built-in Portuguese default. Each of the six execute methods first asks
 * existeEP whether its procedure exists and does nothing if it does not. The executePr* methods
 * copy the procedure's output values back into an entity, while the executePo* methods read back
 * only an error text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_param_boleto_cumul;

/**
 * Abstract, so it is used through a subclass; it provides the table metadata, validation hooks and
 * procedure calls that ServicoDAO expects for Ly_param_boleto_cumul entities.
 */
public abstract class ServicoParamBoletoCumulDAOBase extends ServicoDAO<Ly_param_boleto_cumul> {

    /**
     * Upper-case table name given to the inherited DAO; the message keys below use the same name
     * in lower case, and the procedure names end with it.
     */
    public String getTabela() {
        return "LY_PARAM_BOLETO_CUMUL";
    }

    /**
     * Builds the column metadata, one DataMap per column, in the same order the procedures take
     * their parameters. The sizes 10, 4, 2, 3 and 3 for CHAVE, ANO, PERIODO, QTDE_REGERAR and
     * NUM_DIAS_REGERAR are the same character limits that validarTamanhoCampos enforces, so
     * changing one without the other lets the two disagree. The date columns carry size 23, but
     * their length is never checked.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<>();

        // Every entry uses the same three keys, nomeColuna, tipoColuna and tamanhoColuna, and
        // consumers of this list read them by those exact strings.
        DataMap chave = new DataMap();
        chave.put("nomeColuna", "CHAVE");
        chave.put("tipoColuna", "T_NUMERO");
        chave.put("tamanhoColuna", 10);
        listaColunas.add(chave);

        DataMap ano = new DataMap();
        ano.put("nomeColuna", "ANO");
        ano.put("tipoColuna", "T_ANO");
        ano.put("tamanhoColuna", 4);
        listaColunas.add(ano);

        // PERIODO is written back from the procedures with getByte, so the value the entity holds
        // must fit in a byte; the two-character limit keeps input within that range.
        DataMap periodo = new DataMap();
        periodo.put("nomeColuna", "PERIODO");
        periodo.put("tipoColuna", "T_SEMESTRE2");
        periodo.put("tamanhoColuna", 2);
        listaColunas.add(periodo);

        DataMap dt_limite_enc = new DataMap();
        dt_limite_enc.put("nomeColuna", "DT_LIMITE_ENC");
        dt_limite_enc.put("tipoColuna", "T_DATA");
        dt_limite_enc.put("tamanhoColuna", 23);
        listaColunas.add(dt_limite_enc);

        DataMap dt_venc_inicial = new DataMap();
        dt_venc_inicial.put("nomeColuna", "DT_VENC_INICIAL");
        dt_venc_inicial.put("tipoColuna", "T_DATA");
        dt_venc_inicial.put("tamanhoColuna", 23);
        listaColunas.add(dt_venc_inicial);

        // The five DT_VENC_n columns share one layout. Only DT_VENC_1 is required by validarNull,
        // and DT_VENC_2 through DT_VENC_5 may be null.
        DataMap dt_venc_1 = new DataMap();
        dt_venc_1.put("nomeColuna", "DT_VENC_1");
        dt_venc_1.put("tipoColuna", "T_DATA");
        dt_venc_1.put("tamanhoColuna", 23);
        listaColunas.add(dt_venc_1);

        DataMap dt_venc_2 = new DataMap();
        dt_venc_2.put("nomeColuna", "DT_VENC_2");
        dt_venc_2.put("tipoColuna", "T_DATA");
        dt_venc_2.put("tamanhoColuna", 23);
        listaColunas.add(dt_venc_2);

        DataMap dt_venc_3 = new DataMap();
        dt_venc_3.put("nomeColuna", "DT_VENC_3");
        dt_venc_3.put("tipoColuna", "T_DATA");
        dt_venc_3.put("tamanhoColuna", 23);
        listaColunas.add(dt_venc_3);

        DataMap dt_venc_4 = new DataMap();
        dt_venc_4.put("nomeColuna", "DT_VENC_4");
        dt_venc_4.put("tipoColuna", "T_DATA");
        dt_venc_4.put("tamanhoColuna", 23);
        listaColunas.add(dt_venc_4);

        DataMap dt_venc_5 = new DataMap();
        dt_venc_5.put("nomeColuna", "DT_VENC_5");
        dt_venc_5.put("tipoColuna", "T_DATA");
        dt_venc_5.put("tamanhoColuna", 23);
        listaColunas.add(dt_venc_5);

        // QTDE_REGERAR and NUM_DIAS_REGERAR share the small-number type and size 3. Both are read
        // back from the procedures with getShort.
        DataMap qtde_regerar = new DataMap();
        qtde_regerar.put("nomeColuna", "QTDE_REGERAR");
        qtde_regerar.put("tipoColuna", "T_NUMERO_PEQUENO");
        qtde_regerar.put("tamanhoColuna", 3);
        listaColunas.add(qtde_regerar);

        DataMap num_dias_regerar = new DataMap();
        num_dias_regerar.put("nomeColuna", "NUM_DIAS_REGERAR");
        num_dias_regerar.put("tipoColuna", "T_NUMERO_PEQUENO");
        num_dias_regerar.put("tamanhoColuna", 3);
        listaColunas.add(num_dias_regerar);

        // A new list is built on every call, so a caller that changes the returned list does not
        // affect later calls.
        return listaColunas;
    }

    /**
     * Maps a message key to display text. For each known key it calls MensagemLyceum.get. It uses
     * that result when it differs from the key itself and otherwise returns the hard-coded
     * default. For example, if the lookup for
     * "lyceum.ly_param_boleto_cumul.cadastro.campo.ano.nao.informado" returns the same string, the
     * result is "Campo ano não informado.". An unknown key is returned unchanged, and a null key
     * throws NullPointerException at the first equals.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_param_boleto_cumul.cadastro.campo.chave.nao.informado")) {
            // The lookup runs twice, once for the comparison and once for the return value. A
            // lookup result equal to the key is treated as having no translated entry.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Campo chave não informado.";
        }

        // The "tamanho" keys belong to validarTamanhoCampos, and the "nao.informado" keys belong
        // to validarNull. The two families must stay in step with the keys those methods pass.
        if (chave.equals("lyceum.ly_param_boleto_cumul.cadastro.tamanho.campo.chave.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo chave não permitido.";
        }

        if (chave.equals("lyceum.ly_param_boleto_cumul.cadastro.campo.ano.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Campo ano não informado.";
        }

        if (chave.equals("lyceum.ly_param_boleto_cumul.cadastro.tamanho.campo.ano.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo ano não permitido.";
        }

        if (chave.equals("lyceum.ly_param_boleto_cumul.cadastro.campo.periodo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Campo periodo não informado.";
        }

        if (chave.equals("lyceum.ly_param_boleto_cumul.cadastro.tamanho.campo.periodo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo periodo não permitido.";
        }

        // The date columns have only "nao.informado" entries because validarTamanhoCampos never
        // checks dates. Only DT_LIMITE_ENC, DT_VENC_INICIAL and DT_VENC_1 have an entry, matching
        // the dates validarNull requires.
        if (chave.equals("lyceum.ly_param_boleto_cumul.cadastro.campo.dt_limite_enc.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Campo dt_limite_enc não informado.";
        }

        if (chave.equals("lyceum.ly_param_boleto_cumul.cadastro.campo.dt_venc_inicial.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Campo dt_venc_inicial não informado.";
        }

        if (chave.equals("lyceum.ly_param_boleto_cumul.cadastro.campo.dt_venc_1.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Campo dt_venc_1 não informado.";
        }

        if (chave.equals("lyceum.ly_param_boleto_cumul.cadastro.campo.qtde_regerar.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Campo qtde_regerar não informado.";
        }

        if (chave.equals("lyceum.ly_param_boleto_cumul.cadastro.tamanho.campo.qtde_regerar.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo qtde_regerar não permitido.";
        }

        if (chave.equals("lyceum.ly_param_boleto_cumul.cadastro.campo.num_dias_regerar.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Campo num_dias_regerar não informado.";
        }

        if (chave.equals("lyceum.ly_param_boleto_cumul.cadastro.tamanho.campo.num_dias_regerar.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo num_dias_regerar não permitido.";
        }

        // Thrown by validarPrimaryKey when a removal or update names a key that existePK cannot
        // find.
        if (chave.equals("lyceum.ly_param_boleto_cumul.cadastro.paramboletocumul.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "ParamBoletoCumul não cadastrado.";
        }

        if (chave.equals("lyceum.ly_param_boleto_cumul.cadastro.paramboletocumul.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "ParamBoletoCumul já cadastrado.";
        }

        // validarReferenceFkConjParamBoletoCumul builds this key from the lower-cased operation
        // text. It matches only when that text reads "remocao".
        if (chave.equals("lyceum.ly_param_boleto_cumul.cadastro.remocao.nao.permitida.existe.paramboletocumul.associado.a.boletocumulconj")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Remoção não permitida: existe ParamBoletoCumul associado a BoletoCumulConj.";
        }

        if (chave.equals("lyceum.ly_param_boleto_cumul.cadastro.alteracao.nao.permitida.existe.paramboletocumul.associado.a.boletocumulconj")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Alteração não permitida: existe ParamBoletoCumul associado a BoletoCumulConj.";
        }
        // A key that matches none of the entries above is returned as is, so the exception then
        // carries the raw key.
        return chave;
    }

    /**
     * Checks required fields one at a time in column order and throws on the first one that is
     * absent. For example, an entity missing both ano and periodo reports only ano. Whether a
     * value counts as absent is decided by Validacoes.ehNullOuVazio. The optional dates DT_VENC_2
     * through DT_VENC_5 are not checked.
     */
    protected void validarNull(Ly_param_boleto_cumul entidade, boolean validaIdentity) {
        // The key is checked only when validaIdentity is true. Insertion passes false, so a new
        // row may arrive without chave while every other required field is still enforced.
        if (Validacoes.ehNullOuVazio(entidade.getChave()) && validaIdentity) {
            throw new LyceumException(getErrorMessage("lyceum.ly_param_boleto_cumul.cadastro.campo.chave.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getAno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_param_boleto_cumul.cadastro.campo.ano.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_param_boleto_cumul.cadastro.campo.periodo.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getDt_limite_enc())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_param_boleto_cumul.cadastro.campo.dt_limite_enc.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getDt_venc_inicial())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_param_boleto_cumul.cadastro.campo.dt_venc_inicial.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getDt_venc_1())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_param_boleto_cumul.cadastro.campo.dt_venc_1.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getQtde_regerar())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_param_boleto_cumul.cadastro.campo.qtde_regerar.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getNum_dias_regerar())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_param_boleto_cumul.cadastro.campo.num_dias_regerar.nao.informado"));
        }

    }

    /**
     * Measures each numeric field by the length of its decimal string and skips null values, which
     * validarNull handles. For example, ano 20245 gives "20245", whose 5 characters exceed 4 and
     * throw. A minus sign counts as a character, so periodo -1 ("-1") passes while -10 fails.
     * Dates are never checked here.
     */
    protected void validarTamanhoCampos(Ly_param_boleto_cumul entidade) {
        if (entidade.getChave() != null && entidade.getChave().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_param_boleto_cumul.cadastro.tamanho.campo.chave.nao.permitido"));
        }
        if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
            throw new LyceumException(getErrorMessage("lyceum.ly_param_boleto_cumul.cadastro.tamanho.campo.ano.nao.permitido"));
        }
        if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2) {
            throw new LyceumException(getErrorMessage("lyceum.ly_param_boleto_cumul.cadastro.tamanho.campo.periodo.nao.permitido"));
        }
        if (entidade.getQtde_regerar() != null && entidade.getQtde_regerar().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_param_boleto_cumul.cadastro.tamanho.campo.qtde_regerar.nao.permitido"));
        }
        if (entidade.getNum_dias_regerar() != null && entidade.getNum_dias_regerar().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_param_boleto_cumul.cadastro.tamanho.campo.num_dias_regerar.nao.permitido"));
        }

    }

    /**
     * Chooses which entity to check from the operation. Insertion checks the new entity without
     * requiring its key. Removal checks the old entity with its key required. Update checks both
     * entities, new first, so an error in the new values is reported before any in the old ones.
     * Any other OperacaoDAO value skips these checks.
     */
    @Override
    protected void validarCampos(Ly_param_boleto_cumul entidadeVelha, Ly_param_boleto_cumul entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            // false: a row being inserted is not required to have chave yet.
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
     * Confirms that the target row exists. For removal, a null old PK fails without querying the
     * database, and so does a PK that existePK reports missing. For update, only a non-null new PK
     * is looked up, so an update whose new entity has no PK passes this check. Insertion has no
     * check here.
     */
    @Override
    protected void validarPrimaryKey(Ly_param_boleto_cumul entidadeVelha, Ly_param_boleto_cumul entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // The null test comes first, so existePK is never called with a null key on removal.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_param_boleto_cumul.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_param_boleto_cumul.cadastro.paramboletocumul.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getPK() != null) {
                if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_param_boleto_cumul.class)) {
                    throw new LyceumException(getErrorMessage("lyceum.ly_param_boleto_cumul.cadastro.paramboletocumul.nao.cadastrado"));
                }
            }
        }
    }

    /**
     * Blocks removal while LY_BOLETO_CUMUL_CONJ still has a row with the same CHAVE. Other
     * operations pass through without a query.
     */
    protected void validarReferenceFkConjParamBoletoCumul(Ly_param_boleto_cumul entidadeVelha, Ly_param_boleto_cumul entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query
                    = " SELECT DISTINCT 1 FROM LY_BOLETO_CUMUL_CONJ WHERE "
                    + " LY_BOLETO_CUMUL_CONJ.CHAVE = :chave ";

            // The key is bound as the named parameter :chave through the map rather than written
            // into the SQL text.
            Map<String, Object> params = new HashMap<>();
            params.put("chave", entidadeVelha.getChave());
            // When the repository reports a matching row, the message key is assembled from the
            // operation, so it must line up with the entries in getErrorMessage.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                String menssagemError = "lyceum.ly_param_boleto_cumul.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.paramboletocumul.associado.a.boletocumulconj";
                throw new LyceumException(getErrorMessage(menssagemError));
            }
        }
    }

    /**
     * Hook called by the inherited DAO. This table has one reference rule, which is delegated to
     * the method above.
     */
    @Override
    protected void validarReferencias(Ly_param_boleto_cumul entidadeVelha, Ly_param_boleto_cumul entidadeNova, OperacaoDAO operacao) {
        validarReferenceFkConjParamBoletoCumul(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Calls a_APrI_LY_PARAM_BOLETO_CUMUL with all twelve column values of the entity. The
     * procedure may replace those values, and the method returns the error text it sets. Every
     * parameter is registered as output, so the entity's fields are overwritten with whatever the
     * procedure leaves in them.
     */
    @Override
    protected String executePrI(Ly_param_boleto_cumul entidade) {
        // Returns null when the procedure does not exist, which callers can tell apart from the
        // empty string erro starts with and from the procedure's own text.
        if (!existeEP("a_APrI_LY_PARAM_BOLETO_CUMUL")) {
            return null;
        }

        // The connection belongs to the repository and is not closed here. Try-with-resources
        // closes only the statement.
        Connection conn = getRepositorio().getConnection();

        String erro = "";
        // Thirteen placeholders: parameter 1 is the error text, and parameters 2 to 13 are the
        // twelve columns in the order of getDefinicaoColunas.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PARAM_BOLETO_CUMUL(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            // Parameter 1 starts as SQL NULL, and the procedure fills it with its error text.
            stmt.setString(1, null);
            // Numeric fields are sent as BigDecimal to match their NUMERIC output registration
            // below. A null field is sent as SQL NULL.
            stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
            stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
            // setTimestamp accepts only java.sql.Timestamp, so each date is rewrapped from its
            // millisecond value. A null date is sent as SQL NULL.
            stmt.setTimestamp(5, entidade.getDt_limite_enc() != null ? new java.sql.Timestamp(entidade.getDt_limite_enc().getTime()) : null);
            stmt.setTimestamp(6, entidade.getDt_venc_inicial() != null ? new java.sql.Timestamp(entidade.getDt_venc_inicial().getTime()) : null);
            stmt.setTimestamp(7, entidade.getDt_venc_1() != null ? new java.sql.Timestamp(entidade.getDt_venc_1().getTime()) : null);
            stmt.setTimestamp(8, entidade.getDt_venc_2() != null ? new java.sql.Timestamp(entidade.getDt_venc_2().getTime()) : null);
            stmt.setTimestamp(9, entidade.getDt_venc_3() != null ? new java.sql.Timestamp(entidade.getDt_venc_3().getTime()) : null);
            stmt.setTimestamp(10, entidade.getDt_venc_4() != null ? new java.sql.Timestamp(entidade.getDt_venc_4().getTime()) : null);
            stmt.setTimestamp(11, entidade.getDt_venc_5() != null ? new java.sql.Timestamp(entidade.getDt_venc_5().getTime()) : null);
            stmt.setBigDecimal(12, entidade.getQtde_regerar() != null ? new BigDecimal(entidade.getQtde_regerar()) : null);
            stmt.setBigDecimal(13, entidade.getNum_dias_regerar() != null ? new BigDecimal(entidade.getNum_dias_regerar()) : null);

            // Registering parameters 2 to 13 as output as well makes them in-out, so their types
            // must match the values set above.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.TIMESTAMP);
            stmt.registerOutParameter(6, Types.TIMESTAMP);
            stmt.registerOutParameter(7, Types.TIMESTAMP);
            stmt.registerOutParameter(8, Types.TIMESTAMP);
            stmt.registerOutParameter(9, Types.TIMESTAMP);
            stmt.registerOutParameter(10, Types.TIMESTAMP);
            stmt.registerOutParameter(11, Types.TIMESTAMP);
            stmt.registerOutParameter(12, Types.NUMERIC);
            stmt.registerOutParameter(13, Types.NUMERIC);

            // The procedure runs on the repository's connection and inside its current transaction
            // state.
            stmt.execute();

            erro = stmt.getString(1);

            // By JDBC rules getLong, getShort and getByte return 0 for SQL NULL. A numeric column
            // the procedure leaves null therefore becomes 0 in the entity, while a null date stays
            // null through getTimestamp.
            entidade.setChave(stmt.getLong(2));
            entidade.setAno(stmt.getShort(3));
            entidade.setPeriodo(stmt.getByte(4));
            entidade.setDt_limite_enc(stmt.getTimestamp(5));
            entidade.setDt_venc_inicial(stmt.getTimestamp(6));
            entidade.setDt_venc_1(stmt.getTimestamp(7));
            entidade.setDt_venc_2(stmt.getTimestamp(8));
            entidade.setDt_venc_3(stmt.getTimestamp(9));
            entidade.setDt_venc_4(stmt.getTimestamp(10));
            entidade.setDt_venc_5(stmt.getTimestamp(11));
            entidade.setQtde_regerar(stmt.getShort(12));
            entidade.setNum_dias_regerar(stmt.getShort(13));

        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }

        // The procedure's error text, which is null if the procedure never set parameter 1.
        return erro;
    }

    /**
     * Calls a_APoI_LY_PARAM_BOLETO_CUMUL with the same thirteen-parameter layout as executePrI,
     * but only parameter 1 is output, so the entity is left unchanged.
     */
    @Override
    protected String executePoI(Ly_param_boleto_cumul entidade) {
        if (!existeEP("a_APoI_LY_PARAM_BOLETO_CUMUL")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();

        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PARAM_BOLETO_CUMUL(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
            stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
            stmt.setTimestamp(5, entidade.getDt_limite_enc() != null ? new java.sql.Timestamp(entidade.getDt_limite_enc().getTime()) : null);
            stmt.setTimestamp(6, entidade.getDt_venc_inicial() != null ? new java.sql.Timestamp(entidade.getDt_venc_inicial().getTime()) : null);
            stmt.setTimestamp(7, entidade.getDt_venc_1() != null ? new java.sql.Timestamp(entidade.getDt_venc_1().getTime()) : null);
            stmt.setTimestamp(8, entidade.getDt_venc_2() != null ? new java.sql.Timestamp(entidade.getDt_venc_2().getTime()) : null);
            stmt.setTimestamp(9, entidade.getDt_venc_3() != null ? new java.sql.Timestamp(entidade.getDt_venc_3().getTime()) : null);
            stmt.setTimestamp(10, entidade.getDt_venc_4() != null ? new java.sql.Timestamp(entidade.getDt_venc_4().getTime()) : null);
            stmt.setTimestamp(11, entidade.getDt_venc_5() != null ? new java.sql.Timestamp(entidade.getDt_venc_5().getTime()) : null);
            stmt.setBigDecimal(12, entidade.getQtde_regerar() != null ? new BigDecimal(entidade.getQtde_regerar()) : null);
            stmt.setBigDecimal(13, entidade.getNum_dias_regerar() != null ? new BigDecimal(entidade.getNum_dias_regerar()) : null);

            // Only the error text is registered, so parameters 2 to 13 are input-only here.
            stmt.registerOutParameter(1, Types.VARCHAR);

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
     * The method takes the new entity first, but the procedure receives the old values in
     * parameters 2 to 13 and the new values in 14 to 25. Swapping the arguments would send them in
     * the wrong positions. Only the new entity is written back.
     */
    @Override
    protected String executePrU(Ly_param_boleto_cumul entidadeNova, Ly_param_boleto_cumul entidadeVelha) {
        if (!existeEP("a_APrU_LY_PARAM_BOLETO_CUMUL")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();

        String erro = "";
        // Twenty-five placeholders: the error text plus two blocks of twelve columns, each in the
        // order of getDefinicaoColunas.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PARAM_BOLETO_CUMUL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            // Old values, registered as input only, so the procedure cannot change the old entity.
            stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
            stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
            stmt.setBigDecimal(4, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
            stmt.setTimestamp(5, entidadeVelha.getDt_limite_enc() != null ? new java.sql.Timestamp(entidadeVelha.getDt_limite_enc().getTime()) : null);
            stmt.setTimestamp(6, entidadeVelha.getDt_venc_inicial() != null ? new java.sql.Timestamp(entidadeVelha.getDt_venc_inicial().getTime()) : null);
            stmt.setTimestamp(7, entidadeVelha.getDt_venc_1() != null ? new java.sql.Timestamp(entidadeVelha.getDt_venc_1().getTime()) : null);
            stmt.setTimestamp(8, entidadeVelha.getDt_venc_2() != null ? new java.sql.Timestamp(entidadeVelha.getDt_venc_2().getTime()) : null);
            stmt.setTimestamp(9, entidadeVelha.getDt_venc_3() != null ? new java.sql.Timestamp(entidadeVelha.getDt_venc_3().getTime()) : null);
            stmt.setTimestamp(10, entidadeVelha.getDt_venc_4() != null ? new java.sql.Timestamp(entidadeVelha.getDt_venc_4().getTime()) : null);
            stmt.setTimestamp(11, entidadeVelha.getDt_venc_5() != null ? new java.sql.Timestamp(entidadeVelha.getDt_venc_5().getTime()) : null);
            stmt.setBigDecimal(12, entidadeVelha.getQtde_regerar() != null ? new BigDecimal(entidadeVelha.getQtde_regerar()) : null);
            stmt.setBigDecimal(13, entidadeVelha.getNum_dias_regerar() != null ? new BigDecimal(entidadeVelha.getNum_dias_regerar()) : null);
            // New values; parameters 14 to 25 are registered as output below, so they travel both
            // ways.
            stmt.setBigDecimal(14, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
            stmt.setBigDecimal(15, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
            stmt.setBigDecimal(16, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
            stmt.setTimestamp(17, entidadeNova.getDt_limite_enc() != null ? new java.sql.Timestamp(entidadeNova.getDt_limite_enc().getTime()) : null);
            stmt.setTimestamp(18, entidadeNova.getDt_venc_inicial() != null ? new java.sql.Timestamp(entidadeNova.getDt_venc_inicial().getTime()) : null);
            stmt.setTimestamp(19, entidadeNova.getDt_venc_1() != null ? new java.sql.Timestamp(entidadeNova.getDt_venc_1().getTime()) : null);
            stmt.setTimestamp(20, entidadeNova.getDt_venc_2() != null ? new java.sql.Timestamp(entidadeNova.getDt_venc_2().getTime()) : null);
            stmt.setTimestamp(21, entidadeNova.getDt_venc_3() != null ? new java.sql.Timestamp(entidadeNova.getDt_venc_3().getTime()) : null);
            stmt.setTimestamp(22, entidadeNova.getDt_venc_4() != null ? new java.sql.Timestamp(entidadeNova.getDt_venc_4().getTime()) : null);
            stmt.setTimestamp(23, entidadeNova.getDt_venc_5() != null ? new java.sql.Timestamp(entidadeNova.getDt_venc_5().getTime()) : null);
            stmt.setBigDecimal(24, entidadeNova.getQtde_regerar() != null ? new BigDecimal(entidadeNova.getQtde_regerar()) : null);
            stmt.setBigDecimal(25, entidadeNova.getNum_dias_regerar() != null ? new BigDecimal(entidadeNova.getNum_dias_regerar()) : null);

            // Parameters 2 to 13 are left out on purpose, which keeps the old block input-only.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.NUMERIC);
            stmt.registerOutParameter(15, Types.NUMERIC);
            stmt.registerOutParameter(16, Types.NUMERIC);
            stmt.registerOutParameter(17, Types.TIMESTAMP);
            stmt.registerOutParameter(18, Types.TIMESTAMP);
            stmt.registerOutParameter(19, Types.TIMESTAMP);
            stmt.registerOutParameter(20, Types.TIMESTAMP);
            stmt.registerOutParameter(21, Types.TIMESTAMP);
            stmt.registerOutParameter(22, Types.TIMESTAMP);
            stmt.registerOutParameter(23, Types.TIMESTAMP);
            stmt.registerOutParameter(24, Types.NUMERIC);
            stmt.registerOutParameter(25, Types.NUMERIC);

            stmt.execute();

            erro = stmt.getString(1);

            // The new entity takes the procedure's output, with SQL NULL numerics becoming 0 as in
            // executePrI.
            entidadeNova.setChave(stmt.getLong(14));
            entidadeNova.setAno(stmt.getShort(15));
            entidadeNova.setPeriodo(stmt.getByte(16));
            entidadeNova.setDt_limite_enc(stmt.getTimestamp(17));
            entidadeNova.setDt_venc_inicial(stmt.getTimestamp(18));
            entidadeNova.setDt_venc_1(stmt.getTimestamp(19));
            entidadeNova.setDt_venc_2(stmt.getTimestamp(20));
            entidadeNova.setDt_venc_3(stmt.getTimestamp(21));
            entidadeNova.setDt_venc_4(stmt.getTimestamp(22));
            entidadeNova.setDt_venc_5(stmt.getTimestamp(23));
            entidadeNova.setQtde_regerar(stmt.getShort(24));
            entidadeNova.setNum_dias_regerar(stmt.getShort(25));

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
     * Calls a_APoU_LY_PARAM_BOLETO_CUMUL with the same old-then-new layout as executePrU, but
     * reads back only the error text, so neither entity changes.
     */
    @Override
    protected String executePoU(Ly_param_boleto_cumul entidadeNova, Ly_param_boleto_cumul entidadeVelha) {
        if (!existeEP("a_APoU_LY_PARAM_BOLETO_CUMUL")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();

        String erro = "";
        // The parameter count and order must match executePrU's call, since both send one block of
        // old values followed by one block of new values.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PARAM_BOLETO_CUMUL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
            stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
            stmt.setBigDecimal(4, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
            stmt.setTimestamp(5, entidadeVelha.getDt_limite_enc() != null ? new java.sql.Timestamp(entidadeVelha.getDt_limite_enc().getTime()) : null);
            stmt.setTimestamp(6, entidadeVelha.getDt_venc_inicial() != null ? new java.sql.Timestamp(entidadeVelha.getDt_venc_inicial().getTime()) : null);
            stmt.setTimestamp(7, entidadeVelha.getDt_venc_1() != null ? new java.sql.Timestamp(entidadeVelha.getDt_venc_1().getTime()) : null);
            stmt.setTimestamp(8, entidadeVelha.getDt_venc_2() != null ? new java.sql.Timestamp(entidadeVelha.getDt_venc_2().getTime()) : null);
            stmt.setTimestamp(9, entidadeVelha.getDt_venc_3() != null ? new java.sql.Timestamp(entidadeVelha.getDt_venc_3().getTime()) : null);
            stmt.setTimestamp(10, entidadeVelha.getDt_venc_4() != null ? new java.sql.Timestamp(entidadeVelha.getDt_venc_4().getTime()) : null);
            stmt.setTimestamp(11, entidadeVelha.getDt_venc_5() != null ? new java.sql.Timestamp(entidadeVelha.getDt_venc_5().getTime()) : null);
            stmt.setBigDecimal(12, entidadeVelha.getQtde_regerar() != null ? new BigDecimal(entidadeVelha.getQtde_regerar()) : null);
            stmt.setBigDecimal(13, entidadeVelha.getNum_dias_regerar() != null ? new BigDecimal(entidadeVelha.getNum_dias_regerar()) : null);
            stmt.setBigDecimal(14, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
            stmt.setBigDecimal(15, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
            stmt.setBigDecimal(16, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
            stmt.setTimestamp(17, entidadeNova.getDt_limite_enc() != null ? new java.sql.Timestamp(entidadeNova.getDt_limite_enc().getTime()) : null);
            stmt.setTimestamp(18, entidadeNova.getDt_venc_inicial() != null ? new java.sql.Timestamp(entidadeNova.getDt_venc_inicial().getTime()) : null);
            stmt.setTimestamp(19, entidadeNova.getDt_venc_1() != null ? new java.sql.Timestamp(entidadeNova.getDt_venc_1().getTime()) : null);
            stmt.setTimestamp(20, entidadeNova.getDt_venc_2() != null ? new java.sql.Timestamp(entidadeNova.getDt_venc_2().getTime()) : null);
            stmt.setTimestamp(21, entidadeNova.getDt_venc_3() != null ? new java.sql.Timestamp(entidadeNova.getDt_venc_3().getTime()) : null);
            stmt.setTimestamp(22, entidadeNova.getDt_venc_4() != null ? new java.sql.Timestamp(entidadeNova.getDt_venc_4().getTime()) : null);
            stmt.setTimestamp(23, entidadeNova.getDt_venc_5() != null ? new java.sql.Timestamp(entidadeNova.getDt_venc_5().getTime()) : null);
            stmt.setBigDecimal(24, entidadeNova.getQtde_regerar() != null ? new BigDecimal(entidadeNova.getQtde_regerar()) : null);
            stmt.setBigDecimal(25, entidadeNova.getNum_dias_regerar() != null ? new BigDecimal(entidadeNova.getNum_dias_regerar()) : null);

            // Only the error text is output here, so no entity is written back.
            stmt.registerOutParameter(1, Types.VARCHAR);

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
     * Calls a_APrD_LY_PARAM_BOLETO_CUMUL with the single entity in the same thirteen-parameter
     * in-out layout as executePrI, and copies the procedure's values back into that entity.
     */
    @Override
    protected String executePrD(Ly_param_boleto_cumul entidade) {
        if (!existeEP("a_APrD_LY_PARAM_BOLETO_CUMUL")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();

        String erro = "";
        // The layout matches executePrI: error text first, then the twelve columns in definition
        // order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PARAM_BOLETO_CUMUL(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
            stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
            stmt.setTimestamp(5, entidade.getDt_limite_enc() != null ? new java.sql.Timestamp(entidade.getDt_limite_enc().getTime()) : null);
            stmt.setTimestamp(6, entidade.getDt_venc_inicial() != null ? new java.sql.Timestamp(entidade.getDt_venc_inicial().getTime()) : null);
            stmt.setTimestamp(7, entidade.getDt_venc_1() != null ? new java.sql.Timestamp(entidade.getDt_venc_1().getTime()) : null);
            stmt.setTimestamp(8, entidade.getDt_venc_2() != null ? new java.sql.Timestamp(entidade.getDt_venc_2().getTime()) : null);
            stmt.setTimestamp(9, entidade.getDt_venc_3() != null ? new java.sql.Timestamp(entidade.getDt_venc_3().getTime()) : null);
            stmt.setTimestamp(10, entidade.getDt_venc_4() != null ? new java.sql.Timestamp(entidade.getDt_venc_4().getTime()) : null);
            stmt.setTimestamp(11, entidade.getDt_venc_5() != null ? new java.sql.Timestamp(entidade.getDt_venc_5().getTime()) : null);
            stmt.setBigDecimal(12, entidade.getQtde_regerar() != null ? new BigDecimal(entidade.getQtde_regerar()) : null);
            stmt.setBigDecimal(13, entidade.getNum_dias_regerar() != null ? new BigDecimal(entidade.getNum_dias_regerar()) : null);

            // Every position is output, so the entity's values can be replaced by the procedure
            // before control returns.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.TIMESTAMP);
            stmt.registerOutParameter(6, Types.TIMESTAMP);
            stmt.registerOutParameter(7, Types.TIMESTAMP);
            stmt.registerOutParameter(8, Types.TIMESTAMP);
            stmt.registerOutParameter(9, Types.TIMESTAMP);
            stmt.registerOutParameter(10, Types.TIMESTAMP);
            stmt.registerOutParameter(11, Types.TIMESTAMP);
            stmt.registerOutParameter(12, Types.NUMERIC);
            stmt.registerOutParameter(13, Types.NUMERIC);

            stmt.execute();

            erro = stmt.getString(1);

            // As in executePrI, numeric columns that come back as SQL NULL become 0, and dates
            // keep null.
            entidade.setChave(stmt.getLong(2));
            entidade.setAno(stmt.getShort(3));
            entidade.setPeriodo(stmt.getByte(4));
            entidade.setDt_limite_enc(stmt.getTimestamp(5));
            entidade.setDt_venc_inicial(stmt.getTimestamp(6));
            entidade.setDt_venc_1(stmt.getTimestamp(7));
            entidade.setDt_venc_2(stmt.getTimestamp(8));
            entidade.setDt_venc_3(stmt.getTimestamp(9));
            entidade.setDt_venc_4(stmt.getTimestamp(10));
            entidade.setDt_venc_5(stmt.getTimestamp(11));
            entidade.setQtde_regerar(stmt.getShort(12));
            entidade.setNum_dias_regerar(stmt.getShort(13));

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
     * Calls a_APoD_LY_PARAM_BOLETO_CUMUL with the entity's twelve column values and returns only
     * the procedure's error text. The entity is not modified.
     */
    @Override
    protected String executePoD(Ly_param_boleto_cumul entidade) {
        if (!existeEP("a_APoD_LY_PARAM_BOLETO_CUMUL")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();

        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PARAM_BOLETO_CUMUL(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
            stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
            stmt.setTimestamp(5, entidade.getDt_limite_enc() != null ? new java.sql.Timestamp(entidade.getDt_limite_enc().getTime()) : null);
            stmt.setTimestamp(6, entidade.getDt_venc_inicial() != null ? new java.sql.Timestamp(entidade.getDt_venc_inicial().getTime()) : null);
            stmt.setTimestamp(7, entidade.getDt_venc_1() != null ? new java.sql.Timestamp(entidade.getDt_venc_1().getTime()) : null);
            stmt.setTimestamp(8, entidade.getDt_venc_2() != null ? new java.sql.Timestamp(entidade.getDt_venc_2().getTime()) : null);
            stmt.setTimestamp(9, entidade.getDt_venc_3() != null ? new java.sql.Timestamp(entidade.getDt_venc_3().getTime()) : null);
            stmt.setTimestamp(10, entidade.getDt_venc_4() != null ? new java.sql.Timestamp(entidade.getDt_venc_4().getTime()) : null);
            stmt.setTimestamp(11, entidade.getDt_venc_5() != null ? new java.sql.Timestamp(entidade.getDt_venc_5().getTime()) : null);
            stmt.setBigDecimal(12, entidade.getQtde_regerar() != null ? new BigDecimal(entidade.getQtde_regerar()) : null);
            stmt.setBigDecimal(13, entidade.getNum_dias_regerar() != null ? new BigDecimal(entidade.getNum_dias_regerar()) : null);

            // Parameter 1 is the only output, so parameters 2 to 13 are sent but never read back.
            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);

        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }

        // null if the procedure left parameter 1 unset. SQL errors have already been turned into
        // TechneApplicationException above.
        return erro;
    }
}
