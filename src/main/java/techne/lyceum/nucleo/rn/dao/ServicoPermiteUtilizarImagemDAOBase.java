/*
 * Validates and persists rows of LY_PERMITE_UTILIZAR_IMAGEM as an abstract specialization of
 * ServicoDAO. Each row links a PESSOA number to a required DT_INI date and an optional DT_FIM
 * date. The class gives the base class the table name and column definitions. Its overridden hooks
 * check required fields, field size, primary-key existence and the PESSOA reference into
 * LY_PESSOA, and throw LyceumException with text resolved by getErrorMessage. Six wrappers call
 * optional database procedures named after the table, and each returns null when its procedure is
 * absent, otherwise the error string the procedure leaves in its first parameter. The PrI, PrU and
 * PrD wrappers read their row parameters back into an entity, so those procedures can change the
 * entity's values, while the PoI, PoU and PoD wrappers only return the error string.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_permite_utilizar_imagem;

/**
 *  Essa classe representa a base para acesso a dados do serviço
 */
public abstract class ServicoPermiteUtilizarImagemDAOBase extends ServicoDAO<Ly_permite_utilizar_imagem> {

    /**
     * Recupera o nome da tabela do banco de dados para o dao.
     *
     * @return String nome da Tabela do BD
     */
    public String getTabela() {

        // The same name is the suffix of every procedure called below, so renaming the table means
        // changing those call strings too.
        return "LY_PERMITE_UTILIZAR_IMAGEM";

    }

    /**
     * Recuperar o Nome da Coluna, tipo e tamanho da mesma para armazenar no BD.
     *
     * @return DataMap contém a definição de cada coluna da tabela do banco de dados
     */
    public List<DataMap> getDefinicaoColunas() {

        // One DataMap per column holds its name, type code and size, in the order PESSOA, DT_INI,
        // DT_FIM, which is also the order the procedure calls use for their row parameters.
        List<DataMap> listaColunas = new ArrayList<>();

        DataMap pessoa = new DataMap();
        pessoa.put("nomeColuna", "PESSOA");
        pessoa.put("tipoColuna", "T_NUMERO");
        // Size 10 is the same limit that validarTamanhoCampos enforces on the text form of PESSOA.
        pessoa.put("tamanhoColuna", 10);
        listaColunas.add(pessoa);
        DataMap dt_ini = new DataMap();
        dt_ini.put("nomeColuna", "DT_INI");
        dt_ini.put("tipoColuna", "T_DATA");
        // Both date columns declare size 23.
        dt_ini.put("tamanhoColuna", 23);
        listaColunas.add(dt_ini);
        DataMap dt_fim = new DataMap();
        dt_fim.put("nomeColuna", "DT_FIM");
        dt_fim.put("tipoColuna", "T_DATA");
        dt_fim.put("tamanhoColuna", 23);
        listaColunas.add(dt_fim);

        return listaColunas;
    }

    /**
     * Resolves a message key in two steps. A known key is looked up in MensagemLyceum, and when
     * the lookup returns the key itself the hard-coded Portuguese text is used instead; any other
     * key comes back unchanged. For example, the ja.cadastrado key with no bundle entry gives
     * "PermiteUtilizarImagem já cadastrado.". chave must not be null, since every test calls
     * chave.equals on it.
     */
    public String getErrorMessage(String chave) {

        if (chave.equals("lyceum.ly_permite_utilizar_imagem.cadastro.campo.pessoa.nao.informado")) {
            // On a hit, MensagemLyceum.get runs twice: once to compare its result with the key and
            // once to return it.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo pessoa não informado.";
            }
        }
        if (chave.equals("lyceum.ly_permite_utilizar_imagem.cadastro.tamanho.campo.pessoa.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo pessoa não permitido.";
            }
        }
        if (chave.equals("lyceum.ly_permite_utilizar_imagem.cadastro.campo.dt_ini.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo dt_ini não informado.";
            }
        }
        if (chave.equals("lyceum.ly_permite_utilizar_imagem.cadastro.permiteutilizarimagem.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "PermiteUtilizarImagem não cadastrado.";
            }
        }
        if (chave.equals("lyceum.ly_permite_utilizar_imagem.cadastro.permiteutilizarimagem.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "PermiteUtilizarImagem já cadastrado.";
            }
        }
        // This key and the next are never passed literally. validarForeignKeyFkLyPermUtImgLyPessoa
        // builds them from the operation's text.
        if (chave.equals("lyceum.ly_permite_utilizar_imagem.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.permiteutilizarimagem")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe Pessoa associado a PermiteUtilizarImagem.";
            }
        }
        if (chave.equals("lyceum.ly_permite_utilizar_imagem.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.permiteutilizarimagem")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe Pessoa associado a PermiteUtilizarImagem.";
            }
        }

        // Unknown keys fall through and are returned as the message itself. This includes a
        // foreign-key key built from an operation whose lowercased text is neither insercao nor
        // alteracao.
        return chave;
    }

    /**
     * Valida se os campos obrigatórios da entidade foram informados.
     *
     * @param entidade
     * @param validaIdentity
     */
    protected void validarNull(Ly_permite_utilizar_imagem entidade, boolean validaIdentity) {

        // Only PESSOA and DT_INI are mandatory, and DT_FIM may be null. A missing PESSOA is
        // reported before a missing DT_INI, and what counts as empty is decided by
        // Validacoes.ehNullOuVazio.
        if (Validacoes.ehNullOuVazio(entidade.getPessoa())) {
            throw new LyceumException(this.getErrorMessage(
                    "lyceum.ly_permite_utilizar_imagem.cadastro.campo.pessoa.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getDt_ini())) {
            throw new LyceumException(this.getErrorMessage(
                    "lyceum.ly_permite_utilizar_imagem.cadastro.campo.dt_ini.nao.informado"));
        }

    }

    /**
     * Verifica se o tamanho (length) dos atributos está dentro do tamanho máximo definido para esses atributos
     * no banco de dados.
     *
     * @param entidade
     */
    protected void validarTamanhoCampos(Ly_permite_utilizar_imagem entidade) {

        // Measures the toString text of the number. So 9999999999 (10 characters) passes and
        // 10000000000 (11) is rejected, and a minus sign also counts toward the 10. A null PESSOA
        // is skipped here because validarNull rejects it.
        if (entidade.getPessoa() != null && entidade.getPessoa().toString().length() > 10) {
            throw new LyceumException(this.getErrorMessage(
                    "lyceum.ly_permite_utilizar_imagem.cadastro.tamanho.campo.pessoa.nao.permitido"));
        }

    }

    /**
     * Valida o preenchimento e o tamanho dos campos das entidades envolvidas na operação.
     *
     * @param entidadeVelha
     * @param entidadeNova
     * @param operacao
     */
    @Override
    protected void validarCampos(Ly_permite_utilizar_imagem entidadeVelha, Ly_permite_utilizar_imagem entidadeNova, OperacaoDAO operacao) {

        // Insertion checks only the new row and removal only the old row. Alteration checks both,
        // new row first, so a fault in the new row is the one reported when both are bad. Any
        // other operation value passes with no check.
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // Removal applies the same required-field rules to the stored row, so an old row
            // lacking PESSOA or DT_INI is rejected here.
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
     * Verifica se a chave primária da entidade existe ou se não é duplicada, conforme a operação.
     *
     * @param entidadeVelha
     * @param entidadeNova
     * @param operacao
     */
    @Override
    protected void validarPrimaryKey(Ly_permite_utilizar_imagem entidadeVelha, Ly_permite_utilizar_imagem entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {
            // A null PK counts as not found, and the short-circuit keeps existePK from being
            // called with null.
            if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_permite_utilizar_imagem.class)) {
                throw new LyceumException(this.getErrorMessage(
                        "lyceum.ly_permite_utilizar_imagem.cadastro.permiteutilizarimagem.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On alteration, a null PK skips the lookup and passes, while a non-null PK must
            // already exist.
            if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_permite_utilizar_imagem.class)) {
                throw new LyceumException(this.getErrorMessage(
                        "lyceum.ly_permite_utilizar_imagem.cadastro.permiteutilizarimagem.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // On insertion the rule flips: a non-null PK that already exists is rejected as a
            // duplicate, and a null PK passes.
            if (entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_permite_utilizar_imagem.class)) {
                throw new LyceumException(this.getErrorMessage(
                        "lyceum.ly_permite_utilizar_imagem.cadastro.permiteutilizarimagem.ja.cadastrado"));
            }
        }

    }

    /**
     * Verifica se a pessoa informada existe na tabela LY_PESSOA.
     *
     * @param entidadeVelha
     * @param entidadeNova
     * @param operacao
     */
    protected void validarForeignKeyFkLyPermUtImgLyPessoa(Ly_permite_utilizar_imagem entidadeVelha, Ly_permite_utilizar_imagem entidadeNova, OperacaoDAO operacao) {

        // Only insertion and alteration check the reference, so removal never queries LY_PESSOA.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // A null PESSOA passes here because validarNull is where a missing value is rejected.
            if (entidadeNova.getPessoa() == null) {
                return;
            }
            // On alteration, an unchanged PESSOA skips the query. With old 123 and new 123 no
            // query runs, but with new 456 LY_PESSOA must hold 456. entidadeVelha is dereferenced
            // only on this branch, so it must be non-null for alterations.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPessoa().equals(entidadeVelha.getPessoa())) {
                return;
            }
            // existeRegistroSql fills :pessoa from the map below, and the query only tests whether
            // at least one matching row exists.
            String query = " SELECT DISTINCT 1 FROM LY_PESSOA WHERE  LY_PESSOA.PESSOA = :pessoa ";
            Map<String, Object> params = new HashMap<>();
            params.put("pessoa", entidadeNova.getPessoa());
            if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is built as a fixed prefix, then the lowercased operation text, then a
                // fixed suffix. When that text is "insercao" or "alteracao" it matches one of the
                // two keys getErrorMessage knows; otherwise the raw key becomes the message.
                throw new LyceumException(this.getErrorMessage(
                        new StringBuilder("lyceum.ly_permite_utilizar_imagem.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.pessoa.associado.a.permiteutilizarimagem").toString()));
            }
        }
    }

    /**
     * Verifica se as chaves estrangeiras estão validadas em outras tabelas.
     *
     * @param entidadeVelha
     * @param entidadeNova
     * @param operacao
     */
    @Override
    protected void validarForeignKey(Ly_permite_utilizar_imagem entidadeVelha, Ly_permite_utilizar_imagem entidadeNova, OperacaoDAO operacao) {

        // Only the LY_PESSOA reference is checked. Another reference would need its own method
        // like the one above, called from here.
        this.validarForeignKeyFkLyPermUtImgLyPessoa(entidadeVelha, entidadeNova, operacao);

    }

    /**
     * <p>
     * Método correspondente a proc apri da tabela</p>
     *
     * @param entidade seta os atributos usados pela proc no statement
     * @return erro da proc
     */
    @Override
    protected String executePrI(Ly_permite_utilizar_imagem entidade) {
        // existeEP decides whether the procedure is present. When it is absent, the method returns
        // null before touching the connection, so there is no procedure error.
        if (!this.existeEP("a_APrI_LY_PERMITE_UTILIZAR_IMAGEM")) {
            return null;
        }
        // The connection comes from the repository, and the try block closes only the statement,
        // leaving the connection open.
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APrI_LY_PERMITE_UTILIZAR_IMAGEM(?,?,?,?)}")) {

            // Parameter 1 carries the procedure's error text; it is sent as null and registered
            // below as a VARCHAR output.
            stmt.setString(1, null);

            // PESSOA
            if (entidade.getPessoa() != null) {
                // PESSOA is sent as a BigDecimal built from its long value, matching the NUMERIC
                // type registered for parameter 2.
                stmt.setBigDecimal(2, new BigDecimal(entidade.getPessoa().longValue()));
            } else {
                stmt.setBigDecimal(2, null);
            }

            // DT_INI
            if (entidade.getDt_ini() != null) {
                // The date's millisecond value is carried over unchanged into java.sql.Timestamp.
                stmt.setTimestamp(3, new java.sql.Timestamp(entidade.getDt_ini().getTime()));
            } else {
                // A missing date is sent as SQL NULL, and DT_FIM below follows the same pattern.
                stmt.setDate(3, null);
            }

            // DT_FIM
            if (entidade.getDt_fim() != null) {
                stmt.setTimestamp(4, new java.sql.Timestamp(entidade.getDt_fim().getTime()));
            } else {
                stmt.setDate(4, null);
            }

            // Registering parameters 2 to 4 as outputs makes them in/out parameters, so the
            // procedure can hand back changed PESSOA and date values that are copied into the
            // entity after execute.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
            stmt.execute();

            // The error text is returned exactly as the procedure left it, possibly null, and this
            // method does not throw on it.
            erro = stmt.getString(1);

            // getLong yields 0 when the output is SQL NULL, so the entity then holds 0 instead of
            // null, while a null timestamp stays null.
            entidade.setPessoa(stmt.getLong(2));
            entidade.setDt_ini(stmt.getTimestamp(3));
            entidade.setDt_fim(stmt.getTimestamp(4));

            return erro;
        } catch (SQLException e) {
            // Any SQLException is rethrown as TechneApplicationException carrying the driver's
            // message, whatever its error code.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * <p>
     * Método correspondente a proc apoi da tabela</p>
     *
     * @param entidade seta os atributos usados pela proc no statement
     * @return erro da proc
     */
    @Override
    protected String executePoI(Ly_permite_utilizar_imagem entidade) {
        // Same parameter layout as executePrI, but only parameter 1 is registered as an output, so
        // this call never changes the entity.
        if (!this.existeEP("a_APoI_LY_PERMITE_UTILIZAR_IMAGEM")) {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APoI_LY_PERMITE_UTILIZAR_IMAGEM(?,?,?,?)}")) {

            stmt.setString(1, null);

            // PESSOA
            if (entidade.getPessoa() != null) {
                stmt.setBigDecimal(2, new BigDecimal(entidade.getPessoa().longValue()));
            } else {
                stmt.setBigDecimal(2, null);
            }

            // DT_INI
            if (entidade.getDt_ini() != null) {
                stmt.setTimestamp(3, new java.sql.Timestamp(entidade.getDt_ini().getTime()));
            } else {
                stmt.setDate(3, null);
            }

            // DT_FIM
            if (entidade.getDt_fim() != null) {
                stmt.setTimestamp(4, new java.sql.Timestamp(entidade.getDt_fim().getTime()));
            } else {
                stmt.setDate(4, null);
            }

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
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
     * <p>
     * Método correspondente a proc apru da tabela</p>
     *
     * @param entidadeNova atributos setados no java associados as colunas da proc
     * @param entidadeVelha atributos do resgistro velho associados as colunas da proc
     * @return erro da proc
     */
    @Override
    protected String executePrU(Ly_permite_utilizar_imagem entidadeNova, Ly_permite_utilizar_imagem entidadeVelha) {
        // The signature takes the new row first, but the procedure receives the old row in
        // parameters 2 to 4 and the new row in parameters 5 to 7.
        if (!this.existeEP("a_APrU_LY_PERMITE_UTILIZAR_IMAGEM")) {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APrU_LY_PERMITE_UTILIZAR_IMAGEM(?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);

            // PESSOA
            if (entidadeVelha.getPessoa() != null) {
                // Parameters 2 to 4 carry the old row as input only and are never registered as
                // outputs.
                stmt.setBigDecimal(2, new BigDecimal(entidadeVelha.getPessoa().longValue()));
            } else {
                stmt.setBigDecimal(2, null);
            }

            // DT_INI
            if (entidadeVelha.getDt_ini() != null) {
                stmt.setTimestamp(3, new java.sql.Timestamp(entidadeVelha.getDt_ini().getTime()));
            } else {
                stmt.setDate(3, null);
            }

            // DT_FIM
            if (entidadeVelha.getDt_fim() != null) {
                stmt.setTimestamp(4, new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()));
            } else {
                stmt.setDate(4, null);
            }

            // PESSOA
            if (entidadeNova.getPessoa() != null) {
                // Parameters 5 to 7 carry the new row and are the ones registered as in/out below.
                stmt.setBigDecimal(5, new BigDecimal(entidadeNova.getPessoa().longValue()));
            } else {
                stmt.setBigDecimal(5, null);
            }

            // DT_INI
            if (entidadeNova.getDt_ini() != null) {
                stmt.setTimestamp(6, new java.sql.Timestamp(entidadeNova.getDt_ini().getTime()));
            } else {
                stmt.setDate(6, null);
            }

            // DT_FIM
            if (entidadeNova.getDt_fim() != null) {
                stmt.setTimestamp(7, new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()));
            } else {
                stmt.setDate(7, null);
            }

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Only the new-row parameters come back, so the procedure can rewrite entidadeNova but
            // not entidadeVelha.
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
            stmt.execute();

            erro = stmt.getString(1);

            // As in executePrI, a NULL PESSOA output becomes 0 through getLong.
            entidadeNova.setPessoa(stmt.getLong(5));
            entidadeNova.setDt_ini(stmt.getTimestamp(6));
            entidadeNova.setDt_fim(stmt.getTimestamp(7));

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
     * <p>
     * Método correspondente a proc apou da tabela</p>
     *
     * @param entidadeNova atributos setados no java associados as colunas da proc
     * @param entidadeVelha atributos do resgistro velho associados as colunas da proc
     * @return erro da proc
     */
    @Override
    protected String executePoU(Ly_permite_utilizar_imagem entidadeNova, Ly_permite_utilizar_imagem entidadeVelha) {
        // Same seven-parameter layout as executePrU, old row and then new row, but only the error
        // text is read back, so neither entity changes.
        if (!this.existeEP("a_APoU_LY_PERMITE_UTILIZAR_IMAGEM")) {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APoU_LY_PERMITE_UTILIZAR_IMAGEM(?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);

            // PESSOA
            if (entidadeVelha.getPessoa() != null) {
                stmt.setBigDecimal(2, new BigDecimal(entidadeVelha.getPessoa().longValue()));
            } else {
                stmt.setBigDecimal(2, null);
            }

            // DT_INI
            if (entidadeVelha.getDt_ini() != null) {
                stmt.setTimestamp(3, new java.sql.Timestamp(entidadeVelha.getDt_ini().getTime()));
            } else {
                stmt.setDate(3, null);
            }

            // DT_FIM
            if (entidadeVelha.getDt_fim() != null) {
                stmt.setTimestamp(4, new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()));
            } else {
                stmt.setDate(4, null);
            }

            // PESSOA
            if (entidadeNova.getPessoa() != null) {
                stmt.setBigDecimal(5, new BigDecimal(entidadeNova.getPessoa().longValue()));
            } else {
                stmt.setBigDecimal(5, null);
            }

            // DT_INI
            if (entidadeNova.getDt_ini() != null) {
                stmt.setTimestamp(6, new java.sql.Timestamp(entidadeNova.getDt_ini().getTime()));
            } else {
                stmt.setDate(6, null);
            }

            // DT_FIM
            if (entidadeNova.getDt_fim() != null) {
                stmt.setTimestamp(7, new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()));
            } else {
                stmt.setDate(7, null);
            }

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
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
     * <p>
     * Método correspondente a proc aprd da tabela</p>
     *
     * @param entidade seta os atributos usados pela proc no statement
     * @return erro da proc
     */
    @Override
    protected String executePrD(Ly_permite_utilizar_imagem entidade) {
        // Same shape as executePrI: parameters 2 to 4 are in/out and are written back into the
        // entity after the call, even for a removal.
        if (!this.existeEP("a_APrD_LY_PERMITE_UTILIZAR_IMAGEM")) {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APrD_LY_PERMITE_UTILIZAR_IMAGEM(?,?,?,?)}")) {

            stmt.setString(1, null);

            // PESSOA
            if (entidade.getPessoa() != null) {
                stmt.setBigDecimal(2, new BigDecimal(entidade.getPessoa().longValue()));
            } else {
                stmt.setBigDecimal(2, null);
            }

            // DT_INI
            if (entidade.getDt_ini() != null) {
                stmt.setTimestamp(3, new java.sql.Timestamp(entidade.getDt_ini().getTime()));
            } else {
                stmt.setDate(3, null);
            }

            // DT_FIM
            if (entidade.getDt_fim() != null) {
                stmt.setTimestamp(4, new java.sql.Timestamp(entidade.getDt_fim().getTime()));
            } else {
                stmt.setDate(4, null);
            }

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
            stmt.execute();

            erro = stmt.getString(1);

            // The returned values replace the entity's fields, so a procedure that alters or
            // clears them changes what the caller holds afterwards.
            entidade.setPessoa(stmt.getLong(2));
            entidade.setDt_ini(stmt.getTimestamp(3));
            entidade.setDt_fim(stmt.getTimestamp(4));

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
     * <p>
     * Método correspondente a proc apod da tabela</p>
     *
     * @param entidade seta os atributos usados pela proc no statement
     * @return erro da proc
     */
    @Override
    protected String executePoD(Ly_permite_utilizar_imagem entidade) {
        // The removal counterpart of executePoI: the row goes in, only the error string comes out,
        // and the entity is left as it was.
        if (!this.existeEP("a_APoD_LY_PERMITE_UTILIZAR_IMAGEM")) {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APoD_LY_PERMITE_UTILIZAR_IMAGEM(?,?,?,?)}")) {

            stmt.setString(1, null);

            // PESSOA
            if (entidade.getPessoa() != null) {
                stmt.setBigDecimal(2, new BigDecimal(entidade.getPessoa().longValue()));
            } else {
                stmt.setBigDecimal(2, null);
            }

            // DT_INI
            if (entidade.getDt_ini() != null) {
                stmt.setTimestamp(3, new java.sql.Timestamp(entidade.getDt_ini().getTime()));
            } else {
                stmt.setDate(3, null);
            }

            // DT_FIM
            if (entidade.getDt_fim() != null) {
                stmt.setTimestamp(4, new java.sql.Timestamp(entidade.getDt_fim().getTime()));
            } else {
                stmt.setDate(4, null);
            }

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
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
}
