/*
 * Defines the persistence rules for the LY_SIT_DETALHE_MATRICULA table, whose rows hold
 * SIT_DETALHE, SIT_LYCEUM and PADRAO. It overrides ServicoDAO hooks for validating insertions,
 * updates and deletions: required fields, column lengths, primary-key existence, and rows in
 * LY_HISTMATRICULA, LY_MATRICULA and LY_PRE_MATRICULA that still point at a SIT_DETALHE value. It
 * also runs optional stored procedures before and after each operation. The pre-operation
 * procedures can rewrite the entity's fields. Every failure message goes through getErrorMessage,
 * which prefers a MensagemLyceum text and falls back to a built-in Portuguese one.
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
import techne.lyceum.nucleo.tabela.Ly_sit_detalhe_matricula;

/**
 * Classe de servico para uso de Dao Ly_sit_detalhe_matricula.
 */
public abstract class ServicoSitDetalheMatriculaDAOBase extends ServicoDAO<Ly_sit_detalhe_matricula> {

    /**
     * Retorna o nome da tabela principal para execucao via Dao.
     */
    public String getTabela() {
        // Upper-case physical table name; the stored procedures below use the same name as their
        // suffix.
        return "LY_SIT_DETALHE_MATRICULA";
    }

    /**
     * Retorna a definicao da tabela de Ly_sit_detalhe_matricula.
     */
    public List<DataMap> getDefinicaoColunas() {
        // Each DataMap describes one column with nomeColuna, tipoColuna and tamanhoColuna. The
        // sizes 50, 50 and 1 are the same limits that validarTamanhoCampos enforces, so a size
        // changed here must also be changed there.
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        DataMap sit_detalhe = new DataMap();
        sit_detalhe.put("nomeColuna" , "SIT_DETALHE");
        sit_detalhe.put("tipoColuna" , "T_ALFAMEDIUM");
        sit_detalhe.put("tamanhoColuna" , 50);
        listaColunas.add(sit_detalhe);

        DataMap sit_lyceum = new DataMap();
        sit_lyceum.put("nomeColuna" , "SIT_LYCEUM");
        sit_lyceum.put("tipoColuna" , "T_ALFAMEDIUM");
        sit_lyceum.put("tamanhoColuna" , 50);
        listaColunas.add(sit_lyceum);

        // PADRAO is a one-character T_SIMNAO column. Its value is bound as CHAR in the
        // stored-procedure calls below.
        DataMap padrao = new DataMap();
        padrao.put("nomeColuna" , "PADRAO");
        padrao.put("tipoColuna" , "T_SIMNAO");
        padrao.put("tamanhoColuna" , 1);
        listaColunas.add(padrao);

        return listaColunas;
    }

    /**
     * Retorna a mensagem de erro da chave.
     */
    public String getErrorMessage(String chave) {
        // Each branch follows the same pattern. If MensagemLyceum.get returns something other than
        // the key itself, a configured text exists and is returned; otherwise the hard-coded text
        // is used. Example: if no text is configured for this key, get returns the key unchanged
        // and the method returns "Campo sit_detalhe não informado.". A null chave throws
        // NullPointerException on the first equals call.
        if (chave.equals("lyceum.ly_sit_detalhe_matricula.cadastro.campo.sit_detalhe.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }  
            return "Campo sit_detalhe não informado.";
  
        }
        if (chave.equals("lyceum.ly_sit_detalhe_matricula.cadastro.tamanho.campo.sit_detalhe.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }  
            return "Tamanho do campo sit_detalhe não permitido.";
  
        }
        if (chave.equals("lyceum.ly_sit_detalhe_matricula.cadastro.tamanho.campo.sit_lyceum.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }  
            return "Tamanho do campo sit_lyceum não permitido.";
  
        }
        if (chave.equals("lyceum.ly_sit_detalhe_matricula.cadastro.campo.padrao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }  
            return "Campo padrao não informado.";
  
        }
        if (chave.equals("lyceum.ly_sit_detalhe_matricula.cadastro.tamanho.campo.padrao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }  
            return "Tamanho do campo padrao não permitido.";
  
        }
        if (chave.equals("lyceum.ly_sit_detalhe_matricula.cadastro.sitdetalhematricula.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }  
            return "SitDetalheMatricula não cadastrado.";
  
        }
        if (chave.equals("lyceum.ly_sit_detalhe_matricula.cadastro.sitdetalhematricula.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }  
            return "SitDetalheMatricula já cadastrado.";
  
        }
        // The remocao and alteracao reference keys are the targets of the keys built dynamically
        // in the validarReference methods. Those methods add operacao.toString().toLowerCase() to
        // a fixed prefix, so the spelling here must match that lower-cased operation name.
        if (chave.equals("lyceum.ly_sit_detalhe_matricula.cadastro.remocao.nao.permitida.existe.sitdetalhematricula.associado.a.histmatricula")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }  
            return "Remoção não permitida: existe SitDetalheMatricula associado a Histmatricula.";
  
        }
        if (chave.equals("lyceum.ly_sit_detalhe_matricula.cadastro.alteracao.nao.permitida.existe.sitdetalhematricula.associado.a.histmatricula")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }  
            return "Alteração não permitida: existe SitDetalheMatricula associado a Histmatricula.";
  
        }
        if (chave.equals("lyceum.ly_sit_detalhe_matricula.cadastro.remocao.nao.permitida.existe.sitdetalhematricula.associado.a.matricula")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }  
            return "Remoção não permitida: existe SitDetalheMatricula associado a Matricula.";
  
        }
        if (chave.equals("lyceum.ly_sit_detalhe_matricula.cadastro.alteracao.nao.permitida.existe.sitdetalhematricula.associado.a.matricula")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }  
            return "Alteração não permitida: existe SitDetalheMatricula associado a Matricula.";
  
        }
        if (chave.equals("lyceum.ly_sit_detalhe_matricula.cadastro.remocao.nao.permitida.existe.sitdetalhematricula.associado.a.prematricula")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }  
            return "Remoção não permitida: existe SitDetalheMatricula associado a PreMatricula.";
  
        }
        if (chave.equals("lyceum.ly_sit_detalhe_matricula.cadastro.alteracao.nao.permitida.existe.sitdetalhematricula.associado.a.prematricula")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }  
            return "Alteração não permitida: existe SitDetalheMatricula associado a PreMatricula.";
  
        }
        // A key with no branch comes back unchanged, so the resulting exception text is the raw
        // key.
        return chave;
    }

    /**
     * Valida campos nulos da entidade Ly_sit_detalhe_matricula.
     */
    protected void validarNull(Ly_sit_detalhe_matricula entidade, boolean validaIdentity) {
        // Only sit_detalhe and padrao are mandatory; sit_lyceum may be null or empty. The second
        // parameter is accepted but does not change what is checked.
        if (Validacoes.ehNullOuVazio(entidade.getSit_detalhe())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_sit_detalhe_matricula.cadastro.campo.sit_detalhe.nao.informado"));
        }
        // The checks run in order, so an entity missing both fields reports only the sit_detalhe
        // message.
        if (Validacoes.ehNullOuVazio(entidade.getPadrao())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_sit_detalhe_matricula.cadastro.campo.padrao.nao.informado"));
        }
    }

    /**
     * Valida o tamanho dos campos da entidade Ly_sit_detalhe_matricula.
     */
    protected void validarTamanhoCampos(Ly_sit_detalhe_matricula entidade) {
        // Null values are skipped here because the null check is validarNull's job. A 51-character
        // sit_detalhe fails; exactly 50 passes.
        if (entidade.getSit_detalhe() != null && entidade.getSit_detalhe().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_sit_detalhe_matricula.cadastro.tamanho.campo.sit_detalhe.nao.permitido"));
        }
        if (entidade.getSit_lyceum() != null && entidade.getSit_lyceum().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_sit_detalhe_matricula.cadastro.tamanho.campo.sit_lyceum.nao.permitido"));
        }
        // Example: padrao "SN" has length 2 > 1 and is rejected, while "S" passes.
        if (entidade.getPadrao() != null && entidade.getPadrao().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_sit_detalhe_matricula.cadastro.tamanho.campo.padrao.nao.permitido"));
        }
    }

    /**
     * Valida campos da entidade Ly_sit_detalhe_matricula.
     */
    @Override
    protected void validarCampos(Ly_sit_detalhe_matricula entidadeVelha,
                                 Ly_sit_detalhe_matricula entidadeNova,
                                 OperacaoDAO              operacao) {
        // The entity checked depends on the operation. Insertion checks the new entity and removal
        // checks the old one; any other operation value passes without checks.
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // For an update both versions are validated, the new one first. A bad new value is
            // therefore reported even when the stored old row is also malformed.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Valida entidade Ly_sit_detalhe_matricula para a insercao, remocao e
     * alteracao.
     */
    @Override
    protected void validarPrimaryKey(Ly_sit_detalhe_matricula entidadeVelha,
                                          Ly_sit_detalhe_matricula entidadeNova,
                                          OperacaoDAO              operacao) {
        // A removal needs a non-null old primary key that exists in the repository; a null key is
        // reported as "não cadastrado" rather than as a separate error.
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(),Ly_sit_detalhe_matricula.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_sit_detalhe_matricula.cadastro.sitdetalhematricula.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // For an update, a null new key skips the existence check. Only a non-null key that is
            // absent from the repository is rejected.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(),Ly_sit_detalhe_matricula.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_sit_detalhe_matricula.cadastro.sitdetalhematricula.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO && entidadeNova.getPK() != null) {
            // For an insertion, an existing primary key means a duplicate. Insertions with a null
            // key are not checked here.
            if (getRepositorio().existePK(entidadeNova.getPK(),Ly_sit_detalhe_matricula.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_sit_detalhe_matricula.cadastro.sitdetalhematricula.ja.cadastrado"));
            }
        }
    }

    
    /**
     * Valida FK na relacao Histmatricula x SitDetalheMatricula.
     */
    protected void validarReferenceFkHistmatricSitdetalhe(Ly_sit_detalhe_matricula entidadeVelha,
                                                      Ly_sit_detalhe_matricula entidadeNova,
                                                      OperacaoDAO              operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // SELECT DISTINCT 1 only tests whether any LY_HISTMATRICULA row uses the old
            // SIT_DETALHE value. The named parameter :sit_detalhe is filled from the params map by
            // the repository.
            String query =  " SELECT DISTINCT 1 "
                         +  "FROM LY_HISTMATRICULA "
                         +  "WHERE  LY_HISTMATRICULA.SIT_DETALHE = :sit_detalhe ";
            Map<String, Object> params = new HashMap<>();
            // The old entity's value is used because removal targets the row already stored.
            params.put("sit_detalhe", entidadeVelha.getSit_detalhe());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The message key is built from the operation's lower-cased name. When that name
                // is REMOCAO it resolves to the remocao entry in getErrorMessage; otherwise
                // getErrorMessage returns the composed key itself.
                throw new LyceumException(getErrorMessage("lyceum.ly_sit_detalhe_matricula.cadastro." +
                                                         operacao.toString().toLowerCase() + 
                                                         ".nao.permitida.existe.sitdetalhematricula.associado.a.histmatricula"));
            }
        }
    }

    /**
     * Valida FK na relacao Matricula x SitDetalheMatricula.
     */
    protected void validarReferenceFkLyMatriMatriculaLySitD(Ly_sit_detalhe_matricula entidadeVelha,
                                                      Ly_sit_detalhe_matricula entidadeNova,
                                                      OperacaoDAO              operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // Same existence test as the history check, run against LY_MATRICULA; any matching row
            // blocks the removal.
            String query =  " SELECT DISTINCT 1 "
                         +  "FROM LY_MATRICULA "
                         +  "WHERE  LY_MATRICULA.SIT_DETALHE = :sit_detalhe ";
            Map<String, Object> params = new HashMap<>();
            params.put("sit_detalhe", entidadeVelha.getSit_detalhe());
            // This throws on the first matching table, so a value used in several tables reports
            // only the first one checked.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_sit_detalhe_matricula.cadastro." +
                                                         operacao.toString().toLowerCase() + 
                                                         ".nao.permitida.existe.sitdetalhematricula.associado.a.matricula"));
            }
        }
    }

    /**
     * Valida FK na relacao PreMatricula x SitDetalheMatricula.
     */
    protected void validarReferencePrematriculaSitdetalheFk(Ly_sit_detalhe_matricula entidadeVelha,
                                                      Ly_sit_detalhe_matricula entidadeNova,
                                                      OperacaoDAO              operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // Same existence test against LY_PRE_MATRICULA, again only for removals.
            String query =  " SELECT DISTINCT 1 "
                         +  "FROM LY_PRE_MATRICULA "
                         +  "WHERE  LY_PRE_MATRICULA.SIT_DETALHE = :sit_detalhe ";
            Map<String, Object> params = new HashMap<>();
            params.put("sit_detalhe", entidadeVelha.getSit_detalhe());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_sit_detalhe_matricula.cadastro." +
                                                         operacao.toString().toLowerCase() + 
                                                         ".nao.permitida.existe.sitdetalhematricula.associado.a.prematricula"));
            }
        }
    }

    /**
     * Valida referencias da entidade Ly_sit_detalhe_matricula.
     */
    @Override
    protected void validarReferencias(Ly_sit_detalhe_matricula entidadeVelha,
                                      Ly_sit_detalhe_matricula entidadeNova,
                                      OperacaoDAO              operacao) {
        // The three reference checks run in a fixed order: history, enrolment, pre-enrolment. The
        // first table with a match determines the error message. For operations other than
        // removal, none of them queries the database.
        validarReferenceFkHistmatricSitdetalhe(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyMatriMatriculaLySitD(entidadeVelha, entidadeNova, operacao);
        validarReferencePrematriculaSitdetalheFk(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Executa um estado de processo PrI - Pre Insercao.
     */
    @Override
    protected String executePrI(Ly_sit_detalhe_matricula entidade) {
        // When the pre-insertion procedure is not present, null is returned and no database call
        // is made.
        if (!existeEP("a_APrI_LY_SIT_DETALHE_MATRICULA")) {
            return null;
        }

        // Only the CallableStatement is closed by try-with-resources. The connection obtained from
        // the repository is not closed here.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_SIT_DETALHE_MATRICULA(?,?,?,?)}")) {
            // Parameter 1 is an error-message slot that starts as null and is read back after
            // execution. Parameters 2 to 4 carry the entity's three columns in the same order as
            // getDefinicaoColunas.
            stmt.setString(1,null);
            stmt.setString(2,entidade.getSit_detalhe());
            stmt.setString(3,entidade.getSit_lyceum());
            stmt.setString(4,entidade.getPadrao());
            // All four parameters are registered as outputs, so the procedure can replace the
            // entity's values before insertion. PADRAO is registered as CHAR to match its
            // one-character column.
            stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
    
            stmt.registerOutParameter(2,java.sql.Types.VARCHAR);
    
            stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
    
            stmt.registerOutParameter(4,java.sql.Types.CHAR);
    
            stmt.execute();

            // The procedure's error text is returned as is, and the caller interprets a non-null
            // result. A null value means the procedure set no message.
            erro = stmt.getString(1);
    
            // The entity is overwritten with whatever the procedure returned. If the procedure
            // sets a column to null, the entity field becomes null.
            entidade.setSit_detalhe(stmt.getString(2));
    
            entidade.setSit_lyceum(stmt.getString(3));
    
            entidade.setPadrao(stmt.getString(4));
            return erro;
        } catch (SQLException e) {
            // Both branches rethrow the driver's message wrapped in TechneApplicationException,
            // whatever the SQL error code.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Executa um estado de processo PoI - Pos Insercao.
     */
    @Override
    protected String executePoI(Ly_sit_detalhe_matricula entidade) {
        if (!existeEP("a_APoI_LY_SIT_DETALHE_MATRICULA")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // The post-insertion call sends the same three values, but only parameter 1 is an output.
        // The procedure can report an error here but cannot change the entity.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_SIT_DETALHE_MATRICULA(?,?,?,?)}")) {
            stmt.setString(1,null);
            stmt.setString(2,entidade.getSit_detalhe());
            stmt.setString(3,entidade.getSit_lyceum());
            stmt.setString(4,entidade.getPadrao());
            stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
    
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
     * Executa um estado de processo PrU - Pre Alteracao.
     */
    @Override
    protected String executePrU(Ly_sit_detalhe_matricula entidadeNova, Ly_sit_detalhe_matricula entidadeVelha) {
        if (!existeEP("a_APrU_LY_SIT_DETALHE_MATRICULA")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // The update procedure takes seven parameters: the error slot, the three old values in
        // positions 2 to 4, and the three new values in positions 5 to 7.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_SIT_DETALHE_MATRICULA(?,?,?,?,?,?,?)}")) {
            stmt.setString(1,null);
            // The old values are input only. The stored row's original state reaches the procedure
            // and is not changed on the Java side.
            stmt.setString(2,entidadeVelha.getSit_detalhe());
            stmt.setString(3,entidadeVelha.getSit_lyceum());
            stmt.setString(4,entidadeVelha.getPadrao());
            stmt.setString(5,entidadeNova.getSit_detalhe());
            stmt.setString(6,entidadeNova.getSit_lyceum());
            stmt.setString(7,entidadeNova.getPadrao());
            stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
    
            // Only the new values are registered as outputs, so the procedure can rewrite what
            // will be saved. Example: a value returned in slot 7 replaces entidadeNova's padrao.
            stmt.registerOutParameter(5,java.sql.Types.VARCHAR);
    
            stmt.registerOutParameter(6,java.sql.Types.VARCHAR);
    
            stmt.registerOutParameter(7,java.sql.Types.CHAR);
    
            stmt.execute();

            erro = stmt.getString(1);
    
            // The assignments read slots 5 to 7 in column order; changing the parameter layout
            // means changing these indices too.
            entidadeNova.setSit_detalhe(stmt.getString(5));
    
            entidadeNova.setSit_lyceum(stmt.getString(6));
    
            entidadeNova.setPadrao(stmt.getString(7));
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
     * Executa um estado de processo PoU - Pos Alteracao.
     */
    @Override
    protected String executePoU(Ly_sit_detalhe_matricula entidadeNova, Ly_sit_detalhe_matricula entidadeVelha) {
        if (!existeEP("a_APoU_LY_SIT_DETALHE_MATRICULA")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // The post-update call passes the same seven values but reads back only the error slot, so
        // the saved entity is not modified.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_SIT_DETALHE_MATRICULA(?,?,?,?,?,?,?)}")) {
            stmt.setString(1,null);
            stmt.setString(2,entidadeVelha.getSit_detalhe());
            stmt.setString(3,entidadeVelha.getSit_lyceum());
            stmt.setString(4,entidadeVelha.getPadrao());
            stmt.setString(5,entidadeNova.getSit_detalhe());
            stmt.setString(6,entidadeNova.getSit_lyceum());
            stmt.setString(7,entidadeNova.getPadrao());
            stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
    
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
     * Executa um estado de processo PrD - Pre Remocao.
     */
    @Override
    protected String executePrD(Ly_sit_detalhe_matricula entidade) {
        if (!existeEP("a_APrD_LY_SIT_DETALHE_MATRICULA")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // The pre-removal call has the same layout as pre-insertion. Parameters 2 to 4 are in/out,
        // so the procedure can alter the entity object before the removal continues.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_SIT_DETALHE_MATRICULA(?,?,?,?)}")) {
            stmt.setString(1,null);
            stmt.setString(2,entidade.getSit_detalhe());
            stmt.setString(3,entidade.getSit_lyceum());
            stmt.setString(4,entidade.getPadrao());
            stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
    
            stmt.registerOutParameter(2,java.sql.Types.VARCHAR);
    
            stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
    
            stmt.registerOutParameter(4,java.sql.Types.CHAR);
    
            stmt.execute();

            erro = stmt.getString(1);
    
            // These assignments change the in-memory entity object passed in, using the values
            // returned by the procedure.
            entidade.setSit_detalhe(stmt.getString(2));
    
            entidade.setSit_lyceum(stmt.getString(3));
    
            entidade.setPadrao(stmt.getString(4));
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
     * Executa um estado de processo PoD - Pos Remocao.
     */
    @Override
    protected String executePoD(Ly_sit_detalhe_matricula entidade) {
        if (!existeEP("a_APoD_LY_SIT_DETALHE_MATRICULA")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // The post-removal call sends the removed row's values for the procedure's use and
        // registers only the error slot as output.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_SIT_DETALHE_MATRICULA(?,?,?,?)}")) {
            stmt.setString(1,null);
            stmt.setString(2,entidade.getSit_detalhe());
            stmt.setString(3,entidade.getSit_lyceum());
            stmt.setString(4,entidade.getPadrao());
            stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
    
            stmt.execute();

            // The returned message, or null, goes back to the caller in the same way as in the
            // other hooks.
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

}
