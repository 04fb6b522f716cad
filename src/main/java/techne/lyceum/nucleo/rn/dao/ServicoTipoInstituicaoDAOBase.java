/*
 * Data access for the LY_TIPO_INSTITUICAO table: it describes the table's two columns, checks
 * entities before insert, update and delete, and runs optional database procedures around each of
 * those operations. The checks are null checks, length checks, primary-key existence checks and a
 * reference check against LY_INSTITUICAO. validarCampos and validarReferencias group them by
 * operation. Each failed check throws LyceumException with text from getErrorMessage, which
 * prefers a MensagemLyceum translation and falls back to a built-in Portuguese string. Each
 * execute* hook calls its procedure only when existeEP finds it, and returns the procedure's first
 * output parameter; the pre-hooks also copy rewritten fields back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_tipo_instituicao;

/**
 * Typed on Ly_tipo_instituicao so the inherited ServicoDAO operations and the hooks below all work
 * with this entity, and declared abstract so it cannot be instantiated directly.
 */
public abstract class ServicoTipoInstituicaoDAOBase extends ServicoDAO<Ly_tipo_instituicao> {

    /**
     * Fixed upper-case table name; the procedure names used by the hooks below embed the same
     * name.
     */
    public String getTabela() {
        return "LY_TIPO_INSTITUICAO";
    }

    /**
     * Builds a new list on each call, in column order TIPO_INST then DESCRICAO, each entry a
     * DataMap keyed by nomeColuna, tipoColuna and tamanhoColuna. The sizes 20 and 100 are the same
     * limits enforced in validarTamanhoCampos, so a change to one needs the same change in the
     * other.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap tipo_inst = new DataMap();
        tipo_inst.put("nomeColuna", "TIPO_INST");
        tipo_inst.put("tipoColuna", "T_CODIGO");
        tipo_inst.put("tamanhoColuna", 20);
        listaColunas.add(tipo_inst);
        DataMap descricao = new DataMap();
        descricao.put("nomeColuna", "DESCRICAO");
        descricao.put("tipoColuna", "T_ALFALARGE");
        descricao.put("tamanhoColuna", 100);
        listaColunas.add(descricao);
        return listaColunas;
    }

    /**
     * Recupera mensagens de erro para a tabela ly_tipo_instituicao
     **/
    public String getErrorMessage(String chave) {
        // Every known key follows one pattern. MensagemLyceum.get returning something other than
        // the key itself is taken to mean a translation exists, and that translation is returned.
        // Otherwise the hard-coded text is used. For example, with no entry for the
        // tipo_inst-not-informed key, the result is "Campo tipo_inst não informado.". chave must
        // not be null, since equals is called on it.
        if (chave.equals("lyceum.ly_tipo_instituicao.cadastro.campo.tipo_inst.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo tipo_inst não informado.";
        } else if (chave.equals("lyceum.ly_tipo_instituicao.cadastro.tamanho.campo.tipo_inst.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo tipo_inst não permitido.";
        } else if (chave.equals("lyceum.ly_tipo_instituicao.cadastro.tamanho.campo.descricao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo descricao não permitido.";
        } else if (chave.equals("lyceum.ly_tipo_instituicao.cadastro.tipoinstituicao.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "TipoInstituicao não cadastrado.";
        } else if (chave.equals("lyceum.ly_tipo_instituicao.cadastro.tipoinstituicao.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "TipoInstituicao já cadastrado.";
        } else if (chave.equals("lyceum.ly_tipo_instituicao.cadastro.remocao.nao.permitida.existe.tipoinstituicao.associado.a.instituicao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            // Reached through the key built in validarReferenceFkLyInstitTipoInstLyTipo when the
            // lower-cased operation string is "remocao".
            return "Remoção não permitida: existe TipoInstituicao associado a Instituicao.";
        } else if (chave.equals("lyceum.ly_tipo_instituicao.cadastro.alteracao.nao.permitida.existe.tipoinstituicao.associado.a.instituicao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            // Same key shape as the removal message, with "alteracao" in the operation slot of the
            // key.
            return "Alteração não permitida: existe TipoInstituicao associado a Instituicao.";
        } else {
            // An unknown key comes back unchanged, so a misspelt key shows up as the raw key text
            // in the exception message.
            return chave;
        }
    }

    /**
     * Método em que se implementam críticas de campos null e de campos vazios
     *
     * @param entidade Ly_tipo_instituicao
     * @param validaIdentity - Tipo boolean
     */
    protected void validarNull(Ly_tipo_instituicao entidade, boolean validaIdentity) {
        // Only TIPO_INST is required; DESCRICAO may be null or empty and still pass.
        if (Validacoes.ehNullOuVazio(entidade.getTipo_inst())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tipo_instituicao.cadastro.campo.tipo_inst.nao.informado"));
        }
    }

    /**
     * Método em que se implementam críticas de tamanho de Campos
     *
     * @param entidade Ly_tipo_instituicao
     */
    protected void validarTamanhoCampos(Ly_tipo_instituicao entidade) {
        // Null values are skipped here because requiredness is validarNull's job. Lengths count
        // Java chars: a 21-character code throws, and a 20-character code passes.
        if (entidade.getTipo_inst() != null && entidade.getTipo_inst().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tipo_instituicao.cadastro.tamanho.campo.tipo_inst.nao.permitido"));
        }
        if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tipo_instituicao.cadastro.tamanho.campo.descricao.nao.permitido"));
        }
    }

    /**
     * Método para validação de campos
     *
     * @param entidadeVelha Ly_tipo_instituicao
     * @param entidadeNova  Ly_tipo_instituicao
     * @param operacao      OperacaoDAO
     */
    protected void validarCampos(Ly_tipo_instituicao entidadeVelha, Ly_tipo_instituicao entidadeNova, OperacaoDAO operacao) {
        // Insert checks only the new entity, delete only the old one, and update checks both. For
        // each entity the null check runs before the length check, so a missing code reports "not
        // informed" rather than a size error. Any other operation value passes without checks.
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
     * Método para validação de Primary Key
     *
     * @param entidadeVelha Ly_tipo_instituicao
     * @param entidadeNova  Ly_tipo_instituicao
     * @param operacao      OperacaoDAO
     */
    protected void validarPrimaryKey(Ly_tipo_instituicao entidadeVelha, Ly_tipo_instituicao entidadeNova, OperacaoDAO operacao) {
        // The three cases differ. Delete needs the old key to be non-null and stored. Update fails
        // only when the new key is given and not found, so a null key passes. Insert fails when
        // the new key is already stored. For example, inserting a tipo_inst that already exists
        // raises the "já cadastrado" message.
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_tipo_instituicao.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_tipo_instituicao.cadastro.tipoinstituicao.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Because the new entity's key is the one looked up, an update that changes the code
            // to a value not yet stored is rejected.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_tipo_instituicao.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_tipo_instituicao.cadastro.tipoinstituicao.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_tipo_instituicao.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_tipo_instituicao.cadastro.tipoinstituicao.ja.cadastrado"));
            }
        }
    }

    /**
     * Método para validação do lado Many (FK)
     *
     * @param entidadeVelha Ly_tipo_instituicao
     * @param entidadeNova  Ly_tipo_instituicao
     * @param operacao      OperacaoDAO
     */
    protected void validarReferenceFkLyInstitTipoInstLyTipo(Ly_tipo_instituicao entidadeVelha, Ly_tipo_instituicao entidadeNova, OperacaoDAO operacao) {
        // Only deletion is checked. SELECT DISTINCT 1 only asks whether any LY_INSTITUICAO row
        // references the old code, bound through the named parameter :tipo_inst, so a type still
        // in use cannot be removed.
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_INSTITUICAO WHERE  LY_INSTITUICAO.TIPO_INST = :tipo_inst ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("tipo_inst", entidadeVelha.getTipo_inst());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is built from the operation's lower-cased string, so REMOCAO selects the
                // "remocao.nao.permitida" entry in getErrorMessage.
                throw new LyceumException(getErrorMessage("lyceum.ly_tipo_instituicao.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.tipoinstituicao.associado.a.instituicao"));
            }
        }
    }


    /**
     * Método para validação de chaves estrangeiras
     *
     * @param entidadeVelha Ly_tipo_instituicao
     * @param entidadeNova  Ly_tipo_instituicao
     * @param operacao      OperacaoDAO
     */
    protected void validarReferencias(Ly_tipo_instituicao entidadeVelha, Ly_tipo_instituicao entidadeNova, OperacaoDAO operacao) {
        // The only reference check for this table; any further foreign-key checks would be called
        // from here.
        validarReferenceFkLyInstitTipoInstLyTipo(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Execucao da triger PrI em banco
     */
    @Override
    protected String executePrI(Ly_tipo_instituicao entidade) {
        // When the procedure does not exist, the hook returns null without touching the
        // connection.
        if (existeEP("a_APrI_LY_TIPO_INSTITUICAO")) {
            // Only the statement is closed by try-with-resources; the connection is left open for
            // the repository to manage.
            Connection conn = getRepositorio().getConnection();
            String erro = "";
            // Parameter 1 is an error slot sent as null. Parameters 2 and 3 carry the fields and
            // are also registered as outputs, so the procedure may rewrite them.
            try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_TIPO_INSTITUICAO(?,?,?)}")) {
                stmt.setString(1, null);
                stmt.setString(2, entidade.getTipo_inst());
                stmt.setString(3, entidade.getDescricao());
                stmt.registerOutParameter(1, Types.VARCHAR);
                stmt.registerOutParameter(2, Types.VARCHAR);
                stmt.registerOutParameter(3, Types.VARCHAR);
                stmt.execute();
                erro = stmt.getString(1);
                // Values read back overwrite the entity before insertion, so whatever the
                // procedure leaves in parameters 2 and 3, including null, replaces the original
                // fields.
                entidade.setTipo_inst(stmt.getString(2));
                entidade.setDescricao(stmt.getString(3));
            } catch (SQLException e) {
                // Both branches throw the same exception with the driver's message, so the error
                // code does not change the outcome.
                if (e.getErrorCode() > 50000) {
                    throw new TechneApplicationException(e.getMessage());
                } else {
                    throw new TechneApplicationException(e.getMessage());
                }
            }
            return erro;
        }
        return null;
    }

    /**
     * Execucao da triger PoI em banco
     */
    @Override
    protected String executePoI(Ly_tipo_instituicao entidade) {
        if (existeEP("a_APoI_LY_TIPO_INSTITUICAO")) {
            Connection conn = getRepositorio().getConnection();
            String erro = "";
            // Same call shape as the pre-insert hook, but only the error slot is an output, so the
            // entity is left unchanged.
            try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_TIPO_INSTITUICAO(?,?,?)}")) {
                stmt.setString(1, null);
                stmt.setString(2, entidade.getTipo_inst());
                stmt.setString(3, entidade.getDescricao());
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
        return null;
    }

    /**
     * Execucao da triger PrU em banco
     */
    @Override
    protected String executePrU(Ly_tipo_instituicao entidadeNova, Ly_tipo_instituicao entidadeVelha) {
        if (existeEP("a_APrU_LY_TIPO_INSTITUICAO")) {
            Connection conn = getRepositorio().getConnection();
            String erro = "";
            // The procedure takes the old fields in positions 2 and 3 and the new ones in 4 and 5,
            // the reverse of this method's argument order. Only the new fields are registered as
            // outputs and copied back into entidadeNova.
            try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_TIPO_INSTITUICAO(?,?,?,?,?)}")) {
                stmt.setString(1, null);
                stmt.setString(2, entidadeVelha.getTipo_inst());
                stmt.setString(3, entidadeVelha.getDescricao());
                stmt.setString(4, entidadeNova.getTipo_inst());
                stmt.setString(5, entidadeNova.getDescricao());
                stmt.registerOutParameter(1, Types.VARCHAR);
                stmt.registerOutParameter(4, Types.VARCHAR);
                stmt.registerOutParameter(5, Types.VARCHAR);
                stmt.execute();
                erro = stmt.getString(1);
                entidadeNova.setTipo_inst(stmt.getString(4));
                entidadeNova.setDescricao(stmt.getString(5));
            } catch (SQLException e) {
                if (e.getErrorCode() > 50000) {
                    throw new TechneApplicationException(e.getMessage());
                } else {
                    throw new TechneApplicationException(e.getMessage());
                }
            }
            return erro;
        }
        return null;
    }


    /**
     * Execucao da triger PoU em banco
     */
    @Override
    protected String executePoU(Ly_tipo_instituicao entidadeNova, Ly_tipo_instituicao entidadeVelha) {
        if (existeEP("a_APoU_LY_TIPO_INSTITUICAO")) {
            Connection conn = getRepositorio().getConnection();
            String erro = "";
            // Same parameter layout as the pre-update hook, but only the error text comes back;
            // neither entity is modified.
            try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_TIPO_INSTITUICAO(?,?,?,?,?)}")) {
                stmt.setString(1, null);
                stmt.setString(2, entidadeVelha.getTipo_inst());
                stmt.setString(3, entidadeVelha.getDescricao());
                stmt.setString(4, entidadeNova.getTipo_inst());
                stmt.setString(5, entidadeNova.getDescricao());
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
        return null;
    }


    /**
     * Execucao da triger PrD em banco
     */
    @Override
    protected String executePrD(Ly_tipo_instituicao entidade) {
        if (existeEP("a_APrD_LY_TIPO_INSTITUICAO")) {
            Connection conn = getRepositorio().getConnection();
            String erro = "";
            // Mirrors the pre-insert hook: the procedure may rewrite both fields, and they are
            // written back into the entity about to be removed.
            try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_TIPO_INSTITUICAO(?,?,?)}")) {
                stmt.setString(1, null);
                stmt.setString(2, entidade.getTipo_inst());
                stmt.setString(3, entidade.getDescricao());
                stmt.registerOutParameter(1, Types.VARCHAR);
                stmt.registerOutParameter(2, Types.VARCHAR);
                stmt.registerOutParameter(3, Types.VARCHAR);
                stmt.execute();
                erro = stmt.getString(1);
                entidade.setTipo_inst(stmt.getString(2));
                entidade.setDescricao(stmt.getString(3));
            } catch (SQLException e) {
                if (e.getErrorCode() > 50000) {
                    throw new TechneApplicationException(e.getMessage());
                } else {
                    throw new TechneApplicationException(e.getMessage());
                }
            }
            return erro;
        }
        return null;
    }

    /**
     * Execucao da triger PoD em banco
     */
    @Override
    protected String executePoD(Ly_tipo_instituicao entidade) {
        if (existeEP("a_APoD_LY_TIPO_INSTITUICAO")) {
            Connection conn = getRepositorio().getConnection();
            String erro = "";
            // Only the error slot is read back after the post-delete procedure runs; the entity
            // keeps its values.
            try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_TIPO_INSTITUICAO(?,?,?)}")) {
                stmt.setString(1, null);
                stmt.setString(2, entidade.getTipo_inst());
                stmt.setString(3, entidade.getDescricao());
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
        return null;
    }
}
