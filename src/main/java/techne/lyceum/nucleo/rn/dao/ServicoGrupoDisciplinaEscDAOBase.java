/*
 * Describes the LY_GRUPO_DISCIPLINA_ESC table and guards writes to it. It lists its three columns,
 * turns message keys into text, and checks an entity before insert, update or removal. The checks
 * cover the required GRUPO field, field lengths, whether the primary key exists, and, on removal
 * only, rows in two other tables that refer to the group. The validation methods override
 * ServicoDAO hooks that receive the old entity, the new entity and an OperacaoDAO value. Each
 * execute method calls an optional stored procedure before or after an operation and returns the
 * error text from its first parameter, or null when existeEP reports that the procedure is absent.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_grupo_disciplina_esc;

/**
 * Typed to Ly_grupo_disciplina_esc, so every hook below receives that entity. The class is
 * abstract and is used through a subclass.
 */
public abstract class ServicoGrupoDisciplinaEscDAOBase extends ServicoDAO<Ly_grupo_disciplina_esc> {

    public String getTabela() {
        return ("LY_GRUPO_DISCIPLINA_ESC");
    }

    /**
     * Builds a new list on each call, one DataMap per column with keys nomeColuna, tipoColuna and
     * tamanhoColuna. The sizes 20, 100 and 1 are the same limits enforced in validarTamanhoCampos,
     * so change both places together.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap aux;

        aux = new DataMap();
        aux.put("nomeColuna", "GRUPO");
        aux.put("tipoColuna", "T_CODIGO");
        aux.put("tamanhoColuna", 20);
        listaColunas.add(aux);
        aux = new DataMap();
        aux.put("nomeColuna", "DESCRICAO");
        aux.put("tipoColuna", "T_ALFALARGE");
        aux.put("tamanhoColuna", 100);
        listaColunas.add(aux);
        aux = new DataMap();
        aux.put("nomeColuna", "ATIVO");
        aux.put("tipoColuna", "T_SIMNAO");
        aux.put("tamanhoColuna", 1);
        listaColunas.add(aux);
        return (listaColunas);
    }

    /**
     * For each known key it asks MensagemLyceum for text; a result different from the key itself
     * counts as a catalog hit and is returned. Otherwise the built-in Portuguese text is used. For
     * example, the grupo-not-informed key with no catalog entry yields "Campo grupo não
     * informado.".
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_grupo_disciplina_esc.cadastro.campo.grupo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return (MensagemLyceum.get(chave));
            }
            return ("Campo grupo não informado.");
        }
        if (chave.equals("lyceum.ly_grupo_disciplina_esc.cadastro.tamanho.campo.grupo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return (MensagemLyceum.get(chave));
            }
            return ("Tamanho do campo grupo não permitido.");
        }
        if (chave.equals("lyceum.ly_grupo_disciplina_esc.cadastro.tamanho.campo.descricao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return (MensagemLyceum.get(chave));
            }
            return ("Tamanho do campo descricao não permitido.");
        }
        if (chave.equals("lyceum.ly_grupo_disciplina_esc.cadastro.tamanho.campo.ativo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return (MensagemLyceum.get(chave));
            }
            return ("Tamanho do campo ativo não permitido.");
        }
        if (chave.equals("lyceum.ly_grupo_disciplina_esc.cadastro.grupodisciplinaesc.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return (MensagemLyceum.get(chave));
            }
            return ("GrupoDisciplinaEsc não cadastrado.");
        }
        if (chave.equals("lyceum.ly_grupo_disciplina_esc.cadastro.grupodisciplinaesc.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return (MensagemLyceum.get(chave));
            }
            return ("GrupoDisciplinaEsc já cadastrado.");
        }
        // The reference checks build this key and the grupoassocdisciplina ones by inserting
        // operacao.toString().toLowerCase(), so these literals match only when that call yields
        // "remocao" or "alteracao".
        if (chave.equals("lyceum.ly_grupo_disciplina_esc.cadastro.remocao.nao.permitida.existe.grupodisciplinaesc.associado.a.aproveitamentocredito")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return (MensagemLyceum.get(chave));
            }
            return ("Remoção não permitida: existe GrupoDisciplinaEsc associado a AproveitamentoCredito.");
        }
        if (chave.equals("lyceum.ly_grupo_disciplina_esc.cadastro.alteracao.nao.permitida.existe.grupodisciplinaesc.associado.a.aproveitamentocredito")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return (MensagemLyceum.get(chave));
            }
            return ("Alteração não permitida: existe GrupoDisciplinaEsc associado a AproveitamentoCredito.");
        }
        if (chave.equals("lyceum.ly_grupo_disciplina_esc.cadastro.remocao.nao.permitida.existe.grupodisciplinaesc.associado.a.grupoassocdisciplina")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return (MensagemLyceum.get(chave));
            }
            return ("Remoção não permitida: existe GrupoDisciplinaEsc associado a GrupoAssocDisciplina.");
        }
        if (chave.equals("lyceum.ly_grupo_disciplina_esc.cadastro.alteracao.nao.permitida.existe.grupodisciplinaesc.associado.a.grupoassocdisciplina")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return (MensagemLyceum.get(chave));
            }
            return ("Alteração não permitida: existe GrupoDisciplinaEsc associado a GrupoAssocDisciplina.");
        }
        // An unrecognised key comes back unchanged, so an exception built from it shows the raw
        // key as its message.
        return (chave);
    }

    /**
     * GRUPO is the only field checked here; Validacoes.ehNullOuVazio decides what counts as
     * missing. A failure throws LyceumException with the resolved message and stops the operation.
     */
    protected void validarNull(Ly_grupo_disciplina_esc entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getGrupo())) {
            throw (new LyceumException(getErrorMessage("lyceum.ly_grupo_disciplina_esc.cadastro.campo.grupo.nao.informado")));
        }
    }

    /**
     * Null values are skipped, so DESCRICAO and ATIVO may be absent while GRUPO is enforced by
     * validarNull. The checks run in order and the first failure wins: a 21-character grupo throws
     * the grupo-length message even if descricao is also too long.
     */
    protected void validarTamanhoCampos(Ly_grupo_disciplina_esc entidade) {
        if ((entidade.getGrupo() != null) && (entidade.getGrupo().length() > 20)) {
            throw (new LyceumException(getErrorMessage("lyceum.ly_grupo_disciplina_esc.cadastro.tamanho.campo.grupo.nao.permitido")));
        }
        if ((entidade.getDescricao() != null) && (entidade.getDescricao().length() > 100)) {
            throw (new LyceumException(getErrorMessage("lyceum.ly_grupo_disciplina_esc.cadastro.tamanho.campo.descricao.nao.permitido")));
        }
        if ((entidade.getAtivo() != null) && (entidade.getAtivo().length() > 1)) {
            throw (new LyceumException(getErrorMessage("lyceum.ly_grupo_disciplina_esc.cadastro.tamanho.campo.ativo.nao.permitido")));
        }
    }

    /**
     * Insertion checks only the new entity and removal only the old one. An update checks the new
     * entity first and then the old one, so a problem in the new values is the one reported. Any
     * other operation value passes with no check.
     */
    @Override
    protected void validarCampos(Ly_grupo_disciplina_esc entidadeVelha,
            Ly_grupo_disciplina_esc entidadeNova,
            OperacaoDAO operacao) {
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
     * Removal needs the old key to be non-null and present in the repository. An update with a
     * non-null new key fails unless that key already exists. An insert fails only when a non-null
     * key is already stored. A null key passes both update and insert.
     */
    @Override
    protected void validarPrimaryKey(Ly_grupo_disciplina_esc entidadeVelha,
            Ly_grupo_disciplina_esc entidadeNova,
            OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_grupo_disciplina_esc.class))) {
                throw (new LyceumException(getErrorMessage("lyceum.ly_grupo_disciplina_esc.cadastro.grupodisciplinaesc.nao.cadastrado")));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_grupo_disciplina_esc.class))) {
                throw (new LyceumException(getErrorMessage("lyceum.ly_grupo_disciplina_esc.cadastro.grupodisciplinaesc.nao.cadastrado")));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_grupo_disciplina_esc.class))) {
                throw (new LyceumException(getErrorMessage("lyceum.ly_grupo_disciplina_esc.cadastro.grupodisciplinaesc.ja.cadastrado")));
            }
        }
    }

    /**
     * Acts only on removal and looks up LY_APROVEITAMENTO_CREDITO by the old entity's GRUPO.
     * SELECT DISTINCT 1 only tests whether any matching row exists, and the value is bound through
     * the :grupo named parameter rather than concatenated.
     */
    protected void validarReferenceFkLyAprCredLyGrpDisEsc(Ly_grupo_disciplina_esc entidadeVelha,
            Ly_grupo_disciplina_esc entidadeNova,
            OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_APROVEITAMENTO_CREDITO WHERE "
                    + " LY_APROVEITAMENTO_CREDITO.GRUPO = :grupo ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("grupo", entidadeVelha.getGrupo());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The operation name becomes part of the message key, which lines up with the
                // remocao key in getErrorMessage.
                throw (new LyceumException(getErrorMessage(("lyceum.ly_grupo_disciplina_esc.cadastro."
                        + operacao.toString().toLowerCase()
                        + ".nao.permitida.existe.grupodisciplinaesc.associado.a.aproveitamentocredito"))));
            }
        }
    }

    /**
     * Same existence check as the credit one, against LY_GRUPO_ASSOC_DISCIPLINA, again only for
     * removal and keyed on the old entity's GRUPO.
     */
    protected void validarReferenceFkLyGrpAssDisLyGrpDis(Ly_grupo_disciplina_esc entidadeVelha,
            Ly_grupo_disciplina_esc entidadeNova,
            OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_GRUPO_ASSOC_DISCIPLINA WHERE "
                    + " LY_GRUPO_ASSOC_DISCIPLINA.GRUPO = :grupo ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("grupo", entidadeVelha.getGrupo());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw (new LyceumException(getErrorMessage(("lyceum.ly_grupo_disciplina_esc.cadastro."
                        + operacao.toString().toLowerCase()
                        + ".nao.permitida.existe.grupodisciplinaesc.associado.a.grupoassocdisciplina"))));
            }
        }
    }

    /**
     * The credit check runs first, so when both tables reference the group its message is the one
     * thrown.
     */
    @Override
    protected void validarReferencias(Ly_grupo_disciplina_esc entidadeVelha,
            Ly_grupo_disciplina_esc entidadeNova,
            OperacaoDAO operacao) {
        validarReferenceFkLyAprCredLyGrpDisEsc(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyGrpAssDisLyGrpDis(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Pre-insert procedure. Parameter 1 carries error text and starts as null. Parameters 2 to 4
     * are sent in and registered as outputs, so the procedure can rewrite grupo, descricao and
     * ativo. Those outputs replace the entity's fields, including with null, before the insert
     * goes ahead.
     */
    @Override
    protected String executePrI(Ly_grupo_disciplina_esc entidade) {
        if (!existeEP("a_APrI_LY_GRUPO_DISCIPLINA_ESC")) {
            return (null);
        }
        // Only the statement is closed by try-with-resources; the connection taken from the
        // repository is left open.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_GRUPO_DISCIPLINA_ESC(?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getGrupo());
            stmt.setString(3, entidade.getDescricao());
            stmt.setString(4, entidade.getAtivo());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            // ATIVO is registered as CHAR while the other outputs are VARCHAR.
            stmt.registerOutParameter(4, java.sql.Types.CHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidade.setGrupo(stmt.getString(2));
            entidade.setDescricao(stmt.getString(3));
            entidade.setAtivo(stmt.getString(4));
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw (new TechneApplicationException(e.getMessage()));
            }
            throw (new TechneApplicationException(e.getMessage()));
        }
        // Holds whatever the procedure put in parameter 1, which may be null; the initial empty
        // string is never returned, because the catch always throws.
        return (erro);
    }

    /**
     * Post-insert procedure. The fields are sent as inputs only and only the error parameter is
     * read back, so the entity is not modified.
     */
    @Override
    protected String executePoI(Ly_grupo_disciplina_esc entidade) {
        if (!existeEP("a_APoI_LY_GRUPO_DISCIPLINA_ESC")) {
            return (null);
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_GRUPO_DISCIPLINA_ESC(?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getGrupo());
            stmt.setString(3, entidade.getDescricao());
            stmt.setString(4, entidade.getAtivo());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw (new TechneApplicationException(e.getMessage()));
            }
            throw (new TechneApplicationException(e.getMessage()));
        }
        return (erro);
    }

    /**
     * The signature takes the new entity first, but the call binds the old values to parameters 2
     * to 4 (input only) and the new values to 5 to 7. Only 5 to 7 and the error parameter are
     * outputs, so the procedure can adjust the new values but never the old ones.
     */
    @Override
    protected String executePrU(Ly_grupo_disciplina_esc entidadeNova, Ly_grupo_disciplina_esc entidadeVelha) {
        if (!existeEP("a_APrU_LY_GRUPO_DISCIPLINA_ESC")) {
            return (null);
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_GRUPO_DISCIPLINA_ESC(?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getGrupo());
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setString(4, entidadeVelha.getAtivo());
            stmt.setString(5, entidadeNova.getGrupo());
            stmt.setString(6, entidadeNova.getDescricao());
            stmt.setString(7, entidadeNova.getAtivo());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.CHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Copies the procedure's possibly rewritten values back into the new entity, so the
            // update uses them instead of what the caller supplied.
            entidadeNova.setGrupo(stmt.getString(5));
            entidadeNova.setDescricao(stmt.getString(6));
            entidadeNova.setAtivo(stmt.getString(7));
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw (new TechneApplicationException(e.getMessage()));
            }
            throw (new TechneApplicationException(e.getMessage()));
        }
        return (erro);
    }

    /**
     * Post-update procedure with the same old-then-new binding as executePrU, but only the error
     * text in parameter 1 is read back.
     */
    @Override
    protected String executePoU(Ly_grupo_disciplina_esc entidadeNova, Ly_grupo_disciplina_esc entidadeVelha) {
        if (!existeEP("a_APoU_LY_GRUPO_DISCIPLINA_ESC")) {
            return (null);
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_GRUPO_DISCIPLINA_ESC(?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getGrupo());
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setString(4, entidadeVelha.getAtivo());
            stmt.setString(5, entidadeNova.getGrupo());
            stmt.setString(6, entidadeNova.getDescricao());
            stmt.setString(7, entidadeNova.getAtivo());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw (new TechneApplicationException(e.getMessage()));
            }
            throw (new TechneApplicationException(e.getMessage()));
        }
        return (erro);
    }

    /**
     * Pre-delete procedure, bound like executePrI. Parameters 2 to 4 are in-out, so the entity
     * about to be removed gets whatever values the procedure returns.
     */
    @Override
    protected String executePrD(Ly_grupo_disciplina_esc entidade) {
        if (!existeEP("a_APrD_LY_GRUPO_DISCIPLINA_ESC")) {
            return (null);
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_GRUPO_DISCIPLINA_ESC(?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getGrupo());
            stmt.setString(3, entidade.getDescricao());
            stmt.setString(4, entidade.getAtivo());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.CHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidade.setGrupo(stmt.getString(2));
            entidade.setDescricao(stmt.getString(3));
            entidade.setAtivo(stmt.getString(4));
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw (new TechneApplicationException(e.getMessage()));
            }
            throw (new TechneApplicationException(e.getMessage()));
        }
        return (erro);
    }

    /**
     * Post-delete procedure. It sends the entity's fields as inputs and returns only the error
     * text from parameter 1.
     */
    @Override
    protected String executePoD(Ly_grupo_disciplina_esc entidade) {
        if (!existeEP("a_APoD_LY_GRUPO_DISCIPLINA_ESC")) {
            return (null);
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_GRUPO_DISCIPLINA_ESC(?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getGrupo());
            stmt.setString(3, entidade.getDescricao());
            stmt.setString(4, entidade.getAtivo());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw (new TechneApplicationException(e.getMessage()));
            }
            throw (new TechneApplicationException(e.getMessage()));
        }
        return (erro);
    }
}
