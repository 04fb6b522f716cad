/*
 * Data-access contract for Ly_atividades; besides the IServicoDAO operations, it declares lookups
 * for activities, institutions and the axis list.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_atividades;

public interface ServicoAtividadesDAO extends IServicoDAO<Ly_atividades> {
	
	public List<Ly_atividades> listar(String atividades);

	public List<DataMap> buscarAtividades(String atividades, String descricao);
	
	public List<DataMap> buscarInstituicoes(String instituicao, String nome);
	
	public List<DataMap> listarEixo();
}
