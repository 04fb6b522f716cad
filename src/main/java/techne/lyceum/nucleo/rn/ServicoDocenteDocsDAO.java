/*
 * Contract for the teacher documents service, which adds a per-teacher listing to the generic
 * IServicoDAO operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_docente_docs;

/**
 * Serviço de Docente_docs - Docentes
 * 
 */
public interface ServicoDocenteDocsDAO extends IServicoDAO<Ly_docente_docs>
{
	public List<Ly_docente_docs> listar(String docente);
}
