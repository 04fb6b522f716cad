/*
 * Base data-access service for the AY_PROCVALID table, whose only column, PROCVALID, is a varchar
 * of up to 30 characters and also serves as the key. Before a write it checks the entity's fields,
 * its primary key and, on removal, whether any AY_ITEMCC row still points at it; each failure
 * throws LyceumException with a text resolved by getErrorMessage. Six pre- and post-hooks for
 * insert, update and delete call same-named stored procedures when the procedure exists in the
 * database. Each hook returns the error string from the procedure's first parameter, or null when
 * the procedure is absent. Some pre-hooks also write a key returned by the procedure back into the
 * entity.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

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
import techne.lyceum.argyros.nucleo.tabela.Ay_procvalid;

/**
 * Servico base para a tabela 'AY_PROCVALID'.
 */
public abstract class ServicoProcvalidDAOBase extends ServicoDAO<Ay_procvalid>
{

    /*
     * =================================
     * CABECALHO DA TABELA
     * =================================
     */

    public String getTabela()
    {
        // The same table name is hardcoded in every stored procedure name below, so renaming the
        // table means changing those calls too.
        return "AY_PROCVALID";
    }

    /**
     * Column metadata handed to the ServicoDAO base: a single entry describing PROCVALID, whose
     * size 30 matches the limit enforced in validarTamanhoCampos.
     */
    public List<DataMap> getDefinicaoColunas()
    {
        // Each DataMap uses the keys nomeColuna, tipoColuna and tamanhoColuna.
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap procvalid = new DataMap();
        procvalid.put("nomeColuna", "PROCVALID");
        procvalid.put("tipoColuna", "varchar");
        procvalid.put("tamanhoColuna", 30);
        listaColunas.add(procvalid);
        return listaColunas;
    }


    /*
     * =================================
     * CODIGOS DE ERRO
     * =================================
     */

    public String getErrorMessage(String chave)
    {

        // Each known key first asks MensagemLyceum for a text; when the result equals the key
        // itself it is treated as having no entry, and the built-in Portuguese sentence is
        // returned instead.
        if (chave.equals("lyceum.ay_procvalid.cadastro.campo.procvalid.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Campo procvalid não informado.";
            }

        }
        else
        if (chave.equals("lyceum.ay_procvalid.cadastro.tamanho.campo.procvalid.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo procvalid não permitido.";
            }

        }
        else
        if (chave.equals("lyceum.ay_procvalid.cadastro.procvalid.nao.cadastrado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Procvalid não cadastrado.";
            }

        }
        else
        if (chave.equals("lyceum.ay_procvalid.cadastro.procvalid.ja.cadastrado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Procvalid já cadastrado.";
            }

        }
        else
        if (chave.equals("lyceum.ay_procvalid.cadastro.remocao.nao.permitida.existe.procvalid.associado.a.itemcc"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Remoção não permitida: existe Procvalid associado a Itemcc.";
            }

        }
        else
        if (chave.equals("lyceum.ay_procvalid.cadastro.alteracao.nao.permitida.existe.procvalid.associado.a.itemcc"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Alteração não permitida: existe Procvalid associado a Itemcc.";
            }

        } else
        {
            // Any other key comes back unchanged, so a misspelled key surfaces as the raw key text
            // in the exception message.
            return chave;
        }

    }

    /*
     * =================================
     * VALIDACOES PERSONALIZADAS
     * =================================
     */

    /**
     * Validação para campos null.
     *
     * @param entidade
     */
    protected void validarNull(Ay_procvalid entidade, boolean validaIdentity)
    {
        // Rejects the entity whenever Validacoes.ehNullOuVazio reports the key as null or empty;
        // validaIdentity does not affect the outcome here.
        if (Validacoes.ehNullOuVazio(entidade.getProcvalid()))
        {
            // Campo procvalid não informado.
            throw new LyceumException(getErrorMessage("lyceum.ay_procvalid.cadastro.campo.procvalid.nao.informado"));
        }
    }

    /**
     * Validação para tamanho de campos.
     *
     * @param entidade
     */
    protected void validarTamanhoCampos(Ay_procvalid entidade)
    {
        // A null value is skipped here because validarNull reports it; a 30-character value passes
        // and a 31-character one throws.
        if ((entidade.getProcvalid() != null) && (entidade.getProcvalid().length() > 30))
        {
            // Tamanho do campo procvalid não permitido.
            throw new LyceumException(getErrorMessage("lyceum.ay_procvalid.cadastro.tamanho.campo.procvalid.nao.permitido"));
        }
    }

    @Override
    protected void validarCampos(Ay_procvalid entidadeVelha, Ay_procvalid entidadeNova, OperacaoDAO operacao)
    {
        // Insert checks only the new entity, removal only the old one, and update checks the new
        // one before the old one, so a bad new value is reported first. Any other operation passes
        // with no field checks.
        if (operacao == OperacaoDAO.INSERCAO)
        {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        }
        else
        if (operacao == OperacaoDAO.REMOCAO)
        {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
        else
        if (operacao == OperacaoDAO.ALTERACAO)
        {
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);

            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);

        }

    }

    @Override
    protected void validarPrimaryKey(Ay_procvalid entidadeVelha, Ay_procvalid entidadeNova, OperacaoDAO operacao)
    {
        // Removal needs the old key to be non-null and present in the repository, otherwise "não
        // cadastrado" is thrown.
        if (operacao == OperacaoDAO.REMOCAO)
        {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ay_procvalid.class))
            {
                // Procvalid não cadastrado.
                throw new LyceumException(getErrorMessage("lyceum.ay_procvalid.cadastro.procvalid.nao.cadastrado"));
            }

        }
        else
        if (operacao == OperacaoDAO.ALTERACAO)
        {
            // On update the check is skipped when the new key is null; otherwise the update is
            // rejected unless that new key is already stored.
            if ((entidadeNova.getPK() != null) && !getRepositorio().existePK(entidadeNova.getPK(), Ay_procvalid.class))
            {
                // Procvalid não cadastrado.
                throw new LyceumException(getErrorMessage("lyceum.ay_procvalid.cadastro.procvalid.nao.cadastrado"));
            }
        }
        else if (operacao == OperacaoDAO.INSERCAO)
        {
            // Insert is rejected when a non-null key is already stored; a null key skips the
            // lookup.
            if ((entidadeNova.getPK() != null) && getRepositorio().existePK(entidadeNova.getPK(), Ay_procvalid.class))
            {
                // Procvalid já cadastrado.
                throw new LyceumException(getErrorMessage("lyceum.ay_procvalid.cadastro.procvalid.ja.cadastrado"));
            }
        }

    }

    protected void validarReferenceItemccPvalFk(Ay_procvalid entidadeVelha, Ay_procvalid entidadeNova, OperacaoDAO operacao)
    {

        // Only removal runs this check; for insert and update the method does nothing.
        if (operacao == OperacaoDAO.REMOCAO)
        {

            // Finds whether any AY_ITEMCC row references this PROCVALID through its PVAL_PROCVALID
            // column; DISTINCT 1 suffices because only existence matters.
            String query =
                " SELECT DISTINCT 1 " +
                "   FROM AY_ITEMCC " +
                "  WHERE " +
                "    AY_ITEMCC.PVAL_PROCVALID = :procvalid ";
            Map<String, Object> params = new HashMap<String, Object>();
            // The bound value is the old entity's key, the row about to be deleted.
            params.put("procvalid", entidadeVelha.getProcvalid());
            // The message key is assembled from the operation name. If operacao.toString() yields
            // REMOCAO, the key becomes
            // lyceum.ay_procvalid.cadastro.remocao.nao.permitida.existe.procvalid.associado.a.itemcc,
            // which matches a case in getErrorMessage.
            if (getRepositorio().existeRegistroSql(query.toString(), params))
            {
                // existe Procvalid associado a Itemcc.
                throw new LyceumException(getErrorMessage(
                    "lyceum.ay_procvalid".concat(".cadastro.").concat(operacao.toString().toLowerCase())
                   .concat(".nao.permitida.existe.procvalid.associado.a.itemcc")));
            }
        }
    }

    @Override
    protected void validarReferencias(Ay_procvalid entidadeVelha, Ay_procvalid entidadeNova, OperacaoDAO operacao)
    {

        // AY_ITEMCC is the only referencing table checked before a write.
        validarReferenceItemccPvalFk(entidadeVelha, entidadeNova, operacao);

    }

	/* =================================================================
	 * Kit de Stored Procedure Controladora e Ponteadoras
	 * =================================================================
	 */


    @Override
    protected String executePrI(Ay_procvalid entidade)
    {

        // Pre-insert hook. A null return means no procedure was run, which is distinct from a
        // returned error text.
        if (!existeEP("a_APrI_AY_PROCVALID"))
        {
            return null;
        }
        // Only the CallableStatement is closed by the try block; the connection belongs to the
        // repository and stays open.
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Parameter 1 carries the error text out, and parameter 2 carries the key in and, being
        // registered as output too, back out.
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_AY_PROCVALID(?,?)}"))
        {
            // The first placeholder is always the error output, ahead of the input parameters.
            // ERRO
            stmt.setString(1, null /*
                                    * As out variables returned by an RPC precede any input parameters.
                                    * So, it is always the first parameter
                                    */);
            // PROCVALID
            stmt.setString(2, entidade.getProcvalid());

            // Registering parameter 2 as an output is what lets the procedure replace the key
            // before the insert.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);

            // After execution the key returned by the procedure is written into the entity, so a
            // key the procedure changes becomes the one inserted.
            stmt.execute();

            // Obtem o erro
            erro = stmt.getString(1);

            // Obtem o primary key
            entidade.setProcvalid(stmt.getString(2));

            // The error may be null if the procedure leaves its first parameter unset.
            return erro;

        }
        catch (SQLException e)
        {
            // Both branches throw the same exception with the driver's message, so the 50000
            // error-code threshold does not change the outcome.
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

    @Override
    protected String executePoI(Ay_procvalid entidade)
    {

        // Post-insert hook; it returns null without touching the database when the procedure does
        // not exist.
        if (!existeEP("a_APoI_AY_PROCVALID"))
        {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Parameter 2 is input only here, so the entity's key is never changed after the insert.
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_AY_PROCVALID(?,?)}"))
        {
            // ERRO
            stmt.setString(1, null /*
                                    * As out variables returned by an RPC precede any input parameters.
                                    * So, it is always the first parameter
                                    */);
            // PROCVALID
            stmt.setString(2, entidade.getProcvalid());

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            // Only parameter 1 is read back as the error text.
            stmt.execute();

            // Obtem o erro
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

    @Override
    protected String executePrU(Ay_procvalid entidadeNova, Ay_procvalid entidadeVelha)
    {

        // Pre-update hook, which receives both the stored row and the replacement.
        if (!existeEP("a_APrU_AY_PROCVALID"))
        {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Parameter 2 is the old key (input only), and parameter 3 is the new key, sent in and
        // read back out.
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_AY_PROCVALID(?,?,?)}"))
        {
            // ERRO
            stmt.setString(1, null /*
                                    * As out variables returned by an RPC precede any input parameters.
                                    * So, it is always the first parameter
                                    */);
            // PROCVALID
            stmt.setString(2, entidadeVelha.getProcvalid());
            stmt.setString(3, entidadeNova.getProcvalid());

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Registering only parameter 3 as an output lets the procedure rewrite the new key
            // while leaving the old one untouched.
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);

            // After execution the new entity takes the key returned in parameter 3.
            stmt.execute();

            // Obtem o erro
            erro = stmt.getString(1);

            // Obtem o primary key
            entidadeNova.setProcvalid(stmt.getString(3));

            return erro;

        }
        catch (SQLException e)
        {

            // Every SQLException is rethrown as TechneApplicationException carrying the driver's
            // message, whatever its code.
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

    @Override
    protected String executePoU(Ay_procvalid entidadeNova, Ay_procvalid entidadeVelha)
    {

        // Post-update hook; its absence makes the method return null.
        if (!existeEP("a_APoU_AY_PROCVALID"))
        {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_AY_PROCVALID(?,?,?)}"))
        {
            // Same parameter layout as the pre-update call, but only the error is read back, so
            // the entity keeps its new key.
            // ERRO
            stmt.setString(1, null /*
                                    * As out variables returned by an RPC precede any input parameters.
                                    * So, it is always the first parameter
                                    */);
            // PROCVALID
            stmt.setString(2, entidadeVelha.getProcvalid());
            stmt.setString(3, entidadeNova.getProcvalid());

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            // Any error text set by the procedure comes back through parameter 1.
            stmt.execute();

            // Obtem o erro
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

    @Override
    protected String executePrD(Ay_procvalid entidade)
    {

        // Pre-delete hook; when the procedure is missing the method returns null and the delete is
        // left unaffected by it.
        if (!existeEP("a_APrD_AY_PROCVALID"))
        {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_AY_PROCVALID(?,?)}"))
        {
            // Parameter 2 is registered as output, so the procedure may change the key held by the
            // entity before the delete.
            // ERRO
            stmt.setString(1, null /*
                                    * As out variables returned by an RPC precede any input parameters.
                                    * So, it is always the first parameter
                                    */);
            // PROCVALID
            stmt.setString(2, entidade.getProcvalid());

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);

            // The entity's key is overwritten with whatever the procedure returns in parameter 2.
            stmt.execute();

            // Obtem o erro
            erro = stmt.getString(1);

            // Obtem o primary key
            entidade.setProcvalid(stmt.getString(2));

            return erro;

        }
        catch (SQLException e)
        {

            // Failures are surfaced as TechneApplicationException with the original message in
            // both branches.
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

    @Override
    protected String executePoD(Ay_procvalid entidade)
    {

        // Post-delete hook; like the others, it returns null when the procedure does not exist.
        if (!existeEP("a_APoD_AY_PROCVALID"))
        {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_AY_PROCVALID(?,?)}"))
        {
            // Only the error is read back after the delete; the entity's key is not updated.
            // ERRO
            stmt.setString(1, null /*
                                    * As out variables returned by an RPC precede any input parameters.
                                    * So, it is always the first parameter
                                    */);
            // PROCVALID
            stmt.setString(2, entidade.getProcvalid());

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            // After execution only the error text in parameter 1 is read.
            stmt.execute();

            // Obtem o erro
            erro = stmt.getString(1);

            return erro;

        }
        catch (SQLException e)
        {
            // The error code is checked, but both paths throw the same exception type with the
            // same message.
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
