/*
 * Service contract for Ly_opcoes_unid rows: the generic IServicoDAO operations plus listing all
 * rows or the rows for one key.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes_unid;

public interface ServicoOpcoesUnidDAO extends IServicoDAO<Ly_opcoes_unid> {
	
	public List<Ly_opcoes_unid> listar();
	
	public List<Ly_opcoes_unid> listar(Integer chave);
}
