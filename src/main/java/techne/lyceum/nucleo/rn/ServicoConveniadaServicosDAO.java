/*
 * Service contract for conveniada services: the inherited DAO operations plus a listing by
 * teaching unit.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_conveniada_servicos;

public interface ServicoConveniadaServicosDAO extends IServicoDAO<Ly_conveniada_servicos> {
	
	List<Ly_conveniada_servicos> listarConveniadasServicos(String unidadeEnsino);
}
