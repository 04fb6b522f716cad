package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_disciplina_turma_dest_aux;
import techne.lyceum.nucleo.tabela.Ly_disciplina_turma_hor_dest_aux;

/**
 * Service for the schedule rows of destination offers, identified by ID_DISCIPLINA_TURMA_DEST_AUX.
 * The gerar method copies the schedules of an existing offer, found by year, period, discipline
 * and class, onto a destination offer that has already been inserted. The bulk schedule update in
 * the offer service changes all of these rows at once.
 */
public interface ServicoDisciplinaTurmaHorDestAuxDAO extends IServicoDAO<Ly_disciplina_turma_hor_dest_aux> {
	
	/**
	 * Recupera um registro de disciplina e horário a partir de um ID.
	 * @param id
	 * @return 	Data Transfer Object (DTO) com a entidade mapeada ou nulo se não existir.
	 */
	public Ly_disciplina_turma_hor_dest_aux obter(Long id);
	
	
	/**
	 * Lista todas o(s) horário(s) de uma oferta de disciplina.
	 * @param idDisciplinaTurmaDestAux
	 * @return 	Coleção Data Transfer Object (DTO) - List<Ly_disciplina_turma_hor_dest_aux> - com as entidades mapeadas.
	 */
	public List<Ly_disciplina_turma_hor_dest_aux> listarDisciplinasTurmaHorDestAuxDaTurma(Long idDisciplinaTurmaDestAux);
	
	
	/**
	 * Determina se uma oferta de disciplina já possue algum horário.
	 * @param idDisciplinaTurmaDestAux
	 * @return 	True - Se encontrar algum horário.
	 * 			False - Se não encontrar horário algum.
	 */
	public boolean existeDisciplinaTurmaHorDestAuxDaTurma(Long idDisciplinaTurmaDestAux);
	
	
	/**
	 * Lista o(s) dia(s) da semana com aula.
	 * @param idDisciplinaTurmaDestAux
	 * @return 	List<DataMap> - Número e Nome do(s) dia(s) da semana desta oferta de disciplina.
	 */
	public List<DataMap> listarDiasSemanaDaDisciplinaTurmaDestAuxParaDropDown(Long idDisciplinaTurmaDestAux);
	
	
	/**
	 * Lista os horários de um dia da semana, de uma turma.
	 * @param idDisciplinaTurmaDestAux
	 * @param diaSemana
	 * @return 	List<DataMap> - Combo com número e descrição da aula. 
	 */
	public List<DataMap> listarAulasDaDisciplinaTurmaDestAuxParaDropDown(Long idDisciplinaTurmaDestAux, Byte diaSemana);
	
	
	/**
	 * Gera horário de oferta de disciplina a partir de uma oferta existente.
	 * @param disciplinaTurmaDestAux
	 * @param anoBusca
	 * @param periodoBusca
	 * @param disciplinaBusca
	 * @param turmaBusca
	 * @return 	List<Long> - Lista de IDs correspondentes aos horários gerados.
	 */
	public List<Long> gerarDisciplinasTurmaHorDestAux(Ly_disciplina_turma_dest_aux disciplinaTurmaDestAux, Short anoBusca, Byte periodoBusca, String disciplinaBusca, String turmaBusca);
	
}
