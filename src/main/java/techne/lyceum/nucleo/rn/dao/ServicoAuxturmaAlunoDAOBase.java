/*
 * Describes and guards the LY_AUXTURMA_ALUNO table for the ServicoDAO framework. It declares the
 * seven columns with their types and sizes, maps message keys to text, and overrides the
 * validation and stored-procedure hooks for the Ly_auxturma_aluno entity. validarCampos runs the
 * not-null and size checks, validarForeignKey runs the two reference lookups against LY_ALUNO and
 * LY_AUXTURMA, and validarPrimaryKey asks the repository whether the key exists; each validation
 * failure raises LyceumException with text from getErrorMessage. The six execute methods each call
 * a per-operation stored procedure only when existeEP reports it, and return the procedure's error
 * output. Those marked Pr copy output values back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_auxturma_aluno;

/**
 * Abstract. Concrete subclasses inherit the column definition, the validations and the procedure
 * calls below, and can override any of these hooks again.
 */
public abstract class ServicoAuxturmaAlunoDAOBase extends ServicoDAO<Ly_auxturma_aluno> {

    /**
     * Physical table name; the same name is the suffix of every stored procedure called by the
     * execute methods below.
     */
    public String getTabela() {
        return "LY_AUXTURMA_ALUNO";
    }

    /**
     * Builds a new list on every call, one DataMap per column in table order, each with the keys
     * nomeColuna, tipoColuna and tamanhoColuna. A caller may change the returned list without
     * affecting later calls.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        // Declara as colunas para a entidade LyAuxturmaAluno...
        DataMap id_auxturma_aluno = new DataMap();
        id_auxturma_aluno.put("nomeColuna", "ID_AUXTURMA_ALUNO");
        id_auxturma_aluno.put("tipoColuna", "T_NUMERO");
        // The declared sizes are 10 for the id, 20 for each code column, 4 for ANO and 2 for
        // SEMESTRE. validarTamanhoCampos enforces the same limits, so a size change here needs the
        // matching change there.
        id_auxturma_aluno.put("tamanhoColuna", 10);
        listaColunas.add(id_auxturma_aluno);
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
        DataMap ano = new DataMap();
        ano.put("nomeColuna", "ANO");
        ano.put("tipoColuna", "T_ANO");
        ano.put("tamanhoColuna", 4);
        listaColunas.add(ano);
        DataMap semestre = new DataMap();
        semestre.put("nomeColuna", "SEMESTRE");
        semestre.put("tipoColuna", "T_SEMESTRE2");
        semestre.put("tamanhoColuna", 2);
        listaColunas.add(semestre);
        DataMap auxiliar = new DataMap();
        auxiliar.put("nomeColuna", "AUXILIAR");
        auxiliar.put("tipoColuna", "T_CODIGO");
        auxiliar.put("tamanhoColuna", 20);
        listaColunas.add(auxiliar);
        DataMap aluno = new DataMap();
        aluno.put("nomeColuna", "ALUNO");
        aluno.put("tipoColuna", "T_CODIGO");
        aluno.put("tamanhoColuna", 20);
        listaColunas.add(aluno);
        return listaColunas;
    }

    /**
     * Resolves a message key in two steps for each of the twenty keys it knows. If the text from
     * MensagemLyceum differs from the key itself, that text wins; otherwise the hard-coded
     * Portuguese text is returned. A key outside the chain is returned unchanged. A null chave
     * throws NullPointerException at the first equals.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_auxturma_aluno.cadastro.campo.id_auxturma_aluno.nao.informado")) {
            // MensagemLyceum.get is called once for the test and again for the return value. Every
            // branch below repeats this pattern, so an edit to one branch should be mirrored in
            // the others.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo id_auxturma_aluno não informado.";
        } else if (chave.equals("lyceum.ly_auxturma_aluno.cadastro.tamanho.campo.id_auxturma_aluno.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo id_auxturma_aluno não permitido.";
        } else if (chave.equals("lyceum.ly_auxturma_aluno.cadastro.campo.disciplina.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo disciplina não informado.";
        } else if (chave.equals("lyceum.ly_auxturma_aluno.cadastro.tamanho.campo.disciplina.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo disciplina não permitido.";
        } else if (chave.equals("lyceum.ly_auxturma_aluno.cadastro.campo.turma.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo turma não informado.";
        } else if (chave.equals("lyceum.ly_auxturma_aluno.cadastro.tamanho.campo.turma.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo turma não permitido.";
        } else if (chave.equals("lyceum.ly_auxturma_aluno.cadastro.campo.ano.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo ano não informado.";
        } else if (chave.equals("lyceum.ly_auxturma_aluno.cadastro.tamanho.campo.ano.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo ano não permitido.";
        } else if (chave.equals("lyceum.ly_auxturma_aluno.cadastro.campo.semestre.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo semestre não informado.";
        } else if (chave.equals("lyceum.ly_auxturma_aluno.cadastro.tamanho.campo.semestre.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo semestre não permitido.";
        } else if (chave.equals("lyceum.ly_auxturma_aluno.cadastro.campo.auxiliar.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo auxiliar não informado.";
        } else if (chave.equals("lyceum.ly_auxturma_aluno.cadastro.tamanho.campo.auxiliar.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo auxiliar não permitido.";
        } else if (chave.equals("lyceum.ly_auxturma_aluno.cadastro.campo.aluno.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo aluno não informado.";
        } else if (chave.equals("lyceum.ly_auxturma_aluno.cadastro.tamanho.campo.aluno.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo aluno não permitido.";
        } else if (chave.equals("lyceum.ly_auxturma_aluno.cadastro.auxturmaaluno.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "AuxturmaAluno não cadastrado.";
        } else if (chave.equals("lyceum.ly_auxturma_aluno.cadastro.auxturmaaluno.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "AuxturmaAluno já cadastrado.";
        } else if (chave.equals("lyceum.ly_auxturma_aluno.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.auxturmaaluno")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Aluno associado a AuxturmaAluno.";
        } else if (chave.equals("lyceum.ly_auxturma_aluno.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.auxturmaaluno")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Aluno associado a AuxturmaAluno.";
        } else if (chave.equals("lyceum.ly_auxturma_aluno.cadastro.insercao.nao.permitida.nao.existe.auxturma.associado.a.auxturmaaluno")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Auxturma associado a AuxturmaAluno.";
        } else if (chave.equals("lyceum.ly_auxturma_aluno.cadastro.alteracao.nao.permitida.nao.existe.auxturma.associado.a.auxturmaaluno")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Auxturma associado a AuxturmaAluno.";
        } else {
            // Unknown keys fall through unchanged. This includes any key built from an operation
            // whose name does not match one of the branches above.
            return chave;
        }
    }

    // Faz as validacoes
    protected void validarNull(Ly_auxturma_aluno entidade, boolean validaIdentity) {
        // Validacao de Not Null...
        if ((Validacoes.ehNullOuVazio(entidade.getId_auxturma_aluno())) && validaIdentity) {
            // Checks run in column order and stop at the first missing field, so only one message
            // is raised at a time. The id is required only when validaIdentity is true:
            // validarCampos passes false for insertion, so a new row may arrive without its id,
            // and true for removal and alteration. Validacoes.ehNullOuVazio decides what counts as
            // empty.
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_aluno.cadastro.campo.id_auxturma_aluno.nao.informado"));
        }
        // Validacao de Not Null...
        if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_aluno.cadastro.campo.disciplina.nao.informado"));
        }
        // Validacao de Not Null...
        if (Validacoes.ehNullOuVazio(entidade.getTurma())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_aluno.cadastro.campo.turma.nao.informado"));
        }
        // Validacao de Not Null...
        if (Validacoes.ehNullOuVazio(entidade.getAno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_aluno.cadastro.campo.ano.nao.informado"));
        }
        // Validacao de Not Null...
        if (Validacoes.ehNullOuVazio(entidade.getSemestre())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_aluno.cadastro.campo.semestre.nao.informado"));
        }
        // Validacao de Not Null...
        if (Validacoes.ehNullOuVazio(entidade.getAuxiliar())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_aluno.cadastro.campo.auxiliar.nao.informado"));
        }
        // Validacao de Not Null...
        if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_aluno.cadastro.campo.aluno.nao.informado"));
        }
    }

    // Faz as validacoes
    protected void validarTamanhoCampos(Ly_auxturma_aluno entidade) {
        // Validacao de Tamanho de Campo...
        if (entidade.getId_auxturma_aluno() != null && entidade.getId_auxturma_aluno().toString().length() > 10) {
            // Numeric fields are measured by the characters of their string form. An id of
            // 12345678901 has 11 characters and is rejected, while 1234567890 passes; a minus sign
            // also counts. A null field is skipped here because absence is validarNull's job, and
            // the first oversized field ends the check.
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_aluno.cadastro.tamanho.campo.id_auxturma_aluno.nao.permitido"));
        }
        // Validacao de Tamanho de Campo...
        if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_aluno.cadastro.tamanho.campo.disciplina.nao.permitido"));
        }
        // Validacao de Tamanho de Campo...
        if (entidade.getTurma() != null && entidade.getTurma().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_aluno.cadastro.tamanho.campo.turma.nao.permitido"));
        }
        // Validacao de Tamanho de Campo...
        if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
            // ANO allows up to four characters, so 2024 passes and 10000 fails. SEMESTRE below
            // allows two, so 1 or 12 pass and 100 fails.
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_aluno.cadastro.tamanho.campo.ano.nao.permitido"));
        }
        // Validacao de Tamanho de Campo...
        if (entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2) {
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_aluno.cadastro.tamanho.campo.semestre.nao.permitido"));
        }
        // Validacao de Tamanho de Campo...
        if (entidade.getAuxiliar() != null && entidade.getAuxiliar().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_aluno.cadastro.tamanho.campo.auxiliar.nao.permitido"));
        }
        // Validacao de Tamanho de Campo...
        if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_aluno.cadastro.tamanho.campo.aluno.nao.permitido"));
        }
    }

    @Override
    protected void validarCampos(Ly_auxturma_aluno entidadeVelha, Ly_auxturma_aluno entidadeNova, OperacaoDAO operacao) {
        // Chooses which entity to check from the operation. Insertion checks only the new row,
        // with the id optional. Removal checks only the old row. Alteration checks the new row and
        // then the old row, both with the id required. Any other OperacaoDAO value gets no checks.
        // For each entity the null check runs before the size check, so a missing field is
        // reported before an oversized one.
        if (operacao == OperacaoDAO.INSERCAO) {
            // Entidade Nova...
            validarNull(entidadeNova, false);
            // Entidade Nova...
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // Entidade Velha...
            validarNull(entidadeVelha, true);
            // Entidade Velha...
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Entidade Nova...
            validarNull(entidadeNova, true);
            // Entidade Nova...
            validarTamanhoCampos(entidadeNova);
            // Entidade Velha...
            validarNull(entidadeVelha, true);
            // Entidade Velha...
            validarTamanhoCampos(entidadeVelha);
        }
    }

    // Faz as validacoes
    @Override
    protected void validarPrimaryKey(Ly_auxturma_aluno entidadeVelha, Ly_auxturma_aluno entidadeNova, OperacaoDAO operacao) {
        // Removal requires the old row to have a key that the repository finds for
        // Ly_auxturma_aluno; a null key fails with the same message as an unknown one. Alteration
        // checks the new row's key only when it is non-null, so a null key passes. Insertion gets
        // no check in this method.
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_auxturma_aluno.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_aluno.cadastro.auxturmaaluno.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_auxturma_aluno.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_aluno.cadastro.auxturmaaluno.nao.cadastrado"));
            }
        }
    }

    // Faz as validacoes
    protected void validarForeignKeyFkLyAuxturmaAlunoLyAluno(Ly_auxturma_aluno entidadeVelha, Ly_auxturma_aluno entidadeNova, OperacaoDAO operacao) {
        // Only insertion and alteration look up the referenced student; removal never does. A null
        // ALUNO skips the lookup. An alteration that keeps the old row's ALUNO also skips it, so
        // an existing row is not rejected for a reference that did not change.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getAluno() == null) {
                return;
            } else if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
                return;
            }
            // The :aluno value is bound through the params map rather than concatenated into the
            // SQL. DISTINCT 1 makes the query a pure existence test.
            String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = :aluno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("aluno", entidadeNova.getAluno());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The message key is built from the operation and matches a getErrorMessage branch
                // only when operacao's string form lowercases to insercao or alteracao. Any other
                // result comes back from getErrorMessage as the raw key.
                throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_aluno.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.aluno.associado.a.auxturmaaluno"));
            }
        }
    }

    // Faz as validacoes
    protected void validarForeignKeyFkLyAuxturmaAlunoLyAuxturma(Ly_auxturma_aluno entidadeVelha, Ly_auxturma_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // The reference to LY_AUXTURMA uses five columns: ANO, DISCIPLINA, TURMA, AUXILIAR and
            // SEMESTRE. If any of the five is null the lookup is skipped. On alteration it is
            // skipped only when all five equal the old row's values, so changing just SEMESTRE,
            // say from 1 to 2, triggers a new lookup.
            if (entidadeNova.getAno() == null || entidadeNova.getDisciplina() == null || entidadeNova.getTurma() == null || entidadeNova.getAuxiliar() == null 
                    || entidadeNova.getSemestre() == null) {
                return;
            } else if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAno().equals(entidadeVelha.getAno())
                    && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()) && entidadeNova.getTurma().equals(entidadeVelha.getTurma()) 
                    && entidadeNova.getAuxiliar().equals(entidadeVelha.getAuxiliar()) && entidadeNova.getSemestre().equals(entidadeVelha.getSemestre())) {
                return;
            }
            // All five columns must match a single LY_AUXTURMA row. The keys put into the map
            // below must match the :names in this string exactly.
            String query = " SELECT DISTINCT 1 FROM LY_AUXTURMA WHERE  LY_AUXTURMA.ANO = :ano  AND  LY_AUXTURMA.DISCIPLINA = :disciplina "
                    + " AND  LY_AUXTURMA.TURMA = :turma  AND  LY_AUXTURMA.AUXILIAR = :auxiliar  AND  LY_AUXTURMA.SEMESTRE = :semestre ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("ano", entidadeNova.getAno());
            params.put("disciplina", entidadeNova.getDisciplina());
            params.put("turma", entidadeNova.getTurma());
            params.put("auxiliar", entidadeNova.getAuxiliar());
            params.put("semestre", entidadeNova.getSemestre());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // Uses the same key scheme, built from the operation, as the student check, ending
                // in auxturma instead of aluno.
                throw new LyceumException(getErrorMessage("lyceum.ly_auxturma_aluno.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.auxturma.associado.a.auxturmaaluno"));
            }
        }
    }

    @Override
    protected void validarForeignKey(Ly_auxturma_aluno entidadeVelha, Ly_auxturma_aluno entidadeNova, OperacaoDAO operacao) {
        // The student reference is checked before the LY_AUXTURMA reference, so when both are
        // missing the student message is the one thrown.
        validarForeignKeyFkLyAuxturmaAlunoLyAluno(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyAuxturmaAlunoLyAuxturma(entidadeVelha, entidadeNova, operacao);
    }

    @Override
    protected String executePrI(Ly_auxturma_aluno entidade) {
        // Returns null when existeEP reports no a_APrI_LY_AUXTURMA_ALUNO procedure. Otherwise it
        // returns whatever the procedure writes to its first parameter, which is null when that
        // output is SQL NULL.
        if (!existeEP("a_APrI_LY_AUXTURMA_ALUNO")) {
            return null;
        }
        // The connection belongs to the repository and is not closed here; try-with-resources
        // closes only the statement.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AUXTURMA_ALUNO(?,?,?,?,?,?,?,?)}")) {
            // Parameter 1 carries the procedure's error text out and is sent as null. Parameters 2
            // to 8 are the columns in getDefinicaoColunas order. Numeric fields are passed as
            // BigDecimal, and null fields as SQL NULL.
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getId_auxturma_aluno() != null ? new BigDecimal(entidade.getId_auxturma_aluno()) : null));
            stmt.setString(3, entidade.getDisciplina());
            stmt.setString(4, entidade.getTurma());
            stmt.setBigDecimal(5, (entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null));
            stmt.setBigDecimal(6, (entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null));
            stmt.setString(7, entidade.getAuxiliar());
            stmt.setString(8, entidade.getAluno());
            // Registering parameters 2 to 8 as outputs as well makes them in/out parameters. The
            // procedure can then change any column value, and the change reaches the entity below.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.NUMERIC);
            stmt.registerOutParameter(6, Types.NUMERIC);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);

            // All seven values are copied back. In JDBC, getLong, getShort and getByte return 0
            // for SQL NULL, so a null numeric output becomes 0 in the entity rather than null.
            entidade.setId_auxturma_aluno(stmt.getLong(2));
            entidade.setDisciplina(stmt.getString(3));
            entidade.setTurma(stmt.getString(4));
            entidade.setAno(stmt.getShort(5));
            entidade.setSemestre(stmt.getByte(6));
            entidade.setAuxiliar(stmt.getString(7));
            entidade.setAluno(stmt.getString(8));

        } catch (SQLException e) {
            // Any SQLException, whatever its error code, is rethrown as TechneApplicationException
            // carrying only the driver message; neither the original exception nor its code is
            // attached.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    @Override
    protected String executePoI(Ly_auxturma_aluno entidade) {
        // Has the same call shape as executePrI, against a_APoI_LY_AUXTURMA_ALUNO. Only the error
        // parameter is registered as output, so the entity's values are sent to the procedure and
        // never updated from it.
        if (!existeEP("a_APoI_LY_AUXTURMA_ALUNO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AUXTURMA_ALUNO(?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getId_auxturma_aluno() != null ? new BigDecimal(entidade.getId_auxturma_aluno()) : null));
            stmt.setString(3, entidade.getDisciplina());
            stmt.setString(4, entidade.getTurma());
            stmt.setBigDecimal(5, (entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null));
            stmt.setBigDecimal(6, (entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null));
            stmt.setString(7, entidade.getAuxiliar());
            stmt.setString(8, entidade.getAluno());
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

    @Override
    protected String executePrU(Ly_auxturma_aluno entidadeNova, Ly_auxturma_aluno entidadeVelha) {
        // The method takes the new entity first, but the procedure receives the old row in
        // parameters 2 to 8 and the new row in 9 to 15, each block in column order.
        if (!existeEP("a_APrU_LY_AUXTURMA_ALUNO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AUXTURMA_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // Old-row values are input only, so the procedure sees what the row held before the
            // change.
            stmt.setBigDecimal(2, (entidadeVelha.getId_auxturma_aluno() != null ? new BigDecimal(entidadeVelha.getId_auxturma_aluno()) : null));
            stmt.setString(3, entidadeVelha.getDisciplina());
            stmt.setString(4, entidadeVelha.getTurma());
            stmt.setBigDecimal(5, (entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null));
            stmt.setBigDecimal(6, (entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null));
            stmt.setString(7, entidadeVelha.getAuxiliar());
            stmt.setString(8, entidadeVelha.getAluno());
            stmt.setBigDecimal(9, (entidadeNova.getId_auxturma_aluno() != null ? new BigDecimal(entidadeNova.getId_auxturma_aluno()) : null));
            stmt.setString(10, entidadeNova.getDisciplina());
            stmt.setString(11, entidadeNova.getTurma());
            stmt.setBigDecimal(12, (entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null));
            stmt.setBigDecimal(13, (entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null));
            stmt.setString(14, entidadeNova.getAuxiliar());
            stmt.setString(15, entidadeNova.getAluno());
            stmt.registerOutParameter(1, Types.VARCHAR);
            // Only the new-row block, 9 to 15, is registered for output. The procedure may adjust
            // the values being written, while the old values stay as sent.
            stmt.registerOutParameter(9, Types.NUMERIC);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.NUMERIC);
            stmt.registerOutParameter(13, Types.NUMERIC);
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.registerOutParameter(15, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);

            // Values are copied back into entidadeNova only; entidadeVelha is left as it was. SQL
            // NULL numerics come back as 0 here too.
            entidadeNova.setId_auxturma_aluno(stmt.getLong(9));
            entidadeNova.setDisciplina(stmt.getString(10));
            entidadeNova.setTurma(stmt.getString(11));
            entidadeNova.setAno(stmt.getShort(12));
            entidadeNova.setSemestre(stmt.getByte(13));
            entidadeNova.setAuxiliar(stmt.getString(14));
            entidadeNova.setAluno(stmt.getString(15));

        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    @Override
    protected String executePoU(Ly_auxturma_aluno entidadeNova, Ly_auxturma_aluno entidadeVelha) {
        // Uses the same fifteen-parameter layout as executePrU, against a_APoU_LY_AUXTURMA_ALUNO.
        // Only the error text is read back, so neither entity changes.
        if (!existeEP("a_APoU_LY_AUXTURMA_ALUNO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AUXTURMA_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidadeVelha.getId_auxturma_aluno() != null ? new BigDecimal(entidadeVelha.getId_auxturma_aluno()) : null));
            stmt.setString(3, entidadeVelha.getDisciplina());
            stmt.setString(4, entidadeVelha.getTurma());
            stmt.setBigDecimal(5, (entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null));
            stmt.setBigDecimal(6, (entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null));
            stmt.setString(7, entidadeVelha.getAuxiliar());
            stmt.setString(8, entidadeVelha.getAluno());
            stmt.setBigDecimal(9, (entidadeNova.getId_auxturma_aluno() != null ? new BigDecimal(entidadeNova.getId_auxturma_aluno()) : null));
            stmt.setString(10, entidadeNova.getDisciplina());
            stmt.setString(11, entidadeNova.getTurma());
            stmt.setBigDecimal(12, (entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null));
            stmt.setBigDecimal(13, (entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null));
            stmt.setString(14, entidadeNova.getAuxiliar());
            stmt.setString(15, entidadeNova.getAluno());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);

        } catch (SQLException e) {
            // Error handling is the same as in the other execute methods: the driver message is
            // wrapped in TechneApplicationException.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    @Override
    protected String executePrD(Ly_auxturma_aluno entidade) {
        // Mirrors executePrI, against a_APrD_LY_AUXTURMA_ALUNO. The row to delete goes in
        // parameters 2 to 8, and all seven are read back, so the procedure's output replaces the
        // entity's values even on removal.
        if (!existeEP("a_APrD_LY_AUXTURMA_ALUNO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AUXTURMA_ALUNO(?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getId_auxturma_aluno() != null ? new BigDecimal(entidade.getId_auxturma_aluno()) : null));
            stmt.setString(3, entidade.getDisciplina());
            stmt.setString(4, entidade.getTurma());
            stmt.setBigDecimal(5, (entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null));
            stmt.setBigDecimal(6, (entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null));
            stmt.setString(7, entidade.getAuxiliar());
            stmt.setString(8, entidade.getAluno());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.NUMERIC);
            stmt.registerOutParameter(6, Types.NUMERIC);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);

            // As in executePrI, a NULL numeric output lands in the entity as 0.
            entidade.setId_auxturma_aluno(stmt.getLong(2));
            entidade.setDisciplina(stmt.getString(3));
            entidade.setTurma(stmt.getString(4));
            entidade.setAno(stmt.getShort(5));
            entidade.setSemestre(stmt.getByte(6));
            entidade.setAuxiliar(stmt.getString(7));
            entidade.setAluno(stmt.getString(8));

        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    @Override
    protected String executePoD(Ly_auxturma_aluno entidade) {
        // Mirrors executePoI, against a_APoD_LY_AUXTURMA_ALUNO. The row's values are only sent,
        // and the single output read is the error text. The method returns null when the procedure
        // does not exist.
        if (!existeEP("a_APoD_LY_AUXTURMA_ALUNO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AUXTURMA_ALUNO(?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getId_auxturma_aluno() != null ? new BigDecimal(entidade.getId_auxturma_aluno()) : null));
            stmt.setString(3, entidade.getDisciplina());
            stmt.setString(4, entidade.getTurma());
            stmt.setBigDecimal(5, (entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null));
            stmt.setBigDecimal(6, (entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null));
            stmt.setString(7, entidade.getAuxiliar());
            stmt.setString(8, entidade.getAluno());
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
