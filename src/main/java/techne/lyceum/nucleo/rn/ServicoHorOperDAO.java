package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_hor_oper;

/**
 * Service for Ly_hor_oper rows. obter and existeHorario share the key turno, faculdade, diaSemana,
 * aula.
 */
public interface ServicoHorOperDAO extends IServicoDAO<Ly_hor_oper>{
	
	public Ly_hor_oper obter(String turno, String faculdade, Byte diaSemana, Short aula);

	public boolean existeHorario(String turno, String faculdade, Byte diaSemana, Short aula, Date vigenciaInicial, Date vigenciaFinal);

	public List<Ly_hor_oper> listarHorarioOper(String turno, String faculdade, String diaSemana, QueryAttributes queryAttributes);

	public List<DataMap> listarProcessosAtualizacaoTurmasAgenda(String usuario);

	/**
	 * Returns nothing, unlike executarProcessoAlteracaoAgendas, which takes the same arguments and
	 * returns a DataMap.
	 */
	public void executaProcessoAlteracaoHorarios(String sessao, Long numFunc, String facAtualizada, String diaSemana,
												 String horInicial, String horFinal, Date dataInicial, Date dataFinal, Date dataAlteracao);

	public DataMap listarHorarioAulas(String turno, String faculdade, String diaSemana, String disciplina, Date dataInicial, Date dataFinal,
			Date dataAlteracao);

	public DataMap executarProcessoAlteracaoAgendas(String sessao, Long numFunc, String facAtualizada, String diaSemana, String horInicial, String horFinal,
			Date dataInicial, Date dataFinal, Date dataAlteracao);
	
}
