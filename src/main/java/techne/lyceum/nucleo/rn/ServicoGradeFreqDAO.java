/*
 * Extends the generic IServicoDAO contract for Ly_grade_freq with a listing by grade id and
 * subperiod, and a void operation taking grade id, year, period, discipline and turma codes.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_grade_freq;

/**
 * Interface Serviço Grade de Frequência
 */
public interface ServicoGradeFreqDAO extends IServicoDAO<Ly_grade_freq> {
	
	/* MÉTODOS PERSONALIZADOS */
	
	public List<Ly_grade_freq> listarFrequenciasDaTurmaSerie(Long gradeId, Byte subperiodo);
	
	public void copiarGradeFreqNaFreqDaTurmaDisciplina(Long gradeId, Short ano, Byte periodo, String codDisciplina, String codTurma);
	
}
