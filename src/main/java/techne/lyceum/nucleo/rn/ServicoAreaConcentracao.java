package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

/**
 * Concentration-area lookups that return generic DataMap rows.
 */
public interface ServicoAreaConcentracao {
	
	public List<DataMap> listarAreasDeConcentracaoPorAluno(String Aluno, boolean IgnorarCursoNivel);

	List<DataMap> listarAreasDeConcentracaoDocente(String codDocente);

	List<DataMap> listarCursosAreaConcentracao(String codArea, String codCurriculo);

	List<DataMap> listarTurnosAreaConcentracao(String codArea);

	List<DataMap> listarCurriculosAreaConcentracao(String codCurso, String codTurno);

}
