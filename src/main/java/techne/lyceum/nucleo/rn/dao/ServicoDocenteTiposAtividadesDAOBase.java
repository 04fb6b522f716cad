/*
 * Persistence service base for table LY_DOCENTE_TIPOS_ATIVIDADES, whose rows have a short numeric
 * code, a description, a one-character availability flag and an optional group. It declares the
 * column layout, resolves message keys to localized or fallback Portuguese texts, and validates
 * entities per operation: required fields, field lengths, primary key existence, and whether rows
 * in two dependent tables still reference the code. Every failed validation throws LyceumException
 * with text from getErrorMessage. The execute hooks call optional database procedures before and
 * after insert, update and delete; each is skipped when existeEP reports the procedure missing,
 * and the "pre" variants copy the procedure's output values back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_docente_tipos_atividades;

/**
 * Abstract, so the table-specific rules here are used through a concrete subclass; the entity type
 * is fixed to Ly_docente_tipos_atividades through the ServicoDAO generic parameter.
 */
public abstract class ServicoDocenteTiposAtividadesDAOBase extends ServicoDAO<Ly_docente_tipos_atividades> {


    public String getTabela() {
        return "LY_DOCENTE_TIPOS_ATIVIDADES";
    }

    /**
     * Builds a new list on each call, one map per column with keys nomeColuna, tipoColuna and
     * tamanhoColuna, in the order code, description, availability flag, group. The sizes 3, 100, 1
     * and 20 are the same limits enforced by validarTamanhoCampos, so a change to one should be
     * mirrored in the other.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap codativ_docen = new DataMap();
        codativ_docen.put("nomeColuna", "CODATIV_DOCEN");
        codativ_docen.put("tipoColuna", "T_NUMERO_PEQUENO");
        codativ_docen.put("tamanhoColuna", 3);
        listaColunas.add(codativ_docen);
        DataMap descricao = new DataMap();
        descricao.put("nomeColuna", "DESCRICAO");
        descricao.put("tipoColuna", "T_NOME_LONGO");
        descricao.put("tamanhoColuna", 100);
        listaColunas.add(descricao);
        DataMap disponivel = new DataMap();
        disponivel.put("nomeColuna", "DISPONIVEL");
        disponivel.put("tipoColuna", "T_SIMNAO");
        disponivel.put("tamanhoColuna", 1);
        listaColunas.add(disponivel);
        DataMap grupo = new DataMap();
        grupo.put("nomeColuna", "GRUPO");
        grupo.put("tipoColuna", "T_CODIGO");
        grupo.put("tamanhoColuna", 20);
        listaColunas.add(grupo);
        return listaColunas;
    }

    /**
     * Resolves each known key through MensagemLyceum, and falls back to a fixed Portuguese text
     * when the lookup gives back the key itself. Keys it does not recognize are returned
     * unchanged, so callers then see the raw key as the message. A null key fails with
     * NullPointerException at the first chave.equals call.
     */
    public String getErrorMessage(String chave) {
        //Validação de campos null
        if (chave.equals("lyceum.ly_docente_tipos_atividades.cadastro.campo.codativ_docen.nao.informado")) {
            // A lookup result equal to the key is treated as "no translation registered"; any
            // other result is returned. The lookup is performed a second time to produce the
            // return value.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo codativ_docen não informado.";
        }
        //Validação de tamanho de campos
        if (chave.equals("lyceum.ly_docente_tipos_atividades.cadastro.tamanho.campo.codativ_docen.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo codativ_docen não permitido.";
        }
        //Validação de campos null
        if (chave.equals("lyceum.ly_docente_tipos_atividades.cadastro.campo.descricao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo descricao não informado.";
        }
        //Validação de tamanho de campos
        if (chave.equals("lyceum.ly_docente_tipos_atividades.cadastro.tamanho.campo.descricao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo descricao não permitido.";
        }
        //Validação de campos null
        if (chave.equals("lyceum.ly_docente_tipos_atividades.cadastro.campo.disponivel.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo disponivel não informado.";
        }
        //Validação de tamanho de campos
        if (chave.equals("lyceum.ly_docente_tipos_atividades.cadastro.tamanho.campo.disponivel.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo disponivel não permitido.";
        }
        //Validação de tamanho de campos
        if (chave.equals("lyceum.ly_docente_tipos_atividades.cadastro.tamanho.campo.grupo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo grupo não permitido.";
        }
        //Validação de primary key
        if (chave.equals("lyceum.ly_docente_tipos_atividades.cadastro.docentetiposatividades.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "DocenteTiposAtividades não cadastrado.";
        }

        //Validação de primary key duplicada
        if (chave.equals("lyceum.ly_docente_tipos_atividades.cadastro.docentetiposatividades.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "DocenteTiposAtividades já cadastrado.";
        }

        //Validação de referencia órfã
        if (chave.equals("lyceum.ly_docente_tipos_atividades.cadastro.remocao.nao.permitida.existe.docentetiposatividades.associado.a.docentedisponparam")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe DocenteTiposAtividades associado a DocenteDisponParam.";
        }

        //Validação de referencia órfã
        if (chave.equals("lyceum.ly_docente_tipos_atividades.cadastro.alteracao.nao.permitida.existe.docentetiposatividades.associado.a.docentedisponparam")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe DocenteTiposAtividades associado a DocenteDisponParam.";
        }

        //Validação de referencia órfã
        if (chave.equals("lyceum.ly_docente_tipos_atividades.cadastro.remocao.nao.permitida.existe.docentetiposatividades.associado.a.docenteatividadeshorarios")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe DocenteTiposAtividades associado a DocenteAtividadesHorarios.";
        }

        //Validação de referencia órfã
        if (chave.equals("lyceum.ly_docente_tipos_atividades.cadastro.alteracao.nao.permitida.existe.docentetiposatividades.associado.a.docenteatividadeshorarios")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe DocenteTiposAtividades associado a DocenteAtividadesHorarios.";
        }

        return chave;
    }

    
    /**
     * Checks required fields in a fixed order (code, description, flag) and throws on the first
     * missing one. The code is checked only when validaIdentity is true, so an insert may arrive
     * without a code. The group column is never checked here, which makes it optional.
     */
    protected void validarNull(Ly_docente_tipos_atividades entidade, boolean validaIdentity) {
        //  Colunas Identity   
        if (Validacoes.ehNullOuVazio(entidade.getCodativ_docen())&&validaIdentity) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_tipos_atividades.cadastro.campo.codativ_docen.nao.informado"));
        }
                
        //  Demais Colunas.   
        if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_tipos_atividades.cadastro.campo.descricao.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getDisponivel())) {
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_tipos_atividades.cadastro.campo.disponivel.nao.informado"));
        }
        
    }
    
    /**
     * Null fields are skipped here, because requiredness belongs to validarNull. The code is
     * measured by the digits of its text form. For example, 999 passes and 1000 (four characters)
     * fails; -12 is three characters and passes, while -100 is four and fails. A description of
     * 101 characters fails.
     */
    protected void validarTamanhoCampos(Ly_docente_tipos_atividades entidade) {
        //  Colunas Identity   
        if (entidade.getCodativ_docen() != null && entidade.getCodativ_docen().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_tipos_atividades.cadastro.tamanho.campo.codativ_docen.nao.permitido"));
        }
        //  Demais Colunas.   
        if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_tipos_atividades.cadastro.tamanho.campo.descricao.nao.permitido"));
        }
        if (entidade.getDisponivel() != null && entidade.getDisponivel().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_tipos_atividades.cadastro.tamanho.campo.disponivel.nao.permitido"));
        }
        if (entidade.getGrupo() != null && entidade.getGrupo().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_tipos_atividades.cadastro.tamanho.campo.grupo.nao.permitido"));
        }
        
    }
    
    /**
     * Chooses which entity to check. An insert checks only the new entity, without requiring the
     * code. A removal checks the old entity, code included. An update checks the new entity and
     * then the old, both with the code required. Any other operation value is not validated.
     */
    @Override
    protected void validarCampos(Ly_docente_tipos_atividades entidadeVelha, Ly_docente_tipos_atividades entidadeNova, OperacaoDAO operacao) {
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
     * A removal requires the old entity's key to be non-null and present in the repository. An
     * update checks the new key only when it is non-null, so a null key passes this step. An
     * insert is not checked here.
     */
    @Override
    protected void validarPrimaryKey(Ly_docente_tipos_atividades entidadeVelha, Ly_docente_tipos_atividades entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_docente_tipos_atividades.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_tipos_atividades.cadastro.docentetiposatividades.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            if ((entidadeNova.getPK() != null) && !getRepositorio().existePK(entidadeNova.getPK(), Ly_docente_tipos_atividades.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_tipos_atividades.cadastro.docentetiposatividades.nao.cadastrado"));
            }
        }
    }
    
    
    /**
     * Runs only on removal. It asks whether any LY_DOCENTE_DISPON_PARAM row still carries the old
     * code, and throws if so. The named parameter :codativ_docen is bound from the map entry with
     * the same name. SELECT DISTINCT 1 yields at most one row, so this is only an existence test.
     */
    protected void validarReferenceFkDocDispParTipoativ(Ly_docente_tipos_atividades entidadeVelha, Ly_docente_tipos_atividades entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1"
                          +" FROM LY_DOCENTE_DISPON_PARAM"
                          +" WHERE  LY_DOCENTE_DISPON_PARAM.CODATIV_DOCEN = :codativ_docen ";
            Map<String, Object> params = new HashMap<>();
            params.put("codativ_docen",entidadeVelha.getCodativ_docen());
            // The message key is built from the operation text, and it resolves to its fallback
            // text only if that text lowercases to remocao, which matches a key in
            // getErrorMessage.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_tipos_atividades.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.docentetiposatividades.associado.a.docentedisponparam"));
            }
        } 
    }
    
    /**
     * Same existence test as the previous method, against LY_DOCENTE_ATIVIDADES_HORARIOS. It also
     * runs only on removal, with the old entity's code.
     */
    protected void validarReferenceFkLyDocenCodativDocen(Ly_docente_tipos_atividades entidadeVelha, Ly_docente_tipos_atividades entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1"
                          +" FROM LY_DOCENTE_ATIVIDADES_HORARIOS"
                          +" WHERE  LY_DOCENTE_ATIVIDADES_HORARIOS.CODATIV_DOCEN = :codativ_docen ";
            Map<String, Object> params = new HashMap<>();
            params.put("codativ_docen",entidadeVelha.getCodativ_docen());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_tipos_atividades.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.docentetiposatividades.associado.a.docenteatividadeshorarios"));
            }
        } 
    }

    /**
     * Runs the two reference checks in order. Because each one throws on failure, a conflict in
     * LY_DOCENTE_DISPON_PARAM is reported before LY_DOCENTE_ATIVIDADES_HORARIOS is queried.
     */
    @Override
    protected void validarReferencias(Ly_docente_tipos_atividades entidadeVelha, Ly_docente_tipos_atividades entidadeNova, OperacaoDAO operacao) {
            validarReferenceFkDocDispParTipoativ(entidadeVelha, entidadeNova, operacao);
            validarReferenceFkLyDocenCodativDocen(entidadeVelha, entidadeNova, operacao);
        }

      @Override
    protected String executePrI(Ly_docente_tipos_atividades entidade) {
        // When the procedure is not present, the method returns null and leaves the entity
        // untouched, so the operation continues without this hook.
        if (!existeEP("a_APrI_LY_DOCENTE_TIPOS_ATIVIDADES")) {
            return null;
        }
        // Only the statement is closed by the try-with-resources block; the connection obtained
        // from the repository is not closed here and stays with its owner.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Parameter 1 carries the error text back. Parameters 2 to 5 are the columns in table
        // order, and all five are registered as in-out so the procedure can change the values
        // before the row is inserted.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DOCENTE_TIPOS_ATIVIDADES(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // The short code is widened to BigDecimal to match the NUMERIC out type registered for
            // this slot; a null code is sent as SQL NULL.
            stmt.setBigDecimal(2, entidade.getCodativ_docen()!=null?new BigDecimal(entidade.getCodativ_docen().shortValue()):null);
            stmt.setString(3, entidade.getDescricao());
            stmt.setString(4, entidade.getDisponivel());
            stmt.setString(5, entidade.getGrupo());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.CHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The procedure's output replaces every field of the entity. JDBC getShort yields 0
            // when the out value is SQL NULL, so in that case the code becomes 0, not null.
            entidade.setCodativ_docen(stmt.getShort(2));
            entidade.setDescricao(stmt.getString(3));
            entidade.setDisponivel(stmt.getString(4));
            entidade.setGrupo(stmt.getString(5));
            // The result is whatever the procedure left in parameter 1, which is null if it never
            // set it.
            return erro;
        } catch (SQLException e) {
            // Both branches wrap the driver message in TechneApplicationException, so callers get
            // the same exception type whatever the vendor error code is.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Post-insert hook: it passes the same five values, but only parameter 1 is registered as
     * output, so nothing is copied back into the entity.
     */
    @Override
    protected String executePoI(Ly_docente_tipos_atividades entidade) {
        if (!existeEP("a_APoI_LY_DOCENTE_TIPOS_ATIVIDADES")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DOCENTE_TIPOS_ATIVIDADES(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getCodativ_docen()!=null?new BigDecimal(entidade.getCodativ_docen().shortValue()):null);
            stmt.setString(3, entidade.getDescricao());
            stmt.setString(4, entidade.getDisponivel());
            stmt.setString(5, entidade.getGrupo());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }


    /**
     * Nine parameters: 1 is the error output, 2 to 5 carry the old values as input only, and 6 to
     * 9 carry the new values in-out. The method signature takes the new entity first, but the call
     * binds the old values first, so any edit must keep that order.
     */
    @Override
    protected String executePrU(Ly_docente_tipos_atividades entidadeNova, Ly_docente_tipos_atividades entidadeVelha) {
        if (!existeEP("a_APrU_LY_DOCENTE_TIPOS_ATIVIDADES")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DOCENTE_TIPOS_ATIVIDADES(?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getCodativ_docen()!=null?new BigDecimal(entidadeVelha.getCodativ_docen().shortValue()):null);
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setString(4, entidadeVelha.getDisponivel());
            stmt.setString(5, entidadeVelha.getGrupo());
            stmt.setBigDecimal(6, entidadeNova.getCodativ_docen()!=null?new BigDecimal(entidadeNova.getCodativ_docen().shortValue()):null);
            stmt.setString(7, entidadeNova.getDescricao());
            stmt.setString(8, entidadeNova.getDisponivel());
            stmt.setString(9, entidadeNova.getGrupo());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.NUMERIC);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.CHAR);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Only the new entity is refreshed from the procedure output; the old entity is never
            // modified.
            entidadeNova.setCodativ_docen(stmt.getShort(6));
            entidadeNova.setDescricao(stmt.getString(7));
            entidadeNova.setDisponivel(stmt.getString(8));
            entidadeNova.setGrupo(stmt.getString(9));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Post-update hook: it uses the same old-then-new layout as the pre-update call, but only the
     * error in parameter 1 is read back.
     */
    @Override
    protected String executePoU(Ly_docente_tipos_atividades entidadeNova, Ly_docente_tipos_atividades entidadeVelha) {
        if (!existeEP("a_APoU_LY_DOCENTE_TIPOS_ATIVIDADES")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DOCENTE_TIPOS_ATIVIDADES(?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getCodativ_docen()!=null?new BigDecimal(entidadeVelha.getCodativ_docen().shortValue()):null);
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setString(4, entidadeVelha.getDisponivel());
            stmt.setString(5, entidadeVelha.getGrupo());
            stmt.setBigDecimal(6, entidadeNova.getCodativ_docen()!=null?new BigDecimal(entidadeNova.getCodativ_docen().shortValue()):null);
            stmt.setString(7, entidadeNova.getDescricao());
            stmt.setString(8, entidadeNova.getDisponivel());
            stmt.setString(9, entidadeNova.getGrupo());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Pre-delete hook: it uses the five-parameter in-out layout of the pre-insert call, so the
     * procedure's output overwrites the fields of the entity about to be removed, and a null code
     * comes back as 0.
     */
    @Override
    protected String executePrD(Ly_docente_tipos_atividades entidade) {
        if (!existeEP("a_APrD_LY_DOCENTE_TIPOS_ATIVIDADES")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DOCENTE_TIPOS_ATIVIDADES(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getCodativ_docen()!=null?new BigDecimal(entidade.getCodativ_docen().shortValue()):null);
            stmt.setString(3, entidade.getDescricao());
            stmt.setString(4, entidade.getDisponivel());
            stmt.setString(5, entidade.getGrupo());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.CHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidade.setCodativ_docen(stmt.getShort(2));
            entidade.setDescricao(stmt.getString(3));
            entidade.setDisponivel(stmt.getString(4));
            entidade.setGrupo(stmt.getString(5));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Post-delete hook: it passes the deleted row's values and reads back only the error text in
     * parameter 1.
     */
    @Override
    protected String executePoD(Ly_docente_tipos_atividades entidade) {
        if (!existeEP("a_APoD_LY_DOCENTE_TIPOS_ATIVIDADES")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DOCENTE_TIPOS_ATIVIDADES(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getCodativ_docen()!=null?new BigDecimal(entidade.getCodativ_docen().shortValue()):null);
            stmt.setString(3, entidade.getDescricao());
            stmt.setString(4, entidade.getDisponivel());
            stmt.setString(5, entidade.getGrupo());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

 }
