package techne.lyceum.argyros.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

/**
 * Queries on act item rows. obterAtosPorItemCc takes every filter as a String, including exercicio
 * and data.
 */
public interface ServicoAyItemAtoCc {
    List<DataMap> listarItensAtoCc(Integer ano, String ug, String ato, Integer item, Integer orgao, QueryAttributes queryAttributes);
    List<DataMap> obterItemAtoCcPorRazao(Integer ano, String ug, String ato, Integer orgao, Integer unidade, QueryAttributes queryAttributes);
    List<DataMap> obterAtosPorItemCc(
            String ugSelecionada, 
            String exercicio, 
            String origem, 
            String tipo, 
            String credor, 
            String data, 
            String projetoCusto, 
            String itemAto, 
            QueryAttributes queryAttributes);
}
