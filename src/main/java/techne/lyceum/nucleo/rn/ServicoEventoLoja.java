/*
 * Declares two DataMap listings and one insertion from a request DataMap. One listing returns
 * events by code and description, the other filters by description, date range, year, period and
 * query attributes.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

public interface ServicoEventoLoja {

	public List<DataMap> listarEventos(String evento,String descricao);
	
	public List<DataMap> listarEventoLoja(String descricao,Date dtInicio,Date dtFim,
			Short ano,Byte periodo, QueryAttributes queryAttributes);
	
	public void incluirEventoLoja(DataMap requisicao);
}
