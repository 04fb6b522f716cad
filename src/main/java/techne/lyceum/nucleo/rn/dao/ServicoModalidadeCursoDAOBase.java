/*
 * Validation, messages and stored-procedure calls for rows of the LY_MODALIDADE_CURSO table, built
 * on ServicoDAO over Ly_modalidade_curso. getErrorMessage turns message keys into text, and every
 * validation method throws LyceumException with that text. validarCampos, validarPrimaryKey and
 * validarReferencias check required fields, field lengths, key existence and rows in other tables
 * that use the modality code, choosing their checks by OperacaoDAO value. The six execute methods
 * each run a matching stored procedure only when existeEP reports it, passing the entity's six
 * fields in the same order as getDefinicaoColunas. They return the procedure's first parameter as
 * error text, and executePrI, executePrU and executePrD also copy returned values back into the
 * entity.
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
import techne.lyceum.nucleo.tabela.Ly_modalidade_curso;

public abstract class ServicoModalidadeCursoDAOBase extends ServicoDAO<Ly_modalidade_curso> {

    public String getTabela()
    {
        return "LY_MODALIDADE_CURSO";
    }

    /**
     * Builds one DataMap per column, each holding nomeColuna, tipoColuna and tamanhoColuna. The
     * list order MODALIDADE, DESCRICAO, CH_MIN, CH_MAX, SISTEMA_AVALIACAO, TIPO is the same order
     * the execute methods use for procedure parameters 2 to 7. The sizes 20, 100, 10, 10, 20 and
     * 40 are the same limits that validarTamanhoCampos enforces, so a change to one should be
     * matched in the other.
     */
    public List<DataMap> getDefinicaoColunas()
    {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap modalidade = new DataMap();
        modalidade.put("nomeColuna", "MODALIDADE");
        modalidade.put("tipoColuna", "T_CODIGO");
        modalidade.put("tamanhoColuna", 20);
        listaColunas.add(modalidade);
        DataMap descricao = new DataMap();
        descricao.put("nomeColuna", "DESCRICAO");
        descricao.put("tipoColuna", "T_ALFALARGE");
        descricao.put("tamanhoColuna", 100);
        listaColunas.add(descricao);
        DataMap ch_min = new DataMap();
        ch_min.put("nomeColuna", "CH_MIN");
        ch_min.put("tipoColuna", "T_NUMERO");
        ch_min.put("tamanhoColuna", 10);
        listaColunas.add(ch_min);
        DataMap ch_max = new DataMap();
        ch_max.put("nomeColuna", "CH_MAX");
        ch_max.put("tipoColuna", "T_NUMERO");
        ch_max.put("tamanhoColuna", 10);
        listaColunas.add(ch_max);
        DataMap sistema_avaliacao = new DataMap();
        sistema_avaliacao.put("nomeColuna", "SISTEMA_AVALIACAO");
        sistema_avaliacao.put("tipoColuna", "T_CODIGO");
        sistema_avaliacao.put("tamanhoColuna", 20);
        listaColunas.add(sistema_avaliacao);
        DataMap tipo = new DataMap();
        tipo.put("nomeColuna", "TIPO");
        tipo.put("tipoColuna", "varchar");
        tipo.put("tamanhoColuna", 40);
        listaColunas.add(tipo);

        return listaColunas;
    }

    /**
     * Maps a known key to display text. MensagemLyceum is asked first, and its answer is used
     * unless it equals the key itself. When it does equal the key, a built-in Portuguese text is
     * used instead. For example, if the lookup for the modalidade.nao.informado key returns the
     * key, the result is "Campo modalidade não informado.". A null key throws NullPointerException
     * at the first chave.equals call.
     */
    public String getErrorMessage(String chave)
    {
        if (chave.equals("lyceum.ly_modalidade_curso.cadastro.campo.modalidade.nao.informado"))
        {
            // MensagemLyceum.get is called twice when an entry is found: once to compare and once
            // to return. Every branch below follows this same pattern.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo modalidade não informado.";
        }
        else
        if (chave.equals("lyceum.ly_modalidade_curso.cadastro.tamanho.campo.modalidade.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo modalidade não permitido.";
        }
        else
        if (chave.equals("lyceum.ly_modalidade_curso.cadastro.campo.descricao.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo descricao não informado.";
        }
        else
        if (chave.equals("lyceum.ly_modalidade_curso.cadastro.tamanho.campo.descricao.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo descricao não permitido.";
        }
        else
        if (chave.equals("lyceum.ly_modalidade_curso.cadastro.tamanho.campo.ch_min.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo ch_min não permitido.";
        }
        else
        if (chave.equals("lyceum.ly_modalidade_curso.cadastro.tamanho.campo.ch_max.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo ch_max não permitido.";
        }
        else
        if (chave.equals("lyceum.ly_modalidade_curso.cadastro.tamanho.campo.sistema_avaliacao.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo sistema_avaliacao não permitido.";
        }
        else
        if (chave.equals("lyceum.ly_modalidade_curso.cadastro.tamanho.campo.tipo.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo tipo não permitido.";
        }
        else
        if (chave.equals("lyceum.ly_modalidade_curso.cadastro.modalidadecurso.nao.cadastrado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "ModalidadeCurso não cadastrado.";
        }
        else
        if (chave.equals("lyceum.ly_modalidade_curso.cadastro.modalidadecurso.ja.cadastrado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "ModalidadeCurso já cadastrado.";
        }
        else
        if (chave.equals("lyceum.ly_modalidade_curso.cadastro.remocao.nao.permitida.existe.modalidadecurso.associado.a.curso"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Remoção não permitida: existe ModalidadeCurso associado a Curso.";
        }
        else
        if (chave.equals("lyceum.ly_modalidade_curso.cadastro.alteracao.nao.permitida.existe.modalidadecurso.associado.a.curso"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Alteração não permitida: existe ModalidadeCurso associado a Curso.";
        }
        else
        if (chave.equals("lyceum.ly_modalidade_curso.cadastro.remocao.nao.permitida.existe.modalidadecurso.associado.a.modalidadetitulacao"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Remoção não permitida: existe ModalidadeCurso associado a ModalidadeTitulacao.";
        }
        else
        if (chave.equals("lyceum.ly_modalidade_curso.cadastro.alteracao.nao.permitida.existe.modalidadecurso.associado.a.modalidadetitulacao"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Alteração não permitida: existe ModalidadeCurso associado a ModalidadeTitulacao.";
        }
        // An unknown key is returned unchanged, so a caller sees the raw key as the message text.
        return chave;
    }

    /**
     * Requires modalidade and descricao, using Validacoes.ehNullOuVazio. Modalidade is checked
     * first, so an entity missing both fields reports only the modalidade message.
     */
    protected void validarNull(Ly_modalidade_curso entidade, boolean validaIdentity)
    {
        if (Validacoes.ehNullOuVazio(entidade.getModalidade()))
        {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_modalidade_curso.cadastro.campo.modalidade.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getDescricao()))
        {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_modalidade_curso.cadastro.campo.descricao.nao.informado"));
        }
    }

    /**
     * Null fields are skipped, so these checks only limit fields that are present. The numeric
     * fields are measured by the character count of their decimal string, including any minus
     * sign. So 9999999999 passes with 10 characters, 10000000000 fails with 11, and -1000000000
     * also fails with 11.
     */
    protected void validarTamanhoCampos(Ly_modalidade_curso entidade)
    {
        if ((entidade.getModalidade() != null) && (entidade.getModalidade().length() > 20))
            throw new LyceumException(this.getErrorMessage("lyceum.ly_modalidade_curso.cadastro.tamanho.campo.modalidade.nao.permitido"));
        if ((entidade.getDescricao() != null) && (entidade.getDescricao().length() > 100))
            throw new LyceumException(this.getErrorMessage("lyceum.ly_modalidade_curso.cadastro.tamanho.campo.descricao.nao.permitido"));
        if ((entidade.getCh_min() != null) && (entidade.getCh_min().toString().length() > 10))
            throw new LyceumException(this.getErrorMessage("lyceum.ly_modalidade_curso.cadastro.tamanho.campo.ch_min.nao.permitido"));
        if ((entidade.getCh_max() != null) && (entidade.getCh_max().toString().length() > 10))
            throw new LyceumException(this.getErrorMessage("lyceum.ly_modalidade_curso.cadastro.tamanho.campo.ch_max.nao.permitido"));
        if ((entidade.getSistema_avaliacao() != null) && (entidade.getSistema_avaliacao().length() > 20))
            throw new LyceumException(this.getErrorMessage("lyceum.ly_modalidade_curso.cadastro.tamanho.campo.sistema_avaliacao.nao.permitido"));
        if ((entidade.getTipo() != null) && (entidade.getTipo().length() > 40))
            throw new LyceumException(this.getErrorMessage("lyceum.ly_modalidade_curso.cadastro.tamanho.campo.tipo.nao.permitido"));
    }

    /**
     * Chooses which entity to check by operation. Insertion checks the new entity, removal checks
     * the old one, and alteration checks both, new first. So when both are invalid, the new
     * entity's error is the one reported. Any other operation value passes without checks.
     */
    @Override
    protected void validarCampos(Ly_modalidade_curso entidadeVelha, Ly_modalidade_curso entidadeNova, OperacaoDAO operacao)
    {


        if (operacao == OperacaoDAO.INSERCAO)
        {
            this.validarNull(entidadeNova, false);
            this.validarTamanhoCampos(entidadeNova);
        }
        else if (operacao == OperacaoDAO.REMOCAO)
        {
            this.validarNull(entidadeVelha, true);
            this.validarTamanhoCampos(entidadeVelha);
        }
        else if (operacao == OperacaoDAO.ALTERACAO)
        {
            this.validarNull(entidadeNova, true);
            this.validarTamanhoCampos(entidadeNova);

            this.validarNull(entidadeVelha, true);
            this.validarTamanhoCampos(entidadeVelha);
        }
    }
    /**
     * Checks the primary key through getRepositorio().existePK against Ly_modalidade_curso.class.
     * Removal and alteration need an existing record, while insertion needs the key to be unused.
     */
    @Override
    protected void validarPrimaryKey(Ly_modalidade_curso entidadeVelha, Ly_modalidade_curso entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.REMOCAO)
        {
            // Removal fails on a null key as well as on a key that is not stored.
            if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_modalidade_curso.class))
            {
                throw new LyceumException(this.getErrorMessage("lyceum.ly_modalidade_curso.cadastro.modalidadecurso.nao.cadastrado"));
            }
        }
        else
        if (operacao == OperacaoDAO.ALTERACAO)
        {
            // Alteration checks only a non-null key, so an entity whose getPK() is null passes
            // this step.
            if ((entidadeNova.getPK() != null) && (!this.getRepositorio().existePK(entidadeNova.getPK(), Ly_modalidade_curso.class)))
            {
                throw new LyceumException(this.getErrorMessage("lyceum.ly_modalidade_curso.cadastro.modalidadecurso.nao.cadastrado"));
            }
        }
        else
        if ((operacao == OperacaoDAO.INSERCAO) && (entidadeNova.getPK() != null) && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_modalidade_curso.class))
        {
            // Insertion fails only when a key is present and already stored. A null key is left
            // for other layers to handle.
            throw new LyceumException(this.getErrorMessage("lyceum.ly_modalidade_curso.cadastro.modalidadecurso.ja.cadastrado"));
        }
    }

    /**
     * Acts only on removal. The query returns one row at most, thanks to DISTINCT 1, when any
     * LY_CURSO row has the old entity's modality code. The code is bound through the named
     * parameter :modalidade and is not placed in the SQL text.
     */
    protected void validarReferenceFkLyCursModalCurs(Ly_modalidade_curso entidadeVelha, Ly_modalidade_curso entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.REMOCAO)
        {
            String query =
            " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.MODALIDADE = :modalidade ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("modalidade", entidadeVelha.getModalidade());
            // The message key is built as "lyceum.ly_modalidade_curso.cadastro." plus the
            // operation's string form in lower case plus the suffix. If that form is REMOCAO, the
            // key becomes
            // "...cadastro.remocao.nao.permitida.existe.modalidadecurso.associado.a.curso", which
            // getErrorMessage knows. Any other form falls through to the raw key.
            if (getRepositorio().existeRegistroSql(query.toString(), params))
                throw new LyceumException(
                        getErrorMessage(
                            new StringBuilder("lyceum.ly_modalidade_curso.cadastro.")
                                .append(operacao.toString().toLowerCase())
                                .append(".nao.permitida.existe.modalidadecurso.associado.a.curso")
                                .toString()));
        }
    }
    /**
     * Works the same way as the LY_CURSO check, but against LY_MODALIDADE_TITULACAO.MODALIDADE. It
     * also acts only on removal and uses the old entity's code.
     */
    protected void validarReferenceFkLyModalidadeTitulacaoLyModalidadeCurso(Ly_modalidade_curso entidadeVelha, Ly_modalidade_curso entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.REMOCAO)
        {
            String query =
            " SELECT DISTINCT 1 FROM LY_MODALIDADE_TITULACAO WHERE  LY_MODALIDADE_TITULACAO.MODALIDADE = :modalidade ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("modalidade", entidadeVelha.getModalidade());
            if (getRepositorio().existeRegistroSql(query.toString(), params))
                throw new LyceumException(
                        getErrorMessage(
                            new StringBuilder("lyceum.ly_modalidade_curso.cadastro.")
                                .append(operacao.toString().toLowerCase())
                                .append(".nao.permitida.existe.modalidadecurso.associado.a.modalidadetitulacao")
                                .toString()));
        }
    }
    /**
     * Runs the LY_CURSO check before the LY_MODALIDADE_TITULACAO check. A modality used in both
     * tables therefore reports the Curso message.
     */
    @Override
    protected void validarReferencias(Ly_modalidade_curso entidadeVelha, Ly_modalidade_curso entidadeNova, OperacaoDAO operacao)
    {
        validarReferenceFkLyCursModalCurs(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyModalidadeTitulacaoLyModalidadeCurso(entidadeVelha, entidadeNova, operacao);
    }
    /**
     * Returns null without touching the database when the procedure does not exist. Otherwise it
     * returns whatever the procedure left in parameter 1, which may itself be null.
     */
    @Override
    protected String executePrI(Ly_modalidade_curso entidade)
    {
        if (!existeEP("a_APrI_LY_MODALIDADE_CURSO")) {
            return null;
        }

        // The connection is obtained from the repository and is not closed here. Only the
        // CallableStatement is closed, by the try-with-resources block.
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_MODALIDADE_CURSO(?,?,?,?,?,?,?)}")) {


            // Parameter 1 goes in as null and is registered as an output below, so the procedure
            // uses it to return error text.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getModalidade());
            stmt.setString(3, entidade.getDescricao());
            // The value is passed as a BigDecimal built from longValue(), with scale 0; for
            // example, 40 is sent as 40. A null value is sent as SQL null.
            stmt.setBigDecimal(4, entidade.getCh_min() != null ? (new BigDecimal(entidade.getCh_min().longValue())) : null);
            stmt.setBigDecimal(5, entidade.getCh_max() != null ? (new BigDecimal(entidade.getCh_max().longValue())) : null);
            stmt.setString(6, entidade.getSistema_avaliacao());
            stmt.setString(7, entidade.getTipo());

            // Registering parameters 2 to 7 as outputs, in addition to their input values, lets
            // the procedure rewrite the row's fields. The lines after execute() then copy those
            // rewritten values back into the entity.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.NUMERIC);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);
            entidade.setModalidade(stmt.getString(2));
            entidade.setDescricao(stmt.getString(3));
            // getObject is checked before getLong, so a CH_MIN or CH_MAX that was null before the
            // call comes back as null. The same applies in executePrU and executePrD.
            entidade.setCh_min(stmt.getObject(4) == null ? null : stmt.getLong(4));
            entidade.setCh_max(stmt.getObject(5) == null ? null : stmt.getLong(5));
            entidade.setSistema_avaliacao(stmt.getString(6));
            entidade.setTipo(stmt.getString(7));

        } catch (SQLException e) {

            // The SQLException is passed on as a TechneApplicationException that carries only the
            // driver's message. Its error code is not included.
            if(e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }else {
                throw new TechneApplicationException(e.getMessage());
            }

        }

        // Carries the procedure's error text, or null, back to the caller. Error text from the
        // procedure is returned, not thrown.
        return erro;
    }
    /**
     * Passes the same seven parameters as executePrI, but only parameter 1 is an output. So the
     * procedure can report an error but cannot change the entity.
     */
    @Override
    protected String executePoI(Ly_modalidade_curso entidade)
    {
        if (!existeEP("a_APoI_LY_MODALIDADE_CURSO")) {
            return null;
        }

        Connection conn = this.getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_MODALIDADE_CURSO(?,?,?,?,?,?,?)}")) {


            stmt.setString(1, null);
            stmt.setString(2, entidade.getModalidade());
            stmt.setString(3, entidade.getDescricao());
            stmt.setBigDecimal(4, entidade.getCh_min() != null ? (new BigDecimal(entidade.getCh_min().longValue())) : null);
            stmt.setBigDecimal(5, entidade.getCh_max() != null ? (new BigDecimal(entidade.getCh_max().longValue())) : null);
            stmt.setString(6, entidade.getSistema_avaliacao());
            stmt.setString(7, entidade.getTipo());

            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);

        } catch (SQLException e) {

            if(e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }else {
                throw new TechneApplicationException(e.getMessage());
            }

        }

        return erro;
    }
    /**
     * The Java arguments are new then old, but the procedure's parameters are old then new.
     * Parameter 1 is the error text, 2 to 7 are the old entity's fields, and 8 to 13 are the new
     * entity's fields.
     */
    @Override
    protected String executePrU(Ly_modalidade_curso entidadeNova, Ly_modalidade_curso entidadeVelha)
    {
        if (!existeEP("a_APrU_LY_MODALIDADE_CURSO")) {
            return null;
        }

        Connection conn = this.getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_MODALIDADE_CURSO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


            stmt.setString(1, null);

            // Velha
            stmt.setString(2, entidadeVelha.getModalidade());
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setBigDecimal(4, entidadeVelha.getCh_min() != null ? (new BigDecimal(entidadeVelha.getCh_min().longValue())) : null);
            stmt.setBigDecimal(5, entidadeVelha.getCh_max() != null ? (new BigDecimal(entidadeVelha.getCh_max().longValue())) : null);
            stmt.setString(6, entidadeVelha.getSistema_avaliacao());
            stmt.setString(7, entidadeVelha.getTipo());

            // Nova
            stmt.setString(8, entidadeNova.getModalidade());
            stmt.setString(9, entidadeNova.getDescricao());
            stmt.setBigDecimal(10, entidadeNova.getCh_min() != null ? (new BigDecimal(entidadeNova.getCh_min().longValue())) : null);
            stmt.setBigDecimal(11, entidadeNova.getCh_max() != null ? (new BigDecimal(entidadeNova.getCh_max().longValue())) : null);
            stmt.setString(12, entidadeNova.getSistema_avaliacao());
            stmt.setString(13, entidadeNova.getTipo());

            // Parameters 2 to 7 are not registered as outputs, so the old values are input only.
            // Only the new values, 8 to 13, can be rewritten by the procedure.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.NUMERIC);
            stmt.registerOutParameter(11, Types.NUMERIC);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);

            // Returned values are copied into entidadeNova only, and entidadeVelha keeps what it
            // had.
            entidadeNova.setModalidade(stmt.getString(8));
            entidadeNova.setDescricao(stmt.getString(9));
            entidadeNova.setCh_min(stmt.getObject(10) == null ? null : stmt.getLong(10));
            entidadeNova.setCh_max(stmt.getObject(11) == null ? null : stmt.getLong(11));
            entidadeNova.setSistema_avaliacao(stmt.getString(12));
            entidadeNova.setTipo(stmt.getString(13));

        } catch (SQLException e) {

            if(e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }else {
                throw new TechneApplicationException(e.getMessage());
            }

        }

        return erro;
    }
    /**
     * Uses the same thirteen-parameter layout as executePrU, old fields first. Only the error text
     * in parameter 1 is read back, so neither entity is changed.
     */
    @Override
    protected String executePoU(Ly_modalidade_curso entidadeNova, Ly_modalidade_curso entidadeVelha)
    {
        if (!existeEP("a_APoU_LY_MODALIDADE_CURSO")) {
            return null;
        }

        Connection conn = this.getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_MODALIDADE_CURSO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


            stmt.setString(1, null);

            // Velha
            stmt.setString(2, entidadeVelha.getModalidade());
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setBigDecimal(4, entidadeVelha.getCh_min() != null ? (new BigDecimal(entidadeVelha.getCh_min().longValue())) : null);
            stmt.setBigDecimal(5, entidadeVelha.getCh_max() != null ? (new BigDecimal(entidadeVelha.getCh_max().longValue())) : null);
            stmt.setString(6, entidadeVelha.getSistema_avaliacao());
            stmt.setString(7, entidadeVelha.getTipo());

            // Nova
            stmt.setString(8, entidadeNova.getModalidade());
            stmt.setString(9, entidadeNova.getDescricao());
            stmt.setBigDecimal(10, entidadeNova.getCh_min() != null ? (new BigDecimal(entidadeNova.getCh_min().longValue())) : null);
            stmt.setBigDecimal(11, entidadeNova.getCh_max() != null ? (new BigDecimal(entidadeNova.getCh_max().longValue())) : null);
            stmt.setString(12, entidadeNova.getSistema_avaliacao());
            stmt.setString(13, entidadeNova.getTipo());

            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);

        } catch (SQLException e) {

            if(e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }else {
                throw new TechneApplicationException(e.getMessage());
            }

        }

        return erro;
    }
    /**
     * Follows the executePrI pattern for the entity being removed. All seven parameters are input
     * and output, and the returned values are written back into that entity.
     */
    @Override
    protected String executePrD(Ly_modalidade_curso entidade)
    {
        if (!existeEP("a_APrD_LY_MODALIDADE_CURSO")) {
            return null;
        }

        Connection conn = this.getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_MODALIDADE_CURSO(?,?,?,?,?,?,?)}")) {


            stmt.setString(1, null);
            stmt.setString(2, entidade.getModalidade());
            stmt.setString(3, entidade.getDescricao());
            stmt.setBigDecimal(4, entidade.getCh_min() != null ? (new BigDecimal(entidade.getCh_min().longValue())) : null);
            stmt.setBigDecimal(5, entidade.getCh_max() != null ? (new BigDecimal(entidade.getCh_max().longValue())) : null);
            stmt.setString(6, entidade.getSistema_avaliacao());
            stmt.setString(7, entidade.getTipo());

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.NUMERIC);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);
            entidade.setModalidade(stmt.getString(2));
            entidade.setDescricao(stmt.getString(3));
            entidade.setCh_min(stmt.getObject(4) == null ? null : stmt.getLong(4));
            entidade.setCh_max(stmt.getObject(5) == null ? null : stmt.getLong(5));
            entidade.setSistema_avaliacao(stmt.getString(6));
            entidade.setTipo(stmt.getString(7));

        } catch (SQLException e) {

            if(e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }else {
                throw new TechneApplicationException(e.getMessage());
            }

        }

        return erro;
    }
    /**
     * Passes the removed entity's seven fields to the procedure as inputs. It reads back only the
     * error text in parameter 1, so the entity is left unchanged.
     */
    @Override
    protected String executePoD(Ly_modalidade_curso entidade)
    {
        if (!existeEP("a_APoD_LY_MODALIDADE_CURSO")) {
            return null;
        }

        Connection conn = this.getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_MODALIDADE_CURSO(?,?,?,?,?,?,?)}")) {


            stmt.setString(1, null);
            stmt.setString(2, entidade.getModalidade());
            stmt.setString(3, entidade.getDescricao());
            stmt.setBigDecimal(4, entidade.getCh_min() != null ? (new BigDecimal(entidade.getCh_min().longValue())) : null);
            stmt.setBigDecimal(5, entidade.getCh_max() != null ? (new BigDecimal(entidade.getCh_max().longValue())) : null);
            stmt.setString(6, entidade.getSistema_avaliacao());
            stmt.setString(7, entidade.getTipo());

            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);

        } catch (SQLException e) {

            if(e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }else {
                throw new TechneApplicationException(e.getMessage());
            }

        }

        return erro;
    }
}
