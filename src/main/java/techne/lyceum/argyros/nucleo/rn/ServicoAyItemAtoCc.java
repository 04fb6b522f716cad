/*
 * Declares three queries returning DataMap rows, all taking QueryAttributes. The first two select
 * by year, ug, tipoDoc, a number and itemAto. The third finds atos by up to four itemCc and
 * conteudo pairs.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

public interface ServicoAyItemAtoCc {
    List<DataMap> listarItensAtoCc(Integer ano, String ug, String tipoDoc, Integer atoId, Integer itemAto, QueryAttributes queryAttributes);
    List<DataMap> obterItemAtoCcPorRazao(Integer ano, String ug, String tipoDoc, Integer num, Integer itemAto, QueryAttributes queryAttributes);
    List<DataMap> obterAtosPorItemCc(
            String itemCc1, 
            String conteudo1, 
            String itemCc2, 
            String conteudo2, 
            String itemCc3, 
            String conteudo3, 
            String itemCc4, 
            String conteudo4, 
            QueryAttributes queryAttributes);
}
