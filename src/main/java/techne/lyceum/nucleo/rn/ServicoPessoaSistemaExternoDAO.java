/*
 * Declares the data access for person records tied to external systems, with one listing filtered
 * by pessoa, sistema and sistemaPessoa.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_pessoa_sistema_externo;

public interface ServicoPessoaSistemaExternoDAO extends IServicoDAO<Ly_pessoa_sistema_externo> {
	
	public List<Ly_pessoa_sistema_externo> listar(Long pessoa, String sistema, String sistemaPessoa);
}
