/*
 * Data access contract for docentes: a lookup by numFunc given as a String and a listing filtered
 * by mailbox and full name.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_docente;

public interface ServicoDocenteDAO extends IServicoDAO<Ly_docente> {
	public Ly_docente obter(String numFunc);
	
	public List<Ly_docente> listarMailBox(String mailBox, String nomeCompl);
}
