/*
 * Keeps rows of the LY_BOLSA_CODLANC table, each pairing a CODIGO_LANC code with a TIPO_BOLSA code
 * plus two one-character flags, and supplies the checks and database hooks that the generic
 * ServicoDAO applies to it. Field checks (required values and length limits), key checks and
 * reference checks against LY_COD_LANC and LY_TIPO_BOLSA are picked by the OperacaoDAO value
 * passed in. Every failure is raised as a LyceumException whose text comes from getErrorMessage.
 * The execute methods call stored procedures named by the existeEP check, send the entity's four
 * columns, and return the procedure's first output parameter as an error text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_bolsa_codlanc;

/**
 * Abstract, so a concrete subclass supplies whatever ServicoDAO still needs beyond the table name,
 * column metadata, validations and procedure hooks defined here.
 */
public abstract class ServicoBolsaCodlancDAOBase extends ServicoDAO<Ly_bolsa_codlanc> {

    public String getTabela() {
        return "LY_BOLSA_CODLANC";
    }

    /**
     * Builds a new list on each call, so callers may change it freely; the order CODIGO_LANC,
     * TIPO_BOLSA, APLIC_CONJ_LANC_DEB, DESC_BOLSA_ANT is the same order used for parameters 2 to 5
     * of every stored procedure call below.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        // Each column is described by a DataMap with the keys nomeColuna, tipoColuna and
        // tamanhoColuna; the sizes given here (20, 20, 1, 1) are the same limits enforced in
        // validarTamanhoCampos, so a change to one should be mirrored in the other.
        DataMap codigo_lanc = new DataMap();
        codigo_lanc.put("nomeColuna", "CODIGO_LANC");
        codigo_lanc.put("tipoColuna", "T_CODIGO");
        codigo_lanc.put("tamanhoColuna", 20);
        listaColunas.add(codigo_lanc);

        DataMap tipo_bolsa = new DataMap();
        tipo_bolsa.put("nomeColuna", "TIPO_BOLSA");
        tipo_bolsa.put("tipoColuna", "T_CODIGO");
        tipo_bolsa.put("tamanhoColuna", 20);
        listaColunas.add(tipo_bolsa);

        DataMap aplic_conj_lanc_deb = new DataMap();
        aplic_conj_lanc_deb.put("nomeColuna", "APLIC_CONJ_LANC_DEB");
        aplic_conj_lanc_deb.put("tipoColuna", "T_SIMNAO");
        aplic_conj_lanc_deb.put("tamanhoColuna", 1);
        listaColunas.add(aplic_conj_lanc_deb);

        DataMap desc_bolsa_ant = new DataMap();
        desc_bolsa_ant.put("nomeColuna", "DESC_BOLSA_ANT");
        desc_bolsa_ant.put("tipoColuna", "T_SIMNAO");
        desc_bolsa_ant.put("tamanhoColuna", 1);
        listaColunas.add(desc_bolsa_ant);

        return listaColunas;
    }

    /**
     * Resolves a message key by first asking MensagemLyceum for it; when that lookup returns text
     * different from the key, that text wins, otherwise the fixed Portuguese default for the key
     * is returned. A key not listed here comes back unchanged, so a mistyped or newly composed key
     * surfaces as the raw key text in the exception.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_bolsa_codlanc.cadastro.campo.codigo_lanc.nao.informado")) {
            // The lookup is called twice on success, once to compare and once to return, so it is
            // expected to give the same result for the same key.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo codigo_lanc não informado.";
        }
        if (chave.equals("lyceum.ly_bolsa_codlanc.cadastro.tamanho.campo.codigo_lanc.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo codigo_lanc não permitido.";
        }
        if (chave.equals("lyceum.ly_bolsa_codlanc.cadastro.campo.tipo_bolsa.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo tipo_bolsa não informado.";
        }
        if (chave.equals("lyceum.ly_bolsa_codlanc.cadastro.tamanho.campo.tipo_bolsa.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo tipo_bolsa não permitido.";
        }
        if (chave.equals("lyceum.ly_bolsa_codlanc.cadastro.tamanho.campo.aplic_conj_lanc_deb.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo aplic_conj_lanc_deb não permitido.";
        }
        if (chave.equals("lyceum.ly_bolsa_codlanc.cadastro.tamanho.campo.desc_bolsa_ant.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo desc_bolsa_ant não permitido.";
        }
        if (chave.equals("lyceum.ly_bolsa_codlanc.cadastro.bolsacodlanc.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "BolsaCodlanc não cadastrado.";
        }
        if (chave.equals("lyceum.ly_bolsa_codlanc.cadastro.bolsacodlanc.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "BolsaCodlanc já cadastrado.";
        }
        if (chave.equals("lyceum.ly_bolsa_codlanc.cadastro.insercao.nao.permitida.nao.existe.codlanc.associado.a.bolsacodlanc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe CodLanc associado a BolsaCodlanc.";
        }
        if (chave.equals("lyceum.ly_bolsa_codlanc.cadastro.alteracao.nao.permitida.nao.existe.codlanc.associado.a.bolsacodlanc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe CodLanc associado a BolsaCodlanc.";
        }
        if (chave.equals("lyceum.ly_bolsa_codlanc.cadastro.insercao.nao.permitida.nao.existe.tipobolsa.associado.a.bolsacodlanc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe TipoBolsa associado a BolsaCodlanc.";
        }
        if (chave.equals("lyceum.ly_bolsa_codlanc.cadastro.alteracao.nao.permitida.nao.existe.tipobolsa.associado.a.bolsacodlanc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe TipoBolsa associado a BolsaCodlanc.";
        }
        return chave;
    }

    /**
     * Only the two key columns are required; the flag columns may be null or empty. The
     * validaIdentity argument is accepted but does not change which checks run.
     */
    protected void validarNull(Ly_bolsa_codlanc entidade, boolean validaIdentity) {
        // Validacoes.ehNullOuVazio covers both null and empty values, so an empty string is
        // rejected here just like a missing one.
        if (Validacoes.ehNullOuVazio(entidade.getCodigo_lanc())) {
            throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_bolsa_codlanc.cadastro.campo.codigo_lanc.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getTipo_bolsa())) {
            throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_bolsa_codlanc.cadastro.campo.tipo_bolsa.nao.informado"));
        }
    }

    /**
     * Limits are checked only on non-null values, leaving nulls to validarNull. For example, a
     * 21-character codigo_lanc throws the size message while one of exactly 20 passes; a flag of
     * "SN" (length 2) fails the one-character limit.
     */
    protected void validarTamanhoCampos(Ly_bolsa_codlanc entidade) {
        if (entidade.getCodigo_lanc() != null && entidade.getCodigo_lanc().length() > 20) {
            throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_bolsa_codlanc.cadastro.tamanho.campo.codigo_lanc.nao.permitido"));
        }
        if (entidade.getTipo_bolsa() != null && entidade.getTipo_bolsa().length() > 20) {
            throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_bolsa_codlanc.cadastro.tamanho.campo.tipo_bolsa.nao.permitido"));
        }
        if (entidade.getAplic_conj_lanc_deb() != null && entidade.getAplic_conj_lanc_deb().length() > 1) {
            throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_bolsa_codlanc.cadastro.tamanho.campo.aplic_conj_lanc_deb.nao.permitido"));
        }
        if (entidade.getDesc_bolsa_ant() != null && entidade.getDesc_bolsa_ant().length() > 1) {
            throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_bolsa_codlanc.cadastro.tamanho.campo.desc_bolsa_ant.nao.permitido"));
        }
    }

    /**
     * Picks which entity state to check: the new one on insert, the old one on removal, and both
     * on update, new first, so an invalid new entity is reported before any problem in the old
     * one. Any other operation value runs no checks.
     */
    protected void validarCampos(Ly_bolsa_codlanc entidadeVelha, Ly_bolsa_codlanc entidadeNova, OperacaoDAO operacao) {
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
     * Checks key existence through the repository with a rule that differs per operation: removal
     * demands a non-null old key that exists, update demands that a non-null new key exists, and
     * insert rejects a non-null key that already exists.
     */
    protected void validarPrimaryKey(Ly_bolsa_codlanc entidadeVelha, Ly_bolsa_codlanc entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_bolsa_codlanc.class)) {
                throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_bolsa_codlanc.cadastro.bolsacodlanc.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Because the new entity's key is checked, an update that changes CODIGO_LANC or
            // TIPO_BOLSA to a pair with no existing row is refused as not registered; a null new
            // key skips the check entirely.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_bolsa_codlanc.class)) {
                throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_bolsa_codlanc.cadastro.bolsacodlanc.nao.cadastrado"));
            }
        } else {
            if (operacao == OperacaoDAO.INSERCAO) {
                // An insert with a null key passes this check, leaving any later failure to
                // validarNull or the database itself.
                if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_bolsa_codlanc.class)) {
                    throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_bolsa_codlanc.cadastro.bolsacodlanc.ja.cadastrado"));
                }
            }
        }
    }

    /**
     * Confirms that the entity's CODIGO_LANC exists in LY_COD_LANC before an insert or update;
     * removals and other operations pass without a query.
     */
    protected void validarForeignKeyFkLyBolsaBolsaCodLyCodL(Ly_bolsa_codlanc entidadeVelha, Ly_bolsa_codlanc entidadeNova, OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            // A null code is not looked up here; the required-field rule in validarNull is what
            // rejects it.
            if (entidadeNova.getCodigo_lanc() == null) {
                return;
            }
            // On update, an unchanged code needs no lookup, which saves a query. If the old code
            // is null, equals returns false and the lookup runs.
            if ((operacao == OperacaoDAO.ALTERACAO)
                    && (entidadeNova.getCodigo_lanc().equals(entidadeVelha.getCodigo_lanc()))) {
                return;
            }
            // The query selects a constant, so only the presence of a matching row matters to
            // existeRegistroSql; the value is bound through the named parameter codigo_lanc rather
            // than spliced into the text.
            String query = " SELECT DISTINCT 1 FROM LY_COD_LANC WHERE " 
                      + " LY_COD_LANC.CODIGO_LANC = :codigo_lanc ";            
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("codigo_lanc", entidadeNova.getCodigo_lanc());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The message key is built from the operation name lowered to lower case, so it
                // matches the insercao or alteracao keys in getErrorMessage only when
                // operacao.toString() yields those words; any other text produces a key that is
                // returned as is.
                throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_bolsa_codlanc.cadastro."
                        + operacao.toString().toLowerCase()
                        + ".nao.permitida.nao.existe.codlanc.associado.a.bolsacodlanc"));
            }
        }
    }

    /**
     * Same rule as the CODIGO_LANC check, applied to TIPO_BOLSA against LY_TIPO_BOLSA: null and
     * unchanged-on-update values skip the lookup, and a missing row throws with a key composed
     * from the operation name.
     */
    protected void validarForeignKeyFkLyBolsaBolsaCodLyTipo(Ly_bolsa_codlanc entidadeVelha, Ly_bolsa_codlanc entidadeNova, OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            if (entidadeNova.getTipo_bolsa() == null) {
                return;
            }
            if ((operacao == OperacaoDAO.ALTERACAO)
                    && (entidadeNova.getTipo_bolsa().equals(entidadeVelha.getTipo_bolsa()))) {
                return;
            }
            String query = " SELECT DISTINCT 1 FROM LY_TIPO_BOLSA WHERE " 
                     + " LY_TIPO_BOLSA.TIPO_BOLSA = :tipo_bolsa ";
            
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("tipo_bolsa", entidadeNova.getTipo_bolsa());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_bolsa_codlanc.cadastro."
                        + operacao.toString().toLowerCase()
                        + ".nao.permitida.nao.existe.tipobolsa.associado.a.bolsacodlanc"));
            }
        }
    }

    /**
     * Runs the CODIGO_LANC reference check before the TIPO_BOLSA one, so when both references are
     * missing only the CODIGO_LANC message is reported.
     */
    protected void validarForeignKey(Ly_bolsa_codlanc entidadeVelha, Ly_bolsa_codlanc entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkLyBolsaBolsaCodLyCodL(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyBolsaBolsaCodLyTipo(entidadeVelha, entidadeNova, operacao);

    }

    /**
     * Returns null without touching the database when existeEP does not report the procedure.
     * Otherwise parameter 1 is an output-only error text and parameters 2 to 5 are both sent and
     * read back, so the procedure can rewrite the entity before it is used further.
     */
    protected String executePrI(Ly_bolsa_codlanc entidade) {
        if (!existeEP("a_APrI_LY_BOLSA_CODLANC")) {
            return null;
        }
        // The connection comes from the repository and is left open; only the CallableStatement is
        // closed by the try-with-resources block.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_BOLSA_CODLANC(?,?,?,?,?)}")) {
            // Parameter 1 is sent as null and registered for output, so the returned text reflects
            // only what the procedure writes; if it leaves it as SQL NULL, getString yields null.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getCodigo_lanc());
            stmt.setString(3, entidade.getTipo_bolsa());
            stmt.setString(4, entidade.getAplic_conj_lanc_deb());
            stmt.setString(5, entidade.getDesc_bolsa_ant());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            // The two flag columns are registered as CHAR to match their one-character definition,
            // while the two codes use VARCHAR.
            stmt.registerOutParameter(4, java.sql.Types.CHAR);
            stmt.registerOutParameter(5, java.sql.Types.CHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Every field is overwritten from the output parameters, including ones the procedure
            // may not have changed, so a procedure that sets an output to NULL clears that field
            // on the entity.
            entidade.setCodigo_lanc(stmt.getString(2));
            entidade.setTipo_bolsa(stmt.getString(3));
            entidade.setAplic_conj_lanc_deb(stmt.getString(4));
            entidade.setDesc_bolsa_ant(stmt.getString(5));
            
                
        } catch (SQLException e) {
            // Any SQLException, whatever its error code, is rethrown as a
            // TechneApplicationException carrying only the driver's message.
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }
        }
        // The result is "" only if execution completes without reaching getString; in practice it
        // is whatever parameter 1 returned, and null when the procedure is absent.
        return erro;
    }

    /**
     * Same call pattern as executePrI, but only parameter 1 is registered for output, so the
     * procedure can report an error text yet cannot alter the entity.
     */
    protected String executePoI(Ly_bolsa_codlanc entidade) {
        if (!existeEP("a_APoI_LY_BOLSA_CODLANC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_BOLSA_CODLANC(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getCodigo_lanc());
            stmt.setString(3, entidade.getTipo_bolsa());
            stmt.setString(4, entidade.getAplic_conj_lanc_deb());
            stmt.setString(5, entidade.getDesc_bolsa_ant());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Sends the old row in parameters 2 to 5 and the new row in 6 to 9; only the new-row
     * parameters and the error text are read back, so the procedure may rewrite entidadeNova while
     * entidadeVelha stays as passed.
     */
    protected String executePrU(Ly_bolsa_codlanc entidadeNova, Ly_bolsa_codlanc entidadeVelha) {
        if (!existeEP("a_APrU_LY_BOLSA_CODLANC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Nine placeholders: one error output, four old values and four new values, in the column
        // order of getDefinicaoColunas.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_BOLSA_CODLANC(?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getCodigo_lanc());
            stmt.setString(3, entidadeVelha.getTipo_bolsa());
            stmt.setString(4, entidadeVelha.getAplic_conj_lanc_deb());
            stmt.setString(5, entidadeVelha.getDesc_bolsa_ant());
            stmt.setString(6, entidadeNova.getCodigo_lanc());
            stmt.setString(7, entidadeNova.getTipo_bolsa());
            stmt.setString(8, entidadeNova.getAplic_conj_lanc_deb());
            stmt.setString(9, entidadeNova.getDesc_bolsa_ant());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.CHAR);
            stmt.registerOutParameter(9, java.sql.Types.CHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Outputs 6 to 9 are copied into entidadeNova in the same order they were bound, so
            // mismatching an index here would move a value into the wrong field.
            entidadeNova.setCodigo_lanc(stmt.getString(6));
            entidadeNova.setTipo_bolsa(stmt.getString(7));
            entidadeNova.setAplic_conj_lanc_deb(stmt.getString(8));
            entidadeNova.setDesc_bolsa_ant(stmt.getString(9));
            
            
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Passes old and new rows like executePrU but reads back only the error text in parameter 1,
     * leaving both entities unchanged.
     */
    protected String executePoU(Ly_bolsa_codlanc entidadeNova, Ly_bolsa_codlanc entidadeVelha) {
        if (!existeEP("a_APoU_LY_BOLSA_CODLANC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_BOLSA_CODLANC(?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getCodigo_lanc());
            stmt.setString(3, entidadeVelha.getTipo_bolsa());
            stmt.setString(4, entidadeVelha.getAplic_conj_lanc_deb());
            stmt.setString(5, entidadeVelha.getDesc_bolsa_ant());
            stmt.setString(6, entidadeNova.getCodigo_lanc());
            stmt.setString(7, entidadeNova.getTipo_bolsa());
            stmt.setString(8, entidadeNova.getAplic_conj_lanc_deb());
            stmt.setString(9, entidadeNova.getDesc_bolsa_ant());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Mirrors executePrI for the entity being removed: the error text plus all four columns are
     * read back, so the procedure can change the entity held by the caller.
     */
    protected String executePrD(Ly_bolsa_codlanc entidade) {
        if (!existeEP("a_APrD_LY_BOLSA_CODLANC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_BOLSA_CODLANC(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getCodigo_lanc());
            stmt.setString(3, entidade.getTipo_bolsa());
            stmt.setString(4, entidade.getAplic_conj_lanc_deb());
            stmt.setString(5, entidade.getDesc_bolsa_ant());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.CHAR);
            stmt.registerOutParameter(5, java.sql.Types.CHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidade.setCodigo_lanc(stmt.getString(2));
            entidade.setTipo_bolsa(stmt.getString(3));
            entidade.setAplic_conj_lanc_deb(stmt.getString(4));
            entidade.setDesc_bolsa_ant(stmt.getString(5));
            
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Mirrors executePoI for removal, returning only the procedure's error text and null when the
     * procedure is not present.
     */
    protected String executePoD(Ly_bolsa_codlanc entidade) {
        if (!existeEP("a_APoD_LY_BOLSA_CODLANC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_BOLSA_CODLANC(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getCodigo_lanc());
            stmt.setString(3, entidade.getTipo_bolsa());
            stmt.setString(4, entidade.getAplic_conj_lanc_deb());
            stmt.setString(5, entidade.getDesc_bolsa_ant());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

}
