/*
 * Supplies the table name, column metadata, validation rules and database-procedure hooks for
 * LY_TIPO_ATIVIDADE records, whose rows have a code and a description. It overrides ServicoDAO's
 * validation and execute hooks. Field checks, key-existence checks and reference checks each throw
 * LyceumException with text from getErrorMessage. The execute methods each run an optional stored
 * procedure on the repository's connection and return its error text. Procedures are looked up by
 * name, so a missing procedure means a null result, not a failure.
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
import techne.lyceum.nucleo.tabela.Ly_tipo_atividade;

public abstract class ServicoTipoAtividadeDAOBase extends ServicoDAO<Ly_tipo_atividade> {

    public String getTabela() {
        return "LY_TIPO_ATIVIDADE";
    }

    /**
     * Builds a new list on each call, in table column order: the code column first, then the
     * description. The tamanhoColuna values of 20 and 100 match the length limits enforced in
     * validarTamanhoCampos, so a change to either side needs the other kept in step.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap tipo_atividade = new DataMap();
        tipo_atividade.put("nomeColuna", "TIPO_ATIVIDADE");
        tipo_atividade.put("tipoColuna", "T_CODIGO");
        tipo_atividade.put("tamanhoColuna", 20);
        listaColunas.add(tipo_atividade);
        DataMap descricao = new DataMap();
        descricao.put("nomeColuna", "DESCRICAO");
        descricao.put("tipoColuna", "T_ALFALARGE");
        descricao.put("tamanhoColuna", 100);
        listaColunas.add(descricao);
        return listaColunas;
    }

    /**
     * Resolves a message key to display text. If MensagemLyceum returns something other than the
     * key itself, that resource text wins. Otherwise the built-in Portuguese text is used. Any key
     * not listed here is returned unchanged. For example, a key with no resource entry and no
     * branch below comes back as the raw key string. A null argument fails on the first equals
     * call.
     */
    public String getErrorMessage(String erro) {
        if (erro.equals("lyceum.ly_tipo_atividade.cadastro.campo.tipo_atividade.nao.informado")) {
            if (!erro.equals(MensagemLyceum.get(erro))) { return MensagemLyceum.get(erro); }
            return "Campo tipo_atividade não informado.";
        } else if (erro.equals("lyceum.ly_tipo_atividade.cadastro.tamanho.campo.tipo_atividade.nao.permitido")) {
            if (!erro.equals(MensagemLyceum.get(erro))) { return MensagemLyceum.get(erro); }
            return "Tamanho do campo tipo_atividade não permitido.";
        } else if (erro.equals("lyceum.ly_tipo_atividade.cadastro.tamanho.campo.descricao.nao.permitido")) {
            if (!erro.equals(MensagemLyceum.get(erro))) { return MensagemLyceum.get(erro); }
            return "Tamanho do campo descricao não permitido.";
        } else if (erro.equals("lyceum.ly_tipo_atividade.cadastro.tipoatividade.nao.cadastrado")) {
            if (!erro.equals(MensagemLyceum.get(erro))) { return MensagemLyceum.get(erro); }
            return "TipoAtividade não cadastrado.";
        } else if (erro.equals("lyceum.ly_tipo_atividade.cadastro.tipoatividade.ja.cadastrado")) {
            if (!erro.equals(MensagemLyceum.get(erro))) { return MensagemLyceum.get(erro); }
            return "TipoAtividade já cadastrado.";
        } else if (erro.equals("lyceum.ly_tipo_atividade.cadastro.remocao.nao.permitida.existe.tipoatividade.associado.a.agenda")) {
            if (!erro.equals(MensagemLyceum.get(erro))) { return MensagemLyceum.get(erro); }
            return "Remoção não permitida: existe TipoAtividade associado a Agenda.";
        } else if (erro.equals("lyceum.ly_tipo_atividade.cadastro.alteracao.nao.permitida.existe.tipoatividade.associado.a.agenda")) {
            if (!erro.equals(MensagemLyceum.get(erro))) { return MensagemLyceum.get(erro); }
            return "Alteração não permitida: existe TipoAtividade associado a Agenda.";
        } else if (erro.equals("lyceum.ly_tipo_atividade.cadastro.remocao.nao.permitida.existe.tipoatividade.associado.a.agendamonitoria")) {
            if (!erro.equals(MensagemLyceum.get(erro))) { return MensagemLyceum.get(erro); }
            return "Remoção não permitida: existe TipoAtividade associado a AgendaMonitoria.";
        } else if (erro.equals("lyceum.ly_tipo_atividade.cadastro.alteracao.nao.permitida.existe.tipoatividade.associado.a.agendamonitoria")) {
            if (!erro.equals(MensagemLyceum.get(erro))) { return MensagemLyceum.get(erro); }
            return "Alteração não permitida: existe TipoAtividade associado a AgendaMonitoria.";
        } else if (erro.equals("lyceum.ly_tipo_atividade.cadastro.remocao.nao.permitida.existe.tipoatividade.associado.a.opcoes")) {
            if (!erro.equals(MensagemLyceum.get(erro))) { return MensagemLyceum.get(erro); }
            return "Remoção não permitida: existe TipoAtividade associado a Opcoes.";
        } else if (erro.equals("lyceum.ly_tipo_atividade.cadastro.alteracao.nao.permitida.existe.tipoatividade.associado.a.opcoes")) {
            if (!erro.equals(MensagemLyceum.get(erro))) { return MensagemLyceum.get(erro); }
            return "Alteração não permitida: existe TipoAtividade associado a Opcoes.";
        }
        return erro;
    }

    /**
     * Only the code is required. A null or empty value, as judged by Validacoes.ehNullOuVazio, is
     * rejected, while the description may be absent. The validaIdentity flag does not change what
     * is checked.
     */
    protected void validarNull(Ly_tipo_atividade entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getTipo_atividade())) { throw new LyceumException(getErrorMessage("lyceum.ly_tipo_atividade.cadastro.campo.tipo_atividade.nao.informado")); }
    }

    /**
     * Null values skip the length check, leaving nulls to validarNull. The limits are character
     * counts: a 21-character code or a 101-character description throws, while exactly 20 or 100
     * passes.
     */
    protected void validarTamanhoCampos(Ly_tipo_atividade entidade) {
        if (entidade.getTipo_atividade() != null && entidade.getTipo_atividade().length() > 20) { throw new LyceumException(getErrorMessage("lyceum.ly_tipo_atividade.cadastro.tamanho.campo.tipo_atividade.nao.permitido")); }
        if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) { throw new LyceumException(getErrorMessage("lyceum.ly_tipo_atividade.cadastro.tamanho.campo.descricao.nao.permitido")); }
    }

    /**
     * Picks which record state to check by operation. An insert checks only the new record and a
     * removal only the old one. An update checks the new record before the old, so when both are
     * bad the new record's error is the one reported. Other operation values pass without checks.
     */
    @Override
    protected void validarCampos(Ly_tipo_atividade entidadeVelha, Ly_tipo_atividade entidadeNova, OperacaoDAO operacao) {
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
     * Null keys are treated differently per operation. On removal, a null key counts as not
     * registered and throws. On update or insert, a null key skips the lookup and passes. Insert
     * is the only case that fails when the key already exists; the other two fail when it is
     * absent.
     */
    @Override
    protected void validarPrimaryKey(Ly_tipo_atividade entidadeVelha, Ly_tipo_atividade entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            if ((entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_tipo_atividade.class))) { throw new LyceumException(getErrorMessage("lyceum.ly_tipo_atividade.cadastro.tipoatividade.nao.cadastrado")); }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_tipo_atividade.class)) { throw new LyceumException(getErrorMessage("lyceum.ly_tipo_atividade.cadastro.tipoatividade.nao.cadastrado")); }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_tipo_atividade.class)) { throw new LyceumException(getErrorMessage("lyceum.ly_tipo_atividade.cadastro.tipoatividade.ja.cadastrado")); }
        }
    }

    /**
     * Blocks removal while any LY_AGENDA row uses the old code; other operations skip the query.
     * The message key embeds the operation's lowercased text. It matches a branch in
     * getErrorMessage only when that text is "remocao" or "alteracao"; otherwise the raw key
     * becomes the exception message.
     */
    protected void validarReferenceFkLyAgendaTipoAtividade(Ly_tipo_atividade entidadeVelha, Ly_tipo_atividade entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // SELECT DISTINCT 1 makes the query return at most one row. The named parameter
            // :tipo_atividade is bound from the params map below.
            String query = " SELECT DISTINCT 1" + " FROM LY_AGENDA" + " WHERE  LY_AGENDA.TIPO_ATIVIDADE = :tipo_atividade";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("tipo_atividade", entidadeVelha.getTipo_atividade());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) { throw new LyceumException(getErrorMessage("lyceum.ly_tipo_atividade.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.tipoatividade.associado.a.agenda")); }
        }
    }

    /**
     * Same removal guard as above, against LY_AGENDA_MONITORIA rows that reference the old code.
     */
    protected void validarReferenceFkLyAgeMonitLyTipoAtiv(Ly_tipo_atividade entidadeVelha, Ly_tipo_atividade entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1" + " FROM LY_AGENDA_MONITORIA" + " WHERE  LY_AGENDA_MONITORIA.TIPO_ATIVIDADE = :tipo_atividade";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("tipo_atividade", entidadeVelha.getTipo_atividade());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) { throw new LyceumException(getErrorMessage("lyceum.ly_tipo_atividade.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.tipoatividade.associado.a.agendamonitoria")); }
        }
    }

    /**
     * Same removal guard, but against LY_OPCOES, where the code is held in the TIPO_ATIV_HORARIO
     * column rather than a column named after the code.
     */
    protected void validarReferenceFkLyOpcoesTipoAtiv(Ly_tipo_atividade entidadeVelha, Ly_tipo_atividade entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1" + " FROM LY_OPCOES" + " WHERE  LY_OPCOES.TIPO_ATIV_HORARIO = :tipo_atividade";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("tipo_atividade", entidadeVelha.getTipo_atividade());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) { throw new LyceumException(getErrorMessage("lyceum.ly_tipo_atividade.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.tipoatividade.associado.a.opcoes")); }
        }
    }

    /**
     * Runs the three reference checks in a fixed order. The first table found to hold a reference
     * decides the error message, and the later queries are not run.
     */
    @Override
    protected void validarReferencias(Ly_tipo_atividade entidadeVelha, Ly_tipo_atividade entidadeNova, OperacaoDAO operacao) {
        validarReferenceFkLyAgendaTipoAtividade(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyAgeMonitLyTipoAtiv(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyOpcoesTipoAtiv(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Returns null without touching the connection when the procedure is absent. Parameter 1 goes
     * in as null and comes back as the procedure's error text. Parameters 2 and 3 are in-out, so
     * the procedure can rewrite the entity's code and description, and those returned values
     * replace the entity's fields. Only the statement is closed by try-with-resources; the
     * connection stays open for the repository.
     */
    @Override
    protected String executePrI(Ly_tipo_atividade entidade) {
        if (!(existeEP("a_APrI_LY_TIPO_ATIVIDADE"))) { return null; }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_TIPO_ATIVIDADE(?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getTipo_atividade());
            stmt.setString(3, entidade.getDescricao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidade.setTipo_atividade(stmt.getString(2));
            entidade.setDescricao(stmt.getString(3));
            return erro;
        } catch (SQLException e) {
            // Both branches throw the same TechneApplicationException carrying the driver's
            // message. Whatever the error code, callers see no SQLException.
            if (e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Same call shape as executePrI, but only parameter 1 is registered as output. The entity is
     * passed in and never modified, and the result is the procedure's error text or null.
     */
    @Override
    protected String executePoI(Ly_tipo_atividade entidade) {
        if (!(existeEP("a_APoI_LY_TIPO_ATIVIDADE"))) { return null; }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_TIPO_ATIVIDADE(?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getTipo_atividade());
            stmt.setString(3, entidade.getDescricao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * The old record's values go in positions 2 and 3, as input only. The new record's values go
     * in positions 4 and 5, which are in-out. After the call, only entidadeNova is updated from
     * the returned values, so the procedure can adjust what will be written, while entidadeVelha
     * stays as passed.
     */
    @Override
    protected String executePrU(Ly_tipo_atividade entidadeNova, Ly_tipo_atividade entidadeVelha) {
        if (!(existeEP("a_APrU_LY_TIPO_ATIVIDADE"))) { return null; }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_TIPO_ATIVIDADE(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getTipo_atividade());
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setString(4, entidadeNova.getTipo_atividade());
            stmt.setString(5, entidadeNova.getDescricao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidadeNova.setTipo_atividade(stmt.getString(4));
            entidadeNova.setDescricao(stmt.getString(5));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Same parameter layout as executePrU: old values in positions 2 and 3, new values in 4 and 5.
     * Only the error text in position 1 is read back, so neither record is changed.
     */
    @Override
    protected String executePoU(Ly_tipo_atividade entidadeNova, Ly_tipo_atividade entidadeVelha) {
        if (!(existeEP("a_APoU_LY_TIPO_ATIVIDADE"))) { return null; }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_TIPO_ATIVIDADE(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getTipo_atividade());
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setString(4, entidadeNova.getTipo_atividade());
            stmt.setString(5, entidadeNova.getDescricao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Mirrors executePrI for the removal procedure. Code and description are in-out and are copied
     * back into the entity after execution, so the record that follows carries whatever values the
     * procedure returned.
     */
    @Override
    protected String executePrD(Ly_tipo_atividade entidade) {
        if (!(existeEP("a_APrD_LY_TIPO_ATIVIDADE"))) { return null; }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_TIPO_ATIVIDADE(?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getTipo_atividade());
            stmt.setString(3, entidade.getDescricao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidade.setTipo_atividade(stmt.getString(2));
            entidade.setDescricao(stmt.getString(3));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Mirrors executePoI for the removal procedure. The entity's values are sent as input only,
     * and just the error text from parameter 1 is returned.
     */
    @Override
    protected String executePoD(Ly_tipo_atividade entidade) {
        if (!(existeEP("a_APoD_LY_TIPO_ATIVIDADE"))) { return null; }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_TIPO_ATIVIDADE(?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getTipo_atividade());
            stmt.setString(3, entidade.getDescricao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
            throw new TechneApplicationException(e.getMessage());
        }
    }
}
