/*
 * Declares the Ly_doc_restrito_curso service: a listing by course and document, and a document
 * search that returns DataMap rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_doc_restrito_curso;

public interface ServicoDocRestritoCursoDAO extends IServicoDAO<Ly_doc_restrito_curso> {

	public List<Ly_doc_restrito_curso> listar(String curso, String documento);
	
	public List<DataMap> buscaDocumentos(String nomeDocumento, String codDocumento);
}
