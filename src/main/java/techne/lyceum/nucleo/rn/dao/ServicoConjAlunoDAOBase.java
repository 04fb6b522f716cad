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
import techne.lyceum.nucleo.tabela.Ly_conj_aluno;

/**
 * Base DAO for LY_CONJ_ALUNO, whose two columns CONJ_ALUNO and ALUNO are code strings of at most
 * 20 characters. It supplies the column definitions, message lookup, validations and optional
 * stored-procedure hooks.
 */
public abstract class ServicoConjAlunoDAOBase extends ServicoDAO<Ly_conj_aluno> {

    public String getTabela() { return "LY_CONJ_ALUNO"; }

    @SuppressWarnings("Duplicates")
    public List<DataMap> getDefinicaoColunas() {

        //Atributo (nomeColuna, tipoColuna, tamanhoColuna)

        List<DataMap> listaColunas = new ArrayList<>();
        // Each map describes one column by name, type and size. The size of 20 must stay equal to
        // the limit checked in validarTamanhoCampos.
        DataMap conj_aluno = new DataMap();
        conj_aluno.put("nomeColuna", "CONJ_ALUNO");
        conj_aluno.put("tipoColuna", "T_CODIGO");
        conj_aluno.put("tamanhoColuna",20);
        listaColunas.add(conj_aluno);
        DataMap aluno = new DataMap();
        aluno.put("nomeColuna", "ALUNO");
        aluno.put("tipoColuna", "T_CODIGO");
        aluno.put("tamanhoColuna",20);
        listaColunas.add(aluno);
        return listaColunas;
    }

    /**
     * Retorna a mensagem apropriada para o erro informado (codMsg).
     * Em seguida, efetua o tratamento da mensagem para usar a resources
     * de possivel internacionalização.
     *
     * Caso o erro não seja programado, o erro retornado é o próprio código
     * do erro, que pode ser avaliado via teste.
     *
     * @param codMsg codigo (resources) da mensagem de erro a ser tratada
     * @return mensagem de erro apropriada
     */
    @SuppressWarnings("Duplicates")
    public String getErrorMessage(String codMsg) {
        if (codMsg.equals("lyceum.ly_conj_aluno.cadastro.campo.conj_aluno.nao.informado")) {
            // A resource text is used only when the lookup returns something other than the key
            // itself. Otherwise the fixed Portuguese text below is the fallback.
            if (!codMsg.equals(MensagemLyceum.get(codMsg))) {
                return MensagemLyceum.get(codMsg);
            }
            return "Campo conj_aluno não informado.";
        }
        if (codMsg.equals("lyceum.ly_conj_aluno.cadastro.tamanho.campo.conj_aluno.nao.permitido")) {
            if (!codMsg.equals(MensagemLyceum.get(codMsg))) {
                return MensagemLyceum.get(codMsg);
            }
            return "Tamanho do campo conj_aluno não permitido.";
        }
        if (codMsg.equals("lyceum.ly_conj_aluno.cadastro.campo.aluno.nao.informado")) {
            if (!codMsg.equals(MensagemLyceum.get(codMsg))) {
                return MensagemLyceum.get(codMsg);
            }
            return "Campo aluno não informado.";
        }
        if (codMsg.equals("lyceum.ly_conj_aluno.cadastro.tamanho.campo.aluno.nao.permitido")) {
            if (!codMsg.equals(MensagemLyceum.get(codMsg))) {
                return MensagemLyceum.get(codMsg);
            }
            return "Tamanho do campo aluno não permitido.";
        }
        if (codMsg.equals("lyceum.ly_conj_aluno.cadastro.conjaluno.nao.cadastrado")) {
            if (!codMsg.equals(MensagemLyceum.get(codMsg))) {
                return MensagemLyceum.get(codMsg);
            }
            return "ConjAluno não cadastrado.";
        }
        if (codMsg.equals("lyceum.ly_conj_aluno.cadastro.conjaluno.ja.cadastrado")) {
            if (!codMsg.equals(MensagemLyceum.get(codMsg))) {
                return MensagemLyceum.get(codMsg);
            }
            return "ConjAluno já cadastrado.";
        }
        if (codMsg.equals("lyceum.ly_conj_aluno.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.conjaluno")) {
            if (!codMsg.equals(MensagemLyceum.get(codMsg))) {
                return MensagemLyceum.get(codMsg);
            }
            return "Inserção não permitida: não existe Aluno associado a ConjAluno.";
        }
        if (codMsg.equals("lyceum.ly_conj_aluno.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.conjaluno")) {
            if (!codMsg.equals(MensagemLyceum.get(codMsg))) {
                return MensagemLyceum.get(codMsg);
            }
            return "Alteração não permitida: não existe Aluno associado a ConjAluno.";
        }
        if (codMsg.equals("lyceum.ly_conj_aluno.cadastro.insercao.nao.permitida.nao.existe.defconjaluno.associado.a.conjaluno")) {
            if (!codMsg.equals(MensagemLyceum.get(codMsg))) {
                return MensagemLyceum.get(codMsg);
            }
            return "Inserção não permitida: não existe DefConjAluno associado a ConjAluno.";
        }
        if (codMsg.equals("lyceum.ly_conj_aluno.cadastro.alteracao.nao.permitida.nao.existe.defconjaluno.associado.a.conjaluno")) {
            if (!codMsg.equals(MensagemLyceum.get(codMsg))) {
                return MensagemLyceum.get(codMsg);
            }
            return "Alteração não permitida: não existe DefConjAluno associado a ConjAluno.";
        }
        // Unknown codes come back unchanged, so callers and tests can compare against the key
        // itself.
        return codMsg;
    }

    /**
     * Efetua as validações de null em uma entidade pré existente.
     * Campos permitidos nulos *nunca* devem ser checkados aqui.
     *
     * @param entidade entidade a ser avaliada
     * @param validaIdentity quando true valida campos identity como null
     */
    @SuppressWarnings("Duplicates")
    protected void validarNull(Ly_conj_aluno entidade, boolean validaIdentity) {
        // A null or empty CONJ_ALUNO is rejected before ALUNO is looked at, so when both are
        // missing only the CONJ_ALUNO message is raised.
        if (Validacoes.ehNullOuVazio(entidade.getConj_aluno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_conj_aluno.cadastro.campo.conj_aluno.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_conj_aluno.cadastro.campo.aluno.nao.informado"));
        }
    }

    /**
     * Efetua as validações de tamanho de campo em uma entidade pré existente.
     * Todos os campos devem ser checkados.
     *
     * @param entidade entidade a ser avaliada
     */
    protected void validarTamanhoCampos(Ly_conj_aluno entidade) {
        /* Validações de tamanho dos campos. */
        if (entidade.getConj_aluno() != null && entidade.getConj_aluno().length() > 20){
            throw new LyceumException(getErrorMessage("lyceum.ly_conj_aluno.cadastro.tamanho.campo.conj_aluno.nao.permitido"));
        }
        if (entidade.getAluno() != null && entidade.getAluno().length() > 20){
            throw new LyceumException(getErrorMessage("lyceum.ly_conj_aluno.cadastro.tamanho.campo.aluno.nao.permitido"));
        }
    }

    /**
     * Efetua as validações de campos em uma entidade pré existente.
     *
     * @param entidadeVelha entidade sob processamento sem modificações (persistida)
     * @param entidadeNova entidade sob processamento com modificações (uncommitted)
     * @param operacao a operação SQL sendo aplicada (insercao, alteracao ou remocao)
     */
    @Override
    protected void validarCampos(Ly_conj_aluno entidadeVelha, Ly_conj_aluno entidadeNova, OperacaoDAO operacao) {
        // Insert checks only the new entity, delete only the old one, and update checks both, new
        // first. Any other operation is not validated.
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova,false);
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
     * Efetua as validações de chave primária em uma entidade pré existente.
     *
     * @param entidadeVelha entidade sob processamento sem modificações (persistida)
     * @param entidadeNova entidade sob processamento com modificações (uncommitted)
     * @param operacao a operação SQL sendo aplicada (insercao, alteracao ou remocao)
     */
    @Override
    protected void validarPrimaryKey(Ly_conj_aluno entidadeVelha, Ly_conj_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // On delete, the old entity must have a primary key and that key must exist in the
            // repository.
            if (!(entidadeVelha.getPK() != null && getRepositorio().existePK(entidadeVelha.getPK(), Ly_conj_aluno.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_conj_aluno.cadastro.conjaluno.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On update, a null primary key passes. A non-null key must already exist, otherwise
            // the "nao.cadastrado" message is raised.
            if (!(entidadeNova.getPK() == null || getRepositorio().existePK(entidadeNova.getPK(), Ly_conj_aluno.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_conj_aluno.cadastro.conjaluno.nao.cadastrado"));
            }
        } else {
            if (operacao == OperacaoDAO.INSERCAO) {
                // On insert, a null primary key passes. A non-null key that already exists raises
                // "ja.cadastrado".
                if (!(entidadeNova.getPK() == null) && getRepositorio().existePK(entidadeNova.getPK(), Ly_conj_aluno.class)) {
                    throw new LyceumException(getErrorMessage("lyceum.ly_conj_aluno.cadastro.conjaluno.ja.cadastrado"));
                }
            }
        }
    }

    protected void validarForeignKeyFkLyConjAlunoConLyAluno(Ly_conj_aluno entidadeVelha, Ly_conj_aluno entidadeNova, OperacaoDAO operacao) {
        // Delete is never checked against LY_ALUNO. Only insert and update reach the lookup.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // A null ALUNO skips the lookup against LY_ALUNO.
            if (entidadeNova.getAluno() == null) return;
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAluno().equals(entidadeVelha.getAluno())) return;
            // DISTINCT 1 only tests whether at least one LY_ALUNO row has this code.
            String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = :aluno ";
            Map<String,Object> params = new HashMap<>();
            params.put("aluno",entidadeNova.getAluno());
            if (!getRepositorio().existeRegistroSql(query.toString(),params)) {
                // The message key is built from the lowercased operation text. It only matches a
                // key handled by getErrorMessage when that text is "insercao" or "alteracao",
                // giving for example
                // "lyceum.ly_conj_aluno.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.conjaluno".
                throw new LyceumException(getErrorMessage("lyceum.ly_conj_aluno.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.aluno.associado.a.conjaluno"));
            }
        }
    }

    protected void validarForeignKeyFkLyConjConjAlunLyDefC(Ly_conj_aluno entidadeVelha, Ly_conj_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // A null CONJ_ALUNO skips the lookup against LY_DEF_CONJ_ALUNO.
            if (entidadeNova.getConj_aluno() == null) return;
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getConj_aluno().equals(entidadeVelha.getConj_aluno())) return;
            String query = " SELECT DISTINCT 1 FROM LY_DEF_CONJ_ALUNO WHERE  LY_DEF_CONJ_ALUNO.CONJ_ALUNO = :conj_aluno ";
            Map<String,Object> params = new HashMap<>();
            params.put("conj_aluno",entidadeNova.getConj_aluno());
            if (!getRepositorio().existeRegistroSql(query.toString(),params)) {
                // The key is built the same way as in the ALUNO check. Only the "insercao" and
                // "alteracao" forms have a matching message in getErrorMessage; any other form is
                // returned as the raw key.
                throw new LyceumException(getErrorMessage("lyceum.ly_conj_aluno.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.defconjaluno.associado.a.conjaluno"));
            }
        }
    }

    /**
     * Efetua as validações de chave estrangeira em uma entidade pré existente.
     *
     * @param entidadeVelha entidade sob processamento sem modificações (persistida)
     * @param entidadeNova entidade sob processamento com modificações (uncommitted)
     * @param operacao a operação SQL sendo aplicada (insercao, alteracao ou remocao)
     */
    @Override
    protected void validarForeignKey(Ly_conj_aluno entidadeVelha, Ly_conj_aluno entidadeNova, OperacaoDAO operacao) {
        // ALUNO is checked before CONJ_ALUNO, so when both parents are missing the ALUNO message
        // is the one raised.
        validarForeignKeyFkLyConjAlunoConLyAluno( entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyConjConjAlunLyDefC( entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Executa procedure PrI (Pre/Insert).
     * <b>Não fazer commit</b>
     *
     * @param entidade entidade
     * @return erro em caso de falha, null em sucesso
     * @throws TechneApplicationException em caso de falha na execução
     */
    @Override
    protected String executePrI(Ly_conj_aluno entidade) {
        // The procedure is optional. When it does not exist, the method returns null, which
        // callers treat the same as success.
        if (!existeEP("a_APrI_LY_CONJ_ALUNO")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONJ_ALUNO(?,?,?)}")) {
            // Parameter 1 carries the error text out and is sent as null. Parameters 2 and 3 are
            // in/out, so the procedure can rewrite CONJ_ALUNO and ALUNO on the entity before it is
            // inserted.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getConj_aluno());
            stmt.setString(3, entidade.getAluno());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.execute();
            // Whatever the procedure leaves in parameter 1 is returned. A null here also means
            // success, per the contract above.
            erro = stmt.getString(1);
            entidade.setConj_aluno(stmt.getString(2));
            entidade.setAluno(stmt.getString(3));
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Executa procedure PoI (Post/Insert).
     * <b>Não fazer commit</b>
     *
     * @param entidade entidade
     * @return erro em caso de falha, null em sucesso
     * @throws TechneApplicationException em caso de falha na execução
     */
    @Override
    protected String executePoI(Ly_conj_aluno entidade) {
        if (!existeEP("a_APoI_LY_CONJ_ALUNO")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONJ_ALUNO(?,?,?)}")) {
            // Only parameter 1 is registered as output here. The entity's fields are never changed
            // by this post-insert procedure.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getConj_aluno());
            stmt.setString(3, entidade.getAluno());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Executa procedure PrU (Pre/Update).
     * <b>Não fazer commit</b>
     *
     * @param entidadeNova entidade com atributos modificados
     * @param entidadeVelha entidade sem modificações
     * @return erro em caso de falha, null em sucesso
     * @throws TechneApplicationException em caso de falha na execução
     */
    @Override
    protected String executePrU(Ly_conj_aluno entidadeNova, Ly_conj_aluno entidadeVelha) {
        // Without the pre-update procedure, the method returns null and entidadeNova keeps its
        // values.
        if (!existeEP("a_APrU_LY_CONJ_ALUNO")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONJ_ALUNO(?,?,?,?,?)}")) {
            // Parameter 1 is the error output. Parameters 2 and 3 pass the old values as input
            // only, while 4 and 5 pass the new values and are read back into entidadeNova. Keep
            // this order in step with the procedure's signature.
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getConj_aluno());
            stmt.setString(3, entidadeVelha.getAluno());
            stmt.setString(4, entidadeNova.getConj_aluno());
            stmt.setString(5, entidadeNova.getAluno());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidadeNova.setConj_aluno(stmt.getString(4));
            entidadeNova.setAluno(stmt.getString(5));
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Executa procedure PoU (Post/Update).
     * <b>Não fazer commit</b>
     *
     * @param entidadeNova entidade com atributos modificados
     * @param entidadeVelha entidade sem modificações
     * @return erro em caso de falha, null em sucesso
     * @throws TechneApplicationException em caso de falha na execução
     */
    @Override
    protected String executePoU(Ly_conj_aluno entidadeNova, Ly_conj_aluno entidadeVelha) {
        if (!existeEP("a_APoU_LY_CONJ_ALUNO")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONJ_ALUNO(?,?,?,?,?)}")) {
            // The post-update call registers only parameter 1 as output, so neither entity is
            // changed.
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getConj_aluno());
            stmt.setString(3, entidadeVelha.getAluno());
            stmt.setString(4, entidadeNova.getConj_aluno());
            stmt.setString(5, entidadeNova.getAluno());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Executa procedure PrD (Pre/Delete).
     * <b>Não fazer commit</b>
     *
     * @param entidade entidade
     * @return erro em caso de falha, null em sucesso
     * @throws TechneApplicationException em caso de falha na execução
     */
    @Override
    protected String executePrD(Ly_conj_aluno entidade) {
        if (!existeEP("a_APrD_LY_CONJ_ALUNO")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONJ_ALUNO(?,?,?)}")) {
            // As in the pre-insert call, parameters 2 and 3 are in/out. The values read back
            // replace the entity's fields before the delete.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getConj_aluno());
            stmt.setString(3, entidade.getAluno());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidade.setConj_aluno(stmt.getString(2));
            entidade.setAluno(stmt.getString(3));
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Executa procedure PoD (Post/Delete).
     * <b>Não fazer commit</b>
     *
     * @param entidade entidade
     * @return erro em caso de falha, null em sucesso
     * @throws TechneApplicationException em caso de falha na execução
     */
    @Override
    protected String executePoD(Ly_conj_aluno entidade) {
        if (!existeEP("a_APoD_LY_CONJ_ALUNO")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONJ_ALUNO(?,?,?)}")) {
            // Only parameter 1 is read back, so the entity is not changed after the delete.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getConj_aluno());
            stmt.setString(3, entidade.getAluno());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

}
