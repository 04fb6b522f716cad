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
import techne.lyceum.nucleo.tabela.Ly_grupo_conceito;

/**
 * Classe de Regra de Negócio denominada GrupoConceito.
 * 
 */
public abstract class ServicoGrupoConceitoDAOBase extends
        ServicoDAO<Ly_grupo_conceito> {

    /**
     * Especifica uma tabela padrão do modelo de persistência denominado.
     * 
     * @return nome da tabela
     */
    public String getTabela() {
        return "LY_GRUPO_CONCEITO";
    }

    /**
     * Especifica o conjunto de colunas existentes no modelo de persistência da
     * entidade denominada.
     * 
     * @return uma coleção de colunas do objeto persistência
     */
    public List<DataMap> getDefinicaoColunas() {
        // The sizes here, 20 for GRUPO and 100 for DESCRICAO, must stay equal to the limits
        // enforced in validarTamanhoCampos.
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap grupo = new DataMap();
        grupo.put("nomeColuna", "GRUPO");
        grupo.put("tipoColuna", "T_CODIGO");
        grupo.put("tamanhoColuna", 20);
        listaColunas.add(grupo);
        DataMap descricao = new DataMap();
        descricao.put("nomeColuna", "DESCRICAO");
        descricao.put("tipoColuna", "T_ALFALARGE");
        descricao.put("tamanhoColuna", 100);
        listaColunas.add(descricao);
        return listaColunas;
    }

    /**
     * Obtém a mensagem do erro dado seu código identificador.
     * 
     * @param chave
     *            do erro
     * @return mensagem do erro
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_grupo_conceito.cadastro.campo.grupo.nao.informado")) {
            // When MensagemLyceum.get returns the key unchanged, no external text exists for it,
            // so the built-in Portuguese message is used. Any other result replaces the built-in
            // text.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo grupo não informado.";
        } else if (chave.equals("lyceum.ly_grupo_conceito.cadastro.tamanho.campo.grupo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo grupo não permitido.";
        } else if (chave.equals("lyceum.ly_grupo_conceito.cadastro.campo.descricao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo descricao não informado.";
        } else if (chave.equals("lyceum.ly_grupo_conceito.cadastro.tamanho.campo.descricao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo descricao não permitido.";
        } else if (chave.equals("lyceum.ly_grupo_conceito.cadastro.grupoconceito.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "GrupoConceito não cadastrado.";
        } else if (chave.equals("lyceum.ly_grupo_conceito.cadastro.grupoconceito.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "GrupoConceito já cadastrado.";
        } else if (chave.equals("lyceum.ly_grupo_conceito.cadastro.remocao.nao.permitida.existe.grupoconceito.associado.a.conceito")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Remoção não permitida: existe GrupoConceito associado a Conceito.";
        } else if (chave.equals("lyceum.ly_grupo_conceito.cadastro.alteracao.nao.permitida.existe.grupoconceito.associado.a.conceito")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Alteração não permitida: existe GrupoConceito associado a Conceito.";
        } else if (chave.equals("lyceum.ly_grupo_conceito.cadastro.remocao.nao.permitida.existe.grupoconceito.associado.a.disciplina")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Remoção não permitida: existe GrupoConceito associado a Disciplina.";
        } else if (chave.equals("lyceum.ly_grupo_conceito.cadastro.alteracao.nao.permitida.existe.grupoconceito.associado.a.disciplina")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Alteração não permitida: existe GrupoConceito associado a Disciplina.";
        } else if (chave.equals("lyceum.ly_grupo_conceito.cadastro.remocao.nao.permitida.existe.grupoconceito.associado.a.disciplina")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Remoção não permitida: existe GrupoConceito associado a Disciplina.";
        } else if (chave.equals("lyceum.ly_grupo_conceito.cadastro.alteracao.nao.permitida.existe.grupoconceito.associado.a.disciplina")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Alteração não permitida: existe GrupoConceito associado a Disciplina.";
        } else if (chave.equals("lyceum.ly_grupo_conceito.cadastro.remocao.nao.permitida.existe.grupoconceito.associado.a.relatorioavaliacaodetalhe")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Remoção não permitida: existe GrupoConceito associado a RelatorioAvaliacaoDetalhe.";
        } else if (chave.equals("lyceum.ly_grupo_conceito.cadastro.alteracao.nao.permitida.existe.grupoconceito.associado.a.relatorioavaliacaodetalhe")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Alteração não permitida: existe GrupoConceito associado a RelatorioAvaliacaoDetalhe.";
        }
        // Keys not listed above are returned as they are, so a mistyped key appears as the key
        // text in the exception.
        return chave;
    }

    /**
     * Implementação da verificação de NOT NULL do banco de dados.
     * 
     * @param entidade
     *            a ser validada
     * @param validaIdentity
     *            se comparar IDENTITY
     */
    protected void validarNull(Ly_grupo_conceito entidade, 
            boolean validaIdentity) {

        // Grupo is checked before descricao, so when both are missing only the grupo message is
        // raised.
        if (Validacoes.ehNullOuVazio(entidade.getGrupo())) {
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_grupo_conceito.cadastro.campo.grupo.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_grupo_conceito.cadastro.campo.descricao.nao.informado"));
        }
    }

    /**
     * Implementação da verificação de tamanho do banco de dados.
     * 
     * @param entidade
     *            a ser validada
     */
    protected void validarTamanhoCampos(Ly_grupo_conceito entidade) {

        // Null fields pass this check and are left to validarNull. The else-if reports only the
        // first field over its limit. A 21-character grupo fails with the grupo message even when
        // descricao is also too long, and exactly 20 characters passes.
        if ((entidade.getGrupo() != null) && (entidade.getGrupo().length() > 20)) {
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_grupo_conceito.cadastro.tamanho.campo.grupo.nao.permitido"));
        } else if ((entidade.getDescricao() != null) && (entidade.getDescricao().length() > 100)) {
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_grupo_conceito.cadastro.tamanho.campo.descricao.nao.permitido"));
        }
    }

    /**
     * Sobrecarga do método para implementar validações de NOT NULL e
     * validações do tamanho determinado em DML de criação de tabelas(ou além do
     * limite possível para o tipo do objeto do Java) antes de executar a
     * consulta.
     * 
     * @param entidadeVelha
     *            objeto inicial para a comparação
     * @param entidadeNova
     *            objeto com dados atuais
     * @param operacao
     *            operação evidenciada pelo servicoTemplateDAO
     * @see ServicoDAO
     */
    @Override
    protected void validarCampos(Ly_grupo_conceito entidadeVelha,
            Ly_grupo_conceito entidadeNova, OperacaoDAO operacao) {

        // Insertion checks only the new data, removal only the stored data, and alteration checks
        // both, new data first. Any other operation passes with no check.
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
     * Implementação das validações de chave primária do banco de dados.
     * 
     * @param entidadeVelha
     *            objeto inicial para a comparação
     * @param entidadeNova
     *            objeto com dados atuais
     * @param operacao
     *            operação evidenciada pelo servicoTemplateDAO
     * @see ServicoDAO
     */
    @Override
    protected void validarPrimaryKey(Ly_grupo_conceito entidadeVelha,
            Ly_grupo_conceito entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {
            // Removal needs a non-null key that already exists.
            if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_grupo_conceito.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_grupo_conceito.cadastro.grupoconceito.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Alteration looks up the key of the new data, so a key not yet stored fails with the
            // "não cadastrado" message. A null key skips the lookup.
            if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_grupo_conceito.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_grupo_conceito.cadastro.grupoconceito.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // Insertion fails only when a non-null key is already stored. A null key is left for
            // the database to handle.
            if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_grupo_conceito.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_grupo_conceito.cadastro.grupoconceito.ja.cadastrado"));
            }
        }
    }

    /**
     * Impede a remoção do grupo quando existe Conceito associado a ele
     * (LY_CONCEITO.GRUPO).
     * 
     * @param entidadeVelha
     *            objeto inicial para a comparação
     * @param entidadeNova
     *            objeto com dados atuais
     * @param operacao
     *            operação evidenciada pelo ServicoTemplateDAO
     * @see ServicoDAO
     */
    protected void validarReferenceFkLyConceGrupoConLyGrupo(Ly_grupo_conceito entidadeVelha,
                                                           Ly_grupo_conceito entidadeNova,
                                                           OperacaoDAO operacao) {

        // Only removal is checked here. For alteration no query runs, so this method never raises
        // the alteration messages for these references.
        if (operacao == OperacaoDAO.REMOCAO) {
            // DISTINCT 1 only tests whether a row exists. The value bound to :grupo comes from the
            // stored entity, not the new one.
            String query = " SELECT DISTINCT 1 FROM LY_CONCEITO WHERE  LY_CONCEITO.GRUPO = :grupo ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("grupo", entidadeVelha.getGrupo());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The message key is built from the operation name in lower case, and only removal
                // reaches this line. If the resulting key is not one listed in getErrorMessage,
                // the raw key itself becomes the exception text.
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_grupo_conceito.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe.grupoconceito.associado.a.conceito"));
            }
        }
    }

    /**
     * Impede a remoção do grupo quando existe Disciplina associada a ele
     * (LY_DISCIPLINA.GRUPO_MEDIA).
     * 
     * @param entidadeVelha
     *            objeto inicial para a comparação
     * @param entidadeNova
     *            objeto com dados atuais
     * @param operacao
     *            operação evidenciada pelo ServicoTemplateDAO
     * @see ServicoDAO
     */
    protected void validarReferenceFkLyDisciConceitoMedia(Ly_grupo_conceito entidadeVelha,
                                                           Ly_grupo_conceito entidadeNova,
                                                           OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {
            // This is the same test against LY_DISCIPLINA.GRUPO_MEDIA. It shares the disciplina
            // message with the GRUPO_NOTA check, so the message does not say which column holds
            // the reference.
            String query = " SELECT DISTINCT 1 FROM LY_DISCIPLINA WHERE  LY_DISCIPLINA.GRUPO_MEDIA = :grupo ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("grupo", entidadeVelha.getGrupo());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_grupo_conceito.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe.grupoconceito.associado.a.disciplina"));
            }
        }
    }

    /**
     * Impede a remoção do grupo quando existe Disciplina associada a ele
     * (LY_DISCIPLINA.GRUPO_NOTA).
     * 
     * @param entidadeVelha
     *            objeto inicial para a comparação
     * @param entidadeNova
     *            objeto com dados atuais
     * @param operacao
     *            operação evidenciada pelo ServicoTemplateDAO
     * @see ServicoDAO
     */
    protected void validarReferenceFkLyDisciConceitoProva(Ly_grupo_conceito entidadeVelha,
                                                           Ly_grupo_conceito entidadeNova,
                                                           OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_DISCIPLINA WHERE  LY_DISCIPLINA.GRUPO_NOTA = :grupo ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("grupo", entidadeVelha.getGrupo());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_grupo_conceito.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe.grupoconceito.associado.a.disciplina"));
            }
        }
    }

    /**
     * Impede a remoção do grupo quando existe RelatorioAvaliacaoDetalhe
     * associado a ele (LY_RELATORIO_AVALIACAO_DETALHE.GRUPO_CONCEITO).
     * 
     * @param entidadeVelha
     *            objeto inicial para a comparação
     * @param entidadeNova
     *            objeto com dados atuais
     * @param operacao
     *            operação evidenciada pelo ServicoTemplateDAO
     * @see ServicoDAO
     */
    protected void validarReferenceFkRelatAvalDetConceito(Ly_grupo_conceito entidadeVelha,
                                                           Ly_grupo_conceito entidadeNova,
                                                           OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {
            // The same existence test against LY_RELATORIO_AVALIACAO_DETALHE.GRUPO_CONCEITO, keyed
            // by the stored grupo.
            String query = " SELECT DISTINCT 1 FROM LY_RELATORIO_AVALIACAO_DETALHE WHERE  LY_RELATORIO_AVALIACAO_DETALHE.GRUPO_CONCEITO = :grupo ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("grupo", entidadeVelha.getGrupo());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_grupo_conceito.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe.grupoconceito.associado.a.relatorioavaliacaodetalhe"));
            }
        }
    }

    /**
     * Especifica o tipo de referência aplicada ao objeto do modelo de
     * persistência. As operações possíveis são: INSERÇÂO, REMOÇÃO e ALTERAÇÂO
     * de registros do objeto.
     * 
     * @param entidadeVelha
     *            entidade alterada para validações
     * @param entidadeNova
     *            entidade a ser populada com dados atuais
     * @param operacao
     *            operação evidenciada pelo ServicoTemplateDAO
     * @see ServicoDAO
     */
    @Override
    protected void validarReferencias(Ly_grupo_conceito entidadeVelha,
            Ly_grupo_conceito entidadeNova, OperacaoDAO operacao) {

        // This order decides which message is shown when several tables reference the grupo:
        // Conceito first, then the two Disciplina columns, then RelatorioAvaliacaoDetalhe. The
        // first match throws and skips the rest.
        validarReferenceFkLyConceGrupoConLyGrupo(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyDisciConceitoMedia(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyDisciConceitoProva(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkRelatAvalDetConceito(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Sobrecarga do método para validar tipo de operação antes de executar o
     * prInsert.
     * 
     * @param entidade
     *            dados de inserção para ativar a procedure
     * @return erro se houver
     */
    @Override
    protected String executePrI(Ly_grupo_conceito entidade) {

        // When the procedure does not exist, this returns null rather than the empty string and
        // never touches the connection. When it runs, the result is whatever the procedure left in
        // parameter 1.
        if (!existeEP("a_APrI_LY_GRUPO_CONCEITO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_GRUPO_CONCEITO(?,?,?)}")) {
            // Every parameter is also registered as output. Position 1 starts as null and carries
            // back the procedure's error text. Positions 2 and 3 let the procedure rewrite grupo
            // and descricao before the insert goes on, and the entity takes those values.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getGrupo());
            stmt.setString(3, entidade.getDescricao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.execute();
            // getString gives null when the procedure leaves the error output as SQL NULL, so a
            // null result does not tell whether the procedure ran.
            erro = stmt.getString(1);
            // Substituindo os valores antigos pelos retornados
            entidade.setGrupo(stmt.getString(2));
            entidade.setDescricao(stmt.getString(3));
        } catch (SQLException e) {
            // Any SQLException leaves as TechneApplicationException carrying only the driver
            // message. If execute fails, the entity keeps its original values because the
            // write-back comes after it.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Sobrecarga do método para validar tipo de operação antes de executar o
     * poInsert.
     * 
     * @param entidade
     *            dados de inserção para ativar a procedure
     * @return erro se houver
     */
    @Override
    protected String executePoI(Ly_grupo_conceito entidade) {

        if (!existeEP("a_APoI_LY_GRUPO_CONCEITO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_GRUPO_CONCEITO(?,?,?)}")) {
            // Only position 1 is registered as output, so the post-insert procedure can report an
            // error but cannot change the entity.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getGrupo());
            stmt.setString(3, entidade.getDescricao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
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
     * Sobrecarga do método para validar tipo de operação antes de executar o
     * prUpdate.
     * 
     * @param entidadeNova
     *            dados novos de alteração para ativar a procedure
     * @param entidadeVelha
     *            dados antigos de alteração para ativar a procedure
     * @return erro se houver
     */
    @Override
    protected String executePrU(Ly_grupo_conceito entidadeNova, Ly_grupo_conceito entidadeVelha) {

        if (!existeEP("a_APrU_LY_GRUPO_CONCEITO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_GRUPO_CONCEITO(?,?,?,?,?)}")) {
            // The old values at 2 and 3 are input only. The new values at 4 and 5 are also
            // outputs, so the procedure can rewrite the data to be stored, and entidadeNova picks
            // up what it returns.
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getGrupo());
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setString(4, entidadeNova.getGrupo());
            stmt.setString(5, entidadeNova.getDescricao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Substituindo os valores antigos pelos retornados
            entidadeNova.setGrupo(stmt.getString(4));
            entidadeNova.setDescricao(stmt.getString(5));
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
     * Sobrecarga do método para validar tipo de operação antes de executar o
     * poUpdate.
     * 
     * @param entidadeNova
     *            dados novos de alteração para ativar a procedure
     * @param entidadeVelha
     *            dados antigos de alteração para ativar a procedure
     * @return erro se houver
     */
    @Override
    protected String executePoU(Ly_grupo_conceito entidadeNova, Ly_grupo_conceito entidadeVelha) {

        if (!existeEP("a_APoU_LY_GRUPO_CONCEITO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_GRUPO_CONCEITO(?,?,?,?,?)}")) {
            // Only position 1 is an output, so the post-update procedure can report an error but
            // cannot change either entity.
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getGrupo());
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setString(4, entidadeNova.getGrupo());
            stmt.setString(5, entidadeNova.getDescricao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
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
     * Sobrecarga do método para validar tipo de operação antes de executar o
     * prdelete.
     * 
     * @param entidade
     *            dados de remoção para ativar a procedure
     * @return erro se houver
     */
    @Override
    protected String executePrD(Ly_grupo_conceito entidade) {

        if (!existeEP("a_APrD_LY_GRUPO_CONCEITO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_GRUPO_CONCEITO(?,?,?)}")) {
            // Like the pre-insert call, positions 2 and 3 are outputs, so the pre-delete procedure
            // can replace grupo and descricao on the entity.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getGrupo());
            stmt.setString(3, entidade.getDescricao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Substituindo os valores antigos pelos retornados
            entidade.setGrupo(stmt.getString(2));
            entidade.setDescricao(stmt.getString(3));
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
     * Sobrecarga do método para validar tipo de operação antes de executar o
     * poDelete.
     * 
     * @param entidade
     *            dados de remoção para ativar a procedure
     * @return erro se houver
     */
    @Override
    protected String executePoD(Ly_grupo_conceito entidade) {

        if (!existeEP("a_APoD_LY_GRUPO_CONCEITO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_GRUPO_CONCEITO(?,?,?)}")) {
            // Only position 1 is an output, so the post-delete procedure can report an error but
            // cannot change the entity.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getGrupo());
            stmt.setString(3, entidade.getDescricao());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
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
