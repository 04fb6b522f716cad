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
import techne.lyceum.nucleo.tabela.Ly_ajuste_cob_aluno;

/**
 *
 * Nesta classe temos as regras de persistencia utilizadas pelo gerenciador de entidades da aplicacao.
 *
 */
public abstract class ServicoAjusteCobAlunoDAOBase extends ServicoDAO<Ly_ajuste_cob_aluno>
{
    public String getTabela()
    {
        return "LY_AJUSTE_COB_ALUNO";
    }

    /**
     * Este metodo retorna as definicoes das colunas da tabela.
     */
    public List<DataMap> getDefinicaoColunas()
    {
        // Column order is CHAVE then ALUNO, and the sizes here are the limits enforced in
        // validarTamanhoCampos.
        final List<DataMap> listaColunas = new ArrayList<DataMap>();

        final DataMap chave = new DataMap();
        chave.put("nomeColuna", "CHAVE");
        chave.put("tipoColuna", "T_NUMERO");
        chave.put("tamanhoColuna", 10);
        listaColunas.add(chave);
        final DataMap aluno = new DataMap();
        aluno.put("nomeColuna", "ALUNO");
        aluno.put("tipoColuna", "T_CODIGO");
        aluno.put("tamanhoColuna", 20);
        listaColunas.add(aluno);

        return listaColunas;
    }

    /**
     * Este metodo retorna as mensagens de erro de consistencia dos dados de cada entidade
     *
     * @param chave
     *            chave para acessar a mensagem no bundle
     */
    public String getErrorMessage(final String chave)
    {
        // A lookup that returns the key itself is treated as having no bundle entry, and the
        // built-in Portuguese text is used instead. Keys without a branch are returned unchanged.
        if (chave.equals("lyceum.ly_ajuste_cob_aluno.cadastro.campo.chave.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Campo chave não informado.";
        }
        else if (chave.equals("lyceum.ly_ajuste_cob_aluno.cadastro.tamanho.campo.chave.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo chave não permitido.";
        }
        else if (chave.equals("lyceum.ly_ajuste_cob_aluno.cadastro.campo.aluno.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Campo aluno não informado.";
        }
        else if (chave.equals("lyceum.ly_ajuste_cob_aluno.cadastro.tamanho.campo.aluno.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo aluno não permitido.";
        }
        else if (chave.equals("lyceum.ly_ajuste_cob_aluno.cadastro.ajustecobaluno.nao.cadastrado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "AjusteCobAluno não cadastrado.";
        }
        else if (chave.equals("lyceum.ly_ajuste_cob_aluno.cadastro.ajustecobaluno.ja.cadastrado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "AjusteCobAluno já cadastrado.";
        }
        else if (chave.equals("lyceum.ly_ajuste_cob_aluno.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.ajustecobaluno"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Inserção não permitida: não existe Aluno associado a AjusteCobAluno.";
        }
        else if (chave.equals("lyceum.ly_ajuste_cob_aluno.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.ajustecobaluno"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Alteração não permitida: não existe Aluno associado a AjusteCobAluno.";
        }
        else if (chave.equals("lyceum.ly_ajuste_cob_aluno.cadastro.insercao.nao.permitida.nao.existe.ajustecobranca.associado.a.ajustecobaluno"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Inserção não permitida: não existe AjusteCobranca associado a AjusteCobAluno.";
        }
        else if (chave.equals("lyceum.ly_ajuste_cob_aluno.cadastro.alteracao.nao.permitida.nao.existe.ajustecobranca.associado.a.ajustecobaluno"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }

            return "Alteração não permitida: não existe AjusteCobranca associado a AjusteCobAluno.";
        }

        return chave;
    }

    /**
     * Este metodo faz a validacao de consistencia de dados de uma entidade em relacao ao modelo da aplicacao
     *
     * @param entidade
     *            entidade a ser avaliada
     * @param validaIdentity
     *            verifica se a tabela tem identity
     */
    protected void validarNull(final Ly_ajuste_cob_aluno entidade, final boolean validaIdentity)
    {
        // Both checks throw on the first missing field, so an entity missing both fields reports
        // only the key.
        if (Validacoes.ehNullOuVazio(entidade.getChave()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_aluno.cadastro.campo.chave.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getAluno()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_aluno.cadastro.campo.aluno.nao.informado"));
        }
    }

    /**
     * Este metodo faz a validacao do tamanho dos campos
     *
     * @param entidade
     *            entidade a ser avaliada
     */
    @SuppressWarnings("boxing")
    protected void validarTamanhoCampos(final Ly_ajuste_cob_aluno entidade)
    {
        // The key's length is counted in characters of its decimal text, matching tamanhoColuna 10
        // in getDefinicaoColunas. 9999999999 passes, 10000000000 fails, and a minus sign counts,
        // so -999999999 is the lowest value accepted.
        if ((entidade.getChave() != null) && (entidade.getChave().toString().length() > 10))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_aluno.cadastro.tamanho.campo.chave.nao.permitido"));
        }
        // Limit of 20 characters mirrors tamanhoColuna for ALUNO. Change both together.
        if ((entidade.getAluno() != null) && (entidade.getAluno().length() > 20))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_aluno.cadastro.tamanho.campo.aluno.nao.permitido"));
        }
    }

    /**
     * Este metodo faz a validacao de consistencia dos dados de cada entidade de acordo com operacao de persistencia
     *
     * @param entidadeVelha
     *            entidade a ser avaliada
     * @param entidadeNova
     *            entidade a ser avaliada
     * @param operacao
     *            operacao que está sendo realizada
     */
    @Override
    @SuppressWarnings("boxing")
    protected void validarCampos(final Ly_ajuste_cob_aluno entidadeVelha, final Ly_ajuste_cob_aluno entidadeNova, final OperacaoDAO operacao)
    {
        // Insertion checks only the new entity and removal only the old one. Alteration checks
        // both, the new one first, so a bad new entity is reported before a bad old one. Other
        // operations pass without checks.
        if (operacao == OperacaoDAO.INSERCAO)
        {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        }
        else if (operacao == OperacaoDAO.REMOCAO)
        {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
        else if (operacao == OperacaoDAO.ALTERACAO)
        {
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Este metodo faz a validacao de consistencia dos dados de cada entidade de acordo com operacao de persistencia
     *
     * @param entidadeVelha
     *            entidade a ser avaliada
     * @param entidadeNova
     *            entidade a ser avaliada
     * @param operacao
     *            operacao que está sendo realizada
     */
    @Override
    @SuppressWarnings("boxing")
    protected void validarPrimaryKey(final Ly_ajuste_cob_aluno entidadeVelha, final Ly_ajuste_cob_aluno entidadeNova, final OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.REMOCAO)
        {
            // Removal requires a primary key that already exists, and a null key is rejected with
            // the not-registered message.
            if ((entidadeVelha.getPK() == null) || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_ajuste_cob_aluno.class))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_aluno.cadastro.ajustecobaluno.nao.cadastrado"));
            }
        }
        else if (operacao == OperacaoDAO.ALTERACAO)
        {
            // On alteration a null key passes this check, and only a present key must already
            // exist.
            if ((entidadeNova.getPK() != null) && !getRepositorio().existePK(entidadeNova.getPK(), Ly_ajuste_cob_aluno.class))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_aluno.cadastro.ajustecobaluno.nao.cadastrado"));
            }
        }
        else if (operacao == OperacaoDAO.INSERCAO)
        {
            // On insertion a null key passes, and a present key must not exist yet.
            if ((entidadeNova.getPK() != null) && getRepositorio().existePK(entidadeNova.getPK(), Ly_ajuste_cob_aluno.class))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_aluno.cadastro.ajustecobaluno.ja.cadastrado"));
            }
        }
    }

    /**
     * Este metodo faz a validacao de consistencia dos dados de cada entidade de acordo com operacao de persistencia.
     *
     * @param entidadeVelha
     *            entidade a ser avaliada
     * @param entidadeNova
     *            entidade a ser avaliada
     * @param operacao
     *            operacao que está sendo realizada
     */
    protected void validarForeignKeyFkAjCobAluAluno(final Ly_ajuste_cob_aluno entidadeVelha, final Ly_ajuste_cob_aluno entidadeNova, final OperacaoDAO operacao)
    {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
        {
            // A null student code skips the lookup. Presence is enforced separately by
            // validarNull.
            if (entidadeNova.getAluno() == null)
            {
                return;
            }
            // On alteration the lookup runs only when the student code differs from the one
            // already stored. An unchanged value returns here without querying LY_ALUNO.
            if ((operacao == OperacaoDAO.ALTERACAO) && entidadeNova.getAluno().equals(entidadeVelha.getAluno()))
            {
                return;
            }

            // The named parameter :aluno must match the "aluno" key put in params.
            final String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE " + " LY_ALUNO.ALUNO = :aluno ";
            final Map<String, Object> params = new HashMap<String, Object>();
            params.put("aluno", entidadeNova.getAluno());

            if (!getRepositorio().existeRegistroSql(query.toString(), params))
            {
                // The key suffix comes from the operation name in lower case, so INSERCAO gives
                // "lyceum.ly_ajuste_cob_aluno.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.ajustecobaluno",
                // one of the branches in getErrorMessage. Any other operation name would produce a
                // key with no branch, and the key itself would become the message.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_ajuste_cob_aluno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.aluno.associado.a.ajustecobaluno").toString()));
            }
        }
    }

    /**
     * Este metodo faz a validacao de consistencia dos dados de cada entidade de acordo com operacao de persistencia.
     *
     * @param entidadeVelha
     *            entidade a ser avaliada
     * @param entidadeNova
     *            entidade a ser avaliada
     * @param operacao
     *            operacao que está sendo realizada
     */
    @SuppressWarnings("boxing")
    protected void validarForeignKeyFkAjCobAluUnidadeEns(final Ly_ajuste_cob_aluno entidadeVelha, final Ly_ajuste_cob_aluno entidadeNova, final OperacaoDAO operacao)
    {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
        {
            if (entidadeNova.getChave() == null)
            {
                return;
            }
            // On alteration the lookup runs only when the key differs from the one already stored.
            // An unchanged key returns here without querying LY_AJUSTE_COBRANCA.
            if ((operacao == OperacaoDAO.ALTERACAO) && entidadeNova.getChave().equals(entidadeVelha.getChave()))
            {
                return;
            }

            final String query = " SELECT DISTINCT 1 FROM LY_AJUSTE_COBRANCA WHERE " + " LY_AJUSTE_COBRANCA.CHAVE = :chave ";
            final Map<String, Object> params = new HashMap<String, Object>();
            params.put("chave", entidadeNova.getChave());

            if (!getRepositorio().existeRegistroSql(query.toString(), params))
            {
                // Same key-building rule as the student check, so only insercao and alteracao map
                // to built-in texts.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_ajuste_cob_aluno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.ajustecobranca.associado.a.ajustecobaluno").toString()));
            }
        }
    }

    /**
     * Este metodo faz a validacao de consistencia dos dados de cada entidade de acordo com operacao de persistencia
     *
     * @param entidadeVelha
     *            entidade a ser avaliada
     * @param entidadeNova
     *            entidade a ser avaliada
     * @param operacao
     *            operacao que está sendo realizada
     */
    @Override
    protected void validarForeignKey(final Ly_ajuste_cob_aluno entidadeVelha, final Ly_ajuste_cob_aluno entidadeNova, final OperacaoDAO operacao)
    {
        // Student is checked before the charge adjustment, so when both references are missing the
        // student message is the one thrown.
        validarForeignKeyFkAjCobAluAluno(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkAjCobAluUnidadeEns(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Este metodo executa a procedure chamada antes da insercao da entidade
     *
     * @param entidade
     *            entidade a ser persistida
     */
    @Override
    protected String executePrI(final Ly_ajuste_cob_aluno entidade)
    {
        // When existeEP reports the procedure is absent, nothing is called and null is returned.
        if (!existeEP("a_APrI_LY_AJUSTE_COB_ALUNO"))
        {
            return null;
        }
        final Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (final CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AJUSTE_COB_ALUNO(?,?,?)}"))
        {
            stmt.setString(1, null);
            // chave travels as NUMERIC built from its long value, and a null chave is sent as SQL
            // NULL.
            stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
            stmt.setString(3, entidade.getAluno());
            // Parameter 1 only carries the procedure's error text back. Parameters 2 and 3 are
            // in-out, so the procedure may rewrite the key and the student code before insertion.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);
            // The entity is overwritten with whatever the procedure returned. A NULL in parameter
            // 2 reads as 0 through getLong, so chave becomes 0 rather than null.
            entidade.setChave(stmt.getLong(2));
            entidade.setAluno(stmt.getString(3));

            // The result is null when the procedure is absent, and otherwise whatever the
            // procedure wrote to parameter 1, which may itself be null.
            return erro;
        }
        catch (final SQLException e)
        {
            // Every SQLException, whatever its error code, leaves as a TechneApplicationException
            // carrying only the driver message.
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Este metodo executa a procedure chamada depois da insercao da entidade
     *
     * @param entidade
     *            entidade a ser persistida
     */
    @Override
    protected String executePoI(final Ly_ajuste_cob_aluno entidade)
    {
        if (!existeEP("a_APoI_LY_AJUSTE_COB_ALUNO"))
        {
            return null;
        }
        final Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (final CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AJUSTE_COB_ALUNO(?,?,?)}"))
        {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
            stmt.setString(3, entidade.getAluno());
            // After insertion only the error text is read back, and the entity is left as it is.
            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);

            return erro;
        }
        catch (final SQLException e)
        {
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Este metodo executa a procedure chamada antes da alteracao da entidade
     *
     * @param entidadeNova
     *            entidade nova a ser persistida
     * @param entidadeVelha
     *            entidade antiga que está sendo alterada
     */
    @Override
    protected String executePrU(final Ly_ajuste_cob_aluno entidadeNova, final Ly_ajuste_cob_aluno entidadeVelha)
    {
        if (!existeEP("a_APrU_LY_AJUSTE_COB_ALUNO"))
        {
            return null;
        }
        final Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (final CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AJUSTE_COB_ALUNO(?,?,?,?,?)}"))
        {
            stmt.setString(1, null);
            // Old values go in as plain inputs. Only the new values, parameters 4 and 5, are
            // registered as outputs.
            stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
            stmt.setString(3, entidadeVelha.getAluno());
            stmt.setBigDecimal(4, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null);
            stmt.setString(5, entidadeNova.getAluno());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);
            // The new entity takes the procedure's key and student code. A NULL key reads as 0.
            entidadeNova.setChave(stmt.getLong(4));
            entidadeNova.setAluno(stmt.getString(5));

            return erro;
        }
        catch (final SQLException e)
        {
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Este metodo executa a procedure chamada depois da alteracao da entidade
     *
     * @param entidadeNova
     *            entidade nova a ser persistida
     * @param entidadeVelha
     *            entidade antiga que está sendo alterada
     */
    @Override
    protected String executePoU(final Ly_ajuste_cob_aluno entidadeNova, final Ly_ajuste_cob_aluno entidadeVelha)
    {
        if (!existeEP("a_APoU_LY_AJUSTE_COB_ALUNO"))
        {
            return null;
        }
        final Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (final CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AJUSTE_COB_ALUNO(?,?,?,?,?)}"))
        {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
            stmt.setString(3, entidadeVelha.getAluno());
            stmt.setBigDecimal(4, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null);
            stmt.setString(5, entidadeNova.getAluno());
            // After alteration only the error text is read back, and neither entity is changed.
            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);

            return erro;
        }
        catch (final SQLException e)
        {
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Este metodo executa a procedure chamada antes da exclusao da entidade
     *
     * @param entidade
     *            entidade a ser persistida
     */
    @Override
    protected String executePrD(final Ly_ajuste_cob_aluno entidade)
    {
        if (!existeEP("a_APrD_LY_AJUSTE_COB_ALUNO"))
        {
            return null;
        }
        final Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (final CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AJUSTE_COB_ALUNO(?,?,?)}"))
        {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
            stmt.setString(3, entidade.getAluno());
            stmt.registerOutParameter(1, Types.VARCHAR);
            // Before deletion the key and student code are in-out as well, so the entity passed in
            // may be rewritten, with a NULL key becoming 0.
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);
            entidade.setChave(stmt.getLong(2));
            entidade.setAluno(stmt.getString(3));

            return erro;
        }
        catch (final SQLException e)
        {
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Este metodo executa a procedure chamada depois da exclusao da entidade
     *
     * @param entidade
     *            entidade a ser persistida
     */
    @Override
    protected String executePoD(final Ly_ajuste_cob_aluno entidade)
    {
        if (!existeEP("a_APoD_LY_AJUSTE_COB_ALUNO"))
        {
            return null;
        }
        final Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (final CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AJUSTE_COB_ALUNO(?,?,?)}"))
        {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
            stmt.setString(3, entidade.getAluno());
            // After deletion only the error text is read back.
            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);

            return erro;
        }
        catch (final SQLException e)
        {
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }
}
