/*
 * Defines the shared data-access behaviour for rows of the LY_ALT_MATRICULA table, keyed by aluno,
 * disciplina, turma, ano and semestre, with the dates dt_alt and dt_reabertura. Subclasses get
 * column metadata, localized error texts, and validation of required fields, field lengths,
 * primary key existence and two foreign keys (LY_ALUNO and LY_TURMA). Each validation step looks
 * up its message through getErrorMessage, so a missing translation still yields a Portuguese
 * default. For insert, update and delete it also offers before and after hooks that call stored
 * procedures only when they exist in the database; the before hooks may rewrite the entity's
 * values in place and every hook returns the procedure's error text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_alt_matricula;

/**
 * Abstract so that a concrete subclass supplies whatever ServicoDAO still requires; all overrides
 * here work on Ly_alt_matricula entities and read the database through getRepositorio().
 */
public abstract class ServicoAltMatriculaDAOBase extends ServicoDAO<Ly_alt_matricula> {
    
    /**
     * Table name against which this service's entity rows are read and written.
     */
    public String getTabela() {
        return "LY_ALT_MATRICULA";
    }
    
    /**
     * Builds a new list on each call with one map per column, in table order: name, logical type
     * and size. The sizes 20, 20, 20, 4 and 2 are the same limits that validarTamanhoCampos
     * enforces; the size 23 of the two date columns is not checked there.
     */
    public List<DataMap> getDefinicaoColunas() {
        // Mutating the returned list cannot affect later callers, since nothing is cached.
        List<DataMap> listaColunas = new ArrayList<>();
        DataMap aluno = new DataMap();
        aluno.put("nomeColuna", "ALUNO");
        aluno.put("tipoColuna", "T_CODIGO");
        aluno.put("tamanhoColuna", 20);
        listaColunas.add(aluno);
        DataMap disciplina = new DataMap();
        disciplina.put("nomeColuna", "DISCIPLINA");
        disciplina.put("tipoColuna", "T_CODIGO");
        disciplina.put("tamanhoColuna", 20);
        listaColunas.add(disciplina);
        DataMap turma = new DataMap();
        turma.put("nomeColuna", "TURMA");
        turma.put("tipoColuna", "T_CODIGO");
        turma.put("tamanhoColuna", 20);
        listaColunas.add(turma);
        // ANO is declared with size 4, matching the four-digit limit on the text of the year in
        // validarTamanhoCampos.
        DataMap ano = new DataMap();
        ano.put("nomeColuna", "ANO");
        ano.put("tipoColuna", "T_ANO");
        ano.put("tamanhoColuna", 4);
        listaColunas.add(ano);
        // SEMESTRE uses its own type T_SEMESTRE2 with size 2, matching the two-character limit in
        // validarTamanhoCampos.
        DataMap semestre = new DataMap();
        semestre.put("nomeColuna", "SEMESTRE");
        semestre.put("tipoColuna", "T_SEMESTRE2");
        semestre.put("tamanhoColuna", 2);
        listaColunas.add(semestre);
        // DT_ALT is required by validarNull, whereas DT_REABERTURA below is never checked for
        // null, so it may be absent.
        DataMap dt_alt = new DataMap();
        dt_alt.put("nomeColuna", "DT_ALT");
        dt_alt.put("tipoColuna", "T_DATA");
        dt_alt.put("tamanhoColuna", 23);
        listaColunas.add(dt_alt);
        DataMap dt_reabertura = new DataMap();
        dt_reabertura.put("nomeColuna", "DT_REABERTURA");
        dt_reabertura.put("tipoColuna", "T_DATA");
        dt_reabertura.put("tamanhoColuna", 23);
        listaColunas.add(dt_reabertura);
        // Seven entries in all: the five key columns followed by the two dates.
        return listaColunas;
    }
    
    /**
     * Maps a message key to user text. Each known key is first looked up in MensagemLyceum; if the
     * lookup returns exactly the key, the translation is taken as missing and the built-in
     * Portuguese text is used. A key that matches no branch is returned unchanged, so a misspelt
     * key shows up as the raw key in the exception message.
     */
    public String getErrorMessage(String chave) {
        // The branches are compared with equals, so chave must not be null or this line throws
        // NullPointerException.
        if (chave.equals("lyceum.ly_alt_matricula.cadastro.campo.aluno.nao.informado")) {
            // The lookup is done twice per hit, once to compare and once to return; both calls
            // must give the same text for the comparison to mean anything.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo aluno não informado.";
        } else if (chave.equals("lyceum.ly_alt_matricula.cadastro.tamanho.campo.aluno.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo aluno não permitido.";
        } else if (chave.equals("lyceum.ly_alt_matricula.cadastro.campo.disciplina.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo disciplina não informado.";
        } else if (chave.equals("lyceum.ly_alt_matricula.cadastro.tamanho.campo.disciplina.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo disciplina não permitido.";
        } else if (chave.equals("lyceum.ly_alt_matricula.cadastro.campo.turma.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo turma não informado.";
        } else if (chave.equals("lyceum.ly_alt_matricula.cadastro.tamanho.campo.turma.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo turma não permitido.";
        } else if (chave.equals("lyceum.ly_alt_matricula.cadastro.campo.ano.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo ano não informado.";
        } else if (chave.equals("lyceum.ly_alt_matricula.cadastro.tamanho.campo.ano.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo ano não permitido.";
        } else if (chave.equals("lyceum.ly_alt_matricula.cadastro.campo.semestre.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo semestre não informado.";
        } else if (chave.equals("lyceum.ly_alt_matricula.cadastro.tamanho.campo.semestre.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo semestre não permitido.";
        } else if (chave.equals("lyceum.ly_alt_matricula.cadastro.campo.dt_alt.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo dt_alt não informado.";
        } else if (chave.equals("lyceum.ly_alt_matricula.cadastro.altmatricula.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "AltMatricula não cadastrado.";
        } else if (chave.equals("lyceum.ly_alt_matricula.cadastro.altmatricula.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "AltMatricula já cadastrado.";
        } else if (chave.equals("lyceum.ly_alt_matricula.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.altmatricula")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Aluno associado a AltMatricula.";
        } else if (chave.equals("lyceum.ly_alt_matricula.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.altmatricula")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Aluno associado a AltMatricula.";
        } else if (chave.equals("lyceum.ly_alt_matricula.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.altmatricula")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Turma associado a AltMatricula.";
        } else if (chave.equals("lyceum.ly_alt_matricula.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.altmatricula")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Turma associado a AltMatricula.";
        }
        // Unknown keys fall through to here and are returned as they came in.
        return chave;
    }
    
    // <editor-fold desc="Validações" defaultstate="collapsed">
    protected void validarNull(Ly_alt_matricula entidade, boolean validaIdentity) {
        // Stops at the first missing field in the fixed order aluno, disciplina, turma, ano,
        // semestre, dt_alt, so only one error is reported per call; the boolean argument does not
        // change which fields are checked.
        if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_alt_matricula.cadastro.campo.aluno.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_alt_matricula.cadastro.campo.disciplina.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getTurma())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_alt_matricula.cadastro.campo.turma.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getAno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_alt_matricula.cadastro.campo.ano.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getSemestre())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_alt_matricula.cadastro.campo.semestre.nao.informado"));
        }
        // dt_alt is the last required field; dt_reabertura is left free to be null.
        if (Validacoes.ehNullOuVazio(entidade.getDt_alt())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_alt_matricula.cadastro.campo.dt_alt.nao.informado"));
        }
    }
    
    /**
     * Checks lengths only on non-null values, so it relies on validarNull having run first for
     * required fields; the first field over its limit raises the error.
     */
    protected void validarTamanhoCampos(Ly_alt_matricula entidade) {
        // String length is counted in chars, so a 21-character aluno fails and a 20-character one
        // passes.
        if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_alt_matricula.cadastro.tamanho.campo.aluno.nao.permitido"));
        }
        if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_alt_matricula.cadastro.tamanho.campo.disciplina.nao.permitido"));
        }
        if (entidade.getTurma() != null && entidade.getTurma().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_alt_matricula.cadastro.tamanho.campo.turma.nao.permitido"));
        }
        // The year is measured by its decimal text: 2024 gives "2024", length 4, and passes; 12345
        // gives length 5 and fails. A minus sign counts, so -999 passes at length 4.
        if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
            throw new LyceumException(getErrorMessage("lyceum.ly_alt_matricula.cadastro.tamanho.campo.ano.nao.permitido"));
        }
        // Same text-length rule for semestre: 2 and 10 pass, 100 has length 3 and fails, and -1
        // passes with length 2.
        if (entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2) {
            throw new LyceumException(getErrorMessage("lyceum.ly_alt_matricula.cadastro.tamanho.campo.semestre.nao.permitido"));
        }
    }
    
    /**
     * Chooses which entity to check per operation: the new one for insert, the old one for
     * removal, both for update. Any other operation value checks nothing.
     */
    @Override
    protected void validarCampos(Ly_alt_matricula entidadeVelha, Ly_alt_matricula entidadeNova, OperacaoDAO operacao) {
        // On insert only the incoming entity exists, so the old one is not touched and may be
        // null.
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // On removal the stored row is what matters, so the old entity must be complete even
            // if the new one is null.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Update checks the new values first, so an error about the new row wins over one
            // about the old row.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }
    
    /**
     * Confirms key existence through getRepositorio().existePK before a write goes ahead.
     */
    @Override
    protected void validarPrimaryKey(Ly_alt_matricula entidadeVelha, Ly_alt_matricula entidadeNova, OperacaoDAO operacao) {
        // Removal requires a non-null key that is present in the table; a null key is treated as
        // not registered.
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_alt_matricula.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_alt_matricula.cadastro.altmatricula.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Update checks the key of the new entity, and only when it is non-null; a null key
            // skips the check instead of failing.
            if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_alt_matricula.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_alt_matricula.cadastro.altmatricula.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO && entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_alt_matricula.class)) {
            // Insert fails only when a non-null key is already stored; a null key passes this
            // check.
            throw new LyceumException(getErrorMessage("lyceum.ly_alt_matricula.cadastro.altmatricula.ja.cadastrado"));
        }
    }
    
    /**
     * Checks that the aluno of the new entity exists in LY_ALUNO. Removal is not checked here, and
     * a failure raises the insert or update variant of the message.
     */
    protected void validarForeignKeyFkLyAltMatLyAluno(Ly_alt_matricula entidadeVelha, Ly_alt_matricula entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // A null aluno passes; validarNull rejects it separately through validarCampos.
            if (entidadeNova.getAluno() == null) {
                return;
            } // Chave estrangeira nula não é verificada
            // On update the lookup runs only when aluno has changed. An insert always reaches the
            // query when aluno is present.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
                return;
            } // Se não alterou PK não verificar
            // DISTINCT 1 returns at most one row, so existeRegistroSql only needs to see whether
            // any row came back.
            String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = :aluno ";
            Map<String, Object> params = new HashMap<>();
            // The value is passed as a named bound parameter matching :aluno in the query, not
            // spliced into the SQL text.
            params.put("aluno", entidadeNova.getAluno());
            if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is put together from the operation name, so it matches a getErrorMessage
                // branch only for insert and update, the two operations that reach this line.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_alt_matricula.cadastro.")
                        .append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.aluno.associado.a.altmatricula")
                        .toString()));
            }
        }
    }

    /**
     * Checks that the new entity's semestre, turma, ano and disciplina together name an existing
     * row of LY_TURMA, for insert and update only.
     */
    protected void validarForeignKeyFkLyAltMatLyTurma(Ly_alt_matricula entidadeVelha, Ly_alt_matricula entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // If any one of the four parts is null the whole composite reference is treated as
            // absent and passes.
            if (entidadeNova.getSemestre() == null || entidadeNova.getTurma() == null || entidadeNova.getAno() == null || entidadeNova.getDisciplina() == null) {
                return;
            } // Chave estrangeira nula não é verificada
            // The four comparisons are joined with &&, so the lookup is skipped only when
            // semestre, turma, ano and disciplina all equal the old row. If any one changed,
            // the lookup runs.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getSemestre().equals(entidadeVelha.getSemestre())
                    && entidadeNova.getTurma().equals(entidadeVelha.getTurma())
                    && entidadeNova.getAno().equals(entidadeVelha.getAno())
                    && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())) {
                return;
            } // Se não alterou PK não verificar
            // All four columns must match the same LY_TURMA row; a turma existing for another year
            // or semestre still fails.
            String query = " SELECT DISTINCT 1 FROM LY_TURMA WHERE  LY_TURMA.SEMESTRE = :semestre  AND  LY_TURMA.TURMA = :turma  AND  LY_TURMA.ANO = :ano  AND  LY_TURMA.DISCIPLINA = :disciplina ";
            Map<String, Object> params = new HashMap<>();
            // Each map key must match a :name placeholder in the query; the values keep their Java
            // types for binding.
            params.put("semestre", entidadeNova.getSemestre());
            params.put("turma", entidadeNova.getTurma());
            params.put("ano", entidadeNova.getAno());
            params.put("disciplina", entidadeNova.getDisciplina());
            // When no row matches, the error key carries the lowercased operation name, as in the
            // aluno check.
            if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_alt_matricula.cadastro.")
                        .append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.turma.associado.a.altmatricula")
                        .toString()));
            }
        }
    }

    /**
     * Runs both foreign key checks in turn; an exception from the aluno check stops the turma
     * check from running.
     */
    @Override
    protected void validarForeignKey(Ly_alt_matricula entidadeVelha, Ly_alt_matricula entidadeNova, OperacaoDAO operacao) {
        this.validarForeignKeyFkLyAltMatLyAluno(entidadeVelha, entidadeNova, operacao);
        // Reached only when the aluno reference passed or was skipped.
        this.validarForeignKeyFkLyAltMatLyTurma(entidadeVelha, entidadeNova, operacao);
    }

    // </editor-fold>
    // <editor-fold desc="Execução de Triggers Externas" defaultstate="collapsed">
    @Override
    protected String executePrI(Ly_alt_matricula entidade) {
        // Before-insert hook. When the stored procedure is absent it returns null at once, so the
        // insert goes ahead without any call or change to the entity.
        if (!this.existeEP("a_APrI_LY_ALT_MATRICULA")) {
            return null;
        }
        // The connection belongs to the repository and is not closed here; try-with-resources
        // closes only the statement.
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        // Eight parameters: position 1 carries the error text back, positions 2 to 8 carry the
        // row's values in and, after the call, back out.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ALT_MATRICULA(?,?,?,?,?,?,?,?)}")) {
            // Parameter 1 starts as SQL NULL and is registered below as an output, so the
            // procedure can fill it with an error message.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setString(3, entidade.getDisciplina());
            stmt.setString(4, entidade.getTurma());
            // Numbers go as BigDecimal built from the primitive value, for example ano 2024 as
            // BigDecimal 2024; a null year goes as SQL NULL.
            stmt.setBigDecimal(5, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
            stmt.setBigDecimal(6, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
            // Dates are sent as java.sql.Timestamp built from the entity's epoch milliseconds. A
            // null date is sent as SQL NULL.
            stmt.setTimestamp(7, entidade.getDt_alt() != null ? new java.sql.Timestamp(entidade.getDt_alt().getTime()) : null);
            stmt.setTimestamp(8, entidade.getDt_reabertura() != null ? new java.sql.Timestamp(entidade.getDt_reabertura().getTime()) : null);
            // Registering 1 to 8 as outputs makes them in-out parameters, which is what lets the
            // procedure hand back changed values.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
            // After execute the procedure's values replace the entity's fields, so the insert uses
            // what the procedure returned.
            stmt.execute();
            // A null result here means the procedure reported no error text.
            erro = stmt.getString(1);
            entidade.setAluno(stmt.getString(2));
            entidade.setDisciplina(stmt.getString(3));
            entidade.setTurma(stmt.getString(4));
            // getShort returns 0 for SQL NULL, so the text is read first to tell NULL apart from a
            // real 0 and keep null in the entity.
            entidade.setAno(stmt.getString(5) != null ? stmt.getShort(5) : null);
            entidade.setSemestre(stmt.getString(6) != null ? stmt.getByte(6) : null);
            // getTimestamp already returns null for SQL NULL, so the dates need no extra test.
            entidade.setDt_alt(stmt.getTimestamp(7));
            entidade.setDt_reabertura(stmt.getTimestamp(8));
            return erro;
        } catch (SQLException e) {
            // Whatever the error code, the SQLException is rethrown as TechneApplicationException
            // carrying only its message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }
    
    @Override
    protected String executePoI(Ly_alt_matricula entidade) {
        // After-insert hook, skipped with null when the procedure does not exist.
        if (!this.existeEP("a_APoI_LY_ALT_MATRICULA")) {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        // Same eight values as before the insert, but only position 1 is an output here.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ALT_MATRICULA(?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setString(3, entidade.getDisciplina());
            stmt.setString(4, entidade.getTurma());
            stmt.setBigDecimal(5, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
            stmt.setBigDecimal(6, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
            stmt.setTimestamp(7, entidade.getDt_alt() != null ? new java.sql.Timestamp(entidade.getDt_alt().getTime()) : null);
            stmt.setTimestamp(8, entidade.getDt_reabertura() != null ? new java.sql.Timestamp(entidade.getDt_reabertura().getTime()) : null);
            // Only the error slot is registered, so the entity is sent to the procedure but never
            // changed by it.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The returned text is the procedure's error message, or null if it set none.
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
     * Before-update hook. The parameters are received new-then-old, but the procedure gets the old
     * values first, at positions 2 to 8, and the new values at positions 9 to 15.
     */
    @Override
    protected String executePrU(Ly_alt_matricula entidadeNova, Ly_alt_matricula entidadeVelha) {
        if (!this.existeEP("a_APrU_LY_ALT_MATRICULA")) {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        // Fifteen parameters: the error slot, seven old values and seven new values.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ALT_MATRICULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // Old values are input only, since positions 2 to 8 are never registered as outputs.
            stmt.setString(2, entidadeVelha.getAluno());
            stmt.setString(3, entidadeVelha.getDisciplina());
            stmt.setString(4, entidadeVelha.getTurma());
            stmt.setBigDecimal(5, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
            stmt.setBigDecimal(6, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre().byteValue()) : null);
            stmt.setTimestamp(7, entidadeVelha.getDt_alt() != null ? new java.sql.Timestamp(entidadeVelha.getDt_alt().getTime()) : null);
            stmt.setTimestamp(8, entidadeVelha.getDt_reabertura() != null ? new java.sql.Timestamp(entidadeVelha.getDt_reabertura().getTime()) : null);
            // New values start at 9 and follow the same column order as the old ones: aluno,
            // disciplina, turma, ano, semestre, dt_alt, dt_reabertura.
            stmt.setString(9, entidadeNova.getAluno());
            stmt.setString(10, entidadeNova.getDisciplina());
            stmt.setString(11, entidadeNova.getTurma());
            stmt.setBigDecimal(12, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
            stmt.setBigDecimal(13, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre().byteValue()) : null);
            stmt.setTimestamp(14, entidadeNova.getDt_alt() != null ? new java.sql.Timestamp(entidadeNova.getDt_alt().getTime()) : null);
            stmt.setTimestamp(15, entidadeNova.getDt_reabertura() != null ? new java.sql.Timestamp(entidadeNova.getDt_reabertura().getTime()) : null);
            // Positions 9 to 15 are registered as outputs, making them in-out so the procedure can
            // change the new row before it is written.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(15, java.sql.Types.TIMESTAMP);
            stmt.execute();
            erro = stmt.getString(1);
            // Only entidadeNova receives the procedure's values; entidadeVelha keeps what it had.
            entidadeNova.setAluno(stmt.getString(9));
            entidadeNova.setDisciplina(stmt.getString(10));
            entidadeNova.setTurma(stmt.getString(11));
            // Same null-versus-zero guard as in the insert hook, applied to ano and then semestre.
            entidadeNova.setAno(stmt.getString(12) != null ? stmt.getShort(12) : null);
            entidadeNova.setSemestre(stmt.getString(13) != null ? stmt.getByte(13) : null);
            entidadeNova.setDt_alt(stmt.getTimestamp(14));
            entidadeNova.setDt_reabertura(stmt.getTimestamp(15));
            // Returns the error text from position 1, or null if none was set.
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
     * After-update hook, skipped with null when the procedure does not exist.
     */
    @Override
    protected String executePoU(Ly_alt_matricula entidadeNova, Ly_alt_matricula entidadeVelha) {
        if (!this.existeEP("a_APoU_LY_ALT_MATRICULA")) {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        // Sends old and new values in the same fifteen-slot layout as the before-update hook.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ALT_MATRICULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getAluno());
            stmt.setString(3, entidadeVelha.getDisciplina());
            stmt.setString(4, entidadeVelha.getTurma());
            stmt.setBigDecimal(5, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
            stmt.setBigDecimal(6, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre().byteValue()) : null);
            stmt.setTimestamp(7, entidadeVelha.getDt_alt() != null ? new java.sql.Timestamp(entidadeVelha.getDt_alt().getTime()) : null);
            stmt.setTimestamp(8, entidadeVelha.getDt_reabertura() != null ? new java.sql.Timestamp(entidadeVelha.getDt_reabertura().getTime()) : null);
            stmt.setString(9, entidadeNova.getAluno());
            stmt.setString(10, entidadeNova.getDisciplina());
            stmt.setString(11, entidadeNova.getTurma());
            stmt.setBigDecimal(12, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
            stmt.setBigDecimal(13, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre().byteValue()) : null);
            stmt.setTimestamp(14, entidadeNova.getDt_alt() != null ? new java.sql.Timestamp(entidadeNova.getDt_alt().getTime()) : null);
            stmt.setTimestamp(15, entidadeNova.getDt_reabertura() != null ? new java.sql.Timestamp(entidadeNova.getDt_reabertura().getTime()) : null);
            // Only the error slot is an output, so neither entity is changed by this call.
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
     * Before-delete hook, skipped with null when the procedure does not exist.
     */
    @Override
    protected String executePrD(Ly_alt_matricula entidade) {
        if (!this.existeEP("a_APrD_LY_ALT_MATRICULA")) {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        // Uses the same in-out layout as the before-insert hook, with the row about to be deleted.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ALT_MATRICULA(?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setString(3, entidade.getDisciplina());
            stmt.setString(4, entidade.getTurma());
            stmt.setBigDecimal(5, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
            stmt.setBigDecimal(6, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
            stmt.setTimestamp(7, entidade.getDt_alt() != null ? new java.sql.Timestamp(entidade.getDt_alt().getTime()) : null);
            stmt.setTimestamp(8, entidade.getDt_reabertura() != null ? new java.sql.Timestamp(entidade.getDt_reabertura().getTime()) : null);
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
            stmt.execute();
            erro = stmt.getString(1);
            // The procedure's returned values overwrite the entity's fields before the delete
            // proceeds.
            entidade.setAluno(stmt.getString(2));
            entidade.setDisciplina(stmt.getString(3));
            entidade.setTurma(stmt.getString(4));
            entidade.setAno(stmt.getString(5) != null ? stmt.getShort(5) : null);
            entidade.setSemestre(stmt.getString(6) != null ? stmt.getByte(6) : null);
            entidade.setDt_alt(stmt.getTimestamp(7));
            entidade.setDt_reabertura(stmt.getTimestamp(8));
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
     * After-delete hook, skipped with null when the procedure does not exist.
     */
    @Override
    protected String executePoD(Ly_alt_matricula entidade) {
        if (!this.existeEP("a_APoD_LY_ALT_MATRICULA")) {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        // Sends the deleted row's eight values; the layout matches the other single-row hooks.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ALT_MATRICULA(?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setString(3, entidade.getDisciplina());
            stmt.setString(4, entidade.getTurma());
            stmt.setBigDecimal(5, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
            stmt.setBigDecimal(6, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
            stmt.setTimestamp(7, entidade.getDt_alt() != null ? new java.sql.Timestamp(entidade.getDt_alt().getTime()) : null);
            stmt.setTimestamp(8, entidade.getDt_reabertura() != null ? new java.sql.Timestamp(entidade.getDt_reabertura().getTime()) : null);
            // Only the error slot is read back, so the entity stays as it was passed in.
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
    // </editor-fold>
    
}
