/*
 * Validates, describes and persists rows of the LY_TURNO table by overriding the hooks of
 * ServicoDAO for the Ly_turno entity. getDefinicaoColunas lists the sixteen columns with type and
 * size, and validarTamanhoCampos enforces the same sizes for the text columns. Before a write,
 * validarCampos checks required fields and lengths, validarPrimaryKey checks whether the key
 * exists, and validarReferencias blocks a removal while any of 23 dependent tables still points at
 * the turno. Every failure is raised as a LyceumException whose text comes from getErrorMessage.
 * The six execute methods call optional stored procedures through the repository connection,
 * passing the entity's fields and, in some cases, reading them back.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_turno;

/**
 * Declared abstract and holds no fields of its own; all shared state is reached through
 * getRepositorio() and existeEP from ServicoDAO. Ly_turno is the entity type parameter, and every
 * validation and procedure method here reads from or writes to instances of it.
 */
public abstract class ServicoTurnoDAOBase extends ServicoDAO<Ly_turno> {

    /**
     * Table name used for LY_TURNO; the SQL in this class spells the name out literally instead of
     * calling this method.
     */
    public String getTabela() {
        return "LY_TURNO";
    }

    /**
     * Builds a fresh list on every call, so a caller that changes it cannot affect later calls.
     * The result has sixteen entries, each a DataMap with the keys nomeColuna, tipoColuna and
     * tamanhoColuna. Their order (TURNO, MNEMONICO, DESCRICAO, STAMP_ATUALIZACAO, HORA_INICIO,
     * HORA_FIM, FL_FIELD_01 to FL_FIELD_10) matches the order of parameters 2 to 17 in every
     * stored procedure call below.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap turno = new DataMap();
        // Size 20 matches the limit in validarTamanhoCampos, where a turno of 21 characters is
        // rejected. TURNO is also the column that each reference check compares against dependent
        // tables.
        turno.put("nomeColuna", "TURNO");
        turno.put("tipoColuna", "T_CODIGO");
        turno.put("tamanhoColuna", 20);
        listaColunas.add(turno);
        DataMap mnemonico = new DataMap();
        // Size 2 matches the mnemonico limit in validarTamanhoCampos; validarNull also requires
        // this column to be filled.
        mnemonico.put("nomeColuna", "MNEMONICO");
        mnemonico.put("tipoColuna", "T_MNEMONICO");
        mnemonico.put("tamanhoColuna", 2);
        listaColunas.add(mnemonico);
        DataMap descricao = new DataMap();
        // Size 100 matches the descricao limit in validarTamanhoCampos. Unlike turno and
        // mnemonico, descricao is not required by validarNull, so null passes.
        descricao.put("nomeColuna", "DESCRICAO");
        descricao.put("tipoColuna", "T_ALFALARGE");
        descricao.put("tamanhoColuna", 100);
        listaColunas.add(descricao);
        DataMap stamp_atualizacao = new DataMap();
        // The three date and time columns use size 23 here, but validarTamanhoCampos applies no
        // length check to them. In the procedure calls they are bound as timestamps, not strings.
        stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO");
        stamp_atualizacao.put("tipoColuna", "datetime");
        stamp_atualizacao.put("tamanhoColuna", 23);
        listaColunas.add(stamp_atualizacao);
        DataMap hora_inicio = new DataMap();
        // HORA_INICIO and HORA_FIM share the T_HORA type. They travel through the procedures in
        // slots 6 and 7, and through the update procedures also in slots 22 and 23.
        hora_inicio.put("nomeColuna", "HORA_INICIO");
        hora_inicio.put("tipoColuna", "T_HORA");
        hora_inicio.put("tamanhoColuna", 23);
        listaColunas.add(hora_inicio);
        DataMap hora_fim = new DataMap();
        hora_fim.put("nomeColuna", "HORA_FIM");
        hora_fim.put("tipoColuna", "T_HORA");
        hora_fim.put("tamanhoColuna", 23);
        listaColunas.add(hora_fim);
        DataMap fl_field_01 = new DataMap();
        // The ten FL_FIELD entries differ only in their number. Each has size 2000, the same limit
        // each has in validarTamanhoCampos, and each maps to one VARCHAR slot from 8 to 17 in the
        // procedure calls.
        fl_field_01.put("nomeColuna", "FL_FIELD_01");
        fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_01.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_01);
        DataMap fl_field_02 = new DataMap();
        fl_field_02.put("nomeColuna", "FL_FIELD_02");
        fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_02.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_02);
        DataMap fl_field_03 = new DataMap();
        fl_field_03.put("nomeColuna", "FL_FIELD_03");
        fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_03.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_03);
        DataMap fl_field_04 = new DataMap();
        fl_field_04.put("nomeColuna", "FL_FIELD_04");
        fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_04.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_04);
        DataMap fl_field_05 = new DataMap();
        fl_field_05.put("nomeColuna", "FL_FIELD_05");
        fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_05.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_05);
        DataMap fl_field_06 = new DataMap();
        fl_field_06.put("nomeColuna", "FL_FIELD_06");
        fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_06.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_06);
        DataMap fl_field_07 = new DataMap();
        fl_field_07.put("nomeColuna", "FL_FIELD_07");
        fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_07.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_07);
        DataMap fl_field_08 = new DataMap();
        fl_field_08.put("nomeColuna", "FL_FIELD_08");
        fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_08.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_08);
        DataMap fl_field_09 = new DataMap();
        fl_field_09.put("nomeColuna", "FL_FIELD_09");
        fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_09.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_09);
        DataMap fl_field_10 = new DataMap();
        fl_field_10.put("nomeColuna", "FL_FIELD_10");
        fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_10.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_10);
        // The caller receives the locally built list; nothing in this class caches or reuses it.
        return listaColunas;
    }

    /**
     * Resolves a message key to display text. Each known key is first looked up in MensagemLyceum;
     * a lookup that returns the key itself counts as not found, and the built-in Portuguese
     * default for that key is returned instead. A key with no branch here is returned unchanged,
     * so the caller still gets non-null text. The branches are plain equals tests in sequence, and
     * only the first match matters because each returns.
     */
    public String getErrorMessage(String chave) {
        // Raised by validarNull when the turno field is missing. For example, an entity with turno
        // null and mnemonico "MA" stops at this key rather than at the mnemonico one.
        if (chave.equals("lyceum.ly_turno.cadastro.campo.turno.nao.informado")) {
            // MensagemLyceum.get is called twice when the lookup succeeds: once to compare with
            // the key and once to return. Any resolved text that differs from the key wins over
            // the default below.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            // Reached only when MensagemLyceum gives back the key unchanged, meaning no custom
            // text is configured for it.
            return "Campo turno não informado.";
        }
        // The tamanho keys match the checks in validarTamanhoCampos one to one: turno, mnemonico,
        // descricao and the ten FL fields, for thirteen keys in all.
        if (chave.equals("lyceum.ly_turno.cadastro.tamanho.campo.turno.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo turno não permitido.";
        }
        // Second required-field key, raised by validarNull only after the turno check has passed.
        if (chave.equals("lyceum.ly_turno.cadastro.campo.mnemonico.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo mnemonico não informado.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.tamanho.campo.mnemonico.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo mnemonico não permitido.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.tamanho.campo.descricao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo descricao não permitido.";
        }
        // The ten FL field keys that follow differ only in the field number embedded in the key
        // and in the default text.
        if (chave.equals("lyceum.ly_turno.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_01 não permitido.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_02 não permitido.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_03 não permitido.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_04 não permitido.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_05 não permitido.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_06 não permitido.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_07 não permitido.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_08 não permitido.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_09 não permitido.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_10 não permitido.";
        }
        // Used by validarPrimaryKey for both removal and alteration when the key is not found by
        // existePK, so both operations show the same text.
        if (chave.equals("lyceum.ly_turno.cadastro.turno.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Turno não cadastrado.";
        }
        // Used by validarPrimaryKey only for insertion, when the new entity's key already exists.
        if (chave.equals("lyceum.ly_turno.cadastro.turno.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Turno já cadastrado.";
        }
        // From here on the keys come in pairs, remocao then alteracao, one pair per dependent
        // table. The part after associado.a. is exactly the suffix appended by the matching
        // validarReference method, so renaming either side leaves that check showing the raw key.
        if (chave.equals("lyceum.ly_turno.cadastro.remocao.nao.permitida.existe.turno.associado.a.conselhoclasse")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Turno associado a ConselhoClasse.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.alteracao.nao.permitida.existe.turno.associado.a.conselhoclasse")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Turno associado a ConselhoClasse.";
        }
        // Pairs with validarReferenceFkDocenAtivHorLyTurno, which queries
        // LY_DOCENTE_ATIVIDADES_HORARIOS.
        if (chave.equals("lyceum.ly_turno.cadastro.remocao.nao.permitida.existe.turno.associado.a.docenteatividadeshorarios")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Turno associado a DocenteAtividadesHorarios.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.alteracao.nao.permitida.existe.turno.associado.a.docenteatividadeshorarios")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Turno associado a DocenteAtividadesHorarios.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.remocao.nao.permitida.existe.turno.associado.a.docendispparamturno")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Turno associado a DocenDispParamTurno.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.alteracao.nao.permitida.existe.turno.associado.a.docendispparamturno")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Turno associado a DocenDispParamTurno.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.remocao.nao.permitida.existe.turno.associado.a.agenda")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Turno associado a Agenda.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.alteracao.nao.permitida.existe.turno.associado.a.agenda")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Turno associado a Agenda.";
        }
        // Pairs with validarReferenceFkLyAlunoLyTurno. For example, removing a turno still used in
        // LY_ALUNO produces the remocao key here, and with no configured text the message reads
        // "Remoção não permitida: existe Turno associado a Aluno."
        if (chave.equals("lyceum.ly_turno.cadastro.remocao.nao.permitida.existe.turno.associado.a.aluno")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Turno associado a Aluno.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.alteracao.nao.permitida.existe.turno.associado.a.aluno")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Turno associado a Aluno.";
        }
        // Pairs with validarReferenceFkLyAlunoTurnoAluLyTurno, which checks LY_ALUNO_DOCENTE
        // despite the method name.
        if (chave.equals("lyceum.ly_turno.cadastro.remocao.nao.permitida.existe.turno.associado.a.alunodocente")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Turno associado a AlunoDocente.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.alteracao.nao.permitida.existe.turno.associado.a.alunodocente")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Turno associado a AlunoDocente.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.remocao.nao.permitida.existe.turno.associado.a.associacaoturmadisc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Turno associado a AssociacaoTurmaDisc.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.alteracao.nao.permitida.existe.turno.associado.a.associacaoturmadisc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Turno associado a AssociacaoTurmaDisc.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.remocao.nao.permitida.existe.turno.associado.a.associacaoturmaturma")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Turno associado a AssociacaoTurmaTurma.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.alteracao.nao.permitida.existe.turno.associado.a.associacaoturmaturma")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Turno associado a AssociacaoTurmaTurma.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.remocao.nao.permitida.existe.turno.associado.a.associacaoturmamestre")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Turno associado a AssociacaoTurmaMestre.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.alteracao.nao.permitida.existe.turno.associado.a.associacaoturmamestre")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Turno associado a AssociacaoTurmaMestre.";
        }
        // Pairs with validarReferenceFkLyCcustoAssocTurno, which checks LY_CENTROCUSTO_ASSOCIACAO.
        if (chave.equals("lyceum.ly_turno.cadastro.remocao.nao.permitida.existe.turno.associado.a.centrocustoassociacao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Turno associado a CentrocustoAssociacao.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.alteracao.nao.permitida.existe.turno.associado.a.centrocustoassociacao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Turno associado a CentrocustoAssociacao.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.remocao.nao.permitida.existe.turno.associado.a.curriculo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Turno associado a Curriculo.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.alteracao.nao.permitida.existe.turno.associado.a.curriculo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Turno associado a Curriculo.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.remocao.nao.permitida.existe.turno.associado.a.cursovest")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Turno associado a CursoVest.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.alteracao.nao.permitida.existe.turno.associado.a.cursovest")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Turno associado a CursoVest.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.remocao.nao.permitida.existe.turno.associado.a.feriado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Turno associado a Feriado.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.alteracao.nao.permitida.existe.turno.associado.a.feriado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Turno associado a Feriado.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.remocao.nao.permitida.existe.turno.associado.a.horoper")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Turno associado a HorOper.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.alteracao.nao.permitida.existe.turno.associado.a.horoper")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Turno associado a HorOper.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.remocao.nao.permitida.existe.turno.associado.a.jurequipe")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Turno associado a JurEquipe.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.alteracao.nao.permitida.existe.turno.associado.a.jurequipe")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Turno associado a JurEquipe.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.remocao.nao.permitida.existe.turno.associado.a.lotacao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Turno associado a Lotacao.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.alteracao.nao.permitida.existe.turno.associado.a.lotacao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Turno associado a Lotacao.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.remocao.nao.permitida.existe.turno.associado.a.planopagtopadesp")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Turno associado a PlanoPagtoPadEsp.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.alteracao.nao.permitida.existe.turno.associado.a.planopagtopadesp")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Turno associado a PlanoPagtoPadEsp.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.remocao.nao.permitida.existe.turno.associado.a.salaserie")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Turno associado a SalaSerie.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.alteracao.nao.permitida.existe.turno.associado.a.salaserie")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Turno associado a SalaSerie.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.remocao.nao.permitida.existe.turno.associado.a.simulado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Turno associado a Simulado.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.alteracao.nao.permitida.existe.turno.associado.a.simulado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Turno associado a Simulado.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.remocao.nao.permitida.existe.turno.associado.a.turma")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Turno associado a Turma.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.alteracao.nao.permitida.existe.turno.associado.a.turma")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Turno associado a Turma.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.remocao.nao.permitida.existe.turno.associado.a.unidadeensinocursos")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Turno associado a UnidadeEnsinoCursos.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.alteracao.nao.permitida.existe.turno.associado.a.unidadeensinocursos")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Turno associado a UnidadeEnsinoCursos.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.remocao.nao.permitida.existe.turno.associado.a.tipoocorservico")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Turno associado a TipoOcorServico.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.alteracao.nao.permitida.existe.turno.associado.a.tipoocorservico")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Turno associado a TipoOcorServico.";
        }
        // Pairs with validarReferenceLyDocReposTurno, the only reference check that compares the
        // TURNO_AULA_REPOSICAO column instead of a TURNO column.
        if (chave.equals("lyceum.ly_turno.cadastro.remocao.nao.permitida.existe.turno.associado.a.docentereposicaoaula")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Turno associado a DocenteReposicaoAula.";
        }
        if (chave.equals("lyceum.ly_turno.cadastro.alteracao.nao.permitida.existe.turno.associado.a.docentereposicaoaula")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Turno associado a DocenteReposicaoAula.";
        }
        // Any key without a branch above falls through to here, so it becomes its own message
        // text.
        return chave;
    }

    /**
     * Checks the two required fields in a fixed order and throws on the first one missing. Whether
     * a value counts as missing is decided by Validacoes.ehNullOuVazio. The validaIdentity flag
     * passed in by validarCampos does not alter which checks run here.
     */
    protected void validarNull(Ly_turno entidade, boolean validaIdentity) {
        // turno is tested before mnemonico, so an entity lacking both reports only the turno
        // message.
        if (Validacoes.ehNullOuVazio(entidade.getTurno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_turno.cadastro.campo.turno.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getMnemonico())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_turno.cadastro.campo.mnemonico.nao.informado"));
        }
    }

    /**
     * Length limits mirror tamanhoColuna in getDefinicaoColunas. Each check skips null values,
     * because presence is validarNull's job, and the first field over its limit throws, so at most
     * one message is produced per call. The date fields are not checked.
     */
    protected void validarTamanhoCampos(Ly_turno entidade) {
        // For example, a 20-character turno passes and a 21-character turno throws the turno
        // tamanho message.
        if (entidade.getTurno() != null && entidade.getTurno().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_turno.cadastro.tamanho.campo.turno.nao.permitido"));
        }
        // With a limit of 2, "MA" passes and "MAN" fails, since length 3 is greater than 2.
        if (entidade.getMnemonico() != null && entidade.getMnemonico().length() > 2) {
            throw new LyceumException(getErrorMessage("lyceum.ly_turno.cadastro.tamanho.campo.mnemonico.nao.permitido"));
        }
        // descricao may be null; only a non-null value longer than 100 characters is rejected.
        if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_turno.cadastro.tamanho.campo.descricao.nao.permitido"));
        }
        // The ten FL field checks below share the 2000 limit and run in field order, so with
        // fields 03 and 07 both too long, only field 03 is reported.
        if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_turno.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
        }
        if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_turno.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
        }
        if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_turno.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
        }
        if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_turno.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
        }
        if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_turno.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
        }
        if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_turno.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
        }
        if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_turno.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
        }
        if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_turno.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
        }
        if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_turno.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
        }
        if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_turno.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
        }
    }

    /**
     * Chooses which entity to validate from operacao: the new one for insertion, the old one for
     * removal, and both for alteration. Any other operacao value falls through every branch and
     * nothing is checked.
     */
    @Override
    protected void validarCampos(Ly_turno entidadeVelha, Ly_turno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            // On insertion there is no meaningful old entity, so only entidadeNova is touched.
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // On removal only the stored state matters, so the old entity must still satisfy the
            // required-field and length rules.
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
     * Checks key existence through getRepositorio().existePK with Ly_turno.class. The rule differs
     * per operation: removal needs a key that exists, alteration fails only for a non-null key
     * that does not exist, and insertion fails only for a non-null key that does exist.
     */
    @Override
    protected void validarPrimaryKey(Ly_turno entidadeVelha, Ly_turno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // A null key counts as not registered. The || short-circuits, so existePK is never
            // called with null.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_turno.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_turno.cadastro.turno.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // The key of entidadeNova is checked, not that of entidadeVelha, and a null key is let
            // through without a repository call.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_turno.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_turno.cadastro.turno.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // A null key skips the lookup, so an insertion without a key is not rejected here.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_turno.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_turno.cadastro.turno.ja.cadastrado"));
            }
        }
    }

    /*
     * Validar para não permitir remoção de uma tabela associada
     */
    protected void validarReferenceFkConsClasseTurno(Ly_turno entidadeVelha, Ly_turno entidadeNova, OperacaoDAO operacao) {
        // Only removal runs the query; for insertion or alteration the method returns without
        // touching the database. The same structure repeats in all 23 reference methods below.
        if (operacao == OperacaoDAO.REMOCAO) {
            // SELECT DISTINCT 1 returns at most one row, which is enough for existeRegistroSql to
            // answer whether any LY_CONSELHO_CLASSE row uses this turno. The value is bound
            // through the named :turno parameter, not concatenated into the SQL.
            String query = " SELECT DISTINCT 1 FROM LY_CONSELHO_CLASSE WHERE " + " LY_CONSELHO_CLASSE.TURNO = :turno ";
            Map<String, Object> params = new HashMap<String, Object>();
            // The map key must equal the placeholder name :turno without the colon. The value
            // comes from entidadeVelha, because on removal that is the row being deleted.
            params.put("turno", entidadeVelha.getTurno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is assembled from the lower-cased text of operacao. If that text is
                // "REMOCAO", the key is
                // lyceum.ly_turno.cadastro.remocao.nao.permitida.existe.turno.associado.a.conselhoclasse,
                // which matches a branch in getErrorMessage. Any other text yields a key with no
                // branch, which is shown as is.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_turno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.turno.associado.a.conselhoclasse").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_DOCENTE_ATIVIDADES_HORARIOS holds the turno; its message suffix is
     * docenteatividadeshorarios.
     */
    protected void validarReferenceFkDocenAtivHorLyTurno(Ly_turno entidadeVelha, Ly_turno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_DOCENTE_ATIVIDADES_HORARIOS WHERE " + " LY_DOCENTE_ATIVIDADES_HORARIOS.TURNO = :turno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeVelha.getTurno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_turno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.turno.associado.a.docenteatividadeshorarios").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_DOCEN_DISP_PARAM_TURNO holds the turno; its message suffix is
     * docendispparamturno.
     */
    protected void validarReferenceFkDocDispParTur(Ly_turno entidadeVelha, Ly_turno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_DOCEN_DISP_PARAM_TURNO WHERE " + " LY_DOCEN_DISP_PARAM_TURNO.TURNO = :turno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeVelha.getTurno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_turno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.turno.associado.a.docendispparamturno").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_AGENDA holds the turno; its message suffix is agenda.
     */
    protected void validarReferenceFkLyAgendTurnoAgeLyTurno(Ly_turno entidadeVelha, Ly_turno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_AGENDA WHERE " + " LY_AGENDA.TURNO = :turno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeVelha.getTurno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_turno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.turno.associado.a.agenda").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_ALUNO holds the turno; its message suffix is aluno.
     */
    protected void validarReferenceFkLyAlunoLyTurno(Ly_turno entidadeVelha, Ly_turno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE " + " LY_ALUNO.TURNO = :turno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeVelha.getTurno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_turno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.turno.associado.a.aluno").toString()));
            }
        }
    }

    /**
     * Queries LY_ALUNO_DOCENTE, not a table named after the method, and its message suffix is
     * alunodocente.
     */
    protected void validarReferenceFkLyAlunoTurnoAluLyTurno(Ly_turno entidadeVelha, Ly_turno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_ALUNO_DOCENTE WHERE " + " LY_ALUNO_DOCENTE.TURNO = :turno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeVelha.getTurno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_turno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.turno.associado.a.alunodocente").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_ASSOCIACAO_TURMA_DISC holds the turno; its message suffix is
     * associacaoturmadisc.
     */
    protected void validarReferenceFkLyAssociacturmadLyTurno(Ly_turno entidadeVelha, Ly_turno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_ASSOCIACAO_TURMA_DISC WHERE " + " LY_ASSOCIACAO_TURMA_DISC.TURNO = :turno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeVelha.getTurno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_turno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.turno.associado.a.associacaoturmadisc").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_ASSOCIACAO_TURMA_TURMA holds the turno; its message suffix is
     * associacaoturmaturma.
     */
    protected void validarReferenceFkLyAssociacturmaLyTurno(Ly_turno entidadeVelha, Ly_turno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_ASSOCIACAO_TURMA_TURMA WHERE " + " LY_ASSOCIACAO_TURMA_TURMA.TURNO = :turno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeVelha.getTurno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_turno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.turno.associado.a.associacaoturmaturma").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_ASSOCIACAO_TURMA_MESTRE holds the turno; its message suffix is
     * associacaoturmamestre.
     */
    protected void validarReferenceFkLyAssocturmameLyTurno(Ly_turno entidadeVelha, Ly_turno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_ASSOCIACAO_TURMA_MESTRE WHERE " + " LY_ASSOCIACAO_TURMA_MESTRE.TURNO = :turno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeVelha.getTurno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_turno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.turno.associado.a.associacaoturmamestre").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_CENTROCUSTO_ASSOCIACAO holds the turno; its message suffix is
     * centrocustoassociacao.
     */
    protected void validarReferenceFkLyCcustoAssocTurno(Ly_turno entidadeVelha, Ly_turno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_CENTROCUSTO_ASSOCIACAO WHERE " + " LY_CENTROCUSTO_ASSOCIACAO.TURNO = :turno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeVelha.getTurno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_turno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.turno.associado.a.centrocustoassociacao").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_CURRICULO holds the turno; its message suffix is curriculo.
     */
    protected void validarReferenceFkLyCurriTurnoCurLyTurno(Ly_turno entidadeVelha, Ly_turno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_CURRICULO WHERE " + " LY_CURRICULO.TURNO = :turno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeVelha.getTurno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_turno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.turno.associado.a.curriculo").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_CURSO_VEST holds the turno; its message suffix is cursovest.
     */
    protected void validarReferenceFkLyCursoCursovestLyTurno(Ly_turno entidadeVelha, Ly_turno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_CURSO_VEST WHERE " + " LY_CURSO_VEST.TURNO = :turno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeVelha.getTurno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_turno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.turno.associado.a.cursovest").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_FERIADO holds the turno; its message suffix is feriado.
     */
    protected void validarReferenceFkLyFeriaTurnoCalLyTurno(Ly_turno entidadeVelha, Ly_turno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_FERIADO WHERE " + " LY_FERIADO.TURNO = :turno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeVelha.getTurno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_turno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.turno.associado.a.feriado").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_HOR_OPER holds the turno; its message suffix is horoper.
     */
    protected void validarReferenceFkLyHorOTurnoHorLyTurno(Ly_turno entidadeVelha, Ly_turno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_HOR_OPER WHERE " + " LY_HOR_OPER.TURNO = :turno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeVelha.getTurno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_turno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.turno.associado.a.horoper").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_JUR_EQUIPE holds the turno; its message suffix is jurequipe.
     */
    protected void validarReferenceFkLyJurEqTurno(Ly_turno entidadeVelha, Ly_turno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_JUR_EQUIPE WHERE " + " LY_JUR_EQUIPE.TURNO = :turno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeVelha.getTurno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_turno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.turno.associado.a.jurequipe").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_LOTACAO holds the turno; its message suffix is lotacao.
     */
    protected void validarReferenceFkLyLotacaoLyTurno(Ly_turno entidadeVelha, Ly_turno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_LOTACAO WHERE " + " LY_LOTACAO.TURNO = :turno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeVelha.getTurno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_turno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.turno.associado.a.lotacao").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_PLANO_PAGTO_PAD_ESP holds the turno; its message suffix is
     * planopagtopadesp.
     */
    protected void validarReferenceFkLyPlanoPagtoPadEspLyTurno(Ly_turno entidadeVelha, Ly_turno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_PLANO_PAGTO_PAD_ESP WHERE " + " LY_PLANO_PAGTO_PAD_ESP.TURNO = :turno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeVelha.getTurno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_turno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.turno.associado.a.planopagtopadesp").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_SALA_SERIE holds the turno; its message suffix is salaserie.
     */
    protected void validarReferenceFkLySalaTurnoSalLyTurno(Ly_turno entidadeVelha, Ly_turno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_SALA_SERIE WHERE " + " LY_SALA_SERIE.TURNO = :turno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeVelha.getTurno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_turno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.turno.associado.a.salaserie").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_SIMULADO holds the turno; its message suffix is simulado.
     */
    protected void validarReferenceFkLySimulTurnoSimLyTurno(Ly_turno entidadeVelha, Ly_turno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_SIMULADO WHERE " + " LY_SIMULADO.TURNO = :turno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeVelha.getTurno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_turno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.turno.associado.a.simulado").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_TURMA holds the turno; its message suffix is turma.
     */
    protected void validarReferenceFkLyTurmaTurnoTurLyTurno(Ly_turno entidadeVelha, Ly_turno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_TURMA WHERE " + " LY_TURMA.TURNO = :turno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeVelha.getTurno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_turno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.turno.associado.a.turma").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_UNIDADE_ENSINO_CURSOS holds the turno; its message suffix is
     * unidadeensinocursos.
     */
    protected void validarReferenceFkLyUniCurLyTurno(Ly_turno entidadeVelha, Ly_turno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO_CURSOS WHERE " + " LY_UNIDADE_ENSINO_CURSOS.TURNO = :turno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeVelha.getTurno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_turno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.turno.associado.a.unidadeensinocursos").toString()));
            }
        }
    }

    /**
     * Blocks removal while LY_TIPO_OCOR_SERVICO holds the turno; its message suffix is
     * tipoocorservico.
     */
    protected void validarReferenceFkTpOcorServicoTurno(Ly_turno entidadeVelha, Ly_turno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_TIPO_OCOR_SERVICO WHERE " + " LY_TIPO_OCOR_SERVICO.TURNO = :turno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeVelha.getTurno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_turno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.turno.associado.a.tipoocorservico").toString()));
            }
        }
    }

    /**
     * Differs from the other checks in the column compared: LY_DOCENTE_REPOSICAO_AULA is matched
     * on TURNO_AULA_REPOSICAO, still bound to the :turno parameter taken from the old entity.
     */
    protected void validarReferenceLyDocReposTurno(Ly_turno entidadeVelha, Ly_turno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_DOCENTE_REPOSICAO_AULA WHERE " + " LY_DOCENTE_REPOSICAO_AULA.TURNO_AULA_REPOSICAO = :turno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeVelha.getTurno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_turno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.turno.associado.a.docentereposicaoaula").toString()));
            }
        }
    }

    /**
     * Runs the 23 reference checks in a fixed order, so a removal can issue up to 23 existence
     * queries. The first table that still references the turno throws, and its message is the only
     * one the caller sees. A new dependent table needs both a new check added to this list and a
     * matching pair of keys in getErrorMessage.
     */
    @Override
    protected void validarReferencias(Ly_turno entidadeVelha, Ly_turno entidadeNova, OperacaoDAO operacao) {
        validarReferenceFkConsClasseTurno(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkDocenAtivHorLyTurno(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkDocDispParTur(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyAgendTurnoAgeLyTurno(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyAlunoLyTurno(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyAlunoTurnoAluLyTurno(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyAssociacturmadLyTurno(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyAssociacturmaLyTurno(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyAssocturmameLyTurno(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyCcustoAssocTurno(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyCurriTurnoCurLyTurno(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyCursoCursovestLyTurno(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyFeriaTurnoCalLyTurno(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyHorOTurnoHorLyTurno(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyJurEqTurno(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyLotacaoLyTurno(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyPlanoPagtoPadEspLyTurno(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLySalaTurnoSalLyTurno(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLySimulTurnoSimLyTurno(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyTurmaTurnoTurLyTurno(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyUniCurLyTurno(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkTpOcorServicoTurno(entidadeVelha, entidadeNova, operacao);
        validarReferenceLyDocReposTurno(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Calls a_APrI_LY_TURNO with the entity's fields, then copies the values the procedure hands
     * back into the same entity. It returns the procedure's error text from slot 1, or null when
     * existeEP reports that the procedure is absent.
     */
    @Override
    protected String executePrI(Ly_turno entidade) {
        // When the procedure is absent the method returns before asking the repository for a
        // connection, and the entity is left untouched.
        if (!existeEP("a_APrI_LY_TURNO")) {
            return null;
        }
        // The connection comes from the repository and is not closed here; try-with-resources
        // closes only the CallableStatement.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_TURNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // 17 placeholders: the error slot followed by the 16 columns in getDefinicaoColunas
            // order.
            // The error slot goes in as null; only its output value is used.
            stmt.setString(1, null);
            // Slots 2 to 4 carry turno, mnemonico and descricao as strings; a null field is passed
            // as SQL NULL by setString.
            stmt.setString(2, entidade.getTurno());
            stmt.setString(3, entidade.getMnemonico());
            stmt.setString(4, entidade.getDescricao());
            // Each date field is passed as a java.sql.Timestamp built from its millisecond value,
            // and a null field is sent as SQL NULL. The same pattern is used for every date
            // parameter in this class.
            stmt.setTimestamp(5, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
            stmt.setTimestamp(6, entidade.getHora_inicio() != null ? new java.sql.Timestamp(entidade.getHora_inicio().getTime()) : null);
            stmt.setTimestamp(7, entidade.getHora_fim() != null ? new java.sql.Timestamp(entidade.getHora_fim().getTime()) : null);
            // Slots 8 to 17 carry FL_FIELD_01 to FL_FIELD_10 in ascending order, one slot per
            // field.
            stmt.setString(8, entidade.getFl_field_01());
            stmt.setString(9, entidade.getFl_field_02());
            stmt.setString(10, entidade.getFl_field_03());
            stmt.setString(11, entidade.getFl_field_04());
            stmt.setString(12, entidade.getFl_field_05());
            stmt.setString(13, entidade.getFl_field_06());
            stmt.setString(14, entidade.getFl_field_07());
            stmt.setString(15, entidade.getFl_field_08());
            stmt.setString(16, entidade.getFl_field_09());
            stmt.setString(17, entidade.getFl_field_10());
            // Every one of the 17 slots is both set and registered, which makes each an in-out
            // parameter. The registered types follow the columns: TIMESTAMP for slots 5 to 7 and
            // VARCHAR for the rest.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
            // The outputs can only be read after execute(); reading them earlier would fail.
            stmt.execute();
            // Slot 1 holds the procedure's error text. It starts as the null that was sent in, so
            // the result is whatever the procedure wrote there.
            erro = stmt.getString(1);
            // Each field is overwritten with the value the procedure returned, so the procedure
            // can change the entity before it is stored. A returned NULL replaces the field with
            // null.
            entidade.setTurno(stmt.getString(2));
            entidade.setMnemonico(stmt.getString(3));
            entidade.setDescricao(stmt.getString(4));
            // getTimestamp hands back java.sql.Timestamp values, and these are stored directly in
            // the three date fields.
            entidade.setStamp_atualizacao(stmt.getTimestamp(5));
            entidade.setHora_inicio(stmt.getTimestamp(6));
            entidade.setHora_fim(stmt.getTimestamp(7));
            entidade.setFl_field_01(stmt.getString(8));
            entidade.setFl_field_02(stmt.getString(9));
            entidade.setFl_field_03(stmt.getString(10));
            entidade.setFl_field_04(stmt.getString(11));
            entidade.setFl_field_05(stmt.getString(12));
            entidade.setFl_field_06(stmt.getString(13));
            entidade.setFl_field_07(stmt.getString(14));
            entidade.setFl_field_08(stmt.getString(15));
            entidade.setFl_field_09(stmt.getString(16));
            entidade.setFl_field_10(stmt.getString(17));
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
     * Calls a_APoI_LY_TURNO with the same 17-slot layout as executePrI but registers only slot 1.
     * Its outputs are therefore never read back, and the entity passed in is not changed.
     */
    @Override
    protected String executePoI(Ly_turno entidade) {
        if (!existeEP("a_APoI_LY_TURNO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_TURNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getTurno());
            stmt.setString(3, entidade.getMnemonico());
            stmt.setString(4, entidade.getDescricao());
            stmt.setTimestamp(5, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
            stmt.setTimestamp(6, entidade.getHora_inicio() != null ? new java.sql.Timestamp(entidade.getHora_inicio().getTime()) : null);
            stmt.setTimestamp(7, entidade.getHora_fim() != null ? new java.sql.Timestamp(entidade.getHora_fim().getTime()) : null);
            stmt.setString(8, entidade.getFl_field_01());
            stmt.setString(9, entidade.getFl_field_02());
            stmt.setString(10, entidade.getFl_field_03());
            stmt.setString(11, entidade.getFl_field_04());
            stmt.setString(12, entidade.getFl_field_05());
            stmt.setString(13, entidade.getFl_field_06());
            stmt.setString(14, entidade.getFl_field_07());
            stmt.setString(15, entidade.getFl_field_08());
            stmt.setString(16, entidade.getFl_field_09());
            stmt.setString(17, entidade.getFl_field_10());
            // With only the error slot registered, slots 2 to 17 are plain inputs to this
            // procedure.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // As in executePrI, the error text or null is what the caller receives; there is no
            // other result.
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
     * Calls a_APrU_LY_TURNO with 33 slots: one error slot, then the sixteen old values, then the
     * sixteen new values, so 1 + 16 + 16 = 33. The signature takes entidadeNova first, but the
     * call sends entidadeVelha first.
     */
    @Override
    protected String executePrU(Ly_turno entidadeNova, Ly_turno entidadeVelha) {
        if (!existeEP("a_APrU_LY_TURNO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_TURNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // The old entity fills slots 2 to 17 in the getDefinicaoColunas column order.
            stmt.setString(2, entidadeVelha.getTurno());
            stmt.setString(3, entidadeVelha.getMnemonico());
            stmt.setString(4, entidadeVelha.getDescricao());
            stmt.setTimestamp(5, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
            stmt.setTimestamp(6, entidadeVelha.getHora_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getHora_inicio().getTime()) : null);
            stmt.setTimestamp(7, entidadeVelha.getHora_fim() != null ? new java.sql.Timestamp(entidadeVelha.getHora_fim().getTime()) : null);
            stmt.setString(8, entidadeVelha.getFl_field_01());
            stmt.setString(9, entidadeVelha.getFl_field_02());
            stmt.setString(10, entidadeVelha.getFl_field_03());
            stmt.setString(11, entidadeVelha.getFl_field_04());
            stmt.setString(12, entidadeVelha.getFl_field_05());
            stmt.setString(13, entidadeVelha.getFl_field_06());
            stmt.setString(14, entidadeVelha.getFl_field_07());
            stmt.setString(15, entidadeVelha.getFl_field_08());
            stmt.setString(16, entidadeVelha.getFl_field_09());
            stmt.setString(17, entidadeVelha.getFl_field_10());
            // The new entity fills slots 18 to 33, each sixteen past the matching old slot. For
            // example, old turno is slot 2 and new turno is slot 18; old hora_fim is slot 7 and
            // new hora_fim is slot 23.
            stmt.setString(18, entidadeNova.getTurno());
            stmt.setString(19, entidadeNova.getMnemonico());
            stmt.setString(20, entidadeNova.getDescricao());
            stmt.setTimestamp(21, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
            stmt.setTimestamp(22, entidadeNova.getHora_inicio() != null ? new java.sql.Timestamp(entidadeNova.getHora_inicio().getTime()) : null);
            stmt.setTimestamp(23, entidadeNova.getHora_fim() != null ? new java.sql.Timestamp(entidadeNova.getHora_fim().getTime()) : null);
            stmt.setString(24, entidadeNova.getFl_field_01());
            stmt.setString(25, entidadeNova.getFl_field_02());
            stmt.setString(26, entidadeNova.getFl_field_03());
            stmt.setString(27, entidadeNova.getFl_field_04());
            stmt.setString(28, entidadeNova.getFl_field_05());
            stmt.setString(29, entidadeNova.getFl_field_06());
            stmt.setString(30, entidadeNova.getFl_field_07());
            stmt.setString(31, entidadeNova.getFl_field_08());
            stmt.setString(32, entidadeNova.getFl_field_09());
            stmt.setString(33, entidadeNova.getFl_field_10());
            // Only slot 1 and the new-value slots 18 to 33 are registered, so the old values go in
            // as inputs only and the procedure cannot hand back changes to them.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(21, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(22, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(23, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Returned values overwrite entidadeNova field by field, and a NULL output clears the
            // field. entidadeVelha is never written.
            entidadeNova.setTurno(stmt.getString(18));
            entidadeNova.setMnemonico(stmt.getString(19));
            entidadeNova.setDescricao(stmt.getString(20));
            entidadeNova.setStamp_atualizacao(stmt.getTimestamp(21));
            entidadeNova.setHora_inicio(stmt.getTimestamp(22));
            entidadeNova.setHora_fim(stmt.getTimestamp(23));
            entidadeNova.setFl_field_01(stmt.getString(24));
            entidadeNova.setFl_field_02(stmt.getString(25));
            entidadeNova.setFl_field_03(stmt.getString(26));
            entidadeNova.setFl_field_04(stmt.getString(27));
            entidadeNova.setFl_field_05(stmt.getString(28));
            entidadeNova.setFl_field_06(stmt.getString(29));
            entidadeNova.setFl_field_07(stmt.getString(30));
            entidadeNova.setFl_field_08(stmt.getString(31));
            entidadeNova.setFl_field_09(stmt.getString(32));
            entidadeNova.setFl_field_10(stmt.getString(33));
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
     * Calls a_APoU_LY_TURNO with the same 33-slot layout as executePrU, old values first, but
     * reads back only the error slot. Neither entity is modified.
     */
    @Override
    protected String executePoU(Ly_turno entidadeNova, Ly_turno entidadeVelha) {
        if (!existeEP("a_APoU_LY_TURNO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_TURNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getTurno());
            stmt.setString(3, entidadeVelha.getMnemonico());
            stmt.setString(4, entidadeVelha.getDescricao());
            stmt.setTimestamp(5, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
            stmt.setTimestamp(6, entidadeVelha.getHora_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getHora_inicio().getTime()) : null);
            stmt.setTimestamp(7, entidadeVelha.getHora_fim() != null ? new java.sql.Timestamp(entidadeVelha.getHora_fim().getTime()) : null);
            stmt.setString(8, entidadeVelha.getFl_field_01());
            stmt.setString(9, entidadeVelha.getFl_field_02());
            stmt.setString(10, entidadeVelha.getFl_field_03());
            stmt.setString(11, entidadeVelha.getFl_field_04());
            stmt.setString(12, entidadeVelha.getFl_field_05());
            stmt.setString(13, entidadeVelha.getFl_field_06());
            stmt.setString(14, entidadeVelha.getFl_field_07());
            stmt.setString(15, entidadeVelha.getFl_field_08());
            stmt.setString(16, entidadeVelha.getFl_field_09());
            stmt.setString(17, entidadeVelha.getFl_field_10());
            stmt.setString(18, entidadeNova.getTurno());
            stmt.setString(19, entidadeNova.getMnemonico());
            stmt.setString(20, entidadeNova.getDescricao());
            stmt.setTimestamp(21, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
            stmt.setTimestamp(22, entidadeNova.getHora_inicio() != null ? new java.sql.Timestamp(entidadeNova.getHora_inicio().getTime()) : null);
            stmt.setTimestamp(23, entidadeNova.getHora_fim() != null ? new java.sql.Timestamp(entidadeNova.getHora_fim().getTime()) : null);
            stmt.setString(24, entidadeNova.getFl_field_01());
            stmt.setString(25, entidadeNova.getFl_field_02());
            stmt.setString(26, entidadeNova.getFl_field_03());
            stmt.setString(27, entidadeNova.getFl_field_04());
            stmt.setString(28, entidadeNova.getFl_field_05());
            stmt.setString(29, entidadeNova.getFl_field_06());
            stmt.setString(30, entidadeNova.getFl_field_07());
            stmt.setString(31, entidadeNova.getFl_field_08());
            stmt.setString(32, entidadeNova.getFl_field_09());
            stmt.setString(33, entidadeNova.getFl_field_10());
            // Registering just slot 1 keeps every other slot input-only for this procedure.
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
     * Calls a_APrD_LY_TURNO with the same 17-slot in-out layout as executePrI, so the entity being
     * removed is refreshed from the procedure's outputs. It returns the error text, or null when
     * the procedure is absent.
     */
    @Override
    protected String executePrD(Ly_turno entidade) {
        if (!existeEP("a_APrD_LY_TURNO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_TURNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getTurno());
            stmt.setString(3, entidade.getMnemonico());
            stmt.setString(4, entidade.getDescricao());
            stmt.setTimestamp(5, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
            stmt.setTimestamp(6, entidade.getHora_inicio() != null ? new java.sql.Timestamp(entidade.getHora_inicio().getTime()) : null);
            stmt.setTimestamp(7, entidade.getHora_fim() != null ? new java.sql.Timestamp(entidade.getHora_fim().getTime()) : null);
            stmt.setString(8, entidade.getFl_field_01());
            stmt.setString(9, entidade.getFl_field_02());
            stmt.setString(10, entidade.getFl_field_03());
            stmt.setString(11, entidade.getFl_field_04());
            stmt.setString(12, entidade.getFl_field_05());
            stmt.setString(13, entidade.getFl_field_06());
            stmt.setString(14, entidade.getFl_field_07());
            stmt.setString(15, entidade.getFl_field_08());
            stmt.setString(16, entidade.getFl_field_09());
            stmt.setString(17, entidade.getFl_field_10());
            // All 17 slots are registered again, with TIMESTAMP for the three date slots 5 to 7
            // and VARCHAR elsewhere.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Copies every output back into the entity, so any value the procedure changed or
            // cleared is what the caller sees afterwards.
            entidade.setTurno(stmt.getString(2));
            entidade.setMnemonico(stmt.getString(3));
            entidade.setDescricao(stmt.getString(4));
            entidade.setStamp_atualizacao(stmt.getTimestamp(5));
            entidade.setHora_inicio(stmt.getTimestamp(6));
            entidade.setHora_fim(stmt.getTimestamp(7));
            entidade.setFl_field_01(stmt.getString(8));
            entidade.setFl_field_02(stmt.getString(9));
            entidade.setFl_field_03(stmt.getString(10));
            entidade.setFl_field_04(stmt.getString(11));
            entidade.setFl_field_05(stmt.getString(12));
            entidade.setFl_field_06(stmt.getString(13));
            entidade.setFl_field_07(stmt.getString(14));
            entidade.setFl_field_08(stmt.getString(15));
            entidade.setFl_field_09(stmt.getString(16));
            entidade.setFl_field_10(stmt.getString(17));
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
     * Calls a_APoD_LY_TURNO with the 17-slot layout and returns only the error text from slot 1.
     * The entity is not updated from the procedure.
     */
    @Override
    protected String executePoD(Ly_turno entidade) {
        if (!existeEP("a_APoD_LY_TURNO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_TURNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getTurno());
            stmt.setString(3, entidade.getMnemonico());
            stmt.setString(4, entidade.getDescricao());
            stmt.setTimestamp(5, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
            stmt.setTimestamp(6, entidade.getHora_inicio() != null ? new java.sql.Timestamp(entidade.getHora_inicio().getTime()) : null);
            stmt.setTimestamp(7, entidade.getHora_fim() != null ? new java.sql.Timestamp(entidade.getHora_fim().getTime()) : null);
            stmt.setString(8, entidade.getFl_field_01());
            stmt.setString(9, entidade.getFl_field_02());
            stmt.setString(10, entidade.getFl_field_03());
            stmt.setString(11, entidade.getFl_field_04());
            stmt.setString(12, entidade.getFl_field_05());
            stmt.setString(13, entidade.getFl_field_06());
            stmt.setString(14, entidade.getFl_field_07());
            stmt.setString(15, entidade.getFl_field_08());
            stmt.setString(16, entidade.getFl_field_09());
            stmt.setString(17, entidade.getFl_field_10());
            // Only the error slot is registered, so this is the single value read after execute().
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
