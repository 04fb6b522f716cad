package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_documentos_pessoa;

/**
 * Documents recorded for a person from GE_PESSOAS, each tied to a process document and possibly
 * holding an image.
 */
public interface ServicoDocumentosPessoaDAO extends IServicoDAO<Ly_documentos_pessoa> {
	
	/**
	 * Listar documentos da pessoa
	 * 
	 * @param idPessoa ID da tabela GE_PESSOAS
	 * @return Lista de documentos da pessoa
	 */
	List<Ly_documentos_pessoa> listar(Long idPessoa);
	
	/**
	 * Listar imagem documento pessoa
	 * 
	 * @param idDocumentoPessoa ID da tabela LY_DOCUMENTOS_PESSOA
	 * @return Imagem do documento pessoa
	 */
	DataMap listarImagemDocumentoPessoa(Long idDocumentoPessoa);

	/**
	 * Obter o documento pessoa
	 * 
	 * @param idDocumentoPessoa ID da tabela LY_DOCUMENTOS_PESSOA
	 */
	Ly_documentos_pessoa obter(Long idDocumentoPessoa);
	
}
