/*
 * Declares area-of-concentration lookups by student or teacher, plus the course, shift and
 * curriculum lists used to narrow them, each returning rows as DataMap.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

public interface ServicoAreaConcentracao {
	
	public List<DataMap> listarAreasDeConcentracaoPorAluno(String codAluno, boolean verMatriculadas);

	List<DataMap> listarAreasDeConcentracaoDocente(String codDocente);

	List<DataMap> listarCursosAreaConcentracao(String codCurso, String nomeCurso);

	List<DataMap> listarTurnosAreaConcentracao(String codCurso);

	List<DataMap> listarCurriculosAreaConcentracao(String codCurso, String codTurno);

}
