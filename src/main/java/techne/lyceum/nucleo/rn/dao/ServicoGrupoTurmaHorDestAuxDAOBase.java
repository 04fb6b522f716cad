/*
 * Supplies the table-specific pieces that a generic ServicoDAO needs for
 * LY_GRUPO_TURMA_HOR_DEST_AUX rows: the table name, an ordered column description, message texts,
 * field validation, primary-key checks and six optional stored-procedure hooks for insert, update
 * and delete. The validators get their texts from getErrorMessage, which prefers a configured
 * MensagemLyceum text and otherwise falls back to a built-in Portuguese one. They report failure
 * by throwing LyceumException. Each hook first asks existeEP whether its procedure exists and
 * returns null when it does not. Otherwise it sends every column of the entity over the
 * repository's connection, in the same order as getDefinicaoColunas, and returns the text the
 * procedure leaves in its first parameter. The APrI, APrU and APrD hooks also copy the procedure's
 * output values back into an entity, so those procedures can change the row the caller keeps
 * working with.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_grupo_turma_hor_dest_aux;

/**
 * Declares no fields of its own. Every method works only on the entities passed in and on what
 * ServicoDAO provides, namely getRepositorio() and existeEP, so an instance carries no state
 * between calls beyond what the parent class holds.
 */
public abstract class ServicoGrupoTurmaHorDestAuxDAOBase extends ServicoDAO<Ly_grupo_turma_hor_dest_aux> {

    /**
     * Every stored-procedure name used below ends with this same table name after its a_APrI_,
     * a_APoI_, a_APrU_, a_APoU_, a_APrD_ or a_APoD_ prefix.
     */
    public String getTabela() {
        return "LY_GRUPO_TURMA_HOR_DEST_AUX";
    }

    /**
     * Builds a new list on every call, with one DataMap per column holding the keys nomeColuna,
     * tipoColuna and tamanhoColuna. The twenty entries are in the same order as parameters 2 to 21
     * of the single-row procedure calls below, and of each half of the update calls. When editing,
     * keep the two orders in step, because nothing here links them automatically.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList();

        DataMap id = new DataMap();
        id.put("nomeColuna", "ID");
        id.put("tipoColuna", "T_NUMERO_GRANDE");
        // The tamanhoColuna values match the limits that validarTamanhoCampos enforces. ID's 15 is
        // the same 15 that the check on getId().toString() uses.
        id.put("tamanhoColuna", 15);
        listaColunas.add(id);

        DataMap id_grupo_turma_dest_aux = new DataMap();
        id_grupo_turma_dest_aux.put("nomeColuna", "ID_GRUPO_TURMA_DEST_AUX");
        id_grupo_turma_dest_aux.put("tipoColuna", "T_NUMERO_GRANDE");
        id_grupo_turma_dest_aux.put("tamanhoColuna", 15);
        listaColunas.add(id_grupo_turma_dest_aux);

        DataMap ano = new DataMap();
        ano.put("nomeColuna", "ANO");
        ano.put("tipoColuna", "T_ANO");
        // Size 4 is the limit validarTamanhoCampos applies to ANO. For example, 2024 fits and
        // 20245 is rejected.
        ano.put("tamanhoColuna", 4);
        listaColunas.add(ano);

        DataMap periodo = new DataMap();
        periodo.put("nomeColuna", "PERIODO");
        periodo.put("tipoColuna", "T_SEMESTRE2");
        // PERIODO's size 2 lines up with the two-character check in validarTamanhoCampos.
        periodo.put("tamanhoColuna", 2);
        listaColunas.add(periodo);

        DataMap disciplina = new DataMap();
        disciplina.put("nomeColuna", "DISCIPLINA");
        disciplina.put("tipoColuna", "T_CODIGO");
        // The T_CODIGO columns all have size 20, and validarTamanhoCampos checks them against 20
        // with String.length().
        disciplina.put("tamanhoColuna", 20);
        listaColunas.add(disciplina);

        DataMap turma = new DataMap();
        turma.put("nomeColuna", "TURMA");
        turma.put("tipoColuna", "T_CODIGO");
        turma.put("tamanhoColuna", 20);
        listaColunas.add(turma);

        DataMap turno = new DataMap();
        turno.put("nomeColuna", "TURNO");
        turno.put("tipoColuna", "T_CODIGO");
        turno.put("tamanhoColuna", 20);
        listaColunas.add(turno);

        DataMap faculdade = new DataMap();
        faculdade.put("nomeColuna", "FACULDADE");
        faculdade.put("tipoColuna", "T_CODIGO");
        faculdade.put("tamanhoColuna", 20);
        listaColunas.add(faculdade);

        DataMap dia_semana = new DataMap();
        dia_semana.put("nomeColuna", "DIA_SEMANA");
        // DIA_SEMANA and STAMP_ATUALIZACAO are the only two columns whose type is written as a
        // plain lowercase name rather than a T_ name. DIA_SEMANA's size 1 is the one-character
        // limit checked in validarTamanhoCampos.
        dia_semana.put("tipoColuna", "numeric");
        dia_semana.put("tamanhoColuna", 1);
        listaColunas.add(dia_semana);

        DataMap aula = new DataMap();
        aula.put("nomeColuna", "AULA");
        aula.put("tipoColuna", "T_NUMERO_PEQUENO");
        aula.put("tamanhoColuna", 3);
        listaColunas.add(aula);

        DataMap num_func = new DataMap();
        num_func.put("nomeColuna", "NUM_FUNC");
        num_func.put("tipoColuna", "T_NUMFUNC");
        // NUM_FUNC's size 15 matches the 15-character check on getNum_func().toString().
        num_func.put("tamanhoColuna", 15);
        listaColunas.add(num_func);

        DataMap data_inicio = new DataMap();
        data_inicio.put("nomeColuna", "DATA_INICIO");
        data_inicio.put("tipoColuna", "T_DATA");
        // The date and time columns are listed with size 23, but validarTamanhoCampos does not
        // check them. These are DATA_INICIO, DATA_FIM, HORAINI_AULA, HORAFIM_AULA and
        // STAMP_ATUALIZACAO.
        data_inicio.put("tamanhoColuna", 23);
        listaColunas.add(data_inicio);

        DataMap data_fim = new DataMap();
        data_fim.put("nomeColuna", "DATA_FIM");
        data_fim.put("tipoColuna", "T_DATA");
        data_fim.put("tamanhoColuna", 23);
        listaColunas.add(data_fim);

        DataMap dependencia = new DataMap();
        dependencia.put("nomeColuna", "DEPENDENCIA");
        dependencia.put("tipoColuna", "T_CODIGO");
        dependencia.put("tamanhoColuna", 20);
        listaColunas.add(dependencia);

        DataMap horaini_aula = new DataMap();
        horaini_aula.put("nomeColuna", "HORAINI_AULA");
        horaini_aula.put("tipoColuna", "T_HORA");
        horaini_aula.put("tamanhoColuna", 23);
        listaColunas.add(horaini_aula);

        DataMap horafim_aula = new DataMap();
        horafim_aula.put("nomeColuna", "HORAFIM_AULA");
        horafim_aula.put("tipoColuna", "T_HORA");
        horafim_aula.put("tamanhoColuna", 23);
        listaColunas.add(horafim_aula);

        DataMap qtde_aula = new DataMap();
        qtde_aula.put("nomeColuna", "QTDE_AULA");
        qtde_aula.put("tipoColuna", "T_DECIMAL_MEDIO");
        // QTDE_AULA's size 10 is enforced as a BigDecimal precision of at most 10 after rounding
        // to two decimals, not as a character count.
        qtde_aula.put("tamanhoColuna", 10);
        listaColunas.add(qtde_aula);

        DataMap frequencia = new DataMap();
        frequencia.put("nomeColuna", "FREQUENCIA");
        frequencia.put("tipoColuna", "T_CODIGO");
        frequencia.put("tamanhoColuna", 20);
        listaColunas.add(frequencia);

        DataMap tipo_aula_docente = new DataMap();
        tipo_aula_docente.put("nomeColuna", "TIPO_AULA_DOCENTE");
        tipo_aula_docente.put("tipoColuna", "T_CODIGO");
        tipo_aula_docente.put("tamanhoColuna", 20);
        listaColunas.add(tipo_aula_docente);

        DataMap stamp_atualizacao = new DataMap();
        stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO");
        stamp_atualizacao.put("tipoColuna", "datetime");
        stamp_atualizacao.put("tamanhoColuna", 23);
        listaColunas.add(stamp_atualizacao);

        // A new list is returned each time, so a caller that changes it does not affect later
        // calls.
        return listaColunas;
    }

    /**
     * Turns a message key into display text. For each known key, MensagemLyceum.get is asked
     * first. A result equal to the key itself is taken as "no configured text", and the fixed
     * Portuguese fallback for that key is returned instead. Keys not listed come back unchanged.
     * The key must not be null, because the first chave.equals call would throw
     * NullPointerException.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.campo.id.nao.informado")) {
            // When MensagemLyceum.get returns the key string itself, this branch returns the
            // fallback "Campo id não informado.". Any other result, even an empty string, is
            // returned as it is.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo id não informado.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.id.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo id não permitido.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.campo.id_grupo_turma_dest_aux.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo id_grupo_turma_dest_aux não informado.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.id_grupo_turma_dest_aux.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo id_grupo_turma_dest_aux não permitido.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.campo.ano.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo ano não informado.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.ano.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ano não permitido.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.campo.periodo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo periodo não informado.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.periodo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo periodo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.campo.disciplina.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo disciplina não informado.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.disciplina.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo disciplina não permitido.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.campo.turma.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo turma não informado.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.turma.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo turma não permitido.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.campo.turno.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo turno não informado.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.turno.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo turno não permitido.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.campo.faculdade.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo faculdade não informado.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.faculdade.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo faculdade não permitido.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.campo.dia_semana.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo dia_semana não informado.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.dia_semana.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo dia_semana não permitido.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.campo.aula.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo aula não informado.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.aula.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo aula não permitido.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.campo.num_func.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo num_func não informado.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.num_func.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo num_func não permitido.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.campo.data_inicio.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo data_inicio não informado.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.dependencia.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo dependencia não permitido.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.qtde_aula.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo qtde_aula não permitido.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.precisao.campo.qtde_aula.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Precisão do campo qtde_aula não permitido.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.frequencia.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo frequencia não permitido.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.tipo_aula_docente.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo tipo_aula_docente não permitido.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.campo.stamp_atualizacao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo stamp_atualizacao não informado.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.grupoturmahordestaux.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "GrupoTurmaHorDestAux não cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.grupoturmahordestaux.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "GrupoTurmaHorDestAux já cadastrado.";
            }
        }
        // An unrecognised key is returned as-is, so the exception message the caller sees is the
        // raw key text.
        return chave;
    }

    /**
     * Checks the required fields in column order and throws LyceumException for the first one that
     * Validacoes.ehNullOuVazio reports as null or empty, so each call reports at most one missing
     * field. DATA_FIM, DEPENDENCIA, HORAINI_AULA, HORAFIM_AULA, QTDE_AULA, FREQUENCIA and
     * TIPO_AULA_DOCENTE are never required here. The entity itself must not be null, or the first
     * getter call fails.
     */
    protected void validarNull(Ly_grupo_turma_hor_dest_aux entidade, boolean validaIdentity) {
        // ID counts as required only when validaIdentity is true. validarCampos passes false for
        // insertion, so an entity without an ID gets through this check on insert.
        if (Validacoes.ehNullOuVazio(entidade.getId()) && validaIdentity) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.campo.id.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getId_grupo_turma_dest_aux())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.campo.id_grupo_turma_dest_aux.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getAno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.campo.ano.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.campo.periodo.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.campo.disciplina.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getTurma())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.campo.turma.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getTurno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.campo.turno.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getFaculdade())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.campo.faculdade.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getDia_semana())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.campo.dia_semana.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getAula())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.campo.aula.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getNum_func())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.campo.num_func.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getData_inicio())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.campo.data_inicio.nao.informado"));
        }
        // STAMP_ATUALIZACAO is required for every operation, including insertion, so callers must
        // set it before validation runs.
        if (Validacoes.ehNullOuVazio(entidade.getStamp_atualizacao())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.campo.stamp_atualizacao.nao.informado"));
        }
    }

    /**
     * Compares the length of each value's text form with the column size and throws on the first
     * field in column order that is too long. Null values are skipped and left to validarNull. For
     * numbers the length comes from toString(), so a minus sign counts. For example, DIA_SEMANA of
     * -1 gives "-1" of length 2 and fails the limit of 1, while 7 passes. Date fields and
     * STAMP_ATUALIZACAO are not checked.
     */
    protected void validarTamanhoCampos(Ly_grupo_turma_hor_dest_aux entidade) {
        // For example, an ID of 123456789012345 has 15 characters and passes, while
        // 1234567890123456 has 16 and is rejected.
        if (entidade.getId() != null && entidade.getId().toString().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.id.nao.permitido"));
        }
        if (entidade.getId_grupo_turma_dest_aux() != null && entidade.getId_grupo_turma_dest_aux().toString().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.id_grupo_turma_dest_aux.nao.permitido"));
        }
        if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.ano.nao.permitido"));
        }
        // PERIODO allows up to two characters. For example, 12 passes and 100 fails.
        if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.periodo.nao.permitido"));
        }
        // String fields are measured with length(), which counts UTF-16 code units. Trailing
        // spaces count toward the 20 as well.
        if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.disciplina.nao.permitido"));
        }
        if (entidade.getTurma() != null && entidade.getTurma().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.turma.nao.permitido"));
        }
        if (entidade.getTurno() != null && entidade.getTurno().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.turno.nao.permitido"));
        }
        if (entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.faculdade.nao.permitido"));
        }
        if (entidade.getDia_semana() != null && entidade.getDia_semana().toString().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.dia_semana.nao.permitido"));
        }
        // AULA is limited to three characters, so 999 is the largest positive value that passes. A
        // negative value such as -99 also uses up all three.
        if (entidade.getAula() != null && entidade.getAula().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.aula.nao.permitido"));
        }
        if (entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.num_func.nao.permitido"));
        }
        if (entidade.getDependencia() != null && entidade.getDependencia().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.dependencia.nao.permitido"));
        }
        // QTDE_AULA is measured by BigDecimal precision, meaning its total significant digits,
        // rather than by text length. The rounded copy is kept in a local variable only, so the
        // entity's stored value is not changed by this check.
        BigDecimal number = entidade.getQtde_aula();
        if (!Validacoes.ehNullOuVazio(number)) {
            // Rounding to two decimals happens before the digits are counted. For example,
            // 12345678.905 becomes 12345678.91, which has precision 10 and passes. 1234567890.1
            // becomes 1234567890.10 and then 1234567890.1 after stripping, which has precision 11
            // and fails. stripTrailingZeros also moves whole-number zeros into the exponent, so
            // 100.00 becomes 1E+2 with precision 1.
            number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null && number.precision() > 10) {
                throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.qtde_aula.nao.permitido"));
            }
        }
        if (entidade.getFrequencia() != null && entidade.getFrequencia().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.frequencia.nao.permitido"));
        }
        if (entidade.getTipo_aula_docente() != null && entidade.getTipo_aula_docente().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.tamanho.campo.tipo_aula_docente.nao.permitido"));
        }
    }

    /**
     * Picks the entity to check from the operation. Insertion checks only the new entity and does
     * not require ID. Removal checks only the old entity, with ID required. Alteration checks both
     * with ID required, new entity first, so a problem in it is reported ahead of one in the old
     * entity. Any other OperacaoDAO value gets no checks. In each case the null check runs before
     * the size check, so a missing field is reported even if another field is also too long.
     */
    @Override
    protected void validarCampos(Ly_grupo_turma_hor_dest_aux entidadeVelha, Ly_grupo_turma_hor_dest_aux entidadeNova, OperacaoDAO operacao) {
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
     * Confirms through getRepositorio().existePK that the targeted row exists for the
     * Ly_grupo_turma_hor_dest_aux class. Removal needs the old entity's PK to be non-null and
     * found. Alteration looks only at the new entity's PK, and only when it is non-null. Insertion
     * and other operations are not checked here.
     */
    @Override
    protected void validarPrimaryKey(Ly_grupo_turma_hor_dest_aux entidadeVelha, Ly_grupo_turma_hor_dest_aux entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // The || short-circuits, so existePK is never called with a null PK. A null PK goes
            // straight to the not-registered message.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_grupo_turma_hor_dest_aux.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.grupoturmahordestaux.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // If the new entity's PK is null, the alteration passes this check without any
            // repository lookup.
            if (entidadeNova.getPK() != null) {
                if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_grupo_turma_hor_dest_aux.class)) {
                    throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_hor_dest_aux.cadastro.grupoturmahordestaux.nao.cadastrado"));
                }
            }
        }
    }

    /**
     * Runs the a_APrI_ procedure for an entity when that procedure exists. The procedure receives
     * every column, may hand back new values for each of them, and those values replace the fields
     * of the same entity object. The returned string is whatever the procedure wrote into its
     * first parameter.
     */
    @Override
    protected String executePrI(Ly_grupo_turma_hor_dest_aux entidade) {
        // A missing procedure gives null and leaves the entity untouched. Null is also what the
        // procedure itself may return in parameter 1, so the return value alone cannot tell the
        // two cases apart.
        if (!existeEP("a_APrI_LY_GRUPO_TURMA_HOR_DEST_AUX")) {
            return null;
        }

        // Only the CallableStatement is closed by the try-with-resources block. The connection
        // obtained from the repository is not closed here.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // There are 21 placeholders. Parameter 1 carries the result text, and parameters 2 to 21
        // carry the columns in getDefinicaoColunas order, from ID to STAMP_ATUALIZACAO.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_GRUPO_TURMA_HOR_DEST_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            // Parameter 1 is sent as NULL and registered later as a VARCHAR output, so it serves
            // only to bring back the procedure's text.
            stmt.setString(1, null);
            // Whole-number fields are wrapped in BigDecimal so they go out as NUMERIC, the same
            // type registered for their output. A null field is sent as SQL NULL rather than 0.
            stmt.setBigDecimal(2, (entidade.getId() != null) ? new BigDecimal(entidade.getId()) : null);
            stmt.setBigDecimal(3, (entidade.getId_grupo_turma_dest_aux() != null) ? new BigDecimal(entidade.getId_grupo_turma_dest_aux()) : null);
            stmt.setBigDecimal(4, (entidade.getAno() != null) ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(5, (entidade.getPeriodo() != null) ? new BigDecimal(entidade.getPeriodo()) : null);
            stmt.setString(6, entidade.getDisciplina());
            stmt.setString(7, entidade.getTurma());
            stmt.setString(8, entidade.getTurno());
            stmt.setString(9, entidade.getFaculdade());
            stmt.setBigDecimal(10, (entidade.getDia_semana() != null) ? new BigDecimal(entidade.getDia_semana()) : null);
            stmt.setBigDecimal(11, (entidade.getAula() != null) ? new BigDecimal(entidade.getAula()) : null);
            stmt.setBigDecimal(12, (entidade.getNum_func() != null) ? new BigDecimal(entidade.getNum_func()) : null);
            // Date fields are passed as java.sql.Timestamp built from the same millisecond value,
            // and a null field is sent as SQL NULL.
            stmt.setTimestamp(13, entidade.getData_inicio() != null ? new java.sql.Timestamp(entidade.getData_inicio().getTime()) : null);
            stmt.setTimestamp(14, entidade.getData_fim() != null ? new java.sql.Timestamp(entidade.getData_fim().getTime()) : null);
            stmt.setString(15, entidade.getDependencia());
            stmt.setTimestamp(16, entidade.getHoraini_aula() != null ? new java.sql.Timestamp(entidade.getHoraini_aula().getTime()) : null);
            stmt.setTimestamp(17, entidade.getHorafim_aula() != null ? new java.sql.Timestamp(entidade.getHorafim_aula().getTime()) : null);
            // QTDE_AULA is already a BigDecimal, so it is passed without conversion. Its output is
            // registered as DECIMAL rather than NUMERIC.
            stmt.setBigDecimal(18, entidade.getQtde_aula());
            stmt.setString(19, entidade.getFrequencia());
            stmt.setString(20, entidade.getTipo_aula_docente());
            stmt.setTimestamp(21, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);

            // Registering parameters 1 to 21 as outputs makes every column an in/out parameter, so
            // the procedure can change any value of the row.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(13, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(16, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(17, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(18, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(21, java.sql.Types.TIMESTAMP);

            stmt.execute();

            // Every output is copied back into the entity the caller passed in, replacing its
            // previous values. By JDBC rules, getLong, getShort and getByte return 0 for SQL NULL,
            // so a numeric column that was null comes back as 0. getString, getTimestamp and
            // getBigDecimal return null for SQL NULL.
            erro = stmt.getString(1);
            entidade.setId(stmt.getLong(2));
            entidade.setId_grupo_turma_dest_aux(stmt.getLong(3));
            entidade.setAno(stmt.getShort(4));
            entidade.setPeriodo(stmt.getByte(5));
            entidade.setDisciplina(stmt.getString(6));
            entidade.setTurma(stmt.getString(7));
            entidade.setTurno(stmt.getString(8));
            entidade.setFaculdade(stmt.getString(9));
            entidade.setDia_semana(stmt.getByte(10));
            entidade.setAula(stmt.getShort(11));
            entidade.setNum_func(stmt.getLong(12));
            entidade.setData_inicio(stmt.getTimestamp(13));
            entidade.setData_fim(stmt.getTimestamp(14));
            entidade.setDependencia(stmt.getString(15));
            entidade.setHoraini_aula(stmt.getTimestamp(16));
            entidade.setHorafim_aula(stmt.getTimestamp(17));
            entidade.setQtde_aula(stmt.getBigDecimal(18));
            entidade.setFrequencia(stmt.getString(19));
            entidade.setTipo_aula_docente(stmt.getString(20));
            entidade.setStamp_atualizacao(stmt.getTimestamp(21));

            return erro;
        } catch (SQLException e) {
            // Any SQLException thrown by the call reaches the caller as a
            // TechneApplicationException carrying the driver's message. This happens whether the
            // error code is above 50000 or not.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Makes the same 21-parameter call as executePrI but to the a_APoI_ procedure. Only parameter
     * 1 is registered as output, so parameters 2 to 21 are input-only, the entity is not modified,
     * and only the procedure's text is returned.
     */
    @Override
    protected String executePoI(Ly_grupo_turma_hor_dest_aux entidade) {
        // With no a_APoI_ procedure present, nothing is sent to the database and null is returned.
        if (!existeEP("a_APoI_LY_GRUPO_TURMA_HOR_DEST_AUX")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_GRUPO_TURMA_HOR_DEST_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getId() != null) ? new BigDecimal(entidade.getId()) : null);
            stmt.setBigDecimal(3, (entidade.getId_grupo_turma_dest_aux() != null) ? new BigDecimal(entidade.getId_grupo_turma_dest_aux()) : null);
            stmt.setBigDecimal(4, (entidade.getAno() != null) ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(5, (entidade.getPeriodo() != null) ? new BigDecimal(entidade.getPeriodo()) : null);
            stmt.setString(6, entidade.getDisciplina());
            stmt.setString(7, entidade.getTurma());
            stmt.setString(8, entidade.getTurno());
            stmt.setString(9, entidade.getFaculdade());
            stmt.setBigDecimal(10, (entidade.getDia_semana() != null) ? new BigDecimal(entidade.getDia_semana()) : null);
            stmt.setBigDecimal(11, (entidade.getAula() != null) ? new BigDecimal(entidade.getAula()) : null);
            stmt.setBigDecimal(12, (entidade.getNum_func() != null) ? new BigDecimal(entidade.getNum_func()) : null);
            stmt.setTimestamp(13, entidade.getData_inicio() != null ? new java.sql.Timestamp(entidade.getData_inicio().getTime()) : null);
            stmt.setTimestamp(14, entidade.getData_fim() != null ? new java.sql.Timestamp(entidade.getData_fim().getTime()) : null);
            stmt.setString(15, entidade.getDependencia());
            stmt.setTimestamp(16, entidade.getHoraini_aula() != null ? new java.sql.Timestamp(entidade.getHoraini_aula().getTime()) : null);
            stmt.setTimestamp(17, entidade.getHorafim_aula() != null ? new java.sql.Timestamp(entidade.getHorafim_aula().getTime()) : null);
            stmt.setBigDecimal(18, entidade.getQtde_aula());
            stmt.setString(19, entidade.getFrequencia());
            stmt.setString(20, entidade.getTipo_aula_docente());
            stmt.setTimestamp(21, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);

            // Because no other parameter is registered, any value the procedure assigns to
            // parameters 2 to 21 is not read back.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);

            return erro;
        } catch (SQLException e) {
            // Errors are handled the same way as in executePrI: every SQLException becomes a
            // TechneApplicationException with the same message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * The method takes the new entity first, but the a_APrU_ procedure receives the old row in
     * parameters 2 to 21 and the new row in parameters 22 to 41, each in getDefinicaoColunas
     * order. Parameter 1 carries the result text, giving 41 placeholders in all (1 plus twice 20).
     * Only the new row's values are read back, into entidadeNova.
     */
    @Override
    protected String executePrU(Ly_grupo_turma_hor_dest_aux entidadeNova, Ly_grupo_turma_hor_dest_aux entidadeVelha) {
        // With no a_APrU_ procedure, neither entity is touched and null is returned.
        if (!existeEP("a_APrU_LY_GRUPO_TURMA_HOR_DEST_AUX")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_GRUPO_TURMA_HOR_DEST_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);


            // The old row's values are input-only. They let the procedure compare the previous
            // state against the new one.
            stmt.setBigDecimal(2, (entidadeVelha.getId() != null) ? new BigDecimal(entidadeVelha.getId()) : null);
            stmt.setBigDecimal(3, (entidadeVelha.getId_grupo_turma_dest_aux() != null) ? new BigDecimal(entidadeVelha.getId_grupo_turma_dest_aux()) : null);
            stmt.setBigDecimal(4, (entidadeVelha.getAno() != null) ? new BigDecimal(entidadeVelha.getAno()) : null);
            stmt.setBigDecimal(5, (entidadeVelha.getPeriodo() != null) ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
            stmt.setString(6, entidadeVelha.getDisciplina());
            stmt.setString(7, entidadeVelha.getTurma());
            stmt.setString(8, entidadeVelha.getTurno());
            stmt.setString(9, entidadeVelha.getFaculdade());
            stmt.setBigDecimal(10, (entidadeVelha.getDia_semana() != null) ? new BigDecimal(entidadeVelha.getDia_semana()) : null);
            stmt.setBigDecimal(11, (entidadeVelha.getAula() != null) ? new BigDecimal(entidadeVelha.getAula()) : null);
            stmt.setBigDecimal(12, (entidadeVelha.getNum_func() != null) ? new BigDecimal(entidadeVelha.getNum_func()) : null);
            stmt.setTimestamp(13, entidadeVelha.getData_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getData_inicio().getTime()) : null);
            stmt.setTimestamp(14, entidadeVelha.getData_fim() != null ? new java.sql.Timestamp(entidadeVelha.getData_fim().getTime()) : null);
            stmt.setString(15, entidadeVelha.getDependencia());
            stmt.setTimestamp(16, entidadeVelha.getHoraini_aula() != null ? new java.sql.Timestamp(entidadeVelha.getHoraini_aula().getTime()) : null);
            stmt.setTimestamp(17, entidadeVelha.getHorafim_aula() != null ? new java.sql.Timestamp(entidadeVelha.getHorafim_aula().getTime()) : null);
            stmt.setBigDecimal(18, entidadeVelha.getQtde_aula());
            stmt.setString(19, entidadeVelha.getFrequencia());
            stmt.setString(20, entidadeVelha.getTipo_aula_docente());
            stmt.setTimestamp(21, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
            // The new row's columns are shifted by 20 from the old row's. For example, ID moves
            // from 2 to 22, DATA_INICIO from 13 to 33, and STAMP_ATUALIZACAO from 21 to 41.
            stmt.setBigDecimal(22, (entidadeNova.getId() != null) ? new BigDecimal(entidadeNova.getId()) : null);
            stmt.setBigDecimal(23, (entidadeNova.getId_grupo_turma_dest_aux() != null) ? new BigDecimal(entidadeNova.getId_grupo_turma_dest_aux()) : null);
            stmt.setBigDecimal(24, (entidadeNova.getAno() != null) ? new BigDecimal(entidadeNova.getAno()) : null);
            stmt.setBigDecimal(25, (entidadeNova.getPeriodo() != null) ? new BigDecimal(entidadeNova.getPeriodo()) : null);
            stmt.setString(26, entidadeNova.getDisciplina());
            stmt.setString(27, entidadeNova.getTurma());
            stmt.setString(28, entidadeNova.getTurno());
            stmt.setString(29, entidadeNova.getFaculdade());
            stmt.setBigDecimal(30, (entidadeNova.getDia_semana() != null) ? new BigDecimal(entidadeNova.getDia_semana()) : null);
            stmt.setBigDecimal(31, (entidadeNova.getAula() != null) ? new BigDecimal(entidadeNova.getAula()) : null);
            stmt.setBigDecimal(32, (entidadeNova.getNum_func() != null) ? new BigDecimal(entidadeNova.getNum_func()) : null);
            stmt.setTimestamp(33, entidadeNova.getData_inicio() != null ? new java.sql.Timestamp(entidadeNova.getData_inicio().getTime()) : null);
            stmt.setTimestamp(34, entidadeNova.getData_fim() != null ? new java.sql.Timestamp(entidadeNova.getData_fim().getTime()) : null);
            stmt.setString(35, entidadeNova.getDependencia());
            stmt.setTimestamp(36, entidadeNova.getHoraini_aula() != null ? new java.sql.Timestamp(entidadeNova.getHoraini_aula().getTime()) : null);
            stmt.setTimestamp(37, entidadeNova.getHorafim_aula() != null ? new java.sql.Timestamp(entidadeNova.getHorafim_aula().getTime()) : null);
            stmt.setBigDecimal(38, entidadeNova.getQtde_aula());
            stmt.setString(39, entidadeNova.getFrequencia());
            stmt.setString(40, entidadeNova.getTipo_aula_docente());
            stmt.setTimestamp(41, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            // Only parameters 22 to 41 are registered as outputs, so the procedure can change the
            // new row's values but not the old row's.
            stmt.registerOutParameter(22, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(23, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(24, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(25, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(30, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(31, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(32, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(33, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(34, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(36, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(37, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(38, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(40, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(41, java.sql.Types.TIMESTAMP);

            stmt.execute();

            erro = stmt.getString(1);

            // The outputs overwrite entidadeNova field by field, and entidadeVelha stays as it
            // was. An SQL NULL in a numeric output still becomes 0 through getLong, getShort or
            // getByte.
            entidadeNova.setId(stmt.getLong(22));
            entidadeNova.setId_grupo_turma_dest_aux(stmt.getLong(23));
            entidadeNova.setAno(stmt.getShort(24));
            entidadeNova.setPeriodo(stmt.getByte(25));
            entidadeNova.setDisciplina(stmt.getString(26));
            entidadeNova.setTurma(stmt.getString(27));
            entidadeNova.setTurno(stmt.getString(28));
            entidadeNova.setFaculdade(stmt.getString(29));
            entidadeNova.setDia_semana(stmt.getByte(30));
            entidadeNova.setAula(stmt.getShort(31));
            entidadeNova.setNum_func(stmt.getLong(32));
            entidadeNova.setData_inicio(stmt.getTimestamp(33));
            entidadeNova.setData_fim(stmt.getTimestamp(34));
            entidadeNova.setDependencia(stmt.getString(35));
            entidadeNova.setHoraini_aula(stmt.getTimestamp(36));
            entidadeNova.setHorafim_aula(stmt.getTimestamp(37));
            entidadeNova.setQtde_aula(stmt.getBigDecimal(38));
            entidadeNova.setFrequencia(stmt.getString(39));
            entidadeNova.setTipo_aula_docente(stmt.getString(40));
            entidadeNova.setStamp_atualizacao(stmt.getTimestamp(41));

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Sends the same 41-parameter layout as executePrU, old row first and new row second, to the
     * a_APoU_ procedure. Only parameter 1 is an output, so neither entity changes and only the
     * procedure's text is returned.
     */
    @Override
    protected String executePoU(Ly_grupo_turma_hor_dest_aux entidadeNova, Ly_grupo_turma_hor_dest_aux entidadeVelha) {
        // With no a_APoU_ procedure, null is returned and no statement is prepared.
        if (!existeEP("a_APoU_LY_GRUPO_TURMA_HOR_DEST_AUX")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_GRUPO_TURMA_HOR_DEST_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidadeVelha.getId() != null) ? new BigDecimal(entidadeVelha.getId()) : null);
            stmt.setBigDecimal(3, (entidadeVelha.getId_grupo_turma_dest_aux() != null) ? new BigDecimal(entidadeVelha.getId_grupo_turma_dest_aux()) : null);
            stmt.setBigDecimal(4, (entidadeVelha.getAno() != null) ? new BigDecimal(entidadeVelha.getAno()) : null);
            stmt.setBigDecimal(5, (entidadeVelha.getPeriodo() != null) ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
            stmt.setString(6, entidadeVelha.getDisciplina());
            stmt.setString(7, entidadeVelha.getTurma());
            stmt.setString(8, entidadeVelha.getTurno());
            stmt.setString(9, entidadeVelha.getFaculdade());
            stmt.setBigDecimal(10, (entidadeVelha.getDia_semana() != null) ? new BigDecimal(entidadeVelha.getDia_semana()) : null);
            stmt.setBigDecimal(11, (entidadeVelha.getAula() != null) ? new BigDecimal(entidadeVelha.getAula()) : null);
            stmt.setBigDecimal(12, (entidadeVelha.getNum_func() != null) ? new BigDecimal(entidadeVelha.getNum_func()) : null);
            stmt.setTimestamp(13, entidadeVelha.getData_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getData_inicio().getTime()) : null);
            stmt.setTimestamp(14, entidadeVelha.getData_fim() != null ? new java.sql.Timestamp(entidadeVelha.getData_fim().getTime()) : null);
            stmt.setString(15, entidadeVelha.getDependencia());
            stmt.setTimestamp(16, entidadeVelha.getHoraini_aula() != null ? new java.sql.Timestamp(entidadeVelha.getHoraini_aula().getTime()) : null);
            stmt.setTimestamp(17, entidadeVelha.getHorafim_aula() != null ? new java.sql.Timestamp(entidadeVelha.getHorafim_aula().getTime()) : null);
            stmt.setBigDecimal(18, entidadeVelha.getQtde_aula());
            stmt.setString(19, entidadeVelha.getFrequencia());
            stmt.setString(20, entidadeVelha.getTipo_aula_docente());
            stmt.setTimestamp(21, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
            stmt.setBigDecimal(22, (entidadeNova.getId() != null) ? new BigDecimal(entidadeNova.getId()) : null);
            stmt.setBigDecimal(23, (entidadeNova.getId_grupo_turma_dest_aux() != null) ? new BigDecimal(entidadeNova.getId_grupo_turma_dest_aux()) : null);
            stmt.setBigDecimal(24, (entidadeNova.getAno() != null) ? new BigDecimal(entidadeNova.getAno()) : null);
            stmt.setBigDecimal(25, (entidadeNova.getPeriodo() != null) ? new BigDecimal(entidadeNova.getPeriodo()) : null);
            stmt.setString(26, entidadeNova.getDisciplina());
            stmt.setString(27, entidadeNova.getTurma());
            stmt.setString(28, entidadeNova.getTurno());
            stmt.setString(29, entidadeNova.getFaculdade());
            stmt.setBigDecimal(30, (entidadeNova.getDia_semana() != null) ? new BigDecimal(entidadeNova.getDia_semana()) : null);
            stmt.setBigDecimal(31, (entidadeNova.getAula() != null) ? new BigDecimal(entidadeNova.getAula()) : null);
            stmt.setBigDecimal(32, (entidadeNova.getNum_func() != null) ? new BigDecimal(entidadeNova.getNum_func()) : null);
            stmt.setTimestamp(33, entidadeNova.getData_inicio() != null ? new java.sql.Timestamp(entidadeNova.getData_inicio().getTime()) : null);
            stmt.setTimestamp(34, entidadeNova.getData_fim() != null ? new java.sql.Timestamp(entidadeNova.getData_fim().getTime()) : null);
            stmt.setString(35, entidadeNova.getDependencia());
            stmt.setTimestamp(36, entidadeNova.getHoraini_aula() != null ? new java.sql.Timestamp(entidadeNova.getHoraini_aula().getTime()) : null);
            stmt.setTimestamp(37, entidadeNova.getHorafim_aula() != null ? new java.sql.Timestamp(entidadeNova.getHorafim_aula().getTime()) : null);
            stmt.setBigDecimal(38, entidadeNova.getQtde_aula());
            stmt.setString(39, entidadeNova.getFrequencia());
            stmt.setString(40, entidadeNova.getTipo_aula_docente());
            stmt.setTimestamp(41, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);

            // No column parameter is registered here, unlike executePrU, so any change the
            // procedure makes to parameters 22 to 41 is not read back.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);

            return erro;
        } catch (SQLException e) {
            // Every SQLException is rethrown as a TechneApplicationException with the driver's
            // message, as in the other hooks.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Calls the a_APrD_ procedure with the same 21-parameter in/out layout as executePrI. When it
     * runs, every column the procedure returns is written back into the entity passed in, and the
     * procedure's text from parameter 1 is returned.
     */
    @Override
    protected String executePrD(Ly_grupo_turma_hor_dest_aux entidade) {
        // With no a_APrD_ procedure, null is returned and the entity keeps its values.
        if (!existeEP("a_APrD_LY_GRUPO_TURMA_HOR_DEST_AUX")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_GRUPO_TURMA_HOR_DEST_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getId() != null) ? new BigDecimal(entidade.getId()) : null);
            stmt.setBigDecimal(3, (entidade.getId_grupo_turma_dest_aux() != null) ? new BigDecimal(entidade.getId_grupo_turma_dest_aux()) : null);
            stmt.setBigDecimal(4, (entidade.getAno() != null) ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(5, (entidade.getPeriodo() != null) ? new BigDecimal(entidade.getPeriodo()) : null);
            stmt.setString(6, entidade.getDisciplina());
            stmt.setString(7, entidade.getTurma());
            stmt.setString(8, entidade.getTurno());
            stmt.setString(9, entidade.getFaculdade());
            stmt.setBigDecimal(10, (entidade.getDia_semana() != null) ? new BigDecimal(entidade.getDia_semana()) : null);
            stmt.setBigDecimal(11, (entidade.getAula() != null) ? new BigDecimal(entidade.getAula()) : null);
            stmt.setBigDecimal(12, (entidade.getNum_func() != null) ? new BigDecimal(entidade.getNum_func()) : null);
            stmt.setTimestamp(13, entidade.getData_inicio() != null ? new java.sql.Timestamp(entidade.getData_inicio().getTime()) : null);
            stmt.setTimestamp(14, entidade.getData_fim() != null ? new java.sql.Timestamp(entidade.getData_fim().getTime()) : null);
            stmt.setString(15, entidade.getDependencia());
            stmt.setTimestamp(16, entidade.getHoraini_aula() != null ? new java.sql.Timestamp(entidade.getHoraini_aula().getTime()) : null);
            stmt.setTimestamp(17, entidade.getHorafim_aula() != null ? new java.sql.Timestamp(entidade.getHorafim_aula().getTime()) : null);
            stmt.setBigDecimal(18, entidade.getQtde_aula());
            stmt.setString(19, entidade.getFrequencia());
            stmt.setString(20, entidade.getTipo_aula_docente());
            stmt.setTimestamp(21, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);

            // Parameters 1 to 21 are all registered, so each column value, like the result text,
            // can be replaced by the procedure.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(13, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(16, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(17, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(18, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(21, java.sql.Types.TIMESTAMP);

            stmt.execute();

            // The copied-back values follow the same JDBC conversions as in executePrI: an SQL
            // NULL in ID, ID_GRUPO_TURMA_DEST_AUX, ANO, PERIODO, DIA_SEMANA, AULA or NUM_FUNC is
            // stored as 0.
            erro = stmt.getString(1);
            entidade.setId(stmt.getLong(2));
            entidade.setId_grupo_turma_dest_aux(stmt.getLong(3));
            entidade.setAno(stmt.getShort(4));
            entidade.setPeriodo(stmt.getByte(5));
            entidade.setDisciplina(stmt.getString(6));
            entidade.setTurma(stmt.getString(7));
            entidade.setTurno(stmt.getString(8));
            entidade.setFaculdade(stmt.getString(9));
            entidade.setDia_semana(stmt.getByte(10));
            entidade.setAula(stmt.getShort(11));
            entidade.setNum_func(stmt.getLong(12));
            entidade.setData_inicio(stmt.getTimestamp(13));
            entidade.setData_fim(stmt.getTimestamp(14));
            entidade.setDependencia(stmt.getString(15));
            entidade.setHoraini_aula(stmt.getTimestamp(16));
            entidade.setHorafim_aula(stmt.getTimestamp(17));
            entidade.setQtde_aula(stmt.getBigDecimal(18));
            entidade.setFrequencia(stmt.getString(19));
            entidade.setTipo_aula_docente(stmt.getString(20));
            entidade.setStamp_atualizacao(stmt.getTimestamp(21));

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Calls the a_APoD_ procedure with the entity's 20 columns as input only and returns just the
     * text from parameter 1. The entity itself is never modified by this method.
     */
    @Override
    protected String executePoD(Ly_grupo_turma_hor_dest_aux entidade) {
        // With no a_APoD_ procedure, the method returns null without touching the connection.
        if (!existeEP("a_APoD_LY_GRUPO_TURMA_HOR_DEST_AUX")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_GRUPO_TURMA_HOR_DEST_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getId() != null) ? new BigDecimal(entidade.getId()) : null);
            stmt.setBigDecimal(3, (entidade.getId_grupo_turma_dest_aux() != null) ? new BigDecimal(entidade.getId_grupo_turma_dest_aux()) : null);
            stmt.setBigDecimal(4, (entidade.getAno() != null) ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(5, (entidade.getPeriodo() != null) ? new BigDecimal(entidade.getPeriodo()) : null);
            stmt.setString(6, entidade.getDisciplina());
            stmt.setString(7, entidade.getTurma());
            stmt.setString(8, entidade.getTurno());
            stmt.setString(9, entidade.getFaculdade());
            stmt.setBigDecimal(10, (entidade.getDia_semana() != null) ? new BigDecimal(entidade.getDia_semana()) : null);
            stmt.setBigDecimal(11, (entidade.getAula() != null) ? new BigDecimal(entidade.getAula()) : null);
            stmt.setBigDecimal(12, (entidade.getNum_func() != null) ? new BigDecimal(entidade.getNum_func()) : null);
            stmt.setTimestamp(13, entidade.getData_inicio() != null ? new java.sql.Timestamp(entidade.getData_inicio().getTime()) : null);
            stmt.setTimestamp(14, entidade.getData_fim() != null ? new java.sql.Timestamp(entidade.getData_fim().getTime()) : null);
            stmt.setString(15, entidade.getDependencia());
            stmt.setTimestamp(16, entidade.getHoraini_aula() != null ? new java.sql.Timestamp(entidade.getHoraini_aula().getTime()) : null);
            stmt.setTimestamp(17, entidade.getHorafim_aula() != null ? new java.sql.Timestamp(entidade.getHorafim_aula().getTime()) : null);
            stmt.setBigDecimal(18, entidade.getQtde_aula());
            stmt.setString(19, entidade.getFrequencia());
            stmt.setString(20, entidade.getTipo_aula_docente());
            stmt.setTimestamp(21, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();

            // Only the result text is read. Any value the procedure writes to parameters 2 to 21
            // is ignored, because they were never registered as outputs.
            erro = stmt.getString(1);

            return erro;
        } catch (SQLException e) {
            // As in every hook here, an SQLException is turned into a TechneApplicationException
            // with the same message. The statement is still closed by the try-with-resources
            // block.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }
}
