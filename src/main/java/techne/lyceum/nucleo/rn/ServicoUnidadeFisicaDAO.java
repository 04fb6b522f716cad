/*
 * Declares the data-access contract for Ly_unidade_fisica beyond the generic IServicoDAO
 * operations, adding listings, view queries, a single lookup and removal of associated units and
 * dependencies, as implemented in ServicoUnidadeFisicaDAOImpl.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_unidade_fisica;

public interface ServicoUnidadeFisicaDAO extends IServicoDAO<Ly_unidade_fisica> {

	public List<Ly_unidade_fisica> listar();

	public void removeUnidadesAssociadas(String codigoUnidadeFisica);

	public void removeDependencias(String codigoUnidadeFisica);

	public List<DataMap> listarVwFaculdade(String faculdade, String nomeUnidadeFisica);

	public List<DataMap> listarVwUnidadeFisica(String faculdade, String nome);

	public List<Ly_unidade_fisica> listar(String unidadeFisica);

	public Ly_unidade_fisica obter(String unidadeFis);

}
