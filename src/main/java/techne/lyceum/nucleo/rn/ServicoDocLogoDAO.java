/*
 * Declares the Ly_doc_logo service: a listing filtered by logo key, image name and document with
 * query attributes, and a manual insert that returns the saved entity.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_doc_logo;

public interface ServicoDocLogoDAO extends IServicoDAO<Ly_doc_logo> {

	public List<Ly_doc_logo> listar(Long codigoLogo, String nomeImg, String documento, QueryAttributes queryAttributes);

	public Ly_doc_logo incluirNaMao(Ly_doc_logo entidadeNova);
}
