package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

/**
 * Interface que declara as consultas de tipo de instituição.
 */
public interface ServicoTipoInstituicao
{
	/**
	 * Retorna uma lista de tipos de instituições possíveis.
	 *
	 * @param codTipoInstituicao
	 * @param descricao String
	 * @return mapa de tipos instituições
	 */
	List<DataMap> listarTiposInstituicao (String codTipoInstituicao, String descricao);
}
