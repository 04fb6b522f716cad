package techne.lyceum.argyros.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

/**
 * Administrative acts (AY_ATOADM). In the shown implementation, null filters are ignored and a
 * null or non-numeric identifier gives an empty map.
 */
public interface ServicoAyAtoAdm {

	/**
	 * Obtem a listagem de atos administrativos.
	 * 
	 * @param ano Ano de referencia
	 * @param ug Chave UG
	 * @param tipoDoc Chave Tipo de Documento
	 * @param id Numerico do ato
	 * @param dtInicioContab Data contabil inicial
	 * @param dtFimContab Data contabil final
	 * @param qa Atributos da consulta
	 * @return Listagem dos atos
	 */
	List<DataMap> listarAtosAdm(Integer ano,String ug,String tipoDoc,Integer id,Date dtInicioContab,Date dtFimContab,QueryAttributes qa);
	
	
	/**
	 * Obtem as informacoes detalhadas de um ato administrativo.
	 * @param searchValue Identificador do ato
	 * @return Dados do ato, ou um mapa vazio se o identificador nao for numerico
	 */
	DataMap getAtoAdm(String searchValue);

	
	/**
	 * Searchs for AtoAdm entities whose description attribute matches the 
	 * requested value.
	 * @param searchValue The requested value 
	 * @return Returns a list with the matching records.
	 */
	List<DataMap> searchAtoAdm(String searchValue);
	
}
