/*
 * Checks and carries out changes to LY_OPC_PGTO_CARTAO_OFERTA rows, each of which links a payment
 * option (OPCAO_PGTO) to a course offering (OFERTA_CURSO) through two numeric keys. The overridden
 * methods are hooks for the ServicoDAO base class: field presence and length, primary-key
 * existence, a lookup of both referenced rows, and optional stored procedures run before and after
 * insert, update and delete. Every rejection is a LyceumException whose text comes from
 * getErrorMessage. The pre-insert, pre-update and pre-delete hooks copy the key values returned by
 * the procedure back onto the entity, so steps that run after them see those values.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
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
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cartao_oferta;

/**
 * ServicoOpcPgtoCartaoOferta per DAO
 */
public abstract class ServicoOpcPgtoCartaoOfertaDAOBase extends ServicoDAO<Ly_opc_pgto_cartao_oferta> {

    /**
     * Nome da tabela
     * @return String
     */
    public String getTabela() {
        return "LY_OPC_PGTO_CARTAO_OFERTA";
    }

    /**
     * Identificação de coluna, tipo e tamanho da coluna
     * @return List<DataMap>
     */
    public List<DataMap> getDefinicaoColunas() {
        // Describes both key columns as T_NUMERO with size 10; that size is the same limit
        // validarTamanhoCampos enforces on the printed value.
        List<DataMap> listaColunas = new ArrayList<>();

        DataMap opcao_pgto = new DataMap();
        opcao_pgto.put("nomeColuna", "OPCAO_PGTO");
        opcao_pgto.put("tipoColuna", "T_NUMERO");
        opcao_pgto.put("tamanhoColuna", 10);
        listaColunas.add(opcao_pgto);

        DataMap oferta_curso = new DataMap();
        oferta_curso.put("nomeColuna", "OFERTA_CURSO");
        oferta_curso.put("tipoColuna", "T_NUMERO");
        oferta_curso.put("tamanhoColuna", 10);
        listaColunas.add(oferta_curso);

        return listaColunas;
    }

    /**
     * Retorna a mensagem de acordo com a chave repassada por parâmetro.
     * @param chave
     * @return String
     */
    public String getErrorMessage(String chave) {
        // Each known key first tries MensagemLyceum; a lookup that returns the key itself counts
        // as no translation, and the built-in Portuguese text is used instead. A null key throws
        // NullPointerException here because equals is called on it.
        if (chave.equals("lyceum.ly_opc_pgto_cartao_oferta.cadastro.campo.opcao_pgto.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo opcao_pgto não informado.";
        } else if (chave.equals("lyceum.ly_opc_pgto_cartao_oferta.cadastro.tamanho.campo.opcao_pgto.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo opcao_pgto não permitido.";
        } else if (chave.equals("lyceum.ly_opc_pgto_cartao_oferta.cadastro.campo.oferta_curso.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo oferta_curso não informado.";
        } else if (chave.equals("lyceum.ly_opc_pgto_cartao_oferta.cadastro.tamanho.campo.oferta_curso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo oferta_curso não permitido.";
        } else if (chave.equals("lyceum.ly_opc_pgto_cartao_oferta.cadastro.opcpgtocartaooferta.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "OpcPgtoCartaoOferta não cadastrado.";
        } else if (chave.equals("lyceum.ly_opc_pgto_cartao_oferta.cadastro.opcpgtocartaooferta.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "OpcPgtoCartaoOferta já cadastrado.";
        } else if (chave.equals("lyceum.ly_opc_pgto_cartao_oferta.cadastro.insercao.nao.permitida.nao.existe.ofertacurso.associado.a.opcpgtocartaooferta")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe OfertaCurso associado a OpcPgtoCartaoOferta.";
        } else if (chave.equals("lyceum.ly_opc_pgto_cartao_oferta.cadastro.alteracao.nao.permitida.nao.existe.ofertacurso.associado.a.opcpgtocartaooferta")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe OfertaCurso associado a OpcPgtoCartaoOferta.";
        } else if (chave.equals("lyceum.ly_opc_pgto_cartao_oferta.cadastro.insercao.nao.permitida.nao.existe.opcpgtocartao.associado.a.opcpgtocartaooferta")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe OpcPgtoCartao associado a OpcPgtoCartaoOferta.";
        } else if (chave.equals("lyceum.ly_opc_pgto_cartao_oferta.cadastro.alteracao.nao.permitida.nao.existe.opcpgtocartao.associado.a.opcpgtocartaooferta")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe OpcPgtoCartao associado a OpcPgtoCartaoOferta.";
        }

        // Unknown keys come back unchanged, so a caller with a mistyped key gets the raw key as
        // its message.
        return chave;
    }

    /**
     * Validar campos null
     * @param entidade
     * @param validaIdentity
     */
    protected void validarNull(Ly_opc_pgto_cartao_oferta entidade, boolean validaIdentity) {

        // opcao_pgto is checked first, so when both fields are missing the message names only
        // opcao_pgto. validaIdentity does not affect the result.
        if (Validacoes.ehNullOuVazio(entidade.getOpcao_pgto())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_oferta.cadastro.campo.opcao_pgto.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getOferta_curso())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_oferta.cadastro.campo.oferta_curso.nao.informado"));
        }

    }

    /**
     * Validar campos tamanho
     * @param entidade
     */
    protected void validarTamanhoCampos(Ly_opc_pgto_cartao_oferta entidade) {

        // The limit applies to the decimal text: 1234567890 (10 characters) passes, 12345678901
        // (11) fails, and so does -1234567890, because the minus sign counts. Null values are left
        // to validarNull.
        if (entidade.getOpcao_pgto() != null && entidade.getOpcao_pgto().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_oferta.cadastro.tamanho.campo.opcao_pgto.nao.permitido"));
        }

        if (entidade.getOferta_curso() != null && entidade.getOferta_curso().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_oferta.cadastro.tamanho.campo.oferta_curso.nao.permitido"));
        }

    }

    /**
     * Validar campos
     * @param entidadeVelha
     * @param entidadeNova
     * @param operacao
     */
    @Override
    protected void validarCampos(Ly_opc_pgto_cartao_oferta entidadeVelha, Ly_opc_pgto_cartao_oferta entidadeNova, OperacaoDAO operacao) {

        // Insertion checks only the new entity, removal only the old one, and alteration checks
        // both. Any other operation passes without checks.
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);

        } else if (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);

        } else if (operacao == OperacaoDAO.ALTERACAO) {
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);

            // The old entity is checked after the new one, so when both are invalid the error
            // describes the new values.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }

    }

    /**
     * Valida primary key
     * @param entidadeVelha
     * @param entidadeNova
     * @param operacao
     */
    @Override
    protected void validarPrimaryKey(Ly_opc_pgto_cartao_oferta entidadeVelha, Ly_opc_pgto_cartao_oferta entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {
            // Removal requires a non-null key that exists in the repository; a null key is
            // reported as not registered.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_opc_pgto_cartao_oferta.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_oferta.cadastro.opcpgtocartaooferta.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // For alteration a null key skips the existence check and only an unknown non-null key
            // is rejected.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_opc_pgto_cartao_oferta.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_oferta.cadastro.opcpgtocartaooferta.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // Insertion is rejected only when a non-null key already exists; a null key passes.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_opc_pgto_cartao_oferta.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_oferta.cadastro.opcpgtocartaooferta.ja.cadastrado"));
            }
        }

    }

    /**
     * Valida a chave estrangeira referente ao relacionamento fkOpcPgCarOferta
     * @param entidadeVelha
     * @param entidadeNova
     * @param operacao
     */
    protected void validarForeignKeyFkOpcPgCarOferta(Ly_opc_pgto_cartao_oferta entidadeVelha, Ly_opc_pgto_cartao_oferta entidadeNova, OperacaoDAO operacao) {

        // Only insertion and alteration look up the offering; removal never reaches the query.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // A null offering passes here; whether it is allowed is decided by validarNull.
            if (entidadeNova.getOferta_curso() == null) {
                return;
            }

            // Na alteração, só valida se o valor mudou
            if (operacao == OperacaoDAO.ALTERACAO) {
                // equals is called on the new value, so a null old value counts as a change and
                // the lookup runs.
                if (entidadeNova.getOferta_curso().equals(entidadeVelha.getOferta_curso())) {
                    return;
                }
            }

            // The offering key is passed as the named parameter oferta_curso instead of being
            // concatenated into the SQL.
            String query = " SELECT DISTINCT 1 FROM LY_OFERTA_CURSO WHERE  LY_OFERTA_CURSO.OFERTA_DE_CURSO = :oferta_curso ";
            Map<String, Object> params = new HashMap<>();
            params.put("oferta_curso", entidadeNova.getOferta_curso());

            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is built from the operation's text in lower case; with text INSERCAO it
                // becomes the ...insercao.nao.permitida.nao.existe.ofertacurso... key that
                // getErrorMessage knows, and other text falls through to returning the key itself.
                throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_oferta.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.ofertacurso.associado.a.opcpgtocartaooferta"));
            }
        }

    }

    /**
     * Valida a chave estrangeira referente ao relacionamento fkOpcPgCarOfOpcPgc
     * @param entidadeVelha
     * @param entidadeNova
     * @param operacao
     */
    protected void validarForeignKeyFkOpcPgCarOfOpcPgc(Ly_opc_pgto_cartao_oferta entidadeVelha, Ly_opc_pgto_cartao_oferta entidadeNova, OperacaoDAO operacao) {

        // Same pattern as the offering check, but against LY_OPC_PGTO_CARTAO and the opcao_pgto
        // value.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getOpcao_pgto() == null) {
                return;
            }

            // Na alteração, só valida se o valor mudou
            if (operacao == OperacaoDAO.ALTERACAO) {
                if (entidadeNova.getOpcao_pgto().equals(entidadeVelha.getOpcao_pgto())) {
                    return;
                }
            }

            String query = " SELECT DISTINCT 1 FROM LY_OPC_PGTO_CARTAO WHERE  LY_OPC_PGTO_CARTAO.OPCAO_PGTO = :opcao_pgto ";
            Map<String, Object> params = new HashMap<>();
            params.put("opcao_pgto", entidadeNova.getOpcao_pgto());

            // Rejects the change when no payment-option row matches; the message key follows the
            // same operation-text rule as the offering check.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_oferta.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.opcpgtocartao.associado.a.opcpgtocartaooferta"));
            }
        }

    }

    /**
     * Valida chave estrangeira
     * @param entidadeVelha
     * @param entidadeNova
     * @param operacao
     */
    @Override
    protected void validarForeignKey(Ly_opc_pgto_cartao_oferta entidadeVelha, Ly_opc_pgto_cartao_oferta entidadeNova, OperacaoDAO operacao) {

        // The offering check runs first, so if both references are missing the error names the
        // offering.
        validarForeignKeyFkOpcPgCarOferta(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkOpcPgCarOfOpcPgc(entidadeVelha, entidadeNova, operacao);

    }

    /**
     * Evento pré inserção
     * @param entidade
     * @return String
     */
    @Override
    protected String executePrI(Ly_opc_pgto_cartao_oferta entidade) {

        // When the procedure is absent the method returns null, which differs from the empty
        // string used as the initial value when the procedure does run.
        if (!existeEP("a_APrI_LY_OPC_PGTO_CARTAO_OFERTA")) {
            return null;
        }

        // The connection belongs to the repository and stays open; only the statement is closed by
        // try-with-resources.
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OPC_PGTO_CARTAO_OFERTA(?,?,?)}")) {

            // Parameter 1 is sent as null and read back as VARCHAR; it carries the procedure's
            // error text.
            stmt.setString(1, null);
            // Keys are sent as BigDecimal built from longValue, and null is sent as SQL NULL.
            stmt.setBigDecimal(2, entidade.getOpcao_pgto() != null ? new java.math.BigDecimal(entidade.getOpcao_pgto().longValue()) : null);
            stmt.setBigDecimal(3, entidade.getOferta_curso() != null ? new java.math.BigDecimal(entidade.getOferta_curso().longValue()) : null);

            // Parameters 2 and 3 are registered as outputs as well, so the procedure can replace
            // the keys before insertion.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);

            stmt.execute();
            // Whatever text the procedure puts in parameter 1 becomes the return value; null means
            // none was given.
            erro = stmt.getString(1);

            // getLong yields 0 for an SQL NULL output, so a key cleared by the procedure lands on
            // the entity as 0 and not as null.
            entidade.setOpcao_pgto(stmt.getLong(2));
            entidade.setOferta_curso(stmt.getLong(3));

        } catch (SQLException e) {
            // Número da mensagem retornada pela função deve ser > 50k
            if (e.getErrorCode() > 50000) {
                // Either branch wraps the driver message in TechneApplicationException; the SQL
                // error code is not carried along.
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }

        // The base class receives the procedure's error text, or the initial empty string if the
        // statement was never executed.
        return erro;
    }

    /**
     * Evento pós inserção
     * @param entidade
     * @return String
     */
    @Override
    protected String executePoI(Ly_opc_pgto_cartao_oferta entidade) {

        // The post-insert hook returns null when its procedure does not exist, the same way as the
        // pre-insert hook.
        if (!existeEP("a_APoI_LY_OPC_PGTO_CARTAO_OFERTA")) {
            return null;
        }

        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OPC_PGTO_CARTAO_OFERTA(?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getOpcao_pgto() != null ? new java.math.BigDecimal(entidade.getOpcao_pgto().longValue()) : null);
            stmt.setBigDecimal(3, entidade.getOferta_curso() != null ? new java.math.BigDecimal(entidade.getOferta_curso().longValue()) : null);

            // Only the error text is an output here; the keys are sent as inputs and the entity is
            // not changed.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);

        } catch (SQLException e) {
            // Número da mensagem retornada pela função deve ser > 50k
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }

        // Returns the post-insert procedure's error text so the base class can act on it.
        return erro;
    }

    /**
     * Evento pré atualização
     * @param entidadeNova
     * @param entidadeVelha
     * @return String
     */
    @Override
    protected String executePrU(Ly_opc_pgto_cartao_oferta entidadeNova, Ly_opc_pgto_cartao_oferta entidadeVelha) {

        if (!existeEP("a_APrU_LY_OPC_PGTO_CARTAO_OFERTA")) {
            return null;
        }

        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Five parameters: error text, then old opcao_pgto and oferta_curso, then new opcao_pgto
        // and oferta_curso.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OPC_PGTO_CARTAO_OFERTA(?,?,?,?,?)}")) {

            stmt.setString(1, null);
            // The old values in slots 2 and 3 are inputs only; the procedure cannot change them.
            stmt.setBigDecimal(2, entidadeVelha.getOpcao_pgto() != null ? new java.math.BigDecimal(entidadeVelha.getOpcao_pgto().longValue()) : null);
            stmt.setBigDecimal(3, entidadeVelha.getOferta_curso() != null ? new java.math.BigDecimal(entidadeVelha.getOferta_curso().longValue()) : null);
            stmt.setBigDecimal(4, entidadeNova.getOpcao_pgto() != null ? new java.math.BigDecimal(entidadeNova.getOpcao_pgto().longValue()) : null);
            stmt.setBigDecimal(5, entidadeNova.getOferta_curso() != null ? new java.math.BigDecimal(entidadeNova.getOferta_curso().longValue()) : null);

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Only the new values in slots 4 and 5 are registered as outputs and read back.
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);

            stmt.execute();
            erro = stmt.getString(1);

            // Overwrites the new entity's keys with the procedure's results; an SQL NULL becomes 0
            // through getLong.
            entidadeNova.setOpcao_pgto(stmt.getLong(4));
            entidadeNova.setOferta_curso(stmt.getLong(5));

        } catch (SQLException e) {
            // Número da mensagem retornada pela função deve ser > 50k
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }

        // Returns the pre-update procedure's error text for the base class to inspect.
        return erro;
    }

    /**
     * Evento pós atualização
     * @param entidadeNova
     * @param entidadeVelha
     * @return String
     */
    @Override
    protected String executePoU(Ly_opc_pgto_cartao_oferta entidadeNova, Ly_opc_pgto_cartao_oferta entidadeVelha) {

        // The post-update hook is skipped with null when its procedure does not exist.
        if (!existeEP("a_APoU_LY_OPC_PGTO_CARTAO_OFERTA")) {
            return null;
        }

        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OPC_PGTO_CARTAO_OFERTA(?,?,?,?,?)}")) {

            stmt.setString(1, null);
            // Post-update sends the same old-then-new layout as pre-update, but with no outputs
            // apart from the error text.
            stmt.setBigDecimal(2, entidadeVelha.getOpcao_pgto() != null ? new java.math.BigDecimal(entidadeVelha.getOpcao_pgto().longValue()) : null);
            stmt.setBigDecimal(3, entidadeVelha.getOferta_curso() != null ? new java.math.BigDecimal(entidadeVelha.getOferta_curso().longValue()) : null);
            stmt.setBigDecimal(4, entidadeNova.getOpcao_pgto() != null ? new java.math.BigDecimal(entidadeNova.getOpcao_pgto().longValue()) : null);
            stmt.setBigDecimal(5, entidadeNova.getOferta_curso() != null ? new java.math.BigDecimal(entidadeNova.getOferta_curso().longValue()) : null);

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);

        } catch (SQLException e) {
            // Número da mensagem retornada pela função deve ser > 50k
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }

        // Returns the post-update procedure's error text; the entities are left as they were.
        return erro;
    }

    /**
     * Evento pré exclusão
     * @param entidade
     * @return String
     */
    @Override
    protected String executePrD(Ly_opc_pgto_cartao_oferta entidade) {

        // The pre-delete hook has the same shape as pre-insert and is skipped with null when its
        // procedure is absent.
        if (!existeEP("a_APrD_LY_OPC_PGTO_CARTAO_OFERTA")) {
            return null;
        }

        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OPC_PGTO_CARTAO_OFERTA(?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getOpcao_pgto() != null ? new java.math.BigDecimal(entidade.getOpcao_pgto().longValue()) : null);
            stmt.setBigDecimal(3, entidade.getOferta_curso() != null ? new java.math.BigDecimal(entidade.getOferta_curso().longValue()) : null);

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Unlike the post hooks, pre-delete also reads both keys back from the procedure.
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);

            stmt.execute();
            erro = stmt.getString(1);

            // The returned keys replace the ones on the entity that is about to be deleted, so the
            // base class deletes using the procedure's values; SQL NULL becomes 0.
            entidade.setOpcao_pgto(stmt.getLong(2));
            entidade.setOferta_curso(stmt.getLong(3));

        } catch (SQLException e) {
            // Número da mensagem retornada pela função deve ser > 50k
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }

        // Returns the pre-delete procedure's error text, or null if the procedure does not exist.
        return erro;
    }

    /**
     * Evento pós exclusão
     * @param entidade
     * @return String
     */
    @Override
    protected String executePoD(Ly_opc_pgto_cartao_oferta entidade) {

        // The post-delete hook runs only when its procedure exists and otherwise returns null.
        if (!existeEP("a_APoD_LY_OPC_PGTO_CARTAO_OFERTA")) {
            return null;
        }

        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OPC_PGTO_CARTAO_OFERTA(?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getOpcao_pgto() != null ? new java.math.BigDecimal(entidade.getOpcao_pgto().longValue()) : null);
            stmt.setBigDecimal(3, entidade.getOferta_curso() != null ? new java.math.BigDecimal(entidade.getOferta_curso().longValue()) : null);

            // Only the error text is read back; the deleted entity's keys are passed as inputs and
            // left unchanged.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);

        } catch (SQLException e) {
            // Número da mensagem retornada pela função deve ser > 50k
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }

        // Returns the post-delete procedure's error text, or the initial empty string if no value
        // was set.
        return erro;
    }

}
