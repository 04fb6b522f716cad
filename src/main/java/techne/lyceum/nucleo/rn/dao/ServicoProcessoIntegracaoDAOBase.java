/*
 * Binds the LY_PROCESSO_INTEGRACAO table to the ServicoDAO framework. It describes the table's 22
 * columns, turns message keys into text, checks entities before they are written, and calls
 * optional stored procedures. validarCampos and validarPrimaryKey throw LyceumException on the
 * first rule broken, taking the text from getErrorMessage. Each execute method first asks existeEP
 * whether its procedure exists and returns null if it does not. Otherwise it binds a leading
 * message slot followed by the entity columns, and returns what the procedure left in that slot.
 * executePrI, executePrU and executePrD also copy the procedure's out values back onto an entity;
 * the other three read only the message.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_processo_integracao;

public abstract class ServicoProcessoIntegracaoDAOBase extends ServicoDAO<Ly_processo_integracao> {

    /**
     * Plain table name; the six procedure names below end with the same text but repeat it as
     * literals rather than calling getTabela.
     */
    public String getTabela() {
        return "LY_PROCESSO_INTEGRACAO";
    }

    /**
     * Builds a fresh list on every call, one DataMap per column with the keys nomeColuna,
     * tipoColuna and tamanhoColuna, so a caller that edits the result does not affect later calls.
     * The widths declared here are repeated as literal limits in validarTamanhoCampos rather than
     * read from this list.
     */
    public List<DataMap> getDefinicaoColunas() {
        // Definindo colunas
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        // The width 15 for id_processo and the 15-character limit in validarTamanhoCampos are
        // separate literals, so a change to the column width needs both places updated.
        DataMap id_processo = new DataMap();
        id_processo.put("nomeColuna", "ID_PROCESSO");
        id_processo.put("tipoColuna", "T_NUMERO_GRANDE");
        id_processo.put("tamanhoColuna", 15);
        listaColunas.add(id_processo);
        DataMap tipo = new DataMap();
        tipo.put("nomeColuna", "TIPO");
        tipo.put("tipoColuna", "T_CODIGO");
        tipo.put("tamanhoColuna", 20);
        listaColunas.add(tipo);
        // The date columns declare size 23, but no length check applies to them. They reach the
        // procedures through setTimestamp.
        DataMap data_inicio = new DataMap();
        data_inicio.put("nomeColuna", "DATA_INICIO");
        data_inicio.put("tipoColuna", "T_DATA");
        data_inicio.put("tamanhoColuna", 23);
        listaColunas.add(data_inicio);
        DataMap data_termino = new DataMap();
        data_termino.put("nomeColuna", "DATA_TERMINO");
        data_termino.put("tipoColuna", "T_DATA");
        data_termino.put("tamanhoColuna", 23);
        listaColunas.add(data_termino);
        // The width 1 for sucesso matches the one-character check in validarTamanhoCampos and the
        // CHAR registration of its out slot in the procedure calls; a two-character value fails
        // validation.
        DataMap sucesso = new DataMap();
        sucesso.put("nomeColuna", "SUCESSO");
        sucesso.put("tipoColuna", "T_SIMNAO");
        sucesso.put("tamanhoColuna", 1);
        listaColunas.add(sucesso);
        // 7000 here is the same number validarTamanhoCampos uses for msg_erro, so a 7001-character
        // message is rejected by that check.
        DataMap msg_erro = new DataMap();
        msg_erro.put("nomeColuna", "MSG_ERRO");
        msg_erro.put("tipoColuna", "T_ALFA7000");
        msg_erro.put("tamanhoColuna", 7000);
        listaColunas.add(msg_erro);
        // Integer.MAX_VALUE is the declared width of the binary column. validarTamanhoCampos
        // applies no length check to it, and it reaches the procedures through setBytes with a
        // LONGVARBINARY out registration.
        DataMap arquivo_saida = new DataMap();
        arquivo_saida.put("nomeColuna", "ARQUIVO_SAIDA");
        arquivo_saida.put("tipoColuna", "T_IMAGEM");
        arquivo_saida.put("tamanhoColuna", Integer.MAX_VALUE);
        listaColunas.add(arquivo_saida);
        // The five chave columns and the ten info columns that follow all share type
        // T_ALFAEXTRALARGE and width 2000, the same limit validarTamanhoCampos applies to each of
        // them.
        DataMap chave_01 = new DataMap();
        chave_01.put("nomeColuna", "CHAVE_01");
        chave_01.put("tipoColuna", "T_ALFAEXTRALARGE");
        chave_01.put("tamanhoColuna", 2000);
        listaColunas.add(chave_01);
        DataMap chave_02 = new DataMap();
        chave_02.put("nomeColuna", "CHAVE_02");
        chave_02.put("tipoColuna", "T_ALFAEXTRALARGE");
        chave_02.put("tamanhoColuna", 2000);
        listaColunas.add(chave_02);
        DataMap chave_03 = new DataMap();
        chave_03.put("nomeColuna", "CHAVE_03");
        chave_03.put("tipoColuna", "T_ALFAEXTRALARGE");
        chave_03.put("tamanhoColuna", 2000);
        listaColunas.add(chave_03);
        DataMap chave_04 = new DataMap();
        chave_04.put("nomeColuna", "CHAVE_04");
        chave_04.put("tipoColuna", "T_ALFAEXTRALARGE");
        chave_04.put("tamanhoColuna", 2000);
        listaColunas.add(chave_04);
        DataMap chave_05 = new DataMap();
        chave_05.put("nomeColuna", "CHAVE_05");
        chave_05.put("tipoColuna", "T_ALFAEXTRALARGE");
        chave_05.put("tamanhoColuna", 2000);
        listaColunas.add(chave_05);
        DataMap info_01 = new DataMap();
        info_01.put("nomeColuna", "INFO_01");
        info_01.put("tipoColuna", "T_ALFAEXTRALARGE");
        info_01.put("tamanhoColuna", 2000);
        listaColunas.add(info_01);
        DataMap info_02 = new DataMap();
        info_02.put("nomeColuna", "INFO_02");
        info_02.put("tipoColuna", "T_ALFAEXTRALARGE");
        info_02.put("tamanhoColuna", 2000);
        listaColunas.add(info_02);
        DataMap info_03 = new DataMap();
        info_03.put("nomeColuna", "INFO_03");
        info_03.put("tipoColuna", "T_ALFAEXTRALARGE");
        info_03.put("tamanhoColuna", 2000);
        listaColunas.add(info_03);
        DataMap info_04 = new DataMap();
        info_04.put("nomeColuna", "INFO_04");
        info_04.put("tipoColuna", "T_ALFAEXTRALARGE");
        info_04.put("tamanhoColuna", 2000);
        listaColunas.add(info_04);
        DataMap info_05 = new DataMap();
        info_05.put("nomeColuna", "INFO_05");
        info_05.put("tipoColuna", "T_ALFAEXTRALARGE");
        info_05.put("tamanhoColuna", 2000);
        listaColunas.add(info_05);
        DataMap info_06 = new DataMap();
        info_06.put("nomeColuna", "INFO_06");
        info_06.put("tipoColuna", "T_ALFAEXTRALARGE");
        info_06.put("tamanhoColuna", 2000);
        listaColunas.add(info_06);
        DataMap info_07 = new DataMap();
        info_07.put("nomeColuna", "INFO_07");
        info_07.put("tipoColuna", "T_ALFAEXTRALARGE");
        info_07.put("tamanhoColuna", 2000);
        listaColunas.add(info_07);
        DataMap info_08 = new DataMap();
        info_08.put("nomeColuna", "INFO_08");
        info_08.put("tipoColuna", "T_ALFAEXTRALARGE");
        info_08.put("tamanhoColuna", 2000);
        listaColunas.add(info_08);
        DataMap info_09 = new DataMap();
        info_09.put("nomeColuna", "INFO_09");
        info_09.put("tipoColuna", "T_ALFAEXTRALARGE");
        info_09.put("tamanhoColuna", 2000);
        listaColunas.add(info_09);
        DataMap info_10 = new DataMap();
        info_10.put("nomeColuna", "INFO_10");
        info_10.put("tipoColuna", "T_ALFAEXTRALARGE");
        info_10.put("tamanhoColuna", 2000);
        listaColunas.add(info_10);
        return listaColunas;
    }

    /**
     * Turns a message key into text. For each key it recognises, it asks MensagemLyceum for a
     * translation and uses it when the result differs from the key; otherwise it uses a built-in
     * Portuguese sentence. A key not listed is returned unchanged, and a null key throws
     * NullPointerException at the first equals call. Example: for the tipo.nao.informado key, if
     * MensagemLyceum.get echoes the key back, the method returns "Campo tipo não informado.".
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_processo_integracao.cadastro.campo.id_processo.nao.informado")) {
            // A result equal to the key is treated as "no catalogue entry". On a hit
            // MensagemLyceum.get runs twice, once for the test and once for the return value.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo id_processo não informado.";
        }
        // Every block below has the same shape. Keys are compared in sequence and the first match
        // returns, so the order changes only how many comparisons a key costs, not the result.
        if (chave.equals("lyceum.ly_processo_integracao.cadastro.tamanho.campo.id_processo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo id_processo não permitido.";
        }
        // Only id_processo, tipo and data_inicio have "não informado" keys, which are the three
        // fields validarNull requires.
        if (chave.equals("lyceum.ly_processo_integracao.cadastro.campo.tipo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo tipo não informado.";
        }
        if (chave.equals("lyceum.ly_processo_integracao.cadastro.tamanho.campo.tipo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo tipo não permitido.";
        }
        // data_inicio has a required-field key but no size key, because validarTamanhoCampos does
        // not measure dates.
        if (chave.equals("lyceum.ly_processo_integracao.cadastro.campo.data_inicio.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo data_inicio não informado.";
        }
        // From here on the keys are size limits, one per measured column, raised by
        // validarTamanhoCampos with the column named in the key.
        if (chave.equals("lyceum.ly_processo_integracao.cadastro.tamanho.campo.sucesso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo sucesso não permitido.";
        }
        if (chave.equals("lyceum.ly_processo_integracao.cadastro.tamanho.campo.msg_erro.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo msg_erro não permitido.";
        }
        if (chave.equals("lyceum.ly_processo_integracao.cadastro.tamanho.campo.arquivo_saida.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo arquivo_saida não permitido.";
        }
        if (chave.equals("lyceum.ly_processo_integracao.cadastro.tamanho.campo.chave_01.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo chave_01 não permitido.";
        }
        if (chave.equals("lyceum.ly_processo_integracao.cadastro.tamanho.campo.chave_02.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo chave_02 não permitido.";
        }
        if (chave.equals("lyceum.ly_processo_integracao.cadastro.tamanho.campo.chave_03.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo chave_03 não permitido.";
        }
        if (chave.equals("lyceum.ly_processo_integracao.cadastro.tamanho.campo.chave_04.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo chave_04 não permitido.";
        }
        if (chave.equals("lyceum.ly_processo_integracao.cadastro.tamanho.campo.chave_05.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo chave_05 não permitido.";
        }
        if (chave.equals("lyceum.ly_processo_integracao.cadastro.tamanho.campo.info_01.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo info_01 não permitido.";
        }
        if (chave.equals("lyceum.ly_processo_integracao.cadastro.tamanho.campo.info_02.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo info_02 não permitido.";
        }
        if (chave.equals("lyceum.ly_processo_integracao.cadastro.tamanho.campo.info_03.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo info_03 não permitido.";
        }
        if (chave.equals("lyceum.ly_processo_integracao.cadastro.tamanho.campo.info_04.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo info_04 não permitido.";
        }
        if (chave.equals("lyceum.ly_processo_integracao.cadastro.tamanho.campo.info_05.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo info_05 não permitido.";
        }
        if (chave.equals("lyceum.ly_processo_integracao.cadastro.tamanho.campo.info_06.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo info_06 não permitido.";
        }
        if (chave.equals("lyceum.ly_processo_integracao.cadastro.tamanho.campo.info_07.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo info_07 não permitido.";
        }
        if (chave.equals("lyceum.ly_processo_integracao.cadastro.tamanho.campo.info_08.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo info_08 não permitido.";
        }
        if (chave.equals("lyceum.ly_processo_integracao.cadastro.tamanho.campo.info_09.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo info_09 não permitido.";
        }
        if (chave.equals("lyceum.ly_processo_integracao.cadastro.tamanho.campo.info_10.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo info_10 não permitido.";
        }
        // The nao.cadastrado text is what validarPrimaryKey throws for both the delete and the
        // update lookup.
        if (chave.equals("lyceum.ly_processo_integracao.cadastro.processointegracao.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "ProcessoIntegracao não cadastrado.";
        }
        if (chave.equals("lyceum.ly_processo_integracao.cadastro.processointegracao.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "ProcessoIntegracao já cadastrado.";
        }
        // Fallback for any key not matched above: the key itself becomes the message, so an
        // unknown key appears verbatim in the exception text instead of raising an error here.
        return chave;
    }

    /**
     * Checks the required fields in the order id_processo, tipo, data_inicio and throws
     * LyceumException on the first one Validacoes.ehNullOuVazio flags. An entity lacking both tipo
     * and data_inicio therefore reports only tipo. When validaIdentity is false the id is not
     * required; validarCampos passes false only for an insert.
     */
    protected void validarNull(Ly_processo_integracao entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getId_processo()) && validaIdentity) {
            throw new LyceumException(getErrorMessage("lyceum.ly_processo_integracao.cadastro.campo.id_processo.nao.informado"));
        }
        // tipo and data_inicio are required on every operation that reaches this method, including
        // the old entity of a delete.
        if (Validacoes.ehNullOuVazio(entidade.getTipo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_processo_integracao.cadastro.campo.tipo.nao.informado"));
        }
        // Among the dates only data_inicio is required; data_termino, sucesso and every text and
        // binary column may be null.
        if (Validacoes.ehNullOuVazio(entidade.getData_inicio())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_processo_integracao.cadastro.campo.data_inicio.nao.informado"));
        }
    }

    /**
     * Compares each field's length with the literal limit for its column and throws on the first
     * one that exceeds it. Null fields are skipped, so they never fail here even when validarNull
     * requires them. data_inicio, data_termino and arquivo_saida are not measured.
     */
    protected void validarTamanhoCampos(Ly_processo_integracao entidade) {
        // id_processo is measured by the length of its toString text, so for a whole-number id a
        // minus sign counts. 999999999999999 (15 characters) passes, 1000000000000000 (16) fails,
        // and -100000000000000 (16 characters with the sign) also fails.
        if (entidade.getId_processo() != null && entidade.getId_processo().toString().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_processo_integracao.cadastro.tamanho.campo.id_processo.nao.permitido"));
        }
        // tipo may hold up to 20 characters: a 20-character code passes and 21 fails.
        if (entidade.getTipo() != null && entidade.getTipo().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_processo_integracao.cadastro.tamanho.campo.tipo.nao.permitido"));
        }
        // sucesso allows at most one character; an empty string passes this check.
        if (entidade.getSucesso() != null && entidade.getSucesso().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_processo_integracao.cadastro.tamanho.campo.sucesso.nao.permitido"));
        }
        // msg_erro is capped at 7000 characters as counted by String.length, the same number
        // declared for the column.
        if (entidade.getMsg_erro() != null && entidade.getMsg_erro().length() > 7000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_processo_integracao.cadastro.tamanho.campo.msg_erro.nao.permitido"));
        }
        // Each chave and info field is capped at 2000 characters. A 2001-character chave_01 stops
        // validation here, before any later field is examined.
        if (entidade.getChave_01() != null && entidade.getChave_01().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_processo_integracao.cadastro.tamanho.campo.chave_01.nao.permitido"));
        }
        if (entidade.getChave_02() != null && entidade.getChave_02().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_processo_integracao.cadastro.tamanho.campo.chave_02.nao.permitido"));
        }
        if (entidade.getChave_03() != null && entidade.getChave_03().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_processo_integracao.cadastro.tamanho.campo.chave_03.nao.permitido"));
        }
        if (entidade.getChave_04() != null && entidade.getChave_04().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_processo_integracao.cadastro.tamanho.campo.chave_04.nao.permitido"));
        }
        if (entidade.getChave_05() != null && entidade.getChave_05().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_processo_integracao.cadastro.tamanho.campo.chave_05.nao.permitido"));
        }
        if (entidade.getInfo_01() != null && entidade.getInfo_01().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_processo_integracao.cadastro.tamanho.campo.info_01.nao.permitido"));
        }
        if (entidade.getInfo_02() != null && entidade.getInfo_02().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_processo_integracao.cadastro.tamanho.campo.info_02.nao.permitido"));
        }
        if (entidade.getInfo_03() != null && entidade.getInfo_03().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_processo_integracao.cadastro.tamanho.campo.info_03.nao.permitido"));
        }
        if (entidade.getInfo_04() != null && entidade.getInfo_04().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_processo_integracao.cadastro.tamanho.campo.info_04.nao.permitido"));
        }
        if (entidade.getInfo_05() != null && entidade.getInfo_05().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_processo_integracao.cadastro.tamanho.campo.info_05.nao.permitido"));
        }
        if (entidade.getInfo_06() != null && entidade.getInfo_06().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_processo_integracao.cadastro.tamanho.campo.info_06.nao.permitido"));
        }
        if (entidade.getInfo_07() != null && entidade.getInfo_07().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_processo_integracao.cadastro.tamanho.campo.info_07.nao.permitido"));
        }
        if (entidade.getInfo_08() != null && entidade.getInfo_08().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_processo_integracao.cadastro.tamanho.campo.info_08.nao.permitido"));
        }
        if (entidade.getInfo_09() != null && entidade.getInfo_09().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_processo_integracao.cadastro.tamanho.campo.info_09.nao.permitido"));
        }
        if (entidade.getInfo_10() != null && entidade.getInfo_10().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_processo_integracao.cadastro.tamanho.campo.info_10.nao.permitido"));
        }
    }

    /**
     * Picks which entity to check from the operation. An insert checks the new entity with the id
     * optional, a delete checks the old entity with the id required, and an update checks both
     * with the id required. Any other OperacaoDAO value performs no checks. On each side
     * validarNull runs before validarTamanhoCampos, so a missing field is reported ahead of an
     * overlong one.
     */
    @Override
    protected void validarCampos(Ly_processo_integracao entidadeVelha, Ly_processo_integracao entidadeNova, final OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            // On insert entidadeVelha is never read.
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // On delete only entidadeVelha is read; entidadeNova is ignored.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // The new entity is checked before the old one, so when both are invalid the exception
            // comes from the new entity's first failure.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Uses getRepositorio().existePK to confirm that the record exists. On delete the old entity's
     * key must be non-null and found. On update the new entity's key is looked up only when it is
     * non-null. Inserts and any other operation pass through this method without a lookup, and
     * each failure throws LyceumException with the nao.cadastrado text.
     */
    @Override
    protected void validarPrimaryKey(Ly_processo_integracao entidadeVelha, Ly_processo_integracao entidadeNova, final OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // The null test comes first, so existePK is never called with a null key; a null key
            // fails the same way as a key that is not found.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_processo_integracao.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_processo_integracao.cadastro.processointegracao.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // validação para nova entidade
            if(entidadeNova.getPK() != null) {
                // An update whose new key is null passes without any lookup, and the old entity's
                // key is not looked up on update at all.
                if(!getRepositorio().existePK(entidadeNova.getPK(), Ly_processo_integracao.class)) {
                    throw new LyceumException(getErrorMessage("lyceum.ly_processo_integracao.cadastro.processointegracao.nao.cadastrado"));
                }
            }
        }
    }

    /**
     * Calls a_APrI_LY_PROCESSO_INTEGRACAO with the message slot and all 22 columns of one entity,
     * each bound as an input and also registered as an output. Every out value is then copied back
     * onto the entity, so the procedure can rewrite any field. Returns null when the procedure is
     * absent; otherwise returns whatever the procedure left in parameter 1, which may itself be
     * null.
     */
    @Override
    @SuppressWarnings("resource")
    protected String executePrI(Ly_processo_integracao entidade) {
        // verifica se a procedure existe
        if (!existeEP("a_APrI_LY_PROCESSO_INTEGRACAO")) {
            return null;
        }
        // The connection is taken from the repository and is not closed in this method;
        // try-with-resources closes only the statement.
        Connection conn = getRepositorio().getConnection();
        // The empty string is never returned: every path that reaches the return first overwrites
        // erro from parameter 1, and every other path throws.
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PROCESSO_INTEGRACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // 23 placeholders are parameter 1 for messages plus the 22 columns in the order of
            // getDefinicaoColunas.
            // Parameter 1 goes in as SQL NULL and is registered as an out parameter below, so it
            // works as an in/out slot for the procedure's message.
            stmt.setString(1, null); // Parametro de Mensagens de Negocio
            // A null id is sent as SQL NULL. Otherwise it is converted exactly to BigDecimal, so
            // 42 binds as NUMERIC 42, matching the NUMERIC out registration of the same slot.
            stmt.setBigDecimal(2, (entidade.getId_processo() != null ? new BigDecimal(entidade.getId_processo()) : null)); // Id_processo
            stmt.setString(3, entidade.getTipo()); // Tipo
            // The java.util date is rebuilt as java.sql.Timestamp from its epoch milliseconds.
            // setTimestamp sends it as an SQL TIMESTAMP, matching the registration of the out
            // parameter.
            stmt.setTimestamp(4, (entidade.getData_inicio() != null ? new java.sql.Timestamp(entidade.getData_inicio().getTime()) : null)); // Data_inicio
            stmt.setTimestamp(5, (entidade.getData_termino() != null ? new java.sql.Timestamp(entidade.getData_termino().getTime()) : null)); // Data_termino
            stmt.setString(6, entidade.getSucesso()); // Sucesso
            stmt.setString(7, entidade.getMsg_erro()); // Msg_erro
            // The binary column is passed through as given; its LONGVARBINARY registration below
            // lets the procedure return a replacement array.
            stmt.setBytes(8, entidade.getArquivo_saida()); // Arquivo_saida
            stmt.setString(9, entidade.getChave_01()); // Chave_01
            stmt.setString(10, entidade.getChave_02()); // Chave_02
            stmt.setString(11, entidade.getChave_03()); // Chave_03
            stmt.setString(12, entidade.getChave_04()); // Chave_04
            stmt.setString(13, entidade.getChave_05()); // Chave_05
            stmt.setString(14, entidade.getInfo_01()); // Info_01
            stmt.setString(15, entidade.getInfo_02()); // Info_02
            stmt.setString(16, entidade.getInfo_03()); // Info_03
            stmt.setString(17, entidade.getInfo_04()); // Info_04
            stmt.setString(18, entidade.getInfo_05()); // Info_05
            stmt.setString(19, entidade.getInfo_06()); // Info_06
            stmt.setString(20, entidade.getInfo_07()); // Info_07
            stmt.setString(21, entidade.getInfo_08()); // Info_08
            stmt.setString(22, entidade.getInfo_09()); // Info_09
            stmt.setString(23, entidade.getInfo_10()); // Info_10
            // Out registrations are all made after the inputs and before execute; without the
            // registration of slot 1, getString(1) could not read the procedure's message
            // afterwards.
            stmt.registerOutParameter(1, Types.VARCHAR); // Parametro de Mensagens de Negocio
            stmt.registerOutParameter(2, Types.NUMERIC); // Id_processo
            stmt.registerOutParameter(3, Types.VARCHAR); // Tipo
            stmt.registerOutParameter(4, Types.TIMESTAMP); // Data_inicio
            stmt.registerOutParameter(5, Types.TIMESTAMP); // Data_termino
            stmt.registerOutParameter(6, Types.CHAR); // Sucesso
            stmt.registerOutParameter(7, Types.VARCHAR); // Msg_erro
            stmt.registerOutParameter(8, Types.LONGVARBINARY); // Arquivo_saida
            stmt.registerOutParameter(9, Types.VARCHAR); // Chave_01
            stmt.registerOutParameter(10, Types.VARCHAR); // Chave_02
            stmt.registerOutParameter(11, Types.VARCHAR); // Chave_03
            stmt.registerOutParameter(12, Types.VARCHAR); // Chave_04
            stmt.registerOutParameter(13, Types.VARCHAR); // Chave_05
            stmt.registerOutParameter(14, Types.VARCHAR); // Info_01
            stmt.registerOutParameter(15, Types.VARCHAR); // Info_02
            stmt.registerOutParameter(16, Types.VARCHAR); // Info_03
            stmt.registerOutParameter(17, Types.VARCHAR); // Info_04
            stmt.registerOutParameter(18, Types.VARCHAR); // Info_05
            stmt.registerOutParameter(19, Types.VARCHAR); // Info_06
            stmt.registerOutParameter(20, Types.VARCHAR); // Info_07
            stmt.registerOutParameter(21, Types.VARCHAR); // Info_08
            stmt.registerOutParameter(22, Types.VARCHAR); // Info_09
            stmt.registerOutParameter(23, Types.VARCHAR); // Info_10
            // The out values are read only after execute returns, using the same slot numbers that
            // were used for binding.
            stmt.execute();
            // The message is read first and becomes the return value; the entity's fields are then
            // overwritten one by one.
            erro = stmt.getString(1);
            // getLong reads an SQL NULL as 0, so if the procedure returns NULL for the id, the
            // entity ends up with 0 rather than null.
            entidade.setId_processo(stmt.getLong(2));
            entidade.setTipo(stmt.getString(3));
            // The out value is registered as TIMESTAMP and read with getTimestamp, so the entity
            // receives a java.sql.Timestamp.
            entidade.setData_inicio(stmt.getTimestamp(4));
            entidade.setData_termino(stmt.getTimestamp(5));
            entidade.setSucesso(stmt.getString(6));
            entidade.setMsg_erro(stmt.getString(7));
            // A NULL binary out value sets arquivo_saida to null, replacing whatever array the
            // entity held before the call.
            entidade.setArquivo_saida(stmt.getBytes(8));
            entidade.setChave_01(stmt.getString(9));
            entidade.setChave_02(stmt.getString(10));
            entidade.setChave_03(stmt.getString(11));
            entidade.setChave_04(stmt.getString(12));
            entidade.setChave_05(stmt.getString(13));
            entidade.setInfo_01(stmt.getString(14));
            entidade.setInfo_02(stmt.getString(15));
            entidade.setInfo_03(stmt.getString(16));
            entidade.setInfo_04(stmt.getString(17));
            entidade.setInfo_05(stmt.getString(18));
            entidade.setInfo_06(stmt.getString(19));
            entidade.setInfo_07(stmt.getString(20));
            entidade.setInfo_08(stmt.getString(21));
            entidade.setInfo_09(stmt.getString(22));
            entidade.setInfo_10(stmt.getString(23));
        } catch (SQLException e) {
            // Both branches throw TechneApplicationException carrying only the driver message, so
            // callers see one exception type whatever the vendor error code; the SQLException is
            // not attached as a cause.
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
        // A null result can mean either that the procedure is absent (the early return) or that it
        // wrote no message.
        return erro;
    }

    /**
     * Binds the same 23 slots as executePrI but registers only parameter 1 as an out parameter.
     * The procedure can return a message but cannot change the entity, and no field is read back.
     */
    @Override
    @SuppressWarnings("resource")
    protected String executePoI(Ly_processo_integracao entidade) {
        // verifica se a procedure existe
        if (!existeEP("a_APoI_LY_PROCESSO_INTEGRACAO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // The procedure name differs from executePrI's only in its prefix; the parameter list is
        // identical.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PROCESSO_INTEGRACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null); // Parametro de Mensagens de Negocio
            stmt.setBigDecimal(2, (entidade.getId_processo() != null ? new BigDecimal(entidade.getId_processo()) : null)); // Id_processo
            stmt.setString(3, entidade.getTipo()); // Tipo
            stmt.setTimestamp(4, (entidade.getData_inicio() != null ? new java.sql.Timestamp(entidade.getData_inicio().getTime()) : null)); // Data_inicio
            stmt.setTimestamp(5, (entidade.getData_termino() != null ? new java.sql.Timestamp(entidade.getData_termino().getTime()) : null)); // Data_termino
            stmt.setString(6, entidade.getSucesso()); // Sucesso
            stmt.setString(7, entidade.getMsg_erro()); // Msg_erro
            stmt.setBytes(8, entidade.getArquivo_saida()); // Arquivo_saida
            stmt.setString(9, entidade.getChave_01()); // Chave_01
            stmt.setString(10, entidade.getChave_02()); // Chave_02
            stmt.setString(11, entidade.getChave_03()); // Chave_03
            stmt.setString(12, entidade.getChave_04()); // Chave_04
            stmt.setString(13, entidade.getChave_05()); // Chave_05
            stmt.setString(14, entidade.getInfo_01()); // Info_01
            stmt.setString(15, entidade.getInfo_02()); // Info_02
            stmt.setString(16, entidade.getInfo_03()); // Info_03
            stmt.setString(17, entidade.getInfo_04()); // Info_04
            stmt.setString(18, entidade.getInfo_05()); // Info_05
            stmt.setString(19, entidade.getInfo_06()); // Info_06
            stmt.setString(20, entidade.getInfo_07()); // Info_07
            stmt.setString(21, entidade.getInfo_08()); // Info_08
            stmt.setString(22, entidade.getInfo_09()); // Info_09
            stmt.setString(23, entidade.getInfo_10()); // Info_10
            // With only slot 1 registered, the 22 column values go in purely as inputs.
            stmt.registerOutParameter(1, Types.VARCHAR); // Parametro de Mensagens de Negocio
            stmt.execute();
            // The return value is whatever the procedure placed in slot 1, possibly null.
            erro = stmt.getString(1);
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }

    /**
     * Calls a_APrU_LY_PROCESSO_INTEGRACAO with 45 parameters. Slot 1 is the message, slots 2 to 23
     * carry entidadeVelha as inputs only, and slots 24 to 45 carry entidadeNova as inputs that are
     * also outputs. After the call only entidadeNova is rewritten, so the procedure can adjust the
     * new values but not the old ones. The method takes entidadeNova first, but the call binds
     * entidadeVelha first.
     */
    @Override
    @SuppressWarnings("resource")
    protected String executePrU(Ly_processo_integracao entidadeNova, Ly_processo_integracao entidadeVelha) {
        // verifica se a procedure existe
        if (!existeEP("a_APrU_LY_PROCESSO_INTEGRACAO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // 45 placeholders come from 1 message slot plus 22 old columns plus 22 new columns. The
        // new value of the column in slot n sits in slot n+22; for example tipo is slot 3 for the
        // old row and slot 25 for the new one.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PROCESSO_INTEGRACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null); // Parametro de Mensagens de Negocio
            // Slots 2 to 23 are never registered as out parameters, so the old entity's values
            // flow only into the procedure.
            stmt.setBigDecimal(2, (entidadeVelha.getId_processo() != null ? new BigDecimal(entidadeVelha.getId_processo()) : null)); // Id_processo
            stmt.setString(3, entidadeVelha.getTipo()); // Tipo
            stmt.setTimestamp(4, (entidadeVelha.getData_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getData_inicio().getTime()) : null)); // Data_inicio
            stmt.setTimestamp(5, (entidadeVelha.getData_termino() != null ? new java.sql.Timestamp(entidadeVelha.getData_termino().getTime()) : null)); // Data_termino
            stmt.setString(6, entidadeVelha.getSucesso()); // Sucesso
            stmt.setString(7, entidadeVelha.getMsg_erro()); // Msg_erro
            stmt.setBytes(8, entidadeVelha.getArquivo_saida()); // Arquivo_saida
            stmt.setString(9, entidadeVelha.getChave_01()); // Chave_01
            stmt.setString(10, entidadeVelha.getChave_02()); // Chave_02
            stmt.setString(11, entidadeVelha.getChave_03()); // Chave_03
            stmt.setString(12, entidadeVelha.getChave_04()); // Chave_04
            stmt.setString(13, entidadeVelha.getChave_05()); // Chave_05
            stmt.setString(14, entidadeVelha.getInfo_01()); // Info_01
            stmt.setString(15, entidadeVelha.getInfo_02()); // Info_02
            stmt.setString(16, entidadeVelha.getInfo_03()); // Info_03
            stmt.setString(17, entidadeVelha.getInfo_04()); // Info_04
            stmt.setString(18, entidadeVelha.getInfo_05()); // Info_05
            stmt.setString(19, entidadeVelha.getInfo_06()); // Info_06
            stmt.setString(20, entidadeVelha.getInfo_07()); // Info_07
            stmt.setString(21, entidadeVelha.getInfo_08()); // Info_08
            stmt.setString(22, entidadeVelha.getInfo_09()); // Info_09
            stmt.setString(23, entidadeVelha.getInfo_10()); // Info_10
            // From here the same 22 columns repeat for entidadeNova, shifted by 22 slots.
            stmt.setBigDecimal(24, (entidadeNova.getId_processo() != null ? new BigDecimal(entidadeNova.getId_processo()) : null)); // Id_processo
            stmt.setString(25, entidadeNova.getTipo()); // Tipo
            stmt.setTimestamp(26, (entidadeNova.getData_inicio() != null ? new java.sql.Timestamp(entidadeNova.getData_inicio().getTime()) : null)); // Data_inicio
            stmt.setTimestamp(27, (entidadeNova.getData_termino() != null ? new java.sql.Timestamp(entidadeNova.getData_termino().getTime()) : null)); // Data_termino
            stmt.setString(28, entidadeNova.getSucesso()); // Sucesso
            stmt.setString(29, entidadeNova.getMsg_erro()); // Msg_erro
            stmt.setBytes(30, entidadeNova.getArquivo_saida()); // Arquivo_saida
            stmt.setString(31, entidadeNova.getChave_01()); // Chave_01
            stmt.setString(32, entidadeNova.getChave_02()); // Chave_02
            stmt.setString(33, entidadeNova.getChave_03()); // Chave_03
            stmt.setString(34, entidadeNova.getChave_04()); // Chave_04
            stmt.setString(35, entidadeNova.getChave_05()); // Chave_05
            stmt.setString(36, entidadeNova.getInfo_01()); // Info_01
            stmt.setString(37, entidadeNova.getInfo_02()); // Info_02
            stmt.setString(38, entidadeNova.getInfo_03()); // Info_03
            stmt.setString(39, entidadeNova.getInfo_04()); // Info_04
            stmt.setString(40, entidadeNova.getInfo_05()); // Info_05
            stmt.setString(41, entidadeNova.getInfo_06()); // Info_06
            stmt.setString(42, entidadeNova.getInfo_07()); // Info_07
            stmt.setString(43, entidadeNova.getInfo_08()); // Info_08
            stmt.setString(44, entidadeNova.getInfo_09()); // Info_09
            stmt.setString(45, entidadeNova.getInfo_10()); // Info_10
            // Registration covers slot 1 and slots 24 to 45 only, matching exactly the values
            // copied back after execute.
            stmt.registerOutParameter(1, Types.VARCHAR); // Parametro de Mensagens de Negocio
            stmt.registerOutParameter(24, Types.NUMERIC); // Id_processo
            stmt.registerOutParameter(25, Types.VARCHAR); // Tipo
            stmt.registerOutParameter(26, Types.TIMESTAMP); // Data_inicio
            stmt.registerOutParameter(27, Types.TIMESTAMP); // Data_termino
            stmt.registerOutParameter(28, Types.CHAR); // Sucesso
            stmt.registerOutParameter(29, Types.VARCHAR); // Msg_erro
            stmt.registerOutParameter(30, Types.LONGVARBINARY); // Arquivo_saida
            stmt.registerOutParameter(31, Types.VARCHAR); // Chave_01
            stmt.registerOutParameter(32, Types.VARCHAR); // Chave_02
            stmt.registerOutParameter(33, Types.VARCHAR); // Chave_03
            stmt.registerOutParameter(34, Types.VARCHAR); // Chave_04
            stmt.registerOutParameter(35, Types.VARCHAR); // Chave_05
            stmt.registerOutParameter(36, Types.VARCHAR); // Info_01
            stmt.registerOutParameter(37, Types.VARCHAR); // Info_02
            stmt.registerOutParameter(38, Types.VARCHAR); // Info_03
            stmt.registerOutParameter(39, Types.VARCHAR); // Info_04
            stmt.registerOutParameter(40, Types.VARCHAR); // Info_05
            stmt.registerOutParameter(41, Types.VARCHAR); // Info_06
            stmt.registerOutParameter(42, Types.VARCHAR); // Info_07
            stmt.registerOutParameter(43, Types.VARCHAR); // Info_08
            stmt.registerOutParameter(44, Types.VARCHAR); // Info_09
            stmt.registerOutParameter(45, Types.VARCHAR); // Info_10
            stmt.execute();
            // The message is read before entidadeNova is overwritten; entidadeVelha keeps every
            // value it had before the call.
            erro = stmt.getString(1);
            // As in executePrI, an SQL NULL id comes back as 0 through getLong.
            entidadeNova.setId_processo(stmt.getLong(24));
            entidadeNova.setTipo(stmt.getString(25));
            entidadeNova.setData_inicio(stmt.getTimestamp(26));
            entidadeNova.setData_termino(stmt.getTimestamp(27));
            entidadeNova.setSucesso(stmt.getString(28));
            entidadeNova.setMsg_erro(stmt.getString(29));
            entidadeNova.setArquivo_saida(stmt.getBytes(30));
            entidadeNova.setChave_01(stmt.getString(31));
            entidadeNova.setChave_02(stmt.getString(32));
            entidadeNova.setChave_03(stmt.getString(33));
            entidadeNova.setChave_04(stmt.getString(34));
            entidadeNova.setChave_05(stmt.getString(35));
            entidadeNova.setInfo_01(stmt.getString(36));
            entidadeNova.setInfo_02(stmt.getString(37));
            entidadeNova.setInfo_03(stmt.getString(38));
            entidadeNova.setInfo_04(stmt.getString(39));
            entidadeNova.setInfo_05(stmt.getString(40));
            entidadeNova.setInfo_06(stmt.getString(41));
            entidadeNova.setInfo_07(stmt.getString(42));
            entidadeNova.setInfo_08(stmt.getString(43));
            entidadeNova.setInfo_09(stmt.getString(44));
            entidadeNova.setInfo_10(stmt.getString(45));
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }

    /**
     * Binds the old and new entities in the same 45 slots as executePrU but registers only the
     * message slot. Neither entity is changed, and the only result is the procedure's message, or
     * null when the procedure is absent.
     */
    @Override
    @SuppressWarnings("resource")
    protected String executePoU(Ly_processo_integracao entidadeNova, Ly_processo_integracao entidadeVelha) {
        // verifica se a procedure existe
        if (!existeEP("a_APoU_LY_PROCESSO_INTEGRACAO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Same slot layout as executePrU: the old row goes in slots 2 to 23 and the new row in
        // slots 24 to 45.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PROCESSO_INTEGRACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null); // Parametro de Mensagens de Negocio
            stmt.setBigDecimal(2, (entidadeVelha.getId_processo() != null ? new BigDecimal(entidadeVelha.getId_processo()) : null)); // Id_processo
            stmt.setString(3, entidadeVelha.getTipo()); // Tipo
            stmt.setTimestamp(4, (entidadeVelha.getData_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getData_inicio().getTime()) : null)); // Data_inicio
            stmt.setTimestamp(5, (entidadeVelha.getData_termino() != null ? new java.sql.Timestamp(entidadeVelha.getData_termino().getTime()) : null)); // Data_termino
            stmt.setString(6, entidadeVelha.getSucesso()); // Sucesso
            stmt.setString(7, entidadeVelha.getMsg_erro()); // Msg_erro
            stmt.setBytes(8, entidadeVelha.getArquivo_saida()); // Arquivo_saida
            stmt.setString(9, entidadeVelha.getChave_01()); // Chave_01
            stmt.setString(10, entidadeVelha.getChave_02()); // Chave_02
            stmt.setString(11, entidadeVelha.getChave_03()); // Chave_03
            stmt.setString(12, entidadeVelha.getChave_04()); // Chave_04
            stmt.setString(13, entidadeVelha.getChave_05()); // Chave_05
            stmt.setString(14, entidadeVelha.getInfo_01()); // Info_01
            stmt.setString(15, entidadeVelha.getInfo_02()); // Info_02
            stmt.setString(16, entidadeVelha.getInfo_03()); // Info_03
            stmt.setString(17, entidadeVelha.getInfo_04()); // Info_04
            stmt.setString(18, entidadeVelha.getInfo_05()); // Info_05
            stmt.setString(19, entidadeVelha.getInfo_06()); // Info_06
            stmt.setString(20, entidadeVelha.getInfo_07()); // Info_07
            stmt.setString(21, entidadeVelha.getInfo_08()); // Info_08
            stmt.setString(22, entidadeVelha.getInfo_09()); // Info_09
            stmt.setString(23, entidadeVelha.getInfo_10()); // Info_10
            stmt.setBigDecimal(24, (entidadeNova.getId_processo() != null ? new BigDecimal(entidadeNova.getId_processo()) : null)); // Id_processo
            stmt.setString(25, entidadeNova.getTipo()); // Tipo
            stmt.setTimestamp(26, (entidadeNova.getData_inicio() != null ? new java.sql.Timestamp(entidadeNova.getData_inicio().getTime()) : null)); // Data_inicio
            stmt.setTimestamp(27, (entidadeNova.getData_termino() != null ? new java.sql.Timestamp(entidadeNova.getData_termino().getTime()) : null)); // Data_termino
            stmt.setString(28, entidadeNova.getSucesso()); // Sucesso
            stmt.setString(29, entidadeNova.getMsg_erro()); // Msg_erro
            stmt.setBytes(30, entidadeNova.getArquivo_saida()); // Arquivo_saida
            stmt.setString(31, entidadeNova.getChave_01()); // Chave_01
            stmt.setString(32, entidadeNova.getChave_02()); // Chave_02
            stmt.setString(33, entidadeNova.getChave_03()); // Chave_03
            stmt.setString(34, entidadeNova.getChave_04()); // Chave_04
            stmt.setString(35, entidadeNova.getChave_05()); // Chave_05
            stmt.setString(36, entidadeNova.getInfo_01()); // Info_01
            stmt.setString(37, entidadeNova.getInfo_02()); // Info_02
            stmt.setString(38, entidadeNova.getInfo_03()); // Info_03
            stmt.setString(39, entidadeNova.getInfo_04()); // Info_04
            stmt.setString(40, entidadeNova.getInfo_05()); // Info_05
            stmt.setString(41, entidadeNova.getInfo_06()); // Info_06
            stmt.setString(42, entidadeNova.getInfo_07()); // Info_07
            stmt.setString(43, entidadeNova.getInfo_08()); // Info_08
            stmt.setString(44, entidadeNova.getInfo_09()); // Info_09
            stmt.setString(45, entidadeNova.getInfo_10()); // Info_10
            // Only the message slot is registered, so both entities go in as inputs only.
            stmt.registerOutParameter(1, Types.VARCHAR); // Parametro de Mensagens de Negocio
            stmt.execute();
            erro = stmt.getString(1);
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
        // Null here may come from an absent procedure or from a procedure that wrote no message.
        return erro;
    }

    /**
     * Same binding and read-back as executePrI, applied to the entity passed in. All 22 columns
     * are in/out, so after the call the entity holds whatever the procedure returned, with an SQL
     * NULL id turned into 0.
     */
    @Override
    @SuppressWarnings("resource")
    protected String executePrD(Ly_processo_integracao entidade) {
        // verifica se a procedure existe
        if (!existeEP("a_APrD_LY_PROCESSO_INTEGRACAO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // The call has the same 23-slot layout as executePrI; only the procedure name differs.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PROCESSO_INTEGRACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null); // Parametro de Mensagens de Negocio
            stmt.setBigDecimal(2, (entidade.getId_processo() != null ? new BigDecimal(entidade.getId_processo()) : null)); // Id_processo
            stmt.setString(3, entidade.getTipo()); // Tipo
            stmt.setTimestamp(4, (entidade.getData_inicio() != null ? new java.sql.Timestamp(entidade.getData_inicio().getTime()) : null)); // Data_inicio
            stmt.setTimestamp(5, (entidade.getData_termino() != null ? new java.sql.Timestamp(entidade.getData_termino().getTime()) : null)); // Data_termino
            stmt.setString(6, entidade.getSucesso()); // Sucesso
            stmt.setString(7, entidade.getMsg_erro()); // Msg_erro
            stmt.setBytes(8, entidade.getArquivo_saida()); // Arquivo_saida
            stmt.setString(9, entidade.getChave_01()); // Chave_01
            stmt.setString(10, entidade.getChave_02()); // Chave_02
            stmt.setString(11, entidade.getChave_03()); // Chave_03
            stmt.setString(12, entidade.getChave_04()); // Chave_04
            stmt.setString(13, entidade.getChave_05()); // Chave_05
            stmt.setString(14, entidade.getInfo_01()); // Info_01
            stmt.setString(15, entidade.getInfo_02()); // Info_02
            stmt.setString(16, entidade.getInfo_03()); // Info_03
            stmt.setString(17, entidade.getInfo_04()); // Info_04
            stmt.setString(18, entidade.getInfo_05()); // Info_05
            stmt.setString(19, entidade.getInfo_06()); // Info_06
            stmt.setString(20, entidade.getInfo_07()); // Info_07
            stmt.setString(21, entidade.getInfo_08()); // Info_08
            stmt.setString(22, entidade.getInfo_09()); // Info_09
            stmt.setString(23, entidade.getInfo_10()); // Info_10
            // Every slot is registered so that each column can be read back after execute.
            stmt.registerOutParameter(1, Types.VARCHAR); // Parametro de Mensagens de Negocio
            stmt.registerOutParameter(2, Types.NUMERIC); // Id_processo
            stmt.registerOutParameter(3, Types.VARCHAR); // Tipo
            stmt.registerOutParameter(4, Types.TIMESTAMP); // Data_inicio
            stmt.registerOutParameter(5, Types.TIMESTAMP); // Data_termino
            stmt.registerOutParameter(6, Types.CHAR); // Sucesso
            stmt.registerOutParameter(7, Types.VARCHAR); // Msg_erro
            stmt.registerOutParameter(8, Types.LONGVARBINARY); // Arquivo_saida
            stmt.registerOutParameter(9, Types.VARCHAR); // Chave_01
            stmt.registerOutParameter(10, Types.VARCHAR); // Chave_02
            stmt.registerOutParameter(11, Types.VARCHAR); // Chave_03
            stmt.registerOutParameter(12, Types.VARCHAR); // Chave_04
            stmt.registerOutParameter(13, Types.VARCHAR); // Chave_05
            stmt.registerOutParameter(14, Types.VARCHAR); // Info_01
            stmt.registerOutParameter(15, Types.VARCHAR); // Info_02
            stmt.registerOutParameter(16, Types.VARCHAR); // Info_03
            stmt.registerOutParameter(17, Types.VARCHAR); // Info_04
            stmt.registerOutParameter(18, Types.VARCHAR); // Info_05
            stmt.registerOutParameter(19, Types.VARCHAR); // Info_06
            stmt.registerOutParameter(20, Types.VARCHAR); // Info_07
            stmt.registerOutParameter(21, Types.VARCHAR); // Info_08
            stmt.registerOutParameter(22, Types.VARCHAR); // Info_09
            stmt.registerOutParameter(23, Types.VARCHAR); // Info_10
            stmt.execute();
            // The message is taken first, then the entity is overwritten field by field from the
            // out values.
            erro = stmt.getString(1);
            entidade.setId_processo(stmt.getLong(2));
            entidade.setTipo(stmt.getString(3));
            entidade.setData_inicio(stmt.getTimestamp(4));
            entidade.setData_termino(stmt.getTimestamp(5));
            entidade.setSucesso(stmt.getString(6));
            entidade.setMsg_erro(stmt.getString(7));
            entidade.setArquivo_saida(stmt.getBytes(8));
            entidade.setChave_01(stmt.getString(9));
            entidade.setChave_02(stmt.getString(10));
            entidade.setChave_03(stmt.getString(11));
            entidade.setChave_04(stmt.getString(12));
            entidade.setChave_05(stmt.getString(13));
            entidade.setInfo_01(stmt.getString(14));
            entidade.setInfo_02(stmt.getString(15));
            entidade.setInfo_03(stmt.getString(16));
            entidade.setInfo_04(stmt.getString(17));
            entidade.setInfo_05(stmt.getString(18));
            entidade.setInfo_06(stmt.getString(19));
            entidade.setInfo_07(stmt.getString(20));
            entidade.setInfo_08(stmt.getString(21));
            entidade.setInfo_09(stmt.getString(22));
            entidade.setInfo_10(stmt.getString(23));
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }

    /**
     * Binds one entity as executePrD does but registers only the message slot. The entity is never
     * modified here, and the result is the procedure's message, or null when the procedure does
     * not exist.
     */
    @Override
    @SuppressWarnings("resource")
    protected String executePoD(Ly_processo_integracao entidade) {
        // verifica se a procedure existe
        if (!existeEP("a_APoD_LY_PROCESSO_INTEGRACAO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PROCESSO_INTEGRACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null); // Parametro de Mensagens de Negocio
            stmt.setBigDecimal(2, (entidade.getId_processo() != null ? new BigDecimal(entidade.getId_processo()) : null)); // Id_processo
            stmt.setString(3, entidade.getTipo()); // Tipo
            stmt.setTimestamp(4, (entidade.getData_inicio() != null ? new java.sql.Timestamp(entidade.getData_inicio().getTime()) : null)); // Data_inicio
            stmt.setTimestamp(5, (entidade.getData_termino() != null ? new java.sql.Timestamp(entidade.getData_termino().getTime()) : null)); // Data_termino
            stmt.setString(6, entidade.getSucesso()); // Sucesso
            stmt.setString(7, entidade.getMsg_erro()); // Msg_erro
            stmt.setBytes(8, entidade.getArquivo_saida()); // Arquivo_saida
            stmt.setString(9, entidade.getChave_01()); // Chave_01
            stmt.setString(10, entidade.getChave_02()); // Chave_02
            stmt.setString(11, entidade.getChave_03()); // Chave_03
            stmt.setString(12, entidade.getChave_04()); // Chave_04
            stmt.setString(13, entidade.getChave_05()); // Chave_05
            stmt.setString(14, entidade.getInfo_01()); // Info_01
            stmt.setString(15, entidade.getInfo_02()); // Info_02
            stmt.setString(16, entidade.getInfo_03()); // Info_03
            stmt.setString(17, entidade.getInfo_04()); // Info_04
            stmt.setString(18, entidade.getInfo_05()); // Info_05
            stmt.setString(19, entidade.getInfo_06()); // Info_06
            stmt.setString(20, entidade.getInfo_07()); // Info_07
            stmt.setString(21, entidade.getInfo_08()); // Info_08
            stmt.setString(22, entidade.getInfo_09()); // Info_09
            stmt.setString(23, entidade.getInfo_10()); // Info_10
            // Only slot 1 is an out parameter, so no column value is read back.
            stmt.registerOutParameter(1, Types.VARCHAR); // Parametro de Mensagens de Negocio
            stmt.execute();
            erro = stmt.getString(1);
        } catch (SQLException e) {
            // Handled as in the other execute methods: any SQLException leaves as a
            // TechneApplicationException holding its message.
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
        // The result is the procedure's message from slot 1, which may be null.
        return erro;
    }
}
