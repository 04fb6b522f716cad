/*
 * Declares the accounting-posting contract: inserting a draft entry, and listing the years, units,
 * document types, drafts, complements, items, cost-center items and event accounts used to browse
 * drafts.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

public interface ServicoContabiliza {

	/**
	 * Returns a status text for the posting outcome rather than reporting a procedure failure by
	 * exception.
	 */
	public String inserir(String template, String ugUg, Date pdata, Date pdataContab, char pestorno, String pdescr, String usuario, Long pnumLyceum, Integer eventoNum, Double valor, String[] listaKey, String[] listaValor);
	public List<DataMap> listaAnos();
	public List<DataMap> listaUG(String ano);
	public List<DataMap> listaAtos();
	public List<DataMap> listaEsbocos(String ano, String ugUg, String ato, QueryAttributes queryAttributes);
	public List<DataMap> listaComplementos(String idEsboco, QueryAttributes queryAttributes);
	public List<DataMap> listaItens(String idEsboco, QueryAttributes queryAttributes);
	public List<DataMap> listaItemEsbocoCC(String idEsboco, String item);
	public List<DataMap> listaEventoConta(String eventoNum, String orcAno, QueryAttributes queryAttributes);	
}
