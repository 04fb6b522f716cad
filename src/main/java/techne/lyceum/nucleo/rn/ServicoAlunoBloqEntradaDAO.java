/*
 * Declares data access for student entry-block periods, including a listing of all blocks.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_aluno_bloq_entrada;

public interface ServicoAlunoBloqEntradaDAO extends IServicoDAO<Ly_aluno_bloq_entrada> {
	
	List<Ly_aluno_bloq_entrada> listar();

}
