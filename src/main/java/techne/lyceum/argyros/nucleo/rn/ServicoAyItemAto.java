/*
 * Declares two queries returning DataMap rows: one by year, ug and date with QueryAttributes, one
 * by year, ug, tipoDoc and atoId.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

public interface ServicoAyItemAto {
    List<DataMap> obterItemPorAnoUgData(Integer ano, String ug, Date data, QueryAttributes queryAttributes);
    List<DataMap> obterItemAtoPorAto(Integer ano, String ug, String tipoDoc, Integer atoId);

}
