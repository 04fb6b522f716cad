/*
 * Maps rows of the LY_AUXTURMASERIE_UNID table (GRADE_ID, AUXILIAR, FACULDADE, ASSISTENTE_ONLINE)
 * onto Ly_auxturmaserie_unid entities for the generic ServicoDAO machinery. It describes the four
 * columns with their types and sizes, validates entities before insert, update or removal (missing
 * fields, field lengths, primary key existence and the reference to LY_AUXTURMASERIE), and
 * resolves validation keys to localized or built-in Portuguese messages. Around each write it can
 * call optional pre and post stored procedures, guarded by existeEP, passing the row values and a
 * leading error-text output. The pre procedures can also rewrite the entity's fields before the
 * write goes ahead.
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
import techne.lyceum.nucleo.tabela.Ly_auxturmaserie_unid;

/**
 * Abstract base bound to Ly_auxturmaserie_unid; every check and procedure call below works on the
 * same four fields, so adding a column means touching the column list, the messages, both
 * validators and all six procedure calls.
 */
public abstract class ServicoAuxturmaserieUnidDAOBase extends ServicoDAO<Ly_auxturmaserie_unid> {

    public String getTabela() {

        return "LY_AUXTURMASERIE_UNID";

    }



    /**
     * Builds a new list on each call with one DataMap per column, each holding the keys
     * nomeColuna, tipoColuna and tamanhoColuna; the sizes 15, 20, 20 and 1 are the same limits
     * enforced in validarTamanhoCampos, so change both together.
     */
    public List<DataMap> getDefinicaoColunas() {

        List<DataMap> listaColunas = new ArrayList<>();

        {
        DataMap grade_id = new DataMap();

        grade_id.put("nomeColuna", "GRADE_ID");

        grade_id.put("tipoColuna", "T_NUMERO_GRANDE");

        // GRADE_ID is numeric, so this size is checked against the length of the value's decimal
        // text rather than a string field length.
        grade_id.put("tamanhoColuna", 15);

        listaColunas.add(grade_id);
        }

        {
        DataMap auxiliar = new DataMap();

        auxiliar.put("nomeColuna", "AUXILIAR");

        auxiliar.put("tipoColuna", "T_CODIGO");

        auxiliar.put("tamanhoColuna", 20);

        listaColunas.add(auxiliar);
        }

        {
        DataMap faculdade = new DataMap();

        faculdade.put("nomeColuna", "FACULDADE");

        faculdade.put("tipoColuna", "T_CODIGO");

        faculdade.put("tamanhoColuna", 20);

        listaColunas.add(faculdade);
        }

        {
        DataMap assistente_online = new DataMap();

        assistente_online.put("nomeColuna", "ASSISTENTE_ONLINE");

        assistente_online.put("tipoColuna", "T_SIMNAO");

        // A single character, matching the CHAR out parameter registered for this field in the pre
        // procedures.
        assistente_online.put("tamanhoColuna", 1);

        listaColunas.add(assistente_online);
        }



        return listaColunas;
    }



    /**
     * Each known key is looked up in MensagemLyceum; if the lookup returns something other than
     * the key itself, that text wins, otherwise the built-in Portuguese default is used. For
     * example, when no translation exists for the grade_id key, MensagemLyceum.get returns the key
     * unchanged and the result is "Campo grade_id não informado.". A null key throws
     * NullPointerException at the first equals.
     */
    public String getErrorMessage(final String chave) { 

        if (chave.equals("lyceum.ly_auxturmaserie_unid.cadastro.campo.grade_id.nao.informado")) { 

            if (!chave.equals(MensagemLyceum.get(chave)))
             { 

                return MensagemLyceum.get(chave); 

             } 

            return "Campo grade_id não informado."; 

         } 

        if (chave.equals("lyceum.ly_auxturmaserie_unid.cadastro.tamanho.campo.grade_id.nao.permitido")) { 

            if (!chave.equals(MensagemLyceum.get(chave))) { 

                return MensagemLyceum.get(chave); 

            } 

            return "Tamanho do campo grade_id não permitido."; 

        } 

        if (chave.equals("lyceum.ly_auxturmaserie_unid.cadastro.campo.auxiliar.nao.informado")) { 

            if (!chave.equals(MensagemLyceum.get(chave))) 

            { 

               return MensagemLyceum.get(chave); 

            } 

            return "Campo auxiliar não informado."; 

        } 

        if (chave.equals("lyceum.ly_auxturmaserie_unid.cadastro.tamanho.campo.auxiliar.nao.permitido")) { 

            if (!chave.equals(MensagemLyceum.get(chave))) 

            { 

                return MensagemLyceum.get(chave); 

            } 

            return "Tamanho do campo auxiliar não permitido."; 

        } 

        if (chave.equals("lyceum.ly_auxturmaserie_unid.cadastro.campo.faculdade.nao.informado")) { 

            if (!chave.equals(MensagemLyceum.get(chave))) 

            { 

                return MensagemLyceum.get(chave); 

            } 

            return "Campo faculdade não informado."; 

        } 

        if (chave.equals("lyceum.ly_auxturmaserie_unid.cadastro.tamanho.campo.faculdade.nao.permitido")) { 

            if (!chave.equals(MensagemLyceum.get(chave))) 

            { 

                return MensagemLyceum.get(chave); 

            } 

            return "Tamanho do campo faculdade não permitido."; 

        } 

        if (chave.equals("lyceum.ly_auxturmaserie_unid.cadastro.campo.assistente_online.nao.informado")) { 

            if (!chave.equals(MensagemLyceum.get(chave))) 

            { 

                return MensagemLyceum.get(chave); 

            } 

            return "Campo assistente_online não informado."; 

        } 

        if (chave.equals("lyceum.ly_auxturmaserie_unid.cadastro.tamanho.campo.assistente_online.nao.permitido")) { 

            if (!chave.equals(MensagemLyceum.get(chave))) 

            { 

                return MensagemLyceum.get(chave); 

            } 

            return "Tamanho do campo assistente_online não permitido."; 

        } 

        if (chave.equals("lyceum.ly_auxturmaserie_unid.cadastro.auxturmaserieunid.nao.cadastrado")) { 

            if (!chave.equals(MensagemLyceum.get(chave))) 

            { 

                return MensagemLyceum.get(chave); 

            } 

            return "AuxturmaserieUnid não cadastrado."; 

        } 

        if (chave.equals("lyceum.ly_auxturmaserie_unid.cadastro.auxturmaserieunid.ja.cadastrado")) { 

            if (!chave.equals(MensagemLyceum.get(chave))) 

            { 

                return MensagemLyceum.get(chave); 

            } 

            return "AuxturmaserieUnid já cadastrado."; 

        } 

        // This key and the next one are not written out by any caller;
        // validarForeignKeyFkLyAuxturserunLyAuxturser builds them from
        // operacao.toString().toLowerCase(), so they match only when that gives insercao or
        // alteracao.
        if (chave.equals("lyceum.ly_auxturmaserie_unid.cadastro.insercao.nao.permitida.nao.existe.auxturmaserie.associado.a.auxturmaserieunid")) { 

            if (!chave.equals(MensagemLyceum.get(chave))) 

            { 

                return MensagemLyceum.get(chave); 

            } 

            return "Inserção não permitida: não existe Auxturmaserie associado a AuxturmaserieUnid."; 

        } 

        if (chave.equals("lyceum.ly_auxturmaserie_unid.cadastro.alteracao.nao.permitida.nao.existe.auxturmaserie.associado.a.auxturmaserieunid")) { 

            if (!chave.equals(MensagemLyceum.get(chave))) 

            { 

                return MensagemLyceum.get(chave); 

            } 

            return "Alteração não permitida: não existe Auxturmaserie associado a AuxturmaserieUnid."; 

        } 





        // Any unrecognized key comes back unchanged, so a mistyped key shows up in the exception
        // text as the raw key instead of failing.
        return chave; 

    }



    /**
     * Checks the four required fields in a fixed order and throws on the first one that
     * Validacoes.ehNullOuVazio flags, so a user sees one missing-field message at a time, grade_id
     * first.
     */
    protected void validarNull(final Ly_auxturmaserie_unid entidade, final boolean validaIdentity) { 



        if ( Validacoes.ehNullOuVazio(entidade.getGrade_id()) ) { 

            throw new LyceumException(getErrorMessage("lyceum.ly_auxturmaserie_unid.cadastro.campo.grade_id.nao.informado")); 

        } 

        if ( Validacoes.ehNullOuVazio(entidade.getAuxiliar()) ) { 

            throw new LyceumException(getErrorMessage("lyceum.ly_auxturmaserie_unid.cadastro.campo.auxiliar.nao.informado")); 

        } 

        if ( Validacoes.ehNullOuVazio(entidade.getFaculdade()) ) { 

            throw new LyceumException(getErrorMessage("lyceum.ly_auxturmaserie_unid.cadastro.campo.faculdade.nao.informado")); 

        } 

        if ( Validacoes.ehNullOuVazio(entidade.getAssistente_online()) ) { 

            throw new LyceumException(getErrorMessage("lyceum.ly_auxturmaserie_unid.cadastro.campo.assistente_online.nao.informado")); 

        } 



    } 

    /**
     * Null fields are skipped here because missing values are reported by validarNull, which
     * validarCampos always runs first. Strings are limited by character count; grade_id is limited
     * by the length of its toString form.
     */
    protected void validarTamanhoCampos(final Ly_auxturmaserie_unid entidade) { 

        if (entidade.getGrade_id() != null ) {
            // A 15-digit value passes while 1234567890123456 (16 characters) fails; a leading
            // minus sign also counts toward the 15.
            if (entidade.getGrade_id().toString().length() > 15) {
                throw new LyceumException(getErrorMessage("lyceum.ly_auxturmaserie_unid.cadastro.tamanho.campo.grade_id.nao.permitido"));
            }
        }

        if (entidade.getAuxiliar() != null ) {
            if (entidade.getAuxiliar().length() > 20) {
                throw new LyceumException(getErrorMessage("lyceum.ly_auxturmaserie_unid.cadastro.tamanho.campo.auxiliar.nao.permitido"));
            }
        }

        if (entidade.getFaculdade() != null ) {
            if (entidade.getFaculdade().length() > 20) {
                throw new LyceumException(getErrorMessage("lyceum.ly_auxturmaserie_unid.cadastro.tamanho.campo.faculdade.nao.permitido"));
            }
        }

        if (entidade.getAssistente_online() != null ) {
            if (entidade.getAssistente_online().length() > 1) {
                throw new LyceumException(getErrorMessage("lyceum.ly_auxturmaserie_unid.cadastro.tamanho.campo.assistente_online.nao.permitido"));
            }
        }

    } 



    /**
     * Insertion checks only the new row and removal only the old row; an update checks the new row
     * first, so its errors surface before any on the old row. Operations other than these three
     * pass without checks.
     */
    @Override
    protected void validarCampos(final Ly_auxturmaserie_unid entidadeVelha, final Ly_auxturmaserie_unid entidadeNova,
            final OperacaoDAO operacao) {
    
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
     * Removal requires the old row's key to be non-null and found by existePK; update checks the
     * new row's key, and a null key passes there; insertion fails only when a non-null key is
     * already found. The extra braces only form a block and change nothing.
     */
    @Override
    protected void validarPrimaryKey(final Ly_auxturmaserie_unid entidadeVelha, final Ly_auxturmaserie_unid entidadeNova,
            final OperacaoDAO operacao) {
        {
            if (operacao == OperacaoDAO.REMOCAO) {
                if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_auxturmaserie_unid.class)) {
                    throw new LyceumException(getErrorMessage("lyceum.ly_auxturmaserie_unid.cadastro.auxturmaserieunid.nao.cadastrado"));
                } 
            } else if (operacao == OperacaoDAO.ALTERACAO) {
                if (!(entidadeNova.getPK() == null) && !getRepositorio().existePK(entidadeNova.getPK(), Ly_auxturmaserie_unid.class)) {
                    throw new LyceumException(getErrorMessage("lyceum.ly_auxturmaserie_unid.cadastro.auxturmaserieunid.nao.cadastrado"));
                }
            } else if (operacao == OperacaoDAO.INSERCAO && (!(entidadeNova.getPK() == null) && getRepositorio().existePK(entidadeNova.getPK(),  Ly_auxturmaserie_unid.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_auxturmaserie_unid.cadastro.auxturmaserieunid.ja.cadastrado"));
            }
        }
    
    }

    /**
     * Confirms that the GRADE_ID and AUXILIAR pair of the new row matches a row in
     * LY_AUXTURMASERIE. It runs only for insertion and update, and passes without querying when
     * either part is null.
     */
    protected void validarForeignKeyFkLyAuxturserunLyAuxturser(final Ly_auxturmaserie_unid entidadeVelha,
        final Ly_auxturmaserie_unid entidadeNova, final OperacaoDAO operacao) {
    
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
    
            if (entidadeNova.getGrade_id() == null) {
                return;
            }
            
            if (entidadeNova.getAuxiliar() == null) {
                return;
            }
            
            // An update that leaves both key parts unchanged skips the query. The comparison calls
            // equals on the new values, so a null part in the old row simply counts as changed and
            // the query runs.
            if (operacao == OperacaoDAO.ALTERACAO) {
                if ((entidadeNova.getGrade_id().equals(entidadeVelha.getGrade_id())) &&
                (entidadeNova.getAuxiliar().equals(entidadeVelha.getAuxiliar()))) {
                    return;
                }
            }
                           
    
            // The named placeholders :grade_id and :auxiliar are bound by the map keys below, so
            // the names must stay identical in both places.
            final String query = " SELECT DISTINCT 1 FROM LY_AUXTURMASERIE WHERE  LY_AUXTURMASERIE.GRADE_ID = :grade_id "
                        + " AND  LY_AUXTURMASERIE.AUXILIAR = :auxiliar ";               
    
            final Map<String, Object> params = new HashMap<>();
            	
            params.put("grade_id", entidadeNova.getGrade_id());
            params.put("auxiliar", entidadeNova.getAuxiliar());
            
    
            // Any returned row counts as a match; DISTINCT 1 keeps the result to a single row at
            // most, however many parent rows share the pair.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The operation name is lowercased into the key, which yields one of the two
                // insert or update messages in getErrorMessage; any other spelling falls back to
                // the raw key text.
                throw new LyceumException(getErrorMessage("lyceum.ly_auxturmaserie_unid.cadastro."+ operacao.toString().toLowerCase()+".nao.permitida.nao.existe.auxturmaserie.associado.a.auxturmaserieunid"));
            }
        }
    }

    /**
     * Only one reference is checked today; further parent-table checks for this entity would be
     * added here beside the existing call.
     */
    @Override
    protected void validarForeignKey(final Ly_auxturmaserie_unid entidadeVelha, final Ly_auxturmaserie_unid entidadeNova,
            final OperacaoDAO operacao) {
    
        validarForeignKeyFkLyAuxturserunLyAuxturser(entidadeVelha, entidadeNova, operacao);
    
    }

    /**
     * Returns null without touching the database when existeEP does not find the pre-insert
     * procedure. Otherwise parameter 1 is an output-only error text, and parameters 2 to 5 are
     * in/out copies of the entity's fields, which are written back so the procedure can change the
     * values before they are inserted.
     */
    @Override
    protected String executePrI(final Ly_auxturmaserie_unid entidade) { 

        if (!existeEP("a_APrI_LY_AUXTURMASERIE_UNID")) {
            return null; 

        } 

        // Only the statement is closed by the try-with-resources; the connection comes from the
        // repository and is left open.
        final Connection conn = getRepositorio().getConnection();
        String erro = ""; 

        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AUXTURMASERIE_UNID(?,?,?,?,?)}")) { 


            stmt.setString(1, null); 

            // The grade_id is converted through longValue into a BigDecimal, and a null grade_id
            // is sent as SQL NULL.
            stmt.setBigDecimal(2, entidade.getGrade_id() != null ? new BigDecimal(entidade.getGrade_id().longValue()) : null); 

            stmt.setString(3, entidade.getAuxiliar()); 

            stmt.setString(4, entidade.getFaculdade()); 

            stmt.setString(5, entidade.getAssistente_online()); 


            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.registerOutParameter(2, Types.NUMERIC);

            stmt.registerOutParameter(3, Types.VARCHAR);

            stmt.registerOutParameter(4, Types.VARCHAR);

            stmt.registerOutParameter(5, Types.CHAR);

            stmt.execute(); 

            erro = stmt.getString(1); 

            // JDBC getLong returns 0 for SQL NULL, so if the procedure leaves this parameter null
            // the entity ends up with a grade_id of 0 rather than null.
            entidade.setGrade_id(stmt.getLong(2)); 

            entidade.setAuxiliar(stmt.getString(3)); 

            entidade.setFaculdade(stmt.getString(4)); 

            entidade.setAssistente_online(stmt.getString(5)); 

            // The error text from parameter 1 is returned as is; whatever the caller does with a
            // non-null result is not decided here.
            return erro; 

        } catch (final SQLException e) { 

            // Both branches wrap the driver message in TechneApplicationException, so callers get
            // the same exception type whatever the vendor error code is.
            if (e.getErrorCode() > 50000){ 

                throw new TechneApplicationException(e.getMessage()); 

            } else { 

                throw new TechneApplicationException(e.getMessage()); 

            } 

        } 

    }

    /**
     * Receives the same five values as the pre-insert call, but only parameter 1 is registered as
     * output, so the entity is not updated afterwards.
     */
    @Override
    protected String executePoI(final Ly_auxturmaserie_unid entidade) { 

        if (!existeEP("a_APoI_LY_AUXTURMASERIE_UNID")) {
            return null; 

        } 

        final Connection conn = getRepositorio().getConnection();
        String erro = ""; 

        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AUXTURMASERIE_UNID(?,?,?,?,?)}")) { 


            stmt.setString(1, null); 

            stmt.setBigDecimal(2, entidade.getGrade_id() != null ? new BigDecimal(entidade.getGrade_id().longValue()) : null); 

            stmt.setString(3, entidade.getAuxiliar()); 

            stmt.setString(4, entidade.getFaculdade()); 

            stmt.setString(5, entidade.getAssistente_online()); 


            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute(); 

            erro = stmt.getString(1); 

            return erro; 

        } catch (final SQLException e) { 

            if (e.getErrorCode() > 50000){ 

                throw new TechneApplicationException(e.getMessage()); 

            } else { 

                throw new TechneApplicationException(e.getMessage()); 

            } 

        } 

    }

    /**
     * Takes the new row first in its signature but sends the old row first: parameter 1 is the
     * error output, 2 to 5 carry the old values as inputs only, and 6 to 9 carry the new values in
     * and out, so only entidadeNova can be rewritten by the procedure.
     */
    @Override
    protected String executePrU(final Ly_auxturmaserie_unid entidadeNova, final Ly_auxturmaserie_unid entidadeVelha) { 

        if (!existeEP("a_APrU_LY_AUXTURMASERIE_UNID")) {
            return null; 

        } 

        final Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AUXTURMASERIE_UNID(?,?,?,?,?,?,?,?,?)}")) { 


            stmt.setString(1, null); 

            stmt.setBigDecimal(2, entidadeVelha.getGrade_id() != null ? new BigDecimal(entidadeVelha.getGrade_id().longValue()) : null); 

            stmt.setString(3, entidadeVelha.getAuxiliar()); 

            stmt.setString(4, entidadeVelha.getFaculdade()); 

            stmt.setString(5, entidadeVelha.getAssistente_online()); 


            stmt.setBigDecimal(6, entidadeNova.getGrade_id() != null ? new BigDecimal(entidadeNova.getGrade_id().longValue()) : null); 

            stmt.setString(7, entidadeNova.getAuxiliar()); 

            stmt.setString(8, entidadeNova.getFaculdade()); 

            stmt.setString(9, entidadeNova.getAssistente_online()); 


            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.registerOutParameter(6, Types.NUMERIC);

            stmt.registerOutParameter(7, Types.VARCHAR);

            stmt.registerOutParameter(8, Types.VARCHAR);

            stmt.registerOutParameter(9, Types.CHAR);

            stmt.execute(); 

            erro = stmt.getString(1); 

            // Reads back only the new-row slots 6 to 9; the same getLong rule applies, turning a
            // null result into 0.
            entidadeNova.setGrade_id(stmt.getLong(6)); 

            entidadeNova.setAuxiliar(stmt.getString(7)); 

            entidadeNova.setFaculdade(stmt.getString(8)); 

            entidadeNova.setAssistente_online(stmt.getString(9)); 

            return erro; 

        } catch (final SQLException e) { 

            if (e.getErrorCode() > 50000){ 

                throw new TechneApplicationException(e.getMessage()); 

            } else { 

                throw new TechneApplicationException(e.getMessage()); 

            } 

        } 

    }

    /**
     * Sends the same nine values as the pre-update call, but only the error text in parameter 1 is
     * read back, so neither entity is changed.
     */
    @Override
    protected String executePoU(final Ly_auxturmaserie_unid entidadeNova, final Ly_auxturmaserie_unid entidadeVelha) { 

        if (!existeEP("a_APoU_LY_AUXTURMASERIE_UNID")) {
            return null; 

        } 

        final Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AUXTURMASERIE_UNID(?,?,?,?,?,?,?,?,?)}")) { 


            stmt.setString(1, null); 

            stmt.setBigDecimal(2, entidadeVelha.getGrade_id() != null ? new BigDecimal(entidadeVelha.getGrade_id().longValue()) : null); 

            stmt.setString(3, entidadeVelha.getAuxiliar()); 

            stmt.setString(4, entidadeVelha.getFaculdade()); 

            stmt.setString(5, entidadeVelha.getAssistente_online()); 


            stmt.setBigDecimal(6, entidadeNova.getGrade_id() != null ? new BigDecimal(entidadeNova.getGrade_id().longValue()) : null); 

            stmt.setString(7, entidadeNova.getAuxiliar()); 

            stmt.setString(8, entidadeNova.getFaculdade()); 

            stmt.setString(9, entidadeNova.getAssistente_online()); 


            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute(); 

            erro = stmt.getString(1); 

            return erro; 

        } catch (final SQLException e) { 

            if (e.getErrorCode() > 50000){ 

                throw new TechneApplicationException(e.getMessage()); 

            } else { 

                throw new TechneApplicationException(e.getMessage()); 

            } 

        } 

    }

    /**
     * Mirrors the pre-insert call for a removal: the row being deleted is sent in parameters 2 to
     * 5 and those values are read back into the same entity after execution.
     */
    @Override
    protected String executePrD(final Ly_auxturmaserie_unid entidade) { 

        if (!existeEP("a_APrD_LY_AUXTURMASERIE_UNID")) {
            return null; 

        } 

        final Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AUXTURMASERIE_UNID(?,?,?,?,?)}")) { 


            stmt.setString(1, null); 

            stmt.setBigDecimal(2, entidade.getGrade_id() != null ? new BigDecimal(entidade.getGrade_id().longValue()) : null); 

            stmt.setString(3, entidade.getAuxiliar()); 

            stmt.setString(4, entidade.getFaculdade()); 

            stmt.setString(5, entidade.getAssistente_online()); 


            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.registerOutParameter(2, Types.NUMERIC);

            stmt.registerOutParameter(3, Types.VARCHAR);

            stmt.registerOutParameter(4, Types.VARCHAR);

            stmt.registerOutParameter(5, Types.CHAR);

            stmt.execute(); 

            erro = stmt.getString(1); 

            // As in the other pre calls, a NULL returned here becomes 0 through getLong.
            entidade.setGrade_id(stmt.getLong(2)); 

            entidade.setAuxiliar(stmt.getString(3)); 

            entidade.setFaculdade(stmt.getString(4)); 

            entidade.setAssistente_online(stmt.getString(5)); 

            return erro; 

        } catch (final SQLException e) { 

            if (e.getErrorCode() > 50000){ 

                throw new TechneApplicationException(e.getMessage()); 

            } else { 

                throw new TechneApplicationException(e.getMessage()); 

            } 

        } 

    }

    /**
     * Post-delete call with the same five values; only the error text is read back, so the removed
     * entity keeps its values.
     */
    @Override
    protected String executePoD(final Ly_auxturmaserie_unid entidade) { 

        if (!existeEP("a_APoD_LY_AUXTURMASERIE_UNID")) {
            return null; 

        } 

        final Connection conn = getRepositorio().getConnection();
        String erro = ""; 

        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AUXTURMASERIE_UNID(?,?,?,?,?)}")) { 


            stmt.setString(1, null); 

            stmt.setBigDecimal(2, entidade.getGrade_id() != null ? new BigDecimal(entidade.getGrade_id().longValue()) : null); 

            stmt.setString(3, entidade.getAuxiliar()); 

            stmt.setString(4, entidade.getFaculdade()); 

            stmt.setString(5, entidade.getAssistente_online()); 


            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute(); 

            erro = stmt.getString(1); 

            return erro; 

        } catch (final SQLException e) { 

            if (e.getErrorCode() > 50000){ 

                throw new TechneApplicationException(e.getMessage()); 

            } else { 

                throw new TechneApplicationException(e.getMessage()); 

            } 

        } 

    }

}
