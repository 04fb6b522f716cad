/*
 * Declares Ly_turma_docente data access: a listing of one class's teachers plus the no-argument
 * boolean check verificarSecargaHorariaEhLivre.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_turma_docente;

public interface ServicoTurmaDocenteDAO extends IServicoDAO<Ly_turma_docente>
{
	List<Ly_turma_docente> listarTurmaDocentes(String turma, String disciplina, Short ano, Byte periodo);

	boolean verificarSecargaHorariaEhLivre();
}
