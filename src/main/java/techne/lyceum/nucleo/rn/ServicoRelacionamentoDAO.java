/*
 * DAO contract for person relationships, adding manterRelacionamento, which pairs a relationship
 * with its related person, and a listing by principal person.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.Ly_relacionamento_pessoa;

public interface ServicoRelacionamentoDAO extends IServicoDAO<Ly_relacionamento_pessoa>{

	public void manterRelacionamento(Ly_relacionamento_pessoa pessoaRelacionamento, Ly_pessoa pessoa);
	
	public List<Ly_relacionamento_pessoa> listarRelacionamentos(Long pessoaPrincipal);

	

}
