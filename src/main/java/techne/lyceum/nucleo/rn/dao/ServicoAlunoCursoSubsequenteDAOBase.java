/*
 * Checks and writes rows of the LY_ALUNO_CURSO_SUBSEQUENTE table for ServicoDAO by overriding its
 * column metadata, message, validation and procedure-hook methods. The field checks require the
 * four code columns and keep every column within the sizes listed in getDefinicaoColunas. The key
 * checks ask the repository whether the primary key exists, and they confirm each foreign key with
 * a SELECT DISTINCT 1 query on LY_ALUNO or LY_CURRICULO. Every failed check throws LyceumException
 * with text from getErrorMessage, which uses a MensagemLyceum translation when one exists and a
 * built-in Portuguese sentence otherwise. The execute hooks call optional stored procedures around
 * insert, update and delete and return the error text each procedure reports.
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
import techne.lyceum.nucleo.tabela.Ly_aluno_curso_subsequente;

/**
 * Abstract base that holds the table-specific metadata, messages, validations and procedure calls
 * for Ly_aluno_curso_subsequente entities, which subclasses inherit from it.
 */
public abstract class ServicoAlunoCursoSubsequenteDAOBase
    extends ServicoDAO<Ly_aluno_curso_subsequente>
{

    /**
     * Physical table name. The execute hooks hard-code procedure names that end in this same text,
     * so renaming the table means updating those names too.
     */
    public String getTabela()
    {
        return "LY_ALUNO_CURSO_SUBSEQUENTE";
    }

    /**
     * Builds a new list on each call that describes the six columns in a fixed order, each as a
     * DataMap holding name, domain type and size. The sizes match the limits enforced by
     * validarTamanhoCampos: 20 characters for the four codes, 1 for ATUALIZOU_CURRICULO and 3 for
     * SERIE. A change on one side needs the same change on the other.
     */
    public List<DataMap> getDefinicaoColunas()
    {
        List<DataMap> listaColunas = new ArrayList<>();

        // ALUNO is required by validarNull and is also the foreign key checked against LY_ALUNO.
        DataMap aluno = new DataMap();
        aluno.put("nomeColuna", "ALUNO");
        aluno.put("tipoColuna", "T_CODIGO");
        aluno.put("tamanhoColuna", 20);
        listaColunas.add(aluno);

        // CURSO, together with TURNO and CURRICULO, forms the composite key checked against
        // LY_CURRICULO.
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

        // One-character yes/no flag. It is only length-checked and is never required.
        DataMap atualizou_curriculo = new DataMap();
        atualizou_curriculo.put("nomeColuna", "ATUALIZOU_CURRICULO");
        atualizou_curriculo.put("tipoColuna", "T_SIMNAO");
        atualizou_curriculo.put("tamanhoColuna", 1);
        listaColunas.add(atualizou_curriculo);

        // SERIE is numeric, so its size of 3 is enforced on the length of its decimal string form.
        DataMap serie = new DataMap();
        serie.put("nomeColuna", "SERIE");
        serie.put("tipoColuna", "T_NUMERO_PEQUENO");
        serie.put("tamanhoColuna", 3);
        listaColunas.add(serie);

        return listaColunas;
    }

    /**
     * Maps a message key to user text by exact comparison against the sixteen keys used in this
     * class. For a known key it calls MensagemLyceum.get and uses that result unless it equals the
     * key itself, which counts as no translation; in that case the built-in sentence is returned.
     * A null key throws NullPointerException on the first equals.
     */
    public String getErrorMessage(String chave)
    {
        if (chave.equals(
            "lyceum.ly_aluno_curso_subsequente.cadastro.campo.aluno.nao.informado"))
        {
            // MensagemLyceum.get is called twice with the same key: once to test for a translation
            // and once to return it.
            return (!chave.equals(MensagemLyceum.get(chave)))
                ? MensagemLyceum.get(chave)
                : "Campo aluno não informado.";
        }
        else if (chave.equals(
            "lyceum.ly_aluno_curso_subsequente.cadastro.tamanho.campo.aluno.nao.permitido"
            ))
        {
            return (!chave.equals(MensagemLyceum.get(chave)))
                ? MensagemLyceum.get(chave)
                : "Tamanho do campo aluno não permitido.";
        }
        else if (chave.equals(
            "lyceum.ly_aluno_curso_subsequente.cadastro.campo.curso.nao.informado"))
        {
            return (!chave.equals(MensagemLyceum.get(chave)))
                ? MensagemLyceum.get(chave)
                : "Campo curso não informado.";
        }
        else if (chave.equals(
            "lyceum.ly_aluno_curso_subsequente.cadastro.tamanho.campo.curso.nao.permitido"
            ))
        {
            return (!chave.equals(MensagemLyceum.get(chave)))
                ? MensagemLyceum.get(chave)
                : "Tamanho do campo curso não permitido.";
        }
        else if (chave.equals(
            "lyceum.ly_aluno_curso_subsequente.cadastro.campo.turno.nao.informado"))
        {
            return (!chave.equals(MensagemLyceum.get(chave)))
                ? MensagemLyceum.get(chave)
                : "Campo turno não informado.";
        }
        else if (chave.equals(
            "lyceum.ly_aluno_curso_subsequente.cadastro.tamanho.campo.turno.nao.permitido"
            ))
        {
            return (!chave.equals(MensagemLyceum.get(chave)))
                ? MensagemLyceum.get(chave)
                : "Tamanho do campo turno não permitido.";
        }
        else if (chave.equals(
            "lyceum.ly_aluno_curso_subsequente.cadastro.campo.curriculo.nao.informado"))
        {
            return (!chave.equals(MensagemLyceum.get(chave)))
                ? MensagemLyceum.get(chave)
                : "Campo curriculo não informado.";
        }
        else if (chave.equals(
            "lyceum.ly_aluno_curso_subsequente.cadastro.tamanho.campo.curriculo.nao.permitido"
            ))
        {
            return (!chave.equals(MensagemLyceum.get(chave)))
                ? MensagemLyceum.get(chave)
                : "Tamanho do campo curriculo não permitido.";
        }
        else if (chave.equals(
            "lyceum.ly_aluno_curso_subsequente.cadastro.tamanho.campo.atualizou_curriculo.nao.permitido"
            ))
        {
            return (!chave.equals(MensagemLyceum.get(chave)))
                ? MensagemLyceum.get(chave)
                : "Tamanho do campo atualizou_curriculo não permitido.";
        }
        else if (chave.equals(
            "lyceum.ly_aluno_curso_subsequente.cadastro.tamanho.campo.serie.nao.permitido"))
        {
            return (!chave.equals(MensagemLyceum.get(chave)))
                ? MensagemLyceum.get(chave)
                : "Tamanho do campo serie não permitido.";
        }
        else if (chave.equals(
            "lyceum.ly_aluno_curso_subsequente.cadastro.alunocursosubsequente.nao.cadastrado"
            ))
        {
            return (!chave.equals(MensagemLyceum.get(chave)))
                ? MensagemLyceum.get(chave)
                : "AlunoCursoSubsequente não cadastrado.";
        }
        else if (chave.equals(
            "lyceum.ly_aluno_curso_subsequente.cadastro.alunocursosubsequente.ja.cadastrado"
            ))
        {
            return (!chave.equals(MensagemLyceum.get(chave)))
                ? MensagemLyceum.get(chave)
                : "AlunoCursoSubsequente já cadastrado.";
        }
        else if (chave.equals(
            "lyceum.ly_aluno_curso_subsequente.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.alunocursosubsequente"
            ))
        {
            // The four foreign-key messages from here on are reached through keys built at run
            // time from the operation name, so their spelling must stay in step with
            // operacao.toString().toLowerCase() in the two foreign-key helpers.
            return (!chave.equals(MensagemLyceum.get(chave)))
                ? MensagemLyceum.get(chave)
                : "Inserção não permitida: não existe Aluno associado a AlunoCursoSubsequente.";
        }
        else if (chave.equals(
            "lyceum.ly_aluno_curso_subsequente.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.alunocursosubsequente"
            ))
        {
            return (!chave.equals(MensagemLyceum.get(chave)))
                ? MensagemLyceum.get(chave)
                : "Alteração não permitida: não existe Aluno associado a AlunoCursoSubsequente.";
        }
        else if (chave.equals(
            "lyceum.ly_aluno_curso_subsequente.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.alunocursosubsequente"))
        {
            return (!chave.equals(MensagemLyceum.get(chave)))
                ? MensagemLyceum.get(chave)
                : "Inserção não permitida: não existe Curriculo associado a AlunoCursoSubsequente.";
        }
        else if (chave.equals(
            "lyceum.ly_aluno_curso_subsequente.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.alunocursosubsequente"))
        {
            return (!chave.equals(MensagemLyceum.get(chave)))
                ? MensagemLyceum.get(chave)
                : "Alteração não permitida: não existe Curriculo associado a AlunoCursoSubsequente.";
        }

        // Any key not listed above comes back unchanged, so the caller sees the raw key as its
        // message. A key built from an operation other than insertion or alteration would end up
        // here.
        return chave;
    }

    /**
     * Verifica se os campos obrigatórios estão com valor null
     *
     * @param entidade
     * @param validaIdentity
     * @throws LyceumException
     */
    protected void validarNull(
        Ly_aluno_curso_subsequente entidade, boolean validaIdentity)
    {

        // Checks run in the fixed order aluno, curso, turno, curriculo and stop at the first
        // failure, so an entity missing both aluno and curso reports only aluno.
        // ATUALIZOU_CURRICULO and SERIE are not checked here and may be null.
        if (Validacoes.ehNullOuVazio(entidade.getAluno()))
        {
            throw new LyceumException(getErrorMessage(
                "lyceum.ly_aluno_curso_subsequente.cadastro.campo.aluno.nao.informado"
            ));
        }

        if (Validacoes.ehNullOuVazio(entidade.getCurso()))
        {
            throw new LyceumException(getErrorMessage(
                "lyceum.ly_aluno_curso_subsequente.cadastro.campo.curso.nao.informado"
            ));
        }

        if (Validacoes.ehNullOuVazio(entidade.getTurno()))
        {
            throw new LyceumException(getErrorMessage(
                "lyceum.ly_aluno_curso_subsequente.cadastro.campo.turno.nao.informado"
            ));
        }

        if (Validacoes.ehNullOuVazio(entidade.getCurriculo()))
        {
            throw new LyceumException(getErrorMessage(
                "lyceum.ly_aluno_curso_subsequente.cadastro.campo.curriculo.nao.informado"
            ));
        }

    }

    /**
     * Verifica o tamanho dos campos
     *
     * @param entidade
     * @throws LyceumException
     */
    protected void validarTamanhoCampos(Ly_aluno_curso_subsequente entidade)
    {

        // Each code longer than 20 characters is rejected: a 21-character aluno fails and a
        // 20-character one passes. Null values skip this test and are left to validarNull, and an
        // empty string has length 0 and passes.
        if (entidade.getAluno() != null && entidade.getAluno().length() > 20)
        {
            throw new LyceumException(getErrorMessage(
                "lyceum.ly_aluno_curso_subsequente.cadastro.tamanho.campo.aluno.nao.permitido"
            ));
        }

        if (entidade.getCurso() != null && entidade.getCurso().length() > 20)
        {
            throw new LyceumException(getErrorMessage(
                "lyceum.ly_aluno_curso_subsequente.cadastro.tamanho.campo.curso.nao.permitido"
            ));
        }

        if (entidade.getTurno() != null && entidade.getTurno().length() > 20)
        {
            throw new LyceumException(getErrorMessage(
                "lyceum.ly_aluno_curso_subsequente.cadastro.tamanho.campo.turno.nao.permitido"
            ));
        }

        if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20)
        {
            throw new LyceumException(getErrorMessage(
                "lyceum.ly_aluno_curso_subsequente.cadastro.tamanho.campo.curriculo.nao.permitido"
            ));
        }

        // ATUALIZOU_CURRICULO may hold at most one character, matching its T_SIMNAO size of 1.
        if (entidade.getAtualizou_curriculo() != null && entidade.getAtualizou_curriculo().
            length() > 1)
        {
            throw new LyceumException(getErrorMessage(
                "lyceum.ly_aluno_curso_subsequente.cadastro.tamanho.campo.atualizou_curriculo.nao.permitido"
            ));
        }

        // SERIE is measured by the length of its decimal text, sign included. For example, 999 and
        // -99 pass, while 1000 and -100 (four characters) fail.
        if (entidade.getSerie() != null && entidade.getSerie().toString().length() > 3)
        {
            throw new LyceumException(getErrorMessage(
                "lyceum.ly_aluno_curso_subsequente.cadastro.tamanho.campo.serie.nao.permitido"
            ));
        }

    }

    /**
     * Validar: campos null e o tamanho
     *
     * @param entidadeVelha
     * @param entidadeNova
     */
    @Override
    protected void validarCampos(
        Ly_aluno_curso_subsequente entidadeVelha,
        Ly_aluno_curso_subsequente entidadeNova,
        OperacaoDAO operacao)
    {

        // Insertion has only a new entity, so only that one is checked.
        if (operacao == OperacaoDAO.INSERCAO)
        {
            validarNull(entidadeNova, false);
            // Length checks run only after the presence checks pass, so a missing field is
            // reported before an oversized one.
            validarTamanhoCampos(entidadeNova);
        }
        else if (operacao == OperacaoDAO.REMOCAO)
        {
            // Removal checks the stored old row, since no new values exist.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
        else if (operacao == OperacaoDAO.ALTERACAO)
        {
            // Alteration checks the new values before the old ones, so when both are invalid the
            // error about the new entity is thrown. Any other operation value runs no field checks
            // at all.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);

            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }

    }

    /**
     * Valida:
     * 1. na remoção e na alteração, a existência da PK cadastrada.
     *
     * 2. na inserção, que a PK ainda não está cadastrada.
     *
     * @param entidadeVelha
     * @param entidadeNova
     */
    @Override
    protected void validarPrimaryKey(
        Ly_aluno_curso_subsequente entidadeVelha,
        Ly_aluno_curso_subsequente entidadeNova,
        OperacaoDAO operacao)
    {

        if (operacao == OperacaoDAO.REMOCAO)
        {
            // Removal requires a non-null primary key that exists in the repository. A null key is
            // reported as not registered without a lookup.
            if (entidadeVelha.getPK() == null
                || !getRepositorio().existePK(entidadeVelha.getPK(),
                    Ly_aluno_curso_subsequente.class))
            {
                throw new LyceumException(getErrorMessage(
                    "lyceum.ly_aluno_curso_subsequente.cadastro.alunocursosubsequente.nao.cadastrado"
                ));
            }
        }
        else if (operacao == OperacaoDAO.ALTERACAO)
        {
            // Alteration fails only when the new key is non-null and absent; a null key passes
            // this check.
            if (entidadeNova.getPK() != null
                && !getRepositorio().existePK(entidadeNova.getPK(),
                    Ly_aluno_curso_subsequente.class))
            {
                throw new LyceumException(getErrorMessage(
                    "lyceum.ly_aluno_curso_subsequente.cadastro.alunocursosubsequente.nao.cadastrado"
                ));
            }
        }

        else if (operacao == OperacaoDAO.INSERCAO
            && entidadeNova.getPK() != null
            && getRepositorio().existePK(entidadeNova.getPK(),
                Ly_aluno_curso_subsequente.class))
        {
            // Insertion fails when a non-null key already exists, which blocks a duplicate row. A
            // null key skips the lookup.
            throw new LyceumException(getErrorMessage(
                "lyceum.ly_aluno_curso_subsequente.cadastro.alunocursosubsequente.ja.cadastrado"
            ));
        }
    }

    /**
     * Valida:
     * 1. existência da FK a registro "Pai", durante a inserção ou alteração.
     */
    protected void validarForeignKeyFkLyAlunoCurseqAlu(
        Ly_aluno_curso_subsequente entidadeVelha,
        Ly_aluno_curso_subsequente entidadeNova,
        OperacaoDAO operacao)
    {

        // Only insertion and alteration are checked; removal never queries LY_ALUNO.
        if (operacao == OperacaoDAO.INSERCAO
            || operacao == OperacaoDAO.ALTERACAO)
        {
            // FK not requerida
            if (entidadeNova.getAluno() == null)
            {
                // A null aluno ends this check without a query, so this helper never rejects a
                // null value on its own.
                return;
            }

            // Na alteração, não valida quando o conteúdo da FK não foi alterado
            if (operacao == OperacaoDAO.ALTERACAO
                && entidadeNova.getAluno().equals(entidadeVelha.getAluno()))
            {
                // If the old aluno is null, equals returns false, so the lookup still runs for the
                // new value.
                return;
            }

            // The query returns a row only when some LY_ALUNO row has exactly this code. The code
            // is bound through the named parameter :aluno rather than concatenated into the SQL.
            String query
                = " SELECT DISTINCT 1"
                + " FROM LY_ALUNO"
                + " WHERE "
                + " LY_ALUNO.ALUNO = :aluno ";

            Map<String, Object> params = new HashMap<>();

            params.put("aluno",
                entidadeNova.getAluno());

            // The failure key is built from operacao.toString().toLowerCase(). It matches a key in
            // getErrorMessage only when that text is "insercao" or "alteracao"; otherwise the raw
            // key becomes the message.
            if (!getRepositorio().existeRegistroSql(query.toString(), params))
            {
                throw new LyceumException(getErrorMessage(
                    "lyceum.ly_aluno_curso_subsequente.cadastro." + operacao.
                    toString().toLowerCase()
                    + ".nao.permitida.nao.existe.aluno.associado.a.alunocursosubsequente"
                ));
            }
        }

    }

    /**
     * Checks on insertion or alteration that the new entity's turno, curriculo and curso appear
     * together in LY_CURRICULO, in the same way as the aluno helper.
     */
    protected void validarForeignKeyFkLyAlunoCurseqCurri(
        Ly_aluno_curso_subsequente entidadeVelha,
        Ly_aluno_curso_subsequente entidadeNova,
        OperacaoDAO operacao)
    {

        if (operacao == OperacaoDAO.INSERCAO
            || operacao == OperacaoDAO.ALTERACAO)
        {
            // FK not requerida
            if (entidadeNova.getTurno() == null
                || entidadeNova.getCurriculo() == null
                || entidadeNova.getCurso() == null)
            {
                // If any one of the three values is null, the whole check is skipped, so a partial
                // composite key is never looked up.
                return;
            }

            // Na alteração, não valida quando nenhum campo da FK foi alterado
            if (operacao == OperacaoDAO.ALTERACAO
                && entidadeNova.getTurno().equals(entidadeVelha.getTurno())
                && entidadeNova.getCurriculo().equals(entidadeVelha.
                    getCurriculo())
                && entidadeNova.getCurso().equals(entidadeVelha.getCurso()))
            {
                // A change in any single part of the key, such as a new turno with the same curso
                // and curriculo, triggers the lookup. Null old values compare as unequal and
                // trigger it too.
                return;
            }

            // All three columns must match within one LY_CURRICULO row; matches spread over
            // different rows do not satisfy the query.
            String query
                = " SELECT DISTINCT 1"
                + " FROM LY_CURRICULO"
                + " WHERE "
                + " LY_CURRICULO.TURNO = :turno "
                + " AND  LY_CURRICULO.CURRICULO = :curriculo "
                + " AND  LY_CURRICULO.CURSO = :curso ";

            Map<String, Object> params = new HashMap<>();

            params.put("turno",
                entidadeNova.getTurno());
            params.put("curriculo",
                entidadeNova.getCurriculo());
            params.put("curso",
                entidadeNova.getCurso());

            // As in the aluno helper, the failure key differs only by the operation name and ends
            // in the curriculo suffix that getErrorMessage maps.
            if (!getRepositorio().existeRegistroSql(query.toString(), params))
            {
                throw new LyceumException(getErrorMessage(
                    "lyceum.ly_aluno_curso_subsequente.cadastro." + operacao.
                    toString().toLowerCase()
                    + ".nao.permitida.nao.existe.curriculo.associado.a.alunocursosubsequente"
                ));
            }
        }

    }

    /**
     * Usa os métodos auxiliares validarForeignKey["X"] do tipo "validarForeignKey[FK]"
     *
     * @param entidadeVelha
     * @param entidadeNova
     */
    @Override
    protected void validarForeignKey(
        Ly_aluno_curso_subsequente entidadeVelha,
        Ly_aluno_curso_subsequente entidadeNova,
        OperacaoDAO operacao)
    {

        // The aluno check runs before the curriculo check, so when both parent rows are missing
        // the aluno message is thrown.
        validarForeignKeyFkLyAlunoCurseqAlu(
            entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyAlunoCurseqCurri(
            entidadeVelha, entidadeNova, operacao);

    }

    /**
     * Runs the optional procedure with the entity's six columns as input/output parameters and
     * copies the returned values back onto the entity, so any value the procedure changes reaches
     * the caller. It returns null when the procedure is absent, and otherwise the text found in
     * parameter 1.
     */
    @Override
    protected String executePrI(Ly_aluno_curso_subsequente entidade)
    {
        // If existeEP reports no such procedure, the hook does nothing and returns null.
        if (!existeEP("a_APrI_LY_ALUNO_CURSO_SUBSEQUENTE"))
        {
            return null;
        }
        // The connection belongs to the repository; try-with-resources closes only the
        // CallableStatement.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall(
                "{call a_APrI_LY_ALUNO_CURSO_SUBSEQUENTE(?,?,?,?,?,?,?)}"))
        {
            // Parameter 1 is the error slot. It is sent as null and read back after execution.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setString(3, entidade.getCurso());
            stmt.setString(4, entidade.getTurno());
            stmt.setString(5, entidade.getCurriculo());
            stmt.setString(6, entidade.getAtualizou_curriculo());
            // SERIE is converted to BigDecimal for the NUMERIC parameter, and a null SERIE is sent
            // as SQL NULL.
            stmt.setBigDecimal(7, entidade.getSerie() != null ? new BigDecimal(
                entidade.getSerie())
                : null);
            // Registering parameters 1 to 7 as outputs makes them input/output. Each value the
            // procedure leaves in them, null included, replaces the matching entity field below.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.CHAR);
            stmt.registerOutParameter(7, Types.NUMERIC);
            stmt.execute();
            // The procedure's error text is returned as-is; this method does not inspect it.
            erro = stmt.getString(1);
            entidade.setAluno(stmt.getString(2));
            entidade.setCurso(stmt.getString(3));
            entidade.setTurno(stmt.getString(4));
            entidade.setCurriculo(stmt.getString(5));
            entidade.setAtualizou_curriculo(stmt.getString(6));
            // getObject is checked before getShort, so a null SERIE comes back as null on the
            // entity.
            entidade.setSerie(stmt.getObject(7) == null ? null : stmt.getShort(7));
            return erro;
        }
        catch (SQLException e)
        {
            // Both branches rethrow the driver's message as TechneApplicationException, so whether
            // the error code is above 50000 does not change the outcome.
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Sends the same seven values as executePrI but registers only parameter 1 as output. The
     * entity is left unchanged, and only the error text comes back.
     */
    @Override
    protected String executePoI(Ly_aluno_curso_subsequente entidade)
    {
        if (!existeEP("a_APoI_LY_ALUNO_CURSO_SUBSEQUENTE"))
        {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall(
                "{call a_APoI_LY_ALUNO_CURSO_SUBSEQUENTE(?,?,?,?,?,?,?)}"))
        {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setString(3, entidade.getCurso());
            stmt.setString(4, entidade.getTurno());
            stmt.setString(5, entidade.getCurriculo());
            stmt.setString(6, entidade.getAtualizou_curriculo());
            stmt.setBigDecimal(7, entidade.getSerie() != null ? new BigDecimal(
                entidade.getSerie())
                : null);
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        }
        catch (SQLException e)
        {
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Uses thirteen parameters: 1 is the error slot, 2 to 7 carry the old row as input only, and 8
     * to 13 carry the new row as input/output. The Java arguments arrive as (new, old), but the
     * procedure receives the old values first.
     */
    @Override
    protected String executePrU(Ly_aluno_curso_subsequente entidadeNova,
        Ly_aluno_curso_subsequente entidadeVelha)
    {
        if (!existeEP("a_APrU_LY_ALUNO_CURSO_SUBSEQUENTE"))
        {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall(
                "{call a_APrU_LY_ALUNO_CURSO_SUBSEQUENTE(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getAluno());
            stmt.setString(3, entidadeVelha.getCurso());
            stmt.setString(4, entidadeVelha.getTurno());
            stmt.setString(5, entidadeVelha.getCurriculo());
            stmt.setString(6, entidadeVelha.getAtualizou_curriculo());
            stmt.setBigDecimal(7, entidadeVelha.getSerie() != null
                ? new BigDecimal(entidadeVelha.getSerie())
                : null);
            // The new values start at index 8. The layout is positional, so moving any setter
            // shifts every column after it.
            stmt.setString(8, entidadeNova.getAluno());
            stmt.setString(9, entidadeNova.getCurso());
            stmt.setString(10, entidadeNova.getTurno());
            stmt.setString(11, entidadeNova.getCurriculo());
            stmt.setString(12, entidadeNova.getAtualizou_curriculo());
            stmt.setBigDecimal(13, entidadeNova.getSerie() != null
                ? new BigDecimal(entidadeNova.getSerie())
                : null);
            // Only parameters 1 and 8 to 13 are outputs, so the old entity is never changed while
            // the new one takes whatever the procedure returns.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.CHAR);
            stmt.registerOutParameter(13, Types.NUMERIC);
            stmt.execute();
            erro = stmt.getString(1);
            entidadeNova.setAluno(stmt.getString(8));
            entidadeNova.setCurso(stmt.getString(9));
            entidadeNova.setTurno(stmt.getString(10));
            entidadeNova.setCurriculo(stmt.getString(11));
            entidadeNova.setAtualizou_curriculo(stmt.getString(12));
            // As with the insert call, a SQL NULL in parameter 13 reaches the new entity as null.
            entidadeNova.setSerie(stmt.getObject(13) == null ? null : stmt.getShort(13));
            return erro;
        }
        catch (SQLException e)
        {
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Sends the same thirteen inputs as executePrU, but only the error slot is read back, so
     * neither entity is modified.
     */
    @Override
    protected String executePoU(Ly_aluno_curso_subsequente entidadeNova,
        Ly_aluno_curso_subsequente entidadeVelha)
    {
        if (!existeEP("a_APoU_LY_ALUNO_CURSO_SUBSEQUENTE"))
        {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall(
                "{call a_APoU_LY_ALUNO_CURSO_SUBSEQUENTE(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getAluno());
            stmt.setString(3, entidadeVelha.getCurso());
            stmt.setString(4, entidadeVelha.getTurno());
            stmt.setString(5, entidadeVelha.getCurriculo());
            stmt.setString(6, entidadeVelha.getAtualizou_curriculo());
            stmt.setBigDecimal(7, entidadeVelha.getSerie() != null
                ? new BigDecimal(entidadeVelha.getSerie())
                : null);
            stmt.setString(8, entidadeNova.getAluno());
            stmt.setString(9, entidadeNova.getCurso());
            stmt.setString(10, entidadeNova.getTurno());
            stmt.setString(11, entidadeNova.getCurriculo());
            stmt.setString(12, entidadeNova.getAtualizou_curriculo());
            stmt.setBigDecimal(13, entidadeNova.getSerie() != null
                ? new BigDecimal(entidadeNova.getSerie())
                : null);
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        }
        catch (SQLException e)
        {
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Mirrors executePrI: all seven parameters are input/output, and the returned values overwrite
     * the entity's fields.
     */
    @Override
    protected String executePrD(Ly_aluno_curso_subsequente entidade)
    {
        if (!existeEP("a_APrD_LY_ALUNO_CURSO_SUBSEQUENTE"))
        {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall(
                "{call a_APrD_LY_ALUNO_CURSO_SUBSEQUENTE(?,?,?,?,?,?,?)}"))
        {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setString(3, entidade.getCurso());
            stmt.setString(4, entidade.getTurno());
            stmt.setString(5, entidade.getCurriculo());
            stmt.setString(6, entidade.getAtualizou_curriculo());
            stmt.setBigDecimal(7, entidade.getSerie() != null ? new BigDecimal(
                entidade.getSerie())
                : null);
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.CHAR);
            stmt.registerOutParameter(7, Types.NUMERIC);
            stmt.execute();
            erro = stmt.getString(1);
            entidade.setAluno(stmt.getString(2));
            entidade.setCurso(stmt.getString(3));
            entidade.setTurno(stmt.getString(4));
            entidade.setCurriculo(stmt.getString(5));
            entidade.setAtualizou_curriculo(stmt.getString(6));
            // A SQL NULL in parameter 7 is stored on the entity as null.
            entidade.setSerie(stmt.getObject(7) == null ? null : stmt.getShort(7));
            return erro;
        }
        catch (SQLException e)
        {
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Mirrors executePoI: the entity is sent but not modified, and only the error text in
     * parameter 1 is returned.
     */
    @Override
    protected String executePoD(Ly_aluno_curso_subsequente entidade)
    {
        if (!existeEP("a_APoD_LY_ALUNO_CURSO_SUBSEQUENTE"))
        {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall(
                "{call a_APoD_LY_ALUNO_CURSO_SUBSEQUENTE(?,?,?,?,?,?,?)}"))
        {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setString(3, entidade.getCurso());
            stmt.setString(4, entidade.getTurno());
            stmt.setString(5, entidade.getCurriculo());
            stmt.setString(6, entidade.getAtualizou_curriculo());
            stmt.setBigDecimal(7, entidade.getSerie() != null ? new BigDecimal(
                entidade.getSerie())
                : null);
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        }
        catch (SQLException e)
        {
            // As in the other hooks, any SQLException becomes a TechneApplicationException that
            // carries only the message text.
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }
}
