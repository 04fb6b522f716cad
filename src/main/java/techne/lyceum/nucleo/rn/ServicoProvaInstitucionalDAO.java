/*
 * Declares the data-access contract for Ly_prova_institucional records: the generic IServicoDAO
 * operations plus a listing, per-student searches and dedicated update and delete calls.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_prova_institucional;

public interface ServicoProvaInstitucionalDAO extends IServicoDAO<Ly_prova_institucional> {

	List<DataMap> listarProvaInst();
	
	/**
	 * This search and atualizaListaAluno take the same ten filters in the same order.
	 */
	List<Ly_prova_institucional> buscarAlunoProvaInst(String aluno, String curso, String turno, String curriculo, String prova,
			Short serie, Boolean apenasAtivo, String turma, Short ano, Byte periodo);

	List<DataMap> atualizaListaAluno(String aluno, String curso, String turno, String curriculo, String prova, 
			Short serie, Boolean apenasAtivo, String turma, Short ano, Byte periodo);

	void updateProvaInst(Ly_prova_institucional entidadeVelha, Ly_prova_institucional entidadeNova);

	void deleteProvaInst(Ly_prova_institucional entidade);
}
