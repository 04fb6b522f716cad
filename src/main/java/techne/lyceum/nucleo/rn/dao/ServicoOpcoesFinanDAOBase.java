/*
 * Describes, validates and wraps stored procedures around rows of the LY_OPCOES_FINAN table for
 * the generic ServicoDAO layer it extends. getDefinicaoColunas lists the forty columns in one
 * fixed order, and the execute methods send the columns to the procedures in that same order. The
 * validators check required fields, field lengths, the primary key, the LY_COD_LANC and
 * LY_PERIODO_LETIVO references and, on removal, dependent rows in LY_OPCOES_FINAN_UNID. Each
 * validator throws LyceumException at the first rule that fails, with text from getErrorMessage.
 * The six execute methods call an a_AP procedure only when existeEP finds it, return the
 * procedure's error text from parameter 1, and the pre-insert, pre-update and pre-delete calls
 * copy the procedure's values back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_opcoes_finan;

/**
 * Declared abstract, so it is used through a subclass. Its validation helpers and procedure hooks
 * are protected, so a subclass can call them or override them.
 */
public abstract class ServicoOpcoesFinanDAOBase extends ServicoDAO<Ly_opcoes_finan> {

    /**
     * Upper-case table name. The six procedure names below carry the same text after their
     * a_APrI_, a_APoI_, a_APrU_, a_APoU_, a_APrD_ and a_APoD_ prefixes.
     */
    public String getTabela() {
        return "LY_OPCOES_FINAN";
    }

    /**
     * Builds a new list on each call, with one DataMap per column holding the keys nomeColuna,
     * tipoColuna and tamanhoColuna. The entries are in the same order in which every execute
     * method binds the columns as procedure parameters 2 to 41. Adding or moving a column here
     * therefore means the same change in each call's marker count, setters, output registrations
     * and copy-back.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        // OPCAO is the value the LY_OPCOES_FINAN_UNID removal check looks up, and the value
        // validarNull treats as an identity. Its size 10 is the same limit validarTamanhoCampos
        // applies to the text of the Long value.
        DataMap opcao = new DataMap();
        opcao.put("nomeColuna", "OPCAO");
        opcao.put("tipoColuna", "T_NUMERO");
        opcao.put("tamanhoColuna", 10);
        listaColunas.add(opcao);
        // ANO and PERIODO together form the pair checked against LY_PERIODO_LETIVO, and
        // validarNull requires both on every operation that validarCampos handles.
        DataMap ano = new DataMap();
        ano.put("nomeColuna", "ANO");
        ano.put("tipoColuna", "T_ANO");
        ano.put("tamanhoColuna", 4);
        listaColunas.add(ano);
        DataMap periodo = new DataMap();
        periodo.put("nomeColuna", "PERIODO");
        // PERIODO is the only column whose type is given as the plain name numeric; every other
        // descriptor uses a T_ domain name.
        periodo.put("tipoColuna", "numeric");
        periodo.put("tamanhoColuna", 2);
        listaColunas.add(periodo);
        // Each T_SIMNAO flag has size 1. This matches the one-character checks in
        // validarTamanhoCampos and the CHAR parameters used for flags in the procedure calls.
        DataMap trancamento_cob = new DataMap();
        trancamento_cob.put("nomeColuna", "TRANCAMENTO_COB");
        trancamento_cob.put("tipoColuna", "T_SIMNAO");
        trancamento_cob.put("tamanhoColuna", 1);
        listaColunas.add(trancamento_cob);
        DataMap tranc_cob_integral = new DataMap();
        tranc_cob_integral.put("nomeColuna", "TRANC_COB_INTEGRAL");
        tranc_cob_integral.put("tipoColuna", "T_SIMNAO");
        tranc_cob_integral.put("tamanhoColuna", 1);
        listaColunas.add(tranc_cob_integral);
        // Date columns are given size 23 here, but validarTamanhoCampos checks the length of no
        // T_DATA column. Dates reach the procedures as TIMESTAMP parameters.
        DataMap data_limite_tranc = new DataMap();
        data_limite_tranc.put("nomeColuna", "DATA_LIMITE_TRANC");
        data_limite_tranc.put("tipoColuna", "T_DATA");
        data_limite_tranc.put("tamanhoColuna", 23);
        listaColunas.add(data_limite_tranc);
        DataMap tranc_cob_proporci = new DataMap();
        tranc_cob_proporci.put("nomeColuna", "TRANC_COB_PROPORCI");
        tranc_cob_proporci.put("tipoColuna", "T_SIMNAO");
        tranc_cob_proporci.put("tamanhoColuna", 1);
        listaColunas.add(tranc_cob_proporci);
        // The T_NUMERO_PEQUENO columns carry size 3. The length check counts the characters of the
        // number's text, so 999 passes, while 1000 and -100 fail with four characters.
        DataMap dia_limite_tranc = new DataMap();
        dia_limite_tranc.put("nomeColuna", "DIA_LIMITE_TRANC");
        dia_limite_tranc.put("tipoColuna", "T_NUMERO_PEQUENO");
        dia_limite_tranc.put("tamanhoColuna", 3);
        listaColunas.add(dia_limite_tranc);
        DataMap cancelamento_cob = new DataMap();
        cancelamento_cob.put("nomeColuna", "CANCELAMENTO_COB");
        cancelamento_cob.put("tipoColuna", "T_SIMNAO");
        cancelamento_cob.put("tamanhoColuna", 1);
        listaColunas.add(cancelamento_cob);
        DataMap canc_cob_integral = new DataMap();
        canc_cob_integral.put("nomeColuna", "CANC_COB_INTEGRAL");
        canc_cob_integral.put("tipoColuna", "T_SIMNAO");
        canc_cob_integral.put("tamanhoColuna", 1);
        listaColunas.add(canc_cob_integral);
        DataMap data_limite_canc = new DataMap();
        data_limite_canc.put("nomeColuna", "DATA_LIMITE_CANC");
        data_limite_canc.put("tipoColuna", "T_DATA");
        data_limite_canc.put("tamanhoColuna", 23);
        listaColunas.add(data_limite_canc);
        DataMap canc_cob_proporci = new DataMap();
        canc_cob_proporci.put("nomeColuna", "CANC_COB_PROPORCI");
        canc_cob_proporci.put("tipoColuna", "T_SIMNAO");
        canc_cob_proporci.put("tamanhoColuna", 1);
        listaColunas.add(canc_cob_proporci);
        DataMap dia_limite_canc = new DataMap();
        dia_limite_canc.put("nomeColuna", "DIA_LIMITE_CANC");
        dia_limite_canc.put("tipoColuna", "T_NUMERO_PEQUENO");
        dia_limite_canc.put("tamanhoColuna", 3);
        listaColunas.add(dia_limite_canc);
        DataMap dispensa_cob = new DataMap();
        dispensa_cob.put("nomeColuna", "DISPENSA_COB");
        dispensa_cob.put("tipoColuna", "T_SIMNAO");
        dispensa_cob.put("tamanhoColuna", 1);
        listaColunas.add(dispensa_cob);
        DataMap disp_cob_integral = new DataMap();
        disp_cob_integral.put("nomeColuna", "DISP_COB_INTEGRAL");
        disp_cob_integral.put("tipoColuna", "T_SIMNAO");
        disp_cob_integral.put("tamanhoColuna", 1);
        listaColunas.add(disp_cob_integral);
        DataMap data_limite_disp = new DataMap();
        data_limite_disp.put("nomeColuna", "DATA_LIMITE_DISP");
        data_limite_disp.put("tipoColuna", "T_DATA");
        data_limite_disp.put("tamanhoColuna", 23);
        listaColunas.add(data_limite_disp);
        DataMap disp_cob_proporci = new DataMap();
        disp_cob_proporci.put("nomeColuna", "DISP_COB_PROPORCI");
        disp_cob_proporci.put("tipoColuna", "T_SIMNAO");
        disp_cob_proporci.put("tamanhoColuna", 1);
        listaColunas.add(disp_cob_proporci);
        DataMap dia_limite_disp = new DataMap();
        dia_limite_disp.put("nomeColuna", "DIA_LIMITE_DISP");
        dia_limite_disp.put("tipoColuna", "T_NUMERO_PEQUENO");
        dia_limite_disp.put("tamanhoColuna", 3);
        listaColunas.add(dia_limite_disp);
        DataMap serie_incompl = new DataMap();
        serie_incompl.put("nomeColuna", "SERIE_INCOMPL");
        serie_incompl.put("tipoColuna", "T_SIMNAO");
        serie_incompl.put("tamanhoColuna", 1);
        listaColunas.add(serie_incompl);
        DataMap restituicao = new DataMap();
        restituicao.put("nomeColuna", "RESTITUICAO");
        restituicao.put("tipoColuna", "T_SIMNAO");
        restituicao.put("tamanhoColuna", 1);
        listaColunas.add(restituicao);
        DataMap dividas_parceladas = new DataMap();
        dividas_parceladas.put("nomeColuna", "DIVIDAS_PARCELADAS");
        dividas_parceladas.put("tipoColuna", "T_SIMNAO");
        dividas_parceladas.put("tamanhoColuna", 1);
        listaColunas.add(dividas_parceladas);
        DataMap ano_inicial = new DataMap();
        ano_inicial.put("nomeColuna", "ANO_INICIAL");
        ano_inicial.put("tipoColuna", "T_ANO");
        ano_inicial.put("tamanhoColuna", 4);
        listaColunas.add(ano_inicial);
        // MES_INICIAL has size 2 and is read back from the procedures with getByte, whereas
        // ANO_INICIAL, with size 4, is read with getShort.
        DataMap mes_inicial = new DataMap();
        mes_inicial.put("nomeColuna", "MES_INICIAL");
        mes_inicial.put("tipoColuna", "T_MES");
        mes_inicial.put("tamanhoColuna", 2);
        listaColunas.add(mes_inicial);
        DataMap parcelas = new DataMap();
        parcelas.put("nomeColuna", "PARCELAS");
        parcelas.put("tipoColuna", "T_NUMERO_PEQUENO");
        parcelas.put("tamanhoColuna", 3);
        listaColunas.add(parcelas);
        DataMap dia_limite_parc_mes = new DataMap();
        dia_limite_parc_mes.put("nomeColuna", "DIA_LIMITE_PARC_MES");
        dia_limite_parc_mes.put("tipoColuna", "T_NUMERO_PEQUENO");
        dia_limite_parc_mes.put("tamanhoColuna", 3);
        listaColunas.add(dia_limite_parc_mes);
        // GERA_DIVIDA_CHEQUE is one of three flags that validarNull requires on insertion,
        // alteration and removal. The other two are PERDE_BOLSA_PARCATUAL and
        // REMOVE_DIV_MATR_AVULSA.
        DataMap gera_divida_cheque = new DataMap();
        gera_divida_cheque.put("nomeColuna", "GERA_DIVIDA_CHEQUE");
        gera_divida_cheque.put("tipoColuna", "T_SIMNAO");
        gera_divida_cheque.put("tamanhoColuna", 1);
        listaColunas.add(gera_divida_cheque);
        // CODIGO_LANC is a T_CODIGO of up to 20 characters. It is checked against
        // LY_COD_LANC.CODIGO_LANC and is sent to the procedures as VARCHAR rather than CHAR.
        DataMap codigo_lanc = new DataMap();
        codigo_lanc.put("nomeColuna", "CODIGO_LANC");
        codigo_lanc.put("tipoColuna", "T_CODIGO");
        codigo_lanc.put("tamanhoColuna", 20);
        listaColunas.add(codigo_lanc);
        DataMap matricula_avulsa = new DataMap();
        matricula_avulsa.put("nomeColuna", "MATRICULA_AVULSA");
        matricula_avulsa.put("tipoColuna", "T_SIMNAO");
        matricula_avulsa.put("tamanhoColuna", 1);
        listaColunas.add(matricula_avulsa);
        DataMap desc_restituicao = new DataMap();
        desc_restituicao.put("nomeColuna", "DESC_RESTITUICAO");
        desc_restituicao.put("tipoColuna", "T_SIMNAO");
        desc_restituicao.put("tamanhoColuna", 1);
        listaColunas.add(desc_restituicao);
        DataMap ajusta_desc_divparc = new DataMap();
        ajusta_desc_divparc.put("nomeColuna", "AJUSTA_DESC_DIVPARC");
        ajusta_desc_divparc.put("tipoColuna", "T_SIMNAO");
        ajusta_desc_divparc.put("tamanhoColuna", 1);
        listaColunas.add(ajusta_desc_divparc);
        DataMap tipo_evento = new DataMap();
        tipo_evento.put("nomeColuna", "TIPO_EVENTO");
        tipo_evento.put("tipoColuna", "T_SIMNAO");
        tipo_evento.put("tamanhoColuna", 1);
        listaColunas.add(tipo_evento);
        DataMap perde_bolsa_parcatual = new DataMap();
        perde_bolsa_parcatual.put("nomeColuna", "PERDE_BOLSA_PARCATUAL");
        perde_bolsa_parcatual.put("tipoColuna", "T_SIMNAO");
        perde_bolsa_parcatual.put("tamanhoColuna", 1);
        listaColunas.add(perde_bolsa_parcatual);
        DataMap remove_div_matr_avulsa = new DataMap();
        remove_div_matr_avulsa.put("nomeColuna", "REMOVE_DIV_MATR_AVULSA");
        remove_div_matr_avulsa.put("tipoColuna", "T_SIMNAO");
        remove_div_matr_avulsa.put("tamanhoColuna", 1);
        listaColunas.add(remove_div_matr_avulsa);
        // CODIGO_LANC_FINANC is checked against the same LY_COD_LANC.CODIGO_LANC column as
        // CODIGO_LANC, with the same 20-character limit.
        DataMap codigo_lanc_financ = new DataMap();
        codigo_lanc_financ.put("nomeColuna", "CODIGO_LANC_FINANC");
        codigo_lanc_financ.put("tipoColuna", "T_CODIGO");
        codigo_lanc_financ.put("tamanhoColuna", 20);
        listaColunas.add(codigo_lanc_financ);
        DataMap dia_limite_cred = new DataMap();
        dia_limite_cred.put("nomeColuna", "DIA_LIMITE_CRED");
        dia_limite_cred.put("tipoColuna", "T_NUMERO_PEQUENO");
        dia_limite_cred.put("tamanhoColuna", 3);
        listaColunas.add(dia_limite_cred);
        DataMap data_limite_cred = new DataMap();
        data_limite_cred.put("nomeColuna", "DATA_LIMITE_CRED");
        data_limite_cred.put("tipoColuna", "T_DATA");
        data_limite_cred.put("tamanhoColuna", 23);
        listaColunas.add(data_limite_cred);
        DataMap prazo_pre_acordo = new DataMap();
        prazo_pre_acordo.put("nomeColuna", "PRAZO_PRE_ACORDO");
        prazo_pre_acordo.put("tipoColuna", "T_NUMERO_PEQUENO");
        prazo_pre_acordo.put("tamanhoColuna", 3);
        listaColunas.add(prazo_pre_acordo);
        DataMap criar_cob_arrasto_bol = new DataMap();
        criar_cob_arrasto_bol.put("nomeColuna", "CRIAR_COB_ARRASTO_BOL");
        criar_cob_arrasto_bol.put("tipoColuna", "T_SIMNAO");
        criar_cob_arrasto_bol.put("tamanhoColuna", 1);
        listaColunas.add(criar_cob_arrasto_bol);
        DataMap criar_cob_prorrogacao = new DataMap();
        criar_cob_prorrogacao.put("nomeColuna", "CRIAR_COB_PRORROGACAO");
        criar_cob_prorrogacao.put("tipoColuna", "T_SIMNAO");
        criar_cob_prorrogacao.put("tamanhoColuna", 1);
        listaColunas.add(criar_cob_prorrogacao);
        DataMap num_dias = new DataMap();
        num_dias.put("nomeColuna", "NUM_DIAS");
        num_dias.put("tipoColuna", "T_NUMERO_PEQUENO");
        num_dias.put("tamanhoColuna", 3);
        listaColunas.add(num_dias);
        // NUM_DIAS is the fortieth entry, which is why the single-row procedure calls end at
        // parameter 41 and the update calls end at 81.
        return listaColunas;
    }

    /**
     * Resolves a message key to display text. For each key in the chain it asks MensagemLyceum for
     * that key and returns the result when it differs from the key. When the result equals the
     * key, which the code treats as no configured text, it returns the Portuguese default written
     * beside that key. A key outside the chain comes back unchanged, so a caller with an unmatched
     * key shows the raw key. chave must not be null, because the first equals call is made on it.
     */
    public String getErrorMessage(String chave) {
        // The opcao not-informed key is raised by validarNull only when validaIdentity is true.
        // validarCampos passes true for removal and alteration, never for insertion.
        if (chave.equals("lyceum.ly_opcoes_finan.cadastro.campo.opcao.nao.informado")) {
            // For a matched key, MensagemLyceum.get is called twice: once to compare and once to
            // return. The test only describes the returned value if both calls give the same text.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Default used when no configured text exists. The defaults name each field by its
                // lower-case column name.
                return "Campo opcao não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.opcao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Size keys come from validarTamanhoCampos, one per checked column. There is no
                // size key for a date column because no date column is length-checked.
                return "Tamanho do campo opcao não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.campo.ano.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Example: for the ano not-informed key, if MensagemLyceum.get returns the key
                // text itself, the method returns Campo ano não informado. If it returns any other
                // string, that string is returned as it is.
                return "Campo ano não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.ano.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ano não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.campo.periodo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // periodo is required by validarNull, and together with ano it is also used for
                // the LY_PERIODO_LETIVO lookup.
                return "Campo periodo não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.periodo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo periodo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.trancamento_cob.nao.permitido")) {
            // Columns with only a size key, such as trancamento_cob, may be null or empty as far
            // as validarNull is concerned. Only their length is limited.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo trancamento_cob não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.tranc_cob_integral.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo tranc_cob_integral não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.tranc_cob_proporci.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo tranc_cob_proporci não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.dia_limite_tranc.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo dia_limite_tranc não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.cancelamento_cob.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo cancelamento_cob não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.canc_cob_integral.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo canc_cob_integral não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.canc_cob_proporci.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo canc_cob_proporci não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.dia_limite_canc.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo dia_limite_canc não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.dispensa_cob.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo dispensa_cob não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.disp_cob_integral.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo disp_cob_integral não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.disp_cob_proporci.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo disp_cob_proporci não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.dia_limite_disp.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo dia_limite_disp não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.serie_incompl.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo serie_incompl não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.restituicao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo restituicao não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.dividas_parceladas.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo dividas_parceladas não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.ano_inicial.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ano_inicial não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.mes_inicial.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo mes_inicial não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.parcelas.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo parcelas não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.dia_limite_parc_mes.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo dia_limite_parc_mes não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.campo.gera_divida_cheque.nao.informado")) {
            // gera_divida_cheque has both a not-informed key and a size key, because validarNull
            // requires it and validarTamanhoCampos limits it to one character.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo gera_divida_cheque não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.gera_divida_cheque.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo gera_divida_cheque não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.codigo_lanc.nao.permitido")) {
            // codigo_lanc has only a size key here. Its reference errors use the longer codlanc
            // keys further down.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo codigo_lanc não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.matricula_avulsa.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo matricula_avulsa não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.desc_restituicao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo desc_restituicao não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.ajusta_desc_divparc.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ajusta_desc_divparc não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.tipo_evento.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo tipo_evento não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.campo.perde_bolsa_parcatual.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // perde_bolsa_parcatual and remove_div_matr_avulsa, like gera_divida_cheque, are
                // the flags with a not-informed key.
                return "Campo perde_bolsa_parcatual não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.perde_bolsa_parcatual.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo perde_bolsa_parcatual não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.campo.remove_div_matr_avulsa.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo remove_div_matr_avulsa não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.remove_div_matr_avulsa.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo remove_div_matr_avulsa não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.codigo_lanc_financ.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo codigo_lanc_financ não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.dia_limite_cred.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo dia_limite_cred não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.prazo_pre_acordo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo prazo_pre_acordo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.criar_cob_arrasto_bol.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo criar_cob_arrasto_bol não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.criar_cob_prorrogacao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo criar_cob_prorrogacao não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.num_dias.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo num_dias não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.opcoesfinan.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Raised by validarPrimaryKey when a removal has no key or an unknown key, or when
                // an alteration names a non-null key that is not found.
                return "OpcoesFinan não cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.opcoesfinan.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "OpcoesFinan já cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.insercao.nao.permitida.nao.existe.codlanc.associado.a.opcoesfinan")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // The foreign-key keys are assembled at run time by splicing the lower-cased
                // operation between the table prefix and the suffix. Only the insercao and
                // alteracao spellings are matched here, so renaming either side alone leaves the
                // raw key as the message.
                return "Inserção não permitida: não existe CodLanc associado a OpcoesFinan.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.alteracao.nao.permitida.nao.existe.codlanc.associado.a.opcoesfinan")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe CodLanc associado a OpcoesFinan.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.opcoesfinan")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // The periodoletivo keys come from the ANO and PERIODO lookup in
                // LY_PERIODO_LETIVO. Neither the codigo_lanc check nor the codigo_lanc_financ
                // check uses them.
                return "Inserção não permitida: não existe PeriodoLetivo associado a OpcoesFinan.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.opcoesfinan")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe PeriodoLetivo associado a OpcoesFinan.";
            }

        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.insercao.nao.permitida.nao.existe.codlanc.associado.a.opcoesfinan")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe CodLanc associado a OpcoesFinan.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.alteracao.nao.permitida.nao.existe.codlanc.associado.a.opcoesfinan")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe CodLanc associado a OpcoesFinan.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.remocao.nao.permitida.existe.opcoesfinan.associado.a.opcoesfinanunid")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Raised by the reference check when LY_OPCOES_FINAN_UNID still holds a row with
                // the same OPCAO as the row being removed.
                return "Remoção não permitida: existe OpcoesFinan associado a OpcoesFinanUnid.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_finan.cadastro.alteracao.nao.permitida.existe.opcoesfinan.associado.a.opcoesfinanunid")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe OpcoesFinan associado a OpcoesFinanUnid.";
            }
        } else {
            // Any key not matched above is returned as given. This includes a built key whose
            // operation text is not one of the spellings listed.
            return chave;
        }
    }

    /**
     * Throws LyceumException for the first required value that Validacoes.ehNullOuVazio reports as
     * missing. It checks opcao, ano, periodo, gera_divida_cheque, perde_bolsa_parcatual and
     * remove_div_matr_avulsa in that order, so a record missing several values reports only the
     * first. validaIdentity decides whether opcao is required. The entity itself must be non-null,
     * since its getters are called at once.
     */
    protected void validarNull(Ly_opcoes_finan entidade, boolean validaIdentity) {
        // ehNullOuVazio is evaluated first, but the exception also needs validaIdentity. On
        // insertion, therefore, an empty opcao passes. The pre-insert call copies parameter 2 back
        // into opcao afterwards, whatever the procedure leaves there.
        if ((Validacoes.ehNullOuVazio(entidade.getOpcao()) && validaIdentity)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.campo.opcao.nao.informado"));
        }
        // ano and periodo are required on every operation validarCampos handles. The
        // LY_PERIODO_LETIVO lookup returns without a query when either is null, so this check is
        // what makes a missing pair an error.
        if (Validacoes.ehNullOuVazio(entidade.getAno())) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.campo.ano.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.campo.periodo.nao.informado"));
        }
        // These three flags are the only T_SIMNAO columns validarNull requires. The remaining
        // flags may be null or empty.
        if (Validacoes.ehNullOuVazio(entidade.getGera_divida_cheque())) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.campo.gera_divida_cheque.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getPerde_bolsa_parcatual())) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.campo.perde_bolsa_parcatual.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getRemove_div_matr_avulsa())) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.campo.remove_div_matr_avulsa.nao.informado"));
        }
    }

    /**
     * Compares each non-null value with the column size declared in getDefinicaoColunas and throws
     * LyceumException with that column's size key at the first value that is too long. Numbers are
     * measured by the length of toString, so a minus sign counts as a character; strings are
     * measured by String.length. Null values and the date columns are not checked. The limits are
     * written out here a second time, so a size change in getDefinicaoColunas needs the same
     * change below.
     */
    protected void validarTamanhoCampos(Ly_opcoes_finan entidade) {
        // opcao is a Long measured as text. 9999999999 has 10 characters and passes, 10000000000
        // has 11 and fails, and -999999999 has 10 and passes.
        if ((entidade.getOpcao() != null) && (entidade.getOpcao().toString().length() > 10)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.opcao.nao.permitido"));
        }
        // ano allows four characters: 2024 passes, 10000 fails, and negative values down to -999
        // still fit.
        if ((entidade.getAno() != null) && (entidade.getAno().toString().length() > 4)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.ano.nao.permitido"));
        }
        // periodo allows two characters, so 0 to 99 pass, 100 fails, and -9 passes because the
        // sign makes only two characters.
        if ((entidade.getPeriodo() != null) && (entidade.getPeriodo().toString().length() > 2)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.periodo.nao.permitido"));
        }
        // Flag columns accept at most one character. An empty string has length 0 and passes here,
        // so emptiness of required flags is left to validarNull.
        if ((entidade.getTrancamento_cob() != null) && (entidade.getTrancamento_cob().length() > 1)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.trancamento_cob.nao.permitido"));
        }
        if ((entidade.getTranc_cob_integral() != null) && (entidade.getTranc_cob_integral().length() > 1)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.tranc_cob_integral.nao.permitido"));
        }
        if ((entidade.getTranc_cob_proporci() != null) && (entidade.getTranc_cob_proporci().length() > 1)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.tranc_cob_proporci.nao.permitido"));
        }
        // dia_limite_tranc allows three characters: 31 and 999 pass, 1000 fails. Nothing here
        // checks that the value is a valid day.
        if ((entidade.getDia_limite_tranc() != null) && (entidade.getDia_limite_tranc().toString().length() > 3)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.dia_limite_tranc.nao.permitido"));
        }
        if ((entidade.getCancelamento_cob() != null) && (entidade.getCancelamento_cob().length() > 1)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.cancelamento_cob.nao.permitido"));
        }
        if ((entidade.getCanc_cob_integral() != null) && (entidade.getCanc_cob_integral().length() > 1)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.canc_cob_integral.nao.permitido"));
        }
        if ((entidade.getCanc_cob_proporci() != null) && (entidade.getCanc_cob_proporci().length() > 1)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.canc_cob_proporci.nao.permitido"));
        }
        // The cancellation and waiver day limits below follow the same three-character rule as
        // dia_limite_tranc.
        if ((entidade.getDia_limite_canc() != null) && (entidade.getDia_limite_canc().toString().length() > 3)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.dia_limite_canc.nao.permitido"));
        }
        if ((entidade.getDispensa_cob() != null) && (entidade.getDispensa_cob().length() > 1)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.dispensa_cob.nao.permitido"));
        }
        if ((entidade.getDisp_cob_integral() != null) && (entidade.getDisp_cob_integral().length() > 1)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.disp_cob_integral.nao.permitido"));
        }
        if ((entidade.getDisp_cob_proporci() != null) && (entidade.getDisp_cob_proporci().length() > 1)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.disp_cob_proporci.nao.permitido"));
        }
        if ((entidade.getDia_limite_disp() != null) && (entidade.getDia_limite_disp().toString().length() > 3)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.dia_limite_disp.nao.permitido"));
        }
        // serie_incompl, restituicao and dividas_parceladas are optional one-character flags. Null
        // skips the check.
        if ((entidade.getSerie_incompl() != null) && (entidade.getSerie_incompl().length() > 1)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.serie_incompl.nao.permitido"));
        }
        if ((entidade.getRestituicao() != null) && (entidade.getRestituicao().length() > 1)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.restituicao.nao.permitido"));
        }
        if ((entidade.getDividas_parceladas() != null) && (entidade.getDividas_parceladas().length() > 1)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.dividas_parceladas.nao.permitido"));
        }
        // ano_inicial uses the same four-character limit as ano. mes_inicial below uses the
        // two-character limit of periodo, so 12 passes and 100 fails, while a value such as 13 is
        // not ruled out here.
        if ((entidade.getAno_inicial() != null) && (entidade.getAno_inicial().toString().length() > 4)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.ano_inicial.nao.permitido"));
        }
        if ((entidade.getMes_inicial() != null) && (entidade.getMes_inicial().toString().length() > 2)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.mes_inicial.nao.permitido"));
        }
        // parcelas allows three characters, so the largest positive count this check accepts is
        // 999.
        if ((entidade.getParcelas() != null) && (entidade.getParcelas().toString().length() > 3)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.parcelas.nao.permitido"));
        }
        if ((entidade.getDia_limite_parc_mes() != null) && (entidade.getDia_limite_parc_mes().toString().length() > 3)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.dia_limite_parc_mes.nao.permitido"));
        }
        if ((entidade.getGera_divida_cheque() != null) && (entidade.getGera_divida_cheque().length() > 1)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.gera_divida_cheque.nao.permitido"));
        }
        // codigo_lanc is a String, and length counts UTF-16 chars: 20 characters pass and 21 fail.
        // Its existence in LY_COD_LANC is checked separately.
        if ((entidade.getCodigo_lanc() != null) && (entidade.getCodigo_lanc().length() > 20)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.codigo_lanc.nao.permitido"));
        }
        if ((entidade.getMatricula_avulsa() != null) && (entidade.getMatricula_avulsa().length() > 1)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.matricula_avulsa.nao.permitido"));
        }
        if ((entidade.getDesc_restituicao() != null) && (entidade.getDesc_restituicao().length() > 1)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.desc_restituicao.nao.permitido"));
        }
        if ((entidade.getAjusta_desc_divparc() != null) && (entidade.getAjusta_desc_divparc().length() > 1)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.ajusta_desc_divparc.nao.permitido"));
        }
        if ((entidade.getTipo_evento() != null) && (entidade.getTipo_evento().length() > 1)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.tipo_evento.nao.permitido"));
        }
        // perde_bolsa_parcatual and remove_div_matr_avulsa get the length check even though
        // validarNull already required them, since a two-character value is not empty.
        if ((entidade.getPerde_bolsa_parcatual() != null) && (entidade.getPerde_bolsa_parcatual().length() > 1)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.perde_bolsa_parcatual.nao.permitido"));
        }
        if ((entidade.getRemove_div_matr_avulsa() != null) && (entidade.getRemove_div_matr_avulsa().length() > 1)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.remove_div_matr_avulsa.nao.permitido"));
        }
        // codigo_lanc_financ has the same 20-character limit as codigo_lanc.
        if ((entidade.getCodigo_lanc_financ() != null) && (entidade.getCodigo_lanc_financ().length() > 20)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.codigo_lanc_financ.nao.permitido"));
        }
        if ((entidade.getDia_limite_cred() != null) && (entidade.getDia_limite_cred().toString().length() > 3)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.dia_limite_cred.nao.permitido"));
        }
        // prazo_pre_acordo and num_dias below share the three-character rule of the other small
        // numbers, so 999 passes and 1000 fails.
        if ((entidade.getPrazo_pre_acordo() != null) && (entidade.getPrazo_pre_acordo().toString().length() > 3)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.prazo_pre_acordo.nao.permitido"));
        }
        if ((entidade.getCriar_cob_arrasto_bol() != null) && (entidade.getCriar_cob_arrasto_bol().length() > 1)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.criar_cob_arrasto_bol.nao.permitido"));
        }
        if ((entidade.getCriar_cob_prorrogacao() != null) && (entidade.getCriar_cob_prorrogacao().length() > 1)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.criar_cob_prorrogacao.nao.permitido"));
        }
        // num_dias is the last check, so an entity that fails several limits is reported on the
        // earliest one in this list.
        if ((entidade.getNum_dias() != null) && (entidade.getNum_dias().toString().length() > 3)) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.tamanho.campo.num_dias.nao.permitido"));
        }
    }

    /**
     * Chooses which entity to validate for the operation: the new one on insertion, the old one on
     * removal, and both on alteration. Each branch runs validarNull before validarTamanhoCampos,
     * so a missing required value is reported before a length problem in the same entity. Any
     * other OperacaoDAO value passes with no checks.
     */
    @Override
    protected void validarCampos(Ly_opcoes_finan entidadeVelha, Ly_opcoes_finan entidadeNova, OperacaoDAO operacao) {
        // On insertion there is no old entity to inspect. validaIdentity is false, so opcao may
        // still be empty at this point.
        if (operacao == OperacaoDAO.INSERCAO) {
            //validio os campos não nulos obrigatórios na inserção
            this.validarNull(entidadeNova, false);
            //validio os tamanhos dos campos obrigatórios na inserção
            this.validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // Removal checks the stored entity with validaIdentity true, so an old entity without
            // opcao fails here with the opcao not-informed message.
            this.validarNull(entidadeVelha, true);
            this.validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Alteration checks the new values first. A problem in them is reported even when the
            // old entity would also fail, because the first exception ends the method.
            this.validarNull(entidadeNova, true);
            this.validarTamanhoCampos(entidadeNova);
            // The old entity is then held to the same rules, so an old record that breaks a
            // current size limit blocks the alteration.
            this.validarNull(entidadeVelha, true);
            this.validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Uses the repository's existePK to confirm that the key being removed or altered is present
     * for Ly_opcoes_finan. Insertion is not checked here, and any other operation passes.
     */
    @Override
    protected void validarPrimaryKey(Ly_opcoes_finan entidadeVelha, Ly_opcoes_finan entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // getPK is tested for null first, so existePK is not asked about a null key. A removal
            // without a key fails with the same not-registered message as one whose key is absent.
            if ((entidadeVelha.getPK() == null) || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_opcoes_finan.class)) {
                throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.opcoesfinan.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // For alteration, a null new key skips the lookup and passes, while a non-null one
            // must exist. Only entidadeNova is looked up, so an alteration that changes the key
            // passes only when the new key is already present.
            if ((entidadeNova.getPK() != null) && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_finan.class)) {
                throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_finan.cadastro.opcoesfinan.nao.cadastrado"));
            }
        }
    }

    /**
     * On insertion and alteration, checks that the new entity's codigo_lanc matches a CODIGO_LANC
     * row in LY_COD_LANC. Removal is not checked. The lookup runs through existeRegistroSql with a
     * named parameter, and a miss throws LyceumException with a key built from the operation.
     */
    protected void validarForeignKeyFkLyOpcoesFinanCLyCodL(Ly_opcoes_finan entidadeVelha, Ly_opcoes_finan entidadeNova,
            OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            //Se nulo então não valida a chave estrangeira (sql inválido)
            if (entidadeNova.getCodigo_lanc() == null) {
                // A null code returns without a query. Equality with NULL matches no row in SQL,
                // so querying would reject a record whose code is simply empty.
                return;
            }
            // On alteration an unchanged code skips the query. equals is called on the new value,
            // which is non-null here, so an old null counts as a change. Example: old null and new
            // ABC runs the lookup, while old ABC and new ABC returns.
            if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getCodigo_lanc().equals(entidadeVelha.getCodigo_lanc()))) {
                return;
            }
            // SELECT DISTINCT 1 only asks whether any row matches. The parameter map key
            // codigo_lanc must match the :codigo_lanc marker in the text.
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_COD_LANC");
            query.append(" WHERE  LY_COD_LANC.CODIGO_LANC = :codigo_lanc ");
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("codigo_lanc", entidadeNova.getCodigo_lanc());
            if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                StringBuilder codigoErro = new StringBuilder();
                // The key uses the operation's toString in lower case. An operation printing as
                // INSERCAO gives
                // lyceum.ly_opcoes_finan.cadastro.insercao.nao.permitida.nao.existe.codlanc.associado.a.opcoesfinan,
                // which is one of the keys getErrorMessage resolves.
                codigoErro.append("lyceum.ly_opcoes_finan.cadastro.").
                        append(operacao.toString().toLowerCase()).
                        append(".nao.permitida.nao.existe.codlanc.associado.a.opcoesfinan");
                throw new LyceumException(this.getErrorMessage(codigoErro.toString()));
            }
        }
    }

    /**
     * On insertion and alteration, checks that the new entity's periodo and ano name one row of
     * LY_PERIODO_LETIVO. It follows the same skip, query and key pattern as the codigo_lanc check.
     */
    protected void validarForeignKeyFkLyOpcoePerLetFLyPerio(Ly_opcoes_finan entidadeVelha, Ly_opcoes_finan entidadeNova,
            OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            //Se nulo então não valida a chave estrangeira (sql inválido)
            if ((entidadeNova.getPeriodo() == null) || (entidadeNova.getAno() == null)) {
                // Both parts of the pair must be present. If either is null the method returns,
                // leaving the missing-value error to validarNull.
                return;
            }
            // On alteration the query is skipped only when periodo and ano are both unchanged.
            // Example: old ano 2023 periodo 1 and new ano 2024 periodo 1 runs the lookup with ano
            // 2024 and periodo 1. equals is called on the new values, so an old null also counts
            // as a change.
            if ((operacao == OperacaoDAO.ALTERACAO)
                    && ((entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo()))
                    && (entidadeNova.getAno().equals(entidadeVelha.getAno())))) {
                return;
            }
            // Both conditions must hold in the same LY_PERIODO_LETIVO row, so a periodo that
            // exists only under another year fails.
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO");
            query.append(" WHERE  LY_PERIODO_LETIVO.PERIODO = :periodo ");
            query.append(" AND  LY_PERIODO_LETIVO.ANO = :ano ");
            Map<String, Object> params = new HashMap<String, Object>();
            // The map keys periodo and ano match the :periodo and :ano markers. The values are the
            // entity's own number objects.
            params.put("periodo", entidadeNova.getPeriodo());
            params.put("ano", entidadeNova.getAno());
            if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                StringBuilder codigoErro = new StringBuilder();
                // Gives the insercao or alteracao periodoletivo key, which getErrorMessage
                // resolves to its text.
                codigoErro.append("lyceum.ly_opcoes_finan.cadastro.").
                        append(operacao.toString().toLowerCase()).
                        append(".nao.permitida.nao.existe.periodoletivo.associado.a.opcoesfinan");
                throw new LyceumException(this.getErrorMessage(codigoErro.toString()));
            }
        }
    }

    /**
     * Applies the codigo_lanc check to codigo_lanc_financ, looking it up in the same CODIGO_LANC
     * column of LY_COD_LANC on insertion and alteration.
     */
    protected void validarForeignKeyFkLyOpFinanCLyCodLf(Ly_opcoes_finan entidadeVelha, Ly_opcoes_finan entidadeNova,
            OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            //Se nulo então não valida a chave estrangeira (sql inválido)
            if (entidadeNova.getCodigo_lanc_financ() == null) {
                // A null codigo_lanc_financ needs no lookup and passes.
                return;
            }
            // An unchanged value on alteration skips the query. An old null with a new code still
            // runs it.
            if ((operacao == OperacaoDAO.ALTERACAO)
                    && (entidadeNova.getCodigo_lanc_financ().equals(entidadeVelha.getCodigo_lanc_financ()))) {
                return;
            }
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_COD_LANC");
            query.append(" WHERE  LY_COD_LANC.CODIGO_LANC = :codigo_lanc_financ ");
            Map<String, Object> params = new HashMap<String, Object>();
            // The marker is named :codigo_lanc_financ, so the map key must use that name even
            // though the compared column is CODIGO_LANC.
            params.put("codigo_lanc_financ", entidadeNova.getCodigo_lanc_financ());
            if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                StringBuilder codigoErro = new StringBuilder();
                // The key ends in the same codlanc suffix as the codigo_lanc check, so the message
                // text is the same whichever of the two codes is missing.
                codigoErro.append("lyceum.ly_opcoes_finan.cadastro.").
                        append(operacao.toString().toLowerCase()).
                        append(".nao.permitida.nao.existe.codlanc.associado.a.opcoesfinan");
                throw new LyceumException(this.getErrorMessage(codigoErro.toString()));
            }
        }
    }

    /**
     * Runs the three reference checks in a fixed order: codigo_lanc, then the periodo and ano
     * pair, then codigo_lanc_financ. The first failure throws, so one call reports at most one
     * missing reference.
     */
    @Override
    protected void validarForeignKey(Ly_opcoes_finan entidadeVelha, Ly_opcoes_finan entidadeNova, OperacaoDAO operacao) {
        this.validarForeignKeyFkLyOpcoesFinanCLyCodL(entidadeVelha, entidadeNova, operacao);
        this.validarForeignKeyFkLyOpcoePerLetFLyPerio(entidadeVelha, entidadeNova, operacao);
        this.validarForeignKeyFkLyOpFinanCLyCodLf(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * On removal, refuses the delete when LY_OPCOES_FINAN_UNID has any row whose OPCAO equals the
     * old entity's opcao. Insertion and alteration pass without a query.
     */
    protected void validarReferenceFkLyOpcoeOpFinanLyOpcoe(Ly_opcoes_finan entidadeVelha, Ly_opcoes_finan entidadeNova,
            OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_OPCOES_FINAN_UNID");
            query.append(" WHERE  LY_OPCOES_FINAN_UNID.OPCAO = :opcao ");
            Map<String, Object> params = new HashMap<String, Object>();
            // Uses the old entity, because on removal it is the one describing the stored row.
            params.put("opcao", entidadeVelha.getOpcao());
            boolean existe = this.getRepositorio().existeRegistroSql(query.toString(), params);
            if (existe) {
                StringBuilder codigoErro = new StringBuilder();
                // An operation printing as REMOCAO builds
                // lyceum.ly_opcoes_finan.cadastro.remocao.nao.permitida.existe.opcoesfinan.associado.a.opcoesfinanunid.
                codigoErro.append("lyceum.ly_opcoes_finan.cadastro.").
                        append(operacao.toString().toLowerCase()).
                        append(".nao.permitida.existe.opcoesfinan.associado.a.opcoesfinanunid");
                throw new LyceumException(this.getErrorMessage(codigoErro.toString()));
            }
        }
    }

    /**
     * Only this one dependent table is checked before a removal.
     */
    @Override
    protected void validarReferencias(Ly_opcoes_finan entidadeVelha, Ly_opcoes_finan entidadeNova, OperacaoDAO operacao) {
        this.validarReferenceFkLyOpcoeOpFinanLyOpcoe(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Runs the pre-insert procedure a_APrI_LY_OPCOES_FINAN when existeEP finds it. It passes the
     * error slot and all forty columns as in-out parameters, then overwrites every field of
     * entidade with what the procedure returned. The result is the text the procedure left in
     * parameter 1; when the procedure does not exist, the method returns null without making a
     * call.
     */
    @Override
    protected String executePrI(Ly_opcoes_finan entidade) {
        // No procedure means no call and a null result, and the entity keeps its values.
        if (!existeEP("a_APrI_LY_OPCOES_FINAN")) {
            return null;
        }
        // The connection comes from the repository and is not closed here. try-with-resources
        // closes only the CallableStatement.
        Connection conn = this.getRepositorio().getConnection();
        // The JDBC escape has 41 markers: one for the error text and one per column, in
        // getDefinicaoColunas order.
        try (CallableStatement stmt = 
                    conn.prepareCall("{call a_APrI_LY_OPCOES_FINAN(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


            
            // erro is reassigned from parameter 1 before the only return, so its initial empty
            // value is not returned.
            String erro = "";
            // Parameter 1 is sent as null and registered below as VARCHAR, so the procedure can
            // fill it with an error text.
            stmt.setString(1, null);
            // Numeric columns go in as BigDecimal built from the wrapper's value, and a null
            // wrapper becomes SQL NULL. Example: opcao 42 is sent as BigDecimal 42, and an empty
            // opcao on insertion is sent as NULL.
            stmt.setBigDecimal(2, (entidade.getOpcao() != null) ? new BigDecimal(entidade.getOpcao()) : null);
            stmt.setBigDecimal(3, (entidade.getAno() != null) ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(4, (entidade.getPeriodo() != null) ? new BigDecimal(entidade.getPeriodo()) : null);
            // Flag and code columns are sent as the entity's strings, with null passed through as
            // is.
            stmt.setString(5, entidade.getTrancamento_cob());
            stmt.setString(6, entidade.getTranc_cob_integral());
            // java.util.Date values are converted through their millisecond time to
            // java.sql.Timestamp, and null is passed as SQL NULL. The value comes back through
            // getTimestamp as a java.sql.Timestamp.
            stmt.setTimestamp(7, entidade.getData_limite_tranc() != null ? 
                    new java.sql.Timestamp(entidade.getData_limite_tranc().getTime()) : null);
            stmt.setString(8, entidade.getTranc_cob_proporci());
            stmt.setBigDecimal(9, (entidade.getDia_limite_tranc() != null) ? new BigDecimal(entidade.getDia_limite_tranc()) : null);
            stmt.setString(10, entidade.getCancelamento_cob());
            stmt.setString(11, entidade.getCanc_cob_integral());
            stmt.setTimestamp(12, (entidade.getData_limite_canc() != null) ?
                    new java.sql.Timestamp(entidade.getData_limite_canc().getTime()) : null);
            stmt.setString(13, entidade.getCanc_cob_proporci());
            stmt.setBigDecimal(14, (entidade.getDia_limite_canc() != null) ? new BigDecimal(entidade.getDia_limite_canc()) : null);
            stmt.setString(15, entidade.getDispensa_cob());
            stmt.setString(16, entidade.getDisp_cob_integral());
            stmt.setTimestamp(17, (entidade.getData_limite_disp() != null) ?
                    new java.sql.Timestamp(entidade.getData_limite_disp().getTime()) : null);
            stmt.setString(18, entidade.getDisp_cob_proporci());
            stmt.setBigDecimal(19, (entidade.getDia_limite_disp() != null) ? new BigDecimal(entidade.getDia_limite_disp()) : null);
            stmt.setString(20, entidade.getSerie_incompl());
            stmt.setString(21, entidade.getRestituicao());
            stmt.setString(22, entidade.getDividas_parceladas());
            stmt.setBigDecimal(23, (entidade.getAno_inicial() != null) ? new BigDecimal(entidade.getAno_inicial()) : null);
            stmt.setBigDecimal(24, (entidade.getMes_inicial() != null) ? new BigDecimal(entidade.getMes_inicial()) : null);
            stmt.setBigDecimal(25, (entidade.getParcelas() != null) ? new BigDecimal(entidade.getParcelas()) : null);
            stmt.setBigDecimal(26, (entidade.getDia_limite_parc_mes() != null) ? new BigDecimal(entidade.getDia_limite_parc_mes()) : null);
            stmt.setString(27, entidade.getGera_divida_cheque());
            stmt.setString(28, entidade.getCodigo_lanc());
            stmt.setString(29, entidade.getMatricula_avulsa());
            stmt.setString(30, entidade.getDesc_restituicao());
            stmt.setString(31, entidade.getAjusta_desc_divparc());
            stmt.setString(32, entidade.getTipo_evento());
            stmt.setString(33, entidade.getPerde_bolsa_parcatual());
            stmt.setString(34, entidade.getRemove_div_matr_avulsa());
            stmt.setString(35, entidade.getCodigo_lanc_financ());
            stmt.setBigDecimal(36, (entidade.getDia_limite_cred() != null) ? new BigDecimal(entidade.getDia_limite_cred()) : null);
            stmt.setTimestamp(37, entidade.getData_limite_cred() != null ? 
                    new java.sql.Timestamp(entidade.getData_limite_cred().getTime()) : null);
            stmt.setBigDecimal(38, (entidade.getPrazo_pre_acordo() != null) ? new BigDecimal(entidade.getPrazo_pre_acordo()) : null);
            stmt.setString(39, entidade.getCriar_cob_arrasto_bol());
            stmt.setString(40, entidade.getCriar_cob_prorrogacao());
            stmt.setBigDecimal(41, (entidade.getNum_dias() != null) ? new BigDecimal(entidade.getNum_dias()) : null);

            // Every input is also registered as an output, which turns all 41 parameters into
            // in-out parameters. The SQL types follow the column kinds: NUMERIC for numbers, CHAR
            // for flags, VARCHAR for the error text and the two codes, and TIMESTAMP for dates.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.CHAR);
            stmt.registerOutParameter(6, Types.CHAR);
            stmt.registerOutParameter(7, Types.TIMESTAMP);
            stmt.registerOutParameter(8, Types.CHAR);
            stmt.registerOutParameter(9, Types.NUMERIC);
            stmt.registerOutParameter(10, Types.CHAR);
            stmt.registerOutParameter(11, Types.CHAR);
            stmt.registerOutParameter(12, Types.TIMESTAMP);
            stmt.registerOutParameter(13, Types.CHAR);
            stmt.registerOutParameter(14, Types.NUMERIC);
            stmt.registerOutParameter(15, Types.CHAR);
            stmt.registerOutParameter(16, Types.CHAR);
            stmt.registerOutParameter(17, Types.TIMESTAMP);
            stmt.registerOutParameter(18, Types.CHAR);
            stmt.registerOutParameter(19, Types.NUMERIC);
            stmt.registerOutParameter(20, Types.CHAR);
            stmt.registerOutParameter(21, Types.CHAR);
            stmt.registerOutParameter(22, Types.CHAR);
            stmt.registerOutParameter(23, Types.NUMERIC);
            stmt.registerOutParameter(24, Types.NUMERIC);
            stmt.registerOutParameter(25, Types.NUMERIC);
            stmt.registerOutParameter(26, Types.NUMERIC);
            stmt.registerOutParameter(27, Types.CHAR);
            stmt.registerOutParameter(28, Types.VARCHAR);
            stmt.registerOutParameter(29, Types.CHAR);
            stmt.registerOutParameter(30, Types.CHAR);
            stmt.registerOutParameter(31, Types.CHAR);
            stmt.registerOutParameter(32, Types.CHAR);
            stmt.registerOutParameter(33, Types.CHAR);
            stmt.registerOutParameter(34, Types.CHAR);
            stmt.registerOutParameter(35, Types.VARCHAR);
            stmt.registerOutParameter(36, Types.NUMERIC);
            stmt.registerOutParameter(37, Types.TIMESTAMP);
            stmt.registerOutParameter(38, Types.NUMERIC);
            stmt.registerOutParameter(39, Types.CHAR);
            stmt.registerOutParameter(40, Types.CHAR);
            stmt.registerOutParameter(41, Types.NUMERIC);
            // A SQLException from execute, or from any setter, registration or getter in this
            // block, goes to the catch block below.
            stmt.execute();

            // Read before the fields, but the entity is updated whatever the text says. The method
            // leaves any decision about the error to its caller.
            erro = stmt.getString(1);
            // Values come back in the types the entity uses: Long for opcao, Short for ano and the
            // other small numbers, Byte for periodo and mes_inicial, Timestamp for dates and
            // String for flags and codes.
            entidade.setOpcao(stmt.getLong(2));
            entidade.setAno(stmt.getShort(3));
            entidade.setPeriodo(stmt.getByte(4));
            entidade.setTrancamento_cob(stmt.getString(5));
            entidade.setTranc_cob_integral(stmt.getString(6));
            entidade.setData_limite_tranc(stmt.getTimestamp(7));
            entidade.setTranc_cob_proporci(stmt.getString(8));
            entidade.setDia_limite_tranc(stmt.getObject(9) == null ? null : stmt.getShort(9));
            entidade.setCancelamento_cob(stmt.getString(10));
            entidade.setCanc_cob_integral(stmt.getString(11));
            entidade.setData_limite_canc(stmt.getTimestamp(12));
            entidade.setCanc_cob_proporci(stmt.getString(13));
            entidade.setDia_limite_canc(stmt.getObject(14) == null ? null : stmt.getShort(14));
            entidade.setDispensa_cob(stmt.getString(15));
            entidade.setDisp_cob_integral(stmt.getString(16));
            entidade.setData_limite_disp(stmt.getTimestamp(17));
            entidade.setDisp_cob_proporci(stmt.getString(18));
            entidade.setDia_limite_disp(stmt.getObject(19) == null ? null : stmt.getShort(19));
            entidade.setSerie_incompl(stmt.getString(20));
            entidade.setRestituicao(stmt.getString(21));
            entidade.setDividas_parceladas(stmt.getString(22));
            entidade.setAno_inicial(stmt.getObject(23) == null ? null : stmt.getShort(23));
            // mes_inicial is the one optional column read with getByte, matching the Byte type
            // used for periodo.
            entidade.setMes_inicial(stmt.getObject(24) == null ? null : stmt.getByte(24));
            entidade.setParcelas(stmt.getObject(25) == null ? null : stmt.getShort(25));
            entidade.setDia_limite_parc_mes(stmt.getObject(26) == null ? null : stmt.getShort(26));
            entidade.setGera_divida_cheque(stmt.getString(27));
            entidade.setCodigo_lanc(stmt.getString(28));
            entidade.setMatricula_avulsa(stmt.getString(29));
            entidade.setDesc_restituicao(stmt.getString(30));
            entidade.setAjusta_desc_divparc(stmt.getString(31));
            entidade.setTipo_evento(stmt.getString(32));
            entidade.setPerde_bolsa_parcatual(stmt.getString(33));
            entidade.setRemove_div_matr_avulsa(stmt.getString(34));
            entidade.setCodigo_lanc_financ(stmt.getString(35));
            entidade.setDia_limite_cred(stmt.getObject(36) == null ? null : stmt.getShort(36));
            entidade.setData_limite_cred(stmt.getTimestamp(37));
            entidade.setPrazo_pre_acordo(stmt.getObject(38) == null ? null : stmt.getShort(38));
            entidade.setCriar_cob_arrasto_bol(stmt.getString(39));
            entidade.setCriar_cob_prorrogacao(stmt.getString(40));
            entidade.setNum_dias(stmt.getObject(41) == null ? null : stmt.getShort(41));
            // The caller receives the procedure's error text, which may be null if the procedure
            // left parameter 1 unset.
            return erro;
        } catch (SQLException e) {
            // Both branches wrap e.getMessage() in TechneApplicationException, so the error code
            // does not change the outcome. Only the message text of the SQLException is passed on.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Runs the post-insert procedure a_APoI_LY_OPCOES_FINAN with the same 41 parameters as the
     * pre-insert call. Only parameter 1 is registered as an output, so changes the procedure makes
     * to column values do not reach the entity. Returns the error text, or null when existeEP does
     * not find the procedure.
     */
    @Override
    protected String executePoI(Ly_opcoes_finan entidade) {
        if (!existeEP("a_APoI_LY_OPCOES_FINAN")) {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        // The call must list exactly 41 markers. Adding a column means adding a marker and a
        // setter here, and in the pre calls also an output registration and a copy-back line.
        try (CallableStatement stmt = 
                    conn.prepareCall("{call a_APoI_LY_OPCOES_FINAN(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            String erro = "";
            // Parameter 1 is the only output. It is set to null here and registered as VARCHAR
            // just before execution.
            stmt.setString(1, null);
            // Inputs follow the same column order and null handling as the pre-insert call and use
            // the entity as it stands when this method is called.
            stmt.setBigDecimal(2, (entidade.getOpcao() != null) ? new BigDecimal(entidade.getOpcao()) : null);
            stmt.setBigDecimal(3, (entidade.getAno() != null) ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(4, (entidade.getPeriodo() != null) ? new BigDecimal(entidade.getPeriodo()) : null);
            stmt.setString(5, entidade.getTrancamento_cob());
            stmt.setString(6, entidade.getTranc_cob_integral());
            stmt.setTimestamp(7, entidade.getData_limite_tranc() != null ? new java.sql.Timestamp(entidade.getData_limite_tranc().getTime()) : null);
            stmt.setString(8, entidade.getTranc_cob_proporci());
            stmt.setBigDecimal(9, (entidade.getDia_limite_tranc() != null) ? new BigDecimal(entidade.getDia_limite_tranc()) : null);
            stmt.setString(10, entidade.getCancelamento_cob());
            stmt.setString(11, entidade.getCanc_cob_integral());
            stmt.setTimestamp(12, (entidade.getData_limite_canc() != null) ? new java.sql.Timestamp(entidade.getData_limite_canc().getTime()) : null);
            stmt.setString(13, entidade.getCanc_cob_proporci());
            stmt.setBigDecimal(14, (entidade.getDia_limite_canc() != null) ? new BigDecimal(entidade.getDia_limite_canc()) : null);
            stmt.setString(15, entidade.getDispensa_cob());
            stmt.setString(16, entidade.getDisp_cob_integral());
            stmt.setTimestamp(17, (entidade.getData_limite_disp() != null) ? new java.sql.Timestamp(entidade.getData_limite_disp().getTime()) : null);
            stmt.setString(18, entidade.getDisp_cob_proporci());
            stmt.setBigDecimal(19, (entidade.getDia_limite_disp() != null) ? new BigDecimal(entidade.getDia_limite_disp()) : null);
            stmt.setString(20, entidade.getSerie_incompl());
            stmt.setString(21, entidade.getRestituicao());
            stmt.setString(22, entidade.getDividas_parceladas());
            stmt.setBigDecimal(23, (entidade.getAno_inicial() != null) ? new BigDecimal(entidade.getAno_inicial()) : null);
            stmt.setBigDecimal(24, (entidade.getMes_inicial() != null) ? new BigDecimal(entidade.getMes_inicial()) : null);
            stmt.setBigDecimal(25, (entidade.getParcelas() != null) ? new BigDecimal(entidade.getParcelas()) : null);
            stmt.setBigDecimal(26, (entidade.getDia_limite_parc_mes() != null) ? new BigDecimal(entidade.getDia_limite_parc_mes()) : null);
            stmt.setString(27, entidade.getGera_divida_cheque());
            stmt.setString(28, entidade.getCodigo_lanc());
            stmt.setString(29, entidade.getMatricula_avulsa());
            stmt.setString(30, entidade.getDesc_restituicao());
            stmt.setString(31, entidade.getAjusta_desc_divparc());
            stmt.setString(32, entidade.getTipo_evento());
            stmt.setString(33, entidade.getPerde_bolsa_parcatual());
            stmt.setString(34, entidade.getRemove_div_matr_avulsa());
            stmt.setString(35, entidade.getCodigo_lanc_financ());
            stmt.setBigDecimal(36, (entidade.getDia_limite_cred() != null) ? new BigDecimal(entidade.getDia_limite_cred()) : null);
            stmt.setTimestamp(37, entidade.getData_limite_cred() != null ?
                    new java.sql.Timestamp(entidade.getData_limite_cred().getTime()) : null);
            stmt.setBigDecimal(38, (entidade.getPrazo_pre_acordo() != null) ? new BigDecimal(entidade.getPrazo_pre_acordo()) : null);
            stmt.setString(39, entidade.getCriar_cob_arrasto_bol());
            stmt.setString(40, entidade.getCriar_cob_prorrogacao());
            stmt.setBigDecimal(41, (entidade.getNum_dias() != null) ? new BigDecimal(entidade.getNum_dias()) : null);
            // Registering only parameter 1 leaves parameters 2 to 41 as inputs only.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();

            // Returns parameter 1 as read, which may be null if the procedure did not set it.
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            // As in the pre-insert call, both branches raise TechneApplicationException with the
            // driver's message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Runs the pre-update procedure a_APrU_LY_OPCOES_FINAN with 81 parameters: the error text, the
     * forty old values in 2 to 41 and the forty new values in 42 to 81. Only the error slot and
     * the new values are outputs, so the procedure can rewrite the new values, which are copied
     * into entidadeNova while entidadeVelha stays unchanged. The signature takes entidadeNova
     * first, although the old values come first in the parameter list.
     */
    @Override
    protected String executePrU(Ly_opcoes_finan entidadeNova, Ly_opcoes_finan entidadeVelha) {
        if (!existeEP("a_APrU_LY_OPCOES_FINAN")) {
            return null;
        }
        // As in every execute method, only the statement is closed here, not the repository's
        // connection.
        Connection conn = this.getRepositorio().getConnection();
        // The call string is split in two: 41 markers, then 40 more after the leading comma of the
        // second part, for 81 in all.
        try (CallableStatement stmt = 
                    conn.prepareCall("{call a_APrU_LY_OPCOES_FINAN(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?" +
                                     ",?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            String erro = "";
            // 1 parâmetro de erro, 40 valores antigos e 40 valores novos
            // Parameter 1 goes in as null and returns the procedure's error text.
            stmt.setString(1, null);

            // Old values fill parameters 2 to 41 in getDefinicaoColunas order, opcao first and
            // num_dias last.
            stmt.setBigDecimal(2, (entidadeVelha.getOpcao() != null) ? new BigDecimal(entidadeVelha.getOpcao()) : null);
            stmt.setBigDecimal(3, (entidadeVelha.getAno() != null) ? new BigDecimal(entidadeVelha.getAno()) : null);
            stmt.setBigDecimal(4, (entidadeVelha.getPeriodo() != null) ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
            stmt.setString(5, entidadeVelha.getTrancamento_cob());
            stmt.setString(6, entidadeVelha.getTranc_cob_integral());
            stmt.setTimestamp(7, (entidadeVelha.getData_limite_tranc() != null) ? new java.sql.Timestamp(entidadeVelha.getData_limite_tranc().getTime()) : null);
            stmt.setString(8, entidadeVelha.getTranc_cob_proporci());
            stmt.setBigDecimal(9, (entidadeVelha.getDia_limite_tranc() != null) ? new BigDecimal(entidadeVelha.getDia_limite_tranc()) : null);
            stmt.setString(10, entidadeVelha.getCancelamento_cob());
            stmt.setString(11, entidadeVelha.getCanc_cob_integral());
            stmt.setTimestamp(12, (entidadeVelha.getData_limite_canc() != null) ? new java.sql.Timestamp(entidadeVelha.getData_limite_canc().getTime()) : null);
            stmt.setString(13, entidadeVelha.getCanc_cob_proporci());
            stmt.setBigDecimal(14, (entidadeVelha.getDia_limite_canc() != null) ? new BigDecimal(entidadeVelha.getDia_limite_canc()) : null);
            stmt.setString(15, entidadeVelha.getDispensa_cob());
            stmt.setString(16, entidadeVelha.getDisp_cob_integral());
            // Old dates get the same millisecond conversion to Timestamp as every other date
            // parameter, with null sent as SQL NULL.
            stmt.setTimestamp(17, (entidadeVelha.getData_limite_disp() != null) ?
                    new java.sql.Timestamp(entidadeVelha.getData_limite_disp().getTime()) : null);
            stmt.setString(18, entidadeVelha.getDisp_cob_proporci());
            stmt.setBigDecimal(19, (entidadeVelha.getDia_limite_disp() != null) ? new BigDecimal(entidadeVelha.getDia_limite_disp()) : null);
            stmt.setString(20, entidadeVelha.getSerie_incompl());
            stmt.setString(21, entidadeVelha.getRestituicao());
            stmt.setString(22, entidadeVelha.getDividas_parceladas());
            stmt.setBigDecimal(23, (entidadeVelha.getAno_inicial() != null) ? new BigDecimal(entidadeVelha.getAno_inicial()) : null);
            stmt.setBigDecimal(24, (entidadeVelha.getMes_inicial() != null) ? new BigDecimal(entidadeVelha.getMes_inicial()) : null);
            stmt.setBigDecimal(25, (entidadeVelha.getParcelas() != null) ? new BigDecimal(entidadeVelha.getParcelas()) : null);
            stmt.setBigDecimal(26, (entidadeVelha.getDia_limite_parc_mes() != null) ? new BigDecimal(entidadeVelha.getDia_limite_parc_mes()) : null);
            stmt.setString(27, entidadeVelha.getGera_divida_cheque());
            stmt.setString(28, entidadeVelha.getCodigo_lanc());
            stmt.setString(29, entidadeVelha.getMatricula_avulsa());
            stmt.setString(30, entidadeVelha.getDesc_restituicao());
            stmt.setString(31, entidadeVelha.getAjusta_desc_divparc());
            stmt.setString(32, entidadeVelha.getTipo_evento());
            stmt.setString(33, entidadeVelha.getPerde_bolsa_parcatual());
            stmt.setString(34, entidadeVelha.getRemove_div_matr_avulsa());
            stmt.setString(35, entidadeVelha.getCodigo_lanc_financ());
            stmt.setBigDecimal(36, (entidadeVelha.getDia_limite_cred() != null) ? new BigDecimal(entidadeVelha.getDia_limite_cred()) : null);
            stmt.setTimestamp(37, (entidadeVelha.getData_limite_cred() != null) ? 
                    new java.sql.Timestamp(entidadeVelha.getData_limite_cred().getTime()) : null);
            stmt.setBigDecimal(38, (entidadeVelha.getPrazo_pre_acordo() != null) ? new BigDecimal(entidadeVelha.getPrazo_pre_acordo()) : null);
            stmt.setString(39, entidadeVelha.getCriar_cob_arrasto_bol());
            stmt.setString(40, entidadeVelha.getCriar_cob_prorrogacao());
            stmt.setBigDecimal(41, (entidadeVelha.getNum_dias() != null) ? new BigDecimal(entidadeVelha.getNum_dias()) : null);

            // New values fill parameters 42 to 81, each 40 above its old counterpart: opcao is 2
            // and 42, codigo_lanc is 28 and 68, num_dias is 41 and 81.
            stmt.setBigDecimal(42, (entidadeNova.getOpcao() != null) ? new BigDecimal(entidadeNova.getOpcao()) : null);
            stmt.setBigDecimal(43, (entidadeNova.getAno() != null) ? new BigDecimal(entidadeNova.getAno()) : null);
            stmt.setBigDecimal(44, (entidadeNova.getPeriodo() != null) ? new BigDecimal(entidadeNova.getPeriodo()) : null);
            stmt.setString(45, entidadeNova.getTrancamento_cob());
            stmt.setString(46, entidadeNova.getTranc_cob_integral());
            stmt.setTimestamp(47, (entidadeNova.getData_limite_tranc() != null) ? new java.sql.Timestamp(entidadeNova.getData_limite_tranc().getTime()) : null);
            stmt.setString(48, entidadeNova.getTranc_cob_proporci());
            stmt.setBigDecimal(49, (entidadeNova.getDia_limite_tranc() != null) ? 
                    new BigDecimal(entidadeNova.getDia_limite_tranc()) : null);
            stmt.setString(50, entidadeNova.getCancelamento_cob());
            stmt.setString(51, entidadeNova.getCanc_cob_integral());
            stmt.setTimestamp(52, (entidadeNova.getData_limite_canc() != null) ? new java.sql.Timestamp(entidadeNova.getData_limite_canc().getTime()) : null);
            stmt.setString(53, entidadeNova.getCanc_cob_proporci());
            stmt.setBigDecimal(54, (entidadeNova.getDia_limite_canc() != null) ? new BigDecimal(entidadeNova.getDia_limite_canc()) : null);
            stmt.setString(55, entidadeNova.getDispensa_cob());
            stmt.setString(56, entidadeNova.getDisp_cob_integral());
            stmt.setTimestamp(57, (entidadeNova.getData_limite_disp() != null) ? new java.sql.Timestamp(entidadeNova.getData_limite_disp().getTime()) : null);
            stmt.setString(58, entidadeNova.getDisp_cob_proporci());
            stmt.setBigDecimal(59, (entidadeNova.getDia_limite_disp() != null) ? 
                    new BigDecimal(entidadeNova.getDia_limite_disp()) : null);
            stmt.setString(60, entidadeNova.getSerie_incompl());
            stmt.setString(61, entidadeNova.getRestituicao());
            stmt.setString(62, entidadeNova.getDividas_parceladas());
            stmt.setBigDecimal(63, (entidadeNova.getAno_inicial() != null) ? new BigDecimal(entidadeNova.getAno_inicial()) : null);
            stmt.setBigDecimal(64, (entidadeNova.getMes_inicial() != null) ? new BigDecimal(entidadeNova.getMes_inicial()) : null);
            stmt.setBigDecimal(65, (entidadeNova.getParcelas() != null) ? new BigDecimal(entidadeNova.getParcelas()) : null);
            stmt.setBigDecimal(66, (entidadeNova.getDia_limite_parc_mes() != null) ? 
                    new BigDecimal(entidadeNova.getDia_limite_parc_mes()) : null);
            stmt.setString(67, entidadeNova.getGera_divida_cheque());
            stmt.setString(68, entidadeNova.getCodigo_lanc());
            stmt.setString(69, entidadeNova.getMatricula_avulsa());
            stmt.setString(70, entidadeNova.getDesc_restituicao());
            stmt.setString(71, entidadeNova.getAjusta_desc_divparc());
            stmt.setString(72, entidadeNova.getTipo_evento());
            stmt.setString(73, entidadeNova.getPerde_bolsa_parcatual());
            stmt.setString(74, entidadeNova.getRemove_div_matr_avulsa());
            stmt.setString(75, entidadeNova.getCodigo_lanc_financ());
            stmt.setBigDecimal(76, (entidadeNova.getDia_limite_cred() != null) ? 
                    new BigDecimal(entidadeNova.getDia_limite_cred()) : null);
            stmt.setTimestamp(77, (entidadeNova.getData_limite_cred() != null) ? 
                    new java.sql.Timestamp(entidadeNova.getData_limite_cred().getTime()) : null);
            stmt.setBigDecimal(78, (entidadeNova.getPrazo_pre_acordo() != null) ? new BigDecimal(entidadeNova.getPrazo_pre_acordo()) : null);
            stmt.setString(79, entidadeNova.getCriar_cob_arrasto_bol());
            stmt.setString(80, entidadeNova.getCriar_cob_prorrogacao());
            stmt.setBigDecimal(81, (entidadeNova.getNum_dias() != null) ? new BigDecimal(entidadeNova.getNum_dias()) : null);

            // Parameters 2 to 41 are not registered, so the old values are inputs only. The
            // new-value registrations use the same SQL types as the pre-insert call, shifted by
            // 40.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(42, Types.NUMERIC);
            stmt.registerOutParameter(43, Types.NUMERIC);
            stmt.registerOutParameter(44, Types.NUMERIC);
            stmt.registerOutParameter(45, Types.CHAR);
            stmt.registerOutParameter(46, Types.CHAR);
            stmt.registerOutParameter(47, Types.TIMESTAMP);
            stmt.registerOutParameter(48, Types.CHAR);
            stmt.registerOutParameter(49, Types.NUMERIC);
            stmt.registerOutParameter(50, Types.CHAR);
            stmt.registerOutParameter(51, Types.CHAR);
            stmt.registerOutParameter(52, Types.TIMESTAMP);
            stmt.registerOutParameter(53, Types.CHAR);
            stmt.registerOutParameter(54, Types.NUMERIC);
            stmt.registerOutParameter(55, Types.CHAR);
            stmt.registerOutParameter(56, Types.CHAR);
            stmt.registerOutParameter(57, Types.TIMESTAMP);
            stmt.registerOutParameter(58, Types.CHAR);
            stmt.registerOutParameter(59, Types.NUMERIC);
            stmt.registerOutParameter(60, Types.CHAR);
            stmt.registerOutParameter(61, Types.CHAR);
            stmt.registerOutParameter(62, Types.CHAR);
            stmt.registerOutParameter(63, Types.NUMERIC);
            stmt.registerOutParameter(64, Types.NUMERIC);
            stmt.registerOutParameter(65, Types.NUMERIC);
            stmt.registerOutParameter(66, Types.NUMERIC);
            stmt.registerOutParameter(67, Types.CHAR);
            stmt.registerOutParameter(68, Types.VARCHAR);
            stmt.registerOutParameter(69, Types.CHAR);
            stmt.registerOutParameter(70, Types.CHAR);
            stmt.registerOutParameter(71, Types.CHAR);
            stmt.registerOutParameter(72, Types.CHAR);
            stmt.registerOutParameter(73, Types.CHAR);
            stmt.registerOutParameter(74, Types.CHAR);
            stmt.registerOutParameter(75, Types.VARCHAR);
            stmt.registerOutParameter(76, Types.NUMERIC);
            stmt.registerOutParameter(77, Types.TIMESTAMP);
            stmt.registerOutParameter(78, Types.NUMERIC);
            stmt.registerOutParameter(79, Types.CHAR);
            stmt.registerOutParameter(80, Types.CHAR);
            stmt.registerOutParameter(81, Types.NUMERIC);
            // A database error raised by the procedure here reaches the catch block before any
            // field of entidadeNova is changed.
            stmt.execute();

            erro = stmt.getString(1);
            // Every new value is overwritten with what came back, including columns the procedure
            // did not touch. getLong, getShort and getByte return 0 when the key is NULL; the other
            // numeric columns are checked with getObject first and, like the string and date
            // getters, return null for NULL.
            entidadeNova.setOpcao(stmt.getLong(42));
            entidadeNova.setAno(stmt.getShort(43));
            entidadeNova.setPeriodo(stmt.getByte(44));
            entidadeNova.setTrancamento_cob(stmt.getString(45));
            entidadeNova.setTranc_cob_integral(stmt.getString(46));
            entidadeNova.setData_limite_tranc(stmt.getTimestamp(47));
            entidadeNova.setTranc_cob_proporci(stmt.getString(48));
            entidadeNova.setDia_limite_tranc(stmt.getObject(49) == null ? null : stmt.getShort(49));
            entidadeNova.setCancelamento_cob(stmt.getString(50));
            entidadeNova.setCanc_cob_integral(stmt.getString(51));
            entidadeNova.setData_limite_canc(stmt.getTimestamp(52));
            entidadeNova.setCanc_cob_proporci(stmt.getString(53));
            entidadeNova.setDia_limite_canc(stmt.getObject(54) == null ? null : stmt.getShort(54));
            entidadeNova.setDispensa_cob(stmt.getString(55));
            entidadeNova.setDisp_cob_integral(stmt.getString(56));
            entidadeNova.setData_limite_disp(stmt.getTimestamp(57));
            entidadeNova.setDisp_cob_proporci(stmt.getString(58));
            entidadeNova.setDia_limite_disp(stmt.getObject(59) == null ? null : stmt.getShort(59));
            entidadeNova.setSerie_incompl(stmt.getString(60));
            entidadeNova.setRestituicao(stmt.getString(61));
            entidadeNova.setDividas_parceladas(stmt.getString(62));
            entidadeNova.setAno_inicial(stmt.getObject(63) == null ? null : stmt.getShort(63));
            entidadeNova.setMes_inicial(stmt.getObject(64) == null ? null : stmt.getByte(64));
            entidadeNova.setParcelas(stmt.getObject(65) == null ? null : stmt.getShort(65));
            entidadeNova.setDia_limite_parc_mes(stmt.getObject(66) == null ? null : stmt.getShort(66));
            entidadeNova.setGera_divida_cheque(stmt.getString(67));
            // The code read back from 68 replaces entidadeNova's codigo_lanc even if the procedure
            // changed it, and the method does not repeat the LY_COD_LANC lookup for the returned
            // value.
            entidadeNova.setCodigo_lanc(stmt.getString(68));
            entidadeNova.setMatricula_avulsa(stmt.getString(69));
            entidadeNova.setDesc_restituicao(stmt.getString(70));
            entidadeNova.setAjusta_desc_divparc(stmt.getString(71));
            entidadeNova.setTipo_evento(stmt.getString(72));
            entidadeNova.setPerde_bolsa_parcatual(stmt.getString(73));
            entidadeNova.setRemove_div_matr_avulsa(stmt.getString(74));
            entidadeNova.setCodigo_lanc_financ(stmt.getString(75));
            entidadeNova.setDia_limite_cred(stmt.getObject(76) == null ? null : stmt.getShort(76));
            entidadeNova.setData_limite_cred(stmt.getTimestamp(77));
            entidadeNova.setPrazo_pre_acordo(stmt.getObject(78) == null ? null : stmt.getShort(78));
            entidadeNova.setCriar_cob_arrasto_bol(stmt.getString(79));
            entidadeNova.setCriar_cob_prorrogacao(stmt.getString(80));
            entidadeNova.setNum_dias(stmt.getObject(81) == null ? null : stmt.getShort(81));
            // Returns the error text after entidadeNova has been updated, so the copy-back happens
            // whatever the text contains.
            return erro;
        } catch (SQLException e) {
            // Any SQLException becomes a TechneApplicationException carrying only its message,
            // whatever its error code.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Runs the post-update procedure a_APoU_LY_OPCOES_FINAN with the same 81-parameter layout as
     * the pre-update call, old values first and new values second. It registers only parameter 1,
     * so neither entity is changed. Returns the error text, or null when existeEP does not find
     * the procedure.
     */
    @Override
    protected String executePoU(Ly_opcoes_finan entidadeNova, Ly_opcoes_finan entidadeVelha) {
        if (!existeEP("a_APoU_LY_OPCOES_FINAN")) {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        // Same 41 plus 40 markers as the pre-update call. Both strings must change together if a
        // column is added.
        try (CallableStatement stmt = 
                    conn.prepareCall("{call a_APoU_LY_OPCOES_FINAN(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?" +
                                     ",?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            String erro = "";
            // 1 parâmetro de erro, 40 valores antigos e 40 valores novos

            stmt.setString(1, null);
            // Old values go in parameters 2 to 41 and new values in 42 to 81, exactly as in the
            // pre-update call, so the procedure receives both versions of each column.
            stmt.setBigDecimal(2, (entidadeVelha.getOpcao() != null) ? new BigDecimal(entidadeVelha.getOpcao()) : null);
            stmt.setBigDecimal(3, (entidadeVelha.getAno() != null) ? new BigDecimal(entidadeVelha.getAno()) : null);
            stmt.setBigDecimal(4, (entidadeVelha.getPeriodo() != null) ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
            stmt.setString(5, entidadeVelha.getTrancamento_cob());
            stmt.setString(6, entidadeVelha.getTranc_cob_integral());
            stmt.setTimestamp(7, (entidadeVelha.getData_limite_tranc() != null) ? new java.sql.Timestamp(entidadeVelha.getData_limite_tranc().getTime()) : null);
            stmt.setString(8, entidadeVelha.getTranc_cob_proporci());
            stmt.setBigDecimal(9, (entidadeVelha.getDia_limite_tranc() != null) ? new BigDecimal(entidadeVelha.getDia_limite_tranc()) : null);
            stmt.setString(10, entidadeVelha.getCancelamento_cob());
            stmt.setString(11, entidadeVelha.getCanc_cob_integral());
            stmt.setTimestamp(12, (entidadeVelha.getData_limite_canc() != null) ? new java.sql.Timestamp(entidadeVelha.getData_limite_canc().getTime()) : null);
            stmt.setString(13, entidadeVelha.getCanc_cob_proporci());
            stmt.setBigDecimal(14, (entidadeVelha.getDia_limite_canc() != null) ? new BigDecimal(entidadeVelha.getDia_limite_canc()) : null);
            stmt.setString(15, entidadeVelha.getDispensa_cob());
            stmt.setString(16, entidadeVelha.getDisp_cob_integral());
            stmt.setTimestamp(17, (entidadeVelha.getData_limite_disp() != null) ? new java.sql.Timestamp(entidadeVelha.getData_limite_disp().getTime()) : null);
            stmt.setString(18, entidadeVelha.getDisp_cob_proporci());
            stmt.setBigDecimal(19, (entidadeVelha.getDia_limite_disp() != null) ? new BigDecimal(entidadeVelha.getDia_limite_disp()) : null);
            stmt.setString(20, entidadeVelha.getSerie_incompl());
            stmt.setString(21, entidadeVelha.getRestituicao());
            stmt.setString(22, entidadeVelha.getDividas_parceladas());
            stmt.setBigDecimal(23, (entidadeVelha.getAno_inicial() != null) ? new BigDecimal(entidadeVelha.getAno_inicial()) : null);
            stmt.setBigDecimal(24, (entidadeVelha.getMes_inicial() != null) ? new BigDecimal(entidadeVelha.getMes_inicial()) : null);
            stmt.setBigDecimal(25, (entidadeVelha.getParcelas() != null) ? new BigDecimal(entidadeVelha.getParcelas()) : null);
            stmt.setBigDecimal(26, (entidadeVelha.getDia_limite_parc_mes() != null) ? new BigDecimal(entidadeVelha.getDia_limite_parc_mes()) : null);
            stmt.setString(27, entidadeVelha.getGera_divida_cheque());
            stmt.setString(28, entidadeVelha.getCodigo_lanc());
            stmt.setString(29, entidadeVelha.getMatricula_avulsa());
            stmt.setString(30, entidadeVelha.getDesc_restituicao());
            stmt.setString(31, entidadeVelha.getAjusta_desc_divparc());
            stmt.setString(32, entidadeVelha.getTipo_evento());
            stmt.setString(33, entidadeVelha.getPerde_bolsa_parcatual());
            stmt.setString(34, entidadeVelha.getRemove_div_matr_avulsa());
            stmt.setString(35, entidadeVelha.getCodigo_lanc_financ());
            stmt.setBigDecimal(36, (entidadeVelha.getDia_limite_cred() != null) ? new BigDecimal(entidadeVelha.getDia_limite_cred()) : null);
            stmt.setTimestamp(37, (entidadeVelha.getData_limite_cred() != null) ? new java.sql.Timestamp(entidadeVelha.getData_limite_cred().getTime()) : null);
            stmt.setBigDecimal(38, (entidadeVelha.getPrazo_pre_acordo() != null) ? new BigDecimal(entidadeVelha.getPrazo_pre_acordo()) : null);
            stmt.setString(39, entidadeVelha.getCriar_cob_arrasto_bol());
            stmt.setString(40, entidadeVelha.getCriar_cob_prorrogacao());
            stmt.setBigDecimal(41, (entidadeVelha.getNum_dias() != null) ? new BigDecimal(entidadeVelha.getNum_dias()) : null);

            // The new values are sent as they stand after the pre-update copy-back, if that call
            // ran earlier on the same entity.
            stmt.setBigDecimal(42, (entidadeNova.getOpcao() != null) ? new BigDecimal(entidadeNova.getOpcao()) : null);
            stmt.setBigDecimal(43, (entidadeNova.getAno() != null) ? new BigDecimal(entidadeNova.getAno()) : null);
            stmt.setBigDecimal(44, (entidadeNova.getPeriodo() != null) ? new BigDecimal(entidadeNova.getPeriodo()) : null);
            stmt.setString(45, entidadeNova.getTrancamento_cob());
            stmt.setString(46, entidadeNova.getTranc_cob_integral());
            stmt.setTimestamp(47, (entidadeNova.getData_limite_tranc() != null) ? new java.sql.Timestamp(entidadeNova.getData_limite_tranc().getTime()) : null);
            stmt.setString(48, entidadeNova.getTranc_cob_proporci());
            stmt.setBigDecimal(49, (entidadeNova.getDia_limite_tranc() != null) ? new BigDecimal(entidadeNova.getDia_limite_tranc()) : null);
            stmt.setString(50, entidadeNova.getCancelamento_cob());
            stmt.setString(51, entidadeNova.getCanc_cob_integral());
            stmt.setTimestamp(52, (entidadeNova.getData_limite_canc() != null) ? new java.sql.Timestamp(entidadeNova.getData_limite_canc().getTime()) : null);
            stmt.setString(53, entidadeNova.getCanc_cob_proporci());
            stmt.setBigDecimal(54, (entidadeNova.getDia_limite_canc() != null) ? new BigDecimal(entidadeNova.getDia_limite_canc()) : null);
            stmt.setString(55, entidadeNova.getDispensa_cob());
            stmt.setString(56, entidadeNova.getDisp_cob_integral());
            stmt.setTimestamp(57, (entidadeNova.getData_limite_disp() != null) ? new java.sql.Timestamp(entidadeNova.getData_limite_disp().getTime()) : null);
            stmt.setString(58, entidadeNova.getDisp_cob_proporci());
            stmt.setBigDecimal(59, (entidadeNova.getDia_limite_disp() != null) ? new BigDecimal(entidadeNova.getDia_limite_disp()) : null);
            stmt.setString(60, entidadeNova.getSerie_incompl());
            stmt.setString(61, entidadeNova.getRestituicao());
            stmt.setString(62, entidadeNova.getDividas_parceladas());
            stmt.setBigDecimal(63, (entidadeNova.getAno_inicial() != null) ? new BigDecimal(entidadeNova.getAno_inicial()) : null);
            stmt.setBigDecimal(64, (entidadeNova.getMes_inicial() != null) ? new BigDecimal(entidadeNova.getMes_inicial()) : null);
            stmt.setBigDecimal(65, (entidadeNova.getParcelas() != null) ? new BigDecimal(entidadeNova.getParcelas()) : null);
            stmt.setBigDecimal(66, (entidadeNova.getDia_limite_parc_mes() != null) ? new BigDecimal(entidadeNova.getDia_limite_parc_mes()) : null);
            stmt.setString(67, entidadeNova.getGera_divida_cheque());
            stmt.setString(68, entidadeNova.getCodigo_lanc());
            stmt.setString(69, entidadeNova.getMatricula_avulsa());
            stmt.setString(70, entidadeNova.getDesc_restituicao());
            stmt.setString(71, entidadeNova.getAjusta_desc_divparc());
            stmt.setString(72, entidadeNova.getTipo_evento());
            stmt.setString(73, entidadeNova.getPerde_bolsa_parcatual());
            stmt.setString(74, entidadeNova.getRemove_div_matr_avulsa());
            stmt.setString(75, entidadeNova.getCodigo_lanc_financ());
            stmt.setBigDecimal(76, (entidadeNova.getDia_limite_cred() != null) ? new BigDecimal(entidadeNova.getDia_limite_cred()) : null);
            stmt.setTimestamp(77, (entidadeNova.getData_limite_cred() != null) ? new java.sql.Timestamp(entidadeNova.getData_limite_cred().getTime()) : null);
            stmt.setBigDecimal(78, (entidadeNova.getPrazo_pre_acordo() != null) ? new BigDecimal(entidadeNova.getPrazo_pre_acordo()) : null);
            stmt.setString(79, entidadeNova.getCriar_cob_arrasto_bol());
            stmt.setString(80, entidadeNova.getCriar_cob_prorrogacao());
            stmt.setBigDecimal(81, (entidadeNova.getNum_dias() != null) ? new BigDecimal(entidadeNova.getNum_dias()) : null);
            // The error slot is the only output. Reading a parameter that was never registered as
            // an output is an error in JDBC, so this line is needed for the getString below.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();

            // The text is returned without any check of whether it is empty.
            erro = stmt.getString(1);

            return erro;
        } catch (SQLException e) {
            // Both branches throw TechneApplicationException with e.getMessage(), so post-update
            // failures surface the same way as the others.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Runs the pre-delete procedure a_APrD_LY_OPCOES_FINAN with the error slot and the entity's
     * forty columns as in-out parameters, the same layout as the pre-insert call. It then copies
     * all forty returned values back into entidade. Returns the error text, or null without a call
     * when existeEP does not find the procedure.
     */
    @Override
    protected String executePrD(Ly_opcoes_finan entidade) {
        if (!existeEP("a_APrD_LY_OPCOES_FINAN")) {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        try (CallableStatement stmt = 
                    conn.prepareCall("{call a_APrD_LY_OPCOES_FINAN(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            String erro = "";
            // Parameter 1 is sent as null and becomes the error output once it is registered
            // below.
            stmt.setString(1, null);
            // Inputs describe the row about to be deleted, in the same order and with the same
            // null handling as the pre-insert call.
            stmt.setBigDecimal(2, (entidade.getOpcao() != null) ? new BigDecimal(entidade.getOpcao()) : null);
            stmt.setBigDecimal(3, (entidade.getAno() != null) ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(4, (entidade.getPeriodo() != null) ? new BigDecimal(entidade.getPeriodo()) : null);
            stmt.setString(5, entidade.getTrancamento_cob());
            stmt.setString(6, entidade.getTranc_cob_integral());
            stmt.setTimestamp(7, (entidade.getData_limite_tranc() != null) ? new java.sql.Timestamp(entidade.getData_limite_tranc().getTime()) : null);
            stmt.setString(8, entidade.getTranc_cob_proporci());
            stmt.setBigDecimal(9, (entidade.getDia_limite_tranc() != null) ? new BigDecimal(entidade.getDia_limite_tranc()) : null);
            stmt.setString(10, entidade.getCancelamento_cob());
            stmt.setString(11, entidade.getCanc_cob_integral());
            stmt.setTimestamp(12, (entidade.getData_limite_canc() != null) ? new java.sql.Timestamp(entidade.getData_limite_canc().getTime()) : null);
            stmt.setString(13, entidade.getCanc_cob_proporci());
            stmt.setBigDecimal(14, (entidade.getDia_limite_canc() != null) ? new BigDecimal(entidade.getDia_limite_canc()) : null);
            stmt.setString(15, entidade.getDispensa_cob());
            stmt.setString(16, entidade.getDisp_cob_integral());
            stmt.setTimestamp(17, (entidade.getData_limite_disp() != null) ? new java.sql.Timestamp(entidade.getData_limite_disp().getTime()) : null);
            stmt.setString(18, entidade.getDisp_cob_proporci());
            stmt.setBigDecimal(19, (entidade.getDia_limite_disp() != null) ? new BigDecimal(entidade.getDia_limite_disp()) : null);
            stmt.setString(20, entidade.getSerie_incompl());
            stmt.setString(21, entidade.getRestituicao());
            stmt.setString(22, entidade.getDividas_parceladas());
            stmt.setBigDecimal(23, (entidade.getAno_inicial() != null) ? new BigDecimal(entidade.getAno_inicial()) : null);
            stmt.setBigDecimal(24, (entidade.getMes_inicial() != null) ? new BigDecimal(entidade.getMes_inicial()) : null);
            stmt.setBigDecimal(25, (entidade.getParcelas() != null) ? new BigDecimal(entidade.getParcelas()) : null);
            stmt.setBigDecimal(26, (entidade.getDia_limite_parc_mes() != null) ? new BigDecimal(entidade.getDia_limite_parc_mes()) : null);
            stmt.setString(27, entidade.getGera_divida_cheque());
            stmt.setString(28, entidade.getCodigo_lanc());
            stmt.setString(29, entidade.getMatricula_avulsa());
            stmt.setString(30, entidade.getDesc_restituicao());
            stmt.setString(31, entidade.getAjusta_desc_divparc());
            stmt.setString(32, entidade.getTipo_evento());
            stmt.setString(33, entidade.getPerde_bolsa_parcatual());
            stmt.setString(34, entidade.getRemove_div_matr_avulsa());
            stmt.setString(35, entidade.getCodigo_lanc_financ());
            stmt.setBigDecimal(36, (entidade.getDia_limite_cred() != null) ? new BigDecimal(entidade.getDia_limite_cred()) : null);
            stmt.setTimestamp(37, (entidade.getData_limite_cred() != null) ? new java.sql.Timestamp(entidade.getData_limite_cred().getTime()) : null);
            stmt.setBigDecimal(38, (entidade.getPrazo_pre_acordo() != null) ? new BigDecimal(entidade.getPrazo_pre_acordo()) : null);
            stmt.setString(39, entidade.getCriar_cob_arrasto_bol());
            stmt.setString(40, entidade.getCriar_cob_prorrogacao());
            stmt.setBigDecimal(41, (entidade.getNum_dias() != null) ? new BigDecimal(entidade.getNum_dias()) : null);
            // All 41 registrations mirror the pre-insert call, so the procedure may rewrite values
            // of the row about to be deleted before they are copied back.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.CHAR);
            stmt.registerOutParameter(6, Types.CHAR);
            stmt.registerOutParameter(7, Types.TIMESTAMP);
            stmt.registerOutParameter(8, Types.CHAR);
            stmt.registerOutParameter(9, Types.NUMERIC);
            stmt.registerOutParameter(10, Types.CHAR);
            stmt.registerOutParameter(11, Types.CHAR);
            stmt.registerOutParameter(12, Types.TIMESTAMP);
            stmt.registerOutParameter(13, Types.CHAR);
            stmt.registerOutParameter(14, Types.NUMERIC);
            stmt.registerOutParameter(15, Types.CHAR);
            stmt.registerOutParameter(16, Types.CHAR);
            stmt.registerOutParameter(17, Types.TIMESTAMP);
            stmt.registerOutParameter(18, Types.CHAR);
            stmt.registerOutParameter(19, Types.NUMERIC);
            stmt.registerOutParameter(20, Types.CHAR);
            stmt.registerOutParameter(21, Types.CHAR);
            stmt.registerOutParameter(22, Types.CHAR);
            stmt.registerOutParameter(23, Types.NUMERIC);
            stmt.registerOutParameter(24, Types.NUMERIC);
            stmt.registerOutParameter(25, Types.NUMERIC);
            stmt.registerOutParameter(26, Types.NUMERIC);
            stmt.registerOutParameter(27, Types.CHAR);
            stmt.registerOutParameter(28, Types.VARCHAR);
            stmt.registerOutParameter(29, Types.CHAR);
            stmt.registerOutParameter(30, Types.CHAR);
            stmt.registerOutParameter(31, Types.CHAR);
            stmt.registerOutParameter(32, Types.CHAR);
            stmt.registerOutParameter(33, Types.CHAR);
            stmt.registerOutParameter(34, Types.CHAR);
            stmt.registerOutParameter(35, Types.VARCHAR);
            stmt.registerOutParameter(36, Types.NUMERIC);
            stmt.registerOutParameter(37, Types.TIMESTAMP);
            stmt.registerOutParameter(38, Types.NUMERIC);
            stmt.registerOutParameter(39, Types.CHAR);
            stmt.registerOutParameter(40, Types.CHAR);
            stmt.registerOutParameter(41, Types.NUMERIC);
            // If the procedure raises an error, the catch block runs and entidade keeps the values
            // it was sent with.
            stmt.execute();

            erro = stmt.getString(1);
            // Same copy-back as in the pre-insert call. Each index is the column position plus 1,
            // and a numeric SQL NULL arrives as 0 only in the key.
            entidade.setOpcao(stmt.getLong(2));
            // The getters and indexes match the pre-insert copy-back line by line. A change to one
            // column's Java type needs the same edit in all three copy-back blocks.
            entidade.setAno(stmt.getShort(3));
            entidade.setPeriodo(stmt.getByte(4));
            entidade.setTrancamento_cob(stmt.getString(5));
            entidade.setTranc_cob_integral(stmt.getString(6));
            entidade.setData_limite_tranc(stmt.getTimestamp(7));
            entidade.setTranc_cob_proporci(stmt.getString(8));
            entidade.setDia_limite_tranc(stmt.getObject(9) == null ? null : stmt.getShort(9));
            entidade.setCancelamento_cob(stmt.getString(10));
            entidade.setCanc_cob_integral(stmt.getString(11));
            entidade.setData_limite_canc(stmt.getTimestamp(12));
            entidade.setCanc_cob_proporci(stmt.getString(13));
            entidade.setDia_limite_canc(stmt.getObject(14) == null ? null : stmt.getShort(14));
            entidade.setDispensa_cob(stmt.getString(15));
            entidade.setDisp_cob_integral(stmt.getString(16));
            entidade.setData_limite_disp(stmt.getTimestamp(17));
            entidade.setDisp_cob_proporci(stmt.getString(18));
            entidade.setDia_limite_disp(stmt.getObject(19) == null ? null : stmt.getShort(19));
            entidade.setSerie_incompl(stmt.getString(20));
            entidade.setRestituicao(stmt.getString(21));
            entidade.setDividas_parceladas(stmt.getString(22));
            entidade.setAno_inicial(stmt.getObject(23) == null ? null : stmt.getShort(23));
            entidade.setMes_inicial(stmt.getObject(24) == null ? null : stmt.getByte(24));
            entidade.setParcelas(stmt.getObject(25) == null ? null : stmt.getShort(25));
            entidade.setDia_limite_parc_mes(stmt.getObject(26) == null ? null : stmt.getShort(26));
            entidade.setGera_divida_cheque(stmt.getString(27));
            entidade.setCodigo_lanc(stmt.getString(28));
            entidade.setMatricula_avulsa(stmt.getString(29));
            entidade.setDesc_restituicao(stmt.getString(30));
            entidade.setAjusta_desc_divparc(stmt.getString(31));
            entidade.setTipo_evento(stmt.getString(32));
            entidade.setPerde_bolsa_parcatual(stmt.getString(33));
            entidade.setRemove_div_matr_avulsa(stmt.getString(34));
            entidade.setCodigo_lanc_financ(stmt.getString(35));
            entidade.setDia_limite_cred(stmt.getObject(36) == null ? null : stmt.getShort(36));
            entidade.setData_limite_cred(stmt.getTimestamp(37));
            entidade.setPrazo_pre_acordo(stmt.getObject(38) == null ? null : stmt.getShort(38));
            entidade.setCriar_cob_arrasto_bol(stmt.getString(39));
            entidade.setCriar_cob_prorrogacao(stmt.getString(40));
            entidade.setNum_dias(stmt.getObject(41) == null ? null : stmt.getShort(41));
            // Returns the error text after entidade has been refreshed from the procedure's
            // outputs.
            return erro;
        } catch (SQLException e) {
            // Any SQLException is rethrown as TechneApplicationException with the driver's
            // message, whatever its error code.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Runs the post-delete procedure a_APoD_LY_OPCOES_FINAN with the entity's forty values as
     * inputs and only the error slot as output, leaving the entity as it was. Returns the error
     * text, or null when existeEP does not find the procedure.
     */
    @Override
    protected String executePoD(Ly_opcoes_finan entidade) {
        if (!existeEP("a_APoD_LY_OPCOES_FINAN")) {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        // Same 41-marker call as the other single-row procedures: the error slot followed by the
        // forty columns.
        try (CallableStatement stmt = 
                    conn.prepareCall("{call a_APoD_LY_OPCOES_FINAN(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            String erro = "";
            stmt.setString(1, null);
            // Values of the deleted row are sent as the entity holds them, with the same types and
            // null handling as the other calls.
            stmt.setBigDecimal(2, (entidade.getOpcao() != null) ? new BigDecimal(entidade.getOpcao()) : null);
            stmt.setBigDecimal(3, (entidade.getAno() != null) ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(4, (entidade.getPeriodo() != null) ? new BigDecimal(entidade.getPeriodo()) : null);
            stmt.setString(5, entidade.getTrancamento_cob());
            stmt.setString(6, entidade.getTranc_cob_integral());
            stmt.setTimestamp(7, (entidade.getData_limite_tranc() != null) ? new java.sql.Timestamp(entidade.getData_limite_tranc().getTime()) : null);
            stmt.setString(8, entidade.getTranc_cob_proporci());
            stmt.setBigDecimal(9, (entidade.getDia_limite_tranc() != null) ? new BigDecimal(entidade.getDia_limite_tranc()) : null);
            stmt.setString(10, entidade.getCancelamento_cob());
            stmt.setString(11, entidade.getCanc_cob_integral());
            stmt.setTimestamp(12, (entidade.getData_limite_canc() != null) ? new java.sql.Timestamp(entidade.getData_limite_canc().getTime()) : null);
            stmt.setString(13, entidade.getCanc_cob_proporci());
            stmt.setBigDecimal(14, (entidade.getDia_limite_canc() != null) ? new BigDecimal(entidade.getDia_limite_canc()) : null);
            stmt.setString(15, entidade.getDispensa_cob());
            stmt.setString(16, entidade.getDisp_cob_integral());
            stmt.setTimestamp(17, (entidade.getData_limite_disp() != null) ? new java.sql.Timestamp(entidade.getData_limite_disp().getTime()) : null);
            stmt.setString(18, entidade.getDisp_cob_proporci());
            stmt.setBigDecimal(19, (entidade.getDia_limite_disp() != null) ? new BigDecimal(entidade.getDia_limite_disp()) : null);
            stmt.setString(20, entidade.getSerie_incompl());
            stmt.setString(21, entidade.getRestituicao());
            stmt.setString(22, entidade.getDividas_parceladas());
            stmt.setBigDecimal(23, (entidade.getAno_inicial() != null) ? new BigDecimal(entidade.getAno_inicial()) : null);
            stmt.setBigDecimal(24, (entidade.getMes_inicial() != null) ? new BigDecimal(entidade.getMes_inicial()) : null);
            stmt.setBigDecimal(25, (entidade.getParcelas() != null) ? new BigDecimal(entidade.getParcelas()) : null);
            stmt.setBigDecimal(26, (entidade.getDia_limite_parc_mes() != null) ? new BigDecimal(entidade.getDia_limite_parc_mes()) : null);
            stmt.setString(27, entidade.getGera_divida_cheque());
            stmt.setString(28, entidade.getCodigo_lanc());
            stmt.setString(29, entidade.getMatricula_avulsa());
            stmt.setString(30, entidade.getDesc_restituicao());
            stmt.setString(31, entidade.getAjusta_desc_divparc());
            stmt.setString(32, entidade.getTipo_evento());
            stmt.setString(33, entidade.getPerde_bolsa_parcatual());
            stmt.setString(34, entidade.getRemove_div_matr_avulsa());
            stmt.setString(35, entidade.getCodigo_lanc_financ());
            stmt.setBigDecimal(36, (entidade.getDia_limite_cred() != null) ? new BigDecimal(entidade.getDia_limite_cred()) : null);
            stmt.setTimestamp(37, (entidade.getData_limite_cred() != null) ? new java.sql.Timestamp(entidade.getData_limite_cred().getTime()) : null);
            stmt.setBigDecimal(38, (entidade.getPrazo_pre_acordo() != null) ? new BigDecimal(entidade.getPrazo_pre_acordo()) : null);
            stmt.setString(39, entidade.getCriar_cob_arrasto_bol());
            stmt.setString(40, entidade.getCriar_cob_prorrogacao());
            stmt.setBigDecimal(41, (entidade.getNum_dias() != null) ? new BigDecimal(entidade.getNum_dias()) : null);
            // Registered after all inputs. JDBC accepts output registration in any order before
            // execute.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();

            // Returns parameter 1 as the procedure left it, possibly null.
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            // As in the other five calls, any SQLException becomes a TechneApplicationException
            // carrying only its message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

}
