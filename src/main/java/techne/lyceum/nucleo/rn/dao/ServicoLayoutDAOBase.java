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
import techne.lyceum.nucleo.tabela.Ly_layout;

public abstract class ServicoLayoutDAOBase extends
        ServicoDAO<Ly_layout> {

    /**
     * Physical table name that the inherited ServicoDAO machinery operates on.
     */
    public String getTabela() {
        return "LY_LAYOUT";
    }

    /**
     * Builds a fresh list on each call, so callers may change it without affecting later calls.
     * Entries follow the same column order as the procedure parameters 2 to 7. The sizes here
     * match the limits enforced in validarTamanhoCampos, so a size change must be made in both
     * places.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        DataMap layout = new DataMap();
        layout.put("nomeColuna", "LAYOUT");
        layout.put("tipoColuna", "T_ALFASMALL");
        layout.put("tamanhoColuna", 15);
        listaColunas.add(layout);

        DataMap descricao = new DataMap();
        descricao.put("nomeColuna", "DESCRICAO");
        descricao.put("tipoColuna", "T_ALFAMEDIUM");
        descricao.put("tamanhoColuna", 50);
        listaColunas.add(descricao);

        // For numeric columns the size is a count of characters in the value's decimal text,
        // because that is how validarTamanhoCampos measures them.
        DataMap casas_decimais = new DataMap();
        casas_decimais.put("nomeColuna", "CASAS_DECIMAIS");
        casas_decimais.put("tipoColuna", "T_NUMERO_PEQUENO");
        casas_decimais.put("tamanhoColuna", 3);
        listaColunas.add(casas_decimais);

        DataMap formato_data = new DataMap();
        formato_data.put("nomeColuna", "FORMATO_DATA");
        formato_data.put("tipoColuna", "T_ALFASMALL");
        formato_data.put("tamanhoColuna", 15);
        listaColunas.add(formato_data);

        DataMap convenio = new DataMap();
        convenio.put("nomeColuna", "CONVENIO");
        convenio.put("tipoColuna", "T_CODIGO");
        convenio.put("tamanhoColuna", 20);
        listaColunas.add(convenio);

        DataMap seq_arquivo = new DataMap();
        seq_arquivo.put("nomeColuna", "SEQ_ARQUIVO");
        seq_arquivo.put("tipoColuna", "T_NUMERO");
        seq_arquivo.put("tamanhoColuna", 10);
        listaColunas.add(seq_arquivo);

        return listaColunas;
    }

    /**
     * Each known key is looked up in MensagemLyceum. A lookup that returns the key unchanged is
     * treated as having no translation, so the built-in default text is used instead. For example,
     * if the catalog has no entry for the layout-not-informed key, the method returns "Campo
     * layout não informado.". An unknown key skips every branch and is returned as-is, which means
     * a misspelled key surfaces to the user as the raw key.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_layout.cadastro.campo.layout.nao.informado")) {
            // Calls the lookup a second time on return rather than caching it; any new branch
            // added to this chain should follow the same compare-then-return shape.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo layout não informado."; 
        }else if (chave.equals("lyceum.ly_layout.cadastro.tamanho.campo.layout.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo layout não permitido."; 
        }else if (chave.equals("lyceum.ly_layout.cadastro.campo.descricao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo descricao não informado."; 
        }else if (chave.equals("lyceum.ly_layout.cadastro.tamanho.campo.descricao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo descricao não permitido."; 
        }else if (chave.equals("lyceum.ly_layout.cadastro.campo.casas_decimais.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo casas_decimais não informado."; 
        }else if (chave.equals("lyceum.ly_layout.cadastro.tamanho.campo.casas_decimais.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo casas_decimais não permitido."; 
        }else if (chave.equals("lyceum.ly_layout.cadastro.campo.formato_data.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo formato_data não informado."; 
        }else if (chave.equals("lyceum.ly_layout.cadastro.tamanho.campo.formato_data.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo formato_data não permitido."; 
        }else if (chave.equals("lyceum.ly_layout.cadastro.campo.convenio.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo convenio não informado."; 
        }else if (chave.equals("lyceum.ly_layout.cadastro.tamanho.campo.convenio.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo convenio não permitido."; 
        }else if (chave.equals("lyceum.ly_layout.cadastro.campo.seq_arquivo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo seq_arquivo não informado."; 
        }else if (chave.equals("lyceum.ly_layout.cadastro.tamanho.campo.seq_arquivo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo seq_arquivo não permitido."; 
        }else if (chave.equals("lyceum.ly_layout.cadastro.layout.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Layout não cadastrado."; 
        }else if (chave.equals("lyceum.ly_layout.cadastro.layout.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Layout já cadastrado."; 
        } else if (chave.equals("lyceum.ly_layout.cadastro.remocao.nao.permitida.existe.layout.associado.a.layoutregistros")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Layout associado a LayoutRegistros."; 
        } else if (chave.equals("lyceum.ly_layout.cadastro.alteracao.nao.permitida.existe.layout.associado.a.layoutregistros")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Layout associado a LayoutRegistros."; 
        }
        // Fallback for keys that no branch matches.
        return chave;
    }

    /**
     * Checks the fields in column order and throws on the first one that is null or empty, so only
     * one missing field is reported per call. All six columns are mandatory.
     * Validacoes.ehNullOuVazio receives both String and numeric getters, so it must accept either
     * type.
     */
    protected void validarNull(Ly_layout entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getLayout())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_layout.cadastro.campo.layout.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_layout.cadastro.campo.descricao.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getCasas_decimais())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_layout.cadastro.campo.casas_decimais.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getFormato_data())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_layout.cadastro.campo.formato_data.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getConvenio())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_layout.cadastro.campo.convenio.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getSeq_arquivo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_layout.cadastro.campo.seq_arquivo.nao.informado"));
        }
    }

    /**
     * Limits each field by character count. A null field is skipped here because validarNull
     * covers it. Numbers are measured through toString: casas_decimais 1000 gives "1000", which is
     * 4 characters, over 3, and throws; -99 gives "-99", which is 3 characters, and passes. So the
     * sign counts toward the limit.
     */
    protected void validarTamanhoCampos(Ly_layout entidade) {
        if (entidade.getLayout() != null && entidade.getLayout().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_layout.cadastro.tamanho.campo.layout.nao.permitido"));
        }
        if (entidade.getDescricao() != null && entidade.getDescricao().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_layout.cadastro.tamanho.campo.descricao.nao.permitido"));
        }
        if (entidade.getCasas_decimais() != null && entidade.getCasas_decimais().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_layout.cadastro.tamanho.campo.casas_decimais.nao.permitido"));
        }
        if (entidade.getFormato_data() != null && entidade.getFormato_data().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_layout.cadastro.tamanho.campo.formato_data.nao.permitido"));
        }
        if (entidade.getConvenio() != null && entidade.getConvenio().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_layout.cadastro.tamanho.campo.convenio.nao.permitido"));
        }
        // A seq_arquivo of 12345678901 has 11 digits and is rejected. The largest value accepted
        // is 9999999999.
        if (entidade.getSeq_arquivo() != null && entidade.getSeq_arquivo().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_layout.cadastro.tamanho.campo.seq_arquivo.nao.permitido"));
        }
    }

    /**
     * Chooses which entity images to check by operation. An insert has only a new image and a
     * removal only an old one; other operation values fall through without any check.
     */
    protected void validarCampos(Ly_layout entidadeVelha,
            Ly_layout entidadeNova, OperacaoDAO operacao) {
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
     * Confirms that the key exists or is absent according to the operation. Removal requires a
     * non-null key that exists in the repository. Update only rejects a non-null key that is
     * missing, so a null new key passes. Insert only rejects a non-null key that already exists.
     */
    protected void validarPrimaryKey(Ly_layout entidadeVelha,
            Ly_layout entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null
                    || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_layout.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_layout.cadastro.layout.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getPK() != null
                    && !getRepositorio().existePK(entidadeNova.getPK(), Ly_layout.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_layout.cadastro.layout.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // Here a null key skips the duplicate check, so an insert with no key is not rejected
            // by this method.
            if (entidadeNova.getPK() != null
                    && getRepositorio().existePK(entidadeNova.getPK(), Ly_layout.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_layout.cadastro.layout.ja.cadastrado"));
            }
        }
    }

    /**
     * Se existe um registro em LayoutRegistros com LayoutRegistros.layout =
     * Layout.layout
     */
    protected void validarReferenceFkLyLayoutRegistrosLyLayout(Ly_layout entidadeVelha, Ly_layout entidadeNova, OperacaoDAO operacao) {
        // Only removal is guarded. Updates pass this check even when registros reference the
        // layout.
        if (operacao == OperacaoDAO.REMOCAO) {
            // DISTINCT 1 keeps the result to a single row however many registros match, so the
            // check only asks whether any reference exists.
            String query = " SELECT DISTINCT 1 FROM LY_LAYOUT_REGISTROS WHERE " 
            		+ " LY_LAYOUT_REGISTROS.LAYOUT = :layout ";
            Map<String, Object> params = new HashMap<String, Object>();
            // The reference is matched on the old image's layout code, which is the key of the row
            // being removed.
            params.put("layout", entidadeVelha.getLayout());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is assembled from the lowercased operation text. It matches the remoção
                // entry in getErrorMessage only when that text lowercases to "remocao". Any other
                // text leaves the key unmatched, and the raw key becomes the message.
                throw new LyceumException(getErrorMessage("lyceum.ly_layout.cadastro." 
                        + operacao.toString().toLowerCase() + ".nao.permitida.existe.layout.associado.a.layoutregistros"));
            }
        }
    }

    /**
     * Single entry point for referential checks. New foreign-key checks for this table should be
     * chained here.
     */
    protected void validarReferencias(Ly_layout entidadeVelha, Ly_layout entidadeNova, OperacaoDAO operacao) {
    	validarReferenceFkLyLayoutRegistrosLyLayout(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Runs the pre-insert procedure when it exists. Parameter 1 is an output-only error text.
     * Parameters 2 to 7 carry the columns in and out. After execution the entity is overwritten
     * with the values the procedure returned, so the procedure can adjust the row before it is
     * inserted.
     */
    protected String executePrI(Ly_layout entidade) {
        if (!existeEP("a_APrI_LY_LAYOUT")) {
            return null;
        }
        // The connection comes from the repository and is not closed here. The try-with-resources
        // closes only the statement.
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_LAYOUT(?,?,?,?,?,?,?)}")) {
            // Slot 1 is sent as null and registered as output below; it is the channel through
            // which the procedure reports an error message.
            stmt.setString(1, null);

            stmt.setString(2, entidade.getLayout());
            stmt.setString(3, entidade.getDescricao());
            // casas_decimais is narrowed to short and seq_arquivo to long before wrapping in
            // BigDecimal, and each is bound as SQL NULL when the field is null.
            stmt.setBigDecimal(4, entidade.getCasas_decimais() != null ? new BigDecimal(entidade.getCasas_decimais().shortValue()) : null);
            stmt.setString(5, entidade.getFormato_data());
            stmt.setString(6, entidade.getConvenio());
            stmt.setBigDecimal(7, entidade.getSeq_arquivo() != null ? new BigDecimal(entidade.getSeq_arquivo().longValue()) : null);

            // Registering slots 2 to 7 as outputs after setting them makes them in-out parameters.
            // Their JDBC types must stay aligned with the setters: VARCHAR for text and NUMERIC
            // for the two numbers.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.NUMERIC);

            stmt.execute();
            erro = stmt.getString(1);

            // Every column is read back unconditionally, so whatever the procedure leaves in a
            // slot replaces the entity's value.
            entidade.setLayout(stmt.getString(2));
            entidade.setDescricao(stmt.getString(3));
            entidade.setCasas_decimais(stmt.getShort(4));
            entidade.setFormato_data(stmt.getString(5));
            entidade.setConvenio(stmt.getString(6));
            entidade.setSeq_arquivo(stmt.getLong(7));
            // The returned string is the procedure's error text. Interpreting it is left to the
            // caller.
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
     * Post-insert hook. It sends the same seven parameters as executePrI but registers only slot 1
     * as output, so the entity is not modified and only the error text is returned.
     */
    protected String executePoI(Ly_layout entidade) {
        if (!existeEP("a_APoI_LY_LAYOUT")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_LAYOUT(?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);

            stmt.setString(2, entidade.getLayout());
            stmt.setString(3, entidade.getDescricao());
            stmt.setBigDecimal(4, entidade.getCasas_decimais() != null ? new BigDecimal(entidade.getCasas_decimais().shortValue()) : null);
            stmt.setString(5, entidade.getFormato_data());
            stmt.setString(6, entidade.getConvenio());
            stmt.setBigDecimal(7, entidade.getSeq_arquivo() != null ? new BigDecimal(entidade.getSeq_arquivo().longValue()) : null);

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
     * Pre-update hook taking thirteen parameters. Slot 1 is the error text, slots 2 to 7 are the
     * old image sent as input only, and slots 8 to 13 are the new image sent in and read back.
     * Note the argument order: the new entity comes first in the Java signature, while the old
     * values come first in the procedure call.
     */
    protected String executePrU(Ly_layout entidadeNova, Ly_layout entidadeVelha) {
        if (!existeEP("a_APrU_LY_LAYOUT")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_LAYOUT(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);

            stmt.setString(2, entidadeVelha.getLayout());
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setBigDecimal(4, entidadeVelha.getCasas_decimais() != null ? new BigDecimal(entidadeVelha.getCasas_decimais().shortValue()) : null);
            stmt.setString(5, entidadeVelha.getFormato_data());
            stmt.setString(6, entidadeVelha.getConvenio());
            stmt.setBigDecimal(7, entidadeVelha.getSeq_arquivo() != null ? new BigDecimal(entidadeVelha.getSeq_arquivo().longValue()) : null);

            stmt.setString(8, entidadeNova.getLayout());
            stmt.setString(9, entidadeNova.getDescricao());
            stmt.setBigDecimal(10, entidadeNova.getCasas_decimais() != null ? new BigDecimal(entidadeNova.getCasas_decimais().shortValue()) : null);
            stmt.setString(11, entidadeNova.getFormato_data());
            stmt.setString(12, entidadeNova.getConvenio());
            stmt.setBigDecimal(13, entidadeNova.getSeq_arquivo() != null ? new BigDecimal(entidadeNova.getSeq_arquivo().longValue()) : null);

            // Only the error slot and the new-image slots are outputs. The old values cannot be
            // changed by the procedure.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.NUMERIC);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.NUMERIC);

            stmt.execute();
            erro = stmt.getString(1);

            // Values returned by the procedure replace the new image, so the update writes
            // whatever the procedure decided.
            entidadeNova.setLayout(stmt.getString(8));
            entidadeNova.setDescricao(stmt.getString(9));
            entidadeNova.setCasas_decimais(stmt.getShort(10));
            entidadeNova.setFormato_data(stmt.getString(11));
            entidadeNova.setConvenio(stmt.getString(12));
            entidadeNova.setSeq_arquivo(stmt.getLong(13));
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
     * Post-update hook. It binds the same old and new images as executePrU but reads back only the
     * error text, leaving both entities unchanged.
     */
    protected String executePoU(Ly_layout entidadeNova, Ly_layout entidadeVelha) {
        if (!existeEP("a_APoU_LY_LAYOUT")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_LAYOUT(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);

            stmt.setString(2, entidadeVelha.getLayout());
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setBigDecimal(4, entidadeVelha.getCasas_decimais() != null ? new BigDecimal(entidadeVelha.getCasas_decimais().shortValue()) : null);
            stmt.setString(5, entidadeVelha.getFormato_data());
            stmt.setString(6, entidadeVelha.getConvenio());
            stmt.setBigDecimal(7, entidadeVelha.getSeq_arquivo() != null ? new BigDecimal(entidadeVelha.getSeq_arquivo().longValue()) : null);

            stmt.setString(8, entidadeNova.getLayout());
            stmt.setString(9, entidadeNova.getDescricao());
            stmt.setBigDecimal(10, entidadeNova.getCasas_decimais() != null ? new BigDecimal(entidadeNova.getCasas_decimais().shortValue()) : null);
            stmt.setString(11, entidadeNova.getFormato_data());
            stmt.setString(12, entidadeNova.getConvenio());
            stmt.setBigDecimal(13, entidadeNova.getSeq_arquivo() != null ? new BigDecimal(entidadeNova.getSeq_arquivo().longValue()) : null);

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
     * Pre-delete hook using the same in-out layout as executePrI. The procedure's returned values
     * are copied into the entity being removed.
     */
    protected String executePrD(Ly_layout entidade) {
        if (!existeEP("a_APrD_LY_LAYOUT")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_LAYOUT(?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);

            stmt.setString(2, entidade.getLayout());
            stmt.setString(3, entidade.getDescricao());
            stmt.setBigDecimal(4, entidade.getCasas_decimais() != null ? new BigDecimal(entidade.getCasas_decimais().shortValue()) : null);
            stmt.setString(5, entidade.getFormato_data());
            stmt.setString(6, entidade.getConvenio());
            stmt.setBigDecimal(7, entidade.getSeq_arquivo() != null ? new BigDecimal(entidade.getSeq_arquivo().longValue()) : null);

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.NUMERIC);

            stmt.execute();
            erro = stmt.getString(1);

            entidade.setLayout(stmt.getString(2));
            entidade.setDescricao(stmt.getString(3));
            entidade.setCasas_decimais(stmt.getShort(4));
            entidade.setFormato_data(stmt.getString(5));
            entidade.setConvenio(stmt.getString(6));
            entidade.setSeq_arquivo(stmt.getLong(7));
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
     * Post-delete hook. It passes the removed row's six columns as input only and returns the
     * procedure's error text, or null when the procedure does not exist.
     */
    protected String executePoD(Ly_layout entidade) {
        if (!existeEP("a_APoD_LY_LAYOUT")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_LAYOUT(?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);

            stmt.setString(2, entidade.getLayout());
            stmt.setString(3, entidade.getDescricao());
            stmt.setBigDecimal(4, entidade.getCasas_decimais() != null ? new BigDecimal(entidade.getCasas_decimais().shortValue()) : null);
            stmt.setString(5, entidade.getFormato_data());
            stmt.setString(6, entidade.getConvenio());
            stmt.setBigDecimal(7, entidade.getSeq_arquivo() != null ? new BigDecimal(entidade.getSeq_arquivo().longValue()) : null);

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
