/*
 * Supplies the table name, column metadata, field checks, key checks, dependent-row checks and
 * stored-procedure calls for rows of LY_DETALHAMENTO_CRED, as concrete overrides of the generic
 * ServicoDAO. validarCampos, validarPrimaryKey and validarReferencias each branch on the
 * OperacaoDAO value, so insertion, removal and alteration apply different rules to the old and new
 * entities. Every failed check throws LyceumException with text resolved by getErrorMessage, which
 * prefers a MensagemLyceum entry and falls back to a built-in Portuguese sentence. executePrI,
 * executePrU and executePrD read the procedure's outputs back into an entity, while executePoI,
 * executePoU and executePoD read back only the error string.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_detalhamento_cred;

/**
 * Abstract, so it is used through a subclass; the generic argument ties every validation and
 * procedure call here to Ly_detalhamento_cred entities.
 */
public abstract class ServicoDetalhamentoCredDAOBase extends ServicoDAO<Ly_detalhamento_cred>
{

    /**
     * Name of the database table whose rows this service validates and passes to the procedures
     * below.
     */
    public String getTabela() {
        return "LY_DETALHAMENTO_CRED";
    }

    /**
     * Builds a new list on each call, one DataMap per column with keys nomeColuna, tipoColuna and
     * tamanhoColuna. Columns appear in the order TIPO_CRED, DESCRICAO, COMPLEMENTO, ATIVO, the
     * same order the procedures receive them in parameters 2 to 5. The sizes 20, 100, 100 and 1
     * are the limits validarTamanhoCampos enforces, so a change to one should be matched in the
     * other.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        DataMap tipo_cred = new DataMap();
        tipo_cred.put("nomeColuna", "TIPO_CRED");
        tipo_cred.put("tipoColuna", "T_CODIGO");
        tipo_cred.put("tamanhoColuna", 20);
        listaColunas.add(tipo_cred);

        DataMap descricao = new DataMap();
        descricao.put("nomeColuna", "DESCRICAO");
        descricao.put("tipoColuna", "T_ALFALARGE");
        descricao.put("tamanhoColuna", 100);
        listaColunas.add(descricao);

        DataMap complemento = new DataMap();
        complemento.put("nomeColuna", "COMPLEMENTO");
        complemento.put("tipoColuna", "T_ALFALARGE");
        complemento.put("tamanhoColuna", 100);
        listaColunas.add(complemento);

        // ATIVO holds one character, which matches the procedures registering its output as
        // Types.CHAR while the other columns use VARCHAR.
        DataMap ativo = new DataMap();
        ativo.put("nomeColuna", "ATIVO");
        ativo.put("tipoColuna", "T_SIMNAO");
        ativo.put("tamanhoColuna", 1);
        listaColunas.add(ativo);

        return listaColunas;
    }

    /**
     * Resolves a message key to display text. Each known key is first looked up in MensagemLyceum;
     * that result is used only when it differs from the key itself, otherwise the hard-coded
     * Portuguese sentence is returned. A key matching none of the branches comes back unchanged,
     * so a misspelt key shows up as the raw key rather than failing.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_detalhamento_cred.cadastro.campo.tipo_cred.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Campo tipo_cred não informado.";
        } else if (chave.equals("lyceum.ly_detalhamento_cred.cadastro.tamanho.campo.tipo_cred.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo tipo_cred não permitido.";
        } else if (chave.equals("lyceum.ly_detalhamento_cred.cadastro.campo.descricao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Campo descricao não informado.";
        } else if (chave.equals("lyceum.ly_detalhamento_cred.cadastro.tamanho.campo.descricao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo descricao não permitido.";
        } else if (chave.equals("lyceum.ly_detalhamento_cred.cadastro.tamanho.campo.complemento.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo complemento não permitido.";
        } else if (chave.equals("lyceum.ly_detalhamento_cred.cadastro.tamanho.campo.ativo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo ativo não permitido.";
        } else if (chave.equals("lyceum.ly_detalhamento_cred.cadastro.detalhamentocred.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "DetalhamentoCred não cadastrado.";
        } else if (chave.equals("lyceum.ly_detalhamento_cred.cadastro.detalhamentocred.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "DetalhamentoCred já cadastrado.";
        } else if (chave.equals("lyceum.ly_detalhamento_cred.cadastro.remocao.nao.permitida.existe.detalhamentocred.associado.a.lanccredito")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Remoção não permitida: existe DetalhamentoCred associado a LancCredito.";
        } else if (chave.equals("lyceum.ly_detalhamento_cred.cadastro.alteracao.nao.permitida.existe.detalhamentocred.associado.a.lanccredito")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Alteração não permitida: existe DetalhamentoCred associado a LancCredito.";
        } else if (chave.equals("lyceum.ly_detalhamento_cred.cadastro.remocao.nao.permitida.existe.detalhamentocred.associado.a.opcoes")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Remoção não permitida: existe DetalhamentoCred associado a Opcoes.";
        } else if (chave.equals("lyceum.ly_detalhamento_cred.cadastro.alteracao.nao.permitida.existe.detalhamentocred.associado.a.opcoes")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Alteração não permitida: existe DetalhamentoCred associado a Opcoes.";
        } else if (chave.equals("lyceum.ly_detalhamento_cred.cadastro.remocao.nao.permitida.existe.detalhamentocred.associado.a.tppagamentodetalhe")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Remoção não permitida: existe DetalhamentoCred associado a TpPagamentoDetalhe.";
        } else if (chave.equals("lyceum.ly_detalhamento_cred.cadastro.alteracao.nao.permitida.existe.detalhamentocred.associado.a.tppagamentodetalhe")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Alteração não permitida: existe DetalhamentoCred associado a TpPagamentoDetalhe.";
        }
        // Unknown key: returned exactly as given.
        return chave;
    }

    /**
     * Requires tipo_cred and descricao to be present; complemento and ativo may be absent.
     * tipo_cred is checked first, so an entity missing both reports only the tipo_cred message.
     */
    protected void validarNull(Ly_detalhamento_cred entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getTipo_cred())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_detalhamento_cred.cadastro.campo.tipo_cred.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_detalhamento_cred.cadastro.campo.descricao.nao.informado"));
        }
    }

    /**
     * Rejects any field longer than its column size; null fields are skipped, leaving presence to
     * validarNull. Example: a tipo_cred of 21 characters fails with the tipo_cred size message,
     * while exactly 20 passes. Checks run in column order and the first failure stops the rest.
     */
    protected void validarTamanhoCampos(Ly_detalhamento_cred entidade) {
        if (entidade.getTipo_cred() != null && entidade.getTipo_cred().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_detalhamento_cred.cadastro.tamanho.campo.tipo_cred.nao.permitido"));
        }
        if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_detalhamento_cred.cadastro.tamanho.campo.descricao.nao.permitido"));
        }
        if (entidade.getComplemento() != null && entidade.getComplemento().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_detalhamento_cred.cadastro.tamanho.campo.complemento.nao.permitido"));
        }
        if (entidade.getAtivo() != null && entidade.getAtivo().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_detalhamento_cred.cadastro.tamanho.campo.ativo.nao.permitido"));
        }
    }

    /**
     * Insertion checks only the new entity and removal only the old one; alteration checks the new
     * entity before the old, so a bad new value is reported even when the stored row is also
     * invalid. Any other OperacaoDAO value passes without checks.
     */
    @Override
    protected void validarCampos(Ly_detalhamento_cred entidadeVelha, Ly_detalhamento_cred entidadeNova, OperacaoDAO operacao) {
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
     * Checks the primary key against the repository according to the operation: removal needs an
     * existing key, alteration needs the new key to exist, and insertion must not collide with one
     * already stored.
     */
    @Override
    protected void validarPrimaryKey(Ly_detalhamento_cred entidadeVelha, Ly_detalhamento_cred entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // A null key on removal is treated as not registered, without querying the repository.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_detalhamento_cred.class))
                throw new LyceumException(getErrorMessage("lyceum.ly_detalhamento_cred.cadastro.detalhamentocred.nao.cadastrado"));
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // A null new key skips the lookup and passes, unlike removal.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_detalhamento_cred.class))
                throw new LyceumException(getErrorMessage("lyceum.ly_detalhamento_cred.cadastro.detalhamentocred.nao.cadastrado"));
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // Duplicate check for insertion; a null key passes without a lookup.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_detalhamento_cred.class))
                throw new LyceumException(getErrorMessage("lyceum.ly_detalhamento_cred.cadastro.detalhamentocred.ja.cadastrado"));
        }
    }

    /**
     * Blocks removal while any LY_LANC_CREDITO row still carries the old tipo_cred; other
     * operations return at once.
     */
    protected void validarReferenceFkLyLancDetalhameLyDetal(Ly_detalhamento_cred entidadeVelha, Ly_detalhamento_cred entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // SELECT DISTINCT 1 only tests existence; the :tipo_cred placeholder is bound by name
            // from params rather than concatenated into the text.
            String query = ""
                    + " SELECT DISTINCT 1"
                    + " FROM LY_LANC_CREDITO"
                    + " WHERE  LY_LANC_CREDITO.TIPO_CRED = :tipo_cred ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("tipo_cred", entidadeVelha.getTipo_cred());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is assembled from the operation name: for REMOCAO it becomes
                // lyceum.ly_detalhamento_cred.cadastro.remocao.nao.permitida.existe.detalhamentocred.associado.a.lanccredito,
                // which getErrorMessage recognises.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_detalhamento_cred.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.detalhamentocred.associado.a.lanccredito").toString()));
            }
        }
    }

    /**
     * Same existence check as the LY_LANC_CREDITO one, against LY_OPCOES.TIPO_CRED, and again only
     * on removal.
     */
    protected void validarReferenceFkLyOpcoesDetCredito(Ly_detalhamento_cred entidadeVelha, Ly_detalhamento_cred entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = ""
                    + " SELECT DISTINCT 1"
                    + " FROM LY_OPCOES"
                    + " WHERE  LY_OPCOES.TIPO_CRED = :tipo_cred ";
            Map<String, Object> params = new HashMap<String, Object>();
            // Uses the old entity because on removal it is the row being deleted.
            params.put("tipo_cred", entidadeVelha.getTipo_cred());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_detalhamento_cred.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.detalhamentocred.associado.a.opcoes").toString()));
            }
        }
    }

    /**
     * Removal guard against LY_TP_PAGAMENTO_DETALHE rows that reference the old tipo_cred; its
     * message key ends in tppagamentodetalhe.
     */
    protected void validarReferenceFkTpPagamentoDetalheCred(Ly_detalhamento_cred entidadeVelha, Ly_detalhamento_cred entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = ""
                    + " SELECT DISTINCT 1"
                    + " FROM LY_TP_PAGAMENTO_DETALHE"
                    + " WHERE  LY_TP_PAGAMENTO_DETALHE.TIPO_CRED = :tipo_cred ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("tipo_cred", entidadeVelha.getTipo_cred());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_detalhamento_cred.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.detalhamentocred.associado.a.tppagamentodetalhe").toString()));
            }
        }
    }

    /**
     * Runs the three dependent-table checks in fixed order; the first table still referencing the
     * row throws, so only one blocking table is reported even if several apply.
     */
    @Override
    protected void validarReferencias(Ly_detalhamento_cred entidadeVelha, Ly_detalhamento_cred entidadeNova, OperacaoDAO operacao) {
        validarReferenceFkLyLancDetalhameLyDetal(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyOpcoesDetCredito(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkTpPagamentoDetalheCred(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Calls a_APrI_LY_DETALHAMENTO_CRED with the entity's four columns and copies the procedure's
     * outputs back into the entity, so values changed by the procedure replace the entity's own.
     * Returns the error string from parameter 1.
     */
    @Override
    protected String executePrI(Ly_detalhamento_cred entidade) {
        // When existeEP reports the procedure absent, returns null and never touches the
        // connection.
        if (!existeEP("a_APrI_LY_DETALHAMENTO_CRED")) return null;
        // The connection comes from the repository and is not closed here; try-with-resources
        // closes only the statement.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DETALHAMENTO_CRED(?,?,?,?,?)}")) {

            // Parameter 1 is sent as null and read back as the error text.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getTipo_cred());
            stmt.setString(3, entidade.getDescricao());
            stmt.setString(4, entidade.getComplemento());
            stmt.setString(5, entidade.getAtivo());

            // Registering parameters 2 to 5 as outputs makes them in/out, so whatever the
            // procedure leaves in them is read back below.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.CHAR);

            stmt.execute();

            // The returned string is whatever the procedure put in parameter 1, possibly null.
            erro = stmt.getString(1);
            // Overwrites all four fields, including tipo_cred, so a null output from the procedure
            // clears the entity's value.
            entidade.setTipo_cred(stmt.getString(2));
            entidade.setDescricao(stmt.getString(3));
            entidade.setComplemento(stmt.getString(4));
            entidade.setAtivo(stmt.getString(5));

            return erro;
        } catch (SQLException e) {
            // Any SQLException is rethrown as TechneApplicationException carrying only its
            // message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Passes the same five values as executePrI but registers only parameter 1 as output, so the
     * entity is left unchanged and only the error string comes back.
     */
    @Override
    protected String executePoI(Ly_detalhamento_cred entidade) {
        if (!existeEP("a_APoI_LY_DETALHAMENTO_CRED")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DETALHAMENTO_CRED(?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidade.getTipo_cred());
            stmt.setString(3, entidade.getDescricao());
            stmt.setString(4, entidade.getComplemento());
            stmt.setString(5, entidade.getAtivo());

            stmt.registerOutParameter(1, Types.VARCHAR);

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
     * Takes the new entity first but sends the old values in parameters 2 to 5 and the new ones in
     * 6 to 9. Only 6 to 9 are in/out and copied back into entidadeNova; the old entity is input
     * only. Example: if the procedure rewrites descricao in parameter 7,
     * entidadeNova.getDescricao() returns that text afterwards.
     */
    @Override
    protected String executePrU(Ly_detalhamento_cred entidadeNova, Ly_detalhamento_cred entidadeVelha) {
        if (!existeEP("a_APrU_LY_DETALHAMENTO_CRED")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DETALHAMENTO_CRED(?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getTipo_cred());
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setString(4, entidadeVelha.getComplemento());
            stmt.setString(5, entidadeVelha.getAtivo());
            stmt.setString(6, entidadeNova.getTipo_cred());
            stmt.setString(7, entidadeNova.getDescricao());
            stmt.setString(8, entidadeNova.getComplemento());
            stmt.setString(9, entidadeNova.getAtivo());

            // Parameters 2 to 5 are not registered, so the old values are never read back from the
            // call.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.CHAR);

            stmt.execute();

            erro = stmt.getString(1);
            entidadeNova.setTipo_cred(stmt.getString(6));
            entidadeNova.setDescricao(stmt.getString(7));
            entidadeNova.setComplemento(stmt.getString(8));
            entidadeNova.setAtivo(stmt.getString(9));

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Same nine-parameter layout as executePrU, old values then new, but only the error in
     * parameter 1 is read back; neither entity is modified.
     */
    @Override
    protected String executePoU(Ly_detalhamento_cred entidadeNova, Ly_detalhamento_cred entidadeVelha) {
        if (!existeEP("a_APoU_LY_DETALHAMENTO_CRED")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DETALHAMENTO_CRED(?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getTipo_cred());
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setString(4, entidadeVelha.getComplemento());
            stmt.setString(5, entidadeVelha.getAtivo());
            stmt.setString(6, entidadeNova.getTipo_cred());
            stmt.setString(7, entidadeNova.getDescricao());
            stmt.setString(8, entidadeNova.getComplemento());
            stmt.setString(9, entidadeNova.getAtivo());

            stmt.registerOutParameter(1, Types.VARCHAR);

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
     * Mirrors executePrI for deletion: the row's four values go in as in/out parameters and the
     * procedure's outputs replace the entity's fields before the error string is returned.
     */
    @Override
    protected String executePrD(Ly_detalhamento_cred entidade) {
        if (!existeEP("a_APrD_LY_DETALHAMENTO_CRED")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DETALHAMENTO_CRED(?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidade.getTipo_cred());
            stmt.setString(3, entidade.getDescricao());
            stmt.setString(4, entidade.getComplemento());
            stmt.setString(5, entidade.getAtivo());

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.CHAR);

            stmt.execute();

            erro = stmt.getString(1);
            entidade.setTipo_cred(stmt.getString(2));
            entidade.setDescricao(stmt.getString(3));
            entidade.setComplemento(stmt.getString(4));
            entidade.setAtivo(stmt.getString(5));

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Mirrors executePoI for deletion: the entity's values are passed but only parameter 1, the
     * error string, is read back.
     */
    @Override
    protected String executePoD(Ly_detalhamento_cred entidade) {
        // Returns null when existeEP finds no such procedure, as in the other five execute
        // methods.
        if (!existeEP("a_APoD_LY_DETALHAMENTO_CRED")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DETALHAMENTO_CRED(?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidade.getTipo_cred());
            stmt.setString(3, entidade.getDescricao());
            stmt.setString(4, entidade.getComplemento());
            stmt.setString(5, entidade.getAtivo());

            stmt.registerOutParameter(1, Types.VARCHAR);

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
