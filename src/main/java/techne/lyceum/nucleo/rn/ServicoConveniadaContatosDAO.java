/*
 * Service contract for conveniada contacts: the inherited DAO operations plus a listing by
 * teaching unit.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_conveniada_contatos;

public interface ServicoConveniadaContatosDAO extends IServicoDAO<Ly_conveniada_contatos> {

	public List<Ly_conveniada_contatos> listarConveniadasContatos(String unidadeEnsino);
}
