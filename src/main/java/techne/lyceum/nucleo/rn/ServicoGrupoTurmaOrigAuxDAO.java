package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_grupo_turma_orig_aux;

/**
 * Define as operacoes do servico para preparacao de grupos de turmas antes da criacao.
 *
 */
public interface ServicoGrupoTurmaOrigAuxDAO extends IServicoDAO<Ly_grupo_turma_orig_aux> {
    Ly_grupo_turma_orig_aux obter(Long id);
	/**
	 * True only when at least one listed id is a group typed "Turmas de Alunos" or "Grades
	 * Curriculares". False for a null or empty list.
	 */
	boolean podeCriarTurmaSerie(List<Long> listaIDsGrupos);
	List<Long> atualizarGruposTurmaOrigAux(List<Ly_grupo_turma_orig_aux> listaGruposTurmaOrigAux);
}
