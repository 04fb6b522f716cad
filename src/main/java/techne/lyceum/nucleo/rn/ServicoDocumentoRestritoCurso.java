package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

/**
 * Read access to the documents restricted to a course, looked up by course code.
 */
public interface ServicoDocumentoRestritoCurso {
	
	/**
	 * Lista os documentos restritos para um determinado curso
	 */
	List<DataMap> listarDocumentosRestritosCurso(String codCurso);
}
