/*
 * Describes and guards rows of the LY_FLEX_FIELDS table for the generic ServicoDAO machinery,
 * using the Ly_flex_fields entity. getDefinicaoColunas gives the column layout, and
 * getErrorMessage turns message keys into text, using a built-in Portuguese fallback when
 * MensagemLyceum has no entry. validarCampos and validarPrimaryKey reject rows that lack required
 * fields, are too long, or whose key is missing from the repository. The six execute* overrides
 * each call an optional stored procedure named after the table, but only if existeEP reports that
 * it exists. They send the entity's thirteen columns in a fixed order and return the procedure's
 * first output parameter. When ServicoDAO invokes these overrides is decided by the superclass.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_flex_fields;

/**
 * Abstract base bound to Ly_flex_fields; everything here depends only on the entity's getters and
 * setters and on the repository and existeEP inherited from ServicoDAO.
 */
public abstract class ServicoFlexFieldsDAOBase extends ServicoDAO<Ly_flex_fields> {
    /**
     * Physical table name; the stored procedure names below embed the same upper-case name.
     */
    public String getTabela() {
        return "LY_FLEX_FIELDS";
    }

    /**
     * Builds a new list on every call, so callers may modify it freely; the order ID_FLEX_FIELDS,
     * TABELA, FLEX_FIELD … COL_DESCR is the same order the procedures below use for parameters 2
     * to 14.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        // Each column is a DataMap with nomeColuna, tipoColuna and tamanhoColuna; the sizes
        // declared here (10, 100, 4000) are the limits validarTamanhoCampos enforces.
        DataMap id_flex_fields = new DataMap();
        id_flex_fields.put("nomeColuna", "ID_FLEX_FIELDS");
        id_flex_fields.put("tipoColuna", "T_NUMERO");
        id_flex_fields.put("tamanhoColuna", 10);
        listaColunas.add(id_flex_fields);

        DataMap tabela = new DataMap();
        tabela.put("nomeColuna", "TABELA");
        tabela.put("tipoColuna", "T_ALFALARGE");
        tabela.put("tamanhoColuna", 100);
        listaColunas.add(tabela);

        DataMap flex_field = new DataMap();
        flex_field.put("nomeColuna", "FLEX_FIELD");
        flex_field.put("tipoColuna", "T_ALFALARGE");
        flex_field.put("tamanhoColuna", 100);
        listaColunas.add(flex_field);

        DataMap ordem_tela = new DataMap();
        ordem_tela.put("nomeColuna", "ORDEM_TELA");
        ordem_tela.put("tipoColuna", "T_ALFALARGE");
        ordem_tela.put("tamanhoColuna", 100);
        listaColunas.add(ordem_tela);

        DataMap descricao_tela = new DataMap();
        descricao_tela.put("nomeColuna", "DESCRICAO_TELA");
        descricao_tela.put("tipoColuna", "T_ALFALARGE");
        descricao_tela.put("tamanhoColuna", 100);
        listaColunas.add(descricao_tela);

        DataMap tipo_dado = new DataMap();
        tipo_dado.put("nomeColuna", "TIPO_DADO");
        tipo_dado.put("tipoColuna", "T_ALFALARGE");
        tipo_dado.put("tamanhoColuna", 100);
        listaColunas.add(tipo_dado);

        DataMap tamanho = new DataMap();
        tamanho.put("nomeColuna", "TAMANHO");
        tamanho.put("tipoColuna", "T_ALFALARGE");
        tamanho.put("tamanhoColuna", 100);
        listaColunas.add(tamanho);

        DataMap nr_decimais = new DataMap();
        nr_decimais.put("nomeColuna", "NR_DECIMAIS");
        nr_decimais.put("tipoColuna", "T_ALFALARGE");
        nr_decimais.put("tamanhoColuna", 100);
        listaColunas.add(nr_decimais);

        DataMap valor_minimo = new DataMap();
        valor_minimo.put("nomeColuna", "VALOR_MINIMO");
        valor_minimo.put("tipoColuna", "T_ALFALARGE");
        valor_minimo.put("tamanhoColuna", 100);
        listaColunas.add(valor_minimo);

        DataMap valor_maximo = new DataMap();
        valor_maximo.put("nomeColuna", "VALOR_MAXIMO");
        valor_maximo.put("tipoColuna", "T_ALFALARGE");
        valor_maximo.put("tamanhoColuna", 100);
        listaColunas.add(valor_maximo);

        // Only column typed "varchar" instead of T_ALFALARGE, and the only one allowed 4000
        // characters; every other text column is capped at 100.
        DataMap sql_lista_valores = new DataMap();
        sql_lista_valores.put("nomeColuna", "SQL_LISTA_VALORES");
        sql_lista_valores.put("tipoColuna", "varchar");
        sql_lista_valores.put("tamanhoColuna", 4000);
        listaColunas.add(sql_lista_valores);

        DataMap col_valor = new DataMap();
        col_valor.put("nomeColuna", "COL_VALOR");
        col_valor.put("tipoColuna", "T_ALFALARGE");
        col_valor.put("tamanhoColuna", 100);
        listaColunas.add(col_valor);

        DataMap col_descr = new DataMap();
        col_descr.put("nomeColuna", "COL_DESCR");
        col_descr.put("tipoColuna", "T_ALFALARGE");
        col_descr.put("tamanhoColuna", 100);
        listaColunas.add(col_descr);

        // Thirteen entries, one per entity column, and none is flagged as key or required here;
        // those rules live in validarNull and validarPrimaryKey.
        return listaColunas;
    }

    /**
     * Resolves a message key in two steps: the branch is picked by exact string match, then
     * MensagemLyceum is consulted. A null key throws NullPointerException at the first equals.
     */
    public String getErrorMessage(String chave) {
        // Each branch uses the lookup result only when it differs from the key itself. If
        // MensagemLyceum.get echoes the key back, the hard-coded default text below is returned
        // instead.
        if (chave.equals("lyceum.ly_flex_fields.cadastro.campo.id_flex_fields.nao.informado")) {
            // MensagemLyceum.get is called twice per hit, once to compare and once to return, so
            // both calls must give the same result for the comparison to mean anything.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo id_flex_fields não informado.";
            }
        } else if (chave.equals("lyceum.ly_flex_fields.cadastro.tamanho.campo.id_flex_fields.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo id_flex_fields não permitido.";
            }
        } else if (chave.equals("lyceum.ly_flex_fields.cadastro.campo.tabela.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo tabela não informado.";
            }
        } else if (chave.equals("lyceum.ly_flex_fields.cadastro.tamanho.campo.tabela.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo tabela não permitido.";
            }
        } else if (chave.equals("lyceum.ly_flex_fields.cadastro.campo.flex_field.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo flex_field não informado.";
            }
        } else if (chave.equals("lyceum.ly_flex_fields.cadastro.tamanho.campo.flex_field.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo flex_field não permitido.";
            }
        } else if (chave.equals("lyceum.ly_flex_fields.cadastro.tamanho.campo.ordem_tela.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ordem_tela não permitido.";
            }
        } else if (chave.equals("lyceum.ly_flex_fields.cadastro.tamanho.campo.descricao_tela.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo descricao_tela não permitido.";
            }
        } else if (chave.equals("lyceum.ly_flex_fields.cadastro.tamanho.campo.tipo_dado.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo tipo_dado não permitido.";
            }
        } else if (chave.equals("lyceum.ly_flex_fields.cadastro.tamanho.campo.tamanho.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo tamanho não permitido.";
            }
        } else if (chave.equals("lyceum.ly_flex_fields.cadastro.tamanho.campo.nr_decimais.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo nr_decimais não permitido.";
            }
        } else if (chave.equals("lyceum.ly_flex_fields.cadastro.tamanho.campo.valor_minimo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo valor_minimo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_flex_fields.cadastro.tamanho.campo.valor_maximo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo valor_maximo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_flex_fields.cadastro.tamanho.campo.sql_lista_valores.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo sql_lista_valores não permitido.";
            }
        } else if (chave.equals("lyceum.ly_flex_fields.cadastro.tamanho.campo.col_valor.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo col_valor não permitido.";
            }
        } else if (chave.equals("lyceum.ly_flex_fields.cadastro.tamanho.campo.col_descr.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo col_descr não permitido.";
            }
        } else if (chave.equals("lyceum.ly_flex_fields.cadastro.flexfields.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "FlexFields não cadastrado.";
            }
        } else {
            // The last known key is handled inside the final else; it gets the same treatment as
            // the others, with its own default text.
            if (chave.equals("lyceum.ly_flex_fields.cadastro.flexfields.ja.cadastrado")) {
                if (!chave.equals(MensagemLyceum.get(chave))) {
                    return MensagemLyceum.get(chave);
                } else {
                    return "FlexFields já cadastrado.";
                }
            }
        }
        // Reached for any key not matched above; the key itself is returned unchanged, so an
        // unknown key shows up as the raw dotted string in the LyceumException text.
        return chave;
    }

    /**
     * Required-field check that stops at the first failure: id (only when validaIdentity is true),
     * then tabela, then flex_field. The other ten columns may be null or empty.
     */
    protected void validarNull(Ly_flex_fields entidade, boolean validaIdentity) {
        // The id test is skipped when validaIdentity is false, which is how an insert can pass
        // with no id yet. For removal and alteration the caller passes true.
        if (Validacoes.ehNullOuVazio(entidade.getId_flex_fields()) && validaIdentity) {
            throw new LyceumException(getErrorMessage("lyceum.ly_flex_fields.cadastro.campo.id_flex_fields.nao.informado"));
        }

        // Validacoes.ehNullOuVazio treats null and empty alike, so an empty TABELA string is
        // rejected just like a missing one.
        if (Validacoes.ehNullOuVazio(entidade.getTabela())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_flex_fields.cadastro.campo.tabela.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getFlex_field())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_flex_fields.cadastro.campo.flex_field.nao.informado"));
        }

    }

    /**
     * Length checks in column order, throwing on the first column that exceeds its size from
     * getDefinicaoColunas. Null values are skipped, so an all-null entity passes here and relies
     * on validarNull for the required ones.
     */
    protected void validarTamanhoCampos(Ly_flex_fields entidade) {
        // The id is measured by the length of its toString, so 12345678901 (11 characters) fails
        // while 1234567890 (10) passes. A minus sign counts as one of the ten characters.
        if (entidade.getId_flex_fields() != null && entidade.getId_flex_fields().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_flex_fields.cadastro.tamanho.campo.id_flex_fields.nao.permitido"));
        }

        // String.length counts UTF-16 units, not bytes, so the 100 limit is on characters as Java
        // sees them.
        if (entidade.getTabela() != null && entidade.getTabela().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_flex_fields.cadastro.tamanho.campo.tabela.nao.permitido"));
        }

        if (entidade.getFlex_field() != null && entidade.getFlex_field().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_flex_fields.cadastro.tamanho.campo.flex_field.nao.permitido"));
        }

        if (entidade.getOrdem_tela() != null && entidade.getOrdem_tela().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_flex_fields.cadastro.tamanho.campo.ordem_tela.nao.permitido"));
        }

        if (entidade.getDescricao_tela() != null && entidade.getDescricao_tela().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_flex_fields.cadastro.tamanho.campo.descricao_tela.nao.permitido"));
        }

        if (entidade.getTipo_dado() != null && entidade.getTipo_dado().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_flex_fields.cadastro.tamanho.campo.tipo_dado.nao.permitido"));
        }

        if (entidade.getTamanho() != null && entidade.getTamanho().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_flex_fields.cadastro.tamanho.campo.tamanho.nao.permitido"));
        }

        if (entidade.getNr_decimais() != null && entidade.getNr_decimais().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_flex_fields.cadastro.tamanho.campo.nr_decimais.nao.permitido"));
        }

        if (entidade.getValor_minimo() != null && entidade.getValor_minimo().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_flex_fields.cadastro.tamanho.campo.valor_minimo.nao.permitido"));
        }

        if (entidade.getValor_maximo() != null && entidade.getValor_maximo().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_flex_fields.cadastro.tamanho.campo.valor_maximo.nao.permitido"));
        }

        // The one larger limit: SQL_LISTA_VALORES may hold up to 4000 characters, matching its
        // "varchar" 4000 definition.
        if (entidade.getSql_lista_valores() != null && entidade.getSql_lista_valores().length() > 4000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_flex_fields.cadastro.tamanho.campo.sql_lista_valores.nao.permitido"));
        }

        if (entidade.getCol_valor() != null && entidade.getCol_valor().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_flex_fields.cadastro.tamanho.campo.col_valor.nao.permitido"));
        }

        if (entidade.getCol_descr() != null && entidade.getCol_descr().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_flex_fields.cadastro.tamanho.campo.col_descr.nao.permitido"));
        }
    }

    /**
     * Chooses which entity snapshot to validate by operation. Any other OperacaoDAO value falls
     * through without validating anything.
     */
    @Override
    protected void validarCampos(final Ly_flex_fields entidadeVelha, final Ly_flex_fields entidadeNova,
        final OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {

            // On insert only the new entity exists, and its id is not required (false), so a row
            // may arrive without ID_FLEX_FIELDS.
            validarNull(entidadeNova, false);

            validarTamanhoCampos(entidadeNova);

        } else if (operacao == OperacaoDAO.REMOCAO) {

            // On removal only the old entity is validated, and its id must be present because the
            // row has to be identified.
            validarNull(entidadeVelha, true);

            validarTamanhoCampos(entidadeVelha);

        } else if (operacao == OperacaoDAO.ALTERACAO) {

            // On alteration the new entity is checked first, so an error in the incoming data is
            // reported before any error in the stored one; both must carry an id.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);

            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);

        }
    }

    /**
     * Existence check of the key in the repository; insert is not handled here, so no
     * duplicate-key test runs in this method.
     */
    @Override
    protected void validarPrimaryKey(Ly_flex_fields entidadeVelha, Ly_flex_fields entidadeNova,
        OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {

            // For removal a null PK is rejected outright, and a non-null PK must exist in the
            // repository; both cases raise the same "not registered" message.
            if ((entidadeVelha.getPK() == null) ||
                    !(getRepositorio().existePK(entidadeVelha.getPK(), Ly_flex_fields.class))) {
                throw new LyceumException(getErrorMessage(
                        "lyceum.ly_flex_fields.cadastro.flexfields.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {

            // For alteration the check runs only when the new PK is non-null, so a null PK on the
            // new entity passes this method without any repository lookup.
            if ((entidadeNova.getPK() != null) &&
                    !(getRepositorio().existePK(entidadeNova.getPK(), Ly_flex_fields.class))) {
                throw new LyceumException(getErrorMessage(
                        "lyceum.ly_flex_fields.cadastro.flexfields.nao.cadastrado"));
            }
        }
    }

    /**
     * Calls a_APrI_LY_FLEX_FIELDS with the entity's thirteen columns as in/out parameters, then
     * copies every returned value back into the same entity, so the procedure can rewrite the row
     * before it is used.
     */
    @Override
    protected String executePrI(Ly_flex_fields entidade) {
        // When the procedure is not present the hook does nothing and returns null, which leaves
        // the entity untouched.
        if (!existeEP("a_APrI_LY_FLEX_FIELDS")) {
            return null;
        }

        // The connection belongs to the repository; only the CallableStatement is closed by
        // try-with-resources, so the connection stays open for the surrounding work.
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Fourteen placeholders: parameter 1 carries the error text, and parameters 2 to 14 follow
        // the column order of getDefinicaoColunas.
        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APrI_LY_FLEX_FIELDS(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Parameter 1 is sent as SQL NULL on input and registered as VARCHAR output below, so
            // the procedure starts with no error text.
            stmt.setString(1, null);
            // The id is passed as BigDecimal to match the NUMERIC registration; a null id is sent
            // as SQL NULL.
            stmt.setBigDecimal(2,
                (entidade.getId_flex_fields() != null) ? new BigDecimal(entidade.getId_flex_fields()) : null);
            stmt.setString(3, entidade.getTabela());
            stmt.setString(4, entidade.getFlex_field());
            stmt.setString(5, entidade.getOrdem_tela());
            stmt.setString(6, entidade.getDescricao_tela());
            stmt.setString(7, entidade.getTipo_dado());
            stmt.setString(8, entidade.getTamanho());
            stmt.setString(9, entidade.getNr_decimais());
            stmt.setString(10, entidade.getValor_minimo());
            stmt.setString(11, entidade.getValor_maximo());
            stmt.setString(12, entidade.getSql_lista_valores());
            stmt.setString(13, entidade.getCol_valor());
            stmt.setString(14, entidade.getCol_descr());
            // Registering every parameter as output is what lets the procedure hand back changed
            // values; the JDBC types match the inputs (NUMERIC for the id, VARCHAR for the rest).
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.execute();

            // The error text is read first; whatever the procedure put in parameter 1, including
            // null, becomes the return value.
            erro = stmt.getString(1);
            // getLong returns 0 when the procedure leaves the id as SQL NULL, so an entity sent
            // with a null id comes back holding 0 rather than null.
            entidade.setId_flex_fields(stmt.getLong(2));
            entidade.setTabela(stmt.getString(3));
            entidade.setFlex_field(stmt.getString(4));
            entidade.setOrdem_tela(stmt.getString(5));
            entidade.setDescricao_tela(stmt.getString(6));
            entidade.setTipo_dado(stmt.getString(7));
            entidade.setTamanho(stmt.getString(8));
            entidade.setNr_decimais(stmt.getString(9));
            entidade.setValor_minimo(stmt.getString(10));
            entidade.setValor_maximo(stmt.getString(11));
            entidade.setSql_lista_valores(stmt.getString(12));
            entidade.setCol_valor(stmt.getString(13));
            entidade.setCol_descr(stmt.getString(14));

            // The entity has already been overwritten when this returns, even if erro is
            // non-empty, so callers see the procedure's values either way.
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
     * Calls a_APoI_LY_FLEX_FIELDS with the same fourteen parameters as executePrI, but only
     * parameter 1 is read back, so the entity is not modified.
     */
    @Override
    protected String executePoI(Ly_flex_fields entidade) {
        // A missing procedure makes this a no-op returning null.
        if (!existeEP("a_APoI_LY_FLEX_FIELDS")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APoI_LY_FLEX_FIELDS(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Parameter 1 starts as SQL NULL and is the only output; parameters 2 to 14 are
            // input-only here.
            stmt.setString(1, null);
            stmt.setBigDecimal(2,
                (entidade.getId_flex_fields() != null) ? new BigDecimal(entidade.getId_flex_fields()) : null);
            stmt.setString(3, entidade.getTabela());
            stmt.setString(4, entidade.getFlex_field());
            stmt.setString(5, entidade.getOrdem_tela());
            stmt.setString(6, entidade.getDescricao_tela());
            stmt.setString(7, entidade.getTipo_dado());
            stmt.setString(8, entidade.getTamanho());
            stmt.setString(9, entidade.getNr_decimais());
            stmt.setString(10, entidade.getValor_minimo());
            stmt.setString(11, entidade.getValor_maximo());
            stmt.setString(12, entidade.getSql_lista_valores());
            stmt.setString(13, entidade.getCol_valor());
            stmt.setString(14, entidade.getCol_descr());
            // Only the error slot is registered, so the procedure's changes to the other
            // parameters are not visible to Java.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();

            // Returns the procedure's error text, or null if it set none.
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
     * Calls a_APrU_LY_FLEX_FIELDS with the old row in parameters 2 to 14 and the new row in 15 to
     * 27, then copies 15 to 27 back into entidadeNova. Note the argument order: new entity first,
     * old entity second.
     */
    @Override
    protected String executePrU(Ly_flex_fields entidadeNova, Ly_flex_fields entidadeVelha) {
        // No procedure means no call, no changes to either entity and a null result.
        if (!existeEP("a_APrU_LY_FLEX_FIELDS")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Twenty-seven placeholders: 1 for the error text plus 13 for the old row plus 13 for the
        // new row, each block in getDefinicaoColunas order.
        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APrU_LY_FLEX_FIELDS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Error slot starts as SQL NULL and is read back after execute.
            stmt.setString(1, null);
            // Old-row values (2 to 14) are input-only; they are never registered as outputs, so
            // the procedure cannot change entidadeVelha.
            stmt.setBigDecimal(2,
                (entidadeVelha.getId_flex_fields() != null) ? new BigDecimal(entidadeVelha.getId_flex_fields())
                                                            : null);
            stmt.setString(3, entidadeVelha.getTabela());
            stmt.setString(4, entidadeVelha.getFlex_field());
            stmt.setString(5, entidadeVelha.getOrdem_tela());
            stmt.setString(6, entidadeVelha.getDescricao_tela());
            stmt.setString(7, entidadeVelha.getTipo_dado());
            stmt.setString(8, entidadeVelha.getTamanho());
            stmt.setString(9, entidadeVelha.getNr_decimais());
            stmt.setString(10, entidadeVelha.getValor_minimo());
            stmt.setString(11, entidadeVelha.getValor_maximo());
            stmt.setString(12, entidadeVelha.getSql_lista_valores());
            stmt.setString(13, entidadeVelha.getCol_valor());
            stmt.setString(14, entidadeVelha.getCol_descr());
            // New-row id at 15 mirrors the old id at 2: BigDecimal when present, SQL NULL
            // otherwise.
            stmt.setBigDecimal(15,
                (entidadeNova.getId_flex_fields() != null) ? new BigDecimal(entidadeNova.getId_flex_fields())
                                                           : null);
            stmt.setString(16, entidadeNova.getTabela());
            stmt.setString(17, entidadeNova.getFlex_field());
            stmt.setString(18, entidadeNova.getOrdem_tela());
            stmt.setString(19, entidadeNova.getDescricao_tela());
            stmt.setString(20, entidadeNova.getTipo_dado());
            stmt.setString(21, entidadeNova.getTamanho());
            stmt.setString(22, entidadeNova.getNr_decimais());
            stmt.setString(23, entidadeNova.getValor_minimo());
            stmt.setString(24, entidadeNova.getValor_maximo());
            stmt.setString(25, entidadeNova.getSql_lista_valores());
            stmt.setString(26, entidadeNova.getCol_valor());
            stmt.setString(27, entidadeNova.getCol_descr());
            // Outputs are registered for 1 and for the whole new-row block 15 to 27, which is the
            // only part read back.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(15, Types.NUMERIC);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.registerOutParameter(18, Types.VARCHAR);
            stmt.registerOutParameter(19, Types.VARCHAR);
            stmt.registerOutParameter(20, Types.VARCHAR);
            stmt.registerOutParameter(21, Types.VARCHAR);
            stmt.registerOutParameter(22, Types.VARCHAR);
            stmt.registerOutParameter(23, Types.VARCHAR);
            stmt.registerOutParameter(24, Types.VARCHAR);
            stmt.registerOutParameter(25, Types.VARCHAR);
            stmt.registerOutParameter(26, Types.VARCHAR);
            stmt.registerOutParameter(27, Types.VARCHAR);
            stmt.execute();

            erro = stmt.getString(1);
            // As with the insert hook, getLong turns a NULL id into 0 on entidadeNova.
            entidadeNova.setId_flex_fields(stmt.getLong(15));
            entidadeNova.setTabela(stmt.getString(16));
            entidadeNova.setFlex_field(stmt.getString(17));
            entidadeNova.setOrdem_tela(stmt.getString(18));
            entidadeNova.setDescricao_tela(stmt.getString(19));
            entidadeNova.setTipo_dado(stmt.getString(20));
            entidadeNova.setTamanho(stmt.getString(21));
            entidadeNova.setNr_decimais(stmt.getString(22));
            entidadeNova.setValor_minimo(stmt.getString(23));
            entidadeNova.setValor_maximo(stmt.getString(24));
            entidadeNova.setSql_lista_valores(stmt.getString(25));
            entidadeNova.setCol_valor(stmt.getString(26));
            entidadeNova.setCol_descr(stmt.getString(27));

            // entidadeNova already holds the procedure's values when the error text is returned.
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
     * Calls a_APoU_LY_FLEX_FIELDS with the same 27-parameter layout as executePrU, old row then
     * new row, but reads back only the error text.
     */
    @Override
    protected String executePoU(Ly_flex_fields entidadeNova, Ly_flex_fields entidadeVelha) {
        if (!existeEP("a_APoU_LY_FLEX_FIELDS")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // The parameter order must match executePrU's layout, or the procedure receives old and
        // new values in the wrong slots.
        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APoU_LY_FLEX_FIELDS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2,
                (entidadeVelha.getId_flex_fields() != null) ? new BigDecimal(entidadeVelha.getId_flex_fields())
                                                            : null);
            stmt.setString(3, entidadeVelha.getTabela());
            stmt.setString(4, entidadeVelha.getFlex_field());
            stmt.setString(5, entidadeVelha.getOrdem_tela());
            stmt.setString(6, entidadeVelha.getDescricao_tela());
            stmt.setString(7, entidadeVelha.getTipo_dado());
            stmt.setString(8, entidadeVelha.getTamanho());
            stmt.setString(9, entidadeVelha.getNr_decimais());
            stmt.setString(10, entidadeVelha.getValor_minimo());
            stmt.setString(11, entidadeVelha.getValor_maximo());
            stmt.setString(12, entidadeVelha.getSql_lista_valores());
            stmt.setString(13, entidadeVelha.getCol_valor());
            stmt.setString(14, entidadeVelha.getCol_descr());
            stmt.setBigDecimal(15,
                (entidadeNova.getId_flex_fields() != null) ? new BigDecimal(entidadeNova.getId_flex_fields())
                                                           : null);
            stmt.setString(16, entidadeNova.getTabela());
            stmt.setString(17, entidadeNova.getFlex_field());
            stmt.setString(18, entidadeNova.getOrdem_tela());
            stmt.setString(19, entidadeNova.getDescricao_tela());
            stmt.setString(20, entidadeNova.getTipo_dado());
            stmt.setString(21, entidadeNova.getTamanho());
            stmt.setString(22, entidadeNova.getNr_decimais());
            stmt.setString(23, entidadeNova.getValor_minimo());
            stmt.setString(24, entidadeNova.getValor_maximo());
            stmt.setString(25, entidadeNova.getSql_lista_valores());
            stmt.setString(26, entidadeNova.getCol_valor());
            stmt.setString(27, entidadeNova.getCol_descr());
            // Only parameter 1 is an output, so neither entity is changed by this call.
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

    /**
     * Calls a_APrD_LY_FLEX_FIELDS with the row being removed as fourteen in/out parameters and
     * writes all returned values back into that entity, the same pattern as executePrI.
     */
    @Override
    protected String executePrD(Ly_flex_fields entidade) {
        // A missing procedure leaves the entity as it was and returns null.
        if (!existeEP("a_APrD_LY_FLEX_FIELDS")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Same fourteen-parameter layout as the insert hooks: error text, then the thirteen
        // columns.
        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APrD_LY_FLEX_FIELDS(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2,
                (entidade.getId_flex_fields() != null) ? new BigDecimal(entidade.getId_flex_fields()) : null);
            stmt.setString(3, entidade.getTabela());
            stmt.setString(4, entidade.getFlex_field());
            stmt.setString(5, entidade.getOrdem_tela());
            stmt.setString(6, entidade.getDescricao_tela());
            stmt.setString(7, entidade.getTipo_dado());
            stmt.setString(8, entidade.getTamanho());
            stmt.setString(9, entidade.getNr_decimais());
            stmt.setString(10, entidade.getValor_minimo());
            stmt.setString(11, entidade.getValor_maximo());
            stmt.setString(12, entidade.getSql_lista_valores());
            stmt.setString(13, entidade.getCol_valor());
            stmt.setString(14, entidade.getCol_descr());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.execute();

            erro = stmt.getString(1);
            // The returned values replace the entity's fields; a NULL id comes back as 0 through
            // getLong.
            entidade.setId_flex_fields(stmt.getLong(2));
            entidade.setTabela(stmt.getString(3));
            entidade.setFlex_field(stmt.getString(4));
            entidade.setOrdem_tela(stmt.getString(5));
            entidade.setDescricao_tela(stmt.getString(6));
            entidade.setTipo_dado(stmt.getString(7));
            entidade.setTamanho(stmt.getString(8));
            entidade.setNr_decimais(stmt.getString(9));
            entidade.setValor_minimo(stmt.getString(10));
            entidade.setValor_maximo(stmt.getString(11));
            entidade.setSql_lista_valores(stmt.getString(12));
            entidade.setCol_valor(stmt.getString(13));
            entidade.setCol_descr(stmt.getString(14));

            // The error text is returned after the entity has been overwritten.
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
     * Calls a_APoD_LY_FLEX_FIELDS with the removed row's values and returns only its error text,
     * leaving the entity unchanged.
     */
    @Override
    protected String executePoD(Ly_flex_fields entidade) {
        if (!existeEP("a_APoD_LY_FLEX_FIELDS")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Same parameter layout as executePrD, kept in step so the procedure sees the columns in
        // the same positions.
        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APoD_LY_FLEX_FIELDS(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2,
                (entidade.getId_flex_fields() != null) ? new BigDecimal(entidade.getId_flex_fields()) : null);
            stmt.setString(3, entidade.getTabela());
            stmt.setString(4, entidade.getFlex_field());
            stmt.setString(5, entidade.getOrdem_tela());
            stmt.setString(6, entidade.getDescricao_tela());
            stmt.setString(7, entidade.getTipo_dado());
            stmt.setString(8, entidade.getTamanho());
            stmt.setString(9, entidade.getNr_decimais());
            stmt.setString(10, entidade.getValor_minimo());
            stmt.setString(11, entidade.getValor_maximo());
            stmt.setString(12, entidade.getSql_lista_valores());
            stmt.setString(13, entidade.getCol_valor());
            stmt.setString(14, entidade.getCol_descr());
            // Only the error slot is registered as output; the other thirteen values are
            // input-only.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();

            // Null here means the procedure reported no error text.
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
