/*
 * Validates and extends the generic persistence service for rows of LY_AREA_CONCENTRACAO, whose
 * four code fields curso, turno, curriculo and area_concentracao are each capped at 20 characters
 * and whose descricao is capped at 100. It overrides ServicoDAO hooks for field checks,
 * key-existence checks and reference checks, plus six hooks that each call a stored procedure of
 * matching name when existeEP reports that procedure present. Every failed check throws a
 * LyceumException whose text comes from getErrorMessage, which prefers a MensagemLyceum
 * translation and falls back to a built-in Portuguese sentence. The repository returned by
 * getRepositorio is the shared state: it answers key and SQL existence queries and supplies the
 * JDBC connection the procedure hooks use.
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
import techne.lyceum.nucleo.tabela.Ly_area_concentracao;

/**
 * Abstract, so a concrete subclass supplies whatever ServicoDAO still leaves open; the generic
 * parameter ties every hook below to Ly_area_concentracao entities.
 */
public abstract class ServicoAreaConcentracaoDAOBase extends ServicoDAO<Ly_area_concentracao> {

    /**
     * Table name handed to the generic service; it is the same table whose procedures the execute
     * hooks call by suffix.
     */
    public String getTabela() {
        return "LY_AREA_CONCENTRACAO";
    }

    /**
     * Builds a fresh list on every call describing the five columns in a fixed order: four
     * T_CODIGO columns of size 20 followed by DESCRICAO as T_ALFALARGE of size 100. These sizes
     * are the same limits that validarTamanhoCampos enforces, so changing one without the other
     * lets the service accept values the column definition rejects, or the reverse.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        DataMap curso = new DataMap();
        curso.put("nomeColuna", "CURSO");
        curso.put("tipoColuna", "T_CODIGO");
        curso.put("tamanhoColuna", 20);
        listaColunas.add(curso);

        DataMap turno = new DataMap();
        turno.put("nomeColuna", "TURNO");
        turno.put("tipoColuna", "T_CODIGO");
        turno.put("tamanhoColuna", 20);
        listaColunas.add(turno);

        DataMap curriculo = new DataMap();
        curriculo.put("nomeColuna", "CURRICULO");
        curriculo.put("tipoColuna", "T_CODIGO");
        curriculo.put("tamanhoColuna", 20);
        listaColunas.add(curriculo);

        DataMap area_concentracao = new DataMap();
        area_concentracao.put("nomeColuna", "AREA_CONCENTRACAO");
        area_concentracao.put("tipoColuna", "T_CODIGO");
        area_concentracao.put("tamanhoColuna", 20);
        listaColunas.add(area_concentracao);

        // DESCRICAO is the only column without a matching null check in validarNull, so it may be
        // left empty while the four codes may not.
        DataMap descricao = new DataMap();
        descricao.put("nomeColuna", "DESCRICAO");
        descricao.put("tipoColuna", "T_ALFALARGE");
        descricao.put("tamanhoColuna", 100);
        listaColunas.add(descricao);

        return listaColunas;
    }

    /**
     * Maps a message key to display text in three steps: if the key is one of the eighteen known
     * keys, it asks MensagemLyceum for a translation; if that lookup returns something other than
     * the key itself, the translation wins; otherwise the hard-coded sentence is returned. For
     * example, a key ending in campo.turno.nao.informado with no translation configured yields
     * "Campo turno não informado.". A null key throws NullPointerException on the first equals
     * call.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_area_concentracao.cadastro.campo.curso.nao.informado")) {
            // Treats a lookup result equal to the key as "no translation found"; a translation
            // that happened to equal the key text would therefore never be shown.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo curso não informado.";
        }
        if (chave.equals("lyceum.ly_area_concentracao.cadastro.tamanho.campo.curso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo curso não permitido.";
        }
        if (chave.equals("lyceum.ly_area_concentracao.cadastro.campo.turno.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo turno não informado.";
        }
        if (chave.equals("lyceum.ly_area_concentracao.cadastro.tamanho.campo.turno.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo turno não permitido.";
        }
        if (chave.equals("lyceum.ly_area_concentracao.cadastro.campo.curriculo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo curriculo não informado.";
        }
        if (chave.equals("lyceum.ly_area_concentracao.cadastro.tamanho.campo.curriculo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo curriculo não permitido.";
        }
        if (chave.equals("lyceum.ly_area_concentracao.cadastro.campo.area_concentracao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo area_concentracao não informado.";
        }
        if (chave.equals("lyceum.ly_area_concentracao.cadastro.tamanho.campo.area_concentracao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo area_concentracao não permitido.";
        }
        if (chave.equals("lyceum.ly_area_concentracao.cadastro.tamanho.campo.descricao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo descricao não permitido.";
        }
        if (chave.equals("lyceum.ly_area_concentracao.cadastro.areaconcentracao.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "AreaConcentracao não cadastrado.";
        }
        if (chave.equals("lyceum.ly_area_concentracao.cadastro.areaconcentracao.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "AreaConcentracao já cadastrado.";
        }
        if (chave.equals("lyceum.ly_area_concentracao.cadastro.remocao.nao.permitida.existe.areaconcentracao.associado.a.alunoarea")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe AreaConcentracao associado a AlunoArea.";
        }
        if (chave.equals("lyceum.ly_area_concentracao.cadastro.alteracao.nao.permitida.existe.areaconcentracao.associado.a.alunoarea")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe AreaConcentracao associado a AlunoArea.";
        }
        if (chave.equals("lyceum.ly_area_concentracao.cadastro.remocao.nao.permitida.existe.areaconcentracao.associado.a.areadocente")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe AreaConcentracao associado a AreaDocente.";
        }
        if (chave.equals("lyceum.ly_area_concentracao.cadastro.alteracao.nao.permitida.existe.areaconcentracao.associado.a.areadocente")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe AreaConcentracao associado a AreaDocente.";
        }
        if (chave.equals("lyceum.ly_area_concentracao.cadastro.remocao.nao.permitida.existe.areaconcentracao.associado.a.areagrupo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe AreaConcentracao associado a AreaGrupo.";
        }
        if (chave.equals("lyceum.ly_area_concentracao.cadastro.alteracao.nao.permitida.existe.areaconcentracao.associado.a.areagrupo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe AreaConcentracao associado a AreaGrupo.";
        }
        // Keys not listed above come back unchanged, so a misspelled or newly built key surfaces
        // to the user as the raw key string rather than failing.
        return chave;
    }

    /**
     * Rejects an entity whose curso, turno, curriculo or area_concentracao is null or empty, as
     * judged by Validacoes.ehNullOuVazio, checking in that order and stopping at the first
     * failure. The validaIdentity argument does not change the outcome.
     */
    protected void validarNull(Ly_area_concentracao entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_area_concentracao.cadastro.campo.curso.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getTurno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_area_concentracao.cadastro.campo.turno.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getCurriculo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_area_concentracao.cadastro.campo.curriculo.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getArea_concentracao())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_area_concentracao.cadastro.campo.area_concentracao.nao.informado"));
        }
    }

    /**
     * Length checks run after validarNull in validarCampos, so the null guards here only matter
     * when this method is called on its own; a null descricao is accepted.
     */
    protected void validarTamanhoCampos(Ly_area_concentracao entidade) {
        // Strict greater-than: a 20-character curso such as "ABCDEFGHIJKLMNOPQRST" passes, while a
        // 21-character one throws the tamanho.campo.curso message.
        if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_area_concentracao.cadastro.tamanho.campo.curso.nao.permitido"));
        }
        if (entidade.getTurno() != null && entidade.getTurno().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_area_concentracao.cadastro.tamanho.campo.turno.nao.permitido"));
        }
        if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_area_concentracao.cadastro.tamanho.campo.curriculo.nao.permitido"));
        }
        if (entidade.getArea_concentracao() != null && entidade.getArea_concentracao().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_area_concentracao.cadastro.tamanho.campo.area_concentracao.nao.permitido"));
        }
        if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_area_concentracao.cadastro.tamanho.campo.descricao.nao.permitido"));
        }
    }

    /**
     * Chooses which entity to check by operation: an insertion checks only the new entity, a
     * removal only the old one, and an alteration both, new first. Any other operation value
     * performs no field checks at all.
     */
    @Override
    protected void validarCampos(Ly_area_concentracao entidadeVelha, Ly_area_concentracao entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Checking the new entity before the old one means that when both are invalid the
            // reported message describes the values the caller is trying to save.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Confirms key existence through the repository, with a different rule per operation. Removal
     * requires a non-null key that exists; alteration and insertion skip the check entirely when
     * the new entity's key is null.
     */
    @Override
    protected void validarPrimaryKey(Ly_area_concentracao entidadeVelha, Ly_area_concentracao entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // A null key on removal is reported as "não cadastrado", the same message as a key
            // that is absent from the table.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_area_concentracao.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_area_concentracao.cadastro.areaconcentracao.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // For alteration it is the new entity's key that must already exist, so an update that
            // changes key fields to a combination not yet stored fails here with "não cadastrado".
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_area_concentracao.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_area_concentracao.cadastro.areaconcentracao.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // Insertion fails only when the new key is already present, giving the "já cadastrado"
            // message.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_area_concentracao.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_area_concentracao.cadastro.areaconcentracao.ja.cadastrado"));
            }
        }
    }

    /**
     * Blocks removal of an area while any LY_ALUNO_AREA row shares all four of its code values;
     * for every other operation this method does nothing. The query only needs to know whether one
     * row exists, which existeRegistroSql reports from the SELECT DISTINCT 1.
     */
    protected void validarReferenceFkLyAlunoAreaLyAreaConc(Ly_area_concentracao entidadeVelha, Ly_area_concentracao entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 ");
            query.append("FROM LY_ALUNO_AREA ");
            query.append("WHERE ");
            query.append(" LY_ALUNO_AREA.TURNO = :turno ");
            query.append(" AND ");
            query.append(" LY_ALUNO_AREA.CURSO = :curso ");
            query.append(" AND ");
            query.append(" LY_ALUNO_AREA.AREA_CONCENTRACAO = :area_concentracao ");
            query.append(" AND ");
            query.append(" LY_ALUNO_AREA.CURRICULO = :curriculo ");

            // The named placeholders in the query are filled from the old entity, because on
            // removal that is the row being deleted; entidadeNova is not read.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeVelha.getTurno());
            params.put("curso", entidadeVelha.getCurso());
            params.put("area_concentracao", entidadeVelha.getArea_concentracao());
            params.put("curriculo", entidadeVelha.getCurriculo());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The message key is assembled from the operation's lowercased toString, so it
                // resolves to a text in getErrorMessage only when that text reads remocao or
                // alteracao; any other result falls through and is shown as the raw key.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_area_concentracao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.areaconcentracao.associado.a.alunoarea").toString()));
            }
        }
    }

    /**
     * Same removal guard as the LY_ALUNO_AREA check, applied to LY_AREA_DOCENTE rows matching the
     * old entity's four codes.
     */
    protected void validarReferenceFkLyAreaDocLyAreaConc(Ly_area_concentracao entidadeVelha, Ly_area_concentracao entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 ");
            query.append("FROM LY_AREA_DOCENTE ");
            query.append("WHERE ");
            query.append(" LY_AREA_DOCENTE.TURNO = :turno ");
            query.append(" AND ");
            query.append(" LY_AREA_DOCENTE.CURSO = :curso ");
            query.append(" AND ");
            query.append(" LY_AREA_DOCENTE.AREA_CONCENTRACAO = :area_concentracao ");
            query.append(" AND ");
            query.append(" LY_AREA_DOCENTE.CURRICULO = :curriculo ");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeVelha.getTurno());
            params.put("curso", entidadeVelha.getCurso());
            params.put("area_concentracao", entidadeVelha.getArea_concentracao());
            params.put("curriculo", entidadeVelha.getCurriculo());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_area_concentracao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.areaconcentracao.associado.a.areadocente").toString()));
            }
        }
    }

    /**
     * Same removal guard applied to LY_AREA_GRUPO; the WHERE clause lists the columns in a
     * different order, which does not change which rows match.
     */
    protected void validarReferenceFkLyAreaGrupoLyAreaConc(Ly_area_concentracao entidadeVelha, Ly_area_concentracao entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 ");
            query.append("FROM LY_AREA_GRUPO ");
            query.append("WHERE ");
            query.append(" LY_AREA_GRUPO.TURNO = :turno ");
            query.append(" AND ");
            query.append(" LY_AREA_GRUPO.CURRICULO = :curriculo ");
            query.append(" AND ");
            query.append(" LY_AREA_GRUPO.AREA_CONCENTRACAO = :area_concentracao ");
            query.append(" AND ");
            query.append(" LY_AREA_GRUPO.CURSO = :curso ");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeVelha.getTurno());
            params.put("curriculo", entidadeVelha.getCurriculo());
            params.put("area_concentracao", entidadeVelha.getArea_concentracao());
            params.put("curso", entidadeVelha.getCurso());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_area_concentracao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.areaconcentracao.associado.a.areagrupo").toString()));
            }
        }
    }

    /**
     * Runs the three reference checks in a fixed order, so when several child tables hold matching
     * rows the LY_ALUNO_AREA message is the one reported.
     */
    @Override
    protected void validarReferencias(Ly_area_concentracao entidadeVelha, Ly_area_concentracao entidadeNova, OperacaoDAO operacao) {
        validarReferenceFkLyAlunoAreaLyAreaConc(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyAreaDocLyAreaConc(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyAreaGrupoLyAreaConc(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Returns null without touching the database when the procedure is absent; otherwise it
     * returns whatever text the procedure leaves in its first parameter. Unlike executePoI, all
     * six parameters are in/out here, so the procedure can rewrite the entity's fields before the
     * caller continues.
     */
    @Override
    protected String executePrI(Ly_area_concentracao entidade) {

        if (!existeEP("a_APrI_LY_AREA_CONCENTRACAO")) {
            return null;
        }

        // Only the CallableStatement is closed by the try-with-resources below; the connection is
        // left open for the repository that supplied it.
        Connection conn = getRepositorio().getConnection();

        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AREA_CONCENTRACAO(?,?,?,?,?,?)}")) {


            // Parameter 1 starts as null and serves as the channel for the procedure's error text;
            // parameters 2 to 6 carry the entity's fields in column order.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getCurso());
            stmt.setString(3, entidade.getTurno());
            stmt.setString(4, entidade.getCurriculo());
            stmt.setString(5, entidade.getArea_concentracao());
            stmt.setString(6, entidade.getDescricao());
            // Registering every parameter as VARCHAR output is what allows the values read back
            // after execute to differ from those sent.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Every field is overwritten with the procedure's output, so a procedure that returns
            // SQL NULL for a field clears it on the entity.
            entidade.setCurso(stmt.getString(2));
            entidade.setTurno(stmt.getString(3));
            entidade.setCurriculo(stmt.getString(4));
            entidade.setArea_concentracao(stmt.getString(5));
            entidade.setDescricao(stmt.getString(6));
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
     * Same call pattern as executePrI, but only parameter 1 is registered for output, so the
     * entity is passed in unchanged and only the procedure's error text comes back; null is
     * returned when the procedure is absent.
     */
    @Override
    protected String executePoI(Ly_area_concentracao entidade) {

        if (!existeEP("a_APoI_LY_AREA_CONCENTRACAO")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();

        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AREA_CONCENTRACAO(?,?,?,?,?,?)}")) {


            stmt.setString(1, null);
            stmt.setString(2, entidade.getCurso());
            stmt.setString(3, entidade.getTurno());
            stmt.setString(4, entidade.getCurriculo());
            stmt.setString(5, entidade.getArea_concentracao());
            stmt.setString(6, entidade.getDescricao());
            stmt.registerOutParameter(1, Types.VARCHAR);
            // After execute, the first parameter's value is the method's result; a null there
            // reaches the caller as null.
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
     * Takes the new entity first but binds the old entity's five fields to parameters 2 to 6 and
     * the new entity's to 7 to 11, so the procedure sees before and after values side by side.
     */
    @Override
    protected String executePrU(Ly_area_concentracao entidadeNova, Ly_area_concentracao entidadeVelha) {

        if (!existeEP("a_APrU_LY_AREA_CONCENTRACAO")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();

        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AREA_CONCENTRACAO(?,?,?,?,?,?,?,?,?,?,?)}")) {


            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getCurso());
            stmt.setString(3, entidadeVelha.getTurno());
            stmt.setString(4, entidadeVelha.getCurriculo());
            stmt.setString(5, entidadeVelha.getArea_concentracao());
            stmt.setString(6, entidadeVelha.getDescricao());
            stmt.setString(7, entidadeNova.getCurso());
            stmt.setString(8, entidadeNova.getTurno());
            stmt.setString(9, entidadeNova.getCurriculo());
            stmt.setString(10, entidadeNova.getArea_concentracao());
            stmt.setString(11, entidadeNova.getDescricao());
            // Only the error slot and the new-entity parameters are outputs; the old entity's
            // values are sent in but never read back.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Writes the procedure's output into the new entity only, replacing each of its
            // fields, including with null when the procedure returns SQL NULL.
            entidadeNova.setCurso(stmt.getString(7));
            entidadeNova.setTurno(stmt.getString(8));
            entidadeNova.setCurriculo(stmt.getString(9));
            entidadeNova.setArea_concentracao(stmt.getString(10));
            entidadeNova.setDescricao(stmt.getString(11));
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
     * Binds old then new values exactly like executePrU, but registers only the error slot as
     * output, so neither entity is modified; it returns null when the procedure is absent.
     */
    @Override
    protected String executePoU(Ly_area_concentracao entidadeNova, Ly_area_concentracao entidadeVelha) {

        if (!existeEP("a_APoU_LY_AREA_CONCENTRACAO")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();

        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AREA_CONCENTRACAO(?,?,?,?,?,?,?,?,?,?,?)}")) {


            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getCurso());
            stmt.setString(3, entidadeVelha.getTurno());
            stmt.setString(4, entidadeVelha.getCurriculo());
            stmt.setString(5, entidadeVelha.getArea_concentracao());
            stmt.setString(6, entidadeVelha.getDescricao());
            stmt.setString(7, entidadeNova.getCurso());
            stmt.setString(8, entidadeNova.getTurno());
            stmt.setString(9, entidadeNova.getCurriculo());
            stmt.setString(10, entidadeNova.getArea_concentracao());
            stmt.setString(11, entidadeNova.getDescricao());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            // The error text from parameter 1 is the sole result passed back to the caller.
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
     * Mirrors executePrI for a single entity: all six parameters are in/out and every field of the
     * entity is replaced by the procedure's output after execution.
     */
    @Override
    protected String executePrD(Ly_area_concentracao entidade) {

        if (!existeEP("a_APrD_LY_AREA_CONCENTRACAO")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();

        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AREA_CONCENTRACAO(?,?,?,?,?,?)}")) {


            stmt.setString(1, null);
            stmt.setString(2, entidade.getCurso());
            stmt.setString(3, entidade.getTurno());
            stmt.setString(4, entidade.getCurriculo());
            stmt.setString(5, entidade.getArea_concentracao());
            stmt.setString(6, entidade.getDescricao());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // These write-backs change the caller's entity in place, so code that reads the entity
            // after this hook sees the procedure's values rather than the ones originally
            // supplied.
            entidade.setCurso(stmt.getString(2));
            entidade.setTurno(stmt.getString(3));
            entidade.setCurriculo(stmt.getString(4));
            entidade.setArea_concentracao(stmt.getString(5));
            entidade.setDescricao(stmt.getString(6));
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
     * Mirrors executePoI: the entity's fields go in, only the error text in parameter 1 comes out,
     * and the entity is left unchanged.
     */
    @Override
    protected String executePoD(Ly_area_concentracao entidade) {

        if (!existeEP("a_APoD_LY_AREA_CONCENTRACAO")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();

        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AREA_CONCENTRACAO(?,?,?,?,?,?)}")) {


            stmt.setString(1, null);
            stmt.setString(2, entidade.getCurso());
            stmt.setString(3, entidade.getTurno());
            stmt.setString(4, entidade.getCurriculo());
            stmt.setString(5, entidade.getArea_concentracao());
            stmt.setString(6, entidade.getDescricao());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;

        } catch (SQLException e) {
            // As in the other hooks, every SQLException ends as a TechneApplicationException with
            // the driver's message and no further detail.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }
}
