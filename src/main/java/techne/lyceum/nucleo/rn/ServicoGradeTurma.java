package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

/**
 * Links grades to classes by year, period, course and curriculum.
 */
public interface ServicoGradeTurma {
	void cadastrarGradeTurma(DataMap item);
	void removerGradeTurma(Short nrAno, Byte nrSemestre, String cdCurso, String cdCurriculo, Long idGrade);
	List<Long> listarGradeId(String cdCurso, String cdCurriculo, Short nrAno, Byte nrSemestre);
}
