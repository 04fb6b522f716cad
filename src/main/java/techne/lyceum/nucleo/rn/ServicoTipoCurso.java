package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

/**
* Interface de controle para operações referentes ao tipo de curso.
*/
public interface ServicoTipoCurso {

	/**
	 * Lista os tipos de curso cadastrados no sistema.
	 * Obs.: Todos os tipos de curso serão listados caso os parâmetros tenham valor nulo.
	 * 
	 * @param codTipoCurso: código para filtro de pesquisa
	 * @param descricao: nome ou parte do nome de um tipo de curso
	 * 
	 * @return List<DataMap> obtido através da pesquisa
	 * */
	public List<DataMap> 
	 listarTiposCurso(String codTipoCurso, String descricao);
	 
}
