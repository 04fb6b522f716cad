/*
 * Declares LY_TURMA_CURSO data access over IServicoDAO, adding a per-course listing and vacancy
 * totals for one class key.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_turma_curso;

public interface ServicoTurmaCursoDAO extends IServicoDAO<Ly_turma_curso>
{
	List<DataMap> listarTurmaCurso(String disciplina, String turma, Short ano, Byte semestre);

	DataMap obterTotalVagasTurma(String disciplina, String turma, Short ano, Byte semestre);

}
