/*
 * Contract for standard timetables in LY_HOR_PADRAO, identified by timetable code, aula and
 * weekday. It also covers their dated extra entries, lookups by date, and a listing of
 * operating-hour periods by unit, shift, weekday and aula.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_hor_oper;
import techne.lyceum.nucleo.tabela.Ly_hor_padrao;

public interface ServicoHorPadraoDAO extends IServicoDAO<Ly_hor_padrao>{
	
	public List<Ly_hor_padrao> listar(String horPadrao, Short aula, Byte diaSemana);
	
	public Ly_hor_padrao obter(String horPadrao, Short aula, Byte diaSemana);
	
	public List<DataMap> listarHorarioPadraoExtras(String horPadrao, Short aula, Byte diaSemana);
	
	public List<Ly_hor_padrao> listarHorarios();
	
	public List<Ly_hor_oper> listarAulas(String faculdade, String turno, Byte diaSemana, Short aula);

	public List<DataMap> listarHorarioPadraoPelaData(Date diaAula);
}
