/*
 * Declares the data access for student concentration-area records: a filtered listing of student
 * areas and a listing of the areas defined for a curriculum.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_aluno_area;
import techne.lyceum.nucleo.tabela.Ly_area_concentracao;

public interface ServicoAlunoAreaDAO extends IServicoDAO<Ly_aluno_area> {

	List<Ly_aluno_area> listar(String curso, String turno, String curriculo, String aluno);
	
	List<Ly_area_concentracao> listarAreasConcentracao(String curso, String turno, String curriculo);
}
