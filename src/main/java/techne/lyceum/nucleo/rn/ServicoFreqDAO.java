/*
 * Contract for attendance records, covering listing and creating records for a class section in a
 * given period.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_freq;

public interface ServicoFreqDAO extends IServicoDAO<Ly_freq> {

    public List<Ly_freq> listarFrequenciasDaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma,
	    Byte subperiodo);

    /**
     * Creates the section's attendance records from the course attendance records for the same
     * year, period, course and section.
     */
    public void cadastrarFrequenciasDaTurmaApartirDasFrequenciasDisciplina(Short ano, Byte periodo, String codDisciplina,
	    String codTurma);

}
