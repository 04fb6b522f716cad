package techne.lyceum.nucleo.rn.dao;

import java.util.ArrayList;
import java.util.List;
import techne.data.DataMap;
import techne.data.ServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;

/**
 * Abstract binding of ServicoDAO to Ly_periodo_letivo that supplies only the table name and its
 * column definitions; subclasses carry the rest.
 */
public abstract class ServicoPeriodoLetivoDAOBase extends ServicoDAO<Ly_periodo_letivo> {

    /**
     * The table name is returned in uppercase, matching the uppercase column names below.
     */
    public String getTabela() 
    {
       return "LY_PERIODO_LETIVO"; 
    }

    /**
     * Builds a new list on every call, so a caller can change the returned list or its maps
     * without affecting later calls. Entries stay in insertion order, and each holds exactly the
     * keys nomeColuna, tipoColuna and tamanhoColuna, with the size stored as a boxed int.
     */
    public List<DataMap> getDefinicaoColunas() 
    {
        List<DataMap> listaColunas = new ArrayList();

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

        // PER_ANO and PER_PERIODO reuse the types and sizes of ANO and PERIODO, so changing one
        // pair's definition should change the other pair too.
        DataMap per_ano = new DataMap();
        per_ano.put("nomeColuna", "PER_ANO");
        per_ano.put("tipoColuna", "T_ANO");
        per_ano.put("tamanhoColuna", 4);
        listaColunas.add(per_ano);

        DataMap per_periodo = new DataMap();
        per_periodo.put("nomeColuna", "PER_PERIODO");
        per_periodo.put("tipoColuna", "T_SEMESTRE2");
        per_periodo.put("tamanhoColuna", 2);
        listaColunas.add(per_periodo);

        DataMap dt_inicio = new DataMap();
        dt_inicio.put("nomeColuna", "DT_INICIO");
        dt_inicio.put("tipoColuna", "T_DATA");
        dt_inicio.put("tamanhoColuna", 23);
        listaColunas.add(dt_inicio);

        DataMap dt_fim = new DataMap();
        dt_fim.put("nomeColuna", "DT_FIM");
        dt_fim.put("tipoColuna", "T_DATA");
        dt_fim.put("tamanhoColuna", 23);
        listaColunas.add(dt_fim);

        DataMap id_reduzida = new DataMap();
        id_reduzida.put("nomeColuna", "ID_REDUZIDA");
        id_reduzida.put("tipoColuna", "T_MNEMONICO6");
        id_reduzida.put("tamanhoColuna", 6);
        listaColunas.add(id_reduzida);

        DataMap descricao = new DataMap();
        descricao.put("nomeColuna", "DESCRICAO");
        descricao.put("tipoColuna", "T_ALFALARGE");
        descricao.put("tamanhoColuna", 100);
        listaColunas.add(descricao);

        // The trancamento, cancelamento and dispensa groups use the same five-column layout in the
        // same order: charge flag, integral flag, limit date, proportional flag and limit day. A
        // column added to one group probably belongs in the other two at the same position.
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

        // The limit day is a small number of size 3, while the limit date above is a full date of
        // size 23.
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

        DataMap dt_inicio_aula = new DataMap();
        dt_inicio_aula.put("nomeColuna", "DT_INICIO_AULA");
        dt_inicio_aula.put("tipoColuna", "T_DATA");
        dt_inicio_aula.put("tamanhoColuna", 23);
        listaColunas.add(dt_inicio_aula);

        DataMap dt_fim_aula = new DataMap();
        dt_fim_aula.put("nomeColuna", "DT_FIM_AULA");
        dt_fim_aula.put("tipoColuna", "T_DATA");
        dt_fim_aula.put("tamanhoColuna", 23);
        listaColunas.add(dt_fim_aula);

        DataMap acerto_credito = new DataMap();
        acerto_credito.put("nomeColuna", "ACERTO_CREDITO");
        acerto_credito.put("tipoColuna", "T_SIMNAO");
        acerto_credito.put("tamanhoColuna", 1);
        listaColunas.add(acerto_credito);

        DataMap dias_letivos = new DataMap();
        // This name is lowercase, unlike every other entry; anything matching nomeColuna by exact
        // string must use this spelling.
        dias_letivos.put("nomeColuna", "dias_letivos");
        dias_letivos.put("tipoColuna", "T_NUMERO_PEQUENO");
        dias_letivos.put("tamanhoColuna", 3);
        listaColunas.add(dias_letivos);
 
        DataMap data_inicio_docente = new DataMap();
        data_inicio_docente.put("nomeColuna", "DATA_INICIO_DOCENTE");
        // Typed as "datetime" rather than T_DATA, although the size matches the other date
        // columns, so code comparing tipoColuna against "T_DATA" will not match this entry or
        // DATA_FIM_DOCENTE.
        data_inicio_docente.put("tipoColuna", "datetime");
        data_inicio_docente.put("tamanhoColuna", 23);
        listaColunas.add(data_inicio_docente);
        
        DataMap data_fim_docente = new DataMap();
        data_fim_docente.put("nomeColuna", "DATA_FIM_DOCENTE");
        data_fim_docente.put("tipoColuna", "datetime");
        data_fim_docente.put("tamanhoColuna", 23);
        listaColunas.add(data_fim_docente);

       return listaColunas;
    }   

    
}
