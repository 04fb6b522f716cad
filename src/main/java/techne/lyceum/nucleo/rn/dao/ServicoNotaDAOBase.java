/*
 * Describes the LY_NOTA table to a generic DAO base, validates a Ly_nota entity for insert, update
 * and delete, and wraps a set of optional database procedures that run around those operations.
 * validarCampos applies the required-field and size rules to whichever side of the operation
 * exists. validarPrimaryKey, validarForeignKey and validarReferencias consult the repository for
 * the key, a matching LY_PROVA row and dependent LY_NOTA_OBSERVACAO rows. Every failure of these
 * checks is raised as a LyceumException whose text comes from getErrorMessage. The six execute
 * methods skip silently when existeEP reports their procedure absent; otherwise they pass the
 * twelve column values plus an error slot and return that slot's text. The three Pr methods also
 * copy the procedure's outputs back into the entity, while the Po methods only read the error
 * text.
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
import techne.lyceum.nucleo.tabela.Ly_nota;

/**
 * The class declares no fields, so each method works only on its arguments and on what
 * getRepositorio() returns; it is typed to Ly_nota through ServicoDAO's type argument.
 */
public abstract class ServicoNotaDAOBase extends ServicoDAO<Ly_nota> {

    /**
     * Método que obtém o nome a tabela.
     *
     * @return Uma string com o nome da tabela.
     */
    public String getTabela() {
        // Returned as a bare name without schema; the SQL in the reference and foreign key checks
        // names LY_PROVA and LY_NOTA_OBSERVACAO literally rather than building on this value.
        return "LY_NOTA";
    }

    /**
     * Retorna uma lista contendo informações acerca da estrutura da tabela.
     *
     * @return Uma lista de campos.
     */
    public List<DataMap> getDefinicaoColunas() {
        // A fresh list is built on every call, so a caller may change it without affecting later
        // calls. The twelve entries follow the same column order used for procedure slots 2 to 13
        // in the execute methods.
        List<DataMap> listaColunas = new ArrayList<>();
        DataMap atributosColuna;

        // ALUNO - Tipo domínio 'T_CODIGO' - Tamanho: 20
        atributosColuna = new DataMap();
        // Each entry is a new DataMap with the keys nomeColuna, tipoColuna and tamanhoColuna; the
        // variable is reassigned before every entry because reusing one map would leave every list
        // slot pointing at the same, last-written values.
        atributosColuna.put("nomeColuna", "ALUNO");
        atributosColuna.put("tipoColuna", "T_CODIGO");
        // validarTamanhoCampos does not read these sizes; it repeats them as literals, so a size
        // change has to be made in both places to stay consistent.
        atributosColuna.put("tamanhoColuna", 20);
        listaColunas.add(atributosColuna);

        // DISCIPLINA - Tipo domínio 'T_CODIGO' - Tamanho: 20
        atributosColuna = new DataMap();
        atributosColuna.put("nomeColuna", "DISCIPLINA");
        atributosColuna.put("tipoColuna", "T_CODIGO");
        atributosColuna.put("tamanhoColuna", 20);
        listaColunas.add(atributosColuna);

        // TURMA - Tipo domínio 'T_CODIGO' - Tamanho: 20
        atributosColuna = new DataMap();
        atributosColuna.put("nomeColuna", "TURMA");
        atributosColuna.put("tipoColuna", "T_CODIGO");
        atributosColuna.put("tamanhoColuna", 20);
        listaColunas.add(atributosColuna);

        // ANO - Tipo domínio 'T_ANO' - Tamanho: 4
        atributosColuna = new DataMap();
        atributosColuna.put("nomeColuna", "ANO");
        atributosColuna.put("tipoColuna", "T_ANO");
        atributosColuna.put("tamanhoColuna", 4);
        listaColunas.add(atributosColuna);

        // SEMESTRE - Tipo domínio 'T_SEMESTRE2' - Tamanho: 2
        atributosColuna = new DataMap();
        atributosColuna.put("nomeColuna", "SEMESTRE");
        atributosColuna.put("tipoColuna", "T_SEMESTRE2");
        atributosColuna.put("tamanhoColuna", 2);
        listaColunas.add(atributosColuna);

        // PROVA - Tipo domínio 'T_PROVA10' - Tamanho: 10
        atributosColuna = new DataMap();
        atributosColuna.put("nomeColuna", "PROVA");
        atributosColuna.put("tipoColuna", "T_PROVA10");
        atributosColuna.put("tamanhoColuna", 10);
        listaColunas.add(atributosColuna);

        // CONCEITO - Tipo domínio 'T_ALFASMALL' - Tamanho: 15
        atributosColuna = new DataMap();
        atributosColuna.put("nomeColuna", "CONCEITO");
        atributosColuna.put("tipoColuna", "T_ALFASMALL");
        atributosColuna.put("tamanhoColuna", 15);
        listaColunas.add(atributosColuna);

        // ORDEM - Tipo domínio 'T_NUMERO_PEQUENO' - Tamanho: 3
        atributosColuna = new DataMap();
        atributosColuna.put("nomeColuna", "ORDEM");
        atributosColuna.put("tipoColuna", "T_NUMERO_PEQUENO");
        atributosColuna.put("tamanhoColuna", 3);
        listaColunas.add(atributosColuna);

        // FORMULARIO - Tipo domínio 'T_NUMERO_GRANDE' - Tamanho: 15
        atributosColuna = new DataMap();
        atributosColuna.put("nomeColuna", "FORMULARIO");
        atributosColuna.put("tipoColuna", "T_NUMERO_GRANDE");
        atributosColuna.put("tamanhoColuna", 15);
        listaColunas.add(atributosColuna);

        // DATA - Tipo domínio 'T_DATA' - Tamanho: 23
        atributosColuna = new DataMap();
        // DATA is the only column listed here that validarTamanhoCampos never checks.
        atributosColuna.put("nomeColuna", "DATA");
        atributosColuna.put("tipoColuna", "T_DATA");
        atributosColuna.put("tamanhoColuna", 23);
        listaColunas.add(atributosColuna);

        // COMPARECEU - Tipo domínio 'T_SIMNAO' - Tamanho: 1
        atributosColuna = new DataMap();
        atributosColuna.put("nomeColuna", "COMPARECEU");
        atributosColuna.put("tipoColuna", "T_SIMNAO");
        atributosColuna.put("tamanhoColuna", 1);
        listaColunas.add(atributosColuna);

        // CODIGO_EPHORUS - Tipo domínio 'T_NUMERO' - Tamanho: 10
        atributosColuna = new DataMap();
        atributosColuna.put("nomeColuna", "CODIGO_EPHORUS");
        atributosColuna.put("tipoColuna", "T_NUMERO");
        atributosColuna.put("tamanhoColuna", 10);
        listaColunas.add(atributosColuna);

        return listaColunas;
    }

    /**
     * Método que obtém a mensagem de erro mapeada pela chave informada.
     *
     * @param chave Um valor que corresponde a uma chave registrada no sistema.
     * @return A mensagem mapeada de acordo com a chave informada. Se não encontrar uma mensagem mapeada, retorna a
     * própria chave.
     */
    public String getErrorMessage(String chave) {
        // Only the keys compared in this chain are translated. A key that matches none of them is
        // returned unchanged further down, and a null chave throws NullPointerException at this
        // first equals.
        if (chave.equals("lyceum.ly_nota.cadastro.campo.aluno.nao.informado")) {
            // Same pattern in every branch: MensagemLyceum.get is asked first, and a result that
            // differs from the key counts as a registered message and is returned; when get echoes
            // the key back, the built-in Portuguese text is used. A successful lookup runs get
            // twice.
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Campo aluno não informado.";
        } else if (chave.equals("lyceum.ly_nota.cadastro.tamanho.campo.aluno.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo aluno não permitido.";
        } else if (chave.equals("lyceum.ly_nota.cadastro.campo.disciplina.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Campo disciplina não informado.";
        } else if (chave.equals("lyceum.ly_nota.cadastro.tamanho.campo.disciplina.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo disciplina não permitido.";
        } else if (chave.equals("lyceum.ly_nota.cadastro.campo.turma.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Campo turma não informado.";
        } else if (chave.equals("lyceum.ly_nota.cadastro.tamanho.campo.turma.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo turma não permitido.";
        } else if (chave.equals("lyceum.ly_nota.cadastro.campo.ano.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Campo ano não informado.";
        } else if (chave.equals("lyceum.ly_nota.cadastro.tamanho.campo.ano.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo ano não permitido.";
        } else if (chave.equals("lyceum.ly_nota.cadastro.campo.semestre.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Campo semestre não informado.";
        } else if (chave.equals("lyceum.ly_nota.cadastro.tamanho.campo.semestre.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo semestre não permitido.";
        } else if (chave.equals("lyceum.ly_nota.cadastro.campo.prova.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Campo prova não informado.";
        } else if (chave.equals("lyceum.ly_nota.cadastro.tamanho.campo.prova.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo prova não permitido.";
        } else if (chave.equals("lyceum.ly_nota.cadastro.tamanho.campo.conceito.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo conceito não permitido.";
        } else if (chave.equals("lyceum.ly_nota.cadastro.tamanho.campo.ordem.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo ordem não permitido.";
        } else if (chave.equals("lyceum.ly_nota.cadastro.tamanho.campo.formulario.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo formulario não permitido.";
        } else if (chave.equals("lyceum.ly_nota.cadastro.tamanho.campo.compareceu.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo compareceu não permitido.";
        } else if (chave.equals("lyceum.ly_nota.cadastro.tamanho.campo.codigo_ephorus.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo codigo_ephorus não permitido.";
        } else if (chave.equals("lyceum.ly_nota.cadastro.nota.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Nota não cadastrado.";
        } else if (chave.equals("lyceum.ly_nota.cadastro.nota.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Nota já cadastrado.";
        } else if (chave.equals("lyceum.ly_nota.cadastro.insercao.nao.permitida.nao.existe.prova.associado.a.nota")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Inserção não permitida: não existe Prova associado a Nota.";
        } else if (chave.equals("lyceum.ly_nota.cadastro.alteracao.nao.permitida.nao.existe.prova.associado.a.nota")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Alteração não permitida: não existe Prova associado a Nota.";
        } else if (chave
                .equals("lyceum.ly_nota.cadastro.remocao.nao.permitida.existe.nota.associado.a.notaobservacao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Remoção não permitida: existe Nota associado a NotaObservacao.";
        } else if (chave
                .equals("lyceum.ly_nota.cadastro.alteracao.nao.permitida.existe.nota.associado.a.notaobservacao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Alteração não permitida: existe Nota associado a NotaObservacao.";
        }
        // For an unrecognised key the key text itself becomes the message, so a LyceumException
        // built from it still carries a readable identifier.
        return chave;
    }

    /**
     * Valida se campos obrigatórios estão nulos em determinada entidade.
     *
     * @param entidade     Entidade a ter seus campos validados.
     * @param validaIdentity Tells if ly_nota identity is being validated.
     */
    protected void validarNull(Ly_nota entidade, boolean validaIdentity) {
        // Checks run in a fixed order and stop at the first failure, so an entity missing both
        // aluno and turma reports only aluno. These are the six fields also used to match
        // LY_NOTA_OBSERVACAO rows; conceito, ordem, formulario, data, compareceu and
        // codigo_ephorus are not required.
        if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_nota.cadastro.campo.aluno.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_nota.cadastro.campo.disciplina.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getTurma())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_nota.cadastro.campo.turma.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getAno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_nota.cadastro.campo.ano.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getSemestre())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_nota.cadastro.campo.semestre.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getProva())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_nota.cadastro.campo.prova.nao.informado"));
        }
    }

    /**
     * Valida se campos possuem tamanhos superiores aos tamanhos máximos definidos para estes campos. Os campos
     * validados
     * são aqueles que não possuem valores nulos.
     *
     * @param entidade Entidade a ter seus campos validados.
     */
    protected void validarTamanhoCampos(Ly_nota entidade) {
        // Each limit equals the tamanhoColuna given in getDefinicaoColunas. Null fields are
        // skipped, leaving their absence to validarNull, and strings are measured in Java chars.
        if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_nota.cadastro.tamanho.campo.aluno.nao.permitido"));
        }
        if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_nota.cadastro.tamanho.campo.disciplina.nao.permitido"));
        }
        if (entidade.getTurma() != null && entidade.getTurma().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_nota.cadastro.tamanho.campo.turma.nao.permitido"));
        }
        // Non-string fields are measured by the length of their toString text, so the limit counts
        // every character, sign included: ano 2024 gives four characters and passes, 12345 gives
        // five and fails, and semestre -10 gives three and fails even though it has two digits.
        if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
            throw new LyceumException(getErrorMessage("lyceum.ly_nota.cadastro.tamanho.campo.ano.nao.permitido"));
        }
        if (entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2) {
            throw new LyceumException(getErrorMessage("lyceum.ly_nota.cadastro.tamanho.campo.semestre.nao.permitido"));
        }
        if (entidade.getProva() != null && entidade.getProva().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_nota.cadastro.tamanho.campo.prova.nao.permitido"));
        }
        if (entidade.getConceito() != null && entidade.getConceito().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_nota.cadastro.tamanho.campo.conceito.nao.permitido"));
        }
        // With a limit of three characters, ordem 999 passes and 1000 is rejected.
        if (entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_nota.cadastro.tamanho.campo.ordem.nao.permitido"));
        }
        // Fifteen characters allow positive values up to 999999999999999; a negative value loses
        // one digit of room to the minus sign.
        if (entidade.getFormulario() != null && entidade.getFormulario().toString().length() > 15) {
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_nota.cadastro.tamanho.campo.formulario.nao.permitido"));
        }
        // compareceu may hold at most one character, which matches the single CHAR slot registered
        // for it in the procedure calls.
        if (entidade.getCompareceu() != null && entidade.getCompareceu().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_nota.cadastro.tamanho.campo.compareceu.nao.permitido"));
        }
        // codigo_ephorus follows the same text-length rule, ten characters in all.
        if (entidade.getCodigo_ephorus() != null && entidade.getCodigo_ephorus().toString().length() > 10) {
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_nota.cadastro.tamanho.campo.codigo_ephorus.nao.permitido"));
        }
    }

    /**
     * Picks the side that each operation actually carries: the new entity for an insert, the old
     * one for a delete, both for an update. A null entity on the side being checked throws
     * NullPointerException inside validarNull.
     */
    @Override
    protected void validarCampos(Ly_nota entidadeVelha, Ly_nota entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // The new entity is checked before the old one, so when both are invalid the message
            // describes the new values.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }

    }

    /**
     * Key checks that query the repository through existePK for each operation; the key itself
     * comes from the entity's getPK.
     */
    @Override
    protected void validarPrimaryKey(Ly_nota entidadeVelha, Ly_nota entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // A delete is strict: a null key or a key with no stored row is refused with
            // nota.nao.cadastrado.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_nota.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_nota.cadastro.nota.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // For an update only a non-null key is looked up, and it is the new entity's key. An
            // update whose new key matches no stored row is therefore refused with
            // nota.nao.cadastrado; a null key skips the lookup.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_nota.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_nota.cadastro.nota.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // An insert is refused with nota.ja.cadastrado when its non-null key already exists; a
            // null key skips the lookup.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_nota.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_nota.cadastro.nota.ja.cadastrado"));
            }
        }
    }

    /**
     * Requires every written row to point at an existing LY_PROVA row through prova, disciplina,
     * turma, ano and semestre; deletes are not checked here.
     */
    protected void validarForeignKeyFkLyNotaNotaProvLyProva(Ly_nota entidadeVelha, Ly_nota entidadeNova,
            OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // Any null among these five fields skips the check instead of failing. aluno is not
            // part of the match.
            if (entidadeNova.getProva() == null || entidadeNova.getDisciplina() == null
                    || entidadeNova.getTurma() == null
                    || entidadeNova.getAno() == null
                    || entidadeNova.getSemestre() == null) {
                return;
            }

            // On update, when all five fields equal the old entity's, the row still points at the
            // same LY_PROVA row and the query is skipped. If an old field is null, equals returns
            // false and the query runs.
            if (operacao == OperacaoDAO.ALTERACAO
                    && entidadeNova.getProva().equals(entidadeVelha.getProva())
                    && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())
                    && entidadeNova.getTurma().equals(entidadeVelha.getTurma())
                    && entidadeNova.getAno().equals(entidadeVelha.getAno())
                    && entidadeNova.getSemestre().equals(entidadeVelha.getSemestre())) {
                return;
            }

            // Values are bound through named placeholders filled from the map below; each map key
            // must match its :placeholder exactly or the lookup cannot bind that value.
            String query = " SELECT DISTINCT 1 FROM LY_PROVA WHERE "
                    + " LY_PROVA.PROVA = :prova "
                    + " AND  LY_PROVA.DISCIPLINA = :disciplina "
                    + " AND  LY_PROVA.TURMA = :turma "
                    + " AND  LY_PROVA.ANO = :ano "
                    + " AND  LY_PROVA.SEMESTRE = :semestre ";

            Map<String, Object> params = new HashMap<>();
            params.put("prova", entidadeNova.getProva());
            params.put("disciplina", entidadeNova.getDisciplina());
            params.put("turma", entidadeNova.getTurma());
            params.put("ano", entidadeNova.getAno());
            params.put("semestre", entidadeNova.getSemestre());

            // No matching LY_PROVA row rejects the write with a key built from the operation,
            // translated by getErrorMessage only for the spellings it lists.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_nota.cadastro." + operacao.toString()
                        .toLowerCase() + ".nao.permitida.nao.existe.prova.associado.a.nota"));
            }
        }
    }

    /**
     * This table has a single foreign key rule; another rule would need its own method called from
     * here.
     */
    @Override
    protected void validarForeignKey(Ly_nota entidadeVelha, Ly_nota entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkLyNotaNotaProvLyProva(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Blocks deletion of a note that still has observations: only REMOCAO is checked, and inserts
     * and updates pass untouched.
     */
    protected void validarReferenceFkLyNotaObservacaoLyProva(Ly_nota entidadeVelha, Ly_nota entidadeNova,
            OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_NOTA_OBSERVACAO WHERE "
                    + " LY_NOTA_OBSERVACAO.SEMESTRE = :semestre "
                    + " AND  LY_NOTA_OBSERVACAO.ALUNO = :aluno "
                    + " AND  LY_NOTA_OBSERVACAO.ANO = :ano "
                    + " AND  LY_NOTA_OBSERVACAO.DISCIPLINA = :disciplina "
                    + " AND  LY_NOTA_OBSERVACAO.PROVA = :prova "
                    + " AND  LY_NOTA_OBSERVACAO.TURMA = :turma ";

            Map<String, Object> params = new HashMap<>();
            // All six values come from entidadeVelha, the row about to be removed; entidadeNova is
            // not read.
            params.put("semestre", entidadeVelha.getSemestre());
            params.put("aluno", entidadeVelha.getAluno());
            params.put("ano", entidadeVelha.getAno());
            params.put("disciplina", entidadeVelha.getDisciplina());
            params.put("prova", entidadeVelha.getProva());
            params.put("turma", entidadeVelha.getTurma());

            // A found row means a dependent LY_NOTA_OBSERVACAO record exists, so the delete is
            // refused with the key ending in existe.nota.associado.a.notaobservacao.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_nota.cadastro." + operacao.toString()
                        .toLowerCase() + ".nao.permitida.existe.nota.associado.a.notaobservacao"));
            }
        }
    }

    @Override
    protected void validarReferencias(Ly_nota entidadeVelha, Ly_nota entidadeNova, OperacaoDAO operacao) {
        validarReferenceFkLyNotaObservacaoLyProva(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Runs the a_APrI_LY_NOTA procedure for an insert and lets it rewrite every column of the
     * entity before returning its error text.
     */
    @Override
    protected String executePrI(Ly_nota entidade) {
        // When existeEP reports no procedure by this name, null is returned before any statement
        // is prepared, so the entity keeps its values.
        if (!existeEP("a_APrI_LY_NOTA")) return null;
        // The connection belongs to the repository; only the CallableStatement is closed by
        // try-with-resources, so the connection stays open for the repository.
        Connection conn = getRepositorio().getConnection();
        // The empty default is never returned: every path below either returns slot 1's text or
        // throws.
        String erro = "";
        // Thirteen slots: slot 1 carries the procedure's error text and slots 2 to 13 carry the
        // twelve columns in getDefinicaoColunas order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_NOTA(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            // Slot 1 starts as SQL NULL and is registered as an output below, so the procedure
            // fills it in.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setString(3, entidade.getDisciplina());
            stmt.setString(4, entidade.getTurma());
            // Numeric fields are sent as BigDecimal to match the NUMERIC output type registered
            // for the same slot; a null field becomes SQL NULL. For example ano 2024 is sent as
            // BigDecimal 2024.
            stmt.setBigDecimal(5, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(6, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
            stmt.setString(7, entidade.getProva());
            stmt.setString(8, entidade.getConceito());
            stmt.setBigDecimal(9, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null);
            stmt.setBigDecimal(10, entidade.getFormulario() != null ? new BigDecimal(entidade.getFormulario()) : null);
            // DATA is sent as a java.sql.Timestamp built from the entity's millisecond value, and
            // is read back below with getTimestamp, as registered.
            stmt.setTimestamp(11, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setString(12, entidade.getCompareceu());
            stmt.setBigDecimal(13,
                    entidade.getCodigo_ephorus() != null ? new BigDecimal(entidade.getCodigo_ephorus()) : null);
            // Every slot is registered as an output, so the procedure may change any column value;
            // each registered type must agree with the getter used for that slot after execute.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);
            // COMPARECEU is the only slot registered as CHAR.
            stmt.registerOutParameter(12, java.sql.Types.CHAR);
            stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
            stmt.execute();

            // Slot 1's text is this method's result; a procedure that leaves it NULL makes the
            // method return null.
            erro = stmt.getString(1);
            // Every column is copied back, so values the procedure left alone are simply written
            // again, and a string it set to NULL becomes null in the entity.
            entidade.setAluno(stmt.getString(2));
            entidade.setDisciplina(stmt.getString(3));
            entidade.setTurma(stmt.getString(4));
            // JDBC getShort and getByte return 0 when the output is SQL NULL, so after this call
            // ano and semestre are never null. ordem, formulario and codigo_ephorus are checked
            // first, so a null ordem sent in comes back null.
            entidade.setAno(stmt.getShort(5));
            entidade.setSemestre(stmt.getByte(6));
            entidade.setProva(stmt.getString(7));
            entidade.setConceito(stmt.getString(8));
            entidade.setOrdem(stmt.getObject(9) == null ? null : stmt.getShort(9));
            entidade.setFormulario(stmt.getObject(10) == null ? null : stmt.getLong(10));
            // getTimestamp returns null for SQL NULL, so data may come back null.
            entidade.setData(stmt.getTimestamp(11));
            entidade.setCompareceu(stmt.getString(12));
            entidade.setCodigo_ephorus(stmt.getObject(13) == null ? null : stmt.getLong(13));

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
     * Runs a_APoI_LY_NOTA with the same thirteen slots as the insert procedure above.
     */
    @Override
    protected String executePoI(Ly_nota entidade) {
        // Same skip rule as executePrI, checked against this procedure's own name.
        if (!existeEP("a_APoI_LY_NOTA")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_NOTA(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setString(3, entidade.getDisciplina());
            stmt.setString(4, entidade.getTurma());
            stmt.setBigDecimal(5, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(6, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
            stmt.setString(7, entidade.getProva());
            stmt.setString(8, entidade.getConceito());
            stmt.setBigDecimal(9, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null);
            stmt.setBigDecimal(10, entidade.getFormulario() != null ? new BigDecimal(entidade.getFormulario()) : null);
            stmt.setTimestamp(11, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setString(12, entidade.getCompareceu());
            stmt.setBigDecimal(13,
                    entidade.getCodigo_ephorus() != null ? new BigDecimal(entidade.getCodigo_ephorus()) : null);
            // Only slot 1 is an output here, so the procedure cannot change the entity; slots 2 to
            // 13 are inputs only.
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
     * Runs a_APrU_LY_NOTA for an update. The Java arguments arrive as (nova, velha), but the
     * procedure receives the old values before the new ones.
     */
    @Override
    protected String executePrU(Ly_nota entidadeNova, Ly_nota entidadeVelha) {
        // Same skip rule as the insert procedures, checked against this procedure's own name.
        if (!existeEP("a_APrU_LY_NOTA")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APrU_LY_NOTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            // Old values are inputs only and nothing from slots 2 to 13 is read back, so
            // entidadeVelha is never changed by this call.
            stmt.setString(2, entidadeVelha.getAluno());
            stmt.setString(3, entidadeVelha.getDisciplina());
            stmt.setString(4, entidadeVelha.getTurma());
            stmt.setBigDecimal(5, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
            stmt.setBigDecimal(6,
                    entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
            stmt.setString(7, entidadeVelha.getProva());
            stmt.setString(8, entidadeVelha.getConceito());
            stmt.setBigDecimal(9, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem()) : null);
            stmt.setBigDecimal(10,
                    entidadeVelha.getFormulario() != null ? new BigDecimal(entidadeVelha.getFormulario()) : null);
            stmt.setTimestamp(11, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
            stmt.setString(12, entidadeVelha.getCompareceu());
            stmt.setBigDecimal(13,
                    entidadeVelha.getCodigo_ephorus() != null ? new BigDecimal(entidadeVelha.getCodigo_ephorus())
                            : null);
            // The new block mirrors the old one at an offset of twelve, e.g. ano is slot 5 for the
            // old entity and slot 17 for the new.
            stmt.setString(14, entidadeNova.getAluno());
            stmt.setString(15, entidadeNova.getDisciplina());
            stmt.setString(16, entidadeNova.getTurma());
            stmt.setBigDecimal(17, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
            stmt.setBigDecimal(18,
                    entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
            stmt.setString(19, entidadeNova.getProva());
            stmt.setString(20, entidadeNova.getConceito());
            stmt.setBigDecimal(21, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem()) : null);
            stmt.setBigDecimal(22,
                    entidadeNova.getFormulario() != null ? new BigDecimal(entidadeNova.getFormulario()) : null);
            stmt.setTimestamp(23, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
            stmt.setString(24, entidadeNova.getCompareceu());
            stmt.setBigDecimal(25,
                    entidadeNova.getCodigo_ephorus() != null ? new BigDecimal(entidadeNova.getCodigo_ephorus())
                            : null);
            // Only the error slot and the new-value block are registered as outputs, so the
            // procedure can rewrite the new entity but not the old one.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(18, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(21, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(22, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(23, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(24, java.sql.Types.CHAR);
            stmt.registerOutParameter(25, java.sql.Types.NUMERIC);
            stmt.execute();

            erro = stmt.getString(1);
            // The new entity is overwritten field by field with the returned values, as executePrI
            // does for its single entity.
            entidadeNova.setAluno(stmt.getString(14));
            entidadeNova.setDisciplina(stmt.getString(15));
            entidadeNova.setTurma(stmt.getString(16));
            // As in executePrI, a SQL NULL ano or semestre arrives here as 0; the other numeric
            // outputs keep null.
            entidadeNova.setAno(stmt.getShort(17));
            entidadeNova.setSemestre(stmt.getByte(18));
            entidadeNova.setProva(stmt.getString(19));
            entidadeNova.setConceito(stmt.getString(20));
            entidadeNova.setOrdem(stmt.getObject(21) == null ? null : stmt.getShort(21));
            entidadeNova.setFormulario(stmt.getObject(22) == null ? null : stmt.getLong(22));
            // A SQL NULL data comes back as null through getTimestamp.
            entidadeNova.setData(stmt.getTimestamp(23));
            entidadeNova.setCompareceu(stmt.getString(24));
            entidadeNova.setCodigo_ephorus(stmt.getObject(25) == null ? null : stmt.getLong(25));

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
     * Runs a_APoU_LY_NOTA with the same twenty-five slot layout as executePrU.
     */
    @Override
    protected String executePoU(Ly_nota entidadeNova, Ly_nota entidadeVelha) {
        // Skipped with a null result when existeEP reports this procedure name absent.
        if (!existeEP("a_APoU_LY_NOTA")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APoU_LY_NOTA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getAluno());
            stmt.setString(3, entidadeVelha.getDisciplina());
            stmt.setString(4, entidadeVelha.getTurma());
            stmt.setBigDecimal(5, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
            stmt.setBigDecimal(6,
                    entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
            stmt.setString(7, entidadeVelha.getProva());
            stmt.setString(8, entidadeVelha.getConceito());
            stmt.setBigDecimal(9, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem()) : null);
            stmt.setBigDecimal(10,
                    entidadeVelha.getFormulario() != null ? new BigDecimal(entidadeVelha.getFormulario()) : null);
            stmt.setTimestamp(11, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
            stmt.setString(12, entidadeVelha.getCompareceu());
            stmt.setBigDecimal(13,
                    entidadeVelha.getCodigo_ephorus() != null ? new BigDecimal(entidadeVelha.getCodigo_ephorus())
                            : null);
            stmt.setString(14, entidadeNova.getAluno());
            stmt.setString(15, entidadeNova.getDisciplina());
            stmt.setString(16, entidadeNova.getTurma());
            stmt.setBigDecimal(17, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
            stmt.setBigDecimal(18,
                    entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
            stmt.setString(19, entidadeNova.getProva());
            stmt.setString(20, entidadeNova.getConceito());
            stmt.setBigDecimal(21, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem()) : null);
            stmt.setBigDecimal(22,
                    entidadeNova.getFormulario() != null ? new BigDecimal(entidadeNova.getFormulario()) : null);
            stmt.setTimestamp(23, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
            stmt.setString(24, entidadeNova.getCompareceu());
            stmt.setBigDecimal(25,
                    entidadeNova.getCodigo_ephorus() != null ? new BigDecimal(entidadeNova.getCodigo_ephorus()) : null);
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
     * Runs a_APrD_LY_NOTA for a delete with the thirteen-slot layout of executePrI; every slot is
     * both input and output.
     */
    @Override
    protected String executePrD(Ly_nota entidade) {
        // Same skip rule, checked against the delete procedure's name.
        if (!existeEP("a_APrD_LY_NOTA")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_NOTA(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setString(3, entidade.getDisciplina());
            stmt.setString(4, entidade.getTurma());
            stmt.setBigDecimal(5, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(6, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
            stmt.setString(7, entidade.getProva());
            stmt.setString(8, entidade.getConceito());
            stmt.setBigDecimal(9, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null);
            stmt.setBigDecimal(10, entidade.getFormulario() != null ? new BigDecimal(entidade.getFormulario()) : null);
            stmt.setTimestamp(11, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setString(12, entidade.getCompareceu());
            stmt.setBigDecimal(13,
                    entidade.getCodigo_ephorus() != null ? new BigDecimal(entidade.getCodigo_ephorus()) : null);
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(12, java.sql.Types.CHAR);
            stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
            stmt.execute();

            erro = stmt.getString(1);
            // The entity passed in is overwritten with the procedure's outputs, so a caller
            // reading it after this call sees what the procedure returned, not what was sent.
            entidade.setAluno(stmt.getString(2));
            entidade.setDisciplina(stmt.getString(3));
            entidade.setTurma(stmt.getString(4));
            // A SQL NULL ano or semestre is read back as 0; the other numeric outputs keep null.
            entidade.setAno(stmt.getShort(5));
            entidade.setSemestre(stmt.getByte(6));
            entidade.setProva(stmt.getString(7));
            entidade.setConceito(stmt.getString(8));
            entidade.setOrdem(stmt.getObject(9) == null ? null : stmt.getShort(9));
            entidade.setFormulario(stmt.getObject(10) == null ? null : stmt.getLong(10));
            // data is read with getTimestamp and may come back null.
            entidade.setData(stmt.getTimestamp(11));
            entidade.setCompareceu(stmt.getString(12));
            entidade.setCodigo_ephorus(stmt.getObject(13) == null ? null : stmt.getLong(13));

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
     * Runs a_APoD_LY_NOTA with the thirteen-slot layout of executePoI, returning only the error
     * text.
     */
    @Override
    protected String executePoD(Ly_nota entidade) {
        // Skipped with a null result when existeEP reports this procedure name absent.
        if (!existeEP("a_APoD_LY_NOTA")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_NOTA(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setString(3, entidade.getDisciplina());
            stmt.setString(4, entidade.getTurma());
            stmt.setBigDecimal(5, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(6, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
            stmt.setString(7, entidade.getProva());
            stmt.setString(8, entidade.getConceito());
            stmt.setBigDecimal(9, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null);
            stmt.setBigDecimal(10, entidade.getFormulario() != null ? new BigDecimal(entidade.getFormulario()) : null);
            stmt.setTimestamp(11, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setString(12, entidade.getCompareceu());
            stmt.setBigDecimal(13,
                    entidade.getCodigo_ephorus() != null ? new BigDecimal(entidade.getCodigo_ephorus()) : null);
            // Only slot 1 is an output, so the entity keeps the values it was passed with.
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
