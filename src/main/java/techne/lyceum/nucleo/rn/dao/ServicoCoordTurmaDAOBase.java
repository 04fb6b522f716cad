/*
 * Validates and persists LY_COORD_TURMA rows on top of the generic ServicoDAO base. The rows link
 * NUM_FUNC, CURSO and GRADE_ID, with an optional one-character UTILIZA_DIARIO. validarCampos runs
 * the required-field check and then the length check. validarPrimaryKey asks the repository
 * whether the key exists, and validarForeignKey checks that the grade is present in
 * LY_GRADE_SERIE. Every failure raises LyceumException with text from getErrorMessage, which
 * prefers MensagemLyceum and falls back to built-in Portuguese messages. Six executeP* hooks call
 * matching a_AP*_LY_COORD_TURMA stored procedures, each skipped with a null result when existeEP
 * reports the procedure missing.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_coord_turma;

/**
 * Abstract, so a concrete subclass must exist before this DAO can be used; everything here is
 * table-specific behaviour plugged into ServicoDAO's overridable methods.
 */
public abstract class ServicoCoordTurmaDAOBase extends ServicoDAO<Ly_coord_turma> {

    /**
     * The same table name is embedded in every stored-procedure name and in the message keys used
     * below.
     */
    public String getTabela() {
        return "LY_COORD_TURMA";
    }

    /**
     * Each column is a DataMap with nomeColuna, tipoColuna and tamanhoColuna. The sizes 15, 20, 15
     * and 1 are the same limits enforced in validarTamanhoCampos. The column order matches
     * procedure parameters 2 to 5 in the hooks.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap num_func = new DataMap();
        num_func.put("nomeColuna", "NUM_FUNC");
        num_func.put("tipoColuna", "T_NUMFUNC");
        num_func.put("tamanhoColuna", 15);
        listaColunas.add(num_func);
        DataMap curso = new DataMap();
        curso.put("nomeColuna", "CURSO");
        curso.put("tipoColuna", "T_CODIGO");
        curso.put("tamanhoColuna", 20);
        listaColunas.add(curso);
        DataMap grade_id = new DataMap();
        grade_id.put("nomeColuna", "GRADE_ID");
        grade_id.put("tipoColuna", "T_NUMERO_GRANDE");
        grade_id.put("tamanhoColuna", 15);
        listaColunas.add(grade_id);
        DataMap utiliza_diario = new DataMap();
        utiliza_diario.put("nomeColuna", "UTILIZA_DIARIO");
        utiliza_diario.put("tipoColuna", "T_SIMNAO");
        utiliza_diario.put("tamanhoColuna", 1);
        listaColunas.add(utiliza_diario);
        return listaColunas;
    }

    /**
     * Each known key is looked up in MensagemLyceum. A lookup that returns the key itself is
     * treated as not found, and the hard-coded text is used instead. A null chave throws
     * NullPointerException at the first equals, and a hit calls MensagemLyceum.get twice.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_coord_turma.cadastro.campo.num_func.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo num_func não informado.";
            }
        } else if (chave.equals("lyceum.ly_coord_turma.cadastro.tamanho.campo.num_func.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo num_func não permitido.";
            }
        } else if (chave.equals("lyceum.ly_coord_turma.cadastro.campo.curso.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo curso não informado.";
            }
        } else if (chave.equals("lyceum.ly_coord_turma.cadastro.tamanho.campo.curso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo curso não permitido.";
            }
        } else if (chave.equals("lyceum.ly_coord_turma.cadastro.campo.grade_id.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo grade_id não informado.";
            }
        } else if (chave.equals("lyceum.ly_coord_turma.cadastro.tamanho.campo.grade_id.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo grade_id não permitido.";
            }
        } else if (chave.equals("lyceum.ly_coord_turma.cadastro.tamanho.campo.utiliza_diario.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo utiliza_diario não permitido.";
            }
        } else if (chave.equals("lyceum.ly_coord_turma.cadastro.coordturma.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "CoordTurma não cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_coord_turma.cadastro.coordturma.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "CoordTurma já cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_coord_turma.cadastro.insercao.nao.permitida.nao.existe.gradeserie.associado.a.coordturma")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe GradeSerie associado a CoordTurma.";
            }
        } else if (chave.equals("lyceum.ly_coord_turma.cadastro.alteracao.nao.permitida.nao.existe.gradeserie.associado.a.coordturma")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe GradeSerie associado a CoordTurma.";
            }
        } else {
            // Unrecognised keys come back unchanged, so a caller shows the raw key rather than
            // failing.
            return chave;
        }
    }

    /**
     * Fields are checked in order num_func, curso, grade_id, and the first missing one throws, so
     * only one error is reported per call. UTILIZA_DIARIO is optional here, and the body never
     * reads validaIdentity.
     */
    protected void validarNull(Ly_coord_turma entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getNum_func())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_coord_turma.cadastro.campo.num_func.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_coord_turma.cadastro.campo.curso.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getGrade_id())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_coord_turma.cadastro.campo.grade_id.nao.informado"));
        }
    }

    /**
     * Numeric fields are measured by the length of their decimal string, so a minus sign counts.
     * For example, 1234567890123456 has 16 characters and fails the 15 limit. Null fields are
     * skipped here because validarNull handles absence.
     */
    protected void validarTamanhoCampos(Ly_coord_turma entidade) {
        if (entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_coord_turma.cadastro.tamanho.campo.num_func.nao.permitido"));
        }
        if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_coord_turma.cadastro.tamanho.campo.curso.nao.permitido"));
        }
        if (entidade.getGrade_id() != null && entidade.getGrade_id().toString().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_coord_turma.cadastro.tamanho.campo.grade_id.nao.permitido"));
        }
        if (entidade.getUtiliza_diario() != null && entidade.getUtiliza_diario().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_coord_turma.cadastro.tamanho.campo.utiliza_diario.nao.permitido"));
        }
    }

    /**
     * Insert checks only the new entity and delete only the old one. Update checks the new entity
     * first, so its errors take precedence. Any other operacao value performs no field validation.
     */
    @Override
    protected void validarCampos(Ly_coord_turma entidadeVelha, Ly_coord_turma entidadeNova, OperacaoDAO operacao) {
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
     * Delete requires the old key to be non-null and present. Update and insert test only a
     * non-null new key, so a null key passes both. Update rejects a missing row, while insert
     * rejects an existing one with the ja.cadastrado message.
     */
    @Override
    protected void validarPrimaryKey(Ly_coord_turma entidadeVelha, Ly_coord_turma entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_coord_turma.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_coord_turma.cadastro.coordturma.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_coord_turma.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_coord_turma.cadastro.coordturma.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            if (entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_coord_turma.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_coord_turma.cadastro.coordturma.ja.cadastrado"));
            }
        }
    }

    /**
     * Applies only to insert and update, because deletes cannot introduce a dangling grade. A null
     * grade_id skips the lookup, since validarNull already reports it in validarCampos.
     */
    protected void validarForeignKeyFkLyCoordGradeCooLyGrade(Ly_coord_turma entidadeVelha, Ly_coord_turma entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getGrade_id() == null) {
                return;
            }
            // On update, only check the reference when the grade actually changed
            if (operacao == OperacaoDAO.ALTERACAO) {
                // If the old grade is null and the new one is 5, equals is false, so the lookup
                // still runs. An unchanged non-null grade skips the database round trip.
                if (entidadeNova.getGrade_id().equals(entidadeVelha.getGrade_id())) {
                    return;
                }
            }
            // DISTINCT 1 only tests existence, and the named parameter :grade_id is bound through
            // the params map rather than concatenated into the SQL.
            String query = " SELECT DISTINCT 1 FROM LY_GRADE_SERIE WHERE  LY_GRADE_SERIE.GRADE_ID = :grade_id ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("grade_id", entidadeNova.getGrade_id());
            if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                // With operacao INSERCAO the key becomes
                // lyceum.ly_coord_turma.cadastro.insercao.nao.permitida.nao.existe.gradeserie.associado.a.coordturma,
                // which matches a branch in getErrorMessage.
                throw new LyceumException(getErrorMessage("lyceum.ly_coord_turma.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.gradeserie.associado.a.coordturma"));
            }
        }
    }

    /**
     * The table has a single foreign-key check, so this override simply delegates to it.
     */
    @Override
    protected void validarForeignKey(Ly_coord_turma entidadeVelha, Ly_coord_turma entidadeNova, OperacaoDAO operacao) {
        this.validarForeignKeyFkLyCoordGradeCooLyGrade(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Returns null without touching the database when the procedure is absent. Otherwise it
     * returns whatever the procedure writes into parameter 1.
     */
    @Override
    protected String executePrI(Ly_coord_turma entidade) {
        if (!this.existeEP("a_APrI_LY_COORD_TURMA")) {
            return null;
        }
        // The connection belongs to the repository and is not closed here; try-with-resources
        // closes only the CallableStatement.
        java.sql.Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_COORD_TURMA(?,?,?,?,?)}")) {
            // Parameter 1 is sent as null and registered as VARCHAR output, so the procedure uses
            // it to return an error text to the caller.
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getNum_func() != null ? new java.math.BigDecimal(entidade.getNum_func()) : null));
            stmt.setString(3, entidade.getCurso());
            stmt.setBigDecimal(4, (entidade.getGrade_id() != null ? new java.math.BigDecimal(entidade.getGrade_id()) : null));
            stmt.setString(5, entidade.getUtiliza_diario());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.CHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // All four columns are copied back from the procedure's outputs, so the procedure can
            // rewrite the entity before it is stored. Per JDBC, getLong returns 0 for a SQL NULL.
            entidade.setNum_func(stmt.getLong(2));
            entidade.setCurso(stmt.getString(3));
            entidade.setGrade_id(stmt.getLong(4));
            entidade.setUtiliza_diario(stmt.getString(5));
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Sends the same five parameters as executePrI, but only parameter 1 is registered as output,
     * so the entity is never modified.
     */
    @Override
    protected String executePoI(Ly_coord_turma entidade) {
        if (!this.existeEP("a_APoI_LY_COORD_TURMA")) {
            return null;
        }
        java.sql.Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_COORD_TURMA(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getNum_func() != null ? new java.math.BigDecimal(entidade.getNum_func()) : null));
            stmt.setString(3, entidade.getCurso());
            stmt.setBigDecimal(4, (entidade.getGrade_id() != null ? new java.math.BigDecimal(entidade.getGrade_id()) : null));
            stmt.setString(5, entidade.getUtiliza_diario());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * The procedure receives the old row in parameters 2 to 5 and the new row in 6 to 9. This is
     * the reverse of this method's argument order.
     */
    @Override
    protected String executePrU(Ly_coord_turma entidadeNova, Ly_coord_turma entidadeVelha) {
        if (!this.existeEP("a_APrU_LY_COORD_TURMA")) {
            return null;
        }
        java.sql.Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_COORD_TURMA(?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidadeVelha.getNum_func() != null ? new java.math.BigDecimal(entidadeVelha.getNum_func()) : null));
            stmt.setString(3, entidadeVelha.getCurso());
            stmt.setBigDecimal(4, (entidadeVelha.getGrade_id() != null ? new java.math.BigDecimal(entidadeVelha.getGrade_id()) : null));
            stmt.setString(5, entidadeVelha.getUtiliza_diario());
            stmt.setBigDecimal(6, (entidadeNova.getNum_func() != null ? new java.math.BigDecimal(entidadeNova.getNum_func()) : null));
            stmt.setString(7, entidadeNova.getCurso());
            stmt.setBigDecimal(8, (entidadeNova.getGrade_id() != null ? new java.math.BigDecimal(entidadeNova.getGrade_id()) : null));
            stmt.setString(9, entidadeNova.getUtiliza_diario());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Only the new-row parameters are outputs, so entidadeNova may be rewritten while
            // entidadeVelha is sent as input only.
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(9, java.sql.Types.CHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidadeNova.setNum_func(stmt.getLong(6));
            entidadeNova.setCurso(stmt.getString(7));
            entidadeNova.setGrade_id(stmt.getLong(8));
            entidadeNova.setUtiliza_diario(stmt.getString(9));
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Uses the same old-then-new layout as executePrU but reads back only the error text in
     * parameter 1.
     */
    @Override
    protected String executePoU(Ly_coord_turma entidadeNova, Ly_coord_turma entidadeVelha) {
        if (!this.existeEP("a_APoU_LY_COORD_TURMA")) {
            return null;
        }
        java.sql.Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_COORD_TURMA(?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidadeVelha.getNum_func() != null ? new java.math.BigDecimal(entidadeVelha.getNum_func()) : null));
            stmt.setString(3, entidadeVelha.getCurso());
            stmt.setBigDecimal(4, (entidadeVelha.getGrade_id() != null ? new java.math.BigDecimal(entidadeVelha.getGrade_id()) : null));
            stmt.setString(5, entidadeVelha.getUtiliza_diario());
            stmt.setBigDecimal(6, (entidadeNova.getNum_func() != null ? new java.math.BigDecimal(entidadeNova.getNum_func()) : null));
            stmt.setString(7, entidadeNova.getCurso());
            stmt.setBigDecimal(8, (entidadeNova.getGrade_id() != null ? new java.math.BigDecimal(entidadeNova.getGrade_id()) : null));
            stmt.setString(9, entidadeNova.getUtiliza_diario());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Mirrors executePrI using the delete procedure. The entity passed in is updated from
     * parameters 2 to 5 after the call.
     */
    @Override
    protected String executePrD(Ly_coord_turma entidade) {
        if (!this.existeEP("a_APrD_LY_COORD_TURMA")) {
            return null;
        }
        java.sql.Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_COORD_TURMA(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getNum_func() != null ? new java.math.BigDecimal(entidade.getNum_func()) : null));
            stmt.setString(3, entidade.getCurso());
            stmt.setBigDecimal(4, (entidade.getGrade_id() != null ? new java.math.BigDecimal(entidade.getGrade_id()) : null));
            stmt.setString(5, entidade.getUtiliza_diario());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.CHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidade.setNum_func(stmt.getLong(2));
            entidade.setCurso(stmt.getString(3));
            entidade.setGrade_id(stmt.getLong(4));
            entidade.setUtiliza_diario(stmt.getString(5));
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Mirrors executePoI for deletes: the entity is only sent, and the single result is the text
     * from parameter 1.
     */
    @Override
    protected String executePoD(Ly_coord_turma entidade) {
        if (!this.existeEP("a_APoD_LY_COORD_TURMA")) {
            return null;
        }
        java.sql.Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_COORD_TURMA(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getNum_func() != null ? new java.math.BigDecimal(entidade.getNum_func()) : null));
            stmt.setString(3, entidade.getCurso());
            stmt.setBigDecimal(4, (entidade.getGrade_id() != null ? new java.math.BigDecimal(entidade.getGrade_id()) : null));
            stmt.setString(5, entidade.getUtiliza_diario());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

}
