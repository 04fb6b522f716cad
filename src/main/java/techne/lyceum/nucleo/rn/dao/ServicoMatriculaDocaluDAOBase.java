/*
 * Supplies the generic ServicoDAO with table metadata, validation rules and stored-procedure hooks
 * for LY_MATRICULA_DOCALU, whose three columns are ANO, PERIODO and ALUNO. getErrorMessage turns
 * message keys into text, and every validator throws LyceumException carrying that text.
 * validarCampos, validarPrimaryKey and validarForeignKey each branch on the OperacaoDAO value:
 * they check required fields and sizes, whether the row exists, and whether matching LY_ALUNO and
 * LY_PERIODO_LETIVO rows exist. The execute methods call optional stored procedures around insert,
 * update and delete and return the procedure's error text. The "Pr" procedures may also write new
 * field values back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_matricula_docalu;

/**
 * Abstract; it holds the checks and hook calls for this table and relies on ServicoDAO for
 * getRepositorio and existeEP.
 */
public abstract class ServicoMatriculaDocaluDAOBase extends ServicoDAO<Ly_matricula_docalu> {

    /**
     * Table name used for this entity's SQL; the stored procedure names below embed the same name.
     */
    public String getTabela() {
        return "LY_MATRICULA_DOCALU";
    }

    /**
     * Builds a fresh list on each call, in table column order. The sizes 4, 2 and 20 are the same
     * limits validarTamanhoCampos enforces.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        DataMap ano = new DataMap();
        ano.put("nomeColuna", "ANO");
        ano.put("tipoColuna", "T_ANO");
        ano.put("tamanhoColuna", 4);
        listaColunas.add(ano);

        DataMap periodo = new DataMap();
        periodo.put("nomeColuna", "PERIODO");
        periodo.put("tipoColuna", "T_SEMESTRE2");
        periodo.put("tamanhoColuna", 2);
        listaColunas.add(periodo);

        DataMap aluno = new DataMap();
        aluno.put("nomeColuna", "ALUNO");
        aluno.put("tipoColuna", "T_CODIGO");
        aluno.put("tamanhoColuna", 20);
        listaColunas.add(aluno);

        return listaColunas;
    }

    /**
     * Maps a message key to display text. A key counts as translated when MensagemLyceum.get
     * returns something other than the key itself; otherwise the built-in Portuguese default is
     * used. Any key not listed here is returned unchanged, so a mistyped key shows up as the raw
     * key text.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_matricula_docalu.cadastro.campo.ano.nao.informado")) {
            // MensagemLyceum.get is called twice per hit, once to test for a translation and once
            // to return it.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo ano não informado.";
            }
        } else if (chave.equals("lyceum.ly_matricula_docalu.cadastro.tamanho.campo.ano.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ano não permitido.";
            }
        } else if (chave.equals("lyceum.ly_matricula_docalu.cadastro.campo.periodo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo periodo não informado.";
            }
        } else if (chave.equals("lyceum.ly_matricula_docalu.cadastro.tamanho.campo.periodo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo periodo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_matricula_docalu.cadastro.campo.aluno.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo aluno não informado.";
            }
        } else if (chave.equals("lyceum.ly_matricula_docalu.cadastro.tamanho.campo.aluno.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo aluno não permitido.";
            }
        } else if (chave.equals("lyceum.ly_matricula_docalu.cadastro.matriculadocalu.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "MatriculaDocalu não cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_matricula_docalu.cadastro.matriculadocalu.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "MatriculaDocalu já cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_matricula_docalu.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.matriculadocalu")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe Aluno associado a MatriculaDocalu.";
            }
        } else if (chave.equals("lyceum.ly_matricula_docalu.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.matriculadocalu")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe Aluno associado a MatriculaDocalu.";
            }
        } else if (chave.equals("lyceum.ly_matricula_docalu.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.matriculadocalu")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe PeriodoLetivo associado a MatriculaDocalu.";
            }
        } else if (chave.equals("lyceum.ly_matricula_docalu.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.matriculadocalu")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe PeriodoLetivo associado a MatriculaDocalu.";
            }
        } else {
            return chave;
        }

    }

    /**
     * Rejects an entity whose ANO, PERIODO or ALUNO is null or empty according to
     * Validacoes.ehNullOuVazio. Fields are checked in column order, so only the first missing
     * field is reported. The validaIdentity flag does not change any check here.
     */
    protected void validarNull(Ly_matricula_docalu entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getAno()))
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula_docalu.cadastro.campo.ano.nao.informado"));
        if (Validacoes.ehNullOuVazio(entidade.getPeriodo()))
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula_docalu.cadastro.campo.periodo.nao.informado"));
        if (Validacoes.ehNullOuVazio(entidade.getAluno()))
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula_docalu.cadastro.campo.aluno.nao.informado"));
    }

    /**
     * Size checks use the length of each value's string form. For example, ANO 2024 becomes
     * "2024", length 4, and passes, while 20245 fails; PERIODO 10 passes and 100 fails. A minus
     * sign counts toward the length. Null fields are skipped here because validarNull handles
     * them.
     */
    protected void validarTamanhoCampos(Ly_matricula_docalu entidade) {
        if (entidade.getAno() != null && entidade.getAno().toString().length() > 4)
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula_docalu.cadastro.tamanho.campo.ano.nao.permitido"));
        if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2)
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula_docalu.cadastro.tamanho.campo.periodo.nao.permitido"));
        if (entidade.getAluno() != null && entidade.getAluno().length() > 20)
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula_docalu.cadastro.tamanho.campo.aluno.nao.permitido"));
    }

    /**
     * Picks which entity to check for each operation. Insert checks only the new entity, delete
     * only the old one, and update checks the new entity first and then the old one. Any other
     * operation value passes without checks.
     */
    protected void validarCampos(Ly_matricula_docalu entidadeVelha, Ly_matricula_docalu entidadeNova, OperacaoDAO operacao) {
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
     * Checks row existence through the repository's existePK lookup. A delete needs a non-null key
     * that exists. An update fails only when the new key is non-null and missing. An insert fails
     * only when the new key is non-null and already present. A null key therefore passes for
     * insert and update.
     */
    protected void validarPrimaryKey(Ly_matricula_docalu entidadeVelha, Ly_matricula_docalu entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_matricula_docalu.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_matricula_docalu.cadastro.matriculadocalu.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_matricula_docalu.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_matricula_docalu.cadastro.matriculadocalu.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_matricula_docalu.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_matricula_docalu.cadastro.matriculadocalu.ja.cadastrado"));
            }
        }
    }

    /**
     * Checks that the new ALUNO exists in LY_ALUNO, for insert and update only. A null ALUNO is
     * not checked here.
     */
    protected void validarForeignKeyFkLyMatriMatrAludLyAluno(Ly_matricula_docalu entidadeVelha, Ly_matricula_docalu entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getAluno() == null)
                return;
            // On update an unchanged ALUNO skips the query, since the old value was already
            // stored. This compares against entidadeVelha, so an update must supply the old
            // entity.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAluno().equals(entidadeVelha.getAluno()))
                return;
            // Bound parameter :aluno keeps the student code out of the SQL text; the query only
            // asks whether at least one row exists.
            String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE " + " LY_ALUNO.ALUNO = :aluno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("aluno", entidadeNova.getAluno());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is built from the lowercased operation text, e.g. INSERCAO gives
                // "...cadastro.insercao.nao.permitida.nao.existe.aluno...". It resolves to the
                // default text in getErrorMessage only when that text is insercao or alteracao.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_matricula_docalu.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.aluno.associado.a.matriculadocalu").toString()));
            }

        }
    }

    /**
     * Checks that the new ANO and PERIODO pair exists in LY_PERIODO_LETIVO, for insert and update
     * only. If either value is null, no check is made.
     */
    protected void validarForeignKeyFkLyMatriPerLetivLyPerio(Ly_matricula_docalu entidadeVelha, Ly_matricula_docalu entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getAno() == null || entidadeNova.getPeriodo() == null)
                return;
            // The update skips the query only when both ANO and PERIODO are unchanged. For
            // example, ANO 2024 with PERIODO 1 changed to PERIODO 2 is queried again.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAno().equals(entidadeVelha.getAno()) && entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo()))
                return;
            // Both columns must match in the same LY_PERIODO_LETIVO row; a year that exists only
            // with other periods fails.
            String query = " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE " + " LY_PERIODO_LETIVO.ANO = :ano " + " AND " + " LY_PERIODO_LETIVO.PERIODO = :periodo ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("ano", entidadeNova.getAno());
            params.put("periodo", entidadeNova.getPeriodo());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_matricula_docalu.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.periodoletivo.associado.a.matriculadocalu").toString()));
            }

        }
    }

    /**
     * Runs the student check before the period check, so when both fail only the student error is
     * thrown.
     */
    protected void validarForeignKey(Ly_matricula_docalu entidadeVelha, Ly_matricula_docalu entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkLyMatriMatrAludLyAluno(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyMatriPerLetivLyPerio(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Pre-insert hook. It returns null without touching the database when
     * a_APrI_LY_MATRICULA_DOCALU is not available according to existeEP. Otherwise it returns the
     * procedure's first output, which is error text.
     */
    protected String executePrI(Ly_matricula_docalu entidade) {
        if (!existeEP("a_APrI_LY_MATRICULA_DOCALU"))
            return null;
        // Only the statement is closed by try-with-resources; the connection comes from the
        // repository and is left open for its owner.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_MATRICULA_DOCALU(?,?,?,?)}")) {
            // Parameter 1 goes in as null and is read back as the procedure's error text.
            stmt.setString(1, null);
            // ANO and PERIODO are sent as BigDecimal, and a null field is sent as SQL NULL.
            stmt.setBigDecimal(2, entidade.getAno() != null ? new java.math.BigDecimal(entidade
                    .getAno()) : null);
            stmt.setBigDecimal(3, entidade.getPeriodo() != null ? new java.math.BigDecimal(entidade
                    .getPeriodo()) : null);
            stmt.setString(4, entidade.getAluno());
            // Parameters 2 to 4 are in/out, so the procedure can change the values about to be
            // inserted.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The entity is overwritten with the procedure's outputs. ANO is read as short and
            // PERIODO as byte. A SQL NULL output arrives as 0 for these two and as null for ALUNO.
            entidade.setAno(stmt.getShort(2));
            entidade.setPeriodo(stmt.getByte(3));
            entidade.setAluno(stmt.getString(4));
            return erro;
        } catch (SQLException e) {
            // Both branches throw the same TechneApplicationException. Callers get only the driver
            // message, whatever the error code.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Post-insert hook; returns null when the procedure is unavailable. Only the error text is an
     * output, so the entity is not modified.
     */
    protected String executePoI(Ly_matricula_docalu entidade) {
        if (!existeEP("a_APoI_LY_MATRICULA_DOCALU"))
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_MATRICULA_DOCALU(?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getAno() != null ? new java.math.BigDecimal(entidade
                    .getAno()) : null);
            stmt.setBigDecimal(3, entidade.getPeriodo() != null ? new java.math.BigDecimal(entidade
                    .getPeriodo()) : null);
            stmt.setString(4, entidade.getAluno());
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
     * Pre-update hook. Parameters 2 to 4 carry the old values and 5 to 7 the new ones. Note the
     * argument order: the new entity comes first in this signature but second in the procedure
     * call.
     */
    protected String executePrU(Ly_matricula_docalu entidadeNova, Ly_matricula_docalu entidadeVelha) {
        if (!existeEP("a_APrU_LY_MATRICULA_DOCALU"))
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_MATRICULA_DOCALU(?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getAno() != null ? new java.math.BigDecimal(entidadeVelha
                    .getAno()) : null);
            stmt.setBigDecimal(3, entidadeVelha.getPeriodo() != null ? new java.math.BigDecimal(entidadeVelha
                    .getPeriodo()) : null);
            stmt.setString(4, entidadeVelha.getAluno());

            stmt.setBigDecimal(5, entidadeNova.getAno() != null ? new java.math.BigDecimal(entidadeNova
                    .getAno()) : null);
            stmt.setBigDecimal(6, entidadeNova.getPeriodo() != null ? new java.math.BigDecimal(entidadeNova
                    .getPeriodo()) : null);
            stmt.setString(7, entidadeNova.getAluno());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Only the new-value slots are in/out, so the procedure can rewrite the values being
            // saved but never the old ones.
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Writes the procedure's outputs into entidadeNova with the same short/byte reads, so
            // a NULL output becomes 0 for ANO or PERIODO.
            entidadeNova.setAno(stmt.getShort(5));
            entidadeNova.setPeriodo(stmt.getByte(6));
            entidadeNova.setAluno(stmt.getString(7));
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
     * Post-update hook with the same old-then-new parameter layout as the pre-update call. It only
     * reads back the error text, so neither entity changes.
     */
    protected String executePoU(Ly_matricula_docalu entidadeNova, Ly_matricula_docalu entidadeVelha) {
        if (!existeEP("a_APoU_LY_MATRICULA_DOCALU"))
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_MATRICULA_DOCALU(?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getAno() != null ? new java.math.BigDecimal(entidadeVelha
                    .getAno()) : null);
            stmt.setBigDecimal(3, entidadeVelha.getPeriodo() != null ? new java.math.BigDecimal(entidadeVelha
                    .getPeriodo()) : null);
            stmt.setString(4, entidadeVelha.getAluno());

            stmt.setBigDecimal(5, entidadeNova.getAno() != null ? new java.math.BigDecimal(entidadeNova
                    .getAno()) : null);
            stmt.setBigDecimal(6, entidadeNova.getPeriodo() != null ? new java.math.BigDecimal(entidadeNova
                    .getPeriodo()) : null);
            stmt.setString(7, entidadeNova.getAluno());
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
     * Pre-delete hook. Like the pre-insert call it sends ANO, PERIODO and ALUNO as in/out
     * parameters after the error slot, then copies the outputs back into the entity.
     */
    protected String executePrD(Ly_matricula_docalu entidade) {
        if (!existeEP("a_APrD_LY_MATRICULA_DOCALU"))
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_MATRICULA_DOCALU(?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getAno() != null ? new java.math.BigDecimal(entidade
                    .getAno()) : null);
            stmt.setBigDecimal(3, entidade.getPeriodo() != null ? new java.math.BigDecimal(entidade
                    .getPeriodo()) : null);
            stmt.setString(4, entidade.getAluno());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // After this call the entity holds whatever key values the procedure returned, and
            // later steps that use the entity will see those values.
            entidade.setAno(stmt.getShort(2));
            entidade.setPeriodo(stmt.getByte(3));
            entidade.setAluno(stmt.getString(4));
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
     * Post-delete hook; returns null when the procedure is unavailable, otherwise its error text.
     * It passes the deleted row's values and changes nothing in the entity.
     */
    protected String executePoD(Ly_matricula_docalu entidade) {
        if (!existeEP("a_APoD_LY_MATRICULA_DOCALU"))
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_MATRICULA_DOCALU(?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getAno() != null ? new java.math.BigDecimal(entidade
                    .getAno()) : null);
            stmt.setBigDecimal(3, entidade.getPeriodo() != null ? new java.math.BigDecimal(entidade
                    .getPeriodo()) : null);
            stmt.setString(4, entidade.getAluno());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);

            return erro;
        } catch (SQLException e) {
            // As in the other hooks, every SQLException becomes a TechneApplicationException with
            // the driver message and no error code.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

}
