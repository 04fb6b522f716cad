/*
 * Contract for the operating-hour table LY_HOR_OPER, keyed by unit (faculdade), shift, weekday and
 * aula. Besides lookup, existence check and listing, it declares a change-of-hours flow. Processes
 * are listed per user code, and the alteration of hours and of agendas takes a user code, a
 * process id, the slot, new start and end times and an alteration date.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_hor_oper;

public interface ServicoHorOperDAO extends IServicoDAO<Ly_hor_oper>{
	
	public Ly_hor_oper obter(String faculdade, String turno, Byte diasemana, Short aula);

	public boolean existeHorario(String faculdade, String turno, Byte diasemana, Short aula, Date horaIni, Date horaFim);

	public List<Ly_hor_oper> listarHorarioOper(String faculdade, String turno, String diasemana, QueryAttributes qa);

	public List<DataMap> listarProcessosAtualizacaoTurmasAgenda(String codUsuario);

	public void executaProcessoAlteracaoHorarios(String codUsuario, Long idProcesso, String turno, String faculdade,
												 String diaSemana, String aula, Date horaInicial, Date horaFinal, Date dataAlteracao);

	public DataMap listarHorarioAulas(String turno, String faculdade, String diaSemana, String aula, Date horaInicial, Date horaFinal,
			Date dataAlteracao);

	public DataMap executarProcessoAlteracaoAgendas(String codUsuario, Long idProcesso, String turno, String faculdade, String diaSemana, String aula,
			Date horaInicial, Date horaFinal, Date dataAlteracao);
	
}
