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
import techne.lyceum.nucleo.tabela.Ly_historico_docente;

/**
 * Controle de persistência dos dados da tabela LY_HISTORICO_DOCENTE.
 */
public abstract class ServicoHistoricoDocenteDAOBase extends ServicoDAO<Ly_historico_docente> {

    public String getTabela() {
        return "LY_HISTORICO_DOCENTE";
    }

    /**
     * Builds a new list on every call, in column order ALUNO, ORDEM, ANO, PERIODO, DISCIPLINA,
     * NUM_FUNC, each as a DataMap with nomeColuna, tipoColuna and tamanhoColuna. The sizes (20, 3,
     * 4, 2, 20, 15) are the same limits validarTamanhoCampos enforces, so a change to one should
     * be mirrored in the other.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<>();
        DataMap aluno = new DataMap();
        aluno.put("nomeColuna", "ALUNO");
        aluno.put("tipoColuna", "T_CODIGO");
        aluno.put("tamanhoColuna", 20);
        listaColunas.add(aluno);
        DataMap ordem = new DataMap();
        ordem.put("nomeColuna", "ORDEM");
        ordem.put("tipoColuna", "T_NUMERO_PEQUENO");
        ordem.put("tamanhoColuna", 3);
        listaColunas.add(ordem);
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
        DataMap disciplina = new DataMap();
        disciplina.put("nomeColuna", "DISCIPLINA");
        disciplina.put("tipoColuna", "T_CODIGO");
        disciplina.put("tamanhoColuna", 20);
        listaColunas.add(disciplina);
        DataMap num_func = new DataMap();
        num_func.put("nomeColuna", "NUM_FUNC");
        num_func.put("tipoColuna", "T_NUMFUNC");
        num_func.put("tamanhoColuna", 15);
        listaColunas.add(num_func);

        return listaColunas;
    }

    /**
     * Resolves an error key to display text: for a known key it asks MensagemLyceum first and
     * falls back to the built-in Portuguese sentence, while an unknown key is returned unchanged.
     * chave must not be null, since equals is called on it before anything else.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_historico_docente.cadastro.campo.aluno.nao.informado")) {
            // A lookup result equal to the key itself is taken to mean no translation exists; the
            // lookup runs once for this test and again to return the text.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Campo aluno não informado.";
        } else if (chave.equals("lyceum.ly_historico_docente.cadastro.tamanho.campo.aluno.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo aluno não permitido.";
        } else if (chave.equals("lyceum.ly_historico_docente.cadastro.campo.ordem.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Campo ordem não informado.";
        } else if (chave.equals("lyceum.ly_historico_docente.cadastro.tamanho.campo.ordem.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo ordem não permitido.";
        } else if (chave.equals("lyceum.ly_historico_docente.cadastro.campo.ano.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Campo ano não informado.";
        } else if (chave.equals("lyceum.ly_historico_docente.cadastro.tamanho.campo.ano.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo ano não permitido.";
        } else if (chave.equals("lyceum.ly_historico_docente.cadastro.campo.periodo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Campo periodo não informado.";
        } else if (chave.equals("lyceum.ly_historico_docente.cadastro.tamanho.campo.periodo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo periodo não permitido.";
        } else if (chave.equals("lyceum.ly_historico_docente.cadastro.campo.disciplina.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Campo disciplina não informado.";
        } else if (chave.equals("lyceum.ly_historico_docente.cadastro.tamanho.campo.disciplina.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo disciplina não permitido.";
        } else if (chave.equals("lyceum.ly_historico_docente.cadastro.campo.num_func.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Campo num_func não informado.";
        } else if (chave.equals("lyceum.ly_historico_docente.cadastro.tamanho.campo.num_func.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo num_func não permitido.";
        } else if (chave.equals("lyceum.ly_historico_docente.cadastro.historicodocente.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "HistoricoDocente não cadastrado.";
        } else if (chave.equals("lyceum.ly_historico_docente.cadastro.historicodocente.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "HistoricoDocente já cadastrado.";
        } else if (chave.equals("lyceum.ly_historico_docente.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.historicodocente")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Inserção não permitida: não existe Docente associado a HistoricoDocente.";
        } else if (chave.equals("lyceum.ly_historico_docente.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.historicodocente")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Alteração não permitida: não existe Docente associado a HistoricoDocente.";
        } else if (chave.equals("lyceum.ly_historico_docente.cadastro.insercao.nao.permitida.nao.existe.histmatricula.associado.a.historicodocente")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Inserção não permitida: não existe Histmatricula associado a HistoricoDocente.";
        } else if (chave.equals("lyceum.ly_historico_docente.cadastro.alteracao.nao.permitida.nao.existe.histmatricula.associado.a.historicodocente")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Alteração não permitida: não existe Histmatricula associado a HistoricoDocente.";
        }

        // With no match the caller's exception message is the raw key, which still identifies the
        // failed rule.
        return chave;
    }

    /**
     * Checks the six columns in declaration order and throws on the first one
     * Validacoes.ehNullOuVazio reports as missing, so only one message is raised even when several
     * fields are empty; for example, with both aluno and ano empty only the aluno message appears.
     */
    protected void validarNull(Ly_historico_docente entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_historico_docente.cadastro.campo.aluno.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getOrdem())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_historico_docente.cadastro.campo.ordem.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getAno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_historico_docente.cadastro.campo.ano.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_historico_docente.cadastro.campo.periodo.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_historico_docente.cadastro.campo.disciplina.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getNum_func())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_historico_docente.cadastro.campo.num_func.nao.informado"));
        }
    }

    /**
     * Null fields are skipped here because missing values are the concern of validarNull. Numeric
     * fields are measured by the length of toString(), so a minus sign counts as a character:
     * ordem -12 gives "-12" (3 characters) and passes, ordem 1000 gives 4 and fails; periodo 10
     * passes, 100 fails.
     */
    protected void validarTamanhoCampos(Ly_historico_docente entidade) {
        if (entidade.getAluno() != null) {
            if (entidade.getAluno().length() > 20) {
                throw new LyceumException(getErrorMessage("lyceum.ly_historico_docente.cadastro.tamanho.campo.aluno.nao.permitido"));
            }
        }
        if (entidade.getOrdem() != null) {
            if (entidade.getOrdem().toString().length() > 3) {
                throw new LyceumException(getErrorMessage("lyceum.ly_historico_docente.cadastro.tamanho.campo.ordem.nao.permitido"));
            }
        }
        if (entidade.getAno() != null) {
            // ano up to 9999 fits the 4-character limit, while 10000 gives "10000" and is
            // rejected.
            if (entidade.getAno().toString().length() > 4) {
                throw new LyceumException(getErrorMessage("lyceum.ly_historico_docente.cadastro.tamanho.campo.ano.nao.permitido"));
            }
        }
        if (entidade.getPeriodo() != null) {
            if (entidade.getPeriodo().toString().length() > 2) {
                throw new LyceumException(getErrorMessage("lyceum.ly_historico_docente.cadastro.tamanho.campo.periodo.nao.permitido"));
            }
        }
        if (entidade.getDisciplina() != null) {
            if (entidade.getDisciplina().length() > 20) {
                throw new LyceumException(getErrorMessage("lyceum.ly_historico_docente.cadastro.tamanho.campo.disciplina.nao.permitido"));
            }
        }
        if (entidade.getNum_func() != null) {
            // num_func is compared as text too: a 15-digit number passes, a 16-digit one fails.
            if (entidade.getNum_func().toString().length() > 15) {
                throw new LyceumException(getErrorMessage("lyceum.ly_historico_docente.cadastro.tamanho.campo.num_func.nao.permitido"));
            }
        }
    }

    @Override
    protected void validarCampos(Ly_historico_docente entidadeVelha, Ly_historico_docente entidadeNova, OperacaoDAO operacao) {
        // Insertion has no previous row, so only the new entity is checked; removal checks only
        // the row being deleted; alteration checks the new values first, so an error in them is
        // reported before one in the old values.
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // The boolean passed to validarNull differs by operation (false for insertion, true
            // otherwise).
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    @Override
    protected void validarPrimaryKey(Ly_historico_docente entidadeVelha, Ly_historico_docente entidadeNova, OperacaoDAO operacao) {
        // Removal needs a non-null primary key of the old row that the repository confirms through
        // existePK; a null key fails with the same message as an unknown one.
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_historico_docente.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_historico_docente.cadastro.historicodocente.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On alteration a null new key skips the lookup; a non-null key must already be
            // present in the table.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_historico_docente.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_historico_docente.cadastro.historicodocente.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // Insertion rejects a key already present; a null key passes this check.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_historico_docente.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_historico_docente.cadastro.historicodocente.ja.cadastrado"));
            }
        }
    }

    /**
     * Checks that num_func refers to an existing LY_DOCENTE row, only for insertion and
     * alteration; removal does nothing here.
     */
    protected void validarForeignKeyFkLyHistoDocenteHLyDocen(
            Ly_historico_docente entidadeVelha,
            Ly_historico_docente entidadeNova,
            OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // No num_func means no reference to check; a missing value is reported by validarNull
            // instead.
            if (entidadeNova.getNum_func() == null) {
                return;
            }
            // On alteration an unchanged num_func skips the query, so only a changed value costs a
            // database round trip.
            if (operacao == OperacaoDAO.ALTERACAO
                    && entidadeNova.getNum_func().equals(entidadeVelha.getNum_func())) {
                return;
            }
            // SELECT DISTINCT 1 only tests for existence; the value is bound through the named
            // parameter :num_func from params, not concatenated into the SQL.
            String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE "
                    + " LY_DOCENTE.NUM_FUNC = :num_func ";

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("num_func", entidadeNova.getNum_func());

            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is built from the operation, e.g. INSERCAO becomes
                // "lyceum.ly_historico_docente.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.historicodocente",
                // one of the keys getErrorMessage knows.
                throw new LyceumException(getErrorMessage("lyceum.ly_historico_docente.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.docente.associado.a.historicodocente"));
            }
        }
    }

    /**
     * Checks that the five-column key matches an existing LY_HISTMATRICULA row, only for insertion
     * and alteration.
     */
    protected void validarForeignKeyFkLyHistoHistoricoLyHistm(
            Ly_historico_docente entidadeVelha,
            Ly_historico_docente entidadeNova,
            OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // If any of the five values is null the lookup is skipped, since a partial key cannot
            // identify a row.
            if (entidadeNova.getPeriodo() == null || entidadeNova.getAno() == null || entidadeNova.getAluno() == null || entidadeNova.getOrdem() == null || entidadeNova.getDisciplina() == null) {
                return;
            }
            // On alteration the query runs only when at least one of the five values changed; all
            // five must be equal for the skip.
            if (operacao == OperacaoDAO.ALTERACAO
                    && entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo())
                    && entidadeNova.getAno().equals(entidadeVelha.getAno())
                    && entidadeNova.getAluno().equals(entidadeVelha.getAluno())
                    && entidadeNova.getOrdem().equals(entidadeVelha.getOrdem())
                    && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())) {
                return;
            }
            // PERIODO of this table is compared with the SEMESTRE column of LY_HISTMATRICULA; the
            // other four columns share names.
            String query = " SELECT DISTINCT 1 FROM LY_HISTMATRICULA WHERE "
                    + " LY_HISTMATRICULA.SEMESTRE = :periodo "
                    + " AND  LY_HISTMATRICULA.ANO = :ano "
                    + " AND  LY_HISTMATRICULA.ALUNO = :aluno "
                    + " AND  LY_HISTMATRICULA.ORDEM = :ordem "
                    + " AND  LY_HISTMATRICULA.DISCIPLINA = :disciplina ";

            Map<String, Object> params = new HashMap<String, Object>();
            // The :periodo parameter feeds the SEMESTRE comparison in the query above.
            params.put("periodo", entidadeNova.getPeriodo());
            params.put("ano", entidadeNova.getAno());
            params.put("aluno", entidadeNova.getAluno());
            params.put("ordem", entidadeNova.getOrdem());
            params.put("disciplina", entidadeNova.getDisciplina());

            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // Same key construction as the docente check, ending in
                // histmatricula.associado.a.historicodocente.
                throw new LyceumException(getErrorMessage("lyceum.ly_historico_docente.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.histmatricula.associado.a.historicodocente"));
            }
        }
    }

    /**
     * The docente reference is checked first, so when both references are missing only the docente
     * message is raised.
     */
    @Override
    protected void validarForeignKey(Ly_historico_docente entidadeVelha, Ly_historico_docente entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkLyHistoDocenteHLyDocen(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyHistoHistoricoLyHistm(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Runs a_APrI_LY_HISTORICO_DOCENTE when existeEP finds it, otherwise returns null without
     * touching the database. Parameter 1 is the output message, parameters 2 to 7 carry the six
     * columns in and out, and after the call the entity holds whatever values the procedure
     * returned.
     */
    @Override
    protected String executePrI(Ly_historico_docente entidade) {
        if (!existeEP("a_APrI_LY_HISTORICO_DOCENTE")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // try-with-resources closes only the statement; the connection comes from the repository
        // and stays open.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_HISTORICO_DOCENTE(?,?,?,?,?,?,?)}")) {
            // Parameter 1 starts as SQL NULL and is read back as the message returned to the
            // caller.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            // Numeric fields are sent as BigDecimal built from shortValue, byteValue or longValue,
            // and a null field is sent as SQL NULL.
            stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
            stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
            stmt.setBigDecimal(5, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
            stmt.setString(6, entidade.getDisciplina());
            stmt.setBigDecimal(7, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
            // Registering all seven as outputs turns 2 to 7 into in/out parameters, so the
            // procedure can rewrite the row values before they are stored back.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
            stmt.execute();
            erro = stmt.getString(1);
            // JDBC getShort, getByte and getLong return 0 for SQL NULL, so a numeric column the
            // procedure leaves NULL ends up as 0 in the entity rather than null.
            entidade.setAluno(stmt.getString(2));
            entidade.setOrdem(stmt.getShort(3));
            entidade.setAno(stmt.getShort(4));
            entidade.setPeriodo(stmt.getByte(5));
            entidade.setDisciplina(stmt.getString(6));
            entidade.setNum_func(stmt.getLong(7));

            // The message may be null when the procedure sets none.
            return erro;
        } catch (SQLException e) {
            // Any SQLException is rethrown as TechneApplicationException with the driver's
            // message; the method declares no checked exceptions, so callers do not handle
            // SQLException themselves.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Runs a_APoI_LY_HISTORICO_DOCENTE with the same seven parameters as the Pr insertion call,
     * but only the message is an output, so the entity is left unchanged.
     */
    @Override
    protected String executePoI(Ly_historico_docente entidade) {
        if (!existeEP("a_APoI_LY_HISTORICO_DOCENTE")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_HISTORICO_DOCENTE(?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
            stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
            stmt.setBigDecimal(5, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
            stmt.setString(6, entidade.getDisciplina());
            stmt.setBigDecimal(7, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
            // Only parameter 1 is registered as output; parameters 2 to 7 are input only.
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
     * Calls a_APrU_LY_HISTORICO_DOCENTE with 13 parameters: 1 is the message, 2 to 7 the old row
     * and 8 to 13 the new row. The method takes entidadeNova first, but the procedure receives the
     * old values first.
     */
    @Override
    protected String executePrU(Ly_historico_docente entidadeNova, Ly_historico_docente entidadeVelha) {
        if (!existeEP("a_APrU_LY_HISTORICO_DOCENTE")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_HISTORICO_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // Old values are input only and are never read back, so entidadeVelha is not modified.
            stmt.setString(2, entidadeVelha.getAluno());
            stmt.setBigDecimal(3, entidadeVelha.getOrdem() != null
                    ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);
            stmt.setBigDecimal(4, entidadeVelha.getAno() != null
                    ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
            stmt.setBigDecimal(5, entidadeVelha.getPeriodo() != null
                    ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);
            stmt.setString(6, entidadeVelha.getDisciplina());
            stmt.setBigDecimal(7, entidadeVelha.getNum_func() != null
                    ? new BigDecimal(entidadeVelha.getNum_func().longValue()) : null);
            stmt.setString(8, entidadeNova.getAluno());
            stmt.setBigDecimal(9, entidadeNova.getOrdem() != null
                    ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null);
            stmt.setBigDecimal(10, entidadeNova.getAno() != null
                    ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
            stmt.setBigDecimal(11, entidadeNova.getPeriodo() != null
                    ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);
            stmt.setString(12, entidadeNova.getDisciplina());
            stmt.setBigDecimal(13, entidadeNova.getNum_func() != null
                    ? new BigDecimal(entidadeNova.getNum_func().longValue()) : null);
            // Only the message and the new-row parameters 8 to 13 are outputs, letting the
            // procedure adjust the new values.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
            stmt.execute();
            erro = stmt.getString(1);
            // The new entity is overwritten from outputs 8 to 13; as in the insertion hook, a NULL
            // numeric output becomes 0.
            entidadeNova.setAluno(stmt.getString(8));
            entidadeNova.setOrdem(stmt.getShort(9));
            entidadeNova.setAno(stmt.getShort(10));
            entidadeNova.setPeriodo(stmt.getByte(11));
            entidadeNova.setDisciplina(stmt.getString(12));
            entidadeNova.setNum_func(stmt.getLong(13));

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
     * Calls a_APoU_LY_HISTORICO_DOCENTE with the same 13 old-then-new parameters as the Pr update
     * hook, but reads back only the message, leaving both entities untouched.
     */
    @Override
    protected String executePoU(Ly_historico_docente entidadeNova, Ly_historico_docente entidadeVelha) {
        if (!existeEP("a_APoU_LY_HISTORICO_DOCENTE")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_HISTORICO_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getAluno());
            stmt.setBigDecimal(3, entidadeVelha.getOrdem() != null
                    ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);
            stmt.setBigDecimal(4, entidadeVelha.getAno() != null
                    ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
            stmt.setBigDecimal(5, entidadeVelha.getPeriodo() != null
                    ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);
            stmt.setString(6, entidadeVelha.getDisciplina());
            stmt.setBigDecimal(7, entidadeVelha.getNum_func() != null
                    ? new BigDecimal(entidadeVelha.getNum_func().longValue()) : null);
            stmt.setString(8, entidadeNova.getAluno());
            stmt.setBigDecimal(9, entidadeNova.getOrdem() != null
                    ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null);
            stmt.setBigDecimal(10, entidadeNova.getAno() != null
                    ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
            stmt.setBigDecimal(11, entidadeNova.getPeriodo() != null
                    ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);
            stmt.setString(12, entidadeNova.getDisciplina());
            stmt.setBigDecimal(13, entidadeNova.getNum_func() != null
                    ? new BigDecimal(entidadeNova.getNum_func().longValue()) : null);
            // Parameters 2 to 13 are input only here.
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
     * Calls a_APrD_LY_HISTORICO_DOCENTE with the row being deleted; like the insertion hook,
     * parameters 2 to 7 are in/out and their returned values are written back into entidade.
     */
    @Override
    protected String executePrD(Ly_historico_docente entidade) {
        if (!existeEP("a_APrD_LY_HISTORICO_DOCENTE")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_HISTORICO_DOCENTE(?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
            stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
            stmt.setBigDecimal(5, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
            stmt.setString(6, entidade.getDisciplina());
            stmt.setBigDecimal(7, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
            stmt.execute();
            erro = stmt.getString(1);
            // The deleted entity is overwritten with the procedure's outputs, with 0 for any
            // numeric column returned as NULL.
            entidade.setAluno(stmt.getString(2));
            entidade.setOrdem(stmt.getShort(3));
            entidade.setAno(stmt.getShort(4));
            entidade.setPeriodo(stmt.getByte(5));
            entidade.setDisciplina(stmt.getString(6));
            entidade.setNum_func(stmt.getLong(7));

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
     * Calls a_APoD_LY_HISTORICO_DOCENTE with the deleted row's six columns as input and returns
     * only the message in parameter 1; entidade is not modified.
     */
    @Override
    protected String executePoD(Ly_historico_docente entidade) {
        if (!existeEP("a_APoD_LY_HISTORICO_DOCENTE")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_HISTORICO_DOCENTE(?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
            stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
            stmt.setBigDecimal(5, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
            stmt.setString(6, entidade.getDisciplina());
            stmt.setBigDecimal(7, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
            // Only the message is an output here, so the procedure cannot change the entity's
            // values.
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
