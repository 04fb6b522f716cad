/*
 * Supports storage of LY_FALTA_HISTMATR rows, which pair a history-enrolment key (aluno, ordem,
 * ano, semestre, disciplina) with a freq_id, a decimal faltas value and five free-text fields. The
 * class describes those columns and turns message keys into text. It rejects entities that miss
 * required fields, exceed column sizes, clash with the primary-key state the operation expects, or
 * point at no LY_HISTMATRICULA row. It also calls optional stored procedures around insert, update
 * and delete, and copies their output values back onto the entity where a procedure returns them.
 * Every check and call goes through getRepositorio() and reports failures through getErrorMessage,
 * and the class keeps no state of its own.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_falta_histmatr;

/**
 * Declared abstract, so it is used only through a concrete subclass; every override here is bound
 * to Ly_falta_histmatr through the generic parameter of ServicoDAO.
 */
public abstract class ServicoFaltaHistmatrDAOBase extends ServicoDAO<Ly_falta_histmatr> {

    /**
     * Table name for this entity; the stored-procedure names in the execute methods all end in the
     * same LY_FALTA_HISTMATR suffix.
     */
    public String getTabela() {
        return "LY_FALTA_HISTMATR";
    }

    /**
     * Builds a fresh list on each call, with one DataMap per column holding the keys nomeColuna,
     * tipoColuna and tamanhoColuna. The columns come in the same order as stored-procedure slots 2
     * to 13 in the execute methods. The sizes here are the limits enforced in
     * validarTamanhoCampos, so a change to one should be mirrored in the other; for example, ALUNO
     * 20 matches the length > 20 check there.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        // Reused for each column, but every block assigns a new DataMap before filling it, so no
        // two list entries share a map.
        DataMap dataMap = null;

        // Entries are added in table column order, and that order is relied on by the positional
        // slots of the stored-procedure calls.
        dataMap = new DataMap();
        dataMap.put("nomeColuna", "ALUNO");
        dataMap.put("tipoColuna", "T_CODIGO");
        dataMap.put("tamanhoColuna", 20);
        listaColunas.add(dataMap);

        dataMap = new DataMap();
        dataMap.put("nomeColuna", "ORDEM");
        dataMap.put("tipoColuna", "T_NUMERO_PEQUENO");
        dataMap.put("tamanhoColuna", 3);
        listaColunas.add(dataMap);

        dataMap = new DataMap();
        dataMap.put("nomeColuna", "ANO");
        dataMap.put("tipoColuna", "T_ANO");
        dataMap.put("tamanhoColuna", 4);
        listaColunas.add(dataMap);

        dataMap = new DataMap();
        dataMap.put("nomeColuna", "SEMESTRE");
        dataMap.put("tipoColuna", "T_SEMESTRE2");
        dataMap.put("tamanhoColuna", 2);
        listaColunas.add(dataMap);

        dataMap = new DataMap();
        dataMap.put("nomeColuna", "DISCIPLINA");
        dataMap.put("tipoColuna", "T_CODIGO");
        dataMap.put("tamanhoColuna", 20);
        listaColunas.add(dataMap);

        // FREQ_ID is a text column of size 4 and is checked as a string length, not as a number.
        dataMap = new DataMap();
        dataMap.put("nomeColuna", "FREQ_ID");
        dataMap.put("tipoColuna", "T_FALTA");
        dataMap.put("tamanhoColuna", 4);
        listaColunas.add(dataMap);

        // FALTAS is the only decimal column; its size 12 is checked as BigDecimal precision after
        // rounding to four decimal places, not as text length.
        dataMap = new DataMap();
        dataMap.put("nomeColuna", "FALTAS");
        dataMap.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO");
        dataMap.put("tamanhoColuna", 12);
        listaColunas.add(dataMap);

        // The five FL_FIELD columns share the same type and size 2000, and they are the only
        // columns that validarNull does not require.
        dataMap = new DataMap();
        dataMap.put("nomeColuna", "FL_FIELD_01");
        dataMap.put("tipoColuna", "T_ALFAEXTRALARGE");
        dataMap.put("tamanhoColuna", 2000);
        listaColunas.add(dataMap);

        dataMap = new DataMap();
        dataMap.put("nomeColuna", "FL_FIELD_02");
        dataMap.put("tipoColuna", "T_ALFAEXTRALARGE");
        dataMap.put("tamanhoColuna", 2000);
        listaColunas.add(dataMap);

        dataMap = new DataMap();
        dataMap.put("nomeColuna", "FL_FIELD_03");
        dataMap.put("tipoColuna", "T_ALFAEXTRALARGE");
        dataMap.put("tamanhoColuna", 2000);
        listaColunas.add(dataMap);

        dataMap = new DataMap();
        dataMap.put("nomeColuna", "FL_FIELD_04");
        dataMap.put("tipoColuna", "T_ALFAEXTRALARGE");
        dataMap.put("tamanhoColuna", 2000);
        listaColunas.add(dataMap);

        dataMap = new DataMap();
        dataMap.put("nomeColuna", "FL_FIELD_05");
        dataMap.put("tipoColuna", "T_ALFAEXTRALARGE");
        dataMap.put("tamanhoColuna", 2000);
        listaColunas.add(dataMap);

        // Twelve entries in all, so the thirteen-slot procedure calls are one error slot plus one
        // slot per column.
        return listaColunas;
    }

    /**
     * Resolves a message key to text in two steps. For a key this method knows, it first looks the
     * key up in MensagemLyceum and uses the result only when it differs from the key itself, which
     * counts as a translation being present; otherwise it returns the built-in Portuguese default.
     * Any other key comes back unchanged. A null chave throws NullPointerException at the first
     * equals call.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_falta_histmatr.cadastro.campo.aluno.nao.informado")) {
            // MensagemLyceum.get is called once for the comparison and again for the return value,
            // so both calls are expected to yield the same text.
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo aluno não informado.";
        } else if (chave.equals("lyceum.ly_falta_histmatr.cadastro.tamanho.campo.aluno.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo aluno não permitido.";
        } else if (chave.equals("lyceum.ly_falta_histmatr.cadastro.campo.ordem.nao.informado")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo ordem não informado.";
        } else if (chave.equals("lyceum.ly_falta_histmatr.cadastro.tamanho.campo.ordem.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo ordem não permitido.";
        } else if (chave.equals("lyceum.ly_falta_histmatr.cadastro.campo.ano.nao.informado")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo ano não informado.";
        } else if (chave.equals("lyceum.ly_falta_histmatr.cadastro.tamanho.campo.ano.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo ano não permitido.";
        } else if (chave.equals("lyceum.ly_falta_histmatr.cadastro.campo.semestre.nao.informado")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo semestre não informado.";
        } else if (chave.equals("lyceum.ly_falta_histmatr.cadastro.tamanho.campo.semestre.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo semestre não permitido.";
        } else if (chave.equals("lyceum.ly_falta_histmatr.cadastro.campo.disciplina.nao.informado")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo disciplina não informado.";
        } else if (chave.equals("lyceum.ly_falta_histmatr.cadastro.tamanho.campo.disciplina.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo disciplina não permitido.";
        } else if (chave.equals("lyceum.ly_falta_histmatr.cadastro.campo.freq_id.nao.informado")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo freq_id não informado.";
        } else if (chave.equals("lyceum.ly_falta_histmatr.cadastro.tamanho.campo.freq_id.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo freq_id não permitido.";
        } else if (chave.equals("lyceum.ly_falta_histmatr.cadastro.campo.faltas.nao.informado")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo faltas não informado.";
        } else if (chave.equals("lyceum.ly_falta_histmatr.cadastro.tamanho.campo.faltas.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo faltas não permitido.";
        } else if (chave.equals("lyceum.ly_falta_histmatr.cadastro.precisao.campo.faltas.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Precisão do campo faltas não permitido.";
        } else if (chave.equals("lyceum.ly_falta_histmatr.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_01 não permitido.";
        } else if (chave.equals("lyceum.ly_falta_histmatr.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_02 não permitido.";
        } else if (chave.equals("lyceum.ly_falta_histmatr.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_03 não permitido.";
        } else if (chave.equals("lyceum.ly_falta_histmatr.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_04 não permitido.";
        } else if (chave.equals("lyceum.ly_falta_histmatr.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_05 não permitido.";
        } else if (chave.equals("lyceum.ly_falta_histmatr.cadastro.faltahistmatr.nao.cadastrado")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "FaltaHistmatr não cadastrado.";
        } else if (chave.equals("lyceum.ly_falta_histmatr.cadastro.faltahistmatr.ja.cadastrado")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "FaltaHistmatr já cadastrado.";
        } else if (chave.equals("lyceum.ly_falta_histmatr.cadastro.insercao.nao.permitida.nao.existe.histmatricula.associado.a.faltahistmatr")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Histmatricula associado a FaltaHistmatr.";
        } else if (chave.equals("lyceum.ly_falta_histmatr.cadastro.alteracao.nao.permitida.nao.existe.histmatricula.associado.a.faltahistmatr")) {
            if (!(chave.equals(MensagemLyceum.get(chave)))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Histmatricula associado a FaltaHistmatr.";
        }
        // Unknown keys are returned as given, so a caller always gets a non-null string for a
        // non-null key.
        return chave;
    }

    /**
     * Checks the seven required columns in a fixed order and throws a LyceumException for the
     * first one that Validacoes.ehNullOuVazio flags. An entity missing both aluno and faltas
     * therefore reports only aluno. The FL_FIELD columns are not checked here.
     */
    protected void validarNull(Ly_falta_histmatr entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_falta_histmatr.cadastro.campo.aluno.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getOrdem())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_falta_histmatr.cadastro.campo.ordem.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getAno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_falta_histmatr.cadastro.campo.ano.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getSemestre())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_falta_histmatr.cadastro.campo.semestre.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_falta_histmatr.cadastro.campo.disciplina.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getFreq_id())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_falta_histmatr.cadastro.campo.freq_id.nao.informado"));
        }
        // faltas and freq_id are required even though they are not part of the enrolment key that
        // the foreign-key check uses.
        if (Validacoes.ehNullOuVazio(entidade.getFaltas())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_falta_histmatr.cadastro.campo.faltas.nao.informado"));
        }
    }

    /**
     * Enforces the sizes declared in getDefinicaoColunas and skips any null field, so
     * required-field errors stay with validarNull. Text columns are measured with String.length(),
     * numeric key columns by the length of their decimal text, and faltas by BigDecimal precision.
     * The first violation throws a LyceumException, and later fields are not checked.
     */
    protected void validarTamanhoCampos(Ly_falta_histmatr entidade) {
        // aluno, like disciplina, is limited to 20 characters, so a 21-character code fails.
        if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_falta_histmatr.cadastro.tamanho.campo.aluno.nao.permitido"));
        }
        // Numeric columns are measured by their printed form, so a sign counts as a character: 999
        // passes with three characters, 1000 fails with four, and -99 has three characters and
        // passes.
        if (entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_falta_histmatr.cadastro.tamanho.campo.ordem.nao.permitido"));
        }
        // Same text-length rule as ordem with a limit of four characters: 9999 passes and 12345
        // fails.
        if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
            throw new LyceumException(getErrorMessage("lyceum.ly_falta_histmatr.cadastro.tamanho.campo.ano.nao.permitido"));
        }
        // Limit of two characters: 12 passes and 100 fails.
        if (entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2) {
            throw new LyceumException(getErrorMessage("lyceum.ly_falta_histmatr.cadastro.tamanho.campo.semestre.nao.permitido"));
        }
        if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_falta_histmatr.cadastro.tamanho.campo.disciplina.nao.permitido"));
        }
        if (entidade.getFreq_id() != null && entidade.getFreq_id().length() > 4) {
            throw new LyceumException(getErrorMessage("lyceum.ly_falta_histmatr.cadastro.tamanho.campo.freq_id.nao.permitido"));
        }
        // Checked after rounding, so digits beyond the fourth decimal place never count against
        // the limit.
        BigDecimal number = entidade.getFaltas();
        if (!Validacoes.ehNullOuVazio(number)) {
            // Rounds half up to four decimals, then drops trailing zeros so that the padding added
            // by setScale does not count. For example, 123456789012.5 becomes 123456789012.5000
            // and then 123456789012.5, with precision 13, which fails. 12345678.12345 becomes
            // 12345678.1235, with precision 12, which passes. Stripping also shortens whole
            // numbers: 100 becomes 1E+2 with precision 1.
            number = number.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null && number.precision() > 12) {
                throw new LyceumException(getErrorMessage("lyceum.ly_falta_histmatr.cadastro.tamanho.campo.faltas.nao.permitido"));
            }
        }
        // The five free-text fields are optional and limited to 2000 characters each.
        if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_falta_histmatr.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
        }
        if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_falta_histmatr.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
        }
        if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_falta_histmatr.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
        }
        if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_falta_histmatr.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
        }
        if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_falta_histmatr.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
        }
    }

    /**
     * Chooses which entity to validate by operation: the new one for insert, the old one for
     * delete, and both for update. On update the new entity is checked before the old one, so when
     * both have faults, the new entity's error is the one reported. Any other operation value
     * passes without checks.
     */
    @Override
    protected void validarCampos(Ly_falta_histmatr entidadeVelha, Ly_falta_histmatr entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Each entity gets its null check before its size check, so a missing field is
            // reported before an oversized one in the same entity.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Checks the primary key against the repository in a way that differs by operation. Delete
     * demands a non-null key that exists. Update fails only when a non-null key is missing from
     * the table. Insert fails only when a non-null key is already there. A null key therefore
     * passes both update and insert.
     */
    @Override
    protected void validarPrimaryKey(Ly_falta_histmatr entidadeVelha, Ly_falta_histmatr entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // The null test comes first, so existePK is never called with a null key on delete.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_falta_histmatr.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_falta_histmatr.cadastro.faltahistmatr.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Looks up the new entity's key, not the old one's.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_falta_histmatr.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_falta_histmatr.cadastro.faltahistmatr.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // An existing key on insert is reported as ja.cadastrado; this is the only place that
            // key is raised.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_falta_histmatr.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_falta_histmatr.cadastro.faltahistmatr.ja.cadastrado"));
            }
        }
    }

    /**
     * Confirms that the enrolment key of the new entity (ano, semestre, aluno, disciplina, ordem)
     * names a row in LY_HISTMATRICULA before an insert or update. Delete is not checked here. An
     * entity with any of the five parts null is let through, which leaves null handling to
     * validarNull.
     */
    protected void validarForeignKeyFkLyFaltaHistLyHistm(Ly_falta_histmatr entidadeVelha, Ly_falta_histmatr entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

            // Any null key part ends the check early without a query; this also keeps the equals
            // calls below from running on a null receiver.
            if (entidadeNova.getAno() == null || entidadeNova.getSemestre() == null || entidadeNova.getAluno() == null || entidadeNova.getDisciplina() == null || entidadeNova.getOrdem() == null) {
                return;
            }
            // On update, when all five parts equal the old entity's, the reference counts as
            // unchanged and the query is skipped. A null part on the old entity makes equals
            // return false, so the query then runs.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAno().equals(entidadeVelha.getAno()) && entidadeNova.getSemestre().equals(entidadeVelha.getSemestre()) && entidadeNova.getAluno().equals(entidadeVelha.getAluno()) && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()) && entidadeNova.getOrdem().equals(entidadeVelha.getOrdem())) {
                return;
            }
            // SELECT DISTINCT 1 yields at most one row however many LY_HISTMATRICULA rows match,
            // because only existence matters. Values are bound through named parameters instead of
            // being joined into the SQL text.
            String query = " SELECT DISTINCT 1 FROM LY_HISTMATRICULA WHERE "
                    + " LY_HISTMATRICULA.ANO = :ano "
                    + " AND  LY_HISTMATRICULA.SEMESTRE = :semestre "
                    + " AND  LY_HISTMATRICULA.ALUNO = :aluno "
                    + " AND  LY_HISTMATRICULA.DISCIPLINA = :disciplina "
                    + " AND  LY_HISTMATRICULA.ORDEM = :ordem ";
            // Map keys must match the :name placeholders in the query exactly, and all values come
            // from the new entity.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("ano", entidadeNova.getAno());
            params.put("semestre", entidadeNova.getSemestre());
            params.put("aluno", entidadeNova.getAluno());
            params.put("disciplina", entidadeNova.getDisciplina());
            params.put("ordem", entidadeNova.getOrdem());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // Builds the message key from the operation name. For an insert whose name
                // lowercases to insercao, the key becomes
                // lyceum.ly_falta_histmatr.cadastro.insercao.nao.permitida.nao.existe.histmatricula.associado.a.faltahistmatr,
                // which getErrorMessage knows. A name that does not match yields the raw key as
                // the message.
                throw new LyceumException(getErrorMessage("lyceum.ly_falta_histmatr.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.histmatricula.associado.a.faltahistmatr"));
            }
        }
    }

    /**
     * This class checks one foreign key, so the hook delegates straight to that check; another
     * foreign key would need another call here.
     */
    @Override
    protected void validarForeignKey(Ly_falta_histmatr entidadeVelha, Ly_falta_histmatr entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkLyFaltaHistLyHistm(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Runs the optional pre-insert procedure a_APrI_LY_FALTA_HISTMATR and lets it rewrite the
     * entity. When existeEP reports the procedure absent, the method returns null and leaves the
     * entity as it was. Otherwise it returns whatever the procedure writes into slot 1.
     */
    @Override
    protected String executePrI(Ly_falta_histmatr entidade) {
        // existeEP is consulted before a connection is taken from the repository, so a missing
        // procedure leads to no statement at all.
        if (!existeEP("a_APrI_LY_FALTA_HISTMATR")) {
            return null;
        }
        // The connection comes from the repository and is not closed here; try-with-resources
        // closes only the CallableStatement.
        Connection conn = getRepositorio().getConnection();
        // Starts empty but is replaced by slot 1 after a successful execute, and getString gives
        // null when the procedure leaves that slot as SQL NULL.
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_FALTA_HISTMATR(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Slot 1 is the error output; it is sent as null and registered as OUT below, which
            // makes it in-out.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            // Ordem and ano are passed through shortValue, and semestre through byteValue, each
            // wrapped in BigDecimal to fit the NUMERIC OUT types registered below; a null field is
            // sent as SQL null.
            stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
            stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
            stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
            stmt.setString(6, entidade.getDisciplina());
            stmt.setString(7, entidade.getFreq_id());
            // faltas is passed through as is, keeping its scale, and is registered as DECIMAL for
            // output.
            stmt.setBigDecimal(8, entidade.getFaltas());
            stmt.setString(9, entidade.getFl_field_01());
            stmt.setString(10, entidade.getFl_field_02());
            stmt.setString(11, entidade.getFl_field_03());
            stmt.setString(12, entidade.getFl_field_04());
            stmt.setString(13, entidade.getFl_field_05());
            // Registering slots 2 to 13 as OUT makes every column in-out, so the procedure can
            // change any value.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
            // OUT values can be read only after execute returns.
            stmt.execute();
            erro = stmt.getString(1);
            // Writes every OUT value back onto the entity in column order, replacing what the
            // caller set, key fields included.
            entidade.setAluno(stmt.getString(2));
            entidade.setOrdem(stmt.getShort(3));
            entidade.setAno(stmt.getShort(4));
            entidade.setSemestre(stmt.getByte(5));
            entidade.setDisciplina(stmt.getString(6));
            entidade.setFreq_id(stmt.getString(7));
            entidade.setFaltas(stmt.getBigDecimal(8));
            entidade.setFl_field_01(stmt.getString(9));
            entidade.setFl_field_02(stmt.getString(10));
            entidade.setFl_field_03(stmt.getString(11));
            entidade.setFl_field_04(stmt.getString(12));
            entidade.setFl_field_05(stmt.getString(13));
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // Returned as read; this method does not inspect the text.
        return erro;
    }

    /**
     * Post-insert procedure with the same inputs as executePrI. Only slot 1 is registered for
     * output, so the entity is left as it was and only the returned text reflects the call.
     */
    @Override
    protected String executePoI(Ly_falta_histmatr entidade) {
        if (!existeEP("a_APoI_LY_FALTA_HISTMATR")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_FALTA_HISTMATR(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
            stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
            stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
            stmt.setString(6, entidade.getDisciplina());
            stmt.setString(7, entidade.getFreq_id());
            stmt.setBigDecimal(8, entidade.getFaltas());
            stmt.setString(9, entidade.getFl_field_01());
            stmt.setString(10, entidade.getFl_field_02());
            stmt.setString(11, entidade.getFl_field_03());
            stmt.setString(12, entidade.getFl_field_04());
            stmt.setString(13, entidade.getFl_field_05());
            // Columns are input only here; unlike the pre-insert call, nothing is read back apart
            // from the error text.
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
     * Pre-update procedure taking 25 slots: 1 is the error text, 2 to 13 hold the old entity's
     * columns as input only, and 14 to 25 hold the new entity's columns as in-out. The procedure
     * therefore sees both versions and can rewrite the new one. The Java arguments come as (new,
     * old), while the procedure receives old first.
     */
    @Override
    protected String executePrU(Ly_falta_histmatr entidadeNova, Ly_falta_histmatr entidadeVelha) {
        if (!existeEP("a_APrU_LY_FALTA_HISTMATR")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // The placeholder count must stay 25 to match the slots set below, so adding a column
        // means adding two placeholders, one for each entity version.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_FALTA_HISTMATR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // Old values fill slots 2 to 13 in the same column order as getDefinicaoColunas.
            stmt.setString(2, entidadeVelha.getAluno());
            stmt.setBigDecimal(3, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);
            stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
            stmt.setBigDecimal(5, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre().byteValue()) : null);
            stmt.setString(6, entidadeVelha.getDisciplina());
            stmt.setString(7, entidadeVelha.getFreq_id());
            stmt.setBigDecimal(8, entidadeVelha.getFaltas());
            stmt.setString(9, entidadeVelha.getFl_field_01());
            stmt.setString(10, entidadeVelha.getFl_field_02());
            stmt.setString(11, entidadeVelha.getFl_field_03());
            stmt.setString(12, entidadeVelha.getFl_field_04());
            stmt.setString(13, entidadeVelha.getFl_field_05());
            // New values start at slot 14, each exactly twelve above the matching old slot; for
            // example, aluno is slot 2 for old and slot 14 for new.
            stmt.setString(14, entidadeNova.getAluno());
            stmt.setBigDecimal(15, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null);
            stmt.setBigDecimal(16, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
            stmt.setBigDecimal(17, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre().byteValue()) : null);
            stmt.setString(18, entidadeNova.getDisciplina());
            stmt.setString(19, entidadeNova.getFreq_id());
            stmt.setBigDecimal(20, entidadeNova.getFaltas());
            stmt.setString(21, entidadeNova.getFl_field_01());
            stmt.setString(22, entidadeNova.getFl_field_02());
            stmt.setString(23, entidadeNova.getFl_field_03());
            stmt.setString(24, entidadeNova.getFl_field_04());
            stmt.setString(25, entidadeNova.getFl_field_05());
            // Only slot 1 and the new-entity slots 14 to 25 are OUT, so the old entity is never
            // overwritten.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(15, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(16, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(20, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Copies the procedure's new-entity outputs back onto entidadeNova, so after this call
            // its values are the procedure's and not necessarily the caller's.
            entidadeNova.setAluno(stmt.getString(14));
            entidadeNova.setOrdem(stmt.getShort(15));
            entidadeNova.setAno(stmt.getShort(16));
            entidadeNova.setSemestre(stmt.getByte(17));
            entidadeNova.setDisciplina(stmt.getString(18));
            entidadeNova.setFreq_id(stmt.getString(19));
            entidadeNova.setFaltas(stmt.getBigDecimal(20));
            entidadeNova.setFl_field_01(stmt.getString(21));
            entidadeNova.setFl_field_02(stmt.getString(22));
            entidadeNova.setFl_field_03(stmt.getString(23));
            entidadeNova.setFl_field_04(stmt.getString(24));
            entidadeNova.setFl_field_05(stmt.getString(25));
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
     * Post-update procedure with the same 25-slot layout as executePrU, but only the error text in
     * slot 1 is read back, and neither entity is changed.
     */
    @Override
    protected String executePoU(Ly_falta_histmatr entidadeNova, Ly_falta_histmatr entidadeVelha) {
        if (!existeEP("a_APoU_LY_FALTA_HISTMATR")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Same 25-slot binding as executePrU, with old values in 2 to 13 and new values in 14 to
        // 25.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_FALTA_HISTMATR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getAluno());
            stmt.setBigDecimal(3, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);
            stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
            stmt.setBigDecimal(5, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre().byteValue()) : null);
            stmt.setString(6, entidadeVelha.getDisciplina());
            stmt.setString(7, entidadeVelha.getFreq_id());
            stmt.setBigDecimal(8, entidadeVelha.getFaltas());
            stmt.setString(9, entidadeVelha.getFl_field_01());
            stmt.setString(10, entidadeVelha.getFl_field_02());
            stmt.setString(11, entidadeVelha.getFl_field_03());
            stmt.setString(12, entidadeVelha.getFl_field_04());
            stmt.setString(13, entidadeVelha.getFl_field_05());
            stmt.setString(14, entidadeNova.getAluno());
            stmt.setBigDecimal(15, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null);
            stmt.setBigDecimal(16, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
            stmt.setBigDecimal(17, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre().byteValue()) : null);
            stmt.setString(18, entidadeNova.getDisciplina());
            stmt.setString(19, entidadeNova.getFreq_id());
            stmt.setBigDecimal(20, entidadeNova.getFaltas());
            stmt.setString(21, entidadeNova.getFl_field_01());
            stmt.setString(22, entidadeNova.getFl_field_02());
            stmt.setString(23, entidadeNova.getFl_field_03());
            stmt.setString(24, entidadeNova.getFl_field_04());
            stmt.setString(25, entidadeNova.getFl_field_05());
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
     * Pre-delete procedure with the 13-slot layout of executePrI. Every column is in-out and is
     * copied back onto the entity, so after the call the entity holds the procedure's values.
     */
    @Override
    protected String executePrD(Ly_falta_histmatr entidade) {
        if (!existeEP("a_APrD_LY_FALTA_HISTMATR")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Thirteen placeholders: one error slot plus one per column of getDefinicaoColunas.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_FALTA_HISTMATR(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
            stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
            stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
            stmt.setString(6, entidade.getDisciplina());
            stmt.setString(7, entidade.getFreq_id());
            stmt.setBigDecimal(8, entidade.getFaltas());
            stmt.setString(9, entidade.getFl_field_01());
            stmt.setString(10, entidade.getFl_field_02());
            stmt.setString(11, entidade.getFl_field_03());
            stmt.setString(12, entidade.getFl_field_04());
            stmt.setString(13, entidade.getFl_field_05());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Overwrites the entity's fields, key fields included, with the procedure's outputs in
            // column order.
            entidade.setAluno(stmt.getString(2));
            entidade.setOrdem(stmt.getShort(3));
            entidade.setAno(stmt.getShort(4));
            entidade.setSemestre(stmt.getByte(5));
            entidade.setDisciplina(stmt.getString(6));
            entidade.setFreq_id(stmt.getString(7));
            entidade.setFaltas(stmt.getBigDecimal(8));
            entidade.setFl_field_01(stmt.getString(9));
            entidade.setFl_field_02(stmt.getString(10));
            entidade.setFl_field_03(stmt.getString(11));
            entidade.setFl_field_04(stmt.getString(12));
            entidade.setFl_field_05(stmt.getString(13));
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
     * Post-delete procedure with the same inputs as executePrD; it reads back only the error text
     * from slot 1 and leaves the entity unchanged.
     */
    @Override
    protected String executePoD(Ly_falta_histmatr entidade) {
        if (!existeEP("a_APoD_LY_FALTA_HISTMATR")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Inputs mirror executePrD slot for slot.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_FALTA_HISTMATR(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
            stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
            stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
            stmt.setString(6, entidade.getDisciplina());
            stmt.setString(7, entidade.getFreq_id());
            stmt.setBigDecimal(8, entidade.getFaltas());
            stmt.setString(9, entidade.getFl_field_01());
            stmt.setString(10, entidade.getFl_field_02());
            stmt.setString(11, entidade.getFl_field_03());
            stmt.setString(12, entidade.getFl_field_04());
            stmt.setString(13, entidade.getFl_field_05());
            // Only the error slot is OUT, so the column values sent above are never read back.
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
