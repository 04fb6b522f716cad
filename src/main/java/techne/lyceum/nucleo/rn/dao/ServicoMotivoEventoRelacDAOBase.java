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
import techne.lyceum.nucleo.tabela.Ly_motivo_evento_relac;

/**
 * Classe que representa o servico da classe persistente MotivoEventoRelac.
 * 
 */
public abstract class ServicoMotivoEventoRelacDAOBase extends ServicoDAO<Ly_motivo_evento_relac> {

    /**
     * Obtem o nome da tabela da classe persistente MotivoEventoRelac.
     */

    public String getTabela() {
        return "LY_MOTIVO_EVENTO_RELAC";
    }

    /**
     * Lista de definicao das colunas da Tabela da classe.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        // The column name, type and size describe LY_MOTIVO_EVENTO_RELAC for the framework. The
        // size here is the same limit enforced in validarTamanhoCampos.
        DataMap motivo_evento_relac = new DataMap();
        motivo_evento_relac.put("nomeColuna", "MOTIVO_EVENTO_RELAC");
        motivo_evento_relac.put("tipoColuna", "T_CODIGO");
        motivo_evento_relac.put("tamanhoColuna", 20);

        listaColunas.add(motivo_evento_relac);

        DataMap descricao = new DataMap();
        descricao.put("nomeColuna", "DESCRICAO");
        descricao.put("tipoColuna", "T_ALFALARGE");
        descricao.put("tamanhoColuna", 100);

        listaColunas.add(descricao);

        return listaColunas;
    }

    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_motivo_evento_relac.cadastro.campo.motivo_evento_relac.nao.informado")) {
            // MensagemLyceum.get handing back the key unchanged is taken as "no message defined",
            // so the Portuguese text below is used instead. Every branch of this method follows
            // the same rule.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo motivo_evento_relac não informado.";
            }
        } else if (chave.equals("lyceum.ly_motivo_evento_relac.cadastro.tamanho.campo.motivo_evento_relac.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo motivo_evento_relac não permitido.";
            }
        } else if (chave.equals("lyceum.ly_motivo_evento_relac.cadastro.campo.descricao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo descricao não informado.";
            }
        } else if (chave.equals("lyceum.ly_motivo_evento_relac.cadastro.tamanho.campo.descricao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo descricao não permitido.";
            }
        } else if (chave.equals("lyceum.ly_motivo_evento_relac.cadastro.motivoeventorelac.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "MotivoEventoRelac não cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_motivo_evento_relac.cadastro.motivoeventorelac.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "MotivoEventoRelac já cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_motivo_evento_relac.cadastro.remocao.nao.permitida.existe.motivoeventorelac.associado.a.eventorelac")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe MotivoEventoRelac associado a EventoRelac.";
            }
        } else if (chave.equals("lyceum.ly_motivo_evento_relac.cadastro.alteracao.nao.permitida.existe.motivoeventorelac.associado.a.eventorelac")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe MotivoEventoRelac associado a EventoRelac.";
            }
        } else {
            // Unknown keys are returned as they are, so a misspelt key shows up as the message
            // text itself instead of failing.
            return chave;
        }
    }

    /**
     * Valida se os atributos da entidade estao nulos.
     * 
     * @param entidade a entidade
     * @param validaIdentity indica se o valor do AutoIncremento deve ser validado
     */
    protected void validarNull(Ly_motivo_evento_relac entidade, boolean validaIdentity) {
        // Both null and empty values are rejected, code first. A record with both fields missing
        // reports only the code.
        if (Validacoes.ehNullOuVazio(entidade.getMotivo_evento_relac())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_motivo_evento_relac.cadastro.campo.motivo_evento_relac.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_motivo_evento_relac.cadastro.campo.descricao.nao.informado"));
        }
    }

    /**
     * Valida o tamanho dos campos caracter da entidade.
     * 
     * @param entidade a entidade
     */
    protected void validarTamanhoCampos(Ly_motivo_evento_relac entidade) {
        // The limits 20 and 100 must stay equal to tamanhoColuna in getDefinicaoColunas. For
        // example, a 21-character code is rejected here before reaching the database. A null field
        // passes this check and is left to validarNull.
        if (entidade.getMotivo_evento_relac() != null && entidade.getMotivo_evento_relac().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_motivo_evento_relac.cadastro.tamanho.campo.motivo_evento_relac.nao.permitido"));
        }
        if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_motivo_evento_relac.cadastro.tamanho.campo.descricao.nao.permitido"));
        }
    }

    /**
     * Valida os campos da entidade.
     * 
     * @param entidadeVelha a entidade antes da alteração, não pode ser <code>null</code> para as operações de remoção e alteração.
     * @param entidadeNova a entidade depois da alteração, não pode ser <code>null</code> para as operações de inserção e alteração.
     * @param operacao a operação executada
     */
    @Override
    protected void validarCampos(Ly_motivo_evento_relac entidadeVelha, Ly_motivo_evento_relac entidadeNova, OperacaoDAO operacao) {
        // Removal checks only the old entity and alteration checks both. Any other operation
        // passes without validation.
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);

            // The new entity is checked first, so its errors are reported ahead of those of the
            // old one.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Valida a chave primaria da entidade.
     * 
     * @param entidadeVelha a entidade antes da alteração, não pode ser null para as operações de remoção e alteração.
     * @param entidadeNova a entidade depois da alteração, não pode ser null para as operações de inserção e alteração.
     * @param operacao a operação executada
     */
    @Override
    protected void validarPrimaryKey(Ly_motivo_evento_relac entidadeVelha, Ly_motivo_evento_relac entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // On removal a null key counts as "not registered", so nothing is deleted without a
            // known key.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_motivo_evento_relac.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_motivo_evento_relac.cadastro.motivoeventorelac.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On alteration and insertion a null key skips the lookup and passes. Only a key that
            // is present is checked against the table.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_motivo_evento_relac.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_motivo_evento_relac.cadastro.motivoeventorelac.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // Insertion is the opposite case: a key that already exists is refused.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_motivo_evento_relac.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_motivo_evento_relac.cadastro.motivoeventorelac.ja.cadastrado"));
            }
        }
    }

    /**
     * Valida se existe referencia na classe associada EventoRelac para MotivoEventoRelac.
     * 
     * @param entidadeVelha a entidade antes da alteração, não pode ser <code>null</code> para as operações de remoção e alteração.
     * @param entidadeNova a entidade depois da alteração, não pode ser <code>null</code> para as operações de inserção e alteração.
     * @param operacao a operação executada
     */
    protected void validarReferenceFkLyEventoRelacMotivo(Ly_motivo_evento_relac entidadeVelha, Ly_motivo_evento_relac entidadeNova, OperacaoDAO operacao) {
        // Only removal looks for rows in LY_EVENTO_RELAC. An alteration passes here even when the
        // code is referenced there, so the "alteracao" message is never produced by this method.
        if (operacao == OperacaoDAO.REMOCAO) {
            // SELECT DISTINCT 1 only tests existence; any matching row blocks the removal. The
            // code is bound as a named parameter, not concatenated into the query.
            String query = " SELECT DISTINCT 1 FROM LY_EVENTO_RELAC WHERE  LY_EVENTO_RELAC.MOTIVO_EVENTO_RELAC = :motivo_evento_relac ";

            Map<String, Object> params = new HashMap<String, Object>();

            // The lookup uses the old entity's code, which is the row being removed.
            params.put("motivo_evento_relac", entidadeVelha.getMotivo_evento_relac());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is built from the operation text in lower case. It matches the "remocao"
                // entry in getErrorMessage only while OperacaoDAO.REMOCAO prints as its constant
                // name. Any other text falls through to the last branch there and the raw key
                // becomes the message.
                throw new LyceumException(getErrorMessage("lyceum.ly_motivo_evento_relac.cadastro." + operacao.toString().toLowerCase()
                        + ".nao.permitida.existe.motivoeventorelac.associado.a.eventorelac"));
            }
        }
    }

    /**
     * Valida todas referencias para a entidade.
     * 
     * @param entidadeVelha a entidade antes da alteração, não pode ser <code>null</code> para as operações de remoção e alteração.
     * @param entidadeNova a entidade depois da alteração, não pode ser <code>null</code> para as operações de inserção e alteração.
     * @param operacao a operação executada
     */
    @Override
    protected void validarReferencias(Ly_motivo_evento_relac entidadeVelha, Ly_motivo_evento_relac entidadeNova, OperacaoDAO operacao) {
        /* Validacao de referencia da classe EventoRelac para MotivoEventoRelac */

        validarReferenceFkLyEventoRelacMotivo(entidadeVelha, entidadeNova, operacao);

    }

    /**
     * Executa o a_APrI_LY_MOTIVO_EVENTO_RELAC da entidade.
     */
    @Override
    protected String executePrI(Ly_motivo_evento_relac entidade) {
        // When the procedure is not installed, the call is skipped. The method returns null and
        // leaves the entity untouched.
        if (!existeEP("a_APrI_LY_MOTIVO_EVENTO_RELAC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_MOTIVO_EVENTO_RELAC(?,?,?)}")) {
            // register the type of the out param:
            stmt.setString(1, null);
            stmt.setString(2, entidade.getMotivo_evento_relac());
            stmt.setString(3, entidade.getDescricao());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The entity is overwritten with whatever the procedure hands back, even when an error
            // text was also returned or an output came back null.
            entidade.setMotivo_evento_relac(stmt.getString(2));
            entidade.setDescricao(stmt.getString(3));
            return erro;
        } catch (SQLException e) {
            // The split follows the comments below: codes above 50000 are errors raised by the
            // procedure, the rest come from the database. Either way only the message text goes
            // into TechneApplicationException, and the SQLException is not chained.
            if (e.getErrorCode() > 50000) {
                // EP levantado erro aplicacao
                throw new TechneApplicationException(e.getMessage());
            } else {
                // EP levantado erro base dados
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Executa o a_APoI_LY_MOTIVO_EVENTO_RELAC da entidade.
     */
    @Override
    protected String executePoI(Ly_motivo_evento_relac entidade) {
        if (!existeEP("a_APoI_LY_MOTIVO_EVENTO_RELAC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_MOTIVO_EVENTO_RELAC(?,?,?)}")) {
            // register the type of the out param:
            stmt.setString(1, null);
            stmt.setString(2, entidade.getMotivo_evento_relac());
            stmt.setString(3, entidade.getDescricao());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                // EP levantado erro aplicacao
                throw new TechneApplicationException(e.getMessage());
            } else {
                // EP levantado erro base dados
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Executa o a_APrU_LY_MOTIVO_EVENTO_RELAC da entidade.
     */
    @Override
    protected String executePrU(Ly_motivo_evento_relac entidadeNova, Ly_motivo_evento_relac entidadeVelha) {
        if (!existeEP("a_APrU_LY_MOTIVO_EVENTO_RELAC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_MOTIVO_EVENTO_RELAC(?,?,?,?,?)}")) {
            // register the type of the out param:
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getMotivo_evento_relac());
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setString(4, entidadeNova.getMotivo_evento_relac());
            stmt.setString(5, entidadeNova.getDescricao());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The new entity takes the procedure's values for both fields, replacing what the
            // caller set.
            entidadeNova.setMotivo_evento_relac(stmt.getString(4));
            entidadeNova.setDescricao(stmt.getString(5));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                // EP levantado erro aplicacao
                throw new TechneApplicationException(e.getMessage());
            } else {
                // EP levantado erro base dados
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Executa o a_APoU_LY_MOTIVO_EVENTO_RELAC da entidade.
     */
    @Override
    protected String executePoU(Ly_motivo_evento_relac entidadeNova, Ly_motivo_evento_relac entidadeVelha) {
        if (!existeEP("a_APoU_LY_MOTIVO_EVENTO_RELAC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_MOTIVO_EVENTO_RELAC(?,?,?,?,?)}")) {
            // register the type of the out param:
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getMotivo_evento_relac());
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setString(4, entidadeNova.getMotivo_evento_relac());
            stmt.setString(5, entidadeNova.getDescricao());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                // EP levantado erro aplicacao
                throw new TechneApplicationException(e.getMessage());
            } else {
                // EP levantado erro base dados
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Executa o a_APrD_LY_MOTIVO_EVENTO_RELAC da entidade.
     */
    @Override
    protected String executePrD(Ly_motivo_evento_relac entidade) {
        if (!existeEP("a_APrD_LY_MOTIVO_EVENTO_RELAC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_MOTIVO_EVENTO_RELAC(?,?,?)}")) {
            // register the type of the out param:
            stmt.setString(1, null);
            stmt.setString(2, entidade.getMotivo_evento_relac());
            stmt.setString(3, entidade.getDescricao());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidade.setMotivo_evento_relac(stmt.getString(2));
            entidade.setDescricao(stmt.getString(3));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                // EP levantado erro aplicacao
                throw new TechneApplicationException(e.getMessage());
            } else {
                // EP levantado erro base dados
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Executa o a_APoD_LY_MOTIVO_EVENTO_RELAC da entidade.
     */
    @Override
    protected String executePoD(Ly_motivo_evento_relac entidade) {
        if (!existeEP("a_APoD_LY_MOTIVO_EVENTO_RELAC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_MOTIVO_EVENTO_RELAC(?,?,?)}")) {
            // register the type of the out param:
            stmt.setString(1, null);
            stmt.setString(2, entidade.getMotivo_evento_relac());
            stmt.setString(3, entidade.getDescricao());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                // EP levantado erro aplicacao
                throw new TechneApplicationException(e.getMessage());
            } else {
                // EP levantado erro base dados
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

}
