/*
 * Persistence base for rows of LY_EP_TABELA, which are identified by ID and hold the TABELA,
 * OPERACAO and PRE_POS text columns. It supplies the column metadata and turns message keys into
 * text. It also overrides the ServicoDAO validation and hook methods: field checks pick the old or
 * new entity by operation, primary-key checks ask the repository whether the row exists, and a
 * unique-key check queries the table for the TABELA, OPERACAO and PRE_POS triple. The six execute
 * methods call optional stored procedures before and after insert, update and delete, and each
 * returns the procedure's error text. The "pre" procedures for insert, update and delete write
 * their output values back into the entity. Each validation failure is reported by throwing
 * LyceumException with text from getErrorMessage.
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
import techne.lyceum.nucleo.tabela.Ly_ep_tabela;

abstract public class ServicoEpTabelaDAOBase extends ServicoDAO<Ly_ep_tabela> {

    //
    // METADADOS
    //
    public String getTabela() {
        // Physical table name; the same name appears in the unique-key query and inside every
        // stored procedure name called below.
        return "LY_EP_TABELA";
    }

    public List<DataMap> getDefinicaoColunas() {
        // Each entry describes one column by name, type code and size. The sizes 10, 50, 50 and 15
        // are the same limits validarTamanhoCampos enforces, so a change to one should be matched
        // in the other.
        List<DataMap> listaColunas = new ArrayList<>();

        DataMap id = new DataMap();
        id.put("nomeColuna", "ID");
        id.put("tipoColuna", "T_NUMERO");
        id.put("tamanhoColuna", 10);
        listaColunas.add(id);

        DataMap tabela = new DataMap();
        tabela.put("nomeColuna", "TABELA");
        tabela.put("tipoColuna", "T_ALFAMEDIUM");
        tabela.put("tamanhoColuna", 50);
        listaColunas.add(tabela);

        DataMap operacao = new DataMap();
        operacao.put("nomeColuna", "OPERACAO");
        operacao.put("tipoColuna", "T_ALFAMEDIUM");
        operacao.put("tamanhoColuna", 50);
        listaColunas.add(operacao);

        DataMap pre_pos = new DataMap();
        pre_pos.put("nomeColuna", "PRE_POS");
        pre_pos.put("tipoColuna", "T_ALFASMALL");
        pre_pos.put("tamanhoColuna", 15);
        listaColunas.add(pre_pos);

        return listaColunas;
    }

    /**
     * Turns a message key into display text. For each known key, the text from MensagemLyceum.get
     * is returned when it differs from the key itself. When the lookup yields just the key, the
     * built-in Portuguese default is used instead. A key not listed here is returned unchanged.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals(
                "lyceum.ly_ep_tabela.cadastro.campo.id.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo id não informado.";
        }

        if (chave.equals(
                "lyceum.ly_ep_tabela.cadastro.tamanho.campo.id.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo id não permitido.";
        }

        if (chave.equals(
                "lyceum.ly_ep_tabela.cadastro.tamanho.campo.tabela.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo tabela não permitido.";
        }

        if (chave.equals(
                "lyceum.ly_ep_tabela.cadastro.tamanho.campo.operacao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo operacao não permitido.";
        }

        if (chave.equals(
                "lyceum.ly_ep_tabela.cadastro.tamanho.campo.pre_pos.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo pre_pos não permitido.";
        }

        if (chave.equals(
                "lyceum.ly_ep_tabela.cadastro.eptabela.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "EpTabela não cadastrado.";
        }

        if (chave.equals("lyceum.ly_ep_tabela.cadastro.eptabela.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "EpTabela já cadastrado.";
        }

        // Message for the unique key over TABELA, OPERACAO and PRE_POS, thrown by
        // validarUniqueKeyUqLyEpTa05e390f12b96a15e when the triple already exists.
        if (chave.equals(
                "lyceum.ly_ep_tabela.cadastro.eptabela.uqlyepta05e390f12b96a15e.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: "
                    + "TABELA,OPERACAO,PRE_POS";
        }

        return chave;
    }

    //
    // VALIDACOES
    //
    protected void validarNull(Ly_ep_tabela entidade, boolean validaIdentity) {
        // A null or empty id only fails when validaIdentity is true. validarCampos passes false
        // for insertion, so a new row may arrive without an id.
        if (Validacoes.ehNullOuVazio(entidade.getId()) && validaIdentity) {
            throw new LyceumException(getErrorMessage(
                    "lyceum.ly_ep_tabela.cadastro.campo.id.nao.informado"));
        }
    }

    /**
     * Lengths are measured on non-null values only, so null fields always pass. The id is measured
     * by its decimal text: 1234567890 has 10 characters and passes, while 12345678901 has 11 and
     * is rejected. A minus sign counts as a character, so -1234567890 is rejected too.
     */
    protected void validarTamanhoCampos(Ly_ep_tabela entidade) {
        //id
        if (entidade.getId() != null && entidade.getId().toString().length() > 10) {
            throw new LyceumException(getErrorMessage(
                    "lyceum.ly_ep_tabela.cadastro.tamanho.campo.id.nao.permitido"));
        }
        //tabela
        if (entidade.getTabela() != null && entidade.getTabela().length() > 50) {
            throw new LyceumException(getErrorMessage(
                    "lyceum.ly_ep_tabela.cadastro.tamanho.campo.tabela.nao.permitido"));
        }
        //operacao
        if (entidade.getOperacao() != null && entidade.getOperacao().length() > 50) {
            throw new LyceumException(getErrorMessage(
                    "lyceum.ly_ep_tabela.cadastro.tamanho.campo.operacao.nao.permitido"));
        }
        //pre_pos
        if (entidade.getPre_pos() != null && entidade.getPre_pos().length() > 15) {
            throw new LyceumException(getErrorMessage(
                    "lyceum.ly_ep_tabela.cadastro.tamanho.campo.pre_pos.nao.permitido"));
        }
    }

    @Override
    protected void validarCampos(Ly_ep_tabela entidadeVelha, Ly_ep_tabela entidadeNova, OperacaoDAO operacao) {
        // Insertion checks only the new entity, removal only the old one, and alteration checks
        // both. Any other operation value passes without a check.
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
    protected void validarPrimaryKey(Ly_ep_tabela entidadeVelha, Ly_ep_tabela entidadeNova, OperacaoDAO operacao) {
        // Removal requires the old entity to have a PK that the repository finds; a null PK is
        // rejected with the not-registered message.
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null
                    || !getRepositorio().
                            existePK(entidadeVelha.getPK(), Ly_ep_tabela.class)) {

                throw new LyceumException(getErrorMessage(
                        "lyceum.ly_ep_tabela.cadastro.eptabela.nao.cadastrado"));
            }

        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // For alteration the lookup runs only when the new PK is non-null, so an entity with a
            // null PK passes this check.
            if (entidadeNova.getPK() != null && !getRepositorio().
                    existePK(entidadeNova.getPK(), Ly_ep_tabela.class)) {

                throw new LyceumException(getErrorMessage(
                        "lyceum.ly_ep_tabela.cadastro.eptabela.nao.cadastrado"));
            }
        }
    }

    /**
     * Rejects an insert or update whose TABELA, OPERACAO and PRE_POS combination already exists in
     * the table; removal is not checked here.
     */
    protected void validarUniqueKeyUqLyEpTa05e390f12b96a15e(Ly_ep_tabela entidadeVelha, Ly_ep_tabela entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

            //
            // Na alteração, se os campos da chave não mudaram em relação à
            // entidade antiga, não há necessidade de validar.
            //
            if (operacao == OperacaoDAO.ALTERACAO && (((entidadeVelha.getTabela() == null && entidadeNova.getTabela() == null)
                    || 	(entidadeVelha.getTabela() != null && entidadeVelha.getTabela().equalsIgnoreCase(entidadeNova.getTabela())))
                    && ((entidadeVelha.getOperacao() == null && entidadeNova.getOperacao() == null)
                    || 	(entidadeVelha.getOperacao() != null && entidadeVelha.getOperacao().equalsIgnoreCase(entidadeNova.getOperacao())))
                    && ((entidadeVelha.getPre_pos() == null && entidadeNova.getPre_pos() == null)
                    || 	(entidadeVelha.getPre_pos() != null && entidadeVelha.getPre_pos().equalsIgnoreCase(entidadeNova.getPre_pos())))
                    )) {

                // Reached when each of the three key fields is either null in both entities or
                // equal ignoring case. For example, an old TABELA of "ly_aluno" and a new one of
                // "LY_ALUNO" count as unchanged. A null old value with a non-null new one counts
                // as changed and goes on to the query. Returning here also keeps the row being
                // updated from matching itself in the query below.
                return;
            }

            // Each column matches its parameter either by equality or by both being null. So a new
            // row with a null PRE_POS clashes with an existing row whose PRE_POS is null and whose
            // other two columns equal the new values.
            String query = " SELECT DISTINCT 1 FROM LY_EP_TABELA"
                    + " WHERE  (TABELA = :tabela or ( TABELA is null and :tabela is null) )"
                    + "  AND  (OPERACAO = :operacao or ( OPERACAO is null and :operacao is null) )"
                    + "  AND  (PRE_POS = :pre_pos or ( PRE_POS is null and :pre_pos is null) )"
                    + " ";

            // Values come from the new entity only. The keys match the :tabela, :operacao and
            // :pre_pos placeholders, and each placeholder appears twice in the query.
            Map<String, Object> params = new HashMap<>();
            params.put("tabela", entidadeNova.getTabela());
            params.put("operacao", entidadeNova.getOperacao());
            params.put("pre_pos", entidadeNova.getPre_pos());

            // Any matching row rejects the operation with the message that names the three key
            // columns.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        "lyceum.ly_ep_tabela.cadastro.eptabela.uqlyepta05e390f12b96a15e.ja.cadastrado"));
            }
        }
    }

    @Override
    protected void validarUniqueKey(Ly_ep_tabela entidadeVelha, Ly_ep_tabela entidadeNova, OperacaoDAO operacao) {
        // The TABELA, OPERACAO and PRE_POS triple is the only unique key checked for this table.
        validarUniqueKeyUqLyEpTa05e390f12b96a15e(entidadeVelha, entidadeNova, operacao);
    }

    //
    // EXECUTOR DAS EPs
    //
    @Override
    protected String executePrI(Ly_ep_tabela entidade) {
        // When the procedure does not exist the hook does nothing and returns null instead of
        // error text.
        if (!existeEP("a_APrI_LY_EP_TABELA")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Parameter 1 carries the error text out. Parameters 2 to 5 are the row's columns,
        // registered as outputs too so the procedure can change them before the insert.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_EP_TABELA(?,?,?,?,?)}")) {

            // The error slot is sent as SQL NULL and is only meaningful after execution.
            stmt.setString(1, null);
            // The id is passed as a NUMERIC built from its long value; a null id stays null.
            stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal(entidade.getId().longValue()) : null);
            stmt.setString(3, entidade.getTabela());
            stmt.setString(4, entidade.getOperacao());
            stmt.setString(5, entidade.getPre_pos());

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);
            // getObject is checked first so that a NULL id coming back from the procedure stays
            // null on the entity rather than becoming 0.
            entidade.setId(stmt.getObject(2) == null ? null : stmt.getLong(2));
            entidade.setTabela(stmt.getString(3));
            entidade.setOperacao(stmt.getString(4));
            entidade.setPre_pos(stmt.getString(5));
            // The caller receives whatever text the procedure put in parameter 1, which may be
            // null.
            return erro;

        } catch (SQLException e) {
            // Any SQLException, whatever its error code, surfaces as a TechneApplicationException
            // carrying the driver's message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    @Override
    protected String executePoI(Ly_ep_tabela entidade) {
        // Post-insert hook; like the others it is skipped with a null result when its procedure is
        // absent.
        if (!existeEP("a_APoI_LY_EP_TABELA")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_EP_TABELA(?,?,?,?,?)}")) {

            // The same five values are sent as in executePrI, but only parameter 1 is registered
            // as output, so the entity is left unchanged.
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal(entidade.getId().longValue()) : null);
            stmt.setString(3, entidade.getTabela());
            stmt.setString(4, entidade.getOperacao());
            stmt.setString(5, entidade.getPre_pos());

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

    @Override
    protected String executePrU(Ly_ep_tabela entidadeNova, Ly_ep_tabela entidadeVelha) {
        // Pre-update hook; receives the new entity first in its signature but sends the old values
        // to the procedure first.
        if (!existeEP("a_APrU_LY_EP_TABELA")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Nine parameters: 1 is the error text, 2 to 5 are the old values sent as inputs only, and
        // 6 to 9 are the new values sent as inputs and read back.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_EP_TABELA(?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getId() != null ? new BigDecimal(entidadeVelha.getId().longValue()) : null);
            stmt.setString(3, entidadeVelha.getTabela());
            stmt.setString(4, entidadeVelha.getOperacao());
            stmt.setString(5, entidadeVelha.getPre_pos());
            stmt.setBigDecimal(6, entidadeNova.getId() != null ? new BigDecimal(entidadeNova.getId().longValue()) : null);
            stmt.setString(7, entidadeNova.getTabela());
            stmt.setString(8, entidadeNova.getOperacao());
            stmt.setString(9, entidadeNova.getPre_pos());

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.NUMERIC);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);
            // Outputs 6 to 9 overwrite the new entity, letting the procedure adjust the values
            // that the update will write; the old entity is never modified.
            entidadeNova.setId(stmt.getLong(6));
            entidadeNova.setTabela(stmt.getString(7));
            entidadeNova.setOperacao(stmt.getString(8));
            entidadeNova.setPre_pos(stmt.getString(9));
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
    protected String executePoU(Ly_ep_tabela entidadeNova, Ly_ep_tabela entidadeVelha) {
        // Post-update hook with the same nine inputs as executePrU.
        if (!existeEP("a_APoU_LY_EP_TABELA")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_EP_TABELA(?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getId() != null ? new BigDecimal(entidadeVelha.getId().longValue()) : null);
            stmt.setString(3, entidadeVelha.getTabela());
            stmt.setString(4, entidadeVelha.getOperacao());
            stmt.setString(5, entidadeVelha.getPre_pos());
            stmt.setBigDecimal(6, entidadeNova.getId() != null ? new BigDecimal(entidadeNova.getId().longValue()) : null);
            stmt.setString(7, entidadeNova.getTabela());
            stmt.setString(8, entidadeNova.getOperacao());
            stmt.setString(9, entidadeNova.getPre_pos());

            // Only the error text is registered and read back, so neither entity is modified.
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

    @Override
    protected String executePrD(Ly_ep_tabela entidade) {
        // Pre-delete hook; its five parameters mirror executePrI.
        if (!existeEP("a_APrD_LY_EP_TABELA")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_EP_TABELA(?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal(entidade.getId().longValue()) : null);
            stmt.setString(3, entidade.getTabela());
            stmt.setString(4, entidade.getOperacao());
            stmt.setString(5, entidade.getPre_pos());

            // All five parameters are registered as outputs, and their returned values overwrite
            // the entity passed in.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);
            entidade.setId(stmt.getLong(2));
            entidade.setTabela(stmt.getString(3));
            entidade.setOperacao(stmt.getString(4));
            entidade.setPre_pos(stmt.getString(5));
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
    protected String executePoD(Ly_ep_tabela entidade) {
        // Post-delete hook with the same five inputs as executePrD.
        if (!existeEP("a_APoD_LY_EP_TABELA")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_EP_TABELA(?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal(entidade.getId().longValue()) : null);
            stmt.setString(3, entidade.getTabela());
            stmt.setString(4, entidade.getOperacao());
            stmt.setString(5, entidade.getPre_pos());

            // Only the error text is read back, so the entity is left as it was.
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
