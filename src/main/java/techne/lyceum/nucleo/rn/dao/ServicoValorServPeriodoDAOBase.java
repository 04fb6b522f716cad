/*
 * Supplies the table-specific rules for LY_VALOR_SERV_PERIODO rows inside the generic ServicoDAO:
 * column metadata, message texts, field checks, key checks and calls to optional stored procedures
 * around insert, update and delete. Each validation step throws a LyceumException whose text comes
 * from getErrorMessage, so the first failing rule stops the operation. The foreign-key checks run
 * SQL existence queries through the repository. The six execute hooks open a callable statement on
 * the repository connection and return null when the matching procedure does not exist, otherwise
 * the procedure's error output. The "Pr" hooks for insert, update and delete write the procedure's
 * returned values back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_valor_serv_periodo;

public abstract class ServicoValorServPeriodoDAOBase extends ServicoDAO<Ly_valor_serv_periodo> {

    /**
     * Builds one map per column, in the order SERVICO, ANO, PERIODO, CUSTO_UNITARIO, each with
     * name, type code and size; the sizes 20, 4, 2 and 14 are the same limits enforced in
     * validarTamanhoCampos, so changing one without the other makes metadata and validation
     * disagree.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<>();

        final DataMap dServico = new DataMap();
        dServico.put("nomeColuna", "SERVICO");
        dServico.put("tipoColuna", "T_CODIGO");
        dServico.put("tamanhoColuna", 20);
        listaColunas.add(dServico);

        final DataMap dAno = new DataMap();
        dAno.put("nomeColuna", "ANO");
        dAno.put("tipoColuna", "T_ANO");
        dAno.put("tamanhoColuna", 4);
        listaColunas.add(dAno);

        final DataMap dPeriodo = new DataMap();
        dPeriodo.put("nomeColuna", "PERIODO");
        dPeriodo.put("tipoColuna", "T_SEMESTRE2");
        dPeriodo.put("tamanhoColuna", 2);
        listaColunas.add(dPeriodo);

        // CUSTO_UNITARIO is the only column typed as a plain "decimal"; its size 14 matches the
        // significant-digit limit applied after rounding in validarTamanhoCampos.
        final DataMap dCusto_unitario = new DataMap();
        dCusto_unitario.put("nomeColuna", "CUSTO_UNITARIO");
        dCusto_unitario.put("tipoColuna", "decimal");
        dCusto_unitario.put("tamanhoColuna", 14);
        listaColunas.add(dCusto_unitario);

        return listaColunas;
    }

    public String getTabela() {
        return "LY_VALOR_SERV_PERIODO";
    }

    /**
     * Resolves a message key by first asking MensagemLyceum and treating a result equal to the key
     * itself as "no translation", in which case the Portuguese default below is returned; a null
     * key throws NullPointerException at the first equals call.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_valor_serv_periodo.cadastro.campo.servico.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo servico não informado.";
        }

        if (chave.equals("lyceum.ly_valor_serv_periodo.cadastro.tamanho.campo.servico.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo servico não permitido.";
        }

        if (chave.equals("lyceum.ly_valor_serv_periodo.cadastro.campo.ano.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo ano não informado.";
        }

        if (chave.equals("lyceum.ly_valor_serv_periodo.cadastro.tamanho.campo.ano.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo ano não permitido.";
        }

        if (chave.equals("lyceum.ly_valor_serv_periodo.cadastro.campo.periodo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo periodo não informado.";
        }

        if (chave.equals("lyceum.ly_valor_serv_periodo.cadastro.tamanho.campo.periodo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo periodo não permitido.";
        }

        if (chave.equals("lyceum.ly_valor_serv_periodo.cadastro.tamanho.campo.custo_unitario.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo custo_unitario não permitido.";
        }

        if (chave.equals("lyceum.ly_valor_serv_periodo.cadastro.precisao.campo.custo_unitario.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Precisão do campo custo_unitario não permitido.";
        }

        if (chave.equals("lyceum.ly_valor_serv_periodo.cadastro.valorservperiodo.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "ValorServPeriodo não cadastrado.";
        }

        if (chave.equals("lyceum.ly_valor_serv_periodo.cadastro.valorservperiodo.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "ValorServPeriodo já cadastrado.";
        }

        // The four insert/update foreign-key keys are reached only through names built at run time
        // from the lowercased operation name in the foreign-key checks, so the text between
        // "cadastro." and ".nao" must stay equal to that lowercased name or the lookup falls
        // through to the raw key.
        if (chave.equals("lyceum.ly_valor_serv_periodo.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.valorservperiodo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe PeriodoLetivo associado a ValorServPeriodo.";
        }

        if (chave.equals("lyceum.ly_valor_serv_periodo.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.valorservperiodo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe PeriodoLetivo associado a ValorServPeriodo.";
        }

        if (chave.equals("lyceum.ly_valor_serv_periodo.cadastro.insercao.nao.permitida.nao.existe.tabelaservicos.associado.a.valorservperiodo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe TabelaServicos associado a ValorServPeriodo.";
        }

        if (chave.equals("lyceum.ly_valor_serv_periodo.cadastro.alteracao.nao.permitida.nao.existe.tabelaservicos.associado.a.valorservperiodo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe TabelaServicos associado a ValorServPeriodo.";
        }

        // Unknown keys come back unchanged, so a caller with a misspelled key gets the key text
        // itself as the message rather than an exception.
        return chave;
    }

    /**
     * Checks servico, ano and periodo in that order and throws on the first one that is null or
     * empty, so only one missing field is reported per call; custo_unitario is not required and
     * may be null.
     */
    protected void validarNull(Ly_valor_serv_periodo entidade, boolean validaIdentity) {

        if (Validacoes.ehNullOuVazio(entidade.getServico())) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_valor_serv_periodo.cadastro.campo.servico.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getAno())) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_valor_serv_periodo.cadastro.campo.ano.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_valor_serv_periodo.cadastro.campo.periodo.nao.informado"));
        }
    }

    /**
     * Compares the decimal text form of each value against the column sizes, so a minus sign
     * counts as a character: periodo 12 and -5 pass with length 2, while -10 has length 3 and
     * fails, and ano 2024 passes while 12345 fails.
     */
    protected void validarTamanhoCampos(Ly_valor_serv_periodo entidade) {

        if ((entidade.getServico() != null) && (entidade.getServico().length() > 20)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_valor_serv_periodo.cadastro.tamanho.campo.servico.nao.permitido"));
        }

        if ((entidade.getAno() != null) && (entidade.getAno().toString().length() > 4)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_valor_serv_periodo.cadastro.tamanho.campo.ano.nao.permitido"));
        }

        if ((entidade.getPeriodo() != null) && (entidade.getPeriodo().toString().length() > 2)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_valor_serv_periodo.cadastro.tamanho.campo.periodo.nao.permitido"));
        }

        // Rounds the cost to six decimal places with HALF_UP, then strips trailing zeros so
        // precision() counts only significant digits; 12345678.1234567 becomes 12345678.123457
        // with precision 14 and passes, while 123456789.1234567 becomes 123456789.123457 with
        // precision 15 and throws; 1000 becomes 1E+3 with precision 1.
        BigDecimal number = entidade.getCusto_unitario();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();

            if (number != null && number.precision() > 14) {
                throw new LyceumException(this.getErrorMessage("lyceum.ly_valor_serv_periodo.cadastro.tamanho.campo.custo_unitario.nao.permitido"));
            }
        }
    }

    /**
     * Insertion checks only the new row, removal only the old row, and alteration checks the new
     * row before the old one, so an invalid new row is reported first; any other operation value
     * skips all field checks.
     */
    @Override
    protected void validarCampos(Ly_valor_serv_periodo entidadeVelha, Ly_valor_serv_periodo entidadeNova, OperacaoDAO operacao) {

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
     * For removal the old key must be non-null and present in the repository; for alteration and
     * insertion a null new key skips the check, otherwise alteration requires the new key to exist
     * and insertion requires it not to exist.
     */
    @Override
    protected void validarPrimaryKey(Ly_valor_serv_periodo entidadeVelha, Ly_valor_serv_periodo entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_valor_serv_periodo.class)) {
                throw new LyceumException(this.getErrorMessage("lyceum.ly_valor_serv_periodo.cadastro.valorservperiodo.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_valor_serv_periodo.class)) {
                throw new LyceumException(this.getErrorMessage("lyceum.ly_valor_serv_periodo.cadastro.valorservperiodo.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            if (entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_valor_serv_periodo.class)) {
                throw new LyceumException(this.getErrorMessage("lyceum.ly_valor_serv_periodo.cadastro.valorservperiodo.ja.cadastrado"));
            }
        }
    }

    /**
     * Verifies that the (ano, periodo) pair of the new row exists in LY_PERIODO_LETIVO, only for
     * insertion and alteration; a null ano or periodo skips the query because validarNull already
     * reports missing fields.
     */
    protected void validarForeignKeyFkLyValorPeriodoSLyPerio(Ly_valor_serv_periodo entidadeVelha,
                                                             Ly_valor_serv_periodo entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getAno() == null || entidadeNova.getPeriodo() == null) {
                return;
            }

            // On alteration an unchanged pair is not queried again; for example, old 2024/1 and
            // new 2024/1 return here, while old 2024/1 and new 2024/2 go on to the query.
            if (operacao == OperacaoDAO.ALTERACAO) {
                if (entidadeNova.getAno().equals(entidadeVelha.getAno())
                        && entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo())) {
                    return;
                }
            }
            // The query only tests for existence, selecting a constant from rows matching both
            // named parameters; the names must match the keys put into params below.
            String query = " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE  LY_PERIODO_LETIVO.ANO = :ano  AND  LY_PERIODO_LETIVO.PERIODO = :periodo ";

            Map<String, Object> params = new HashMap<>();
            params.put("ano", entidadeNova.getAno());
            params.put("periodo", entidadeNova.getPeriodo());

            // A false result builds the message key from the operation name, giving an insertion
            // or alteration variant of the same text.
            if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(this.getErrorMessage("lyceum.ly_valor_serv_periodo.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.periodoletivo.associado.a.valorservperiodo"));
            }
        }
    }

    /**
     * Verifies that the new row's servico exists in LY_TABELA_SERVICOS for insertion and
     * alteration; a null servico skips the check, and on alteration an unchanged servico is not
     * queried.
     */
    protected void validarForeignKeyFkLyValorServicoALyTabel(Ly_valor_serv_periodo entidadeVelha,
                                                             Ly_valor_serv_periodo entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getServico() == null) {
                return;
            }

            if (operacao == OperacaoDAO.ALTERACAO) {
                if (entidadeNova.getServico().equals(entidadeVelha.getServico())) {
                    return;
                }
            }
            String query = " SELECT DISTINCT 1 FROM LY_TABELA_SERVICOS WHERE  LY_TABELA_SERVICOS.SERVICO = :servico ";

            Map<String, Object> params = new HashMap<>();
            params.put("servico", entidadeNova.getServico());

            if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(this.getErrorMessage("lyceum.ly_valor_serv_periodo.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.tabelaservicos.associado.a.valorservperiodo"));
            }
        }
    }

    /**
     * Runs the period check before the service check, so a row missing both references reports
     * only the period error.
     */
    @Override
    protected void validarForeignKey(Ly_valor_serv_periodo entidadeVelha, Ly_valor_serv_periodo entidadeNova, OperacaoDAO operacao) {

        validarForeignKeyFkLyValorPeriodoSLyPerio(entidadeVelha, entidadeNova, operacao);

        validarForeignKeyFkLyValorServicoALyTabel(entidadeVelha, entidadeNova, operacao);

    }

    /**
     * Calls the pre-insert procedure when it exists; parameter 1 is the error output sent as null,
     * and parameters 2 to 5 carry servico, ano, periodo and custo_unitario both in and out, so the
     * procedure can change the values that will be inserted.
     */
    @Override
    protected String executePrI(Ly_valor_serv_periodo entidade) {
        if (!this.existeEP("a_APrI_LY_VALOR_SERV_PERIODO")) {
            return null;
        }

        // The connection belongs to the repository and is not closed here; the try-with-resources
        // block closes only the callable statement.
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_VALOR_SERV_PERIODO(?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidade.getServico());
            // ano and periodo are sent as BigDecimal to match the NUMERIC output registration, and
            // a null value is passed as SQL NULL rather than converted.
            stmt.setBigDecimal(3, entidade.getAno() != null ? BigDecimal.valueOf(entidade.getAno()) : null);
            stmt.setBigDecimal(4, entidade.getPeriodo() != null ? BigDecimal.valueOf(entidade.getPeriodo()) : null);
            stmt.setBigDecimal(5, entidade.getCusto_unitario());

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.DECIMAL);

            stmt.execute();

            // The result is whatever the procedure left in parameter 1, which JDBC reads as null
            // when it is SQL NULL; a null result from this point is therefore indistinguishable
            // from the procedure-missing case above.
            erro = stmt.getString(1);

            entidade.setServico(stmt.getString(2));
            // getShort and getByte read SQL NULL as 0 under JDBC, so a null ano or periodo
            // returned by the procedure is stored in the entity as 0, not null.
            entidade.setAno(stmt.getShort(3));
            entidade.setPeriodo(stmt.getByte(4));
            entidade.setCusto_unitario(stmt.getBigDecimal(5));

        } catch (SQLException e) {
            // Both branches wrap the driver message in the same TechneApplicationException, so the
            // error code does not change what the caller receives.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Calls the post-insert procedure with the same five values, but only parameter 1 is
     * registered as output, so the entity is not modified and only the error text comes back.
     */
    @Override
    protected String executePoI(Ly_valor_serv_periodo entidade) {
        if (!this.existeEP("a_APoI_LY_VALOR_SERV_PERIODO")) {
            return null;
        }

        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_VALOR_SERV_PERIODO(?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidade.getServico());
            stmt.setBigDecimal(3, entidade.getAno() != null ? BigDecimal.valueOf(entidade.getAno()) : null);
            stmt.setBigDecimal(4, entidade.getPeriodo() != null ? BigDecimal.valueOf(entidade.getPeriodo()) : null);
            stmt.setBigDecimal(5, entidade.getCusto_unitario());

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
     * Calls the pre-update procedure with nine parameters: 1 is the error output, 2 to 5 are the
     * old row as inputs only, and 6 to 9 are the new row both in and out; the method signature
     * takes the new row first while the call passes the old row first.
     */
    @Override
    protected String executePrU(Ly_valor_serv_periodo entidadeNova, Ly_valor_serv_periodo entidadeVelha) {
        if (!this.existeEP("a_APrU_LY_VALOR_SERV_PERIODO")) {
            return null;
        }

        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_VALOR_SERV_PERIODO(?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getServico());
            stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? BigDecimal.valueOf(entidadeVelha.getAno()) : null);
            stmt.setBigDecimal(4, entidadeVelha.getPeriodo() != null ? BigDecimal.valueOf(entidadeVelha.getPeriodo()) : null);
            stmt.setBigDecimal(5, entidadeVelha.getCusto_unitario());
            stmt.setString(6, entidadeNova.getServico());
            stmt.setBigDecimal(7, entidadeNova.getAno() != null ? BigDecimal.valueOf(entidadeNova.getAno()) : null);
            stmt.setBigDecimal(8, entidadeNova.getPeriodo() != null ? BigDecimal.valueOf(entidadeNova.getPeriodo()) : null);
            stmt.setBigDecimal(9, entidadeNova.getCusto_unitario());

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.NUMERIC);
            stmt.registerOutParameter(8, Types.NUMERIC);
            stmt.registerOutParameter(9, Types.DECIMAL);

            stmt.execute();

            erro = stmt.getString(1);

            // Only the new row is rewritten from the procedure's outputs, with the same SQL NULL
            // to 0 conversion for ano and periodo as on insert.
            entidadeNova.setServico(stmt.getString(6));
            entidadeNova.setAno(stmt.getShort(7));
            entidadeNova.setPeriodo(stmt.getByte(8));
            entidadeNova.setCusto_unitario(stmt.getBigDecimal(9));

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
     * Calls the post-update procedure with the same nine-parameter layout as the pre-update hook,
     * but registers only the error output, so neither row is changed.
     */
    @Override
    protected String executePoU(Ly_valor_serv_periodo entidadeNova, Ly_valor_serv_periodo entidadeVelha) {
        if (!this.existeEP("a_APoU_LY_VALOR_SERV_PERIODO")) {
            return null;
        }

        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_VALOR_SERV_PERIODO(?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getServico());
            stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? BigDecimal.valueOf(entidadeVelha.getAno()) : null);
            stmt.setBigDecimal(4, entidadeVelha.getPeriodo() != null ? BigDecimal.valueOf(entidadeVelha.getPeriodo()) : null);
            stmt.setBigDecimal(5, entidadeVelha.getCusto_unitario());
            stmt.setString(6, entidadeNova.getServico());
            stmt.setBigDecimal(7, entidadeNova.getAno() != null ? BigDecimal.valueOf(entidadeNova.getAno()) : null);
            stmt.setBigDecimal(8, entidadeNova.getPeriodo() != null ? BigDecimal.valueOf(entidadeNova.getPeriodo()) : null);
            stmt.setBigDecimal(9, entidadeNova.getCusto_unitario());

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
     * Calls the pre-delete procedure with the row to delete in parameters 2 to 5 as in/out values,
     * then overwrites the entity with what the procedure returns before the error text is handed
     * back.
     */
    @Override
    protected String executePrD(Ly_valor_serv_periodo entidade) {
        if (!this.existeEP("a_APrD_LY_VALOR_SERV_PERIODO")) {
            return null;
        }

        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_VALOR_SERV_PERIODO(?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidade.getServico());
            stmt.setBigDecimal(3, entidade.getAno() != null ? BigDecimal.valueOf(entidade.getAno()) : null);
            stmt.setBigDecimal(4, entidade.getPeriodo() != null ? BigDecimal.valueOf(entidade.getPeriodo()) : null);
            stmt.setBigDecimal(5, entidade.getCusto_unitario());

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.DECIMAL);

            stmt.execute();

            erro = stmt.getString(1);

            // After this write-back the entity's fields hold the procedure's values, including 0
            // for an ano or periodo returned as SQL NULL.
            entidade.setServico(stmt.getString(2));
            entidade.setAno(stmt.getShort(3));
            entidade.setPeriodo(stmt.getByte(4));
            entidade.setCusto_unitario(stmt.getBigDecimal(5));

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
     * Calls the post-delete procedure with the deleted row's values as inputs only and returns
     * just the error output, leaving the entity unchanged.
     */
    @Override
    protected String executePoD(Ly_valor_serv_periodo entidade) {
        if (!this.existeEP("a_APoD_LY_VALOR_SERV_PERIODO")) {
            return null;
        }

        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_VALOR_SERV_PERIODO(?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidade.getServico());
            stmt.setBigDecimal(3, entidade.getAno() != null ? BigDecimal.valueOf(entidade.getAno()) : null);
            stmt.setBigDecimal(4, entidade.getPeriodo() != null ? BigDecimal.valueOf(entidade.getPeriodo()) : null);
            stmt.setBigDecimal(5, entidade.getCusto_unitario());

            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();

            // As in the other hooks, a null return here comes from SQL NULL in parameter 1, while
            // a missing procedure also yields null from the early return.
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
