package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_disciplina_turma_orig_aux;

/**
 * Staging of origin discipline offers used to create classes. Each update purges rows older than
 * two days.
 */
public interface ServicoDisciplinaTurmaOrigAuxDAO extends IServicoDAO<Ly_disciplina_turma_orig_aux> {

	/**
	 * Obtém uma disciplina de origem (Ly_disciplina_turma_orig_aux)
	 * @param id Id da tabela Ly_disciplina_turma_orig_aux
	 * @return Objeto de DisciplinaTurmaOrigAux, caso exista
	 */
	Ly_disciplina_turma_orig_aux obter(Long id);

	/**
	 * Atualiza as Turmas Origem Avulsas para gerar as turmas 
	 * @param listaDisciplinasTurmaOrigAux Lista de Oferta de Disciplinas de Origem Avulsas para a Criação de Turmas.
	 * @return Lista de IDs das Disciplinas de Origem Avulsas caso tenha conseguido salvar.
	 */
	List<Long> atualizarDisciplinasTurmaOrigAux(List<Ly_disciplina_turma_orig_aux> listaDisciplinasTurmaOrigAux);

}
