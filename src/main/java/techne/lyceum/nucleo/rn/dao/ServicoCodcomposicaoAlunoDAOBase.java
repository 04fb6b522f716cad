/*
 * Handles data access rules for LY_CODCOMPOSICAO_ALUNO rows: column metadata, message lookup,
 * field and key validation, a check on the referenced teaching unit, and calls to optional stored
 * procedures around insert, update and delete. The validation hooks receive the old entity, the
 * new entity and the operation. Every failed rule throws LyceumException with a text from
 * getErrorMessage, so the first failed rule stops the rest of that hook. Each execute hook runs
 * its procedure only when existeEP reports it present, and returns the procedure's error text from
 * parameter 1. The pre-insert, pre-update and pre-delete hooks also copy the procedure's outputs
 * back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_codcomposicao_aluno;

public abstract class ServicoCodcomposicaoAlunoDAOBase
        extends ServicoDAO<Ly_codcomposicao_aluno> {

    /**
     * The table name is also the suffix of every stored procedure name called below.
     */
    public String getTabela() {
        return "LY_CODCOMPOSICAO_ALUNO";
    }

    /**
     * Builds a fresh list on each call with the six columns in table order. The sizes 20, 2, 1,
     * 20, 3 and 3 are the same limits that validarTamanhoCampos enforces, so a change to a size
     * here needs the matching change there.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        DataMap unidade = new DataMap();
        unidade.put("nomeColuna", "UNIDADE");
        unidade.put("tipoColuna", "T_CODIGO");
        unidade.put("tamanhoColuna", 20);
        listaColunas.add(unidade);

        DataMap ordem = new DataMap();
        ordem.put("nomeColuna", "ORDEM");
        // ORDEM is the only column given the plain "numeric" type; the others use named T_ domain
        // types.
        ordem.put("tipoColuna", "numeric");
        ordem.put("tamanhoColuna", 2);
        listaColunas.add(ordem);

        DataMap tipo = new DataMap();
        tipo.put("nomeColuna", "TIPO");
        tipo.put("tipoColuna", "T_TIPO_COMPOSICAO");
        tipo.put("tamanhoColuna", 1);
        listaColunas.add(tipo);

        DataMap campo = new DataMap();
        campo.put("nomeColuna", "CAMPO");
        campo.put("tipoColuna", "T_CODIGO");
        campo.put("tamanhoColuna", 20);
        listaColunas.add(campo);

        DataMap tamanho = new DataMap();
        tamanho.put("nomeColuna", "TAMANHO");
        tamanho.put("tipoColuna", "T_NUMERO_PEQUENO");
        tamanho.put("tamanhoColuna", 3);
        listaColunas.add(tamanho);

        DataMap posicao_inicial = new DataMap();
        posicao_inicial.put("nomeColuna", "POSICAO_INICIAL");
        posicao_inicial.put("tipoColuna", "T_NUMERO_PEQUENO");
        posicao_inicial.put("tamanhoColuna", 3);
        listaColunas.add(posicao_inicial);

        return listaColunas;
    }

    /**
     * Maps a message key to display text. Each known key first asks MensagemLyceum; a result equal
     * to the key itself means no entry, so the built-in Portuguese text is returned instead.
     */
    public String getErrorMessage(String chave) {

        // Example: if MensagemLyceum.get returns this same key string, the comparison below fails
        // and the method returns "Campo unidade não informado.".
        if (chave.equals("lyceum.ly_codcomposicao_aluno.cadastro.campo.unidade.nao.informado")) {

            // The lookup runs twice on a hit, once to compare and once to return, so both calls
            // must give the same text.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);

            return "Campo unidade n\u00e3o informado.";

        } else if (chave.equals("lyceum.ly_codcomposicao_aluno.cadastro.tamanho.campo.unidade.nao.permitido")) {

            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);

            return "Tamanho do campo unidade n\u00e3o permitido.";

        } else if (chave.equals("lyceum.ly_codcomposicao_aluno.cadastro.campo.ordem.nao.informado")) {

            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);

            return "Campo ordem n\u00e3o informado.";

        } else if (chave.equals("lyceum.ly_codcomposicao_aluno.cadastro.tamanho.campo.ordem.nao.permitido")) {

            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);

            return "Tamanho do campo ordem n\u00e3o permitido.";

        } else if (chave.equals("lyceum.ly_codcomposicao_aluno.cadastro.campo.tipo.nao.informado")) {

            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);

            return "Campo tipo n\u00e3o informado.";

        } else if (chave.equals("lyceum.ly_codcomposicao_aluno.cadastro.tamanho.campo.tipo.nao.permitido")) {

            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);

            return "Tamanho do campo tipo n\u00e3o permitido.";

        } else if (chave.equals("lyceum.ly_codcomposicao_aluno.cadastro.campo.campo.nao.informado")) {

            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);

            return "Campo campo n\u00e3o informado.";

        } else if (chave.equals("lyceum.ly_codcomposicao_aluno.cadastro.tamanho.campo.campo.nao.permitido")) {

            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);

            return "Tamanho do campo campo n\u00e3o permitido.";

        } else if (chave.equals("lyceum.ly_codcomposicao_aluno.cadastro.campo.tamanho.nao.informado")) {

            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);

            return "Campo tamanho n\u00e3o informado.";

        } else if (chave.equals("lyceum.ly_codcomposicao_aluno.cadastro.tamanho.campo.tamanho.nao.permitido")) {

            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);

            return "Tamanho do campo tamanho n\u00e3o permitido.";

        } else if (chave.equals("lyceum.ly_codcomposicao_aluno.cadastro.campo.posicao_inicial.nao.informado")) {

            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);

            return "Campo posicao_inicial n\u00e3o informado.";

        } else if (chave.equals("lyceum.ly_codcomposicao_aluno.cadastro.tamanho.campo.posicao_inicial.nao.permitido")) {

            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);

            return "Tamanho do campo posicao_inicial n\u00e3o permitido.";

        } else if (chave.equals("lyceum.ly_codcomposicao_aluno.cadastro.codcomposicaoaluno.nao.cadastrado")) {

            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);

            return "CodcomposicaoAluno n\u00e3o cadastrado.";

        } else if (chave.equals("lyceum.ly_codcomposicao_aluno.cadastro.codcomposicaoaluno.ja.cadastrado")) {

            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);

            return "CodcomposicaoAluno j\u00e1 cadastrado.";

        } else if (chave.equals("lyceum.ly_codcomposicao_aluno.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.codcomposicaoaluno")) {

            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);

            return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe UnidadeEnsino associado a CodcomposicaoAluno.";

        } else if (chave.equals("lyceum.ly_codcomposicao_aluno.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.codcomposicaoaluno")) {

            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);

            return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe UnidadeEnsino associado a CodcomposicaoAluno.";

        } else {
            // Any unknown key comes back unchanged as the message. A null key throws
            // NullPointerException at the first equals call.
            return chave;
        }

    }

    /**
     * Checks the six columns in table order and throws for the first one that fails
     * Validacoes.ehNullOuVazio, so only one missing field is reported per call.
     */
    protected void validarNull(Ly_codcomposicao_aluno entidade, boolean validaIdentity) {

        if (Validacoes.ehNullOuVazio(entidade.getUnidade())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_aluno.cadastro.campo.unidade.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getOrdem())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_aluno.cadastro.campo.ordem.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getTipo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_aluno.cadastro.campo.tipo.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getCampo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_aluno.cadastro.campo.campo.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getTamanho())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_aluno.cadastro.campo.tamanho.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getPosicao_inicial())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_aluno.cadastro.campo.posicao_inicial.nao.informado"));
        }
    }

    /**
     * Rejects values longer than the column sizes from getDefinicaoColunas. Null fields pass here,
     * because validarNull is the one that rejects them.
     */
    protected void validarTamanhoCampos(Ly_codcomposicao_aluno entidade) {

        if ((entidade.getUnidade() != null) && (entidade.getUnidade().length() > 20)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_aluno.cadastro.tamanho.campo.unidade.nao.permitido"));
        }
        // Numeric fields are measured by the length of their text, so a minus sign counts: ordem
        // 99 gives "99" and passes, while 100 gives "100" and -10 gives "-10", and both fail the
        // limit of 2.
        if ((entidade.getOrdem() != null) && (entidade.getOrdem().toString().length() > 2)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_aluno.cadastro.tamanho.campo.ordem.nao.permitido"));
        }
        if ((entidade.getTipo() != null) && (entidade.getTipo().length() > 1)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_aluno.cadastro.tamanho.campo.tipo.nao.permitido"));
        }
        if ((entidade.getCampo() != null) && (entidade.getCampo().length() > 20)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_aluno.cadastro.tamanho.campo.campo.nao.permitido"));
        }
        // With a limit of 3 characters, tamanho accepts 0 through 999 and -99 through -1; 1000
        // gives "1000" and fails.
        if ((entidade.getTamanho() != null) && (entidade.getTamanho().toString().length() > 3)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_aluno.cadastro.tamanho.campo.tamanho.nao.permitido"));
        }
        if ((entidade.getPosicao_inicial() != null) && (entidade.getPosicao_inicial().toString().length() > 3)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_aluno.cadastro.tamanho.campo.posicao_inicial.nao.permitido"));
        }
    }

    /**
     * Chooses which entity to check from the operation. Any operation other than these three
     * checks nothing.
     */
    @Override
    protected void validarCampos(Ly_codcomposicao_aluno entidadeVelha, Ly_codcomposicao_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            // An insert has no old row, so only the new entity is checked.
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);

        } else if (operacao == OperacaoDAO.REMOCAO) {
            // A removal checks only the row being deleted.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);

        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // An update checks the new entity first, so its errors are reported before those of
            // the old row.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }

    }

    /**
     * Checks the key against the table through getRepositorio().existePK. An unknown operation
     * skips every check.
     */
    @Override
    protected void validarPrimaryKey(Ly_codcomposicao_aluno entidadeVelha, Ly_codcomposicao_aluno entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            // A removal fails when the old entity has no key or when that key is not in the table.
            if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_codcomposicao_aluno.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_aluno.cadastro.codcomposicaoaluno.nao.cadastrado"));
            }

        } else if (operacao == OperacaoDAO.ALTERACAO) {

            // An update with a null new key passes this check; only a non-null key that is absent
            // from the table fails.
            if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_codcomposicao_aluno.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_aluno.cadastro.codcomposicaoaluno.nao.cadastrado"));
            }

        } else if (operacao == OperacaoDAO.INSERCAO) {

            // An insert fails only when the new key is non-null and already present. A null key is
            // left for later steps to handle.
            if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_codcomposicao_aluno.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_aluno.cadastro.codcomposicaoaluno.ja.cadastrado"));
            }

        }

    }

    /**
     * Ensures that the unit on an inserted or updated row exists in LY_UNIDADE_ENSINO. Removals
     * are never checked here.
     */
    protected void validarForeignKeyFkLyCodcomposicaoLyUnidade(Ly_codcomposicao_aluno entidadeVelha, Ly_codcomposicao_aluno entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // A null unit is not looked up. The insert path has already rejected null through
            // validarNull.
            if (entidadeNova.getUnidade() == null) {
                return;
            }

            // unchanged unit on update needs no new check
            if ((operacao == OperacaoDAO.ALTERACAO && entidadeNova.getUnidade().equals(entidadeVelha.getUnidade()))) {
                return;
            }

            // Uses the named parameter :unidade, which is filled from the map below rather than
            // joined into the SQL text.
            String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE  LY_UNIDADE_ENSINO.UNIDADE_ENS = :unidade ";

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("unidade", entidadeNova.getUnidade());

            // A missing unit builds the message key from operacao.toString().toLowerCase(). It
            // only matches a getErrorMessage text when that gives "insercao" or "alteracao"; any
            // other text makes the raw key the message.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_codcomposicao_aluno.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.unidadeensino.associado.a.codcomposicaoaluno"));
            }
        }
    }

    /**
     * The unit reference is the only foreign key checked for this table.
     */
    @Override
    protected void validarForeignKey(Ly_codcomposicao_aluno entidadeVelha, Ly_codcomposicao_aluno entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkLyCodcomposicaoLyUnidade(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Runs the pre-insert procedure and lets it rewrite the entity before the insert. Returns null
     * when the procedure does not exist, otherwise the error text it puts in parameter 1.
     */
    @Override
    protected String executePrI(Ly_codcomposicao_aluno entidade) {

        if (!existeEP("a_APrI_LY_CODCOMPOSICAO_ALUNO")) {
            return null;
        }

        // The connection belongs to the repository and is not closed here; try-with-resources
        // closes only the statement.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CODCOMPOSICAO_ALUNO(?,?,?,?,?,?,?)}")) {



            // Parameter 1 carries only the procedure's error text, so it starts as SQL NULL and is
            // registered as an output below.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getUnidade());
            // Each numeric field is sent as BigDecimal for a NUMERIC parameter, and as SQL NULL
            // when the field is null.
            stmt.setBigDecimal(3, entidade.getOrdem() != null ? new java.math.BigDecimal(entidade.getOrdem()) : null);
            stmt.setString(4, entidade.getTipo());
            stmt.setString(5, entidade.getCampo());
            stmt.setBigDecimal(6, entidade.getTamanho() != null ? new java.math.BigDecimal(entidade.getTamanho()) : null);
            stmt.setBigDecimal(7, entidade.getPosicao_inicial() != null ? new java.math.BigDecimal(entidade.getPosicao_inicial()) : null);

            // Registering parameters 2 to 7 as outputs as well makes them in-out, so the procedure
            // can change every column value.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.CHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.NUMERIC);

            // Outputs can only be read after execute has run.
            stmt.execute();
            erro = stmt.getString(1);

            // The outputs overwrite the entity, so changes made by the procedure are the values
            // that go on to be inserted.
            entidade.setUnidade(stmt.getString(2));
            // Under JDBC, getByte and getShort return 0 for SQL NULL, so a null output for ordem,
            // tamanho or posicao_inicial is stored as 0, not null.
            entidade.setOrdem(stmt.getByte(3));
            entidade.setTipo(stmt.getString(4));
            entidade.setCampo(stmt.getString(5));
            entidade.setTamanho(stmt.getShort(6));
            entidade.setPosicao_inicial(stmt.getShort(7));

            // A null or empty error text is returned as is; this method does not read it.
            return erro;
        } catch (SQLException e) {

            // Both branches throw the same exception, so every SQLException reaches the caller as
            // TechneApplicationException with the driver's message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Runs the post-insert procedure with the row as inserted. Only the error text is read back,
     * so the entity is never changed here.
     */
    @Override
    protected String executePoI(Ly_codcomposicao_aluno entidade) {

        // A missing procedure returns null, the same value as a procedure that reports no error by
        // leaving parameter 1 null.
        if (!existeEP("a_APoI_LY_CODCOMPOSICAO_ALUNO")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CODCOMPOSICAO_ALUNO(?,?,?,?,?,?,?)}")) {



            stmt.setString(1, null);
            stmt.setString(2, entidade.getUnidade());
            stmt.setBigDecimal(3, entidade.getOrdem() != null ? new java.math.BigDecimal(entidade.getOrdem()) : null);
            stmt.setString(4, entidade.getTipo());
            stmt.setString(5, entidade.getCampo());
            stmt.setBigDecimal(6, entidade.getTamanho() != null ? new java.math.BigDecimal(entidade.getTamanho()) : null);
            stmt.setBigDecimal(7, entidade.getPosicao_inicial() != null ? new java.math.BigDecimal(entidade.getPosicao_inicial()) : null);

            // Only parameter 1 is an output, so parameters 2 to 7 are input only.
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
     * Runs the pre-update procedure with the old row and then the new row, even though the method
     * takes the new entity first. It can rewrite the new values, which are then copied back into
     * entidadeNova.
     */
    @Override
    protected String executePrU(Ly_codcomposicao_aluno entidadeNova, Ly_codcomposicao_aluno entidadeVelha) {

        if (!existeEP("a_APrU_LY_CODCOMPOSICAO_ALUNO")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Thirteen parameters: the error text, then the six old columns at 2 to 7, then the six
        // new columns at 8 to 13, each group in table order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CODCOMPOSICAO_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {



            stmt.setString(1, null);
            // The old values at 2 to 7 are never registered as outputs, so the procedure cannot
            // change entidadeVelha.
            stmt.setString(2, entidadeVelha.getUnidade());
            stmt.setBigDecimal(3, entidadeVelha.getOrdem() != null ? new java.math.BigDecimal(entidadeVelha.getOrdem()) : null);
            stmt.setString(4, entidadeVelha.getTipo());
            stmt.setString(5, entidadeVelha.getCampo());
            stmt.setBigDecimal(6, entidadeVelha.getTamanho() != null ? new java.math.BigDecimal(entidadeVelha.getTamanho()) : null);
            stmt.setBigDecimal(7, entidadeVelha.getPosicao_inicial() != null ? new java.math.BigDecimal(entidadeVelha.getPosicao_inicial()) : null);
            stmt.setString(8, entidadeNova.getUnidade());
            stmt.setBigDecimal(9, entidadeNova.getOrdem() != null ? new java.math.BigDecimal(entidadeNova.getOrdem()) : null);
            stmt.setString(10, entidadeNova.getTipo());
            stmt.setString(11, entidadeNova.getCampo());
            stmt.setBigDecimal(12, entidadeNova.getTamanho() != null ? new java.math.BigDecimal(entidadeNova.getTamanho()) : null);
            stmt.setBigDecimal(13, entidadeNova.getPosicao_inicial() != null ? new java.math.BigDecimal(entidadeNova.getPosicao_inicial()) : null);

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Parameters 8 to 13 are in-out, so the procedure may change the new row before it is
            // written.
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(10, java.sql.Types.CHAR);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(13, java.sql.Types.NUMERIC);

            stmt.execute();
            erro = stmt.getString(1);

            // Copies the procedure's new values into entidadeNova; SQL NULL numerics become 0
            // through getByte and getShort.
            entidadeNova.setUnidade(stmt.getString(8));
            entidadeNova.setOrdem(stmt.getByte(9));
            entidadeNova.setTipo(stmt.getString(10));
            entidadeNova.setCampo(stmt.getString(11));
            entidadeNova.setTamanho(stmt.getShort(12));
            entidadeNova.setPosicao_inicial(stmt.getShort(13));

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
     * Runs the post-update procedure with the same thirteen-parameter layout, old values first.
     * Only the error text is read back, so neither entity changes.
     */
    @Override
    protected String executePoU(Ly_codcomposicao_aluno entidadeNova, Ly_codcomposicao_aluno entidadeVelha) {

        if (!existeEP("a_APoU_LY_CODCOMPOSICAO_ALUNO")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CODCOMPOSICAO_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {



            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getUnidade());
            stmt.setBigDecimal(3, entidadeVelha.getOrdem() != null ? new java.math.BigDecimal(entidadeVelha.getOrdem()) : null);
            stmt.setString(4, entidadeVelha.getTipo());
            stmt.setString(5, entidadeVelha.getCampo());
            stmt.setBigDecimal(6, entidadeVelha.getTamanho() != null ? new java.math.BigDecimal(entidadeVelha.getTamanho()) : null);
            stmt.setBigDecimal(7, entidadeVelha.getPosicao_inicial() != null ? new java.math.BigDecimal(entidadeVelha.getPosicao_inicial()) : null);
            stmt.setString(8, entidadeNova.getUnidade());
            stmt.setBigDecimal(9, entidadeNova.getOrdem() != null ? new java.math.BigDecimal(entidadeNova.getOrdem()) : null);
            stmt.setString(10, entidadeNova.getTipo());
            stmt.setString(11, entidadeNova.getCampo());
            stmt.setBigDecimal(12, entidadeNova.getTamanho() != null ? new java.math.BigDecimal(entidadeNova.getTamanho()) : null);
            stmt.setBigDecimal(13, entidadeNova.getPosicao_inicial() != null ? new java.math.BigDecimal(entidadeNova.getPosicao_inicial()) : null);

            // The new values at 8 to 13 are input only here, unlike in executePrU.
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
     * Runs the pre-delete procedure with the row to be deleted. Parameters 2 to 7 are in-out, and
     * their outputs are copied back into the entity.
     */
    @Override
    protected String executePrD(Ly_codcomposicao_aluno entidade) {

        if (!existeEP("a_APrD_LY_CODCOMPOSICAO_ALUNO")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CODCOMPOSICAO_ALUNO(?,?,?,?,?,?,?)}")) {



            stmt.setString(1, null);
            stmt.setString(2, entidade.getUnidade());
            stmt.setBigDecimal(3, entidade.getOrdem() != null ? new java.math.BigDecimal(entidade.getOrdem()) : null);
            stmt.setString(4, entidade.getTipo());
            stmt.setString(5, entidade.getCampo());
            stmt.setBigDecimal(6, entidade.getTamanho() != null ? new java.math.BigDecimal(entidade.getTamanho()) : null);
            stmt.setBigDecimal(7, entidade.getPosicao_inicial() != null ? new java.math.BigDecimal(entidade.getPosicao_inicial()) : null);

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.CHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.NUMERIC);

            stmt.execute();
            erro = stmt.getString(1);

            // The entity is rewritten from the outputs, so whatever the procedure returns becomes
            // the values that later steps receive for the deletion.
            entidade.setUnidade(stmt.getString(2));
            entidade.setOrdem(stmt.getByte(3));
            entidade.setTipo(stmt.getString(4));
            entidade.setCampo(stmt.getString(5));
            entidade.setTamanho(stmt.getShort(6));
            entidade.setPosicao_inicial(stmt.getShort(7));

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
     * Runs the post-delete procedure with the deleted row's values and reads back only the error
     * text from parameter 1.
     */
    @Override
    protected String executePoD(Ly_codcomposicao_aluno entidade) {

        if (!existeEP("a_APoD_LY_CODCOMPOSICAO_ALUNO")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CODCOMPOSICAO_ALUNO(?,?,?,?,?,?,?)}")) {



            stmt.setString(1, null);
            stmt.setString(2, entidade.getUnidade());
            stmt.setBigDecimal(3, entidade.getOrdem() != null ? new java.math.BigDecimal(entidade.getOrdem()) : null);
            stmt.setString(4, entidade.getTipo());
            stmt.setString(5, entidade.getCampo());
            stmt.setBigDecimal(6, entidade.getTamanho() != null ? new java.math.BigDecimal(entidade.getTamanho()) : null);
            stmt.setBigDecimal(7, entidade.getPosicao_inicial() != null ? new java.math.BigDecimal(entidade.getPosicao_inicial()) : null);

            // Parameters 2 to 7 stay input only, so the entity keeps the values it had before the
            // call.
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
