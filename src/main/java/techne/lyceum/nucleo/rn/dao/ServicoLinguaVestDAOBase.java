/*
 * Maps the LY_LINGUA_VEST table for the generic ServicoDAO layer. It describes the twelve text
 * columns, checks an entity's required fields, sizes, key and dependent rows before an insert,
 * update or delete, and turns each failure into a LyceumException whose text comes from
 * getErrorMessage. It also runs optional stored procedures before and after each of the three
 * operations, if they exist. The validation and execute* methods override ServicoDAO hooks, so
 * when they run and in what order is set by that base class. The stored-procedure methods share
 * the connection returned by getRepositorio() and always put the procedure's error text in
 * position 1.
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
import techne.lyceum.nucleo.tabela.Ly_lingua_vest;

/**
 * Abstract, so it cannot be created directly. Every override below works on the same twelve
 * columns, and the column order in getDefinicaoColunas matches the parameter order passed to the
 * stored procedures (LINGUA, DESCRICAO, then FL_FIELD_01 to FL_FIELD_10).
 */
public abstract class ServicoLinguaVestDAOBase extends ServicoDAO<Ly_lingua_vest>
{
    /**
     * The physical table name; the same word is used as the suffix of every procedure name checked
     * by existeEP below.
     */
    public String getTabela()
    {
        return "LY_LINGUA_VEST";
    }

    /**
     * Builds a new list on every call, with one DataMap per column holding nomeColuna, tipoColuna
     * and tamanhoColuna. This gives twelve entries in table order. The sizes here (20, 100 and
     * 2000) are the same limits that validarTamanhoCampos enforces, so a change to one must be
     * copied to the other.
     */
    public List<DataMap> getDefinicaoColunas()
    {
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        // LINGUA is the column that validarNull requires and that both reference checks match
        // against child tables.
        DataMap lingua = new DataMap();
        lingua.put("nomeColuna", "LINGUA");
        lingua.put("tipoColuna", "T_CODIGO");
        lingua.put("tamanhoColuna", 20);
        listaColunas.add(lingua);

        // DESCRICAO is the second required column; its 100-character size is repeated in
        // validarTamanhoCampos.
        DataMap descricao = new DataMap();
        descricao.put("nomeColuna", "DESCRICAO");
        descricao.put("tipoColuna", "T_ALFALARGE");
        descricao.put("tamanhoColuna", 100);
        listaColunas.add(descricao);

        // Each of the ten FL_FIELD columns below has the same type and a size of 2000. None of
        // them is required, so only their length is validated.
        DataMap fl_field_01 = new DataMap();
        fl_field_01.put("nomeColuna", "FL_FIELD_01");
        fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_01.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_01);

        DataMap fl_field_02 = new DataMap();
        fl_field_02.put("nomeColuna", "FL_FIELD_02");
        fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_02.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_02);

        DataMap fl_field_03 = new DataMap();
        fl_field_03.put("nomeColuna", "FL_FIELD_03");
        fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_03.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_03);

        DataMap fl_field_04 = new DataMap();
        fl_field_04.put("nomeColuna", "FL_FIELD_04");
        fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_04.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_04);

        DataMap fl_field_05 = new DataMap();
        fl_field_05.put("nomeColuna", "FL_FIELD_05");
        fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_05.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_05);

        DataMap fl_field_06 = new DataMap();
        fl_field_06.put("nomeColuna", "FL_FIELD_06");
        fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_06.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_06);

        DataMap fl_field_07 = new DataMap();
        fl_field_07.put("nomeColuna", "FL_FIELD_07");
        fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_07.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_07);

        DataMap fl_field_08 = new DataMap();
        fl_field_08.put("nomeColuna", "FL_FIELD_08");
        fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_08.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_08);

        DataMap fl_field_09 = new DataMap();
        fl_field_09.put("nomeColuna", "FL_FIELD_09");
        fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_09.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_09);

        DataMap fl_field_10 = new DataMap();
        fl_field_10.put("nomeColuna", "FL_FIELD_10");
        fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_10.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_10);

        return listaColunas;
    }

    /**
     * Turns a message key into display text. For each known key it first asks MensagemLyceum. If
     * that lookup returns something other than the key itself, the looked-up text wins; otherwise
     * a built-in Portuguese sentence is used. Any unknown key is returned unchanged. chave must
     * not be null, because equals is called on it.
     */
    public String getErrorMessage(String chave)
    {
        // MensagemLyceum.get is called twice when a translation exists: once to compare it with
        // the key and once to return it. For example, if the lookup hands back the key string
        // unchanged, the comparison fails and the fallback "Campo lingua não informado." is
        // returned instead.
        if (chave.equals("lyceum.ly_lingua_vest.cadastro.campo.lingua.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo lingua não informado.";
        }
        else if (chave.equals("lyceum.ly_lingua_vest.cadastro.tamanho.campo.lingua.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo lingua não permitido.";
        }
        else if (chave.equals("lyceum.ly_lingua_vest.cadastro.campo.descricao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo descricao não informado.";
        }
        else if (chave.equals("lyceum.ly_lingua_vest.cadastro.tamanho.campo.descricao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo descricao não permitido.";
        }
        else if (chave.equals("lyceum.ly_lingua_vest.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
               return "Tamanho do campo fl_field_01 não permitido.";
        }
        else if (chave.equals("lyceum.ly_lingua_vest.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
               return "Tamanho do campo fl_field_02 não permitido.";
        }
        else if (chave.equals("lyceum.ly_lingua_vest.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
               return "Tamanho do campo fl_field_03 não permitido.";
        }
        else if (chave.equals("lyceum.ly_lingua_vest.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
               return "Tamanho do campo fl_field_04 não permitido.";
        }
        else if (chave.equals("lyceum.ly_lingua_vest.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
               return "Tamanho do campo fl_field_05 não permitido.";
        }
        else if (chave.equals("lyceum.ly_lingua_vest.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
               return "Tamanho do campo fl_field_06 não permitido.";
        }
        else if (chave.equals("lyceum.ly_lingua_vest.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
               return "Tamanho do campo fl_field_07 não permitido.";
        }
        else if (chave.equals("lyceum.ly_lingua_vest.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
               return "Tamanho do campo fl_field_08 não permitido.";
        }
        else if (chave.equals("lyceum.ly_lingua_vest.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
               return "Tamanho do campo fl_field_09 não permitido.";
        }
        else if (chave.equals("lyceum.ly_lingua_vest.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
               return "Tamanho do campo fl_field_10 não permitido.";
        }
        else if (chave.equals("lyceum.ly_lingua_vest.cadastro.linguavest.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
               return "LinguaVest não cadastrado.";
        }
        else if (chave.equals("lyceum.ly_lingua_vest.cadastro.linguavest.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
               return "LinguaVest já cadastrado.";
        }
        else if (chave.equals("lyceum.ly_lingua_vest.cadastro.remocao.nao.permitida.existe.linguavest.associado.a.candidato")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
               return "Remoção não permitida: existe LinguaVest associado a Candidato.";
        }
        else if (chave.equals("lyceum.ly_lingua_vest.cadastro.alteracao.nao.permitida.existe.linguavest.associado.a.candidato")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
               return "Alteração não permitida: existe LinguaVest associado a Candidato.";
        }
        else if (chave.equals("lyceum.ly_lingua_vest.cadastro.remocao.nao.permitida.existe.linguavest.associado.a.linguaconcurso")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
               return "Remoção não permitida: existe LinguaVest associado a LinguaConcurso.";
        }
        else if (chave.equals("lyceum.ly_lingua_vest.cadastro.alteracao.nao.permitida.existe.linguavest.associado.a.linguaconcurso")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
               return "Alteração não permitida: existe LinguaVest associado a LinguaConcurso.";
        }
        else {
               return chave;
        }
    }

    /**
     * Rejects an entity whose LINGUA or DESCRICAO is reported null-or-empty by
     * Validacoes.ehNullOuVazio, and stops at the first failure. The FL_FIELD columns are not
     * checked here, so they may be null.
     */
    protected void validarNull(Ly_lingua_vest entidade, boolean validaIdentity)
    {
        // LINGUA is checked first. An entity missing both fields reports only the lingua message.
        if (Validacoes.ehNullOuVazio(entidade.getLingua()))
            throw new LyceumException(getErrorMessage("lyceum.ly_lingua_vest.cadastro.campo.lingua.nao.informado"));

        if (Validacoes.ehNullOuVazio(entidade.getDescricao()))
            throw new LyceumException(getErrorMessage("lyceum.ly_lingua_vest.cadastro.campo.descricao.nao.informado"));
    }

    /**
     * Throws on the first column whose text is longer than its size in getDefinicaoColunas. Null
     * values are skipped, so this check only makes sense after validarNull for the required
     * columns. For example, a LINGUA of exactly 20 characters passes, and one of 21 throws the
     * lingua size message before DESCRICAO is looked at.
     */
    protected void validarTamanhoCampos(Ly_lingua_vest entidade)
    {
        // length() counts UTF-16 chars, not bytes. A 20-character value with accented letters
        // therefore passes here even if the database stores it in more bytes.
        if (entidade.getLingua() != null && entidade.getLingua().length() > 20)
            throw new LyceumException(getErrorMessage("lyceum.ly_lingua_vest.cadastro.tamanho.campo.lingua.nao.permitido"));

        if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100)
            throw new LyceumException(getErrorMessage("lyceum.ly_lingua_vest.cadastro.tamanho.campo.descricao.nao.permitido"));

        // The FL_FIELD columns share the 2000 limit and are checked in numeric order, so with
        // several oversized fields only the lowest-numbered one is reported.
        if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_lingua_vest.cadastro.tamanho.campo.fl_field_01.nao.permitido"));

        if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_lingua_vest.cadastro.tamanho.campo.fl_field_02.nao.permitido"));

        if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_lingua_vest.cadastro.tamanho.campo.fl_field_03.nao.permitido"));

        if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_lingua_vest.cadastro.tamanho.campo.fl_field_04.nao.permitido"));

        if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_lingua_vest.cadastro.tamanho.campo.fl_field_05.nao.permitido"));

        if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_lingua_vest.cadastro.tamanho.campo.fl_field_06.nao.permitido"));

        if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_lingua_vest.cadastro.tamanho.campo.fl_field_07.nao.permitido"));

        if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_lingua_vest.cadastro.tamanho.campo.fl_field_08.nao.permitido"));

        if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_lingua_vest.cadastro.tamanho.campo.fl_field_09.nao.permitido"));

        if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_lingua_vest.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
    }

    /**
     * Picks which entity to validate from the operation. An insert checks only the new entity, a
     * removal only the old one, and an alteration checks both, new first. Any other OperacaoDAO
     * value passes without checks.
     */
    @Override
    protected void validarCampos(Ly_lingua_vest entidadeVelha, Ly_lingua_vest entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.INSERCAO) {
            // The new entity is size-checked only after the null check passes, so a missing LINGUA
            // is reported before any length problem.
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        }
        else if (operacao == OperacaoDAO.REMOCAO) {
            // On removal the stored values are re-validated; a row that no longer meets the rules
            // is reported before it is removed.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
        else if (operacao == OperacaoDAO.ALTERACAO) {
            // The new values are checked before the old ones. When both are invalid, the caller
            // sees the problem with the new entity first.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Checks the entity's key against the repository with existePK, and the rule depends on the
     * operation. A removal needs a non-null key that exists. An alteration fails only when the new
     * key is non-null and missing. An insertion fails only when the new key is non-null and
     * already present. Any other operation passes.
     */
    @Override
    protected void validarPrimaryKey(Ly_lingua_vest entidadeVelha, Ly_lingua_vest entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.REMOCAO) {
            // A null key on removal is rejected at once, before the repository is queried, and
            // gets the same message as a key that is not found.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_lingua_vest.class))
                throw new LyceumException(getErrorMessage("lyceum.ly_lingua_vest.cadastro.linguavest.nao.cadastrado"));
        }
        else if (operacao == OperacaoDAO.ALTERACAO) {
            // Only the new entity's key is looked up. A null key here is not rejected by this
            // method.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_lingua_vest.class))
                throw new LyceumException(getErrorMessage("lyceum.ly_lingua_vest.cadastro.linguavest.nao.cadastrado"));
        }
        else if (operacao == OperacaoDAO.INSERCAO) {
            // A null key on insertion passes this check, so uniqueness is only enforced when
            // getPK() returns a value.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_lingua_vest.class))
                throw new LyceumException(getErrorMessage("lyceum.ly_lingua_vest.cadastro.linguavest.ja.cadastrado"));
        }
    }

    /**
     * Blocks a removal while any LY_CANDIDATO row still uses the old LINGUA. For insertions and
     * alterations it runs no query.
     */
    protected void validarReferenceFkLyCandiLinguavesLyLingu(Ly_lingua_vest entidadeVelha, Ly_lingua_vest entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.REMOCAO) {
            // DISTINCT 1 only tells whether a matching row exists; no column of LY_CANDIDATO is
            // read.
            String query = " SELECT DISTINCT 1 FROM LY_CANDIDATO WHERE"
                         + "  LY_CANDIDATO.LINGUA = :lingua ";

            Map<String, Object> params = new HashMap<String, Object>();
            // The old entity's LINGUA is bound by name. On removal this is the value being
            // deleted, even if the caller changed the entity in memory.
            params.put("lingua", entidadeVelha.getLingua());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lingua_vest.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.linguavest.associado.a.candidato").toString()));
            }
        }
    }

    /**
     * Same rule as the candidate check, but for LY_LINGUA_CONCURSO: a removal is blocked while any
     * row there has the old LINGUA.
     */
    protected void validarReferenceFkLyLinguaConcursoLingua(Ly_lingua_vest entidadeVelha, Ly_lingua_vest entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_LINGUA_CONCURSO WHERE"
                         + "  LY_LINGUA_CONCURSO.LINGUA = :lingua ";

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("lingua", entidadeVelha.getLingua());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is built the same way as in the candidate check, so it only gets a
                // readable fallback when the operation text lowercases to remocao.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_lingua_vest.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.linguavest.associado.a.linguaconcurso").toString()));
            }
        }
    }

    /**
     * Runs the candidate check before the concurso check. When both tables hold the LINGUA, only
     * the candidate message is raised.
     */
    @Override
    protected void validarReferencias(Ly_lingua_vest entidadeVelha, Ly_lingua_vest entidadeNova, OperacaoDAO operacao)
    {
        validarReferenceFkLyCandiLinguavesLyLingu(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyLinguaConcursoLingua(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Runs the pre-insert procedure, if present, with the new entity's values. Every column slot
     * is both sent and read back, so the procedure can change the entity that will be inserted,
     * including setting a column to null. The method returns the procedure's error text from
     * position 1, or null when the procedure does not exist.
     */
    @Override
    protected String executePrI(Ly_lingua_vest entidade) {
        // The existeEP check lets this hook be optional. Returning null here is different from the
        // procedure leaving null in position 1, although both give the caller a null result.
        if (!existeEP("a_APrI_LY_LINGUA_VEST")) return null;

        // Only the CallableStatement is closed by the try-with-resources block. The connection
        // obtained here is not closed in this method.
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Thirteen placeholders: position 1 for the error text and positions 2 to 13 for the
        // twelve columns in getDefinicaoColunas order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_LINGUA_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {
            // Position 1 is sent as null and also registered as an output, so it works as an
            // in/out slot that the procedure fills with its error text.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getLingua());
            stmt.setString(3, entidade.getDescricao());
            stmt.setString(4, entidade.getFl_field_01());
            stmt.setString(5, entidade.getFl_field_02());
            stmt.setString(6, entidade.getFl_field_03());
            stmt.setString(7, entidade.getFl_field_04());
            stmt.setString(8, entidade.getFl_field_05());
            stmt.setString(9, entidade.getFl_field_06());
            stmt.setString(10, entidade.getFl_field_07());
            stmt.setString(11, entidade.getFl_field_08());
            stmt.setString(12, entidade.getFl_field_09());
            stmt.setString(13, entidade.getFl_field_10());


            // Registering each position as an output after setting it as an input makes all
            // thirteen in/out parameters. The registration must come before execute for getString
            // to read them back.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
            stmt.execute();
            // The error text is read before the columns. It is returned as is, so empty, null or
            // non-empty text is left for the caller to interpret.
            erro = stmt.getString(1);
            // Each setter copies the procedure's output back into the entity in the same order it
            // was bound, position 2 to LINGUA through position 13 to FL_FIELD_10.
            entidade.setLingua(stmt.getString(2));
            entidade.setDescricao(stmt.getString(3));
            entidade.setFl_field_01(stmt.getString(4));
            entidade.setFl_field_02(stmt.getString(5));
            entidade.setFl_field_03(stmt.getString(6));
            entidade.setFl_field_04(stmt.getString(7));
            entidade.setFl_field_05(stmt.getString(8));
            entidade.setFl_field_06(stmt.getString(9));
            entidade.setFl_field_07(stmt.getString(10));
            entidade.setFl_field_08(stmt.getString(11));
            entidade.setFl_field_09(stmt.getString(12));
            entidade.setFl_field_10(stmt.getString(13));

            return erro;
        }
        catch (SQLException e)
        {
            // Every SQLException ends as a TechneApplicationException that carries only the
            // driver's message, whatever its error code.
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Runs the post-insert procedure, if present, with the inserted values. Only position 1 is
     * registered as an output, so the entity is not changed. The result is the procedure's error
     * text, or null when the procedure does not exist.
     */
    @Override
    protected String executePoI(Ly_lingua_vest entidade) {
        if (!existeEP("a_APoI_LY_LINGUA_VEST")) return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_LINGUA_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getLingua());
            stmt.setString(3, entidade.getDescricao());
            stmt.setString(4, entidade.getFl_field_01());
            stmt.setString(5, entidade.getFl_field_02());
            stmt.setString(6, entidade.getFl_field_03());
            stmt.setString(7, entidade.getFl_field_04());
            stmt.setString(8, entidade.getFl_field_05());
            stmt.setString(9, entidade.getFl_field_06());
            stmt.setString(10, entidade.getFl_field_07());
            stmt.setString(11, entidade.getFl_field_08());
            stmt.setString(12, entidade.getFl_field_09());
            stmt.setString(13, entidade.getFl_field_10());


            // Only the error slot is an output; positions 2 to 13 are plain inputs, and the
            // procedure's changes to them are not read.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);

            return erro;
        }
        catch (SQLException e)
        {
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
     }

    /**
     * Runs the pre-update procedure, if present, with both versions of the row. Positions 2 to 13
     * carry the old values as inputs and positions 14 to 25 carry the new values as in/out slots.
     * Afterwards only entidadeNova is rewritten from the output. Note the parameter order: new
     * entity first, old second, unlike the procedure's own layout.
     */
    @Override
    protected String executePrU(Ly_lingua_vest entidadeNova, Ly_lingua_vest entidadeVelha)
    {
        if (!existeEP("a_APrU_LY_LINGUA_VEST")) return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Twenty-five placeholders: 1 for the error text, 2 to 13 for the old row and 14 to 25 for
        // the new row, each block in getDefinicaoColunas column order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_LINGUA_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {
            stmt.setString(1, null);
            // Old values go in positions 2 to 13 and are never registered as outputs, so the
            // procedure cannot change entidadeVelha through them.
            stmt.setString(2, entidadeVelha.getLingua());
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setString(4, entidadeVelha.getFl_field_01());
            stmt.setString(5, entidadeVelha.getFl_field_02());
            stmt.setString(6, entidadeVelha.getFl_field_03());
            stmt.setString(7, entidadeVelha.getFl_field_04());
            stmt.setString(8, entidadeVelha.getFl_field_05());
            stmt.setString(9, entidadeVelha.getFl_field_06());
            stmt.setString(10, entidadeVelha.getFl_field_07());
            stmt.setString(11, entidadeVelha.getFl_field_08());
            stmt.setString(12, entidadeVelha.getFl_field_09());
            stmt.setString(13, entidadeVelha.getFl_field_10());
            // New values start at position 14. This offset of 12 from the old block must match the
            // registrations and reads below.
            stmt.setString(14, entidadeNova.getLingua());
            stmt.setString(15, entidadeNova.getDescricao());
            stmt.setString(16, entidadeNova.getFl_field_01());
            stmt.setString(17, entidadeNova.getFl_field_02());
            stmt.setString(18, entidadeNova.getFl_field_03());
            stmt.setString(19, entidadeNova.getFl_field_04());
            stmt.setString(20, entidadeNova.getFl_field_05());
            stmt.setString(21, entidadeNova.getFl_field_06());
            stmt.setString(22, entidadeNova.getFl_field_07());
            stmt.setString(23, entidadeNova.getFl_field_08());
            stmt.setString(24, entidadeNova.getFl_field_09());
            stmt.setString(25, entidadeNova.getFl_field_10());


            // Position 1 and positions 14 to 25 are registered, which makes only the error slot
            // and the new-row block readable after execute.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The procedure's version of each new column replaces the caller's value, position 14
            // to LINGUA through position 25 to FL_FIELD_10. A null from the procedure clears that
            // field.
            entidadeNova.setLingua(stmt.getString(14));
            entidadeNova.setDescricao(stmt.getString(15));
            entidadeNova.setFl_field_01(stmt.getString(16));
            entidadeNova.setFl_field_02(stmt.getString(17));
            entidadeNova.setFl_field_03(stmt.getString(18));
            entidadeNova.setFl_field_04(stmt.getString(19));
            entidadeNova.setFl_field_05(stmt.getString(20));
            entidadeNova.setFl_field_06(stmt.getString(21));
            entidadeNova.setFl_field_07(stmt.getString(22));
            entidadeNova.setFl_field_08(stmt.getString(23));
            entidadeNova.setFl_field_09(stmt.getString(24));
            entidadeNova.setFl_field_10(stmt.getString(25));

            return erro;
        }
        catch (SQLException e)
        {
            // As in the other hooks, any SQLException is rethrown as a TechneApplicationException
            // with the driver's message.
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }

    }

    /**
     * Runs the post-update procedure, if present, with the same 25-position layout as the
     * pre-update call. Only the error slot is read back, so neither entity is changed. Returns
     * that error text, or null when the procedure does not exist.
     */
    @Override
    protected String executePoU(Ly_lingua_vest entidadeNova, Ly_lingua_vest entidadeVelha)
    {
        if (!existeEP("a_APoU_LY_LINGUA_VEST")) return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_LINGUA_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getLingua());
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setString(4, entidadeVelha.getFl_field_01());
            stmt.setString(5, entidadeVelha.getFl_field_02());
            stmt.setString(6, entidadeVelha.getFl_field_03());
            stmt.setString(7, entidadeVelha.getFl_field_04());
            stmt.setString(8, entidadeVelha.getFl_field_05());
            stmt.setString(9, entidadeVelha.getFl_field_06());
            stmt.setString(10, entidadeVelha.getFl_field_07());
            stmt.setString(11, entidadeVelha.getFl_field_08());
            stmt.setString(12, entidadeVelha.getFl_field_09());
            stmt.setString(13, entidadeVelha.getFl_field_10());
            stmt.setString(14, entidadeNova.getLingua());
            stmt.setString(15, entidadeNova.getDescricao());
            stmt.setString(16, entidadeNova.getFl_field_01());
            stmt.setString(17, entidadeNova.getFl_field_02());
            stmt.setString(18, entidadeNova.getFl_field_03());
            stmt.setString(19, entidadeNova.getFl_field_04());
            stmt.setString(20, entidadeNova.getFl_field_05());
            stmt.setString(21, entidadeNova.getFl_field_06());
            stmt.setString(22, entidadeNova.getFl_field_07());
            stmt.setString(23, entidadeNova.getFl_field_08());
            stmt.setString(24, entidadeNova.getFl_field_09());
            stmt.setString(25, entidadeNova.getFl_field_10());


            // Only position 1 is an output here; both row blocks are inputs only, unlike
            // executePrU.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);

            return erro;
        }
        catch (SQLException e)
        {
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }

    }

    /**
     * Runs the pre-delete procedure, if present, with the row being removed, and returns its error
     * text or null when the procedure does not exist. The entity passed in is overwritten with
     * whatever the procedure returns for each column.
     */
    @Override
    protected String executePrD(Ly_lingua_vest entidade) {
        // Uses the same existeEP check as the other hooks, so a database without this procedure
        // deletes with no pre-delete step.
        if (!existeEP("a_APrD_LY_LINGUA_VEST")) return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_LINGUA_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {
            // Same layout as the pre-insert call; all twelve column slots are read back into the
            // entity after execution, so the procedure can rewrite the row that is about to be
            // removed.
            // Position 1 starts as null; what the procedure leaves there is returned to the caller
            // as the error text.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getLingua());
            stmt.setString(3, entidade.getDescricao());
            stmt.setString(4, entidade.getFl_field_01());
            stmt.setString(5, entidade.getFl_field_02());
            stmt.setString(6, entidade.getFl_field_03());
            stmt.setString(7, entidade.getFl_field_04());
            stmt.setString(8, entidade.getFl_field_05());
            stmt.setString(9, entidade.getFl_field_06());
            stmt.setString(10, entidade.getFl_field_07());
            stmt.setString(11, entidade.getFl_field_08());
            stmt.setString(12, entidade.getFl_field_09());
            stmt.setString(13, entidade.getFl_field_10());


            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
            // The outputs can be read only after execute, and the error text is taken before any
            // entity field is overwritten.
            stmt.execute();
            erro = stmt.getString(1);
            // The values are read back in the order they were bound: position 2 to LINGUA through
            // position 13 to FL_FIELD_10.
            entidade.setLingua(stmt.getString(2));
            entidade.setDescricao(stmt.getString(3));
            entidade.setFl_field_01(stmt.getString(4));
            entidade.setFl_field_02(stmt.getString(5));
            entidade.setFl_field_03(stmt.getString(6));
            entidade.setFl_field_04(stmt.getString(7));
            entidade.setFl_field_05(stmt.getString(8));
            entidade.setFl_field_06(stmt.getString(9));
            entidade.setFl_field_07(stmt.getString(10));
            entidade.setFl_field_08(stmt.getString(11));
            entidade.setFl_field_09(stmt.getString(12));
            entidade.setFl_field_10(stmt.getString(13));

            return erro;
        }
        catch (SQLException e)
        {
            // Any SQLException is rethrown as a TechneApplicationException that carries only its
            // message.
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }

    }

    /**
     * Runs the post-delete procedure, if present, with the removed row's values, and returns its
     * error text, or null when the procedure does not exist.
     */
    @Override
    protected String executePoD(Ly_lingua_vest entidade) {
        // When existeEP reports the procedure absent, the method returns before asking
        // getRepositorio() for a connection.
        if (!existeEP("a_APoD_LY_LINGUA_VEST")) return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_LINGUA_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {
            // Only position 1 is read back, so this post-delete hook reports an error without
            // changing the entity.
            // Position 1 starts as null and holds the procedure's error text after execution; the
            // column values are passed as input only.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getLingua());
            stmt.setString(3, entidade.getDescricao());
            stmt.setString(4, entidade.getFl_field_01());
            stmt.setString(5, entidade.getFl_field_02());
            stmt.setString(6, entidade.getFl_field_03());
            stmt.setString(7, entidade.getFl_field_04());
            stmt.setString(8, entidade.getFl_field_05());
            stmt.setString(9, entidade.getFl_field_06());
            stmt.setString(10, entidade.getFl_field_07());
            stmt.setString(11, entidade.getFl_field_08());
            stmt.setString(12, entidade.getFl_field_09());
            stmt.setString(13, entidade.getFl_field_10());


            // Registering only position 1 keeps positions 2 to 13 as plain inputs.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);

            return erro;
        }
        catch (SQLException e)
        {
            // Any SQLException is rethrown as a TechneApplicationException with the driver's
            // message, the same way as in the other five hooks.
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }

    }
}
