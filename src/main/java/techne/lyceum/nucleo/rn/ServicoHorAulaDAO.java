package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;

/**
 * Entidade Horário de Aula (LY_HOR_AULA).
 */
public interface ServicoHorAulaDAO extends IServicoDAO<Ly_hor_aula> {

	/**
	 * When apenasAulasFuturas is true, only classes still to come are listed. queryAttributes goes
	 * to the query.
	 */
	public List<Ly_hor_aula> listarHorariosAulaDocente(Short ano, Byte periodo, String curso, String turma, String unidade,
			String disciplina, Long iddocente, String local, String diasemana, String horario, boolean apenasAulasFuturas,
			QueryAttributes queryAttributes);
	
	/** Lista a grade de horario da Turma 
	 * 
	 * @param curso
	 * @param serie
	 * @param turma
	 * @param disciplina
	 * @return
	 */
	public List<Ly_hor_aula> listarHorarioAulas(String curso, String serie, String turma, String disciplina);

}
