/*
 * Data access contract for docente authorship of a disciplina: listing by disciplina,
 * duplicate-docente and percentage-total checks over an author list, and the choice of candidate
 * docentes for a disciplina.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_docente_autor;

public interface ServicoDocenteAutorDAO extends  IServicoDAO<Ly_docente_autor>{
	public List<Ly_docente_autor> listar(String disciplina);

	void validarDocente(Long docente, List<Ly_docente_autor> listaAutores);

	void validarPorcentagemTotal(List<Ly_docente_autor> listaAutores);

	List<Ly_docente_autor> listarDocenteAutorCorreto(String cod, String nomeDocente, String disciplina);
}
