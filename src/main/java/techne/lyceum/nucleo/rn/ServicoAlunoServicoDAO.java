/*
 * Declares data access for Ly_aluno_servico on top of the generic IServicoDAO contract: a filtered
 * entity list, a service lookup as maps, and a group list.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_aluno_servico;

public interface ServicoAlunoServicoDAO extends IServicoDAO<Ly_aluno_servico> {
	
	public List<Ly_aluno_servico> listar (String servico, String grupo);
	public List<DataMap> buscaAlunoServico (String descrServico, String codServico);
	public List<Ly_aluno_servico> listaGrupoAlunoServico();
	
}
