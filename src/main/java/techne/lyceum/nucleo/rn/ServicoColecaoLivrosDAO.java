/*
 * Declares data access for Ly_colecao_livros: the inherited IServicoDAO operations, a filtered
 * list, a search pair and an unfiltered listar.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_colecao_livros;

/** Serviço implementado por ServicoColecaoLivrosDAOImpl. */
public interface ServicoColecaoLivrosDAO extends IServicoDAO<Ly_colecao_livros> {

	List<Ly_colecao_livros> listarColecaoLivros(String colecaoLivros, String titulo, String descricao, String flexField01, String flexField02, String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10);
	List<Ly_colecao_livros> listarColecaoLivrosSerch(String colecaoLivros);
	/**
	 * Returns a DataMap rather than an entity, unlike the list methods, and takes titulo as its
	 * only argument.
	 */
	DataMap getColecaoLivrosSerch(String titulo);
	List<Ly_colecao_livros> listar();
}
