/*
 * Stores and validates rows of the LY_FL_PESSOA table: one numeric PESSOA key plus forty text
 * columns FL_FIELD_01 to FL_FIELD_40. Each insert, update or delete goes through three validation
 * stages. validarCampos checks for nulls and sizes, validarPrimaryKey checks whether the row
 * exists, and validarForeignKey checks that the PESSOA value exists in LY_PESSOA. Every failure
 * throws a LyceumException whose text comes from getErrorMessage, which prefers a MensagemLyceum
 * entry and otherwise falls back to a built-in Portuguese sentence. Six hooks call stored
 * procedures named a_APrI, a_APoI, a_APrU, a_APoU, a_APrD and a_APoD with the LY_FL_PESSOA suffix,
 * and only when existeEP reports that the procedure exists. The Pr hooks copy the procedure's
 * output values back into the entity, while the Po hooks read only the error text.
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
import techne.lyceum.nucleo.tabela.Ly_fl_pessoa;

/**
 * Servico de persistencia da tabela LY_FL_PESSOA
 */
public abstract class ServicoFlPessoaDAOBase extends ServicoDAO<Ly_fl_pessoa> {

    /**
     * Retorno o nome da tabela
     */
    public String getTabela() {
        // The table name here also appears inside every procedure name and, in lower case, as the
        // prefix of every message key below. Renaming the table therefore means editing those
        // strings as well, because nothing in this class derives them from getTabela.
        return "LY_FL_PESSOA";
    }

    /**
     * Retorno a definicao das colunas
     */
    public List<DataMap> getDefinicaoColunas() {
        // A new list is built on every call, so a caller that changes it does not affect later
        // calls. The list holds 41 maps in column order, PESSOA first and then FL_FIELD_01 to
        // FL_FIELD_40, and each map carries the same three keys.
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        // PESSOA is declared numeric with size 10. validarTamanhoCampos enforces the same limit by
        // counting the characters of the value's toString, so 9999999999 passes with ten
        // characters and 10000000000 fails with eleven.
        DataMap pessoa = new DataMap();
        pessoa.put("nomeColuna", "PESSOA");
        pessoa.put("tipoColuna", "T_NUMERO");
        pessoa.put("tamanhoColuna", 10);
        listaColunas.add(pessoa);
        // This block starts forty nearly identical blocks. Each FL_FIELD column is
        // T_ALFAEXTRALARGE with size 2000, which is the same 2000 that validarTamanhoCampos checks
        // against the String length of each field.
        DataMap fl_field_01 = new DataMap();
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
        // The blocks are appended in the same order the columns take in the procedure calls, where
        // FL_FIELD_10 sits at slot 12. The list order is the only thing that fixes each column's
        // position in the returned definition.
        DataMap fl_field_10 = new DataMap();
        fl_field_10.put("nomeColuna", "FL_FIELD_10");
        fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_10.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_10);
        DataMap fl_field_11 = new DataMap();
        fl_field_11.put("nomeColuna", "FL_FIELD_11");
        fl_field_11.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_11.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_11);
        DataMap fl_field_12 = new DataMap();
        fl_field_12.put("nomeColuna", "FL_FIELD_12");
        fl_field_12.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_12.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_12);
        DataMap fl_field_13 = new DataMap();
        fl_field_13.put("nomeColuna", "FL_FIELD_13");
        fl_field_13.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_13.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_13);
        DataMap fl_field_14 = new DataMap();
        fl_field_14.put("nomeColuna", "FL_FIELD_14");
        fl_field_14.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_14.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_14);
        DataMap fl_field_15 = new DataMap();
        fl_field_15.put("nomeColuna", "FL_FIELD_15");
        fl_field_15.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_15.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_15);
        DataMap fl_field_16 = new DataMap();
        fl_field_16.put("nomeColuna", "FL_FIELD_16");
        fl_field_16.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_16.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_16);
        DataMap fl_field_17 = new DataMap();
        fl_field_17.put("nomeColuna", "FL_FIELD_17");
        fl_field_17.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_17.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_17);
        DataMap fl_field_18 = new DataMap();
        fl_field_18.put("nomeColuna", "FL_FIELD_18");
        fl_field_18.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_18.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_18);
        DataMap fl_field_19 = new DataMap();
        fl_field_19.put("nomeColuna", "FL_FIELD_19");
        fl_field_19.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_19.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_19);
        // FL_FIELD_20 follows the same pattern as the others. Any change to a column's type or
        // size made here must also be made in validarTamanhoCampos, whose limit for this field is
        // written out separately.
        DataMap fl_field_20 = new DataMap();
        fl_field_20.put("nomeColuna", "FL_FIELD_20");
        fl_field_20.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_20.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_20);
        DataMap fl_field_21 = new DataMap();
        fl_field_21.put("nomeColuna", "FL_FIELD_21");
        fl_field_21.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_21.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_21);
        DataMap fl_field_22 = new DataMap();
        fl_field_22.put("nomeColuna", "FL_FIELD_22");
        fl_field_22.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_22.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_22);
        DataMap fl_field_23 = new DataMap();
        fl_field_23.put("nomeColuna", "FL_FIELD_23");
        fl_field_23.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_23.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_23);
        DataMap fl_field_24 = new DataMap();
        fl_field_24.put("nomeColuna", "FL_FIELD_24");
        fl_field_24.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_24.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_24);
        DataMap fl_field_25 = new DataMap();
        fl_field_25.put("nomeColuna", "FL_FIELD_25");
        fl_field_25.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_25.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_25);
        DataMap fl_field_26 = new DataMap();
        fl_field_26.put("nomeColuna", "FL_FIELD_26");
        fl_field_26.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_26.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_26);
        DataMap fl_field_27 = new DataMap();
        fl_field_27.put("nomeColuna", "FL_FIELD_27");
        fl_field_27.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_27.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_27);
        DataMap fl_field_28 = new DataMap();
        fl_field_28.put("nomeColuna", "FL_FIELD_28");
        fl_field_28.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_28.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_28);
        DataMap fl_field_29 = new DataMap();
        fl_field_29.put("nomeColuna", "FL_FIELD_29");
        fl_field_29.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_29.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_29);
        DataMap fl_field_30 = new DataMap();
        fl_field_30.put("nomeColuna", "FL_FIELD_30");
        fl_field_30.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_30.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_30);
        DataMap fl_field_31 = new DataMap();
        fl_field_31.put("nomeColuna", "FL_FIELD_31");
        fl_field_31.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_31.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_31);
        DataMap fl_field_32 = new DataMap();
        fl_field_32.put("nomeColuna", "FL_FIELD_32");
        fl_field_32.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_32.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_32);
        DataMap fl_field_33 = new DataMap();
        fl_field_33.put("nomeColuna", "FL_FIELD_33");
        fl_field_33.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_33.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_33);
        DataMap fl_field_34 = new DataMap();
        fl_field_34.put("nomeColuna", "FL_FIELD_34");
        fl_field_34.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_34.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_34);
        DataMap fl_field_35 = new DataMap();
        fl_field_35.put("nomeColuna", "FL_FIELD_35");
        fl_field_35.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_35.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_35);
        DataMap fl_field_36 = new DataMap();
        fl_field_36.put("nomeColuna", "FL_FIELD_36");
        fl_field_36.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_36.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_36);
        DataMap fl_field_37 = new DataMap();
        fl_field_37.put("nomeColuna", "FL_FIELD_37");
        fl_field_37.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_37.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_37);
        DataMap fl_field_38 = new DataMap();
        fl_field_38.put("nomeColuna", "FL_FIELD_38");
        fl_field_38.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_38.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_38);
        DataMap fl_field_39 = new DataMap();
        fl_field_39.put("nomeColuna", "FL_FIELD_39");
        fl_field_39.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_39.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_39);
        // FL_FIELD_40 is the last column. Adding a FL_FIELD_41 would need a block here, a size
        // check, a message branch, and a new placeholder and bind in each of the six procedure
        // calls, including two placeholders in each update call.
        DataMap fl_field_40 = new DataMap();
        fl_field_40.put("nomeColuna", "FL_FIELD_40");
        fl_field_40.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_40.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_40);
        // The validators in this class never read the returned list, so the sizes here and the
        // hard-coded limits in validarTamanhoCampos only agree because both were written with the
        // same numbers.
        return listaColunas;
    }

    /**
     * Retorna a mensagem de erro, de acordo com a chave
     */
    public String getErrorMessage(String chave) {
        // Each branch compares the key against one known key in turn. On a match, the text comes
        // from MensagemLyceum unless the lookup hands the key back unchanged, which selects the
        // built-in sentence instead. A null key throws NullPointerException at this first equals
        // call.
        if (chave.equals("lyceum.ly_fl_pessoa.cadastro.campo.pessoa.nao.informado")) {
            // The lookup result is compared with the key itself. A lookup that returns the same
            // string counts as "no entry", and then the literal default below is used. In the
            // found case MensagemLyceum.get runs twice: once for the test and once for the return
            // value.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo pessoa não informado.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.pessoa.nao.permitido")) {
            // The size message for PESSOA, thrown by validarTamanhoCampos when the number's text
            // is longer than 10 characters.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo pessoa não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
            // The FL_FIELD keys all follow the pattern
            // lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_NN.nao.permitido, with a
            // two-digit NN from 01 to 40. validarTamanhoCampos passes exactly these strings, so
            // renaming one here without renaming it there makes that check show the raw key.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_01 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_02 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_03 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_04 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_05 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_06 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_07 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_08 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_09 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
            // The keys are tested in a fixed order. A match returns at once, so later branches are
            // never evaluated for it.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_10 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_11.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_11 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_12.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_12 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_13.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_13 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_14.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_14 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_15.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_15 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_16.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_16 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_17.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_17 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_18.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_18 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_19.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_19 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_20.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_20 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_21.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_21 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_22.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_22 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_23.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_23 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_24.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_24 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_25.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_25 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_26.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_26 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_27.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_27 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_28.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_28 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_29.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_29 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_30.nao.permitido")) {
            // Branches 01 to 40 differ only in the field number, both in the key and in the
            // fallback sentence.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_30 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_31.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_31 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_32.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_32 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_33.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_33 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_34.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_34 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_35.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_35 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_36.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_36 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_37.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_37 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_38.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_38 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_39.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_39 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_40.nao.permitido")) {
            // FL_FIELD_40 is the last size key. The four keys after it are used by the primary key
            // and foreign key checks.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_40 não permitido.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.flpessoa.nao.cadastrado")) {
            // The "not registered" text, used by validarPrimaryKey for both delete and update when
            // the existence check fails.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "FlPessoa não cadastrado.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.flpessoa.ja.cadastrado")) {
            // The "already registered" text, used by validarPrimaryKey only for insert, when the
            // key is already found in the repository.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "FlPessoa já cadastrado.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.flpessoa")) {
            // This key is never written as a literal elsewhere in the class.
            // validarForeignKeyFkFlPessoaPessoa builds it by inserting the lower-cased operation
            // name, and this branch matches when that name is "insercao".
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Inserção não permitida: não existe Pessoa associado a FlPessoa.";
        } else if (chave.equals("lyceum.ly_fl_pessoa.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.flpessoa")) {
            // The update variant of the same built key, matched when the lower-cased operation
            // text is "alteracao".
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Alteração não permitida: não existe Pessoa associado a FlPessoa.";
        }
        // Any key not listed above comes back unchanged. An unexpected key therefore becomes the
        // exception message itself instead of causing an error here.
        return chave;
    }

    /**
     * Realiza as validacoes dos campos Not Null
     */
    protected void validarNull(Ly_fl_pessoa entidade, boolean validaIdentity) {
        // PESSOA is the only column checked for null. Any of the forty FL_FIELD columns may be
        // null. Whether an empty value counts as missing is left to Validacoes.ehNullOuVazio.
        if (Validacoes.ehNullOuVazio(entidade.getPessoa())) {
            // The exception stops the whole validation chain, so validarTamanhoCampos is not
            // reached for this entity.
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.campo.pessoa.nao.informado"));
        }
    }

    /**
     * Valida o tamanho do campo de acordo com a linha da tabela
     */
    protected void validarTamanhoCampos(Ly_fl_pessoa entidade) {
        // The length is measured on the decimal text of the number, so a minus sign counts as a
        // character: -123456789 is exactly 10 characters and passes. The checks run in column
        // order and throw at the first failure, so only one oversized field is ever reported.
        if (entidade.getPessoa() != null && entidade.getPessoa().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.pessoa.nao.permitido"));
        }
        // A null field is skipped, so null always passes. A string of exactly 2000 characters
        // passes and one of 2001 fails. String.length counts UTF-16 code units, so characters
        // outside the Basic Multilingual Plane count as two.
        if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
        }
        // The check is the same as for FL_FIELD_01. Because each check throws, a value that fails
        // here hides any later oversized field until this one is shortened.
        if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
        }
        if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
        }
        if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
        }
        if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
        }
        if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
        }
        if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
        }
        if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
        }
        if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
        }
        if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
        }
        if (entidade.getFl_field_11() != null && entidade.getFl_field_11().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_11.nao.permitido"));
        }
        if (entidade.getFl_field_12() != null && entidade.getFl_field_12().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_12.nao.permitido"));
        }
        if (entidade.getFl_field_13() != null && entidade.getFl_field_13().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_13.nao.permitido"));
        }
        if (entidade.getFl_field_14() != null && entidade.getFl_field_14().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_14.nao.permitido"));
        }
        if (entidade.getFl_field_15() != null && entidade.getFl_field_15().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_15.nao.permitido"));
        }
        if (entidade.getFl_field_16() != null && entidade.getFl_field_16().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_16.nao.permitido"));
        }
        if (entidade.getFl_field_17() != null && entidade.getFl_field_17().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_17.nao.permitido"));
        }
        if (entidade.getFl_field_18() != null && entidade.getFl_field_18().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_18.nao.permitido"));
        }
        if (entidade.getFl_field_19() != null && entidade.getFl_field_19().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_19.nao.permitido"));
        }
        // FL_FIELD_20 is the midpoint of the forty checks. Each check reads its getter twice, once
        // for the null test and once for the length.
        if (entidade.getFl_field_20() != null && entidade.getFl_field_20().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_20.nao.permitido"));
        }
        if (entidade.getFl_field_21() != null && entidade.getFl_field_21().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_21.nao.permitido"));
        }
        if (entidade.getFl_field_22() != null && entidade.getFl_field_22().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_22.nao.permitido"));
        }
        if (entidade.getFl_field_23() != null && entidade.getFl_field_23().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_23.nao.permitido"));
        }
        if (entidade.getFl_field_24() != null && entidade.getFl_field_24().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_24.nao.permitido"));
        }
        if (entidade.getFl_field_25() != null && entidade.getFl_field_25().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_25.nao.permitido"));
        }
        if (entidade.getFl_field_26() != null && entidade.getFl_field_26().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_26.nao.permitido"));
        }
        if (entidade.getFl_field_27() != null && entidade.getFl_field_27().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_27.nao.permitido"));
        }
        if (entidade.getFl_field_28() != null && entidade.getFl_field_28().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_28.nao.permitido"));
        }
        if (entidade.getFl_field_29() != null && entidade.getFl_field_29().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_29.nao.permitido"));
        }
        if (entidade.getFl_field_30() != null && entidade.getFl_field_30().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_30.nao.permitido"));
        }
        if (entidade.getFl_field_31() != null && entidade.getFl_field_31().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_31.nao.permitido"));
        }
        if (entidade.getFl_field_32() != null && entidade.getFl_field_32().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_32.nao.permitido"));
        }
        if (entidade.getFl_field_33() != null && entidade.getFl_field_33().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_33.nao.permitido"));
        }
        if (entidade.getFl_field_34() != null && entidade.getFl_field_34().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_34.nao.permitido"));
        }
        if (entidade.getFl_field_35() != null && entidade.getFl_field_35().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_35.nao.permitido"));
        }
        if (entidade.getFl_field_36() != null && entidade.getFl_field_36().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_36.nao.permitido"));
        }
        if (entidade.getFl_field_37() != null && entidade.getFl_field_37().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_37.nao.permitido"));
        }
        if (entidade.getFl_field_38() != null && entidade.getFl_field_38().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_38.nao.permitido"));
        }
        if (entidade.getFl_field_39() != null && entidade.getFl_field_39().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_39.nao.permitido"));
        }
        // FL_FIELD_40 is the last check. Reaching the end of the method without an exception means
        // every field is within its limit.
        if (entidade.getFl_field_40() != null && entidade.getFl_field_40().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.tamanho.campo.fl_field_40.nao.permitido"));
        }
    }

    /**
     * Realiza as validacoes de campos
     */
    @Override
    protected void validarCampos(Ly_fl_pessoa entidadeVelha, Ly_fl_pessoa entidadeNova, OperacaoDAO operacao) {
        // For an insert only the new entity exists, so both checks run on it. The null check runs
        // first, so a missing PESSOA is reported before any size problem.
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // For a delete only the old entity is checked, because it is the row being removed.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // For an update both entities are checked, the new one first, so a problem in the new
            // values is reported before one in the old values. Any other operation value leaves
            // this method without a check.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Realiza as validacoes de Primary Key
     */
    @Override
    protected void validarPrimaryKey(Ly_fl_pessoa entidadeVelha, Ly_fl_pessoa entidadeNova, OperacaoDAO operacao) {
        // For a delete, the row must have a key and that key must already exist in the repository.
        // A null key fails here as well, with the same "not registered" message.
        if (operacao == OperacaoDAO.REMOCAO) {
            // validacao de existencia de registro
            if (entidadeVelha.getPK() == null || getRepositorio().existePK(entidadeVelha.getPK(), Ly_fl_pessoa.class) == false) {
                throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.flpessoa.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // validacao de existencia de registro
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_fl_pessoa.class) == false) {
                // For an update, a null key skips the existence test, so only a non-null key that
                // is absent from the repository is rejected. This differs from delete, where a
                // null key is rejected.
                throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.flpessoa.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // validacao de existencia de registro
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_fl_pessoa.class) == true) {
                // For an insert the test is reversed: a non-null key that already exists is a
                // duplicate. A null key is let through to the later steps.
                throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro.flpessoa.ja.cadastrado"));
            }
        }
    }

    /**
     * Realiza as validacoes de Foreign Keys
     */
    @Override
    protected void validarForeignKey(Ly_fl_pessoa entidadeVelha, Ly_fl_pessoa entidadeNova, OperacaoDAO operacao) {
        // LY_FL_PESSOA has one foreign key in this class, so validation delegates entirely to the
        // single check below.
        validarForeignKeyFkFlPessoaPessoa(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Validar a FK FK_FL_PESSOA_PESSOA
     */
    protected void validarForeignKeyFkFlPessoaPessoa(Ly_fl_pessoa entidadeVelha, Ly_fl_pessoa entidadeNova, OperacaoDAO operacao) {
        // Deletes never reach the query, because removing a row cannot leave a dangling PESSOA
        // reference from this table.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // A null PESSOA passes this step. On insert and update, validarNull in validarCampos
            // is what rejects a missing PESSOA.
            if (entidadeNova.getPessoa() == null)
                return;
            // On update, an unchanged PESSOA value skips the query, because the referenced row was
            // already accepted earlier. For example, old 42 and new 42 means no lookup, while old
            // 42 and new 43 means a lookup for 43. The old entity must be non-null on update for
            // this equals call to work.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPessoa().equals(entidadeVelha.getPessoa()))
                return;
            // The query only tests whether any LY_PESSOA row has this PESSOA. DISTINCT 1 returns
            // at most one row whatever the match count, and existeRegistroSql turns that into true
            // or false.
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_PESSOA WHERE ");
            query.append(" LY_PESSOA.PESSOA = :pessoa ");
            Map<String, Object> params = new HashMap<>();
            // The value is bound by the name pessoa, which matches the :pessoa marker in the query
            // text, instead of being joined into the SQL string.
            params.put("pessoa", entidadeNova.getPessoa());
            if (getRepositorio().existeRegistroSql(query.toString(), params) == false) {
                // The message key is built from the operation. INSERCAO lower-cases to insercao
                // and ALTERACAO to alteracao, and each result matches a branch in getErrorMessage.
                // Any other text would produce a key that getErrorMessage returns unchanged.
                throw new LyceumException(getErrorMessage("lyceum.ly_fl_pessoa.cadastro." + operacao.toString().toLowerCase()
                        + ".nao.permitida.nao.existe.pessoa.associado.a.flpessoa"));
            }
        }
    }

    /**
     * Executa o Evento de Processo 'PrI'
     */
    @Override
    protected String executePrI(Ly_fl_pessoa entidade) {
        // When existeEP reports that no procedure by this name exists, the hook returns null
        // before any statement is prepared. Callers must therefore accept a null result meaning
        // "not run" as well as a null or empty error text.
        if (existeEP("a_APrI_LY_FL_PESSOA") == false)
            return null;
        // The connection comes from the repository and is not closed here. The try-with-resources
        // block below closes only the CallableStatement.
        Connection conn = getRepositorio().getConnection();
        // The empty initial value is never returned: the method either returns slot 1 after
        // execute or throws.
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APrI_LY_FL_PESSOA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // The call text holds 42 placeholders: slot 1 for the error text, slot 2 for PESSOA
            // and slots 3 to 42 for FL_FIELD_01 to FL_FIELD_40. Changing the column set means
            // changing this string, the binds, the registrations and the read-back together.
            // Slot 1 is in/out. It is bound to null before the call and registered as VARCHAR
            // below, so the procedure's error text can be read after execute.
            stmt.setString(1, null);
            // PESSOA is passed as a BigDecimal built from its long value, for example 123 becomes
            // 123 with scale 0. A null PESSOA is bound as SQL NULL instead.
            stmt.setBigDecimal(2, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null);
            stmt.setString(3, entidade.getFl_field_01());
            stmt.setString(4, entidade.getFl_field_02());
            stmt.setString(5, entidade.getFl_field_03());
            stmt.setString(6, entidade.getFl_field_04());
            stmt.setString(7, entidade.getFl_field_05());
            stmt.setString(8, entidade.getFl_field_06());
            stmt.setString(9, entidade.getFl_field_07());
            stmt.setString(10, entidade.getFl_field_08());
            stmt.setString(11, entidade.getFl_field_09());
            stmt.setString(12, entidade.getFl_field_10());
            stmt.setString(13, entidade.getFl_field_11());
            stmt.setString(14, entidade.getFl_field_12());
            stmt.setString(15, entidade.getFl_field_13());
            stmt.setString(16, entidade.getFl_field_14());
            stmt.setString(17, entidade.getFl_field_15());
            stmt.setString(18, entidade.getFl_field_16());
            stmt.setString(19, entidade.getFl_field_17());
            stmt.setString(20, entidade.getFl_field_18());
            stmt.setString(21, entidade.getFl_field_19());
            stmt.setString(22, entidade.getFl_field_20());
            stmt.setString(23, entidade.getFl_field_21());
            stmt.setString(24, entidade.getFl_field_22());
            stmt.setString(25, entidade.getFl_field_23());
            stmt.setString(26, entidade.getFl_field_24());
            stmt.setString(27, entidade.getFl_field_25());
            stmt.setString(28, entidade.getFl_field_26());
            stmt.setString(29, entidade.getFl_field_27());
            stmt.setString(30, entidade.getFl_field_28());
            stmt.setString(31, entidade.getFl_field_29());
            stmt.setString(32, entidade.getFl_field_30());
            stmt.setString(33, entidade.getFl_field_31());
            stmt.setString(34, entidade.getFl_field_32());
            stmt.setString(35, entidade.getFl_field_33());
            stmt.setString(36, entidade.getFl_field_34());
            stmt.setString(37, entidade.getFl_field_35());
            stmt.setString(38, entidade.getFl_field_36());
            stmt.setString(39, entidade.getFl_field_37());
            stmt.setString(40, entidade.getFl_field_38());
            stmt.setString(41, entidade.getFl_field_39());
            stmt.setString(42, entidade.getFl_field_40());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Registering slots 2 to 42 as outputs, on top of the inputs set above, makes every
            // column in/out. The procedure can therefore rewrite PESSOA and any FL_FIELD before
            // the values are read back into the entity.
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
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
            stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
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
            stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(37, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(38, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(40, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(41, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(42, java.sql.Types.VARCHAR);
            // After execute, the outputs are read back in slot order. The entity passed in is
            // changed in place, so the caller sees the procedure's values and not the ones it
            // sent.
            stmt.execute();
            // Slot 1 holds the procedure's error text, which is returned as the hook's result and
            // may be null.
            erro = stmt.getString(1);
            // getLong returns 0 when the output is SQL NULL, so a procedure that sets PESSOA to
            // null leaves the entity with 0 and not null.
            entidade.setPessoa(stmt.getLong(2));
            // getString returns null for SQL NULL, so a text column that the procedure clears
            // becomes null in the entity.
            entidade.setFl_field_01(stmt.getString(3));
            entidade.setFl_field_02(stmt.getString(4));
            entidade.setFl_field_03(stmt.getString(5));
            entidade.setFl_field_04(stmt.getString(6));
            entidade.setFl_field_05(stmt.getString(7));
            entidade.setFl_field_06(stmt.getString(8));
            entidade.setFl_field_07(stmt.getString(9));
            entidade.setFl_field_08(stmt.getString(10));
            entidade.setFl_field_09(stmt.getString(11));
            entidade.setFl_field_10(stmt.getString(12));
            entidade.setFl_field_11(stmt.getString(13));
            entidade.setFl_field_12(stmt.getString(14));
            entidade.setFl_field_13(stmt.getString(15));
            entidade.setFl_field_14(stmt.getString(16));
            entidade.setFl_field_15(stmt.getString(17));
            entidade.setFl_field_16(stmt.getString(18));
            entidade.setFl_field_17(stmt.getString(19));
            entidade.setFl_field_18(stmt.getString(20));
            entidade.setFl_field_19(stmt.getString(21));
            entidade.setFl_field_20(stmt.getString(22));
            entidade.setFl_field_21(stmt.getString(23));
            entidade.setFl_field_22(stmt.getString(24));
            entidade.setFl_field_23(stmt.getString(25));
            entidade.setFl_field_24(stmt.getString(26));
            entidade.setFl_field_25(stmt.getString(27));
            entidade.setFl_field_26(stmt.getString(28));
            entidade.setFl_field_27(stmt.getString(29));
            entidade.setFl_field_28(stmt.getString(30));
            entidade.setFl_field_29(stmt.getString(31));
            entidade.setFl_field_30(stmt.getString(32));
            entidade.setFl_field_31(stmt.getString(33));
            entidade.setFl_field_32(stmt.getString(34));
            entidade.setFl_field_33(stmt.getString(35));
            entidade.setFl_field_34(stmt.getString(36));
            entidade.setFl_field_35(stmt.getString(37));
            entidade.setFl_field_36(stmt.getString(38));
            entidade.setFl_field_37(stmt.getString(39));
            entidade.setFl_field_38(stmt.getString(40));
            entidade.setFl_field_39(stmt.getString(41));
            entidade.setFl_field_40(stmt.getString(42));
            // All 41 columns have been copied back before the error text is returned, even when
            // that text is not empty.
            return erro;
        } catch (SQLException e) {
            // Both branches wrap the failure in a TechneApplicationException with the driver's
            // message text. Only the message is passed on, so the SQLException itself is not
            // attached, and the error code does not change what the caller receives.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Executa o Evento de Processo 'PoI'
     */
    @Override
    protected String executePoI(Ly_fl_pessoa entidade) {
        // As with executePrI, a missing procedure makes the hook return null without preparing a
        // call.
        if (existeEP("a_APoI_LY_FL_PESSOA") == false)
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APoI_LY_FL_PESSOA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Same 42-slot layout as executePrI: error text, PESSOA, then FL_FIELD_01 to
            // FL_FIELD_40 at slots 3 to 42.
            // Slot 1 is bound to null and registered as the only output below.
            stmt.setString(1, null);
            // The binds are the same as in executePrI, with PESSOA as a BigDecimal or SQL NULL and
            // the forty text fields as strings. Since only slot 1 is registered as output, these
            // values are input only.
            stmt.setBigDecimal(2, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null);
            stmt.setString(3, entidade.getFl_field_01());
            stmt.setString(4, entidade.getFl_field_02());
            stmt.setString(5, entidade.getFl_field_03());
            stmt.setString(6, entidade.getFl_field_04());
            stmt.setString(7, entidade.getFl_field_05());
            stmt.setString(8, entidade.getFl_field_06());
            stmt.setString(9, entidade.getFl_field_07());
            stmt.setString(10, entidade.getFl_field_08());
            stmt.setString(11, entidade.getFl_field_09());
            stmt.setString(12, entidade.getFl_field_10());
            stmt.setString(13, entidade.getFl_field_11());
            stmt.setString(14, entidade.getFl_field_12());
            stmt.setString(15, entidade.getFl_field_13());
            stmt.setString(16, entidade.getFl_field_14());
            stmt.setString(17, entidade.getFl_field_15());
            stmt.setString(18, entidade.getFl_field_16());
            stmt.setString(19, entidade.getFl_field_17());
            stmt.setString(20, entidade.getFl_field_18());
            stmt.setString(21, entidade.getFl_field_19());
            stmt.setString(22, entidade.getFl_field_20());
            stmt.setString(23, entidade.getFl_field_21());
            stmt.setString(24, entidade.getFl_field_22());
            stmt.setString(25, entidade.getFl_field_23());
            stmt.setString(26, entidade.getFl_field_24());
            stmt.setString(27, entidade.getFl_field_25());
            stmt.setString(28, entidade.getFl_field_26());
            stmt.setString(29, entidade.getFl_field_27());
            stmt.setString(30, entidade.getFl_field_28());
            stmt.setString(31, entidade.getFl_field_29());
            stmt.setString(32, entidade.getFl_field_30());
            stmt.setString(33, entidade.getFl_field_31());
            stmt.setString(34, entidade.getFl_field_32());
            stmt.setString(35, entidade.getFl_field_33());
            stmt.setString(36, entidade.getFl_field_34());
            stmt.setString(37, entidade.getFl_field_35());
            stmt.setString(38, entidade.getFl_field_36());
            stmt.setString(39, entidade.getFl_field_37());
            stmt.setString(40, entidade.getFl_field_38());
            stmt.setString(41, entidade.getFl_field_39());
            stmt.setString(42, entidade.getFl_field_40());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // No columns are read back after execute, so the entity passed to this hook is left
            // exactly as the caller gave it.
            stmt.execute();
            erro = stmt.getString(1);
            // The result is the slot-1 error text, or null if the procedure left it unset.
            return erro;
        } catch (SQLException e) {
            // Failures are handled as in the other hooks: the driver message is rethrown as a
            // TechneApplicationException in both branches.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Executa o Evento de Processo 'PrU'
     */
    @Override
    protected String executePrU(Ly_fl_pessoa entidadeNova, Ly_fl_pessoa entidadeVelha) {
        // The update hooks take the new entity first and the old one second, but the call below
        // binds the old values first. Swapping the arguments at a call site would feed the
        // procedure reversed data.
        if (existeEP("a_APrU_LY_FL_PESSOA") == false)
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APrU_LY_FL_PESSOA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // The call text has 83 placeholders. Slot 1 holds the error text, slots 2 to 42 hold
            // the old row (PESSOA, then FL_FIELD_01 to 40), and slots 43 to 83 hold the new row in
            // the same order. For example, FL_FIELD_01 is at 3 in the old row and 44 in the new
            // row, and FL_FIELD_40 is at 42 and 83.
            stmt.setString(1, null);
            // The old PESSOA goes to slot 2 as a BigDecimal of its long value, or as SQL NULL when
            // absent.
            stmt.setBigDecimal(2,
                    entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa().longValue()) : null);
            // The old FL_FIELD_k goes to slot k+2. These 41 old-row slots are never registered as
            // outputs, so the procedure can read them but its changes to them are not returned.
            stmt.setString(3, entidadeVelha.getFl_field_01());
            stmt.setString(4, entidadeVelha.getFl_field_02());
            stmt.setString(5, entidadeVelha.getFl_field_03());
            stmt.setString(6, entidadeVelha.getFl_field_04());
            stmt.setString(7, entidadeVelha.getFl_field_05());
            stmt.setString(8, entidadeVelha.getFl_field_06());
            stmt.setString(9, entidadeVelha.getFl_field_07());
            stmt.setString(10, entidadeVelha.getFl_field_08());
            stmt.setString(11, entidadeVelha.getFl_field_09());
            stmt.setString(12, entidadeVelha.getFl_field_10());
            stmt.setString(13, entidadeVelha.getFl_field_11());
            stmt.setString(14, entidadeVelha.getFl_field_12());
            stmt.setString(15, entidadeVelha.getFl_field_13());
            stmt.setString(16, entidadeVelha.getFl_field_14());
            stmt.setString(17, entidadeVelha.getFl_field_15());
            stmt.setString(18, entidadeVelha.getFl_field_16());
            stmt.setString(19, entidadeVelha.getFl_field_17());
            stmt.setString(20, entidadeVelha.getFl_field_18());
            stmt.setString(21, entidadeVelha.getFl_field_19());
            stmt.setString(22, entidadeVelha.getFl_field_20());
            stmt.setString(23, entidadeVelha.getFl_field_21());
            stmt.setString(24, entidadeVelha.getFl_field_22());
            stmt.setString(25, entidadeVelha.getFl_field_23());
            stmt.setString(26, entidadeVelha.getFl_field_24());
            stmt.setString(27, entidadeVelha.getFl_field_25());
            stmt.setString(28, entidadeVelha.getFl_field_26());
            stmt.setString(29, entidadeVelha.getFl_field_27());
            stmt.setString(30, entidadeVelha.getFl_field_28());
            stmt.setString(31, entidadeVelha.getFl_field_29());
            stmt.setString(32, entidadeVelha.getFl_field_30());
            stmt.setString(33, entidadeVelha.getFl_field_31());
            stmt.setString(34, entidadeVelha.getFl_field_32());
            stmt.setString(35, entidadeVelha.getFl_field_33());
            stmt.setString(36, entidadeVelha.getFl_field_34());
            stmt.setString(37, entidadeVelha.getFl_field_35());
            stmt.setString(38, entidadeVelha.getFl_field_36());
            stmt.setString(39, entidadeVelha.getFl_field_37());
            stmt.setString(40, entidadeVelha.getFl_field_38());
            stmt.setString(41, entidadeVelha.getFl_field_39());
            stmt.setString(42, entidadeVelha.getFl_field_40());
            // The new-row block starts at slot 43 with the new PESSOA. Every new-row slot sits
            // exactly 41 places after its old-row partner.
            stmt.setBigDecimal(43,
                    entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa().longValue()) : null);
            // The new FL_FIELD_k goes to slot k+43, so FL_FIELD_01 is at 44 and FL_FIELD_40 at 83.
            // These are the values the procedure may rewrite.
            stmt.setString(44, entidadeNova.getFl_field_01());
            stmt.setString(45, entidadeNova.getFl_field_02());
            stmt.setString(46, entidadeNova.getFl_field_03());
            stmt.setString(47, entidadeNova.getFl_field_04());
            stmt.setString(48, entidadeNova.getFl_field_05());
            stmt.setString(49, entidadeNova.getFl_field_06());
            stmt.setString(50, entidadeNova.getFl_field_07());
            stmt.setString(51, entidadeNova.getFl_field_08());
            stmt.setString(52, entidadeNova.getFl_field_09());
            stmt.setString(53, entidadeNova.getFl_field_10());
            stmt.setString(54, entidadeNova.getFl_field_11());
            stmt.setString(55, entidadeNova.getFl_field_12());
            stmt.setString(56, entidadeNova.getFl_field_13());
            stmt.setString(57, entidadeNova.getFl_field_14());
            stmt.setString(58, entidadeNova.getFl_field_15());
            stmt.setString(59, entidadeNova.getFl_field_16());
            stmt.setString(60, entidadeNova.getFl_field_17());
            stmt.setString(61, entidadeNova.getFl_field_18());
            stmt.setString(62, entidadeNova.getFl_field_19());
            stmt.setString(63, entidadeNova.getFl_field_20());
            stmt.setString(64, entidadeNova.getFl_field_21());
            stmt.setString(65, entidadeNova.getFl_field_22());
            stmt.setString(66, entidadeNova.getFl_field_23());
            stmt.setString(67, entidadeNova.getFl_field_24());
            stmt.setString(68, entidadeNova.getFl_field_25());
            stmt.setString(69, entidadeNova.getFl_field_26());
            stmt.setString(70, entidadeNova.getFl_field_27());
            stmt.setString(71, entidadeNova.getFl_field_28());
            stmt.setString(72, entidadeNova.getFl_field_29());
            stmt.setString(73, entidadeNova.getFl_field_30());
            stmt.setString(74, entidadeNova.getFl_field_31());
            stmt.setString(75, entidadeNova.getFl_field_32());
            stmt.setString(76, entidadeNova.getFl_field_33());
            stmt.setString(77, entidadeNova.getFl_field_34());
            stmt.setString(78, entidadeNova.getFl_field_35());
            stmt.setString(79, entidadeNova.getFl_field_36());
            stmt.setString(80, entidadeNova.getFl_field_37());
            stmt.setString(81, entidadeNova.getFl_field_38());
            stmt.setString(82, entidadeNova.getFl_field_39());
            stmt.setString(83, entidadeNova.getFl_field_40());
            // Slot 1 carries the error text out, as in the other hooks.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Only the new-row slots 43 to 83 are registered as outputs, which makes them in/out.
            // Slots 2 to 42 stay input only.
            stmt.registerOutParameter(43, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(44, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(45, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(46, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(47, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(48, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(49, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(50, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(51, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(52, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(53, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(54, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(55, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(56, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(57, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(58, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(59, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(60, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(61, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(62, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(63, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(64, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(65, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(66, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(67, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(68, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(69, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(70, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(71, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(72, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(73, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(74, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(75, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(76, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(77, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(78, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(79, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(80, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(81, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(82, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(83, java.sql.Types.VARCHAR);
            // After execute, only entidadeNova is updated from the outputs. entidadeVelha is
            // passed purely for the procedure to read and is never changed here.
            stmt.execute();
            erro = stmt.getString(1);
            // getLong returns 0 for an SQL NULL result, so a procedure that clears the new PESSOA
            // leaves 0 in entidadeNova.
            entidadeNova.setPessoa(stmt.getLong(43));
            entidadeNova.setFl_field_01(stmt.getString(44));
            entidadeNova.setFl_field_02(stmt.getString(45));
            entidadeNova.setFl_field_03(stmt.getString(46));
            entidadeNova.setFl_field_04(stmt.getString(47));
            entidadeNova.setFl_field_05(stmt.getString(48));
            entidadeNova.setFl_field_06(stmt.getString(49));
            entidadeNova.setFl_field_07(stmt.getString(50));
            entidadeNova.setFl_field_08(stmt.getString(51));
            entidadeNova.setFl_field_09(stmt.getString(52));
            entidadeNova.setFl_field_10(stmt.getString(53));
            entidadeNova.setFl_field_11(stmt.getString(54));
            entidadeNova.setFl_field_12(stmt.getString(55));
            entidadeNova.setFl_field_13(stmt.getString(56));
            entidadeNova.setFl_field_14(stmt.getString(57));
            entidadeNova.setFl_field_15(stmt.getString(58));
            entidadeNova.setFl_field_16(stmt.getString(59));
            entidadeNova.setFl_field_17(stmt.getString(60));
            entidadeNova.setFl_field_18(stmt.getString(61));
            entidadeNova.setFl_field_19(stmt.getString(62));
            entidadeNova.setFl_field_20(stmt.getString(63));
            entidadeNova.setFl_field_21(stmt.getString(64));
            entidadeNova.setFl_field_22(stmt.getString(65));
            entidadeNova.setFl_field_23(stmt.getString(66));
            entidadeNova.setFl_field_24(stmt.getString(67));
            entidadeNova.setFl_field_25(stmt.getString(68));
            entidadeNova.setFl_field_26(stmt.getString(69));
            entidadeNova.setFl_field_27(stmt.getString(70));
            entidadeNova.setFl_field_28(stmt.getString(71));
            entidadeNova.setFl_field_29(stmt.getString(72));
            entidadeNova.setFl_field_30(stmt.getString(73));
            entidadeNova.setFl_field_31(stmt.getString(74));
            entidadeNova.setFl_field_32(stmt.getString(75));
            entidadeNova.setFl_field_33(stmt.getString(76));
            entidadeNova.setFl_field_34(stmt.getString(77));
            entidadeNova.setFl_field_35(stmt.getString(78));
            entidadeNova.setFl_field_36(stmt.getString(79));
            entidadeNova.setFl_field_37(stmt.getString(80));
            entidadeNova.setFl_field_38(stmt.getString(81));
            entidadeNova.setFl_field_39(stmt.getString(82));
            entidadeNova.setFl_field_40(stmt.getString(83));
            // The error text is returned only after all 41 new-row values have been copied into
            // entidadeNova.
            return erro;
        } catch (SQLException e) {
            // Both branches rethrow the driver's message as a TechneApplicationException, whatever
            // the error code.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Executa o Evento de Processo 'PoU'
     */
    @Override
    protected String executePoU(Ly_fl_pessoa entidadeNova, Ly_fl_pessoa entidadeVelha) {
        // As in every hook, an absent procedure means an immediate null result and no database
        // call.
        if (existeEP("a_APoU_LY_FL_PESSOA") == false)
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APoU_LY_FL_PESSOA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // The slot layout matches executePrU: error text at 1, old row at 2 to 42, new row at
            // 43 to 83. Only slot 1 is registered as output below.
            stmt.setString(1, null);
            // The old PESSOA is bound at slot 2, and the new PESSOA follows at slot 43 in the same
            // BigDecimal-or-null form.
            stmt.setBigDecimal(2,
                    entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa().longValue()) : null);
            stmt.setString(3, entidadeVelha.getFl_field_01());
            stmt.setString(4, entidadeVelha.getFl_field_02());
            stmt.setString(5, entidadeVelha.getFl_field_03());
            stmt.setString(6, entidadeVelha.getFl_field_04());
            stmt.setString(7, entidadeVelha.getFl_field_05());
            stmt.setString(8, entidadeVelha.getFl_field_06());
            stmt.setString(9, entidadeVelha.getFl_field_07());
            stmt.setString(10, entidadeVelha.getFl_field_08());
            stmt.setString(11, entidadeVelha.getFl_field_09());
            stmt.setString(12, entidadeVelha.getFl_field_10());
            stmt.setString(13, entidadeVelha.getFl_field_11());
            stmt.setString(14, entidadeVelha.getFl_field_12());
            stmt.setString(15, entidadeVelha.getFl_field_13());
            stmt.setString(16, entidadeVelha.getFl_field_14());
            stmt.setString(17, entidadeVelha.getFl_field_15());
            stmt.setString(18, entidadeVelha.getFl_field_16());
            stmt.setString(19, entidadeVelha.getFl_field_17());
            stmt.setString(20, entidadeVelha.getFl_field_18());
            stmt.setString(21, entidadeVelha.getFl_field_19());
            stmt.setString(22, entidadeVelha.getFl_field_20());
            stmt.setString(23, entidadeVelha.getFl_field_21());
            stmt.setString(24, entidadeVelha.getFl_field_22());
            stmt.setString(25, entidadeVelha.getFl_field_23());
            stmt.setString(26, entidadeVelha.getFl_field_24());
            stmt.setString(27, entidadeVelha.getFl_field_25());
            stmt.setString(28, entidadeVelha.getFl_field_26());
            stmt.setString(29, entidadeVelha.getFl_field_27());
            stmt.setString(30, entidadeVelha.getFl_field_28());
            stmt.setString(31, entidadeVelha.getFl_field_29());
            stmt.setString(32, entidadeVelha.getFl_field_30());
            stmt.setString(33, entidadeVelha.getFl_field_31());
            stmt.setString(34, entidadeVelha.getFl_field_32());
            stmt.setString(35, entidadeVelha.getFl_field_33());
            stmt.setString(36, entidadeVelha.getFl_field_34());
            stmt.setString(37, entidadeVelha.getFl_field_35());
            stmt.setString(38, entidadeVelha.getFl_field_36());
            stmt.setString(39, entidadeVelha.getFl_field_37());
            stmt.setString(40, entidadeVelha.getFl_field_38());
            stmt.setString(41, entidadeVelha.getFl_field_39());
            stmt.setString(42, entidadeVelha.getFl_field_40());
            // Slot 43 starts the new-row values. Here they are input only, because no slot past 1
            // is registered as output.
            stmt.setBigDecimal(43,
                    entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa().longValue()) : null);
            stmt.setString(44, entidadeNova.getFl_field_01());
            stmt.setString(45, entidadeNova.getFl_field_02());
            stmt.setString(46, entidadeNova.getFl_field_03());
            stmt.setString(47, entidadeNova.getFl_field_04());
            stmt.setString(48, entidadeNova.getFl_field_05());
            stmt.setString(49, entidadeNova.getFl_field_06());
            stmt.setString(50, entidadeNova.getFl_field_07());
            stmt.setString(51, entidadeNova.getFl_field_08());
            stmt.setString(52, entidadeNova.getFl_field_09());
            stmt.setString(53, entidadeNova.getFl_field_10());
            stmt.setString(54, entidadeNova.getFl_field_11());
            stmt.setString(55, entidadeNova.getFl_field_12());
            stmt.setString(56, entidadeNova.getFl_field_13());
            stmt.setString(57, entidadeNova.getFl_field_14());
            stmt.setString(58, entidadeNova.getFl_field_15());
            stmt.setString(59, entidadeNova.getFl_field_16());
            stmt.setString(60, entidadeNova.getFl_field_17());
            stmt.setString(61, entidadeNova.getFl_field_18());
            stmt.setString(62, entidadeNova.getFl_field_19());
            stmt.setString(63, entidadeNova.getFl_field_20());
            stmt.setString(64, entidadeNova.getFl_field_21());
            stmt.setString(65, entidadeNova.getFl_field_22());
            stmt.setString(66, entidadeNova.getFl_field_23());
            stmt.setString(67, entidadeNova.getFl_field_24());
            stmt.setString(68, entidadeNova.getFl_field_25());
            stmt.setString(69, entidadeNova.getFl_field_26());
            stmt.setString(70, entidadeNova.getFl_field_27());
            stmt.setString(71, entidadeNova.getFl_field_28());
            stmt.setString(72, entidadeNova.getFl_field_29());
            stmt.setString(73, entidadeNova.getFl_field_30());
            stmt.setString(74, entidadeNova.getFl_field_31());
            stmt.setString(75, entidadeNova.getFl_field_32());
            stmt.setString(76, entidadeNova.getFl_field_33());
            stmt.setString(77, entidadeNova.getFl_field_34());
            stmt.setString(78, entidadeNova.getFl_field_35());
            stmt.setString(79, entidadeNova.getFl_field_36());
            stmt.setString(80, entidadeNova.getFl_field_37());
            stmt.setString(81, entidadeNova.getFl_field_38());
            stmt.setString(82, entidadeNova.getFl_field_39());
            stmt.setString(83, entidadeNova.getFl_field_40());
            // Slot 1 is the only output, so neither entity is changed by this hook.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The result is the procedure's error text from slot 1, which may be null.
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
     * Executa o Evento de Processo 'PrD'
     */
    @Override
    protected String executePrD(Ly_fl_pessoa entidade) {
        // Deletes use the single-entity 42-slot layout, like the insert hooks. A missing procedure
        // means the hook returns null.
        if (existeEP("a_APrD_LY_FL_PESSOA") == false)
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APrD_LY_FL_PESSOA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Slot 1 is bound to null and receives the error text. Slots 2 to 42 carry PESSOA and
            // FL_FIELD_01 to FL_FIELD_40, with FL_FIELD_k at slot k+2.
            stmt.setString(1, null);
            // PESSOA is bound as a BigDecimal built from its long value, or as SQL NULL when the
            // entity has none.
            stmt.setBigDecimal(2, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null);
            stmt.setString(3, entidade.getFl_field_01());
            stmt.setString(4, entidade.getFl_field_02());
            stmt.setString(5, entidade.getFl_field_03());
            stmt.setString(6, entidade.getFl_field_04());
            stmt.setString(7, entidade.getFl_field_05());
            stmt.setString(8, entidade.getFl_field_06());
            stmt.setString(9, entidade.getFl_field_07());
            stmt.setString(10, entidade.getFl_field_08());
            stmt.setString(11, entidade.getFl_field_09());
            stmt.setString(12, entidade.getFl_field_10());
            stmt.setString(13, entidade.getFl_field_11());
            stmt.setString(14, entidade.getFl_field_12());
            stmt.setString(15, entidade.getFl_field_13());
            stmt.setString(16, entidade.getFl_field_14());
            stmt.setString(17, entidade.getFl_field_15());
            stmt.setString(18, entidade.getFl_field_16());
            stmt.setString(19, entidade.getFl_field_17());
            stmt.setString(20, entidade.getFl_field_18());
            stmt.setString(21, entidade.getFl_field_19());
            stmt.setString(22, entidade.getFl_field_20());
            stmt.setString(23, entidade.getFl_field_21());
            stmt.setString(24, entidade.getFl_field_22());
            stmt.setString(25, entidade.getFl_field_23());
            stmt.setString(26, entidade.getFl_field_24());
            stmt.setString(27, entidade.getFl_field_25());
            stmt.setString(28, entidade.getFl_field_26());
            stmt.setString(29, entidade.getFl_field_27());
            stmt.setString(30, entidade.getFl_field_28());
            stmt.setString(31, entidade.getFl_field_29());
            stmt.setString(32, entidade.getFl_field_30());
            stmt.setString(33, entidade.getFl_field_31());
            stmt.setString(34, entidade.getFl_field_32());
            stmt.setString(35, entidade.getFl_field_33());
            stmt.setString(36, entidade.getFl_field_34());
            stmt.setString(37, entidade.getFl_field_35());
            stmt.setString(38, entidade.getFl_field_36());
            stmt.setString(39, entidade.getFl_field_37());
            stmt.setString(40, entidade.getFl_field_38());
            stmt.setString(41, entidade.getFl_field_39());
            stmt.setString(42, entidade.getFl_field_40());
            // All 42 slots are registered as outputs, so every column is in/out, and the
            // procedure's values are written back into the entity below.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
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
            stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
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
            stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(37, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(38, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(40, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(41, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(42, java.sql.Types.VARCHAR);
            // After execute the entity passed in is overwritten in place with the procedure's
            // outputs, before the error text is returned.
            stmt.execute();
            erro = stmt.getString(1);
            // getLong maps an SQL NULL result to 0, so the entity's PESSOA becomes 0 if the
            // procedure clears it.
            entidade.setPessoa(stmt.getLong(2));
            entidade.setFl_field_01(stmt.getString(3));
            entidade.setFl_field_02(stmt.getString(4));
            entidade.setFl_field_03(stmt.getString(5));
            entidade.setFl_field_04(stmt.getString(6));
            entidade.setFl_field_05(stmt.getString(7));
            entidade.setFl_field_06(stmt.getString(8));
            entidade.setFl_field_07(stmt.getString(9));
            entidade.setFl_field_08(stmt.getString(10));
            entidade.setFl_field_09(stmt.getString(11));
            entidade.setFl_field_10(stmt.getString(12));
            entidade.setFl_field_11(stmt.getString(13));
            entidade.setFl_field_12(stmt.getString(14));
            entidade.setFl_field_13(stmt.getString(15));
            entidade.setFl_field_14(stmt.getString(16));
            entidade.setFl_field_15(stmt.getString(17));
            entidade.setFl_field_16(stmt.getString(18));
            entidade.setFl_field_17(stmt.getString(19));
            entidade.setFl_field_18(stmt.getString(20));
            entidade.setFl_field_19(stmt.getString(21));
            entidade.setFl_field_20(stmt.getString(22));
            entidade.setFl_field_21(stmt.getString(23));
            entidade.setFl_field_22(stmt.getString(24));
            entidade.setFl_field_23(stmt.getString(25));
            entidade.setFl_field_24(stmt.getString(26));
            entidade.setFl_field_25(stmt.getString(27));
            entidade.setFl_field_26(stmt.getString(28));
            entidade.setFl_field_27(stmt.getString(29));
            entidade.setFl_field_28(stmt.getString(30));
            entidade.setFl_field_29(stmt.getString(31));
            entidade.setFl_field_30(stmt.getString(32));
            entidade.setFl_field_31(stmt.getString(33));
            entidade.setFl_field_32(stmt.getString(34));
            entidade.setFl_field_33(stmt.getString(35));
            entidade.setFl_field_34(stmt.getString(36));
            entidade.setFl_field_35(stmt.getString(37));
            entidade.setFl_field_36(stmt.getString(38));
            entidade.setFl_field_37(stmt.getString(39));
            entidade.setFl_field_38(stmt.getString(40));
            entidade.setFl_field_39(stmt.getString(41));
            entidade.setFl_field_40(stmt.getString(42));
            // The error text is returned after all 41 column values have been copied back into the
            // entity.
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
     * Executa o Evento de Processo 'PoD'
     */
    @Override
    protected String executePoD(Ly_fl_pessoa entidade) {
        // The delete hook with no read-back: same 42-slot layout as executePrD, and null when the
        // procedure is absent.
        if (existeEP("a_APoD_LY_FL_PESSOA") == false)
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APoD_LY_FL_PESSOA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Slot 1 is bound to null for the error text. PESSOA and the forty FL_FIELD values
            // follow at slots 2 to 42 as inputs only.
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null);
            stmt.setString(3, entidade.getFl_field_01());
            stmt.setString(4, entidade.getFl_field_02());
            stmt.setString(5, entidade.getFl_field_03());
            stmt.setString(6, entidade.getFl_field_04());
            stmt.setString(7, entidade.getFl_field_05());
            stmt.setString(8, entidade.getFl_field_06());
            stmt.setString(9, entidade.getFl_field_07());
            stmt.setString(10, entidade.getFl_field_08());
            stmt.setString(11, entidade.getFl_field_09());
            stmt.setString(12, entidade.getFl_field_10());
            stmt.setString(13, entidade.getFl_field_11());
            stmt.setString(14, entidade.getFl_field_12());
            stmt.setString(15, entidade.getFl_field_13());
            stmt.setString(16, entidade.getFl_field_14());
            stmt.setString(17, entidade.getFl_field_15());
            stmt.setString(18, entidade.getFl_field_16());
            stmt.setString(19, entidade.getFl_field_17());
            stmt.setString(20, entidade.getFl_field_18());
            stmt.setString(21, entidade.getFl_field_19());
            stmt.setString(22, entidade.getFl_field_20());
            stmt.setString(23, entidade.getFl_field_21());
            stmt.setString(24, entidade.getFl_field_22());
            stmt.setString(25, entidade.getFl_field_23());
            stmt.setString(26, entidade.getFl_field_24());
            stmt.setString(27, entidade.getFl_field_25());
            stmt.setString(28, entidade.getFl_field_26());
            stmt.setString(29, entidade.getFl_field_27());
            stmt.setString(30, entidade.getFl_field_28());
            stmt.setString(31, entidade.getFl_field_29());
            stmt.setString(32, entidade.getFl_field_30());
            stmt.setString(33, entidade.getFl_field_31());
            stmt.setString(34, entidade.getFl_field_32());
            stmt.setString(35, entidade.getFl_field_33());
            stmt.setString(36, entidade.getFl_field_34());
            stmt.setString(37, entidade.getFl_field_35());
            stmt.setString(38, entidade.getFl_field_36());
            stmt.setString(39, entidade.getFl_field_37());
            stmt.setString(40, entidade.getFl_field_38());
            stmt.setString(41, entidade.getFl_field_39());
            stmt.setString(42, entidade.getFl_field_40());

            // Only slot 1 is registered as output, so the entity is not updated from the call.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The procedure's slot-1 text is returned as the hook result and may be null.
            return erro;
        } catch (SQLException e) {
            // As in the other five hooks, both branches rethrow only the driver's message text
            // inside a TechneApplicationException.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }
}
