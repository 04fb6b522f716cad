/*
 * Declares the event operations of the budget module: lookups and filters by year, number or
 * abbreviation returning DataMap rows, the list of event situations, insert, update and removal
 * from a DataMap, and copying one year's events into another year.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

/**
 * Interface de negócio dos serviços para a entidade AyEvento.
 */
public interface ServicoAyEvento {

    List<DataMap> obterEventoPorAno(Integer ano, QueryAttributes queryAttributes);

    DataMap obterEventoPorAnoNumero(Integer ano, Integer numero);

    List<DataMap> obterEventoPorAnoNumeroAbreviatura(Integer ano, Integer numero, String abreviatura, QueryAttributes queryAttributes);

    List<DataMap> obterSituacaoEvento();

    List<DataMap> filtrarEvento(Integer ano, Integer eventoNum, String tipoDoc, QueryAttributes queryAttributes);

    List<DataMap> obterEventoPorId(Integer ano, Integer numero);

    void inserirEvento(DataMap map);

    void alterarEvento(DataMap map);

    void removerEvento(DataMap map);

    void copiarEventos(Integer anoOrigem, Integer anoDestino);
}
