/*
 * Supplies the LY_DEPENDENCIA-specific parts that the generic ServicoDAO needs for this entity:
 * the twenty-column metadata list, message text for validation keys, hooks for field, primary-key,
 * foreign-key and reference checks, and calls to stored procedures before and after insert, update
 * and delete. Each validator raises a LyceumException whose text comes from getErrorMessage, so
 * the keys built in the validators must match the keys listed there. Foreign-key checks look up
 * parent rows for the new values on insert and update, while reference checks run only on removal
 * and refuse it while a child table still holds the same faculdade and dependencia pair. The six
 * execute methods each call an optional a_AP* procedure with the columns in getDefinicaoColunas
 * order and return its error text; the Pr variants also copy the procedure's output values back
 * into the entity they were given.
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
import techne.lyceum.nucleo.tabela.Ly_dependencia;

/**
 * Abstract, so a concrete subclass supplies whatever ServicoDAO still leaves open; everything here
 * is tied to the Ly_dependencia entity and to table LY_DEPENDENCIA.
 */
public abstract class ServicoDependenciaDAOBase extends ServicoDAO<Ly_dependencia> {
    /**
     * Table name used by the generic layer; the SQL strings below name LY_DEPENDENCIA's child and
     * parent tables directly instead of going through this value.
     */
    public String getTabela() {
        return "LY_DEPENDENCIA";
    }

    /**
     * Builds a new list on every call, so a caller may change the returned list or its maps
     * without affecting later calls. The twenty entries appear in the same order as the procedure
     * parameters 2 to 21 in the execute methods, and each tamanhoColuna matches the limit that
     * validarTamanhoCampos enforces for that field.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<>();
        // Reused for each column: a fresh DataMap is assigned before each block, so every list
        // entry is a distinct map.
        DataMap coluna = null;

        // FACULDADE
        coluna = new DataMap();
        // FACULDADE and DEPENDENCIA are the two values the reference checks use to find child
        // rows, and FACULDADE is also compared with the UNIDADE_FIS column of the physical-unit
        // tables.
        coluna.put("nomeColuna", "FACULDADE");
        coluna.put("tipoColuna", "T_CODIGO");
        coluna.put("tamanhoColuna", 20);
        listaColunas.add(coluna);

        // DEPENDENCIA
        coluna = new DataMap();
        coluna.put("nomeColuna", "DEPENDENCIA");
        coluna.put("tipoColuna", "T_CODIGO");
        coluna.put("tamanhoColuna", 20);
        listaColunas.add(coluna);

        // TIPO_DEPEND
        coluna = new DataMap();
        coluna.put("nomeColuna", "TIPO_DEPEND");
        coluna.put("tipoColuna", "T_CODIGO");
        coluna.put("tamanhoColuna", 20);
        listaColunas.add(coluna);

        // ATIVA
        coluna = new DataMap();
        // A single-character flag; validarTamanhoCampos rejects any ativa longer than 1 character
        // and the procedures register it as CHAR rather than VARCHAR.
        coluna.put("nomeColuna", "ATIVA");
        coluna.put("tipoColuna", "T_SIMNAO");
        coluna.put("tamanhoColuna", 1);
        listaColunas.add(coluna);

        // NUM_ALUNOS
        coluna = new DataMap();
        // Size 3 here is enforced as a count of characters in the number's text form, so 999 fits
        // while 1000 does not.
        coluna.put("nomeColuna", "NUM_ALUNOS");
        coluna.put("tipoColuna", "T_NUMERO_PEQUENO");
        coluna.put("tamanhoColuna", 3);
        listaColunas.add(coluna);

        // DESCRICAO
        coluna = new DataMap();
        coluna.put("nomeColuna", "DESCRICAO");
        coluna.put("tipoColuna", "T_ALFA_HUGE");
        coluna.put("tamanhoColuna", 255);
        listaColunas.add(coluna);

        // OBS
        coluna = new DataMap();
        coluna.put("nomeColuna", "OBS");
        coluna.put("tipoColuna", "T_ALFAEXTRALARGE");
        coluna.put("tamanhoColuna", 2000);
        listaColunas.add(coluna);

        // EDIFICACAO
        coluna = new DataMap();
        coluna.put("nomeColuna", "EDIFICACAO");
        coluna.put("tipoColuna", "T_CODIGO");
        coluna.put("tamanhoColuna", 20);
        listaColunas.add(coluna);

        // PAVIMENTO
        coluna = new DataMap();
        coluna.put("nomeColuna", "PAVIMENTO");
        coluna.put("tipoColuna", "T_CODIGO");
        coluna.put("tamanhoColuna", 20);
        listaColunas.add(coluna);

        // AREA
        coluna = new DataMap();
        // Size 10 is treated as a limit on total significant digits after rounding to two
        // decimals, see the area check in validarTamanhoCampos.
        coluna.put("nomeColuna", "AREA");
        coluna.put("tipoColuna", "T_DECIMAL_MEDIO");
        coluna.put("tamanhoColuna", 10);
        listaColunas.add(coluna);

        // FL_FIELD_01
        coluna = new DataMap();
        // FL_FIELD_01 to FL_FIELD_10 share one shape: free text up to 2000 characters, passed to
        // and from the procedures as VARCHAR.
        coluna.put("nomeColuna", "FL_FIELD_01");
        coluna.put("tipoColuna", "T_ALFAEXTRALARGE");
        coluna.put("tamanhoColuna", 2000);
        listaColunas.add(coluna);

        // FL_FIELD_02
        coluna = new DataMap();
        coluna.put("nomeColuna", "FL_FIELD_02");
        coluna.put("tipoColuna", "T_ALFAEXTRALARGE");
        coluna.put("tamanhoColuna", 2000);
        listaColunas.add(coluna);

        // FL_FIELD_03
        coluna = new DataMap();
        coluna.put("nomeColuna", "FL_FIELD_03");
        coluna.put("tipoColuna", "T_ALFAEXTRALARGE");
        coluna.put("tamanhoColuna", 2000);
        listaColunas.add(coluna);

        // FL_FIELD_04
        coluna = new DataMap();
        coluna.put("nomeColuna", "FL_FIELD_04");
        coluna.put("tipoColuna", "T_ALFAEXTRALARGE");
        coluna.put("tamanhoColuna", 2000);
        listaColunas.add(coluna);

        // FL_FIELD_05
        coluna = new DataMap();
        coluna.put("nomeColuna", "FL_FIELD_05");
        coluna.put("tipoColuna", "T_ALFAEXTRALARGE");
        coluna.put("tamanhoColuna", 2000);
        listaColunas.add(coluna);

        // FL_FIELD_06
        coluna = new DataMap();
        coluna.put("nomeColuna", "FL_FIELD_06");
        coluna.put("tipoColuna", "T_ALFAEXTRALARGE");
        coluna.put("tamanhoColuna", 2000);
        listaColunas.add(coluna);

        // FL_FIELD_07
        coluna = new DataMap();
        coluna.put("nomeColuna", "FL_FIELD_07");
        coluna.put("tipoColuna", "T_ALFAEXTRALARGE");
        coluna.put("tamanhoColuna", 2000);
        listaColunas.add(coluna);

        // FL_FIELD_08
        coluna = new DataMap();
        coluna.put("nomeColuna", "FL_FIELD_08");
        coluna.put("tipoColuna", "T_ALFAEXTRALARGE");
        coluna.put("tamanhoColuna", 2000);
        listaColunas.add(coluna);

        // FL_FIELD_09
        coluna = new DataMap();
        coluna.put("nomeColuna", "FL_FIELD_09");
        coluna.put("tipoColuna", "T_ALFAEXTRALARGE");
        coluna.put("tamanhoColuna", 2000);
        listaColunas.add(coluna);

        // FL_FIELD_10
        coluna = new DataMap();
        coluna.put("nomeColuna", "FL_FIELD_10");
        coluna.put("tipoColuna", "T_ALFAEXTRALARGE");
        coluna.put("tamanhoColuna", 2000);
        listaColunas.add(coluna);

        // Twenty entries in all: nine named columns, AREA, and the ten FL_FIELD columns.
        return listaColunas;
    }

    /**
     * Maps a message key to display text. For each known key the text from MensagemLyceum is used
     * when the lookup gives back something other than the key itself, otherwise a built-in
     * Portuguese default is returned; a key not listed here comes back unchanged. chave must not
     * be null, since the first comparison calls chave.equals on it.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_dependencia.cadastro.campo.faculdade.nao.informado")) {  // Campo obrigatório -> faculdade
            // The lookup is made twice, once to compare and once to return; a lookup result equal
            // to the key is taken to mean no stored text, and a null result passes the comparison
            // and is returned as it is.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Fallback used when the message source has no separate text for this key, so the
                // user still gets a readable message.
                return "Campo faculdade não informado.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.tamanho.campo.faculdade.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo faculdade não permitido.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.campo.dependencia.nao.informado")) {  // Campo obrigatório -> dependencia
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo dependencia não informado.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.tamanho.campo.dependencia.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo dependencia não permitido.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.campo.tipo_depend.nao.informado")) {  // Campo obrigatório -> tipo_depend
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo tipo_depend não informado.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.tamanho.campo.tipo_depend.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo tipo_depend não permitido.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.campo.ativa.nao.informado")) {  // Campo obrigatório -> ativa
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo ativa não informado.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.tamanho.campo.ativa.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ativa não permitido.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.tamanho.campo.num_alunos.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo num_alunos não permitido.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.tamanho.campo.descricao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo descricao não permitido.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.tamanho.campo.obs.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo obs não permitido.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.tamanho.campo.edificacao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo edificacao não permitido.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.tamanho.campo.pavimento.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo pavimento não permitido.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.tamanho.campo.area.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo area não permitido.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.precisao.campo.area.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Precisão do campo area não permitido.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_01 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_02 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_03 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_04 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_05 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_06 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_07 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_08 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_09 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_10 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.dependencia.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Dependencia não cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.dependencia.ja.cadastrado")) {
            // Returned by validarPrimaryKey on insert when the primary key already exists.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Dependencia já cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.insercao.nao.permitida.nao.existe.unidadefisicaedificacao.associado.a.dependencia")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe UnidadeFisicaEdificacao associado a Dependencia.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.alteracao.nao.permitida.nao.existe.unidadefisicaedificacao.associado.a.dependencia")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe UnidadeFisicaEdificacao associado a Dependencia.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.dependencia")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe UnidadeFisica associado a Dependencia.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.dependencia")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe UnidadeFisica associado a Dependencia.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.insercao.nao.permitida.nao.existe.tipodependencia.associado.a.dependencia")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe TipoDependencia associado a Dependencia.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.alteracao.nao.permitida.nao.existe.tipodependencia.associado.a.dependencia")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe TipoDependencia associado a Dependencia.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.remocao.nao.permitida.existe.dependencia.associado.a.agendamentoprovacandidato")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe Dependencia associado a AgendamentoProvaCandidato.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.alteracao.nao.permitida.existe.dependencia.associado.a.agendamentoprovacandidato")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe Dependencia associado a AgendamentoProvaCandidato.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.remocao.nao.permitida.existe.dependencia.associado.a.agenda")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe Dependencia associado a Agenda.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.alteracao.nao.permitida.existe.dependencia.associado.a.agenda")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe Dependencia associado a Agenda.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.remocao.nao.permitida.existe.dependencia.associado.a.agendamonitoria")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe Dependencia associado a AgendaMonitoria.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.alteracao.nao.permitida.existe.dependencia.associado.a.agendamonitoria")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe Dependencia associado a AgendaMonitoria.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.remocao.nao.permitida.existe.dependencia.associado.a.dadosdefesa")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe Dependencia associado a DadosDefesa.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.alteracao.nao.permitida.existe.dependencia.associado.a.dadosdefesa")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe Dependencia associado a DadosDefesa.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.remocao.nao.permitida.existe.dependencia.associado.a.dadosqualificacao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe Dependencia associado a DadosQualificacao.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.alteracao.nao.permitida.existe.dependencia.associado.a.dadosqualificacao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe Dependencia associado a DadosQualificacao.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.remocao.nao.permitida.existe.dependencia.associado.a.gradeserie")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe Dependencia associado a GradeSerie.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.alteracao.nao.permitida.existe.dependencia.associado.a.gradeserie")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe Dependencia associado a GradeSerie.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.remocao.nao.permitida.existe.dependencia.associado.a.horaula")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe Dependencia associado a HorAula.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.alteracao.nao.permitida.existe.dependencia.associado.a.horaula")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe Dependencia associado a HorAula.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.remocao.nao.permitida.existe.dependencia.associado.a.recursodependencia")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe Dependencia associado a RecursoDependencia.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.alteracao.nao.permitida.existe.dependencia.associado.a.recursodependencia")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe Dependencia associado a RecursoDependencia.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.remocao.nao.permitida.existe.dependencia.associado.a.turma")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe Dependencia associado a Turma.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.alteracao.nao.permitida.existe.dependencia.associado.a.turma")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe Dependencia associado a Turma.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.remocao.nao.permitida.existe.dependencia.associado.a.turmasassociadas")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe Dependencia associado a TurmasAssociadas.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.alteracao.nao.permitida.existe.dependencia.associado.a.turmasassociadas")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe Dependencia associado a TurmasAssociadas.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.remocao.nao.permitida.existe.dependencia.associado.a.docentereposicaoaula")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe Dependencia associado a DocenteReposicaoAula.";
            }
        } else if (chave.equals("lyceum.ly_dependencia.cadastro.alteracao.nao.permitida.existe.dependencia.associado.a.docentereposicaoaula")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe Dependencia associado a DocenteReposicaoAula.";
            }
        } else {
            // Unknown keys, including any composed key that does not match an entry above, are
            // returned verbatim as the message text.
            return chave;
        }
    }

    /**
     * Rejects the entity when any of the four required fields fails the Validacoes.ehNullOuVazio
     * test, checking them in column order so the first missing field is the one reported.
     * validaIdentity is accepted for the shared call shape but does not change what is checked.
     */
    protected void validarNull(Ly_dependencia entidade, boolean validaIdentity) {
        // faculdade is checked first, so an entity missing several required fields reports
        // faculdade before the others.
        if ( Validacoes.ehNullOuVazio(entidade.getFaculdade()) ) {   // Campo obrigatório -> faculdade
            throw new LyceumException(getErrorMessage("lyceum.ly_dependencia.cadastro.campo.faculdade.nao.informado"));
        }
        if ( Validacoes.ehNullOuVazio(entidade.getDependencia()) ) {   // Campo obrigatório -> dependencia
            throw new LyceumException(getErrorMessage("lyceum.ly_dependencia.cadastro.campo.dependencia.nao.informado"));
        }
        if ( Validacoes.ehNullOuVazio(entidade.getTipo_depend()) ) {   // Campo obrigatório -> tipo_depend
            throw new LyceumException(getErrorMessage("lyceum.ly_dependencia.cadastro.campo.tipo_depend.nao.informado"));
        }
        // ativa completes the required set; the remaining sixteen columns may be left empty.
        if ( Validacoes.ehNullOuVazio(entidade.getAtiva()) ) {   // Campo obrigatório -> ativa
            throw new LyceumException(getErrorMessage("lyceum.ly_dependencia.cadastro.campo.ativa.nao.informado"));
        }
    }

    /**
     * Checks each field against the size declared in getDefinicaoColunas and throws on the first
     * that exceeds it. Null values are skipped, which is why required fields must go through
     * validarNull as well.
     */
    protected void validarTamanhoCampos(Ly_dependencia entidade) {
        // Validação de tamanho do campo faculdade
        if (entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20) {
            // A faculdade of 21 characters fails here, while exactly 20 passes, because the test
            // is strictly greater than the limit.
            throw new LyceumException(getErrorMessage("lyceum.ly_dependencia.cadastro.tamanho.campo.faculdade.nao.permitido"));
        }

        // Validação de tamanho do campo dependencia
        if (entidade.getDependencia() != null && entidade.getDependencia().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_dependencia.cadastro.tamanho.campo.dependencia.nao.permitido"));
        }

        // Validação de tamanho do campo tipo_depend
        if (entidade.getTipo_depend() != null && entidade.getTipo_depend().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_dependencia.cadastro.tamanho.campo.tipo_depend.nao.permitido"));
        }

        // Validação de tamanho do campo ativa
        if (entidade.getAtiva() != null && entidade.getAtiva().length() > 1) {
            // Any ativa of two or more characters is refused, matching the CHAR(1) column it maps
            // to.
            throw new LyceumException(getErrorMessage("lyceum.ly_dependencia.cadastro.tamanho.campo.ativa.nao.permitido"));
        }

        // Validação de tamanho do campo num_alunos
        if (entidade.getNum_alunos() != null && entidade.getNum_alunos().toString().length() > 3) {
            // The limit counts characters of toString, so a minus sign takes one of the three
            // places: 999 and -99 pass, while 1000 and -100 both throw.
            throw new LyceumException(getErrorMessage("lyceum.ly_dependencia.cadastro.tamanho.campo.num_alunos.nao.permitido"));
        }

        // Validação de tamanho do campo descricao
        if (entidade.getDescricao() != null && entidade.getDescricao().length() > 255) {
            // descricao allows 255 characters, the only field with that limit.
            throw new LyceumException(getErrorMessage("lyceum.ly_dependencia.cadastro.tamanho.campo.descricao.nao.permitido"));
        }

        // Validação de tamanho do campo obs
        if (entidade.getObs() != null && entidade.getObs().length() > 2000) {
            // obs shares the 2000-character limit of the FL_FIELD columns.
            throw new LyceumException(getErrorMessage("lyceum.ly_dependencia.cadastro.tamanho.campo.obs.nao.permitido"));
        }

        // Validação de tamanho do campo edificacao
        if (entidade.getEdificacao() != null && entidade.getEdificacao().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_dependencia.cadastro.tamanho.campo.edificacao.nao.permitido"));
        }

        // Validação de tamanho do campo pavimento
        if (entidade.getPavimento() != null && entidade.getPavimento().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_dependencia.cadastro.tamanho.campo.pavimento.nao.permitido"));
        }

        // Validação de tamanho do campo area
        BigDecimal number = entidade.getArea();
        // area is validated only when present; unlike the string checks, the guard goes through
        // Validacoes.ehNullOuVazio instead of a plain null test.
        if (!Validacoes.ehNullOuVazio(number)) {
            // Rounds to two decimals half-up and then drops trailing zeros, so the digit count
            // measures the value as it would be stored. For example 12345678.125 becomes
            // 12345678.13 with precision 10 and passes, 1000.00 becomes 1E+3 with precision 1, and
            // 1234567890.1 becomes 1234567890.1 with precision 11 and throws.
            number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            // Only the local copy is rounded; the entity keeps its original area, so the
            // procedures receive the unrounded value.
            if (number != null && number.precision() > 10) { // Total de dígitos limitado ao TAMANHO do campo deste atributo
                // Uses the tamanho key for area; any value whose rounded form has more than ten
                // significant digits ends up here.
                throw new LyceumException(getErrorMessage("lyceum.ly_dependencia.cadastro.tamanho.campo.area.nao.permitido"));
            }
        }

        // Validação de tamanho do campo fl_field_01
        if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
            // The ten FL_FIELD checks are identical apart from the field and its key; each allows
            // up to 2000 characters.
            throw new LyceumException(getErrorMessage("lyceum.ly_dependencia.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
        }

        // Validação de tamanho do campo fl_field_02
        if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_dependencia.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
        }

        // Validação de tamanho do campo fl_field_03
        if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_dependencia.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
        }

        // Validação de tamanho do campo fl_field_04
        if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_dependencia.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
        }

        // Validação de tamanho do campo fl_field_05
        if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_dependencia.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
        }

        // Validação de tamanho do campo fl_field_06
        if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_dependencia.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
        }

        // Validação de tamanho do campo fl_field_07
        if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_dependencia.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
        }

        // Validação de tamanho do campo fl_field_08
        if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_dependencia.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
        }

        // Validação de tamanho do campo fl_field_09
        if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_dependencia.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
        }

        // Validação de tamanho do campo fl_field_10
        if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000) {
            // Last check; if every field fits, the method returns normally and the caller goes on
            // to the next validation step.
            throw new LyceumException(getErrorMessage("lyceum.ly_dependencia.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
        }

    }

    /**
     * Picks which entity to check by operation: the new one on insert, the old one on removal, and
     * both on update with the new one checked first, so its errors are reported before any in the
     * stored values. Any other operation value passes without checks.
     */
    @Override
    protected void validarCampos(Ly_dependencia entidadeVelha, Ly_dependencia entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            // Null checks run before size checks, so a missing required field is reported even if
            // another field is also too long.
            validarNull(entidadeNova, false); // Validação de nulo dos campos obrigatórios
            validarTamanhoCampos(entidadeNova); // Validação de tamanho dos campos
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // On removal the old entity is what is being deleted, so its required fields and sizes
            // are checked instead of the new entity's.
            validarNull(entidadeVelha, true); // Validação de nulo dos campos obrigatórios
            validarTamanhoCampos(entidadeVelha); // Validação de tamanho dos campos
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            validarNull(entidadeNova, true); // Validação de nulo dos campos obrigatórios
            validarTamanhoCampos(entidadeNova); // Validação de tamanho dos campos
            // The old entity is checked after the new one, so an update is refused even when only
            // the stored values break a rule.
            validarNull(entidadeVelha, true); // Validação de nulo dos campos obrigatórios
            validarTamanhoCampos(entidadeVelha); // Validação de tamanho dos campos
        }
    }

    /**
     * Verifies the primary key against the repository for the operation: removal needs an existing
     * key, update refuses a new key that is missing, and insert refuses a key that is already
     * present.
     */
    @Override
    protected void validarPrimaryKey(Ly_dependencia entidadeVelha, Ly_dependencia entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) { // Validação de pk para remoção
            // For removal a null key counts as not registered, so removing an entity without a key
            // always fails with the nao.cadastrado message.
            if ( entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_dependencia.class) ) {
                throw new LyceumException(getErrorMessage("lyceum.ly_dependencia.cadastro.dependencia.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) { // Validação de pk para alteração
            // For update a null new key skips the lookup entirely, so only a non-null key that is
            // absent raises the error.
            if ( entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_dependencia.class) ) {
                throw new LyceumException(getErrorMessage("lyceum.ly_dependencia.cadastro.dependencia.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) { // Validação de pk inserção
            // For insert a null key also skips the lookup; only a non-null key already present in
            // the table is refused as ja.cadastrado.
            if ( entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_dependencia.class) ) {
                throw new LyceumException(getErrorMessage("lyceum.ly_dependencia.cadastro.dependencia.ja.cadastrado"));
            }
        }
    }

    /**
     * Checks on insert and update that the edificacao, faculdade and pavimento triple exists in
     * LY_UNIDADE_FISICA_EDIFICACAO, and throws with a key naming the operation when it does not.
     * Removal is not checked.
     */
    protected void validarForeignKeyFkLyDependUnidFisEdif(Ly_dependencia entidadeVelha, Ly_dependencia entidadeNova, OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            // If any of the three parts is null the check is skipped, so a partly filled location
            // is accepted without a lookup.
            if (entidadeNova.getEdificacao() == null || entidadeNova.getFaculdade() == null || entidadeNova.getPavimento() == null) {
                return;
            }
            // On update, an unchanged triple needs no lookup. Changing only pavimento still makes
            // all three differ as a set, so the query runs; a null stored value also makes equals
            // false and forces the query.
            if (operacao == OperacaoDAO.ALTERACAO && 
                    entidadeNova.getEdificacao().equals(entidadeVelha.getEdificacao())&& 
                    entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade())&& 
                    entidadeNova.getPavimento().equals(entidadeVelha.getPavimento())) {
                return;
            }

            // DISTINCT 1 makes the query return at most a single row; only whether a row exists
            // matters to existeRegistroSql. faculdade is compared with the UNIDADE_FIS column of
            // that table.
            String query = " SELECT DISTINCT 1"
                                 + " FROM LY_UNIDADE_FISICA_EDIFICACAO"
                                 + " WHERE  LY_UNIDADE_FISICA_EDIFICACAO.EDIFICACAO = :edificacao "
                                 + " AND  LY_UNIDADE_FISICA_EDIFICACAO.UNIDADE_FIS = :faculdade "
                                 + " AND  LY_UNIDADE_FISICA_EDIFICACAO.PAVIMENTO = :pavimento ";

            // Named parameters are filled from the new entity; their names must match the
            // :edificacao, :faculdade and :pavimento placeholders in the query.
            Map<String, Object> params = new HashMap<>();
            params.put("edificacao", entidadeNova.getEdificacao());
            params.put("faculdade", entidadeNova.getFaculdade());
            params.put("pavimento", entidadeNova.getPavimento());

            // query is already a String, so toString returns the same text.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key embeds the operation's toString in lower case; it matches a
                // getErrorMessage entry only when that yields insercao or alteracao, otherwise the
                // raw composed key becomes the message.
                throw new LyceumException(getErrorMessage(
                        "lyceum.ly_dependencia.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida" +
                                ".nao.existe.unidadefisicaedificacao.associado.a.dependencia"));
            }
        }
    }

    /**
     * Checks on insert and update that the new faculdade exists as UNIDADE_FIS in
     * LY_UNIDADE_FISICA, so a dependency cannot point to a unit that is not registered.
     */
    protected void validarForeignKeyFkLyDepenFacDepciLyFacul(Ly_dependencia entidadeVelha, Ly_dependencia entidadeNova, OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            // A null faculdade skips the lookup here; validarNull is what rejects a missing
            // faculdade.
            if (entidadeNova.getFaculdade() == null) {
                return;
            }
            // On update, an unchanged faculdade is not looked up again.
            if (operacao == OperacaoDAO.ALTERACAO && 
                    entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade())) {
                return;
            }

            // Single-column lookup on the unit code; any matching row is enough.
            String query = " SELECT DISTINCT 1"
                                 + " FROM LY_UNIDADE_FISICA"
                                 + " WHERE  LY_UNIDADE_FISICA.UNIDADE_FIS = :faculdade ";

            Map<String, Object> params = new HashMap<>();
            params.put("faculdade", entidadeNova.getFaculdade());

            // No matching unit raises the unidadefisica message for the current operation.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        "lyceum.ly_dependencia.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida" +
                                ".nao.existe.unidadefisica.associado.a.dependencia"));
            }
        }
    }

    /**
     * Checks on insert and update that the new tipo_depend exists in LY_TIPO_DEPENDENCIA, skipping
     * the lookup when the value is null or unchanged on update.
     */
    protected void validarForeignKeyFkLyDepenTipodepDLyTipo(Ly_dependencia entidadeVelha, Ly_dependencia entidadeNova, OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            // Null is left to validarNull, which treats tipo_depend as required.
            if (entidadeNova.getTipo_depend() == null) {
                return;
            }
            // Example: an update from tipo_depend SALA to SALA makes no query, while SALA to LAB
            // runs the lookup for LAB.
            if (operacao == OperacaoDAO.ALTERACAO && 
                    entidadeNova.getTipo_depend().equals(entidadeVelha.getTipo_depend())) {
                return;
            }

            // The lookup matches only the type code column.
            String query = " SELECT DISTINCT 1"
                                 + " FROM LY_TIPO_DEPENDENCIA"
                                 + " WHERE  LY_TIPO_DEPENDENCIA.TIPO_DEPEND = :tipo_depend ";

            Map<String, Object> params = new HashMap<>();
            params.put("tipo_depend", entidadeNova.getTipo_depend());

            // No row for the new type raises the tipodependencia message for the current
            // operation.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        "lyceum.ly_dependencia.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida" +
                                ".nao.existe.tipodependencia.associado.a.dependencia"));
            }
        }
    }

    /**
     * Runs the three parent checks in a fixed order, location triple first, then unit, then type,
     * and stops at the first exception, so only one missing parent is reported per call.
     */
    @Override
    protected void validarForeignKey(Ly_dependencia entidadeVelha, Ly_dependencia entidadeNova, OperacaoDAO operacao) {
        // The location check comes first, so a new faculdade missing from both the location and
        // unit tables is reported through the location message.
        validarForeignKeyFkLyDependUnidFisEdif(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyDepenFacDepciLyFacul(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyDepenTipodepDLyTipo(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * On removal, refuses deletion while LY_AGENDAMENTO_PROVA_CANDIDATO still has a row for the
     * old faculdade and dependencia; other operations pass with no query.
     */
    protected void validarReferenceFkAgendProvaCandLyDepen(Ly_dependencia entidadeVelha, Ly_dependencia entidadeNova, OperacaoDAO operacao) {
        // Only removal is checked; the alteracao variants of these reference keys are not composed
        // here, since the guard admits only REMOCAO.
        if (operacao == OperacaoDAO.REMOCAO) {

            // Child rows are matched by the pair, with faculdade compared against that table's
            // UNIDADE_FIS column.
            String query = " SELECT DISTINCT 1"
                                 + " FROM LY_AGENDAMENTO_PROVA_CANDIDATO"
                                 + " WHERE  LY_AGENDAMENTO_PROVA_CANDIDATO.DEPENDENCIA = :dependencia "
                                 + " AND  LY_AGENDAMENTO_PROVA_CANDIDATO.UNIDADE_FIS = :faculdade ";

            // Both values come from the old entity, which is the row being deleted.
            Map<String, Object> params = new HashMap<>();
            params.put("dependencia", entidadeVelha.getDependencia());
            params.put("faculdade", entidadeVelha.getFaculdade());

            // Here a found row is the failure case, the opposite of the foreign-key checks, which
            // fail when no row is found.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        "lyceum.ly_dependencia.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida" +
                                ".existe.dependencia.associado.a.agendamentoprovacandidato"));
            }
        }
    }

    /**
     * Same removal guard for LY_AGENDA, which stores the pair in columns named FACULDADE and
     * DEPENDENCIA.
     */
    protected void validarReferenceFkLyAgendDepAgendLyDepen(Ly_dependencia entidadeVelha, Ly_dependencia entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {

            String query = " SELECT DISTINCT 1"
                                 + " FROM LY_AGENDA"
                                 + " WHERE  LY_AGENDA.FACULDADE = :faculdade "
                                 + " AND  LY_AGENDA.DEPENDENCIA = :dependencia ";

            Map<String, Object> params = new HashMap<>();
            params.put("faculdade", entidadeVelha.getFaculdade());
            params.put("dependencia", entidadeVelha.getDependencia());

            // Any agenda row for the pair blocks the removal with the agenda message.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        "lyceum.ly_dependencia.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida" +
                                ".existe.dependencia.associado.a.agenda"));
            }
        }
    }

    /**
     * Removal guard for LY_AGENDA_MONITORIA rows that use this faculdade and dependencia.
     */
    protected void validarReferenceFkLyAgeMonitLyDepend(Ly_dependencia entidadeVelha, Ly_dependencia entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {

            String query = " SELECT DISTINCT 1"
                                 + " FROM LY_AGENDA_MONITORIA"
                                 + " WHERE  LY_AGENDA_MONITORIA.DEPENDENCIA = :dependencia "
                                 + " AND  LY_AGENDA_MONITORIA.FACULDADE = :faculdade ";

            Map<String, Object> params = new HashMap<>();
            params.put("dependencia", entidadeVelha.getDependencia());
            params.put("faculdade", entidadeVelha.getFaculdade());

            // A match raises the agendamonitoria message.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        "lyceum.ly_dependencia.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida" +
                                ".existe.dependencia.associado.a.agendamonitoria"));
            }
        }
    }

    /**
     * Removal guard for LY_DADOS_DEFESA rows that reference the pair.
     */
    protected void validarReferenceFkLyDadosDefLyDepen(Ly_dependencia entidadeVelha, Ly_dependencia entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {

            String query = " SELECT DISTINCT 1"
                                 + " FROM LY_DADOS_DEFESA"
                                 + " WHERE  LY_DADOS_DEFESA.FACULDADE = :faculdade "
                                 + " AND  LY_DADOS_DEFESA.DEPENDENCIA = :dependencia ";

            Map<String, Object> params = new HashMap<>();
            params.put("faculdade", entidadeVelha.getFaculdade());
            params.put("dependencia", entidadeVelha.getDependencia());

            // A match raises the dadosdefesa message.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        "lyceum.ly_dependencia.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida" +
                                ".existe.dependencia.associado.a.dadosdefesa"));
            }
        }
    }

    /**
     * Removal guard for LY_DADOS_QUALIFICACAO rows that reference the pair.
     */
    protected void validarReferenceFkLyDadosQualLyDepen(Ly_dependencia entidadeVelha, Ly_dependencia entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {

            String query = " SELECT DISTINCT 1"
                                 + " FROM LY_DADOS_QUALIFICACAO"
                                 + " WHERE  LY_DADOS_QUALIFICACAO.DEPENDENCIA = :dependencia "
                                 + " AND  LY_DADOS_QUALIFICACAO.FACULDADE = :faculdade ";

            Map<String, Object> params = new HashMap<>();
            params.put("dependencia", entidadeVelha.getDependencia());
            params.put("faculdade", entidadeVelha.getFaculdade());

            // A match raises the dadosqualificacao message.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        "lyceum.ly_dependencia.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida" +
                                ".existe.dependencia.associado.a.dadosqualificacao"));
            }
        }
    }

    /**
     * Removal guard for LY_GRADE_SERIE rows that reference the pair; the message key names
     * gradeserie.
     */
    protected void validarReferenceFkLyGradeLocalTurLyDepen(Ly_dependencia entidadeVelha, Ly_dependencia entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {

            String query = " SELECT DISTINCT 1"
                                 + " FROM LY_GRADE_SERIE"
                                 + " WHERE  LY_GRADE_SERIE.FACULDADE = :faculdade "
                                 + " AND  LY_GRADE_SERIE.DEPENDENCIA = :dependencia ";

            Map<String, Object> params = new HashMap<>();
            params.put("faculdade", entidadeVelha.getFaculdade());
            params.put("dependencia", entidadeVelha.getDependencia());

            // A match raises the gradeserie message.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        "lyceum.ly_dependencia.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida" +
                                ".existe.dependencia.associado.a.gradeserie"));
            }
        }
    }

    /**
     * Removal guard for LY_HOR_AULA rows that reference the pair; the message key names horaula.
     */
    protected void validarReferenceFkLyHorADependencLyDepen(Ly_dependencia entidadeVelha, Ly_dependencia entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {

            String query = " SELECT DISTINCT 1"
                                 + " FROM LY_HOR_AULA"
                                 + " WHERE  LY_HOR_AULA.FACULDADE = :faculdade "
                                 + " AND  LY_HOR_AULA.DEPENDENCIA = :dependencia ";

            Map<String, Object> params = new HashMap<>();
            params.put("faculdade", entidadeVelha.getFaculdade());
            params.put("dependencia", entidadeVelha.getDependencia());

            // A match raises the horaula message.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        "lyceum.ly_dependencia.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida" +
                                ".existe.dependencia.associado.a.horaula"));
            }
        }
    }

    /**
     * Removal guard for LY_RECURSO_DEPENDENCIA rows that reference the pair.
     */
    protected void validarReferenceFkLyRecursoDependenciaDepend(Ly_dependencia entidadeVelha, Ly_dependencia entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {

            String query = " SELECT DISTINCT 1"
                                 + " FROM LY_RECURSO_DEPENDENCIA"
                                 + " WHERE  LY_RECURSO_DEPENDENCIA.DEPENDENCIA = :dependencia "
                                 + " AND  LY_RECURSO_DEPENDENCIA.FACULDADE = :faculdade ";

            Map<String, Object> params = new HashMap<>();
            params.put("dependencia", entidadeVelha.getDependencia());
            params.put("faculdade", entidadeVelha.getFaculdade());

            // A match raises the recursodependencia message.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        "lyceum.ly_dependencia.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida" +
                                ".existe.dependencia.associado.a.recursodependencia"));
            }
        }
    }

    /**
     * Removal guard for LY_TURMA rows that reference the pair.
     */
    protected void validarReferenceFkLyTurmaDepciaQuLyDepen(Ly_dependencia entidadeVelha, Ly_dependencia entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {

            String query = " SELECT DISTINCT 1"
                                 + " FROM LY_TURMA"
                                 + " WHERE  LY_TURMA.DEPENDENCIA = :dependencia "
                                 + " AND  LY_TURMA.FACULDADE = :faculdade ";

            Map<String, Object> params = new HashMap<>();
            params.put("dependencia", entidadeVelha.getDependencia());
            params.put("faculdade", entidadeVelha.getFaculdade());

            // A match raises the turma message.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        "lyceum.ly_dependencia.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida" +
                                ".existe.dependencia.associado.a.turma"));
            }
        }
    }

    /**
     * Removal guard for LY_TURMAS_ASSOCIADAS, where faculdade is compared with that table's
     * UNIDADE_FISICA column.
     */
    protected void validarReferenceFkTurmasAssDepend(Ly_dependencia entidadeVelha, Ly_dependencia entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {

            String query = " SELECT DISTINCT 1"
                                 + " FROM LY_TURMAS_ASSOCIADAS"
                                 + " WHERE  LY_TURMAS_ASSOCIADAS.UNIDADE_FISICA = :faculdade "
                                 + " AND  LY_TURMAS_ASSOCIADAS.DEPENDENCIA = :dependencia ";

            Map<String, Object> params = new HashMap<>();
            params.put("faculdade", entidadeVelha.getFaculdade());
            params.put("dependencia", entidadeVelha.getDependencia());

            // A match raises the turmasassociadas message.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        "lyceum.ly_dependencia.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida" +
                                ".existe.dependencia.associado.a.turmasassociadas"));
            }
        }
    }

    /**
     * Removal guard for LY_DOCENTE_REPOSICAO_AULA, where the pair sits in
     * DEPENDENCIA_AULA_REPOSICAO and UNIDADE_AULA_REPOSICAO.
     */
    protected void validarReferenceLyDocReposDependencia(Ly_dependencia entidadeVelha, Ly_dependencia entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {

            String query = " SELECT DISTINCT 1"
                                 + " FROM LY_DOCENTE_REPOSICAO_AULA"
                                 + " WHERE  LY_DOCENTE_REPOSICAO_AULA.DEPENDENCIA_AULA_REPOSICAO = :dependencia "
                                 + " AND  LY_DOCENTE_REPOSICAO_AULA.UNIDADE_AULA_REPOSICAO = :faculdade ";

            Map<String, Object> params = new HashMap<>();
            params.put("dependencia", entidadeVelha.getDependencia());
            params.put("faculdade", entidadeVelha.getFaculdade());

            // A match raises the docentereposicaoaula message.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        "lyceum.ly_dependencia.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida" +
                                ".existe.dependencia.associado.a.docentereposicaoaula"));
            }
        }
    }

    /**
     * Runs the eleven child-table checks in a fixed order and stops at the first child found, so a
     * dependency used by both an agenda and a class reports the agenda first. Each check queries
     * only on removal, so for insert and update this method makes no database calls.
     */
    @Override
    protected void validarReferencias(Ly_dependencia entidadeVelha, Ly_dependencia entidadeNova, OperacaoDAO operacao) {
        // Every check receives both entities, but the reference checks read only the old one.
        validarReferenceFkAgendProvaCandLyDepen(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyAgendDepAgendLyDepen(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyAgeMonitLyDepend(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyDadosDefLyDepen(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyDadosQualLyDepen(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyGradeLocalTurLyDepen(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyHorADependencLyDepen(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyRecursoDependenciaDepend(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyTurmaDepciaQuLyDepen(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkTurmasAssDepend(entidadeVelha, entidadeNova, operacao);
        validarReferenceLyDocReposDependencia(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Calls a_APrI_LY_DEPENDENCIA before an insert when existeEP finds it, passing the new row and
     * reading every column back so the procedure can change the values that will be inserted.
     * Returns the procedure's error text, or null when the procedure is absent.
     */
    @Override
    protected String executePrI(Ly_dependencia entidade) {
        // Without the procedure nothing is called and null is returned, which differs from a
        // procedure that ran and left its error text null only in that no values were read back.
        if (!existeEP("a_APrI_LY_DEPENDENCIA")) return null;
        // The connection comes from the repository and is not closed here; try-with-resources
        // closes only the statement.
        Connection conn = getRepositorio().getConnection();
        // The initial empty text never reaches the return: a successful call overwrites it from
        // parameter 1, and a failed call throws.
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DEPENDENCIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Twenty-one placeholders: position 1 returns the error text, and 2 to 21 hold the
            // twenty columns in the order of getDefinicaoColunas.
            // Position 1 goes in as null and is read back after execution as the procedure's error
            // text.
            stmt.setString(1, null);
            // Parameters 2 to 21 follow the column order of getDefinicaoColunas; a mismatch here
            // would send values to the wrong procedure arguments.
            stmt.setString(2, entidade.getFaculdade());
            stmt.setString(3, entidade.getDependencia());
            stmt.setString(4, entidade.getTipo_depend());
            stmt.setString(5, entidade.getAtiva());
            // num_alunos is passed as NUMERIC through a BigDecimal built from its short value, and
            // a null count stays null.
            stmt.setBigDecimal(6, entidade.getNum_alunos() != null ? new BigDecimal(entidade.getNum_alunos().shortValue()) : null);
            stmt.setString(7, entidade.getDescricao());
            stmt.setString(8, entidade.getObs());
            stmt.setString(9, entidade.getEdificacao());
            stmt.setString(10, entidade.getPavimento());
            // area goes through as it is held in the entity, not in the rounded form used by
            // validarTamanhoCampos.
            stmt.setBigDecimal(11, entidade.getArea());
            stmt.setString(12, entidade.getFl_field_01());
            stmt.setString(13, entidade.getFl_field_02());
            stmt.setString(14, entidade.getFl_field_03());
            stmt.setString(15, entidade.getFl_field_04());
            stmt.setString(16, entidade.getFl_field_05());
            stmt.setString(17, entidade.getFl_field_06());
            stmt.setString(18, entidade.getFl_field_07());
            stmt.setString(19, entidade.getFl_field_08());
            stmt.setString(20, entidade.getFl_field_09());
            stmt.setString(21, entidade.getFl_field_10());

            // Every position is registered as an out parameter too, which is what lets the
            // procedure hand back edited values after execute.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);
            // ativa is registered as CHAR to match its one-character column; the other text
            // columns use VARCHAR.
            stmt.registerOutParameter(5, Types.CHAR);
            // num_alunos comes back as NUMERIC and area as DECIMAL, read below with getShort and
            // getBigDecimal.
            stmt.registerOutParameter(6, Types.NUMERIC);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.DECIMAL);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.registerOutParameter(15, Types.VARCHAR);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.registerOutParameter(18, Types.VARCHAR);
            stmt.registerOutParameter(19, Types.VARCHAR);
            stmt.registerOutParameter(20, Types.VARCHAR);
            stmt.registerOutParameter(21, Types.VARCHAR);

            stmt.execute();

            // Parameter 1 carries the procedure's error text; it is returned as it is, and this
            // method does not inspect it.
            erro = stmt.getString(1);

            // Overwrites every field of the entity with the procedure's output, so a null returned
            // for a column replaces whatever the caller had set.
            entidade.setFaculdade(stmt.getString(2));
            entidade.setDependencia(stmt.getString(3));
            entidade.setTipo_depend(stmt.getString(4));
            entidade.setAtiva(stmt.getString(5));
            // getShort returns 0 for an SQL NULL, so getObject is checked first to keep a missing
            // count as null instead of turning it into 0.
            entidade.setNum_alunos(stmt.getObject(6) == null ? null : stmt.getShort(6));
            entidade.setDescricao(stmt.getString(7));
            entidade.setObs(stmt.getString(8));
            entidade.setEdificacao(stmt.getString(9));
            entidade.setPavimento(stmt.getString(10));
            // area is taken back without rounding, so the procedure's value reaches the entity
            // exactly as returned.
            entidade.setArea(stmt.getBigDecimal(11));
            entidade.setFl_field_01(stmt.getString(12));
            entidade.setFl_field_02(stmt.getString(13));
            entidade.setFl_field_03(stmt.getString(14));
            entidade.setFl_field_04(stmt.getString(15));
            entidade.setFl_field_05(stmt.getString(16));
            entidade.setFl_field_06(stmt.getString(17));
            entidade.setFl_field_07(stmt.getString(18));
            entidade.setFl_field_08(stmt.getString(19));
            entidade.setFl_field_09(stmt.getString(20));
            entidade.setFl_field_10(stmt.getString(21));

        } catch (SQLException e) {
            // Both branches rethrow the message as a TechneApplicationException, so callers never
            // receive the SQLException itself.
            if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
            throw new TechneApplicationException(e.getMessage());
        }
        // The caller decides what a non-null error text means; here it is only passed on.
        return erro;
    }

    /**
     * Calls a_APoI_LY_DEPENDENCIA after an insert with the same twenty-one parameters as
     * executePrI, but registers only parameter 1 as output, so the entity is sent in and left
     * unchanged.
     */
    @Override
    protected String executePoI(Ly_dependencia entidade) {
        // A missing procedure makes this a no-op that returns null.
        if (!existeEP("a_APoI_LY_DEPENDENCIA")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Same placeholder count and order as the pre-insert call: error text first, then the
        // twenty columns.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DEPENDENCIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getFaculdade());
            stmt.setString(3, entidade.getDependencia());
            stmt.setString(4, entidade.getTipo_depend());
            stmt.setString(5, entidade.getAtiva());
            stmt.setBigDecimal(6, entidade.getNum_alunos() != null ? new BigDecimal(entidade.getNum_alunos().shortValue()) : null);
            stmt.setString(7, entidade.getDescricao());
            stmt.setString(8, entidade.getObs());
            stmt.setString(9, entidade.getEdificacao());
            stmt.setString(10, entidade.getPavimento());
            stmt.setBigDecimal(11, entidade.getArea());
            stmt.setString(12, entidade.getFl_field_01());
            stmt.setString(13, entidade.getFl_field_02());
            stmt.setString(14, entidade.getFl_field_03());
            stmt.setString(15, entidade.getFl_field_04());
            stmt.setString(16, entidade.getFl_field_05());
            stmt.setString(17, entidade.getFl_field_06());
            stmt.setString(18, entidade.getFl_field_07());
            stmt.setString(19, entidade.getFl_field_08());
            stmt.setString(20, entidade.getFl_field_09());
            stmt.setString(21, entidade.getFl_field_10());

            // Only the error text is read back; the column parameters are plain inputs here.
            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();

            // The error text from parameter 1 is the method's result.
            erro = stmt.getString(1);


        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
            throw new TechneApplicationException(e.getMessage());
        }
        // Null when the procedure is absent, otherwise whatever the procedure left in parameter 1.
        return erro;
    }

    /**
     * Calls a_APrU_LY_DEPENDENCIA before an update with forty-one parameters: the error text, the
     * twenty old values, then the twenty new values. The new half is in and out, so the procedure
     * can change what will be written, while the old half is input only. Note the signature takes
     * the new entity first but the call sends the old values first.
     */
    @Override
    protected String executePrU(Ly_dependencia entidadeNova, Ly_dependencia entidadeVelha) {
        // Returns null without a call when the procedure is not found.
        if (!existeEP("a_APrU_LY_DEPENDENCIA")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Forty-one placeholders: 1 plus 20 old plus 20 new.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DEPENDENCIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // Positions 2 to 21 carry the stored row from entidadeVelha in column order.
            stmt.setString(2, entidadeVelha.getFaculdade());
            stmt.setString(3, entidadeVelha.getDependencia());
            stmt.setString(4, entidadeVelha.getTipo_depend());
            stmt.setString(5, entidadeVelha.getAtiva());
            stmt.setBigDecimal(6, entidadeVelha.getNum_alunos() != null ? new BigDecimal(entidadeVelha.getNum_alunos().shortValue()) : null);
            stmt.setString(7, entidadeVelha.getDescricao());
            stmt.setString(8, entidadeVelha.getObs());
            stmt.setString(9, entidadeVelha.getEdificacao());
            stmt.setString(10, entidadeVelha.getPavimento());
            stmt.setBigDecimal(11, entidadeVelha.getArea());
            stmt.setString(12, entidadeVelha.getFl_field_01());
            stmt.setString(13, entidadeVelha.getFl_field_02());
            stmt.setString(14, entidadeVelha.getFl_field_03());
            stmt.setString(15, entidadeVelha.getFl_field_04());
            stmt.setString(16, entidadeVelha.getFl_field_05());
            stmt.setString(17, entidadeVelha.getFl_field_06());
            stmt.setString(18, entidadeVelha.getFl_field_07());
            stmt.setString(19, entidadeVelha.getFl_field_08());
            stmt.setString(20, entidadeVelha.getFl_field_09());
            stmt.setString(21, entidadeVelha.getFl_field_10());
            // Positions 22 to 41 carry entidadeNova in the same column order, offset by 20 from
            // the old values.
            stmt.setString(22, entidadeNova.getFaculdade());
            stmt.setString(23, entidadeNova.getDependencia());
            stmt.setString(24, entidadeNova.getTipo_depend());
            stmt.setString(25, entidadeNova.getAtiva());
            // The new count gets the same null-preserving conversion as the old one at position 6.
            stmt.setBigDecimal(26, entidadeNova.getNum_alunos() != null ? new BigDecimal(entidadeNova.getNum_alunos().shortValue()) : null);
            stmt.setString(27, entidadeNova.getDescricao());
            stmt.setString(28, entidadeNova.getObs());
            stmt.setString(29, entidadeNova.getEdificacao());
            stmt.setString(30, entidadeNova.getPavimento());
            stmt.setBigDecimal(31, entidadeNova.getArea());
            stmt.setString(32, entidadeNova.getFl_field_01());
            stmt.setString(33, entidadeNova.getFl_field_02());
            stmt.setString(34, entidadeNova.getFl_field_03());
            stmt.setString(35, entidadeNova.getFl_field_04());
            stmt.setString(36, entidadeNova.getFl_field_05());
            stmt.setString(37, entidadeNova.getFl_field_06());
            stmt.setString(38, entidadeNova.getFl_field_07());
            stmt.setString(39, entidadeNova.getFl_field_08());
            stmt.setString(40, entidadeNova.getFl_field_09());
            stmt.setString(41, entidadeNova.getFl_field_10());

            // Only position 1 and the new-value block 22 to 41 are registered as outputs; the old
            // values are never read back.
            stmt.registerOutParameter(1, Types.VARCHAR);
            // Position 22 is the first new-value output, matching faculdade in the column order.
            stmt.registerOutParameter(22, Types.VARCHAR);
            stmt.registerOutParameter(23, Types.VARCHAR);
            stmt.registerOutParameter(24, Types.VARCHAR);
            stmt.registerOutParameter(25, Types.CHAR);
            stmt.registerOutParameter(26, Types.NUMERIC);
            stmt.registerOutParameter(27, Types.VARCHAR);
            stmt.registerOutParameter(28, Types.VARCHAR);
            stmt.registerOutParameter(29, Types.VARCHAR);
            stmt.registerOutParameter(30, Types.VARCHAR);
            stmt.registerOutParameter(31, Types.DECIMAL);
            stmt.registerOutParameter(32, Types.VARCHAR);
            stmt.registerOutParameter(33, Types.VARCHAR);
            stmt.registerOutParameter(34, Types.VARCHAR);
            stmt.registerOutParameter(35, Types.VARCHAR);
            stmt.registerOutParameter(36, Types.VARCHAR);
            stmt.registerOutParameter(37, Types.VARCHAR);
            stmt.registerOutParameter(38, Types.VARCHAR);
            stmt.registerOutParameter(39, Types.VARCHAR);
            stmt.registerOutParameter(40, Types.VARCHAR);
            stmt.registerOutParameter(41, Types.VARCHAR);

            stmt.execute();

            // The error text is read first; the column outputs that follow are copied whatever it
            // contains.
            erro = stmt.getString(1);

            // Writes the procedure's output into entidadeNova only, replacing each new field
            // including with nulls; entidadeVelha keeps the values it had.
            entidadeNova.setFaculdade(stmt.getString(22));
            entidadeNova.setDependencia(stmt.getString(23));
            entidadeNova.setTipo_depend(stmt.getString(24));
            entidadeNova.setAtiva(stmt.getString(25));
            // Same null check as in the insert path, so an SQL NULL count stays null instead of 0.
            entidadeNova.setNum_alunos(stmt.getObject(26) == null ? null : stmt.getShort(26));
            entidadeNova.setDescricao(stmt.getString(27));
            entidadeNova.setObs(stmt.getString(28));
            entidadeNova.setEdificacao(stmt.getString(29));
            entidadeNova.setPavimento(stmt.getString(30));
            entidadeNova.setArea(stmt.getBigDecimal(31));
            entidadeNova.setFl_field_01(stmt.getString(32));
            entidadeNova.setFl_field_02(stmt.getString(33));
            entidadeNova.setFl_field_03(stmt.getString(34));
            entidadeNova.setFl_field_04(stmt.getString(35));
            entidadeNova.setFl_field_05(stmt.getString(36));
            entidadeNova.setFl_field_06(stmt.getString(37));
            entidadeNova.setFl_field_07(stmt.getString(38));
            entidadeNova.setFl_field_08(stmt.getString(39));
            entidadeNova.setFl_field_09(stmt.getString(40));
            entidadeNova.setFl_field_10(stmt.getString(41));

        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
            throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }

    /**
     * Calls a_APoU_LY_DEPENDENCIA after an update with the same forty-one parameters as
     * executePrU, old values then new, but reads back only the error text.
     */
    @Override
    protected String executePoU(Ly_dependencia entidadeNova, Ly_dependencia entidadeVelha) {
        // Absent procedure gives null with no call.
        if (!existeEP("a_APoU_LY_DEPENDENCIA")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Same placeholder layout as the pre-update call, so both procedures receive old values at
        // 2 to 21 and new ones at 22 to 41.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DEPENDENCIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getFaculdade());
            stmt.setString(3, entidadeVelha.getDependencia());
            stmt.setString(4, entidadeVelha.getTipo_depend());
            stmt.setString(5, entidadeVelha.getAtiva());
            stmt.setBigDecimal(6, entidadeVelha.getNum_alunos() != null ? new BigDecimal(entidadeVelha.getNum_alunos().shortValue()) : null);
            stmt.setString(7, entidadeVelha.getDescricao());
            stmt.setString(8, entidadeVelha.getObs());
            stmt.setString(9, entidadeVelha.getEdificacao());
            stmt.setString(10, entidadeVelha.getPavimento());
            stmt.setBigDecimal(11, entidadeVelha.getArea());
            stmt.setString(12, entidadeVelha.getFl_field_01());
            stmt.setString(13, entidadeVelha.getFl_field_02());
            stmt.setString(14, entidadeVelha.getFl_field_03());
            stmt.setString(15, entidadeVelha.getFl_field_04());
            stmt.setString(16, entidadeVelha.getFl_field_05());
            stmt.setString(17, entidadeVelha.getFl_field_06());
            stmt.setString(18, entidadeVelha.getFl_field_07());
            stmt.setString(19, entidadeVelha.getFl_field_08());
            stmt.setString(20, entidadeVelha.getFl_field_09());
            stmt.setString(21, entidadeVelha.getFl_field_10());
            stmt.setString(22, entidadeNova.getFaculdade());
            stmt.setString(23, entidadeNova.getDependencia());
            stmt.setString(24, entidadeNova.getTipo_depend());
            stmt.setString(25, entidadeNova.getAtiva());
            stmt.setBigDecimal(26, entidadeNova.getNum_alunos() != null ? new BigDecimal(entidadeNova.getNum_alunos().shortValue()) : null);
            stmt.setString(27, entidadeNova.getDescricao());
            stmt.setString(28, entidadeNova.getObs());
            stmt.setString(29, entidadeNova.getEdificacao());
            stmt.setString(30, entidadeNova.getPavimento());
            stmt.setBigDecimal(31, entidadeNova.getArea());
            stmt.setString(32, entidadeNova.getFl_field_01());
            stmt.setString(33, entidadeNova.getFl_field_02());
            stmt.setString(34, entidadeNova.getFl_field_03());
            stmt.setString(35, entidadeNova.getFl_field_04());
            stmt.setString(36, entidadeNova.getFl_field_05());
            stmt.setString(37, entidadeNova.getFl_field_06());
            stmt.setString(38, entidadeNova.getFl_field_07());
            stmt.setString(39, entidadeNova.getFl_field_08());
            stmt.setString(40, entidadeNova.getFl_field_09());
            stmt.setString(41, entidadeNova.getFl_field_10());

            // Only the error text is an output; neither entity is changed.
            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);


        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
            throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }

    /**
     * Calls a_APrD_LY_DEPENDENCIA before a delete with the row to remove, registering every column
     * as output and copying the results back into the entity, as executePrI does for inserts.
     */
    @Override
    protected String executePrD(Ly_dependencia entidade) {
        // Null without a call when the procedure is absent.
        if (!existeEP("a_APrD_LY_DEPENDENCIA")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Twenty-one placeholders in the insert layout: error text, then the twenty columns.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DEPENDENCIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getFaculdade());
            stmt.setString(3, entidade.getDependencia());
            stmt.setString(4, entidade.getTipo_depend());
            stmt.setString(5, entidade.getAtiva());
            stmt.setBigDecimal(6, entidade.getNum_alunos() != null ? new BigDecimal(entidade.getNum_alunos().shortValue()) : null);
            stmt.setString(7, entidade.getDescricao());
            stmt.setString(8, entidade.getObs());
            stmt.setString(9, entidade.getEdificacao());
            stmt.setString(10, entidade.getPavimento());
            stmt.setBigDecimal(11, entidade.getArea());
            stmt.setString(12, entidade.getFl_field_01());
            stmt.setString(13, entidade.getFl_field_02());
            stmt.setString(14, entidade.getFl_field_03());
            stmt.setString(15, entidade.getFl_field_04());
            stmt.setString(16, entidade.getFl_field_05());
            stmt.setString(17, entidade.getFl_field_06());
            stmt.setString(18, entidade.getFl_field_07());
            stmt.setString(19, entidade.getFl_field_08());
            stmt.setString(20, entidade.getFl_field_09());
            stmt.setString(21, entidade.getFl_field_10());

            // Registration mirrors executePrI position by position, with CHAR for ativa, NUMERIC
            // for the count and DECIMAL for area.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.CHAR);
            stmt.registerOutParameter(6, Types.NUMERIC);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.DECIMAL);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.registerOutParameter(15, Types.VARCHAR);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.registerOutParameter(18, Types.VARCHAR);
            stmt.registerOutParameter(19, Types.VARCHAR);
            stmt.registerOutParameter(20, Types.VARCHAR);
            stmt.registerOutParameter(21, Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);

            // The entity passed in is overwritten with the procedure's output values, nulls
            // included.
            entidade.setFaculdade(stmt.getString(2));
            entidade.setDependencia(stmt.getString(3));
            entidade.setTipo_depend(stmt.getString(4));
            entidade.setAtiva(stmt.getString(5));
            entidade.setNum_alunos(stmt.getObject(6) == null ? null : stmt.getShort(6));
            entidade.setDescricao(stmt.getString(7));
            entidade.setObs(stmt.getString(8));
            entidade.setEdificacao(stmt.getString(9));
            entidade.setPavimento(stmt.getString(10));
            entidade.setArea(stmt.getBigDecimal(11));
            entidade.setFl_field_01(stmt.getString(12));
            entidade.setFl_field_02(stmt.getString(13));
            entidade.setFl_field_03(stmt.getString(14));
            entidade.setFl_field_04(stmt.getString(15));
            entidade.setFl_field_05(stmt.getString(16));
            entidade.setFl_field_06(stmt.getString(17));
            entidade.setFl_field_07(stmt.getString(18));
            entidade.setFl_field_08(stmt.getString(19));
            entidade.setFl_field_09(stmt.getString(20));
            entidade.setFl_field_10(stmt.getString(21));

        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
            throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }

    /**
     * Calls a_APoD_LY_DEPENDENCIA after a delete with the removed row's values and returns only
     * its error text.
     */
    @Override
    protected String executePoD(Ly_dependencia entidade) {
        // Skips the call and returns null when the procedure is absent.
        if (!existeEP("a_APoD_LY_DEPENDENCIA")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Same layout as the other single-entity calls: error text, then twenty columns in
        // metadata order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DEPENDENCIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getFaculdade());
            stmt.setString(3, entidade.getDependencia());
            stmt.setString(4, entidade.getTipo_depend());
            stmt.setString(5, entidade.getAtiva());
            stmt.setBigDecimal(6, entidade.getNum_alunos() != null ? new BigDecimal(entidade.getNum_alunos().shortValue()) : null);
            stmt.setString(7, entidade.getDescricao());
            stmt.setString(8, entidade.getObs());
            stmt.setString(9, entidade.getEdificacao());
            stmt.setString(10, entidade.getPavimento());
            stmt.setBigDecimal(11, entidade.getArea());
            stmt.setString(12, entidade.getFl_field_01());
            stmt.setString(13, entidade.getFl_field_02());
            stmt.setString(14, entidade.getFl_field_03());
            stmt.setString(15, entidade.getFl_field_04());
            stmt.setString(16, entidade.getFl_field_05());
            stmt.setString(17, entidade.getFl_field_06());
            stmt.setString(18, entidade.getFl_field_07());
            stmt.setString(19, entidade.getFl_field_08());
            stmt.setString(20, entidade.getFl_field_09());
            stmt.setString(21, entidade.getFl_field_10());

            // Only the error text is read back; the entity is not changed.
            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);


        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
            throw new TechneApplicationException(e.getMessage());
        }
        // Null when the procedure is absent, otherwise the text the procedure placed in parameter
        // 1.
        return erro;
    }
}
