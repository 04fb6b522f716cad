/*
 * Service contract for conveniadas: the inherited DAO operations plus listings by teaching unit
 * and by faculdade.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_conveniada;

public interface ServicoConveniadaDAO extends IServicoDAO<Ly_conveniada> {

	List<Ly_conveniada> listarConveniadas(String unidadeEnsino);
	
	List<DataMap> listarFaculdadeConveniada(String faculdade, String nomeFaculdade);

}
