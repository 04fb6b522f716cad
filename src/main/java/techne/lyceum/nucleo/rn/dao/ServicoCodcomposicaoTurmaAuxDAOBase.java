/*
 * Describes, validates and wraps with optional database procedures the records of table
 * LY_CODCOMPOSICAO_TURMA_AUX, filling the hooks that ServicoDAO leaves open. Validation hooks
 * check required fields and maximum lengths, and check that a record exists by primary key before
 * removal and alteration; every failure is raised as a LyceumException whose text comes from
 * getErrorMessage. The before and after hooks for insert, update and delete each call a procedure
 * named after the table only when existeEP reports it. The before-hooks send the row values and
 * copy whatever the procedure hands back into the entity, while the after-hooks only read back an
 * error text.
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
import techne.lyceum.nucleo.tabela.Ly_codcomposicao_turma_aux;

/**
 * Entidade: Ly_codcomposicao_turma_aux
 * Tabela: "LY_CODCOMPOSICAO_TURMA_AUX"
 *
 */
public abstract class ServicoCodcomposicaoTurmaAuxDAOBase extends ServicoDAO<Ly_codcomposicao_turma_aux> {

    /**
     * Table name for this DAO, matching the suffix of every procedure name called below.
     */
    public String getTabela() {
        return "LY_CODCOMPOSICAO_TURMA_AUX";
    }

    /**
     * Builds a new list on each call, so a caller may change it without touching other callers.
     * Entries follow the column order used for parameters 2 to 8 of the procedure calls. The
     * tamanhoColuna values for the first six columns equal the length limits in
     * validarTamanhoCampos (15, 2, 1, 20, 3, 3); STAMP_ATUALIZACAO's size of 23 has no matching
     * check.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap id = new DataMap();
        id.put("nomeColuna", "ID");
        id.put("tipoColuna", "T_NUMERO_GRANDE");
        id.put("tamanhoColuna", 15);
        listaColunas.add(id);
        DataMap ordem = new DataMap();
        ordem.put("nomeColuna", "ORDEM");
        ordem.put("tipoColuna", "numeric");
        ordem.put("tamanhoColuna", 2);
        listaColunas.add(ordem);
        DataMap tipo = new DataMap();
        tipo.put("nomeColuna", "TIPO");
        tipo.put("tipoColuna", "T_TIPO_COMPOSICAO");
        tipo.put("tamanhoColuna", 1);
        listaColunas.add(tipo);
        DataMap campo = new DataMap();
        campo.put("nomeColuna", "CAMPO");
        campo.put("tipoColuna", "T_CODIGO");
        campo.put("tamanhoColuna", 20);
        listaColunas.add(campo);
        DataMap tamanho = new DataMap();
        tamanho.put("nomeColuna", "TAMANHO");
        tamanho.put("tipoColuna", "T_NUMERO_PEQUENO");
        tamanho.put("tamanhoColuna", 3);
        listaColunas.add(tamanho);
        DataMap posicao_inicial = new DataMap();
        posicao_inicial.put("nomeColuna", "POSICAO_INICIAL");
        posicao_inicial.put("tipoColuna", "T_NUMERO_PEQUENO");
        posicao_inicial.put("tamanhoColuna", 3);
        listaColunas.add(posicao_inicial);
        // The timestamp column is the only one of type datetime, and the procedures bind it with
        // setTimestamp.
        DataMap stamp_atualizacao = new DataMap();
        stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO");
        stamp_atualizacao.put("tipoColuna", "datetime");
        stamp_atualizacao.put("tamanhoColuna", 23);
        listaColunas.add(stamp_atualizacao);
        return listaColunas;
    }

    /**
     * Mensagens de erro
     */
    public String getErrorMessage(final String chave) {
        // Each branch asks MensagemLyceum for the key and treats a result equal to the key itself
        // as "no text found", falling back to the built-in Portuguese default. chave must not be
        // null, since equals is called on it before anything else.
        if (chave.equals("lyceum.ly_codcomposicao_turma_aux.cadastro.campo.id.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo id não informado.";
            }
        } else if (chave.equals("lyceum.ly_codcomposicao_turma_aux.cadastro.tamanho.campo.id.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo id não permitido.";
            }
        } else if (chave.equals("lyceum.ly_codcomposicao_turma_aux.cadastro.campo.ordem.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo ordem não informado.";
            }
        } else if (chave.equals("lyceum.ly_codcomposicao_turma_aux.cadastro.tamanho.campo.ordem.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ordem não permitido.";
            }
        } else if (chave.equals("lyceum.ly_codcomposicao_turma_aux.cadastro.campo.tipo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo tipo não informado.";
            }
        } else if (chave.equals("lyceum.ly_codcomposicao_turma_aux.cadastro.tamanho.campo.tipo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo tipo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_codcomposicao_turma_aux.cadastro.campo.campo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo campo não informado.";
            }
        } else if (chave.equals("lyceum.ly_codcomposicao_turma_aux.cadastro.tamanho.campo.campo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo campo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_codcomposicao_turma_aux.cadastro.campo.tamanho.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo tamanho não informado.";
            }
        } else if (chave.equals("lyceum.ly_codcomposicao_turma_aux.cadastro.tamanho.campo.tamanho.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo tamanho não permitido.";
            }
        } else if (chave.equals("lyceum.ly_codcomposicao_turma_aux.cadastro.campo.posicao_inicial.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo posicao_inicial não informado.";
            }
        } else if (chave.equals("lyceum.ly_codcomposicao_turma_aux.cadastro.tamanho.campo.posicao_inicial.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo posicao_inicial não permitido.";
            }
        } else if (chave.equals("lyceum.ly_codcomposicao_turma_aux.cadastro.campo.stamp_atualizacao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo stamp_atualizacao não informado.";
            }
        } else if (chave.equals("lyceum.ly_codcomposicao_turma_aux.cadastro.codcomposicaoturmaaux.nao.cadastrado")) {
            // This key is raised by validarPrimaryKey both for removal and for alteration.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "CodcomposicaoTurmaAux não cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_codcomposicao_turma_aux.cadastro.codcomposicaoturmaaux.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "CodcomposicaoTurmaAux já cadastrado.";
            }
        }
        // A key outside the fifteen known ones comes back unchanged, so the exception message is
        // the raw key.
        return chave;
    }

    /**
     * Verifica o preenchimento das informações
     */
    protected void validarNull(final Ly_codcomposicao_turma_aux entidade, boolean validaIdentity) {
        // validação dos campos not null

        if (Validacoes.ehNullOuVazio(entidade.getId()) && validaIdentity) {
            // The id is required only when validaIdentity is true. validarCampos passes false on
            // insertion, so a new record may arrive without an id and receive one later, for
            // example from the before-insert procedure.
            throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_turma_aux.cadastro.campo.id.nao.informado"));
        }
        // Checks run in column order and the first empty field throws, so a record missing both
        // ordem and campo reports only ordem.
        if (Validacoes.ehNullOuVazio(entidade.getOrdem())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_turma_aux.cadastro.campo.ordem.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getTipo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_turma_aux.cadastro.campo.tipo.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getCampo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_turma_aux.cadastro.campo.campo.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getTamanho())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_turma_aux.cadastro.campo.tamanho.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getPosicao_inicial())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_turma_aux.cadastro.campo.posicao_inicial.nao.informado"));
        }
        // The timestamp is required here, but validarTamanhoCampos has no length check for it.
        if (Validacoes.ehNullOuVazio(entidade.getStamp_atualizacao())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_turma_aux.cadastro.campo.stamp_atualizacao.nao.informado"));
        }
    }

    /**
     * Verifica a conformidade do tamanho das informações
     */
    protected void validarTamanhoCampos(final Ly_codcomposicao_turma_aux entidade) {
        // Lengths of numeric fields are counted on their decimal text. An id of 123456789012345
        // has 15 characters and passes, while 1000000000000000 has 16 and is rejected.
        if (entidade.getId() != null && entidade.getId().toString().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_turma_aux.cadastro.tamanho.campo.id.nao.permitido"));
        }
        // The minus sign counts as a character: ordem 99 and -5 pass, while 100 and -10 both have
        // three characters and fail.
        if (entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 2) {
            throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_turma_aux.cadastro.tamanho.campo.ordem.nao.permitido"));
        }
        // Tipo may hold at most one character; the procedures bind it as CHAR.
        if (entidade.getTipo() != null && entidade.getTipo().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_turma_aux.cadastro.tamanho.campo.tipo.nao.permitido"));
        }
        // Campo may hold up to 20 characters.
        if (entidade.getCampo() != null && entidade.getCampo().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_turma_aux.cadastro.tamanho.campo.campo.nao.permitido"));
        }
        // Tamanho accepts up to three characters, so 999 passes and 1000 fails.
        if (entidade.getTamanho() != null && entidade.getTamanho().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_turma_aux.cadastro.tamanho.campo.tamanho.nao.permitido"));
        }
        // Null values are skipped here because validarNull already rejects them for the operations
        // that call this method.
        if (entidade.getPosicao_inicial() != null && entidade.getPosicao_inicial().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_turma_aux.cadastro.tamanho.campo.posicao_inicial.nao.permitido"));
        }
    }

    /**
     * Validações a serem realizadas
     */
    @Override
    protected void validarCampos(final Ly_codcomposicao_turma_aux entidadeVelha,final Ly_codcomposicao_turma_aux entidadeNova,final OperacaoDAO operacao) {
        // On insertion only the new record is checked, with the id left optional.
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // On removal only the record being removed is checked, and it must carry an id.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On alteration both versions must be complete, including the id. The new record is
            // checked first, so its errors are reported before those of the old one. Any other
            // operation passes without checks.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Existence checks run only for removal and alteration; insertion has no branch here and
     * passes without a lookup.
     */
    @Override
    protected void validarPrimaryKey(final Ly_codcomposicao_turma_aux entidadeVelha, final Ly_codcomposicao_turma_aux entidadeNova, final OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // The null test comes first so existePK is never called with a null key; either case
            // yields the "não cadastrado" message.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_codcomposicao_turma_aux.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_turma_aux.cadastro.codcomposicaoturmaaux.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On alteration a new record without a primary key skips the lookup and passes; only a
            // non-null key that is missing from the table is rejected.
            if (entidadeNova.getPK() != null) {
                if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_codcomposicao_turma_aux.class)) {
                    throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_turma_aux.cadastro.codcomposicaoturmaaux.nao.cadastrado"));
                } 
            }
        }
    }

    /**
     * Comportamentos esperados antes da inserção da entidade
     *
     * @param entidade
     */
    @Override
    protected String executePrI(final Ly_codcomposicao_turma_aux entidade) {
        // When the procedure is not present the hook returns null at once and the entity is left
        // untouched.
        if (!existeEP("a_APrI_LY_CODCOMPOSICAO_TURMA_AUX")) {
            return null;
        }
        // Only the statement is closed by the try-with-resources block; the connection is obtained
        // from the repository and left open here.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CODCOMPOSICAO_TURMA_AUX(?,?,?,?,?,?,?,?)}")) {
            // Position 1 brings back the error text, and positions 2 to 8 follow the column order
            // of getDefinicaoColunas. Changing the order here or in the registrations below
            // misaligns every value with the procedure.
            // Parameter 1 is sent as null and registered as output only to receive the error text
            // that this method returns.
            stmt.setString(1, null);
            // Numeric fields are turned into BigDecimal only when present, so a missing value is
            // sent as SQL NULL instead of failing on unboxing.
            stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal(entidade.getId()) : null);
            stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null);
            stmt.setString(4, entidade.getTipo());
            stmt.setString(5, entidade.getCampo());
            stmt.setBigDecimal(6, entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho()) : null);
            stmt.setBigDecimal(7, entidade.getPosicao_inicial() != null ? new BigDecimal(entidade.getPosicao_inicial()) : null);
            // The timestamp is sent as a java.sql.Timestamp built from its millisecond value. The
            // output is registered as TIMESTAMP and read back with getTimestamp.
            stmt.setTimestamp(8, (entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null));
            // Registering positions 2 to 8 as output makes them in-out parameters, so the
            // procedure can replace any value that was sent in.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.CHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.NUMERIC);
            stmt.registerOutParameter(7, Types.NUMERIC);
            stmt.registerOutParameter(8, Types.TIMESTAMP);
            stmt.execute();
            // The returned text comes straight from the procedure and may be null when it reports
            // no error.
            erro = stmt.getString(1);
            // Every field of the entity is overwritten with what the procedure returns. JDBC
            // getters for primitives return 0 for SQL NULL, so an id sent as null and left null by
            // the procedure comes back as 0.
            entidade.setId(stmt.getLong(2));
            entidade.setOrdem(stmt.getByte(3));
            entidade.setTipo(stmt.getString(4));
            entidade.setCampo(stmt.getString(5));
            entidade.setTamanho(stmt.getShort(6));
            entidade.setPosicao_inicial(stmt.getShort(7));
            entidade.setStamp_atualizacao(stmt.getTimestamp(8));
            return erro;
        } catch (SQLException e) {
            // Both branches throw the same TechneApplicationException with only the driver's
            // message, so the error code does not change the outcome and the SQLException itself
            // is not attached.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Comportamentos esperados depois da inserção da entidade
     *
     * @param entidade
     */
    @Override
    protected String executePoI(final Ly_codcomposicao_turma_aux entidade) {
        // Calls the after-insert procedure with the same eight-parameter layout as executePrI,
        // returning null when it does not exist.
        if (!existeEP("a_APoI_LY_CODCOMPOSICAO_TURMA_AUX")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CODCOMPOSICAO_TURMA_AUX(?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal(entidade.getId()) : null);
            stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null);
            stmt.setString(4, entidade.getTipo());
            stmt.setString(5, entidade.getCampo());
            stmt.setBigDecimal(6, entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho()) : null);
            stmt.setBigDecimal(7, entidade.getPosicao_inicial() != null ? new BigDecimal(entidade.getPosicao_inicial()) : null);
            stmt.setTimestamp(8, (entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null));
            // Only the error text is registered as output, so the procedure cannot change the
            // entity after insertion.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The error text is returned unchanged; a null result means the procedure reported
            // nothing.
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
     * Comportamentos esperados antes da alteração da entidade
     */
    @Override
    protected String executePrU(Ly_codcomposicao_turma_aux entidadeNova, Ly_codcomposicao_turma_aux entidadeVelha) {
        // The method receives the new record first, but the procedure receives the old values
        // first, in positions 2 to 8, and the new ones in positions 9 to 15.
        if (!existeEP("a_APrU_LY_CODCOMPOSICAO_TURMA_AUX")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Fifteen placeholders: position 1 for the error text, then seven old values and seven new
        // values, each group in the column order of getDefinicaoColunas.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CODCOMPOSICAO_TURMA_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // Old values are input only; swapping entidadeVelha and entidadeNova in these bindings
            // would send the pending values as the current ones.
            stmt.setBigDecimal(2, entidadeVelha.getId() != null ? new BigDecimal(entidadeVelha.getId()) : null);
            stmt.setBigDecimal(3, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem()) : null);
            stmt.setString(4, entidadeVelha.getTipo());
            stmt.setString(5, entidadeVelha.getCampo());
            stmt.setBigDecimal(6, entidadeVelha.getTamanho() != null ? new BigDecimal(entidadeVelha.getTamanho()) : null);
            stmt.setBigDecimal(7, entidadeVelha.getPosicao_inicial() != null ? new BigDecimal(entidadeVelha.getPosicao_inicial()) : null);
            stmt.setTimestamp(8, (entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null));
            stmt.setBigDecimal(9, entidadeNova.getId() != null ? new BigDecimal(entidadeNova.getId()) : null);
            stmt.setBigDecimal(10, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem()) : null);
            stmt.setString(11, entidadeNova.getTipo());
            stmt.setString(12, entidadeNova.getCampo());
            stmt.setBigDecimal(13, entidadeNova.getTamanho() != null ? new BigDecimal(entidadeNova.getTamanho()) : null);
            stmt.setBigDecimal(14, entidadeNova.getPosicao_inicial() != null ? new BigDecimal(entidadeNova.getPosicao_inicial()) : null);
            stmt.setTimestamp(15, (entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null));
            // Only the error text and the new values, positions 9 to 15, are registered as output,
            // so the procedure can adjust what will be written but not the old record.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(11, java.sql.Types.CHAR);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(15, java.sql.Types.TIMESTAMP);
            stmt.execute();
            erro = stmt.getString(1);
            // The new record is overwritten with the procedure's output, and primitive getters
            // turn SQL NULL into 0, as in executePrI.
            entidadeNova.setId(stmt.getLong(9));
            entidadeNova.setOrdem(stmt.getByte(10));
            entidadeNova.setTipo(stmt.getString(11));
            entidadeNova.setCampo(stmt.getString(12));
            entidadeNova.setTamanho(stmt.getShort(13));
            entidadeNova.setPosicao_inicial(stmt.getShort(14));
            entidadeNova.setStamp_atualizacao(stmt.getTimestamp(15));
            return erro;
        } catch (SQLException e) {
            // As in the other hooks, both branches wrap only the message in the same exception
            // type.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Comportamentos esperados depois da alteração da entidade
     */
    @Override
    protected String executePoU(final Ly_codcomposicao_turma_aux entidadeNova,final Ly_codcomposicao_turma_aux entidadeVelha) {
        // Calls the after-update procedure with the same fifteen-parameter layout as executePrU,
        // returning null when it does not exist.
        if (!existeEP("a_APoU_LY_CODCOMPOSICAO_TURMA_AUX")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Old values occupy positions 2 to 8 and new ones 9 to 15, matching executePrU.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CODCOMPOSICAO_TURMA_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getId() != null ? new BigDecimal(entidadeVelha.getId()) : null);
            stmt.setBigDecimal(3, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem()) : null);
            stmt.setString(4, entidadeVelha.getTipo());
            stmt.setString(5, entidadeVelha.getCampo());
            stmt.setBigDecimal(6, entidadeVelha.getTamanho() != null ? new BigDecimal(entidadeVelha.getTamanho()) : null);
            stmt.setBigDecimal(7, entidadeVelha.getPosicao_inicial() != null ? new BigDecimal(entidadeVelha.getPosicao_inicial()) : null);
            stmt.setTimestamp(8, (entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null));
            stmt.setBigDecimal(9, entidadeNova.getId() != null ? new BigDecimal(entidadeNova.getId()) : null);
            stmt.setBigDecimal(10, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem()) : null);
            stmt.setString(11, entidadeNova.getTipo());
            stmt.setString(12, entidadeNova.getCampo());
            stmt.setBigDecimal(13, entidadeNova.getTamanho() != null ? new BigDecimal(entidadeNova.getTamanho()) : null);
            stmt.setBigDecimal(14, entidadeNova.getPosicao_inicial() != null ? new BigDecimal(entidadeNova.getPosicao_inicial()) : null);
            stmt.setTimestamp(15, (entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null));
            // Only the error text is read back, so neither record is changed after the update.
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
     * Comportamentos esperados antes da remoção da entidade
     *
     * @param entidade
     */
    @Override
    protected String executePrD(final Ly_codcomposicao_turma_aux entidade) {
        // Calls the before-delete procedure with the same layout as executePrI, returning null
        // when it does not exist.
        if (!existeEP("a_APrD_LY_CODCOMPOSICAO_TURMA_AUX")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CODCOMPOSICAO_TURMA_AUX(?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal(entidade.getId()) : null);
            stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null);
            stmt.setString(4, entidade.getTipo());
            stmt.setString(5, entidade.getCampo());
            stmt.setBigDecimal(6, entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho()) : null);
            stmt.setBigDecimal(7, entidade.getPosicao_inicial() != null ? new BigDecimal(entidade.getPosicao_inicial()) : null);
            stmt.setTimestamp(8, (entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null));
            // All seven columns are registered as output, so the procedure may rewrite the record
            // that is about to be removed.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.CHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
            stmt.execute();
            erro = stmt.getString(1);
            // The entity being removed takes the returned values; a null id that the procedure
            // leaves null comes back as 0.
            entidade.setId(stmt.getLong(2));
            entidade.setOrdem(stmt.getByte(3));
            entidade.setTipo(stmt.getString(4));
            entidade.setCampo(stmt.getString(5));
            entidade.setTamanho(stmt.getShort(6));
            entidade.setPosicao_inicial(stmt.getShort(7));
            entidade.setStamp_atualizacao(stmt.getTimestamp(8));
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
     * Comportamentos esperados depois da remoção da entidade
     *
     * @param entidade
     */
    @Override
    protected String executePoD(final Ly_codcomposicao_turma_aux entidade) {
        // Calls the after-delete procedure with the same eight-parameter layout, returning null
        // when it does not exist.
        if (!existeEP("a_APoD_LY_CODCOMPOSICAO_TURMA_AUX")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CODCOMPOSICAO_TURMA_AUX(?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal(entidade.getId()) : null);
            stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null);
            stmt.setString(4, entidade.getTipo());
            stmt.setString(5, entidade.getCampo());
            stmt.setBigDecimal(6, entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho()) : null);
            stmt.setBigDecimal(7, entidade.getPosicao_inicial() != null ? new BigDecimal(entidade.getPosicao_inicial()) : null);
            stmt.setTimestamp(8, (entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null));
            // Only the error text is an output here, so the removed entity keeps the values it had
            // before the call.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            // Both branches throw the same exception carrying only the driver's message, whatever
            // the error code.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }
}
