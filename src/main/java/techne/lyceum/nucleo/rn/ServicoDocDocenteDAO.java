package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_doc_docente;

/**
 * DAO for teacher documents, listed per teacher or read by teacher and document.
 */
public interface ServicoDocDocenteDAO extends IServicoDAO<Ly_doc_docente> {
    List<Ly_doc_docente> listar(String docente);
    Ly_doc_docente obter(Long docente, String documento);
}
