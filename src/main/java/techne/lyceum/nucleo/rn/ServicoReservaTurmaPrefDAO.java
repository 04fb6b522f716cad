/*
 * Adds to the generic DAO contract two DataMap queries for per-class reservation rows and for
 * active linked classes of a year and period.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_reserva_turma_pref;

public interface ServicoReservaTurmaPrefDAO extends IServicoDAO<Ly_reserva_turma_pref> {
	List<DataMap> listarTurmaPrefVagas(final String disciplina, final String turma, final Short ano, final Byte periodo);
	
	List<DataMap> listarTurmaPref(final Short ano, final Byte periodo, final String curso, final String turno, final String curriculo);
}
