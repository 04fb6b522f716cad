package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_agenda;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_docente;

public interface ServicoAgendaDAO
			extends IServicoDAO<Ly_agenda> {		
		
	public Ly_agenda obter(Long agenda);
	/**
	 * Every filter is optional; null or empty ones are left out of the query.
	 */
	public List<Ly_agenda> listarAgendas (Long agenda, String descricao, String unidadeFis, String dependencia,
											    String disciplina, String turma,Short ano,Byte periodo,Long numFunc, Date dtIni, 
											    Date dtFim, QueryAttributes queryAttributes);
	
	/**
	 * Sets the EVENTO_CUMP S/N flag on each listed agenda; agendas whose LISTA is filled are left
	 * unchanged.
	 */
	public void marcarDesmarcarAgendasCumpridas(Long[] agendas, boolean marcar);
	/**
	 * Obtem a descrição da reposição de aula
	 * @param reposicao
	 * @return 
	 */
	public String obterDescricaoReposicao(Long reposicao);
	
	/**
	 * Método para buscar docentes para a agenda múltipla
	 * 
	 * @param listaTodos -> Caso seja true, não filtra por lotação do docente
	 * @param filtroNumFuncNome
	 * @param disciplina
	 * @param turma
	 * @param unidadeFisica
	 * @param turno
	 * @param ano
	 * @param semestre
	 * @return
	 */
	List<Ly_docente> listarDocentesAgendaMultipla(boolean listaTodos, String filtroNumFuncNome, String disciplina, String turma, String unidadeFisica, String turno, Short ano, Byte semestre, QueryAttributes queryAttributes);
	
	/**
	 * Only an exact match on date, start time and dependency counts as a clash; any other start
	 * time in the same dependency is accepted.
	 */
	void incluirAgendaVerificaDataHoraDependencia(Ly_agenda novo);
	
	List<Ly_disciplina> listarDisciplinasAgendaDocente(String disciplina, String nome, String docente);

	/**
	 * SELECT * das agendas de turmas abertas que tiverem data >= à informada
	 * @param turno
	 * @param faculdade
	 * @param diaSemana
	 * @param aula
	 * @param dataAlteracao
	 * @return
	 */
	List<Ly_agenda> listarHorariosAgenda(String turno,String faculdade, String diaSemana, String aula,Date dataAlteracao);
}
