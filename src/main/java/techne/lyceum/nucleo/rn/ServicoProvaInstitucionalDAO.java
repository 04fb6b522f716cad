package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_prova_institucional;

/**
 * Data access for Ly_prova_institucional.
 */
public interface ServicoProvaInstitucionalDAO extends IServicoDAO<Ly_prova_institucional> {

	List<DataMap> listarProvaInst();
	
	/**
	 * Same filters as atualizaListaAluno, returning entities instead of DataMap rows.
	 */
	List<Ly_prova_institucional> buscarAlunoProvaInst(String disciplina, String aluno, String turma, String periodo, String situacao,
			Short ordem, Boolean ativo, String tipoGrupo, Short anoEmissao, Byte semestreEmissao);

	List<DataMap> atualizaListaAluno(String disciplina, String aluno, String turma, String periodo, String situacao, 
			Short ordem, Boolean ativo, String tipoGrupo, Short anoEmissao, Byte semestreEmissao);

	/**
	 * Takes both the old and the new entity.
	 */
	void updateProvaInst(Ly_prova_institucional entidadeVelha, Ly_prova_institucional entidadeNova);

	void deleteProvaInst(Ly_prova_institucional entidade);
}
