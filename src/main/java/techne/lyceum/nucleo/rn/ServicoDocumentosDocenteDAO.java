package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_documentos_docente;

/**
 * Documents required of a teacher, split into those the teacher delivered and those still missing,
 * plus a way to flip a document's delivered state.
 */
public interface ServicoDocumentosDocenteDAO extends IServicoDAO<Ly_documentos_docente> {
	
	/**
	 * Listar documentos entregues
	 */
	List<Ly_documentos_docente> listarDocumentosEntregues(String docente);
	
	
	/**
	 * Alterar Docente Docs Pessoa Na Mao
	 */
	void alterarNaMao(Ly_documentos_docente velho, Ly_documentos_docente novo);
	
	
	/**
	 * Listar documentos nao entregues
	 */
	List<Ly_documentos_docente> listarDocumentosNaoEntregues(String docente);
}
